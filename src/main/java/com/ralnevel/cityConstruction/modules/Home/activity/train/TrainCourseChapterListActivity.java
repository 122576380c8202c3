/*
 * Plays a course's chapter videos and enforces periodic photo checks during study. Startup chains
 * two requests: common parameters first, then the chapter list, after which lookNext selects the
 * first unfinished item. While an unfinished item plays, progress callbacks save the position at
 * intervals and ask the server whether a photo is needed. On completion the activity fetches the
 * required photo list, the list helper captures and uploads the photos, and confirmPhoto marks the
 * chapter over and moves on. curItem is shared by all these callbacks. One JSON listener and one
 * upload listener dispatch on the request ids below.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.train;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.VideoPlayPanel;
import com.ralnevel.cityConstruction.modules.Home.adapter.TrainCourseChapterListAdapter;
import com.ralnevel.cityConstruction.modules.bean.train.TrainCourseChapterBean;
import com.ralnevel.cityConstruction.modules.bean.train.TrainCourseChapterPicBean;
import com.ralnevel.cityConstruction.modules.bean.train.TrainCourseStudyCommonParam;
import com.ralnevel.cityConstruction.tools.TakePhotoHelper;
import com.ralnevel.cityConstruction.tools.TakePhotoListHelper;
import com.ralnevel.tools.net.netparam.NetParams;
import com.ralnevel.tools.net.request.UploadRequest;
import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.net.request.interfa.LoadListener;
import com.ralnevel.tools.widgets.ActionBarManager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Callers pass the sign-up id and package id as int extras under the two keys below. A missing
 * extra reads as 0.
 */
public class TrainCourseChapterListActivity extends BaseActivity {
    public static final String KEY_BASE_SIGNUP_ID = "key_base_signup_id";
    public static final String KEY_PACKAGE_ID = "key_package_id";

    /**
     * These ids tell responses apart in the shared listeners. Ids 5 and 7 go through mLoadListener
     * as uploads; the rest go through mJsonRequestListener.
     */
    public static final int REQUEST_ID_CHAPTERS = 1;
    public static final int REQUEST_ID_COMMON_PARAMS = 2;
    public static final int REQUEST_ID_IS_NEED_TAKE_PHOTO = 3;
    public static final int REQUEST_ID_SAVE_PROGRESS = 4;
    public static final int REQUEST_ID_UPLOAD_PIC = 5;
    public static final int REQUEST_ID_GET_PIC = 6;
    public static final int REQUEST_ID_UPLOAD_PIC_LIST = 7;
    public static final int REQUEST_ID_CONFIRM_PHOTO = 8;

    private RecyclerView recyclerView;
    private TrainCourseChapterListAdapter adapter;
    private VideoPlayPanel vpp;

    /**
     * 所在报名记录
     */
    private int baseSignUpId;
    private int packageId;
    /**
     * Cover image taken from the chapter list response and passed into every VideoItem.
     */
    private String picUrl;

    /**
     * All chapter items, flattened in server order. lookNext scans this list for the first
     * unfinished item.
     */
    private final ArrayList<TrainCourseChapterBean.Chapter.Item> chapterItems = new ArrayList<>();
    private TrainCourseStudyCommonParam commonParam;
    private TakePhotoHelper takePhotoHelper;
    private TakePhotoListHelper takePhotoListHelper;
    /**
     * Playback position in ms where the last save and photo check happened. A value of 0 means no
     * baseline has been recorded yet for the current item.
     */
    private long lastTime;
    private TrainCourseChapterBean.Chapter.Item curItem;
    /**
     * Item and position (s) of the latest progress save request.
     */
    private TrainCourseChapterBean.Chapter.Item savingItem;
    /**
     * Position in seconds that the pending save request reported. It is copied into savingItem
     * only after the server accepts the save.
     */
    private float savingProcess;
    /**
     * Set once progress is reported for any unfinished item. finish then returns RESULT_OK.
     */
    private boolean isFinishRefresh;

