/*
 * Binds one followed-account row. The constructor looks up the views once, and bindData fills the
 * avatar, name, signature and fan count from a FollowBean and sets the follow button's font. Null
 * data leaves the row as it was.
 */
package com.quarebex.ui.mine.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarebex.R;
import com.quarebex.model.FollowBean;

import function.adapter.viewholder.BaseViewHolder;
import function.widget.shapeview.view.SuperShapeLinearLayout;
import function.widget.shapeview.view.SuperShapeTextView;

import utils.StringUtils;

import image.ImageLoader;

import helper.FontManager;

public class FollowViewHolder extends BaseViewHolder {

    public View rootView;
    public Context context;
    public ImageView userHeadImg;
    public FollowViewHolder(View root, Context context) {
        super(root);
        this.context = context;
        this.rootView = root;
        initViews();
    }

    public final void initViews(){
        SuperShapeLinearLayout attentionView = rootView.findViewById(R.id.ll_attention);
        ImageView attentionImg = rootView.findViewById(R.id.img_attention);
        userHeadImg = rootView.findViewById(R.id.img_userHead);
        userNameView = rootView.findViewById(R.id.tv_userName);
        userSignatureView = rootView.findViewById(R.id.tv_userContent);
        fansCountView = rootView.findViewById(R.id.tv_userFance);
        followButton = rootView.findViewById(R.id.tv_isFollow);
    }


    /**
     * These fields are declared below initViews but are still assigned there, since Java field
     * order does not limit access from methods.
     */
    public TextView userNameView;
    public TextView userSignatureView;
    public TextView fansCountView;

    public SuperShapeTextView followButton;

      public void bindData(FollowBean data){
         if (data ==null){
            return;
         }
          // A null head-image value becomes an empty string before it reaches loadAvatar. No image
          // host is put in front here, unlike the comment and note holders.
          ImageLoader.loadAvatar(context ,userHeadImg,StringUtils.nullToEmpty(data.getHeadImg()) ,R.mipmap.ic_defaul_userhead);
          // A null or empty name shows the fixed text "暂无" instead of a blank line.
          userNameView.setText(StringUtils.isNotEmpty(data.getName())?data.getName():"暂无");
          userSignatureView.setText(StringUtils.nullToEmpty(data.getSignature()));
          // The fan count is formatted by StringUtils.formatCount with its flag set to true, then
          // placed after the fixed "粉丝：" label.
          fansCountView.setText("粉丝："+StringUtils.formatCount(data.getCount(),true));
          // The font is set on the follow button through the shared FontManager instance each time
          // the row is bound.
          FontManager.getInstance().setTypeface(followButton,"FZ_BY_JT.TTF");
      }
}
