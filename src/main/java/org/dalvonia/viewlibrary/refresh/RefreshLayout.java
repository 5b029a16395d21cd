/*
 * Wraps one content view with a header and a footer spinner and decides from vertical drags
 * whether to refresh or load more. onInterceptTouchEvent takes the gesture only for a downward
 * refresh drag; an upward drag at the bottom starts load-more from checkDrag without taking the
 * touch. During a refresh drag the content follows the finger at half speed, and releasing far
 * enough down starts a refresh. The caller ends a refresh with setRefreshing(false) and a load
 * with loadFinish or loadComplete; until then the flags block a second start of the same kind, and
 * a running refresh also blocks load-more.
 */
package org.dalvonia.viewlibrary.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull to refresh and pull up to load more around one content child. Pulling down at the top
 * past the threshold calls onRefresh; pulling up at the bottom calls onLoadMore once until
 * loadFinish. loadComplete turns load-more off until loadMoreEnabled.
 */
public class RefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * A negative direction asks whether the content can still scroll toward its top, a positive
     * one toward its bottom, as in canScrollVertically.
     */
    public interface OnChildScrollListener {
        boolean canChildScroll(int direction);
    }

    private final int mTouchSlop;
    /**
     * Pull needed to refresh, 64 dp, measured on the half-speed translation, so the finger must
     * travel 128 dp.
     */
    private final int mThreshold;
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    /**
     * First child that is not a spinner, found lazily because children from XML are added after
     * the constructor.
     */
    private View mTarget;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnChildScrollListener mChildScrollListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mLoadMoreEnabled = true;
    private boolean mDragging;
    private float mDownY;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        mThreshold = (int) (64 * density);
        int size = (int) (36 * density);
        mHeader = indicator(size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mFooter = indicator(size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar indicator(int size, int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        LayoutParams lp = new LayoutParams(size, size, gravity);
        // Only the margin on the spinner's gravity edge moves it, so a 36 dp spinner sits 9 dp in
        // from the top or the bottom.
        lp.topMargin = lp.bottomMargin = size / 4;
        bar.setVisibility(GONE);
        addView(bar, lp);
        return bar;
    }

    private View getTarget() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // The spinners are added in the constructor, so they come first and are skipped.
                if (child != mHeader && child != mFooter) {
                    mTarget = child;
                    break;
                }
            }
            if (mTarget != null) {
                // Moves the spinners after the content in child order so they draw over it.
                mHeader.bringToFront();
                mFooter.bringToFront();
            }
        }
        return mTarget;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnChildScrollListener(OnChildScrollListener listener) {
        mChildScrollListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        // Only shows or hides the header; onRefresh is not called from here.
        mHeader.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Ends one load-more round. */
    public void loadFinish() {
        mLoading = false;
        mFooter.setVisibility(GONE);
    }

    /** No more pages: load-more stays off until loadMoreEnabled. */
    public void loadComplete() {
        loadFinish();
        // The footer is hidden and the load flag cleared before load-more is switched off.
        mLoadMoreEnabled = false;
    }

    public void loadMoreEnabled() {
        mLoadMoreEnabled = true;
    }

    private boolean canChildScroll(int direction) {
        if (mChildScrollListener != null) {
            return mChildScrollListener.canChildScroll(direction);
        }
        View target = getTarget();
        // Without a listener or a content child, the content counts as unable to scroll, so the
        // edge checks pass.
        return target != null && target.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture resets the drag flag and the start point that both drag directions
                // are measured from.
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev.getY() - mDownY);
                break;
        }
        // Returning true takes the rest of the gesture from the child, so onTouchEvent receives
        // the following moves.
        return mDragging;
    }

    /** A pull down at the top starts a refresh drag; a pull up at the bottom loads more. */
    private void checkDrag(float dy) {
        // Downward past the touch slop, with the layout enabled, no refresh running and the
        // content at its top.
        if (dy > mTouchSlop && isEnabled() && !mRefreshing && !canChildScroll(-1)) {
            mDragging = true;
        } else if (dy < -mTouchSlop && !canChildScroll(1)) {
            // Runs on every upward move past the slop at the bottom; loadMore's flags make only
            // the first call start a load.
            loadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = getTarget();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps move and up events coming when no child consumed
                // the touch.
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    // A gesture this view received without intercepting, because no child took it,
                    // is tested here instead.
                    checkDrag(ev.getY() - mDownY);
                }
                if (mDragging && target != null) {
                    // Content follows at half the finger distance and never moves above its rest
                    // position.
                    target.setTranslationY(Math.max(0, ev.getY() - mDownY) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (target != null) {
                    // The content snaps back on every release, whether or not a refresh starts.
                    target.setTranslationY(0);
                }
                // Refresh only on a real release, not a cancel, with half the pull at least the
                // threshold; e.g. at density 2 the threshold is 128 px and the finger must travel
                // 256 px.
                if (mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && (ev.getY() - mDownY) / 2 >= mThreshold) {
                    setRefreshing(true);
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh();
                    }
                }
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void loadMore() {
        // Needs load-more on, no load or refresh in progress, and a listener; otherwise the call
        // does nothing.
        if (mLoadMoreEnabled && !mLoading && !mRefreshing && mLoadMoreListener != null) {
            mLoading = true;
            mFooter.setVisibility(VISIBLE);
            mLoadMoreListener.onLoadMore();
        }
    }
}
