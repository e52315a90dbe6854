/*
 * Fills one viewpoint row and switches between two presentations by the item's type. The
 * constructor only stores the root view and context. bind looks up the six child views on each
 * call, so they stay null until the first bind. Items of type "RW" show a person: the character
 * name, rank and photo. Every other type shows the source name and icon and hides the rank line.
 */
package com.quarebex.ui.news.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarebex.R;
import com.quarebex.model.ViewPointBean;

import function.adapter.viewholder.BaseViewHolder;

import utils.StringUtils;

import image.ImageLoader;

import config.ImageUrlSuffix;

public class ViewPointViewHolder extends BaseViewHolder {
    public Context context;
    public TextView titleView, userNameView, userDescriptionView, descriptionView, commentCountView;
    public ImageView imageView;
    public View rootView;

    public ViewPointViewHolder(View itemView, Context context) {
        super(itemView);
        this.rootView = itemView;
        this.context = context;
    }

    public void bind(ViewPointBean bean) {
        // A null bean returns before the lookups, so the row keeps whatever the previous bind
        // displayed.
        if (bean == null) return;
        imageView = getView(R.id.img_main_point);
        titleView = getView(R.id.tv_title_point);
        userNameView = getView(R.id.tv_userName_point);
        userDescriptionView = getView(R.id.tv_userDescription_point);
        descriptionView = getView(R.id.tv_description_point);
        commentCountView = getView(R.id.tv_elvNum_point);

        String type = StringUtils.nullToEmpty(bean.getType());
        // The comparison is exact and case-sensitive, so "rw" or an empty type takes the other
        // branch.
        if (type.equals("RW")) {
            titleView.setText(StringUtils.nullToEmpty(bean.getTitle())); //标题
            userNameView.setText(bean.getCharacter()); //人物名字
            userDescriptionView.setText(bean.getRank()); //人物级别
            // Set visible here because the other branch sets this view to GONE, and the same
            // holder may bind either type.
            userDescriptionView.setVisibility(View.VISIBLE);
            // The character photo URL is used as given, plus the suffix, with ic_viewpoint_defaul
            // as the placeholder.
            ImageLoader.loadImage(context, imageView, bean.getCharacterPhoto() + ImageUrlSuffix.getSuffix(), R.mipmap.ic_viewpoint_defaul);
            descriptionView.setText(bean.getDescription()); //描述
            String comments = bean.getComments();
            // An empty count or exactly "0" shows blank; "7" shows "7". The other branch applies
            // the same rule.
            if (StringUtils.isEmpty(comments) || comments.equals("0")) {
                commentCountView.setText("");
            } else {
                commentCountView.setText(comments);
            }

        } else {
            titleView.setText(StringUtils.nullToEmpty(bean.getTitle()));
            userNameView.setText(StringUtils.nullToEmpty(bean.getSourceName()));
            userDescriptionView.setVisibility(View.GONE);
            String iconUrl = StringUtils.nullToEmpty(bean.getIconUrl());
            ImageLoader.loadImage(context, imageView, iconUrl + ImageUrlSuffix.getSuffix(), R.mipmap.ic_viewpoint_defaul);
            descriptionView.setText(bean.getDescription()); //描述
            String comments = bean.getComments();
            if (StringUtils.isEmpty(comments) || comments.equals("0")) {
                commentCountView.setText("");
            } else {
                commentCountView.setText(comments);
            }
        }
    }


}
