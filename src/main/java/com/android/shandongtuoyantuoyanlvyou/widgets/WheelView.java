/*
 * Lays out each item as a fixed-height TextView row in one vertical LinearLayout inside a
 * ScrollView whose height is pinned to 2 * offset + 1 rows, so the scroll Y counted in rows is the
 * plain index of the selected item. When a finger lifts, a task checks the scroll position every
 * NEW_CHECK ms until it stops changing, snaps to the nearest row, stores the index and calls the
 * listener. Each scroll change recolours the rows, and setItems and setSeletion put off the real
 * scroll to the next onLayout through pendingScroll.
 */
package com.android.shandongtuoyantuoyanlvyou.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-column picker: a ScrollView holding one row per item that settles on whole rows.
 * <p>
 * offset blank rows stand above and below the items, so 2 * offset + 1 rows are visible and the
 * middle one, between the two lines, is the selected item. The listener is told when a scroll
 * settles on another item; the index it gets counts the blank rows above (item i arrives as
 * i + offset), while getSeletedIndex() answers the plain index into the items.
 */
public class WheelView extends ScrollView {

    /**
     * A class rather than an interface, so a caller overrides only onSelected, and the default
     * does nothing; item is the text of the row at selectedIndex.
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    /**
     * Milliseconds between the scroll checks that scrollerTask makes once a touch ends.
     */
    private static final int NEW_CHECK = 50;

    private LinearLayout views;
    // 含上下空白行的全部行
    private List<String> items = new ArrayList<String>();
    /**
     * Also sets the view height and where the two lines are drawn; set it before setItems, which
     * pads with the value it has at that time.
     */
    private int offset = 1;
    // 选中项在 items 里的下标，不含偏移
    private int selectedPosition = 0;
    /**
     * True from setItems or setSeletion until the next onLayout; while it is set, the scroll to
     * selectedPosition hasn't happened and getScrollY is stale.
     */
    private boolean pendingScroll = false;
    private int itemHeight;
    /**
     * Read by createView each time a row is built, so a subclass that changes it in its
     * constructor affects every row made by later setItems calls.
     */
    protected int textSize = 18;
    private int textSelectedColor = Color.parseColor("#0288ce");
    private int textUnSelectedColor = Color.parseColor("#bbbbbb");
    protected int strokeColor = Color.parseColor("#83cde6");
    private Paint paint;

    private int initialY;
    private Runnable scrollerTask;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());

        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        paint = new Paint();
        paint.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        // 选中行上下的两条线；背景不随内容滚动
        setBackgroundDrawable(new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                int width = getWidth();
                paint.setColor(strokeColor);
                // With offset 1 and 120 px rows (40dp at density 3), the lines sit at y 120 and
                // 240 and span the middle two thirds of the width.
                canvas.drawLine(width / 6f, itemHeight * offset, width * 5 / 6f, itemHeight * offset, paint);
                canvas.drawLine(width / 6f, itemHeight * (offset + 1), width * 5 / 6f, itemHeight * (offset + 1), paint);
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter cf) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        });

        scrollerTask = new Runnable() {
            @Override
            public void run() {
                int newY = getScrollY();
                if (initialY != newY) {
                    // 还在滚动
                    initialY = newY;
                    // A fling goes on after the finger lifts, so the task reschedules itself until
                    // two checks 50 ms apart see the same Y.
                    postDelayed(scrollerTask, NEW_CHECK);
                    return;
                }
                // Rounds the resting Y to the nearest row: with 120 px rows, Y 190 gives divided 1
                // and remainder 70, which is over 60, so position is 2 and the view glides to 240;
                // Y 170 stays at row 1.
                int remainder = initialY % itemHeight;
                int divided = initialY / itemHeight;
                int position = divided;
                if (remainder != 0) {
                    if (remainder > itemHeight / 2) {
                        position = divided + 1;
                    }
                    smoothScrollTo(0, position * itemHeight);
                }
                // At Y = position * itemHeight the middle row holds item position, so position is
                // already the plain index; the second test keeps it below the count of real items,
                // and it is stored before the smooth scroll ends.
                if (position != selectedPosition && position < items.size() - offset * 2) {
                    selectedPosition = position;
                    onSeletedCallBack();
                }
            }
        };
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<String>();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }

        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        // count is the number of real items; a selection past the end falls back to the last one
        // (5 with 3 items becomes 2), and an empty list gives 0.
        int count = items.size() - offset * 2;
        if (selectedPosition > count - 1) {
            selectedPosition = count > 0 ? count - 1 : 0;
        }
        // ScrollView clamps scrollTo to its child's laid-out height, which doesn't yet include the
        // new rows, so the scroll waits for onLayout while the rows are coloured for the target Y
        // now.
        pendingScroll = true;
        refreshItemView(selectedPosition * itemHeight);
        requestLayout();
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(textUnSelectedColor);
        return tv;
    }

    /**
     * Selects the item at position (without the offset). It may come before setItems; the wheel
     * scrolls there at its next layout.
     */
    public void setSeletion(int position) {
        selectedPosition = position;
        pendingScroll = true;
        refreshItemView(selectedPosition * itemHeight);
        requestLayout();
    }

    /**
     * The selected item's index into the items given to setItems, without the offset.
     */
    public int getSeletedIndex() {
        return selectedPosition;
    }

    public void setTextSelectedColor(int color) {
        textSelectedColor = color;
        refreshItemView(pendingScroll ? selectedPosition * itemHeight : getScrollY());
    }

    public void setTextUnSelectedColor(int color) {
        textUnSelectedColor = color;
        refreshItemView(pendingScroll ? selectedPosition * itemHeight : getScrollY());
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private void onSeletedCallBack() {
        if (onWheelViewListener != null) {
            // Item 0 with offset 1 is reported as index 1, and items.get(1) is its text, because
            // items holds the blank rows too.
            int index = selectedPosition + offset;
            onWheelViewListener.onSelected(index, items.get(index));
        }
    }

    /**
     * Colours the row nearest the middle as selected and the others as unselected.
     */
    private void refreshItemView(int y) {
        // With 120 px rows and offset 1, Y 190 gives 1 + 1 = 2, and remainder 70 over 60 makes it
        // 3, the row of item 2.
        int position = y / itemHeight + offset;
        int remainder = y % itemHeight;
        if (remainder > itemHeight / 2) {
            position = position + 1;
        }
        int childSize = views.getChildCount();
        for (int i = 0; i < childSize; i++) {
            TextView itemView = (TextView) views.getChildAt(i);
            if (i == position) {
                itemView.setTextColor(textSelectedColor);
            } else {
                itemView.setTextColor(textUnSelectedColor);
            }
        }
    }

    /**
     * The height the parent offers is ignored: with offset 1 and 120 px rows the view is exactly
     * 360 px tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度固定为 offset*2+1 行
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScroll) {
            pendingScroll = false;
            // scrollTo fires onScrollChanged, which recolours the rows for the Y actually reached.
            scrollTo(0, selectedPosition * itemHeight);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Snapping starts only when the gesture ends or is cancelled; removing the pending task
        // first keeps a single chain of checks running.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            initialY = getScrollY();
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, NEW_CHECK);
        }
        return super.onTouchEvent(ev);
    }
}