    /**
     * Picks the first item whose overStatus is false, marks it checked and loads it without
     * starting playback. If every item is over, curItem and the player are left unchanged. The
     * start position converts seconds to ms, for example process 12.5 becomes 12500.
     */
    private void lookNext() {
        for (TrainCourseChapterBean.Chapter.Item item : chapterItems) {
            if (item.overStatus) {
                continue;
            }
            curItem = item;
            adapter.updateItemCheck(curItem);
            lastTime = 0;
            vpp.setVideoItem(new VideoPlayPanel.VideoItem(item.videoVid, picUrl, (int) (item.process * 1000), item.overStatus));
            break;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_train_course_chapter_list);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "视频学习", true, null, null);

        baseSignUpId = getIntent().getIntExtra(KEY_BASE_SIGNUP_ID, 0);
        packageId = getIntent().getIntExtra(KEY_PACKAGE_ID, 0);

        takePhotoHelper = new TakePhotoHelper(this, realPath -> {
            if (TextUtils.isEmpty(realPath)) return;
            // An empty tag marks the single check photo requested by takePhotoCheck. Any other tag
            // is cast to a PicItem, whose picId goes into the list upload.
            if (takePhotoHelper.getTag().equals("")) {//单张拍照
                // The single photo is uploaded with type "0" and no picId. mLoadListener ignores
                // this request id, so the result is never checked, and playback resumes as soon as
                // the upload starts.
                UploadRequest.getInstance().startUpload("https://training.example/v3/course/v1/uploadPic",
                        REQUEST_ID_UPLOAD_PIC,
                        NetParams.uploadPicV3(baseSignUpId, curItem.chapterId, "", "0"),
                        NetParams.updateUserPicFile(realPath),
                        mLoadListener);
                vpp.resume();
            } else {//多张拍照
                TrainCourseChapterPicBean.PicItem tag = (TrainCourseChapterPicBean.PicItem) takePhotoHelper.getTag();
                UploadRequest.getInstance().startUpload("https://training.example/v3/course/v1/uploadPic",
                        REQUEST_ID_UPLOAD_PIC_LIST,
                        NetParams.uploadPicV3(baseSignUpId, curItem.chapterId, tag.picId, "1"),
                        NetParams.updateUserPicFile(realPath),
                        mLoadListener);
            }
        });

        // Called by the list helper to submit the captured photos. A successful confirm completes
        // the chapter through REQUEST_ID_CONFIRM_PHOTO.
        takePhotoListHelper = new TakePhotoListHelper(this, takePhotoHelper, () -> {
            //提交拍照
            netRequest.startBaseRequest("http://training.example/v3/course/v1/confirmPhoto?" +
                    NetParams.confirmPhotoV3(baseSignUpId, curItem.chapterId, TrainAndTestActivity.Companion.getChannel()), 1, "", REQUEST_ID_CONFIRM_PHOTO, mJsonRequestListener);
        });

        vpp = (VideoPlayPanel) bindId(R.id.vpp);
        vpp.setOnListener(new VideoPlayPanel.OnListener() {
            @Override
            public void onProgress(VideoPlayPanel.VideoItem item, int progress, int duration) {
                // Converts ms to seconds, for example 90500 becomes 90.5. This runs even for
                // finished items, before the isOver return.
                curItem.playProcess = progress / 1000f;
                if (item.isOver) return;
                isFinishRefresh = true;
                // The first reported position below the duration becomes the baseline for the save
                // interval.
                if (lastTime == 0 && progress < duration) {//记录首次播放时间
                    lastTime = progress;
                }
                if (commonParam == null || lastTime == 0) return;
                //需要拍照的
                if (progress - lastTime > 60 * 1000L * commonParam.photoTime) {
                    lastTime = progress;
                    // Snapshots the item and position. The save response then updates the item
                    // that was saving, even if the user has switched chapters in the meantime.
                    savingItem = curItem;
                    savingProcess = curItem.playProcess;
                    //保存进度
                    netRequest.startBaseRequest("http://training.example/v3/course/v1/saveProcess?" +
                                    NetParams.saveProcessV3(baseSignUpId, curItem.chapterId, progress / 1000, duration / 1000),
                            1, "", REQUEST_ID_SAVE_PROGRESS,
                            mJsonRequestListener);

                    takePhotoCheck();
                }
            }

            @Override
            public void onState(VideoPlayPanel.VideoItem item, final VideoPlayPanel.State state) {
                if (item.isOver) return;
                //播放完成
                if (state == VideoPlayPanel.State.COMPLETED) {
                    if (vpp.isFullScreen()) {
                        vpp.switchFullscreen();
                    }
                    // Completing an unfinished item fetches its photo list. The item is marked
                    // over only after confirmPhoto succeeds, not here.
                    netRequest.startBaseRequest("http://training.example/v3/course/v1/getPic?" +
                                    NetParams.getPicV3(baseSignUpId, curItem.chapterId, TrainAndTestActivity.Companion.getChannel()),
                            1, "", REQUEST_ID_GET_PIC,
                            mJsonRequestListener);
                }
            }
        });

