/*
 * Looks up the container, icon and name views of one category row once, so
 * CategoryLanguageDateAdapter can fill and wire them in mode 0.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R

class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val container = itemView.findViewById<LinearLayout>(R.id.container)
    val iconView = itemView.findViewById<ImageView>(R.id.categoryIcon)
    val titleView = itemView.findViewById<TextView>(R.id.categoryName)
}
