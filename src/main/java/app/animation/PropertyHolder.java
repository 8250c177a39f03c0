/*
 * Bundles a float array, an android.util.Property and an object array into one record with final
 * fields for the holder subclasses to share.
 */
package app.animation;

import android.util.Property;

public abstract class PropertyHolder {

    public final float[] values;
    public final Property property;
    public final Object[] keyframes;

    public PropertyHolder(float[] values, Property property, Object[] keyframes) {
        // The arrays are stored by reference and not copied, so later writes by the caller into
        // either array show through this holder.
        this.values = values;
        this.property = property;
        this.keyframes = keyframes;
    }
}
