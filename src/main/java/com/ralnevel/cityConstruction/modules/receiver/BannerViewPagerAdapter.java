package com.ralnevel.cityConstruction.modules.receiver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ralnevel.cityConstruction.modules.receiver.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * Pages of a banner carousel, one picture each. With two or more banners the pages repeat, so the
 * carousel runs on in both directions; page p shows banner p % size.
 */
public abstract class BannerViewPagerAdapter<T> extends PagerAdapter {

    /** how many times the banners repeat in the pager */
    static final int LOOPS = 1000;
    protected final List<T> list;

    public BannerViewPagerAdapter(List<T> list) {
        this.list = list;
    }

    /** The picture of page position (callers take position % size). */
    public abstract String getImageUrl(int position);

    public abstract void onItemClickListener(T data, View view);

    @Override
    public int getCount() {
        return list.size() > 1 ? list.size() * LOOPS : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = createPage(container, position);
        final T data = list.get(position % list.size());
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener(data, v);
            }
        });
        container.addView(page);
        return page;
    }

    protected View createPage(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoaderUtils.getInstance().loadImage(imageView, getImageUrl(position));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
