// Stand-in for the image-picker settings of the chat module's common library (not published):
// how many pictures one pick may return.
package lib.common.config;

public class ImagePickerConfig {
    public static int selectLimit = 9;
}
