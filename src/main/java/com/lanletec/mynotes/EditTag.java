/*
 * Keeps the shown chips and the tags list in step: addChip is the only place both grow, and each
 * chip's delete mark removes from both. New tags come from the input by the Done or Enter key or
 * by picking a suggestion. Each new tag is offered to the add callback, which can refuse it.
 * setEditable shows or hides the input and every chip's delete mark together.
 */
package com.lanletec.mynotes;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletec.mynotes.adapter.CArrayadapter;
import com.lanletec.mynotes.utills.DiaryDataSingaltons;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tag chips (name and a delete mark) above an input that suggests existing tags.
 * The list given to setTagList is only read; the shown tags are kept in a copy.
 */
public class EditTag extends LinearLayout {

    private TagAddCallback tagAddCallback;
    private TagDeletedCallback tagDeletedCallback;
    /**
     * The shown tag names in chip order; addTag checks it for duplicates.
     */
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * New chips read this to decide whether their delete mark starts visible.
     */
    private boolean editable;
    private LinearLayout chipLayout;
    private AutoCompleteTextView input;

    public EditTag(Context context) {
        super(context);
        init();
    }

    public EditTag(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        chipLayout = new LinearLayout(getContext());
        scrollView.addView(chipLayout);
        addView(scrollView);
        input = new AutoCompleteTextView(getContext());
        input.setHint(R.string.edit_tag_hint);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Suggestions appear from the first typed character.
        input.setThreshold(1);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME done, or Enter on a hardware keyboard (it arrives with a key event).
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Enter on a hardware keyboard arrives as a down and an up event; only the
                    // down adds, but both are consumed.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                        addTag(input.getText().toString());
                    return true;
                }
                return false;
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Hidden until setEditable(true).
        input.setVisibility(GONE);
    }

    /**
     * The suggestions use this context and the shared tag list.
     */
    public void setContext(Context context) {
        // Until this is called the input has no adapter and shows no suggestions; a picked name
        // closes the dropdown and then goes through the same addTag checks as typed text.
        input.setAdapter(new CArrayadapter(context, DiaryDataSingaltons.getTagDataList(), new CArrayadapter.ItemClick() {
            @Override
            public void onClick(String name) {
                input.dismissDropDown();
                addTag(name);
            }
        }));
    }

    public void setTagAddCallBack(TagAddCallback tagAddCallback) {
        this.tagAddCallback = tagAddCallback;
    }

    public void setTagDeletedCallback(TagDeletedCallback tagDeletedCallback) {
        this.tagDeletedCallback = tagDeletedCallback;
    }

    /**
     * Replaces every chip; unlike addTag it does no duplicate check and calls no callback, so
     * loading a note's tags does not report them as new.
     */
    public void setTagList(List<String> tagList) {
        tags.clear();
        chipLayout.removeAllViews();
        for (String tag : tagList)
            addChip(tag);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        input.setVisibility(editable ? VISIBLE : GONE);
        for (int i = 0; i < chipLayout.getChildCount(); i++)
            ((ViewGroup) chipLayout.getChildAt(i)).getChildAt(1).setVisibility(editable ? VISIBLE : GONE);
    }

    /**
     * Empty text adds nothing; a tag already shown is not added twice.
     */
    private void addTag(String text) {
        String tag = text.trim();
        if (tag.isEmpty())
            return;
        // The callback is asked only about tags not already shown, and it must be set before the
        // user adds a tag; the input is cleared even when the callback refuses.
        if (!tags.contains(tag) && tagAddCallback.onTagAdd(tag))
            addChip(tag);
        input.setText("");
    }

    private void addChip(final String tag) {
        final LinearLayout chip = new LinearLayout(getContext());
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        // Sizes are in dp scaled by density, e.g. 12 dp is 36 px at density 3.
        background.setCornerRadius(12 * density);
        background.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        chip.setBackground(background);
        chip.setPadding((int) (10 * density), (int) (4 * density), (int) (6 * density), (int) (4 * density));
        TextView name = new TextView(getContext());
        name.setText(tag);
        name.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        chip.addView(name);
        TextView delete = new TextView(getContext());
        delete.setText("  \u2715");
        delete.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        delete.setVisibility(editable ? VISIBLE : GONE);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the first equal name from the list, then the view, then tells the
                // callback, which must be set while chips are deletable.
                tags.remove(tag);
                chipLayout.removeView(chip);
                tagDeletedCallback.onTagDelete(tag);
            }
        });
        chip.addView(delete);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
        chipLayout.addView(chip, params);
        // Recorded after the view is added, so tags keeps the same order as the chips.
        tags.add(tag);
    }

    public interface TagAddCallback {
        boolean onTagAdd(String tag);
    }

    public interface TagDeletedCallback {
        void onTagDelete(String tag);
    }
}
