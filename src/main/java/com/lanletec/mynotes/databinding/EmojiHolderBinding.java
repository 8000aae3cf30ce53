/*
 * Declares the typed binding for the emoji_holder layout and exposes its ImageView as emoji. The
 * static methods inflate that layout or bind a view that already exists. The overloads without a
 * component pass on DataBindingUtil's default component.
 */
package com.lanletec.mynotes.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanletec.mynotes.R;

public abstract class EmojiHolderBinding extends ViewDataBinding {
    /**
     * The image view that the concrete binding takes from the slot mapped to the emoji id.
     */
    @NonNull
    public final ImageView emoji;

    protected EmojiHolderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView emoji) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emoji = emoji;
    }

    @NonNull
    public static EmojiHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the view is added to root. If it is false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmojiHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<EmojiHolderBinding>inflate(inflater, R.layout.emoji_holder, root, attachToRoot, component);
    }

    @NonNull
    public static EmojiHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmojiHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and unattached.
        return DataBindingUtil.<EmojiHolderBinding>inflate(inflater, R.layout.emoji_holder, null, false, component);
    }

    public static EmojiHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EmojiHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Attaches a binding to a view that was already inflated from emoji_holder.
        return (EmojiHolderBinding)bind(component, view, R.layout.emoji_holder);
    }
}
