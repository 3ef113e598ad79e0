// Stand-in for the kbeanie multipicker's ImagePickerCallback under its obfuscated name: a(images) is
// onImagesChosen.
package c.m.a.a.a;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public interface d_2 {
    void a(List<ChosenImage> images);

    void onError(String message);
}
