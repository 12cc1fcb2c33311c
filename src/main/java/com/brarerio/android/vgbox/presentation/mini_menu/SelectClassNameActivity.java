/*
 * Lets the user pick a class filter, either "全部班级" or one name from the "arg_class_name" extra.
 * Ids come from the comma-separated "arg_claid" extra and are matched to the names by index. The
 * entry named in the SELECTED_CLASS extra is highlighted on start. A pick returns SELECTED_CLASS
 * and SELECTED_CLASS_ID with RESULT_OK when its id differs from the last id returned here, and
 * every pick closes the screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectClassNameActivity extends BaseActivity {
    /**
     * Used both as an incoming intent extra and as a result extra key.
     */
    public final static String SELECTED_CLASS = "selected_class";
    public final static String SELECTED_CLASS_ID = "selected_class_id";
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_class_list)
    RecyclerView mRvClassList;
    @BindView(R.id.rl_select_all_class)
    RelativeLayout mRlSelectAllClass;
    @BindView(R.id.iv_all_class_selected)
    ImageView mIvAllClassSelected;

    private SelectClassAdapter mAdapter;
    private String mSelectClass;
    private String mSelectClassId;
    /**
     * Class ids aligned with classList by index: "12,15" becomes ["12","15"], so the name at
     * position 1 pairs with "15".
     */
    private String[] mClassId;

    private List<String> classList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_class_name);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        mTvTitle.setText("筛选");
        // The adapter is handed classList while it is still empty. addAll then fills that same
        // list, so the rows appear when the RecyclerView first lays out.
        mAdapter = new SelectClassAdapter(this, classList);
        mAdapter.notifyDataSetChanged();
        mRvClassList.setAdapter(mAdapter);
        classList.addAll(getIntent().getStringArrayListExtra("arg_class_name"));
        mSelectClass = getIntent().getStringExtra(SELECTED_CLASS);

        if (!StringUtils.isEmptyString(getIntent().getStringExtra("arg_claid"))) {
            mClassId = getIntent().getStringExtra("arg_claid").split(",");
        }
        CommonUtil.initVerticalRecycleView(this, mRvClassList, R.drawable.recycler_view_divider_bg_height_0);

        if (TextUtils.equals("全部班级", mSelectClass)) {
            mIvAllClassSelected.setVisibility(View.VISIBLE);
        } else {
            mIvAllClassSelected.setVisibility(View.GONE);
            // indexOf returns -1 when the name is not in the list, which leaves every row
            // unhighlighted.
            mAdapter.setSelectedPosition(classList.indexOf(mSelectClass));
        }
    }

    private void initListener() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRlSelectAllClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 clears any row highlight, so the "all" marker is the only selection shown.
                mAdapter.setSelectedPosition(-1);
                mIvAllClassSelected.setVisibility(View.VISIBLE);
                selectClassSuccess("全部班级", "");
            }
        });
        mAdapter.setOnItemClickListener(new SelectClassAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mIvAllClassSelected.setVisibility(View.GONE);
                // The id is read at the same position as the clicked name, relying on mClassId and
                // classList having the same order.
                selectClassSuccess(classList.get(position), mClassId[position]);
            }
        });
    }

    private void selectClassSuccess(String className, String clid) {
        // mSelectClassId starts as null, so the first pick always sets a result, including "全部班级"
        // with id "". Picking the same id again sets no new result, though the screen still
        // closes.
        if (!TextUtils.equals(mSelectClassId, clid)) {
            mSelectClass = className;
            mSelectClassId = clid;
            //回传数据
            Intent intent = new Intent();
            intent.putExtra(SELECTED_CLASS, mSelectClass);
            intent.putExtra(SELECTED_CLASS_ID, mSelectClassId);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
