/*
 * Wraps a Polyv video view in an inline player with play, pause, seek, fullscreen and cover
 * controls, and reports playback state and progress to an optional listener. A caller sets a
 * VideoItem first, and then start loads its vid. Once the video is prepared, playback jumps to the
 * later of the item's position and the position saved locally. A one-second polling loop then
 * refreshes the time labels and seek bar and saves progress per vid in SharedPreferences.
 * Fullscreen works by moving the inflated root view between this panel and the activity's decor
 * view, and isFullScreen is read from where that root currently sits.
 */
package com.ralnevel.cityConstruction.extend.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.githang.statusbar.StatusBarCompat;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.tools.toolbox.Tools;
import com.ralnevel.tools.toolbox.ViewUtils;

public class VideoPlayPanel extends FrameLayout {

    /**
     * The context cast to Activity in the constructor; window, orientation and Glide calls all go
     * through it.
     */
    private Activity activity;
    private View rootView;
    private View bottomControlPanel;
    private View topControlPanel;

    private TextView tvBack;
    private TextView tvCurTime;
    private TextView tvTotalTime;

    private ImageView ivPlay;
    private ImageView ivPlayLarge;
    private ImageView ivLand;
    private ImageView ivVideoCover;

    private View loadingView;

    private SeekBar videoSeekBar;

    /**
     * Used only in fullscreen: whether the next showControlPanel call shows the panels. It is
     * flipped after each such call.
     */
    private boolean isShowControlPanel;

    private PolyvVideoView videoView;

    /**
     * The latest scheduled progress-loop task; it is replaced on each reschedule and is cancelled
     * rather than removed from the handler queue.
     */
    private CancelableTask cancelableTask;

    private VideoItem videoItem;
    private OnListener onListener;

    /**
     * Maps each video vid to its last saved playback position, which start reads to resume.
     */
    private SharedPreferences spf;

    public VideoPlayPanel(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Throws ClassCastException when the panel is built with a context that is not an
        // Activity.
        activity = (Activity) context;
        spf = activity.getSharedPreferences(activity.getPackageName() + "_0", Context.MODE_PRIVATE);
        // Inflated without attaching, so that switchFullscreen can later move the same root to the
        // decor view and back.
        rootView = LayoutInflater.from(context).inflate(R.layout.video_play_panel, this, false);
        addView(rootView);
        setUpViews();
    }

    private void setUpViews() {
        videoView = findViewById(R.id.polyv_video_view);
        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(() -> {
            if (onListener != null) {
                // Only when a listener is set, saves the full duration under the vid and reports
                // progress equal to duration before the COMPLETED state.
                spf.edit().putInt(videoItem.videoVid, videoView.getDuration()).apply();
                onListener.onProgress(videoItem, videoView.getDuration(), videoView.getDuration());
                onListener.onState(videoItem, State.COMPLETED);
            }
            // Brings back the cover and the large play button, and ends polling so no further
            // progress is saved after completion.
            ivVideoCover.setVisibility(VISIBLE);
            ivPlayLarge.setVisibility(VISIBLE);
            stopVideoProgressLoop();
        });
        videoView.setOnVideoPlayErrorListener((IPolyvOnVideoPlayErrorListener2) errorReason -> {
            if (onListener != null) {
                onListener.onState(videoItem, State.ERROR);
            }
            stopVideoProgressLoop();
            return false;
        });
        tvCurTime = findViewById(R.id.tv_curtime);
        tvTotalTime = findViewById(R.id.tv_tottime);
        ivPlay = findViewById(R.id.iv_play);
        tvBack = findViewById(R.id.tv_back);
        ivPlayLarge = findViewById(R.id.iv_play_large);
        ivVideoCover = findViewById(R.id.iv_cover);
        ivLand = findViewById(R.id.iv_land);
        bottomControlPanel = findViewById(R.id.ll_bot_panel);
        loadingView = findViewById(R.id.ll_loading);
        // The top bar is taken as the back button's parent rather than looked up by ID.
        topControlPanel = (View) tvBack.getParent();
        // A selected ivPlay marks the not-playing look; updateVideoWidget keeps it equal to
        // !isPlaying.
        ivPlay.setSelected(true);

        // Both play buttons share one toggle: playing pauses, paused resumes, and any other state
        // loads the vid through start.
        ViewUtils.bindClickListener(view -> {
            if (videoView.isPlaying()) {
                pause();
            } else if (videoView.isPauseState()) {
                resume();
            } else {
                start();
            }
            updateVideoWidget();
        }, new View[]{ivPlay, ivPlayLarge});
        ivLand.setOnClickListener(view -> switchFullscreen());
        tvBack.setOnClickListener(view -> switchFullscreen());
        videoSeekBar = findViewById(R.id.sb_video_progress);
        videoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Only user drags during playback are forwarded; drags while paused or idle move
                // the bar without seeking.
                if (videoView == null
                        || !videoView.isPlaying()) {
                    return;
                }
                videoView.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Tapping anywhere on the player shows the panels inline, or toggles them in fullscreen.
        rootView.setOnClickListener(view -> showControlPanel());
    }

