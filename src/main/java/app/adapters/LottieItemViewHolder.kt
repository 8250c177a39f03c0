/*
 * Caches the views of one animated list row, including a Lottie animation view, and keeps a
 * nullable reference to the adapter that built it.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.example.compass.R

class LottieItemViewHolder( val adapter: CategoryLanguageDateAdapter?,
                           view: View) : RecyclerView.ViewHolder(view) {
    val itemLayout: ConstraintLayout = view.findViewById(R.id.itemLayout)
    val iconView: ImageView = view.findViewById(R.id.iconImageView)
    val titleText: TextView = view.findViewById(R.id.titleTextView)
    val subtitleText: TextView = view.findViewById(R.id.subtitleTextView)
    val statusText: TextView = view.findViewById(R.id.statusTextView)
    /**
     * rootLayout is looked up by the same id as itemLayout, so both fields refer to the same view.
     */
    val rootLayout: ConstraintLayout = view.findViewById(R.id.itemLayout)
    val animationView: LottieAnimationView = view.findViewById(R.id.animationView)

}
