/*
 * Binds and releases Main2Activity's text view: the constructors look up tv_test once and store it
 * in the activity field, and unbind clears both that field and the held activity.
 */
package com.norvenia.driver.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;

public class Main2Activity_ViewBinding implements Unbinder {
	private Main2Activity target;

	@UiThread
	public Main2Activity_ViewBinding(Main2Activity target) {
		// With no explicit root, the activity's decor view is searched, so setContentView must
		// already have run.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public Main2Activity_ViewBinding(Main2Activity target, View source) {
		this.target = target;

		// Throws with a message naming the field if the id is absent or is not a TextView.
		target.testTextView = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'testTextView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Main2Activity target = this.target;
		// A second unbind throws here, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.testTextView = null;
	}
}
