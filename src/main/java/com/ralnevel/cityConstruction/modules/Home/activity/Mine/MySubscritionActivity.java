package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.adapter.neighborAdapter;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的订阅: tab 1 the subscriptions (MySubMessFragment), tab 2 the subscribed messages
 * (MySubNoticeFragment) with the unread count. Extra type "2" opens on the messages.
 */
public class MySubscritionActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_person, ll_teacher, rl_num;
    private TextView tv_person, tv_teacher, tv_mess_num;
    private View vv_line, vv_teacher;
    private ViewPager vp_ac_details;
    private ImageView image_common_title_back;

    @Override
    public void initView() {
        setContentView(R.layout.activity_subscrition);
    }

    @Override
    public void initData() {
        ll_person = bindId(R.id.ll_person);
        ll_teacher = bindId(R.id.ll_teacher);
        rl_num = bindId(R.id.rl_num);
        tv_person = bindId(R.id.tv_person);
        tv_teacher = bindId(R.id.tv_teacher);
        tv_mess_num = bindId(R.id.tv_mess_num);
        vv_line = bindId(R.id.vv_line);
        vv_teacher = bindId(R.id.vv_teacher);
        vp_ac_details = bindId(R.id.vp_ac_details);
        image_common_title_back = bindId(R.id.image_common_title_back);
    }

    @Override
    public void initListener() {
        ll_person.setOnClickListener(this);
        ll_teacher.setOnClickListener(this);
        image_common_title_back.setOnClickListener(this);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MySubMessFragment.newInstance());
        fragmentList.add(MySubNoticeFragment.newInstance());
        vp_ac_details.setAdapter(new neighborAdapter(getSupportFragmentManager(), fragmentList));
        vp_ac_details.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTab(position + 1);
            }
        });
        if ("2".equals(getIntent().getStringExtra("type"))) {
            vp_ac_details.setCurrentItem(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMessNum();
    }

    /**
     * Reloads the unread badge; the messages page calls it after reading or deleting one.
     */
    public void getMessNum() {
        netRequest.startBaseRequest("http://api.example/v1/staff/v4/getUnreadCount", 1, "", 0, listener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_person) {
            vp_ac_details.setCurrentItem(0);
        }
        if (v.getId() == R.id.ll_teacher) {
            vp_ac_details.setCurrentItem(1);
        }
        if (v.getId() == R.id.image_common_title_back) {
            finish();
        }
    }

    private void changeTab(int which) {
        tv_person.setTextColor(getResources().getColor(which == 1 ? R.color.state_lv : R.color.g333333));
        vv_line.setVisibility(which == 1 ? View.VISIBLE : View.INVISIBLE);
        tv_teacher.setTextColor(getResources().getColor(which == 2 ? R.color.state_lv : R.color.g333333));
        vv_teacher.setVisibility(which == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onError(int what, int code, String msg) {
            showShortToast(msg);
        }

        @Override
        public void onSuccess(int what, String url, JSONObject data) {
            int num = data.optInt("subscribe");
            rl_num.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
            tv_mess_num.setText(num > 99 ? "99" : String.valueOf(num));
        }
    };
}
