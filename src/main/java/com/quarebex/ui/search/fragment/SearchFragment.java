/*
 * Runs the search page. It links the search box, a history list read from SearchHistoryManager and
 * a ranked hot-search list from the server. search() is the single entry point for typed and
 * history keywords: it checks the input, saves it, redraws the history and opens the results.
 * History is redrawn after each search and whenever a 刷新历史搜索 event arrives. Both lists share
 * TextAdapter's single-text rows.
 */
package com.quarebex.ui.search.fragment;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.SearchResultBean;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;
import com.quarebex.ui.search.activity.HotSearchListActivity;
import com.quarebex.ui.search.activity.SearchResultActivity;

import event.PageEvent;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.BaseFragment;
import function.enums.PageType;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

import bus.EventBusHelper;
import callback.HttpCallback;
import history.SearchHistoryBean;
import history.SearchHistoryManager;
import navigation.ActivityNavigator;
import request.NewsListRequest;
import utils.JsonUtils;
import utils.StringUtils;
import utils.ToastUtils;

/**
 * The search page: the search box, the search history and the hot searches. A search is saved to
 * the history and opens SearchResultActivity; tv_more opens the hot-search ranking.
 */
public class SearchFragment extends BaseFragment {
    public EditText etSearch;
    public RecyclerView historyList;
    public RecyclerView hotList;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        etSearch = getView().findViewById(R.id.et_search);
        historyList = getView().findViewById(R.id.recycle_history);
        hotList = getView().findViewById(R.id.recycle_hot);
        historyList.setLayoutManager(new LinearLayoutManager(activity));
        hotList.setLayoutManager(new LinearLayoutManager(activity));
        // Only the keyboard's search action triggers a search and consumes the event; other
        // actions return false to the default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search(etSearch.getText().toString());
            return true;
        });
        // Cancel does not close anything here; it posts 关闭搜索页面 for whatever listens on the event
        // bus.
        getView().findViewById(R.id.tv_cancel).setOnClickListener(v -> EventBusHelper.getInstance().post(new PageEvent(PageType.关闭搜索页面)));
        getView().findViewById(R.id.tv_more).setOnClickListener(v -> ActivityNavigator.start(activity, HotSearchListActivity.class));
    }

    @Override
    public void initData() {
        // The local history is shown before the hot-search request starts, so it appears without
        // waiting on the network.
        showHistory();
        new NewsListRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // A failed or late reply leaves the hot list without an adapter.
                if (destroyed || !HttpHelper.isSuccess(response)) return;
                ArrayList<SearchResultBean> list = JsonUtils.parseList(JsonUtils.getJSONArray(response.data, "list", new JSONArray()), SearchResultBean.class);
                hotList.setAdapter(new TextAdapter(list) {
                    @Override
                    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
                        SearchResultBean bean = (SearchResultBean) item;
                        // Rank numbers start at 1 from the adapter position, so position 0 shows
                        // as "1  " followed by the title. A tap opens the article detail by the
                        // item's content id.
                        bindText(holder, (position + 1) + "  " + StringUtils.nullToEmpty(bean.getTitle()))
                                .setOnClickListener(v -> ActivityNavigator.startWithId(activity, InfoMationDetailActivity.class, bean.getContentId()));
                    }
                });
            }
        }).getHotSearchList(1, 10, true);
    }

    @Subscribe
    public void onHistoryEvent(PageEvent event) {
        // Other page events reaching this subscriber are ignored.
        if (event.getPageType() == PageType.刷新历史搜索) showHistory();
    }

    public final void search(String keyword) {
        // An empty keyword shows a toast and stops, so nothing is saved and nothing is opened.
        if (StringUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入内容");
            return;
        }
        // Each search is stored with the current time in milliseconds and the flag false; the
        // manager's save decides how duplicates are handled.
        SearchHistoryManager.getInstance().save(new SearchHistoryBean(System.currentTimeMillis(), keyword, false));
        // Redrawing here makes the new keyword visible when the user comes back from the results.
        showHistory();
        // The keyword travels as the id extra of SearchResultActivity.
        ActivityNavigator.startWithId(activity, SearchResultActivity.class, keyword);
    }

    public final void showHistory() {
        // A new adapter is built from the manager's current list on each call, so the list's order
        // is the manager's order.
        historyList.setAdapter(new TextAdapter(SearchHistoryManager.getInstance().getList()) {
            @Override
            public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
                String keyword = ((SearchHistoryBean) item).getKeyword();
                // Tapping a history entry runs the full search again, which also saves that
                // keyword again.
                bindText(holder, keyword).setOnClickListener(v -> search(keyword));
            }
        });
    }

    /** Rows of one text (item_new_text). */
    public abstract class TextAdapter extends BaseRecyclerViewAdapter {
        /**
         * An inner class: it takes the fragment's activity as the adapter context, so it can only
         * be created from a fragment instance.
         */
        public TextAdapter(ArrayList list) {
            super(activity, list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflateView(R.layout.item_new_text));
        }

        public TextView bindText(RecyclerView.ViewHolder holder, String text) {
            // Every row is built from item_new_text in onCreateViewHolder, so tv_title is always
            // there and the casts hold.
            TextView view = (TextView) ((BaseViewHolder) holder).getView(R.id.tv_title);
            view.setText(text);
            // The text view is returned so callers can attach their click in the same expression.
            return view;
        }
    }
}
