/*
 * Shows a list of organization types and returns the tapped one to the caller as an activity
 * result. onCreate binds views, builds the layout manager and progress HUD, then asks
 * OrgTypePresenter for data. The presenter's model can answer from a background thread, so every
 * view callback posts its work through runOnUiThread. A tap puts the item's lname and lid under
 * ARG_LNAME and ARG_LID, sets RESULT_OK and finishes.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.select_cate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.select_cate.adapter.OrgTypeAdapter;
import com.brarerio.android.vgbox.bean.CateV2Bean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.List;

public class OrgTypeActivity extends BaseActivity implements OrgTypeContract.OrgTypeViewInterface {


    @BindView(R.id.recycler_org_type)
    RecyclerView org_type;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    private OrgTypePresenter orgTypePresenter;
    private OrgTypeAdapter orgTypeAdapter;
    private KProgressHUD kProgressHUD;

    /**
     * Extra keys the caller reads from the result Intent; the key strings differ from the constant
     * names, so callers must use these constants.
     */
    public static final String ARG_LNAME = "lname";
    public static final String ARG_LID = "lide";

    /**
     * Needs ButterKnife.bind to have run first, since it uses the bound title and RecyclerView.
     */
    protected void initView() {
        mTitle.setText("机构类型");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        org_type.setLayoutManager(linearLayoutManager);

        // Must exist before orgTypePresenter.getData, which immediately calls showLoading and
        // touches this HUD.
        kProgressHUD = new KProgressHUD(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_type);

        ButterKnife.bind(this);

        initView();
        orgTypePresenter = new OrgTypePresenter(this);
        orgTypePresenter.getData();

    }

    @Override
    public void showData(List<CateV2Bean> list) {
        // The model's asset-parsing path calls back on a ThreadExecutor thread, and RecyclerView
        // must be changed on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new adapter is built for each delivery, replacing any earlier one.
                orgTypeAdapter = new OrgTypeAdapter();
                orgTypeAdapter.setListData(list);
                orgTypeAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CateV2Bean>() {
                    @Override
                    public void onItemClick(CateV2Bean v, int position) {
                        // getChildAt counts attached rows, not adapter positions; it matches here
                        // because the model caps the list at two entries, starting from the first.
                        View view = org_type.getChildAt(position);
                        TextView textView = (TextView) view.findViewById(R.id.txt_org_type);
                        textView.setTextColor(Color.BLUE);
                        Intent intent = new Intent();
                        intent.putExtra(ARG_LNAME, v.lname);
                        intent.putExtra(ARG_LID, v.lid);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

                org_type.setAdapter(orgTypeAdapter);

            }
        });

    }

    @Override
    public void showToast(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastCenter(OrgTypeActivity.this, msg);
            }
        });

    }

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The guard keeps a second showLoading from calling show on an already visible
                // HUD.
                if (!kProgressHUD.isShowing()) {
                    kProgressHUD.show();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses only a visible HUD, so hideLoading after an error or a repeated call
                // has no effect.
                if (kProgressHUD.isShowing()) {
                    kProgressHUD.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
