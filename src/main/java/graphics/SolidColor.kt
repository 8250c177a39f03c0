package graphics

/** A brush of one colour. */
typealias SolidColor = androidx.compose.ui.graphics.SolidColor
