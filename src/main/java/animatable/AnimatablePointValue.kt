package animatable

import android.graphics.PointF
import com.airbnb.lottie.value.Keyframe

/** An animatable point property read from a Lottie file. */
typealias AnimatablePointValue = com.airbnb.lottie.model.animatable.AnimatablePointValue

/** The animatable point over parsed [keyframes]; [kind] is kept for the callers that pass it. */
@Suppress("UNCHECKED_CAST")
fun AnimatablePointValue(keyframes: List<Keyframe<*>>, kind: Int): AnimatablePointValue =
    AnimatablePointValue(keyframes as List<Keyframe<PointF>>)
