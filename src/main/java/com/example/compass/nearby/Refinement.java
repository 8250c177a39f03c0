/*
 * Gson model holding one query string, which is null when the query key is absent.
 */
package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

public class Refinement {

    @SerializedName("query")
    private String mQuery;

    public String getQuery() {
        return mQuery;
    }

    public void setQuery(String mQuery) {
        this.mQuery = mQuery;
    }

}
