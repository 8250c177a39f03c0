/*
 * A concrete PropertyHolder with the same shape as FloatValuesHolder; its constructor passes its
 * three arguments unchanged to the parent.
 */
package app.animation;

import android.util.Property;

public final class IntValuesHolder extends PropertyHolder {

    public IntValuesHolder(float[] fArr, Property floatProperty, Object[] valuesArray) {
        super(fArr, floatProperty, valuesArray);
    }
}
