/*
 * Shows a detail screen with a collapsing app bar, five tab pages and a row of label tags. The tab
 * pager base class gets its pages from getFragments and its tab labels from getTitles; both return
 * five entries, in the same order. initData sets fonts, registers the offset listener that fades
 * in the solid top bar, and fills the tag cloud. onViewClicked handles the bound clicks: the three
 * back buttons close the screen, and tvSelect opens a period picker anchored to itself.
 */
package com.quarebex.ui.risklevel.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.quarebex.R;
import com.quarebex.model.RiskLevelPopBean;
import com.quarebex.pop.RiskLevelPeriodsPop;
import com.quarebex.ui.risklevel.fragment.RiskLevelItemFragment;

import function.base.activity.BaseTabPagerActivity;
import function.widget.tag.TagCloudLayout;

import java.util.ArrayList;

import utils.ListUtils;

import tag.TagAdapter;

import holder.TagViewHolder;

import com.lxj.xpopup.XPopup;

import statusbar.StatusBarUtils;

import helper.FontManager;

/**
* 风险等级详情页面
*/
public class RiskLevelDetailActivity extends BaseTabPagerActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_lookNum)
    TextView tvLookNum;
    @BindView(R.id.tv_shareNum)
    TextView tvShareNum;
    @BindView(R.id.tag_cloudLayout)
    TagCloudLayout tagCloudLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_hint_time)
    TextView tv_hint_time;
    @BindView(R.id.tv_select)
    TextView tvSelect;

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.rl_bar_real)
    RelativeLayout rl_bar_real;


    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    public ArrayList<Fragment> getFragments() {

        // Five pages, each made with a null argument, one for each label in getTitles.
        fragments.add(RiskLevelItemFragment.newInstance(null));
        fragments.add(RiskLevelItemFragment.newInstance(null));
        fragments.add(RiskLevelItemFragment.newInstance(null));
        fragments.add(RiskLevelItemFragment.newInstance(null));
        fragments.add(RiskLevelItemFragment.newInstance(null));

        return fragments;
    }

    @Override
    public String[] getTitles() {
        // Five tab labels; the count matches the five fragments from getFragments.
        String[] titles = new String[]{"总榜","微博","微信","抖音","网媒",};
        return titles;
    }


    //初始化字体
    private void initTitleFonts() {
        FontManager.getInstance().setTypeface(tvTitle,  "SourceHanSerifCN-Bold.otf");
        FontManager.getInstance().setTypeface(tvLookNum,   "FZ_BY_JT.TTF");
        FontManager.getInstance().setTypeface(tvShareNum,   "FZ_BY_JT.TTF");
        FontManager.getInstance().setTypeface(tvTime,  "FZ_BY_JT.TTF");
        FontManager.getInstance().setTypeface(tv_hint_time, "FZ_BY_JT.TTF");
    }

    @Override
    public void initData() {
        super.initData();
        initTitleFonts();
        // offsetListener is a field initializer, so it already exists when initData registers it
        // here.
        appBar.addOnOffsetChangedListener(offsetListener);

        //初始化标签列表
        String lables = "文化,旅游";
        // The label string is split on commas, so two comma-separated labels become two tags;
        // onBind styles each one red with a 12 sp text size and a red rounded background.
        tagCloudLayout.setAdapter(new TagAdapter<String>(this, R.layout.item_text_only, ListUtils.asList(lables.split(","))) {
            @Override
            public void onBind(TagViewHolder holder, String item, int position) {
                TextView tv_lable = (TextView) holder.getView(R.id.tv_lable);
                tv_lable.setTextColor(getResources().getColor(R.color.color_oberseve_red));
                tv_lable.setTextSize(12);
                tv_lable.setBackgroundResource(R.drawable.shape_risklevel_red3dp);
                tv_lable.setText( item);
            }
        });
        tagCloudLayout.setItemClickListener(new TagCloudLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
            }
        });
    }


    AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it collapses.
            // For example, with a total scroll range of 300 and verticalOffset = -150, the result is 0.5 × 255
            // = 127.
            int alpha = (int) ((float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange() * 255F);
            // The same alpha sets both the bar's view alpha and its white background's alpha. At
            // full collapse (offset equal to minus the range) the value is 255 and the bar is
            // opaque white; at full expansion it is 0 and the bar is invisible.
            rl_bar_real.setAlpha(alpha / 255F);
            rl_bar_real.setBackgroundColor(Color.argb(alpha,255,255,255) );
        }
    };


    @Override
    public void initStatusBar() {
        StatusBarUtils.initStatusBar(this);
    }


    @OnClick({R.id.img_back, R.id.tv_select, R.id.img_share, R.id.img_more,
            R.id.img_back_bar, R.id.img_back_bar_real })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All three back ids share one case and close the screen.
            case R.id.img_back:
            case R.id.img_back_bar:
            case R.id.img_back_bar_real:
                finish();
                break;
            case R.id.img_share:

                break;
            case R.id.img_more:

                break;
            case R.id.tv_select:
                // The picker's callback writes the chosen item's title into tvSelect, so the label
                // shows the latest selection.
                RiskLevelPeriodsPop pop = new RiskLevelPeriodsPop(context, new RiskLevelPeriodsPop.OnSelectListener() {
                    @Override
                    public void onSelect(RiskLevelPopBean item) {
                        tvSelect.setText(item.getTitle());
                    }
                });
                // XPopup places the picker next to tvSelect through atView before showing it.
                new XPopup.Builder(context)
                        .atView(tvSelect)
                        .asCustom(pop)
                        .show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_risklevel_detail;
    }

    @Override
    public boolean useButterKnife() {
        return true;
    }

}
