// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery, not served): called members only.
package com.google.android.play.core.assetpacks;

import com.google.android.gms.tasks.Task;

import java.util.List;

/** Requests, reports and locates the app's asset packs. */
public interface AssetPackManager {
    /** Where an installed pack lies on disk, or null when it is not installed. */
    AssetPackLocation getPackLocation(String packName);

    Task<AssetPackStates> fetch(List<String> packNames);

    Task<AssetPackStates> getPackStates(List<String> packNames);

    void registerListener(AssetPackStateUpdateListener listener);

    void unregisterListener(AssetPackStateUpdateListener listener);
}
