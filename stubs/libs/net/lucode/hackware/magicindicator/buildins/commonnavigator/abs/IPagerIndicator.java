/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only what this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark under the current title; it must be a View, laid over the titles with the same coordinates. */
public interface IPagerIndicator {

    /** The bounds of every title, in the order of the pages. */
    void onTitleBounds(List<Rect> bounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
