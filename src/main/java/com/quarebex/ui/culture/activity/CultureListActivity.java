/*
 * Shows culture and travel columns as tabs, one CultureListFragment page per column. getFragments
 * and getTitles each read the same "data" intent extra and use the same fallback test: a missing
 * or empty list gives the five fixed columns, otherwise one entry per passed CultureBean, in list
 * order. loadCultureList requests a column list and stores the parsed result in cultureList.
 * updateTabTitles rebuilds tabTitles from a given list, or shows a toast and finishes when the
 * list is empty.
 */
package com.quarebex.ui.culture.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.CultureBean;
import com.quarebex.ui.culture.fragment.CultureListFragment;

import function.base.activity.BaseTabPagerActivity;
import function.enums.PageType;

import java.util.ArrayList;

import utils.ListUtils;
import utils.ToastUtils;
import utils.JsonUtils;

import org.json.JSONArray;

import statusbar.StatusBarUtils;

import navigation.ActivityNavigator;

import request.NewsListRequest;

import callback.HttpCallback;

/**
 * 展示文旅栏目的页面
 */
public class CultureListActivity extends BaseTabPagerActivity {

    /**
     * Created on the first getFragments call and reused on later calls.
     */
    public ArrayList<Fragment> fragments = null;
    /**
     * Default labels, in the same order as the five PageType pages that getFragments adds; they
     * are replaced when the extra supplies columns.
     */
    public String[] tabTitles = {"人文", "旅游", "财经", "实事", "生活"};

    /**
     * Overwritten by getFragments, getTitles and a successful loadCultureList.
     */
    public ArrayList<CultureBean> cultureList = null;//文旅栏目列表


    @Override
    public void initStatusBar() {
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_culture_list;
    }


    /**
     * Reads the "data" extra. A missing or empty list gives the five default PageType columns,
     * otherwise there is one page per passed CultureBean id. This must match getTitles, which
     * reads the same extra, so the tab and page counts agree.
     */
    @Override
    public ArrayList<Fragment> getFragments() {
        //初始化文旅的fragment页面
        cultureList = (ArrayList<CultureBean>) getIntent().getSerializableExtra(ActivityNavigator.DATA);
        // Pages are appended to the existing list rather than replacing it.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (cultureList == null || cultureList.size() == 0) {
            // 默认栏目显示
            fragments.add(CultureListFragment.newInstanceWithId(PageType.人文.getId()));
            fragments.add(CultureListFragment.newInstanceWithId(PageType.旅游.getId()));
            fragments.add(CultureListFragment.newInstanceWithId(PageType.财经.getId()));
            fragments.add(CultureListFragment.newInstanceWithId(PageType.实事.getId()));
            fragments.add(CultureListFragment.newInstanceWithId(PageType.生活.getId()));
        }else {
            // 传入的栏目显示
            for (int i = 0 ; i < cultureList.size() ; i ++ ){
                // Each page is keyed by its bean's id; page i pairs with title i from getTitles.
                fragments.add(CultureListFragment.newInstanceWithId(cultureList.get(i).getId()));
            }

        }
        return fragments;
    }

    @Override
    public String[] getTitles() {
        cultureList = (ArrayList<CultureBean>) getIntent().getSerializableExtra(ActivityNavigator.DATA);

        // The same test as in getFragments keeps tabs and pages equal in number; for example,
        // three beans give three titles and three pages.
        if(cultureList == null || cultureList.size() == 0){
            return tabTitles;
        }else {
            tabTitles = null;
            ArrayList<String> titles = new ArrayList<>();

            for (int i = 0 ; i < cultureList.size() ; i ++ ){
                titles.add(cultureList.get(i).getName());
            }

            // The built array is stored and returned, so tabTitles always holds the labels from
            // the last read.
            return tabTitles = ListUtils.toArray(titles);

        }

    }
    /**
     * Only img_back has a case; a click on img_more, or any other id, does nothing.
     */
    @OnClick({R.id.img_back, R.id.img_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

        }
    }

    /**
     * 请求文旅信息列表
     */
    public final void loadCultureList() {
        NewsListRequest request = new NewsListRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // The reply may come after the activity is destroyed; returning here leaves its
                // state untouched.
                if (destroyed) {
                    return;
                }
                if (HttpHelper.isSuccess(response)) {
                    // 数据
                    JSONArray data = JsonUtils.getJSONArray(response.data, "data", null);
                    // 转换
                    if (data != null) {
                        cultureList = JsonUtils.parseList(data, CultureBean.class);
                    }
                }

            }
        });

        request.execute(true);
    }

    /**
     * 更新菜单
     */
    public final void updateTabTitles(ArrayList<CultureBean> data) {
        // With no columns there is nothing to label, so the user is told and the screen is closed.
        if (data == null || data.size() == 0) {
            ToastUtils.show("获取类别失败，请重试！");
            finish();
        } else {
            tabTitles = null;
            ArrayList<String> titles = new ArrayList<>();

            for (int i = 0 ; i < data.size() ; i ++ ){
                titles.add(data.get(i).getName());
            }

            // Titles follow the list order, matching pages built from the same list.
            tabTitles = ListUtils.toArray(titles);

        }
    }
}
