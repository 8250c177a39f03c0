/*
 * Gson model holding the two values read from the ne and sw keys, each null when its key is
 * absent.
 */
package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

public class SuggestedBounds {

    @SerializedName("ne")
    private Ne mNe;
    @SerializedName("sw")
    private Sw mSw;

    public Ne getNe() {
        return mNe;
    }

    public Sw getSw() {
        return mSw;
    }

    public void setNe(Ne mNe) {
        this.mNe = mNe;
    }

    public void setSw(Sw mSw) {
        this.mSw = mSw;
    }

}
