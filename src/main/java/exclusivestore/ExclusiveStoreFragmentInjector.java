package exclusivestore;

import com.example.compass.ui.screen.iap.exclusivestore.ExclusiveStoreFragment;

/**
 * ExclusiveStoreBase casts its generated component to this type to inject ExclusiveStoreFragment.
 */
public interface ExclusiveStoreFragmentInjector {
    void injectExclusiveStoreFragment(ExclusiveStoreFragment fragment);
}
