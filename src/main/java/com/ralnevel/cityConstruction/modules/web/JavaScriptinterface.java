/*
 * Relays a JavaScript call to niub from a WebView to one registered Java listener; calls are
 * dropped while no listener is set.
 */
package com.ralnevel.cityConstruction.modules.web;

import android.webkit.JavascriptInterface;

/**
 * js获取事件接口类
 */
public class JavaScriptinterface {
    private wvClientClickListener wvEnventPro = null;

    public void setWvClientClickListener(wvClientClickListener pro) {
        wvEnventPro = pro;
    }

    /**
     * Callable from page script once this object is added to a WebView.
     */
    @JavascriptInterface
    public void niub() {
        if (null != wvEnventPro) {
            wvEnventPro.wvHasClickEnvent();
        }
    }

    public interface wvClientClickListener {
        void wvHasClickEnvent();
    }
}
