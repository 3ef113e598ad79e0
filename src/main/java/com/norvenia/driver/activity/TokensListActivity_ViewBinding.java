/*
 * Binds the five views that TokensListActivity marks with @BindView, looking each up by id under
 * the given root, and releases them in unbind. The single-argument constructor searches the
 * activity's decor view.
 */
package com.norvenia.driver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.driver.R;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

public class TokensListActivity_ViewBinding implements Unbinder {
    private TokensListActivity target;

    @UiThread
    public TokensListActivity_ViewBinding(TokensListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TokensListActivity_ViewBinding(TokensListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, naming the
        // field in the message.
        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.ptrfRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptrfRecyclerView, "field 'ptrfRecyclerView'", PullToRefreshRecyclerView.class);
        target.tvTokensCount = Utils.findRequiredViewAsType(source, R.id.tv_tokens_count, "field 'tvTokensCount'", TextView.class);
        target.llTokenRule = Utils.findRequiredViewAsType(source, R.id.ll_token_rule, "field 'llTokenRule'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TokensListActivity target = this.target;
        // Calling unbind twice throws, because the target reference is cleared before the fields
        // are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftImg = null;
        target.centerTitle = null;
        target.ptrfRecyclerView = null;
        target.tvTokensCount = null;
        target.llTokenRule = null;
    }
}
