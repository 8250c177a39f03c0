// Stand-in for Play Asset Delivery (com.google.android.play:asset-delivery, not served): called members only.
package com.google.android.play.core.assetpacks;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands out the asset pack manager. Without Play delivery on this host no pack is ever installed:
 * locations are null and every requested pack reports NOT_INSTALLED.
 */
public final class AssetPackManagerFactory {
    private static AssetPackManager instance;

    private AssetPackManagerFactory() {
    }

    public static synchronized AssetPackManager getInstance(Context context) {
        if (instance == null) {
            instance = new NoPacksManager();
        }
        return instance;
    }

    private static final class NoPacksManager implements AssetPackManager {
        @Override
        public AssetPackLocation getPackLocation(String packName) {
            return null;
        }

        @Override
        public Task<AssetPackStates> fetch(List<String> packNames) {
            return getPackStates(packNames);
        }

        @Override
        public Task<AssetPackStates> getPackStates(List<String> packNames) {
            Map<String, AssetPackState> states = new LinkedHashMap<>();
            for (String name : packNames) {
                states.put(name, new AssetPackState(name, AssetPackStatus.NOT_INSTALLED));
            }
            return Tasks.forResult(new AssetPackStates(states));
        }

        @Override
        public void registerListener(AssetPackStateUpdateListener listener) {
        }

        @Override
        public void unregisterListener(AssetPackStateUpdateListener listener) {
        }
    }
}
