/*
 * A fragment that applies the app language when attached. Once its view exists, it tints the
 * status bar, gives its recycler a vertical linear layout, and observes the message LiveData of a
 * view model shared with the host activity. Message updates go to a CallbackFunction bound to this
 * fragment.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.learning.ui.CallbackFunction
import app.ui.base.BindingFragment
import app.ui.binding.ListItemBinding
import app.ui.listeners.FunctionObserverAdapter
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import content.AyatAndDuaViewModel

public class ContentListFragment : BindingFragment<ListItemBinding>(R.layout.fragment_evening) {
  /**
   * Scoped to the activity: the store, factory and extras come from requireActivity through
   * ActivityStoreProvider indexes 0, 2 and 1. The instance is therefore shared with any other user
   * of that store, and it is created on the first read of value.
   */
  @Suppress("UNCHECKED_CAST")
  public val viewModel: Lazy<AyatAndDuaViewModel> = ViewModelLazy(AyatAndDuaViewModel::class,
    ActivityStoreProvider(this, 0) as () -> ViewModelStore,
    ActivityStoreProvider(this, 2) as () -> ViewModelProvider.Factory,
    ActivityStoreProvider(this, 1) as () -> CreationExtras)

  public val items: ArrayList<Any> = ArrayList()

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    // Runs after super.onAttach and before this fragment creates any view.
    App_Utilities.appLanguage(context)
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.green_bg))
    ((getBinding() as ListItemBinding)).recyclerView.setLayoutManager(LinearLayoutManager(this.requireContext()))
    // messageLiveData may be null; in that case nothing is observed and the list gets no updates.
    val data = viewModel.value.messageLiveData
    // Observed with the view lifecycle owner, so delivery stops when the view is destroyed and
    // starts again for a recreated view.
    data?.observe(this.getViewLifecycleOwner(), FunctionObserverAdapter(CallbackFunction(this, 28), 0))
  }
}
