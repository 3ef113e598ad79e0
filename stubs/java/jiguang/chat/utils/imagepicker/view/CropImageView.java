// Stand-in for the chat module's crop view (obfuscated nested name c_2 kept: the crop frame's
// shape); a plain image view.
package jiguang.chat.utils.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum c_2 {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
