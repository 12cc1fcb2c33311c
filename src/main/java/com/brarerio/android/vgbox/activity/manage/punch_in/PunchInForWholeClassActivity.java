/*
 * Screen that sets up the whole-class punch-in layout. It looks up the title bar, student list,
 * refresh container, select-all controls, count text and send area. It routes clicks on the finish
 * icon, the select-all icon and text, and the send area to onClick. Both pull-to-refresh and
 * load-more are switched on.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class PunchInForWholeClassActivity extends BaseActivity implements View.OnClickListener {


    private ImageView mIvFinish;
    private TextView mTvTitle;
    private RecyclerView mRvStu;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * 全选checkbox
     */
    private ImageView mCkAll;
    private TextView mTvAll;
    private TextView mTvNum;
    private LinearLayout mLtSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView runs, because its findViewById calls return
        // null otherwise.
        setContentView(R.layout.punch_in_for_whole_class);
        initData();
        initView();
    }

    private void initData() {
    }

    private void initView() {
        mIvFinish = (ImageView) findViewById(R.id.iv_finish);
        mIvFinish.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRvStu = (RecyclerView) findViewById(R.id.rv_stu);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mCkAll = (ImageView) findViewById(R.id.ck_all);
        mCkAll.setOnClickListener(this);
        mTvAll = (TextView) findViewById(R.id.tv_all);
        mTvAll.setOnClickListener(this);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        mLtSend = (LinearLayout) findViewById(R.id.lt_send);
        mLtSend.setOnClickListener(this);
        // Enabling both makes the refresh layout offer the pull-down and pull-up gestures.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        initRecycleView();
    }

    private void initRecycleView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }
}
