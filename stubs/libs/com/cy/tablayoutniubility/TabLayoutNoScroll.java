/* Stand-in for TabLayoutNiubility (com.cy.tablayoutniubility): only what this app calls. */
package com.cy.tablayoutniubility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row of tabs sharing the width equally (no scrolling); TabMediatorVpNoScroll fills it. */
public class TabLayoutNoScroll extends LinearLayout {

    public TabLayoutNoScroll(Context context) {
        super(context);
    }

    public TabLayoutNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