        recyclerView = (RecyclerView) bindId(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrainCourseChapterListAdapter(this);
        recyclerView.setAdapter(adapter);
        // A tap can select any item, including finished ones. It resets the baseline and starts
        // playback at once, whereas lookNext only loads the item.
        adapter.setOnItemClickListener(item -> {
            curItem = item;
            lastTime = 0;
            vpp.setVideoItem(new VideoPlayPanel.VideoItem(item.videoVid, picUrl, (int) (item.process * 1000), item.overStatus));
            vpp.start();
            adapter.updateItemCheck(curItem);
        });
        // First request of the startup chain. The chapter list is requested only after these
        // parameters parse.
        netRequest.startBaseRequest("http://training.example/v3/course/v1/getCommonParam?chanel=" + TrainAndTestActivity.Companion.getChannel(), 1, "", REQUEST_ID_COMMON_PARAMS, mJsonRequestListener);
    }

    private void takePhotoCheck() {
        netRequest.startBaseRequest("http://training.example/v3/course/v1/isNeedPhoto?" +
                        NetParams.isNeedPhotoV3(baseSignUpId, curItem.chapterId,TrainAndTestActivity.Companion.getChannel()),
                1, "", REQUEST_ID_IS_NEED_TAKE_PHOTO, mJsonRequestListener);
    }

