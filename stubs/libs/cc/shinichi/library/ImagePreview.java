/* Stand-in for ImagePreview (cc.shinichi.library): only what this app calls. */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.listener.OnBigImageClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens a full-screen pager of the given images (ImagePreviewActivity). The builder keeps the settings
 * of the last start() for the screen to read. There is no download button: every caller turns it off.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context mContext;
    List<String> mImages = new ArrayList<>();
    int mIndex;
    boolean mEnableDragClose;
    float mMinScale = 1, mMediumScale = 3, mMaxScale = 5;
    OnBigImageClickListener mBigImageClickListener;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    /** Starts a new preview: the settings of the previous one are dropped. */
    public ImagePreview setContext(Context context) {
        mContext = context;
        mImages = new ArrayList<>();
        mIndex = 0;
        mEnableDragClose = false;
        mBigImageClickListener = null;
        return this;
    }

    /** A vertical drag of the image closes the preview. */
    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        mEnableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    /** The zoom steps a double tap goes through. */
    public ImagePreview setScaleLevel(int min, int medium, int max) {
        mMinScale = min;
        mMediumScale = medium;
        mMaxScale = max;
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        mImages = new ArrayList<>(images);
        return this;
    }

    public ImagePreview setImage(String image) {
        mImages = new ArrayList<>(Collections.singletonList(image));
        return this;
    }

    public ImagePreview setIndex(int index) {
        mIndex = index;
        return this;
    }

    /** A tap on an image goes to this listener instead of closing the preview. */
    public ImagePreview setBigImageClickListener(OnBigImageClickListener listener) {
        mBigImageClickListener = listener;
        return this;
    }

    public void start() {
        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
        mContext = null;
    }
}
