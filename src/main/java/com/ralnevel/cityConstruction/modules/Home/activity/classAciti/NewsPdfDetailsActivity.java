/*
 * Shows one industry news item, fetched by the id from the launching intent. The details response
 * fills in the title, time and department, renders the HTML body and decides how the attachments
 * appear. With exactly one attachment and no body, the file is downloaded into the cache directory
 * and shown inline in the PDF view, and this activity receives progress, success and failure from
 * the downloader. Otherwise the attachments are listed and each opens remotely. One request
 * listener serves both the details request (code 0) and the collect add or cancel request (code
 * 1), and a successful collect change triggers a fresh details load.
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

/**
 * Implements DownloadFile.Listener so the URL-connection downloader built in initListener reports
 * back through onSuccess, onFailure and onProgressUpdate below.
 */
public class NewsPdfDetailsActivity extends BaseActivity implements DownloadFile.Listener {
    private TextView tv_question, tv_time, tv_is_collect, tv_comp, text_content;
    private ListViewForScrollView listView;
    /**
     * directNewsId comes from the intent and is used to request details. directNewId and collectId
     * are taken from the details response for the collect requests, so they stay null until a
     * details response succeeds.
     */
    private String directNewsId, iscollect, collectId, directNewId;
    /**
     * Starts empty so the size checks in onSuccess still work when the response has no attachment
     * array; it is replaced whole whenever an array is parsed.
     */
    private List<NoticeFileBean> fileList = new ArrayList<>();
    private LinearLayout ll_details;
    private Gson gson = new Gson();
    private ImageView iv_iscollect;
    private NoticeFileListAdapter adapter;
    private PDFView pdfView;
    /**
     * Loading overlay for the inline PDF download: dialog_img spins and dialog_tv shows the
     * percentage.
     */
    private LinearLayout dialog_view;
    private ImageView dialog_img;
    private TextView dialog_tv;
    /**
     * Name of the attachment last tapped in the list; loadListener builds the local file path from
     * it.
     */
    private String name;
    private DownloadRequest downloadRequest;
    private DownloadFileUrlConnectionImpl downloadFileUrlConnection;
    /**
     * Last content URI handed to a viewer app by viewFile on API 23 and above.
     */
    private Uri uri;
    @Override
    public void initView() {
        setContentView(R.layout.activity_my_dyna__pdf_details);
    }

    @Override
    public void initData() {
        ActionBarManager.init(NewsPdfDetailsActivity.this, "行业新闻详情", true, null, null);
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
        directNewsId = getIntent().getStringExtra("directNewsId");
        ll_details.setVisibility(View.GONE);

    }

