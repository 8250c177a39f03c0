package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

/**
 * A venue's category, e.g. "Mosque".
 */
public class Category {

    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
