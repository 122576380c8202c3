/*
 * Holds a static factory for the indicator that the tab bars share. Sizes are given in dp and
 * multiplied by the screen density, so they keep their size across screens.
 */
package com.ralnevel.cityConstruction.modules.receiver;

import android.content.Context;

import com.ralnevel.cityConstruction.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/** The tab bars' shared look. */
public class MagicIndicatorUtils {

    /** A short rounded line in the selected-title colour under the current tab. */
    public static IPagerIndicator createHomePagePagerIndicator(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColor(context.getResources().getColor(R.color.state_lv));
        // 3 dp high and 20 dp wide with 1.5 dp corners; on a density-3 screen that is 9 by 60 px
        // with a 4.5 px radius.
        indicator.setLineHeight(3 * density);
        indicator.setLineWidth(20 * density);
        indicator.setRoundRadius(1.5f * density);
        return indicator;
    }
}
