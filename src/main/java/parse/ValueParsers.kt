package parse

import com.airbnb.lottie.parser.ColorParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.PointFParser
import com.airbnb.lottie.parser.ShapeDataParser

/**
 * The Lottie value parsers for keyframe values.
 */
object ValueParsers {
    @JvmField
    val COLOR: ColorParser = ColorParser.INSTANCE

    @JvmField
    val POINT: PointFParser = PointFParser.INSTANCE

    @JvmField
    val INTEGER: IntegerParser = IntegerParser.INSTANCE

    @JvmField
    val SHAPE: ShapeDataParser = ShapeDataParser.INSTANCE
}
