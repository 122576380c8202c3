/*
 * Shows one knowledge-base entry whose id comes from the launching intent. A details request fills
 * in the title, time, department, rich-text answer, favourite state and attachments. One shared
 * JSON listener handles both that request (code 0) and favourite add or cancel (code 1), and every
 * favourite change reloads the details so the favourite fields come back from the server. When the
 * answer has no text and exactly one attachment, the file is downloaded into the cache directory
 * and drawn inline in the PDF view, and this activity receives the progress, success and failure
 * callbacks; otherwise attachments are listed and opened through PdfUI.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cc.shinichi.library.ImagePreview;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.adapter.NoticeFileListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.NoticeFileBean;
import com.ralnevel.cityConstruction.modules.web.PdfUI;
import com.ralnevel.cityConstruction.remote.DownloadFile;
import com.ralnevel.cityConstruction.remote.DownloadFileUrlConnectionImpl;
import com.ralnevel.cityConstruction.remote.FileUtil;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class knowledgeActivity extends BaseActivity implements DownloadFile.Listener {

    /**
     * Read from the "knowledgeId" intent extra; sent with both the details request and the
     * add-favourite request.
     */
    private String knowledgeId;
    private TextView tv_question,tv_time,tv_company,text_content;
    private Gson gson = new Gson();
    private List<NoticeFileBean> fileList = new ArrayList<>();
    private String name;
    private ListViewForScrollView listView;
    private NoticeFileListAdapter adapter;
    private ImageView iv_iscollect;
    private LinearLayout ll_details;
    /**
     * Raw collectStatus string from the last details response; stays null until the first response
     * arrives, which makes favourite taps do nothing.
     */
    private String iscollect;
    /**
     * Favourite record id from the same response; only the cancel request uses it.
     */
    private String collectId;
    private TextView tv_is_collect;
    private PDFView pdfView;
    /**
     * Loading overlay with a spinning image and a percentage text, shown only while the single
     * inline attachment downloads.
     */
    private LinearLayout dialog_view;
    private DownloadRequest downloadRequest;
    private ImageView dialog_img;
    private TextView dialog_tv;
    /**
     * Downloads the inline attachment and reports back through this activity's
     * DownloadFile.Listener methods.
     */
    private DownloadFileUrlConnectionImpl downloadFileUrlConnection;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_knowledge);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "知识库详情", true, null, null);
        tv_question = bindId(R.id.tv_question);
        text_content = bindId(R.id.text_content);
        tv_time = bindId(R.id.tv_title_time);
        tv_company = bindId(R.id.tv_title_company);
        listView = bindId(R.id.listView);
        iv_iscollect = bindId(R.id.iv_iscollect);
        tv_is_collect = bindId(R.id.tv_is_collect);
        ll_details = bindId(R.id.ll_details);
        pdfView = bindId(R.id.pdfView);
        dialog_view = bindId(R.id.dialog_view);
        dialog_img = bindId(R.id.img);
        dialog_tv = bindId(R.id.tipTextView);
        // getList in initListener sends this id, so it must be set before that request is built.
        knowledgeId = getIntent().getStringExtra("knowledgeId");
    }

    @Override
    public void initListener() {
        downloadRequest = DownloadRequest.getInstance(mContext);
        // The handler is bound to the main looper, and this activity is passed as the callback
        // target for onSuccess, onFailure and onProgressUpdate.
        downloadFileUrlConnection = new DownloadFileUrlConnectionImpl(mContext, new Handler(Looper.getMainLooper()), this);

        // First details load; the page stays at its layout defaults until the code-0 response
        // arrives.
        getList();

        ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the field's current value, so a tap always acts on the state from the
                // latest response.
                getCollect(iscollect);
            }
        });
    }

    private void getCollect(String iscollect) {
        // iscollect is set from collectStatus by a details response; before that a tap does
        // nothing. Any value other than "false" takes the cancel path, which sends the collectId
        // from that same response.
        if (iscollect == null) {
            return;
        }
        if (iscollect.equals("false")) {
            // Request code 1 routes the response to the reload branch of the listener, so the icon
            // and collectId are refreshed from the server rather than flipped locally.
            netRequest.startBaseRequest("http://api.cityservice.example/v2/collect/v1/addCollect?" + NetParams.addCollect(knowledgeId, "2"), 1, "", 1, listener);
        } else {
            netRequest.startBaseRequest("http://api.cityservice.example/v2/collect/v1/cancelCollect?" + NetParams.cancelCollect(collectId), 1, "", 1, listener);
        }
    }

    private void getList() {
        // Request code 0 makes the listener show the loading dialog on start and populate the page
        // on success.
        netRequest.startBaseRequest("http://api.cityservice.example/v1/knowledge/v1/getKnowledgeDetails?" + NetParams.getKnowledgeDetails(knowledgeId),
                1, "", 0, listener);
    }

    /**
     * Shared by the details and favourite requests; the what argument tells them apart.
     */
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int what) {
            // Only the details load shows the dialog, but onError and onSuccess dismiss it for
            // every request code.
            if (what==0) {
                showDialg();
            }
        }

        @Override
        public void onError(int what, int request_code, String msg) {
            disMissDialog();
            showShortToast(msg);
        }

        @Override
        public void onSuccess(int what, String message, JSONObject obj) {
            disMissDialog();
            if (what==0) {
                try {
                    String questionTitle = obj.optString("questionTitle");
                    String createTime = obj.optString("createTime");
                    String deptName = obj.optString("deptName");
                    // optString returns an empty string for a missing key, so these checks keep a
                    // view's current text when its field is absent.
                    if (questionTitle != null && !questionTitle.isEmpty()) {
                        tv_question.setText(questionTitle);
                    }
                    if (createTime != null && !createTime.isEmpty()) {
                        tv_time.setText(createTime);
                    }
                    if (deptName != null && !deptName.isEmpty()) {
                        tv_company.setText(deptName);
                    }

                    tv_question.setText(questionTitle);
                    String answersContent = obj.optString("answersContent");
                    // Renders the answer into text_content; tapping an embedded image opens
                    // ImagePreview over all the answer's image URLs, starting at the tapped one,
                    // with its download button hidden.
                    RichText.from(answersContent)
                            .bind(this)
                            .showBorder(false)
                            .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                            .clickable(true)
                            .imageClick(new OnImageClickListener() {
                                @Override
                                public void imageClicked(List<String> imageUrls, int position) {
                                    com.ralnevel.tools.set.Log.e("124567", "图片的点击：" + imageUrls + ",position:" + position);
                                    //通过ImagePreview来打开图片进行浏览
                                    ImagePreview.getInstance()
                                            .setContext(knowledgeActivity.this)
                                            .setEnableDragClose(true)
                                            .setShowDownButton(false)
                                            .setScaleLevel(1, 3 ,8)
                                            .setImageList(imageUrls)
                                            .setIndex(position)
                                            .start();
                                }
                            })
                            .into(text_content);
                    // Both values are kept for the next tap on ll_details, which chooses add or
                    // cancel from iscollect.
                    collectId = obj.optString("collectId");
                    iscollect = obj.optString("collectStatus");
                    // Only the exact string "true" shows the collected icon and label; any other
                    // value, including an empty one, shows not collected.
                    if (obj.optString("collectStatus").equals("true")) {
                        iv_iscollect.setBackgroundResource(R.drawable.is_collcet);
                        tv_is_collect.setText("已收藏");
                    } else {
                        iv_iscollect.setBackgroundResource(R.drawable.not_collcet);
                        tv_is_collect.setText("未收藏");
                    }
                    // If the key is missing or not an array, array is null and toString throws;
                    // the catch below logs it and skips the rest of the setup.
                    JSONArray array = obj.optJSONArray("answersFileList");
                    fileList = gson.fromJson(array.toString(), new TypeToken<List<NoticeFileBean>>() {
                    }.getType());
                    // With one attachment and answer text of "", or "null" (what optString gives
                    // for a JSON null), the file is shown inline. Two attachments with empty text
                    // instead take the list branch.
                    if (fileList.size() == 1 && (answersContent==null || answersContent.isEmpty() || answersContent.equals("null"))){//说明是没有文本只有：文件
                        listView.setVisibility(View.GONE);
                        text_content.setVisibility(View.GONE);
                        pdfView.setVisibility(View.VISIBLE);

                        NoticeFileBean fileBean = fileList.get(0);
                        //文件下载成功后展示文件
                        dialog_view.setVisibility(View.VISIBLE);
                        // The spinner keeps running until onSuccess or onFailure hides the
                        // overlay.
                        Animation loadingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading_animation);
                        dialog_img.startAnimation(loadingAnimation);
                        // The local file is named from the URL and placed in the app cache
                        // directory; onSuccess later loads that same path into pdfView.
                        downloadFileUrlConnection.download(fileBean.getFileUrl(), new File(getCacheDir(), FileUtil.extractFileNameFromURL(fileBean.getFileUrl())).getAbsolutePath());
                    }else {
                        text_content.setVisibility(View.VISIBLE);
                        pdfView.setVisibility(View.GONE);

                        // An empty attachment array hides the list, leaving only the rich text.
                        if (fileList.size() > 0) {
                            listView.setVisibility(View.VISIBLE);
                            adapter = new NoticeFileListAdapter(mContext, fileList, new NoticeFileListAdapter.OpenAction() {
                                @Override
                                public void onClick(int position) {
                                    NoticeFileBean fileBean = fileList.get(position);
                                    // Each row opens its attachment URL through PdfUI with a fixed
                                    // title; nothing is downloaded here.
                                    PdfUI.openPdf(mContext, fileBean.getFileUrl(), "附件详情");
                                }
                            });
                            listView.setAdapter(adapter);
                        } else {

                            listView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // After a favourite add or cancel succeeds, the details are fetched again to pick up
            // the new collectStatus and collectId.
            if (what==1) {
                getList();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the pages the PDF view has rendered once the activity is gone.
        pdfView.recycle();
    }

    /**
     * Downloads an attachment into the FilesManager image path for its file name, and hands the
     * result to loadListener, which opens it in an external app.
     */
    private void downloadFile(NoticeFileBean fileBean) {
        String serverUrl = fileBean.getFileUrl();
        String imageFilePath = FilesManager.getImageFilePath(mContext, fileBean.getFileName());
        com.ralnevel.tools.set.Log.e("124567", "downloadFile：" + imageFilePath + ",serverUrl:" + serverUrl);
        // An empty URL only shows a toast; no request is started and no dialog appears.
        if (TextUtils.isEmpty(serverUrl)) {
            showShortToast("服务器异常，文件下载失败");
            return;
        }
        downloadRequest.startDownload(serverUrl, 1, imageFilePath, true, loadListener);
    }

    private LoadListener loadListener = new LoadListener() {
        @Override
        public void onSuccess(int code, String filePath, String json) {
            //文件下载成功后展示文件
            disMissDialog();
            showShortToast("文件下载成功");
            com.ralnevel.tools.set.Log.e("124567", "文件下载成功：" + filePath + ",result:" + json);
            // The file to open is located the same way as in downloadFile, but from the name field
            // rather than the filePath argument.
            String imageFilePath = FilesManager.getImageFilePath(mContext, name);

            viewFile(imageFilePath);

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onStart(int what) {
            showDialg("正在下载...");
        }

        @Override
        public void onLoading(long currentBytes, long totalBytes) {

        }

        @Override
        public void onError(int what, int responseCode, String message) {
            disMissDialog();
            // Falls back to a generic failure message when the downloader gives none.
            if (TextUtils.isEmpty(message)){
                showShortToast("下载失败");
            }else {
                showShortToast(message);
            }
        }
    };

    /**
     * Opens a local file in another app. The MIME type comes from the file extension; when it
     * can't be found, the user picks text, audio, video or image first.
     */
    public void viewFile(String url) {
        Uri uri;
        String type = getMimeType(url);

        if (TextUtils.isEmpty(type)||TextUtils.equals(type, "*/*")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.dialog_select_type);
            builder.setItems(new CharSequence[]{
                            getString(R.string.dialog_type_text),
                            getString(R.string.dialog_type_audio),
                            getString(R.string.dialog_type_video),
                            getString(R.string.dialog_type_image)},
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String type;
                            switch (which) {
                                case 0:
                                    type = "text/plain";
                                    break;
                                case 1:
                                    type = "audio/*";
                                    break;
                                case 2:
                                    type = "video/*";
                                    break;
                                case 3:
                                    type = "image/*";
                                    break;
                                default:
                                    type = "*/*";
                            }

                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    ? FileProvider.getUriForFile(mContext, "com.ralnevel.cityConstruction.provider", new File(url))
                                    : Uri.fromFile(new File(url)), type);
                            startActivity(intent);
                        }
                    });
            builder.show();

        } else {

            // Same URI choice as in the picker branch, but here the type is already known, so the
            // intent starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(mContext, "com.ralnevel.cityConstruction.provider", new File(url));
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.setDataAndType(uri, type);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(url)), type);
                startActivity(intent);
            }
        }
    }

    private String getMimeType(String filePath) {

        // 取得扩展名
        int lastDot = filePath.lastIndexOf('.');
        // A path with no dot at all yields the wildcard type, which makes viewFile show the type
        // picker.
        if (lastDot == -1) return "*/*";

        lastDot++;
        String extension = filePath.substring(lastDot, filePath.length())
                .toLowerCase();

        String type = MimeUtils.guessMimeTypeFromExtension(extension);
        // mtz -> application/miui-mtz
        if (extension.equals("mtz")) {
            type = "application/miui-mtz";
        }

        // An unknown extension also maps to the wildcard, sending viewFile down the picker branch.
        if (type == null) return "*/*";

        return type;
    }

    @Override
    public void onSuccess(String uri, String destinationPath) {
        // Hides the overlay, then posts the PDF load to the UI thread.
        dialog_view.setVisibility(View.GONE);
        Log.d("knowledgeActivity","onSuccess,uri:" + uri+",destinationPath:" + destinationPath);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens at the first page with 10 units of spacing between pages; double-tap zoom
                // is enabled.
                pdfView.fromFile(new File(destinationPath))
                        .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .spacing(10)
                        .load();
            }
        });
    }

    @Override
    public void onFailure(Exception e) {
        // A failure only hides the overlay and logs; no message is shown, and pdfView stays empty.
        dialog_view.setVisibility(View.GONE);
        android.util.Log.d(knowledgeActivity.class.getSimpleName(),"onFailure,onFailure:" + e.getMessage());
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // Converting total to a double makes the division fractional. For progress 512 and total
        // 2048, ratio is 0.25 and the label reads "加载中 25%". A total of 0 gives NaN for progress
        // 0, which casts to 0, and Infinity otherwise, which casts to Integer.MAX_VALUE.
        double totalValue = Double.parseDouble("" + total);
        double ratio = progress / totalValue;
        int bias = (int) (ratio * 100);
        dialog_tv.setText("加载中 " + bias + "%");
        android.util.Log.d(knowledgeActivity.class.getSimpleName(),"onProgressUpdate,progress:" + progress + ",total:" + total + ",bias:" + bias);
    }
}
