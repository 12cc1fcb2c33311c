package com.common.android.applib.components.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * The app's TakePhoto: the TakePhoto library's implementation under the app's own name, for an
 * activity or a fragment that takes the results.
 */
public class TakePhotoImpl extends com.jph.takephoto.app.TakePhotoImpl {

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        super(activity, listener);
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        super(fragment, listener);
    }
}
