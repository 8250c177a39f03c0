package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of the explore answer ("recommended"): its items, each a venue with the reasons it was picked.
 */
public class Group {

    @SerializedName("items")
    private List<Item> mItems = null;
    @SerializedName("name")
    private String mName;
    @SerializedName("type")
    private String mType;

    public List<Item> getItems() {
        return mItems;
    }

    public String getName() {
        return mName;
    }

    public String getType() {
        return mType;
    }

    public void setItems(List<Item> mItems) {
        this.mItems = mItems;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setType(String mType) {
        this.mType = mType;
    }
}
