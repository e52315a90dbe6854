/*
 * The adapter keeps its own list of the items, so items added to or removed from the caller's list
 * appear only after setData. getView inflates the item layout once per row view and keeps a
 * TagViewHolder in that view's tag. It calls the subclass's onBind for every position shown,
 * whether the view is new or reused.
 */
package tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import holder.TagViewHolder;

/**
 * Adapter of a tag layout: each item is the item layout, filled by onBind.
 */
public abstract class TagAdapter<T> extends BaseAdapter {

    private final Context context;
    private final int itemLayout;
    private final List<T> data = new ArrayList<>();

    public TagAdapter(Context context, int itemLayout, List<T> data) {
        this.context = context;
        this.itemLayout = itemLayout;
        this.data.addAll(data);
    }

    public abstract void onBind(TagViewHolder holder, T item, int position);

    public void setData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        // Makes the layout call getCount and getView again for the new items.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when setData reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
            holder = new TagViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TagViewHolder) convertView.getTag();
        }
        onBind(holder, getItem(position), position);
        return convertView;
    }
}
