/*
 * Shows a paged list of comment records and templates. From it the user can return one to the
 * calling screen, open its detail, delete it, or save it as a template. onCreate binds views,
 * creates the shared list, adapter and presenter, wires listeners and loads the first page. The
 * presenter reports back through the view-interface methods: list results replace or extend
 * mDataList, which the adapter reads directly. Delete and save results also change that list and
 * then reload it. mRemarkId is filled just before a delete or save so the presenter can read it
 * through getId.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.comment_record_history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CommentRecordHistoryData;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板/历史记录
 */
public class CommentRecordHistoryActivity extends BaseActivity implements CommentRecordHistoryContact.CommentRecordHistoryView {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_no_content)
    ImageView mImgNoContent;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;


    /**
     * Assigned only in setPresenter; stays null until the presenter created in initData calls it,
     * so every use below depends on initData running first.
     */
    private CommentRecordHistoryContact.CommentRecordHistoryPresenter mPresenter;
    private CommentRecordHistoryAdapter mAdapter;

    /**
     * The same instance is handed to the adapter and never reassigned, so edits here appear on
     * screen after a notify call.
     */
    private List<CommentRecordHistoryData.DataBean> mDataList;

    private KProgressHUD mhud;

    /**
     * Id of the item being deleted or saved; a delete stores the item's teid and a save stores its
     * remarkid.
     */
    private String mRemarkId;

    /**
     * Opened for a result; a picked item comes back under the "data" extra with RESULT_OK.
     */
    public static void startActivity(BaseActivity activity, int requestCode){
        Intent intent = new Intent(activity, CommentRecordHistoryActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_record_history);
        ButterKnife.bind(this);
        // The order matters: the list and presenter must exist before the adapter receives the
        // list and before requestData calls the presenter.
        initData();
        initView();
        initListener();
        requestData();

    }

    private void initData(){
        mDataList = new ArrayList<>();
        // the presenter registers itself through setPresenter
        new CommentRecordHistoryPresenterImpl(this);
    }

    private void initView(){
        mTvTitle.setText("模板/历史记录");
        mhud = HUDUtils.create(this);
        CommonUtil.initVerticalRecycleView(this,mRvList, R.drawable.recycler_view_divider_bg_height_0);
        mAdapter = new CommentRecordHistoryAdapter(this,mDataList);
        mRvList.setAdapter(mAdapter);
    }

    private void initListener(){
        // Pull to refresh goes through requestData so the no-more-data flag is reset along with
        // loading the first page.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passes true for a later page; getListDataSuccess then appends instead of
                // replacing.
                mPresenter.getListData(true);
            }
        });

        mAdapter.setListener(new CommentRecordHistoryAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                // Positions index mDataList directly, so the adapter's order must match this list.
                CommentRecordHistoryData.DataBean itemData = mDataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("data",itemData);
                // Returns the chosen record to the screen that called startActivity and closes
                // this one.
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onContentClick(int position) {
                CommentRecordHistoryData.DataBean itemData = mDataList.get(position);
                CommentRecordDetailActivity.startCommentRecordDetailActivity(CommentRecordHistoryActivity.this,mDataList.get(position).recid,"02",mDataList.get(position).stdName);
            }

            @Override
            public void onDeleteClick(final int position, final View view) {
                // The row stays marked while the dialog is open; onDismiss clears the mark.
                view.setSelected(true);
                DialogUtil.showDeleteDialog(CommentRecordHistoryActivity.this, view, new DialogUtil.OnDeleteCallBack() {
                    @Override
                    public void onDeleteClick() {
                        // Uses the position captured when the delete button was tapped, and reads
                        // the item only when the delete is confirmed.
                        mRemarkId = mDataList.get(position).teid;

                        mhud.setLabel("正在删除");
                        mPresenter.delete(position);
                    }

                    @Override
                    public void onDismiss() {
                        view.setSelected(false);
                    }
                });
            }

            @Override
            public void onSaveToMoudle(final int position) {
                // count items already saved as templates
                int count = 0;
                // "00" is the value onSaveToMoudleSuccess writes, so this counts templates among
                // the loaded pages only.
                for (CommentRecordHistoryData.DataBean bean : mDataList) {
                    if (TextUtils.equals("00",bean.template)){
                        count++;
                    }
                }
                // At ten or more the presenter is not called; for example, with 10 templates
                // loaded, saving another only shows the notice. Its confirm callback does nothing.
                if (count>=10){
                    DialogUtil.showCommitDialog(CommentRecordHistoryActivity.this, "温馨提示", "最多可设置10个模板，长按删除模板", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {

                        }
                    });
                }else {
                    mRemarkId = mDataList.get(position).remarkid;
                    mhud.setLabel("正在保存");
                    mPresenter.saveToMoudle(position);
                }
            }
        });
    }

    @OnClick({R.id.iv_finish})
    public void onClick(View view){
        // Only the finish button is bound here; list clicks go through the adapter listener.
        switch (view.getId()){
            case R.id.iv_finish:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void requestData(){
        // Cleared so load more works again after an earlier request reached the last page.
        mRefreshLayout.setNoMoreData(false);
        mPresenter.getListData(false);
    }

    @Override
    public void setPresenter(CommentRecordHistoryContact.CommentRecordHistoryPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public String getId() {
        return mRemarkId;
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip callbacks once the screen is closing.
        return isFinishing();
    }

    @Override
    public void showLoading(boolean isShow) {
        // Skips the HUD while the activity finishes, so no dialog is shown or dismissed on a
        // closing window.
        if (isFinishing()){
            return;
        }
        if (isShow){
            mhud.show();
        }else {
            mhud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<CommentRecordHistoryData.DataBean> list,boolean isMore) {
        // A first-page load replaces the list and a later page appends; e.g. a refresh returning 3
        // items after 25 were loaded leaves 3.
        if (!isMore){
            mDataList.clear();
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus(true);
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(this,msg);
        setDataStatus(false);
    }

    @Override
    public void noMoreData() {
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void noData() {
        // Visibility follows the list size, so after a failed load with earlier data the list
        // stays shown.
        if (mDataList.size() > 0){
            mEmptyView.setVisibility(View.GONE);
        }else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setDataStatus(boolean isSuccess){
        showLoading(false);
        mLlRefresh.setVisibility(View.GONE);
        // Ends both the refresh and the load-more indicators, because this one method closes out
        // either kind of request.
        mRefreshLayout.finishRefresh(isSuccess);
        mRefreshLayout.finishLoadMore(isSuccess);
        noData();
    }

    @Override
    public void onDeleteSuccess(int position) {
        ToastUtil.toastCenter(this,"删除成功");
        // Removes the row at once for feedback, then requestData reloads the first page and
        // replaces the list.
        mDataList.remove(position);
        mAdapter.notifyDataSetChanged();
        requestData();
    }

    @Override
    public void onDeleteFailed(String msg) {
        // The server message is only logged; the user sees a fixed text.
        Debug.log(BaseActivity.TAG,"删除模板失败"+msg);
        ToastUtil.toastCenter(this,"删除失败");
    }

    @Override
    public void onSaveToMoudleSuccess(int position) {
        ToastUtil.toastCenter(this,"保存成功");
        // The same object is inserted at the top, so it appears at both 0 and position + 1 until
        // the reload below replaces the list.
        CommentRecordHistoryData.DataBean itemData = mDataList.get(position);
        itemData.template = "00";
        mDataList.add(0,itemData);
        mAdapter.notifyItemInserted(0);
        mRvList.smoothScrollToPosition(0);
        mPresenter.getListData(false);
    }

    @Override
    public void onSaveToMoudleFailed(String msg) {
        Debug.log(BaseActivity.TAG,"保存到模板失败"+msg);
        ToastUtil.toastCenter(this,"保存失败");
    }
}
