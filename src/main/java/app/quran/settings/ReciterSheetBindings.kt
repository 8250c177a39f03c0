package app.quran.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ListItemBinding2
import com.example.compass.R

/** The reciter picker sheet's views (ReciterSelectionSheet): close button and grid of reciters. */
internal object ReciterSheetBindings {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ListItemBinding2 {
        val root = inflater.inflate(R.layout.reciter_selection_sheet, container, attachToParent) as ConstraintLayout
        return ListItemBinding2(root, root.findViewById(R.id.reciterSheetClose), root.findViewById(R.id.reciterSheetList), 0)
    }
}
