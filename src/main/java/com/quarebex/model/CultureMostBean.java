/*
 * Describes one featured article card, joining the article's own data with the owning culture
 * account's culturalUserId, name, signature and avatar; no field can be set after creation.
 */
package com.quarebex.model;

/** A featured article card of a culture account. */
public class CultureMostBean {
    private int id;
    private String title;
    private String time;
    private String comments;
    private String iconUrl;
    private String bannerUrl;
    private String videoUpload;
    private String contentType;
    private int culturalUserId;
    private String culturalName;
    private String culturalSignature;
    private String culturalAvatar;
    /**
     * Unlike CultureBean's boxed isFlag, this is a primitive boolean, so it defaults to false
     * rather than null; its getter is named isIsFlag.
     */
    private boolean isFlag;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getTime() { return time; }
    public String getComments() { return comments; }
    public String getIconUrl() { return iconUrl; }
    public String getBannerUrl() { return bannerUrl; }
    public String getVideoUpload() { return videoUpload; }
    public String getContentType() { return contentType; }
    public int getCulturalUserId() { return culturalUserId; }
    public String getCulturalName() { return culturalName; }
    public String getCulturalSignature() { return culturalSignature; }
    public String getCulturalAvatar() { return culturalAvatar; }
    public boolean isIsFlag() { return isFlag; }
}
