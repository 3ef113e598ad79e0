// Stand-in for the kbeanie multipicker's CameraImagePicker under its obfuscated name: the obfuscated members
// hand on to com.kbeanie.multipicker.api.CameraImagePicker.
package c.m.a.a;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.kbeanie.multipicker.api.CameraImagePicker;

public class d_2 extends CameraImagePicker {

    public d_2(Activity activity) {
        super(activity);
    }

    public d_2(Fragment fragment) {
        super(fragment);
    }

    /** shouldGenerateMetadata. */
    public void b(boolean generateMetadata) {
        shouldGenerateMetadata(generateMetadata);
    }

    /** ensureMaxSize. */
    public void a(int maxWidth, int maxHeight) {
        ensureMaxSize(maxWidth, maxHeight);
    }

    /** setQuality. */
    public void a(int quality) {
        setQuality(quality);
    }

    /** setImagePickerCallback. */
    public void a(c.m.a.a.a.d_2 callback) {
        setImagePickerCallback(callback == null ? null : new ObfuscatedCallbackBridge(callback));
    }

    /** pickImage. */
    public String g() {
        return pickImage();
    }

    /** reinitialize. */
    public void c(String path) {
        reinitialize(path);
    }

    /** submit. */
    public void a(Intent data) {
        submit(data);
    }
}
