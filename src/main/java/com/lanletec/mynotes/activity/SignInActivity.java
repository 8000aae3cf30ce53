/*
 * Sign-in screen that only inflates activity_sign_in through data binding; its toolbar, click and
 * init hooks are empty, so no view is wired up.
 */
package com.lanletec.mynotes.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.lanletec.mynotes.R;

public class SignInActivity extends BaseActivity {

    @Override
    protected void setBinding() {

        DataBindingUtil.setContentView(this, R.layout.activity_sign_in);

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
