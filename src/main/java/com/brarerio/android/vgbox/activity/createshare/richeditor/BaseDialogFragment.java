/*
 * Shows a dialog fragment, but if the fragment manager throws an IllegalStateException it is
 * logged instead of propagating.
 */
package com.brarerio.android.vgbox.activity.createshare.richeditor;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;

public class BaseDialogFragment extends AppCompatDialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
