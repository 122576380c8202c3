/*
 * Collects a real name, an 18-character ID number and three images (a personal photo and the front
 * and back of an ID card), then uploads them as one list to either an attestation endpoint or an
 * update endpoint. Whether the screen is in update mode is fixed when the activity is constructed,
 * from AppSet.trainUserInfoBean; in that mode initData prefills the fields and shows the stored
 * images with Glide. The picker tag, which is the id of the select view that was clicked, keys the
 * imagePaths map. The preview callback and uploadIdCard both read that map. After a first
 * successful attestation, the returned baseStaffId goes into AppSet.trainAuthBean and one of two
 * training screens is opened.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.train.SupportedProvincesActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainAndTestActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.train.TrainHomeActivity;
import com.ralnevel.cityConstruction.tools.ImagePicker;
import com.ralnevel.tools.bean.TrainAuthBean;
import com.ralnevel.tools.bean.TrainUserInfoBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.UploadRequest;
import com.ralnevel.tools.net.request.interfa.LoadListener;
import com.ralnevel.tools.set.AppSet;
import com.ralnevel.tools.toolbox.ViewUtils;
import com.ralnevel.tools.widgets.ActionBarManager;
import com.ralnevel.tools.widgets.photo.bean.PhotoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class MyAttestActivity2 extends BaseActivity {

    private EditText idCardName;
    private EditText idCardNo;

    private ImageView ivPhoto;
    private ImageView ivCardFront;
    private ImageView ivCardBack;
    private TextView tvSubmit;
    private ImagePicker imagePicker;
    /**
     * Read once when the activity is built, so isUpdate below does not follow later changes to
     * AppSet.trainUserInfoBean.
     */
    private final TrainUserInfoBean trainUserInfoBean = AppSet.trainUserInfoBean;
    private boolean isUpdate = trainUserInfoBean != null;

    /**
     * The keys are the picker tags that the preview and upload code compare against the three
     * select-view ids. Picking the same slot again overwrites its path, so the three distinct
     * slots make a full set of size 3.
     */
    private HashMap<Object, String > imagePaths = new HashMap<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_attent2);
        idCardName = (EditText) bindId(R.id.tv_id_card_name);
        idCardNo = (EditText) bindId(R.id.tv_id_card_no);
        ivPhoto = (ImageView) bindId(R.id.iv_photo);
        ivCardFront = (ImageView) bindId(R.id.iv_card_front);
        ivCardBack = (ImageView) bindId(R.id.iv_card_back);
        tvSubmit = (TextView) bindId(R.id.tv_submit);
        TextView tvCardTip = (TextView) bindId(R.id.tv_card_tip);
        SpannableString spannableString = new SpannableString(getString(R.string.my_card_photo_text_tip));
        // Colours characters 0 to 4 of the tip red. setSpan throws IndexOutOfBoundsException if
        // the string is shorter than five characters.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE3434")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCardTip.setText(spannableString);

        imagePicker = new ImagePicker(this, imagePath -> {
            // An empty path leaves both the map and the previews unchanged.
            if (TextUtils.isEmpty(imagePath)) {
                return;
            }
            // decodeFile returns null for a file it cannot decode. The path is still recorded, and
            // the preview is set to that null bitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            Object tag = imagePicker.getTag();
            imagePaths.put(tag, imagePath);
            // R.id constants autobox to Integer, so equals matches only an Integer tag with the
            // same value.
            if (tag.equals(R.id.iv_photo_select)) {
                ivPhoto.setImageBitmap(bitmap);
            } else if (tag.equals(R.id.iv_card_front_select)) {
                ivCardFront.setImageBitmap(bitmap);
            } else if (tag.equals(R.id.iv_card_back_select)) {
                ivCardBack.setImageBitmap(bitmap);
            }
        });

        // One listener serves four views. Each of the three select views opens the picker with its
        // own id as the tag, and submit validates and uploads.
        ViewUtils.bindClickListener(this, v -> {
            if (v.getId() == R.id.tv_submit) {
                String userName = idCardName.getText().toString();
                String userIdCard = idCardNo.getText().toString();
                // A first attestation needs a name, a well-formed ID number and all three images.
                // Update mode only needs at least one newly picked image and sends the name and ID
                // fields unchecked.
                if (!isUpdate) {
                    if (TextUtils.isEmpty(userName)) {
                        showShortToast("请输入姓名");
                        return;
                    }
                    if (!checkIdCode(userIdCard)) {
                        showShortToast("请输入正确的身份证号");
                        return;
                    }
                    // Example: with only the front and back picked, size is 2 and the toast is
                    // shown.
                    if (imagePaths.size() != 3) {
                        showShortToast("还有证件图片未选择，请确认");
                        return;
                    }
                } else {
                    if (imagePaths.size() == 0) {
                        showShortToast("未作任何修改");
                        return;
                    }
                }
                uploadIdCard(userName, userIdCard);
            } else {
                imagePicker.pick(v.getId());
            }
        }, new int[]{R.id.iv_photo_select, R.id.iv_card_front_select, R.id.iv_card_back_select, R.id.tv_submit});
    }

    /**
     * 验证身份证号
     */
    public boolean checkIdCode(String paramString){
        boolean flag = true;
        // The length check comes before the regex, so any input that is not 18 characters is
        // rejected without compiling a pattern.
        if (paramString.length() != 18) {
            flag = false;
        }
        else {
            // The format is a 6-digit region code not starting with 0, a 4-digit year not starting
            // with 0, a two-digit month up to 12, a two-digit day field, three digits, and a final
            // digit or uppercase X. For example, a trailing lowercase x fails.
            flag = check(paramString, "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");
        }
        return flag;
    }

    public boolean check(String paramString1, String paramString2){
        try
        {
            // matches() must cover the whole string, not a substring.
            boolean bool = Pattern.compile(paramString2).matcher(paramString1).matches();
            return bool;
        }
        catch (Exception localException) {}
        // Any exception while compiling or matching, such as a null input, gives false.
        return false;
    }

    private void uploadIdCard(String userName, String userIdCard) {
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        // HashMap order is unspecified, so the upload list order can differ between runs. Each
        // entry's form-field name comes from its slot.
        for (Map.Entry<Object, String> entry : imagePaths.entrySet()) {
            Object tag = entry.getKey();
            // Stays null for a tag that is none of the three select ids.
            String type = null;
            if (tag.equals(R.id.iv_photo_select)) {
                type = "staffPic";
            } else if (tag.equals(R.id.iv_card_front_select)) {
                type = "staffIdCardFront";
            } else if (tag.equals(R.id.iv_card_back_select)) {
                type = "staffIdCardNegative";
            }
            photoItems.add(new PhotoItem(entry.getValue(), type));
        }
        // Request code 0 and the same name/ID parameters are used for both modes. Only the path
        // differs by isUpdate.
        UploadRequest.getInstance().startUploadList("https://api.example" + (isUpdate ? "/v3/staff/v1/updateAttestation" : "/v3/staff/v1/attestation"), 0,
                NetParams.attestationV3(userName, userIdCard),
                "", photoItems, new LoadListener() {
                    @Override
                    public void onStart(int code) {
                        showDialg();
                    }

                    @Override
                    public void onLoading(long count, long current) {

                    }

                    @Override
                    public void onSuccess(int code, String tag, String result) {
                        disMissDialog();
                        // finish() only schedules the close, so the code below still runs and can
                        // start the next screen.
                        setResult(Activity.RESULT_OK);
                        finish();
                        if (!isUpdate) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                JSONObject data = jsonObject.getJSONObject("data");
                                // getJSONObject and getInt throw if a key is missing. The catch
                                // below then only prints it, trainAuthBean is left unchanged and
                                // no screen is opened.
                                int baseStaffId = data.getInt("baseStaffId");
                                AppSet.trainAuthBean = new TrainAuthBean(true, baseStaffId);
                                // Channel 1 goes to SupportedProvincesActivity. Every other value
                                // goes to TrainHomeActivity.
                                Intent authIntent = new Intent(MyAttestActivity2.this, TrainAndTestActivity.Companion.getChannel() == 1 ?
                                        SupportedProvincesActivity.class : TrainHomeActivity.class);
                                startActivity(authIntent);
                                // 实名认证成功
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showShortToast("更新成功");
                        }
                    }

                    @Override
                    public void onError(int code, int errorCode, String error) {
                        disMissDialog();
                        // The error text from the upload layer is shown unchanged.
                        showShortToast(error);
                    }
                });

    }

    @Override
    public void initListener() {


    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "实名认证", true, null, null);
        // Existing images are only displayed, not added to imagePaths. Unchanged images are
        // therefore not re-uploaded, and they do not count toward the "no change" check.
        if (trainUserInfoBean != null) {
            idCardName.setText(trainUserInfoBean.staffName);
            idCardNo.setText(trainUserInfoBean.staffIdCard);
            if (!TextUtils.isEmpty(trainUserInfoBean.staffPic)) {
                Glide.with(this).load(trainUserInfoBean.staffPic).centerCrop().into(ivPhoto);
            }
            if (!TextUtils.isEmpty(trainUserInfoBean.staffIdCardFront)) {
                Glide.with(this).load(trainUserInfoBean.staffIdCardFront).centerCrop().into(ivCardFront);
            }
            if (!TextUtils.isEmpty(trainUserInfoBean.staffIdCardNegative)) {
                Glide.with(this).load(trainUserInfoBean.staffIdCardNegative).centerCrop().into(ivCardBack);
            }
            tvSubmit.setText("修改");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker receives camera or gallery results only through this forwarding.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results reach ImagePicker only through this forwarding.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
