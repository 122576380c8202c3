/*
 * Sends a title and content to the mailbox service, with at most one attached file. Choosing a
 * file goes through ChooseFileActivity with request code 3, and onActivityResult stores its path
 * and name; the delete row clears them again. On submit, a stored path means the file is uploaded
 * first, and loadListener passes the returned id into getlist. Without a file, getlist is called
 * at once with an empty id. The listener closes the screen after the mailbox request succeeds.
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

import org.json.JSONException;
import org.json.JSONObject;

public class GetMessageActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout ll_open_letter;
    private EditText et_choose_reason;
    private EditText et_choose_context;
    private LinearLayout ll_add;
    private LinearLayout ll_dele;
    private TextView tv_file_name;
    /**
     * Empty or null means no attachment. Set in onActivityResult, cleared by the delete row, and
     * read on submit.
     */
    private String filePath;
    private String fileName;

    /**
     * Reused for every upload and cleared before each one.
     */
    private ArrayList<PhotoItem> photoList = new ArrayList<PhotoItem>();

    @Override
    public void initView() {
        setContentView(R.layout.activit_get_message);

    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "投递信箱", true, null, null);
        ll_open_letter = bindId(R.id.ll_open_letter);
        et_choose_reason = bindId(R.id.et_choose_reason);
        et_choose_context = bindId(R.id.et_choose_context);
        ll_add = bindId(R.id.ll_add);
        tv_file_name = bindId(R.id.tv_file_name);
        ll_dele = bindId(R.id.ll_dele);
    }

    @Override
    public void initListener() {
        ll_open_letter.setOnClickListener(this);
        ll_add.setOnClickListener(this);
        ll_dele.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_open_letter) {
            // getCheck shows its own toast and blocks submission when a field is empty.
            if (getCheck()){
                if (!TextUtils.isEmpty(filePath)){
                    PhotoItem item = new PhotoItem(filePath, fileName);
                    // only the currently chosen file is uploaded
                    photoList.clear();
                    photoList.add(item);
                    // The mailbox request is not sent here; it follows from loadListener.onSuccess
                    // once the upload returns an id.
                    UploadRequest.getInstance().startUploadPicList("http://service.example/v2/mailbox/v1/uploadFile", 0, null,photoList,loadListener);
                }else {
                    // With no file chosen, the mailbox request goes out with an empty file id.
                    getlist("");
                }

            }
        }
        if (v.getId() == R.id.ll_add) {// 添加文件
            Intent intent = new Intent(mContext,ChooseFileActivity.class);
            // Request code 3 must match the check in onActivityResult.
            startActivityForResult(intent,3);
        }

        if (v.getId() == R.id.ll_dele) {// 删除文件
            // Clearing the path makes the next submit skip the upload.
            filePath = "";
            fileName = "";
            tv_file_name.setText("");
            ll_dele.setVisibility(View.GONE);
        }
    }

    /**
     * The title is checked before the content, so only one toast appears per attempt.
     */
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
        // Title, content and the uploaded file id (or "") go into the query string built by
        // NetParams.
        netRequest.startBaseRequest("http://service.example/v2/mailbox/v1/addMailbox"+"?" +
                NetParams.addMailbox(et_choose_reason.getText().toString(), et_choose_context.getText().toString(),fileId), 1, "", 0, listener);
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
            showShortToast("提交成功");
            // The screen closes only after a successful submission; on error the form stays filled
            // for another try.
            finish();
        }
    };

    private LoadListener loadListener = new LoadListener() {
        @Override
        public void onStart(int what) {
            // The dialog opened here is dismissed in either upload callback.
            showDialg();
        }

        @Override
        public void onLoading(long count, long current) {

        }

        @Override
        public void onSuccess(int what, String protocolType, String result) {
            disMissDialog();
            String id = "";
            try {
                JSONObject json = new JSONObject(result);
                // getJSONObject throws when "data" is missing, so nothing is sent and the catch
                // only prints the trace. optString gives "" for a missing id, so the mail is then
                // sent without a file id.
                id = json.getJSONObject("data").optString("id");
                getlist(id);
            } catch (JSONException e) {
                e.printStackTrace();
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
        // Ignores other request codes and a cancelled chooser that returns no data.
        if (requestCode == 3 && data != null) {
            // An empty path keeps the previous selection; Filename is taken as is and may be null.
            if (!TextUtils.isEmpty(data.getStringExtra("Filepath"))) {
                filePath = data.getStringExtra("Filepath");
                fileName = data.getStringExtra("Filename");
                Log.d("onActivityResult","filePath:"+filePath+",fileName:"+fileName);
                tv_file_name.setText(fileName);
                // Shows the delete row only once a file has been chosen.
                ll_dele.setVisibility(View.VISIBLE);
            }


        }
    }
}
