/*
 * Shows the driver's token history as a paged list, along with the token balance passed in the
 * launching intent. onCreate reads the driver id, device id, version code and session token from
 * ConfigUtils, wires the list, title bar and rule link to listener classes, and loads the first
 * page; onResume loads it again. Pages are requested through fetchTokens, and the adapter is built
 * over the shared tokenList. openWebView opens a web page with the stored ids appended as query
 * parameters.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.TokenItemDetailsBean;
import com.norvenia.driver.component.LineDividerDecoration;
import com.norvenia.driver.controller.activity.BaseActivity;
import com.norvenia.driver.controller.activity.WebViewActivity;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

import app.driver.adapter.TokenDetailsAdapter;
import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.driver.request.DriverRequester;

import java.util.ArrayList;
import java.util.List;

public class TokensListActivity extends BaseActivity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.ptrfRecyclerView)
    PullToRefreshRecyclerView ptrfRecyclerView;
    @BindView(R.id.tv_tokens_count)
    TextView tvTokensCount;
    @BindView(R.id.ll_token_rule)
    LinearLayout llTokenRule;
    /**
     * These four values are filled in onCreate and later used by openWebView to build the query
     * string.
     */
    private String driverId;
    private String deviceId;
    private String verCode;
    private String token;
    private Context context;

    /**
     * The adapter is built over this same list in onCreate.
     */
    List<TokenItemDetailsBean> tokenList = new ArrayList<>();
    TokenDetailsAdapter adapter;
    boolean firstLoad = true;

    /**
     * Page size used by every request made in this class's own code.
     */
    private static final int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tokens_list);
        ButterKnife.bind(this);
        context = TokensListActivity.this;
        driverId = ConfigUtils.getConfig(context, ConfigKey.DRIVERID);
        deviceId = ConfigUtils.getConfig(context, ConfigKey.DEVICE_ID);
        verCode = ConfigUtils.getConfig(context, ConfigKey.VER_CODE);
        token = ConfigUtils.getConfig(context, ConfigKey.TOKEN);


        leftImg.setVisibility(View.VISIBLE);
        leftImg.setOnClickListener(new FinishActivityClickListener(this));
        centerTitle.setVisibility(View.VISIBLE);
        centerTitle.setText("摩范币明细");


        adapter = new TokenDetailsAdapter(context, tokenList);
        LineDividerDecoration itemDecoration = new LineDividerDecoration(context, 1);
        ptrfRecyclerView.getRecyclerView().addItemDecoration(itemDecoration);

        View emptyView = View.inflate(context, R.layout.order_list_empty_view, null);
        ImageView ivEmptyBg = (ImageView) emptyView.findViewById(R.id.iv_empty_bg);
        ivEmptyBg.setImageResource(R.drawable.bg_empty_tokens_list);
        ptrfRecyclerView.setEmptyView(emptyView);

        ptrfRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        ptrfRecyclerView.setAdapter(adapter);
        ptrfRecyclerView.a(false, false);
        ptrfRecyclerView.setEnabled(true);
        ptrfRecyclerView.setSwipeEnable(false);
        ptrfRecyclerView.setPagingableListener(new TokensLoadMoreListener(this));

        // Without the integralCattle extra, the count shows 0.
        tvTokensCount.setText(getIntent().getIntExtra("integralCattle", 0) + "");

        llTokenRule.setOnClickListener(new TokensCoinExplainClickListener(this));

        ptrfRecyclerView.setOnRefreshListener(new TokensListRefreshListener(this));

        // "0" is passed as endTime for the first page request, with pageSize 10.
        fetchTokens("0", pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate and each time the screen returns to the
        // foreground, and each run requests the first page again.
        fetchTokens("0", pageSize);
    }

    /**
     * Accessors kept from the first commit; the listeners call fetchTokens and openWebView directly.
     */
    static void access$2000(TokensListActivity activity, String endTime, int pageSize) {
        activity.fetchTokens(endTime, pageSize);
    }

    static void access$2100(TokensListActivity activity, String url, String title) {
        activity.openWebView(url, title);
    }

    void openWebView(String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The base url is part of the format pattern. With url "U", driverId "12", token "t",
        // deviceId "d" and verCode "5", the page opens at "U?did=12&session_id=t&deviceid=d&fr=5".
        intent.putExtra("Url", String.format
                (url + "?did=%1$s&session_id=%2$s&deviceid=%3$s&fr=%4$s",
                        driverId, token, deviceId, verCode));
        intent.putExtra("PAGE_TITLE", title);
        startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);

    }

    /**
     * Each call sends a new request, and its TokensListDataCallback is built with the same endTime
     * and pageSize as the request.
     */
    void fetchTokens(String endTime, int pageSize) {
        DriverRequester.getInstance(context).getTokens(new TokensListDataCallback(this, endTime, pageSize),
                endTime, pageSize);
    }
}
