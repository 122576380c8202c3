/*
 * Shows a training-camp certificate. It fetches the certificate by the certificateId intent extra
 * and fills four text views. Tapping ll_open_letter draws the ll_cer area into a bitmap and saves
 * it as a JPEG named after the certificate id, then reports the outcome with a toast.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.toolbox.FilesManager;
import com.ralnevel.tools.widgets.ActionBarManager;

import org.json.JSONObject;

public class MyCertificTrainActivity extends BaseActivity {

    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_packageName;
    private TextView tv_idCard;
    private String certificateId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_certifcate_train);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "证书详情", true, null, null);
        certificateId = getIntent().getStringExtra("certificateId");

        tv_name = bindId(R.id.tv_name);
        tv_idCard = bindId(R.id.tv_idCard);
        tv_packageName = bindId(R.id.tv_packageName);
        tv_time = bindId(R.id.tv_time);
        // The image is taken from the view's drawing cache, so it records whatever the text views
        // show at that moment. Tapping before the response arrives saves empty fields.
        findViewById(R.id.ll_open_letter).setOnClickListener(view -> {
            // 将证书区域绘制为图片并保存
            View linearLayout = findViewById(R.id.ll_cer);
            linearLayout.setDrawingCacheEnabled(true);
            linearLayout.buildDrawingCache();
            Bitmap bmp = linearLayout.getDrawingCache();
            try {
                // The file name is the id plus ".jpg"; for id "42" that is "42.jpg", so saving the
                // same certificate again targets the same name.
                String filePath=FilesManager.getImageFilePath(this,certificateId+".jpg");
                FilesManager.saveImageFile(this,bmp,filePath);
                showShortToast("保存成功，保存路径"+filePath);
            } catch (Exception e) {
                showShortToast("保存失败,无存储权限");
            }
        });
    }

    @Override
    public void initListener() {

        // The request starts after initData has bound the views the listener fills.
        getList();

    }

    /**
     * 获取数据.
     */
    private void getList() {

        netRequest.startBaseRequest("https://api.example/v4/campCert/v1/getCertInfo?" +
                        NetParams.getTrainCertInfo(certificateId),
                1, "", 1, listener);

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

        // The time and name come from certTime and campName, unlike the plain certificate screen,
        // which reads createTime and practiceName.
        @Override
        public void onSuccess(int what, String message, JSONObject jsonObject) {
            disMissDialog();
            tv_name.setText(jsonObject.optString("staffName"));
            tv_idCard.setText(jsonObject.optString("staffIdCard"));
            tv_time.setText(jsonObject.optString("certTime"));
            tv_packageName.setText(jsonObject.optString("campName"));

        }
    };

}
