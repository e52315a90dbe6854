/*
 * Builds a two-pane category screen: a parent list of six fixed titles and a child list of six
 * rows whose titles are rebuilt from the tapped parent. initView sets up the parent list, then the
 * child list, then the back button. The parent click handler uses childAdapter, which
 * initChildList assigns before any tap can happen. The childItems list is handed once to the child
 * adapter, so fillChildItems clears and refills that same instance and never replaces it.
 */
package com.quarebex.ui.risklevel.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarebex.R;
import com.quarebex.model.ListBean;
import com.quarebex.ui.risklevel.viewholder.RiskLevelViewHolder;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.activity.BaseActivity;

import java.util.ArrayList;

import statusbar.StatusBarUtils;

/**
 * 各省份出圈榜
 */
public class RiskLevelClassfyActivity extends BaseActivity {

    /**
     * Both lists are assigned from the layout by RiskLevelClassfyActivity_ViewBinding.
     */
    @BindView(R.id.parentRecycleView)
    RecyclerView parentRecycleView;
    @BindView(R.id.childRecycleView)
    RecyclerView childRecycleView;



    private BaseRecyclerViewAdapter parentAdapter = null;

    private BaseRecyclerViewAdapter childAdapter = null;

    /**
     * The same instance is passed to the child adapter, so refilling it and calling
     * notifyDataSetChanged is how new child rows appear.
     */
    private ArrayList<ListBean> childItems = new ArrayList<>();


    // Lets the child adapter inflate its item layouts through this activity.
    public static View inflateChildItem(RiskLevelClassfyActivity activity, int layoutId) {
        return activity.inflateView(layoutId);
    }

    @Override
    public void initStatusBar() {

    }

    @Override
    public void initView() {
        StatusBarUtils.initStatusBar(this);
        initParentList();
        initChildList();
        findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_risklevel_classfy;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean useButterKnife() {
        return true;
    }


    /***
     * 初始化父级数据列表
     */
    private void initParentList(){
        parentRecycleView.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<ListBean> parents = new ArrayList<>();
        // Only index 0 starts open, so the first title is highlighted when the screen opens.
        for (int i = 0; i < 6; i++) {
            ListBean parent = new ListBean();
            if(i==0) parent.setTitle("文化");
            if(i==1) parent.setTitle("旅游");
            if(i==2) parent.setTitle("生活");
            if(i==3) parent.setTitle("社交");
            if(i==4) parent.setTitle("三农");
            if(i==5) parent.setTitle("体育");
            parent.setOpen(i==0);
            parents.add(parent);
        }
        parentAdapter = new BaseRecyclerViewAdapter(context,parents) {
            @Override
            public void bindItem(RecyclerView.ViewHolder viewHolder, final int position, int itemViewType, Object obj) {
                RiskLevelViewHolder holder = (RiskLevelViewHolder)viewHolder;
                final ListBean bean = (ListBean) obj;
                holder.bindTitle(bean);
                TextView tv_parent = holder.getView(R.id.tv_parent);

                LinearLayout ll_layou = holder.getView(R.id.ll_layou);

                // The open flag drives both the selected background and the text colour, so the
                // highlight follows whichever bean is open.
                ll_layou.setSelected(bean.getOpen());
                tv_parent.setTextColor(bean.getOpen()?getResources().getColor(R.color.color_channel):getResources().getColor(R.color.color_4D4D4D));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<ListBean> items = parentAdapter.getDataList();
                        // Leaves only the tapped position open; for example, tapping position 3
                        // clears 0 to 2 and 4 to 5 and sets 3, then the whole parent list redraws.
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setOpen(position==i);
                        }
                        parentAdapter.notifyDataSetChanged();

                        // Refills the shared childItems from the tapped title before the child
                        // adapter is told to redraw, so the redraw sees the new rows.
                        fillChildItems(bean.getTitle());

                        childAdapter.notifyDataSetChanged();
                    }
                });
            }
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Parent rows inflate item_risklevel_parent through this activity and wrap it in
                // RiskLevelViewHolder.
                return new RiskLevelViewHolder(RiskLevelClassfyActivity.this.inflateView(R.layout.item_risklevel_parent),context);
            }
        };
        parentRecycleView.setAdapter(parentAdapter);

    }

    /***
     * 初始化子级数据列表
     */
    private void initChildList(){
        childRecycleView.setLayoutManager(new LinearLayoutManager(context));
        // Seeds childItems before the adapter is created, so the first layout already shows six
        // rows built from this heading.
        fillChildItems("各省文物出圈榜");
        childAdapter = new RiskLevelClassfyChildAdapter(this, context, childItems);
        childRecycleView.setAdapter(childAdapter);
    }

    /***
     * 填充子列表数据
     */
    private void fillChildItems(String title) {
        // Clearing first keeps the list at exactly six rows however often a parent is tapped.
        childItems.clear();
        for (int i = 0; i < 6; i++) {
            ListBean child = new ListBean();
            // Each title gets the loop index appended; a title X yields X0 through X5.
            child.setTitle(title + i);
            childItems.add(child);
        }
    }
}
