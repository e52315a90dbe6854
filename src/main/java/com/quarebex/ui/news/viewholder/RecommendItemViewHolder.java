/*
 * Binds one recommendation row whose layout holds four alternative item layouts plus an ad slot.
 * The constructor looks up every child view once. bindNews or bindCulture then reads the item's
 * content type, makes one item layout VISIBLE, sets the other four layouts to GONE and calls the
 * matching bindItemN method to fill it. Single- and multi-image items use item4 when they carry a
 * banner URL and item1 when they do not. No-image items use item2 and video items use item3.
 * Neither bind method makes advLayout visible.
 */
package com.quarebex.ui.news.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarebex.R;
import com.quarebex.model.CultureMostBean;
import com.quarebex.model.NewsRecommendBean;

import function.adapter.viewholder.BaseViewHolder;
import function.enums.PageType;
import function.widget.shapeview.view.SuperShapeImageView;

import utils.StringUtils;

import image.ImageLoader;

import config.ImageUrlSuffix;

public class RecommendItemViewHolder extends BaseViewHolder {
    public Context context;
    // item1
    public LinearLayout item1Layout;
    public TextView item1Title, item1Source, item1Time, item1CommentCount;
    /**
     * Filled from the item's icon URL by both item1 binders.
     */
    public RoundedImageView item1Image;
    // item2
    public LinearLayout item2Layout;
    public TextView item2Title, item2Source, item2Time, item2CommentCount;
    // item3
    public LinearLayout item3Layout;
    public TextView item3Title, item3Source, item3Time, item3CommentCount;
    /**
     * Looked up here, but neither item3 binder loads an image into it.
     */
    public SuperShapeImageView item3Image;
    // item4
    public LinearLayout item4Layout;
    public TextView item4Title, item4Source, item4Time, item4CommentCount;
    /**
     * Filled from the item's banner URL by both item4 binders.
     */
    public RoundedImageView item4Image;
    // item5 广告
    public RelativeLayout advLayout;
    /**
     * The row passed to the constructor; item1Layout and view_bottom are found through it with
     * findViewById rather than getView.
     */
    public View rootView;

    public RecommendItemViewHolder(View itemView, Context context) {
        super(itemView);
        this.rootView = itemView;
        this.context = context;
        initViews();
    }

    /**
     * Runs once from the constructor, so later binds only toggle visibility and set content on the
     * views found here.
     */
    public final void initViews() {
        item1Layout = rootView.findViewById(R.id.rl_item1);
        item1Title = getView(R.id.item1_tv_title);
        item1Image = getView(R.id.item1_imgMain);
        item1Source = getView(R.id.item1_tv_netType);
        item1Time = getView(R.id.item1_tv_time);
        item1CommentCount = getView(R.id.item1_tv_elvNum);
        item2Layout = getView(R.id.rl_item2);
        item2Title = getView(R.id.item2_tv_title);
        item2Source = getView(R.id.item2_tv_netType);
        item2Time = getView(R.id.item2_tv_time);
        item2CommentCount = getView(R.id.item2_tv_elvNum);
        item3Layout = getView(R.id.rl_item3);
        // The item3 title uses the plain tv_title id, unlike the item-prefixed ids of the other
        // layouts.
        item3Title = getView(R.id.tv_title);
        item3Image = getView(R.id.item3_imgMain);
        item3Source = getView(R.id.item3_tv_netType);
        item3Time = getView(R.id.item3_tv_time);
        item3CommentCount = getView(R.id.item3_tv_elvNum);
        item4Layout = getView(R.id.rl_item4);
        item4Title = getView(R.id.item4_tv_title);
        item4Image = getView(R.id.item4_imgMain);
        item4Source = getView(R.id.item4_tv_netType);
        item4Time = getView(R.id.item4_tv_time);
        item4CommentCount = getView(R.id.item4_tv_elvNum);
        advLayout = getView(R.id.rl_adv);
    }

