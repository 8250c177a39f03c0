// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery, not served): called members only.
package com.google.android.play.core.assetpacks;

import java.util.Collections;
import java.util.Map;

/** The states of the requested packs, by pack name. */
public final class AssetPackStates {
    private final Map<String, AssetPackState> packStates;

    public AssetPackStates(Map<String, AssetPackState> packStates) {
        this.packStates = Collections.unmodifiableMap(packStates);
    }

    public Map<String, AssetPackState> packStates() {
        return packStates;
    }
}
