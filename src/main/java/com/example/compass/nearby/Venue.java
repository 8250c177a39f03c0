/*
 * Gson model for a place: name, id, location, categories, contact, photos, stats and two flags.
 * Item reaches it through its venue key, and the Location held here carries address parts and
 * coordinates. One venue's position is therefore read as getVenue().getLocation().getLat(), and
 * any link in that chain may be null. Gson fills the fields by reflection from the @SerializedName
 * keys, so the setters are bypassed during parsing. Keys absent from the JSON leave their fields
 * null.
 */
package com.example.compass.nearby;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Venue {

    @SerializedName("beenHere")
    private BeenHere mBeenHere;
    @SerializedName("canonicalPath")
    private String mCanonicalPath;
    @SerializedName("canonicalUrl")
    private String mCanonicalUrl;
    /**
     * Null when the categories key is missing; the order follows the JSON array.
     */
    @SerializedName("categories")
    private List<Category> mCategories = null;
    /**
     * Contact declares no fields, so whatever the contact object holds is dropped and only its
     * presence, as a non-null Contact, survives parsing.
     */
    @SerializedName("contact")
    private Contact mContact;
    @SerializedName("hereNow")
    private HereNow mHereNow;
    @SerializedName("id")
    private String mId;
    @SerializedName("location")
    private Location mLocation;
    @SerializedName("name")
    private String mName;
    @SerializedName("photos")
    private Photos mPhotos;
    /**
     * Double, so a fractional value parses; the field stays null when the key is missing.
     */
    @SerializedName("popularityByGeo")
    private Double mPopularityByGeo;
    @SerializedName("stats")
    private Stats mStats;
    /**
     * This flag and mVerified are Boolean: null means the key was missing, which is distinct from
     * false.
     */
    @SerializedName("venueRatingBlacklisted")
    private Boolean mVenueRatingBlacklisted;
    @SerializedName("verified")
    private Boolean mVerified;

    public BeenHere getBeenHere() {
        return mBeenHere;
    }

    public String getCanonicalPath() {
        return mCanonicalPath;
    }

    public String getCanonicalUrl() {
        return mCanonicalUrl;
    }

    public List<Category> getCategories() {
        return mCategories;
    }

    public Contact getContact() {
        return mContact;
    }

    public HereNow getHereNow() {
        return mHereNow;
    }

    public String getId() {
        return mId;
    }

    public Location getLocation() {
        return mLocation;
    }

    public String getName() {
        return mName;
    }

    public Photos getPhotos() {
        return mPhotos;
    }

    public Double getPopularityByGeo() {
        return mPopularityByGeo;
    }

    public Stats getStats() {
        return mStats;
    }

    public Boolean getVenueRatingBlacklisted() {
        return mVenueRatingBlacklisted;
    }

    public Boolean getVerified() {
        return mVerified;
    }

    public void setBeenHere(BeenHere mBeenHere) {
        this.mBeenHere = mBeenHere;
    }

    public void setCanonicalPath(String mCanonicalPath) {
        this.mCanonicalPath = mCanonicalPath;
    }

    public void setCanonicalUrl(String mCanonicalUrl) {
        this.mCanonicalUrl = mCanonicalUrl;
    }

    public void setCategories(List<Category> mCategories) {
        this.mCategories = mCategories;
    }

    public void setContact(Contact mContact) {
        this.mContact = mContact;
    }

    public void setHereNow(HereNow mHereNow) {
        this.mHereNow = mHereNow;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setLocation(Location mLocation) {
        this.mLocation = mLocation;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setPhotos(Photos mPhotos) {
        this.mPhotos = mPhotos;
    }

    public void setPopularityByGeo(Double mPopularityByGeo) {
        this.mPopularityByGeo = mPopularityByGeo;
    }

    public void setStats(Stats mStats) {
        this.mStats = mStats;
    }

    public void setVenueRatingBlacklisted(Boolean mVenueRatingBlacklisted) {
        this.mVenueRatingBlacklisted = mVenueRatingBlacklisted;
    }

    public void setVerified(Boolean mVerified) {
        this.mVerified = mVerified;
    }

}
