/*
 * Lists one section's tags inside the drawer, highlights the tag matching the saved tag search,
 * and lets the user toggle that filter or delete a tag. The selection lives in AppPreferences
 * rather than in this adapter. A click writes the tag search string, passes it to the listener
 * with the saved date search, and rebinds all rows so the highlight moves. Each row's topPanel
 * view tag holds 0 for unselected or 1 for selected; it is set during binding and read on click.
 * Deletion goes through a confirmation dialog and removes the tag from the database, the shared
 * tag list and this list.
 */
package com.lanletec.mynotes.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanletec.mynotes.DataBaseContentProvider.SqliteOpenHelper;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.databinding.DeleteDialogBinding;
import com.lanletec.mynotes.databinding.TagDrawerHolderBinding;
import com.lanletec.mynotes.model.TagModel;
import com.lanletec.mynotes.utills.AppPreferences;
import com.lanletec.mynotes.utills.DiaryDataSingaltons;

import java.util.ArrayList;

public class DrawerChildItemAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<TagModel> tagList;
    Context context;
    DrawerAdapter.DrawerItemClickListner clickListner;
    AppPreferences preferences;
    boolean isSelected = false;
    /**
     * Holds the theme's colorPrimary, read during binding to color the selected tag.
     */
    TypedArray typedArray;
    int selectedPos = -1;
    SqliteOpenHelper helper;

    public DrawerChildItemAdaper(ArrayList<TagModel> tagList, Context context, DrawerAdapter.DrawerItemClickListner clickListner) {
        this.tagList = tagList;
        this.context = context;
        this.clickListner = clickListner;
        preferences = new AppPreferences(context);

        if (TextUtils.isEmpty(preferences.getPrefTagSerachString())) {
            isSelected = false;
        } else {
            isSelected = true;
        }

        TypedValue typedValue = new TypedValue();
        typedArray = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});
        helper = new SqliteOpenHelper(context);
    }

    /**
     * The context must be an Activity, because its layout inflater builds the dialog view;
     * position is fixed at the moment the dialog opens.
     */
    public void callDialog(final int position) {
        final AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(context);
        DeleteDialogBinding binding = DataBindingUtil.inflate(((Activity) context).getLayoutInflater(), R.layout.delete_dialog, null, false);

        dialogbuilder.setView(binding.getRoot());
        final Dialog dialog = dialogbuilder.create();
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        binding.okAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The lists change only when the database reports at least one deleted row. The
                // tag search is then reset to empty because the chosen tag may be gone, and the
                // listener receives no tag with the saved date.
                if (helper.deleteTagAll(tagList.get(position).getTagId()) > 0) {
                    DiaryDataSingaltons.getTagDataList().remove(tagList.get(position));
                    tagList.remove(position);
                    notifyDataSetChanged();
                    preferences.setPrefTagSerachString("");
                    clickListner.setDrawerItemClick("", preferences.getPrefDateSerachString());
                }
            }
        });
        binding.cancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ChildItemViewHolder holder = (ChildItemViewHolder) viewHolder;
        TagModel model = tagList.get(position);

        holder.binding.tagName.setText(model.getTagName());
        // Reset to 0 first because holders are recycled; a leftover 1 would make the next click
        // clear the filter instead of setting it.
        holder.binding.topPanel.setTag(0);

        // The match ignores case; for example, a saved search of work highlights a tag named Work.
        if (model.getTagName().equalsIgnoreCase(preferences.getPrefTagSerachString())) {
            holder.binding.topPanel.setTag(1);
            // If the theme color cannot be read, a fixed calendar color is used instead.
            try {
                holder.binding.tagName.setTextColor(typedArray.getColor(0, 0));
            } catch (Exception e) {
                holder.binding.tagName.setTextColor(context.getResources().getColor(R.color.roboto_calendar_circle_1));
                e.printStackTrace();
            }

        } else {
            selectedPos = -1;
            holder.binding.tagName.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ChildItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tag_drawer_holder, viewGroup, false));
    }

    public class ChildItemViewHolder extends RecyclerView.ViewHolder {
        TagDrawerHolderBinding binding;

        public ChildItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            binding.topPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tagName = "";
                    // Tag 0 picks this row's tag name. Tag 1, the already selected row, leaves the
                    // name empty, so clicking the same tag again clears the filter.
                    if (Integer.parseInt(binding.topPanel.getTag().toString()) == 0) {
                        tagName = tagList.get(getAdapterPosition()).getTagName();
                    }

                    selectedPos = getAdapterPosition();
                    preferences.setPrefTagSerachString(tagName);
                    clickListner.setDrawerItemClick(tagName, preferences.getPrefDateSerachString());
                    // A full rebind moves the highlight, since each row compares itself with the
                    // saved string.
                    notifyDataSetChanged();
                }
            });

            binding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callDialog(getAdapterPosition());
                }
            });

        }

    }
}
