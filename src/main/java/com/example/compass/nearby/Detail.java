/*
 * Gson model that pairs a type string with a nested object, each left null when its key is absent
 * from the JSON.
 */
package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

public class Detail {

    /**
     * Resolves to this package's Object class, which shadows java.lang.Object, so Gson builds that
     * model here and not a generic map.
     */
    @SerializedName("object")
    private Object mObject;
    @SerializedName("type")
    private String mType;

    public Object getObject() {
        return mObject;
    }

    public String getType() {
        return mType;
    }

    public void setObject(Object mObject) {
        this.mObject = mObject;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

}
