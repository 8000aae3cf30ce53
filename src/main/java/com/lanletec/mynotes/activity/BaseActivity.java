/*
 * Base for the app's activities. It applies the saved font style to the theme, then runs four
 * setup hooks in a fixed order. Subclasses must also implement onClick.
 */
package com.lanletec.mynotes.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;

import com.lanletec.mynotes.utills.AppPreferences;
import com.lanletec.mynotes.utills.FontClass;

public  abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener{

    AppPreferences appPrefs;
    TypedArray typedArray;
    int color;
    TypedValue typedValue = new TypedValue();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The preferences must be created before the font lookup below reads the font family from
        // them.
        appPrefs= new AppPreferences(getApplicationContext());
        super.onCreate(savedInstanceState);
        // The style is applied before setBinding inflates the layout, so the views pick up the
        // chosen font. Passing true makes it override the theme's existing values.
        getTheme().applyStyle(FontClass.getFont(appPrefs.getFontFamily()), true);

        // Order matters: the layout is set first, so the toolbar, click and init hooks can find
        // their views.
        setBinding();
        setToolbar();
        setOnClicks();
        initMethods();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected abstract void setBinding();

    protected abstract void setToolbar();

    protected abstract void setOnClicks();

    protected abstract void initMethods();

}
