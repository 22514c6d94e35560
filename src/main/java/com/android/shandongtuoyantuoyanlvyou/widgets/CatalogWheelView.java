package com.android.shandongtuoyantuoyanlvyou.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picker used side by side in the multi-column dialogs (province / city / scenic spot, date /
 * hour). It works as WheelView, with a smaller text and a settable colour for the two lines
 * around the selected row. Its OnWheelViewListener is WheelView's, so the index reported to it
 * also includes the offset.
 */
public class CatalogWheelView extends WheelView {

    public CatalogWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // createView reads this size when setItems builds the rows, so it takes effect for every
        // row of this picker.
        textSize = 16;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        // The background drawable reads strokeColor on each draw, so repainting both lines only
        // needs an invalidate.
        invalidate();
    }
}
