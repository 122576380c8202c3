/*
 * Shows one news item, fetched by the id passed in the intent, and lets the user toggle whether it
 * is collected. The details request (code 0) fills the header, renders any rich-text body and
 * parses the attachment list. A collect add or cancel request (code 1) reloads the details when it
 * succeeds, so the collect fields stay current. With exactly one attachment and no body, the file
 * is downloaded to the cache directory and loaded into the embedded PDF viewer. Otherwise the
 * attachments are listed, and tapping one hands its URL to PdfUI.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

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
import com.ralnevel.cityConstruction.modules.Home.activity.knowledgeActivity;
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

import org.json.JSONObject;

public class DynamicPdfDetailsActivity extends BaseActivity implements DownloadFile.Listener {
    private TextView tv_question, tv_time, text_content, tv_comp, tv_is_collect;
    private LinearLayout ll_details;
    private ListViewForScrollView listView;
    private NoticeFileListAdapter adapter;
    private PDFView pdfView;
    /**
     * Id read from the intent extra and sent with every details request.
     */
    private String directNewsId;
    private List<NoticeFileBean> fileList = new ArrayList<>();
    /**
     * directNewId and collectId come from the details response and feed the add and cancel collect
     * requests. iscollect holds the response's collectStatus text and stays null until the first
     * details response arrives.
     */
    private String directNewId, iscollect, collectId;
    private Gson gson = new Gson();
    private ImageView iv_iscollect;

    private DownloadRequest downloadRequest;
    private Uri uri;
    /**
     * File name of the attachment last tapped in the list; loadListener rebuilds a saved file's
     * path from it.
     */
    private String name;

    /**
     * Loading overlay with a spinning image and a percentage label, shown only while the
     * single-PDF download runs.
     */
    private LinearLayout dialog_view;
    private ImageView dialog_img;
    private TextView dialog_tv;
    /**
     * Downloads the single attachment and reports back through this activity's
     * DownloadFile.Listener methods.
     */
    private DownloadFileUrlConnectionImpl downloadFileUrlConnection;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_dyna__pdf_details);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "查看详情", true, null, null);
        tv_question = bindId(R.id.tv_question);
        tv_time = bindId(R.id.tv_time);
        text_content = bindId(R.id.text_content);
        tv_comp = bindId(R.id.tv_comp);
        iv_iscollect = bindId(R.id.iv_iscollect);
        tv_is_collect = bindId(R.id.tv_is_collect);
        ll_details = bindId(R.id.ll_details);
        listView = bindId(R.id.listView);
        pdfView = bindId(R.id.pdfView);

        dialog_view = bindId(R.id.dialog_view);
        dialog_img = bindId(R.id.img);
        dialog_tv = bindId(R.id.tipTextView);

        // initListener sends the details request with this id, so it must be read before
        // initListener runs.
        directNewsId = getIntent().getStringExtra("directNewsId");
    }

    @Override
    public void initListener() {
        downloadRequest = DownloadRequest.getInstance(mContext);
        // This activity is passed as the listener, so onSuccess, onFailure and onProgressUpdate
        // further down receive this downloader's results.
        downloadFileUrlConnection = new DownloadFileUrlConnectionImpl(mContext, new Handler(Looper.getMainLooper()), this);
        getList();
        // Tapping the header does nothing until the details have loaded, because iscollect is
        // still null before then.
        ll_details.setOnClickListener((v) -> {
            if (iscollect != null) {
                getCollect(iscollect);
            }
        });
    }


    private void getCollect(String iscollect) {
        // Only the exact text "false" sends an add; any other status sends a cancel. Both requests
        // use request code 1, so onSuccess reloads the details afterwards.
        if (iscollect.equals("false")) {
            netRequest.startBaseRequest("http://app.example/v2/collect/v1/addCollect?" +
                    NetParams.addCollect(directNewId, "4"), 1, "", 1, listener);
        } else {
            netRequest.startBaseRequest("http://app.example/v2/collect/v1/cancelCollect?" +
                    NetParams.cancelCollect(collectId), 1, "", 1, listener);
        }
    }

    private void getList() {
        netRequest.startBaseRequest("http://app.example/v2/directNews/v1/getDirectNewsDetails?" +
                NetParams.getDirectNewsDetails(directNewsId), 1, "", 0, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onError(int code, int subCode, String message) {
            disMissDialog();
            showShortToast(message);
        }

        @Override
        public void onStart(int RequestCode) {
            // Only the details request shows the loading dialog; collect toggles run without one.
            if (RequestCode == 0) {
                showDialg();
            }
        }

        @Override
        public void onSuccess(int RequestCode, String msg, JSONObject json) {
            disMissDialog();
            if (RequestCode == 0) {
                tv_question.setText(json.optString("directNewsTitle"));
                directNewId = json.optString("directNewId");
                collectId = json.optString("collectId");
                tv_time.setText(json.optString("createTime"));
                tv_comp.setText(json.optString("deptName"));
                // Kept as raw text for getCollect. Only "true" shows the collected icon, so a
                // missing status ("") displays as not collected.
                iscollect = json.optString("collectStatus");
                if (json.optString("collectStatus").equals("true")) {
                    iv_iscollect.setBackgroundResource(R.drawable.is_collcet);
                    tv_is_collect.setText("已收藏");
                } else {
                    iv_iscollect.setBackgroundResource(R.drawable.not_collcet);
                    tv_is_collect.setText("未收藏");
                }
                String directNewsDetails = json.optString("directNewsDetails");
                Log.d("DynamicPdfDetailsActivity", "directNewsDetails:" + directNewsDetails);
                // optString gives an empty string for a missing key, and the literal text "null"
                // is also treated as no body.
                if (directNewsDetails != null && !directNewsDetails.isEmpty() && !directNewsDetails.equals("null")) {
                    RichText.from(json.optString("directNewsDetails"))
                            .bind(this)
                            .showBorder(false)
                            .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                            .clickable(true)
                            .imageClick(new OnImageClickListener() {
                                @Override
                                public void imageClicked(List<String> imageUrls, int position) {
                                    Log.e("124567", "图片的点击：" + imageUrls + ",position:" + position);
                                    ImagePreview.getInstance()
                                            .setContext(DynamicPdfDetailsActivity.this)
                                            .setEnableDragClose(true)
                                            .setShowDownButton(false)
                                            .setScaleLevel(1, 3, 8)
                                            .setImageList(imageUrls)
                                            .setIndex(position)
                                            .start();
                                }
                            }).into(text_content);
                }

                // isNull is true both for a missing key and for JSON null. In those cases fileList
                // keeps its previous content, which starts out empty.
                if (!json.isNull("directNewsPdf")) {
                    fileList = gson.fromJson(json.optJSONArray("directNewsPdf").toString(),
                            new TypeToken<List<NoticeFileBean>>() {
                            }.getType());
                }
                Log.d("DynamicPdfDetailsActivity", "fileList:" + fileList.size());
                // Single-PDF mode needs exactly one attachment and no body, e.g. one file with
                // directNewsDetails equal to "null". Two files, or one file plus body text, go to
                // the list branch.
                if (fileList.size() == 1 && (directNewsDetails == null || directNewsDetails.isEmpty() || directNewsDetails.equals("null"))) {
                    pdfView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    text_content.setVisibility(View.GONE);
                    NoticeFileBean bean = fileList.get(0);
                    // The overlay and its spinner are hidden again in onSuccess or onFailure, once
                    // the download ends.
                    dialog_view.setVisibility(View.VISIBLE);
                    Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.loading_animation);
                    dialog_img.startAnimation(operatingAnim);
                    // The file is saved in the cache directory under the name taken from its URL.
                    // The same URL maps to the same path on each reload.
                    downloadFileUrlConnection.download(bean.getFileUrl(),
                            new File(getCacheDir(), FileUtil.extractFileNameFromURL(bean.getFileUrl())).getAbsolutePath());
                } else {
                    pdfView.setVisibility(View.GONE);
                    text_content.setVisibility(View.VISIBLE);
                    if (fileList.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        // Each tap opens that attachment's URL in PdfUI and records its name for
                        // loadListener.
                        adapter = new NoticeFileListAdapter(mContext, fileList, new NoticeFileListAdapter.OpenAction() {
                            @Override
                            public void onClick(int position) {
                                NoticeFileBean noticeFileBean = fileList.get(position);
                                PdfUI.openPdf(mContext, noticeFileBean.getFileUrl(), "附件详情");
                                name = noticeFileBean.getFileName();
                            }
                        });
                        listView.setAdapter(adapter);
                    } else {
                        listView.setVisibility(View.GONE);
                    }
                }
            }
            // A successful add or cancel sends a fresh details request, which updates iscollect,
            // collectId and the icon. In single-PDF mode that request also downloads and loads the
            // file again.
            if (RequestCode == 1) {
                getList();
            }
        }
    };
    /**
     * Callbacks for downloads started through downloadFile.
     */
    private LoadListener loadListener = new LoadListener() {
        @Override
        public void onStart(int requestCode) {
            showDialg("正在下载...");
        }

        @Override
        public void onSuccess(int requestCode, String filePath, String result) {
            disMissDialog();
            showShortToast("文件下载成功");
            Log.e("124567", "文件下载成功：" + filePath + ",result:" + result);
            // The path is rebuilt from name, the attachment last tapped in the list, instead of
            // using the filePath argument. The file is then handed to an external viewer.
            String imageFilePath = FilesManager.getImageFilePath(mContext, name);
            viewFile(imageFilePath);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onLoading(long count, long current) {
        }

        @Override
        public void onError(int requestCode, int returnCode, String msg) {
            disMissDialog();
            if (TextUtils.isEmpty(msg)) {
                showShortToast("下载失败");
            } else {
                showShortToast(msg);
            }
        }
    };

    /**
     * Saves an attachment under its own file name using the shared DownloadRequest with request
     * code 1; progress and results arrive in loadListener.
     */
    private void downloadFile(NoticeFileBean noticeFileBean) {
        String downloadUrl = noticeFileBean.getFileUrl();
        String fileName = noticeFileBean.getFileName();
        String filePath = FilesManager.getImageFilePath(mContext, fileName);
        // An empty URL ends here with a toast, before any request is made.
        if (TextUtils.isEmpty(downloadUrl)) {
            showShortToast("服务器异常，文件下载失败");
            return;
        }
        downloadRequest.startDownload(downloadUrl, 1, filePath, true, loadListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the PDF viewer's rendering resources once the activity is torn down.
        pdfView.recycle();
    }

    /**
     * Opens the file in an external app; asks the user for the type when it can't be guessed.
     */
    public void viewFile(String filePath) {
        String mimeType = getMimeType(filePath);
        if (TextUtils.isEmpty(mimeType) || TextUtils.equals(mimeType, "*/*")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.dialog_select_type);
            builder.setItems(
                    new CharSequence[]{getString(R.string.dialog_type_text),
                            getString(R.string.dialog_type_audio), getString(R.string.dialog_type_video),
                            getString(R.string.dialog_type_image)},
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            String mimeType = "*/*";
                            switch (which) {
                                case 0:
                                    mimeType = "text/plain";
                                    break;
                                case 1:
                                    mimeType = "audio/*";
                                    break;
                                case 2:
                                    mimeType = "video/*";
                                    break;
                                case 3:
                                    mimeType = "image/*";
                                    break;
                                default:
                                    break;
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // From API 23 (M) on, the file is shared as a content URI from the
                            // FileProvider with this authority, and the grant flag lets the target
                            // app read it. Older versions pass a plain file URI.
                            intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    ? FileProvider.getUriForFile(mContext, "com.ralnevel.cityConstruction.provider", new File(filePath))
                                    : Uri.fromFile(new File(filePath)),
                                    mimeType);
                            startActivity(intent);
                        }
                    });
            builder.show();


        } else {
            // The known-type path uses the same URI rule as the dialog path. It also stores the
            // URI in the uri field and as an EXTRA_OUTPUT extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(mContext, "com.ralnevel.cityConstruction.provider",
                        new File(filePath));
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.setDataAndType(uri, mimeType);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(filePath)), mimeType);
                startActivity(intent);
            }
        }
    }

    private String getMimeType(String filePath) {
        // Takes the text after the last dot, e.g. "/cache/Report.PDF" gives "pdf" after
        // lowercasing, which is then looked up in MimeUtils.
        int dotPosition = filePath.lastIndexOf('.');
        if (dotPosition == -1) {
            return "*/*";
        }
        String ext = filePath.substring(dotPosition + 1, filePath.length()).toLowerCase();
        String mime = MimeUtils.guessMimeTypeFromExtension(ext);
        // "mtz" gets a fixed type, overriding whatever the lookup returned.
        if (ext.equals("mtz")) {
            mime = "application/miui-mtz";
        }
        return mime != null ? mime : "*/*";
    }

    /**
     * Called when the single-PDF download finishes. It hides the overlay, then loads the saved
     * file into the embedded viewer from page 0 with 10 spacing between pages, through
     * runOnUiThread.
     */
    @Override
    public void onSuccess(String uri, String absolutePath) {
        dialog_view.setVisibility(View.GONE);
        Log.d(knowledgeActivity.class.getSimpleName(), "onSuccess,uri:" + uri + ",destinationPath:" + absolutePath);
        runOnUiThread(new Runnable() {
            public void run() {
                pdfView.fromFile(new File(absolutePath))
                        .enableAntialiasing(true)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .spacing(10)
                        .load();
            }
        });
    }

    /**
     * On failure the overlay is hidden, and the PDF viewer stays empty.
     */
    @Override
    public void onFailure(Exception e) {
        dialog_view.setVisibility(View.GONE);
        android.util.Log.d(knowledgeActivity.class.getSimpleName(), "onFailure,onFailure:" + e.getMessage());
        showShortToast("下载失败");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // Both values are turned into doubles, so the ratio is not truncated; e.g. 512 of 2048
        // gives 0.25, shown as "加载中 25%". With total 0, the cast yields 0 when progress is 0 and
        // Integer.MAX_VALUE when progress is above 0.
        double scheduleDouble = Double.parseDouble(progress + "") / Double.parseDouble(total + "");
        int schedule = (int) (scheduleDouble * 100);
        dialog_tv.setText("加载中 " + schedule + "%");
        android.util.Log.d(knowledgeActivity.class.getSimpleName(), "onProgressUpdate,progress:" + progress + ",total:" + total + ",bias:" + schedule);
    }
}
