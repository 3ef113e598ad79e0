/*
 * Shows a dialog with up to three wheel columns for choosing options. Builder collects text,
 * colors, sizes, labels and initial indices; the constructor copies them, and initViews inflates
 * either the default layout or one handed to a PickerStyle, then configures a WheelOptions over
 * the optionspicker container. Callers then supply data through a setPicker variant, which also
 * applies the stored selection indices. Submit passes the wheels' current indices to
 * OnOptionsSelectListener and dismisses, while cancel only dismisses.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.picker.custom.PickerStyle;
import app.picker.view.BasePickerView;
import app.picker.view.WheelOptions;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

import com.norvenia.driver.R;

/**
 * 条件选择器
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    /**
     * Set during construction by initViews; every data, selection and submit call goes through it.
     */
    WheelOptions<T> wheelOptions;
    private Button btnSubmit, btnCancel;
    private TextView tvTitle;
    private RelativeLayout topBar;
    /**
     * Tags that onClick compares to tell the cancel button apart; any other tag counts as submit.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    /**
     * May be null, in which case submit only dismisses.
     */
    private OnOptionsSelectListener listener;

    private String submitText;
    private String cancelText;
    private String titleText;
    /**
     * Color fields use 0 to mean unset, and initViews then substitutes the base class default.
     */
    private int submitColor;
    private int cancelColor;
    private int titleColor;
    private int bgColor;
    private int topBarColor;
    /**
     * Passed straight to TextView.setTextSize, which reads them as sp.
     */
    private int submitCancelSize;
    private int titleTextSize;
    private int itemsVisible;
    private boolean cyclic1;
    private boolean cyclic2;
    private boolean cyclic3;
    private boolean outSideCancelable;
    /**
     * Passed to the WheelOptions constructor, separately from the per-wheel cyclic flags.
     */
    private boolean loop;
    private boolean centerLabel;
    private String label1;
    private String label2;
    private String label3;
    private Typeface typeface;
    private int textSizeOffset;
    private int textSize;

    //选中的项
    private int option1;
    /**
     * Stored wheel indices, kept so each data change can reapply them; they are not range-checked
     * here.
     */
    private int option2;
    private int option3;

    //项目间距
    private int itemSpacing;

    /**
     * The field default is overwritten by the builder, whose own default is also 1.6.
     */
    private float lineSpacing = 1.6f;

    //自定义布局id
    private int layoutRes;
    /**
     * When non-null, it customises the inflated layout instead of the built-in title and button
     * setup, leaving tvTitle and both buttons null.
     */
    private PickerStyle style;
    /**
     * Returned by isCancelable; separate from outSideCancelable, which goes to initDialog.
     */
    private boolean cancelable;
    private WheelView.b_2 itemListener;

    /**
     * Copies every builder setting, then builds the views at once; the initial selection is only
     * applied when a setPicker variant runs.
     */
    public OptionsPickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        this.submitText = builder.submitText;
        this.cancelText = builder.cancelText;
        this.titleText = builder.titleText;
        this.submitColor = builder.submitColor;
        this.cancelColor = builder.cancelColor;
        this.titleColor = builder.titleColor;
        this.bgColor = builder.bgColor;
        this.topBarColor = builder.topBarColor;
        this.submitCancelSize = builder.submitCancelSize;
        this.titleTextSize = builder.titleTextSize;
        this.itemsVisible = builder.itemsVisible;
        this.cyclic1 = builder.cyclic1;
        this.cyclic2 = builder.cyclic2;
        this.cyclic3 = builder.cyclic3;
        this.outSideCancelable = builder.outSideCancelable;
        this.loop = builder.loop;
        this.centerLabel = builder.centerLabel;
        this.label1 = builder.label1;
        this.label2 = builder.label2;
        this.label3 = builder.label3;
        this.typeface = builder.typeface;

        this.option1 = builder.selectedOption1;
        this.option2 = builder.selectedOption2;
        this.option3 = builder.selectedOption3;
        this.textSizeOffset = builder.textSizeOffset;
        this.textSize = builder.textSize;
        this.itemSpacing = builder.itemSpacing;
        this.lineSpacing = builder.lineSpacing;
        this.style = builder.pickerStyle;
        this.layoutRes = builder.layoutRes;
        this.cancelable = builder.cancelable;
        this.itemListener = builder.itemListener;

        initViews(builder.context);
    }

    private void initViews(Context context) {

        // Base class dialog and container setup come first, because the layouts below are inflated
        // into contentContainer.
        initDialog(outSideCancelable);
        initContainerViews();
        initAnimations();
        initEvents();

        if (style == null) {

            // The layout (pickerview_options unless setStyle changed it) must contain tvTitle,
            // rv_topbar, btnSubmit and btnCancel, or the calls below fail with a
            // NullPointerException.
            LayoutInflater.from(context).inflate(layoutRes, contentContainer);
            tvTitle = (TextView) findViewById(R.id.tvTitle);
            topBar = (RelativeLayout) findViewById(R.id.rv_topbar);

            btnSubmit = (Button) findViewById(R.id.btnSubmit);
            btnCancel = (Button) findViewById(R.id.btnCancel);
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            // Empty or null custom texts fall back to the string resources.
            btnSubmit.setText(TextUtils.isEmpty(submitText) ? context.getResources().getString(R.string.pickerview_submit) : submitText);
            btnCancel.setText(TextUtils.isEmpty(cancelText) ? context.getResources().getString(R.string.pickerview_cancel) : cancelText);
            tvTitle.setText(TextUtils.isEmpty(titleText) ? "" : titleText);

            // Example: with submitColor left at 0 the button gets defaultButtonColor, while
            // setSubmitColor(0xFFFF0000) is used as is; an explicit fully transparent color, also
            // 0, gets the default too.
            btnSubmit.setTextColor(submitColor == 0 ? defaultButtonColor : submitColor);
            btnCancel.setTextColor(cancelColor == 0 ? defaultButtonColor : cancelColor);
            tvTitle.setTextColor(titleColor == 0 ? defaultTitleColor : titleColor);
            topBar.setBackgroundColor(topBarColor == 0 ? defaultTopBarColor : topBarColor);
            // Sizes are the builder defaults 17 and 18 unless overridden.
            btnSubmit.setTextSize(submitCancelSize);
            btnCancel.setTextSize(submitCancelSize);
            tvTitle.setTextSize(titleTextSize);

            tvTitle.setText(titleText);

        } else {
            // The style receives the inflated root and owns all top-bar setup in this branch.
            style.applyLayout(LayoutInflater.from(context).inflate(layoutRes, contentContainer));
        }

        // Both branches require a LinearLayout with id optionspicker, which hosts the wheels.
        LinearLayout optionspicker = (LinearLayout) findViewById(R.id.optionspicker);
        optionspicker.setBackgroundColor(bgColor == 0 ? defaultBgColor : bgColor);
        // Wheel settings are applied before any data arrives; the data itself comes later through
        // setPicker.
        wheelOptions = new WheelOptions<>(optionspicker, loop);

        wheelOptions.setItemsVisible(itemsVisible);
        wheelOptions.setLabels(label1, label2, label3);
        wheelOptions.setCyclic(cyclic1, cyclic2, cyclic3);
        wheelOptions.setTypeface(typeface);

        setOutSideCancelable(outSideCancelable);
        // Guarded because tvTitle stays null when a PickerStyle handled the layout.
        if (tvTitle != null) tvTitle.setText(titleText);
        wheelOptions.setItemSpacing(itemSpacing);
        wheelOptions.setItemListener(itemListener);
        wheelOptions.setLineSpacing(lineSpacing);
        wheelOptions.setTextSize(textSize);
        wheelOptions.setTextSizeOffset(textSizeOffset);
        wheelOptions.setCenterLabel(centerLabel);
    }

    /**
     * The data setters call this after loading data, so indices set earlier through the builder or
     * a selection setter still take effect.
     */
    private void applySelection() {
        if (wheelOptions != null) {

            wheelOptions.setCurrentItems(option1, option2, option3);
        }
    }

    /**
     * 更新一级选中项。
     *
     * @param position 选项位置
     */
    public void setFirstSelection(int position) {
        // Only the first index changes; the others keep their stored values.
        option1 = position;
        applySelection();
    }

    @Override
    public boolean isCancelable() {
        // Reports the builder's cancelable flag, which defaults to false.
        return cancelable;
    }

    /**
     * Reports what WheelOptions.getCurrentItems returns at submit time rather than the stored
     * option fields, and dismisses even when no listener is set.
     */
    public void submit() {
        if (listener != null) {
            int[] optionsCurrentItems = wheelOptions.getCurrentItems();
            listener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2], clickView);
        }

        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel tag dismisses without reporting; every other tagged view submits.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
        } else {
            submit();
        }
    }

    /**
     * 设置选项的数据
     *
     * @param options1Items 显示数据
     * @param options2Items 显示数据
     * @param options3Items 显示数据
     */
    public void setPicker2(List<T> options1Items,
                           List<List<T>> options2Items,
                           List<List<List<T>>> options3Items) {

        // Each second-level list belongs to one first-level item and each third-level list to one
        // second-level item, as the nested list types show.
        wheelOptions.setLinkedPicker(options1Items, options2Items, options3Items);
        applySelection();
    }

    public void setSelectedOptions(int option1, int option2) {
        this.option1 = option1;
        // option3 keeps its previous value.
        this.option2 = option2;
        applySelection();
    }

    public void setSelectedOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        applySelection();
    }

    public void setPicker(List<T> optionsItems) {
        // One wheel of data; the second and third levels are null.
        wheelOptions.setLinkedPicker(optionsItems, null, null);
        applySelection();
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        // Two linked levels; the third is null.
        wheelOptions.setLinkedPicker(options1Items, options2Items, null);
        applySelection();
    }

    public void setPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        // Each wheel gets its own flat list rather than one list per choice on the previous wheel.
        wheelOptions.setNPicker(options1Items, options2Items, options3Items);
        applySelection();
    }

    /**
     * Collects settings with defaults set in its constructor; unset ints stay 0, unset strings
     * null and cancelable false.
     */
    public static class Builder {
        private int selectedOption1;
        private int selectedOption2;
        private int selectedOption3;
        private OnOptionsSelectListener listener;
        private Context context;
        private String submitText;
        private String cancelText;
        private String titleText;
        private int submitColor;
        private int cancelColor;
        private int titleColor;
        private int bgColor;
        private int topBarColor;
        private Typeface typeface;
        private int textSize;
        private int layoutRes;
        private int textSizeOffset;
        private float lineSpacing;
        private int itemSpacing;
        private String label1;
        private String label2;
        private String label3;
        private int submitCancelSize;
        private int titleTextSize;
        private int itemsVisible;
        private boolean cyclic1;
        private boolean cyclic2;
        private boolean cyclic3;
        private boolean outSideCancelable;
        private boolean loop;
        private boolean centerLabel;
        private boolean cancelable;

        private PickerStyle pickerStyle;
        private WheelView.b_2 itemListener;

        /**
         * Context and listener are fixed here. Defaults: line spacing 1.6, the pickerview_options
         * layout, button text 17, title 18, 18 visible items, outside touches cancel, loop and
         * centered labels on, and no cyclic wheels.
         */
        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
            this.lineSpacing = 1.6f;
            this.layoutRes = R.layout.pickerview_options;
            this.submitCancelSize = 17;
            this.titleTextSize = 18;
            this.itemsVisible = 18;
            this.outSideCancelable = true;
            this.loop = true;
            this.centerLabel = true;
            this.cyclic1 = false;
            this.cyclic2 = false;
            this.cyclic3 = false;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /**
         * Sets only the first initial index, which is applied when a setPicker variant runs.
         */
        public Builder setSelectedFirst(int position) {
            this.selectedOption1 = position;
            return this;
        }

        public Builder setSubmitCancelSize(int textSize) {
            this.submitCancelSize = textSize;
            return this;
        }

        /**
         * 0 is treated as unset and replaced by the default color.
         */
        public Builder setSubmitColor(int textColorSubmit) {
            this.submitColor = textColorSubmit;
            return this;
        }

        public Builder setTextSizeOffset(int offset) {
            this.textSizeOffset = offset;
            return this;
        }

        /**
         * item字体大小
         *
         * @param textSize sp
         */
        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTopBarColor(int topBarColor) {
            this.topBarColor = topBarColor;
            return this;
        }

        public Builder setTitleColor(int textColorTitle) {
            this.titleColor = textColorTitle;
            return this;
        }

        public Builder setTitleTextSize(int textSize) {
            this.titleTextSize = textSize;
            return this;
        }


        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            this.label2 = label2;
            this.label3 = label3;
            return this;
        }

        public Builder setBgColor(int bgColorWheel) {
            this.bgColor = bgColorWheel;
            return this;
        }

        /**
         * A non-null style switches initViews to the style branch; the layout must still include
         * the optionspicker container.
         */
        public Builder setStyle(int layoutResId, PickerStyle style) {
            this.layoutRes = layoutResId;
            this.pickerStyle = style;
            return this;
        }

        /**
         * Controls what isCancelable reports, independent of setOutSideCancelable.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelColor(int textColorCancel) {
            this.cancelColor = textColorCancel;
            return this;
        }

        public Builder setItemsVisible(int itemsVisibleCount) {
            this.itemsVisible = itemsVisibleCount;
            return this;
        }

        /**
         * Stored as itemSpacing and passed to WheelOptions.setItemSpacing.
         */
        public Builder setItemSpacing(int lineSpacing) {
            this.itemSpacing = lineSpacing;
            return this;
        }

        @Deprecated
        public Builder setLoop(boolean loop) {
            // Stored and passed to the WheelOptions constructor when the view is built.
            this.loop = loop;
            return this;
        }

        /**
         * 设置分隔线的上下间距
         *
         * @param space
         */
        public Builder setLineSpacing(float space) {
            // Stored as lineSpacing and passed to WheelOptions.setLineSpacing; the constructor
            // default is 1.6.
            this.lineSpacing = space;
            return this;
        }

        /**
         * Handed unchanged to WheelOptions.setItemListener.
         */
        public Builder setItemListener(WheelView.b_2 itemListener) {
            this.itemListener = itemListener;
            return this;
        }

        public Builder setTypeface(Typeface font) {
            this.typeface = font;
            return this;
        }

        /**
         * One flag per wheel, in order; all default to false.
         */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            this.cyclic2 = cyclic2;
            this.cyclic3 = cyclic3;
            return this;
        }

        /**
         * The third index keeps its earlier value, 0 unless set before.
         */
        public Builder setSelectedOptions(int option1, int option2) {
            this.selectedOption1 = option1;
            this.selectedOption2 = option2;
            return this;
        }

        public Builder setSelectedOptions(int option1, int option2, int option3) {
            this.selectedOption1 = option1;
            this.selectedOption2 = option2;
            this.selectedOption3 = option3;
            return this;
        }

        public Builder setCenterLabel(boolean center) {
            this.centerLabel = center;
            return this;
        }

        /**
         * Each call creates a new view that inflates its own layout.
         */
        public OptionsPickerView build() {
            return new OptionsPickerView<>(this);
        }
    }


    /**
     * 设置选中的item变化
     */
    public interface OnOptionsSelectListener {
        /**
         * Receives the three indices read at submit time and the base class clickView.
         */
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }
}
