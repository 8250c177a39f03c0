/*
 * Pairs one Date with its Times, read from the date and times keys, plus an isOn flag. Because it
 * is Serializable, its Date and Times fields must stay Serializable too.
 */
package com.example.compass.prayer_times_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Datetime implements Serializable {
    @SerializedName("date")
    private Date mDate;
    @SerializedName("times")
    private Times mTimes;

    private boolean isOn ;

    public Date getDate() {
        return mDate;
    }

    public Times getTimes() {
        return mTimes;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setDate(Date date) {
        mDate = date;
    }

    public void setOn(boolean on) {
        isOn = on;
    }

    public void setTimes(Times times) {
        mTimes = times;
    }

}