    private void showControlPanel() {
        // Inline, the bottom panel is shown and the top bar hidden, and the flag is left
        // unchanged.
        if (!isFullScreen()) {
            topControlPanel.setVisibility(GONE);
            bottomControlPanel.setVisibility(VISIBLE);
        } else {
            // Example: switchFullscreen sets the flag to true, so the first call shows both panels
            // with the status bar visible and leaves the flag false; the next tap hides both
            // panels, switches the window to full screen and sets the flag back to true.
            topControlPanel.setVisibility(isShowControlPanel ? VISIBLE : GONE);
            bottomControlPanel.setVisibility(isShowControlPanel ? VISIBLE : GONE);
            View decorView = activity.getWindow().getDecorView();
            if (isShowControlPanel) {
                StatusBarCompat.setLightStatusBar(activity.getWindow(), false);
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                StatusBarCompat.setLightStatusBar(activity.getWindow(), true);
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            isShowControlPanel = !isShowControlPanel;
        }
    }

    private void stopVideoProgressLoop() {
        if (cancelableTask != null) {
            cancelableTask.cancel();
        }
    }

    private void videoProgressLoop() {
        stopVideoProgressLoop();
        // Cancels the previous task and schedules the next tick before doing any work, so only one
        // uncancelled tick stays pending and ticks repeat every second until stopVideoProgressLoop
        // cancels the latest one.
        videoView.postDelayed(cancelableTask = new CancelableTask() {
            @Override
            protected void call() {
                videoProgressLoop();
            }
        }, 1000);
        // Read before the check, but used only inside the block, where playback is live and
        // getProgress returns the real position instead of 0.
        int progress = getProgress();
        if (videoView != null
                && videoView.isPlaying()
                && !videoView.isCompletedState()) {

            updateVideoWidget();
            updateProgress();
            if (onListener != null) {
                spf.edit().putInt(videoItem.videoVid, progress).apply();
                onListener.onProgress(videoItem, progress, getDuration());
            }
        }
    }

    private void updateProgress() {
        int progress = getProgress();
        tvCurTime.setText(Tools.generateTime(progress, false));
        tvTotalTime.setText(Tools.generateTime(getDuration(), false));
        videoSeekBar.setProgress(getProgress());
        // Uses the view's duration directly, so bar positions are in the same units that
        // onProgressChanged passes to seekTo.
        videoSeekBar.setMax(videoView.getDuration());
    }

    private void updateVideoWidget() {
        ivPlay.setSelected(!videoView.isPlaying());
    }

    /**
     * Puts the labels, bar and play icon back into the zeroed, not-playing state for a newly set
     * item.
     */
    private void resetVideoWidget() {
        tvCurTime.setText(Tools.generateTime(0, false));
        tvTotalTime.setText(Tools.generateTime(0, false));
        videoSeekBar.setProgress(0);
        videoSeekBar.setMax(0);
        ivPlay.setSelected(true);
    }

    public void resume() {
        if (videoView != null
                && videoView.isPauseState()) {
            videoView.start();
            if (onListener != null) onListener.onState(videoItem, State.RESUME);
        }
    }

    public void pause() {
        if (videoView != null
                && videoView.isPlaying()) {
            videoView.pause();
            if (onListener != null) onListener.onState(videoItem, State.PAUSE);
        }
    }

    /**
     * setVideoItem must have been called first because videoItem is dereferenced here; an empty
     * vid makes this call do nothing.
     */
    public void start() {
        if (videoView != null
                && !TextUtils.isEmpty(videoItem.videoVid)) {
            videoView.setVid(videoItem.videoVid);
            videoView.start();
            ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(() -> {
                loadingView.setVisibility(GONE);
                // resume from whichever is further: the item's position or the locally saved one
                int seek = Math.max(videoItem.position, spf.getInt(videoItem.videoVid, 0));
                // Example: with position 30000 and a saved value of 45000, this seeks to 45000;
                // with nothing saved, the default of 0 leaves the item's position.
                videoView.seekTo(seek);
                stopVideoProgressLoop();
                getHandler().postDelayed(cancelableTask = new CancelableTask() {
                    @Override
                    protected void call() {
                        videoProgressLoop();
                    }
                }, 1000);
            });
            ivVideoCover.setVisibility(GONE);
            ivPlayLarge.setVisibility(GONE);
            if (onListener != null) onListener.onState(videoItem, State.START);
            loadingView.setVisibility(VISIBLE);
        }
    }

    public void setVideoItem(VideoItem videoItem) {
        this.videoItem = videoItem;
        // Dragging the seek bar is allowed only when the item is marked isOver.
        videoSeekBar.setEnabled(videoItem.isOver);
        // The cover is reloaded only while it is visible, that is before start or after
        // completion; a failed load falls back to the default course cover.
        if (ivVideoCover.getVisibility() == VISIBLE) {
            Glide.with(activity)
                    .load(videoItem.cover)
                    .error(R.drawable.default_course_cover_bg)
                    .centerCrop()
                    .into(ivVideoCover);
        }
        // Stops polling left over from the previous item, because ticks save progress under
        // whatever videoItem currently holds.
        stopVideoProgressLoop();
        resetVideoWidget();
    }

    public void seek(int time) {
        if (videoView != null
                && videoView.isPlaying()) {
            videoView.seekTo(time);
        }
    }

    /**
     * Returns 0 unless the view is playing, so callers get 0 while the video is paused, preparing
     * or stopped.
     */
    public int getDuration() {
        if (videoView != null
                && videoView.isPlaying()) {
            return videoView.getDuration();
        }
        return 0;
    }

    /**
     * Releases the player, then cancels the pending tick so that it does nothing when it runs.
     */
    public void destroy() {
        videoView.destroy();
        stopVideoProgressLoop();
    }

    /**
     * Like getDuration, returns 0 whenever the view is not playing.
     */
    public int getProgress() {
        if (videoView != null
                && videoView.isPlaying()) {
            return videoView.getCurrentPosition();
        }
        return 0;
    }

    public void switchFullscreen() {
        View decorView = activity.getWindow().getDecorView();
        // The root's parent is this panel only when the player is inline: lock the screen to
        // sensor landscape, hide the system bars and move the root onto the decor view.
        if (rootView.getParent() == this) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // move the player out of this panel onto the window's decor view
            removeView(rootView);
            rootView.bringToFront();
            ((ViewGroup) decorView).addView(rootView);
            // Setting the flag first makes the following showControlPanel call show both panels.
            isShowControlPanel = true;
            showControlPanel();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            addView(rootView);
            // Back inline, this hides the top bar and shows the bottom panel.
            showControlPanel();
        }
    }

