/*
 * Extends ListView with a pull-to-refresh header and a load-more footer. The header is hidden by a
 * negative top padding equal to its height. onTouchEvent turns the drag distance, divided by
 * RATIO, into header states, and a release past the threshold calls RefreshListener; the header
 * stays until refreshComplete. The footer is added once load-more is enabled. onScroll records the
 * visible range, and when scrolling stops at the end, onScrollStateChanged calls LoadMoreListener
 * or shows a click prompt; refreshFooter ends loading. While the footer is LOADING, header
 * dragging is skipped.
 */
package com.norvenia.driver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.Reporter;

import com.norvenia.driver.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SingleLayoutListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Pattern for the last-updated stamp, formatted with Locale.CHINA in setAdapter and
     * refreshComplete.
     */
    private static final String DATE_FORMAT = "yyyy年MM月dd日 HH:mm";

    /**
     * Measured once in initHeader; it is both the hidden offset and the drag threshold.
     */
    private int headerHeight;
    private int headerWidth;

    // 手指移动距离与头部下拉距离的比例
    private static final int RATIO = 3;
    // 头部状态
    private static final int RELEASE_TO_REFRESH = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int DONE = 3;

    /**
     * Changed by initHeader, startRefresh, refreshComplete and onTouchEvent, each followed by
     * updateHeader.
     */
    int headState;

    // 底部状态
    static final int LOADING = 1;
    static final int CLICK_LOAD_MORE = 2;
    private static final int AUTO_LOAD_MORE = 3;

    /**
     * While LOADING, onScrollStateChanged starts no further load and onTouchEvent skips header
     * dragging until refreshFooter resets it.
     */
    int footerState;

    /**
     * Set when a refresh starts, cleared by refreshComplete and exposed through isRefreshing.
     */
    private boolean refreshing;
    /**
     * Becomes true once a gesture has begun with the first item visible; startY is the finger
     * position the drag is measured from.
     */
    private boolean pulling;
    /**
     * Set on entering RELEASE_TO_REFRESH, so dropping back to PULL_TO_REFRESH plays the down
     * rotation once.
     */
    private boolean arrowNeedsReset;

    private int startY;
    private int firstVisibleItem;
    /**
     * Both are offset by two, so when they are equal the last visible row is still the last row,
     * footer included.
     */
    private int lastVisibleItem;
    private int lastItemIndex;

    private RotateAnimation rotateDownAnimation;
    private RotateAnimation rotateUpAnimation;

    private boolean canScroll;
    private LoadMoreListener loadListener;
    private RefreshListener refreshListener;

    private TextView tipsText;
    private ImageView arrowImage;
    private ProgressBar headProgress;
    private TextView lastUpdatedText;

    private ProgressBar footerProgress;
    private View footerView;
    private TextView footerText;
    private LayoutInflater inflater;
    private LinearLayout headerView;

    private String label;

    /**
     * Kept only to report the item count when a touch throws.
     */
    BaseAdapter adapter;

    // --------------标示是否可以加载更多，是否可以刷新-----------------
    boolean canLoadMore = false;
    boolean canRefresh = false;

    // ---------标示是否可以自动加载更多，不是的话还需要点击加载更多----------

    private boolean autoLoadMore = false;
    /**
     * When true, refreshComplete scrolls back to position 0.
     */
    private boolean moveToFirstItem = false;

    public SingleLayoutListView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The starting footer state follows autoLoadMore at this moment; later changes to that flag
     * take effect only through refreshFooter.
     */
    private void initFooter() {
        footerView = this.inflater.inflate(R.layout.pull_to_refresh_load_more,
                null);
        footerView.setVisibility(View.VISIBLE);
        footerProgress = (ProgressBar) footerView
                .findViewById(R.id.pull_to_refresh_progress);
        footerText = (TextView) footerView.findViewById(R.id.load_more);
        footerView.setOnClickListener(new SingleLayoutClickListener(this));
        addFooterView(footerView);
        if (autoLoadMore) {
            footerState = AUTO_LOAD_MORE;
        } else {
            footerState = CLICK_LOAD_MORE;
        }

    }

    /**
     * The header is measured before any layout pass so its height is known, then pushed above the
     * list by a top padding of minus that height and added as a non-selectable header.
     */
    private void initHeader() {
        headerView = (LinearLayout) this.inflater.inflate(
                R.layout.pull_to_refresh_head, null);

        arrowImage = (ImageView) headerView
                .findViewById(R.id.head_arrowImageView);
        arrowImage.setMinimumWidth(70);
        arrowImage.setMinimumHeight(50);
        headProgress = (ProgressBar) headerView
                .findViewById(R.id.head_progressBar);
        tipsText = (TextView) headerView.findViewById(R.id.head_tipsTextView);
        lastUpdatedText = (TextView) headerView
                .findViewById(R.id.head_lastUpdatedTextView);
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        headerWidth = headerView.getMeasuredWidth();

        headerView.setPadding(0, -1 * headerHeight, 0, 0);
        headerView.invalidate();

        this.addHeaderView(headerView, null, false);
        // DONE is applied before initAnimations runs, which works because that branch uses no
        // animation.
        headState = DONE;
        updateHeader();
    }

    /**
     * Does nothing when load-more is disabled; each state sets the footer text and whether the
     * spinner shows.
     */
    private void updateFooter() {
        if (canLoadMore) {
            switch (footerState) {
            case CLICK_LOAD_MORE:
                footerText.setText(R.string.p2refresh_end_click_load_more);
                footerText.setVisibility(View.VISIBLE);
                footerProgress.setVisibility(View.GONE);
                footerView.setVisibility(View.VISIBLE);
                break;
            case AUTO_LOAD_MORE:
                footerText.setText(R.string.p2refresh_end_load_more);
                footerText.setVisibility(View.VISIBLE);
                footerProgress.setVisibility(View.GONE);
                footerView.setVisibility(View.VISIBLE);
                break;
            case LOADING:
                if (!footerText.getText().equals(
                        R.string.p2refresh_doing_end_refresh)) {
                    footerText.setText(R.string.p2refresh_doing_end_refresh);
                    footerText.setVisibility(View.VISIBLE);
                    footerProgress.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

    }

    private void updateHeader() {
        switch (headState) {
        case RELEASE_TO_REFRESH:
            arrowImage.setVisibility(View.VISIBLE);
            headProgress.setVisibility(View.GONE);
            tipsText.setVisibility(View.VISIBLE);
            lastUpdatedText.setVisibility(View.VISIBLE);

            arrowImage.clearAnimation();
            arrowImage.startAnimation(rotateUpAnimation);

            tipsText.setText(R.string.p2refresh_release_refresh);

            break;
        case PULL_TO_REFRESH:
            headProgress.setVisibility(View.GONE);
            tipsText.setVisibility(View.VISIBLE);
            lastUpdatedText.setVisibility(View.VISIBLE);
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.VISIBLE);
            // The down rotation plays only right after leaving RELEASE_TO_REFRESH; a fresh pull
            // from DONE just shows the arrow.
            if (arrowNeedsReset) {
                arrowNeedsReset = false;
                arrowImage.clearAnimation();
                arrowImage.startAnimation(rotateDownAnimation);
                tipsText.setText(R.string.p2refresh_pull_to_refresh);
            } else {
                tipsText.setText(R.string.p2refresh_pull_to_refresh);
            }
            break;
        case REFRESHING:
            showHeaderRefreshing();
            break;
        case DONE:
            // Hides the header again; clearAnimation drops the rotation that fillAfter kept.
            headerView.setPadding(0, -1 * headerHeight, 0, 0);
            headProgress.setVisibility(View.GONE);
            arrowImage.clearAnimation();
            arrowImage.setImageResource(R.drawable.arrow);
            tipsText.setText(R.string.p2refresh_pull_to_refresh);
            lastUpdatedText.setVisibility(View.VISIBLE);
            break;

        }
    }

    private void showHeaderRefreshing() {
        // A top padding of zero shows the whole header while refreshing.
        headerView.setPadding(0, 0, 0, 0);

        headProgress.setVisibility(View.VISIBLE);
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.GONE);
        tipsText.setText(R.string.p2refresh_doing_head_refresh);
        lastUpdatedText.setVisibility(View.VISIBLE);
    }

    /**
     * Without a load listener this shows and calls nothing, even though callers have already set
     * footerState to LOADING.
     */
    final void startLoadMore() {
        if (loadListener != null) {
            footerText.setText(R.string.p2refresh_doing_end_refresh);
            footerText.setVisibility(View.VISIBLE);
            footerProgress.setVisibility(View.VISIBLE);
            loadListener.onLoadMore();
        }

    }

    private void notifyRefresh() {
        // With neededRefresh false the header still shows refreshing but no listener is told; it
        // stays in REFRESHING until refreshComplete runs.
        if (refreshListener != null && neededRefresh) {
            refreshListener.onRefresh();
        }

    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Any exception thrown while drawing children is printed and swallowed.
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An IndexOutOfBoundsException from touch dispatch is swallowed and the event counts as
        // unhandled; when an adapter is set, its count and the message go to Reporter.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            
            if (this.adapter != null) {
                int count = this.adapter.getCount();
                String msg = e.getMessage();
                
                Reporter r = new Reporter(this.getContext());
                r.upload(0, "SingleLayoutListView异常(已屏蔽)：SingleLayoutListView的adapter个数："
                        + count + "----错误信息：" + msg);
            }
        }
        return false;
    }

    public boolean isMoveToFirstItemAfterRefresh() {
        return moveToFirstItem;
    }

    /**
     * Ends a LOADING state; the restored state follows the current autoLoadMore flag.
     */
    public void refreshFooter() {
        if (autoLoadMore) {
            footerState = AUTO_LOAD_MORE;
        } else {
            footerState = CLICK_LOAD_MORE;
        }
        updateFooter();
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the header to DONE, which hides it, and writes the current time into the
     * last-updated text.
     */
    public void refreshComplete() {
        refreshing = false;
        headState = DONE;
        lastUpdatedText
                .setText(getResources().getString(R.string.p2refresh_refresh_lasttime)
                        + new SimpleDateFormat(DATE_FORMAT, Locale.CHINA)
                                .format(new Date()));
        updateHeader();
        if (moveToFirstItem) {
            firstVisibleItem = 0;
            setSelection(0);
        }
    }

    /**
     * Starts a refresh without a drag and clears the gesture flags so the next touch starts fresh.
     */
    public void startRefresh() {
        refreshing  = true;
        headState = REFRESHING;
        updateHeader();
        notifyRefresh();

        pulling       = false;
        arrowNeedsReset = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // For example, with 12 rows including the footer, the first visible at 5 and 7 visible,
        // both lastVisibleItem and lastItemIndex are 10, so the list is at its end.
        this.firstVisibleItem = firstVisibleItem;
        lastVisibleItem = (firstVisibleItem + visibleItemCount - 2);
        lastItemIndex = totalItemCount - 2;

        if (totalItemCount > visibleItemCount) {
            canScroll = true;
        } else {
            canScroll = false;
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (canLoadMore) {
            // A load starts only when the list comes to rest at its end and no load is running.
            if (lastVisibleItem == lastItemIndex
                    && scrollState == OnScrollListener.SCROLL_STATE_IDLE
                    && footerState != LOADING) {

                if (autoLoadMore) {
                    // 可以刷新且不在刷新状态
                    // 不可以刷新，但加载更多
                    if (canRefresh) {
                        // With refresh enabled, loading waits while the header is refreshing, so
                        // the two never start together.
                        if (headState != REFRESHING) {
                            footerState = LOADING;
                            startLoadMore();
                            updateFooter();
                        }
                    } else {
                        footerState = LOADING;
                        startLoadMore();
                        updateFooter();
                    }

                } else {
                    // Manual mode only shows the click prompt here.
                    footerState = CLICK_LOAD_MORE;
                    updateFooter();
                }
            }
        } else {
            // With load-more disabled, the footer is hidden and removed once; setCanLoadMore(true)
            // then adds a new footer because the count is zero.
            if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
                System.out.println("this.removeFooterView(endRootView);...");
                footerView.setVisibility(View.GONE);
                this.removeFooterView(footerView);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every branch ends in super.onTouchEvent, so the list still scrolls while the header is
        // dragged.
        if (canRefresh) {
            // 底部正在加载更多时，不处理下拉刷新
            if (canLoadMore && (footerState == LOADING)) {
                return super.onTouchEvent(event);
            }

            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The drag anchor is set only while the first item is showing.
                if (firstVisibleItem == 0 && !pulling) {
                    pulling = true;
                    startY = (int) event.getY();
                } else if (firstVisibleItem == 0 && pulling) {
                    startY = (int) event.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getY();

                // A drag that reaches the top mid-gesture starts pulling from the current finger
                // position.
                if (!pulling && (firstVisibleItem == 0)) {
                    pulling = true;
                    startY  = y;
                }
                // 如果正在刷新，则不做任何处理
                if (headState != REFRESHING) {
                    if (pulling) {
                        if (headState == RELEASE_TO_REFRESH) {
                            // Keeps the list pinned at the top while the header is stretched.
                            setSelection(0);
                            // The drag is divided by RATIO: with a 60 px header, a 150 px drag
                            // gives 50, which is below 60, so the state drops to PULL_TO_REFRESH.
                            // Moving back to or above the start gives DONE.
                            if (((y - startY) / RATIO < headerHeight)
                                    && (y - startY) > 0) {
                                headState = PULL_TO_REFRESH;
                                updateHeader();
                            } else if (y - startY <= 0) {
                                headState = DONE;
                                updateHeader();
                            }
                        }

                        if (headState == PULL_TO_REFRESH) {
                            setSelection(0);

                            // A 180 px drag gives 180 / 3 = 60, which reaches a 60 px header, so
                            // the state becomes RELEASE_TO_REFRESH.
                            if (((y - startY) / RATIO) >= headerHeight) {
                                headState     = RELEASE_TO_REFRESH;
                                arrowNeedsReset = true;
                                updateHeader();
                            } else if (y - startY <= 0) {
                                headState = DONE;
                                updateHeader();
                            }
                        }

                        // Checked after the other two, so a move out of DONE becomes
                        // PULL_TO_REFRESH and gets its padding in the same event.
                        if (headState == DONE) {
                            if (y - startY > 0) {
                                headState = PULL_TO_REFRESH;
                                updateHeader();
                            }
                        }

                        if (headState == PULL_TO_REFRESH) {
                            // The padding grows from minus the header height: a 150 px drag with a
                            // 60 px header gives -60 + 50 = -10, leaving 10 px hidden.
                            headerView.setPadding(0, -1 * headerHeight
                                    + (y - startY) / RATIO, 0, 0);
                        }

                        if (headState == RELEASE_TO_REFRESH) {
                            // Past the threshold the padding turns positive and leaves a gap above
                            // the header: a 240 px drag gives 80 - 60 = 20.
                            headerView.setPadding(0, (y - startY) / RATIO
                                    - headerHeight, 0, 0);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (headState != REFRESHING) {
                    // Releasing before the threshold snaps the header back to hidden.
                    if (headState == PULL_TO_REFRESH) {
                        headState = DONE;

                        updateHeader();
                    }
                    if (headState == RELEASE_TO_REFRESH) {
                        refreshing = true;
                        headState  = REFRESHING;
                        updateHeader();
                        notifyRefresh();
                    }
                }
                // Reset on every release so the next gesture sets a new anchor.
                pulling = false;
                arrowNeedsReset = false;
                break;
            }
            return super.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Each time the window regains focus with this flag on, a refresh starts.
        if (doRefreshOnUIChanged && hasWindowFocus) {
            startRefresh();
        }
    }

    public void setAdapter(BaseAdapter adapter) {
        // A null adapter still reaches super but does not clear the stored one used for error
        // reports.
        if (adapter != null) {
            this.adapter = adapter;
        }
        lastUpdatedText.setText(getResources().getString(R.string.p2refresh_refresh_lasttime)
                + new SimpleDateFormat(DATE_FORMAT, Locale.CHINA)
                        .format(new Date()));
        super.setAdapter(adapter);
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;

    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;

        // The footer is added only when none is attached, so repeated calls do not stack footers.
        if (this.canLoadMore && this.getFooterViewsCount() == 0) {
            initFooter();
        }

    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    private boolean doRefreshOnUIChanged = false;

    public void setDoRefreshOnUIChanged(boolean doRefreshOnUIChanged) {
        this.doRefreshOnUIChanged = doRefreshOnUIChanged;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMoveToFirstItemAfterRefresh(boolean moveToFirstItem) {
        this.moveToFirstItem = moveToFirstItem;
    }

    /**
     * Defaults to true; false only suppresses the RefreshListener call in notifyRefresh.
     */
    private boolean neededRefresh = true;

    /**
     * 外部调用强制关闭底层刷新。
     * 
     * @param refresh
     *            false == 进入不刷新；true == 都刷新
     */
    public void setNeededRefresh(boolean refresh) {
        this.neededRefresh = refresh;
    }

    public void setOnLoadListener(LoadMoreListener listener) {
        // A null listener is ignored and does not turn load-more off; a non-null one enables it
        // and adds the footer if needed.
        if (listener != null) {
            loadListener = listener;
            this.canLoadMore = true;
            if (this.canLoadMore && this.getFooterViewsCount() == 0) {
                initFooter();
            }
        }
    }

    public void setOnRefreshListener(RefreshListener listener) {
        // A null listener leaves the refresh settings unchanged.
        if (listener != null) {
            refreshListener = listener;
            this.canRefresh = true;
        }
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    public boolean isDoRefreshOnUIChanged() {
        return doRefreshOnUIChanged;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public interface PullListener {
        void onPullStart();
    }

    public interface RefreshListener {
        void onRefresh();
    }

    private void initView(Context context) {
        this.setCacheColorHint(context.getResources().getColor(
                R.color.transparent));
        this.setOnLongClickListener(null);
        // The inflater must exist before initHeader runs.
        this.inflater = LayoutInflater.from(context);
        this.initHeader();
        // The list listens to its own scrolling; setting another scroll listener later would
        // replace this one and stop the end-of-list tracking.
        this.setOnScrollListener(this);
        // A length of 0 selects the 250 ms default.
        this.initAnimations(0);
    }

    public SingleLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    private void initAnimations(int length) {
        int duration = 250;
        if (length > 0)
            duration = length;

        LinearInterpolator inter = new LinearInterpolator();
        // Both rotations turn about the arrow's centre and keep their end angle through fillAfter,
        // so the arrow stays flipped until the next animation or clearAnimation.
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateUpAnimation.setInterpolator(inter);
        rotateUpAnimation.setDuration(duration);
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateDownAnimation.setInterpolator(inter);
        rotateDownAnimation.setDuration(duration);
        rotateDownAnimation.setFillAfter(true);
    }

    public SingleLayoutListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Measures a view that has not been laid out yet. A parent spec of 0 is UNSPECIFIED with size
     * 0, so the width follows the content; a positive layout height is used exactly, and any other
     * height is left unspecified.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

}
