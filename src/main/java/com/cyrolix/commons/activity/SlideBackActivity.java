/*
 * Adds a swipe-from-the-left-edge gesture that drags the whole window right and finishes the
 * activity once it is released far enough, plus back-key navigation through a registered web
 * view's history. dispatchTouchEvent feeds every touch to onTouchEvent before normal dispatch, so
 * the gesture is tracked even when child views consume the events. onTouchEvent stores where the
 * touch went down in pressX and passes only gestures starting within 100 px of the left edge to
 * the static onActivityTouchEvent. That method moves the decor view and returns the updated downX,
 * which is kept in a field between calls.
 */
package com.cyrolix.commons.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cyrolix.commons.web.CommWebView;

import java.util.Objects;

public class SlideBackActivity extends BaseActivity {

    private View decorView;

    private float screenWidth;

    private float screenHeight;

    /**
     * Separate copy of the web view, because BaseActivity's field is private; setWebView fills
     * both.
     */
    private CommWebView webView;

    /**
     * Start x of the sliding gesture, kept here because the static handler returns it instead of
     * storing it.
     */
    private float downX = 0;

    /**
     * Raw x of the latest ACTION_DOWN, used for the edge test; 0 also means no touch has gone down
     * yet.
     */
    private float pressX = 0;

    private boolean isSlideBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is read here to capture the decor view and screen size, so it must be true at
        // this point for the gesture to work later.
        if(isSlideBack) {
            decorView = getWindow().getDecorView();

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Pixel width, used both as the slide-out end point and as the base of the release
            // threshold.
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if(isSlideBack) {
            // The return value is ignored here; normal dispatch always follows, so the gesture
            // never blocks child views.
            onTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if(!isSlideBack) {
            return super.onTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressX = event.getX();
        }

        // The release of a gesture that began past 100 px still reaches the default handler; its
        // other events are refused by the check below.
        if (event.getAction() == MotionEvent.ACTION_UP && pressX > 100) {
            return super.onTouchEvent(event);
        }

        // only gestures that start near the left edge slide the page back
        if (pressX > 100 || Objects.equals(pressX, 0f)) {
            return false;
        }


        // E.g. a touch going down at x = 40 passes both checks and moves the window, while one at
        // x = 300 is refused. pressX is not reset on release, so it holds until the next down.
        downX = onActivityTouchEvent(this, event, decorView, downX, screenWidth);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through web history first and only falls to the default handling, which
            // closes the activity, when there is no earlier page.
            if(webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setSlideBack(boolean slideBack) {
        isSlideBack = slideBack;
    }

    @Override
    public void setWebView(CommWebView webView) {
        this.webView = webView;
        super.setWebView(webView);
    }

    /**
     * Returns the updated downX. The window only moves rightwards. On release, a drag beyond
     * two-sevenths of the width slides out and finishes, otherwise it snaps back in 100 ms; e.g. a
     * width of 1080 px gives a threshold of about 308.6 px. A release left of the start or a
     * cancelled gesture puts it back at once.
     */
    public static float onActivityTouchEvent(Activity context, MotionEvent event, View decorView, float downX, float screenWidth) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float moveDistanceX = event.getX() - downX;
            if (moveDistanceX > 0) {
                decorView.setX(moveDistanceX);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float moveDistanceX = event.getX() - downX;
            if (moveDistanceX > 0) {
                if (moveDistanceX > (screenWidth / 7.0f * 2.0f)) {
                    onActivityContinueMove(context, decorView, moveDistanceX, screenWidth);
                } else {
                    ObjectAnimator.ofFloat(decorView, "X", moveDistanceX, 0).setDuration(100).start();
                }
            } else {
                decorView.setX(0);
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            decorView.setX(0);
        }

        return downX;
    }

    private static void onActivityContinueMove(Activity context, View decorView, float moveDistanceX, float screenWidth) {
        // E.g. a release at 400 px on a 1080 px screen animates the view from 400 to 1080 over 100
        // ms; the update listener sets the position each frame.
        ValueAnimator anim = ValueAnimator.ofFloat(moveDistanceX, screenWidth);
        anim.setDuration(100);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (Float) animation.getAnimatedValue();
                decorView.setX(x);
            }
        });

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Finishing waits until the animation has carried the view to the screen width, so
                // the page slides fully out before closing.
                context.finish();
            }
        });
    }

}
