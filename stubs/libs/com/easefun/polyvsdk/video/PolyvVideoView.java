// Stand-in for the PolyV video SDK's player view (com.easefun.polyvsdk.video.PolyvVideoView). There is no
// video service or decoder here: setVid "loads" a video of known length and the play position advances with
// the main looper's clock (SystemClock.uptimeMillis, so Robolectric's clock drives it).
// Length rule: a vid ending in "_<digits>" (e.g. "course1_ch2_90") lasts that many seconds; any other vid
// lasts 60 s. Every video is 1280x720. A blank vid fails with an error instead of preparing.
// Prepared fires on the main looper after setVid (before it, playback starts if start() was called or
// auto-play is on); completion fires when the position reaches the end.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {

    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, COMPLETED = 5, ERROR = 6;
    private static final int DEFAULT_LENGTH_MS = 60_000;
    private static final Pattern LENGTH_SUFFIX = Pattern.compile("_(\\d{1,6})$");
    /** The reason given to the error listener when the vid is blank. */
    private static final int ERROR_VID_EMPTY = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Last position per vid, used when auto-continue is on. */
    private final Map<String, Integer> lastPositions = new HashMap<>();

    private boolean autoPlay;
    private boolean autoContinue;
    private int aspectRatio;

    private String vid;
    private int state = IDLE;
    private boolean startWhenPrepared;
    private int duration;
    /** The position when playback last started or was set (ms). */
    private int basePosition;
    /** The uptime when playback last started (ms). */
    private long playStartedAt;

    private final Runnable prepareTask = this::onPrepareDone;
    private final Runnable completeTask = this::onReachEnd;
    private final Runnable errorTask = () -> fireError(ERROR_VID_EMPTY);

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** When on, a vid that was played before resumes where it stopped. */
    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    /** 0 fits the 16:9 picture inside the view; any other value fills the view. */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        invalidate();
    }

    public void setVid(String vid) {
        stopPlayback();
        this.vid = vid;
        startWhenPrepared = autoPlay;
        if (TextUtils.isEmpty(vid) || vid.trim().isEmpty()) {
            state = ERROR;
            duration = 0;
            basePosition = 0;
            handler.post(errorTask);
            return;
        }
        Matcher m = LENGTH_SUFFIX.matcher(vid);
        duration = m.find() ? Integer.parseInt(m.group(1)) * 1000 : DEFAULT_LENGTH_MS;
        Integer last = autoContinue ? lastPositions.get(vid) : null;
        basePosition = last != null && last < duration ? last : 0;
        state = PREPARING;
        handler.post(prepareTask);
        invalidate();
    }

    private void onPrepareDone() {
        state = PREPARED;
        if (startWhenPrepared) {
            play();
        }
        firePrepared();
        invalidate();
    }

    public void start() {
        if (state == PREPARING) {
            startWhenPrepared = true;
        } else if (state == PREPARED || state == PAUSED) {
            play();
        } else if (state == COMPLETED) {
            if (basePosition >= duration) basePosition = 0;
            play();
        }
    }

    private void play() {
        state = PLAYING;
        playStartedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(completeTask);
        handler.postDelayed(completeTask, Math.max(0, duration - basePosition));
        invalidate();
    }

    public void pause() {
        if (state == PREPARING) {
            startWhenPrepared = false;
        } else if (state == PLAYING) {
            basePosition = getCurrentPosition();
            handler.removeCallbacks(completeTask);
            state = PAUSED;
            invalidate();
        }
    }

    public void seekTo(int msec) {
        if (state == IDLE || state == ERROR || state == PREPARING) return;
        basePosition = Math.max(0, Math.min(msec, duration));
        if (state == PLAYING) {
            play();
        } else if (state == COMPLETED && basePosition < duration) {
            state = PAUSED;
        }
        invalidate();
    }

    private void onReachEnd() {
        basePosition = duration;
        state = COMPLETED;
        if (vid != null) lastPositions.remove(vid);
        invalidate();
        fireCompletion();
    }

    /** Stops the current video, keeping its position for auto-continue. */
    private void stopPlayback() {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(completeTask);
        handler.removeCallbacks(errorTask);
        if (vid != null && (state == PLAYING || state == PAUSED || state == PREPARED)) {
            lastPositions.put(vid, getCurrentPosition());
        }
        state = IDLE;
    }

    public void release() {
        stopPlayback();
        vid = null;
        duration = 0;
        basePosition = 0;
        invalidate();
    }

    public void destroy() {
        release();
        clearListeners();
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public boolean isPauseState() {
        return state == PAUSED;
    }

    public boolean isCompletedState() {
        return state == COMPLETED;
    }

    /** True when playback ended by an error rather than by reaching the end. */
    public boolean isExceptionCompleted() {
        return state == ERROR;
    }

    public int getDuration() {
        return state == IDLE || state == PREPARING || state == ERROR ? 0 : duration;
    }

    public int getCurrentPosition() {
        if (state == PLAYING) {
            return (int) Math.min(duration, basePosition + SystemClock.uptimeMillis() - playStartedAt);
        }
        return state == IDLE || state == ERROR ? 0 : basePosition;
    }

    /** The whole video counts as buffered once it is prepared. */
    public int getBufferPercentage() {
        return getDuration() > 0 ? 100 : 0;
    }

    public int getVideoWidth() {
        return getDuration() > 0 ? 1280 : 0;
    }

    public int getVideoHeight() {
        return getDuration() > 0 ? 720 : 0;
    }

    /** Draws the picture area in dark grey with the vid and the play position. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (vid == null) return;
        int w = getWidth(), h = getHeight();
        float pw = w, ph = h;
        if (aspectRatio == 0) {
            float scale = Math.min(w / 16f, h / 9f);
            pw = 16 * scale;
            ph = 9 * scale;
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawRect((w - pw) / 2, (h - ph) / 2, (w + pw) / 2, (h + ph) / 2, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(12, ph / 12));
        canvas.drawText(vid, w / 2f, h / 2f - paint.getTextSize() / 2, paint);
        canvas.drawText(time(getCurrentPosition()) + " / " + time(getDuration()), w / 2f, h / 2f + paint.getTextSize(), paint);
        if (state == PLAYING) postInvalidateDelayed(1000);
    }

    private static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
