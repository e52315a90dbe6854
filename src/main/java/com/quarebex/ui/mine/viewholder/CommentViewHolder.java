/*
 * Binds comment rows in two layouts. bindData fills the views found once in the constructor,
 * builds a three-column photo grid and sets up a like toggle. bindNewsData serves the news-comment
 * layout and looks up its own views on each call. It loads the commenter's avatar and the news
 * cover after turning relative paths into full URLs on the image host. Both methods return early
 * on null data and keep no state beyond the views themselves.
 */
package com.quarebex.ui.mine.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.model.CommentBean;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;

import util.DateFormatUtils;
import util.DensityUtils;
import utils.StringUtils;

import image.ImageLoader;

import config.ImageUrlSuffix;

public class CommentViewHolder extends BaseViewHolder {

    public View rootView;
    public Context context;
    public ImageView userHeadImg;
    public TextView userNameView;
    public TextView timeView;
    public TextView zanCountView;
    public TextView zanView;
    public TextView titleView;
    public RecyclerView photoList;


    public TextView replyNameView;
    public TextView replyContentView;
    public TextView replyTimeView;

    public CommentViewHolder(View root, Context context) {
        super(root);
        this.rootView = root;
        this.context = context;
        initViews();
    }

    public final void initViews(){

         userHeadImg = rootView.findViewById(R.id.img_userHead);
         userNameView = rootView.findViewById(R.id.tv_userName);
         timeView = rootView.findViewById(R.id.tv_time);
         zanCountView = rootView.findViewById(R.id.tv_zanNum);
         zanView = rootView.findViewById(R.id.tv_zan);
         titleView = rootView.findViewById(R.id.tv_title);
         photoList = rootView.findViewById(R.id.recycle_photo);

         replyNameView = rootView.findViewById(R.id.tv_toPersonName);
         replyContentView = rootView.findViewById(R.id.tv_toPersonContent);
         replyTimeView = rootView.findViewById(R.id.tv_toPersonTime);
    }


      public void bindData(CommentBean data){
         if (data ==null){
            return;
         }
          /**
           * 设置用户名称
           */
          userNameView.setText(StringUtils.nullToEmpty(data.getName()));
          /**
           * 设置时间
           */
          timeView.setText(StringUtils.nullToEmpty(data.getReleaseTime()));
          /**
           * 设置标题
           */
          titleView.setText(StringUtils.nullToEmpty(data.getTitle()));



          // A new layout manager and adapter are created on every bind and replace those of any
          // earlier item, so a recycled holder does not keep the previous grid.
          photoList.setLayoutManager(new GridLayoutManager(context,3));
          ArrayList<String> imgList = new ArrayList<>();
          // Five entries give five cells; with three columns the grid lays them out as one row of
          // three and one row of two.
          for (int i = 0; i<5;i++){
              imgList.add("");
          }
          photoList.setAdapter(new BaseRecyclerViewAdapter(context,imgList) {
              @NonNull
              @Override
              public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                  // The cell is inflated with a null parent, so layout params set on the root of
                  // item_img_only are not applied.
                  return new BaseViewHolder(LayoutInflater.from(CommentViewHolder.this.context).inflate(R.layout.item_img_only,null,false));
              }

              @Override
              public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
                  BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                  ImageView mainImg = baseViewHolder.getView(R.id.img_main);
              }
          });

          // Holders are rebound as the list scrolls. Adding the 10dp spacing decoration only while
          // none is attached stops the gaps from stacking up on every bind.
          if ( photoList.getItemDecorationCount() == 0){
              photoList.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtils.dp2px(context,10),false));
          }

          /**
           * 点赞
           */
          zanView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // A tap only switches the like view to its selected look; nothing in this class
                  // clears that state again.
                  zanView.setSelected(true);
              }
          });
      }


    /**
     * 资讯评论
     * @param data
     */
    public void bindNewsData(CommentBean data){
       if (data == null) return;
        /**
         * 用户头像
         */
        ImageView userHeadImg = rootView.findViewById(R.id.img_head);
        /**
         * 用户名称
         */
        TextView userNameView = rootView.findViewById(R.id.tv_userName);
        /**
         * 评论内容
         */
        TextView elvContentView = rootView.findViewById(R.id.tv_content);
        /**
         * 评论时间
         */
        TextView elvTimeView = rootView.findViewById(R.id.tv_time);
        /**
         * 资讯标题
         */
        TextView newsTitleView = rootView.findViewById(R.id.tv_newsTitle);
        /**
         * 资咨询来源
         */
        TextView newsTypeView = rootView.findViewById(R.id.tv_newsType);
        /**
         * 资讯发布时间
         */
        TextView newsTimeView = rootView.findViewById(R.id.tv_newsTime);
        /**
         * 资讯评论数量
         */
        TextView newsElvNumView = rootView.findViewById(R.id.tv_newsElvNum);
        /**
         * 资讯封面
         */
        ImageView newsImgView = rootView.findViewById(R.id.img_main);

        String userHeadImgUrl =StringUtils.nullToEmpty(data.getCulturalAvatar()) ;
        if(!userHeadImgUrl.contains("http") && !userHeadImgUrl.contains("https")){
            userHeadImgUrl = ImageUrlSuffix.imageHost  +userHeadImgUrl;
        }

        // The avatar URL gets no size suffix; only the cover below has one appended.
        ImageLoader.loadAvatar(context ,userHeadImg,userHeadImgUrl,R.mipmap.ic_defaul_userhead);

        String mainImgUrl = StringUtils.nullToEmpty(data.getIconUrl());

        if(!mainImgUrl.contains("http") && !mainImgUrl.contains("https")){
            mainImgUrl = ImageUrlSuffix.imageHost  +mainImgUrl;
        }
        // The cover follows the same relative-path rule as the avatar, and the shared size suffix
        // is added after the host prefix.
        ImageLoader.loadImage(context ,newsImgView,mainImgUrl + ImageUrlSuffix.getSuffix(),R.mipmap.ic_defaul_90);

        /**
         * 设置用户名称
         */
        userNameView.setText(StringUtils.nullToEmpty(data.getName()));
        /**
         * 设置评论时间
         */
        elvTimeView.setText(DateFormatUtils.formatTime( data.getTime()+"","yyyy-MM-dd HH:mm") );
        /**
         * 设置评论内容
         */
        elvContentView.setText(StringUtils.nullToEmpty(data.getMyContent()));

        /**
         * 设置资讯来源
         */
        newsTypeView.setText(StringUtils.nullToEmpty(data.getSourceName()));
        /**
         * 设置资讯发布时间
         */
        newsTimeView.setText(StringUtils.nullToEmpty(data.getReleaseTime()));
        /**
         * 设置资讯标题
         */
        newsTitleView.setText(StringUtils.nullToEmpty(data.getTitle()));


        /**
         * 评论数量
         */
        newsElvNumView.setText(StringUtils.formatCount(data.getComments()+"",false));

    }
}
