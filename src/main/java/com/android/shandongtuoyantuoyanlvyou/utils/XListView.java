/*
 * The visible header height is the layout height of mHeaderContainer, and the footer pull is the
 * bottom margin of mFooterHintView. onTouchEvent changes both by the finger's travel divided by
 * OFFSET_RADIO. On release it decides whether to refresh or load, then starts the shared Scroller,
 * which computeScroll plays back frame by frame into that height or margin. mPullRefreshing and
 * mPullLoading hold back a second onRefresh or onLoadMore until the matching stop call.
 * setXListViewListener must come before the first pull or footer tap, since both call the listener
 * without a check.
 */
package com.android.shandongtuoyantuoyanlvyou.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * A ListView with pull-to-refresh and load-more.
 * <p>
 * The refresh header is the one header row, added at construction, so the data rows start at
 * position 1 and item clicks use position - 1. The load-more footer is added after the data rows,
 * the first time an adapter is set. Pulling the header down past its height and letting go calls
 * onRefresh; pulling the footer up, or tapping it, calls onLoadMore. The list stays in that state
 * until stopRefresh / stopLoadMore.
 */
public class XListView extends ListView {

    /**
     * Tells computeScroll whether the running Scroller drives the header height or the footer
     * margin.
     */
    private final static int SCROLL_BACK_HEADER = 0;
    private final static int SCROLL_BACK_FOOTER = 1;
    /**
     * Length of each snap-back animation in milliseconds.
     */
    private final static int SCROLL_DURATION = 400;
    // 上拉超过此距离(dp)松开即加载更多
    private final static int PULL_LOAD_MORE_DELTA = 50;
    // 拖动的阻尼
    private final static float OFFSET_RADIO = 1.8f;

    /**
     * Hint states shared by header and footer; each maps to one hint text.
     */
    private final static int STATE_NORMAL = 0;
    private final static int STATE_READY = 1;
    private final static int STATE_LOADING = 2;

    /**
     * -1 means no drag baseline yet; it is set by the first event and cleared on release.
     */
    private float mLastY = -1;
    private Scroller mScroller;
    private int mScrollBack;
    private IXListViewListener mListViewListener;

    // header
    private LinearLayout mHeaderView;
    /**
     * Its layout height is the visible header height, starting at 0.
     */
    private LinearLayout mHeaderContainer;
    private TextView mHeaderHintTextView;
    private TextView mHeaderTimeView;
    /**
     * Full height of the header content in pixels (60dp); pulling past it arms the refresh.
     */
    private int mHeaderViewHeight;
    /**
     * Cached so setHeaderState can skip unchanged states.
     */
    private int mHeaderState = STATE_NORMAL;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    // footer
    private LinearLayout mFooterView;
    private TextView mFooterHintView;
    private int mFooterHeight;
    /**
     * The 50dp release threshold, in pixels.
     */
    private int mPullLoadMoreDelta;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;
    /**
     * Set once the footer row is in the list; until then the touch code leaves the footer alone.
     */
    private boolean mIsFooterReady = false;

