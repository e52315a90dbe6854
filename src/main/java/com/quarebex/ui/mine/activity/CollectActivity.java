/*
 * Shows the user's saved favourites as a paged list on top of RefreshActivity, opens each entry's
 * detail screen by its type, and deletes favourites singly or in batches. loadData starts
 * loadCollectList, whose callback passes rows to onLoadComplete, and bindItem wires up each row
 * the adapter then shows. toggleManageMode and bindItem share manageMode: the first flips it, and
 * the second stamps it onto each bean as it is bound. A successful delete calls onRefresh to
 * reload from the server, rather than removing rows locally.
 */
package com.quarebex.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import common.BottomDialog;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.CollectBean;
import com.quarebex.ui.mine.viewholder.CollectViewHolder;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;
import com.quarebex.ui.news.activity.VideoDetailActivity;

import function.base.activity.RefreshActivity;
import function.enums.PageType;

import java.util.ArrayList;

import utils.JsonUtils;
import utils.StringUtils;
import utils.ToastUtils;

import org.json.JSONArray;

import statusbar.StatusBarUtils;

import navigation.ActivityNavigator;

import request.ListRequest;

import callback.HttpCallback;

public class CollectActivity extends RefreshActivity {
    @BindView(R.id.img_selectAll)
    public ImageView imgSelectAll;
    @BindView(R.id.ll_bottom)
    public RelativeLayout llBottom;
    @BindView(R.id.tv_update)
    public TextView tvUpdate;

    public BottomDialog bottomDialog;
    public ArrayList<CollectBean> collectList = new ArrayList<>();
    /**
     * When true, rows show selection controls and the bottom bar with select-all and delete is
     * visible.
     */
    public Boolean manageMode = false;
    /**
     * Flipped by each select-all click, separately from the rows' own ticks, so one click selects
     * every row and the next click clears every row.
     */
    public Boolean selectAllState = false;


