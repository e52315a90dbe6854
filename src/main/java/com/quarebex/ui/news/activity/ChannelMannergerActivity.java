/*
 * Lets a user view, reorder and edit news channels in two four-column grids: their own channels,
 * which can be dragged, and more channels that can be added. initData sends two independent
 * requests, and each fills its list and builds its grid only when the returned array is non-empty.
 * In edit mode an item in the more grid moves into the user's list, and a deletion reported by the
 * drag adapter through onItemDelete moves a channel back. Leaving edit mode saves the order when
 * at least six real channels remain, then fetches the stored channels again into preferences and
 * posts a refresh event. A "专题" placeholder sits at index 1 of mineChannels for display and is
 * taken out before saving and put back after the reply.
 */
package com.quarebex.ui.news.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.NewsTitleBean;
import com.quarebex.ui.mine.activity.LoginActivity;
import com.quarebex.ui.news.channel.DragRecyclerViewAdapter;
import com.quarebex.ui.news.channel.SimpleItemTouchHelperCallback;

import event.PageEvent;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.BaseActivity;
import function.enums.PageType;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;

import util.DensityUtils;
import utils.JsonUtils;
import util.LogUtils;
import utils.StringUtils;
import utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import statusbar.StatusBarUtils;

import navigation.ActivityNavigator;

import bus.EventBusHelper;

import request.ChannelRequest;

import callback.HttpCallback;

public class ChannelMannergerActivity extends BaseActivity implements DragRecyclerViewAdapter.OnItemDeleteListener {


