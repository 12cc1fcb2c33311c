package com.brarerio.android.vgbox.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

/**
 * Base of the app's fragments. The view is inflated from getLayoutId once per view lifetime, so
 * repeated calls of onCreateView return the same view, and bound through bindViews; the binding
 * is released in onDestroyView. The hooks that take the saved state (arguments, presenter, fields)
 * run before the view is bound, the set-up hooks (views, listeners, first load) once it exists.
 *
 * <p>Fragments name these hooks differently, so each kind stands here under each of its names:
 * a fragment overrides the one it uses. The layout and binding hooks fall through to the next
 * name when not overridden.
 */
public class FragmentBase extends Fragment {

    protected View rootView;
    protected Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // Hooks that read the arguments and the saved state, and create the presenter: before
            // binding, since bindViews builds adapters from the lists these make.
            initData(savedInstanceState);
            initFields(savedInstanceState);
            initPresenter(savedInstanceState);
            initArguments(savedInstanceState);
            initFragment(savedInstanceState);
            initTakePhoto(savedInstanceState);
            loadArguments(savedInstanceState);
            onFragmentCreate(savedInstanceState);
            onInitData(savedInstanceState);
            onPreInit(savedInstanceState);
            restoreState(savedInstanceState);
            initVariables(savedInstanceState);
            c(savedInstanceState);
            int layoutId = getLayoutId();
            if (layoutId == 0) {
                return super.onCreateView(inflater, container, savedInstanceState);
            }
            rootView = inflater.inflate(layoutId, container, false);
            unbinder = bindViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set-up hooks: views, listeners and the first load.
        initViews();
        initPage();
        initFragment();
        loadData();
        setUpContent();
        initData();
        initView();
        initListener();
        initAndLoadData();
        initAndLoad();
        startLoading();
        initFragmentData();
        setUpPage();
        setUpViews();
        setupViews();
        onFragmentReady();
        onInit();
        onInitViews();
        initComponents();
        initBeans();
        initPresenter();
        onViewReady();
        readArguments();
        initViewsAndData();
        e();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    // Layout: 0 for none.

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return getLayoutRes();
    }

    protected int getLayoutRes() {
        return getContentLayoutId();
    }

    protected int getContentLayoutId() {
        return b();
    }

    protected int b() {
        return 0;
    }

    // Binding of the inflated view: no binding unless a fragment binds here.

    protected Unbinder bindViews(View rootView) {
        return bindButterKnife(rootView);
    }

    protected Unbinder bindButterKnife(View view) {
        return bindUnbinder(view);
    }

    protected Unbinder bindUnbinder(View view) {
        return bindView(view);
    }

    protected Unbinder bindView(View view) {
        return createUnbinder(view);
    }

    protected Unbinder createUnbinder(View view) {
        return onBindViews(view);
    }

    protected Unbinder onBindViews(View view) {
        return d(view);
    }

    protected Unbinder d(View view) {
        return initView(view);
    }

    protected Unbinder initView(View view) {
        return initViews(view);
    }

    protected Unbinder initViews(View view) {
        return null;
    }

    // Hooks with the saved state.

    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    protected void initFields(@Nullable Bundle savedInstanceState) {
    }

    protected void initPresenter(@Nullable Bundle savedInstanceState) {
    }

    protected void initArguments(@Nullable Bundle savedInstanceState) {
    }

    protected void initFragment(@Nullable Bundle savedInstanceState) {
    }

    protected void initTakePhoto(@Nullable Bundle savedInstanceState) {
    }

    protected void loadArguments(@Nullable Bundle savedInstanceState) {
    }

    protected void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    }

    protected void onInitData(@Nullable Bundle savedInstanceState) {
    }

    protected void onPreInit(@Nullable Bundle savedInstanceState) {
    }

    protected void restoreState(@Nullable Bundle savedInstanceState) {
    }

    protected void initVariables(@Nullable Bundle savedInstanceState) {
    }

    protected void c(@Nullable Bundle savedInstanceState) {
    }

    // Set-up hooks.

    protected void initViews() {
    }

    protected void initPage() {
    }

    protected void initFragment() {
    }

    protected void loadData() {
    }

    protected void setUpContent() {
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initAndLoadData() {
    }

    protected void initAndLoad() {
    }

    protected void startLoading() {
    }

    protected void initFragmentData() {
    }

    protected void setUpPage() {
    }

    protected void setUpViews() {
    }

    protected void setupViews() {
    }

    protected void onFragmentReady() {
    }

    protected void onInit() {
    }

    protected void onInitViews() {
    }

    protected void initComponents() {
    }

    protected void initBeans() {
    }

    protected void initPresenter() {
    }

    protected void onViewReady() {
    }

    protected void readArguments() {
    }

    protected void initViewsAndData() {
    }

    protected void e() {
    }

    /**
     * Runs on every resume.
     */
    protected void onResumeData() {
    }
}