    @Override
    public void initListener() {
        // Both download helpers are created before getList, so the details callback can start an
        // inline download at once; the URL-connection one posts to the main looper and reports to
        // this activity.
        downloadRequest = DownloadRequest.getInstance(mContext);
        downloadFileUrlConnection = new DownloadFileUrlConnectionImpl(mContext, new Handler(Looper.getMainLooper()), this);
        getList();
        ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCollect calls equals on the status it is given, so iscollect must be non-null
                // by the time the row is tapped.
                getCollect(iscollect);
            }
        });
    }


    //点击收藏的判断

    private void getCollect(String status) {
        // Sends request code 1 so the shared listener reloads details instead of rendering. Only
        // the exact text "false" adds a collect; any other value cancels the one identified by
        // collectId.
        if (status.equals("false")) {
            netRequest.startBaseRequest("http://api.example/v2/collect/v1/addCollect?" + NetParams.addCollect(directNewId, "4"), 1, "", 1, listener);
        } else {
            netRequest.startBaseRequest("http://api.example/v2/collect/v1/cancelCollect?" + NetParams.cancelCollect(collectId), 1, "", 1, listener);
        }
    }

    /**
     * Shared callback for both requests: what 0 is the details load and what 1 a collect add or
     * cancel.
     */
    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onStart(int what) {
            // Only the details load shows the progress dialog; collect requests run without one,
            // though onSuccess and onError still dismiss it.
            if (what == 0) {
                showDialg();
            }
        }

        @Override
        public void onError(int what, int state, String data) {
            disMissDialog();
            showShortToast(data);
        }

        @Override
        public void onSuccess(int what, String result, JSONObject dataJson) {
            disMissDialog();
            if (what == 0) {
                tv_question.setText(dataJson.optString("industryNewsTitle"));
                // Kept for later collect requests, which identify the item by these response ids
                // rather than by the intent id.
                directNewId = dataJson.optString("industryNewsId");
                collectId = dataJson.optString("collectId");
                tv_time.setText(dataJson.optString("createTime"));
                tv_comp.setText(dataJson.optString("deptName"));
                String directNewsDetails = dataJson.optString("industryNewsDetails");
                Log.d("DynamicPdfDetailsActivity","directNewsDetails:"+directNewsDetails);
                // Android's optString returns the text "null" for a JSON null, so that literal
                // counts as no body, along with null and empty.
                if (directNewsDetails != null && !directNewsDetails.isEmpty() && !directNewsDetails.equals("null"))
                    RichText.from(dataJson.optString("industryNewsDetails"))
                            .bind(this)
                            .showBorder(false)
                            .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                            .clickable(true)
                            .imageClick(new OnImageClickListener() {
                                @Override
                                public void imageClicked(List<String> imageUrls, int position) {
                                    Log.e("124567", "图片的点击：" + imageUrls + ",position:" + position);

                                    // Opens the tapped body image in a full-screen previewer over
                                    // the whole image list, starting at the tapped index, with
                                    // drag-to-close, zoom levels 1, 3 and 8, and no download
                                    // button.
                                    ImagePreview.getInstance()
                                            .setContext(NewsPdfDetailsActivity.this)

                                            // 开启下拉关闭
                                            .setEnableDragClose(true)
                                            .setShowDownButton(false)

                                            // 开启自定义倍数
                                            .setScaleLevel(1, 3, 8)

                                            // 设置图片列表和初始显示的图片索引
                                            .setImageList(imageUrls)
                                            .setIndex(position)
                                            // 启动预览
                                            .start();
                                }
                            })
                            .into(text_content);

                // A missing or null attachment field leaves fileList as it was, which is empty on
                // the first load.
                if (!dataJson.isNull("industryNewsPdf")) {
                    fileList = gson.fromJson(dataJson.optJSONArray("industryNewsPdf").toString(), new TypeToken<List<NoticeFileBean>>() {
                    }.getType());
                }
                Log.d("DynamicPdfDetailsActivity","fileList:"+fileList.size());
                // Inline PDF mode needs exactly one attachment and no body. For example, one file
                // with body "null" goes inline, while one file plus body text, or two files, take
                // the list branch.
                if (fileList.size() == 1&&(directNewsDetails == null||directNewsDetails.isEmpty()||directNewsDetails.equals("null"))) {//加载pdf
                    pdfView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    text_content.setVisibility(View.GONE);
                    NoticeFileBean noticeFileBean = fileList.get(0);
                    // The spinning overlay stays until onSuccess or onFailure hides it, and
                    // onProgressUpdate writes the percentage meanwhile.
                    dialog_view.setVisibility(View.VISIBLE);
                    Animation mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading_animation);
                    dialog_img.startAnimation(mAnimation);
                    // Saves into the app cache under the file name taken from the URL, so every
                    // view of the same URL writes to the same path.
                    downloadFileUrlConnection.download(noticeFileBean.getFileUrl(), new File(getCacheDir(), FileUtil.extractFileNameFromURL(noticeFileBean.getFileUrl())).getAbsolutePath());
                } else {//附件
                    pdfView.setVisibility(View.GONE);
                    text_content.setVisibility(View.VISIBLE);
                    // The attachment list appears only when there is at least one file; the body
                    // stays visible either way.
                    if (fileList.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        adapter = new NoticeFileListAdapter(mContext, fileList, new NoticeFileListAdapter.OpenAction() {
                            @Override
                            public void onClick(int position) {
                                // Opens the remote URL in the in-app PDF screen and records the
                                // name that loadListener later uses.
                                NoticeFileBean noticeFileBean = fileList.get(position);
                                PdfUI.openPdf(mContext, noticeFileBean.getFileUrl(), "附件详情");
                                name=noticeFileBean.getFileName();
                            }
                        });
                        listView.setAdapter(adapter);
                    } else {
                        listView.setVisibility(View.GONE);
                    }
                }
            }
            // After a collect add or cancel, reloads details so the screen and collectId reflect
            // the new state.
            if (what == 1) {
                getList();
            }
        }
    };

    private void getList() {
        // Request code 0 routes the response to the rendering branch of the shared listener.
        netRequest.startBaseRequest("http://api.example/v2/news/v1/getIndustryNewsDetails?" + NetParams.getNewsDetails(directNewsId), 1, "", 0, listener);
    }

    /**
     * Builds the local target from the attachment name and downloads through DownloadRequest,
     * which reports to loadListener. An empty URL stops with a toast before any request is made.
     */
    private void downloadFile(NoticeFileBean data) {
        String fileUrl = data.getFileUrl();
        String imageFilePath = FilesManager.getImageFilePath(mContext, data.getFileName());
        if (TextUtils.isEmpty(fileUrl)) {
            showShortToast("服务器异常，文件下载失败");
            return;
        }
        downloadRequest.startDownload(fileUrl, 1, imageFilePath, true, loadListener);
    }

    /**
     * Download callbacks: on success the saved file is opened through viewFile and the attachment
     * list adapter is refreshed.
     */
    private LoadListener loadListener = new LoadListener() {
        @Override
        public void onStart(int what) {
            showDialg("正在下载...");
        }

        @Override
        public void onError(int what, int state, String data) {
            disMissDialog();
            // Falls back to a generic failure text when the error carries no message.
            if (TextUtils.isEmpty(data)) {
                showShortToast("下载失败");
            } else {
                showShortToast(data);
            }
        }

        @Override
        public void onLoading(long total, long length) {
        }

        @Override
        public void onSuccess(int what, String filePath, String result) {
            disMissDialog();
            showShortToast("文件下载成功");
            Log.e("124567", "文件下载成功：" + filePath + ",result:" + result);
            // Opens the file at the path derived from name, the attachment last tapped in the
            // list.
            String imageFilePath = FilesManager.getImageFilePath(mContext, name);
            viewFile(imageFilePath);
            // Relies on adapter already existing, which happens only in the attachment-list branch
            // of the details response.
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the PDF view's loaded document and rendering resources once the activity is
        // destroyed.
        pdfView.recycle();
    }

    public void viewFile(String filePath) {
        String fileType = getMimeType(filePath);
        if (!TextUtils.isEmpty(fileType) && !TextUtils.equals(fileType, "*/*")) {
            // From API 23 the file is shared as a FileProvider content URI with a read grant;
            // older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(mContext, "com.ralnevel.cityConstruction.provider", new File(filePath));
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.setDataAndType(uri, fileType);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(filePath)), fileType);
                startActivity(intent);
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.dialog_select_type);
            builder.setItems(new CharSequence[]{getString(R.string.dialog_type_text), getString(R.string.dialog_type_audio), getString(R.string.dialog_type_video), getString(R.string.dialog_type_image)},
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String end = "*/*";
                            switch (which) {
                                case 0:
                                    end = "text/plain";
                                    break;
                                case 1:
                                    end = "audio/*";
                                    break;
                                case 2:
                                    end = "video/*";
                                    break;
                                case 3:
                                    end = "image/*";
                                    break;
                                default:
                                    break;
                            }
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            //设置intent的data和Type属性
                            intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    ? FileProvider.getUriForFile(mContext, "com.ralnevel.cityConstruction.provider", new File(filePath))
                                    : Uri.fromFile(new File(filePath)), end);
                            //跳转
                            startActivity(intent);
                        }
                    });
            builder.show();
        }
    } //获取Mime类型

    private String getMimeType(String path) {
        int dotPosition = path.lastIndexOf('.');
        if (dotPosition == -1) {
            return "*/*";
        }
        String ext = path.substring(dotPosition + 1, path.length()).toLowerCase();
        String mime = MimeUtils.guessMimeTypeFromExtension(ext);
        // The mtz extension gets a fixed type whatever MimeUtils returned.
        if (ext.equals("mtz")) {
            // mtz 按 miui 主题包处理
            mime = "application/miui-mtz";
        }
        return mime != null ? mime : "*/*";
    }

    /**
     * Hides the overlay, then loads the saved file into the PDF view on the UI thread, opening at
     * page 0 with antialiasing, double-tap zoom and 10 dp between pages.
     */
    @Override
    public void onSuccess(String uri, String destinationPath) {
        dialog_view.setVisibility(View.GONE);
        Log.d("knowledgeActivity", "onSuccess,uri:" + uri + ",destinationPath:" + destinationPath);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pdfView.fromFile(new File(destinationPath))
                        .enableAntialiasing(true)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .spacing(10) // in dp
                        .load();
            }
        });
    }

    @Override
    public void onFailure(final Exception ex) {
        // Hides the overlay, logs the error and tells the user.
        dialog_view.setVisibility(View.GONE);
        android.util.Log.d(knowledgeActivity.class.getSimpleName(), "onFailure,onFailure:" + ex.getMessage());
        showShortToast("下载失败");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // The percentage is progress over total as a double, then truncated; for example, 512 of
        // 2048 gives 25. A total of 0 gives Infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        int bias = (int) ((progress / Double.parseDouble("" + total)) * 100);
        dialog_tv.setText("加载中 " + bias + "%");
        android.util.Log.d(knowledgeActivity.class.getSimpleName(), "onProgressUpdate,progress:" + progress + ",total:" + total + ",bias:" + bias);
    }
}
