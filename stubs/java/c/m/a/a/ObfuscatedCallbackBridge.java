// Part of the kbeanie multipicker stand-in: hands the picker's answer to a callback written against the
// obfuscated interface c.m.a.a.a.d_2.
package c.m.a.a;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

class ObfuscatedCallbackBridge implements ImagePickerCallback {
    final c.m.a.a.a.d_2 callback;

    ObfuscatedCallbackBridge(c.m.a.a.a.d_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        callback.a(images);
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }
}