    @Override
    public boolean useButterKnife() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_layout;
    }

    @Override
    public void initStatusBar() {
      StatusBarUtils.initStatusBar(this);
    }

    @Override
    public int getItemSpacing() {
        // Pixel value of the dimension resource, used to space list items.
        return getResources().getDimensionPixelSize(R.dimen.widget_size_1);
    }

    @Override
    public void loadData() {
        loadCollectList();
    }

    @Override
    public void initData() {
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        // One holder type is used for every viewType, built from item_collect.
        return new CollectViewHolder(inflateView(R.layout.item_collect), context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, int viewType, Object model) {
        CollectViewHolder holder = (CollectViewHolder) viewHolder;
        CollectBean bean = (CollectBean) model;
        // Re-applied on every bind, so rows that are recycled or arrive on later pages follow the
        // current mode.
        bean.setShow(manageMode);
        holder.bindData(bean, new CollectViewHolder.SelectListener() {
            @Override
            public void onSelect() {
                // Flips only this bean's flag; the full notifyDataSetChanged then rebinds the
                // visible rows so the tick redraws.
                bean.setSelect(!bean.getSelect());
                adapter.notifyDataSetChanged();
            }
        });
        LinearLayout layout = holder.getView(R.id.swipeMenuLayout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The codes are tried in order and the first match decides the screen. Any other
                // code falls through to InfoMationDetailActivity with only the id. A null type
                // throws NullPointerException at equals.
                String type = bean.getType();
                if (type.equals(PageType.新闻类型_视频.getCode())) {
                    ActivityNavigator.startWithId(context, VideoDetailActivity.class, bean.getId());
                } else if (type.equals(PageType.文旅号详情.getCode())) {
                    // These four branches share one activity and pass their own PageType value
                    // with the id.
                    ActivityNavigator.startActivityWithType(context, InfoMationDetailActivity.class, bean.getId(), PageType.文旅号详情.getValue());
                } else if (type.equals(PageType.专题详情.getCode())) {
                    ActivityNavigator.startActivityWithType(context, InfoMationDetailActivity.class, bean.getId(), PageType.专题详情.getValue());
                } else if (type.equals(PageType.人物访谈详情.getCode())) {
                    ActivityNavigator.startActivityWithType(context, InfoMationDetailActivity.class, bean.getId(), PageType.人物访谈详情.getValue());
                } else if (type.equals(PageType.观点访谈.getCode())) {
                    ActivityNavigator.startActivityWithType(context, InfoMationDetailActivity.class, bean.getId(), PageType.观点访谈.getValue());
                } else {
                    ActivityNavigator.startWithId(context, InfoMationDetailActivity.class, bean.getId());
                }
            }
        });
        TextView deleteView = holder.getView(R.id.img_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lone id goes through the same path as a batch delete.
                deleteItems("" + bean.getId());
            }
        });
    }


    @OnClick({R.id.img_selectAll, R.id.tv_update, R.id.tv_selectAll, R.id.tv_delete, R.id.img_back})
    public void onViewClicked(View view) {
        // Dispatches the five views that are bound to this one handler.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_selectAll:
            case R.id.tv_selectAll:
                // Sets every row to the new state, overwriting any single-row selections.
                selectAllState = !selectAllState;
                imgSelectAll.setSelected(selectAllState);
                ArrayList<CollectBean> list = adapter.getDataList();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(selectAllState);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_update:
                // This reuses the variable declared in the select-all case; it must be assigned
                // here because that case's assignment is skipped on this path.
                list = adapter.getDataList();
                // Manage mode can only be entered while the list has rows; if it is empty, only a
                // toast appears.
                if (list == null || list.size() == 0) {
                    ToastUtils.show("暂无数据");
                } else {
                    toggleManageMode();
                }
                break;
            case R.id.tv_delete:
                deleteSelected();
                break;

        }
    }

    /**
     * 获取所选项的ID
     */
    public final void deleteSelected() {
        // Builds a comma-separated string from the selected rows' ids. For example, ticking ids 3
        // and 7 out of 3, 4 and 7 gives "3,7".
        StringBuilder removeIds = new StringBuilder();
        ArrayList<CollectBean> list = adapter.getDataList();
        if (list == null || list.size() == 0) {
            ToastUtils.show("暂无数据");
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSelect()) {
                    // Only the first id is written without a leading comma.
                    if (StringUtils.isEmpty(removeIds.toString())) {
                        removeIds.append(list.get(i).getId() + "");
                    } else {
                        removeIds.append("," + list.get(i).getId() + "");
                    }
                }
            }
            // If nothing is ticked, a toast is shown and no request is made.
            if (StringUtils.isEmpty(removeIds.toString())) {
                ToastUtils.show("请先选择");
            } else {
                deleteItems(removeIds.toString());
            }
        }
    }

    /**
     * 批量删除
     * id 可为单个Id也可为组合Id
     */
    public final void deleteItems(String id) {
        // The string may hold one id or several separated by commas; it is sent unchanged.
        new ListRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // The activity may already be destroyed when the callback fires; the early return
                // skips touching the adapter.
                if (destroyed) {
                    return;
                }
                // A failed response is ignored silently, and the list is left as it was.
                if (HttpHelper.isSuccess(response)) {
                    onRefresh();
                }
            }
        }).deleteCollect(id);
    }

    public final void loadCollectList() {
        // Requests page `page` with 10 rows. Failure, a missing or empty "content" array, or an
        // empty parse all result in onLoadComplete getting an empty list.
        new ListRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed) {
                    return;
                }
                if (!HttpHelper.isSuccess(response)) {
                    onLoadComplete(new ArrayList<>());
                } else {
                    JSONArray array = JsonUtils.getJSONArray(response.data, "content", null);
                    if (!StringUtils.isEmpty(array)) {
                        ArrayList<CollectBean> list = JsonUtils.parseList(array, CollectBean.class);
                        if (list == null || list.size() == 0) {
                            onLoadComplete(new ArrayList<>());
                        } else {
                            onLoadComplete(list);
                        }
                    } else {
                        onLoadComplete(new ArrayList<>());
                    }
                }
            }
        }).loadCollect("" + page, "10");
    }

    /**
     * 编辑状态
     */
    public final void toggleManageMode() {
        // setShow here reaches the rows now in the adapter; bindItem gives rows loaded later the
        // same flag. The label, colour and bottom bar follow it too.
        manageMode = !manageMode;
        tvUpdate.setText(manageMode ? "完成" : "批量管理");
        tvUpdate.setTextColor(manageMode ? getResources().getColor(R.color.color_channel) : getResources().getColor(R.color.color_808080));
        // The bottom bar holds the batch controls, so it is visible only while manage mode is on.
        llBottom.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        ArrayList<CollectBean> list = adapter.getDataList();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setShow(manageMode);
        }
        adapter.notifyDataSetChanged();
    }

}
