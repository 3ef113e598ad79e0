// Stand-in for the kbeanie multipicker's ImagePickerCallback: told the photos a picker produced, or why it
// produced none.
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public interface ImagePickerCallback {
    void onImagesChosen(List<ChosenImage> images);

    void onError(String message);
}
