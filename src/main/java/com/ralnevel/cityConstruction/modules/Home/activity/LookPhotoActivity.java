/*
 * Shows one exam photo. initData sets the action bar title and binds the ImageView. initListener
 * then loads the URL from the "examPic" intent extra into it with Glide.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.ActionBarManager;

public class LookPhotoActivity extends BaseActivity  {
    private ImageView iv_icon;

    private Picasso picasso;
    private int width;
    private String examPic;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_look);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "考试照片", true, null, null);

        iv_icon = (ImageView) bindId(R.id.iv_icon);

        width = DeviceAttribute.getScreenWidth(mContext) ;
        picasso = Picasso.get();

    }

    @Override
    public void initListener() {

        examPic = getIntent().getStringExtra("examPic");
        // centerCrop scales the image to fill iv_icon and cuts off whatever falls outside its
        // bounds.
        Glide.with(mContext).load(examPic).centerCrop().into(iv_icon);


    }

}
