/*
 * Shows the trainee's profile tab: name and attestation icon from AppSet.trainAuthBean first, then
 * the full profile fetched from the server. The fetch runs on first visibility only when the user
 * is already attested, and again whenever an activity started from here returns RESULT_OK. A
 * successful fetch is parsed with Gson, stored in AppSet.trainUserInfoBean for other screens, and
 * drawn by updateUi. Every menu entry first passes TrainUtil.realNameCheck before it opens its
 * screen.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.MyAttestActivity2;
import com.ralnevel.cityConstruction.modules.utils.TrainUtil;
import com.ralnevel.tools.bean.TrainUserInfoBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.set.AppSet;
import com.ralnevel.tools.toolbox.ViewUtils;

import org.json.JSONObject;

public class TrainMyFragment extends LazyLoadFragment {
    private TextView tvName, tvIdCard;
    private ImageView ivSex, ivType, ivPhoto;
    private TrainUserInfoBean trainUserInfo;

    @Override
    public void initView() {
        // Finishes the hosting activity rather than popping the fragment, so the back icon leaves
        // the whole training section.
        bindId(R.id.iv_back).setOnClickListener(v -> {
            getActivity().finish();

        });
        tvName = bindId(R.id.tv_name);
        tvIdCard = bindId(R.id.tv_idCard);
        ivSex = bindId(R.id.iv_sex);
        ivType = bindId(R.id.iv_type);
        ivPhoto = bindId(R.id.iv_photo);
        // For channel 2 the certificate entry is made visible and the practice-record entry gets a
        // different label; for other channels the layout defaults are kept.
        if (TrainAndTestActivity.Companion.getChannel() == 2) {
            TextView my_cer = bindId(R.id.tv_my_cer);
            my_cer.setVisibility(View.VISIBLE);
            TextView practice_record = bindId(R.id.tv_practice_record);
            practice_record.setText("测试记录");
        }
        // One listener serves all five ids and branches on the clicked id; a failed real-name
        // check stops the click before any screen opens.
        ViewUtils.bindClickListener(parentView, v -> {
            if (!TrainUtil.realNameCheck(mContext)) {
                return;
            }
            int id = v.getId();
            if (id == R.id.tv_study_record) {
                mContext.startActivity(new Intent(mContext, TrainStudyRecordActivity.class));
            } else if (id == R.id.tv_practice_record) {
                mContext.startActivity(new Intent(mContext, TrainPracticeRecordActivity.class));
            } else if (id == R.id.tv_my_sign) {
                mContext.startActivity(new Intent(mContext, TrainSignUpActivity.class));
            } else if (id == R.id.tv_my_cer) {
                mContext.startActivity(new Intent(mContext, TrainMyCertificateActivity.class));
            } else if (id == R.id.iv_type) {
                // The attestation screen is opened for a result so that onActivityResult can
                // refetch the profile when it returns.
                startActivityForResult(new Intent(mContext, MyAttestActivity2.class), 0x11);
            }
        }, R.id.tv_study_record,
                R.id.tv_practice_record,
                R.id.tv_my_sign,
                R.id.tv_my_cer,
                R.id.iv_type
        );
    }

    /**
     * Must only run after trainUserInfo has been set by a successful fetch. A staffSex of 0 picks
     * the boy drawable and any other value the girl drawable. The attestation icon still comes
     * from AppSet.trainAuthBean, not from the fetched bean. Glide shows the launcher icon if the
     * photo fails to load.
     */
    private void updateUi() {
        tvName.setText(trainUserInfo.staffName);
        tvIdCard.setText(trainUserInfo.phone);
        ivSex.setBackgroundResource(trainUserInfo.staffSex == 0 ? R.drawable.boy : R.drawable.girl);
        ivType.setBackgroundResource(AppSet.trainAuthBean.attestationStatus ? R.drawable.attent_ture : R.drawable.attent_false);
        Glide.with(mContext).load(trainUserInfo.staffPic)
                .error(R.drawable.ic_launcher).centerCrop().into(ivPhoto);
    }

    /**
     * Fills what is known locally before any request, so the name and attestation icon appear even
     * when no fetch is made.
     */
    @Override
    public void initData() {
        tvName.setText(AppSet.trainAuthBean.staffName);
        ivType.setBackgroundResource(AppSet.trainAuthBean.attestationStatus ? R.drawable.attent_ture : R.drawable.attent_false);
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_train_my;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK triggers a refetch, whatever the requestCode, so a result from any
        // activity started by this fragment refreshes the profile.
        if (resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Unattested users never trigger the fetch here and keep the values set in initData.
        if (AppSet.trainAuthBean.attestationStatus) {
            getData();
        }
    }

    /**
     * Shows the loading dialog on start and hides it on success or error; errors only show a toast
     * and leave the current UI as it is.
     */
    private void getData() {
        String url = "http://api.example/v3/staff/v1/getStaffInfo?" + NetParams.getStaffInfoV3();
        netRequest.startBaseRequest(url, 1, "",
                0, new JsonRequestListener() {
                    @Override
                    public void onSuccess(int what, String url, JSONObject statusJson) {
                        disMissDialog();
                        Gson gson = new Gson();
                        // The whole response object is mapped onto TrainUserInfoBean; a null
                        // result skips both the global store and the redraw.
                        trainUserInfo = gson.fromJson(statusJson.toString(), TrainUserInfoBean.class);
                        if (trainUserInfo != null) {
                            AppSet.trainUserInfoBean = trainUserInfo;
                            updateUi();
                        }
                    }

                    @Override
                    public void onStart(int what) {
                        showDialg();
                    }

                    @Override
                    public void onError(int what, int errorCode, String errorMessage) {
                        disMissDialog();
                        showShortToast(errorMessage);
                    }
                });
    }
}
