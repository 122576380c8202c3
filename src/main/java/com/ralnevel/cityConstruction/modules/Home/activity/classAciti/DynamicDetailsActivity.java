/*
 * Shows one news item named by the directNewsId intent extra and lets the user collect or
 * uncollect it. getList fetches the details under request code 0; the handler fills title, time,
 * department and collect state, renders the HTML body with tappable images, and lists attachments
 * that open in a PDF screen. A collect toggle sends an add or cancel request under code 1, and its
 * success reloads the details so the icon, collectStatus and collectId come from the server again.
 * downloadFile, loadListener, viewFile and getMimeType form a separate path: download a file
 * locally, then open it in another app by MIME type.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cc.shinichi.library.ImagePreview;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.adapter.NoticeFileListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.NoticeFileBean;
import com.ralnevel.cityConstruction.modules.web.PdfUI;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.DownloadRequest;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.net.request.interfa.LoadListener;
import com.ralnevel.tools.set.Log;
import com.ralnevel.tools.toolbox.FilesManager;
import com.ralnevel.tools.toolbox.MimeUtils;
import com.ralnevel.tools.widgets.ActionBarManager;
import com.ralnevel.tools.widgets.ListViewForScrollView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 资讯详情
 */
public class DynamicDetailsActivity extends BaseActivity
{
    private TextView tv_question,tv_time,text_content;
    private ImageView iv_iscollect;
    private TextView tv_is_collect,tv_comp;
    private ListViewForScrollView listView;
    /**
     * Attachments from the last details response; replaced only when that response carries a
     * non-null directNewsPdf array.
     */
    private List<NoticeFileBean> fileList=new ArrayList<>();
    private NoticeFileListAdapter adapter;
    /**
     * Obtained in initListener; downloadFile calls it, so it must be set first.
     */
    private DownloadRequest downloadRequest;
    /**
     * Last content URI handed to a viewer on the FileProvider branch of viewFile.
     */
    private Uri uri;
    private Gson gson = new Gson();
    /**
     * File name of the attachment last tapped; loadListener rebuilds the downloaded file's path
     * from it.
     */
    private String name;
    private LinearLayout ll_details;
    /**
     * collectStatus text from the last details response, null until the first one arrives;
     * getCollect uses it to choose add or cancel.
     */
    private String iscollect;
    /**
     * Id read from the details response and sent when adding a collect; distinct from
     * directNewsId, which comes from the intent and requests the details.
     */
    private String directNewId;
    /**
     * Collect record id from the details response, sent when cancelling.
     */
    private String collectId;
    private String directNewsId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_dyna_details);

    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "查看详情", true, null, null);
        tv_question = (TextView) bindId(R.id.tv_question);
        tv_time = (TextView) bindId(R.id.tv_time);
        text_content = (TextView) bindId(R.id.text_content);
        tv_comp = (TextView) bindId(R.id.tv_comp);
        iv_iscollect = (ImageView)bindId(R.id.iv_iscollect);
        tv_is_collect = (TextView)bindId(R.id.tv_is_collect);
        ll_details = (LinearLayout) bindId(R.id.ll_details);
        listView = (ListViewForScrollView) bindId(R.id.listView);

        // getList sends this value, so it has to be read before getList runs.
        Intent intent = getIntent();
        directNewsId = intent.getStringExtra("directNewsId");
    }

    @Override
    public void initListener() {
        downloadRequest = DownloadRequest.getInstance(mContext);

        getList();
        // The whole details area toggles the collect state using the status from the last load.
        ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏或取消收藏
                getCollect(iscollect);
            }
        });
    }

    /**
     * A null status means the details have not loaded yet, so taps are ignored. Exactly "false"
     * adds a collect of type "4" for directNewId; any other value, including "true" or the empty
     * text for a missing field, cancels by collectId. Both use request code 1.
     */
    private void getCollect(String iscollect) {
        if (iscollect == null) {
            return;
        }
        if (iscollect.equals("false")){
            //添加
            String url = "http://api.example/v2/collect/v1/addCollect?" + NetParams.addCollect(directNewId,"4");
            netRequest.startBaseRequest(url, 1, "", 1, listener);
        }else {
            //取消
            String url = "http://api.example/v2/collect/v1/cancelCollect?" + NetParams.cancelCollect(collectId);
            netRequest.startBaseRequest(url, 1, "", 1, listener);
        }
    }

    /**
     * Loads the details under request code 0, the only code for which onStart shows the loading
     * dialog.
     */
    private void getList() {
        String url = "http://api.example/v2/directNews/v1/getDirectNewsDetails?" + NetParams.getDirectNewsDetails(directNewsId);
        netRequest.startBaseRequest(url, 1, "", 0, listener);

    }

    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onSuccess(int what, String success, JSONObject response) {
            disMissDialog();
            // Details response. optString yields the empty text for missing keys, so an absent
            // collectStatus shows 未收藏 and later sends getCollect to the cancel branch.
            if (what == 0) {
                tv_question.setText(response.optString("directNewsTitle"));
                directNewId = response.optString("directNewId");
                collectId = response.optString("collectId");
                tv_time.setText(response.optString("createTime"));
                tv_comp.setText(response.optString("deptName"));
                iscollect = response.optString("collectStatus");
                // Only the exact text "true" shows the collected icon and label.
                if (response.optString("collectStatus").equals("true")){
                    iv_iscollect.setBackgroundResource(R.drawable.is_collcet);
                    tv_is_collect.setText("已收藏");
                }else {
                    iv_iscollect.setBackgroundResource(R.drawable.not_collcet);
                    tv_is_collect.setText("未收藏");
                }
                String directNewsDetails = response.optString("directNewsDetails");
                Log.d("DynamicDetailsActivity", "directNewsDetails:"+directNewsDetails);
                // Rendering is skipped for empty text and for the literal null, which is what
                // optString returns for a JSON null.
                if (directNewsDetails != null && !directNewsDetails.isEmpty() && !directNewsDetails.equals("null")) {
                    RichText.from(directNewsDetails)
                            .bind(this)
                            .showBorder(false)
                            .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                            .clickable(true)
                            .imageClick(new OnImageClickListener() {
                                // Opens a swipeable preview of every image in the body, starting
                                // at the one tapped.
                                @Override
                                public void imageClicked(List<String> imageUrls, int position) {
                                    Log.e("124567", "图片的点击：" + imageUrls + ",position:" + position);
                                    ImagePreview
                                            .getInstance()
                                            .setContext(DynamicDetailsActivity.this)
                                            .setEnableDragClose(true)//惯性拖拽关闭。
                                            .setShowDownButton(false)//不显示下载按钮。
                                            .setScaleLevel(1, 3, 8)//被双击时的缩放等级
                                            .setImageList(imageUrls)//所有要预览的图片的url
                                            .setIndex(position)//当前预览的图像索引
                                            .start();//启动
                                }
                            })
                            .into(text_content);
                }

                // When directNewsPdf is absent or null the previous fileList stays, which on a
                // first load is the empty list, so the attachment list is hidden.
                if (!response.isNull("directNewsPdf")) {
                    fileList = gson.fromJson(response.optJSONArray("directNewsPdf").toString(), new TypeToken<List<NoticeFileBean>>() {}.getType());
                }
                if (fileList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    adapter = new NoticeFileListAdapter(mContext, fileList, new NoticeFileListAdapter.OpenAction() {
                        // Opens the tapped attachment in the PDF screen and keeps its file name in
                        // name, which the download success handler uses.
                        @Override
                        public void onClick(int position) {
                            NoticeFileBean fileBean = fileList.get(position);
                            PdfUI.openPdf(mContext, fileBean.getFileUrl(),"附件详情");
                            name = fileBean.getFileName();
                        }
                    });
                    listView.setAdapter(adapter);
                } else {
                    listView.setVisibility(View.GONE);
                }
            }
            // A collect add or cancel succeeded; reloading the details refreshes the icon and the
            // collectId needed by the next cancel.
            if (what == 1){
                getList();
            }

        }

        @Override
        public void onError(int what, int responseCode, String response) {
            disMissDialog();
            showShortToast(response);
        }

        // Only the details load shows a dialog; collect requests run without one, though both
        // success and error paths still call disMissDialog.
        @Override
        public void onStart(int what) {
            if (what == 0) {
                showDialg();
            }
        }
    };


    /**
     * Downloads an attachment to the local path FilesManager derives from its file name; an empty
     * URL is reported as a server error and nothing is requested.
     */
    private void downloadFile(NoticeFileBean bean){
        String fileUrl = bean.getFileUrl();
        String imageFilePath = FilesManager.getImageFilePath(mContext, bean.getFileName());
        if (TextUtils.isEmpty(fileUrl)) {
            showShortToast("服务器异常，文件下载失败");
            return;
        }
        downloadRequest.startDownload(fileUrl,1,imageFilePath,true,loadListener);
    }
    /**
     * Progress updates are ignored; the dialog shown at start stays until success or error.
     */
    private LoadListener loadListener = new LoadListener() {
        @Override
        public void onStart(int what) {
            showDialg("正在下载...");
        }

        @Override
        public void onLoading(long total, long progress) {

        }

        // Opens the file at the path FilesManager gives for name, the attachment last tapped, then
        // redraws the attachment list.
        @Override
        public void onSuccess(int what, String filePath, String fileName) {
            disMissDialog();
            showShortToast("文件下载成功");
            Log.e("124567", "文件下载成功：" + filePath + ",result:" + fileName);
            String path = FilesManager.getImageFilePath(mContext, name);
            viewFile(path);
            adapter.notifyDataSetChanged();
        }

        // Shows the server message, or a generic failure text when it is empty.
        @Override
        public void onError(int what, int responseCode, String response) {
            disMissDialog();
            if (TextUtils.isEmpty(response)) {
                showShortToast("下载失败");
            } else {
                showShortToast(response);
            }
        }
    };



    public void viewFile(String saveFilePath) {
        /* 取得MIME类型 */
        String mimeType = getMimeType(saveFilePath);
        Intent intent = new Intent();

        if (TextUtils.isEmpty(mimeType) || TextUtils.equals(mimeType, "*/*")){
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.dialog_select_type);
            builder.setItems(new CharSequence[] { getString(R.string.dialog_type_text),
                            getString(R.string.dialog_type_audio), getString(R.string.dialog_type_video),
                            getString(R.string.dialog_type_image)},
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String type4;
                            switch (which) {
                                case 0:
                                    type4 = "text/plain";
                                    break;
                                case 1:
                                    type4 = "audio/*";
                                    break;
                                case 2:
                                    type4 = "video/*";
                                    break;
                                case 3:
                                    type4 = "image/*";
                                    break;
                                default:
                                    type4 = "*/*";
                                    break;
                            }
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri uri = Uri.fromFile(new File(saveFilePath));
                            intent.setDataAndType(uri, type4);
                            startActivity(intent);
                        }
                    });
            builder.show();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The authority must match a FileProvider declared for this app, or getUriForFile
            // throws.
            uri=FileProvider.getUriForFile(mContext,"com.ralnevel.cityConstruction.provider",new File(saveFilePath));
            intent = new Intent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);//设置Uri
            intent.setDataAndType(uri, mimeType);
            startActivity(intent);
        } else {
            intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(new File(saveFilePath));
            intent.setDataAndType(uri, mimeType);
            startActivity(intent);
        }


    }
    // 获取文件类型
    private String getMimeType(String filePath) {
        int dotIndex = filePath.lastIndexOf('.');
        if (dotIndex == -1) {
            return "*/*";
        }
        String end = filePath.substring(dotIndex + 1, filePath.length()).toLowerCase();
        String type = MimeUtils.guessMimeTypeFromExtension(end);
        if (end.equals("mtz")) {
            type = "application/miui-mtz";//小米主题文件类型
        }
        if (type != null) {
            return type;
        }
        return "*/*";
    }
}
