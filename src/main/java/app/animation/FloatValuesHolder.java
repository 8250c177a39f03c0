/*
 * A concrete PropertyHolder that adds nothing of its own; its constructor passes all three
 * arguments unchanged to the parent.
 */
package app.animation;

import android.util.Property;

public final class FloatValuesHolder extends PropertyHolder {

    public FloatValuesHolder(float[] fArr, Property floatProperty, Object[] valuesArray) {
        super(fArr, floatProperty, valuesArray);
    }
}
