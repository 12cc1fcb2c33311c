/*
 * Shows a preview of a question bank passed in by intent extras (its title, the current user's
 * organisation logo, name and label, and a list of questions) and publishes it on demand. onCreate
 * reads the extras, builds the presenter and progress HUD, fills the views, then attaches the
 * adapter listener; the order matters because initView needs the list and initListener needs the
 * adapter. Tapping publish shows the HUD and calls the presenter, which answers through onSuccess
 * or onFail. Both callbacks dismiss the HUD, and success returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_preview;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.LittleQuestionListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.LittleQuestionAdapter;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.ArrayList;
import java.util.List;

public class LittleQuestionPreviewActivity extends BaseActivity
        implements LittleQuestionPreviewContract.View {

    /**
     * Intent extra keys read in getIntentData; the list must be put as a Serializable List of
     * DataBean, and both flags default to false when absent.
     */
    public static final String QUESTION_BANK_DATA = "question_bank_data";
    public static final String QUESTION_BANK_TITLE = "question_bank_title";
    public static final String QUESTION_BANK_ID = "question_bank_id";
    public static final String QUESTION_BANK_EDIT_FLG = "question_bank_edit_flg";
    public static final String QUESTION_BANK_DRAFT_FLG = "question_bank_draft_flg";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_qb_title)
    TextView mTvQbTitle;
    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_org_label)
    TextView mTvOrgLabel;
    @BindView(R.id.tv_org_main_page)
    TextView mTvOrgMainPage;
    @BindView(R.id.rl_org_info)
    RelativeLayout mRlOrgInfo;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;

    private LittleQuestionAdapter adapter;
    /**
     * Questions handed to the adapter in initView.
     */
    private List<LittleQuestionListBean.DataBean> dataBeanList;
    private String qbTitle;
    private LittleQuestionPreviewContract.Presenter presenter;
    private KProgressHUD mHud;

    /**
     * qbId and the two flags decide which presenter call publishing makes.
     */
    private String qbId;
    private boolean isEditFlg;
    private boolean isDraftFlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_little_question_preview);
        // Binding must happen before any init step touches the @BindView fields; the result is
        // kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);

        getIntentData();
        initData();
        initView();
        initListener();
    }

    private void getIntentData(){
        // The cast is unchecked; a missing extra gives null, which initView replaces with an empty
        // list.
        dataBeanList = (List<LittleQuestionListBean.DataBean>) getIntent().getSerializableExtra(QUESTION_BANK_DATA);
        qbTitle = getIntent().getStringExtra(QUESTION_BANK_TITLE);
        qbId = getIntent().getStringExtra(QUESTION_BANK_ID);
        isEditFlg = getIntent().getBooleanExtra(QUESTION_BANK_EDIT_FLG, false);
        isDraftFlg = getIntent().getBooleanExtra(QUESTION_BANK_DRAFT_FLG, false);
    }

    private void initData(){
        presenter = new LittleQuestionPreviewPresenter(this,this);
        // One HUD is created here and reused: it is shown on publish and dismissed in onFail or
        // onSuccess.
        mHud = HUDUtils.create(this, "正在发布");
    }

    private void initView(){
        //标题
        mTvTitle.setText("题库详情");
        //题库名称
        mTvQbTitle.setText(qbTitle);
        //机构信息
        User.OrgMapBean orgMapBean = UserRepository.getInstance().getUserBean().getOrgmap();
        // Organisation info comes from the logged-in user held by UserRepository, not from the
        // intent.
        PicassoUtil.showImage(this, orgMapBean.getLogo(), mIvOrgLogo);
        mTvOrgName.setText(orgMapBean.getOname());
        mTvOrgLabel.setText(UserRepository.getInstance().getCurrentOrgLabel("/"));


        // A null list becomes empty so the adapter always gets a list. A non-null list has its
        // final element dropped before display, so five received items show as four.
        if (null == dataBeanList){
            dataBeanList = new ArrayList<>();
        }else {
            //移除最后一项数据
            dataBeanList.remove(dataBeanList.size()-1);
        }

        adapter = new LittleQuestionAdapter(dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    private void initListener(){
        adapter.setOnClickListener(new LittleQuestionAdapter.OnClickListener() {
            @Override
            public void onBrowseAnswerClick(int position) {

            }

            @Override
            public void onCloseAnswerClick(int position) {

            }
        });
    }

    @Override
    public void onFail(String message) {
        // The isShowing check means dismiss only runs on a HUD that is on screen.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        Debug.log(d, message);
        ToastUtil.toastCenter(this, "发布失败" + message);
    }

    @Override
    public void onSuccess() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "发布成功");
        // RESULT_OK tells a caller that started this screen for a result that publishing worked.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.iv_finish, R.id.tv_org_main_page, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_publish:
                // The HUD is shown before the request so it covers the wait until a View callback
                // dismisses it.
                mHud.show();
                // Either flag routes to commitQB, which sends the edit request; with neither flag
                // set, addQuestionBank sends the add request. Note that the two methods take title
                // and id in opposite order.
                if (isEditFlg || isDraftFlg){
                    presenter.commitQB(qbId, qbTitle, "00");
                }else {
                    presenter.addQuestionBank(qbTitle, qbId);
                }
                break;
            default:
                break;
        }
    }
}
