// Stand-in for the PolyV video SDK's no-argument prepared listener (com.easefun.polyvsdk.video.listener).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