    public boolean isFullScreen() {
        return rootView.getParent() != this;
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * Data for one video: the vid used as key, the cover source, a minimum resume position, and
     * whether seeking is allowed.
     */
    public static class VideoItem {
        public String videoVid;
        public String cover;
        public int position;
        public boolean isOver;

        public VideoItem(String videoVid, String cover, int position, boolean isOver) {
            this.videoVid = videoVid;
            this.cover = cover;
            this.position = position;
            this.isOver = isOver;
        }
    }

    public interface OnListener {
        /**
         * Called once per tick during playback with the position just saved, and once on
         * completion with progress equal to duration.
         */
        void onProgress(VideoItem videoItem, int progress, int duration);

        void onState(VideoItem videoItem, State state);
    }

    public enum State {
        /**
         * START comes from start, PAUSE and RESUME from the matching methods, and COMPLETED and
         * ERROR from the video view's listeners.
         */
        START, PAUSE, RESUME, COMPLETED, ERROR
    }

    /**
     * A Runnable whose cancel flag turns any later run into a no-op, since cancelled tasks stay in
     * the handler queue.
     */
    private abstract static class CancelableTask implements Runnable {

        /**
         * volatile so that a cancel set on one thread is seen when run checks the flag.
         */
        private volatile boolean isCancel;

        @Override
        public final void run() {
            if (isCancel) return;
            call();
        }

        public void cancel() {
            isCancel = true;
        }

        protected abstract void call();
    }
}
