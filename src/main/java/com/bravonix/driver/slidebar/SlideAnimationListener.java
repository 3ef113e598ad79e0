/*
 * Per-frame callback for GradientView's slide animator: it copies the animated value into the
 * view's gradientOffset, builds the same five-stop LinearGradient that updateGradient builds,
 * stores it in gradientShader and requests a redraw.
 */
package com.bravonix.driver.slidebar;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Shader;

class SlideAnimationListener implements ValueAnimator.AnimatorUpdateListener
{

    final GradientView view;

    SlideAnimationListener(GradientView view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animator comes from ofFloat, so this Float is turned into text and parsed back.
        this.view.gradientOffset = Float.parseFloat(animation.getAnimatedValue().toString());
        LinearGradient gradient = new LinearGradient(view.gradientOffset - 300, 40, view.gradientOffset, 100,
                new int[] { view.textColor, view.slideColor, view.slideColor, view.slideColor, view.textColor },
                new float[] { 0, 0.1f, 0.5f, 0.7f, 0.8f }, Shader.TileMode.CLAMP);

        view.gradientShader = gradient;
        // postInvalidate schedules the redraw on the UI thread.
        view.postInvalidate();
    }
}
