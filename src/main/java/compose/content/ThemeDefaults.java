/*
 * Holds one V0_2 built once around an AdSupplier created with 13.
 */
package compose.content;

import app.compose2.AdSupplier;

import f0.V0_2;

public abstract class ThemeDefaults {
    public static final V0_2 defaultProvider;

    static {
        defaultProvider = new V0_2(new AdSupplier(13));
    }
}
