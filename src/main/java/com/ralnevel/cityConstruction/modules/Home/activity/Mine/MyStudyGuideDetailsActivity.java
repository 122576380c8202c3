/*
 * Shows one study guide fetched by the guideId intent extra. The title goes into a TextView, the
 * content is rendered by RichText with tap-to-preview images, and any attached files are listed
 * below it. Tapping a file opens it from local storage if a file of that name already exists;
 * otherwise the file is downloaded and opened when the download succeeds. The name field carries
 * the tapped file's local name from the click handler to loadListener, so the most recent tap
 * decides what opens after a download. viewFile picks a MIME type from the file extension, or asks
 * the user for one, and hands the file to another app.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cc.shinichi.library.ImagePreview;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.adapter.NoticeFileListAdapter;
import com.ralnevel.cityConstruction.modules.bean.Home.NoticeFileBean;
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

public class MyStudyGuideDetailsActivity extends BaseActivity {

    /**
     * Reused to turn the ruleFileList JSON array into NoticeFileBean objects.
     */
    private Gson gson = new Gson();
    private TextView tv_question;
    private TextView text_content;
    private ListViewForScrollView listView;
    /**
     * Replaced as a whole by each successful detail response; the adapter's click handler reads
     * positions from this field.
     */
    private List<NoticeFileBean> fileList = new ArrayList<>();
    private NoticeFileListAdapter adapter;
    private String guideId;
    private DownloadRequest downloadRequest;
    /**
     * Local name of the last tapped attachment, written in the list click handler and read again
     * in loadListener.onSuccess to rebuild the path to open.
     */
    private String name;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_study_details);
    }

    @Override
    public void initData() {

        ActionBarManager.init(this, "查看详情", true, null, null);

        tv_question = (TextView) bindId(R.id.tv_question);
        text_content = (TextView) bindId(R.id.text_content);
        listView = (ListViewForScrollView) bindId(R.id.listView);

        // Read here and used later by getList to build the request query; getStringExtra gives
        // null if the extra is absent.
        guideId = getIntent().getStringExtra("guideId");
    }

    @Override
    public void initListener() {

        // The downloader must exist before any file row can be tapped, because downloadFile uses
        // it; the detail request starts right after.
        downloadRequest = DownloadRequest.getInstance(mContext);
        getList();
    }

    private void getList() {

        // The guide id is appended through NetParams to form the query string; the response
        // arrives in listener.
        String url = "http://api.example/v2/rule/v1/getRuleDetails?" + NetParams.getRuleDetails(guideId);
        netRequest.startBaseRequest(url, 1, "", 0, listener);
    }

    /**
     * Handles the detail response: it shows a progress dialog at start, hides it on error or
     * success, and toasts the error text on failure.
     */
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int requestType) {
            showDialg();
        }

        @Override
        public void onError(int code, int requestType, String e) {
            disMissDialog();
            showShortToast(e);
        }

        @Override
        public void onSuccess(int code, String msg, JSONObject data) {
            disMissDialog();

            // Only code 0 fills the screen; for any other code the dialog is dismissed and the
            // views stay as they were.
            if (code == 0) {

                String title = data.optString("guideTitle");
                tv_question.setText(title);

                String content = data.optString("guideContent");
                // Renders the content into text_content; a tapped image reports every image URL in
                // the content plus the tapped index, which the preview opens at.
                RichText.from(content)
                        .bind(this)
                        .showBorder(false)
                        .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                        .clickable(true)
                        .imageClick(new OnImageClickListener() {
                            @Override
                            public void imageClicked(List<String> imageUrls, int position) {
                                Log.e("124567", "图片的点击：" + imageUrls + ",position:" + position);
                                //点击图片查看大图
                                ImagePreview.getInstance().setContext(MyStudyGuideDetailsActivity.this)
                                        // 开启预览是否可以拖动关闭预览
                                        .setEnableDragClose(true)
                                        //  关闭图片下载按钮
                                        .setShowDownButton(false)
                                        //  设置多个级别的放大倍率
                                        .setScaleLevel(1, 3, 8)
                                        //  设置图片链接集合
                                        .setImageList(imageUrls)
                                        //  设置点击的图片为第几个
                                        .setIndex(position)
                                        .start();
                            }
                        })
                        .into(text_content);

                // Each element of ruleFileList becomes a NoticeFileBean. The list view is shown
                // only when at least one file is present and hidden otherwise.
                fileList = gson.fromJson(data.optJSONArray("ruleFileList").toString(), new TypeToken<List<NoticeFileBean>>() {
                }.getType());
                if (fileList.size() > 0) {

                    listView.setVisibility(View.VISIBLE);
                    adapter = new NoticeFileListAdapter(mContext, fileList, new NoticeFileListAdapter.OpenAction() {
                        @Override
                        public void onClick(int position) {

                            // Local files are keyed by the bare name from localFileName, so
                            // "a/report.pdf" and "b/report.pdf" both map to report.pdf.
                            NoticeFileBean fileBean = fileList.get(position);
                            name = localFileName(fileBean.getFileName());
                            String filePath = FilesManager.getImageFilePath(mContext, name);
                            File file = new File(filePath);
                            // An existing local file skips the network; otherwise the download
                            // callback opens the file later.
                            if (file.exists()) {
                                //直接打开文件
                                viewFile(filePath);
                            } else {
                                downloadFile(fileBean);
                            }
                        }
                    });
                    listView.setAdapter(adapter);
                } else {
                    listView.setVisibility(View.GONE);
                }

            }
        }
    };

    /**
     * Drives the attachment download: it shows a progress dialog, ignores progress updates, and on
     * success opens the file and refreshes the rows.
     */
    private LoadListener loadListener = new LoadListener() {
        @Override
        public void onStart(int requestType) {
            showDialg("正在下载...");
        }

        @Override
        public void onLoading(long count, long current) {
        }

        @Override
        public void onSuccess(int code, String msg, String path) {
            disMissDialog();
            showShortToast("文件下载成功");
            // The path is rebuilt from the name field instead of the path argument, so it points
            // at the file the user last tapped.
            String filePath = FilesManager.getImageFilePath(mContext, name);
            viewFile(filePath);
            // adapter is set whenever a download can run, because downloads start only from its
            // click handler.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(int code, int requestType, String e) {
            disMissDialog();
            // An empty error text falls back to a generic failure message.
            if (TextUtils.isEmpty(e)) {
                showShortToast("下载失败");
            } else {
                showShortToast(e);
            }
        }
    };

    private void downloadFile(NoticeFileBean fileBean) {
        String url = fileBean.getFileUrl();
        // Uses the same localFileName rule as the existence check in the click handler, so a
        // finished download is found on the next tap.
        String path = FilesManager.getImageFilePath(mContext, localFileName(fileBean.getFileName()));

        // Without a URL no request is made, and the user sees a server error toast.
        if (TextUtils.isEmpty(url)) {
            showShortToast("服务器异常，文件下载失败");
            return;
        }
        downloadRequest.startDownload(url, 1, path, true, loadListener);
    }

    /**
     * Keeps only the last path segment, so "docs/2/guide.pdf" becomes "guide.pdf"; null stays
     * null.
     */
    private String localFileName(String fileName) {
        return fileName == null ? null : new File(fileName).getName();
    }

    /**
     * Holds the content Uri last built for viewing on Android 6.0 and later.
     */
    private Uri uri;

    public void viewFile(final String filePath) {
        String mimetype = getMimeType(filePath);
        if (!TextUtils.isEmpty(mimetype) && !TextUtils.equals(mimetype, "*/*")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0及以上通过FileProvider共享文件
                // The authority must match a FileProvider declared for the app, and the file must
                // lie under one of its configured paths, or getUriForFile throws.
                uri = FileProvider.getUriForFile(mContext, "com.ralnevel.cityConstruction.provider", new File(filePath));
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.setDataAndType(uri, mimetype);
                startActivity(intent);
            } else {
                // Below Android 6.0 a plain file Uri is passed with no read grant.
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(filePath)), mimetype);
                startActivity(intent);
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.dialog_select_type);
            builder.setItems(new CharSequence[]{getString(R.string.dialog_type_text), getString(R.string.dialog_type_audio),
                    getString(R.string.dialog_type_video), getString(R.string.dialog_type_image)}, new DialogInterface.OnClickListener() {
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
                            break;
                    }
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    // Makes the same Uri choice as the known-type path: FileProvider on 6.0 and
                    // later, a file Uri before that.
                    Uri data = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            ? FileProvider.getUriForFile(mContext, "com.ralnevel.cityConstruction.provider", new File(filePath))
                            : Uri.fromFile(new File(filePath));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(data, type);
                    startActivity(intent);
                }
            });
            builder.show();
        }
    }

    /**
     * Takes the text after the last dot and lower-cases it before the MimeUtils lookup; for
     * example "/x/Report.PDF" gives "pdf".
     */
    private String getMimeType(String filePath) {
        int dotPosition = filePath.lastIndexOf('.');
        if (dotPosition == -1) {
            // With no dot there is no extension, so viewFile treats the file as unknown and shows
            // the type chooser.
            return "*/*";
        }
        String type = filePath.substring(dotPosition + 1, filePath.length()).toLowerCase();
        String mimeType = MimeUtils.guessMimeTypeFromExtension(type);
        // The "mtz" extension always maps to this type, whatever MimeUtils returned.
        if (type.equals("mtz")) {
            mimeType = "application/miui-mtz";
        }
        return mimeType != null ? mimeType : "*/*";
    }
}
