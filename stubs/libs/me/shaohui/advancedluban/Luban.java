/* Stand-in for AdvancedLuban (me.shaohui.advancedluban): only what this app calls. */
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Compresses a picture in the background into a JPEG in the cache folder: scaled down to fit the
 * maximum width and height, then saved at the highest quality that keeps it under the maximum size.
 * The limits are those of the custom gear (4), the only one this app uses.
 */
public class Luban {

    private final File mCacheDir;
    private final File mFile;
    private int mMaxSize;
    private int mMaxWidth;
    private int mMaxHeight;

    private Luban(Context context, File file) {
        mCacheDir = new File(context.getCacheDir(), "luban");
        mFile = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    /** In KB; 0 means no limit. */
    public Luban setMaxSize(int maxSizeKb) {
        mMaxSize = maxSizeKb;
        return this;
    }

    public Luban setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        return this;
    }

    public Luban setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
        return this;
    }

    /**
     * The gear argument is ignored in this stub, so the max width, height and size set above
     * always apply. In the library, the gear chooses the compression mode, and these limits belong
     * to the custom gear.
     */
    public Luban putGear(int gear) {
        return this;
    }

    public void launch(final OnCompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(out);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "Luban").start();
    }

    private File compress() throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("not an image: " + mFile);
        }
        float scale = 1;
        if (mMaxWidth > 0) {
            scale = Math.min(scale, (float) mMaxWidth / bounds.outWidth);
        }
        if (mMaxHeight > 0) {
            scale = Math.min(scale, (float) mMaxHeight / bounds.outHeight);
        }
        int sample = 1;
        while (sample * 2 * scale <= 1) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = decode(opts);
        if (bitmap == null) {
            throw new IllegalArgumentException("cannot decode " + mFile);
        }
        int width = Math.max(1, Math.round(bounds.outWidth * scale));
        int height = Math.max(1, Math.round(bounds.outHeight * scale));
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        int quality = 95;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        while (mMaxSize > 0 && jpeg.size() > mMaxSize * 1024 && quality > 10) {
            quality -= 10;
            jpeg.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        }
        mCacheDir.mkdirs();
        File out = new File(mCacheDir, System.currentTimeMillis() + ".jpg");
        FileOutputStream file = new FileOutputStream(out);
        try {
            jpeg.writeTo(file);
        } finally {
            file.close();
        }
        return out;
    }

    private Bitmap decode(BitmapFactory.Options opts) throws Exception {
        InputStream in = new FileInputStream(mFile);
        try {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
    }
}
