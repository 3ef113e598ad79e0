// Stand-in for Matisse's obtainPathResult under the name the feedback screen calls: the file paths of the
// photos chosen or taken through the picker, read from the result Intent.
package com.mediapicker.core;

import android.content.Intent;

import java.util.List;

public final class PickerResult {

    private PickerResult() {
    }

    public static List<String> getSelectedPaths(Intent data) {
        return c.y.a.b_2.obtainPathResult(data);
    }
}
