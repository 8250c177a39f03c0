/*
 * Caches the container, image, action button and title of a card row. Each field has a non-null
 * type, so a layout that lacks one of these ids fails when the holder is built.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.example.compass.R

class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: ConstraintLayout = itemView.findViewById(R.id.itemCardContainer)
    val image: ImageView = itemView.findViewById(R.id.itemCardImage)
    val actionButton: ImageView = itemView.findViewById(R.id.itemCardActionButton)
    val title: TextView = itemView.findViewById(R.id.itemCardTitle)
}
