/*
 * Lets the user pick one entry from the listpay list of a student bean passed in the intent, and
 * hands it back as result code 2 under the extra "bean". A "flg" extra equal to "01" selects
 * CuuresSelectAdapter; any other value, or none, selects CuuresSelectGroupAdapter, and both get
 * the same class name, list and callback. initData has to run before initView, because the adapter
 * choice and its data come from the extras.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.CuuresSelectAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.CuuresSelectGroupAdapter;
import com.brarerio.android.vgbox.bean.ManageStudentBean;

public class CuuresSelecctActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv_select_class)
    ListView lvSelectClass;
    CuuresSelectAdapter adapter;
    CuuresSelectGroupAdapter groupAdapter;
    ManageStudentBean.DataBean stdBean;
    String flag;
    String className;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_select_class);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        // Calling equals on the literal keeps a missing flg extra from throwing; null simply falls
        // to the group adapter.
        if("01".equals(flag)){
            // If the stdbean extra is missing, stdBean is null and this call throws a
            // NullPointerException.
            adapter = new CuuresSelectAdapter(CuuresSelecctActivity.this, className,stdBean.getListpay(), selectCallBack);
            lvSelectClass.setAdapter(adapter);
        }else{
            groupAdapter = new CuuresSelectGroupAdapter(CuuresSelecctActivity.this, className,stdBean.getListpay(), selectCallBack);
            lvSelectClass.setAdapter(groupAdapter);
        }
        tvSave.setVisibility(View.GONE);
        title.setText("课程选择");
    }

    private void initData() {
        // This instance is replaced by the intent's value on the next line.
        stdBean = new ManageStudentBean.DataBean();
        stdBean = (ManageStudentBean.DataBean) getIntent().getSerializableExtra("stdbean");
        className = getIntent().getStringExtra("classname");
        flag = getIntent().getStringExtra("flg");
    }


    @OnClick({R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * A field initializer, so the callback exists before onCreate calls initView and passes it to
     * either adapter.
     */
    CuuresSelectAdapter.SelectCallBack selectCallBack = new CuuresSelectAdapter.SelectCallBack() {
        @Override
        public void onItemClick(ManageStudentBean.DataBean.ListpayBean bean) {
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            className = bean.getClaname();
            // Result code is 2, not RESULT_OK, so the calling screen must check for 2 to read the
            // chosen bean.
            setResult(2, intent);
            finish();
        }
    };

}
