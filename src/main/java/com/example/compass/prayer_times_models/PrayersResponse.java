/*
 * Top-level Gson target for the response shape whose code is numeric and whose payload sits under
 * results. The status string is kept as sent.
 */
package com.example.compass.prayer_times_models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")

public class PrayersResponse {

    /**
     * This is a Long here, while PrayersResponse2 reads code as a String, so each class fits only
     * its own response shape.
     */
    @SerializedName("code")
    private Long mCode;
    @SerializedName("results")
    private Results mResults;
    @SerializedName("status")
    private String mStatus;

    public Long getCode() {
        return mCode;
    }

    public Results getResults() {
        return mResults;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setCode(Long code) {
        mCode = code;
    }

    public void setResults(Results results) {
        mResults = results;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
