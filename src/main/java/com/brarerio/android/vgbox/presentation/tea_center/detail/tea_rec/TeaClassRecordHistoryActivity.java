/*
 * Hosts a screen listing all of one teacher's class records. Callers launch it through either
 * startForResult overload, which puts the uid and teacher name into the Intent. onCreate inflates
 * the layout and then runs initView, which reads those extras back to build the title and to place
 * the record fragment in the container. Tapping the back icon goes through onBackPressed.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class TeaClassRecordHistoryActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvFinish;
    private TextView mTvTitle;

    private void initView() {
        mIvFinish = findViewById(R.id.iv_finish);
        mIvFinish.setOnClickListener(this);

        mTvTitle = findViewById(R.id.tv_title);
        // The teacher name is added in full-width parentheses only when the extra is non-empty, so
        // a null or empty name leaves only the fixed title text.
        mTvTitle.setText("全部上课记录"
                +(TextUtils.isEmpty(getIntent().getStringExtra("teacher_name")) ? "" : "（" + getIntent().getStringExtra("teacher_name") + "）"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add keeps exactly one list fragment in the container each time
        // initView runs, and the fragment loads all records for the uid taken from the Intent.
        transaction.replace(R.id.fragment_container, TeaClassRecordFragment.newAllRecFragment(getIntent().getStringExtra("arg_uid")));
        transaction.commit();
    }

    public static void startForResult(Activity activity, String uid, String teacherName, int requestCode){
        // A null activity or uid makes the call return without launching anything. teacherName may
        // be null, and then the title simply omits it.
        if(activity == null || uid==null)return;
        Intent intent = new Intent(activity, TeaClassRecordHistoryActivity.class);
        intent.putExtra("arg_uid", uid);
        intent.putExtra("teacher_name", teacherName);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment fragment, String uid, String teacherName, int requestCode){
        // This overload also needs the fragment to be attached to an activity. It launches through
        // the fragment, so the result comes back to that fragment rather than to its activity.
        if(fragment == null || fragment.getActivity()==null || uid==null)return;
        Intent intent = new Intent(fragment.getActivity(), TeaClassRecordHistoryActivity.class);
        intent.putExtra("arg_uid", uid);
        intent.putExtra("teacher_name", teacherName);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls and the fragment
        // container come from this layout.
        setContentView(R.layout.activity_tea_attendance_rec_all);
        initView();
    }
}
