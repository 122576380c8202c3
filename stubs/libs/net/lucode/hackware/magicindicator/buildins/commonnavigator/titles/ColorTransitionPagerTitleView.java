/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only what this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A title whose text colour blends from the normal to the selected colour as its page comes in. */
public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {

    private int mNormalColor = Color.BLACK;
    private int mSelectedColor = Color.BLACK;
    private float mFraction;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        // Unlike the library's title view, which also ellipsizes at the end, this stub sets no
        // ellipsis, so an over-long title is simply cut off.
        setSingleLine();
        setTextColor(mNormalColor);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        onSelectedFraction(mFraction);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        onSelectedFraction(mFraction);
    }

    @Override
    public void onSelectedFraction(float fraction) {
        mFraction = fraction;
        int a = mNormalColor, b = mSelectedColor;
        setTextColor(Color.argb(
                Math.round(Color.alpha(a) + (Color.alpha(b) - Color.alpha(a)) * fraction),
                Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * fraction),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * fraction),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * fraction)));
    }
}
