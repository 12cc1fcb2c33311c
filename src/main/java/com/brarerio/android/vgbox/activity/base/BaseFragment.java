/*
 * Fragment base that wires a BaseViewModel's HUD and toast LiveData to on-screen feedback. A
 * subclass calls bindViewModel, which observes both streams with the fragment as lifecycle owner
 * and creates the progress HUD lazily from a weakly held activity. Each map posted to hudData
 * drives the HUD through an optional "label" string and an optional "show" boolean. onDestroyView
 * drops the activity reference.
 */
package com.brarerio.android.vgbox.activity.base;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

    protected KProgressHUD progressHud;
    protected String simpleName = getClass().getSimpleName();

    /**
     * Held weakly so the HUD creation path does not keep the activity alive; it is set in
     * bindViewModel and read later inside the HUD observer.
     */
    WeakReference<Activity> activityRef;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    protected void bindViewModel(BaseViewModel baseViewModel) {
        if (baseViewModel == null) {
            return;
        }

        activityRef = new WeakReference<>(getActivity());

        baseViewModel.getHudData().observe(this, new Observer<Map>() {
            @Override
            public void onChanged(@Nullable Map map) {
                if (progressHud == null) {
                    // Runs on the first HUD emission, and BaseViewModel seeds hudData with an
                    // empty map, so the HUD is built as soon as this observer becomes active.
                    progressHud = HUDUtils.createLight(activityRef.get());
                }

                if (map.containsKey("label")) {
                    progressHud.setLabel((String) map.get("label"));
                } else {
                    progressHud.setLabel(null);
                }

                // A map without "show", such as the initial empty one, only updates the label and
                // leaves visibility unchanged.
                if (map.containsKey("show")) {
                    if ((Boolean) map.get("show")) {
                        // Skips showing while the fragment is detached, since the HUD needs a live
                        // activity.
                        if (getActivity() == null || getContext() == null) {
                            return;
                        }
                        // Prevents a second show when several loads overlap.
                        if (progressHud.isShowing()) {
                            return;
                        }
                        progressHud.show();
                    } else {
                        progressHud.dismiss();
                    }
                }
            }
        });

        baseViewModel.getToastData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Filters out the empty string that BaseViewModel seeds toastData with, so binding
                // never shows a blank toast.
                if (!StringUtils.isEmptyString(s)) {
                    ToastUtil.toastCenter(getActivity(), s);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (activityRef != null && activityRef.get() != null) {
            activityRef.clear();
            activityRef = null;
        }
    }
}
