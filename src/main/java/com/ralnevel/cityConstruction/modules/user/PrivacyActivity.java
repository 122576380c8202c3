/*
 * Shows the privacy policy screen by setting the activity_privacy layout and an action bar titled
 * with the policy name, and it registers no listeners.
 */
package com.ralnevel.cityConstruction.modules.user;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.ActionBarManager;

public class PrivacyActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_privacy);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "隐私政策", true, null, null);
    }
}
