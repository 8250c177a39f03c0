/*
 * Holds five public static int arrays, each named after a widget kind, for code that needs these
 * fixed sets of identifiers. The values are constants and are read as they are.
 */
package app.styles;

public abstract class StyleableAttrs {
    public static final int[] ATTRS_TOOLBAR = new int[]{16842960, 2130969042, 2130969098, 2130969110, 2130969305, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969692};
    public static final int[] ATTRS_SWITCH = new int[]{16842755, 16843245, 2130968647, 2130969594};
    public static final int[] ATTRS_CHIP = new int[]{16844014, 2130968581, 2130969523, 2130970049};
    public static final int[] ATTRS_BADGE = new int[]{2130969817};
    public static final int[] ATTRS_CARD = new int[]{16842753, 16842960, 2130969698};
}
