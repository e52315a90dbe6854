/*
 * Shows a paged list of culture accounts (CultureBean) for the cultureId passed in the fragment
 * arguments. loadData hands off to loadCultureList, which requests the current page 10 items at a
 * time and passes the parsed list, or an empty one, to onLoadComplete. Each row shows the avatar,
 * name, signature, fan count and a follow button styled by the follow flag. Tapping a row opens
 * CultureHomeActivity for that account. The button sends a follow or unfollow request and reloads
 * the list on success.
 */
package com.quarebex.ui.culture.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.CultureBean;
import com.quarebex.ui.culture.activity.CultureHomeActivity;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

import utils.JsonUtils;
import utils.StringUtils;
import utils.ToastUtils;
import image.ImageLoader;
import navigation.ActivityNavigator;
import helper.FontManager;
import request.NewsListRequest;
import callback.HttpCallback;

import org.json.JSONArray;

public class CultureListFragment extends RefreshFragment {
    /**
     * Stays 0 until onAttach copies the "id" argument. It is sent with every list request.
     */
    public int cultureId = 0;

    public static CultureListFragment newInstanceWithId(int id) {
        CultureListFragment listFragment = new CultureListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.culture_list;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        return new BaseViewHolder(inflateView(R.layout.item_culture_list));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, int itemType, Object item) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        final CultureBean bean = (CultureBean) item;

        ImageView imgHead = (ImageView) holder.getView(R.id.img_head);
        TextView tvUserName = (TextView) holder.getView(R.id.tv_userName);
        TextView tvContent = (TextView) holder.getView(R.id.tv_userContent);
        TextView tvFansNum = (TextView) holder.getView(R.id.tv_fanceNum);
        SuperShapeTextView tvAttention = (SuperShapeTextView) holder.getView(R.id.tv_attention);//#4D4D4D

        FontManager.getInstance().setTypeface(tvAttention, "FZ_BY_JT.TTF");

        // The avatar URL is used as-is, with no ImageUrlSuffix suffix appended.
        ImageLoader.loadAvatar(activity, imgHead, bean.getCulturalAvatar(), R.mipmap.ic_defaul_userhead);
        tvUserName.setText(StringUtils.nullToEmpty(bean.getName()));
        tvContent.setText(StringUtils.nullToEmpty(bean.getSignature()));
        // The count is shown after a fixed label, so a count of 25 shows as "粉丝：25".
        tvFansNum.setText("粉丝：" + bean.getCount());

        // The flag chooses between "已关注" and "+关注" and between the dark and light grey text and
        // stroke colours.
        Boolean followed = bean.getIsFlag();
        tvAttention.setText(followed ? "已关注" : "+关注");
        tvAttention.setTextColor(getResources().getColor(!followed ? R.color.color_4D4D4D : R.color.color_BFBFBF));
        tvAttention.getSuperManager().setStrokeColor(getResources().getColor(!followed ? R.color.color_808080 : R.color.color_D8D8D8));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startWithId(activity, CultureHomeActivity.class, bean.getId());
            }
        });

        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the account id as a string and the inverse of its flag. No login check
                // comes before this request.
                toggleListAttention(bean.getId()+"",!bean.getIsFlag());
            }
        });
    }

    @Override
    public void loadData() {
        loadCultureList();
    }

    @Override
    public int getItemSpacing() {
        return getResources().getDimensionPixelSize(R.dimen.widget_size_10);
    }

    /**
     * 加载文旅号接口
     */
    public final void loadCultureList() {
        NewsListRequest request = new NewsListRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // Drops responses that arrive after the fragment has been destroyed.
                if (destroyed) {
                    return;
                }
                if(HttpHelper.isSuccess(response)){
                    JSONArray vlist=JsonUtils.getJSONArray(response.data, "list", null);
                    // Only a missing "list" is checked here. An empty array parses to an empty
                    // list and ends in the same empty onLoadComplete call.
                    if(vlist!=null){
                        ArrayList<CultureBean> cultureBeans = JsonUtils.parseList(vlist,CultureBean.class);
                        if(cultureBeans!=null&&cultureBeans.size()!=0){
                            onLoadComplete(cultureBeans);
                        } else{
                            onLoadComplete(new ArrayList<>());
                        }
                    }else{
                        onLoadComplete(new ArrayList<>());
                    }

                }else{
                    onLoadComplete(new ArrayList<>());
                }
            }
        });

        // page is held by RefreshFragment, so a refresh or a load-more decides which slice of 10
        // is requested.
        request.loadCultureList(cultureId,page,10);
    }


    /**
     * On success, a toast shows and the list is reloaded so the button state comes from the
     * server. On failure nothing changes.
     */
    public final void toggleListAttention(final String unitId,final boolean follow){
        NewsListRequest request = new NewsListRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed) {
                    return;
                }
                if(HttpHelper.isSuccess(response)){
                    ToastUtils.show(follow?"关注成功":"取消成功");
                    onRefresh();
                }
            }
        });
        if(follow){
            request.follow(unitId);
        }else{
            request.unfollow(unitId);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(getArguments()!=null){
            // Without arguments, cultureId stays 0.
            cultureId= getArguments().getInt("id");
        }
    }
}
