/*
 * Holds the results payload of PrayersResponse: a list of Datetime entries, each pairing a Date
 * with its Times. It also carries the Location and Settings those times belong to.
 */
package com.example.compass.prayer_times_models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")

public class Results {

    /**
     * This is null, not empty, when the JSON has no datetime key, so check it before iterating.
     */
    @SerializedName("datetime")
    private List<Datetime> mDatetime;
    @SerializedName("location")
    private Location mLocation;
    @SerializedName("settings")
    private Settings mSettings;

    public List<Datetime> getDatetime() {
        return mDatetime;
    }

    public Location getLocation() {
        return mLocation;
    }

    public Settings getSettings() {
        return mSettings;
    }

    public void setDatetime(List<Datetime> datetime) {
        mDatetime = datetime;
    }

    public void setLocation(Location location) {
        mLocation = location;
    }

    public void setSettings(Settings settings) {
        mSettings = settings;
    }

}
