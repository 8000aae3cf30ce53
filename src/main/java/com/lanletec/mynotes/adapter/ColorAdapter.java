/*
 * Shows color swatches built from key/value pairs, where the value is a color resource painted on
 * the card and the key identifies the choice. The swatch whose key equals the selectedColor given
 * to the constructor shows the selected image. Tapping any swatch reports its key through
 * SelectColor, and the adapter leaves selectedColor unchanged.
 */
package com.lanletec.mynotes.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanletec.mynotes.R;

import java.util.ArrayList;
import java.util.Map;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.myview> {
    Context context;
    /**
     * Each entry pairs a key reported on selection with a color resource id used for the card
     * background.
     */
    ArrayList<Map.Entry<Integer, Integer>> styles;
    SelectColor selectColor;
    /**
     * Key of the swatch to mark, set only in the constructor.
     */
    int selectedColor;

    public ColorAdapter(Context context, ArrayList<Map.Entry<Integer, Integer>> styles, int selectedColor, SelectColor selectColor) {
        this.context = context;
        this.styles = styles;
        this.selectColor = selectColor;
        this.selectedColor = selectedColor;
    }

    public class myview extends RecyclerView.ViewHolder {
        CardView colorview;
        RelativeLayout relativeLayout;
        ImageView selected;

        public myview(View view) {
            super(view);
            colorview = view.findViewById(R.id.view);
            selected = view.findViewById(R.id.selected);
        }
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull myview holder, int position) {
        final Map.Entry<Integer, Integer> style = styles.get(position);
        // getColor turns the resource id into the color value the card needs; the id itself is not
        // a color.
        holder.colorview.setCardBackgroundColor(context.getResources().getColor(style.getValue()));
        // The Integer key is unboxed here, so values are compared, not object identity.
        if (selectedColor == style.getKey()) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility because a recycled holder keeps whatever the previous
            // position left.
            holder.selected.setVisibility(View.GONE);
        }
        holder.colorview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the entry's key, not its color resource or resolved color.
                selectColor.pickColor(style.getKey());
            }
        });
    }

    @NonNull
    @Override
    public myview onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new myview(inflater.inflate(R.layout.colorview, parent, false));
    }

    public interface SelectColor {
        void pickColor(int color);
    }
}
