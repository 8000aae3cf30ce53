/*
 * Lists font styles as radio rows, each entry pairing a font name with a text appearance style
 * resource used to preview it. The row whose name equals the saved font family, ignoring case, is
 * checked. A tap hands the name to SelectFont and changes nothing here, so the check moves only
 * after the caller saves the choice and the list is rebound.
 */
package com.lanletec.mynotes.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.utills.AppPreferences;

import java.util.ArrayList;
import java.util.Map;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.myview>{
    ArrayList<Map.Entry<String,Integer>> styles;
    Context context;
    SelectFont selectFont;
    /**
     * Static, so each new adapter replaces the shared instance.
     */
    public static AppPreferences appPrefs;

    public FontAdapter(Context context, ArrayList<Map.Entry<String,Integer>> styles, SelectFont selectFont)
    {
        this.context=context;
        this.styles=styles;
        this.selectFont=selectFont;
        appPrefs=new AppPreferences(context);
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull myview holder, int position) {

        final Map.Entry<String, Integer> model=styles.get(position);
        // Each bind sets the check both ways because holders are recycled and may carry the
        // previous row's state.
        if(appPrefs.getFontFamily().equalsIgnoreCase(model.getKey()))
            holder.checkbox.setChecked(true);
        else
            holder.checkbox.setChecked(false);
        holder.textView.setText(model.getKey());


        // Below API 23 only the overload taking a Context exists; from M on, the style id alone is
        // enough.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M)
            holder.textView.setTextAppearance(context,model.getValue());
        else
            holder.textView.setTextAppearance(model.getValue());

        // Set on each bind so the listener captures this row's entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFont.selectFont(model.getKey());
            }
        });
    }

    @NonNull
    @Override
    public myview onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new myview(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.font_view_holder,viewGroup,false));
    }

    public class myview extends RecyclerView.ViewHolder{

        TextView textView;
        RadioButton checkbox;
        public myview(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.textview);
            checkbox=itemView.findViewById(R.id.checkbox);
        }
    }

    public  interface SelectFont
    {
        public void selectFont(String font);
    }
}
