package function.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A RecyclerView adapter over the caller's list (kept by reference, so changes to it show after
 * notifyDataSetChanged). Subclasses create the holders and bind each item in bindItem.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList dataList;

    public BaseRecyclerViewAdapter(Context context, ArrayList dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Fills one row: its holder, position, view type and item.
     */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object item);

    public ArrayList getDataList() {
        return dataList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position, getItemViewType(position), dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
