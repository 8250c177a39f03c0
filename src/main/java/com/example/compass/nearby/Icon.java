/*
 * Holds three strings that Gson reads from the mapPrefix, prefix and suffix keys, each null when
 * its key is missing. Nothing here joins them, so any path built from them is assembled by the
 * caller.
 */
package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

public class Icon {

    @SerializedName("mapPrefix")
    private String mMapPrefix;
    @SerializedName("prefix")
    private String mPrefix;
    @SerializedName("suffix")
    private String mSuffix;

    public String getMapPrefix() {
        return mMapPrefix;
    }

    public String getPrefix() {
        return mPrefix;
    }

    public String getSuffix() {
        return mSuffix;
    }

    public void setMapPrefix(String mMapPrefix) {
        this.mMapPrefix = mMapPrefix;
    }

    public void setPrefix(String mPrefix) {
        this.mPrefix = mPrefix;
    }

    public void setSuffix(String mSuffix) {
        this.mSuffix = mSuffix;
    }

}