    /**
     * Only the XML constructor exists, so the view must be inflated from a layout.
     */
    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context);

        // 头部：一行提示和一行刷新时间，高度从0开始随下拉变化
        mHeaderViewHeight = dp(60);
        mHeaderView = new LinearLayout(context);
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new LinearLayout(context);
        mHeaderContainer.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity pins the content's lower edge, so a half-open header shows the time line
        // before the hint.
        mHeaderContainer.setGravity(Gravity.BOTTOM);
        // Height 0 hides the header until a pull grows it.
        mHeaderView.addView(mHeaderContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0));

        LinearLayout headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        mHeaderHintTextView = makeText(context, "下拉刷新", 14, "#666666");
        mHeaderTimeView = makeText(context, "", 12, "#999999");
        headerContent.addView(mHeaderHintTextView);
        headerContent.addView(mHeaderTimeView);
        mHeaderContainer.addView(headerContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mHeaderViewHeight));
        // Added in the constructor, before any adapter, so the header is row 0 and can't be
        // selected or clicked.
        addHeaderView(mHeaderView, null, false);

        // 底部：“查看更多”，点击或上拉都加载下一页
        mFooterHeight = dp(48);
        mPullLoadMoreDelta = dp(PULL_LOAD_MORE_DELTA);
        mFooterView = new LinearLayout(context);
        mFooterView.setOrientation(LinearLayout.VERTICAL);
        mFooterHintView = makeText(context, "查看更多", 14, "#666666");
        mFooterHintView.setGravity(Gravity.CENTER);
        mFooterView.addView(mFooterHintView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mFooterHeight));
        // The tap goes through startLoadMore, so it obeys the same enable and busy checks as a
        // pull.
        mFooterHintView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // 未开启上拉加载前不显示
        mFooterHintView.setVisibility(View.GONE);
    }

    private TextView makeText(Context context, String text, int sp, String color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(Color.parseColor(color));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Truncates toward zero; at density 2.0, dp(60) gives 120 pixels and dp(50) gives 100.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 底部只加一次，并且在数据行之后
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            // Added before super.setAdapter so the wrapping adapter already counts it; later
            // adapters reuse the same footer.
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    /**
     * enable or disable pull down refresh feature.
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Disabling drops any refresh in progress and closes the header at once, without
        // animation.
        if (!enable) {
            mPullRefreshing = false;
            setHeaderState(STATE_NORMAL);
            setHeaderVisibleHeight(0);
        }
    }

    /**
     * enable or disable pull up load more feature.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            // Disabling clears the busy flag and the pull margin and hides the hint.
            mPullLoading = false;
            setFooterBottomMargin(0);
            mFooterHintView.setVisibility(View.GONE);
        } else {
            mFooterHintView.setVisibility(View.VISIBLE);
            // While a load is running, the hint keeps its loading text.
            if (!mPullLoading) {
                setFooterState(STATE_NORMAL);
            }
        }
    }

    /**
     * stop refresh, reset header view.
     */
    public void stopRefresh() {
        // Does nothing unless a refresh is running, so a second call has no effect.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            setHeaderState(STATE_NORMAL);
            // With mPullRefreshing now false, this animates the header back to 0.
            resetHeaderHeight();
        }
    }

    /**
     * stop load more, reset footer view.
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            // Only the text changes; the footer margin was already animated back on release.
            setFooterState(STATE_NORMAL);
        }
    }

    /**
     * set last refresh time
     */
    public void setRefreshTime(String time) {
        // For example, TimeUtils.getCurrentTimeInString() gives "最后更新：" followed by the date and
        // time.
        mHeaderTimeView.setText("最后更新：" + time);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    private void setHeaderState(int state) {
        // Skips the text update on the many move events that keep the same state.
        if (state == mHeaderState) {
            return;
        }
        switch (state) {
            case STATE_NORMAL:
                mHeaderHintTextView.setText("下拉刷新");
                break;
            case STATE_READY:
                mHeaderHintTextView.setText("松开刷新数据");
                break;
            case STATE_LOADING:
                mHeaderHintTextView.setText("正在加载...");
                break;
        }
        mHeaderState = state;
    }

    private void setFooterState(int state) {
        // Unlike the header, no state is cached, so the text is set on every call.
        switch (state) {
            case STATE_NORMAL:
                mFooterHintView.setText("查看更多");
                break;
            case STATE_READY:
                mFooterHintView.setText("松开载入更多");
                break;
            case STATE_LOADING:
                mFooterHintView.setText("正在加载...");
                break;
        }
    }

    private int getHeaderVisibleHeight() {
        // Read from the layout params, not the measured height, so it reflects a value set before
        // the next layout pass.
        return mHeaderContainer.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        // A drag back up can't push the header below 0.
        if (height < 0) {
            height = 0;
        }
        // The container sits in the LinearLayout mHeaderView, so its params are LinearLayout ones.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContainer.getLayoutParams();
        lp.height = height;
        mHeaderContainer.setLayoutParams(lp);
    }

    private int getFooterBottomMargin() {
        return ((LinearLayout.LayoutParams) mFooterHintView.getLayoutParams()).bottomMargin;
    }

    private void setFooterBottomMargin(int margin) {
        // The same clamp, for the footer.
        if (margin < 0) {
            margin = 0;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterHintView.getLayoutParams();
        lp.bottomMargin = margin;
        mFooterHintView.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        // For example, a 90-pixel downward move adds 90 / 1.8 = 50 pixels.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        // While a refresh runs, the hint keeps its loading text.
        if (mEnablePullRefresh && !mPullRefreshing) {
            // At density 2.0 the header is 120 pixels, so it turns ready at 121.
            if (getHeaderVisibleHeight() > mHeaderViewHeight) {
                setHeaderState(STATE_READY);
            } else {
                setHeaderState(STATE_NORMAL);
            }
        }
        // 保持在顶部
        setSelection(0);
    }

    /**
     * reset header view's height.
     */
    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        // The header is already closed, so there is nothing to animate.
        if (height == 0) {
            return;
        }
        // 正在刷新且头部未完全露出时不回弹
        if (mPullRefreshing && height <= mHeaderViewHeight) {
            return;
        }
        int finalHeight = 0;
        // For example, refreshing at 200 pixels with a 120-pixel header scrolls from 200 by -80 to
        // 120 over 400 ms; when not refreshing the target is 0.
        if (mPullRefreshing && height > mHeaderViewHeight) {
            finalHeight = mHeaderViewHeight;
        }
        mScrollBack = SCROLL_BACK_HEADER;
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        // Redrawing makes computeScroll play the scroll.
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // delta is the damped upward travel; for example, a 200-pixel upward move adds (int) 111.1
        // = 111.
        int height = getFooterBottomMargin() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            // Against the 100-pixel threshold at density 2.0, 111 turns the hint to ready.
            if (height > mPullLoadMoreDelta) {
                setFooterState(STATE_READY);
            } else {
                setFooterState(STATE_NORMAL);
            }
        }
        setFooterBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = getFooterBottomMargin();
        // Always scrolls back to margin 0, loading or not.
        if (bottomMargin > 0) {
            mScrollBack = SCROLL_BACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        // Holds back a second onLoadMore from a tap and a pull, or from repeated releases, until
        // stopLoadMore.
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        setFooterState(STATE_LOADING);
        mListViewListener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A gesture whose down event was not seen here gets its baseline from its first event, so
        // that event moves nothing.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header branch is tried first. It runs once the header is open, or on a
                // downward move while row 0 shows. Otherwise the footer grows only while the last
                // row, the footer itself, is showing.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // 第一行可见，下拉头部
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && mIsFooterReady
                        && getLastVisiblePosition() == getCount() - 1
                        && (getFooterBottomMargin() > 0 || deltaY < 0)) {
                    // 最后一行可见，上拉底部
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                // On release with row 0 showing, a refresh fires only when none is running and the
                // header was pulled past full height. The header then snaps to full height or to
                // 0.
                if (getFirstVisiblePosition() == 0) {
                    if (mEnablePullRefresh && !mPullRefreshing
                            && getHeaderVisibleHeight() > mHeaderViewHeight) {
                        mPullRefreshing = true;
                        setHeaderState(STATE_LOADING);
                        mListViewListener.onRefresh();
                    }
                    resetHeaderHeight();
                }
                // On release at the bottom, more is loaded when the margin passed the threshold,
                // then the margin snaps back to 0.
                if (mIsFooterReady && getLastVisiblePosition() == getCount() - 1) {
                    if (getFooterBottomMargin() > mPullLoadMoreDelta) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // Always passes the event on, so the list also scrolls normally during a pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // True while the animation runs; each frame copies the current value into the header
        // height or footer margin, and postInvalidate asks for the next frame.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLL_BACK_HEADER) {
                setHeaderVisibleHeight(mScroller.getCurrY());
            } else {
                setFooterBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * implements this interface to get refresh/load more event.
     */
    public interface IXListViewListener {
        /**
         * Called once per release past the header height; no further call comes until stopRefresh.
         */
        void onRefresh();

        /**
         * Called from a pull or a footer tap; no further call comes until stopLoadMore.
         */
        void onLoadMore();
    }
}
