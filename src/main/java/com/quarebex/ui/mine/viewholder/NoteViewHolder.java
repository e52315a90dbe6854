/*
 * Binds message rows and personal-note rows. The constructor looks up nothing. bindMessage and
 * bindPersonalNote each find their own views by id on every call, so the view fields stay null
 * until one of them has run. bindMessage fills an interaction row whose fields depend on the
 * PageType. bindPersonalNote fills a note with its first reply, a reply block shown or hidden by
 * PageType, and a three-column photo grid whose cells open a full-screen image viewer.
 */
package com.quarebex.ui.mine.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.XPopupImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quarebex.R;
import com.quarebex.model.NoteBean;
import com.quarebex.model.PersonalNoteBean;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.enums.PageType;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.shapeview.view.SuperShapeLinearLayout;

import java.util.ArrayList;

import util.DateFormatUtils;
import util.DensityUtils;
import utils.StringUtils;

import image.ImageLoader;

import config.ImageUrlSuffix;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import com.lxj.xpopup.XPopup;

import span.SpanUtils;

public class NoteViewHolder extends BaseViewHolder {

    public View rootView;
    public Context context;
    public ImageView userHeadImg;
    public TextView userNameView;
    public TextView typeView;
    public TextView contentView;
    public TextView timeView;
    public TextView elvView;

    public SuperShapeLinearLayout replyLayout;
    public TextView replyNameView;
    public TextView replyContentView;
    public TextView replyTimeView;
    public TextView zanCountView;
    public TextView zanView;
    public TextView titleView;
    public RecyclerView photoList;

    public NoteViewHolder(View root, Context context) {
        super(root);
        this.context = context;
        this.rootView = root;

    }

    public void bindMessage(NoteBean data, PageType type, int position){
         if (data ==null){
            return;
         }
         // The views are looked up here on each bind because the constructor does not look them
         // up.
         this.userHeadImg = rootView.findViewById(R.id.img_userHead);
         userNameView = rootView.findViewById(R.id.tv_userName);
         typeView = rootView.findViewById(R.id.tv_type);
         contentView = rootView.findViewById(R.id.tv_userContent);
         timeView = rootView.findViewById(R.id.tv_time);
         elvView = rootView.findViewById(R.id.tv_elv);

          // Reply interactions show the replier's avatar, name and reply text, with the user's own
          // message below and its time formatted as yyyy.MM.dd.
          if (type == PageType.我的留言_互动_回复我的){
              /**
               * 类型
               */
              typeView.setText(R.string.replay_elv);
              /**
               * 用户头像
               */
              String userHeadImgUrl =StringUtils.nullToEmpty(data.getReAvatar());

              // Paths without "http" are treated as relative and get the image host in front. The
              // result is then passed through StringUtils.resolveImageUrl before loading.
              if(!userHeadImgUrl.contains("http") && !userHeadImgUrl.contains("https")){
                  userHeadImgUrl = ImageUrlSuffix.imageHost  +userHeadImgUrl;
              }

              ImageLoader.loadAvatar(context ,userHeadImg,StringUtils.resolveImageUrl(context,userHeadImgUrl),R.mipmap.ic_defaul_userhead);
              /**
               * 用户名称
               */
              userNameView.setText(StringUtils.nullToEmpty(data.getReUserName()));
              /**
               * 内容
               */
              contentView.setText(StringUtils.nullToEmpty(data.getReContent()));

              /**
               * 留言
               */
              elvView.setText(StringUtils.nullToEmpty(data.getMyContent()));

              /**
               * 留言时间
               */
              timeView.setText(DateFormatUtils.formatTime(data.getTime(),"yyyy.MM.dd") );

          }

          // Like interactions hide the content line, and take the name from getName rather than
          // getReUserName.
          if (type == PageType.我的留言_互动_点赞){

              /**
               * 类型
               */
              typeView.setText(R.string.zan_elv);
              /**
               * 内容
               */
              contentView.setVisibility(View.GONE);

              /**
               * 用户头像
               */
              String userHeadImgUrl =StringUtils.nullToEmpty( data.getReAvatar() );

              if(!userHeadImgUrl.contains("http") && !userHeadImgUrl.contains("https")){
                  userHeadImgUrl = ImageUrlSuffix.imageHost  +userHeadImgUrl;
              }
              ImageLoader.loadAvatar(context ,userHeadImg,StringUtils.resolveImageUrl(context,userHeadImgUrl),R.mipmap.ic_defaul_userhead);
              /**
               * 用户名称
               */
              userNameView.setText(StringUtils.nullToEmpty(data.getName()));
              /**
               * 留言
               */
              elvView.setText(StringUtils.nullToEmpty( data.getMyContent() ));

              /**
               * 留言时间
               */
              timeView.setText(DateFormatUtils.formatTime(data.getTime(),"yyyy.MM.dd") );

          }
          if (type == PageType.我的留言_互动_全部){

          }
      }

