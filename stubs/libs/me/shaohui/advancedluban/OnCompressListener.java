/* Stand-in for AdvancedLuban (me.shaohui.advancedluban): only what this app calls. */
package me.shaohui.advancedluban;

import java.io.File;

/** Called on the main thread. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
