// Stand-in for the PolyV video SDK's play-error listener (com.easefun.polyvsdk.video.listener).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    /** @return true when the listener has handled the error. */
    boolean onVideoPlayError(int playErrorReason);
}
