/*
 * Banner entry of the ranking page, handed to the XBanner library through BaseBannerInfo. The
 * library reads the image from bannerUrl and the caption from topName.
 */
package com.quarebex.model;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/** A banner of the ranking page. */
public class XBannerBean implements BaseBannerInfo {
    private String topUuid;
    private String topName;
    private String bannerUrl;

    public String getTopUuid() { return topUuid; }
    public String getTopName() { return topName; }
    public String getBannerUrl() { return bannerUrl; }
    
    @Override
    public Object getXBannerUrl() { return bannerUrl; }
    
    @Override
    public String getXBannerTitle() { return topName; }
}
