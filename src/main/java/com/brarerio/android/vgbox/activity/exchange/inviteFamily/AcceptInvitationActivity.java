/*
 * Shows a received invitation and lets the user accept it with a chosen relationship. onCreate
 * binds the views. initView then fills the title and the user's phone, and initData reads the
 * invite from the launching intent, works out the starting relationship, and builds the grid
 * adapter and the presenter. initListener hooks up grid clicks. A grid click overwrites
 * mRelationship, which the submit click sends to the presenter along with the invite's fields.
 * Results come back through the two accept callbacks, and success posts an AcceptInviteEvent
 * before closing the screen.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.relationship.adapter.RelationshipAdapter;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AcceptInviteEvent;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AcceptInvitationActivity extends BaseActivity implements AcceptInvitationContact.IAcceptInvitationView {

    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_inviter)
    TextView mTvInviter;
    @BindView(R.id.tv_org)
    TextView mTvOrg;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.tv_relation)
    TextView mTvRelation;
    @BindView(R.id.img_head)
    RoundCornerImageView mIvHead;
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

    Unbinder unbinder;
    /**
     * The invite being answered. Every submit argument except the relationship, the auth id and
     * the status strings comes from it.
     */
    private InviteListBean.DataBean mItemBean;
    /**
     * Starts as "00" and is set to "01" just before each submit, so the presenter only ever
     * receives "01".
     */
    private String mInviteStatus = "00";
    private List<String> mRelationships;
    private RelationshipAdapter mAdapter;
    /**
     * Index of mRelationship in the grid's list, or -1 when no entry matches. It is handed to the
     * adapter once, at creation.
     */
    private int relationshipPos = -1;
    /**
     * The relationship text that will be submitted. setView seeds it, and each grid click replaces
     * it.
     */
    private String mRelationship;
    private AcceptInvitationPresenter presenter;
    private KProgressHUD progressHUD;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_invitation);
        // Binding must happen here, after setContentView, because the init methods below write to
        // the bound view fields.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Order matters: initData creates mAdapter, which initListener then uses.
        initView();
        initData();
        initListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and the two click listeners. Calling it a second time
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.tv_submit_relationship})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_submit_relationship:
                //提交关系
                mInviteStatus = "01";
                // The HUD is created only here, so showLoading and hideLoading depend on a submit
                // having happened first.
                progressHUD = HUDUtils.create(mContext);
                Log.e(TAG, "hphone:" + mItemBean.getHphone());
                Log.e(TAG, "claid:" + mItemBean.getClaid());
                Log.e(TAG, "orgid:" + mItemBean.getOrgid());
                Log.e(TAG, "relation:" + mRelationship);
                Log.e(TAG, "rid:" + mItemBean.getRid());
                Log.e(TAG, "invitestatus:" + mItemBean.getInvitestatus());
                Log.e(TAG, "type:" + mItemBean.getType());
                // The relationship sent is mRelationship: either the last grid choice or, if none
                // was made, the value set by setView.
                presenter.submitRelationship(mItemBean.getGroupid(), -1,  mItemBean.getTotype(), mItemBean.getHphone(), mItemBean.getClaid(), mItemBean.getOrgid(), mRelationship, mItemBean.getRid(), UserRepository.getInstance().getUserBean().getAuthId(), mInviteStatus, mItemBean.getType(), mItemBean.getStids(), mItemBean.getStnames(), "01", mItemBean.getOname(),false);
                break;
        }
    }

    private void initView() {
        mTitle.setText("接受邀请");
        mTvSave.setVisibility(View.GONE);
        User.UserBean user = UserRepository.getInstance().getUserBean().getUser();
        // The phone label is overwritten only when the logged-in user has a non-empty phone;
        // otherwise it keeps its layout text.
        if (!StringUtils.isEmptyString(user.getPhone())) {
            mTvInviteUserPhone.setText(user.getPhone());
        }
    }

    private void initData() {
        // The launching intent must carry a bundle extra "itemBeanBundle" holding a serializable
        // "itemBean". getBundleExtra returns null when that extra is absent.
        mItemBean = (InviteListBean.DataBean) getIntent().getBundleExtra("itemBeanBundle").getSerializable("itemBean");
        // setView must run before the loop below, because the loop matches against the
        // mRelationship it sets.
        setView();

        mRelationships = Arrays.asList(getResources().getStringArray(R.array.select_relationship));

        // Later matches overwrite earlier ones, so with duplicate entries the last index wins. For
        // example, mRelationship "家人" at index 3 gives relationshipPos 3, while a relation not in
        // the array leaves -1.
        for (int i = 0; i < mRelationships.size(); i++) {
            if (mRelationships.get(i).equals(mRelationship)) {
                relationshipPos = i;
            }
        }
        Log.e(TAG, "relationshipPos:" + relationshipPos);
        mAdapter = new RelationshipAdapter(mContext, relationshipPos, mRelationships);
        mGvRelationship.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Created after the adapter; nothing calls it until the submit click.
        presenter = new AcceptInvitationPresenter(this);

    }

    private void initListener() {

        mAdapter.setOnItemClickListener(new RelationshipAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int tag) {
                // tag is used directly as an index into mRelationships. Only mTvRelationship is
                // updated; mTvRelation keeps the text set in setView.
                mTvRelationship.setText(mRelationships.get(tag));
                mRelationship = mRelationships.get(tag);
            }
        });
    }

    private void setView() {
        // mRelationship takes the invite's own relation when it has one, otherwise "家人".
        // The invite's relation is also shown in mTvRelationship.
        if (!StringUtils.isEmptyString(mItemBean.getRelation())) {
            mRelationship = mItemBean.getRelation();
            mTvRelationship.setText(mRelationship + "");
            if (StringUtils.isEmptyString(mRelationship)) {
                mRelationship = "家人";
            }
        }else{
            mRelationship = "家人";
        }
        // Each label below is set only for a non-empty value, so an empty field leaves the
        // layout's own text.
        if (!StringUtils.isEmptyString(mItemBean.getStnames())) {
            mTvUserName.setText(mItemBean.getStnames());
        }
        if (!StringUtils.isEmptyString(mItemBean.getJname())) {
            mTvInviter.setText(mItemBean.getJname());
        }
        if (!StringUtils.isEmptyString(mItemBean.getOname())) {
            mTvOrg.setText(mItemBean.getOname());
        }
        if (!StringUtils.isEmptyString(mItemBean.getOclaname())) {
            mTvClass.setText(mItemBean.getOclaname());
        }

        //关系
            mTvRelation.setText(mRelationship);
        // The image from getOlogo is loaded into mIvHead through PicassoUtil only when that value
        // is non-empty.
        if (!StringUtils.isEmptyString(mItemBean.getOlogo())) {
            PicassoUtil.showImage(mContext, mItemBean.getOlogo(), mIvHead);
        }
    }

    @Override
    public void showLoading(String msg) {
        progressHUD.show();
    }

    @Override
    public void hideLoading() {
        progressHUD.dismiss();
    }

    @Override
    public void acceptRelationshipSuccess() {
        // Posts AcceptInviteEvent on the default EventBus so its subscribers can react, then
        // closes the screen.
        ToastUtil.toastCenter(mContext, "接受成功");
        EventBus.getDefault().post(new AcceptInviteEvent());
        finish();
    }

    @Override
    public void acceptRelationshipFail(String message) {
        // Only shows the message. The screen stays open and the chosen relationship is kept, so
        // the user can submit again.
        ToastUtil.toastCenter(mContext, message);
    }

    public Context getActivityContext() {
        // The same object as mContext.
        return AcceptInvitationActivity.this;
    }

}
