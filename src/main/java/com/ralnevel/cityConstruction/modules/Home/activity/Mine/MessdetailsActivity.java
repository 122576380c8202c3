/*
 * Loads one mailbox entry by the "mailboxId" intent extra and fills in its title, time, rich-text
 * body and file list. When the "isStatus" extra is true, it also shows the reply and the reply's
 * files. Tapping a file in either list opens the local copy if it exists; otherwise it downloads
 * the file and opens it when the download finishes. The two lists share the name field and one
 * download listener, so the last tap decides which file is opened after a download. viewFile picks
 * a MIME type from the extension, asks the user when none is known, and hands the file to another
 * app.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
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
 * Shows one mailbox entry: the rich-text body, its attached files and, when isStatus is true, the
 * reply with its own files. Files are stored under their bare name, in a folder per file URL, and
 * opened with another app.
 */
public class MessdetailsActivity extends BaseActivity {

    private TextView tv_question;

    private TextView text_content,text_content_back;
    private TextView tv_time,tv_reply_deptName,tv_reply_time;
    private ListViewForScrollView listView,listView_back;

    private Gson gson=new Gson();

    /**
     * Local name of the attachment tapped last, as built by localFileName. The click handlers
     * write it, and the download success handler reads it to find the file to open.
     */
    private String name;

    private Uri uri;

    private LinearLayout ll_back_reply;

    private NoticeFileListAdapter adapter,noticeFileListAdapter;

    private List<NoticeFileBean> fileList=new ArrayList<>();
    /**
     * Stays empty when isStatus is false, which keeps the reply file list hidden.
     */
    private List<NoticeFileBean> backreplyList=new ArrayList<>();

    private DownloadRequest downloadRequest;

    private String mailboxId;

