// Stand-in for the PolyV video SDK's listener base of PolyvVideoView (com.easefun.polyvsdk.video): it holds the
// listeners the app sets and calls them on the main thread. Public here, since the app casts its view to it.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyv.mediasdk.player.IMediaPlayer;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;

public abstract class PolyvVideoViewListenerEvent extends FrameLayout implements IMediaPlayer {

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IPolyvOnPreparedListener2 onPreparedListener2;
    private IPolyvOnCompletionListener2 onCompletionListener2;
    private IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener;

    public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 l) {
        onPreparedListener2 = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 l) {
        onCompletionListener2 = l;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        onVideoPlayErrorListener = l;
    }

    protected void firePrepared() {
        if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        if (onPreparedListener2 != null) onPreparedListener2.onPrepared();
    }

    protected void fireCompletion() {
        if (onCompletionListener != null) onCompletionListener.onCompletion(this);
        if (onCompletionListener2 != null) onCompletionListener2.onCompletion();
    }

    protected void fireError(int reason) {
        if (onVideoPlayErrorListener != null) onVideoPlayErrorListener.onVideoPlayError(reason);
    }

    /** Drops every listener (destroy). */
    protected void clearListeners() {
        onPreparedListener = null;
        onCompletionListener = null;
        onPreparedListener2 = null;
        onCompletionListener2 = null;
        onVideoPlayErrorListener = null;
    }
}
