/*
 * Contract the fragment's Hilt component is cast to in order to inject StoreFragment.
 */
package store;

import com.example.compass.ui.screen.iap.store.StoreFragment;

public interface StoreFragmentInjector {
    void injectStoreFragment(StoreFragment fragment);
}
