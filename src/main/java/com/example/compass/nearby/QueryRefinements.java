/*
 * Groups a list of Refinement entries with the Target they apply to, as Gson reads them from the
 * refinements and target keys.
 */
package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryRefinements {

    /**
     * Null, not empty, when the JSON has no refinements key.
     */
    @SerializedName("refinements")
    private List<Refinement> mRefinements = null;
    @SerializedName("target")
    private Target mTarget;

    public List<Refinement> getRefinements() {
        return mRefinements;
    }

    public Target getTarget() {
        return mTarget;
    }

    public void setRefinements(List<Refinement> mRefinements) {
        this.mRefinements = mRefinements;
    }

    public void setTarget(Target mTarget) {
        this.mTarget = mTarget;
    }

}
