/*
 * Gson model that pairs a Params block with type and url strings. The url is stored as received,
 * and nothing here combines it with the params.
 */
package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

public class Target {

    @SerializedName("params")
    private Params mParams;
    @SerializedName("type")
    private String mType;
    @SerializedName("url")
    private String mUrl;

    public Params getParams() {
        return mParams;
    }

    public String getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setParams(Params mParams) {
        this.mParams = mParams;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

}
