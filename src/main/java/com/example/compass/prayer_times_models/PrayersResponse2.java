/*
 * Top-level Gson target for the second response shape. Its payload is under data and maps to
 * Results2, which carries only timings.
 */
package com.example.compass.prayer_times_models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PrayersResponse2 {

    /**
     * Because this is read as a String, Gson's string adapter also accepts a bare number here.
     */
    @SerializedName("code")
    private String mCode;
    @SerializedName("data")
    private Results2 mResults;
    @SerializedName("status")
    private String mStatus;

    public String getCode() {
        return mCode;
    }

    public Results2 getResults() {
        return mResults;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setResults(Results2 results) {
        mResults = results;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
