/*
 * Shows the reply rows nested under one comment row. The group adapter creates one instance each
 * time it binds a comment. Rows are inflated through the detail activity that the group adapter
 * holds. Each row shows its item's title, and its reply text view gets a listener that sets it
 * selected.
 */
package com.quarebex.ui.culture.activity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.model.CultureBean;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

import utils.StringUtils;

public class CommentChildAdapter extends BaseRecyclerViewAdapter {
    public final CommentGroupAdapter groupAdapter;

    public CommentChildAdapter(CommentGroupAdapter groupAdapter, Context context, ArrayList arrayList) {
        super(context, arrayList);
        this.groupAdapter = groupAdapter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation goes through the activity reached via the group adapter. The parent and
        // viewType arguments are not used, so every child row uses the same layout.
        return new BaseViewHolder(CultureDetailActivity.inflateElvChildView(groupAdapter.activity, R.layout.item_elv_child));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int type, Object object) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        CultureBean cultureBean = (CultureBean) object;
        // Both ids are looked up in each bind, so the layout must contain a tv_elvName and a
        // tv_elv view, or the casts fail.
        TextView nameTv = (TextView) viewHolder.getView(R.id.tv_elvName);
        TextView elvView = (TextView) viewHolder.getView(R.id.tv_elv);
        nameTv.setText(StringUtils.nullToEmpty(cultureBean.getTitle()));
        // A new listener is set on every bind. Holders are recycled, and setOnClickListener
        // replaces the listener left from the holder's previous item, so each listener stays tied
        // to the text view of the row being bound.
        elvView.setOnClickListener(new ChildReplyClickListener(this,elvView));
    }

}
