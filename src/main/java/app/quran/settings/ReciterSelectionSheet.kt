/*
 * Shows the reciters as a two-column grid in a bottom sheet that opens fully expanded at full
 * height. onCreateDialog installs BottomSheetExpander on the dialog. onViewCreated then fills the
 * grid from RecitationHandler.recitersInfo and gives MultiLambda the current reciter name together
 * with this fragment. On destroy, refreshRecycler receives reciterChanged, which nothing in this
 * class sets.
 */
package app.quran.settings

import app.learning.ui.MultiLambda
import app.adapters.MultiTypeListAdapter
import app.ui.binding.ListItemBinding2
import app.ui.listeners.MultiClickListener
import app.ui.listeners.QuranPakActionCallback

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.example.compass.R
import com.example.compass.utility.RecitationHandler

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ReciterSelectionSheet(val refreshRecycler: QuranPakActionCallback) :
    BottomSheetDialogFragment() {

    lateinit var binding: ListItemBinding2
    var reciterChanged = false

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The expander runs when the dialog is shown and expands the sheet.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(BottomSheetExpander(this@ReciterSelectionSheet, 0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReciterSheetBindings.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, even when reciterChanged is still false.
        refreshRecycler.invoke(reciterChanged)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setOnClickListener(MultiClickListener(this,8))
        val currentReciter = RecitationHandler.getReciterName()
       // Two columns, so row n holds items 2n and 2n+1.
       binding.listView.layoutManager = GridLayoutManager(requireContext(),2)
        binding.listView.adapter =MultiTypeListAdapter(
            RecitationHandler.recitersInfo as ArrayList<Any?>,
            MultiLambda(currentReciter,this)
        )
    }
}
