/*
 * Supplies rows for the child list. Each row is inflated through the owning activity, filled from
 * its ListBean, given a rank image chosen by its position, and set to open the detail screen when
 * tapped. The activity reference exists only for inflation. The static getAdapterContext lets the
 * click listener reach the base adapter's context.
 */
package com.quarebex.ui.risklevel.activity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.model.ListBean;
import com.quarebex.ui.risklevel.viewholder.RiskLevelViewHolder;

import function.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class RiskLevelClassfyChildAdapter extends BaseRecyclerViewAdapter {

    private final RiskLevelClassfyActivity activity;

    /**
     * The activity passes its childItems here and later refills that list in place before calling
     * notifyDataSetChanged.
     */
    public RiskLevelClassfyChildAdapter(RiskLevelClassfyActivity riskLevelClassfyActivity, Context context, ArrayList arrayList) {
        super(context, arrayList);
        this.activity = riskLevelClassfyActivity;
    }

    // Gives the item click listener access to this adapter's context.
    public static Context getAdapterContext(RiskLevelClassfyChildAdapter adapter) {
        // The click listener calls this static accessor to reach context instead of reading the
        // field itself.
        return adapter.context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation goes through the activity's static helper, so the adapter needs the activity
        // and not just a context.
        return new RiskLevelViewHolder(RiskLevelClassfyActivity.inflateChildItem(activity, R.layout.item_risklevel_child),context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, int type, Object item) {
        RiskLevelViewHolder holder = (RiskLevelViewHolder)viewHolder;
        holder.bindTopList((ListBean) item);
        ImageView img_main = holder.getView(R.id.img_main);
        // Positions 0, 1 and 2 get their own ranking image; every later row shares ic_list_4.
        if(position==0) img_main.setImageResource(R.mipmap.ic_list_1);
        if(position==1) img_main.setImageResource(R.mipmap.ic_list_2);
        if(position==2) img_main.setImageResource(R.mipmap.ic_list_3);
        if(position>2) img_main.setImageResource(R.mipmap.ic_list_4);
        // A new listener is attached on each bind; it keeps this adapter only to reach its
        // context.
        holder.itemView.setOnClickListener(new RiskLevelChildItemClickListener(this));
    }

}
