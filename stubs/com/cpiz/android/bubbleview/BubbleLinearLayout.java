// Stand-in for BubbleView (not served by the registry): a plain LinearLayout without the bubble outline.
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BubbleLinearLayout extends LinearLayout {
    public BubbleLinearLayout(Context context) {
        super(context);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View arrowTo;

    /** Kept only: without the outline there is no arrow to turn towards the target. */
    public void setArrowTo(View targetView) {
        arrowTo = targetView;
    }
}
