/*
 * Supplies FragmentBase with the consult-record layout, which holds a call radio button, an online
 * radio button and a frame container. initFragment and bindViews pass straight through to
 * FragmentBase, so view setup rests on the base class. Clicks on either radio button come to
 * onClick through its binding class.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.FragmentBase;

public class ConsultRecordFragment extends FragmentBase {

    @BindView(R.id.rb_call)
    RadioButton mRbCall;
    @BindView(R.id.rb_online)
    RadioButton mRbOnline;
    @BindView(R.id.fm_container)
    FrameLayout flContainer;

    private View view;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult_record;
    }

    @Override
    protected void initFragment(@Nullable Bundle savedInstanceState) {
        super.initFragment(savedInstanceState);
    }

    @Nullable
    @Override
    protected Unbinder bindViews(View view) {
        return super.bindViews(view);

    }

    private void showFragment(int id) {
        switch (id) {
            case 0:
                getActivity().getSupportFragmentManager().beginTransaction();
                break;
        }
    }

    /**
     * Both radio buttons route to this one handler, which tells them apart by view id.
     */
    @OnClick({R.id.rb_call, R.id.rb_online})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_call:
                break;
            case R.id.rb_online:
                break;
        }
    }
}
