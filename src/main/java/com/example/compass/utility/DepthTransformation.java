/*
 * Sets a page's alpha, translation and scale from its position. Pages at or left of zero are shown
 * normally, pages between zero and one fade and shrink in place, and pages beyond either side are
 * hidden.
 */
package com.example.compass.utility;

import android.view.View;

import g4.l_2;

public class DepthTransformation implements l_2 {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1.0f) {
            page.setAlpha(0.0f);
        } else if (position <= 0.0f) {
            page.setAlpha(1.0f);
            page.setTranslationX(0.0f);
            page.setScaleX(1.0f);
            page.setScaleY(1.0f);
        } else if (position <= 1.0f) {
            // For position 0.25 on a 400-pixel page, translationX is -100, and alpha and both
            // scales are 0.75.
            page.setTranslationX(-position * page.getWidth());
            page.setAlpha(1.0f - Math.abs(position));
            page.setScaleX(1.0f- Math.abs(position));
            page.setScaleY(1.0f- Math.abs(position));
        } else {
            page.setAlpha(0.0f);
        }
    }
}
