/*
 * Shows search results for a keyword in five tabs, each a SearchResultFragment created with its
 * own PageType and the keyword taken from the launching Intent. The edit box and the tv_search
 * button share state: the button reads 搜索 while there is text and 取消 when the box is empty.
 * Clicking the button either posts a 刷新搜索结果页面 PageEvent with the current text or finishes the
 * activity. The keyboard search action also saves the text to search history and posts 刷新历史搜索
 * before the refresh event.
 */
package com.quarebex.ui.search.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarebex.R;
import com.quarebex.ui.search.fragment.SearchResultFragment;

import event.PageEvent;

import function.base.activity.BaseMagicIndicatorPagerActivity;
import function.enums.PageType;
import function.utils.customtext.ClearEditText;

import history.SearchHistoryBean;
import history.SearchHistoryManager;

import java.util.ArrayList;

import utils.StringUtils;
import utils.ToastUtils;

import statusbar.StatusBarUtils;

import navigation.ActivityNavigator;

import bus.EventBusHelper;

public class SearchResultActivity extends BaseMagicIndicatorPagerActivity {
    /**
     * The titles are listed in the same order as the fragments built in getFragments.
     */
    public String[] tabTitles = new String[]{
            "综合", "新闻", "文旅号", "视频", "专题"
    };
    @BindView(R.id.et_search)
    public ClearEditText etSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    /**
     * Replaced by the Intent extra in onCreate, which is null when the extra is absent, and then
     * by each submitted non-empty search.
     */
    public String keyword = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_searchresult;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
    }



    @Override
    public float getTitleTextSize() {
        return 16f;
    }

    @Override
    public String[] getTitles() {
        return tabTitles;
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Every tab receives the current value of the keyword field.
        fragments.add(SearchResultFragment.newInstance(PageType.搜索_综合, keyword));
        fragments.add(SearchResultFragment.newInstance(PageType.搜索_新闻, keyword));
        fragments.add(SearchResultFragment.newInstance(PageType.搜索_文旅号, keyword));
        fragments.add(SearchResultFragment.newInstance(PageType.搜索_视频, keyword));
        fragments.add(SearchResultFragment.newInstance(PageType.搜索_专题, keyword));
        return fragments;
    }

    @Override
    public int getNormalTitleColor() {
        return getResources().getColor(R.color.color_666);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // keyword is set before super.onCreate, so getFragments sees the Intent keyword rather
        // than the empty default if the base class calls it during creation.
        keyword = getIntent().getStringExtra(ActivityNavigator.KEYWORD);
        super.onCreate(savedInstanceState);
        etSearch.setText(keyword);
        // The text listener is added after setText, so the initial text does not trigger it. This
        // branch sets the starting button text instead.
        if (StringUtils.isNotEmpty(keyword)) {
            tvSearch.setText("搜索");
        } else {
            tvSearch.setText("取消");
        }
        //输入框内容改变监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isNotEmpty(s.toString())) {
                    tvSearch.setText("搜索");
                } else {
                    tvSearch.setText("取消");
                }
            }
        });
        setupEditorAction();
    }

    @OnClick({R.id.tv_search})
    public void onViewClicked() {
        // Unlike the keyboard search action, a click with text posts only the refresh event and
        // saves no history. With empty text the button reads 取消 and closes the page.
        if (StringUtils.isNotEmpty(getSearchText())) {
            keyword = getSearchText();
            EventBusHelper.getInstance().post(new PageEvent(PageType.刷新搜索结果页面, getSearchText()));
        } else {
            finish();
        }
    }

    public final String getSearchText() {
        return etSearch.getText().toString();
    }

    public final void setupEditorAction() {
        //监听软键盘的搜索键
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘点击搜索后要执行的动作
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isEmpty(getSearchText())) {
                        ToastUtils.show("请输入内容");
                    } else {
                        keyword = getSearchText();
                        //加入历史记录
                        SearchHistoryBean searchHistoryBean = new SearchHistoryBean(System.currentTimeMillis(), keyword, false);
                        SearchHistoryManager.getInstance().save(searchHistoryBean);
                        EventBusHelper.getInstance().post(new PageEvent(PageType.刷新历史搜索, getSearchText()));
                        EventBusHelper.getInstance().post(new PageEvent(PageType.刷新搜索结果页面, getSearchText()));
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