    /**
     * Read from the intent with a default of false, so a launch without the extra shows no reply
     * section.
     */
    private boolean isStatus;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_mess_details);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this,"查看详情",true,null,null);
        tv_question = (TextView) bindId(R.id.tv_question);
        text_content = (TextView) bindId(R.id.text_content);
        text_content_back = (TextView) bindId(R.id.text_content_back);
        listView = (ListViewForScrollView) bindId(R.id.listView);
        listView_back = (ListViewForScrollView) bindId(R.id.listView_back);
        tv_time=(TextView) bindId(R.id.tv_time);
        tv_reply_deptName=(TextView) bindId(R.id.tv_reply_deptName);
        tv_reply_time=(TextView) bindId(R.id.tv_reply_time);
        ll_back_reply = (LinearLayout) bindId(R.id.ll_back_reply);

        mailboxId=getIntent().getStringExtra("mailboxId");
        isStatus=getIntent().getBooleanExtra("isStatus",false);
    }

    @Override
    public void initListener() {

        //文件下载
        downloadRequest = DownloadRequest.getInstance(mContext);

        getList();
    }

    private void getList(){

        netRequest.startBaseRequest("https://api.example/v2/mailbox/v1/getMailboxDetails?"
                + NetParams.getMailboxDetails(mailboxId),1,"",0,listener);

    }

    private BaseRequestListener listener =new JsonRequestListener(){

        @Override
        public void onStart(int requestId) {
            // Only requestId 0 shows the dialog, and that is also the only id whose data onSuccess
            // uses.
            if (requestId==0){
                showDialg();
            }
        }

        @Override
        public void onError(int requestId, int failureCode, String error) {
            disMissDialog();
            showShortToast(error);

        }
        @Override
        public void onSuccess(int requestId, String error, JSONObject data) {
            disMissDialog();

            if (requestId==0){
                String title=data.optString("mailboxTitle");

                tv_question.setText(title);
                tv_time.setText(data.optString("mailboxTime"));


                // Renders the body into text_content. Tapping an embedded image opens a preview of
                // all the body's images, starting at the one tapped.
                RichText.from(data.optString("mailboxContent"))
                        .bind(this)
                        .showBorder(false)
                        .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                        .clickable(true)
                        .imageClick(new OnImageClickListener() {
                            @Override
                            public void imageClicked(List<String> imageUrls, int position) {
                                Log.e("124567","图片的点击："+imageUrls+",position:"+position);
                                ImagePreview.getInstance()
                                        .setContext(MessdetailsActivity.this)
                                        .setEnableDragClose(true)
                                        .setShowDownButton(false)
                                        .setScaleLevel(1,3,8)
                                        .setImageList(imageUrls)
                                        .setIndex(position)
                                        .start();
                            }
                        })
                        .into(text_content);

                // The reply department, time, text and reply files are read only here. Otherwise
                // the whole reply block is hidden.
                if(isStatus){
                    tv_reply_deptName.setText(data.optString("deptName"));
                    tv_reply_time.setText("回复时间： "+data.optString("replyTime"));
                    text_content_back.setText(data.optString("mailboxReply"));
                    ll_back_reply.setVisibility(View.VISIBLE);
                    backreplyList=gson.fromJson(data.optJSONArray("replyFileList").
                            toString(),new TypeToken<List<NoticeFileBean>>(){}.getType());
                }else {
                    ll_back_reply.setVisibility(View.GONE);
                }

                //文件
                fileList=gson.fromJson(data.optJSONArray("mailboxFileList").
                        toString(),new TypeToken<List<NoticeFileBean>>(){}.getType());
                // An empty attachment array hides the list, and no adapter is created, so adapter
                // stays null.
                if (fileList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    adapter = new NoticeFileListAdapter(mContext, fileList, new NoticeFileListAdapter.
                            OpenAction() {
                        @Override
                        public void onClick(int position) {
                            NoticeFileBean bean = fileList.get(position);

                            // Stored before any download starts, so the download success handler
                            // can rebuild the same path.
                            name = localFileName(bean);

                            String filePath = FilesManager.getImageFilePath(mContext, name);

                            File file = new File(filePath);
                            // A file already on disk under that name is opened without downloading
                            // it again. Files with the same name from different URLs keep separate
                            // copies.
                            if (file.exists()) {
                                viewFile(filePath);
                            } else {
                                downloadFile(bean);
                            }
                        }
                    });
                    listView.setAdapter(adapter);

                }else {
                    listView.setVisibility(View.GONE);
                }

                //回复文件
                if (backreplyList.size() > 0) {
                    listView_back.setVisibility(View.VISIBLE);
                    noticeFileListAdapter = new NoticeFileListAdapter(mContext, backreplyList, new NoticeFileListAdapter.
                            OpenAction() {
                        @Override
                        public void onClick(int position) {
                            NoticeFileBean bean = backreplyList.get(position);

                            // Uses the same name field and download listener as the main list. A
                            // download started from either list ends by opening whichever file was
                            // tapped last.
                            name = localFileName(bean);

                            String filePath = FilesManager.getImageFilePath(mContext, name);

                            File file = new File(filePath);
                            if (file.exists()) {
                                viewFile(filePath);
                            } else {
                                downloadFile(bean);
                            }
                        }
                    });
                    listView_back.setAdapter(noticeFileListAdapter);

                }else {
                    listView_back.setVisibility(View.GONE);
                }
            }
        }
    };

    private void downloadFile(NoticeFileBean bean){

        String url=bean.getFileUrl();
        // Built the same way as in the click handlers, so after a download the exists check finds
        // the file and opens it without downloading again.
        String save=FilesManager.getImageFilePath(mContext,localFileName(bean));
        // A null or empty URL only shows a toast. No request is started, and loadListener is never
        // called.
        if (TextUtils.isEmpty(url)){
            showShortToast("服务器异常，文件下载失败");
            return;
        }
        downloadRequest.startDownload(url,1,save,true,loadListener);
    }

    private LoadListener loadListener=new LoadListener(){

        @Override
        public void onStart(int requestId) {
            showDialg("正在下载...");
        }

        @Override
        public void onError(int requestId, int failureCode, String error) {

            disMissDialog();
            // Falls back to a fixed message when the download layer gives no error text.
            if (TextUtils.isEmpty(error)){
                showShortToast("下载失败");
            }else {
                showShortToast(error);
            }

        }

        @Override
        public void onLoading(long total, long curret) {

        }

        @Override
        public void onSuccess(int requestId, String error, String path) {
            disMissDialog();
            showShortToast("文件下载成功");

            // The path is rebuilt from name, the file tapped last, rather than taken from the path
            // argument.
            String filePath = FilesManager.getImageFilePath(mContext, name);
            viewFile(filePath);
            // Either adapter may be null if its list was empty, hence the checks. Both lists
            // redraw now that the file exists on disk.
            if (adapter != null) adapter.notifyDataSetChanged();
            if (noticeFileListAdapter != null) noticeFileListAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 用系统应用打开文件
     */
    public void viewFile(String filePath) {

        String type = getMimeType(filePath);
        if (TextUtils.isEmpty(type) || TextUtils.equals(type, "*/*")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.dialog_select_type);
            String[] items = {getString(R.string.dialog_type_text),
                    getString(R.string.dialog_type_audio),
                    getString(R.string.dialog_type_video),
                    getString(R.string.dialog_type_image),
            };
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    String type;
                    switch (item) {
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
                    intent.setAction("android.intent.action.VIEW");
                    // Chooses the Uri form by API level in the same way as the else branch below,
                    // with the same FileProvider authority.
                    Uri uri = Build.VERSION.SDK_INT >= 23
                            ? FileProvider.getUriForFile(mContext, "com.ralnevel.cityConstruction.provider"
                            , new File(filePath))
                            : Uri.fromFile(new File(filePath));
                    // Without this grant, the receiving app could not read the content Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, type);
                    startActivity(intent);
                }
            });
            builder.show();
        } else {
            // API 23 及以上通过 FileProvider 使用 content 类型 Uri
            if (Build.VERSION.SDK_INT >= 23) {

                uri = FileProvider.getUriForFile(mContext, "com.ralnevel.cityConstruction.provider"
                        , new File(filePath));

                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加读权限
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.setDataAndType(uri, type);

                // When no installed app handles the type, the exception's message is shown as a
                // toast and nothing else happens.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showShortToast(e.getMessage());
                }
            } else {
                // Below API 23, a plain file Uri is passed with no read grant.
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.fromFile(new File(filePath));
                intent.setDataAndType(uri, type);
                startActivity(intent);
            }
        }
    }

    /**
     * Keeps only the last path segment, so "docs/2/report.pdf" is saved as "report.pdf", in a folder
     * named after a hash of the file URL. A null file name stays null.
     */
    private static String localFileName(NoticeFileBean bean) {
        String fileName = bean.getFileName();
        return fileName == null ? null
                : Integer.toHexString(String.valueOf(bean.getFileUrl()).hashCode()) + File.separator + new File(fileName).getName();
    }

    private String getMimeType(String filePath) {
        int dotPosition = filePath.lastIndexOf('.');
        if (dotPosition == -1) {
            return "*/*";
        }
        // Lower-cased, so "Report.PDF" gives "pdf" before the lookup.
        String ext = filePath.substring(dotPosition + 1, filePath.length()).toLowerCase();
        String type = MimeUtils.guessMimeTypeFromExtension(ext);
        // 补充对安卓主题文件.mtz的支持
        if (ext.equals("mtz")) {
            type = "application/miui-mtz";
        }
        return type != null ? type : "*/*";
    }
}
