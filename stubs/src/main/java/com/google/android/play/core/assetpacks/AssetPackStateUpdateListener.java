// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery, not served): called members only.
package com.google.android.play.core.assetpacks;

/** Told each state change of a pack being fetched. */
public interface AssetPackStateUpdateListener {
    void onStateUpdate(AssetPackState state);
}
