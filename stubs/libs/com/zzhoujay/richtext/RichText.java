/* Stand-in for RichText (com.zzhoujay.richtext): only what this app calls. */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Shows HTML in a TextView (android.text.Html). Images are fetched in the background (kept in the cache
 * folder when one is set) and put in place when they arrive; with clickable(true) a tap on an image goes
 * to the image click listener with all the text's image URLs. Borders are not drawn (showBorder(false)).
 */
public class RichText {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Future<?>> PENDING = new ArrayList<>();
    private static File sCacheDir;

    private final String mHtml;
    private int mWidth = Integer.MAX_VALUE;
    private int mHeight = Integer.MIN_VALUE;
    private boolean mClickable;
    private OnImageClickListener mImageClick;

    private RichText(String html) {
        mHtml = html == null ? "" : html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public static void initCacheDir(Context context) {
        sCacheDir = new File(context.getCacheDir(), "richText");
        sCacheDir.mkdirs();
    }

    /** Stops the image loads still waiting. */
    public static void recycle() {
        synchronized (PENDING) {
            for (Future<?> f : PENDING) {
                f.cancel(true);
            }
            PENDING.clear();
        }
    }

    /** Loads are not grouped by their owner: recycle() stops them all. */
    public RichText bind(Object tag) {
        return this;
    }

    public RichText showBorder(boolean showBorder) {
        return this;
    }

    /**
     * Image size in px. Width Integer.MAX_VALUE: as wide as the text; height Integer.MIN_VALUE: kept in proportion.
     */
    public RichText size(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    public RichText clickable(boolean clickable) {
        mClickable = clickable;
        return this;
    }

    public RichText imageClick(OnImageClickListener listener) {
        mImageClick = listener;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(final TextView textView) {
        final List<String> urls = new ArrayList<>();
        Spanned html = Html.fromHtml(mHtml, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                urls.add(source);
                ImageHolder holder = new ImageHolder();
                load(source, holder, textView);
                return holder;
            }
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        if (mClickable) {
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            for (ImageSpan image : images) {
                final int position = urls.indexOf(image.getSource());
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (mImageClick != null) {
                            mImageClick.imageClicked(urls, position);
                        }
                    }
                }, text.getSpanStart(image), text.getSpanEnd(image), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    private void load(final String source, final ImageHolder holder, final TextView textView) {
        Future<?> future = LOADER.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bytes = fetch(source);
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        return;
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            show(bitmap, holder, textView);
                        }
                    });
                } catch (Exception e) {
                    android.util.Log.w("RichText", "image " + source + ": " + e);
                }
            }
        });
        synchronized (PENDING) {
            PENDING.add(future);
        }
    }

    private static byte[] fetch(String source) throws Exception {
        File cached = sCacheDir == null ? null : new File(sCacheDir, Integer.toHexString(source.hashCode()));
        InputStream in = cached != null && cached.exists() ? new FileInputStream(cached) : new URL(source).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        byte[] bytes = out.toByteArray();
        if (cached != null && !cached.exists()) {
            OutputStream file = new FileOutputStream(cached);
            file.write(bytes);
            file.close();
        }
        return bytes;
    }

    private void show(Bitmap bitmap, ImageHolder holder, TextView textView) {
        int room = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (room <= 0) {
            room = textView.getResources().getDisplayMetrics().widthPixels;
        }
        int width = mWidth == Integer.MAX_VALUE ? room : mWidth > 0 ? mWidth : bitmap.getWidth();
        int height = mHeight > 0 ? mHeight : Math.round((float) width * bitmap.getHeight() / bitmap.getWidth());
        holder.mImage = new BitmapDrawable(textView.getResources(), bitmap);
        holder.mImage.setBounds(0, 0, width, height);
        holder.setBounds(0, 0, width, height);
        textView.setText(textView.getText());
    }

    /** Stands in the text for an image until it has arrived; then draws it. */
    private static class ImageHolder extends Drawable {
        Drawable mImage;

        @Override
        public void draw(Canvas canvas) {
            if (mImage != null) {
                mImage.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
