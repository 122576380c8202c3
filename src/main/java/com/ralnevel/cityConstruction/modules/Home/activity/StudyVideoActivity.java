/*
 * Plays the videos of one course package, lists its chapters, keeps learning progress in step with
 * a server and makes the learner pass photo checks. The views are bound in initData and used by
 * initListener, which reads the intent extras, sets up the player, sensor and listeners, and ends
 * with getList. The chapter-list response (tag 0) picks the current chapter as
 * homeStudyBean.get(index).getChapterList().get(checkPos), and most methods index through that
 * pair. Tapping rl_play, or an EventBus chapter event, loads a video. onPrepared then resumes it,
 * starts the one-second showProgress loop and, once per list load, starts two countdowns: one
 * saves progress and one asks whether a photo is needed. When an unfinished chapter completes, the
 * code either fetches the verification pictures for the list popup or ends the chapter on the
 * server, and every server change is followed by a new getList.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.mediasdk.player.IMediaPlayer;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shuhao.gravitysceenmanager.GravitySensorManager;
import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyHomeStudyListadapter;
import com.ralnevel.cityConstruction.modules.Home.adapter.MyNewActivityAdapter;
import com.ralnevel.cityConstruction.modules.NoDoubleitemCilckListener;
import com.ralnevel.cityConstruction.modules.bean.Home.ClassBean;
import com.ralnevel.cityConstruction.modules.bean.Home.HomeStudyBean;
import com.ralnevel.cityConstruction.modules.receiver.MyConfig;
import com.ralnevel.cityConstruction.modules.receiver.PolyvScreenUtils;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.cityConstruction.modules.web.PdfUI;
import com.ralnevel.tools.bean.LoginResultBean;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.UploadRequest;
import com.ralnevel.tools.net.request.interfa.BaseRequestListener;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.net.request.interfa.LoadListener;
import com.ralnevel.tools.toolbox.FilesManager;
import com.ralnevel.tools.toolbox.Tools;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.ActionBarManager;
import com.ralnevel.tools.widgets.CameraHelper;
import com.ralnevel.tools.widgets.ImangeUtils;
import com.ralnevel.tools.widgets.MaskSurfaceView;
import com.ralnevel.tools.widgets.OnCaptureCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the player and tab views, and its own camera
 * callback, so CameraHelper reports single shots to onCapture and list retakes to onCaptureList.
 */
public class StudyVideoActivity extends BaseActivity implements View.OnClickListener, OnCaptureCallback {
    private PolyvVideoView polyv_video_view;
    private ImageView iv_play;
    private RelativeLayout rl_bg;
    private LinearLayout ll_pic_port;
    private TextView tv_curtime;
    private TextView tv_tottime;
    private SeekBar sb_play;
    private ListView xListView;
    private LinearLayout ll_details;
    private RelativeLayout rl_play;
    private ImageView iv_bg;
    private ImageView iv_play_icon;
    private RelativeLayout rl_zhuyi;
    private LinearLayout ll_person;
    private LinearLayout ll_teacher;
    private TextView tv_person;
    private View vv_line;
    private TextView tv_teacher;
    private View vv_teacher;
    private RelativeLayout rl_title;
    private RelativeLayout rl_back;
    private LinearLayout ll_pic_back;
    private ImageView iv_land;
    /**
     * Set by initFullScreenWH and cleared by initSmallScreenWH; it picks iv_land's icon and
     * decides whether ll_pic_back toggles with the controls.
     */
    private boolean isFullScreen;
    private TextView tv_packageName;
    /**
     * Main-looper handler that carries the showProgress loop; onDestroy clears it with
     * removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Height of rl_bg captured on its first layout, in the portrait size; initSmallScreenWH puts
     * it back after full screen.
     */
    private int hight;
    private boolean status_dragging;
    /**
     * Chapter groups parsed from the chapter-list response; each tag 0 response replaces the list.
     */
    private List<ClassBean> homeStudyBean = new ArrayList<>();
    private MyHomeStudyListadapter myHomeStudyListadapter;
    /**
     * Null until the first list response; a non-null value makes later reloads keep the current
     * index and checkPos instead of searching again.
     */
    private String chapterId;
    /**
     * Copied from the current chapter; decides whether completion, the countdown and
     * getPhoto/getPhotoNew go through the photo checks.
     */
    private boolean chapterIsNeedPhoto;
    private String isNeed;
    /**
     * Path of the last single-flow shot from onCapture; ll_sure uploads it and ll_diss deletes it.
     */
    private String filepath;
    private Gson gson;
    private Picasso picasso;
    private PopupWindow popupWindow;
    private RelativeLayout button_login;
    private MaskSurfaceView surface_view;
    private ImageView iv_photo;
    private LinearLayout ll_pai_next;
    private UploadRequest uploadRequest;
    private File imageFile;
    private TextView text_content;
    private RelativeLayout button_login1;
    private RecyclerView rv_activity;
    private MyNewActivityAdapter myNewActivitydapter;
    /**
     * True only when every studyList entry has passed; the confirm button in the list popup does
     * nothing while it is false.
     */
    private boolean isSure;
    private String staffPic;
    /**
     * Pictures that must be verified for the current chapter, filled from the tag 2 response and
     * updated in place by tag 3 uploads.
     */
    private List<HomeStudyBean> studyList = new ArrayList<>();
    private TextView tv_nun;
    private PopupWindow popupWindow_1;
    private ImageView iv_diy;
    private String collectId;
    private String baseSignUpId;
    private boolean iscall;
    private String packageId;
    private String selfStatus;
    private LoginResultBean loginResultBean;
    private String iscollect;
    private ImageView iv_iscollect;
    private TextView tv_is_collect;
    private SharedPreferences spf;
    /**
     * Group index of the current chapter in homeStudyBean, set with checkPos by the list response
     * or getPlay.
     */
    private int index;
    /**
     * Video id of the first unfinished chapter found by the list search; rl_play does nothing
     * while it is null or empty.
     */
    private String vid;
    /**
     * "StudyVideo" after the list search means an rl_play tap must load vid first; the EventBus
     * handler sets it to "StudyVideoActivity", so a later tap only calls start.
     */
    private String msg;
    /**
     * -1 until a chapter is chosen; the lookups that index with it expect the list response or
     * getPlay to have run first.
     */
    private int checkPos = -1;
    /**
     * Position in studyList of the picture being retaken, reported by the adapter; the tag 3
     * upload result updates this entry.
     */
    private int checkPosition;
    /**
     * Server progress of the current chapter in seconds, kept as text and parsed as a Double in
     * onPrepared, so "12.5" becomes 12500 ms.
     */
    private String seekToPositin;
    private LinearLayout ll_detail;
    private TextView tv_is_diy;
    private int fullScreenStrategy = 0;
    /**
     * Tracks whether the overlay controls are shown, toggled by taps on rl_bg; it does not reflect
     * playback.
     */
    private boolean Playing;
    private LinearLayout ll_diy;
    private TextView tv_title;
    /**
     * Counter that starts at 1, so the number of passed pictures shown is num1 - 1.
     */
    private int num1 = 1;
    private View rl_banner;
    /**
     * Last playback position in ms recorded by showProgress; getsaveProcess sends it divided by
     * 1000.
     */
    private int process;
    /**
     * Video duration in ms from the last showProgress tick, sent to the server in seconds with the
     * progress.
     */
    private int totalProcess;
    private static final int SHOW_PROGRESS = 13;

