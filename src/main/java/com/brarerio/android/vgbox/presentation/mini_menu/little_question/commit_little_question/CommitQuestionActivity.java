/*
 * Lets the user build or edit a question bank: a title field plus a list of questions whose last
 * row is always a button entry for adding a question. The activity is the view side of
 * CommitQuestionContract. It asks the presenter for questions by bank id, and the presenter
 * answers through callbacks such as getListDataSuccess, noData and the success and failure
 * methods, which update the shared dataBeanList, the adapter and the progress HUD. Adding,
 * editing, moving, copying, drafts and preview run in other activities started for a result, and
 * onActivityResult reloads the list or finishes depending on the request code. Saving to drafts
 * goes through the presenter as an update when the bank came from drafts, and as an add otherwise.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.LittleQuestionListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.add_question.AddQuestionActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.copy_move.CopyMoveActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.drafts_question_bank.QuestionBankDraftsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_preview.LittleQuestionPreviewActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Desc: 发布题库，包括添加题目逻辑
 */

public class CommitQuestionActivity extends BaseActivity implements CommitQuestionContract.View {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_preview_and_publish)
    TextView mTvPreviewAndPublish;
    @BindView(R.id.tv_save)
    TextView mTvDraft;
    @BindView(R.id.ll_save_in_draft)
    LinearLayout mLlSaveInDraft;
    private CommitQuestionContract.Presenter presenter;
    /**
     * Questions shown by the adapter. After initView its last element is always a DataBean with
     * isButton set, so the real question count is size() - 1 and every insert must go before that
     * index.
     */
    private List<LittleQuestionListBean.DataBean> dataBeanList;
    private CommitQuestionAdapter adapter;
    private boolean mDraftFlg;//是否从草稿箱进入该页
    private boolean mEditFlg;//是否是编辑
    /**
     * One HUD shared by loading, saving and deleting; setDataStatus dismisses it after each
     * presenter outcome.
     */
    private KProgressHUD mHud;
    /**
     * 草稿箱编码
     */
    private static final int DRAFT_CODE = 0x002;
    /**
     * 预览
     */
    private static final int PREVIEW_CODE = 0x004;
    /**
     * 题库draftid(qbid)
     */
    private String qbId;
    /**
     * 添加、编辑题目标志
     */
    private String mAddEditQuestionFlg;
    /**
     * 添加题目
     */
    private static final String ADD_QUESTION_FLG = "01";
    /**
     * 编辑题目
     */
    private static final String EDIT_QUESTION_FLG = "02";
    /**
     * 题库常量
     */
    public static final String QBID = "qbid";
    public static final String QB_TITLE = "qb_title";
    /**
     * The request codes 0x001 to 0x004 are told apart in onActivityResult, so each must stay
     * unique.
     */
    private static final int ADD_EDIT_QUESTION_CODE = 0x001;
    private DialogMultiSelect dialogMultiSelect;
    /**
     * Index of the row last chosen through edit or more. The delete, copy and move actions read it
     * after the dialog or child screen returns.
     */
    private int curPosition;
    /**
     * Set true when saving starts from the back-press prompt and false when it starts from the
     * save-in-draft button.
     */
    private boolean isBackSave;
    private static final int COPY_MOVE_CODE = 0x003;
    /**
     * Set before reloading after a copy or move. noData reads and clears it to ask whether the now
     * empty bank should be deleted.
     */
    private boolean isCopyMoveRefreshFlg;

    @Override
    public void setPresenter(CommitQuestionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_question);
        // Views must be bound before anything below touches them. The unbinder field is inherited
        // from BaseActivity.
        unbinder = ButterKnife.bind(this);
        // Order matters. getIntentData fills the title before initListener attaches the
        // TextWatcher, so checkSave does not run while dataBeanList is still null. initListener
        // also needs the adapter created in initView.
        getIntentData();
        initData();
        initView();
        initListener();
        // A bank id in the intent means an existing bank is opened for editing. The draft controls
        // are hidden, and the HUD stays up until the first load calls setDataStatus.
        if (!TextUtils.isEmpty(qbId)) {
            mEditFlg = true;
            mLlSaveInDraft.setVisibility(View.GONE);
            mTvDraft.setVisibility(View.GONE);
            //正在加载
            showLoading(true);
        }
        // The first page is requested even for a new bank, where qbId is null or empty.
        presenter.getQuestions(qbId, false);
    }

    /**
     * 获取intent传入数据
     */
    private void getIntentData() {
        // Both extras are optional. Without QBID the page starts as a new bank.
        qbId = getIntent().getStringExtra(QBID);
        String qbTitle = getIntent().getStringExtra(QB_TITLE);
        if (!TextUtils.isEmpty(qbTitle)) {
            mEtTitle.setText(qbTitle);
            mEtTitle.setSelection(mEtTitle.getText().length());
        }
    }

    private void initData() {
        // The new object is not stored here. The presenter field is only assigned in setPresenter,
        // and that must have run before onCreate calls presenter.getQuestions.
        new CommitQuestionPresenter(this, this);
        //全局等待条
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTitle.setText("编辑发布题库");
        mTvDraft.setText("草稿箱(0)");
        // The button stays disabled until checkSave finds at least one question and a non-blank
        // title.
        mTvPreviewAndPublish.setEnabled(false);

        dataBeanList = new ArrayList<>();
        //添加添加题目button
        addButton();
        // The adapter gets the same list instance, so later edits to dataBeanList show up after a
        // notify call.
        adapter = new CommitQuestionAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    private void addButton() {
        LittleQuestionListBean.DataBean dataBean = new LittleQuestionListBean.DataBean();
        // A placeholder row that the adapter renders as the add-question button. It carries no
        // question data.
        dataBean.isButton = true;
        dataBeanList.add(dataBean);
    }

    private void initListener() {
        // Caps the bank title at 50 characters and shows the given hint when the cap is hit.
        CommonUtil.setMaxInputFilter(this, mEtTitle, 50, "不能超过50字");
        adapter.setOnClickListener(new CommitQuestionAdapter.OnClickListener() {
            @Override
            public void onButtonClick() {
                // size() includes the button row, so the check passes while there are at most 99
                // questions, letting the count reach 100. With 100 questions size() is 101 and the
                // toast shows instead.
                if (dataBeanList != null && dataBeanList.size() <= 100) {
                    // Remembered so getListDataSuccess scrolls to the bottom after the reload that
                    // follows an add.
                    mAddEditQuestionFlg = ADD_QUESTION_FLG;
                    Intent intent = new Intent(CommitQuestionActivity.this, AddQuestionActivity.class);
                    // qbId is null or empty for a bank that has not been saved yet.
                    intent.putExtra(QBID, qbId);
                    startActivityForResult(intent, ADD_EDIT_QUESTION_CODE);
                } else {
                    ToastUtil.toastCenter(CommitQuestionActivity.this, "最多只能添加100道题目");
                }
            }

            @Override
            public void onEditClick(int position) {
                curPosition = position;
                mAddEditQuestionFlg = EDIT_QUESTION_FLG;
                Intent intent = new Intent(CommitQuestionActivity.this, AddQuestionActivity.class);
                // The row is converted to a QuestionCommitBean for the editor. Unlike the add
                // path, no QBID extra is sent, because the bean already carries the bank and
                // question ids.
                intent.putExtra("question_bean", getQuestionCommitBean(dataBeanList.get(position)));
                startActivityForResult(intent, ADD_EDIT_QUESTION_CODE);
            }

            @Override
            public void onMoreClick(int position) {
                curPosition = position;
                showMoreDialog();
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Paging and pull-to-refresh only query when a bank id exists. For a new bank
                // there is nothing to fetch, so the animation just closes after 1000 ms.
                if (!TextUtils.isEmpty(qbId)) {
                    presenter.getQuestions(qbId, true);
                } else {
                    mSmartRefreshLayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (!TextUtils.isEmpty(qbId)) {
                    presenter.getQuestions(qbId, false);
                } else {
                    mSmartRefreshLayout.finishRefresh(1000);
                }
            }
        });
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every title edit re-checks whether preview and publish may be enabled.
                checkSave();
            }
        });
    }

    /**
     * 解析数据并赋值
     *
     * @param dataBean 返回题库单个题目数据
     * @return 用于编辑的题目数据
     */
    private QuestionCommitBean getQuestionCommitBean(LittleQuestionListBean.DataBean dataBean) {
        QuestionCommitBean bean = new QuestionCommitBean();
        // Copies the list row's server fields onto the editor bean, one field at a time.
        bean.qbId = dataBean.qbid;
        bean.qId = dataBean.id;
        bean.questionType = dataBean.type;
        //题干标题
        bean.title = dataBean.title;
        //题干描述
        bean.description = dataBean.content;
        //题干图片
        bean.desImgList.addAll(CommonUtil.stringToList(dataBean.contentpic, ","));
        //题干图片描述
        bean.questionImgDes = dataBean.contentcaption;
        //答案文字描述
        bean.answer = dataBean.analysis;
        //答案图片
        bean.answerImgList.addAll(CommonUtil.stringToList(dataBean.analysispic, ","));
        //答案图片描述
        bean.answerImgDes = dataBean.analysiscaption;

        // options holds a JSON array. The TypeToken keeps the generic element type, so Gson builds
        // Option objects rather than maps. A null or empty string leaves optionList as the bean
        // created it.
        if (!TextUtils.isEmpty(dataBean.options)) {
            Gson gson = new Gson();
            Type optionsType = new TypeToken<List<QuestionCommitBean.Option>>() {
            }.getType();
            bean.optionList.addAll(gson.<List<QuestionCommitBean.Option>>fromJson(dataBean.options, optionsType));
        }

        return bean;
    }

    private void setDataStatus() {
        // Shared cleanup run after every presenter outcome. It closes the HUD and whichever
        // load-more or refresh animation is running.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        //若是草稿箱进入，则直接隐藏
        if (mDraftFlg) {
            // When the bank came from drafts, the save-in-draft row stays hidden after every load.
            mLlSaveInDraft.setVisibility(View.GONE);
        }
    }

    /**
     * 检查当前状态是否可预览发布
     */
    private void checkSave() {
        // For example, a list of [q1, button] has size 2 and, with the title "Math", enables the
        // button. A list of [button] alone, or a title of only spaces, disables it.
        final boolean canSave = dataBeanList.size() > 1 && !TextUtils.isEmpty(mEtTitle.getText().toString().trim());
        final int colorNor = getResources().getColor(R.color.weilai_color_1111);
        final int colorEdit = getResources().getColor(R.color.weilai_color_1115);
        mTvPreviewAndPublish.setBackgroundColor(canSave ? colorEdit : colorNor);
        mTvPreviewAndPublish.setEnabled(canSave);
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip view updates once the activity is closing.
        return isFinishing();
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<LittleQuestionListBean.DataBean> responseData,
                                   boolean loadMoreFlg) {
        // For example, [q1, q2, button] has size 3, so a new page is inserted at index 2 and the
        // button stays last.
        if (loadMoreFlg) {
            //追加数据到“添加题目”按钮之前
            dataBeanList.addAll(dataBeanList.size() - 1, responseData);
        } else {
            // A full reload replaces everything, including the button, so the button is appended
            // again.
            dataBeanList.clear();
            dataBeanList.addAll(responseData);
            //再次添加添加题目button
            addButton();
        }
        adapter.notifyDataSetChanged();
        checkSave();
        //scrollView滑动至底部
        if (TextUtils.equals(mAddEditQuestionFlg, ADD_QUESTION_FLG)) {
            // A one-shot Timer waits 500 ms to give the RecyclerView time to lay out the new rows
            // before its bottom is measured. The task cancels its own Timer so the background
            // thread ends, and it posts the scroll to the UI thread because views may only be
            // touched there.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mNestedScrollView.scrollTo(0, mRecyclerView.getBottom());
                        }
                    });
                }
            }, 500);

        }
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean isSuccess) {
        if (isSuccess) {
            // finishLoadMore(1, true, true) ends loading after 1 ms as a success and marks that no
            // more pages exist. The false branch clears the no-more-data state so paging can
            // resume.
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {
        mSmartRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void noData() {
        // An empty result still keeps the button row, so the user can add questions.
        dataBeanList.clear();
        addButton();
        adapter.notifyDataSetChanged();
        checkSave();
        setDataStatus();
        // This is only true right after a copy or move reload, where an empty bank means its last
        // question left it.
        if (isCopyMoveRefreshFlg) {
            isCopyMoveRefreshFlg = false;
            showDeleteQBDialog();
        }
    }

    @Override
    public void getListDataFail(String message) {
        Debug.log(CommitQuestionActivity.d, message);
        ToastUtil.toastCenter(this, "获取题库题目失败");
        setDataStatus();
    }

    @Override
    public void onSuccessAdd() {
        ToastUtil.toastCenter(this, "发布成功");
        // Publishing ends the page and tells the caller to refresh, without extras.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String message) {
        Debug.log(CommitQuestionActivity.d, message);
        ToastUtil.toastCenter(this, "上传失败");
        setDataStatus();
    }

    @Override
    public void onSuccessSave() {
        ToastUtil.toastCenter(this, "保存成功");
        setDataStatus();
        // A successful draft save also closes the page with RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setDraftNum(int draftNum) {
        mTvDraft.setText("草稿箱(" + draftNum + ")");
    }

    @Override
    public void onSuccessDeleteQuestion() {
        //通知至题库列表
        Intent result = new Intent();
        // The result_extra value "01" tells the calling bank list to refresh. It is set before the
        // list changes, so it holds even if the user leaves right away.
        result.putExtra("result_extra", "01");
        setResult(RESULT_OK, result);

        ToastUtil.toastCenter(this, "删除成功");
        setDataStatus();
        // Removes the row at curPosition, which onMoreClick set. The range change then rebinds the
        // rows that shifted up, including the button.
        dataBeanList.remove(curPosition);
        adapter.notifyItemRemoved(curPosition);
        //为什么刷新一下，因为添加题目按钮位置更改了
        adapter.notifyItemRangeChanged(curPosition, dataBeanList.size());
        //判断是否只有“添加题目”，若为仅有，则显示提示选择
        if (!mDraftFlg && dataBeanList.size() == 1) {
            showDeleteQBDialog();
        }
        // Deleting the last question has to disable publish again.
        checkSave();
    }

    @Override
    public void onFailDeleteQuestion(String message) {
        Debug.log(CommitQuestionActivity.d, message);
        ToastUtil.toastCenter(this, "删除失败");
        setDataStatus();
    }

    @Override
    public void onSuccessDeleteQB() {
        setDataStatus();
        ToastUtil.toastCenter(this, "删除成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailDeleteQB(String message) {
        Debug.log(CommitQuestionActivity.d, message);
        ToastUtil.toastCenter(this, "删除失败");
        setDataStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_EDIT_QUESTION_CODE:
                    //通知至题库列表
                    Intent result0 = new Intent();
                    result0.putExtra("result_extra", "01");
                    setResult(RESULT_OK, result0);

                    // qbId is replaced by the id in the result, so a new bank picks up its id here
                    // and later loads and saves use it.
                    qbId = data.getStringExtra(QBID);
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getQuestions(qbId, false);
                    break;
                case DRAFT_CODE:
                    if (data != null) {
                        String type = data.getStringExtra("result,_type");
                        // "01" opens a draft for editing: draft mode is switched on, its questions
                        // load and its title fills the field.
                        if (TextUtils.equals(type, "01")) {
                            //进入编辑草稿
                            mDraftFlg = true;
                            qbId = data.getStringExtra(QBID);
                            mHud.setLabel("正在加载");
                            mHud.show();
                            presenter.getQuestions(qbId, false);
                            //刷新title
                            String title = data.getStringExtra(QB_TITLE);
                            mEtTitle.setText(!TextUtils.isEmpty(title) ? title : "");
                            mEtTitle.setSelection(mEtTitle.getText().length());
                        } else if (TextUtils.equals(type, "02")) {
                            //刷新草稿列表,需要判断当前题目是否是在编辑列表里
                            String tmpQbId = data.getStringExtra(QBID);
                            // If the returned id is the bank shown here, the page resets to a
                            // blank new bank. Either way the list reloads with the current qbId.
                            if (TextUtils.equals(tmpQbId, qbId)) {
                                mDraftFlg = false;
                                mEtTitle.setText("");
                                qbId = "";
                                mHud.setLabel("正在加载");
                                mHud.show();
                            }
                            presenter.getQuestions(qbId, false);
                        }
                    }
                    break;
                // After preview the work is finished, so this page closes and passes RESULT_OK up.
                case PREVIEW_CODE:
                    //通知至题库列表
                    setResult(RESULT_OK);
                    finish();
                    break;
                case COPY_MOVE_CODE:
                    //通知至题库列表刷新
                    Intent result1 = new Intent();
                    result1.putExtra("result_extra", "01");
                    setResult(RESULT_OK, result1);
                    //刷新当前列表
                    isCopyMoveRefreshFlg = true;
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getQuestions(qbId, false);
                    break;
            }
        }
    }

    /**
     * 删除题目提示提示语
     */
    private void showDeleteDialog() {
        // Deletion only starts after this confirmation. The int array supplies the right button's
        // color.
        DialogUtil.showCommonHintDialog(this, "提示", "您确定要删除该题目吗？删除后不可恢复", "取消", "确定删除",
                new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        mHud.setLabel("正在删除");
                        mHud.show();
                        // The bank and question ids come from the row at curPosition, and
                        // onSuccessDeleteQuestion removes that same index.
                        presenter.deleteQuestion(dataBeanList.get(curPosition).qbid, dataBeanList.get(curPosition).id);
                    }
                });
    }

    /**
     * 删除所有题目，即删除题库
     */
    private void showDeleteQBDialog() {
        // Choosing keep still sets the refresh extra, so the bank list updates even though nothing
        // is deleted.
        DialogUtil.showCommonHintDialog(this, "提示", "题库已无题目，是否删除题库？", "保留", "删除",
                new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                        //通知至题库列表
                        Intent result0 = new Intent();
                        result0.putExtra("result_extra", "01");
                        setResult(RESULT_OK, result0);
                    }

                    @Override
                    public void onRightClick() {
                        mHud.setLabel("正在删除");
                        mHud.show();
                        presenter.deleteQB(qbId);
                    }
                });
        DialogUtil.mDialog.setCancelable(false);
    }

    /**
     * 显示更多，包括：移动到、复制到、删除
     */
    private void showMoreDialog() {
        // names and colors are parallel arrays, and the click position below indexes into them in
        // the same order.
        final String[] names = new String[]{"移动到", "复制到", "删除"};
        final int[] colors = new int[]{R.color.weilai_color_101, R.color.weilai_color_101, R.color.weilai_color_116};
        dialogMultiSelect = new DialogMultiSelect(this, names, colors, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //移动到
                        Intent intent = new Intent(CommitQuestionActivity.this, CopyMoveActivity.class);
                        intent.putExtra("current_qbid", dataBeanList.get(curPosition).qbid);
                        intent.putExtra("qid", dataBeanList.get(curPosition).id);
                        // copy_move_type "00" requests a move and "01" a copy. Both return under
                        // COPY_MOVE_CODE.
                        intent.putExtra("copy_move_type", "00");
                        startActivityForResult(intent, COPY_MOVE_CODE);
                        break;
                    case 1:
                        //复制到
                        Intent intent1 = new Intent(CommitQuestionActivity.this, CopyMoveActivity.class);
                        intent1.putExtra("current_qbid", dataBeanList.get(curPosition).qbid);
                        intent1.putExtra("qid", dataBeanList.get(curPosition).id);
                        intent1.putExtra("copy_move_type", "01");
                        startActivityForResult(intent1, COPY_MOVE_CODE);
                        break;
                    case 2:
                        //删除
                        showDeleteDialog();
                        break;
                }
                // The dialog closes after any of the three choices.
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.ll_save_in_draft,
            R.id.tv_preview_and_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            // tv_save opens the draft list rather than saving. Its result comes back under
            // DRAFT_CODE.
            case R.id.tv_save:
                //草稿箱
                startActivityForResult(new Intent(this,
                        QuestionBankDraftsActivity.class), DRAFT_CODE);
                break;
            case R.id.tv_preview_and_publish:
                //预览和发布
                Intent intent = new Intent(this, LittleQuestionPreviewActivity.class);
                // The list passed on still ends with the button row. Preview also receives the
                // bank id and the edit and draft flags.
                intent.putExtra("question_bank_data", (Serializable) dataBeanList);
                intent.putExtra("question_bank_title", mEtTitle.getText().toString().trim());
                intent.putExtra("question_bank_id", qbId);
                intent.putExtra("question_bank_edit_flg", mEditFlg);
                intent.putExtra("question_bank_draft_flg", mDraftFlg);
                startActivityForResult(intent, PREVIEW_CODE);
                break;
            case R.id.ll_save_in_draft:
                // A size of 1 or less means the list holds no real question, only the button.
                if (dataBeanList.size() <= 1) {
                    ToastUtil.toastCenter(this, "至少添加一个题目");
                    return;
                }
                //保存草稿
                isBackSave = false;
                mHud.setLabel("正在保存");
                mHud.show();
                // A bank loaded from drafts is updated in place, while any other bank is added
                // through addQuestionBank with its current qbId.
                if (mDraftFlg) {
                    //从草稿箱过来，不添加，执行更新操作
                    presenter.updateQB(qbId, mEtTitle.getText().toString().trim(),
                            "01");
                } else {
                    //直接编辑的题目,添加、保存
                    presenter.addQuestionBank(mEtTitle.getText().toString().trim(), qbId,
                            "01");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only banks that were new when the page opened (mEditFlg false) and have at least one
        // question get the save prompt. mEditFlg is set only in onCreate, so a bank that later
        // gets an id from a result still counts as new.
        if (!mEditFlg && dataBeanList.size() > 1) {
            //仅新建，非编辑添加题目可做此操作
            DialogUtil.showCommonHintDialog(CommitQuestionActivity.this, "友情提示!", "是否保存到草稿箱？", "不保存", "保存",
                    new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {
                            //不保存
                            finish();
                        }

                        @Override
                        public void onRightClick() {
                            //保存草稿箱
                            isBackSave = true;
                            mHud.setLabel("正在保存");
                            mHud.show();
                            if (mDraftFlg) {
                                //从草稿箱过来，则更新
                                presenter.updateQB(qbId, mEtTitle.getText().toString().trim(),
                                        "01");
                            } else {
                                //直接编辑的题目,添加、保存
                                presenter.addQuestionBank(mEtTitle.getText().toString().trim(), qbId,
                                        "01");
                            }
                        }
                    });
        } else {
            // Edited banks and empty new banks leave without asking.
            super.onBackPressed();
        }
    }
}
