/*
 * Every setup hook and the click handler have empty bodies, so only the base onCreate font-theme
 * step runs and no layout is set.
 */
package com.lanletec.mynotes.activity;

import android.view.View;

public class DataByDateActivity extends BaseActivity {
    @Override
    protected void setBinding() {

    }

    @Override
    protected void setToolbar() {

    }

    @Override
    protected void setOnClicks() {

    }

    @Override
    protected void initMethods() {

    }

    @Override
    public void onClick(View view) {

    }
}
