/*
 * Keeps the title text and container layout of a row. The init block runs before the two property
 * lookups because Kotlin runs initializers in source order.
 */
package app.adapters

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.example.compass.R

class ContainerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        // Looked up, result not kept
        itemView.findViewById<TextView>(R.id.calendar_label)
    }

    val titleText = itemView.findViewById<TextView>(R.id.viewType_Name)
    val container = itemView.findViewById<ConstraintLayout>(R.id.calendar_container)
}
