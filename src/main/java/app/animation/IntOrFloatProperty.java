package app.animation;

import android.util.Property;

public abstract class IntOrFloatProperty extends Property {
    public final int type;

    /**
     * A constructor that takes a name to use with its {@link #getName()} method.
     *
     * @param name The name to be associated with this {@code Property}.
     * @param type 0 for a float property, 1 for an integer property
     */
    public IntOrFloatProperty(String name, int type) {
        // Only type 1 yields Integer; any other value declares Float.
        super(type == 1 ? Integer.class : Float.class, name);
        this.type = type;
    }

    @Override
    public final void set(Object object, Object value) {
        // Every type except 0 takes the integer path, so the value must be a non-null Integer. A
        // Float throws ClassCastException, and null throws NullPointerException.
        switch (this.type) {
            default:
                setIntValue((Integer) value, object);
                break;
            case 0:
                setFloatValue(object, (Float) value);
                break;
        }
    }

    public abstract void setIntValue(int value, Object object);

    public abstract void setFloatValue(Object object, float value);
}
