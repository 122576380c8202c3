/*
 * Shows one sign-up's details, identified by an int id in the launching intent, and lets the user
 * replace its five images and its education before submitting. initView requests the detail, and
 * the shared listener then requests the education list, so updateUi runs only after both have
 * arrived. Picked images go into imagePaths and their preview views, and choose writes the
 * selected education into tvEdu. On submit, uploadData sends the changed education and every
 * picked image in one multipart request, then closes the screen when it completes.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.train.TrainSignUpDetail;
import com.ralnevel.cityConstruction.tools.ImagePicker;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.UploadRequest;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.net.request.interfa.LoadListener;
import com.ralnevel.tools.set.Log;
import com.ralnevel.tools.toolbox.ViewUtils;
import com.ralnevel.tools.widgets.ActionBarManager;
import com.ralnevel.tools.widgets.photo.bean.PhotoItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报名详情
 */
public class TrainSignUpDetailActivity extends BaseActivity {

    /**
     * This is the intent extra key for the sign-up id. If the extra is missing, baseSignUpId is 0.
     */
    public static final String KEY_BASE_SIGNUP_ID = "key_base_signup_id";
    private int baseSignUpId;

    private View newGet;
    private TextView tvMajorName;
    private TextView tvMajorType;
    private TextView tvYear;
    private TextView tvMobile;
    private TextView tvEdu;
    private TextView idCardName;
    private TextView idCardNo;
    private ImageView ivPhoto;
    private ImageView ivCardFront;
    private ImageView ivCardBack;
    private ImageView ivEduImage;
    private ImageView ivWorkImage;

    private TrainSignUpDetail trainSignUpDetail;
    private ArrayList<String> spinnerDataset;


    private ImagePicker imagePicker;

