/*
 * Caches the title, subtitle, icon and container views of one row. They are looked up once in the
 * constructor, so each later bind reuses them instead of searching the view tree.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R

class ListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleText: TextView = itemView.findViewById(R.id.titleText)
    val subtitleText: TextView = itemView.findViewById(R.id.subtitleText)
    val iconView: ImageView = itemView.findViewById(R.id.iconView)
    val container: ConstraintLayout = itemView.findViewById(R.id.containerLayout)
}
