/*
 * Shows one page of a daily tips bean in a fixed-size dialog and keeps the next-page button
 * disabled while a per-page countdown runs. onViewCreated reads the bean from the arguments and
 * starts at the page the bean names. It adds that page's view from a TipsAdapter to llContent and
 * copies the page's show time into showTime before starting the countdown. currentPage,
 * currentContent, showTime and the countdown Disposable are package-visible state shared with the
 * page, close and countdown listeners, which all receive this fragment.
 */
package com.norvenia.driver.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.driver.adapter.TipsAdapter;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.EveryDayTipsItemBean;
import com.norvenia.driver.utilsnew.DeviceUtils;

import java.util.concurrent.TimeUnit;

public class EveryDayTipsDialogFragment extends DialogFragment {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.btn_next_pages)
    Button btnNextPages;
    @BindView(R.id.card_content1)
    ConstraintLayout cardContent1;
    @BindView(R.id.btn_close)
    Button btnClose;

    @BindView(R.id.card_content2)
    ConstraintLayout cardContent2;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;

    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.btn_previous_pages)
    Button btnPreviousPages;

    private Unbinder unbinder;

    TipsAdapter pagerAdapter;

    /**
     * Zero-based index into the bean's content list; it is shown to the user as currentPage + 1.
     */
    int currentPage;


    io.reactivex.disposables.Disposable countdownDisposable;
    EveryDayTipsItemBean tipsItem;
    EveryDayTipsItemBean.ContentBean currentContent;

    /**
     * Number of seconds the current page's countdown runs, copied from its content before each
     * countdown starts.
     */
    int showTime = 0;


    public EveryDayTipsDialogFragment() {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // no title bar, transparent background
        getDialog().getWindow().requestFeature(1);
        // super.onActivityCreated gives the dialog its content view, and window features can only
        // be requested before that, so the request above must stay first.
        super.onActivityCreated(bundle);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The window size is set after super, in pixels converted from 280 by 450 dp.
        getDialog().getWindow().setLayout(DeviceUtils.dpToPx(getContext(), 280.0F), DeviceUtils.dpToPx(getContext(), 450.0F));
    }

    @Override
    @android.support.annotation.Nullable
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {
        View view = inflater.inflate(com.norvenia.driver.R.layout.fragment_every_day_tips_dialog, viewgroup, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before onViewCreated started a countdown. Disposing
        // stops further ticks from reaching the listeners.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle bundle) {
        setCancelable(false);

        // The key must match the literal used in newInstance.
        tipsItem = getArguments().getParcelable("everyDayTipsItemBean");
        pagerAdapter = new TipsAdapter(getContext(), tipsItem.getContent());
        tvTitle1.setText(tipsItem.getTitle());
        tvTitle2.setText(tipsItem.getTitle());
        currentPage = tipsItem.getPage();
        // currentPage + 1 is added as ints before the string joins in, so page 0 of 5 contents
        // shows 1/5, not 01/5.
        tvPages.setText(currentPage + 1 + "/" + tipsItem.getContent().size());
        View view2 = pagerAdapter.getView(currentPage, null, null);
        llContent.addView(view2);
        currentContent = (EveryDayTipsItemBean.ContentBean) pagerAdapter.getItem(currentPage);
        showTime = currentContent.getShow_time();

        // showTime must already be set when startCountdown runs, because it fixes how many ticks
        // are taken.
        btnNextPages.setEnabled(false);
        startCountdown();

        // The first page has no previous button.
        btnPreviousPages.setVisibility(currentPage == 0 ? View.GONE : View.VISIBLE);

        btnPreviousPages.setOnClickListener(new PreviousPageClickListener(this));
        btnNextPages.setOnClickListener(new NextPageClickListener(this));
        btnClose.setOnClickListener(new EveryDayTipsCloseListener(this));

    }

    public static EveryDayTipsDialogFragment newInstance(EveryDayTipsItemBean everyDayTipsItemBean) {
        EveryDayTipsDialogFragment everydaytipsdialogfragment = new EveryDayTipsDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("everyDayTipsItemBean", everyDayTipsItemBean);
        everydaytipsdialogfragment.setArguments(bundle);

        return everydaytipsdialogfragment;
    }

    // ticks once per second for the page's show time
    final void startCountdown() {
        // interval emits 0 at once and then one value per second. take(showTime + 1) keeps the
        // values 0 to showTime. With showTime 3, ticks arrive at 0, 1, 2 and 3 seconds and the
        // sequence completes at 3 seconds. With showTime 0 there is a single tick and the sequence
        // completes immediately. observeOn puts both callbacks on the main thread so they can
        // touch views, and the Disposable is kept for onDestroy.
        countdownDisposable = io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS).take(showTime + 1).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new NextButtonCountdownConsumer(this)).doOnComplete(new EnableNextButtonTask(this)).subscribe();
    }

}
