/*
 * Gson model for a search reply carrying result groups, header location text, a total count,
 * suggested bounds, notifications and query refinements. Its response field is itself a Response,
 * so a body nested under a response key is parsed with the same mapping. At each level only the
 * keys present are filled and the rest stay null, so a reader must pick the level whose keys were
 * actually sent. Gson sets the fields by reflection; the setters serve only hand-built instances.
 */
package com.example.compass.nearby;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Response {

    @SerializedName("groups")
    private List<Group> mGroups;
    @SerializedName("headerFullLocation")
    private String mHeaderFullLocation;
    @SerializedName("headerLocation")
    private String mHeaderLocation;
    @SerializedName("headerLocationGranularity")
    private String mHeaderLocationGranularity;
    @SerializedName("meta")
    private Meta mMeta;
    /**
     * Null when the notifications key is missing; an empty JSON array yields an empty list
     * instead.
     */
    @SerializedName("notifications")
    private List<Notification> mNotifications = null;
    @SerializedName("query")
    private String mQuery;
    @SerializedName("queryRefinements")
    private QueryRefinements mQueryRefinements;
    /**
     * Gson follows this self-reference recursively: each nested response key adds one more level,
     * and parsing stops where the JSON stops nesting.
     */
    @SerializedName("response")
    private Response mResponse;
    @SerializedName("suggestedBounds")
    private SuggestedBounds mSuggestedBounds;
    /**
     * Boxed so that a missing total reads as null, not zero.
     */
    @SerializedName("totalResults")
    private Long mTotalResults;

    public List<Group> getGroups() {
        return mGroups;
    }

    public String getHeaderFullLocation() {
        return mHeaderFullLocation;
    }

    public String getHeaderLocation() {
        return mHeaderLocation;
    }

    public String getHeaderLocationGranularity() {
        return mHeaderLocationGranularity;
    }

    public Meta getMeta() {
        return mMeta;
    }

    public List<Notification> getNotifications() {
        return mNotifications;
    }

    public String getQuery() {
        return mQuery;
    }

    public QueryRefinements getQueryRefinements() {
        return mQueryRefinements;
    }

    public Response getResponse() {
        return mResponse;
    }

    public SuggestedBounds getSuggestedBounds() {
        return mSuggestedBounds;
    }

    public Long getTotalResults() {
        return mTotalResults;
    }

    public void setGroups(List<Group> groups) {
        this.mGroups = groups;
    }

    public void setHeaderFullLocation(String mHeaderFullLocation) {
        this.mHeaderFullLocation = mHeaderFullLocation;
    }

    public void setHeaderLocation(String mHeaderLocation) {
        this.mHeaderLocation = mHeaderLocation;
    }

    public void setHeaderLocationGranularity(String mHeaderLocationGranularity) {
        this.mHeaderLocationGranularity = mHeaderLocationGranularity;
    }

    public void setMeta(Meta mMeta) {
        this.mMeta = mMeta;
    }

    public void setNotifications(List<Notification> mNotifications) {
        this.mNotifications = mNotifications;
    }

    public void setQuery(String mQuery) {
        this.mQuery = mQuery;
    }

    public void setQueryRefinements(QueryRefinements mQueryRefinements) {
        this.mQueryRefinements = mQueryRefinements;
    }

    public void setResponse(Response mResponse) {
        this.mResponse = mResponse;
    }

    public void setSuggestedBounds(SuggestedBounds mSuggestedBounds) {
        this.mSuggestedBounds = mSuggestedBounds;
    }

    public void setTotalResults(Long mTotalResults) {
        this.mTotalResults = mTotalResults;
    }

}
