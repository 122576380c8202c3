/*
 * Renders the introduction text given to newInstance as rich text in one TextView, and tapping an
 * image in it opens a full-screen preview starting at that image. The text is read from the
 * arguments in initView, the view is bound in initData and rendering happens in initListener, so
 * it relies on that call order.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.os.Bundle;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.ralnevel.cityConstruction.BaseFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.set.Log;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

public class MyPersonFragment extends BaseFragment {
    private TextView tv_person;
    private String introduction;


    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // Reads the value stored under the same key that newInstance writes.
        introduction = arguments.getString("introduction");
    }

    @Override
    public void initData() {
        tv_person = bindId(R.id.tv_person);
    }


    @Override
    public void initListener() {
        // Borders are hidden and the text made clickable, so taps on images reach imageClicked
        // below with the full image list and the tapped index.
        RichText.from(introduction).bind(this).showBorder(false).size(Integer.MAX_VALUE,
                Integer.MIN_VALUE).clickable(true).imageClick(new OnImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                Log.e("124567", "图片的点击：" + imageUrls + ",position:" + position);
                // The preview starts at the tapped image, can be closed by dragging, hides the
                // download button and uses zoom levels 1, 3 and 8.
                ImagePreview.getInstance().setContext(getContext())
                        .setEnableDragClose(true)
                        .setShowDownButton(false)
                        //设置图片缩放级别
                        .setScaleLevel(1, 3, 8)
                        .setImageList(imageUrls)
                        //设置从第几张开始看（索引从0开始）
                        .setIndex(position)
                        .start();
            }
        }).into(tv_person);
    }


    /**
     * Stores the text under the introduction key that initView reads back when the fragment is set
     * up.
     */
    public static MyPersonFragment newInstance(String introduction) {
        Bundle bundle = new Bundle();
        MyPersonFragment myPersonFragment = new MyPersonFragment();
        bundle.putString("introduction", introduction);
        myPersonFragment.setArguments(bundle);
        return myPersonFragment;

    }

    @Override
    public int initLayoutId() {
        return R.layout.fragmengt_person;
    }
}
