/*
 * setRichText parses the HTML and asks loadImage for a placeholder for each picture. It collects
 * the picture URLs and wraps each picture in a clickable span that reports the list and that
 * picture's index. The html field remembers the text set last, and each asynchronous Glide
 * callback compares against it to drop pictures that belong to an earlier text. When a picture
 * arrives, its drawable switches level and the text is set again so the layout makes room for it.
 */
package com.ralnevel.cityConstruction.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view for HTML with pictures: the pictures are fetched after the text is shown, scaled
 * to the view's width, and a tap on one reports all picture URLs and its index.
 */
public class RichText extends AppCompatTextView {

    public interface OnImageClickListener {
        void imageClicked(List<String> imageUrls, int position);
    }

    /**
     * When this is null, taps on pictures do nothing.
     */
    private OnImageClickListener onImageClickListener;
    /**
     * Compared by identity in loadImage, so a callback whose captured text is no longer this
     * object is ignored.
     */
    private CharSequence html;

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setRichText(String text) {
        // Assigned before parsing, because fromHtml calls loadImage while it parses and loadImage
        // captures this value.
        html = text;
        final List<String> urls = new ArrayList<>();
        Spannable spanned = new SpannableStringBuilder(Html.fromHtml(text, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loadImage(source);
            }
        }, null));
        // urls is filled from this same array, so entry i in urls and images[i] are the same
        // picture, and the index passed on a tap points into urls correctly.
        ImageSpan[] images = spanned.getSpans(0, spanned.length(), ImageSpan.class);
        for (ImageSpan image : images) {
            urls.add(image.getSource());
        }
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            // Covers exactly the picture's range, so a tap on the picture fires this span.
            spanned.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onImageClickListener != null) {
                        onImageClickListener.imageClicked(urls, position);
                    }
                }
            }, spanned.getSpanStart(images[i]), spanned.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod, the ClickableSpans would not react to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spanned);
    }

    /** An empty drawable that gets the picture, scaled to the view's width, once it has arrived. */
    private Drawable loadImage(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        // Level 0 is a transparent placeholder with zero bounds, so the picture takes no space
        // until it has loaded.
        drawable.addLevel(0, 0, new ColorDrawable(0));
        drawable.setBounds(0, 0, 0, 0);
        final CharSequence forText = html;
        Glide.with(getContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // A later setRichText has replaced html, so this picture belongs to old text and
                // is dropped.
                if (forText != html) {
                    return;
                }
                // Content width. Before layout getWidth is 0, so the screen width is used instead.
                int max = getWidth() - getPaddingLeft() - getPaddingRight();
                if (max <= 0) {
                    max = getResources().getDisplayMetrics().widthPixels;
                }
                // Pictures are never scaled up: with max 1000, a 400x300 bitmap stays 400x300, and
                // a 2000x1000 bitmap becomes 1000 wide and 1000 * 1000 / 2000 = 500 high.
                int width = Math.min(max, bitmap.getWidth());
                int height = bitmap.getHeight() * width / bitmap.getWidth();
                drawable.addLevel(1, 1, new BitmapDrawable(getResources(), bitmap));
                // Level 1 shows the bitmap inside the same drawable object the ImageSpan already
                // holds, so the span needs no replacing.
                drawable.setLevel(1);
                drawable.setBounds(0, 0, width, height);
                // the text is laid out again so the line makes room for the picture
                setText(getText());
            }
        });
        return drawable;
    }
}
