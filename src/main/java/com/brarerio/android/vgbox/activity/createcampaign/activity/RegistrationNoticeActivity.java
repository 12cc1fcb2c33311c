/*
 * Edits a campaign's registration notices, which are a module title plus rows of text shown in a
 * RecyclerView through RegistrationNoticeAdapter. initData reads a MultipleInputBean from the
 * "campaign_registration_notices" extra, or starts a new one, and wraps each string in a
 * SuitableCrowdBean. When there are no strings it seeds three blank rows. The adapter reports add
 * and remove taps through onCallBack, which edits registrationNoticeBeans and then refreshes the
 * adapter. saveDate drops empty rows, writes the title and the strings into the same bean, and
 * returns it under the same key.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.adapter.RegistrationNoticeAdapter;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.SuitableCrowdBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RegistrationNoticeActivity extends EditTextActivity implements RegistrationNoticeAdapter.onAddOrRemoveListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rl_module_title)
    RelativeLayout mLlModuleTitle;
    @BindView(R.id.et_mutiple_input_title)
    EditText mEtMultiInputTitle;
    @BindView(R.id.rv_suitable_crowd)
    RecyclerView recyclerView;

    /**
     * Built over registrationNoticeBeans; onCallBack changes that list and then notifies the
     * adapter.
     */
    RegistrationNoticeAdapter adapter;
    /**
     * Backing rows for the list, one SuitableCrowdBean per notice line.
     */
    private List<SuitableCrowdBean> registrationNoticeBeans;
    /**
     * Used as both the header text and the module title when the incoming bean has no title.
     */
    public static final String REGISTRATION_NOTICE = "报名须知";
    private String title;
    MultipleInputBean multipleInputBean;

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_mutiple_input_title};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suitable_crowd);
        ButterKnife.bind(this);
        initData();
        initView();
        loadView();
    }

    private void initData() {
        Intent intent = getIntent();
        // Falls back to an empty bean, so later code never has to handle a null multipleInputBean.
        if (intent.getSerializableExtra("campaign_registration_notices") != null) {
            multipleInputBean = (MultipleInputBean) intent.getSerializableExtra("campaign_registration_notices");
        } else {
            multipleInputBean = new MultipleInputBean();
        }
        registrationNoticeBeans = new ArrayList<>();
        List<String> beans = multipleInputBean.getRegistrationNoticeBeans();
        // A null or empty string list adds nothing here, so the seeding below applies.
        if(beans!=null&&beans.size()>0){
            List<SuitableCrowdBean> beans1=new ArrayList<>();
            for (String bean : beans) {
                SuitableCrowdBean crowdBean=new SuitableCrowdBean();
                crowdBean.content=bean;
                beans1.add(crowdBean);
            }
            registrationNoticeBeans.addAll(beans1);
        }
        // Seeds three blank rows so the screen opens with input slots; their content stays null
        // until edited.
        if (registrationNoticeBeans.size() == 0) {
            registrationNoticeBeans.add(new SuitableCrowdBean());
            registrationNoticeBeans.add(new SuitableCrowdBean());
            registrationNoticeBeans.add(new SuitableCrowdBean());
        }

        if (StringUtils.isEmptyString(multipleInputBean.getModuleTitle())) {
            title = REGISTRATION_NOTICE;
        } else {
            title = multipleInputBean.getModuleTitle();
        }
    }

    private void initView() {

        adapter = new RegistrationNoticeAdapter(this, registrationNoticeBeans, "");
        CommonUtil.initVerticalRecycleView(this, recyclerView, R.drawable.recycler_view_divider_bg_height_5);
        adapter.setAddOrRemoveListener(this);
        recyclerView.setAdapter(adapter);

    }

    private void loadView() {
        mTitle.setText(title);
        mEtMultiInputTitle.setText(title);
        // Focuses the title field and places the cursor after the existing text.
        mEtMultiInputTitle.requestFocus();
        mEtMultiInputTitle.setSelection(title.length());
        adapter.notifyDataSetChanged();
    }


    /**
     * Requires a non-empty trimmed title. Indexes 0 to getItemCount()-1 are read from
     * registrationNoticeBeans, so the adapter's count must match the list size. Rows whose content
     * is null or "" are dropped: contents ["a", "", "b"] become ["a", "b"]. Whitespace-only rows
     * are kept.
     */
    private void saveDate() {
        if (StringUtils.isEmptyString(mEtMultiInputTitle.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入模块标题");
            return;
        }
        int childCount = adapter.getItemCount();
        Intent intent = new Intent();
        List<String> crowdBeans = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            if (!TextUtils.isEmpty(registrationNoticeBeans.get(i).content)) {
                crowdBeans.add(registrationNoticeBeans.get(i).content);
            }
        }
        // Writes into the incoming bean, so any fields it carried that this screen does not edit
        // are returned unchanged.
        multipleInputBean.setModuleTitle(mEtMultiInputTitle.getText().toString().trim());
        multipleInputBean.setRegistrationNoticeBeans(crowdBeans);
        intent.putExtra("campaign_registration_notices", multipleInputBean);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onCallBack(int position, boolean isAdd) {
        // Hides the keyboard before the rows change.
        KeyBoardUtils.hideInputForce(this);
        if (isAdd) {
            // Adds a blank row unless the list holds exactly ten; at nine rows a tap makes ten,
            // and any further tap does nothing.
            if (registrationNoticeBeans.size() != 10) {
                SuitableCrowdBean bean = new SuitableCrowdBean();
                bean.content = "";
                registrationNoticeBeans.add(bean);
                // Signals the insert at the new last index and then refreshes the whole list as
                // well.
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
                adapter.notifyDataSetChanged();
            }
        } else {
            Debug.log(BaseActivity.TAG, "删除第" + position + "个数据");
            // position comes from the adapter and is removed from the shared list directly;
            // nothing here checks its range.
            registrationNoticeBeans.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                saveDate();
                break;
        }
    }
}