    @BindView(R.id.dragRecycle)
    public RecyclerView dragRecycle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.recycle_all)
    public RecyclerView recycleAll;

    /**
     * Stays null until more channels have loaded, which is why moveChannelToMine and
     * toggleEditMode check it before use.
     */
    public BaseRecyclerViewAdapter recycleAllAdapter = null;


    /**
     * 用来标识是否在编辑状态
     */
    public boolean editMode = false;

    //我已有得频道----拖动排序
    public DragRecyclerViewAdapter dragAdapter = null;

    /**
     * 用来保存当前频道
     */
    public ArrayList<NewsTitleBean> mineChannels = null;

    /**
     * 更多频道集合
     */
    public ArrayList<NewsTitleBean> moreChannels = null;


    public static interface ChannelChangeListener {
        public void onChannelChanged();

        public void onChannelReset();
    }

    public ChannelChangeListener changeListener = null;


    @Override
    public int getLayoutId() {

        return R.layout.activity_channel_mannerger;
    }

    @Override
    public boolean useButterKnife() {

        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // The two requests run independently and may answer in either order; each builds only its
        // own grid.
        new ChannelRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse data) {
                // Replies arriving after the activity is destroyed are dropped so no grid is built
                // on released views.
                if (destroyed) {
                    return;
                }
                if (HttpHelper.isSuccess(data)) {
                    //获取数据
                    JSONArray array = JsonUtils.getJSONArray(data.data, "data", null);
                    if (!StringUtils.isEmpty(array)) {
                        mineChannels = JsonUtils.parseList(array, NewsTitleBean.class);
                        if (mineChannels != null && mineChannels.size() != 0) {
                            //初始化
                            setupDragRecycle();
                        }
                    }
                }
            }
        }).getMyChannels();

        new ChannelRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse data) {
                if (destroyed) {
                    return;
                }
                if (HttpHelper.isSuccess(data)) {
                    //获取数据
                    JSONArray array = JsonUtils.getJSONArray(data.data, "data", null);
                    if (!StringUtils.isEmpty(array)) {
                        moreChannels = JsonUtils.parseList(array, NewsTitleBean.class);
                        if (moreChannels != null && moreChannels.size() != 0) {
                            setupRecycleAll();
                        }
                    }
                }
            }
        }).getMoreChannels();


    }

    /**
     * 重新获取我的频道并通知刷新
     */
    public final void saveChannels() {

        // After a successful fetch the raw JSON of the data object is stored, and the refresh
        // event is posted on any success even when nothing was stored.
        new ChannelRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse data) {
                if (destroyed) {
                    return;
                }
                if (HttpHelper.isSuccess(data)) {
                    JSONObject json = data.data;
                    if (StringUtils.isNotEmpty(json.toString())) {
                        //记录返回的频道
                        AppContext.getInstance().getPreferences().saveChannelJson(json.toString());
                    }

                    //通知刷新频道
                    EventBusHelper.getInstance().post(new PageEvent(PageType.刷新频道));

                }
            }
        }).getMyChannels();
    }


    /**
     * 加载更多频道列表
     */
    public final void setupRecycleAll() {

        // Four columns with 10dp spacing, matching the decoration added below.
        recycleAll.setLayoutManager(new GridLayoutManager(context, 4));

        recycleAllAdapter = new BaseRecyclerViewAdapter(context, moreChannels) {
            @Override
            public void bindItem(RecyclerView.ViewHolder holder, int position, int type, Object object) {
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                final NewsTitleBean bean = (NewsTitleBean) object;
                TextView tvTitle = viewHolder.getView(R.id.tv_title);
                ImageView imgAdd = viewHolder.getView(R.id.img_add);
                tvTitle.setText(StringUtils.nullToEmpty(bean.getChannelName()));
                // The add icon and title tap work only while the bean's show flag is set, which
                // toggleEditMode ties to edit mode for this list.
                imgAdd.setVisibility(bean.getShow() ? View.VISIBLE : View.GONE);
                imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is the one captured at bind time; notifyDataSetChanged in
                        // moveChannelToMine rebinds every item so positions match the list again.
                        moveChannelToMine(position, bean);
                    }
                });


                //编辑状态下点击有效
                if (bean.getShow()) {
                    tvTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            moveChannelToMine(position, bean);
                        }
                    });
                } else {
                    tvTitle.setOnClickListener(null);
                }

            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                return new BaseViewHolder(ChannelMannergerActivity.this.inflateView(R.layout.item_channel));
            }
        };
        recycleAll.setAdapter(recycleAllAdapter);
        // setupRecycleAll can run again from onItemDelete, and this check keeps a second spacing
        // decoration from stacking on the grid.
        if (recycleAll.getItemDecorationCount() == 0) {
            recycleAll.addItemDecoration(new GridSpaceItemDecoration(4, DensityUtils.dp2px(context, 10), false));
        }
    }

    /**
     * Removes the entry by index from moreChannels, flags it shown so it appears editable, appends
     * it to the end of mineChannels and refreshes both grids; tapping the item at position 2 makes
     * that channel the last one in the user's grid.
     */
    public final void moveChannelToMine(int position, NewsTitleBean bean) {

        if (moreChannels != null && moreChannels.size() != 0) {
            moreChannels.remove(position);
        }
        if (bean != null) {
            bean.setShow(true);
        }

        if (mineChannels != null) {
            mineChannels.add(bean);
        }
        if (recycleAllAdapter != null) {
            recycleAllAdapter.notifyDataSetChanged();
        }
        if (dragAdapter != null) {
            dragAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 加载拖动列表
     */
    public final void setupDragRecycle() {

        // With no channels of the user's own, the drag grid is never built and dragAdapter stays
        // null.
        if (mineChannels == null || mineChannels.size() == 0) {
            return;
        }

        //在第二位插入专题
        NewsTitleBean bean = new NewsTitleBean();
        bean.setChannelName("专题");
        // The placeholder has no channel id and goes at index 1, so [A, B, C] becomes [A, 专题, B,
        // C].
        mineChannels.add(1, bean);

        // The activity itself is passed as the delete listener, so deletions in this grid arrive
        // at onItemDelete.
        dragAdapter = new DragRecyclerViewAdapter(this, mineChannels, this);
        dragRecycle.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        dragRecycle.setAdapter(dragAdapter);
        /**
         * 为拖拽排序设置 Touch帮助类
         * */
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(dragAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(dragRecycle);
        if (dragRecycle.getItemDecorationCount() == 0)
            dragRecycle.addItemDecoration(new GridSpaceItemDecoration(4, DensityUtils.dp2px(context, 15), false));

    }

    public final void saveChannelOrder() {
        // The size includes the placeholder, so fewer than seven entries means fewer than six real
        // channels; seven entries (six real plus the placeholder) pass. On failure only a toast is
        // shown and nothing is removed or sent.
        if (mineChannels.size() < 7) {
            LogUtils.d("频道", "<6");
            ToastUtils.showRes(R.string.channel_num);
        } else {
            LogUtils.d("频道", ">6");


            //移除专题后再保存
            mineChannels.remove(1);

            // After a successful save, the stored channels are fetched again; after any answer the
            // placeholder is put back at index 1 for display.
            ChannelRequest request = new ChannelRequest(context, new HttpCallback<HttpResponse>() {
                @Override
                public void onResult(HttpResponse data) {
                    if (destroyed) {
                        return;
                    }
                    if (HttpHelper.isSuccess(data)) {
                        saveChannels();
                    }
                    // The placeholder is put back after any reply, successful or not, so the grid
                    // looks the same as before the save.
                    NewsTitleBean bean = new NewsTitleBean();
                    bean.setChannelName("专题");
                    mineChannels.add(1, bean);
                    dragAdapter.notifyDataSetChanged();
                }
            });

            //拼接传输数据
            StringBuilder builder = new StringBuilder();
            // Joins the ids with commas, adding a comma only once the builder is non-empty; ids 3,
            // 8 and 5 give "3,8,5".
            for (int i = 0; i < mineChannels.size(); i++) {
                if (StringUtils.isEmpty(builder.toString())) {
                    builder.append(mineChannels.get(i).getChannelId());
                } else {
                    builder.append("," + mineChannels.get(i).getChannelId());
                }
            }

            //保存排序
            request.updateChannels(builder.toString());
        }
    }

    /**
     * 切换编辑状态
     */
    public final void toggleEditMode() {
        //状态变更为相反
        editMode = !editMode;
        // The label reads "完成" while editing and "编辑" otherwise.
        tvRight.setText(editMode ? "完成" : "编辑");
        tvRight.setTextColor(getResources().getColor(editMode ? R.color.color_channel : R.color.color_808080));
        // Without a drag grid only the label changes; the show flags of the more list are not
        // touched either.
        if (dragAdapter == null) {
            return;
        }
        // Entering edit mode flags every own channel as shown; leaving clears the flags and sends
        // the order through saveChannelOrder.
        if (editMode) {
            dragAdapter.setChannels(this, mineChannels, true);

            for (int i = 0; i < mineChannels.size(); i++) {
                mineChannels.get(i).setShow(true);
            }
            dragAdapter.notifyDataSetChanged();
        } else {//退出编辑状态
            dragAdapter.setChannels(this, mineChannels, false);
            for (int i = 0; i < mineChannels.size(); i++) {
                mineChannels.get(i).setShow(false);
            }
            saveChannelOrder();
        }
        dragAdapter.notifyDataSetChanged();

        // The more list's show flags follow editMode, so its add icons and title taps work only
        // while editing.
        if (recycleAllAdapter != null) {
            ArrayList lists = recycleAllAdapter.getDataList();

            if (lists.size() != 0) {

                for (int i = 0; i < lists.size(); i++) {
                    ((NewsTitleBean) lists.get(i)).setShow(editMode);
                }

                recycleAllAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.initStatusBar(this);
    }

    /**
     * The channel is flagged shown so its add icon appears. If the more list never loaded, a new
     * list with this one channel is created and its grid built; otherwise the channel is appended
     * and the existing adapter refreshed.
     */
    @Override
    public void onItemDelete(int position, NewsTitleBean channel) {

        if (channel != null) {
            channel.setShow(true);
        }

        if (moreChannels == null) {
            moreChannels = new ArrayList<>();
            moreChannels.add(channel);
            setupRecycleAll();
        } else {
            moreChannels.add(channel);
            recycleAllAdapter.notifyDataSetChanged();

        }
    }

    @OnClick({R.id.img_back, R.id.tv_right})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                //未登陆去做登陆
                if (AppContext.getInstance().isLogin()) {
                    toggleEditMode();
                } else {
                    ActivityNavigator.start(context, LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Only stores the listener in changeListener.
     */
    public void setChannelChangeListener(ChannelChangeListener listener) {
        changeListener = listener;
    }
}
