package com.ralnevel.cityConstruction.modules.Home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.LazyLoadFragment;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.WuYeApplication;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.AboutActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.LetterBoxActivity2;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MistakesActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyAllCollectActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyAllTextActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyCertificateActivity2;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyCreditActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MySubscritionActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.StudyGuideActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.MyAttetActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.QAMyActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.teacher.TeacherActivity;
import com.ralnevel.cityConstruction.modules.receiver.CreditReportDialog;
import com.ralnevel.cityConstruction.modules.user.ForgetPswdActivity;
import com.ralnevel.cityConstruction.modules.user.LoginActivity;
import com.ralnevel.cityConstruction.modules.utils.FileConvertUtils;
import com.ralnevel.cityConstruction.modules.web.SPUtils;
import com.ralnevel.tools.bean.LoginResultBean;
import com.ralnevel.tools.net.request.UploadRequest;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.net.request.interfa.LoadListener;
import com.ralnevel.tools.set.AppSet;
import com.ralnevel.tools.toolbox.FilesManager;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.CircleImageView;
import com.ralnevel.tools.widgets.photo.bean.PhotoItem;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends LazyLoadFragment implements View.OnClickListener{

    private LinearLayout rl_peixun;
    private LinearLayout rl_lianxi;
    private LinearLayout ll_attent;
    private LinearLayout rl_change_psw;
    private TextView tv_name;
    private TextView tv_idCard;
    private ImageView iv_type;
    private LinearLayout rl_logout;
    private CircleImageView iv_photo;
    private ImageView iv_sex;
    private LinearLayout rl_zhengshu;
    private LinearLayout rl_ranking;
    private LinearLayout rl_teacher_team;
    private LinearLayout rl_zhiying;
    private LinearLayout rl_collect;
    private LinearLayout rl_subscribe;
    private LinearLayout rl_about;
    private LinearLayout rl_qa;
    private LinearLayout rl_mail;
    private TextView tv_subscribe_num;
    private LinearLayout rl_subscribe_num;
    private TextView tv_qa_num;
    private LinearLayout rl_qa_num;
    private TextView tv_mail_num;
    private LinearLayout rl_mail_num;
    private int width=0;

    //请求相册
    private int CHOOSE_PICTURE = 1;
    //裁剪
    private int CROP_PICTURE = 2;
    private Uri imageUri = null;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        rl_peixun = bindId(R.id.rl_peixun);
        rl_lianxi = bindId(R.id.rl_lianxi);
        ll_attent = bindId(R.id.ll_attent);
        rl_change_psw = bindId(R.id.rl_change_psw);
        tv_name = bindId(R.id.tv_name);
        tv_idCard = bindId(R.id.tv_idCard);
        iv_type = bindId(R.id.iv_type);
        rl_logout = bindId(R.id.rl_logout);
        iv_photo = bindId(R.id.iv_photo);
        iv_sex = bindId(R.id.iv_sex);
        rl_zhengshu = bindId(R.id.rl_zhengshu);
        rl_ranking = bindId(R.id.rl_ranking);
        rl_teacher_team = bindId(R.id.rl_teacher_team);
        rl_zhiying = bindId(R.id.rl_zhiying);
        rl_collect = bindId(R.id.rl_collect);
        rl_subscribe = bindId(R.id.rl_subscribe);
        rl_qa = bindId(R.id.rl_qa);
        rl_about = bindId(R.id.rl_about);
        rl_mail = bindId(R.id.rl_mail);
        tv_subscribe_num = bindId(R.id.tv_subscribe_num);
        rl_subscribe_num = bindId(R.id.rl_subscribe_num);
        tv_qa_num = bindId(R.id.tv_qa_num);
        rl_qa_num = bindId(R.id.rl_qa_num);
        tv_mail_num = bindId(R.id.tv_mail_num);
        rl_mail_num = bindId(R.id.rl_mail_num);
    }

    @Override
    public void initData() {
        rl_peixun.setOnClickListener(this);
        rl_change_psw.setOnClickListener(this);
        rl_lianxi.setOnClickListener(this);
        ll_attent.setOnClickListener(this);
        rl_logout.setOnClickListener(this);
        rl_zhengshu.setOnClickListener(this);
        rl_ranking.setOnClickListener(this);
        rl_teacher_team.setOnClickListener(this);
        rl_zhiying.setOnClickListener(this);
        rl_collect.setOnClickListener(this);
        rl_subscribe.setOnClickListener(this);
        rl_qa.setOnClickListener(this);
        rl_mail.setOnClickListener(this);
        iv_photo.setOnClickListener(this);
        rl_about.setOnClickListener(this);

        picasso = Picasso.get();
        //80dp 转换为像素
        width = DeviceAttribute.dip2px(parentActivity, 80.0F);
    }

    private LoginResultBean loginResultBean;
    private Picasso picasso;
    @Override
    public void initListener() {
        loginResultBean = (LoginResultBean) FilesManager.readObject(mContext, "loginResult");
        Log.d("initListener","initListener,"+loginResultBean.toString());
        tv_name.setText(loginResultBean.getStaffName());
        tv_idCard.setText(loginResultBean.getPhone());
        if ("0".equals(loginResultBean.getStaffSex())){
            iv_sex.setBackgroundResource(R.drawable.boy);
        }else{
            iv_sex.setBackgroundResource(R.drawable.girl);
        }
        if (loginResultBean.isAttestationType()){
            iv_type.setBackgroundResource(R.drawable.attent_ture);
        }else{
            iv_type.setBackgroundResource(R.drawable.attent_false);
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        Log.d("onResume","onResume，icon:"+SPUtils.getString(mContext,"icon"));
        Log.d("onResume","onResume，attestationType:"+SPUtils.getBoolean(mContext,"attestationType"));
        if (SPUtils.getBoolean(mContext,"attestationType")){
            iv_type.setBackgroundResource(R.drawable.attent_ture);
        }else{
            iv_type.setBackgroundResource(R.drawable.attent_false);
        }
        if (TextUtils.isEmpty(SPUtils.getString(mContext,"icon"))){
            if (!TextUtils.isEmpty(loginResultBean.getStaffPic())){
                Glide.with(mContext).load(loginResultBean.getStaffPic()).error(R.drawable.ic_launcher).centerCrop() .into(iv_photo);
            }else{
                Glide.with(mContext).load(R.drawable.ic_launcher).error(R.drawable.ic_launcher).centerCrop() .into(iv_photo);
            }

        }else{
            Glide.with(mContext).load(SPUtils.getString(mContext,"icon")).error(R.drawable.ic_launcher).centerCrop() .into(iv_photo);
        }
        getMess();
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.iv_photo){
            selectFromLocal();
        }
        if (v.getId()==R.id.rl_about){
            startActivity(new Intent(mContext, AboutActivity.class));
        }
        if (v.getId()==R.id.rl_peixun){
            if (!SPUtils.getBoolean(mContext,"attestationType")){
                showShortToast("请先去实名认证");
                return;
            }
            //我要培训
            startActivity(new Intent(mContext, MistakesActivity.class));
        }
        if (v.getId()==R.id.rl_lianxi){
            //我要练习
            if (!SPUtils.getBoolean(mContext,"attestationType")){
                showShortToast("请先去实名认证");
                return;
            }
            startActivity(new Intent(mContext, MyAllTextActivity.class));
        }
        if (v.getId()==R.id.rl_collect){
            //我的收藏
            startActivity(new Intent(mContext, MyAllCollectActivity.class));
        }
        if (v.getId()==R.id.rl_subscribe){
            //我的考试
            if (!SPUtils.getBoolean(mContext,"attestationType")){
                showShortToast("请先去实名认证");
                return;
            }
            startActivity(new Intent(mContext, MySubscritionActivity.class));
        }
        if (v.getId()==R.id.rl_zhiying){
            //执业指南
            startActivity(new Intent(mContext, StudyGuideActivity.class));
        }
        if (v.getId()==R.id.rl_mail){
            //信箱
            if (!SPUtils.getBoolean(mContext,"attestationType")){
                showShortToast("请先去实名认证");
                return;
            }
            startActivity(new Intent(mContext, LetterBoxActivity2.class));
        }
        if (v.getId()==R.id.rl_change_psw){
            //修改密码
            startActivity(ForgetPswdActivity.class);
        }
        if (v.getId()==R.id.ll_attent){
            //实名认证
            if (SPUtils.getBoolean(mContext,"attestationType")){
                showShortToast("已实名认证");
            }else{
                startActivity(new Intent(mContext, MyAttetActivity.class));
            }

        }
        if (v.getId()==R.id.rl_logout){
            //退出登录
            CreditReportDialog.Builder builder = new CreditReportDialog.Builder(mContext);
            builder.setTitle("提示");
            builder.setMessage("确认退出登录吗？");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getList();
                    if (AppSet.activity!=null){
                        AppSet.activity.finish();
                    }
                    SPUtils.put(mContext,"pswd","");
                    SPUtils.put(mContext,"icon","");
                    WuYeApplication.getInstance().destoryActivity("HomeActivity");
                    startActivity(LoginActivity.class);
                    dialog.dismiss();
                }
            });
            builder.creates().show();

        }
        if (v.getId()==R.id.rl_zhengshu){
            //证书
            if (!SPUtils.getBoolean(mContext,"attestationType")){
                showShortToast("请先去实名认证");
                return;
            }
            startActivity(new Intent(mContext, MyCertificateActivity2.class));
        }
        if (v.getId()==R.id.rl_ranking){
            //积分
            startActivity(new Intent(mContext, MyCreditActivity.class));
        }
        if (v.getId()==R.id.rl_teacher_team){
            //专家团队
            startActivity(new Intent(mContext, TeacherActivity.class));
        }
        if (v.getId()==R.id.rl_qa){
            //我的QA
            startActivity(new Intent(mContext, QAMyActivity.class));
        }
    }

    private int CD =1;
    private int mail =2;
    private void getList() {
        netRequest.startBaseRequest("http://api.example/v1/staff/v1/logout", 1, "", CD,listener);
    }
    private BaseRequestListener listener = new JsonRequestListener() {
        @Override
        public void onStart(int requestCode) {

        }

        @Override
        public void onSuccess(int requestCode, String message, JSONObject jsonObject) {
            if (requestCode == mail){
                int subscribe = jsonObject.optInt("subscribe");
                if (subscribe==0){
                    rl_subscribe_num.setVisibility(View.GONE);
                }else{
                    rl_subscribe_num.setVisibility(View.VISIBLE);
                    rl_subscribe_num.setBackgroundResource(subscribe<10?R.drawable.num_3_icon:R.drawable.num_4_icon);
                    tv_subscribe_num.setText(subscribe>99?"99":String.valueOf(subscribe));
                }
                int myQuestion = jsonObject.optInt("myQuestion");
                if (myQuestion==0){
                    rl_qa_num.setVisibility(View.GONE);
                }else{
                    rl_qa_num.setVisibility(View.VISIBLE);
                    rl_qa_num.setBackgroundResource(myQuestion<10?R.drawable.num_3_icon:R.drawable.num_4_icon);
                    tv_qa_num.setText(myQuestion>99?"99":String.valueOf(myQuestion));
                }
                int mailbox = jsonObject.optInt("mailbox");
                if (mailbox==0){
                    rl_mail_num.setVisibility(View.GONE);
                }else{
                    rl_mail_num.setVisibility(View.VISIBLE);
                    rl_mail_num.setBackgroundResource(mailbox<10?R.drawable.num_3_icon:R.drawable.num_4_icon);
                    tv_mail_num.setText(mailbox>99?"99":String.valueOf(mailbox));
                }
            }

        }
        @Override
        public void onError(int requestCode, int errorType, String message) {

        }
    };
    @Override
    public void initLogin() {
        super.initLogin();
        Log.d("initLogin","initLogin5");
        getMess();
    }

    /**
     * 获取消息提醒数
     */
    public void getMess(){
        netRequest.startBaseRequest("http://api.example/v1/staff/v4/getUnreadCount", 1, "", mail,listener);
        initListener();
    }

    /**
     * 从相册中选取图片
     */
    private void selectFromLocal() {
        imageUri = Uri.fromFile(new File(getContext().getCacheDir().getAbsolutePath(), "tempAvatar.jpg"));
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CHOOSE_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_PICTURE) {
                choosePictureData(data);
            }
            if (requestCode == CROP_PICTURE) {
                if (data!=null){
                    Bundle extras = data.getExtras();
                    Bitmap head = extras.getParcelable("data");
                }

            }

            if (requestCode == 69 && data!=null) {
                try {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        Log.d("fileAbsolutePath","uri:"+resultUri);

                        Bitmap bitmap = BitmapFactory.decodeStream(getContext().getContentResolver().openInputStream(resultUri));
                        //展示图片即可
                        Log.d("fileAbsolutePath","bitmap:"+bitmap);
                        iv_photo.setImageBitmap(bitmap);

                        //上传
                        String fileAbsolutePath = FileConvertUtils.getFileAbsolutePath(getContext(), resultUri);
                        Log.d("fileAbsolutePath","fileAbsolutePath:"+fileAbsolutePath);
                        ArrayList<PhotoItem> mSelectedList = new ArrayList<>();
                        if (fileAbsolutePath != null) {
                            File file = new File(fileAbsolutePath);
                            Uri uri = Uri.fromFile(file);
                            mSelectedList.add(new PhotoItem(uri.getPath(), "attestationImage"));
                            UploadRequest.getInstance().startUploadList("http://api.example/v1/staff/v1/changePic",
                                    0, null, fileAbsolutePath, mSelectedList, loadListener);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (requestCode ==  UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                showShortToast(cropError.getMessage());
            }
        }
    }

    /**
     * 调用系统裁剪
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        if(intent.resolveActivity(getContext().getPackageManager()) != null){
            startActivityForResult(intent, CROP_PICTURE);
        }else{
            showShortToast("无法裁剪");
        }
    }

    /**
     * 选取图片之后的回调方法
     *
     * @param data
     */
    private void choosePictureData(Intent data) {
        if (data != null) {
            if (data.getData() != null) {


                UCrop.Options options = new UCrop.Options();
                options.setAllowedGestures(1, 2, 3);
                options.setStatusBarColor(ActivityCompat.getColor(getContext(), R.color.bg_color_20));
                options.setShowCropGrid(false);
                options.setHideBottomControls(false);
                UCrop.of(data.getData(), imageUri)
                        .withAspectRatio(1, 1)
                        .withMaxResultSize(300, 300)
                        .withOptions(options)
                        .start(getActivity());
            }
        }
    }

    private LoadListener loadListener = new LoadListener() {
        @Override
        public void onLoading(long countBytes, long numBytes) {
        }

        @Override
        public void onStart(int requestCode) {
            showDialg();
        }

        @Override
        public void onSuccess(int requestCode, String message, String result) {
            disMissDialog();
            try {

                JSONObject jsonObject = new JSONObject(result);
                String obj = jsonObject.optJSONObject("data").optString("attestationImage");
                Log.d("attestationImage","attestationImage:"+obj);
                Glide.with((Context) mContext).load(obj).error(R.drawable.ic_launcher).centerCrop() .into(iv_photo);
                SPUtils.put(mContext,"icon",obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(int requestCode, int errorType, String message) {
            disMissDialog();
            showShortToast(message);
        }
    };
}
