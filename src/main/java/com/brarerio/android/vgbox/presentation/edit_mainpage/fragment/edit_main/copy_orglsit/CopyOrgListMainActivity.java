/*
 * Hosts a single CopyOrgListMainFragment in the fragment_container view of
 * activity_copy_org_list_main, binding the activity's views with ButterKnife right after the
 * layout is set.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.copy_orglsit;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class CopyOrgListMainActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_org_list_main);
        unbinder = ButterKnife.bind(this);
        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // earlier one, so adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        CopyOrgListMainFragment copyOrgListMainFragment = new CopyOrgListMainFragment();
        transaction.add(R.id.fragment_container, copyOrgListMainFragment);
        transaction.commit();
        }
    }
}
