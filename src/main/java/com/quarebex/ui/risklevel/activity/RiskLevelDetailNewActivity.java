/*
 * Shows a risk-ranking detail screen. A header gives the name, view and share counts and the
 * period, above an expandable list of ranking entries, and each entry holds a nested list of
 * "title,number" rows. initData takes a keyword and requests with it, and the response of
 * fetchTopListDetails fills detailBean, the header and the list. Tapping the period text loads the
 * periods for the shown detail's type into a bottom picker. Picking one stores its uuid and
 * reloads the entries through fetchTopListDetails. Every network callback returns early once the
 * screen is destroyed, so no view is touched after that.
 */
package com.quarebex.ui.risklevel.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.RiskDetailBean;
import com.quarebex.ui.risklevel.viewholder.RiskLevelViewHolder;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.BaseActivity;
import function.widget.pickerview.view.PickerView;

import java.util.ArrayList;

import picker.PickerBuilder;
import navbar.NavBarUtils;
import utils.StringUtils;
import util.DensityUtils;
import utils.JsonUtils;
import util.LogUtils;

import pickerlistener.OnLayoutListener;
import pickerlistener.OnOptionsSelectListener;

import org.json.JSONArray;

import statusbar.StatusBarUtils;

import helper.FontManager;

import request.HttpRequest;

import callback.HttpCallback;

