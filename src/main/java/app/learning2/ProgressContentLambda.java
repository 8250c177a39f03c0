/*
 * Captures every argument of one RamadanWishContent.ProgressContent call so that the same call can
 * be made again later through a two-argument Function2.
 */
package app.learning2;

import B.n;

import content.RamadanWishContent;

import f0.o_2;

import o1.f_2;

import s0.p_2;

import z0.m;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContentLambda implements Function2 {
    public final float cornerRadius;
    public final List colors;
    public final m brush;
    public final float startOffset;
    public final float endOffset;
    public final int tileMode;
    public final f_2 modifier;
    public final int flags;
    public final n textStyle;
    public final p_2 shape;
    public final int changedBits;

    /**
     * Fields are filled in parameter order, so the field named modifier holds the f_2 argument and
     * shape holds the p_2 argument; keep this order in step with ProgressContent's parameters.
     */
    public ProgressContentLambda(float f, List list, m colorFactory, float f2, float f3, int i, f_2 dpValue, int i2, n textStyle, p_2 modifier, int i3) {
        this.cornerRadius = f;
        this.colors = list;
        this.brush = colorFactory;
        this.startOffset = f2;
        this.endOffset = f3;
        this.tileMode = i;
        this.modifier = dpValue;
        this.flags = i2;
        this.textStyle = textStyle;
        this.shape = modifier;
        this.changedBits = i3;
    }

    /**
     * The first argument is cast to o_2 and passed through, the second is unboxed as an Integer
     * and its value ignored, and changedBits gets its lowest bit set before going to f0.b_2.D, so
     * 6 becomes 7.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        float f = this.cornerRadius;
        List list = this.colors;
        m colorFactory = this.brush;
        float f2 = this.startOffset;
        float f3 = this.endOffset;
        int i = this.tileMode;
        f_2 dpValue = this.modifier;
        int i2 = this.flags;
        n textStyle = this.textStyle;
        p_2 modifier = this.shape;
        RamadanWishContent.ProgressContent(f, list, colorFactory, f2, f3, i, dpValue, i2, textStyle, modifier, (o_2) obj, f0.b_2.D(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
