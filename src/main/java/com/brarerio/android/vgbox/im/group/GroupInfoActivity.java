/*
 * Hosts a GroupInfoFragment in flContainer, passing on the group id it received in its launch
 * intent under ARG_GROUP_ID.
 */
package com.brarerio.android.vgbox.im.group;

import android.os.Bundle;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class GroupInfoActivity extends BaseActivity {
    public static final String ARG_GROUP_ID = "arg_group_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);

        // This runs on every onCreate, including recreation, so replace swaps any restored
        // fragment for a new one instead of stacking a second copy. A missing extra passes null
        // through.
        GroupInfoFragment fragment = GroupInfoFragment.newInstance(getIntent().getStringExtra(ARG_GROUP_ID));
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainer, fragment)
                .commit();
    }
}
