/*
 * Hosts the three training tabs in a swipe-free pager and gates every tab except the first behind
 * the real-name check from TrainUtil. It also owns a single TakePhotoHelper and acts as a hub for
 * it: a fragment calls takePhoto with a tag, and each non-empty photo path is sent to every
 * registered OnTakePhotoListener together with that tag, so listeners must filter by tag
 * themselves. Permission results are forwarded to the helper so it can continue a capture after
 * the user answers.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.utils.TrainUtil;
import com.ralnevel.cityConstruction.tools.TakePhotoHelper;
import com.ralnevel.tools.toolbox.ViewUtils;
import com.ralnevel.tools.widgets.MyViewPager;

import java.util.HashSet;

public class TrainHomeActivity extends BaseActivity {
    /**
     * A HashSet, so adding the same listener twice registers it once; iteration order, and so the
     * notification order, is unspecified.
     */
    private HashSet<OnTakePhotoListener> takePhotoListeners = new HashSet<>();

    public interface OnTakePhotoListener {
        void onTake(Object flagTag, String path);
    }

    public void addTakePhotoListener(OnTakePhotoListener listener) {
        takePhotoListeners.add(listener);
    }

    public void removeTakePhotoListener(OnTakePhotoListener listener) {
        takePhotoListeners.remove(listener);
    }

    private MyViewPager mvpTab;
    private TakePhotoHelper takePhotoHelper;

    /**
     * takePhotoHelper is created in initView, so this only works after initView has run; the tag
     * is later read back through getTag when the photo returns.
     */
    public void takePhoto(Object flagTag) {
        takePhotoHelper.take(flagTag);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_train_home);
        mvpTab = bindId(R.id.mvp_tab);
        mvpTab.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 covers all three pages, so none of the fragments is torn down when the user
        // switches tabs.
        mvpTab.setOffscreenPageLimit(3);
        if (TrainAndTestActivity.Companion.getChannel() == 2) {
            TextView textView = findViewById(R.id.button_practice);
            textView.setText("测试");
        }

        // The button order must match the adapter's fragment order, because a button's position in
        // this array is used as the page index, e.g. button_my is at index 2 and opens
        // TrainMyFragment.
        int[] viewIds = {R.id.button_home, R.id.button_practice, R.id.button_my};
        ViewUtils.bindClickListener(this, v -> {
            int index = 0;
            for (int i = 0; i < viewIds.length; i++) {
                if (v.getId() == viewIds[i]) {
                    index = i;
                    break;
                }
            }
            // Index 0, the home tab, is always reachable; any other tab is only shown when the
            // real-name check passes, otherwise the click is dropped.
            if (index != 0) {
                if (!TrainUtil.realNameCheck(mContext)) return;
            }
            mvpTab.setCurrentItem(index, false);
        }, viewIds);

        takePhotoHelper = new TakePhotoHelper(this, newPath -> {
            if (TextUtils.isEmpty(newPath)) {
                return;
            }
            for (OnTakePhotoListener listener : takePhotoListeners) {
                listener.onTake(takePhotoHelper.getTag(), newPath);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        takePhotoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fragment instances are created once, when the adapter is built, and getItem returns them by
     * position.
     */
    private static class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
        private Fragment[] mFragments = {new TrainCourseRootFragment(), new TrainPracticeFragment(), new TrainMyFragment()};

        private SimpleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
