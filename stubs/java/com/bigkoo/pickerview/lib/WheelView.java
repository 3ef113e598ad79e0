// Stand-in for the older pickerview library's WheelView, the same wheel as com.contrarywind.view.WheelView,
// whose item-selected listener it names WheelView.b_2.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;

public class WheelView extends com.contrarywind.view.WheelView {

    /** The item-selected listener: a(index) is told the item the user stopped the wheel on. */
    public interface b_2 extends c.h.c.b_2 {
    }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
