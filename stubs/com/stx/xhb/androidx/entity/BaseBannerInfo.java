package com.stx.xhb.androidx.entity;

/**
 * Stand-in for XBanner's banner item: what a bean shown as a banner page offers.
 */
public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
