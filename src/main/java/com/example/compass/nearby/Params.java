/*
 * Gson model of three string parameters read from the ll, query and radius keys, each null when
 * absent.
 */
package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

public class Params {

    @SerializedName("ll")
    private String mLl;
    @SerializedName("query")
    private String mQuery;
    /**
     * Kept as a String: Gson's string reading also accepts a JSON number here and stores its text,
     * so 500 becomes "500".
     */
    @SerializedName("radius")
    private String mRadius;

    public String getLl() {
        return mLl;
    }

    public String getQuery() {
        return mQuery;
    }

    public String getRadius() {
        return mRadius;
    }

    public void setLl(String mLl) {
        this.mLl = mLl;
    }

    public void setQuery(String mQuery) {
        this.mQuery = mQuery;
    }

    public void setRadius(String mRadius) {
        this.mRadius = mRadius;
    }

}
