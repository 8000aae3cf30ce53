/*
 * Edits one checklist note in a RecyclerView whose rows map onto two lists. Row 0 shows
 * unchecked[0] as the title, rows up to unchecked.size()-2 are open items, and row
 * unchecked.size()-1 is the add row. Later rows index checked after unchecked.size() is
 * subtracted. Typing in the title or an item, adding an item and ending a drag report through
 * CheckItemClick; check-box taps only call back and redraw one row. Drags start from an item's
 * handle through the optional OnStartDragListener, arrive as onItemMove steps and are reported
 * once by onItemDropped.
 */
package com.lanletec.mynotes.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.databinding.BodyAddItemRawLayoutBinding;
import com.lanletec.mynotes.databinding.BodyItemRawLayoutBinding;
import com.lanletec.mynotes.databinding.EditAddTitleHolderBinding;
import com.lanletec.mynotes.helper.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Checklist editor. Rows are the unchecked list [title, items..., ""] followed by the checked
 * list. Both lists are the caller's; check and uncheck moves are done by the caller, text edits,
 * additions and drags are written here before the callback fires.
 */
public class BodyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * CHECKED_VIEW rows use the same ItemHolder as ITEM_VIEW and differ only in how they are
     * bound.
     */
    public static final int TITLE_VIEW = 0;
    public static final int ITEM_VIEW = 1;
    public static final int ADD_VIEW = 2;
    public static final int CHECKED_VIEW = 3;

    ArrayList<String> unchecked;
    ArrayList<String> checked;
    Activity activity;
    CheckItemClick click;
    OnStartDragListener mDragStartListener;
    // Row where the current drag last landed, -1 when nothing moved.
    int dropPosition = -1;

    public interface CheckItemClick {
        void checkItemClick(int position);

        void unCheckItemClick(int position);

        void titleItemClick(String title);

        void addNewItemClick(int position, String text, int viewType);
    }

    public BodyItemAdapter(ArrayList<String> unchecked, ArrayList<String> checked, long noteId, Activity activity, CheckItemClick click) {
        this.unchecked = unchecked;
        this.checked = checked;
        this.activity = activity;
        this.click = click;
    }

    public void setmDragStartListener(OnStartDragListener mDragStartListener) {
        this.mDragStartListener = mDragStartListener;
    }

    @Override
    public int getItemCount() {
        return unchecked.size() + checked.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with unchecked [T, a, b, ""] and checked [c]: row 0 is TITLE_VIEW, rows 1 and 2
        // are ITEM_VIEW, row 3 is ADD_VIEW and row 4 is CHECKED_VIEW. The title test comes first,
        // so unchecked needs at least two entries for an add row to exist.
        if (position == 0)
            return TITLE_VIEW;
        if (position == unchecked.size() - 1)
            return ADD_VIEW;
        return position < unchecked.size() ? ITEM_VIEW : CHECKED_VIEW;
    }

    public boolean isItemRow(int position) {
        // True only for the open items, rows 1 to unchecked.size()-2 (rows 1 and 2 in the example
        // above); the title, the add row and checked rows are excluded.
        return position > 0 && position < unchecked.size() - 1;
    }

    public boolean onItemMove(int from, int to) {
        // Swaps inside unchecked alone, so both rows must be open item rows. A swap equals the
        // reported move only for neighbouring rows, so moves come one step at a time.
        Collections.swap(unchecked, from, to);
        notifyItemMoved(from, to);
        // Only the last landing row is kept, so a drag across several rows reports just its final
        // position.
        dropPosition = to;
        return true;
    }

    public void onItemDropped() {
        // addNewItemClick re-serializes both lists and saves.
        if (dropPosition != -1) {
            int position = dropPosition;
            // Reset before the callback, so a second drop without a move reports nothing.
            dropPosition = -1;
            click.addNewItemClick(position, unchecked.get(position), ITEM_VIEW);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TITLE_VIEW)
            return new TitleHolder(DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.edit_add_title_holder, viewGroup, false));
        if (viewType == ADD_VIEW)
            return new AddHolder(DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.body_add_item_raw_layout, viewGroup, false));
        return new ItemHolder(DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.body_item_raw_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TitleHolder) {
            ((TitleHolder) viewHolder).binding.titleItem.setText(unchecked.get(0));
        } else if (viewHolder instanceof ItemHolder) {
            BodyItemRawLayoutBinding binding = ((ItemHolder) viewHolder).binding;
            boolean isChecked = position >= unchecked.size();
            // Checked rows index checked after unchecked.size() is subtracted: row 4 with four
            // unchecked entries reads checked[0].
            binding.itemText.setText(isChecked ? checked.get(position - unchecked.size()) : unchecked.get(position));
            binding.itemCheck.setChecked(isChecked);
            // INVISIBLE rather than GONE keeps the handle's space in the row.
            binding.dragHandle.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
            // The strike-through flag is set or cleared on every bind, because a holder can be
            // recycled between checked and unchecked rows.
            if (isChecked)
                binding.itemText.setPaintFlags(binding.itemText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            else
                binding.itemText.setPaintFlags(binding.itemText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        EditAddTitleHolderBinding binding;

        TitleHolder(final EditAddTitleHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.titleItem.addTextChangedListener(new AfterTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Only typing counts, not the text set while binding.
                    if (binding.titleItem.hasFocus()) {
                        // The list is written before the callback, so unchecked[0] already holds
                        // the new title when the caller is told.
                        unchecked.set(0, s.toString());
                        click.titleItemClick(s.toString());
                    }
                }
            });
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        BodyItemRawLayoutBinding binding;

        ItemHolder(final BodyItemRawLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.itemText.addTextChangedListener(new AfterTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    int pos = getAdapterPosition();
                    // Skips text set while binding, which has no focus, and holders that no longer
                    // have an adapter position.
                    if (!binding.itemText.hasFocus() || pos == RecyclerView.NO_POSITION)
                        return;
                    if (pos < unchecked.size())
                        unchecked.set(pos, s.toString());
                    else
                        checked.set(pos - unchecked.size(), s.toString());
                    // The type passed here is ITEM_VIEW or CHECKED_VIEW, matching the list that
                    // was just written.
                    click.addNewItemClick(pos, s.toString(), BodyItemAdapter.this.getItemViewType(pos));
                }
            });
            binding.itemCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION)
                        return;
                    // The caller moves the item between the lists; the moved row is then redrawn for its new state.
                    if (pos < unchecked.size()) {
                        click.checkItemClick(pos);
                        // The sizes are read after the callback, so they include any move the
                        // caller made. If b is checked in [T, a, b, ""] with no checked items and
                        // the caller moves it to the end of checked, the lists become [T, a, ""]
                        // and [b], and row 3 + 1 - 1 = 3 is redrawn.
                        notifyItemChanged(unchecked.size() + checked.size() - 1);
                    } else {
                        click.unCheckItemClick(pos - unchecked.size());
                        // Here the redrawn row is unchecked.size() - 2, the row just above the add
                        // row.
                        notifyItemChanged(unchecked.size() - 2);
                    }
                }
            });
            binding.dragHandle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the initial press starts a drag, and only when a listener was set;
                    // returning false leaves the touch unconsumed.
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mDragStartListener != null)
                        mDragStartListener.onStartDrag(ItemHolder.this);
                    return false;
                }
            });
        }
    }

    class AddHolder extends RecyclerView.ViewHolder {
        BodyAddItemRawLayoutBinding binding;

        AddHolder(final BodyAddItemRawLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.addItemText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    String text = binding.addItemText.getText().toString();
                    // Blank input adds nothing but the action is still reported as handled;
                    // non-blank text is stored as typed, without trimming.
                    if (!text.trim().isEmpty()) {
                        // The new item goes just above the add row, which keeps the focus for the next one.
                        int pos = unchecked.size() - 1;
                        // Example: with [T, a, ""] pos is 2, which gives [T, a, new, ""] and moves
                        // the add row to 3.
                        unchecked.add(pos, text);
                        binding.addItemText.setText("");
                        notifyItemInserted(pos);
                        // ADD_VIEW marks this call as an addition, unlike the ITEM_VIEW or
                        // CHECKED_VIEW sent for edits and drops.
                        click.addNewItemClick(pos, text, ADD_VIEW);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Empty before and on handlers, so the watchers above override afterTextChanged alone.
     */
    abstract static class AfterTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
