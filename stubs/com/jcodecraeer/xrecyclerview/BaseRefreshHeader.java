// Stand-in for XRecyclerView's pull-to-refresh header (com.jcodecraeer:xrecyclerview, not served here):
// a vertical LinearLayout whose visible height follows the pull; subclasses build its content.
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class BaseRefreshHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    /** The view whose height is the visible part of the header; set by {@link #initView()}. */
    protected LinearLayout mContainer;
    /** Height the header takes while refreshing. */
    protected int mMeasuredHeight;
    private int mState = STATE_NORMAL;

    public BaseRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        initView();
    }

    /** Builds the content, adding {@link #mContainer} at height 0. */
    public abstract void initView();

    /** Shows {@code state}; {@link #getState()} still returns the previous state during the call. */
    public void setState(int state) {
    }

    public abstract void setArrowImageView(int resId);

    public abstract void setProgressStyle(int style);

    /** Releases the content views. */
    public void destroy() {
    }

    /** Called once the header has collapsed after a refresh. */
    public void onReset() {
    }

    public int getState() {
        return mState;
    }

    void changeState(int state) {
        if (state == mState) return;
        setState(state);
        mState = state;
    }

    public int getVisibleHeight() {
        if (mContainer == null) return 0;
        ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    public void setVisibleHeight(int height) {
        if (mContainer == null) return;
        ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
        if (lp == null) return;
        lp.height = Math.max(0, height);
        mContainer.setLayoutParams(lp);
    }

    /** Follows the finger while pulled down; returns the header to normal as it is pushed back. */
    public void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                changeState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /** On release: starts a refresh when pulled far enough; returns whether it did. */
    public boolean releaseAction() {
        boolean refreshing = false;
        if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
            changeState(STATE_REFRESHING);
            refreshing = true;
        }
        if (mState != STATE_REFRESHING) {
            smoothScrollTo(0);
        } else {
            smoothScrollTo(mMeasuredHeight);
        }
        return refreshing;
    }

    public void refreshComplete() {
        changeState(STATE_DONE);
        postDelayed(this::reset, 200);
    }

    void startRefresh() {
        changeState(STATE_REFRESHING);
        smoothScrollTo(mMeasuredHeight);
    }

    private void reset() {
        smoothScrollTo(0);
        postDelayed(() -> {
            changeState(STATE_NORMAL);
            onReset();
        }, 300);
    }

    public void smoothScrollTo(int destHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300);
        animator.addUpdateListener(a -> setVisibleHeight((Integer) a.getAnimatedValue()));
        animator.start();
    }
}
