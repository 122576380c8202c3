package com.ralnevel.tools.toolbox;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps an activity's content above the soft keyboard when the window doesn't resize for it
 * (full screen or translucent status bar): the content view is given the height left visible.
 */
public class SoftHideKeyBoardUtil {

    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        final View child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int usableHeightPrevious;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                child.getWindowVisibleDisplayFrame(visible);
                int usableHeight = visible.bottom;
                if (usableHeight == usableHeightPrevious) {
                    return;
                }
                int fullHeight = child.getRootView().getHeight();
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // a keyboard takes more than a quarter of the screen; less is a bar, not a keyboard
                params.height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
                child.requestLayout();
                usableHeightPrevious = usableHeight;
            }
        });
    }
}
