/*
 * Shader source for a moving multi-colour gradient. Each entry of colorStops gets a position
 * centred in its own equal slot, and every position is shifted by the current value read from
 * animationState and wrapped back. The colour-position pairs are then sorted with
 * ValueComparator(12) and split into a colour list and a position list for m.g.
 */
package app.learning2;

import comparators.ValueComparator;

import android.graphics.Shader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.s_2;

import z0.H_2;
import z0.m;
import z0.q_2;

public final class ProgressGradientBrush extends H_2 {
    public final B.H_2 animationState;
    public final List colorStops;

    public ProgressGradientBrush(List list, B.H_2 animationState) {
        this.colorStops = list;
        this.animationState = animationState;
    }

    @Override
    public final Shader L(long size) {
        List list = this.colorStops;
        // With n colours each slot is 1/n wide and stops sit at (i + 0.5)/n, so four colours give
        // 0.125, 0.375, 0.625 and 0.875. An empty list makes the slot infinite, but no stops are
        // produced.
        float size2 = 1.0f / list.size();
        float f = 0.5f * size2;
        ArrayList arrayList = new ArrayList(CollectionsKt.d(list));
        Iterator it = list.iterator();
        int i = 0;
        // Evenly spaced stop positions, centred in each slot
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                s_2.throwIndexOverflow();
            }
            ((q_2) next).getClass();
            arrayList.add(Float.valueOf((i * size2) + f));
            i = i2;
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.d(arrayList));
        // Shift every stop by the animated offset, wrapping past 1
        for (Number number : (ArrayList<Number>) arrayList) {
            float floatValue = number.floatValue() + ((Number) this.animationState.d.getValue()).floatValue();
            // A value above 1 has 1 taken off: with an offset of 0.3, the stop 0.875 becomes 1.175
            // and then 0.175.
            if (floatValue > 1.0f) {
                floatValue -= 1.0f;
            }
            arrayList2.add(Float.valueOf(floatValue));
        }
        List n = CollectionsKt.n(list, arrayList2);
        List<Pair> sortedWith = CollectionsKt.sortedWith(n, new ValueComparator(12));
        float width = y0.e_2.d(size) * 0.5f;
        ArrayList arrayList3 = new ArrayList(CollectionsKt.d(sortedWith));
        Iterator<Pair> it2 = sortedWith.iterator();
        while (it2.hasNext()) {
            arrayList3.add(new q_2(((q_2) ((Pair) it2.next()).getFirst()).a));
        }
        ArrayList arrayList4 = new ArrayList(CollectionsKt.d(sortedWith));
        Iterator<Pair> it3 = sortedWith.iterator();
        while (it3.hasNext()) {
            arrayList4.add(Float.valueOf(((Number) ((Pair) it3.next()).getSecond()).floatValue()));
        }
        // The two points run along the x axis from -width to y0.e_2.d(size) + width, half of that
        // size beyond each end, with y held at 0.
        return m.g(J0.c_2.f(-width, 0.0f), J0.c_2.f(y0.e_2.d(size) + width, 0.0f), arrayList3, arrayList4, 0);
    }
}
