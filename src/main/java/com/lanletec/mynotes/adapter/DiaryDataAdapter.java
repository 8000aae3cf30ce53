/*
 * Binds each DiaryData to a card with its theme color, a selection overlay, and either its plain
 * body or, for checklist notes, a nested list of open items. A tap opens the note through
 * RecyclerClick unless a selection is active, in which case it toggles the row. A long press
 * starts the support ActionMode if needed and also toggles. toggleSelection keeps the mode's title
 * at the selected count and ends the mode once nothing is selected. onDestroyActionMode then
 * clears the selection and rebinds every row.
 */
package com.lanletec.mynotes.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lanletec.mynotes.ItemClick.RecyclerClick;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.activity.HomeFragment;
import com.lanletec.mynotes.databinding.DiaryDataBodyCheckLayoutBinding;
import com.lanletec.mynotes.databinding.DiaryDataRowLayoutBinding;
import com.lanletec.mynotes.model.DiaryData;
import com.lanletec.mynotes.utills.Constants;
import com.lanletec.mynotes.utills.UIThemeList;

import java.util.ArrayList;

/**
 * Home grid. A long press starts a selection mode; its delete item reports the selected notes
 * as indices into HomeFragment.diaryDataList.
 */
public class DiaryDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context ctx;
    ArrayList<DiaryData> diaryDataList;
    RecyclerClick click;
    public ActionMode actionMode;
    // Adapter positions in the current list.
    ArrayList<Integer> selectedItems = new ArrayList<>();

    public DiaryDataAdapter(Context ctx, ArrayList<DiaryData> diaryDataList, RecyclerClick click) {
        this.ctx = ctx;
        this.diaryDataList = diaryDataList;
        this.click = click;
    }

    /**
     * Replaces the reference only; no change notification is sent from here.
     */
    public void setDiaryData(ArrayList<DiaryData> diaryDataList) {
        this.diaryDataList = diaryDataList;
    }

    /**
     * Returns the list held now, not a copy.
     */
    public ArrayList<DiaryData> getTempDiaryData() {
        return diaryDataList;
    }

    @Override
    public int getItemCount() {
        return diaryDataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        DiaryDataRowLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.diary_data_row_layout, viewGroup, false);
        return new DiaryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DiaryViewHolder holder = (DiaryViewHolder) viewHolder;
        DiaryData diaryData = diaryDataList.get(position);
        holder.binding.setModel(diaryData);
        holder.binding.executePendingBindings();
        // UIThemeList turns the note's color key into a color resource.
        holder.binding.cardView.setCardBackgroundColor(ctx.getResources().getColor(UIThemeList.getEntryUIChooseColorByKey(diaryData.getColor())));
        holder.binding.selectedItem.setVisibility(selectedItems.contains(position) ? View.VISIBLE : View.GONE);
        // Display status 1 is a checklist: its body holds separators, so the unchecked items are listed instead.
        if (diaryData.getDisplay_status() == Constants.check_list_status) {
            holder.binding.bodyET.setVisibility(View.GONE);
            holder.binding.body.setVisibility(View.VISIBLE);
            // Each holder owns its nested adapter and holders are recycled across notes, so its
            // items are replaced on every bind.
            holder.checkAdapter.items = diaryData.getBodyItemArrayList();
            holder.checkAdapter.notifyDataSetChanged();
        } else {
            holder.binding.bodyET.setVisibility(View.VISIBLE);
            holder.binding.body.setVisibility(View.GONE);
        }
    }

    private void toggleSelection(int position) {
        // Integer.valueOf makes remove take the value rather than an index: with [5] selected,
        // remove(5) would ask for index 5 of a one-element list.
        if (selectedItems.contains(position))
            selectedItems.remove(Integer.valueOf(position));
        else
            selectedItems.add(position);
        notifyItemChanged(position);
        // Callers reach this point only with actionMode assigned: a tap toggles only while it
        // exists, and a long press starts it first.
        if (selectedItems.isEmpty())
            actionMode.finish();
        else
            actionMode.setTitle(ctx.getString(R.string.adapter_selected_count, selectedItems.size()));
    }

    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.selection_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // false because the menu is not changed after creation.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {
                // HomeFragment.DeleteData indexes the full list; while filtering the rows belong to the filtered list
                // (looked up there: actualPos goes stale once a note is added or edited).
                ArrayList<Integer> positions = new ArrayList<>();
                for (int pos : selectedItems) {
                    // Example with the filter on: full list [W, X, Y], shown list [X, Y], row 1
                    // selected gives Y and index 2. indexOf relies on equals and gives -1 for a
                    // note that is not in the full list. Positions come in tap order, not sorted.
                    positions.add(HomeFragment.filterFlag ? HomeFragment.diaryDataList.indexOf(diaryDataList.get(pos)) : pos);
                }
                // This callback does not finish the mode itself.
                click.onItemDeleteClick(positions);
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            selectedItems.clear();
            actionMode = null;
            // Every row is rebound so that each selection overlay hides.
            notifyDataSetChanged();
        }
    };

    public class DiaryViewHolder extends RecyclerView.ViewHolder {
        DiaryDataRowLayoutBinding binding;
        CheckListAdapter checkAdapter = new CheckListAdapter();

        public DiaryViewHolder(DiaryDataRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The nested list is set up once per holder; with nested scrolling off, the outer grid
            // handles the scroll.
            binding.body.setLayoutManager(new LinearLayoutManager(ctx));
            binding.body.setNestedScrollingEnabled(false);
            binding.body.setAdapter(checkAdapter);

            binding.itemClickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION)
                        return;
                    if (actionMode != null)
                        toggleSelection(pos);
                    else
                        click.onClick(pos);
                }
            });

            binding.itemClickLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION)
                        return false;
                    if (actionMode == null)
                        actionMode = ((AppCompatActivity) ctx).startSupportActionMode(actionModeCallback);
                    toggleSelection(pos);
                    // true consumes the long press so no tap follows it.
                    return true;
                }
            });
        }
    }

    /**
     * The unchecked items of a checklist note, one diary_data_body_check_layout row each.
     */
    class CheckListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts empty and is replaced as a whole by DiaryDataAdapter.onBindViewHolder.
         */
        ArrayList<String> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            DiaryDataBodyCheckLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.diary_data_body_check_layout, viewGroup, false);
            return new CheckViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ((CheckViewHolder) viewHolder).binding.addNewForCheckList.setText(items.get(position));
        }
    }

    class CheckViewHolder extends RecyclerView.ViewHolder {
        DiaryDataBodyCheckLayoutBinding binding;

        CheckViewHolder(DiaryDataBodyCheckLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
