/*
 * Binds one saved-item row. The constructor looks up the row's views once, then bindData fills
 * them from a CollectBean and wires the selection checkbox. The unit line takes its text from a
 * different field depending on the item's type. Checkbox taps go to whichever SelectListener the
 * latest bindData call stored.
 */
package com.quarebex.ui.mine.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarebex.R;
import com.quarebex.model.CollectBean;

import function.adapter.viewholder.BaseViewHolder;
import function.enums.PageType;

import utils.StringUtils;

import image.ImageLoader;

import config.ImageUrlSuffix;

public class CollectViewHolder extends BaseViewHolder {

    public View rootView;
    public ImageView selectImg;
    public RoundedImageView mainImg;
    public TextView titleView;
    public TextView unitNameView;
    public TextView timeView;
    public TextView elvNumView;
    public RelativeLayout imgLayout;
    public Context context;

    public CollectViewHolder(View root, Context context) {
        super(root);
        this.rootView = root;
        this.context = context;
        initViews();
    }

    public final void initViews(){

        selectImg = rootView.findViewById(R.id.img_select);
        mainImg = rootView.findViewById(R.id.imgMain);
        titleView = rootView.findViewById(R.id.tv_title);
        unitNameView = rootView.findViewById(R.id.tv_unit_Name);
        timeView = rootView.findViewById(R.id.tv_time);
        elvNumView = rootView.findViewById(R.id.tv_elvNum);
        imgLayout = rootView.findViewById(R.id.rl_img);
    }

      /**
       * Kept in a field rather than captured by the click listener, so a recycled holder reports
       * taps to the listener passed by its most recent bindData call; a null listener means taps
       * are ignored.
       */
      public SelectListener listener = null;
      public void bindData(CollectBean data, SelectListener listener){
         if (data ==null){
            return;
         }
        this.listener = listener;


          /**
           * 设置封面图
           */
          String mainImgUrl = data.getIconUrl();
          // The stored icon URL is used as given, with only the shared size suffix appended;
          // unlike the comment and note holders, no image host is put in front here.
          ImageLoader.loadImage(context,mainImg,mainImgUrl + ImageUrlSuffix.getSuffix(), R.mipmap.ic_defaul_90);

          // Items whose type equals the code of PageType.文旅号详情 show their cultural name. All
          // others show the source name, and fall back to the creating user when the source name
          // is null or empty.
          if (data.getType().equals(PageType.文旅号详情.getCode())){
              /**
               * 设置单位名称
               */
              unitNameView.setText(StringUtils.nullToEmpty(data.getCulturalName()));
          }else {
              /**
               * 设置单位名称
               */
              unitNameView.setText(StringUtils.isEmpty(data.getSourceName())? data.getCreateUser(): data.getSourceName());
          }
          /**
           * 设置标题
           */
          titleView.setText(StringUtils.nullToEmpty(data.getTitle()));
          /**
           * 设置时间
           */
          timeView.setText(StringUtils.nullToEmpty(data.getTime()));

          /**
           * 设置评论数量
           */
          if (StringUtils.isNotEmpty(data.getComments() )){
              elvNumView.setText(StringUtils.nullToEmpty(data.getComments()));
          }else{
              // The count is cleared explicitly so a recycled row does not keep the number shown
              // for a previous item.
              elvNumView.setText("");
          }




        /**
         * 设置选中框
         */
        selectImg.setVisibility(data.getShow() ? View.VISIBLE : View.GONE);
        // getShow decides whether the checkbox appears at all, and GONE also frees its space;
        // getSelect only sets its checked look.
        selectImg.setSelected(data.getSelect());
        selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CollectViewHolder.this.listener != null)
                    CollectViewHolder.this.listener.onSelect();
            }
        });

    }
    public interface SelectListener{
          void onSelect();
    }
}
