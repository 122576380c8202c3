// Stand-in for the PolyV media SDK's player type (com.easefun.polyv.mediasdk.player.IMediaPlayer): only the
// prepared and completion listener types the app passes to PolyvVideoView.
package com.easefun.polyv.mediasdk.player;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
