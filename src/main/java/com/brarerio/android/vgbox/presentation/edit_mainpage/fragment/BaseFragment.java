/*
 * Base fragment that inflates its layout once and keeps the root view. On each onCreateView it
 * binds annotated fields and then runs setupViews. Any exception from setupViews is reported to
 * analytics instead of crashing the screen, and views are unbound in onDestroyView.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.brarerio.android.im.common.Debug;

/**
 * Fragment基类：复用根布局，绑定视图后调用{@link #setupViews(Bundle)}完成初始化，
 * 初始化中的异常会被捕获并上报
 */
public abstract class BaseFragment extends Fragment {

    protected Unbinder unbinder;
    protected View rootView;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so a fragment returning from the back stack reuses the
        // same views and their state instead of inflating new ones.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        Debug.log("currentFragment", this.getClass().getName());
        unbinder = ButterKnife.bind(this, rootView);
        try {
            // An exception here leaves setup half done while the view is still returned.
            setupViews(savedInstanceState);
        } catch (Exception e) {
            MobclickAgent.reportError(getContext(),this.getClass().getName()+"发生异常:"+e.getMessage());
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void setupViews(@Nullable Bundle savedInstanceState) {

    }

    protected abstract int getLayoutId();

    /**
     * True when the fragment is detached or its activity is finishing; posted callbacks use it to
     * skip UI work.
     */
    protected boolean isViewFinish(){
        return getActivity() == null || getActivity().isFinishing();
    }

}
