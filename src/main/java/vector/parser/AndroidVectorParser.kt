/*
 * Wraps an XmlResourceParser and accumulates in configFlags the changing-configuration bits of
 * every TypedArray read through readFloat. equals and hashCode use both the parser and the
 * accumulated flags, so an instance's hash changes whenever a read adds new bits.
 */
package vector.parser

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.compass.wrapper.DuaCategoryClickListener

class AndroidVectorParser(val xmlParser: XmlResourceParser) {
    /**
     * floatPool gets a 64-entry float array, which is 8 times the 8 passed to its constructor.
     */
    val floatPool = DuaCategoryClickListener(8).also {
        it.floatValues = FloatArray(8 * 8)
    }

    var configFlags = 0

    fun readFloat(array: TypedArray, attributeName: String, index: Int, default: Float): Float {
        // Falls back to the default when the attribute is absent from the XML.
        val value = if (K1.b_2.d(xmlParser, attributeName)) {
            array.getFloat(index, default)
        } else {
            default
        }
        // The configuration bits are merged on both paths, including when the default value is
        // returned.
        addConfigChanges(array.changingConfigurations)
        return value
    }

    fun addConfigChanges(changingConfigurations: Int) {
        // OR keeps the bits from earlier reads. For example, merging 0x1 and then 0x4 leaves
        // configFlags at 0x5.
        configFlags = configFlags or changingConfigurations
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (xmlParser != other.xmlParser) {
            return false
        }
        return configFlags == other.configFlags
    }

    override fun hashCode(): Int {
        return configFlags.hashCode() + xmlParser.hashCode() * 31
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$configFlags)"
    }
}
