/*
 * Holds one day's prayer and sun times, each bound by Gson to a capitalised JSON key such as Fajr
 * or Maghrib. It is shared by Datetime in the first response shape and by Results2 in the second.
 * Each time is kept as the string sent and is not parsed. It is Serializable, as Datetime
 * requires.
 */
package com.example.compass.prayer_times_models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")

public class Times implements Serializable {

    /**
     * Gson matches these key names case-sensitively, so a lowercase fajr key would leave the field
     * null.
     */
    @SerializedName("Asr")
    private String mAsr;
    @SerializedName("Dhuhr")
    private String mDhuhr;
    @SerializedName("Fajr")
    private String mFajr;
    @SerializedName("Imsak")
    private String mImsak;
    @SerializedName("Isha")
    private String mIsha;
    @SerializedName("Maghrib")
    private String mMaghrib;
    @SerializedName("Midnight")
    private String mMidnight;
    @SerializedName("Sunrise")
    private String mSunrise;
    @SerializedName("Sunset")
    private String mSunset;

    public String getAsr() {
        return mAsr;
    }

    public String getDhuhr() {
        return mDhuhr;
    }

    public String getFajr() {
        return mFajr;
    }

    public String getImsak() {
        return mImsak;
    }

    public String getIsha() {
        return mIsha;
    }

    public String getMaghrib() {
        return mMaghrib;
    }

    public String getMidnight() {
        return mMidnight;
    }

    public String getSunrise() {
        return mSunrise;
    }

    public String getSunset() {
        return mSunset;
    }

    public void setAsr(String asr) {
        mAsr = asr;
    }

    public void setDhuhr(String dhuhr) {
        mDhuhr = dhuhr;
    }

    public void setFajr(String fajr) {
        mFajr = fajr;
    }

    public void setImsak(String imsak) {
        mImsak = imsak;
    }

    public void setIsha(String isha) {
        mIsha = isha;
    }

    public void setMaghrib(String maghrib) {
        mMaghrib = maghrib;
    }

    public void setMidnight(String midnight) {
        mMidnight = midnight;
    }

    public void setSunrise(String sunrise) {
        mSunrise = sunrise;
    }

    public void setSunset(String sunset) {
        mSunset = sunset;
    }

    /**
     * This delegates to Object.toString, so the result is the class name and hash code and shows
     * none of the times.
     */
    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }
}
