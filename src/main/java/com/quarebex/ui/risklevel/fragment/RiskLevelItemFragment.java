/*
 * Runs a paged list of detail rows on top of RefreshFragment, whose page counter, adapter and
 * onLoadComplete drive loading. loadData builds rows in code for page 1 only. Each row binds
 * through RiskLevelViewHolder, flips its open flag when tapped and gets a new inner list of three
 * rows. The page type comes from the arguments set by newInstance and is read when the fragment
 * attaches. A web view in the layout loads a fixed URL once the activity is created.
 */
package com.quarebex.ui.risklevel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarebex.R;
import com.quarebex.model.ListBean;
import com.quarebex.ui.risklevel.viewholder.RiskLevelViewHolder;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.enums.PageType;
import function.widget.webview.SimpleWebView;

import java.util.ArrayList;

public class RiskLevelItemFragment extends RefreshFragment {
    @BindView(R.id.simpwebview)
    public SimpleWebView simpwebview;

    public ArrayList<ListBean.TopListDetailsBean> detailList = new ArrayList<>();
    public PageType pageType = null;

    /**
     * Stores the page type under "pageType", the key that onAttach reads back.
     */
    public static RiskLevelItemFragment newInstance(PageType pType) {
        RiskLevelItemFragment fragment = new RiskLevelItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pageType", pType);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public void loadData() {

        // Page 1 holds the nine sample rows; a later page brings none.
        detailList.clear();
        for (int i = 0; page == 1 && i <9 ; i++) {
            ListBean.TopListDetailsBean detail = new ListBean.TopListDetailsBean();
            detail.setTopdName("武汉市"+i);
            detail.setOpen(false);

            detailList.add(detail);
        }
        // Gets the shared list, which is emptied at the start of every call, so a later page
        // reports zero rows instead of repeating page 1's nine.
        onLoadComplete(detailList);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        return new RiskLevelViewHolder(inflateView(R.layout.item_list_home_child),activity);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int itemViewType, Object o) {
        RiskLevelViewHolder riskLevelViewHolder = (RiskLevelViewHolder) holder;
        ListBean.TopListDetailsBean bean = (ListBean.TopListDetailsBean) o;
        riskLevelViewHolder.bindTopListDetails(bean, position);

        // The inner list shows only while the bean's open flag is set, so the rebind after a tap
        // expands or collapses it.
        RecyclerView childRecycle = riskLevelViewHolder.getView(R.id.child_recycle);
        childRecycle.setVisibility(
                bean.getOpen() ? View.VISIBLE : View.GONE
        );
        // A tap flips the open flag only on the entry at this row's bound position, then rebinds
        // every row. For example, tapping row 3 of nine changes element 3 and leaves the other
        // eight as they were.
        riskLevelViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ListBean.TopListDetailsBean> mDatas = adapter.getDataList();
                for (int i = 0; i <mDatas.size() ; i++) {
                    if(position==i){
                        mDatas.get(i).setOpen(!mDatas.get(i).getOpen());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Every bind builds a new inner adapter, so the inner rows are recreated on each rebind.
        setupChildAdapter(childRecycle);

    }

    /**
     * The inner list gets three rows built here, titled with an index suffix from 0 to 2; only
     * their title view is filled.
     */
    public final void setupChildAdapter(RecyclerView childRecycle) {
        childRecycle.setLayoutManager(new LinearLayoutManager(activity));

        //模拟三个数据
        ArrayList<ListBean> beans = new ArrayList<>();
        for (int i = 0; i <3 ; i++) {
            ListBean listBean = new ListBean();
            listBean.setTitle("微博指数"+i);

            beans.add(listBean);
        }
        BaseRecyclerViewAdapter adapter=new BaseRecyclerViewAdapter(activity,beans) {

            @Override
            public void bindItem(RecyclerView.ViewHolder holder, int position, int itemViewType, Object item) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                ListBean bean = (ListBean) item;

                TextView  tvTitle = baseViewHolder.getView(R.id.tv_title);
                TextView  tvNum = baseViewHolder.getView(R.id.tv_num);

                tvTitle.setText(bean.getTitle());
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BaseViewHolder(RiskLevelItemFragment.this.inflateView(R.layout.item_risklevel_child_child));
            }
        };
        childRecycle.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are null when the fragment was not created through newInstance, and then
        // pageType stays null.
        if (getArguments() != null) {
            pageType = (PageType) getArguments().getSerializable("pageType");
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // simpwebview must already be bound at this point, since it is used directly.
        simpwebview.loadUrl("https://www.baidu.com");


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_risklevel_item;
    }

}
