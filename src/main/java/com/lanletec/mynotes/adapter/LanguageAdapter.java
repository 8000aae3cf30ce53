/*
 * Lists languages as radio rows, reusing the font row layout. Each entry's key is the value
 * compared with the saved language and handed back on a tap, and its value is the label shown. The
 * row whose key equals the saved language, ignoring case, is checked. A tap passes the key to
 * SelectLangugae without saving it, so the check moves only after the caller stores the choice and
 * the list is rebound.
 */
package com.lanletec.mynotes.adapter;

import android.content.Context;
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

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.myview> {
    ArrayList<Map.Entry<String,String>> languages;
    Context context;
    SelectLangugae selectLanguage;
    /**
     * Static, so each new adapter replaces the shared instance.
     */
    public static AppPreferences appPrefs;

    public LanguageAdapter(Context context, ArrayList<Map.Entry<String, String>> languages, SelectLangugae selectLanguage)
    {
        this.context=context;
        this.languages=languages;
        this.selectLanguage=selectLanguage;
        appPrefs=new AppPreferences(context);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull myview holder, int position) {

        final Map.Entry<String, String> model=languages.get(position);
        // Each bind sets the check both ways because holders are recycled and may carry the
        // previous row's state.
        if(appPrefs.getLanguage().equalsIgnoreCase(model.getKey()))
            holder.checkbox.setChecked(true);
        else
            holder.checkbox.setChecked(false);
        // The label is displayed, while the key is what gets compared and reported.
        holder.textView.setText(model.getValue());



        // Set on each bind so the listener captures this row's key.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage.selectLangugae(model.getKey());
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

    public  interface SelectLangugae
    {
        public void selectLangugae(String language);
    }
}
