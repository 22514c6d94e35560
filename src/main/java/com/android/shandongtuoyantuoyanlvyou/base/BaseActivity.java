/*
 * Base for activities that share a title bar, a loading HUD and network callbacks. onCreate locks
 * the screen to portrait and registers the activity with ActivityControl; onDestroy unregisters it
 * and passes it to Http.cancelRequests. onStart looks up the title-bar views that the setters fill
 * in. Each INetResult callback hides the HUD, and two of them also show a toast. Touches on views
 * given to setLayoutLongClickable pass through a GestureDetector, and every callback of that
 * detector here returns false or does nothing.
 */
package com.android.shandongtuoyantuoyanlvyou.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.ActivityControl;
import com.android.shandongtuoyantuoyanlvyou.R;
import com.tuoyan.asynchttp.Http;
import com.tuoyan.asynchttp.dialog.ProgressHUD;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

/**
 * Description:activity的基类
 */

public class BaseActivity extends AppCompatActivity implements INetResult,
        View.OnTouchListener, GestureDetector.OnGestureListener {

    /**
     * The HUD last created by showProgressWithText; dismissing it leaves the reference set rather
     * than clearing it.
     */
    ProgressHUD mProgressHUD;
    private ImageView headLeftBtn;
    private TextView headLeftText;
    private ImageView headRightBtn;
    private TextView headTitle;
    private TextView headRightText;
    /**
     * Replaced in onStart and in getgestureintence; onTouch always uses whichever detector was
     * created last.
     */
    private GestureDetector detector;
    /**
     * Lookups happen here, after the subclass's onCreate has set its content view. A setter called
     * before onStart, or an id missing from the layout, meets a null field, and only the
     * null-checked setters tolerate that.
     */
    @Override
    protected void onStart() {
        super.onStart();
        detector = new GestureDetector(this);
        headTitle = (TextView) findViewById(R.id.head_title);
        headLeftBtn = (ImageView) findViewById(R.id.head_leftBtn);
        headRightBtn = (ImageView) findViewById(R.id.head_rightBtn);
        headRightText = (TextView) findViewById(R.id.head_rightText);
        headLeftText = (TextView) findViewById(R.id.head_leftText);
    }

    public void setHeadTitle(String title) {
        if (headTitle != null)
            headTitle.setText(title);
    }

    /**
     * Marks the view long-clickable and makes this activity its touch listener, so the view's
     * touches reach the detector through onTouch.
     */
    public void setLayoutLongClickable(View view) {
        view.setLongClickable(true);
        view.setOnTouchListener(this);
    }

    public GestureDetector getgestureintence() {
        detector = new GestureDetector(this);
        return detector;
    }

    /**
     * Requires onStart to have run and head_leftBtn to exist, because this method and
     * setHeadLeftText do not check for null.
     */
    public void setHeadLeftBtn(int resId, View.OnClickListener l) {
        headLeftBtn.setImageResource(resId);
        headLeftBtn.setOnClickListener(l);
    }

    public void setHeadLeftBtnVisibility(boolean isVisible) {
        if (headLeftBtn != null) {
            if (isVisible)
                headLeftBtn.setVisibility(View.VISIBLE);
            else
                headLeftBtn.setVisibility(View.GONE);
        }
    }

    public void setHeadLeftText(String text, View.OnClickListener l) {
        headLeftText.setText(text);
        headLeftText.setOnClickListener(l);
    }

    public void setHeadRightBtn(int resId, View.OnClickListener l) {
        if (headRightBtn != null) {
            headRightBtn.setImageResource(resId);
            headRightBtn.setOnClickListener(l);
        }
    }

    public void setHeadRightText(String text, View.OnClickListener l) {
        if (headRightText != null) {
            headRightText.setText(text);
            headRightText.setOnClickListener(l);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityControl.getInstance().addactivity(this);
    }


    @Override
    public void onRequestSuccess(int requestCode) {
        showProgress(false);
    }

    /**
     * Only this path shows the error message to the user; onRequestFaild hides the HUD without
     * telling the user anything.
     */
    @Override
    public void onRequestError(int requestCode, String errorCode,
                               String errorMessage) {
        showProgress(false);
        UiUtil.showLongToast(getApplicationContext(), errorMessage);
    }

    @Override
    public void onRequestFaild(String statusCode, String errorMessage) {
        showProgress(false);
    }

    @Override
    public void onNoConnect() {
        showProgress(false);
        UiUtil.showLongToast(BaseActivity.this, "无网络连接");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityControl.getInstance().removeactivity(this);
        Http.getInstance().cancelRequests(this);
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    /**
     * Every INetResult callback calls showProgress(false), so a HUD opened with showProgress(true)
     * before a request is hidden by whichever callback fires.
     */
    public void showProgress(boolean show) {

        showProgressWithText(show, "加载中...");
    }

    /**
     * 自定义进度条提示
     *
     * @param show
     * @param showtext
     */
    public void showProgressWithText(boolean show, String showtext) {
        if (show) {
            // Each show creates a new HUD and overwrites the reference, so a HUD still showing is
            // dismissed first; otherwise it could no longer be dismissed through this field.
            if (mProgressHUD != null) {
                mProgressHUD.dismiss();
            }
            mProgressHUD = ProgressHUD.show(this, showtext, true, true, null);
        } else {
            if (mProgressHUD != null) {
                mProgressHUD.dismiss();
            }
        }
    }

    /**
     * Returns the detector's result. While the callbacks below return false, that result is false,
     * and the view goes on to handle the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
