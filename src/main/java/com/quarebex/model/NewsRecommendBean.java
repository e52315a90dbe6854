/*
 * A news feed item that can also fill a banner slot: the banner shows bannerUrl as its image and
 * title as its caption, while iconUrl and videoUpload are separate links.
 */
package com.quarebex.model;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/** A news feed item. */
public class NewsRecommendBean implements BaseBannerInfo {
    private int id;
    private String title;
    /**
     * contentType is a free string; no values are defined here.
     */
    private String contentType;
    private String iconUrl;
    private String bannerUrl;
    private String videoUpload;
    private String sourceName;
    private String time;
    /**
     * comments and collects are kept as strings, so any arithmetic needs parsing first.
     */
    private String comments;
    private String collects;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getContentType() { return contentType; }
    public String getIconUrl() { return iconUrl; }
    public String getBannerUrl() { return bannerUrl; }
    public String getVideoUpload() { return videoUpload; }
    public String getSourceName() { return sourceName; }
    public String getTime() { return time; }
    public String getComments() { return comments; }
    public String getCollects() { return collects; }

    @Override
    public Object getXBannerUrl() { return bannerUrl; }

    @Override
    public String getXBannerTitle() { return title; }
}
