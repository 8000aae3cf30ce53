/*
 * Each callback defers to the BodyItemAdapter by adapter position: isItemRow decides both which
 * rows can be picked up and which rows a dragged one may pass over, so other rows keep their
 * place.
 */
package com.lanletec.mynotes.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.lanletec.mynotes.adapter.BodyItemAdapter;

/**
 * Up/down drag of checklist item rows. Drags start through OnStartDragListener; the adapter moves
 * the item in onItemMove and saves in onItemDropped.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final BodyItemAdapter adapter;

    public SimpleItemTouchHelperCallback(BodyItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press starts no drag, so dragging begins only through ItemTouchHelper.startDrag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Rows that fail isItemRow get 0 drag flags and can't be picked up; swipe flags are 0 for
        // every row.
        int dragFlags = adapter.isItemRow(viewHolder.getAdapterPosition()) ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return adapter.isItemRow(target.getAdapterPosition());
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Called when the drag ends, after all its onMove steps, so the save happens once per
        // drag.
        adapter.onItemDropped();
    }
}
