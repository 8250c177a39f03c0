/*
 * Returns the host activity's ViewModel store (index 0), default creation extras (1) or default
 * ViewModel factory (any other index), read fresh on each call.
 */
package app.ui

public class ActivityStoreProvider(val fragment: ContentListFragment, val
    index: Int): Function0<Any> {
  override fun invoke(): Any {
    return when (index) {
      0 -> fragment.requireActivity().viewModelStore
      1 -> fragment.requireActivity().defaultViewModelCreationExtras
      else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
  }
}
