package animatable

import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatableShapeValue
import com.airbnb.lottie.model.content.GradientColor
import com.airbnb.lottie.model.content.ShapeData
import com.airbnb.lottie.value.Keyframe

/** An animatable animation property read from a Lottie file. */
typealias AnimatableValue = com.airbnb.lottie.model.animatable.AnimatableValue<*, *>

/**
 * The animatable value over parsed [keyframes]; [kind] names their type: 0 colour, 1 gradient
 * colour, 2 integer, anything else shape.
 */
@Suppress("UNCHECKED_CAST")
fun AnimatableValue(keyframes: List<Keyframe<*>>, kind: Int): AnimatableValue = when (kind) {
    0 -> AnimatableColorValue(keyframes as List<Keyframe<Int>>)
    1 -> AnimatableGradientColorValue(keyframes as List<Keyframe<GradientColor>>)
    2 -> AnimatableIntegerValue(keyframes as List<Keyframe<Int>>)
    else -> AnimatableShapeValue(keyframes as List<Keyframe<ShapeData>>)
}
