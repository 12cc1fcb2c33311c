/*
 * Hosts the organisation update-record list: it shows a layout with a fragment container and, on
 * first creation only, adds an OrgUpdateRecordFragment, which reads the record id from this
 * activity's intent.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.update_record;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class OrgUpdateRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_org_update_record);

        // When the activity is restored, the fragment manager re-adds the earlier fragment itself,
        // so adding one here would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new OrgUpdateRecordFragment();
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }
    }
}
