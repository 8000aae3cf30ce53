/*
 * Shows a list of tags and narrows it by text typed into its filter. The constructor stores one
 * list as both the displayed list and the filter source. The filter always searches that source
 * and swaps in a new displayed list, which getCount and getView then read. Tapping a row passes
 * that row's tag name to the ItemClick callback.
 */
package com.lanletec.mynotes.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.model.TagModel;

import java.util.ArrayList;

public class CArrayadapter extends ArrayAdapter<TagModel> {

    Context context;
    ArrayList<TagModel> objects;
    ArrayList<TagModel> filterObjects;
    ItemClick recyclerClick;


    /**
     * Counts the currently displayed list, which the filter replaces, so the count follows the
     * last filter result rather than the list given to the superclass.
     */
    @Override
    public int getCount() {
        return objects.size();
    }

    public CArrayadapter(@NonNull Context context, @NonNull ArrayList<TagModel> objects, ItemClick recyclerClick) {
        super(context, R.layout.item_row_arrayadapter, objects);
        this.context = context;
        this.objects = objects;
        filterObjects = objects;
        this.recyclerClick = recyclerClick;
    }



    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_row_arrayadapter, parent, false);
        // Reads from the displayed list, so position refers to the filtered rows.
        final TagModel tagModel = objects.get(position);
        ((TextView) convertView.findViewById(R.id.textview)).setText(tagModel.getTagName());
        // The listener is set on every bind because a recycled view would otherwise still report
        // the tag it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerClick.onClick(tagModel.getTagName());
            }
        });


        return convertView;
    }

    /**
     * Created on the first getFilter call and reused by later calls.
     */
    ValueFilter valueFilter;
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter=new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty text skips matching and restores the full source list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<TagModel> filterList = new ArrayList<>();
                for (int i = 0; i < filterObjects.size(); i++) {
                    // Matching is a case-insensitive substring test: typing "wo" matches "Work"
                    // because "WO" is found inside "WORK".
                    if ((filterObjects.get(i).getTagName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Matches are copied into new TagModel objects built from the id and name.
                        filterList.add(new TagModel(filterObjects.get(i).getTagId(), filterObjects.get(i).getTagName()));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterObjects.size();
                results.values = filterObjects;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread, after performFiltering; replacing the list and then notifying
            // makes the view redraw from the new rows.
            objects = (ArrayList<TagModel>) results.values;
            notifyDataSetChanged();
        }
    }

    public interface ItemClick {
        void onClick(String name);
    }
}
