package com.brarerio.android.vgbox.presentation.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.activity.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the home page's list tabs (dynamic news, class records, teacher reviews). A tab gives
 * its list and its refresh; CoordinatorLayoutFragment scrolls and refreshes the tabs through this
 * class. Each tab receives its events through EventBus while its view exists.
 */
public abstract class BaseHomeFragment extends BaseFragment {

    protected final String TAG = getClass().getSimpleName();

    protected KProgressHUD hud;

    protected abstract RecyclerView getRecyclerView();

    /**
     * Loads the first page, or the next one when isLoadMore is true.
     */
    protected abstract void refreshList(boolean isLoadMore);

    public abstract void enableRefresh(boolean enable);

    /**
     * Refreshes through the refresh layout, as a pull by the user does.
     */
    public abstract void autoRefresh();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * A manual refresh (a tap on the current tab) goes through the refresh layout as a pull does,
     * so the tab's red dot is cleared; otherwise the first page is loaded quietly.
     */
    public void refresh(boolean manual) {
        if (isViewFinished() || getView() == null) {
            return;
        }
        if (manual) {
            autoRefresh();
        } else {
            refreshList(false);
        }
    }

    public void scrollToTop() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    public void showLoading(boolean load) {
        if (isViewFinished()) {
            return;
        }
        if (load) {
            if (hud == null) {
                hud = HUDUtils.createLight(getActivity());
            }
            hud.show();
        } else if (hud != null) {
            hud.dismiss();
        }
    }

    public void showLoading() {
        showLoading(true);
    }

    public void dismissLoading() {
        showLoading(false);
    }
}
