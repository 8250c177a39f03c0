// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery, not served): called members only.
package com.google.android.play.core.assetpacks;

/** Where an installed asset pack's files lie. */
public final class AssetPackLocation {
    private final String assetsPath;

    public AssetPackLocation(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    /** The folder of the pack's assets, or null for a pack delivered as APK assets. */
    public String assetsPath() {
        return assetsPath;
    }
}
