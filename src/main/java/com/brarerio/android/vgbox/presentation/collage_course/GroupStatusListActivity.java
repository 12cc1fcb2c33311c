/*
 * Shows a screen with a fixed title and a back control. onCreate inflates the layout, binds the
 * views and then sets the title text, and a tap on the finish image goes back.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class GroupStatusListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_status_list);
        // Binding must follow setContentView so the required views exist. The returned Unbinder is
        // stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mTvTitle.setText("拼团");
    }

    private void initData() {

    }

    private void initListener() {

    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
