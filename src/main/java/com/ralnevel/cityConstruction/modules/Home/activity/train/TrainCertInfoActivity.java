/*
 * Shows one training certificate. On start it requests the certificate's image URL using the id
 * passed in the intent, stores it in certUrl and loads it into the image view with Glide. Tapping
 * the image opens a zoomable preview. Tapping the download row saves the image under a file name
 * taken from the URL's last path segment, then asks the media scanner to index the file. Both tap
 * handlers return early until the first request has succeeded and set certUrl.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train;

import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.DownloadRequest;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener2;
import com.ralnevel.tools.net.request.interfa.LoadListener;
import com.ralnevel.tools.toolbox.FilesManager;
import com.ralnevel.tools.widgets.ActionBarManager;

/**
 * 培训证书详情
 */
public class TrainCertInfoActivity extends BaseActivity {

    private String certificateId;
    private TextView tv_name;
    private TextView tv_idCard;
    private TextView tv_packageName;
    private TextView tv_time;
    private String certUrl;
    private DownloadRequest downloadRequest;
    /**
     * The success callback receives the response data as a plain string and uses it directly as
     * the image URL.
     */
    private BaseRequestListener listener = new JsonRequestListener2() {

        @Override
        public void onSuccess(int requestId, String msg, String data) {
            disMissDialog();
            // Both tap handlers read this field and do nothing while it is still null or empty.
            certUrl = data;
            Glide.with(mContext).load(data).into((ImageView) bindId(R.id.iv_cert));
        }

        @Override
        public void onStart(int requestId) {
            showDialg();
        }

        @Override
        public void onError(int requestId, int errorCode, String msg) {
            disMissDialog();
            showShortToast(msg);
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_cert_train_info);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "证书详情", true, null, null);
        // getStringExtra returns null when the extra is absent, and that value is passed straight
        // into the request parameters.
        certificateId = getIntent().getStringExtra("certificateId");
        tv_name = (TextView) bindId(R.id.tv_name);
        tv_idCard = (TextView) bindId(R.id.tv_idCard);
        tv_packageName = (TextView) bindId(R.id.tv_packageName);
        tv_time = (TextView) bindId(R.id.tv_time);
        bindId(R.id.iv_cert).setOnClickListener(v -> {
            if (TextUtils.isEmpty(certUrl)) return;
            ImagePreview.getInstance().setContext(mContext)
                    .setEnableDragClose(true)
                    .setShowDownButton(false)
                    .setScaleLevel(1, 3, 8)
                    .setImage(certUrl)
                    .start();
        });
        downloadRequest = DownloadRequest.getInstance(this);
        findViewById(R.id.ll_open_letter).setOnClickListener(v -> {
            if (TextUtils.isEmpty(certUrl)) return;
            String imageFilePath = FilesManager.getImageFilePath(mContext, certUrl.substring(certUrl.lastIndexOf("/") + 1));
            downloadRequest.startDownload(certUrl, 0, imageFilePath, true, new LoadListener() {
                @Override
                public void onSuccess(int requestId, String msg, String data) {
                    disMissDialog();
                    showShortToast("下载成功,存储路径" + imageFilePath);
                    // Registers the saved file with the media store so gallery apps can list it.
                    MediaScannerConnection.scanFile(mContext, new String[]{imageFilePath}, null, null);
                }

                @Override
                public void onStart(int requestId) {
                    showDialg();
                }

                @Override
                public void onError(int requestId, int errorCode, String msg) {
                    disMissDialog();
                    showShortToast(msg);
                }

                @Override
                public void onLoading(long total, long progress) {

                }
            });
        });
    }


    @Override
    public void initListener() {
        // The request runs from initListener, after initData has read certificateId, because
        // getList puts that id into the query.
        getList();
    }


    private void getList() {
        netRequest.startBaseRequest("http://training.example/v3/staff/v1/getCertInfo?" + NetParams.getTrainCertInfo(certificateId), 1, "", 1, listener);
    }

}
