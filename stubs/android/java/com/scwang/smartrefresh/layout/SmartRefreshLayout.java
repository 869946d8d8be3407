/* Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.x, not served by
 * any registry): a FrameLayout around one content child (a list). autoRefresh() or a pull-down at the top
 * of the content starts a refresh (onRefresh, posted); autoLoadMore() or a pull-up at the bottom starts a
 * load-more (onLoadMore, posted) while load-more is enabled and there is more data. finishRefresh /
 * finishLoadMore end them; finishLoadMoreWithNoMoreData (or setNoMoreData(true)) stops load-more until
 * the next refresh. No header/footer graphics: the content just follows the finger while pulled. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private int mPull = PULL_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = Math.max(mTouchSlop * 2, (int) (48 * getResources().getDisplayMetrics().density));
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        // A new refresh starts from page one, so the list may have more data again.
        mNoMoreData = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    finishRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore()) {
            return false;
        }
        mLoading = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                } else {
                    finishLoadMore();
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The flag clears at once in this stub; the library's finishRefresh closes the header
        // after a short delay and an animation.
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Ends at once here as well, where the library closes its footer after a short delay.
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData && !mRefreshing && !mLoading;
    }

    // ---- pull gesture: down at the top of the content refreshes, up at its bottom loads more ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                mPull = pullDirection(ev.getY() - mDownY);
                return mPull != PULL_NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPull = PULL_NONE;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull == PULL_NONE) {
                    mPull = pullDirection(dy);
                }
                if (mPull != PULL_NONE) {
                    moveContent(mPull == PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                moveContent(0);
                if (mPull == PULL_DOWN && dy >= mTriggerDistance) {
                    autoRefresh();
                } else if (mPull == PULL_UP && -dy >= mTriggerDistance) {
                    autoLoadMore();
                }
                mPull = PULL_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveContent(0);
                mPull = PULL_NONE;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private int pullDirection(float dy) {
        if (mRefreshing || mLoading || getChildCount() == 0) {
            return PULL_NONE;
        }
        View content = getChildAt(0);
        if (dy > mTouchSlop && !canScroll(content, -1)) {
            return PULL_DOWN;
        }
        if (dy < -mTouchSlop && canLoadMore() && !canScroll(content, 1)) {
            return PULL_UP;
        }
        return PULL_NONE;
    }

    /** Whether the content, or a visible view inside it, can still scroll that way (1 = down, -1 = up). */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void moveContent(float dy) {
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(dy / 2);
        }
    }
}