    public void bindPersonalNote(PersonalNoteBean data, PageType type, int position){
         if (data == null) return;
         /**
          * 回复部分
          */
        replyLayout = rootView.findViewById(R.id.ll_replay);
        replyNameView = rootView.findViewById(R.id.tv_toPersonName);
        replyContentView = rootView.findViewById(R.id.tv_toPersonContent);
        replyTimeView = rootView.findViewById(R.id.tv_toPersonTime);
        /**
         * 文章部分
         */
        userHeadImg = rootView.findViewById(R.id.img_userHead);
        userNameView = rootView.findViewById(R.id.tv_userName);
        timeView = rootView.findViewById(R.id.tv_time);
        zanCountView = rootView.findViewById(R.id.tv_zanNum);
        zanView = rootView.findViewById(R.id.tv_zan);
        titleView = rootView.findViewById(R.id.tv_title);
        photoList = rootView.findViewById(R.id.recycle_photo);
        // The divider line is made visible on every bind of this layout.
        rootView.findViewById(R.id.line).setVisibility(View.VISIBLE);

        // 设置头像
        String headImageUrl = StringUtils.nullToEmpty(data.getCulturalAvatar());
        if(!headImageUrl.contains("http") && !headImageUrl.contains("https")){
            headImageUrl =  ImageUrlSuffix.imageHost  + headImageUrl;
        }
        ImageLoader.loadAvatar(context ,userHeadImg,StringUtils.resolveImageUrl(context,headImageUrl),R.mipmap.ic_defaul_userhead);
        // 用户名称
        userNameView.setText(StringUtils.nullToEmpty(data.getName()));
        // 时间
        timeView.setText(DateFormatUtils.formatTime(data.getTime(),"yyyy-MM-dd HH:mm"));
        // 文章
        titleView.setText(StringUtils.nullToEmpty(data.getMyContent()));

        // 点赞数量
        String ups = data.getUps();
        // A null or empty like count sets blank text, so a recycled row does not keep the count of
        // the note it showed before.
        if (StringUtils.isEmpty(ups)) {
            zanCountView.setText("");
        } else {
            zanCountView.setText(ups);
        }
        // The liked state comes from getStatus and drives the selected look of the like view.
        zanView.setSelected(data.getStatus());
         //是否有回复
        ArrayList<PersonalNoteBean.ReListBean> reList = data.getReList();
        // Only the first reply is shown. A null or empty list leaves the reply texts as they were;
        // whether the block is visible is decided separately by type below.
        if (reList != null && reList.size() != 0){
            PersonalNoteBean.ReListBean re = reList.get(0);

            // The separate name view is hidden because the replier's name is folded into the reply
            // text.
            replyNameView.setVisibility(View.GONE);

            // For reply user "abc" and content "hi", fullTxt is "@abc：hi" and rePerson is "@abc：".
            // Both are passed to SpanUtils.highlight with color_537F to mark the prefix inside the
            // full text.
            String fullTxt = "@" +re.getReUserName() +"：" + StringUtils.nullToEmpty(re.getReContent());
            String rePerson = "@" +re.getReUserName() +"：" ;
            CharSequence styleTxt = SpanUtils.highlight(context.getResources().getColor(R.color.color_537F),
                    fullTxt,
                    rePerson);

            replyContentView.setText(styleTxt);

            replyTimeView.setText(DateFormatUtils .formatTime(re.getReTime(),"yyyy-MM-dd HH:mm"));
        }
        //全部
          if (type == PageType.我的留言_留言_全部){
              // In the all tab the reply block follows the note's own flag. The replied tab always
              // shows it, the not-replied tab always hides it, and any other type leaves its
              // visibility unchanged.
              Boolean isReply = data.getIsFlag();
              replyLayout.setVisibility(isReply ?  View.VISIBLE: View.GONE);
          }
          // 已回复
          if (type == PageType.我的留言_留言_已回复){
              replyLayout.setVisibility(View.VISIBLE);
          }
          //未回复
          if (type == PageType.我的留言_留言_未回复){
              replyLayout.setVisibility(View.GONE);
          }
          //图片
        ArrayList<String> imgList = data.getImgList();
        // The grid is hidden when the note has no images, but the adapter is still installed below
        // with the empty list.
        if (imgList.size() != 0){
            photoList.setVisibility(View.VISIBLE);
        }else {
            photoList.setVisibility(View.GONE);
        }


        // The layout manager and adapter are replaced on each bind so the grid matches this note's
        // image list.
        photoList.setLayoutManager(new GridLayoutManager(context,3));

        photoList.setAdapter(new BaseRecyclerViewAdapter(context,imgList) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(NoteViewHolder.this.context).inflate(R.layout.item_img_only,null,false));
            }

