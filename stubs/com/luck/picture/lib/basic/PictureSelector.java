// Stand-in for PictureSelector (com.luck.picture.lib), whose v3 needs AndroidX libraries that
// Maven Central does not serve in full. It hands picking on to the system: openGallery asks the
// system's picker for one picture, openCamera the camera app, and forResult reports the picture
// as a file path, or the cancel.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector((Activity) context);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, false, chooseMode);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, true, chooseMode);
    }
}
