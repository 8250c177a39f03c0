/*
 * Holds one lazily created, unsynchronized process-wide instance with no other state.
 */
package app.ads5;

public final class AdsHelper {
    public static AdsHelper instance;

    public static AdsHelper getInstance() {
        if (instance == null) {
            instance = new AdsHelper();
        }
        return instance;
    }

}
