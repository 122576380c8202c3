package com.ralnevel.tools.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** An ImageView whose four corners are rounded with a 20dp radius. */
public class CustomRoundAngleImage20AllView extends CustomRoundAngleImage4AllView {

    public CustomRoundAngleImage20AllView(Context context, AttributeSet attrs) {
        super(context, attrs, 20);
    }
}
