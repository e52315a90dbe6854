/*
 * Expands or collapses one top-level row when its open bar is tapped, by flipping the entry's open
 * flag and rebinding the list. Expanding the last row also schedules a delayed scroll.
 */
package com.quarebex.ui.risklevel.fragment;

import android.view.View;
import android.widget.ImageView;

import com.quarebex.model.ListBean;

import function.adapter.viewholder.BaseViewHolder;

public class ToggleOpenListener implements View.OnClickListener {
    /**
     * Public so that ScrollDownRunnable can reach the fragment's scroll view through it.
     */
    public final RiskLevelAdapter adapter;
    private final ListBean bean;
    private final ImageView icon;
    private final int position;
    private final BaseViewHolder holder;

    public ToggleOpenListener(RiskLevelAdapter adapter, ListBean bean, ImageView imgOpen, int position,BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.icon = imgOpen;
        this.position = position;
        this.holder=holder;
    }

    @Override
    public void onClick(View view) {
        bean.setOpen(!bean.getOpen());
        icon.setSelected(bean.getOpen());
        adapter.notifyDataSetChanged();

        // Only opening the last row posts the scroll. With five entries, opening position 4 posts
        // it after 300 ms, while collapsing that row or opening any other row does not.
        if(bean.getOpen()==true&&position==(adapter.items.size()-1)){
            holder.itemView.postDelayed(new ScrollDownRunnable(this),300);
        }

    }
}
