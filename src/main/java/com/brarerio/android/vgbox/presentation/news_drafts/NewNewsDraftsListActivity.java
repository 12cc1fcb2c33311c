/*
 * Drafts box screen. On create it shows a loading bar, builds a presenter that calls back through
 * NewsDraftsListView, and requests the draft list. readDraft and deleteDraft take no draft id, and
 * the activity exposes the id through getDraftid, so mDraftId is set before either call. Tapping a
 * row loads the full draft and opens the editor that matches its activityflg for a result; tapping
 * delete asks for confirmation first and removes the row on success. Every success or failure
 * callback ends in setDataStatus, which hides the loading UI and toggles the empty view.
 */
package com.brarerio.android.vgbox.presentation.news_drafts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.NewsDraftBean;
import com.brarerio.android.vgbox.bean.NewsDraftsListBean;
import com.brarerio.android.vgbox.presentation.campaign_new.CreateNewCampaignActivity;
import com.brarerio.android.vgbox.presentation.collage_course.tea.CreateCollageCourseActivity;
import com.brarerio.android.vgbox.presentation.external_links.ExternalLinksActivity;
import com.brarerio.android.vgbox.presentation.publisher_new.main_publisher.PublisherActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱列表
 */
public class NewNewsDraftsListActivity extends BaseActivity implements NewsDraftsContact.NewsDraftsListView {
    
    /**
     * Result-intent extra read in onActivityResult; its value is compared with DRAFT_RESULT_COMMIT
     * or DRAFT_RESULT_UPDATE.
     */
    public static final String DRAFT_RESULT_TYPE = "draft_result_type";
    public static final String DRAFT_RESULT_COMMIT = "01", DRAFT_RESULT_UPDATE = "02";
    
