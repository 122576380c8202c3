/*
 * Shows the about screen. initView inflates the layout and binds the version label and image.
 * initData then sets a back-enabled action bar with the screen title and writes a fixed version
 * string into the label.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.widgets.ActionBarManager;

public class AboutActivity extends BaseActivity {

    private TextView tv_version;
    private ImageView iv_photo;

    @Override
    public void initView() {
        setContentView(R.layout.activity_about);
        tv_version = (TextView) bindId(R.id.tv_version);
        iv_photo = (ImageView) bindId(R.id.iv_photo);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "关于我们", true, null, null);
        tv_version.setText("当前版本：V2.8.1");
    }

    @Override
    public void initListener() {

    }

}
