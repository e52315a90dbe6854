package function.base.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarebex.R;

import function.adapter.BaseRecyclerViewAdapter;
import function.widget.EmptyRecyclerView;
import function.widget.ListRefreshState;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;

/**
 * A page holding a paged list, by default the whole base_refresh_list layout (a page with its own
 * layout includes it). Pulling down reloads page 1; binding the last row asks for the next page.
 * loadData requests page `page` and hands the rows to onLoadComplete, which replaces the list on
 * page 1 and appends otherwise; an empty page ends the paging.
 */
public abstract class RefreshFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout refreshLayout;
    public EmptyRecyclerView recyclerView;
    public ListViewAdapter adapter;
    public ArrayList dataList = new ArrayList();
    public ListRefreshState refreshState = ListRefreshState.LS_INIT;
    public int page = 1;

    public abstract RecyclerView.ViewHolder createItemHolder(int viewType);

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object item);

    /**
     * Requests page `page`; the result goes to onLoadComplete.
     */
    public abstract void loadData();

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_list;
    }

    /**
     * Space between rows, in pixels.
     */
    public int getItemSpacing() {
        return 0;
    }

    public View getEmptyView() {
        return inflateView(R.layout.base_empty_view);
    }

    @Override
    public void initView() {
        View root = getView();
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.base_recycle_view);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(1, getItemSpacing(), false));
        View emptyView = getEmptyView();
        ((ViewGroup) root.findViewById(R.id.layout_content)).addView(emptyView);
        adapter = new ListViewAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyView);
        emptyView.setVisibility(View.GONE);
        onRefresh();
    }

    /**
     * Loads page 1 again; before the page has its view, the first load is left to initView.
     */
    @Override
    public void onRefresh() {
        if (refreshLayout == null) {
            return;
        }
        page = 1;
        refreshState = ListRefreshState.LS_REFRESH;
        refreshLayout.setRefreshing(true);
        loadData();
    }

    /**
     * Loads the next page, unless a page is loading or the last one came back empty.
     */
    public void loadMore() {
        if (refreshState == ListRefreshState.LS_INIT) {
            page++;
            refreshState = ListRefreshState.LS_LOAD_MORE;
            loadData();
        }
    }

    public void onLoadComplete(ArrayList list) {
        if (page == 1) {
            dataList.clear();
        }
        dataList.addAll(list);
        refreshState = list.isEmpty() ? ListRefreshState.LS_NO_MORE : ListRefreshState.LS_INIT;
        refreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the given rows as the whole list; no later page is asked for.
     */
    public void showList(ArrayList list) {
        page = 1;
        onLoadComplete(list);
        refreshState = ListRefreshState.LS_NO_MORE;
    }

    /**
     * The list's adapter: rows come from the page's createItemHolder and bindItem.
     */
    public static class ListViewAdapter extends BaseRecyclerViewAdapter {

        private final RefreshFragment host;

        public ListViewAdapter(RefreshFragment host, ArrayList dataList) {
            super(host.activity, dataList);
            this.host = host;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return host.createItemHolder(viewType);
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
            host.bindItem(holder, position, viewType, item);
            if (position == getItemCount() - 1) {
                holder.itemView.post(host::loadMore);
            }
        }
    }
}
