/*
 * Loads one teacher's details using the "teacherId" intent extra and shows them in header views, a
 * tag cloud of course labels and a two-page ViewPager. initView sets the layout, initData binds
 * the views, and initListener reads the id and starts the request. The pager adapter and fragments
 * are built only when the response succeeds. The headers and the pager are kept in step both ways:
 * a tap calls changeTab and setCurrentItem, and a swipe reaches changeTab through
 * SwitchPageChangeListener.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.HomeMessageFragment;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyPersonFragment;
import com.ralnevel.cityConstruction.modules.Home.adapter.neighborAdapter;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.CircleImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 老师详情
 */

public class TeacherDetailsActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_teacher;
    private LinearLayout ll_person;
    private TextView tv_person;
    private View vv_line;
    private TextView tv_teacher;
    private View vv_teacher;
    private ViewPager vp_ac_details;
    private HomeMessageFragment homeMessageFragment;
    private neighborAdapter neighborAdapter;
    private MyPersonFragment myPersonFragment;
    private int width = 0;
    private Picasso picasso;
    /**
     * Filled with the two pager fragments in onSuccess, in page order.
     */
    final List<Fragment> fragmentList = new ArrayList<>();
    private TagFlowLayout search_page_flowlayout;
    /**
     * Course labels split from courseLabel and shown as tags in the flow layout.
     */
    private String[] mVals = new String[]{};
    /**
     * Used both for the details request and as an argument to HomeMessageFragment.
     */
    private String teacherId;
    private CircleImageView iv_photo;
    private TextView tv_name, tv_deptName, tv_station;
    private String courseLabel;
    private ImageView iv_back;


    @Override
    public void initView() {
        setContentView(R.layout.activity_my_teacher_details);
    }

    @Override
    public void initData() {
        vp_ac_details = (ViewPager) bindId(R.id.vp_ac_details);
        ll_person = (LinearLayout) bindId(R.id.ll_person);
        ll_teacher = (LinearLayout) bindId(R.id.ll_teacher);
        tv_person = (TextView) bindId(R.id.tv_person);
        vv_line = (View) bindId(R.id.vv_line);
        tv_teacher = (TextView) bindId(R.id.tv_teacher);
        vv_teacher = (View) bindId(R.id.vv_teacher);
        iv_photo = (CircleImageView) bindId(R.id.iv_photo);
        tv_name = (TextView) bindId(R.id.tv_name);
        tv_deptName = (TextView) bindId(R.id.tv_deptName);
        tv_station = (TextView) bindId(R.id.tv_station);
        iv_back = (ImageView) bindId(R.id.iv_back);
        search_page_flowlayout = (TagFlowLayout) bindId(R.id.search_page_flowlayout);
    }

    @Override
    public void initListener() {
        ll_person.setOnClickListener(this);
        ll_teacher.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        picasso = Picasso.get();
        width = DeviceAttribute.dip2px(mContext, 69);
        // getStringExtra returns null when the extra is absent, and the null is then passed to
        // NetParams.
        teacherId = getIntent().getStringExtra("teacherId");
        getList();

    }

    private void getList() {
        // Tag 0 matches the only branch handled in onSuccess.
        netRequest.startBaseRequest("http://app.example/v1/teacher/v1/getTeacherDetails?" + NetParams.getTeacherDetails(teacherId)
                , 1, "", 0, listener);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_person) {// 个人主页
            changeTab(1);
            vp_ac_details.setCurrentItem(0);
        }
        if (v.getId() == R.id.ll_teacher) {// 课程
            changeTab(2);
            vp_ac_details.setCurrentItem(1);
        }

        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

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


    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int tag) {
            // Unlike the news list, every request here shows the loading dialog.
            showDialg();
        }

        @Override
        public void onError(int tag, int stateCode, String errorMsg) {
            disMissDialog();
            // On error the views keep their layout defaults and the pager never gets an adapter.
            showShortToast(errorMsg);
        }

        @Override
        public void onSuccess(int tag, String msg, JSONObject data) {
            disMissDialog();
            if (tag == 0) {
                tv_name.setText(data.optString("teacherName"));
                // optString returns "" for a missing key, so the label then shows only its prefix,
                // "部门:" (department) or "岗位:" (position).
                tv_deptName.setText("部门:" + data.optString("department"));
                tv_station.setText("岗位:" + data.optString("position"));
                courseLabel = data.optString("courseLabel");

                // An empty teacherPic loads the launcher icon instead; error() also falls back to
                // it when the URL fails to load.
                if (!TextUtils.isEmpty(data.optString("teacherPic"))) {
                    Glide.with(mContext).load(data.optString("teacherPic")).error(R.drawable.ic_launcher).fitCenter().into(iv_photo);
                } else {
                    Glide.with(mContext).load(R.drawable.ic_launcher).error(R.drawable.ic_launcher).fitCenter().into(iv_photo);
                }
                // Labels are comma separated: "Safety,Design" becomes two tags, "Safety" and
                // "Design"; an empty value hides the tag area.
                if(courseLabel!=null&&!TextUtils.isEmpty(courseLabel)){
                    mVals = courseLabel.split(",");
                    final LayoutInflater mInflater = LayoutInflater.from(mContext);
                    search_page_flowlayout.setAdapter(new TagAdapter<String>(mVals) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            // Inflated with attachToRoot false because TagFlowLayout adds the
                            // returned view itself.
                            TextView tv = (TextView) mInflater.inflate(R.layout.search_page_flowlayout_team,
                                    search_page_flowlayout, false);
                            tv.setText(s);
                            return tv;
                        }
                    });

                }else {
                    search_page_flowlayout.setVisibility(View.GONE);
                }

                // Page 0 gets the introduction text; page 1 is HomeMessageFragment, built for this
                // teacherId.
                myPersonFragment = MyPersonFragment.newInstance(data.optString("introduction"));
                homeMessageFragment = HomeMessageFragment.newInstance(teacherId, 1);
                fragmentList.add(myPersonFragment);
                fragmentList.add(homeMessageFragment);
                neighborAdapter = new neighborAdapter(
                        getSupportFragmentManager(), fragmentList);
                vp_ac_details.setAdapter(neighborAdapter);
                // Added after the adapter so that swipes keep the header highlight in step with
                // the page.
                vp_ac_details.addOnPageChangeListener(new TeacherDetailsActivity.SwitchPageChangeListener());
            }
        }
    };

    /**
     * Turns swipes into header updates; only page selection is handled.
     */
    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int postion) {
            // Pages are 0-based and changeTab is 1-based: page 0 selects header 1 and page 1
            // selects header 2.
            changeTab(postion + 1);
        }
    }


}
