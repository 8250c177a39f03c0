package com.example.compass.utility

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RatingBar

/**
 * Five-star rating bar of the rate dialog: a RatingBar inside, reporting each change with this
 * view as the source.
 */
class SimpleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnRatingBarChangeListener {
        fun onRatingChanged(bar: SimpleRatingBar, rating: Float, fromUser: Boolean)
    }

    private val bar = RatingBar(context).apply {
        numStars = 5
        stepSize = 1f
    }

    init {
        addView(bar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    var rating: Float
        get() = bar.rating
        set(value) { bar.rating = value }

    fun setOnRatingBarChangeListener(listener: OnRatingBarChangeListener?) {
        bar.setOnRatingBarChangeListener(
            if (listener == null) null else RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                listener.onRatingChanged(this, rating, fromUser)
            }
        )
    }
}
