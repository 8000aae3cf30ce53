package com.lanletec.mynotes.helper;

import android.support.v7.widget.RecyclerView;

/**
 * Called by the adapter when a row's drag handle is pressed.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
