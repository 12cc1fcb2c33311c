/*
 * Shows the user's saved news drafts in a list and lets them open one or delete one, acting as the
 * view that a presenter calls back. onCreate builds the HUD and presenter, binds the views and an
 * adapter over the shared draftsList, then asks the presenter for the list while the loading bar
 * is shown. Before each read or delete call, the tapped draft's id is stored in draftId, because
 * the presenter reads it back through getDraftid. Every success or failure callback ends in
 * setDataStatus, and opening a draft returns it to the calling screen as the result and closes
 * this one.
 */
package com.brarerio.android.vgbox.presentation.news_drafts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.NewsDraftBean;
import com.brarerio.android.vgbox.bean.NewsDraftsListBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱列表页面
 */
public class NewsDraftsListActivity extends BaseActivity implements View.OnClickListener, NewsDraftsContact.NewsDraftsListView {

    /**
     * Intent extra key; its string value is kept in activityflg and handed to the presenter
     * through getActivityflg.
     */
    public static final String ACTIVITY_FLG = "activity_flg";

    private NewsDraftsContact.Presenter presenter;
    private ImageView mIvFinish;
    private TextView mTvTitle;
    private RecyclerView mRvDraftsList;
    private TextView mTvSize;
    private LinearLayout llRefresh;
    private TextView mTvEmptyView;

    private NewsDraftsAdapter adapter;
    /**
     * The adapter is built on this same list instance, so the list shows whatever is changed here,
     * once the adapter is told through a notify call.
     */
    private List<NewsDraftsListBean.DraftsListBean> draftsList = new ArrayList<>();
    private NewsDraftBean.DraftsBean draftBean;
    private String activityflg;
    /**
     * Id of the draft last tapped or confirmed for deletion; it is written just before each
     * presenter call so getDraftid returns the right id.
     */
    private String draftId;
    private KProgressHUD kProgressHUD;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drafts);
        // initData must come first because the listeners use presenter and kProgressHUD, and
        // initView must precede initListener because it creates the adapter the listener is set
        // on.
        initData();
        initView();
        initListener();
        // The loading bar stays up until a list callback reaches setDataStatus.
        llRefresh.setVisibility(View.VISIBLE);
        presenter.getNewsDraftsList();

    }

    private void initData() {
        kProgressHUD = HUDUtils.create(this);
        // The presenter gets this activity both in its constructor and through setView.
        presenter = new NewsDraftsPresenter(this);
        ((NewsDraftsPresenter) presenter).setView(this);
        // Null when the caller passed no such extra; it is handed to the presenter unchanged.
        activityflg = getIntent().getStringExtra(ACTIVITY_FLG);
    }

    private void initListener() {
        adapter.setOnClickListener(new NewsDraftsAdapter.onClickListener() {
            @Override
            public void itemOnClick(View view, int position) {
                // The HUD shown here is dismissed by setDataStatus, from onReadDraftSuccess or
                // onDraftFail.
                kProgressHUD.setLabel("正在加载");
                kProgressHUD.show();
                // The position indexes draftsList directly, so it must match the adapter's current
                // data.
                draftId = draftsList.get(position).getDraftid();
                presenter.readDraft();
            }

            @Override
            public void deleteOnClick(View view, int position) {
                showDeleteConfirm(position);
            }
        });
    }

    /**
     * 删除草稿确认弹窗
     *
     * @param position 要删除的草稿位置
     */
    private void showDeleteConfirm(int position) {
        DialogUtil.showConcernDialog(this, "是否删除此条草稿？", "确认", "取消", new DialogUtil.CommonHintCallBack() {

            @Override
            public void onRightClick() {
                kProgressHUD.setLabel("正在删除");
                kProgressHUD.show();
                draftId = draftsList.get(position).getDraftid();
                // The position goes through the presenter and comes back in onDeleteDraftSuccess,
                // where the same index is removed.
                presenter.deleteDraft(position);
            }

            @Override
            public void onLeftClick() {
            }

        });
    }

    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvFinish = (ImageView) findViewById(R.id.iv_finish);
        mIvFinish.setOnClickListener(this);
        mRvDraftsList = (RecyclerView) findViewById(R.id.rv_drafts_list);
        mTvSize = (TextView) findViewById(R.id.tv_size);
        llRefresh = (LinearLayout) findViewById(R.id.ll_refresh);
        mTvEmptyView = (TextView) findViewById(R.id.tv_empty_view);
        mTvTitle.setText("草稿箱");
        adapter = new NewsDraftsAdapter(draftsList);
        mRvDraftsList.setAdapter(adapter);
        mRvDraftsList.setLayoutManager(new LinearLayoutManager(this));
        mRvDraftsList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            default:

        }
    }

    @Override
    public void onGetNewsDraftsListSuccess(NewsDraftsListBean listBean) {
        // Appends to whatever draftsList holds; the only request here is the one in onCreate, made
        // while the list is empty.
        draftsList.addAll(listBean.getDraftsList());
        adapter.notifyDataSetChanged();
        // Count label, e.g. three drafts give "共3篇".
        mTvSize.setText("共" + draftsList.size() + "篇");
        setDataStatus();
    }

    @Override
    public void onGetNewsDraftsListFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    @Override
    public void onDraftFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        setDataStatus();
    }

    @Override
    public void onReadDraftSuccess(NewsDraftBean newsDraftBean) {
        // Dismisses the HUD before the screen closes.
        setDataStatus();
        draftBean = newsDraftBean.getDrafts();
        Intent intent = new Intent();
        intent.putExtra("isFromDraft", true);
        // The caller that started this screen for a result receives the draft bean and
        // isFromDraft=true with RESULT_OK.
        intent.putExtra("arg_news_draft", draftBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDeleteDraftSuccess(int position) {
        draftsList.remove(position);
        // notifyItemRemoved animates the removal, and the range call then rebinds the rows from
        // that position on, which have all shifted up; e.g. removing index 1 of 4 leaves 3 rows,
        // and the rows now at 1 and 2 are rebound.
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, draftsList.size());
        mTvSize.setText("共" + String.valueOf(draftsList.size()) + "篇");
        setDataStatus();
    }

    /**
     * Shared tail of every presenter callback: it hides the loading bar, closes the HUD if it is
     * open, and shows the empty view only when no drafts remain.
     */
    private void setDataStatus() {
        llRefresh.setVisibility(View.GONE);
        if (kProgressHUD.isShowing()){
            kProgressHUD.dismiss();
        }
        if (draftsList.size() > 0) {
            mTvEmptyView.setVisibility(View.GONE);
        } else {
            mTvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getActivityflg() {
        return activityflg;
    }

    @Override
    public String getDraftid() {
        return draftId;
    }

}