    public void bindCulture(CultureMostBean bean) {
        if (bean == null) return;
        // A type that matches none of the checks below skips every branch, so visibility and
        // content stay as the last bind set them.
        String contentType = StringUtils.nullToEmpty(bean.getContentType());
        // A banner URL decides the layout: a non-empty one selects item4, which loads the banner,
        // and an empty one selects item1, which loads the icon.
        if (contentType.equals(PageType.新闻类型_单图.getCode()) || contentType.equals(PageType.新闻类型_多图.getCode())) {
            String bannerUrl = StringUtils.nullToEmpty(bean.getBannerUrl());
            if (StringUtils.isNotEmpty(bannerUrl)) {
                item4Layout.setVisibility(View.VISIBLE);
                item2Layout.setVisibility(View.GONE);
                item3Layout.setVisibility(View.GONE);
                item1Layout.setVisibility(View.GONE);
                advLayout.setVisibility(View.GONE);
                bindItem4Culture(bean);
            } else {
                item1Layout.setVisibility(View.VISIBLE);
                item2Layout.setVisibility(View.GONE);
                item3Layout.setVisibility(View.GONE);
                item4Layout.setVisibility(View.GONE);
                advLayout.setVisibility(View.GONE);
                bindItem1Culture(bean);
            }
        }

        // No-image items use item2, the only item layout without an image view.
        if (contentType.equals(PageType.新闻类型_无图.getCode())) {
            item2Layout.setVisibility(View.VISIBLE);
            item1Layout.setVisibility(View.GONE);
            item3Layout.setVisibility(View.GONE);
            item4Layout.setVisibility(View.GONE);
            advLayout.setVisibility(View.GONE);
            bindItem2Culture(bean);
        }

        // Video items use item3, which sets text only.
        if (contentType.equals(PageType.新闻类型_视频.getCode())) {
            item3Layout.setVisibility(View.VISIBLE);
            item2Layout.setVisibility(View.GONE);
            item1Layout.setVisibility(View.GONE);
            item4Layout.setVisibility(View.GONE);
            advLayout.setVisibility(View.GONE);
            bindItem3Culture(bean);
        }
    }

    /**
     * Uses the same dispatch as bindCulture, but takes news beans.
     */
    public void bindNews(NewsRecommendBean bean) {
        if (bean == null) return;
        String contentType = StringUtils.nullToEmpty(bean.getContentType());
        // Unlike bindCulture, the small-image and large-image ad codes are handled like single-
        // and multi-image news. Ads therefore appear in item1 or item4, and advLayout stays
        // hidden.
        if (contentType.equals(PageType.新闻类型_单图.getCode()) || contentType.equals(PageType.新闻类型_多图.getCode()) || contentType.equals(PageType.新闻类型_小图广告.getCode()) || contentType.equals(PageType.新闻类型_大图广告.getCode())) {
            String bannerUrl = StringUtils.nullToEmpty(bean.getBannerUrl());
            if (StringUtils.isNotEmpty(bannerUrl)) {
                item4Layout.setVisibility(View.VISIBLE);
                item2Layout.setVisibility(View.GONE);
                item3Layout.setVisibility(View.GONE);
                item1Layout.setVisibility(View.GONE);
                advLayout.setVisibility(View.GONE);
                bindItem4News(bean);
            } else {
                item1Layout.setVisibility(View.VISIBLE);
                item2Layout.setVisibility(View.GONE);
                item3Layout.setVisibility(View.GONE);
                item4Layout.setVisibility(View.GONE);
                advLayout.setVisibility(View.GONE);
                bindItem1News(bean);
            }
        }

        if (contentType.equals(PageType.新闻类型_无图.getCode())) {
            item2Layout.setVisibility(View.VISIBLE);
            item1Layout.setVisibility(View.GONE);
            item3Layout.setVisibility(View.GONE);
            item4Layout.setVisibility(View.GONE);
            advLayout.setVisibility(View.GONE);
            bindItem2News(bean);
        }

        if (contentType.equals(PageType.新闻类型_视频.getCode())) {
            item3Layout.setVisibility(View.VISIBLE);
            item2Layout.setVisibility(View.GONE);
            item1Layout.setVisibility(View.GONE);
            item4Layout.setVisibility(View.GONE);
            advLayout.setVisibility(View.GONE);
            bindItem3News(bean);
        }
    }

    /**
     * Loads the icon URL plus the shared suffix, with ic_defaul_90 as the placeholder; the source
     * slot shows the cultural name followed by a 丨 divider.
     */
    public final void bindItem1Culture(CultureMostBean bean) {
        ImageLoader.loadImage(context, item1Image, StringUtils.nullToEmpty(bean.getIconUrl()) + ImageUrlSuffix.getSuffix(), R.mipmap.ic_defaul_90);
        item1Title.setText(StringUtils.nullToEmpty(bean.getTitle()));
        item1Source.setText(StringUtils.nullToEmpty(bean.getCulturalName()) + "丨");
        item1Time.setText(StringUtils.nullToEmpty(bean.getTime()));
        String comments = bean.getComments();
        // An empty count or exactly "0" shows blank; "3" shows "3". The other binders apply the
        // same rule.
        if (StringUtils.isEmpty(comments) || comments.equals("0")) {
            item1CommentCount.setText("");
        } else {
            item1CommentCount.setText(StringUtils.nullToEmpty(bean.getComments()));
        }
    }

    /**
     * Sets the same text fields as item1, with no image.
     */
    public final void bindItem2Culture(CultureMostBean bean) {
        item2Title.setText(StringUtils.nullToEmpty(bean.getTitle()));
        item2Source.setText(StringUtils.nullToEmpty(bean.getCulturalName()) + "丨");
        item2Time.setText(StringUtils.nullToEmpty(bean.getTime()));
        String comments = bean.getComments();
        if (StringUtils.isEmpty(comments) || comments.equals("0")) {
            item2CommentCount.setText("");
        } else {
            item2CommentCount.setText(StringUtils.nullToEmpty(bean.getComments()));
        }
    }

