/*
 * Walks the user through picking a relationship for each student name, with one screen per name.
 * Each instance handles the name at index position. It then either opens another instance for
 * position + 1 or, on the last name, asks for confirmation and submits every pick through
 * InvitePresenter. The names, the growing relations list, the phone list, the existing relations
 * and the invite bean pass from step to step as intent extras. The presenter reports back through
 * the InviteContact.InviteView callbacks, and finishing results travel back down the chain through
 * onActivityResult.
 */
package com.brarerio.android.vgbox.activity.relationship;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.exchange.inviteFamily.InviteFamilAgent;
import com.brarerio.android.vgbox.activity.login.LoginBiz;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.relationship.adapter.RelationshipAdapter;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.InviteRelationListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiSelectRelationActivity extends BaseActivity implements InviteContact.InviteView {
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_invite_user_phone)
    TextView mTvInviteUserPhone;
    @BindView(R.id.tv_relationship)
    TextView mTvRelationship;
    @BindView(R.id.gv_relationship)
    GridView mGvRelationship;
    @BindView(R.id.tv_submit_relationship)
    TextView mTvSubmitRelationship;
    @BindView(R.id.tv_invite_name)
    TextView tvStuName;
    @BindView(R.id.tv_left_num)
    TextView tvLeftNum;
    @BindView(R.id.tv_invite_relation)
    TextView tvInviteRelation;
    private KProgressHUD mHud;
    private RelationshipAdapter mAdapter;
    /**
     * Choices shown in the grid, loaded from the select_relationship array resource; grid index i
     * maps to mRelationships.get(i).
     */
    private List<String> mRelationships;
    /**
     * Passed unchanged to the presenter on submit and forwarded to each next step; it is -1 when
     * the intent has no such extra.
     */
    private int inviteStatusCount;

    /**
     * Student names, one step per entry. Later steps get them from the intent; the first step
     * splits the invite bean's stnames on commas.
     */
    String[] stnames;
    /**
     * Index of the name this step handles; the last step is the one where position ==
     * stnames.length - 1.
     */
    int position = 0;
    /**
     * Relationship picked for each name, index-aligned with stnames; the entry at position is this
     * step's pick and changes on each grid tap.
     */
    List<String> relations;
    /**
     * The phone extra is split with limit -1, so empty entries, including trailing ones, keep
     * their slots and stay aligned with stnames; for example "a,," gives three entries.
     */
    private String[] phoneList;
    private String phone;

    private boolean isfirst;
    InviteListBean.DataBean selectedBean;
    private InviteFamilAgent agent;
    private List<InviteRelationListBean.DataBean> existRelations;

    /**
     * Default relation (parent), used when the bean carries none; replaced by the bean's relation
     * or by an existing relation for this position.
     */
    private String mRelationship = "家长";

    /**
     * Grid index that matches mRelationship, or -1 if the array has no match; passed to the
     * adapter as the preselection.
     */
    private int relationshipPos = -1;
    InvitePresenter presenter;
    private KProgressHUD kProgressHUD;
    private boolean selfFlg;

    /**
     * Joins relations with commas in order, so [家长, 本人] gives "家长,本人"; returns an empty string
     * when the list is null or empty.
     */
    private String getRelationship() {
        StringBuilder builder = new StringBuilder();
        if (relations != null && relations.size() > 0) {
            builder.append(relations.get(0));
            for (int i = 1; i < relations.size(); i++) {
                builder.append(",");
                builder.append(relations.get(i));
            }
        }
        return builder.toString();
    }

    //拼接学员姓名与对应的身份关系
    private String getSfnames() {
        // Each name is followed by 的 and its relation, unless the relation is 本人 (self), which
        // leaves the name alone: names [A, B] with relations [家长, 本人] give "A的家长,B". The loop runs
        // over stnames but reads relations.get(i), so relations needs at least as many entries as
        // stnames, as on the last step.
        StringBuilder builder = new StringBuilder();
        if (relations != null && relations.size() > 0) {
            builder.append(stnames[0]);
            if (!"本人".equals(relations.get(0))) {
                builder.append("的").append(relations.get(0));
            }
            for (int i = 1; i < stnames.length; i++) {
                builder.append(",")
                        .append(stnames[i]);
                if (!"本人".equals(relations.get(i))) {
                    builder.append("的")
                            .append(relations.get(i));
                }
            }
        }
        return builder.toString();
    }

    //初始化数据
    private void initData() {
        agent = new InviteFamilAgent(this);
        Intent intent = getIntent();
        isfirst = intent.getBooleanExtra("isfirst", false);
        position = intent.getIntExtra("position", 0);
        stnames = intent.getStringArrayExtra("stnames");
        relations = intent.getStringArrayListExtra("relations");
        inviteStatusCount = intent.getIntExtra("inviteStatusCount", -1);
        existRelations = (List<InviteRelationListBean.DataBean>) intent.getSerializableExtra("existRelation");
        phone = intent.getStringExtra("phone");
        selfFlg = intent.getBooleanExtra("selfFlg",false);
        if (phone != null) {
            phoneList = phone.split(",", -1);
        }

        // A null stnames marks the first step: the names come from the invite bean in the
        // itemBeanBundle extra, and relations starts empty. Later steps receive stnames and carry
        // position as a String extra, hence the parse in the else branch.
        if (stnames == null) {
            Bundle bundle = intent.getBundleExtra("itemBeanBundle");
            selectedBean = (InviteListBean.DataBean) bundle.getSerializable("itemBean");
            if (selectedBean.getStnames() != null) {
                stnames = selectedBean.getStnames().split(",");
                relations = new ArrayList<>();

            }
        } else {
            position = Integer.parseInt(intent.getStringExtra("position"));
        }
        // On later steps the bean arrives as the plain "bean" extra that the previous step set.
        if (selectedBean == null) {
            selectedBean = (InviteListBean.DataBean) intent.getSerializableExtra("bean");
        }

        if (relations == null) {
            relations = new ArrayList<>();
        }

        // Appends this step's starting relation, so relations reaches position + 1 entries. The
        // value is the bean's relation, with 本人 turned into 家长 when selfFlg is set, or 家长 when the
        // bean has none.
        if (selectedBean != null && selectedBean.getRelation() != null && !selectedBean.getRelation().isEmpty()) {
            mRelationship = selectedBean.getRelation();
            if ("本人".equals(mRelationship) && selfFlg){
                mRelationship = "家长";
            }
            relations.add(mRelationship);
        } else {
            relations.add("家长");
        }

        if (stnames != null) {
            mTvUserName.setText(stnames[position]);
            tvStuName.setText("“".concat(stnames[position]).concat("”"));
        } else {
            mTvUserName.setText(selectedBean.getStnames());
            tvStuName.setText("“".concat(StringUtils.handleString(selectedBean.getStnames())).concat("”"));

        }
        mTvInviteUserPhone.setText(UserRepository.getInstance().getUserBean().getLoginname() + "");
        if (!StringUtils.isEmptyString(mRelationship)) {
            tvInviteRelation.setText(mRelationship);
        }

        // The phone is shown only when its entry for this position is exactly 11 characters long.
        if (phoneList != null && phoneList.length > 0 && !StringUtils.isEmptyString(phoneList[position]) && phoneList[position].length() == 11) {
            tvLeftNum.setText(phoneList[position]);
        }
        // A relation already recorded for this name overrides the starting one, both in
        // mRelationship (for the preselection) and in relations.
        if (existRelations != null && existRelations.size() > position) {
            String existrelation = existRelations.get(position).relation;
            if (!StringUtils.isEmptyString(existrelation)) {
                mRelationship = existrelation;
                relations.set(position, existrelation);
            }
        }
        mRelationships = Arrays.asList(getResources().getStringArray(R.array.select_relationship));
        // There is no break, so if the value appears more than once the last index wins.
        for (int i = 0; i < mRelationships.size(); i++) {
            if (mRelationships.get(i).equals(mRelationship)) {
                relationshipPos = i;
            }
        }
        if (existRelations != null && existRelations.size() > position) {
            mAdapter = new RelationshipAdapter(MultiSelectRelationActivity.this, relationshipPos, mRelationships, existRelations.get(position).relation, selfFlg);
        } else {
            mAdapter = new RelationshipAdapter(MultiSelectRelationActivity.this, relationshipPos, mRelationships, selfFlg);
        }
        mGvRelationship.setAdapter(mAdapter);
    }


    //添加监听
    private void initListener() {

        mAdapter.setOnItemClickListener(new RelationshipAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                tvInviteRelation.setText(mRelationships.get(i));
                // Writes the pick into this step's slot, so it is carried to the next step or
                // submitted.
                relations.set(position, mRelationships.get(i));
            }
        });
    }


    private void initView() {
        mTitle.setText("身份关系选择");
        mTvSave.setVisibility(View.GONE);
        // Created after initData; the progress callbacks use it.
        kProgressHUD = HUDUtils.create(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_select_realtion);
        ButterKnife.bind(this);
        presenter = new InvitePresenter(this, this);
        // Binding must come before initData, which writes to the bound labels, and initData must
        // come before initListener, which registers on the adapter that initData creates.
        initData();
        initView();
        initListener();
    }

    @Override
    public void onProgressShow() {
        kProgressHUD.show();
    }

    @Override
    public void onProgressDismiss() {
        // The null and showing checks let this run before the HUD exists or after it has closed.
        if (kProgressHUD != null && kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    @Override
    public void onInviteSucess() {
        // RESULT_FIRST_USER closes the earlier steps in the chain (see onActivityResult) and is
        // not the RESULT_OK that the screens which open the first step act on.
        kProgressHUD.dismiss();
        setResult(RESULT_FIRST_USER);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The next step ended with a submit, so this step ends with the same result.
        if (requestCode == 1 && resultCode != RESULT_CANCELED) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void onFirstInviteSuccess() {
        // For a first-time invite this signs into IM, sets up both push services, opens the main
        // page and finishes with RESULT_OK, which each earlier step's onActivityResult passes on.
        new LoginBiz().loginIm();//登录im
        UserRepository.getInstance().initJpush();//注册极光
        UserRepository.getInstance().initUPush();
        Intent intent = new Intent(this, MainPageActivity.class);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onInviteFailed(String error) {
        ToastUtil.toastCenter(this, error);
    }


    @OnClick({R.id.img_back, R.id.tv_submit_relationship})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back finishes without setting a result, so the earlier step gets RESULT_CANCELED
                // and stays open.
                finish();
                break;
            case R.id.tv_submit_relationship:
                // Only the last name submits, and only after the confirmation dialog, which warns
                // that choices cannot be changed once confirmed.
                if (position == stnames.length - 1) {
                    DialogUtil.showConcernDialog(this, "身份选择一经确认不可更改，确认提交？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {
                            DialogUtil.dissmiss();
                        }

                        @Override
                        public void onRightClick() {
                            // Sends the comma-joined relations together with the name-and-relation
                            // text built from all the steps.
                            presenter.submit(inviteStatusCount, selectedBean,
                                    "01", getRelationship(), getSfnames(), isfirst);
                        }
                    });
                } else {
                    // Earlier names open a new instance for position + 1 and pass the list with
                    // this step's pick. Position goes as a String, matching the parse done on
                    // later steps.
                    Intent intent = new Intent(MultiSelectRelationActivity.this, MultiSelectRelationActivity.class);
                    intent.putExtra("stnames", stnames)
                            .putStringArrayListExtra("relations", (ArrayList<String>) relations)
                            .putExtra("existRelation", (Serializable) existRelations)
                            .putExtra("bean", selectedBean)
                            .putExtra("isfirst", isfirst)
                            .putExtra("position", String.valueOf(position + 1))
                            .putExtra("phone", phone)
                            .putExtra("inviteStatusCount", inviteStatusCount)
                            .putExtra("selfFlg",selfFlg);
                    // Request code 1 is the one onActivityResult checks.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }


}
