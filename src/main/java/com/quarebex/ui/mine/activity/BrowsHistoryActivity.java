/*
 * Shows the user's browsing history as a paged list on top of RefreshActivity, opens an entry's
 * detail screen by its type, and deletes entries one at a time or in batches. loadData calls
 * loadHistoryList, and its callback hands rows to onLoadComplete, which fills the adapter whose
 * rows bindItem wires up. The manageMode flag is shared between toggleManageMode, which flips it,
 * and bindItem, which copies it onto each bean as it is bound. A delete never removes rows
 * locally: it calls the server, and only on success does it call onRefresh so the list is
 * reloaded.
 */
package com.quarebex.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class BrowsHistoryActivity extends RefreshActivity {
    @BindView(R.id.img_selectAll)
    public ImageView imgSelectAll;
    @BindView(R.id.ll_bottom)
    public RelativeLayout llBottom;
    @BindView(R.id.tv_update)
    public TextView tvUpdate;
    public BottomDialog bottomDialog;
    /**
     * When true, rows show their selection controls through setShow, and the bottom bar is
     * visible.
     */
    public Boolean manageMode = false;
    /**
     * Flipped on each select-all click, separately from single-row ticks. For example, if it is
     * false and the user ticks every row by hand, the next select-all click sets it to true, and
     * all rows stay selected.
     */
    public Boolean selectAllState = false;
    public Boolean isRefresh = false;
    public Boolean isPull = false;
    public ArrayList<CollectBean> historyList = new ArrayList<>();


    @Override
    public boolean useButterKnife() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brows_history;
    }

    @Override
    public void initStatusBar() {
      StatusBarUtils.initStatusBar(this);
    }

    @Override
    public int getItemSpacing() {
        // Pixel size of the dimension resource, used as the spacing between list items.
        return getResources().getDimensionPixelSize(R.dimen.widget_size_1);
    }

    @Override
    public void loadData() {
        loadHistoryList();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        // Every viewType gets the same holder type, inflated from item_collect.
        return new CollectViewHolder(inflateView(R.layout.item_collect), context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, int viewType, Object model) {
        CollectViewHolder holder = (CollectViewHolder) viewHolder;
        CollectBean bean = (CollectBean) model;
        // This is applied on every bind, so recycled rows and rows from later pages match the
        // current mode, not the mode that was current when they were loaded.
        bean.setShow(manageMode);
        holder.bindData(bean, new CollectViewHolder.SelectListener() {
            @Override
            public void onSelect() {
                // Flips only this bean's flag; notifyDataSetChanged then redraws the whole list,
                // so the row's tick mark follows.
                bean.setSelect(!bean.getSelect());
                adapter.notifyDataSetChanged();
            }
        });
        LinearLayout layout = holder.getView(R.id.swipeMenuLayout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is checked against the PageType codes in order, and the first match
                // wins. Any code not listed opens InfoMationDetailActivity with the id alone. A
                // null type throws NullPointerException, because equals is called on it.
                String type = bean.getType();
                if (type.equals(PageType.新闻类型_视频.getCode())) {
                    ActivityNavigator.startWithId(context, VideoDetailActivity.class, bean.getId());
                } else if (type.equals(PageType.文旅号详情.getCode())) {
                    // The next four branches open the same activity and differ only in the
                    // PageType value passed with the id.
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
                // A single-row delete goes through the same request as a batch delete, with the
                // lone id as the id string.
                deleteItems("" + bean.getId());
            }
        });
    }

    /**
     * Requests page `page` with 10 rows. Every outcome passes a list to onLoadComplete. A failed
     * response, a missing or empty "content" array, or a parse yielding no rows each pass an empty
     * list.
     */
    public final void loadHistoryList() {
        isRefresh = false;
        isPull = false;
        new ListRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // The response can arrive after the activity is destroyed; returning early keeps
                // the adapter and views from being touched then.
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
        }).loadHistory("" + page, "10");
    }

    @OnClick({R.id.img_selectAll, R.id.tv_update, R.id.tv_selectAll, R.id.tv_delete, R.id.img_back})
    public void onViewClicked(View view) {
        // A single handler serves all five views that are bound to it.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_selectAll:
            case R.id.tv_selectAll:
                // Every row gets the same new state, whatever each row's own selection was before.
                selectAllState = !selectAllState;
                imgSelectAll.setSelected(selectAllState);
                ArrayList<CollectBean> list = adapter.getDataList();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(selectAllState);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_update:
                // This reuses the local declared in the select-all case; it must be assigned here
                // because that earlier assignment does not run on this path.
                list = adapter.getDataList();
                // Manage mode can only be entered when the list has at least one row; an empty
                // list just shows a toast.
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
        // Gathers the ids of the selected rows into one comma-separated string. For example, rows
        // with ids 5, 8 and 9 where 5 and 9 are ticked give "5,9".
        StringBuilder removeIds = new StringBuilder();
        ArrayList<CollectBean> list = adapter.getDataList();
        if (list == null || list.size() == 0) {
            ToastUtils.show("暂无数据");
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSelect()) {
                    // The first id is appended without a comma, so the string never starts with
                    // one.
                    if (StringUtils.isEmpty(removeIds.toString())) {
                        removeIds.append(list.get(i).getId() + "");
                    } else {
                        removeIds.append("," + list.get(i).getId() + "");
                    }
                }
            }
            // If no row is selected, only a toast is shown and no request is sent.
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
        // The id string is passed through as given, whether it holds one id or a comma-separated
        // batch.
        new ListRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed) {
                    return;
                }
                // On failure nothing changes and nothing is shown, so the rows stay as they were.
                if (HttpHelper.isSuccess(response)) {
                    onRefresh();
                }
            }
        }).deleteHistory(id);
    }

    /**
     * 编辑状态
     */
    public final void toggleManageMode() {
        // Rows currently in the adapter get setShow here; bindItem gives rows loaded later the
        // same flag. The label, text colour and bottom bar all follow it too.
        manageMode = !manageMode;
        tvUpdate.setText(manageMode ? "完成" : "批量管理");
        tvUpdate.setTextColor(manageMode ? getResources().getColor(R.color.color_channel) : getResources().getColor(R.color.color_808080));
        // The bottom bar holds the select-all and delete controls, so it is shown only in manage
        // mode.
        llBottom.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        ArrayList<CollectBean> list = adapter.getDataList();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setShow(manageMode);
        }
        adapter.notifyDataSetChanged();
    }

}
