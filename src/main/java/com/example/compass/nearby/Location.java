/*
 * Gson model for a place's address parts, coordinates and distance. Every field is a reference
 * type, so each key absent from the JSON leaves null instead of 0, and the two lists stay null
 * instead of empty. Gson sets the fields directly from the @SerializedName keys, and nothing here
 * checks one field against another.
 */
package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Location {

    @SerializedName("address")
    private String mAddress;
    @SerializedName("cc")
    private String mCc;
    @SerializedName("city")
    private String mCity;
    @SerializedName("contextGeoId")
    private Long mContextGeoId;
    @SerializedName("contextLine")
    private String mContextLine;
    @SerializedName("country")
    private String mCountry;
    /**
     * Long accepts only whole JSON numbers, so a distance sent with a fractional part makes Gson
     * fail the whole parse.
     */
    @SerializedName("distance")
    private Long mDistance;
    /**
     * Lines keep the order of the JSON array; the field is null, not empty, when the key is
     * missing.
     */
    @SerializedName("formattedAddress")
    private List<String> mFormattedAddress = null;
    @SerializedName("labeledLatLngs")
    private List<LabeledLatLng> mLabeledLatLngs = null;
    /**
     * mLat and mLng are filled independently, so one can be present while the other is null.
     */
    @SerializedName("lat")
    private Double mLat;
    @SerializedName("lng")
    private Double mLng;
    @SerializedName("state")
    private String mState;

    public String getAddress() {
        return mAddress;
    }

    public String getCc() {
        return mCc;
    }

    public String getCity() {
        return mCity;
    }

    public Long getContextGeoId() {
        return mContextGeoId;
    }

    public String getContextLine() {
        return mContextLine;
    }

    public String getCountry() {
        return mCountry;
    }

    public Long getDistance() {
        return mDistance;
    }

    public List<String> getFormattedAddress() {
        return mFormattedAddress;
    }

    public List<LabeledLatLng> getLabeledLatLngs() {
        return mLabeledLatLngs;
    }

    /**
     * Unboxing this into a double throws NullPointerException when the lat key was missing.
     */
    public Double getLat() {
        return mLat;
    }

    public Double getLng() {
        return mLng;
    }

    public String getState() {
        return mState;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public void setCc(String mCc) {
        this.mCc = mCc;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public void setContextGeoId(Long mContextGeoId) {
        this.mContextGeoId = mContextGeoId;
    }

    public void setContextLine(String mContextLine) {
        this.mContextLine = mContextLine;
    }

    public void setCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public void setDistance(Long mDistance) {
        this.mDistance = mDistance;
    }

    public void setFormattedAddress(List<String> mFormattedAddress) {
        this.mFormattedAddress = mFormattedAddress;
    }

    public void setLabeledLatLngs(List<LabeledLatLng> mLabeledLatLngs) {
        this.mLabeledLatLngs = mLabeledLatLngs;
    }

    public void setLat(Double mLat) {
        this.mLat = mLat;
    }

    public void setLng(Double mLng) {
        this.mLng = mLng;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

}
