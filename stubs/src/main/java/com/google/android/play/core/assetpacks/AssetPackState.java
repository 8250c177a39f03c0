// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery, not served): called members only.
package com.google.android.play.core.assetpacks;

/** One pack's delivery state; status is one of {@link AssetPackStatus}. */
public final class AssetPackState {
    private final String name;
    private final int status;

    public AssetPackState(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public String name() {
        return name;
    }

    public int status() {
        return status;
    }
}
