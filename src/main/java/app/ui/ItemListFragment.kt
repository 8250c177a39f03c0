/*
 * A fragment that, once its view exists, builds an EventAdapter with an EventSelectionCallback
 * bound to itself. It then gives the binding's recycler a fixed size, a vertical linear layout and
 * that adapter.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BindingFragment
import app.ui.binding.RecyclerListBindingBase
import callbacks.EventSelectionCallback
import app.adapters.EventAdapter
import com.example.compass.R

public class ItemListFragment : BindingFragment<RecyclerListBindingBase>(R.layout.fragment_islamic_events) {
  /**
   * Null until onViewCreated runs; a new adapter replaces it each time the view is recreated.
   */
  public var adapter: EventAdapter? = null

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The adapter must be built before the recycler setup below, because setAdapter reads this
    // field.
    adapter = EventAdapter(this.requireContext(), EventSelectionCallback(this, 26))
    ((getBinding() as RecyclerListBindingBase)).recyclerView.setHasFixedSize(true)
    ((getBinding() as RecyclerListBindingBase)).recyclerView.setLayoutManager(LinearLayoutManager(this.requireContext()))
    ((getBinding() as RecyclerListBindingBase)).recyclerView.setAdapter(adapter)
  }
}