    private final JsonRequestListener mJsonRequestListener = new JsonRequestListener() {

        @Override
        public void onSuccess(int requestId, String msg, JSONObject dataJsonObject) {
            disMissDialog();
            if (requestId == REQUEST_ID_COMMON_PARAMS) {
                commonParam = new Gson().fromJson(dataJsonObject.toString(), TrainCourseStudyCommonParam.class);
                if (commonParam == null) {
                    showShortToast("参数获取失败，请重新进入");
                    return;
                }
                netRequest.startBaseRequest("http://training.example/v3/course/v1/chapterList?" + NetParams.chapterListV3(baseSignUpId, packageId),
                        1, "", REQUEST_ID_CHAPTERS, mJsonRequestListener);
            } else if (requestId == REQUEST_ID_CHAPTERS) {
                // Ends the loading dialog that onStart shows for the chapter request.
                disMissDialog();
                TrainCourseChapterBean chapterBean = new Gson().fromJson(dataJsonObject.toString(), TrainCourseChapterBean.class);
                if (chapterBean == null) return;
                picUrl = chapterBean.picUrl;
                adapter.setData(chapterBean);
                //放入所有
                chapterItems.clear();
                // Flattens every chapter's items in order, so lookNext walks them across chapter
                // boundaries.
                for (TrainCourseChapterBean.Chapter chapter : chapterBean.chapter) {
                    chapterItems.addAll(chapter.chapterList);
                }
                //选择最近未学习的视频
                lookNext();
            } else if (requestId == REQUEST_ID_IS_NEED_TAKE_PHOTO) {
                // When isNeed is false or absent, nothing happens and playback continues.
                if (dataJsonObject.optBoolean("isNeed")) {
                    //视频暂停
                    vpp.pause();
                    if (vpp.isFullScreen()) {
                        vpp.switchFullscreen();
                    }
                    // The empty tag routes the captured photo to the single-upload branch above.
                    takePhotoHelper.take("");
                }
            } else if (requestId == REQUEST_ID_GET_PIC) {
                TrainCourseChapterPicBean mPicBean = new Gson().fromJson(dataJsonObject.toString(), TrainCourseChapterPicBean.class);
                // checkCount from the common parameters is passed to the list helper together with
                // the photo list.
                takePhotoListHelper.take(mPicBean, commonParam.checkCount);
            } else if (requestId == REQUEST_ID_CONFIRM_PHOTO) {
                // Marked locally, so the lookNext call below skips this item.
                curItem.overStatus = true;
                lookNext();
                showShortToast("提交成功");
            } else if (requestId == REQUEST_ID_SAVE_PROGRESS) {
                // Updated only after the server accepts the save, so reopening the item later
                // resumes from the last saved position.
                savingItem.process = savingProcess;
            }
        }

        @Override
        public void onStart(int requestId) {
            // Only the chapter list and confirm requests show the blocking dialog.
            if (requestId == REQUEST_ID_CHAPTERS || requestId == REQUEST_ID_CONFIRM_PHOTO) {
                showDialg();
            }
        }

        @Override
        public void onError(int requestId, int errorCode, String msg) {
            disMissDialog();
            // Failures of the save, photo-check and photo-list requests are silent. Only these
            // three requests show their error message.
            if (requestId == REQUEST_ID_CHAPTERS
                    || requestId == REQUEST_ID_COMMON_PARAMS
                    || requestId == REQUEST_ID_CONFIRM_PHOTO
            ) {
                showShortToast(msg);
            }
        }
    };

    private final LoadListener mLoadListener = new LoadListener() {
        @Override
        public void onSuccess(int requestId, String msg, String data) {
            // Only list-photo uploads are parsed. The single-photo upload's response is ignored.
            if (requestId == REQUEST_ID_UPLOAD_PIC_LIST) {
                disMissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The upload body carries its own envelope, and any code other than 200 shows
                    // the server's message.
                    if (jsonObject.getInt("code") != 200) {
                        showShortToast(jsonObject.getString("msg"));
                        return;
                    }
                    JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                    if (dataJsonObject == null) return;
                    String picUrl = dataJsonObject.optString("picUrl");
                    String picId = dataJsonObject.optString("picId");
                    boolean result = dataJsonObject.optBoolean("result");
                    // Hands the server's picture id, URL and result to the list helper so it can
                    // update that photo.
                    takePhotoListHelper.update(picId, picUrl, result);
                } catch (Exception e) {
                    // Malformed JSON is only logged. The dialog was already dismissed above.
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onStart(int requestId) {
            if (requestId == REQUEST_ID_UPLOAD_PIC_LIST) {
                showDialg();
            }
        }

        @Override
        public void onLoading(long total, long progress) {
        }

        @Override
        public void onError(int requestId, int errorCode, String msg) {
            if (requestId == REQUEST_ID_UPLOAD_PIC_LIST) {
                disMissDialog();
            }
        }
    };

    @Override
    public void initListener() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so the photo helper can continue a capture that was waiting
        // for permission.
        takePhotoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video with the activity lifecycle; onResume resumes it.
        vpp.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vpp.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vpp.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back leaves fullscreen first and only leaves the activity when the player is not
        // fullscreen.
        if (vpp.isFullScreen()) {
            vpp.switchFullscreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // RESULT_OK tells the caller that study progress happened on this screen.
        if (isFinishRefresh) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    /**
     * 拍照任务
     */
    private abstract static class TakePhotoTask implements Runnable {
        /**
         * Volatile so a cancel made on another thread is seen by run.
         */
        private volatile boolean isCancel;

        @Override
        public final void run() {
            // Once cancel has been called, any later run skips call.
            if (isCancel) return;
            call();
        }

        public void cancel() {
            isCancel = true;
        }

        abstract void call();
    }
}
