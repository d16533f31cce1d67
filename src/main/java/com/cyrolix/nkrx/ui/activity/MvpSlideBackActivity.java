/*
 * Sends every touch to onTouchEvent before normal dispatch while sliding is on. Only a gesture
 * whose last press landed within 100 px of the left edge is passed on to
 * SlideBackActivity.onActivityTouchEvent, together with the decor view and the screen width.
 * setSlideBack turns the whole check off.
 */
package com.cyrolix.nkrx.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cyrolix.commons.activity.SlideBackActivity;
import com.cyrolix.nkrx.constant.base.BaseMvpActivity;
import com.cyrolix.nkrx.constant.base.BasePresenter;

import java.util.Objects;

/**
 * An MVP activity (see BaseMvpActivity) that the user can drag right from near the left edge to
 * finish, as SlideBackActivity does; the back key first steps through the web view's history.
 */
public abstract class MvpSlideBackActivity<T extends BasePresenter> extends BaseMvpActivity<T> {

    /**
     * The window's root view, set in onCreate and handed to SlideBackActivity on each qualifying
     * event.
     */
    private View decorView;

    /**
     * Display width in pixels, read once in onCreate.
     */
    private float screenWidth;

    /**
     * Carried between events: each call to SlideBackActivity returns the value kept for the next
     * one.
     */
    private float downX = 0;

    /**
     * x of the latest ACTION_DOWN; 0 until the first press.
     */
    private float pressX = 0;

    private boolean isSlideBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decorView = getWindow().getDecorView();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSlideBack) {
            // The return value is ignored, so the event still reaches child views through super
            // unchanged.
            onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isSlideBack) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressX = event.getX();
        }
        // Lifting a finger after a press beyond 100 px goes straight to the default handling.
        if (event.getAction() == MotionEvent.ACTION_UP && pressX > 100) {
            return super.onTouchEvent(event);
        }
        // only gestures that start near the left edge slide the page back
        if (pressX > 100 || Objects.equals(pressX, 0f)) {
            // A press at exactly x 0, or no press yet, is skipped as well.
            return false;
        }
        downX = SlideBackActivity.onActivityTouchEvent(this, event, decorView, downX, screenWidth);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web view's history first and consumes the key; once there is no
        // history, the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setSlideBack(boolean slideBack) {
        isSlideBack = slideBack;
    }
}