    private int videoWidth;
    private int videoHeight;
    private int width;

    /**
     * Permission request codes: 5 reopens the single-photo popup, 6 the list popup, and 7 also
     * creates the image file before opening the list popup.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 5;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_LIST = 6;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_LIST_ALL = 7;

    @Override
    public void initView() {
        setContentView(R.layout.activity_study_video);
    }

    @Override
    public void initData() {
        // Private preferences keyed by video vid; each value is the furthest position in ms
        // reached for that video, which onPrepared uses as a resume point.
        spf = getSharedPreferences(getPackageName() + "_0", Context.MODE_PRIVATE);
        ActionBarManager.init(this, "课程详情", true, null, null);
        polyv_video_view = bindId(R.id.polyv_video_view);
        iv_play = bindId(R.id.iv_play);
        rl_bg = bindId(R.id.rl_bg);
        ll_pic_port = bindId(R.id.ll_pic_port);
        tv_curtime = bindId(R.id.tv_curtime);
        tv_tottime = bindId(R.id.tv_tottime);
        sb_play = bindId(R.id.sb_play);
        xListView = bindId(R.id.xListView);
        ll_details = bindId(R.id.ll_details);
        rl_play = bindId(R.id.rl_play);
        iv_bg = bindId(R.id.iv_bg);
        iv_play_icon = bindId(R.id.iv_play_icon);
        iv_land = bindId(R.id.iv_land);
        rl_zhuyi = bindId(R.id.rl_zhuyi);
        rl_title = bindId(R.id.rl_title);
        rl_back = bindId(R.id.rl_back);
        ll_pic_back = bindId(R.id.ll_pic_back);
        ll_person = bindId(R.id.ll_person);
        ll_teacher = bindId(R.id.ll_teacher);
        tv_person = bindId(R.id.tv_person);
        vv_line = bindId(R.id.vv_line);
        tv_teacher = bindId(R.id.tv_teacher);
        vv_teacher = bindId(R.id.vv_teacher);
        tv_packageName = bindId(R.id.tv_packageName);
        text_content = bindId(R.id.text_content);
        iv_iscollect = bindId(R.id.iv_iscollect);
        iv_diy = bindId(R.id.iv_diy);
        ll_diy = bindId(R.id.ll_diy);
        tv_is_collect = bindId(R.id.tv_is_collect);
        ll_detail = bindId(R.id.ll_detail);
        tv_is_diy = bindId(R.id.tv_is_diy);
        tv_title = bindId(R.id.tv_title);
        rl_banner = bindId(R.id.rl_banner);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pauses when state is saved so the video does not keep playing behind a stopped screen;
        // the selected iv_play state stands for paused.
        if (polyv_video_view.isPlaying()) {
            iv_play.setSelected(true);
            polyv_video_view.pause();
        }
    }

    @Override
    public void initListener() {
        // Registers for TabUIEvent chapter selections; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The stored login result supplies photoTime, in minutes, which sets the length of both
        // countdowns.
        loginResultBean = (LoginResultBean) FilesManager.readObject(mContext, "loginResult");
        // baseSignUpId and packageId identify the enrolment and package in every request below.
        baseSignUpId = this.getIntent().getStringExtra("baseSignUpId");

        packageId = this.getIntent().getStringExtra("packageId");
        showVideo = this.getIntent().getStringExtra("showVideo");
        gson = new Gson();
        picasso = Picasso.get();
        width = DeviceAttribute.getScreenWidth(mContext);
        uploadRequest = UploadRequest.getInstance();
        //初始化播放器
        polyv_video_view.setAutoPlay(false);

        // With auto play and auto continue off, playback begins through the explicit start() calls
        // in onPrepared, rl_play and getPlay.
        polyv_video_view.setAutoContinue(false);

        ll_person.setOnClickListener(this);
        ll_teacher.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        rl_bg.setOnClickListener(this);
        rl_play.setOnClickListener(this);
        iv_land.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        ll_detail.setOnClickListener(this);
        ll_diy.setOnClickListener(this);
        // Auto rotation is off, but the sensor listener still switches to full-screen landscape or
        // back to the small portrait view as the device turns, either way up.
        GravitySensorManager.getInstance(this).setIsAutoRotate(false).setGravitySensorListener(new GravitySensorManager.GravitySensorListener() {
            @Override
            public void onLandscape() {
                changeToFullLandscape();
            }

            @Override
            public void onFlipLandscape() {
                changeToFullLandscape();
            }

            @Override
            public void onPortpait() {
                changeToSmallScreen();
            }

            @Override
            public void onFlipPortpait() {
                changeToSmallScreen();
            }
        });

        String packageName = getIntent().getStringExtra("packageName");

        String packageImg2 = getIntent().getStringExtra("packageContent");
        text_content.setText(packageImg2);
        // The package name goes to both the header and the title bar; a missing extra leaves both
        // as they are in the layout.
        if (packageName != null) {
            tv_packageName.setText(packageName);
            tv_title.setText(packageName);
        }

        Log.d("StudyVideoActivity", "showVideo:" + showVideo);
        // Only the exact string "true" shows the play icon and the notice area; null or any other
        // value hides them.
        if ("true".equals(showVideo)) {
            iv_play_icon.setVisibility(View.VISIBLE);
            rl_zhuyi.setVisibility(View.VISIBLE);
        } else {
            iv_play_icon.setVisibility(View.GONE);
            rl_zhuyi.setVisibility(View.GONE);
        }
        sb_play.setOnSeekBarChangeListener(seekBarChangeListener);
        videoWidth = polyv_video_view.getVideoWidth();
        videoHeight = polyv_video_view.getVideoHeight();

        //控制界面与布局
        rl_bg.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so hight is captured once
                        // from the initial portrait layout and later full-screen layouts do not
                        // overwrite it.
                        rl_bg.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);//记得取消监听，不然会回调好多次
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rl_bg.getLayoutParams());
                        hight = rl_bg.getHeight();
                    }
                });
        //播放准备
        polyv_video_view.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Resumes at the later of the server progress and the local furthest position: a
                // server value of "12.5" gives 12500 ms, a stored 30000 wins, the player seeks to
                // 30000 and seekToPositin becomes "30".
                int seek = (int) (Double.valueOf(seekToPositin) * 1000);
                int max = Math.max(seek, spf.getInt(homeStudyBean.get(index).getChapterList().get(checkPos).getVideoVid(), 0));

                seekToPositin = String.valueOf(max / 1000);

                Log.d("seekTo", "seekTo,1," + seek);
                Log.d("seekTo", "process:" + process + ",seekToPositin:" + seek);

                Log.d("polyv_video_view", "onPrepared，index:" + index + ",checkPos:" + checkPos);
                polyv_video_view.seekTo(max);
                // Starts the progress loop one second after preparing; showProgress then keeps
                // rescheduling itself.
                handler.postDelayed(() -> {
                    showProgress();
                }, 1000);
                // isChapter is set by each list response, so only the first preparation after a
                // reload saves progress and restarts the countdowns; a photoTime of "5" gives 300
                // one-second ticks for each.
                if (isChapter) {
                    isChapter = false;
                    handler.postDelayed(() -> getsaveProcess(), 1000);
                    if (!TextUtils.isEmpty(loginResultBean.getPhotoTime())) {
                        leftTime = Long.parseLong(loginResultBean.getPhotoTime()) * 60;
                        saveProcessTime = Long.parseLong(loginResultBean.getPhotoTime()) * 60;
                        handlTime.removeCallbacks(update_thread_time);
                        handlera.removeCallbacks(update_thread);
                        handlTime.postDelayed(update_thread_time, 1);
                        handlera.postDelayed(update_thread, 1);
                    }

                }
                // Stays paused while either photo popup is open, so playback cannot go on during a
                // verification.
                if ((popupWindow != null && popupWindow.isShowing()) || (popupWindow_1 != null && popupWindow_1.isShowing())) {
                    polyv_video_view.pause();
                } else {
                    polyv_video_view.start();
                }

            }
        });

        //播放结束
        polyv_video_view.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(IMediaPlayer mp) {
                Log.d("polyv_video_view", "index:" + index + ",checkPos:" + checkPos);
                // Finished chapters need nothing more; for an unfinished one the save countdown
                // and list refresh stop, then either the verification pictures are fetched (tag 2)
                // or the chapter is ended (tag 8).
                if (!homeStudyBean.get(index).getChapterList().get(checkPos).isOverStatus()) {
                    saveProcessTime = 0;
                    handlTime.removeCallbacks(update_thread_time);
                    handlDataTime.removeCallbacks(update_data_time);
                    if (chapterIsNeedPhoto) {
                        if (PolyvScreenUtils.isPortrait(mContext)) {
                            //获取待验证图片
                            netRequest.startBaseRequest("http://api.example/v1/course/v1/getPic?" + NetParams.isNeedPhoto(baseSignUpId, chapterId), 1, "", 2, listener);
                        } else {
                            // In landscape, clicking iv_land while full screen returns to the
                            // small layout before the picture popup is shown.
                            if (isFullScreen) {
                                iv_land.performClick();
                            }
                            //获取待验证图片
                            netRequest.startBaseRequest("http://api.example/v1/course/v1/getPic?" + NetParams.isNeedPhoto(baseSignUpId, chapterId), 1, "", 2, listener);
                        }
                    } else {
                        //结束请求
                        netRequest.startBaseRequest("http://api.example/v1/course/v1/endProcess?" + NetParams.endProcess(baseSignUpId, packageId, chapterId), 1, "", 8, listener);
                    }
                }
                // The photo countdown stops on every completion, including for finished chapters.
                leftTime = 0;
                handlera.removeCallbacks(update_thread);

            }
        });
        getList();

    }

    /**
     * Runs once a second: it cancels the previous task and posts a new one, so only the newest
     * loop keeps going, then records the position and refreshes the time labels and seek bar.
     */
    private void showProgress() {
        if (isFinishing())
            return;

        if (cancelableTask != null) {
            cancelableTask.cancel();
        }
        handler.postDelayed(cancelableTask = new CancelableTask() {
            @Override
            protected void call() {
                showProgress();
            }
        }, 1000);
        int process = getPosition();
        String videoVid = homeStudyBean.get(index).getChapterList().get(checkPos).getVideoVid();
        // Stores the furthest position reached, never a smaller one, so seeking back does not move
        // the resume point back.
        spf.edit().putInt(videoVid, Math.max(spf.getInt(videoVid, 0), process)).apply();
        totalProcess = polyv_video_view.getDuration();
        tv_tottime.setText(Tools.generateTime(totalProcess, false));
        this.process = process;
        // Duration cut to whole seconds: 120456 ms becomes 120000; with a bar max of 1000 and a
        // position of 30000 the bar shows 250, and the long product keeps max times position from
        // overflowing an int.
        int totalTime = polyv_video_view.getDuration() / 1000 * 1000;
        int bufferPercentage = polyv_video_view.getBufferPercentage();
        tv_curtime.setText(Tools.generateTime(process, false));
        if (totalTime > 0)
            sb_play.setProgress((int) (1L * sb_play.getMax() * process / totalTime));
        else
            sb_play.setProgress(0);
        // Buffer percentage scaled to the bar, so 40% with a max of 1000 gives a secondary
        // progress of 400.
        sb_play.setSecondaryProgress(sb_play.getMax() * bufferPercentage / 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, zeroes both countdowns and removes every posted runnable, so no
        // timer or progress callback runs after the activity is gone.
        polyv_video_view.pause();
        polyv_video_view.release();
        polyv_video_view.destroy();
        leftTime = 0;
        saveProcessTime = 0;
        handlera.removeCallbacks(update_thread);
        handlTime.removeCallbacks(update_thread_time);
        handlDataTime.removeCallbacks(update_data_time);
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(StudyVideoActivity.this);
    }

    @Override
    public void onClick(View v) {
        // iv_play selected means paused; the tap flips between pause and start.
        if (v.getId() == R.id.iv_play) {
            if (polyv_video_view.isPlaying()) {
                iv_play.setSelected(true);
                polyv_video_view.pause();
            } else {
                iv_play.setSelected(false);
                polyv_video_view.start();
            }
        }
        // Tapping the video toggles the overlay controls; the back bar is only touched in full
        // screen, because initSmallScreenWH hides it in the small layout.
        if (v.getId() == R.id.rl_bg) {
            if (!Playing) {
                if (isFullScreen) {
                    ll_pic_back.setVisibility(View.VISIBLE);
                }
                ll_pic_port.setVisibility(View.VISIBLE);
                Playing = true;
            } else {
                if (isFullScreen) {
                    ll_pic_back.setVisibility(View.GONE);
                }
                ll_pic_port.setVisibility(View.GONE);
                Playing = false;

            }
        }
        if (v.getId() == R.id.rl_play) {
            // Acts only once the list search has set vid; with msg "StudyVideo" the vid is loaded
            // and the old progress loop is cancelled until onPrepared starts a new one, and
            // getPhotoNew records whether a photo is needed without opening the popup.
            if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(vid)) {
                if ("StudyVideo".equals(msg)) {
                    polyv_video_view.setVid(vid);
                    if (cancelableTask != null) {
                        cancelableTask.cancel();
                    }
                }
                polyv_video_view.start();
                rl_play.setVisibility(View.GONE);
                getPhotoNew();
            }
        }
        if (v.getId() == R.id.iv_land) {
            if (isFullScreen) {
                changeToSmallScreen();
            } else {
                changeToFullScreen();
            }
        }
        if (v.getId() == R.id.rl_back) {
            changeToSmallScreen();
        }
        if (v.getId() == R.id.ll_person) {
            changeTab(1);
        }
        if (v.getId() == R.id.ll_teacher) {
            changeTab(2);
        }
        // Both toggles pass the state string from the last list response and are ignored while it
        // is still null.
        if (v.getId() == R.id.ll_detail) {
            getCollect(iscollect);
        }
        if (v.getId() == R.id.ll_diy) {
            getDiy(selfStatus);

        }
    }

