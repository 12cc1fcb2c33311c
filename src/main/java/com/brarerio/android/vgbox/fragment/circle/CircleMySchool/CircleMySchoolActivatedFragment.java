/*
 * Provides the first page of the school circle pager. FragmentBase inflates the layout id returned
 * here, and bindUnbinder binds the recycler_view field with ButterKnife and returns the Unbinder
 * to the base class. initViews defers entirely to the base class.
 */
package com.brarerio.android.vgbox.fragment.circle.CircleMySchool;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.FragmentBase;

public class CircleMySchoolActivatedFragment extends FragmentBase{

    @BindView(R.id.recycler_view)
    RecyclerView listView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_circle_school_activated;
    }

    @Nullable
    @Override
    protected Unbinder bindUnbinder(View view) {
        return ButterKnife.bind(this,view);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }


}
