/*
 * Shows the details of one certificate. It reads certificateId from the launching intent, requests
 * that certificate's details, and fills five text views from fields in the JSON response. A
 * progress dialog opens when the request starts and is dismissed on either success or error.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.widget.TextView;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.widgets.ActionBarManager;

import org.json.JSONObject;

public class MyCertificActivity extends BaseActivity {

    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_packageName;
    private TextView tv_deptName;
    private TextView tv_idCard;
    private String certificateId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_certifcate);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "证书详情", true, null, null);
        // The value is passed to NetParams exactly as received; it is null if the launcher did not
        // supply the extra.
        certificateId = getIntent().getStringExtra("certificateId");

        tv_name = bindId(R.id.tv_name);
        tv_idCard = bindId(R.id.tv_idCard);
        tv_packageName = bindId(R.id.tv_packageName);
        tv_time = bindId(R.id.tv_time);
        tv_deptName = bindId(R.id.tv_deptName);
    }

    @Override
    public void initListener() {
        // The request starts only after initData has bound the text views that the listener writes
        // into.
        getList();

    }


    /**
     * 获取数据.
     */
    private void getList() {
        netRequest.startBaseRequest("https://api.example/v1/certificate/v1/getCertificateDetails?" +
                NetParams.getCertificateDetails(certificateId), 1, "", 1, listener);

    }


    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onStart(int what) {
            showDialg();

        }

        @Override
        public void onError(int what, int errorCode, String errorMsg) {
            disMissDialog();
            showShortToast(errorMsg);
        }

        @Override
        public void onSuccess(int what, String message, JSONObject jsonObject) {
            disMissDialog();
            tv_name.setText(jsonObject.optString("staffName"));
            tv_idCard.setText(jsonObject.optString("staffIdCard"));
            tv_time.setText(jsonObject.optString("createTime"));
            tv_packageName.setText(jsonObject.optString("practiceName"));
            tv_deptName.setText(jsonObject.optString("deptName"));

        }
    };


}
