/*
 * Shows emoji images and reports taps by position. Each row's image comes from the shared
 * DiaryDataSingaltons mapping of an emoji's icon value to a drawable, loaded with Glide. The
 * listener receives only the adapter position and looks up the model itself.
 */
package com.lanletec.mynotes.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lanletec.mynotes.ItemClick.RecyclerClick;
import com.lanletec.mynotes.R;
import com.lanletec.mynotes.databinding.EmojiHolderBinding;
import com.lanletec.mynotes.model.EmojiModel;
import com.lanletec.mynotes.utills.DiaryDataSingaltons;

import java.util.ArrayList;

public class EmojiPickerAdapter extends RecyclerView.Adapter<EmojiPickerAdapter.EmojiHolder> {

    RecyclerClick recyclerClick;
    ArrayList<EmojiModel> emojiModels;
    Context context;

    public EmojiPickerAdapter(Context context, ArrayList<EmojiModel> emojiModels, RecyclerClick recyclerClick) {
        this.context=context;
        this.emojiModels=emojiModels;
        this.recyclerClick=recyclerClick;
    }


    @Override
    public int getItemCount() {
        return emojiModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiHolder holder, int position){

    // The model's icon value is turned into a drawable by the shared singleton, and Glide loads
    // that drawable into the row's image view.
    Glide.with(context).load(DiaryDataSingaltons.getInstance().getEmojiDrawable(emojiModels.get(position).getEmojiIcon())).into(holder.emojiHolderBinding.emoji);

    }

    @NonNull
    @Override
    public EmojiHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new EmojiHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emoji_holder,viewGroup,false));
    }

    public class EmojiHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        EmojiHolderBinding emojiHolderBinding;

        public EmojiHolder(View  view){
            super(view);
            emojiHolderBinding= DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time and is RecyclerView.NO_POSITION (-1) when the
            // holder has no current position, for example during a pending data change.
            recyclerClick.onClick(getAdapterPosition());
        }
    }
}
