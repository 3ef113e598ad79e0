// Stand-in for SquareProgressBar: an image framed by a square outline that grows clockwise from the top
// centre with the progress (0..100). With clear-on-hundred set, the outline disappears once 100 is reached.
package ch.halcyon.squareprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SquareProgressBar extends RelativeLayout {

    private final ImageView imageView;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path perimeter = new Path();
    private final Path segment = new Path();
    private double progress;
    private boolean clearOnHundred;
    private int widthDp = 10;

    public SquareProgressBar(Context context) {
        this(context, null);
    }

    public SquareProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.parseColor("#40B4E5"));
        setWillNotDraw(false);
        applyWidth();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImage(int drawableRes) {
        imageView.setImageResource(drawableRes);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    /** The outline colour, e.g. "#68BCFF". */
    public void setColor(String color) {
        outlinePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    /** The outline width in dp; the image sits inside it. */
    public void setWidth(int widthDp) {
        this.widthDp = widthDp;
        applyWidth();
    }

    public void setClearOnHundred(boolean clearOnHundred) {
        this.clearOnHundred = clearOnHundred;
        invalidate();
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    private void applyWidth() {
        int px = Math.round(widthDp * getResources().getDisplayMetrics().density);
        outlinePaint.setStrokeWidth(px);
        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        params.setMargins(px, px, px, px);
        imageView.setLayoutParams(params);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (progress <= 0 || (clearOnHundred && progress >= 100)) {
            return;
        }
        float half = outlinePaint.getStrokeWidth() / 2;
        float left = half;
        float top = half;
        float right = getWidth() - half;
        float bottom = getHeight() - half;
        perimeter.reset();
        perimeter.moveTo(getWidth() / 2f, top);
        perimeter.lineTo(right, top);
        perimeter.lineTo(right, bottom);
        perimeter.lineTo(left, bottom);
        perimeter.lineTo(left, top);
        perimeter.lineTo(getWidth() / 2f, top);
        PathMeasure measure = new PathMeasure(perimeter, false);
        segment.reset();
        measure.getSegment(0, (float) (measure.getLength() * progress / 100), segment, true);
        canvas.drawPath(segment, outlinePaint);
    }
}