    /**
     * Maps the id of the tapped select view, which is used as the picker tag, to the picked local
     * file path. Picking again for the same slot overwrites the earlier path, so each slot uploads
     * at most one file. The map's size is also the "anything changed" test on submit.
     */
    private HashMap<Object, String> imagePaths = new HashMap<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_train_sign_up_detail);
        newGet = bindId(R.id.ll_new_get);
        tvMajorName = bindId(R.id.tv_major_name);
        tvMajorType = bindId(R.id.tv_major_type);
        tvYear = bindId(R.id.tv_year);
        tvMobile = bindId(R.id.tv_mobile);
        tvEdu = bindId(R.id.tv_edu);
        idCardNo = bindId(R.id.tv_card_no);
        idCardName = bindId(R.id.tv_name);
        idCardNo = bindId(R.id.tv_card_no);
        ivPhoto = bindId(R.id.iv_photo);
        ivCardFront = bindId(R.id.iv_card_front);
        ivCardBack = bindId(R.id.iv_card_back);
        ivWorkImage = bindId(R.id.iv_work_img);
        ivEduImage = bindId(R.id.iv_edu_img);

        //温馨提示文字设置颜色
        TextView tvCardTip = bindId(R.id.tv_card_tip);
        SpannableString span = new SpannableString(getString(R.string.my_card_photo_text_tip));
        // Colors the first five characters of the tip red. The range 0 to 5 needs the string to
        // have at least five characters.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FE3434")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCardTip.setText(span);

        // The picker reports a file path, and an empty path is ignored. The picker's tag is the
        // view id passed to pick(). That tag chooses both the imagePaths key and the preview that
        // shows the decoded bitmap.
        imagePicker = new ImagePicker(this, path -> {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Object tag = imagePicker.getTag();
            imagePaths.put(tag, path);
            if (tag.equals(R.id.iv_photo_select)) {
                ivPhoto.setImageBitmap(bitmap);
            } else if (tag.equals(R.id.iv_card_front_select)) {
                ivCardFront.setImageBitmap(bitmap);
            } else if (tag.equals(R.id.iv_card_back_select)) {
                ivCardBack.setImageBitmap(bitmap);
            } else if (tag.equals(R.id.iv_edu_img_select)) {
                ivEduImage.setImageBitmap(bitmap);
            } else if (tag.equals(R.id.iv_work_image_select)) {
                ivWorkImage.setImageBitmap(bitmap);
            }
        });
        // One click handler serves the five select views and the submit button. Any id other than
        // tv_submit is handed to the picker as its tag.
        ViewUtils.bindClickListener(this, (view) -> {
            if (view.getId() == R.id.tv_submit) {
                String staffEdu = tvEdu.getText().toString();
                // An education equal to the loaded value is sent as an empty string, meaning
                // unchanged. This reads trainSignUpDetail, so submit relies on the detail request
                // having completed. For example, if the text still equals the loaded value and no
                // image was picked, the user gets the toast and no request is sent.
                if (staffEdu.equals(trainSignUpDetail.staffEducation)) {
                    staffEdu = "";
                }
                if (imagePaths.size() == 0 && TextUtils.isEmpty(staffEdu)) {
                    showShortToast("没有修改任何数据哦");
                } else {
                    uploadData(staffEdu);
                }
            } else {
                imagePicker.pick(view.getId());
            }
        }, new int[]{R.id.iv_photo_select, R.id.iv_card_front_select, R.id.iv_card_back_select, R.id.iv_edu_img_select, R.id.iv_work_image_select, R.id.tv_submit});

        // The detail request starts here, and its result triggers the education-list request in
        // mJsonRequestListener.
        Intent intent = getIntent();
        baseSignUpId = intent.getIntExtra(KEY_BASE_SIGNUP_ID, 0);
        String paramsStr = NetParams.getSignUpDetailsV3(baseSignUpId);
        String url = "http://train.example/v3/staff/v1/getSignUpDetails?" + paramsStr;
        netRequest.startBaseRequest(url, 1, "", REQUEST_ID_DETAIL, mJsonRequestListener);

        // Opens the education picker, which reads spinnerDataset, the list filled by the second
        // request.
        tvEdu.setOnClickListener(v -> {
            choose();
        });
    }

    /**
     * These request ids are passed to startBaseRequest. onSuccess branches by comparing its code
     * argument with them.
     */
    public static final int REQUEST_ID_DETAIL = 1;
    public static final int REQUEST_ID_EDU_LIST = 2;
    /**
     * This listener is shared by both chained requests. A loading dialog is shown on each start
     * and dismissed on each success or error.
     */
    private JsonRequestListener mJsonRequestListener = new JsonRequestListener() {
        @Override
        public void onStart(int requestCode) {
            showDialg();
        }

        @Override
        public void onSuccess(int code, String msg, JSONObject object) {
            disMissDialog();
            if (code == REQUEST_ID_DETAIL) {
                // Parses the detail from the whole response object, then chains the education-list
                // request with the same listener.
                trainSignUpDetail = new Gson().fromJson(object.toString(), TrainSignUpDetail.class);
                //请求学历列表
                String paramsStr = NetParams.getEducationListV3();
                String url = "http://train.example/v3/staff/v1/getEducationList?" + paramsStr;
                netRequest.startBaseRequest(url, 1, "", REQUEST_ID_EDU_LIST, mJsonRequestListener);
            } else if (code == REQUEST_ID_EDU_LIST) {
                String educationList = object.optString("educationList");
                // The list arrives as one comma-separated string, so "a,b,c" becomes three
                // options. An empty string splits into one empty option, not zero.
                String[] strings = educationList.split(",");
                spinnerDataset = new ArrayList<>(Arrays.asList(strings));
                updateUi();
            }
        }

        @Override
        public void onError(int requestCode, int code, String msg) {
            disMissDialog();
            showShortToast(msg);
            // A failure of either request shows the message and closes the screen.
            finish();
        }
    };

    private void updateUi() {
        // Stops if the detail is missing or the option list is empty: the fields are left unfilled
        // and only a toast is shown.
        if (trainSignUpDetail == null || spinnerDataset.size() == 0) {
            showShortToast("数据异常");
            return;
        }
        tvMajorName.setText(trainSignUpDetail.workTypeName);
        // A workTypeLimit of 1 gives the first label and shows the newGet section. Any other value
        // gives the second label and hides it.
        tvMajorType.setText(trainSignUpDetail.workTypeLimit == 1 ? "新取证" : "继教");
        newGet.setVisibility(trainSignUpDetail.workTypeLimit == 1 ? View.VISIBLE : View.GONE);
        tvYear.setText(trainSignUpDetail.trainYear);
        tvMobile.setText(trainSignUpDetail.staffPhone);
        // Sets the initial education text, which the submit handler later compares against
        // staffEducation.
        tvEdu.setText(trainSignUpDetail.staffEducation);

        idCardName.setText(trainSignUpDetail.staffName);
        idCardNo.setText(trainSignUpDetail.staffIdCard);

        loadImage(trainSignUpDetail.staffPic, ivPhoto);
        loadImage(trainSignUpDetail.staffIdCardFront, ivCardFront);
        loadImage(trainSignUpDetail.staffIdCardNegative, ivCardBack);
        loadImage(trainSignUpDetail.workCertificatePic, ivWorkImage);
        loadImage(trainSignUpDetail.staffEducationPic, ivEduImage);
    }

    /**
     * An empty or null URL is skipped, so that view keeps what the layout gives it. Otherwise
     * Glide loads the URL into the view.
     */
    private void loadImage(String imageUrl, ImageView imageView) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        Glide.with(this).load(imageUrl).into(imageView);
    }

    /**
     * Builds one PhotoItem per picked image, pairing the local file path with the form field name
     * for its slot, then posts them with the sign-up id and the education. The items follow the
     * HashMap's iteration order, not the order of picking.
     */
    private void uploadData(String staffEdu) {
        ArrayList<PhotoItem> arrayList = new ArrayList<>();
        Iterator<Map.Entry<Object, String>> iterator = imagePaths.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, String> next = iterator.next();
            Object key = next.getKey();
            // The field name is chosen by select view id. For example, the iv_card_back_select
            // slot uploads as "staffIdCardNegative".
            String path = null;
            if (key.equals(R.id.iv_photo_select)) {
                path = "staffPic";
            } else if (key.equals(R.id.iv_card_front_select)) {
                path = "staffIdCardFront";
            } else if (key.equals(R.id.iv_card_back_select)) {
                path = "staffIdCardNegative";
            } else if (key.equals(R.id.iv_edu_img_select)) {
                path = "staffEducationPic";
            } else if (key.equals(R.id.iv_work_image_select)) {
                path = "workCertificatePic";
            }
            arrayList.add(new PhotoItem(next.getValue(), path));
        }

        // Sends a multipart post to editSignUpInfo. The text parameters come from
        // NetParams.editSignUpInfoV3 with baseSignUpId and the education, where an empty education
        // means unchanged.
        UploadRequest.getInstance().startUploadList("http://train.example/v3/staff/v1/editSignUpInfo", 0, NetParams.editSignUpInfoV3(baseSignUpId, staffEdu), "", arrayList, new LoadListener() {

            @Override
            public void onSuccess(int requestCode, String jobs, String response) {
                disMissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.optString("msg");
                    // Success is decided by the "code" field of the JSON body. A code of 200
                    // closes the screen with a confirmation, and any other code shows the body's
                    // msg. A body that is not JSON only prints the stack trace and leaves the
                    // screen open.
                    if (jsonObject.optInt("code") == 200) {
                        finish();
                        showShortToast("修改完成");
                    } else {
                        showShortToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(int requestCode) {
                showDialg();
            }

            @Override
            public void onError(int requestCode, int code, String errorMessage) {
                // A transport error shows its message and also closes the screen, discarding the
                // picked images.
                disMissDialog();
                showShortToast(errorMessage);
                TrainSignUpDetailActivity.this.finish();
            }

            @Override
            public void onLoading(long total, long current) {
            }
        });
    }


    @Override
    public void initData() {
        ActionBarManager.init(this, "报名详情", true, null, null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the picker after the base class has handled them.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the picker in the same way.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void initListener() {

    }

    /**
     * Builds a single-column options picker over spinnerDataset. The callback maps options1, the
     * selected index, back to its string and puts it in tvEdu, where submit compares it with the
     * loaded education.
     */
    private void choose() {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this.mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            Log.d("onOptionsSelect", "onOptionsSelect:" + options1 + "options2:" + option2 + "options3:" + options3);
            String bookChapterName = spinnerDataset.get(options1);
            tvEdu.setText(bookChapterName);

        }).setLineSpacingMultiplier(2).setTitleText("请选择学历").setSubmitColor(getResources().getColor(R.color.red)).setCancelColor(getResources().getColor(R.color.red)).build();
        pvCustomOptions.setPicker(spinnerDataset);
        pvCustomOptions.show();
    }
}
