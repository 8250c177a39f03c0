/*
 * Mutable holder of ad settings: name, ad unit ID, item list, listener, appConfig, and enabled and
 * loaded flags.
 */
package ads.config;

import Oa.i_2;

import java.util.ArrayList;

public final class AdConfig {

    public String name;

    public boolean enabled;

    public i_2 listener;

    public String adUnitId;

    public ArrayList items;

    public com.ads.control.application.a_2 appConfig;

    public boolean loaded;
}
