/* Stand-in for ImagePreview (cc.shinichi.library): only what this app calls. */
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The preview screen: the images side by side in a pager on black, with "n/total" below. A double tap
 * steps through the zoom levels (about the tapped point), a drag moves a zoomed image, a vertical drag of
 * an unzoomed one closes the screen when drag-close is on, and a tap goes to the click listener or closes.
 */
public class ImagePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImagePreview config = ImagePreview.getInstance();
        final List<String> images = config.mImages;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        final TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        counter.setPadding(0, 0, 0, 40);
        root.addView(pager);
        root.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String url = images.get(position);
                if (!TextUtils.isEmpty(url)) {
                    Picasso.get().load(url).into(image);
                }
                image.setOnTouchListener(new Gestures(image, position, config));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + images.size());
            }
        });
        int index = Math.max(0, Math.min(config.mIndex, images.size() - 1));
        pager.setCurrentItem(index, false);
        counter.setText(images.isEmpty() ? "" : (index + 1) + "/" + images.size());
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
        private final ImageView mImage;
        private final int mPosition;
        private final ImagePreview mConfig;
        private final GestureDetector mDetector;

        Gestures(ImageView image, int position, ImagePreview config) {
            mImage = image;
            mPosition = position;
            mConfig = config;
            mDetector = new GestureDetector(image.getContext(), this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mDetector.onTouchEvent(event);
            int action = event.getActionMasked();
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !zoomed()
                    && mImage.getTranslationY() != 0) {
                if (Math.abs(mImage.getTranslationY()) > mImage.getHeight() / 5f) {
                    finish();
                } else {
                    mImage.setTranslationY(0);
                }
            }
            return true;
        }

        private boolean zoomed() {
            return mImage.getScaleX() > mConfig.mMinScale;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            mImage.getParent().requestDisallowInterceptTouchEvent(zoomed());
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (mConfig.mBigImageClickListener != null) {
                mConfig.mBigImageClickListener.onClick(mImage, mPosition);
            } else {
                finish();
            }
            return true;
        }

        /**
         * Here the zoom changes at once and only on a double tap, with no pinch gesture handled,
         * unlike the library's preview, whose image views also zoom by pinching and animate the
         * change.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float scale = mImage.getScaleX();
            float next = scale < mConfig.mMediumScale ? mConfig.mMediumScale
                    : scale < mConfig.mMaxScale ? mConfig.mMaxScale : mConfig.mMinScale;
            mImage.setPivotX(e.getX());
            mImage.setPivotY(e.getY());
            mImage.setScaleX(next);
            mImage.setScaleY(next);
            mImage.setTranslationX(0);
            mImage.setTranslationY(0);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            if (e1 == null) {
                return false;
            }
            if (zoomed()) {
                mImage.setTranslationX(mImage.getTranslationX() - dx);
                mImage.setTranslationY(mImage.getTranslationY() - dy);
            } else if (mConfig.mEnableDragClose && Math.abs(e2.getY() - e1.getY()) > Math.abs(e2.getX() - e1.getX())) {
                mImage.getParent().requestDisallowInterceptTouchEvent(true);
                mImage.setTranslationY(e2.getY() - e1.getY());
            }
            return true;
        }
    }
}
