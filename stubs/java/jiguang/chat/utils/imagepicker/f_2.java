// Stand-in for the chat module's picture picker settings (obfuscated names kept): one shared
// instance holding the image loader, the multi-select, crop and save-rectangle switches, the
// selection limit, the crop shape, the focus frame size and the output size.
package jiguang.chat.utils.imagepicker;

import jiguang.chat.utils.imagepicker.view.CropImageView;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();

    private b_2 imageLoader;
    private boolean multiMode = true;
    private boolean crop = true;
    private boolean saveRectangle;
    private int selectLimit = 9;
    private CropImageView.c_2 style = CropImageView.c_2.RECTANGLE;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    private f_2() {
    }

    public static f_2 i() {
        return INSTANCE;
    }

    public void a(b_2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void d(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void a(boolean crop) {
        this.crop = crop;
    }

    public void c(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void f(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void a(CropImageView.c_2 style) {
        this.style = style;
    }

    public void c(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void b(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void d(int outPutX) {
        this.outPutX = outPutX;
    }

    public void e(int outPutY) {
        this.outPutY = outPutY;
    }
}