    /**
     * The banner is hidden in full screen and shown again in the small layout, and iv_land's icon
     * shows the action a tap will take.
     */
    private void updateUiState() {
        if (!isFullScreen) {
            iv_land.setBackgroundResource(R.drawable.polyv_btn_fullscreen);
            rl_banner.setVisibility(View.VISIBLE);
        } else {
            iv_land.setBackgroundResource(R.drawable.polyv_btn_exitfulls);
            rl_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Tab 1 shows the package details and tab 2 the chapter list; the active tab gets the
     * highlight color and its underline, and any other value changes nothing.
     */
    private void changeTab(int tab) {
        if (tab == 1) {
            xListView.setVisibility(View.GONE);
            ll_details.setVisibility(View.VISIBLE);
            tv_person.setTextColor(getResources().getColor(R.color.state_lv));
            vv_line.setVisibility(View.VISIBLE);
            tv_teacher.setTextColor(getResources().getColor(R.color.g333333));
            vv_teacher.setVisibility(View.INVISIBLE);
        }
        if (tab == 2) {
            xListView.setVisibility(View.VISIBLE);
            ll_details.setVisibility(View.GONE);
            tv_teacher.setTextColor(getResources().getColor(R.color.state_lv));
            vv_teacher.setVisibility(View.VISIBLE);
            tv_person.setTextColor(getResources().getColor(R.color.g333333));
            vv_line.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The adapter reports which picture was tapped; the position is kept for the tag 3 upload
     * result and passed to initChong to retake that picture.
     */
    private MyNewActivityAdapter.CheckListener checkListener = new MyNewActivityAdapter.CheckListener() {
        @Override
        public void onListChanged(int position) {
            checkPosition = position;
            initChong(position);
        }
    };
    /**
     * Set by each chapter-list response and cleared by the next onPrepared, so the first
     * preparation after a reload starts the timers.
     */
    private boolean isChapter;
    private CancelableTask cancelableTask;

    /**
     * Runnable with a cancel flag checked in run, so an already-posted instance becomes a no-op
     * without removing it from the handler; the volatile flag makes a cancel from another thread
     * visible.
     */
    private abstract static class CancelableTask implements Runnable {
        private volatile boolean isCancel;

        @Override
        public final void run() {
            if (!isCancel)
                call();
        }

        public void cancel() {
            isCancel = true;
        }

        protected abstract void call();
    }


    /**
     * isList chooses between two flows: the single photo uses request code 5, tackPicture and
     * uploadPic, and the list retake uses code 6, tackPictureList and getPicUpload. A missing
     * permission shows a toast and returns; the grant then reopens the popup through
     * onRequestPermissionsResult.
     */
    private void initPop(final boolean isList) {
        if (isList) {
            if (!isPowerRequest(REQUEST_CODE_ASK_PERMISSIONS_LIST)) {
                showShortToast("没有开启权限");
                return;
            }
        } else {
            if (!isPowerRequest(REQUEST_CODE_ASK_PERMISSIONS)) {
                showShortToast("没有开启权限");
                return;
            }
        }
        View layout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_upgrade, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        button_login = layout.findViewById(R.id.button_login);
        surface_view =  layout.findViewById(R.id.surface_view);
        iv_photo =  layout.findViewById(R.id.iv_photo);
        ll_pai_next =  layout.findViewById(R.id.ll_pai_next);
        LinearLayout ll_diss =  layout.findViewById(R.id.ll_diss);
        LinearLayout ll_sure =  layout.findViewById(R.id.ll_sure);
        // Pauses while the camera popup is up; the dismiss listener starts playback again.
        if (polyv_video_view.isPlaying()) {
            iv_play.setSelected(true);
            polyv_video_view.pause();
        }
        surface_view.setMaskSize(900, 1600);
        button_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so a shot is not taken twice.
                if (NoDoubleitemCilckListener.isFastDoubleClick()) {
                    return;
                }
                // Camera permission is checked again here; if it is missing, the request uses the
                // same code as this flow, so a grant reopens a new popup through
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (isList) {
                        ActivityCompat.requestPermissions(StudyVideoActivity.this, new String[]{Manifest.permission.CAMERA},
                                REQUEST_CODE_ASK_PERMISSIONS_LIST);
                    } else {
                        ActivityCompat.requestPermissions(StudyVideoActivity.this, new String[]{Manifest.permission.CAMERA},
                                REQUEST_CODE_ASK_PERMISSIONS);
                    }
                } else {
                    if (isList) {
                        CameraHelper.getInstance().tackPictureList(StudyVideoActivity.this);
                    } else {
                        CameraHelper.getInstance().tackPicture(StudyVideoActivity.this);
                    }

                }
            }
        });
        // Retake: deletes the single-flow file, brings back the live camera and the shutter button
        // and restarts the preview.
        ll_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteFile();
                surface_view.setVisibility(View.VISIBLE);
                iv_photo.setVisibility(View.GONE);
                button_login.setVisibility(View.VISIBLE);
                ll_pai_next.setVisibility(View.GONE);
                CameraHelper.getInstance().startPreview();
            }
        });

        ll_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list flow uploads the file for studyList[type], with type set by initChong;
                // the single flow uploads filepath.
                if (isList) {
                    getPicUpload(studyList.get(type).getPicId());
                } else {
                    uploadPic(filepath);
                }
            }
        });
        // The popup takes no focus and ignores outside taps; with dispatchTouchEvent and
        // onBackPressed also blocking, it can only close through its own upload path.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.5f);
        popupWindow.setAnimationStyle(R.style.PopupAnimaFade);
        popupWindow.showAtLocation((View) findViewById(R.id.ll_person_message), Gravity.CENTER, 0, 0);
        // On dismiss, playback resumes unless the list popup is still showing, and the window
        // dimming is undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!polyv_video_view.isPlaying()) {
                    iv_play.setSelected(false);
                    if (popupWindow_1 != null && popupWindow_1.isShowing()) {
                        polyv_video_view.pause();
                    } else {
                        polyv_video_view.start();
                    }

                }
                backgroundAlpha(1f);
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While either popup is showing, touches to the activity window are swallowed, so the
        // video and controls cannot be used underneath.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        if (popupWindow_1 != null && popupWindow_1.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a photo popup is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        if (popupWindow_1 != null && popupWindow_1.isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Sets the whole window's alpha; 0.5 dims the screen behind a popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private boolean allGranted(int[] grantResults) {
        // An empty result array comes from a cancelled request and counts as denied.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        try {
            // Each code reopens its own flow on a grant; code 7 also creates the image file, as
            // initChong does after a successful check. Other codes fall through to super.
            if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
                if (allGranted(grantResults)) {
                    initPop(false);
                } else {
                    showShortToast("没有开启权限");
                }
                return;
            } else if (requestCode == REQUEST_CODE_ASK_PERMISSIONS_LIST) {
                if (allGranted(grantResults)) {
                    initPop(true);
                } else {
                    showShortToast("没有开启权限");
                }
                return;
            } else if (requestCode == REQUEST_CODE_ASK_PERMISSIONS_LIST_ALL) {
                // The list-all code requires the first three results to be granted.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    imageFile = ImangeUtils.creatFile(mContext, "/Download", System.currentTimeMillis() + ".jpg");
                    initPop(true);
                } else {
                    showShortToast("没有开启权限");
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            if (seekBar.getId() == R.id.sb_play) {
                // Dragging works only for chapters already finished; for unfinished ones the bar
                // ignores the user and the position can only advance by playback.
                if (homeStudyBean.get(index).getChapterList().get(checkPos).isOverStatus()) {

                    status_dragging = true;

                    if (polyv_video_view == null)
                        return;

                    // Drag preview only: a duration of 200000 ms with progress 500 of 1000 shows
                    // 100000 ms; the seek happens on release.
                    int seekToPosition = (int) ((long) polyv_video_view.getDuration() * progress / seekBar.getMax());
                    tv_curtime.setText(Tools.generateTime(seekToPosition, false));

                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar.isSelected()) {
                seekBar.setSelected(false);
            }
            if (seekBar.getId() == R.id.sb_play) {
                if (homeStudyBean.get(index).getChapterList().get(checkPos).isOverStatus()) {
                    if (polyv_video_view == null)
                        return;

                    int seekToPosition = (int) ((long) polyv_video_view.getDuration() * seekBar.getProgress() / seekBar.getMax());
                    // Before completion the player seeks directly. After completion both values
                    // are rounded down to multiples of the bar max, so with a max of 1000, 199500
                    // becomes 199000 against 200000 and the player seeks and starts again; a
                    // target in the same last step does nothing.
                    if (!polyv_video_view.isCompletedState()) {
                        Log.d("seekTo", "seekTo,2," + seekToPosition);
                        polyv_video_view.seekTo(seekToPosition);
                    } else if (polyv_video_view.isCompletedState() && seekToPosition / seekBar.getMax() * seekBar.getMax() < polyv_video_view.getDuration() / seekBar.getMax() * seekBar.getMax()) {
                        Log.d("seekTo", "seekTo,3," + seekToPosition);
                        polyv_video_view.seekTo(seekToPosition);
                        polyv_video_view.start();
                    }
                }
            }
        }
    };

    /**
     * Clamps to the duration cut to whole seconds when playback has completed or run past it,
     * unless the completion came from an error: a duration of 120456 and a position of 120300 give
     * 120000.
     */
    private int getPosition() {
        int position = 0;
        if (polyv_video_view != null) {
            position = polyv_video_view.getCurrentPosition();
            int totalTime = polyv_video_view.getDuration() / 1000 * 1000;
            if (!polyv_video_view.isExceptionCompleted() && (polyv_video_view.isCompletedState() || position > totalTime)) {
                position = totalTime;
            }
            Log.d("seekTo", "position:" + position + ",totalTime:" + totalTime + "," + Tools.generateTime(position, false) + ",seekToPositin:" + seekToPositin);
            return position;
        } else {
            return position;
        }
    }

    /**
     * Request tags: 0 chapter list, 1 photo check with popup, 9 photo check without popup, 2
     * verification pictures, 3 photo confirmation, 4 progress save, 5 collect toggle, 6
     * self-select toggle, 8 end chapter.
     */
    private BaseRequestListener listener = new JsonRequestListener() {

        @Override
        public void onStart(int tag) {
            // The loading dialog appears only for the first list load, while no adapter exists
            // yet, so periodic reloads do not flash it.
            if (tag == 0) {
                if (myHomeStudyListadapter == null) {
                    showDialg();
                }
            }
        }

        @Override
        public void onError(int tag, int code, String msg) {
            disMissDialog();
            // Failed progress saves (tag 4) show no toast because they repeat on the countdown.
            if (tag != 4) {
                showShortToast(msg);
            }

        }

        @SuppressLint("NewApi")
        @Override
        public void onSuccess(int tag, String msg, JSONObject response) {
            try {
                disMissDialog();
                if (tag == 0) {
                    // Marks the list as fresh so the next onPrepared restarts the save and photo
                    // timers.
                    isChapter = true;
                    String picUrl = response.optString("picUrl");
                    Glide.with(mContext).load(picUrl).error(R.drawable.ic_launcher).centerCrop().into(iv_bg);
                    homeStudyBean = gson.fromJson(response.optJSONArray("chapter").toString(), new TypeToken<List<ClassBean>>() {
                    }.getType());
                    collectId = response.optString("collectId");
                    selfStatus = response.optString("selfStatus");
                    iscollect = response.optString("collectStatus");
                    // Only the exact string "true" shows the collected state; any other value
                    // shows not collected.
                    if (response.optString("collectStatus").equals("true")) {
                        iv_iscollect.setBackgroundResource(R.drawable.is_collcet);
                        tv_is_collect.setText("已收藏");
                    } else {
                        iv_iscollect.setBackgroundResource(R.drawable.not_collcet);
                        tv_is_collect.setText("未收藏");
                    }
                    if (selfStatus != null) {
                        if (selfStatus.equals("true")) {
                            iv_diy.setBackgroundResource(R.drawable.ic_diy_sel);
                            tv_is_diy.setText("已加入自选");
                        } else {
                            iv_diy.setBackgroundResource(R.drawable.ic_diy_def);
                            tv_is_diy.setText("未加入自选");
                        }
                    }
                    myHomeStudyListadapter = new MyHomeStudyListadapter(mContext, homeStudyBean);
                    xListView.setAdapter(myHomeStudyListadapter);

                    // On the first load the search takes the first unfinished chapter in group
                    // order, marks it checked and returns. If every chapter is finished, nothing
                    // is chosen, vid stays null and rl_play stays inert.
                    if (chapterId == null) {
                        // 选中第一个未学完的章节
                        for (int i = 0; i < homeStudyBean.size(); i++) {
                            for (int j = 0; j < homeStudyBean.get(i).getChapterList().size(); j++) {

                                if (!homeStudyBean.get(i).getChapterList().get(j).isOverStatus()) {
                                    vid = homeStudyBean.get(i).getChapterList().get(j).getVideoVid();
                                    index = i;
                                    checkPos = j;
                                    chapterId = homeStudyBean.get(i).getChapterList().get(j).getChapterId();
                                    chapterIsNeedPhoto = homeStudyBean.get(i).getChapterList().get(j).isNeedPhoto();
                                    homeStudyBean.get(i).getChapterList().get(j).setIscheck(true);
                                    seekToPositin = homeStudyBean.get(i).getChapterList().get(j).getProcess();
                                    StudyVideoActivity.this.msg = "StudyVideo";
                                    return;
                                }
                            }
                        }
                    } else {
                        // On reloads the same index and checkPos are reused as they stand, and the
                        // chapter fields and server progress are refreshed from the new data.
                        chapterId = homeStudyBean.get(index).getChapterList().get(checkPos).getChapterId();
                        chapterIsNeedPhoto = homeStudyBean.get(index).getChapterList().get(checkPos).isNeedPhoto();
                        homeStudyBean.get(index).getChapterList().get(checkPos).setIscheck(true);
                        seekToPositin = homeStudyBean.get(index).getChapterList().get(checkPos).getProcess();
                    }

                }
                if (tag == 1) {
                    isNeed = response.optString("isNeed");
                    Log.d("是否拍照", "是否拍照:" + isNeed);
                    // Only "true" opens the single-photo popup, leaving full screen first; the
                    // video is paused while it shows.
                    if (isNeed.equals("true")) {
                        if (PolyvScreenUtils.isPortrait(mContext)) {
                            initPop(false);
                        } else {
                            if (isFullScreen) {
                                iv_land.performClick();
                            }
                            initPop(false);
                        }
                        iv_play.setSelected(true);
                        polyv_video_view.pause();
                    }

                }
                // Records the answer without opening anything; initPopList later uses isNeed to
                // choose between the picture popup and ending the chapter.
                if (tag == 9) {
                    isNeed = response.optString("isNeed");
                    Log.d("是否拍照", "是否拍照:" + isNeed);
                }
                // Stores the staff photo and the pictures to verify, then builds the list popup.
                if (tag == 2) {
                    staffPic = response.optString("staffPic");
                    studyList = gson.fromJson(response.optJSONArray("resultList").toString(), new TypeToken<List<HomeStudyBean>>() {
                    }.getType());
                    initPopList();
                }
                // After confirmation the list popup closes and the chapter list reloads to pick up
                // the new status.
                if (tag == 3) {
                    popupWindow_1.dismiss();
                    getList();


                }
                if (tag == 4) {
                    // Mirrors the saved progress into the current chapter in seconds, so a
                    // position of 95400 ms is kept as "95" for the next onPrepared.
                    homeStudyBean.get(index).getChapterList().get(checkPos).setProcess(String.valueOf(process / 1000));
                }
                // Collect, self-select and end-chapter results all reload the chapter list, which
                // redraws the toggles and the chapter states.
                if (tag == 5) {
                    getList();
                }
                if (tag == 6) {
                    getList();
                }
                if (tag == 8) {
                    getList();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Tag 0 request; its response rebuilds the adapter and chooses or refreshes the current
     * chapter.
     */
    private void getList() {
        netRequest.startBaseRequest("http://api.example/v1/course/v1/chapterList?" + NetParams.chapterList(baseSignUpId, packageId), 1, "", 0, listener);
    }

    private String showVideo;

    /**
     * Shows the captured file in place of the live camera and swaps the shutter button for the
     * retake and confirm buttons; a failed capture only shows a toast.
     */
    @Override
    public void onCapture(boolean success, String filePath) {
        if (!success) {
            showShortToast("拍照失败");
            return;
        }
        this.filepath = filePath;
        iv_photo.setVisibility(View.VISIBLE);
        surface_view.setVisibility(View.GONE);
        button_login.setVisibility(View.GONE);
        ll_pai_next.setVisibility(View.VISIBLE);
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        iv_photo.setImageBitmap(bitmap);
    }

    /**
     * Position in studyList of the picture being retaken, stored by initChong and read by the list
     * upload.
     */
    private int type;

    @Override
    public void onCaptureList(boolean success, String filePath) {
        if (!success) {
            showShortToast("拍照失败");
            return;
        }
        iv_photo.setVisibility(View.VISIBLE);
        surface_view.setVisibility(View.GONE);
        button_login.setVisibility(View.GONE);
        ll_pai_next.setVisibility(View.VISIBLE);
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        iv_photo.setImageBitmap(bitmap);
        Log.d("StudyVideoActivity", "onCaptureList:" + filePath);
        // Replaces the file created by initChong with the captured one, so getPicUpload sends this
        // shot.
        imageFile = new File(filePath);
    }

    private void uploadPic(String filePath) {
        // Upload tag 2 routes the result to uploadListener's single-photo branch.
        uploadRequest.startUpload("https://api.example/v1/course/v1/uploadPic", 2, NetParams.uploadPic(baseSignUpId, chapterId, "", "0"), NetParams.updateUserPicFile(filePath), uploadListener);

    }

    private LoadListener uploadListener = new LoadListener() {
        @Override
        public void onStart(int tag) {
            showDialg();
        }

        @Override
        public void onError(int tag, int ec, String msg) {
            disMissDialog();
            showShortToast(msg);

        }

        @Override
        public void onSuccess(int tag, String msg, String response) {
            disMissDialog();
            // Whatever code comes back, the popup closes, playback resumes unless the list popup
            // is up, and the photo countdown starts again from photoTime minutes.
            if (tag == 2) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") != 200) {
                        showShortToast(jsonObject.optString("msg"));
                    } else {
                        showShortToast("上传成功");
                    }
                    popupWindow.dismiss();
                    iv_play.setSelected(false);
                    if (popupWindow_1 != null && popupWindow_1.isShowing()) {
                        polyv_video_view.pause();
                    } else {
                        polyv_video_view.start();
                    }

                    if (!TextUtils.isEmpty(loginResultBean.getPhotoTime())) {
                        leftTime = Long.parseLong(loginResultBean.getPhotoTime()) * 60;
                        handlera.postDelayed(update_thread, 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            // List-retake result: each failed check adds one to the entry's retry count, and after
            // more than two failures the entry counts as passed with a manual-review title. For
            // example, the third failure gives a count of 3 and a pass.
            if (tag == 3) {
                try {
                    popupWindow.dismiss();

                    Log.i("onSuccess", response + "8888");
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject json = jsonObject.optJSONObject("data");
                        if (!json.optBoolean("result")) {
                            studyList.get(checkPosition).setNum(studyList.get(checkPosition).getNum() + 1);
                        }
                        if (studyList.get(checkPosition).getNum() > 2) {
                            studyList.get(checkPosition).setIsPass(true);
                            studyList.get(checkPosition).setTitlename("人工审核");
                        } else {
                            studyList.get(checkPosition).setIsPass(json.optBoolean("result"));
                        }
                        studyList.get(checkPosition).setPicId(json.optString("picId"));
                        studyList.get(checkPosition).setPicUrl(json.optString("picUrl"));
                        myNewActivitydapter.setData(studyList);
                        button_login1.setBackgroundResource(R.drawable.shape_login24_bg);
                        isSure = true;
                        // Recomputes the confirm gate: any entry not passed greys the button and
                        // keeps isSure false.
                        for (int i = 0; i < studyList.size(); i++) {
                            if (!studyList.get(i).isIsPass()) {
                                isSure = false;
                                button_login1.setBackgroundResource(R.drawable.shape_loginccccc_bg);
                                break;
                            }
                        }
                        // Counts the passed entries for the label: two passes out of five give
                        // num1 = 3 and "2/5".
                        num1 = 1;
                        for (int j = 0; j < studyList.size(); j++) {
                            if (studyList.get(j).isIsPass()) {
                                num1++;
                            }
                        }
                        tv_nun.setText("已验证通过图片(" + (num1 - 1) + "/" + studyList.size() + ")");
                    } else {
                        showShortToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        }

        @Override
        public void onLoading(long count, long current) {
            Log.e("count,current", "count=" + count + ",current=" + current);
        }
    };

    /**
     * Removes only the single-flow file at filepath; a missing or empty path does nothing.
     */
    private void deleteFile() {
        if (filepath != null && !filepath.equals("")) {
            File file = new File(filepath);
            if (file.exists()) {
                file.delete();
            }
        }

    }

    /**
     * Handlers created when the activity is built, on the main thread; handlTime carries the save
     * countdown and handlDataTime the periodic list refresh.
     */
    Handler handlTime = new Handler();
    Handler handlDataTime = new Handler();

    /**
     * Seconds left until the next progress save.
     */
    private long saveProcessTime = 0;
    // 倒计时结束后保存学习进度，并重新开始计时
    Runnable update_thread_time = new Runnable() {

        @Override
        public void run() {
            // Counts down one second per run; at zero it saves progress and, when photoTime is
            // set, starts again, so "5" saves every 300 ticks.
            saveProcessTime--;
            if (saveProcessTime > 0) {
                long day = saveProcessTime / (24 * 60 * 60); // 天
                long hour = (saveProcessTime / (60 * 60) - day * 24); // 小时
                long minute = (saveProcessTime / 60 - day * 24 * 60 - hour * 60);// 分钟
                long second = (saveProcessTime - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);// 秒
                handlTime.postDelayed(this, 1000);
            } else {
                getsaveProcess();
                if (!TextUtils.isEmpty(loginResultBean.getPhotoTime())) {
                    saveProcessTime = Long.parseLong(loginResultBean.getPhotoTime()) * 60;
                    handlTime.postDelayed(update_thread_time, 1);
                }
            }

        }
    };


    Runnable update_data_time = new Runnable() {

        @Override
        public void run() {
            // Reloads the chapter list and posts itself again every three minutes until
            // onCompletion or onDestroy removes it.
            getList();
            handlDataTime.postDelayed(this, 3 * 60 * 1000);
        }
    };


    private void getsaveProcess() {
        // Sends position and duration in whole seconds (95400 ms becomes "95") with tag 4, whose
        // success mirrors the value into the current chapter.
        netRequest.startBaseRequest("http://api.example/v1/course/v1/saveProcess?" + NetParams.saveProcess(baseSignUpId, chapterId, String.valueOf(process / 1000), String.valueOf(totalProcess / 1000)), 1, "", 4, listener);
    }

    private void getPhoto() {
        Log.i("getPhoto", "8888");
        // Tag 1 opens the photo popup when the server says so; getPhotoNew below uses tag 9, which
        // only records the answer.
        if (chapterIsNeedPhoto) {
            //是否拍照
            netRequest.startBaseRequest("http://api.example/v1/course/v1/isNeedPhoto?" + NetParams.isNeedPhoto(baseSignUpId, chapterId), 1, "", 1, listener);
        }
    }

    private void getPhotoNew() {
        Log.i("getPhoto", "8888");
        if (chapterIsNeedPhoto) {
            //是否拍照
            netRequest.startBaseRequest("http://api.example/v1/course/v1/isNeedPhoto?" + NetParams.isNeedPhoto(baseSignUpId, chapterId), 1, "", 9, listener);
        }
    }

    /**
     * Seconds left before the server is asked whether a photo is needed.
     */
    private long leftTime = 0;
    Handler handlera = new Handler();
    // 拍照倒计时，结束后查询是否需要拍照
    Runnable update_thread = new Runnable() {

        @Override
        public void run() {
            // One tick per second; at zero it runs getPhoto and sends handlerStop a message that
            // zeroes the count and removes any pending tick.
            leftTime--;
            if (leftTime > 0) {
                long day = leftTime / (24 * 60 * 60); // 天
                long hour = (leftTime / (60 * 60) - day * 24); // 小时
                long minute = (leftTime / 60 - day * 24 * 60 - hour * 60);// 分钟
                long second = (leftTime - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);// 秒
                Log.i("wwwwwwww", minute + "---" + second);
                handlera.postDelayed(this, 1000);
            } else {
                getPhoto();
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
            }

        }
    };

    /**
     * Handles message 1 by stopping the photo countdown, so the countdown only runs again when
     * onPrepared or a single-photo upload restarts it.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: //计时到了，暂停
                    leftTime = 0;
                    handlera.removeCallbacks(update_thread);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Subscribe
    public void onEventMainThread(TabUIEvent type) {
        // Only events tagged "StudyVideoActivity" are handled; position gives the group and
        // getStaffAnswers gives the chapter within it.
        if ("StudyVideoActivity".equals(type.getMsg())) {
            msg = type.getMsg();
            int id = type.getPosition();
            int id1 = type.getStaffAnswers();
            Log.i("onEventMainThread", id + "-----" + id1);
            getPlay(id, id1);

        }

    }

    // 播放所选章节，没有视频时打开附件
    private void getPlay(int id, int id1) {
        try {
            // A chapter with a video becomes current and plays; one without a video is ended on
            // the server if unfinished, and its attachment opens instead.
            if (!TextUtils.isEmpty(homeStudyBean.get(id).getChapterList().get(id1).getVideoVid())) {
                index = id;
                checkPos = id1;
                // Resets the position so a save before the new video prepares does not send the
                // old chapter's position.
                process = 0;
                polyv_video_view.setVid(homeStudyBean.get(id).getChapterList().get(id1).getVideoVid());
                // Stops the old progress loop; onPrepared starts a new one for the new video.
                if (cancelableTask != null) {
                    cancelableTask.cancel();
                }
                chapterId = homeStudyBean.get(id).getChapterList().get(id1).getChapterId();
                chapterIsNeedPhoto = homeStudyBean.get(id).getChapterList().get(id1).isNeedPhoto();
                seekToPositin = homeStudyBean.get(id).getChapterList().get(id1).getProcess();
                // The parsed start time is only logged; onPrepared does the actual seek.
                int timeStart = (int) (Double.valueOf(seekToPositin) * 1000);
                Log.d("seekTo", "seekTo,4," + timeStart);
                polyv_video_view.start();
                rl_play.setVisibility(View.GONE);
                // Clears every check flag before setting the chosen one, so the list highlights a
                // single chapter.
                for (int i = 0; i < homeStudyBean.size(); i++) {
                    for (int j = 0; j < homeStudyBean.get(i).getChapterList().size(); j++) {
                        homeStudyBean.get(i).getChapterList().get(j).setIscheck(false);
                    }
                }
                homeStudyBean.get(id).getChapterList().get(id1).setIscheck(true);
                myHomeStudyListadapter.notifyDataSetChanged();
            } else {
                boolean overStatus = homeStudyBean.get(id).getChapterList().get(id1).isOverStatus();
                Log.d("overStatus", "overStatus:" + overStatus);
                if (!overStatus) {
                    chapterId = homeStudyBean.get(id).getChapterList().get(id1).getChapterId();
                    chapterIsNeedPhoto = homeStudyBean.get(id).getChapterList().get(id1).isNeedPhoto();
                    //结束请求
                    netRequest.startBaseRequest("http://api.example/v1/course/v1/endProcess?" + NetParams.endProcess(baseSignUpId, packageId, chapterId), 1, "", 8, listener);

                }
                PdfUI.openPdf(mContext, homeStudyBean.get(id).getChapterList().get(id1).getFileUrl(), "附件详情");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initPopList() {
        // The popup appears when the last photo check said "true" or never answered (null); any
        // other answer ends the chapter directly with tag 8.
        if (isNeed == null || isNeed.equals("true")) {
            View layout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_upgrade_list, null);
            popupWindow_1 = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            button_login1 = layout.findViewById(R.id.button_login);
            rv_activity =  layout.findViewById(R.id.rv_activity);
            ImageView iv_img=  layout.findViewById(R.id.iv_img);
            tv_nun =  layout.findViewById(R.id.tv_nun);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rv_activity.setLayoutManager(linearLayoutManager);

            Glide.with(mContext).load(staffPic).error(R.drawable.ic_launcher).centerCrop().into(iv_img);


            // The button starts in the active look and is greyed as soon as one picture has not
            // passed.
            button_login1.setBackgroundResource(R.drawable.shape_login24_bg);
            isSure = true;
            for (int i = 0; i < studyList.size(); i++) {
                if (!studyList.get(i).isIsPass()) {
                    isSure = false;
                    button_login1.setBackgroundResource(R.drawable.shape_loginccccc_bg);
                    break;
                }
            }
            num1 = 1;
            for (int j = 0; j < studyList.size(); j++) {
                // Retry counts start again from zero each time the popup is built, so the
                // three-failure rule counts per popup.
                studyList.get(j).setNum(0);
                if (studyList.get(j).isIsPass()) {
                    num1++;
                }
            }
            tv_nun.setText("已验证通过图片(" + (num1 - 1) + "/" + studyList.size() + ")");
            myNewActivitydapter = new MyNewActivityAdapter(mContext, studyList);
            rv_activity.setAdapter(myNewActivitydapter);
            myNewActivitydapter.setDataChangedListener(checkListener);

            button_login1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirmation is sent only when every picture has passed; its tag 3 success
                    // closes the popup and reloads the list.
                    if (isSure) {
                        //确认照片
                        netRequest.startBaseRequest("http://api.example/v1/course/v1/confirmPhoto?" + NetParams.isNeedPhoto(baseSignUpId, chapterId), 1, "", 3, listener);

                    }
                }
            });

            popupWindow_1.setFocusable(false);
            popupWindow_1.setOutsideTouchable(false);

            popupWindow_1.setBackgroundDrawable(new BitmapDrawable());
            backgroundAlpha(0.5f);
            popupWindow_1.setAnimationStyle(R.style.PopupAnimaFade);
            popupWindow_1.showAtLocation((View) findViewById(R.id.ll_person_message), Gravity.CENTER, 0, 0);
            popupWindow_1.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        } else {
            //结束请求
            netRequest.startBaseRequest("http://api.example/v1/course/v1/endProcess?" + NetParams.endProcess(baseSignUpId, packageId, chapterId), 1, "", 8, listener);
        }

    }


    @SuppressLint("InlinedApi")
    private void initChong(int type) {
        // Throttles taps, remembers which picture is retaken and stops if permissions are still
        // pending; the code 7 grant path then creates the file and opens the popup.
        if (NoDoubleitemCilckListener.isFastDoubleClick()) {
            return;
        }
        this.type = type;
        if (!isPowerRequest(REQUEST_CODE_ASK_PERMISSIONS_LIST_ALL)) {
            return;
        }
        imageFile = ImangeUtils.creatFile(mContext, "/Download", System.currentTimeMillis() + ".jpg");
        initPop(true);

    }

    /**
     * 检查所需权限，缺少时发起请求
     */
    private boolean isPowerRequest(int myInt) {

        // Below API 23 permissions are granted at install, so this returns true. Otherwise, at the
        // first missing entry of MyConfig.login, it requests the whole set under the caller's code
        // and returns false.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion < android.os.Build.VERSION_CODES.M) {
            return true;
        }
        boolean isSelect = true;
        for (int i = 0; i < MyConfig.login.length; i++) {
            boolean b = ContextCompat.checkSelfPermission(mContext, MyConfig.login[i]) == PackageManager.PERMISSION_GRANTED;

            if (!b) {
                isSelect = false;
                ActivityCompat.requestPermissions(this, MyConfig.login, myInt);
                break;
            }
        }
        return isSelect;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes 2 and 4 send the camera file or the picked image to cropping into a new
        // file; code 3 uploads the cropped file for the current picture.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                imageFile = ImangeUtils.goCrop(this, "/Download", System.currentTimeMillis() + ".jpg", Uri.fromFile(imageFile));
            } else if (requestCode == 4) {
                if (data == null) {
                    return;
                } else {
                    imageFile = ImangeUtils.goCrop(this, "/Download", System.currentTimeMillis() + ".jpg", data.getData());

                }

            } else if (requestCode == 3) {
                if (data != null) {
                    Log.i("onActivityResult", "" + Uri.fromFile(imageFile).getPath());
                    getPicUpload(studyList.get(type).getPicId());
                } else {
                    return;
                }
            }

        }
    }

    private void getPicUpload(String picId) {
        // Upload tag 3 with the picture's id routes the result to the list-retake branch, which
        // updates studyList[checkPosition].
        uploadRequest.startUpload("https://api.example/v1/course/v1/uploadPic", 3, NetParams.uploadPic(baseSignUpId, chapterId, picId, "1"), NetParams.updateUserPicFile(Uri.fromFile(imageFile).getPath()), uploadListener);
    }

    /**
     * 进入全屏播放
     */
    public void changeToFullScreen() {
        // Full screen is always landscape here.
        changeToFullLandscape();
    }

    private static final int FULLSCREEN_RATIO = 0;
    private static final int FULLSCREEN_LANDSCAPE = 1;
    private static final int FULLSCREEN_PORTRAIT = 2;


    /**
     * 进入横屏全屏播放模式
     */
    public void changeToFullLandscape() {
        // Both orientation switches return early when there is no window.
        if (getWindow() == null) {
            return;
        }

        PolyvScreenUtils.setLandscape(this);
        View rootView = getWindow().getDecorView();
        if (rootView != null) {
            // Hides the status and navigation bars and lays content out under them for landscape
            // playback.
            int screenFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            rootView.setSystemUiVisibility(screenFlag);
        }
        initFullScreenWH();
    }

    private void initFullScreenWH() {
        isFullScreen = true;
        updateUiState();
        // The existing layout params are changed in place to fill the screen, and the list, notice
        // and title bars are hidden.
        ViewGroup.LayoutParams layoutParams = rl_bg.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        xListView.setVisibility(View.GONE);
        rl_zhuyi.setVisibility(View.GONE);
        rl_title.setVisibility(View.GONE);
        ll_pic_back.setVisibility(View.VISIBLE);
        polyv_video_view.setAspectRatio(FULLSCREEN_RATIO);

    }


    /**
     * 退出全屏播放模式
     */
    public void changeToSmallScreen() {
        if (getWindow() == null) {
            return;
        }

        PolyvScreenUtils.setPortrait(this);
        View rootView = getWindow().getDecorView();
        if (rootView != null) {
            // Keeps the light status bar and the layout-under-status-bar flag, but the bars show
            // again.
            int screenFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            rootView.setSystemUiVisibility(screenFlag);
        }
        initSmallScreenWH();
    }

    private void initSmallScreenWH() {
        isFullScreen = false;
        updateUiState();
        ViewGroup.LayoutParams layoutParams = rl_bg.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Puts back the portrait height measured on first layout; it stays 0 if that measurement
        // never happened.
        layoutParams.height = hight;
        xListView.setVisibility(View.VISIBLE);
        rl_zhuyi.setVisibility(View.VISIBLE);
        rl_title.setVisibility(View.VISIBLE);
        polyv_video_view.setVisibility(View.VISIBLE);
        ll_pic_back.setVisibility(View.GONE);
    }

    private void getCollect(String isCollect) {
        // Ignored until the list response supplies a state; "false" adds the package with type
        // "3", and any other value cancels using the collectId from the list.
        if (isCollect == null) {
            return;
        }
        if (isCollect.equals("false")) {
            netRequest.startBaseRequest("http://api.example/v2/collect/v1/addCollect?" + NetParams.addCollect(packageId, "3"), 1, "", 5, listener);
        } else {
            netRequest.startBaseRequest("http://api.example/v2/collect/v1/cancelCollect?" + NetParams.cancelCollect(collectId), 1, "", 5, listener);
        }
    }

    private void getDiy(String isDiy1) {
        // Ignored until the list response supplies a state; "false" adds the package to the
        // self-selected list and any other value removes it, both under tag 6 so the list reloads.
        if (isDiy1 == null) {
            return;
        }
        if (isDiy1.equals("false")) {
            netRequest.startBaseRequest("http://api.example/v1/course/v1/addSelf?" + NetParams.addDiy(packageId), 1, "", 6, listener);

        } else {
            netRequest.startBaseRequest("http://api.example/v1/course/v1/deleteSelf?" + NetParams.cancelDiy(packageId), 1, "", 6, listener);
        }

    }

}
