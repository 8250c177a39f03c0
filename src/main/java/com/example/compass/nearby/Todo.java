/*
 * Gson model wrapping one count, which is left null and not zero when the count key is absent.
 */
package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

public class Todo {

    @SerializedName("count")
    private Long mCount;

    public Long getCount() {
        return mCount;
    }

    public void setCount(Long mCount) {
        this.mCount = mCount;
    }

}
