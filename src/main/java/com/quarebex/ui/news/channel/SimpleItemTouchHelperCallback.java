/*
 * Drives long-press dragging for an ItemTouchHelperAdapter: drags in all four directions, no
 * swipes. A selection for dragging calls enlargeItem, each move calls onItemMove, and the end of a
 * drag calls resetItem unless a layout pass is running.
 */
package com.quarebex.ui.news.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import itemtouch.ItemTouchHelperAdapter;

/**
    * ItemTouchHelper.Callback的实现,主要用于回调,当拖动或者侧滑行为up或者cannel时回调clearView
    */
    public class SimpleItemTouchHelperCallback extends  ItemTouchHelper.Callback {

    public ItemTouchHelperAdapter adapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {  // 长按拖动开启
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {  // 侧滑关闭
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 设置拖拽方向为上下左右拖拽,不需要可以屏蔽
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // 不支持侧滑
        final int swipeFlags = 0;
        // 将方向参数设置进去
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // 回调adapter中的onItemMove方法
        adapter.onItemMove(source, target);
        // Returns true even when the adapter declined the move, as DragRecyclerViewAdapter does
        // for positions 0 and 1.
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // 选中Item的时候开始调用，长按拖动的时候，调用
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {//长按拖动
            adapter.enlargeItem(viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 重置Item
        if (!recyclerView.isComputingLayout()) {
            adapter.resetItem(viewHolder);
        }
    }
}
