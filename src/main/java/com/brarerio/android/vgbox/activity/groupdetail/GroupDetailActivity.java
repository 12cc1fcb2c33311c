/*
 * Shows one group's members in a vertical list with a header and a member count, and opens a
 * member's space on tap. onCreate binds views, sets up the list, reads the group id, creates the
 * adapter over a shared list along with the presenter, wires listeners, then starts the first
 * fetch. The presenter calls back into the IGroupView methods, which fill or replace the shared
 * list, update paging and show the empty view.
 */
package com.brarerio.android.vgbox.activity.groupdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.telvotra.imlib.contact.group.IMGroup;
import com.brarerio.android.im.moudle.group.group_member.GroupMemberInfo;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailActivity extends BaseActivity implements GroupContact.IGroupView {

    /**
     * Intent extra the caller must set. Without it groupId is null and goes into the request
     * parameters as null.
     */
    public static final String ARG_GROUP_ID = "arg_group_id";
    private String TAG = GroupDetailActivity.class.getName();

    @BindView(R.id.rv_group_member)
    MyXRecycler mRvGroupMember;
    @BindView(R.id.ll_no_content)
    LinearLayout mLlNoContent;
    @BindView(R.id.tv_member_num)
    TextView mTvMemberNum;
    @BindView(R.id.img_back)
    ImageView mIvExit;

    private IMGroup group;
    private GroupDetailAdapter adapter;
    /**
     * Backing list shared with the adapter. Rows are changed here and the adapter is notified
     * afterwards.
     */
    private List<GroupMemberInfo.DataBean> mDataList;
    /**
     * Kept so the bindings can be released in onDestroy.
     */
    Unbinder unbinder;
    private GroupPresenter presenter;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        // Views must be bound before initView touches the recycler.
        unbinder = ButterKnife.bind(this);
        initView();
        // initData must run before initListener, which uses the adapter it creates, and before the
        // fetch, which needs the presenter and groupId.
        initData();
        initListener();
        // The first load passes false for loadMore, so the presenter asks the view to replace its
        // rows.
        presenter.getGroupInfo(groupId, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bound view fields are null, which loadComplete checks for.
        unbinder.unbind();
    }

    private void initView() {
        CommonUtil.initVerticalRecycleView(this, mRvGroupMember, R.drawable.recycler_view_divider_bg_height_1);
        View mHeadView = LayoutInflater.from(this).inflate(R.layout.header_view_growth, mRvGroupMember, false);
        mRvGroupMember.setRefreshProgressStyle(0);
        mRvGroupMember.getRefreshHeader().setBackgroundColor(getResources().getColor(R.color.weilai_color_001));
        // The header sits at the top of the list, ahead of the adapter rows.
        mRvGroupMember.addHeaderView(mHeadView);
        mRvGroupMember.setPullRefreshEnabled(false);
    }

    private void initData() {
        groupId = getIntent().getStringExtra(ARG_GROUP_ID);
        mDataList = new ArrayList<>();
        adapter = new GroupDetailAdapter(GroupDetailActivity.this, mDataList);
        mRvGroupMember.setAdapter(adapter);
        presenter = new GroupPresenter(this);
    }


    private void initListener() {
        adapter.setOnItemClickListener(new GroupDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String personId, String personOrgId, int position) {
                // Members without a person id do not open a space.
                if (!StringUtils.isEmptyString(personId)) {
                    Go2SpaceUtil.goToSapce(GroupDetailActivity.this, personId, "", personOrgId);
                }
            }

            @Override
            public void onItemLongClick(View view, String personId, String personName, int position) {

            }
        });

        // Both callbacks go through the presenter, which ignores them while a request is in
        // flight.
        mRvGroupMember.setLoadingListener(new MyXRecycler.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.pullToRefresh(groupId);
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore(groupId);
            }
        });

        mIvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void getGroupInfoSuccess(GroupMemberInfo groupInfo, boolean clear) {
        // A fresh load replaces the list, while load-more appends to what is already shown.
        if (clear) {
            mDataList.clear();
        }
        int teacherNum = 0;
        int studentNum = 0;
        // getData1 rows are added before getData rows, so they come first. For example, a clearing
        // load with 2 from getData1 and 5 from getData gives 7 rows, the first 2 from getData1.
        if (groupInfo.getData1() != null && groupInfo.getData1().size() > 0) {
            teacherNum = groupInfo.getData1().size();
            mDataList.addAll(groupInfo.getData1());
        }
        if (groupInfo.getData() != null && groupInfo.getData().size() > 0) {
            studentNum = groupInfo.getData().size();
            mDataList.addAll(groupInfo.getData());
        }

        // Counts the whole list, including rows kept from earlier responses.
        mTvMemberNum.setText("群成员(" + mDataList.size() + ")");
        // Refreshes the whole list, since rows may have been both removed and added.
        adapter.notifyDataSetChanged();
        adapter.setAdminAddressInfo(groupInfo.getOrgdistrict());
    }


    @Override
    public void getGroupInfoFail(String errorMsg) {
        // A failure is only logged. The list keeps its current rows and no empty view is shown.
        Debug.log(TAG, "getGroupInfoFail:" + errorMsg);
    }

    @Override
    public void setNoMore(boolean bIsnoMore) {
        mRvGroupMember.setNoMore(bIsnoMore);
    }

    @Override
    public void loadComplete() {
        // The callback can arrive after the activity is finishing or after unbind has nulled the
        // field.
        if (isFinishing() || mRvGroupMember == null) {
            return;
        }
        // Stops both the load-more and the refresh indicators, whichever kind of load was running.
        mRvGroupMember.loadMoreComplete();
        mRvGroupMember.refreshComplete();
    }

    @Override
    public void noData() {
        // No other method in this class makes the list visible again.
        mRvGroupMember.setVisibility(View.GONE);
        mLlNoContent.setVisibility(View.VISIBLE);
    }
}
