/*
 * Shows the organizations and classes handed in by the caller and returns the user's pick as an
 * activity result. startActivityForResult puts the org/class tree and the current class and org
 * ids into the intent. onCreate binds the views, and initData then reads those extras back, fills
 * the list and passes the current ids to the adapter. The adapter's listener reports either one
 * class or a whole organization. Both paths put class ids, class names, student ids, org id and
 * org name into the result and then finish.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.AllOrgClassInfo;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.adapter.SelectOrgClassAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectStuOrgClassActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_class_list)
    RecyclerView mRvClassList;
    SelectOrgClassAdapter orgAdapter;
    /**
     * These hold the incoming class and org ids. Each stays null when its extra is missing or
     * empty.
     */
    private String mClassId;
    private String mOrgid;
    private List<AllOrgClassInfo.DataBean> classList = new ArrayList<>();
    /**
     * These are set only in selectClassSuccess, just before the activity finishes.
     */
    private String mSelectClassId;
    private String mSelectClass;

    private void initData() {
        mTvTitle.setText("筛选");
        // Without the org/class tree there is nothing to show, so the screen closes at once and
        // the adapter, ids and listener are never set up.
        AllOrgClassInfo allOrgClassInfo = (AllOrgClassInfo) getIntent().getSerializableExtra("orgClass");

        if (allOrgClassInfo == null) {
            finish();
            return;
        }
        classList = allOrgClassInfo.getData();
        orgAdapter = new SelectOrgClassAdapter(this, classList);
        orgAdapter.notifyDataSetChanged();
        mRvClassList.setAdapter(orgAdapter);


        // Only a non-empty extra replaces the field, so the adapter receives null when the caller
        // passed no class or org.
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("arg_claid"))) {
            mClassId = getIntent().getStringExtra("arg_claid");
        }

        if (!StringUtils.isEmptyString(getIntent().getStringExtra("arg_org_id"))) {
            mOrgid = getIntent().getStringExtra("arg_org_id");
        }

        // Passing the caller's current ids lets the adapter mark which class or org is already
        // chosen.
        orgAdapter.setSelectId(mClassId);
        orgAdapter.setSelectOrgid(mOrgid);

        CommonUtil.initVerticalRecycleView(this, mRvClassList, R.drawable.recycler_view_divider_bg_height_0);
        orgAdapter.setListener(new SelectOrgClassAdapter.OnItemSelectListener() {
            @Override
            public void onItemClassSelect(String orgName, String orgId, AttendanceRecStuInfo.DataBean.ClassesListBean classItem2) {
                selectClassSuccess(orgName, orgId, classItem2);
            }

            @Override
            public void onItemOrgSelect(String orgName, String orgId, AllOrgClassInfo.DataBean dataBean) {
                selectOrgSuccess(orgName, orgId, dataBean);
            }
        });
    }

    private void initListener() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar icon goes through the same path as the system back key, so the
                // activity closes without calling setResult.
                onBackPressed();
            }
        });
    }

    private void selectClassSuccess(String orgName, String orgid, AttendanceRecStuInfo.DataBean.ClassesListBean classItem) {
        if (classItem == null)
            return;

        // mSelectClassId starts null, and this method always finishes the activity. The ids
        // therefore differ unless getClaid() returns null; when they match, no result is set.
        if (!TextUtils.equals(mSelectClassId, classItem.getClaid())) {
            mSelectClass = classItem.getClaname();
            mSelectClassId = classItem.getClaid();

            Intent data = new Intent();
            data.putExtra("class_id", mSelectClassId);
            data.putExtra("class_name", mSelectClass);
            data.putExtra("student_id",classItem.getStid());
            data.putExtra("org_id", orgid);
            data.putExtra("org_name", orgName);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /**
     * A selected organization returns all of its classes at once as comma-joined strings in list
     * order. For example, classes (id 1, name A, stid 9) and (id 2, name B, stid 8) give "1,2",
     * "A,B" and "9,8". A null field is appended as "null".
     */
    private void selectOrgSuccess(String orgName, String orgid, AllOrgClassInfo.DataBean dataBean) {
        if (dataBean == null)
            return;
        Intent data = new Intent();
        StringBuilder classIds = new StringBuilder();
        StringBuilder classNames = new StringBuilder();
        StringBuilder stuIds = new StringBuilder();

        List<AttendanceRecStuInfo.DataBean.ClassesListBean> classList = dataBean.getClassList();
        // A null or empty class list finishes without setting a result.
        if (classList != null && !classList.isEmpty()){
            // The first entry goes in without a separator and every later one is prefixed with a
            // comma, so the strings never start or end with a comma.
            classIds.append(classList.get(0).getClaid());
            classNames.append(classList.get(0).getClaname());
            stuIds.append(classList.get(0).getStid());

            for (int i = 1; i < classList.size(); i++) {
                AttendanceRecStuInfo.DataBean.ClassesListBean classesListBean = classList.get(i);
                classIds.append("," + classesListBean.getClaid());
                classNames.append("," + classesListBean.getClaname());
                stuIds.append("," + classesListBean.getStid());
            }

            data.putExtra("class_id", classIds.toString());
            data.putExtra("class_name", classNames.toString());
            data.putExtra("student_id",stuIds.toString());
            data.putExtra("org_id", orgid);
            data.putExtra("org_name", orgName);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /**
     * The extra keys used here must match the ones initData reads back. The result comes back to
     * the caller through onActivityResult with requestCode.
     */
    public static void startActivityForResult(BaseActivity context, AllOrgClassInfo allOrgClassInfo, String claid, String orgId, @RequestCode int requestCode) {
        Intent intent = new Intent(context, SelectStuOrgClassActivity.class);
        intent.putExtra("orgClass", allOrgClassInfo);
        intent.putExtra("arg_claid", claid);
        intent.putExtra("arg_org_id", orgId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_select_class);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);

        // initData can finish the activity early; initListener still runs afterwards.
        initData();
        initListener();
    }
}