    /**
     * Request code for the editors started from onReadDraftSuccess; onActivityResult ignores any
     * other code.
     */
    private static final int CREATE_NEWS_CODE = 1;
    
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_drafts_list)
    RecyclerView mRvDraftsList;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    
    private NewsDraftsContact.Presenter presenter;
    /**
     * Same instance the adapter holds, so it is changed in place and never reassigned.
     */
    private List<NewsDraftsListBean.DraftsListBean> draftsList;
    private NewNewsDraftsAdapter adapter;
    
    /**
     * Id of the draft being read or deleted; it is set in the adapter listener just before the
     * presenter call.
     */
    private String mDraftId;
    private KProgressHUD mHud;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_drafts);
        unbinder = ButterKnife.bind(this);
        
        mLlRefresh.setVisibility(View.VISIBLE);
        // The order matters: initData creates the presenter and HUD, initView creates the adapter
        // that initListener needs, and the list request comes last, once all of these exist.
        initData();
        initView();
        initListener();
        presenter.getNewsDraftsList();
    }
    
    private void initData() {
        presenter = new NewsDraftsPresenter(this);
        ((NewsDraftsPresenter) presenter).setView(this);
        mHud = HUDUtils.create(this);
    }
    
    private void initListener() {
        adapter.setOnClickListener(new NewNewsDraftsAdapter.OnClickListener() {
            
            @Override
            public void onItemClick(String draftid) {
                mHud.setLabel("正在加载");
                mHud.show();
                mDraftId = draftid;
                presenter.readDraft();
            }
            
            @Override
            public void onDeleteClick(String draftid, int position) {
                mDraftId = draftid;
                showDeleteConfirm(position);
            }
        });
    }
    
    private void initView() {
        mTvTitle.setText("草稿箱");
        
        draftsList = new ArrayList<>();
        adapter = new NewNewsDraftsAdapter(draftsList);
        
        mRvDraftsList.setAdapter(adapter);
        mRvDraftsList.setLayoutManager(new LinearLayoutManager(this));
        mRvDraftsList.addItemDecoration(new DividerDecoration(this, 12, 0));
    }
    
    @Override
    public String getActivityflg() {
        // Returns null; this screen supplies no draft type.
        return null;
    }
    
    /**
     * 设置数据状态，是否有数据，用于控制 EmptyView 的显示与否
     */
    private void setDataStatus() {
        // Runs after every response: it hides the initial loading bar, dismisses the HUD if it is
        // showing, and shows the empty view only when the list has no items.
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (draftsList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetNewsDraftsListSuccess(NewsDraftsListBean newsDraftsBean) {
        //获取草稿箱列表成功
        draftsList.clear();
        // The list is refilled in place so the adapter, which shares it, sees the new rows after
        // notifyDataSetChanged.
        draftsList.addAll(newsDraftsBean.getDraftsList());
        adapter.notifyDataSetChanged();
        setDataStatus();
    }

    /**
     * setDataStatus is called here too, so the loading view and HUD are hidden.
     */
    @Override
    public void onGetNewsDraftsListFail(String errorMsg) {
        //获取草稿箱列表失败
        ToastUtil.toastCenter(this, "获取草稿箱列表失败");
        setDataStatus();
    }

    @Override
    public void onReadDraftSuccess(NewsDraftBean newsDraftBean) {
        // Dismisses the HUD opened in onItemClick before leaving this screen.
        setDataStatus();
        //根据草稿类型跳转到相关界面
        NewsDraftBean.DraftsBean draftsBean = newsDraftBean.getDrafts();
        Intent intent = new Intent();
        intent.putExtra("isFromDraft", true);
        intent.putExtra("arg_news_draft", draftsBean);
        String activityflg = draftsBean.getActivityflg();
        // For example, "00" opens PublisherActivity with post_flag 0 and "05" opens it with
        // post_flag 1; an unlisted code returns without opening anything.
        switch (activityflg) {
            case "00":
                //文章
                intent.putExtra("post_flag", 0);
                intent.setClass(NewNewsDraftsListActivity.this, PublisherActivity.class);
                break;
            case "01":
                //招生报名
                intent.setClass(NewNewsDraftsListActivity.this, CreateNewCampaignActivity.class);
                break;
            case "02":
                //拼团活动
                intent.setClass(NewNewsDraftsListActivity.this, CreateCollageCourseActivity.class);
                break;
            case "03":
                //转发链接
                intent.setClass(NewNewsDraftsListActivity.this, ExternalLinksActivity.class);
                break;
            case "05":
                intent.putExtra("post_flag", 1);
                intent.setClass(NewNewsDraftsListActivity.this, PublisherActivity.class);
                break;
            default:
                return;
        }
        startActivityForResult(intent, CREATE_NEWS_CODE);
    }
    
    @Override
    public String getDraftid() {
        return mDraftId;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A missing intent, or a result that matches neither constant, leaves the list as it
            // is.
            if (requestCode == CREATE_NEWS_CODE && data != null) {
                String result = data.getStringExtra(DRAFT_RESULT_TYPE);
                if (TextUtils.equals(result, DRAFT_RESULT_COMMIT)) {
                    // 这里就 finish 掉，直接返回前次页面即可
                    finish();
                } else if (TextUtils.equals(result, DRAFT_RESULT_UPDATE)){
                    // 刷新草稿箱列表数据
                    mHud.setLabel("正在加载");
                    // Reloads the list after the editor saved its changes;
                    // onGetNewsDraftsListSuccess then refreshes the rows.
                    presenter.getNewsDraftsList();
                }
            }
        }
    }
    
    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * 展示删除草稿的的确认对话框
     */
    private void showDeleteConfirm(final int position) {
        // Only the right button starts deletion; the left callback is empty.
        DialogUtil.showConcernDialog(this, "是否删除此条草稿？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
            }
            @Override
            public void onRightClick() {
                mHud.setLabel("正在删除");
                mHud.show();
                // Passes the row position; the draft id was already stored in mDraftId by
                // onDeleteClick.
                presenter.deleteDraft(position);
            }
        });
    }

    @Override
    public void onDeleteDraftSuccess(int position) {
        //删除草稿成功
        draftsList.remove(position);
        // notifyItemRemoved animates the removal, and notifyItemRangeChanged rebinds the rows from
        // position onward so that their click handlers get fresh positions.
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, draftsList.size());
        setDataStatus();
    }

    @Override
    public void onDraftFail(String msg) {
        // Shows the presenter's message; setDataStatus then clears the loading UI for both read
        // and delete failures.
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }
}
