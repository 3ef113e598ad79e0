/*
 * Forwards every ViewDragHelper callback to the owning DragLayout's callback field and supplies
 * defaults when that field is null. It reads owner.callback on each call, so a callback set
 * through setViewDragHelperCallback after the helper is built takes effect at once. Without a
 * callback, positions pass through unclamped, drag ranges are 0, and only the view given to
 * setDragView can be captured.
 */
package com.norvenia.driver.component;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class DragCallbackDelegate extends ViewDragHelper.Callback {
    final DragLayout owner;

    DragCallbackDelegate(DragLayout owner) {
        this.owner = owner;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        if (owner.callback != null) {
            return owner.callback.clampViewPositionHorizontal(child, left, dx);
        } else {
            // Returning the proposed left unchanged lets the view follow the finger with no
            // bounds.
            return left;
        }
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        if (owner.callback != null) {
            return owner.callback.clampViewPositionVertical(child, top, dy);
        } else {
            return top;
        }
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        if (owner.callback != null) {
            return owner.callback.getViewHorizontalDragRange(child);
        } else {
            return 0;
        }
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        if (owner.callback != null) {
            return owner.callback.getViewVerticalDragRange(child);
        } else {
            return 0;
        }
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        if (owner.callback != null) {
            owner.callback.onViewCaptured(capturedChild, activePointerId);
        }
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        if (owner.callback != null) {
            owner.callback.onViewReleased(releasedChild, xvel, yvel);
        }
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        if (owner.callback != null) {
            return owner.callback.tryCaptureView(child, pointerId);
        } else {
            // While dragView is still null no child matches, so no child is captured.
            return child == owner.dragView;
        }
    }
}
