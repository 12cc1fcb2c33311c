// Stand-in for PictureSelector (com.luck.picture.lib), whose v3 needs AndroidX libraries that
// Maven Central does not serve in full: receives the picked pictures, or the cancel.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {

    void onResult(ArrayList<T> result);

    void onCancel();
}