    /**
     * Sets only the text fields; item3Image is left untouched.
     */
    public final void bindItem3Culture(CultureMostBean bean) {
        item3Title.setText(StringUtils.nullToEmpty(bean.getTitle()));
        item3Source.setText(StringUtils.nullToEmpty(bean.getCulturalName()) + "丨");
        item3Time.setText(StringUtils.nullToEmpty(bean.getTime()));
        String comments = bean.getComments();
        if (StringUtils.isEmpty(comments) || comments.equals("0")) {
            item3CommentCount.setText("");
        } else {
            item3CommentCount.setText(StringUtils.nullToEmpty(bean.getComments()));
        }
    }

    /**
     * Loads the banner URL rather than the icon URL, with ic_defaul_249 as the placeholder.
     */
    public final void bindItem4Culture(CultureMostBean bean) {
        ImageLoader.loadImage(context, item4Image, StringUtils.nullToEmpty(bean.getBannerUrl()) + ImageUrlSuffix.getSuffix(), R.mipmap.ic_defaul_249);
        item4Title.setText(StringUtils.nullToEmpty(bean.getTitle()));
        item4Source.setText(StringUtils.nullToEmpty(bean.getCulturalName()) + "丨");
        item4Time.setText(StringUtils.nullToEmpty(bean.getTime()));
        String comments = bean.getComments();
        if (StringUtils.isEmpty(comments) || comments.equals("0")) {
            item4CommentCount.setText("");
        } else {
            item4CommentCount.setText(StringUtils.nullToEmpty(bean.getComments()));
        }
    }


    /**
     * Matches bindItem1Culture, except that the source slot shows the source name, and it is the
     * only binder that adds no 丨 divider.
     */
    public final void bindItem1News(NewsRecommendBean bean) {
        ImageLoader.loadImage(context, item1Image, StringUtils.nullToEmpty(bean.getIconUrl()) + ImageUrlSuffix.getSuffix(), R.mipmap.ic_defaul_90);
        item1Title.setText(StringUtils.nullToEmpty(bean.getTitle()));
        item1Source.setText(StringUtils.nullToEmpty(bean.getSourceName()));
        item1Time.setText(StringUtils.nullToEmpty(bean.getTime()));
        String comments = bean.getComments();
        if (StringUtils.isEmpty(comments) || comments.equals("0")) {
            item1CommentCount.setText("");
        } else {
            item1CommentCount.setText(StringUtils.nullToEmpty(bean.getComments()));
        }
    }

    public final void bindItem2News(NewsRecommendBean bean) {
        item2Title.setText(StringUtils.nullToEmpty(bean.getTitle()));
        item2Source.setText(StringUtils.nullToEmpty(bean.getSourceName()) + "丨");
        item2Time.setText(StringUtils.nullToEmpty(bean.getTime()));
        String comments = bean.getComments();
        if (StringUtils.isEmpty(comments) || comments.equals("0")) {
            item2CommentCount.setText("");
        } else {
            item2CommentCount.setText(StringUtils.nullToEmpty(bean.getComments()));
        }
    }

    /**
     * Besides the text, this binder shows view_bottom, found through rootView; no method here
     * hides it again, so it stays visible if the holder is later bound to another layout.
     */
    public final void bindItem3News(NewsRecommendBean bean) {
        item3Title.setText(StringUtils.nullToEmpty(bean.getTitle()));
        item3Source.setText(StringUtils.nullToEmpty(bean.getSourceName()) + "丨");
        item3Time.setText(StringUtils.nullToEmpty(bean.getTime()));
        String comments = bean.getComments();
        if (StringUtils.isEmpty(comments) || comments.equals("0")) {
            item3CommentCount.setText("");
        } else {
            item3CommentCount.setText(StringUtils.nullToEmpty(bean.getComments()));
        }
        View view = rootView.findViewById(R.id.view_bottom);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the banner URL plus the suffix into item4Image, with ic_defaul_249 as the placeholder.
     */
    public final void bindItem4News(NewsRecommendBean bean) {
        ImageLoader.loadImage(context, item4Image, StringUtils.nullToEmpty(bean.getBannerUrl()) + ImageUrlSuffix.getSuffix(), R.mipmap.ic_defaul_249);
        item4Title.setText(StringUtils.nullToEmpty(bean.getTitle()));
        item4Source.setText(StringUtils.nullToEmpty(bean.getSourceName()) + "丨");
        item4Time.setText(StringUtils.nullToEmpty(bean.getTime()));
        String comments = bean.getComments();
        if (StringUtils.isEmpty(comments) || comments.equals("0")) {
            item4CommentCount.setText("");
        } else {
            item4CommentCount.setText(StringUtils.nullToEmpty(bean.getComments()));
        }
    }


}
