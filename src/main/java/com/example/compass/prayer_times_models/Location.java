/*
 * Carries the location block of a prayer-times response: country name and code, elevation,
 * coordinates, numeric offset and timezone name. Gson binds each field to the snake_case key in
 * its annotation. Unlike Date and Times, it is not Serializable.
 */
package com.example.compass.prayer_times_models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Location {

    @SerializedName("country")
    private String mCountry;
    @SerializedName("country_code")
    private String mCountryCode;
    /**
     * The numeric fields are boxed Doubles, so a key absent from the JSON leaves null rather than
     * 0.0. Check for null before unboxing.
     */
    @SerializedName("elevation")
    private Double mElevation;
    @SerializedName("latitude")
    private Double mLatitude;
    /**
     * local_offset is read as a decimal number, so a fractional offset such as 5.5 parses.
     */
    @SerializedName("local_offset")
    private Double mLocalOffset;
    @SerializedName("longitude")
    private Double mLongitude;
    /**
     * The timezone is kept as the raw string sent, separate from the numeric local_offset. Nothing
     * here checks that the two agree.
     */
    @SerializedName("timezone")
    private String mTimezone;

    public String getCountry() {
        return mCountry;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public Double getElevation() {
        return mElevation;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public Double getLocalOffset() {
        return mLocalOffset;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public String getTimezone() {
        return mTimezone;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public void setElevation(Double elevation) {
        mElevation = elevation;
    }

    public void setLatitude(Double latitude) {
        mLatitude = latitude;
    }

    public void setLocalOffset(Double localOffset) {
        mLocalOffset = localOffset;
    }

    public void setLongitude(Double longitude) {
        mLongitude = longitude;
    }

    public void setTimezone(String timezone) {
        mTimezone = timezone;
    }

}
