/*
 * Shows a paged hot-search ranking on a scrolling page whose top bar fades in as the user scrolls
 * down. loadData asks NewsListRequest.getHotSearchList for the current page with ten items per
 * page and passes the parsed SearchResultBean list to onLoadComplete. createItemHolder and
 * bindItem supply the rows, each showing a rank, a title and an optional 新/热 label. Tapping a row
 * opens InfoMationDetailActivity with the row's content id, and either back button finishes the
 * activity. HotSearchListActivity_ViewBinding fills the annotated view fields and wires the
 * clicks.
 */
package com.quarebex.ui.search.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.SearchResultBean;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.widget.shapeview.view.SuperShapeTextView;

import history.SearchHistoryBean;

import java.util.ArrayList;

import util.DensityUtils;
import utils.JsonUtils;
import util.LogUtils;
import utils.StringUtils;

import org.json.JSONArray;

import statusbar.StatusBarUtils;

import navigation.ActivityNavigator;

import request.NewsListRequest;

import callback.HttpCallback;

public class HotSearchListActivity extends RefreshActivity {
    public ArrayList<SearchHistoryBean> items = new ArrayList<SearchHistoryBean>();
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.rl_bar)
    public RelativeLayout rlBar;
    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_search;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        StatusBarUtils.setTransparent(this);
        imgBack.setFocusable(true);
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // fadeHeight is recomputed on every scroll event. rlBar is fully transparent at the
            // top, fully opaque from fadeHeight down, and scales linearly in between.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //标题栏渐变的临界高度
                int fadeHeight = DensityUtils.dp2px(context, 60);
                //获取需要操作布局的 Y 轴坐标并与临界值比较
                if (scrollY <= 0) {   //滑到顶部 隐藏
                    rlBar.setAlpha(0);
                } else if (scrollY > 0 && scrollY < fadeHeight) {  // 滑动中
                    // For example, at density 3 fadeHeight is 180 px, so a scrollY of 90 gives
                    // alpha 0.5. The float cast keeps the division from truncating to 0.
                    rlBar.setAlpha(((float) scrollY / fadeHeight * 1.0f));
                } else { //滑出置顶范围 显示置顶布局 悬停
                    rlBar.setAlpha(1);
                }

                // The checks from here on only write debug logs and change no view state.
                if (scrollY>oldScrollY){
                    LogUtils.d("=====","下滑");
                }
                if (scrollY<oldScrollY){
                    LogUtils.d("=====","上滑");
                }

                if (scrollY == 0 ) {
                    LogUtils.d("=====","滑倒顶部");
                }

                // The bottom offset is the child's measured height minus the scroll view's own
                // height, for example 2400 − 1800 = 600.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    LogUtils.d("=====","滑倒底部");
                }
            }
        });
    }
    @OnClick({R.id.img_back, R.id.img_back_bar})
    public void onViewClicked(View view) {
        // Both back buttons are routed here by the view binding, and both finish the activity.
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.img_back_bar:
                finish();
                break;
        }
    }
    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        // Every row uses item_risk_child_layout in a plain BaseViewHolder, whatever viewType is
        // passed.
        return new BaseViewHolder(inflateView(R.layout.item_risk_child_layout));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder vh, int position, int itemType, Object item) {
        // The casts assume every list item is a SearchResultBean, which is what loadData passes to
        // onLoadComplete.
        BaseViewHolder holder = (BaseViewHolder)vh;
        SearchResultBean itemBean = (SearchResultBean) item;

        TextView tvPossion = (TextView) holder.getView(R.id.tv_possion);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        SuperShapeTextView tvLable = (SuperShapeTextView) holder.getView(R.id.tv_lable);

        //排名序号
        tvPossion.setText(position+1+"");
        //前三名高亮显示
        tvPossion.setTextColor(position<3?getResources().getColor(R.color.color_oberseve_red):getResources().getColor(R.color.color_999));
        // The rank text is red for positions 0–2, while the label is visible for positions 0–3.
        // Within those four, an empty type hides the label again below, and from position 4 on it
        // stays hidden whatever the type.
        tvLable.setVisibility(position<4?View.VISIBLE:View.INVISIBLE);
        //热搜内容
        tvTitle.setText(StringUtils.nullToEmpty(itemBean.getTitle()));
        //标签类型(新、热)
        String type = itemBean.getType();
        // With an empty type, the label is hidden. "ZX" shows 新
        // and any other type shows 热. Only "RM" gets the red fill; everything else gets
        // color_FFAB32.
        if(StringUtils.isNotEmpty(type)){
            tvLable.setText(type.equals("ZX")?"新":"热");
            tvLable.getSuperManager().setSolidColor(type.equals("RM")?getResources().getColor(R.color.color_oberseve_red):getResources().getColor(R.color.color_FFAB32));
        } else {
            tvLable.setVisibility(View.INVISIBLE);
        }
        /**
         * 跳转详情页面
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener captures the bean it was bound with. When a recycled row is bound
                // again, its listener is replaced and opens the new bean's content id.
                ActivityNavigator.startWithId(context, InfoMationDetailActivity.class,itemBean.getContentId());
            }
        });
    }

    /**
     * Left empty because initData already makes the status bar transparent.
     */
    @Override
    public void initStatusBar() {
    }

    @Override
    public void loadData() {
        // Requests the current page value with ten items per page. Every outcome ends in
        // onLoadComplete, so the load never stays pending.
        new NewsListRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // A response that arrives after the activity is destroyed is dropped before any
                // view or list is touched.
                if (destroyed){
                    return;
                }
                // A failed request, a missing "list" or an empty parse result all become an empty
                // list, so onLoadComplete runs on every path.
                if (HttpHelper.isSuccess(response)) {
                    // Reads "list" from response.data with null as the fallback. The emptiness
                    // check on the array then decides whether parsing happens at all.
                    JSONArray jsonArray = JsonUtils.getJSONArray(response.data,"list",null);
                    if(!StringUtils.isEmpty(jsonArray)){
                        ArrayList<SearchResultBean> searchResultBeans = JsonUtils.parseList(jsonArray,SearchResultBean.class);
                        if(searchResultBeans!=null&&searchResultBeans.size()!=0){
                            onLoadComplete(searchResultBeans);
                        }else{
                            onLoadComplete(new ArrayList<>());
                        }
                    }else{
                        onLoadComplete(new ArrayList<>());
                    }
                } else {
                    onLoadComplete(new ArrayList<>());
                }
            }
        }).getHotSearchList(page, 10, true);
    }
}
