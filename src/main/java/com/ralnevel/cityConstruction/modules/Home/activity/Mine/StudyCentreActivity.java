/*
 * Shows one staff member's study profile: a header with name, phone, sex icon, class hours, score,
 * ranking and photo, a horizontal strip of four study-state filter chips, and a three-page
 * ViewPager of RecommendClassFragment pages. initListener reads teacherId from the intent, fills
 * the chip strip through getshow, then makes one request in getList. The listener's onSuccess
 * fills the header and only then builds the fragments and attaches the pager adapter and page
 * listener. Tapping a chip moves the single checked flag and posts a TabUIEvent on EventBus
 * carrying the chip's numeric id. Header taps and pager swipes both go through changeTab, which
 * keeps the tab highlight in step with the visible page.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.adapter.ClaifyTwoAdapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.neighborAdapter;
import com.ralnevel.cityConstruction.modules.bean.calss.ChildrenListBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 学习中心
 */

public class StudyCentreActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager vp_ac_details;
    private LinearLayout ll_person, ll_teacher, ll_other;
    private TextView tv_person, tv_teacher, tv_other, tv_name, tv_deptName,tv_collectCount,tv_commentCount,tv_loveBean;
    private View vv_teacher, vv_line, vv_other;
    private Picasso picasso;
    private int width = 0;
    private neighborAdapter neighborAdapter;
    /**
     * Filled in onSuccess in tab order, so index 0, 1 and 2 match pager pages 0, 1 and 2 and the
     * header tabs 1, 2 and 3.
     */
    final List<Fragment> fragmentList = new ArrayList<>();
    private RecommendClassFragment myPersonFragment;
    private RecommendClassFragment myPersonFragment1;
    private RecommendClassFragment myPersonFragment2;
    private CircleImageView iv_photo;
    private ImageView iv_sex,iv_back;
    private RecyclerView rv_activity;

    /**
     * Position of the checked chip in childrenListBeans, updated on every chip tap.
     */
    private int checkTwoPos = 0;
    private String teacherId;
    /**
     * Id of the checked chip; "0" is the id of the first chip that getshow adds, so it matches the
     * initial state.
     */
    private String checkTwoId = "0";
    private ArrayList<ChildrenListBean> childrenListBeans = new ArrayList<>();
    private ClaifyTwoAdapter myNewActivitydapter;

    /**
     * Receives chip taps from ClaifyTwoAdapter. Example: tapping the fourth chip (pos 3, id "1")
     * sets checkTwoPos to 3, clears every flag, checks that chip and posts
     * TabUIEvent("refreshStudyTwo", 0, 1).
     */
    ClaifyTwoAdapter.addTaskListener taskListener = new ClaifyTwoAdapter.addTaskListener() {
        @Override
        public void onListChanged(String streetId, int pos) {
            Log.i("onListChanged", checkTwoPos + "8888");
            Log.i("onListChanged", pos + "9999");
            checkTwoPos = pos;
            checkTwoId = streetId;
            // Clears all flags first so exactly one chip stays checked after the tap.
            for (int i = 0; i < childrenListBeans.size(); i++) {
                childrenListBeans.get(i).setCheck(false);
            }
            // pos must be a valid index into childrenListBeans, which always holds the four chips
            // from getshow.
            childrenListBeans.get(pos).setCheck(true);
            myNewActivitydapter.notifyDataSetChanged();
            // Integer.parseInt succeeds because every id added in getshow is a numeric string; a
            // non-numeric id would throw NumberFormatException here.
            EventBus.getDefault().post(new TabUIEvent("refreshStudyTwo",0, Integer.parseInt(checkTwoId)));

        }
    };

    @Override
    public void initView() {
        // The layout must be set before initData looks up views through bindId.
        setContentView(R.layout.activity_my_study_centre);
    }

    @Override
    public void initData() {
        // Binds every view field; initListener and the request callbacks use these fields, so they
        // rely on this having run.
        vp_ac_details = (ViewPager) bindId(R.id.vp_ac_details);
        rv_activity = (RecyclerView) bindId(R.id.rv_activity);
        ll_person = (LinearLayout) bindId(R.id.ll_person);
        ll_teacher = (LinearLayout) bindId(R.id.ll_teacher);
        ll_other = (LinearLayout) bindId(R.id.ll_other);
        tv_person = (TextView) bindId(R.id.tv_person);
        vv_line = (View) bindId(R.id.vv_line);
        tv_teacher = (TextView) bindId(R.id.tv_teacher);
        vv_teacher = (View) bindId(R.id.vv_teacher);
        tv_other = (TextView) bindId(R.id.tv_other);
        vv_other = (View) bindId(R.id.vv_other);
        iv_photo = (CircleImageView) bindId(R.id.iv_photo);
        tv_name = (TextView) bindId(R.id.tv_name);
        tv_deptName = (TextView) bindId(R.id.tv_deptName);
        iv_sex = (ImageView) bindId(R.id.iv_sex);
        iv_back = (ImageView) bindId(R.id.iv_back);
        tv_loveBean = (TextView) bindId(R.id.tv_loveBean);
        tv_collectCount = (TextView) bindId(R.id.tv_collectCount);
        tv_commentCount = (TextView) bindId(R.id.tv_commentCount);
    }

    @Override
    public void initListener() {
        ll_person.setOnClickListener(this);
        ll_teacher.setOnClickListener(this);
        ll_other.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        picasso = Picasso.get();
        width = DeviceAttribute.dip2px(mContext, 69);
        teacherId = getIntent().getStringExtra("teacherId");
        // A limit of 3 with three pages keeps all fragments alive, so switching tabs does not
        // recreate them.
        vp_ac_details.setOffscreenPageLimit(3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The chip strip scrolls horizontally.
        rv_activity.setLayoutManager(layoutManager);
        // Fills the chips before the request, so the filter strip appears even if the profile
        // request fails.
        getshow();
        getList();
    }


    /**
     * Adds four chips whose ids are not in display order: All "0", To study "2", Studying "3",
     * Finished "1". The id, not the position, is what the EventBus event carries.
     */
    private void getshow() {
        childrenListBeans.add(new ChildrenListBean("0", "全部"));
        childrenListBeans.add(new ChildrenListBean("2", "待学习"));
        childrenListBeans.add(new ChildrenListBean("3", "学习中"));
        childrenListBeans.add(new ChildrenListBean("1", "已学完"));
        myNewActivitydapter = new ClaifyTwoAdapter(mContext, childrenListBeans);
        rv_activity.setAdapter(myNewActivitydapter);
        // Registers the listener after the adapter is attached, so chip taps reach taskListener.
        myNewActivitydapter.setDataChangedListener(taskListener);
    }

    private void getList() {
        // teacherId comes from the intent extra and is encoded into the query by
        // NetParams.getTeacherDetails.
        netRequest.startBaseRequest("http://xt.example/v2/study/v1/getStudyInfo?" + NetParams.getTeacherDetails(teacherId), 1, "", 0, listener);
    }

    @Override
    public void onClick(View v) {
        // Each header tab highlights itself with changeTab(n) and shows pager page n - 1. Once
        // onSuccess has attached the page listener, it repeats the same changeTab call harmlessly.
        if (v.getId() == R.id.ll_person) {
            changeTab(1);
            vp_ac_details.setCurrentItem(0);

        }
        if (v.getId() == R.id.ll_teacher) {
            changeTab(2);
            vp_ac_details.setCurrentItem(1);

        }
        if (v.getId() == R.id.ll_other) {
            changeTab(3);
            vp_ac_details.setCurrentItem(2);
        }
        if (v.getId() == R.id.iv_back) {
            finish();
        }

    }
    /**
     * 切换Tab的选中状态
     *
     * @param position 1到3对应的Tab
     */
    private void changeTab(int position) {
        // The chosen tab gets the state_lv colour and a visible underline. The other two get
        // g333333 and INVISIBLE, not GONE, so the header layout keeps its spacing. Values outside
        // 1 to 3 change nothing.
        if (position == 1) {
            tv_person.setTextColor(getResources().getColor(R.color.state_lv));
            vv_line.setVisibility(View.VISIBLE);
            tv_teacher.setTextColor(getResources().getColor(R.color.g333333));
            vv_teacher.setVisibility(View.INVISIBLE);
            tv_other.setTextColor(getResources().getColor(R.color.g333333));
            vv_other.setVisibility(View.INVISIBLE);
        }
        if (position == 2) {
            tv_teacher.setTextColor(getResources().getColor(R.color.state_lv));
            vv_teacher.setVisibility(View.VISIBLE);
            tv_person.setTextColor(getResources().getColor(R.color.g333333));
            vv_line.setVisibility(View.INVISIBLE);
            tv_other.setTextColor(getResources().getColor(R.color.g333333));
            vv_other.setVisibility(View.INVISIBLE);
        }
        if (position == 3) {
            tv_other.setTextColor(getResources().getColor(R.color.state_lv));
            vv_other.setVisibility(View.VISIBLE);
            tv_person.setTextColor(getResources().getColor(R.color.g333333));
            vv_line.setVisibility(View.INVISIBLE);
            tv_teacher.setTextColor(getResources().getColor(R.color.g333333));
            vv_teacher.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * ViewPager滑动事件处理
     */
    private class SwitchPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Keeps the header in step when the user swipes instead of tapping.
         */
        @Override
        public void onPageSelected(int position) {
            //页面被选中时回调用
            //切换当前选中页对应的Tab
            changeTab(position + 1);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }


    /**
     * Handles the profile request. On success it fills the header and builds the pager; on failure
     * it only reports the message.
     */
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {
            showDialg();
        }

        @Override
        public void onSuccess(int what, String json, JSONObject jsonObject) {
            disMissDialog();
            if (what == 0) {
                tv_name.setText(jsonObject.optString("staffName"));
                tv_deptName.setText(jsonObject.optString("phone"));
                // optString gives "" for a missing key, so any value other than "0", including a
                // missing one, shows the girl icon.
                if (jsonObject.optString("staffSex").equals("0")) {
                    iv_sex.setBackgroundResource(R.drawable.boy);
                } else {
                    iv_sex.setBackgroundResource(R.drawable.girl);
                }
                tv_loveBean.setText(jsonObject.optString("completedClassHours"));
                tv_collectCount.setText(jsonObject.optString("totalScore"));
                tv_commentCount.setText(jsonObject.optString("ranking"));
                // With no picture URL, the launcher icon is loaded directly; otherwise it is the
                // error fallback for a failed download.
                if (!TextUtils.isEmpty(jsonObject.optString("staffPic"))) {
                    Glide.with(mContext).load(jsonObject.optString("staffPic")).error(R.drawable.ic_launcher).centerCrop().into(iv_photo);
                } else {
                    Glide.with(mContext).load(R.drawable.ic_launcher).error(R.drawable.ic_launcher).centerCrop().into(iv_photo);
                }

                // The arguments "1", "2" and "3" give each page its own category, in tab order.
                myPersonFragment = RecommendClassFragment.newInstance("1");
                myPersonFragment1 = RecommendClassFragment.newInstance("2");
                myPersonFragment2 = RecommendClassFragment.newInstance("3");

                fragmentList.add(myPersonFragment);
                fragmentList.add(myPersonFragment1);
                fragmentList.add(myPersonFragment2);
                // The adapter is only created after a successful response, so the pager stays
                // empty when the request fails.
                neighborAdapter = new neighborAdapter(getSupportFragmentManager(), fragmentList);
                vp_ac_details.setAdapter(neighborAdapter);
                vp_ac_details.addOnPageChangeListener(new StudyCentreActivity.SwitchPageChangeListener());
            }
        }


        @Override
        public void onError(int what, int responseCode, String msg) {
            // Closes the dialog opened in onStart and shows the server or network message.
            disMissDialog();
            showShortToast(msg);
        }
    };
}
