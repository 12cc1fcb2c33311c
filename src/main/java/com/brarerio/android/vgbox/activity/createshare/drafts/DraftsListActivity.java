/*
 * Shows the saved drafts for the current user key and lets the user open or delete them. The
 * intent extra "postFlag" picks one of two tables, and DraftDatabaseHelper loads that table's rows
 * into a list, which is passed to DraftsAdapter. The adapter reports taps and delete requests back
 * through AdapterCallBack. A tapped draft opens RichEditorActivity with request code 101. When the
 * editor returns, this activity may remove that draft, and it may also finish with a commit result
 * for its own caller.
 */
package com.brarerio.android.vgbox.activity.createshare.drafts;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.richeditor.RichEditorActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:草稿列表
 */

public class DraftsListActivity extends BaseActivity implements View.OnClickListener, DraftsAdapter.AdapterCallBack {

    private TextView mTxtTitle;
    private TextView mBtnTopBarRight;
    private ImageButton mBtnTopBarLeft;
    private RecyclerView mRvDraftsList;

    private DraftsAdapter mDraftsAdapter;

    /**
     * The same list object is passed to the adapter. deleteDrafts refills it with clear and addAll
     * and then notifies the adapter, so it should not be replaced with a new list.
     */
    private List<IDraft> drafts;
    private TextView mTvSize;
    private String uid;
    /**
     * 0 selects the UserDrafts table, and any other value selects EventsDrafts. It is also
     * forwarded to the editor as "post_flag".
     */
    private int postFlag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drafts);
        // initData must run before initView, because initView reads drafts.size() and gives drafts
        // to the adapter, and drafts is null until initData sets it.
        initData();
        initView();

    }

    private void initData() {
        // If the extra is missing, the value is 0, so the user-draft table is used.
        postFlag = getIntent().getIntExtra("postFlag", 0);
        // The lookup key joins the cache key suffix and the current org id. A change in either one
        // selects a different set of rows.
        uid = UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().currentOrgid();
        if (postFlag == 0) {
            drafts = new ArrayList<>();
            drafts.addAll(DraftDatabaseHelper.getInstance().getDraftList(uid));
        } else {
            drafts = new ArrayList<>();
            drafts.addAll(DraftDatabaseHelper.getInstance().getEventsDraftList(uid));
        }
    }

    private void initView() {
        mTxtTitle = (TextView) findViewById(R.id.txt_title);
        mBtnTopBarRight = (TextView) findViewById(R.id.btn_top_bar_right);
        mBtnTopBarRight.setVisibility(View.GONE);
        mBtnTopBarLeft = (ImageButton) findViewById(R.id.btn_top_bar_left);
        mBtnTopBarLeft.setOnClickListener(this);
        mRvDraftsList = (RecyclerView) findViewById(R.id.rv_drafts_list);
        mTvSize = (TextView) findViewById(R.id.tv_size);
        mTxtTitle.setText("草稿箱");
        mTvSize.setText("共"+drafts.size()+"篇");
        mDraftsAdapter = new DraftsAdapter(this,drafts);
        mDraftsAdapter.SetAdapterCallBack(this);
        mRvDraftsList.setLayoutManager(new LinearLayoutManager(this));
        mRvDraftsList.setAdapter(mDraftsAdapter);
        mDraftsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the left top-bar button gets this listener.
        switch (v.getId()){
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
        }

    }

    @Override
    public void onDeleteClick(String uid,long id) {
        showDeleteConfirm(uid,id);
    }

    @Override
    public void onItemClick(String uid,long id) {
        Intent intent = new Intent();
        intent.setClass(this,RichEditorActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("uid",uid);
        intent.putExtra("isFromDraft",true);
        intent.putExtra("post_flag",postFlag);
        // 101 is the request code that onActivityResult checks for.
        startActivityForResult(intent,101);
    }

    private void showDeleteConfirm(final String uid,final long id) {
        DialogUtil.showConcernDialog(this, "是否删除此条草稿？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                deleteDrafts(uid,id);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    private void deleteDrafts(final String uid,final long id){
        if (postFlag == 0) {
            // The helper returns the remaining rows. They replace the list contents, and then the
            // count label is rebuilt from the new size.
            List<UserDrafts> userDrafts = DraftDatabaseHelper.getInstance().deleteDraft(uid, id);
            drafts.clear();
            drafts.addAll(userDrafts);
            mTvSize.setText("共" + drafts.size() + "篇");
        } else {
            List<EventsDrafts> eventsDrafts = DraftDatabaseHelper.getInstance().deleteEventsDraft(uid, id);
            drafts.clear();
            drafts.addAll(eventsDrafts);
            mTvSize.setText("共" + drafts.size() + "篇");
        }
        mDraftsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK){
            if (data != null ) {
                String uid = data.getStringExtra("uid");
                long delete_id = data.getLongExtra("id", -1);
                // A missing "id" reads as -1, so the check for a value above 0 skips deletion. Row
                // ids from the autoincrement key start at 1.
                if (uid != null && delete_id > 0) {
                    deleteDrafts(uid, delete_id);
                }
                // The deletion above runs first. The caller then gets RESULT_OK with
                // "commit_from_draft" set, and this screen closes.
                if(data.getBooleanExtra("is_commit",false)){
                    Intent intent = new Intent();
                    intent.putExtra("commit_from_draft",true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }
}
