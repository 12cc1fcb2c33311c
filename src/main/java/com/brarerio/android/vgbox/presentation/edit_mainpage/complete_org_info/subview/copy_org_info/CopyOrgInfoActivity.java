/*
 * Hosts the copy-organization screen. It reads the current organization from the launching intent,
 * as a JSON string plus a separate rbiid string, and merges them into one bean. It then hands that
 * bean to a single CopyOrgInfoFragment as a JSON argument, which is the only way the fragment
 * receives it.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.MarkerListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.copy_org.CopyOrgInfoFragment;

public class CopyOrgInfoActivity extends BaseActivity {
    public static final String ARG_JSON = "json_bean";
    public static String ORG_INFO = "org";
    public static String ORG_RBIID = "rbiid";
    public static MarkerListBean.ListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        Intent intent = getIntent();
        String org = intent.getStringExtra(ORG_INFO);
        bean = new Gson().fromJson(org, MarkerListBean.ListBean.class);
        // The rbiid extra overrides any rbiid in the JSON. It must be a decimal integer string, or
        // parseInt throws.
        bean.rbiid = Integer.parseInt(intent.getStringExtra(ORG_RBIID));

        // This runs only on first creation. After a recreate the fragment manager restores the
        // existing fragment, so adding another would stack a second copy.
        if (savedInstanceState == null) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = new CopyOrgInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_JSON, new Gson().toJson(bean));
        fragment.setArguments(bundle);
        transaction.add(R.id.fragment_container, fragment);
        transaction.commit();
        }
    }

}