public class RiskLevelDetailNewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_lookNum)
    public TextView tvLookNum;
    @BindView(R.id.tv_shareNum)
    public TextView tvShareNum;
    @BindView(R.id.tv_qs)
    public TextView tvQs;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.scrollView)
    public androidx.core.widget.NestedScrollView scrollView;
    @BindView(R.id.rl_bar_real)
    public RelativeLayout rlBarReal;
    @BindView(R.id.base_recycle_view)
    public RecyclerView base_recycle_view;
    @BindView(R.id.layout_content)
    public LinearLayout layout_content;
    @BindView(R.id.img_back)
    public ImageView img_back;
    /**
     * Periods last returned by requestPeriodList, in the same order as the picker's labels, so a
     * picker position indexes straight into this list.
     */
    public ArrayList<RiskDetailBean> topList = null;
    public RiskDetailBean detailBean = null;
    public String keyword = "";
    public BaseRecyclerViewAdapter adapter = null;
    public String topUuid = "";
    /**
     * Zero-based position of the shown period, used as the picker's initial selection;
     * updateHeader sets it from the period number and a pick sets it from the picker.
     */
    public int periodIndex = 0;
    public PickerView pickerView;

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_risklevel_detail_new;
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    public void initData() {
        // The intent is read only while keyword is empty, so a keyword already set is kept.
        if (StringUtils.isEmpty(keyword)) {
            keyword = getIntent().getStringExtra("keyword");
        }
        // Both requests use the same keyword, but only the response of fetchTopListDetails fills
        // the screen.
        loadDetail(keyword);

        fetchTopListDetails(keyword);
    }

    /**
     * The response is only passed to HttpHelper.isSuccess; nothing from it is stored or shown.
     */
    public final void loadDetail(String keyword) {
        new HttpRequest(context, new HttpCallback<HttpResponse>() {

            @Override
            public void onResult(HttpResponse response) {
                // The request may finish after the screen is closed, so the callback stops before
                // touching any view.
                if(destroyed) {
                    return;
                }
                HttpHelper.isSuccess(response);
            }
        }).queryDetail(keyword);
    }

    public final void fetchTopListDetails(String uuid) {
        new HttpRequest(context, new HttpCallback<HttpResponse>() {

            @Override
            public void onResult(HttpResponse response) {
                if(destroyed) {
                    return;
                }
                if(HttpHelper.isSuccess(response)) {
                    // The whole response body is read as the header bean, and its "topListDetails"
                    // array is then read a second time into the entry rows.
                    detailBean = JsonUtils.fromJson(response.data, RiskDetailBean.class);
                    updateHeader(detailBean);
                    JSONArray topListDetails = JsonUtils.getJSONArray(response.data, "topListDetails", null);
                    if(!StringUtils.isEmpty(topListDetails)) {
                        ArrayList<RiskDetailBean.TopListDetailsBean> details = JsonUtils.parseList(topListDetails, RiskDetailBean.TopListDetailsBean.class);
                        // A list that parses to null or to no items returns here without calling
                        // setupTopList, so the rows shown before stay on screen.
                        if(details == null || details.size() == 0) {
                            return;
                        }
                        setupTopList(details);
                    } else {
                        // No entries: an empty list replaces the rows of the period shown before.
                        setupTopList(new ArrayList<>());
                    }
                }
            }
        }).queryTopDetails(uuid);
    }
    public final void requestPeriodList() {
        HttpRequest request = new HttpRequest(context, new HttpCallback<HttpResponse>() {

            @Override
            public void onResult(HttpResponse response) {
                if(destroyed) {
                    return;
                }
                if(HttpHelper.isSuccess(response)) {
                    // The local name hides the field topList, which is why the field is set
                    // through the outer-class reference below.
                    JSONArray topList = JsonUtils.getJSONArray(response.data, "data", null);
                    if(!StringUtils.isEmpty(topList)) {
                        ArrayList<RiskDetailBean> periods = JsonUtils.parseList(topList, RiskDetailBean.class);
                        // The field is replaced before the empty check, so an empty reply still
                        // replaces the stored periods.
                        RiskLevelDetailNewActivity.this.topList = periods;
                        if(periods == null || periods.size() == 0) {
                            return;
                        }
                        ArrayList<String> data = new ArrayList<>();
                        for (int i = 0; i < periods.size(); i++) {
                            // Period 3 with start S and end E gives the label "第3期 S～E"; a null
                            // date becomes an empty string.
                            data.add("第" + periods.get(i).getTopPeriodsNumber() + "期 " + StringUtils.nullToEmpty(periods.get(i).getTopStartDate()) + "～" + StringUtils.nullToEmpty(periods.get(i).getTopEndDate()));
                        }
                        showPeriodPicker("选择期数", data);

                    }
                }
            }
        });
        // The period list is looked up by the type of the currently shown detail
        if (detailBean == null) {
            return;
        }
        request.queryPeriods(StringUtils.nullToEmpty(detailBean.getTopType()));
    }

    public final void setupChildRecycle(RecyclerView recyclerView, ArrayList<String> list) {
        // A null list leaves the child list's earlier adapter and rows in place.
        if (list == null) {
            return;
        }
        // A layout manager and adapter are set on every bind, because the parent row that owns
        // this view can be rebound to a different entry.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new BaseRecyclerViewAdapter(context, list) {
            @Override
            public void bindItem(RecyclerView.ViewHolder viewHolder, int position, int adapterType, Object o) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                String info = (String) o;
                // 赋值
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvNum = holder.getView(R.id.tv_num);
                // Each row is "title,number", for example "A,12" gives title A and number 12. A
                // part that the row lacks stays empty, as in a new row, not an earlier row's text,
                // and parts after the second are ignored.
                tvTitle.setText("");
                tvNum.setText("");
                if (info.contains(",")){
                    String[] split = info.split(",");
                    if(split.length > 0) {
                        tvTitle.setText(split[0]);
                    }
                    if(split.length > 1) {
                        tvNum.setText(split[1]);
                    }
                }
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // 创建
                return new BaseViewHolder(RiskLevelDetailNewActivity.this.inflateView(R.layout.item_risklevel_child_child));
            }
        });
    }

    public final void updateHeader(RiskDetailBean bean) {
        if(bean == null) {
            return;
        }
        // A period of 5 sets periodIndex to 4, so the picker opens on the fifth label; a period of
        // 0 leaves the earlier index.
        int period = Integer.parseInt(StringUtils.safeNumber(bean.getTopPeriodsNumber(), true));
        if(period != 0) {
            periodIndex = period - 1;
        }
        tvTitle.setText(StringUtils.nullToEmpty(bean.getTopName()));
        tvLookNum.setText(StringUtils.safeNumber(bean.getTopViewNumber(), true));
        tvShareNum.setText(StringUtils.safeNumber(bean.getTopShareNumber(), true));
        // tvQs shows only the period number, while tvTime adds the date range in the same format
        // as the picker labels.
        tvQs.setText("第" + StringUtils.safeNumber(bean.getTopPeriodsNumber(), true) + "期");
        tvTime.setText("第" + StringUtils.safeNumber(bean.getTopPeriodsNumber(), true) + "期 " + StringUtils.nullToEmpty(bean.getTopStartDate()) + "～" + StringUtils.nullToEmpty(bean.getTopEndDate()));
    }

    public final void setupTopList(ArrayList<RiskDetailBean.TopListDetailsBean> list) {
        base_recycle_view.setLayoutManager(new LinearLayoutManager(context));
        // Each call builds a new adapter over the given list, so the previous entries and their
        // open flags are dropped.
        adapter = new BaseRecyclerViewAdapter(context, list) {
            @Override
            public void bindItem(RecyclerView.ViewHolder viewHolder, int position, int adapterType, Object o) {
                RiskLevelViewHolder holder = (RiskLevelViewHolder) viewHolder;
                RiskDetailBean.TopListDetailsBean rankDto = (RiskDetailBean.TopListDetailsBean) o;

                // 赋值
                holder.bindRiskDetail(rankDto, position);
                RecyclerView child_recycle = holder.getView(R.id.child_recycle);
                LinearLayout ll_parent = holder.getView(R.id.ll_parent);
                // An entry's open flag picks both its row background and whether its child list is
                // shown.
                ll_parent.setBackgroundColor(rankDto.getOpen() ? getResources().getColor(R.color.window_background) : getResources().getColor(R.color.white));
                child_recycle.setVisibility(rankDto.getOpen() ? View.VISIBLE : View.GONE);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the tapped entry's flag flips; the others keep theirs, so several
                        // entries can be open at once. The whole list is then redrawn.
                        for (int i = 0; i < list.size(); i++) {
                            if(position == i) {
                                list.get(i).setOpen(!list.get(i).getOpen());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

                ArrayList<String> topdListinfo = rankDto.getTopdListinfo();
                setupChildRecycle(child_recycle, topdListinfo);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // 创建
                return new RiskLevelViewHolder(RiskLevelDetailNewActivity.this.inflateView(R.layout.item_list_home_child), context);
            }
        };
        base_recycle_view.setAdapter(adapter);
    }

    @Override
    public void initView() {
        applyFonts();
        // The title bar fades in over the first 60 dp of scroll. At a density of 2, 60 dp is 120
        // px, so a scrollY of 30 px gives an alpha of 0.25.
        scrollView.setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //滑动的距离
            int distance = DensityUtils.dp2px(context, 60.0f);
            if (scrollY <= 0) {
                //标题栏透明
                rlBarReal.setAlpha(0);
            } else if (scrollY > 0 && scrollY < distance) {
                //标题栏渐变
                rlBarReal.setAlpha((float) scrollY / distance * 1f);
            } else {
                //标题栏不透明
                rlBarReal.setAlpha(1);
            }
            // These branches only log the scroll direction and whether the top or the bottom was
            // reached.
            if (scrollY > oldScrollY) {
                LogUtils.d("=====", "下滑");

            }
            if (scrollY < oldScrollY) {
                LogUtils.d("=====", "上滑");
            }
            if (scrollY == 0) {
                LogUtils.d("=====", "滑倒顶部");
            }
            // The bottom is reached when scrollY equals the content's height minus the viewport's
            // height.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                LogUtils.d("=====", "滑倒底部");
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list stays non-focusable when the screen comes back.
        base_recycle_view.setFocusable(false);
    }

    /**
     * Fonts are chosen by asset file name; tvQs keeps its default font.
     */
    public final void applyFonts() {
        FontManager.getInstance().setTypeface(tvTitle, "SourceHanSerifCN-Bold.otf");
        FontManager.getInstance().setTypeface(tvLookNum, "FZ_BY_JT.TTF");
        FontManager.getInstance().setTypeface(tvShareNum, "FZ_BY_JT.TTF");
        FontManager.getInstance().setTypeface(tvTime, "FZ_BY_JT.TTF");
    }

    /**
     * Builds a one-column bottom picker over the labels, opened at periodIndex. The layout's
     * finish button hands back the selection and closes the picker.
     */
    public final void showPeriodPicker(String title, ArrayList<String> data) {
        pickerView = new PickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 <= data.size()) {
                    // The chosen position becomes the shown period: the time text takes its label,
                    // and the period at the same position in topList gives the uuid used to reload
                    // the entries.
                    periodIndex = options1;

                    tvTime.setText(data.get(periodIndex));//刷新数据
                    base_recycle_view.setFocusable(false);
                    // 获取对应id的数据
                    topUuid = topList.get(options1).getTopUuid();
                    fetchTopListDetails(topUuid);
                }

            }
        }).setLayoutRes(R.layout.pickerview_select_sex, new OnLayoutListener() {
            @Override
            public void customLayout(View v) {
                final View view = v.findViewById(R.id.ll_sex);
                // When a navigation bar is shown, the picker content is lifted by the bar's height
                // so the bar does not cover it.
                if (NavBarUtils.hasNavigationBar(RiskLevelDetailNewActivity.this)) {
                    int navigationHeight = NavBarUtils.getNavigationBarHeight(context);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.bottomMargin = navigationHeight;
                    view.setLayoutParams(params);
                }
                v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });

            }
        }).setDialog(false)
            .setLabels("", "", "")
            .setTitleText(title)
            .setSelectOptions(periodIndex)
            .setLineSpacingMultiplier(2.0f)
            .setTextColorCenter(getResources().getColor(R.color.color_333))
            .build();
        pickerView.setPicker(data, null, null);
        pickerView.show();

    }

    @OnClick({R.id.img_back, R.id.img_back_bar_real, R.id.img_more, R.id.img_more_bar_real, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.img_back_bar_real:
                finish();
                break;
            case R.id.tv_time:
                requestPeriodList();
                break;

            case R.id.img_more:
            case R.id.img_more_bar_real:
                // The more buttons are bound to this handler but do nothing.
                break;
        }
    }

}
