/*
 * Shows a read-only list of guarantee entries passed in the launching Intent under the
 * "creditlist" extra, or a no-content panel when none arrive. onCreate inflates the layout and
 * binds the views through ButterKnife. initData then sets the title count, hides the save action
 * and picks either the list or the empty panel. The back image only finishes the activity.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.GuranteeBean;
import com.brarerio.android.vgbox.fragment.attend.orgManage.OrgGuaranteeAdapter;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @项目模块:收到机构担保的列表
 */

public class OrgCreditListActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.list_view)
    AutoLoadDataListView listView;

    /**
     * Backing list for the adapter. addAll fills it with the entries from the Intent, so the
     * adapter works on this activity-owned list rather than on the deserialized one.
     */
    private List<GuranteeBean.DataBean> dataList;
    private OrgGuaranteeAdapter guranteeAdapter;
    @BindView(R.id.ll_no_content)
    LinearLayout mLlNoContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        // Binding has to follow setContentView so each @BindView id resolves in the inflated
        // layout; initData reads these fields right after.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Default title for the empty case. When entries exist it is replaced below with their
        // count, so three entries give "收到担保（3）".
        title.setText("收到担保（0）");
        tvSave.setVisibility(View.GONE);
        tvHint.setText("机构担保您后对应学员家长会关注您机构的相关资讯");
        dataList = new ArrayList<>();
        // Unchecked cast of whatever list OrgGuaranteeFragment put in the extra. A missing extra
        // yields null, which falls into the empty branch.
        List<GuranteeBean.DataBean> data = (List<GuranteeBean.DataBean>) getIntent().getSerializableExtra("creditlist");

        if (data!= null&&data.size() > 0) {
            mLlNoContent.setVisibility(View.GONE);
            title.setText("收到担保（"+data.size()+"）");
            dataList.addAll(data);
            listView.setVisibility(View.VISIBLE);
            // Pull-to-refresh is turned off because the entries come only from the Intent and
            // cannot be reloaded on this screen.
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
            guranteeAdapter = new OrgGuaranteeAdapter(this, dataList, false);
            listView.setAdapter(guranteeAdapter);
            guranteeAdapter.notifyDataSetChanged();
        } else {
            // Reached for both a null and an empty list: the list is hidden and the no-content
            // panel is shown.
            listView.setVisibility(View.GONE);
            mLlNoContent.setVisibility(View.VISIBLE);
        }
    }



    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
