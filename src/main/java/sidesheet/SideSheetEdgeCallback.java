/*
 * Supplies sheet positions, drag rules and margin access for one edge of a SideSheetBehavior.
 * Every method switches on edge and reads the behavior's fields l, m, n, o and k live, so results
 * follow any change to them. The positions work together: v() and t() are the two ends used for
 * slide fractions in i() and for the midpoint tests in J(). The margin methods h, r and Q read and
 * write leftMargin or rightMargin to match the edge.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import n9.t_2;

/**
 * Edge-specific sheet geometry: edge 0 is the left edge, any other value the right edge.
 */
public final class SideSheetEdgeCallback extends t_2 {

    /**
     * Chosen at construction and never changed; 0 selects the left-edge branch.
     */
    public final int edge;
    public final SideSheetBehavior behavior;

    public SideSheetEdgeCallback(SideSheetBehavior behavior, int edge) {
        super();
        this.edge = edge;
        this.behavior = behavior;
    }

    /**
     * Left: -(l + o), for example -(280 + 20) = -300. Right: m itself.
     */
    @Override
    public final int v() {
        switch (edge) {
            case 0 -> {
                return -behavior.l - behavior.o;
            }
            default -> {
                return behavior.m;
            }
        }
    }

    /**
     * Clamped at zero. Left: n + o. Right: m - l - o, for example 1080 - 280 - 20 = 780.
     */
    @Override
    public final int t() {
        switch (edge) {
            case 0 -> {
                return Math.max(0, behavior.n + behavior.o);
            }
            default -> {
                return Math.max(0, behavior.m - behavior.l - behavior.o);
            }
        }
    }

    /**
     * Left: -l. Right: the same value as t().
     */
    @Override
    public final int y() {
        switch (edge) {
            case 0 -> {
                return -behavior.l;
            }
            default -> {
                return t();
            }
        }
    }

    /**
     * Returns the parent's left or right coordinate to match the edge.
     */
    @Override
    public final int A(CoordinatorLayout parent) {
        switch (edge) {
            case 0 -> {
                return parent.getLeft();
            }
            default -> {
                return parent.getRight();
            }
        }
    }

    /**
     * Returns 1 for the left edge and 0 otherwise.
     */
    @Override
    public final int C() {
        switch (edge) {
            case 0 -> {
                return 1;
            }
            default -> {
                return 0;
            }
        }
    }

    /**
     * Left returns o; right returns m.
     */
    @Override
    public final int w() {
        switch (edge) {
            case 0 -> {
                return behavior.o;
            }
            default -> {
                return behavior.m;
            }
        }
    }

    /**
     * Left: the view's right side plus o. Right: the view's left side minus o.
     */
    @Override
    public final int z(View view) {
        switch (edge) {
            case 0 -> {
                return view.getRight() + behavior.o;
            }
            default -> {
                return view.getLeft() - behavior.o;
            }
        }
    }

    /**
     * Left: (pos - v) / (t - v), so with v = -300 and t = 20, pos -140 gives 160 / 320 = 0.5.
     * Right: (m - pos) / (m - t), so with m = 1080 and t = 780, pos 930 gives 150 / 300 = 0.5. The
     * divisor is zero if the two ends meet.
     */
    @Override
    public final float i(int newTopOffset) {
        switch (edge) {
            case 0 -> {
                float offset = v();
                return (newTopOffset - offset) / (t() - offset);
            }
            default -> {
                float max = behavior.m;
                return (max - newTopOffset) / (max - t());
            }
        }
    }

    /**
     * Left accepts positive velocity; right accepts negative.
     */
    @Override
    public final boolean H(float yVelocity) {
        switch (edge) {
            case 0 -> {
                return yVelocity > 0;
            }
            default -> {
                return yVelocity < 0;
            }
        }
    }

    /**
     * Both branches are identical: the horizontal speed must exceed the vertical and be greater
     * than 500.
     */
    @Override
    public final boolean K(float xVelocity, float yVelocity) {
        switch (edge) {
            case 0 -> {
                return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
            }
            default -> {
                return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
            }
        }
    }

    /**
     * Tests against the midpoint. Left, with the numbers above: right side below (20 + 300) / 2 =
     * 160. Right: left side beyond (780 + 1080) / 2 = 930.
     */
    @Override
    public final boolean J(View view) {
        switch (edge) {
            case 0 -> {
                return view.getRight() < (t() - v()) / 2;
            }
            default -> {
                return view.getLeft() > (t() + behavior.m) / 2;
            }
        }
    }

    /**
     * Projects the left or right side by velocity times k and checks whether its magnitude exceeds
     * 0.5.
     */
    @Override
    public final boolean O(View view, float velocity) {
        switch (edge) {
            case 0 -> {
                return Math.abs(view.getLeft() + velocity * behavior.k) > 0.5F;
            }
            default -> {
                return Math.abs(view.getRight() + velocity * behavior.k) > 0.5F;
            }
        }
    }

    /**
     * Acts only when the offset is at most m. Left stores hiddenMargin directly; right stores m -
     * offset, for example 1080 - 900 = 180.
     */
    @Override
    public final void R(ViewGroup.MarginLayoutParams layoutParams, int sheetSlideOffset, int hiddenMargin) {
        switch (edge) {
            case 0 -> {
                if (sheetSlideOffset <= behavior.m) layoutParams.leftMargin = hiddenMargin;
            }
            default -> {
                if (sheetSlideOffset <= behavior.m) layoutParams.rightMargin = behavior.m - sheetSlideOffset;
            }
        }
    }

    /**
     * h and r behave the same way: each returns the margin on the sheet's edge.
     */
    @Override
    public final int h(ViewGroup.MarginLayoutParams layoutParams) {
        switch (edge) {
            case 0 -> {
                return layoutParams.leftMargin;
            }
            default -> {
                return layoutParams.rightMargin;
            }
        }
    }

    @Override
    public final int r(ViewGroup.MarginLayoutParams layoutParams) {
        switch (edge) {
            case 0 -> {
                return layoutParams.leftMargin;
            }
            default -> {
                return layoutParams.rightMargin;
            }
        }
    }

    /**
     * Writes the margin on the sheet's edge and leaves the opposite margin alone.
     */
    @Override
    public final void Q(ViewGroup.MarginLayoutParams layoutParams, int margin) {
        switch (edge) {
            case 0 -> {
                layoutParams.leftMargin = margin;
            }
            default -> {
                layoutParams.rightMargin = margin;
            }
        }
    }
}
