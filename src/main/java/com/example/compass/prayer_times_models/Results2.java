/*
 * Holds the data payload of PrayersResponse2, mapping its timings object to one Times that is read
 * and written through getDatetime and setDatetime.
 */
package com.example.compass.prayer_times_models;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Results2 {

    @SerializedName("timings")
    private Times time;

    public Times getDatetime() {
        return time;
    }

    public void setDatetime(Times time) {
        this.time = time;
    }


}
