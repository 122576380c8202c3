/*
 * Shows two notice lists, MyInformFragment and MyAddicheFragment, as the two pages of a
 * MyViewPager under a pair of tab headers. The code relies on initView setting the layout before
 * initData binds the views, and on initData running before initListener, which uses those views to
 * attach click handlers and build the pager. Tapping a header recolours the headers through
 * changeTab and moves the pager to the matching page. The back icon finishes the activity. Only
 * clicks update the headers, because no page-change listener is registered here.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.MyAddicheFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.classAciti.MyInformFragment;
import com.ralnevel.cityConstruction.modules.Home.adapter.neighborAdapter;
import com.ralnevel.tools.widgets.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知
 */

public class NoticeActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_person;
    private LinearLayout ll_teacher;
    private ImageView image_common_title_back;
    private TextView tv_person;
    private View vv_line;
    private TextView tv_teacher;
    private View vv_teacher;
    private MyViewPager vp_ac_details;

    @Override
    public void initView() {
        setContentView(R.layout.activity_notice);
    }

    @Override
    public void initData() {
        ll_person = (LinearLayout) bindId(R.id.ll_person);
        ll_teacher = (LinearLayout) bindId(R.id.ll_teacher);
        tv_person = (TextView) bindId(R.id.tv_person);
        vv_line = (View) bindId(R.id.vv_line);
        tv_teacher = (TextView) bindId(R.id.tv_teacher);
        vv_teacher = (View) bindId(R.id.vv_teacher);
        vp_ac_details = (MyViewPager) bindId(R.id.vp_ac_details);
        image_common_title_back = (ImageView) bindId(R.id.image_common_title_back);
    }

    @Override
    public void initListener() {
        ll_person.setOnClickListener(this);
        ll_teacher.setOnClickListener(this);
        image_common_title_back.setOnClickListener(this);
        getList();
    }

    /**
     * The order in which fragments are added fixes the page indexes: 0 is MyInformFragment and 1
     * is MyAddicheFragment, which onClick relies on.
     */
    private void getList() {
        List<Fragment> fragmentList = new ArrayList<>();
        MyInformFragment myInformFragment = MyInformFragment.newInstance();
        MyAddicheFragment myTeacherFragment = MyAddicheFragment.newInstance();
        fragmentList.add(myInformFragment);
        fragmentList.add(myTeacherFragment);
        neighborAdapter neighborAdapter = new neighborAdapter(getSupportFragmentManager(), fragmentList);
        vp_ac_details.setAdapter(neighborAdapter);
    }

    @Override
    public void onClick(View v) {
        // Header 1 maps to page 0 and header 2 maps to page 1.
        if (v.getId() == R.id.ll_person) {// 通知
            changeTab(1);
            vp_ac_details.setCurrentItem(0);
        }
        if (v.getId() == R.id.ll_teacher) {
            changeTab(2);
            vp_ac_details.setCurrentItem(1);
        }

        if (v.getId() == R.id.image_common_title_back) {
            finish();
        }
    }

    /**
     * which 1 highlights the first header in state_lv with its underline and greys the second;
     * which 2 does the reverse; any other value changes nothing.
     */
    private void changeTab(int which) {
        if (which == 1) {
            tv_person.setTextColor(getResources().getColor(R.color.state_lv));
            vv_line.setVisibility(View.VISIBLE);
            tv_teacher.setTextColor(getResources().getColor(R.color.g333333));
            vv_teacher.setVisibility(View.INVISIBLE);
        }
        if (which == 2) {
            tv_teacher.setTextColor(getResources().getColor(R.color.state_lv));
            vv_teacher.setVisibility(View.VISIBLE);
            tv_person.setTextColor(getResources().getColor(R.color.g333333));
            vv_line.setVisibility(View.INVISIBLE);
        }
    }


}
