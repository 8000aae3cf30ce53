/*
 * Shows the privacy policy layout under a toolbar that carries the drawer_privacy_policy title and
 * a back arrow. The up arrow is routed through onBackPressed, so it acts just like the system back
 * key. The base-class hooks for setup and clicks are left empty because the screen only displays
 * its layout.
 */
package com.lanletec.mynotes.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.lanletec.mynotes.R;
import com.lanletec.mynotes.databinding.ActivityPrivacyPolicyBinding;
import com.lanletec.mynotes.model.ToolbarModel;

public class PrivacyPolicyActivity extends BaseActivity {
    ActivityPrivacyPolicyBinding binding;

    @Override
    protected void initMethods() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);

    }

    @Override
    protected void setOnClicks() {

    }

    @Override
    protected void setToolbar() {
        // The toolbar becomes the support action bar here, so the getSupportActionBar calls below
        // configure this toolbar.
        setSupportActionBar(binding.includedToolbar.toolBar);
        ToolbarModel model = new ToolbarModel();
        model.setTitle(getString(R.string.drawer_privacy_policy));
        binding.includedToolbar.setModel(model);


        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_vector);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
