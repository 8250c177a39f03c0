/*
 * Holds one home-list row's views (root layout, icon, text, arrow and divider) and the
 * MultiTypeListAdapter it was built with. The properties are non-null, so a layout missing any of
 * these ids throws at construction.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R

class HomeItemViewHolder(val owner: MultiTypeListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    val root: ConstraintLayout = itemView.findViewById(R.id.appBackgroundRoot)
    val icon: ImageView = itemView.findViewById(R.id.appBackgroundIcon)
    val text: TextView = itemView.findViewById(R.id.text_view)
    val arrow: ImageView = itemView.findViewById(R.id.arrow)
    val divider: View = itemView.findViewById(R.id.divider)
}
