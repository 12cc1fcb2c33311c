/*
 * Hosts the organisation comments screen: it parses the organisation passed in as JSON under the
 * "org_info" extra into a static bean, then places one OrgCommentsFragment in the fragment
 * container. It forwards activity results to the share SDK, hides the soft keyboard on back, and
 * releases the share SDK when destroyed.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.shopdetail.org_detail.comments.fragment.OrgCommentsFragment;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.util.KeyBoardUtils;

public class OrgCommentsActivity extends BaseActivity {

    /**
     * Static, so it outlives this activity and is overwritten by each newly created instance;
     * getBean returns that same shared object.
     */
    public static OrgDetailBean.InfoBean bean;
    private OrgCommentsFragment fragment;
    public OrgDetailBean.InfoBean getBean() {
        return bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_comments);

        bean = new OrgDetailBean.InfoBean();
        // Gson returns null for a null string, so a missing "org_info" extra leaves bean null.
        bean = new Gson().fromJson(getIntent().getStringExtra("org_info"), OrgDetailBean.InfoBean.class);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Reuses a fragment the manager restored after a configuration change, so the screen
        // doesn't end up with two stacked fragments.
        fragment = (OrgCommentsFragment) fragmentManager.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragment = new OrgCommentsFragment();
            fragmentTransaction.add(R.id.fragment_container,fragment );
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs these results forwarded here to finish login or share callbacks it
        // started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard first so it doesn't stay open over the previous screen once this one
        // closes.
        KeyBoardUtils.hideInputForce(this);
        Intent intent = new Intent();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
