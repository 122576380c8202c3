/*
 * Sends a title and content to the mailbox service, with any number of attachments and the mail id
 * from the launching intent. Each file chosen in ChooseFileActivity is uploaded at once, and its
 * server id is stored under the original name the server returns. On submit, all stored ids are
 * joined with commas and sent with the text. Three collections must change together: filePaths
 * blocks re-picking a path already uploaded, fileIdMap drives both the file rows and the submitted
 * ids, and pathByName links each name back to its path. uploadingPath tells the upload callback
 * which local file its result belongs to.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.UploadRequest;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.net.request.interfa.LoadListener;
import com.ralnevel.tools.widgets.ActionBarManager;
import com.ralnevel.tools.widgets.photo.bean.PhotoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetMessageActivity2 extends BaseActivity implements View.OnClickListener{
    /**
     * Intent extra holding the mail id; when it is absent, mailId stays 0.
     */
    public static final String KEY_MAIL_ID = "key_mail_id";

    private LinearLayout ll_open_letter;
    private EditText et_choose_reason;
    private EditText et_choose_context;
    private LinearLayout ll_add;
    private LinearLayout ll_files;

    private long mailId = 0L;

    /**
     * Local paths of uploaded files, checked in onActivityResult so the same path is not uploaded
     * twice.
     */
    private final ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Keyed by the server's originalName, so two files with the same name keep only the later id.
     */
    private final HashMap<String,String> fileIdMap = new HashMap<>();
    /**
     * Maps the original file name to the local path of the file that holds its id.
     */
    private final HashMap<String,String> pathByName = new HashMap<>();
    /**
     * Set just before an upload starts and read in loadListener.onSuccess to record the local path
     * for the returned id.
     */
    private String uploadingPath;

    @Override
    public void initView() {
        setContentView(R.layout.activit_get_message2);

    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "投递信箱", true, null, null);
        mailId = getIntent().getLongExtra(KEY_MAIL_ID,0L);
        ll_open_letter = bindId(R.id.ll_open_letter);
        et_choose_reason = bindId(R.id.et_choose_reason);
        et_choose_context = bindId(R.id.et_choose_context);
        ll_add = bindId(R.id.ll_add);
        ll_files = bindId(R.id.ll_files);
    }

    @Override
    public void initListener() {
        ll_open_letter.setOnClickListener(this);
        ll_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_open_letter) {
            if (getCheck()){
                // The ids are joined with commas, e.g. {a.pdf→"12", b.doc→"15"} gives "12,15" or
                // "15,12", because HashMap order is not fixed. substring drops the trailing comma,
                // and the non-empty map guarantees there is one.
                if (!fileIdMap.isEmpty()){
                    StringBuilder sb = new StringBuilder();
                    for(Map.Entry<String,String> entry : fileIdMap.entrySet()){
                        sb.append(entry.getValue());
                        sb.append(",");
                    }
                    String ids = sb.substring(0,sb.length()-1);
                    getlist(ids);
                }else {
                    // With no uploaded files, the ids parameter is an empty string.
                    getlist("");
                }

            }
        }
        if (v.getId() == R.id.ll_add) {// 添加文件
            Intent intent = new Intent(mContext,ChooseFileActivity.class);
            startActivityForResult(intent,3);
        }
    }

    private boolean getCheck() {
        if (TextUtils.isEmpty(et_choose_reason.getText().toString())) {
            showShortToast("请输入标题");
            return false;
        } else if (TextUtils.isEmpty(et_choose_context.getText().toString())) {
            showShortToast("请输入内容");
            return false;
        }
        return true;
    }

    private void getlist(String fileId){
        // Unlike the query-string style used elsewhere, the NetParams result goes into the third
        // argument, and the URL ends with a bare "?".
        netRequest.startBaseRequest("http://service.example/v4/mailbox/v1/sendMailbox"+"?", 1,
            NetParams.sendMailbox(et_choose_reason.getText().toString(), et_choose_context.getText().toString(),fileId,mailId), 0, listener);
    }

    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onError(int what, int responseCode, final String returnMsg) {
            disMissDialog();
            showShortToast(returnMsg);

        }

        @Override
        public void onSuccess(int what, String returnMsg, final JSONObject response) {
            disMissDialog();
            // The screen closes only on success; on error the form and uploaded ids stay for
            // another try.
            showShortToast("提交成功");
            finish();
        }
    };

    private LoadListener loadListener = new LoadListener() {
        @Override
        public void onStart(int what) {
            showDialg();
        }

        @Override
        public void onLoading(long count, long current) {

        }

        @Override
        public void onSuccess(int what, String protocolType, String result) {
            disMissDialog();
            try {
                JSONObject json = new JSONObject(result);
                // When "data" is absent, optJSONObject returns null and the next line throws; the
                // same catch then shows the failure toast.
                JSONObject data = json.optJSONObject("data");
                // getString throws when a field is missing; the catch below then adds nothing and
                // shows a message.
                String id = data.getString("id");
                String originalName = data.getString("originalName");
                fileIdMap.put(originalName,id);
                // A new upload with a name already present replaces its id and drops the old path,
                // e.g. /a/x.pdf then /b/x.pdf leaves only /b/x.pdf in filePaths.
                String oldPath = pathByName.put(originalName, uploadingPath);
                if (oldPath != null) filePaths.remove(oldPath);
                filePaths.add(uploadingPath);
                // The rows are redrawn from fileIdMap, so a replaced name still shows once.
                updateFilesUi();
            } catch (Exception e) {
                e.printStackTrace();
                showShortToast("上传失败");
            }
        }

        @Override
        public void onError(int what, int responseCode, String msg) {
            disMissDialog();
            showShortToast(msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && data != null) {
            if (!TextUtils.isEmpty(data.getStringExtra("Filepath"))) {
                String filePath = data.getStringExtra("Filepath");
                String fileName = data.getStringExtra("Filename");
                Log.d("onActivityResult","filePath:"+filePath+",fileName:"+fileName);
                // Re-picking an uploaded path is ignored; a different path with the same name is
                // uploaded and replaces the entry.
                if (filePaths.contains(filePath)){
                    return;
                }
                PhotoItem item = new PhotoItem(filePath, fileName);
                ArrayList<PhotoItem> list = new ArrayList<>();
                list.add(item);
                // Assigned before the upload starts so the callback can read it.
                uploadingPath = filePath;
                UploadRequest.getInstance().startUploadPicList("http://service.example/v2/mailbox/v1/uploadFile", 0, null,list,loadListener);
            }

        }
    }

    private void updateFilesUi(){
        // Rebuilds every row from fileIdMap, one inflated row per stored name.
        ll_files.removeAllViews();
        for(Map.Entry<String,String> entry : fileIdMap.entrySet()){
            View v = View.inflate(this,R.layout.item_letter_box_file, null);
            TextView tvName = v.findViewById(R.id.tv_file_name);
            tvName.setText(entry.getKey());
            // Deleting removes the name from all three collections; the path returned by
            // pathByName.remove is taken out of filePaths, so that file can be picked again.
            v.findViewById(R.id.ll_dele).setOnClickListener(v1 -> {
                fileIdMap.remove(entry.getKey());
                filePaths.remove(pathByName.remove(entry.getKey()));
                updateFilesUi();
            });
            ll_files.addView(v);
        }
    }
}
