/*
 * A live stream that can also fill a banner slot: the banner uses coverImage as its image and
 * liveTitle as its caption, while title is separate and settable.
 */
package com.quarebex.model;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/** A live stream in a list or the banner. */
public class LiveBean implements BaseBannerInfo {
    private int id;
    private String title;
    private String liveTitle;
    private String coverImage;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getLiveTitle() { return liveTitle; }
    public String getCoverImage() { return coverImage; }
    
    /**
     * Returns the raw coverImage string, which is null when unset.
     */
    @Override
    public Object getXBannerUrl() { return coverImage; }
    
    @Override
    public String getXBannerTitle() { return liveTitle; }
}
