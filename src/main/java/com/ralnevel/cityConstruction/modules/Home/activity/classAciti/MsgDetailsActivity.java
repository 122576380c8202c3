/*
 * Fetches one notice by the id passed in the intent and shows its title, date and rich-text
 * content. Images in the content open a zoomable preview when tapped. initData has to read
 * noticeId before initListener sends the request, and the success callback fills the views from
 * the response.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.google.gson.Gson;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.set.Log;
import com.ralnevel.tools.widgets.ActionBarManager;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

import org.json.JSONObject;

public class MsgDetailsActivity extends BaseActivity {
    private TextView tv_question, tv_time, text_content;
    private String noticeId;
    private Gson gson = new Gson();

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_notice_details);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "消息详情", true, null, null);
        tv_question = bindId(R.id.tv_question);
        tv_time = bindId(R.id.tv_time);
        text_content = bindId(R.id.text_content);
        // Sent with the details request in getList. A missing extra is passed on unchanged.
        noticeId = getIntent().getStringExtra("noticeId");
    }

    @Override
    public void initListener() {
        getList();
    }

    private void getList() {
        netRequest.startBaseRequest("http://app.example/v1/notice/v1/getNoticeDetails?" +
                NetParams.getNoticeDetails(noticeId), 1, "", 0, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onError(int code, int subCode, String message) {
            disMissDialog();
            showShortToast(message);
        }

        @Override
        public void onStart(int RequestCode) {
            // This screen sends only one request, so the dialog is shown whatever the request code
            // is.
            showDialg();
        }

        @Override
        public void onSuccess(int RequestCode, String msg, JSONObject json) {
            disMissDialog();
            String str = json.optString("noticeTitle");
            tv_question.setText(str);
            tv_time.setText(json.optString("noticeDate"));
            // Unlike the news details screen, the content is rendered without checking for an
            // empty value. Tapped images open a preview of all content images at the tapped index.
            RichText.from(json.optString("noticeContent"))
                    .bind(this)
                    .showBorder(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .clickable(true)
                    .imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageUrls, int position) {
                            Log.e("124567", "图片的点击：" + imageUrls + ",position:" + position);
                            ImagePreview.getInstance()
                                    .setContext(MsgDetailsActivity.this)
                                    .setEnableDragClose(true)
                                    .setShowDownButton(false)
                                    .setScaleLevel(1, 3, 8)
                                    .setImageList(imageUrls)
                                    .setIndex(position)
                                    .start();
                        }
                    }).into(text_content);
        }
    };
}
