/*
 * Records the calculation settings returned with a PrayersResponse. The two angles are numbers,
 * while the high-latitude rule, juristic method, school and time format are strings kept exactly
 * as sent.
 */
package com.example.compass.prayer_times_models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Settings {

    /**
     * The angles are read as decimal numbers, so a fractional angle such as 18.5 parses.
     */
    @SerializedName("fajr_angle")
    private Double mFajrAngle;
    /**
     * These are free-form strings and nothing here limits them to known values, so code comparing
     * them must cope with any text or null.
     */
    @SerializedName("highlat")
    private String mHighlat;
    /**
     * Like the Fajr angle, this is a boxed Double that is null when its key is missing.
     */
    @SerializedName("isha_angle")
    private Double mIshaAngle;
    @SerializedName("juristic")
    private String mJuristic;
    @SerializedName("school")
    private String mSchool;
    @SerializedName("timeformat")
    private String mTimeformat;

    public Double getFajrAngle() {
        return mFajrAngle;
    }

    public String getHighlat() {
        return mHighlat;
    }

    public Double getIshaAngle() {
        return mIshaAngle;
    }

    public String getJuristic() {
        return mJuristic;
    }

    public String getSchool() {
        return mSchool;
    }

    public String getTimeformat() {
        return mTimeformat;
    }

    public void setFajrAngle(Double fajrAngle) {
        mFajrAngle = fajrAngle;
    }

    public void setHighlat(String highlat) {
        mHighlat = highlat;
    }

    public void setIshaAngle(Double ishaAngle) {
        mIshaAngle = ishaAngle;
    }

    public void setJuristic(String juristic) {
        mJuristic = juristic;
    }

    public void setSchool(String school) {
        mSchool = school;
    }

    public void setTimeformat(String timeformat) {
        mTimeformat = timeformat;
    }

}
