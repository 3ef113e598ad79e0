// Stand-in for PagerSlidingTabStrip: a row of tabs named by a ViewPager's page titles. A tab tap turns the
// pager; the selected tab's text takes the selected colour, an indicator bar (under the whole tab, or under
// its text only when following the text) slides with the pages over a full-width underline, and with
// message dots on, a(position, show) puts a red dot by a tab's title. The page-change listener set on the
// strip is told the pager's page changes.
package com.longsh.longshlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Set<Integer> dotTabs = new HashSet<>();
    private ViewPager pager;
    ViewPager.OnPageChangeListener delegatePageListener;
    private int currentPosition;
    private float currentPositionOffset;
    private int selectedPosition;

    private boolean shouldExpand;
    private boolean indicatorFollowsText;
    private boolean msgDotsEnabled;
    private float indicatorHeight;
    private float underlineHeight;
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    private int textSizePx;
    private int tabBackgroundRes;
    private final int tabPadding;
    private final float dotRadius;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = 8 * density;
        underlineHeight = 2 * density;
        tabPadding = (int) (24 * density);
        dotRadius = 3 * density;
        textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per page of the pager's adapter (which must be set first) and follows its pages. */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new TabStripPageListener(this));
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager with no adapter gives an empty strip in this stub, whereas the library's
        // setViewPager throws IllegalStateException when the pager has no adapter.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            // Titles are shown as given here, while the library upper-cases each tab's text by
            // default through its textAllCaps setting.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            tab.setOnClickListener(new TabClickListener(this, i));
            tabsContainer.addView(tab);
        }
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        updateTabStyles();
    }

    final void selectTab(int position) {
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    final void onPageScrolled(int position, float offset) {
        currentPosition = position;
        currentPositionOffset = offset;
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // This stub scrolls to keep the moving tab a third of the strip's width from the left,
            // whereas the library keeps it a fixed scroll offset (52dp by default) from the left
            // edge.
            smoothScrollTo(Math.max(0, tab.getLeft() + (int) (offset * tab.getWidth()) - getWidth() / 3), 0);
        }
        invalidate();
    }

    final void onPageSelected(int position) {
        selectedPosition = position;
        if (currentPositionOffset == 0) {
            currentPosition = position;
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            if (shouldExpand) {
                tab.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
                tab.setPadding(0, 0, 0, 0);
            } else {
                tab.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                tab.setPadding(tabPadding, 0, tabPadding, 0);
            }
            if (tabBackgroundRes != 0) {
                tab.setBackgroundResource(tabBackgroundRes);
            } else {
                tab.setBackground(null);
            }
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
            tab.setSelected(i == selectedPosition);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        // No dividers are drawn between tabs here, unlike the library, which draws a thin vertical
        // divider between neighbouring tabs.
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        if (underlineHeight > 0) {
            paint.setColor(underlineColor);
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        }
        float[] span = indicatorSpan(currentPosition);
        if (currentPositionOffset > 0 && currentPosition < count - 1) {
            float[] next = indicatorSpan(currentPosition + 1);
            span[0] += (next[0] - span[0]) * currentPositionOffset;
            span[1] += (next[1] - span[1]) * currentPositionOffset;
        }
        if (indicatorHeight > 0) {
            paint.setColor(indicatorColor);
            canvas.drawRect(span[0], height - indicatorHeight, span[1], height, paint);
        }
        if (msgDotsEnabled) {
            paint.setColor(Color.RED);
            for (int position : dotTabs) {
                if (position < count) {
                    TextView tab = (TextView) tabsContainer.getChildAt(position);
                    float textRight = tab.getLeft() + (tab.getWidth() + textWidth(tab)) / 2f;
                    canvas.drawCircle(textRight + dotRadius * 2, tab.getTop() + tab.getHeight() / 4f, dotRadius, paint);
                }
            }
        }
    }

    private float[] indicatorSpan(int position) {
        TextView tab = (TextView) tabsContainer.getChildAt(position);
        if (indicatorFollowsText) {
            float center = tab.getLeft() + tab.getWidth() / 2f;
            float half = textWidth(tab) / 2f;
            return new float[]{center - half, center + half};
        }
        return new float[]{tab.getLeft(), tab.getRight()};
    }

    private static float textWidth(TextView tab) {
        return tab.getPaint().measureText(tab.getText().toString());
    }

    /** Shows or hides the message dot on a tab (drawn only while message dots are on). */
    public void a(int position, boolean show) {
        if (show) {
            dotTabs.add(position);
        } else {
            dotTabs.remove(position);
        }
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    public void setUnderlineHeight(float heightPx) {
        this.underlineHeight = heightPx;
        invalidate();
    }

    public void setIndicatorHeight(float heightPx) {
        this.indicatorHeight = heightPx;
        invalidate();
    }

    public void setIndicatorColorResource(int colorRes) {
        this.indicatorColor = getResources().getColor(colorRes);
        invalidate();
    }

    public void setSelectedTextColorResource(int colorRes) {
        this.selectedTextColor = getResources().getColor(colorRes);
        updateTabStyles();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        updateTabStyles();
    }

    public void setTextSize(int sizePx) {
        this.textSizePx = sizePx;
        updateTabStyles();
    }

    /** The tabs' background drawable; 0 for none. */
    public void setTabBackground(int drawableRes) {
        this.tabBackgroundRes = drawableRes;
        updateTabStyles();
    }

    /** Whether the indicator spans only the tab's text rather than the whole tab. */
    public void setIndicatorinFollowerTv(boolean followsText) {
        this.indicatorFollowsText = followsText;
        invalidate();
    }

    /** Whether message dots are drawn. */
    public void setMsgToastPager(boolean enabled) {
        this.msgDotsEnabled = enabled;
        invalidate();
    }
}