            @Override
            public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
                BaseViewHolder itemHolder = (BaseViewHolder) holder;
                RoundedImageView mainImg = itemHolder .getView(R.id.img_main);
                String mainImgUrl = StringUtils.nullToEmpty((String) item);

                // Thumbnails use the relative-path rule: the image host goes in front of any path
                // without "http", and the shared size suffix is appended after it.
                if(!mainImgUrl.contains("http") && !mainImgUrl.contains("https")){
                    mainImgUrl = ImageUrlSuffix.imageHost  +mainImgUrl;
                }
                ImageLoader.loadImage(NoteViewHolder.this.context ,mainImg,mainImgUrl + ImageUrlSuffix.getSuffix(),R.mipmap.ic_defaul_90);

                // The URL list is made per cell and refilled from imgList at click time, so the
                // viewer gets every image of this note. The entries are the raw stored strings,
                // without the host prefix added to the thumbnails.
                ArrayList<String> urls = new ArrayList<>();
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        urls.clear();
                        for (String img : imgList){
                            urls.add(img);
                        }
                        // Opens the XPopup image viewer on the tapped thumbnail, starting at that
                        // cell's position in the grid, with the 200 placeholder given to its image
                        // loader.
                        new XPopup.Builder(NoteViewHolder.this.context).asImageViewer(mainImg,
                                position,
                                urls,
                                false,
                                true,
                                -1,
                                -1,
                                DensityUtils.dp2px(NoteViewHolder.this.context,10),
                                true,
                                Color.rgb(32, 36, 46),
                                new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        // When the viewer moves to another page, updateSrcView is
                                        // given the grid child at the new index. getChildAt
                                        // indexes the RecyclerView's attached children, which
                                        // match image positions while every cell of the grid is
                                        // laid out.
                                        popupView.updateSrcView((ImageView) ((RecyclerView)itemHolder.itemView.getParent()).getChildAt(position));
                                    }
                                },
                                new XPopupImageLoader(R.mipmap.ic_defaul_200),null
                        ).show();
                    }
                });
            }
        });

        // The spacing decoration is added only while none is attached, so rebinding a recycled
        // holder does not stack extra 10dp gaps.
        if ( photoList.getItemDecorationCount() == 0){
            photoList.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtils.dp2px(context,10),false));
        }

      }
}
