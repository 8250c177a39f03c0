/*
 * Gson model for one entry of a result list, grouping a venue with a photo, tips, reasons,
 * snippets and a detail block. Gson fills the fields by reflection from the keys named in
 * @SerializedName, so the setters are not called during parsing and matter only to code that
 * builds or edits an Item by hand. Any key missing from the JSON leaves its field null, including
 * the boxed unread count and the tips list, so readers must check each field before use.
 */
package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {

    @SerializedName("detail")
    private Detail mDetail;
    @SerializedName("photo")
    private Photo mPhoto;
    @SerializedName("pluralSummary")
    private String mPluralSummary;
    @SerializedName("reasonName")
    private String mReasonName;
    @SerializedName("reasons")
    private Reasons mReasons;
    @SerializedName("referralId")
    private String mReferralId;
    @SerializedName("snippets")
    private Snippets mSnippets;
    @SerializedName("summary")
    private String mSummary;
    /**
     * The explicit null matches Gson's default: a missing tips key gives null, not an empty list,
     * while an empty JSON array gives an empty list.
     */
    @SerializedName("tips")
    private List<Tip> mTips = null;
    @SerializedName("type")
    private String mType;
    /**
     * Boxed so that a missing count stays null; unboxing it into a long throws
     * NullPointerException.
     */
    @SerializedName("unreadCount")
    private Long mUnreadCount;
    @SerializedName("venue")
    private Venue mVenue;

    public Detail getDetail() {
        return mDetail;
    }

    public Photo getPhoto() {
        return mPhoto;
    }

    public String getPluralSummary() {
        return mPluralSummary;
    }

    public String getReasonName() {
        return mReasonName;
    }

    public Reasons getReasons() {
        return mReasons;
    }

    public String getReferralId() {
        return mReferralId;
    }

    public Snippets getSnippets() {
        return mSnippets;
    }

    public String getSummary() {
        return mSummary;
    }

    /**
     * Returns the parsed list itself, so any change made through it is seen by this Item.
     */
    public List<Tip> getTips() {
        return mTips;
    }

    public String getType() {
        return mType;
    }

    public Long getUnreadCount() {
        return mUnreadCount;
    }

    public Venue getVenue() {
        return mVenue;
    }

    public void setDetail(Detail mDetail) {
        this.mDetail = mDetail;
    }

    public void setPhoto(Photo mPhoto) {
        this.mPhoto = mPhoto;
    }

    public void setPluralSummary(String mPluralSummary) {
        this.mPluralSummary = mPluralSummary;
    }

    public void setReasonName(String mReasonName) {
        this.mReasonName = mReasonName;
    }

    public void setReasons(Reasons mReasons) {
        this.mReasons = mReasons;
    }

    public void setReferralId(String mReferralId) {
        this.mReferralId = mReferralId;
    }

    public void setSnippets(Snippets mSnippets) {
        this.mSnippets = mSnippets;
    }

    public void setSummary(String mSummary) {
        this.mSummary = mSummary;
    }

    public void setTips(List<Tip> mTips) {
        this.mTips = mTips;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public void setUnreadCount(Long mUnreadCount) {
        this.mUnreadCount = mUnreadCount;
    }

    public void setVenue(Venue mVenue) {
        this.mVenue = mVenue;
    }

}
