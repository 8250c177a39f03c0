/*
 * Holds one date entry that Gson fills from the JSON keys gregorian, hijri and timestamp. It is
 * Serializable, so it can travel inside a serialized Datetime.
 */
package com.example.compass.prayer_times_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Date implements Serializable {

    @SerializedName("gregorian")
    private String mGregorian;
    @SerializedName("hijri")
    private String mHijri;
    /**
     * As a boxed Long, this stays null when the timestamp key is missing, so callers must check it
     * before unboxing.
     */
    @SerializedName("timestamp")
    private Long mTimestamp;

    public String getGregorian() {
        return mGregorian;
    }

    public String getHijri() {
        return mHijri;
    }

    public Long getTimestamp() {
        return mTimestamp;
    }

    public void setGregorian(String gregorian) {
        mGregorian = gregorian;
    }

    public void setHijri(String hijri) {
        mHijri = hijri;
    }

    public void setTimestamp(Long timestamp) {
        mTimestamp = timestamp;
    }

}
