/*
 * Lets the user pick one relationship from a grid and submit it through RelationshipPresenter. The
 * phone and the relationship are exposed to the presenter through the IRelationshipView getters,
 * and results come back through the other view callbacks. The starting relationship comes from the
 * relationship extra, defaults to parent, and is preselected in the grid. Each tap updates the
 * relationship label, and success or postRelationship finishes the screen.
 */
package com.brarerio.android.vgbox.activity.relationship;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.relationship.adapter.RelationshipAdapter;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.Arrays;
import java.util.List;

public class RelationshipActivity extends BaseActivity implements RelationshipContact.IRelationshipView {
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
    private KProgressHUD mHud;
    private RelationshipAdapter mAdapter;
    private List<String> mRelationships;
    private Context mContext;
    Unbinder unbinder;

    /**
     * Set in initView from the relationship extra or to 家长; initData uses it to find the
     * preselected grid index.
     */
    private String mRelationship;


    private RelationshipPresenter presenter;
    private int relationshipPos = -1;
    private String phone;


    private void initData() {
        // relationshipPos stays -1 when the value is not in the array, and the last match wins on
        // duplicates.
        mRelationships = Arrays.asList(getResources().getStringArray(R.array.select_relationship));
        for (int i = 0; i < mRelationships.size(); i++) {
            if (mRelationships.get(i).equals(mRelationship)) {
                relationshipPos = i;
            }
        }
        mAdapter = new RelationshipAdapter(mContext, relationshipPos, mRelationships,true);
        mGvRelationship.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        presenter = new RelationshipPresenter(this);
    }


    private void initListener() {
        mAdapter.setOnItemClickListener(new RelationshipAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                mTvRelationship.setText(mRelationships.get(i));
            }
        });
    }


    private void initView() {
        mTitle.setText("关系");
        mTvSave.setVisibility(View.GONE);
        User.UserBean user = UserRepository.getInstance().getUserBean().getUser();
        Debug.log(d, "getUname:" + user.getUname());
        // Shows the phone extra in the user-name label, or a no-phone-number text when the extra
        // is missing or empty.
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("phone"))) {
            mTvUserName.setText(getIntent().getStringExtra("phone"));
        } else {
            mTvUserName.setText("暂无手机号码");
        }
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("relationship"))) {
            mRelationship = getIntent().getStringExtra("relationship");
            mTvRelationship.setText("" + mRelationship);
        }
        // Falls back to 家长 when the extra gave nothing, so both the label and the preselection
        // have a value.
        if (StringUtils.isEmptyString(mRelationship)) {
            mRelationship = "家长";
            mTvRelationship.setText("家长");
        }
    }


    @Override
    public String getPhone() {
        // Reads the label's current text rather than a stored value.
        return mTvInviteUserPhone.getText().toString();
    }

    @Override
    public String getRelationship() {
        // Returns the label text, so it reflects the last grid tap or the starting relationship.
        return mTvRelationship.getText().toString();
    }

    @Override
    public void hideLoading() {
        if (mHud != null) {
            mHud.dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relationship);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // initView must run before initData because it sets mRelationship, which initData matches
        // against the grid choices; mContext must be set before initData builds the adapter.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        unbinder.unbind();
    }


    @Override
    public void postRelationship() {
        finish();
    }

    @Override
    public void showLoading(String msg) {
        // A new HUD is created on each call, and hideLoading dismisses only the most recent one.
        mHud = HUDUtils.create(mContext);
        mHud.show();
    }

    @Override
    public void submitRelationshipFail(String msg) {
        ToastUtil.toastCenter(mContext, msg);
    }

    @Override
    public void submitRelationshipSuccess() {
        finish();
    }


    @OnClick({R.id.img_back, R.id.tv_submit_relationship})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_submit_relationship:
                // The argument 1 is passed to the presenter as it is.
                presenter.submitRelationship(1);
                break;
        }
    }
}
