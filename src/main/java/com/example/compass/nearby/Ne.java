package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

/**
 * A point given by latitude and longitude.
 */
public class Ne {

    @SerializedName("lat")
    private Double mLat;
    @SerializedName("lng")
    private Double mLng;

    public Double getLat() {
        return mLat;
    }

    public Double getLng() {
        return mLng;
    }
}
