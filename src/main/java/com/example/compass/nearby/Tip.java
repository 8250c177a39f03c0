package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

public class Tip {

    /**
     * agreeCount and disagreeCount are separate Longs; code that subtracts one from the other must
     * null-check both, since unboxing null throws NullPointerException.
     */
    @SerializedName("agreeCount")
    private Long mAgreeCount;
    @SerializedName("canonicalPath")
    private String mCanonicalPath;
    @SerializedName("canonicalUrl")
    private String mCanonicalUrl;
    /**
     * Stored as the raw number sent; nothing here converts it to a date.
     */
    @SerializedName("createdAt")
    private Long mCreatedAt;
    @SerializedName("disagreeCount")
    private Long mDisagreeCount;
    @SerializedName("id")
    private String mId;
    /**
     * Likes and User are parsed by Gson with their own mappings, and each may be null.
     */
    @SerializedName("likes")
    private Likes mLikes;
    /**
     * Three states: true, false, or null when the key is missing.
     */
    @SerializedName("logView")
    private Boolean mLogView;
    @SerializedName("text")
    private String mText;
    @SerializedName("todo")
    private Todo mTodo;
    @SerializedName("type")
    private String mType;
    @SerializedName("user")
    private User mUser;

    public Long getAgreeCount() {
        return mAgreeCount;
    }

    public String getCanonicalPath() {
        return mCanonicalPath;
    }

    public String getCanonicalUrl() {
        return mCanonicalUrl;
    }

    public Long getCreatedAt() {
        return mCreatedAt;
    }

    public Long getDisagreeCount() {
        return mDisagreeCount;
    }

    public String getId() {
        return mId;
    }

    public Likes getLikes() {
        return mLikes;
    }

    public Boolean getLogView() {
        return mLogView;
    }

    public String getText() {
        return mText;
    }

    public Todo getTodo() {
        return mTodo;
    }

    public String getType() {
        return mType;
    }

    public User getUser() {
        return mUser;
    }

    public void setAgreeCount(Long mAgreeCount) {
        this.mAgreeCount = mAgreeCount;
    }

    public void setCanonicalPath(String mCanonicalPath) {
        this.mCanonicalPath = mCanonicalPath;
    }

    public void setCanonicalUrl(String mCanonicalUrl) {
        this.mCanonicalUrl = mCanonicalUrl;
    }

    public void setCreatedAt(Long mCreatedAt) {
        this.mCreatedAt = mCreatedAt;
    }

    public void setDisagreeCount(Long mDisagreeCount) {
        this.mDisagreeCount = mDisagreeCount;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setLikes(Likes mLikes) {
        this.mLikes = mLikes;
    }

    public void setLogView(Boolean mLogView) {
        this.mLogView = mLogView;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    public void setTodo(Todo mTodo) {
        this.mTodo = mTodo;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public void setUser(User mUser) {
        this.mUser = mUser;
    }

}
