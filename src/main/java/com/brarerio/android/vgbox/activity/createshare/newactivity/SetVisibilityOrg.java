/*
 * Shows the user's organizations in a list, lets them tick some or all, and returns the ticked
 * ones to the caller as the activity result. onCreate sets up the adapter over datalist, requests
 * the organization list for the current auth id, and then listens for checkbox taps. The network
 * result replaces datalist's contents in place, so the adapter sees them. Selection lives in each
 * DataBean's selected flag. getSendAbleCount reads those flags to enable the complete button, and
 * the complete tap reads them to build orglist.
 */
package com.brarerio.android.vgbox.activity.createshare.newactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SetVisibilityOrg extends BaseActivity {
    Unbinder unbinder;
    /**
     * Records which way the select-all text toggles next; it starts false, so the first tap
     * selects everything.
     */
    private boolean isAllselect = false;
    private ManageDataSource dataSource;
    private KProgressHUD kProgress;
    /**
     * The same list instance is handed to the adapter in initdata, so it is cleared and refilled
     * rather than replaced.
     */
    private List<MyOrgsBean.DataBean> datalist;

    @BindView(R.id.rv_org_record)
    RecyclerView recyclerView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_complete)
    TextView complete;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.select_part)
    TextView selectPart;


    /**
     * Collects the selected organizations when complete is tapped and is sent back as the "data"
     * extra.
     */
    private List<MyOrgsBean.DataBean> orglist;
    private SetVisOrgAdapter setVisOrgAdapter;
    /**
     * Incremented in setSelect once for each organization id found in both lists.
     */
    private int count2=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_visibility_org);
        // Binding must follow setContentView so that the views exist, and must precede initdata,
        // which uses recyclerView.
        unbinder = ButterKnife.bind(this);
        // initdata must run first because requestData and initListener use the dataSource,
        // kProgress and adapter it creates.
        initdata();
        requestData();
        initListener();


    }

    private void initdata() {
        dataSource = new ManageDataSource();
        datalist = new ArrayList<>();
        orglist=new ArrayList<>();
        kProgress = HUDUtils.create(this);
        // The adapter holds datalist itself, so later changes only need notifyDataSetChanged.
        setVisOrgAdapter = new SetVisOrgAdapter(this, datalist);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(setVisOrgAdapter);

        getIntent();
    }

    // 初始化设置
    private void setSelect(List<MyOrgsBean.DataBean> data) {

        // Compares every incoming id with every loaded id and, on each match, selects adapter
        // position j and adds one to count2. An id that appears twice in data is therefore counted
        // twice.
        for (int i = 0; i <data.size() ; i++) {
            for (int j = 0; j <datalist.size() ; j++) {
                if (data.get(i).getOrgid().equals(datalist.get(j).getOrgid())){
                    setVisOrgAdapter.select(j);
                    count2++;
                }


            }
        }
    }


    private void requestData() {
        Map<String, String> params = new HashMap<>();
        // The request's only parameter is the current user's auth id.
        params.put("authId", UserRepository.getInstance().getAuthId());

        dataSource.findMyOrgList(params, new Subscriber<MyOrgsBean>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted: 2222");
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError: 11111");
                kProgress.dismiss();
                if (kProgress.isShowing()) {
                    kProgress.dismiss();
                }
                Debug.log(TAG, e.toString());
                // On failure the list keeps what it already held, and a network-unavailable toast
                // is shown instead.
                ToastUtil.toastCenter(SetVisibilityOrg.this, "当前网络不可用，请检查网络设置");

            }

            @Override
            public void onNext(MyOrgsBean myOrgsBean) {
                if (kProgress.isShowing()) {
                    kProgress.dismiss();
                }
                // An unsuccessful result leaves datalist untouched and shows the server's errmsg.
                // A null data field also leaves it untouched, while an empty data list clears it.
                if (myOrgsBean.isSucceed()) {
                    if (myOrgsBean.getData() != null) {
                        datalist.clear();
                        if (myOrgsBean.getData().size() > 0) {
                            datalist.addAll(myOrgsBean.getData());
                        }

                        setVisOrgAdapter.notifyDataSetChanged();

                    }


                } else {
                    ToastUtil.toastCenter(SetVisibilityOrg.this, myOrgsBean.errmsg);
                }



            }
        });
    }

    private void initListener() {
        setVisOrgAdapter.setOnCheckBoxClickListener(new SetVisOrgAdapter.OnCheckBoxClickListener() {
            @Override
            public void onCheckBoxClick(View view, int position, boolean ischecked) {
                // The button state is recomputed from all the flags after each tap. For example,
                // one ticked box out of five gives a count of 1 and enables the button, and
                // unticking it gives 0 and disables it.
                if (getSendAbleCount() > 0) {
                    complete.setEnabled(true);
                    complete.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                } else {
                    complete.setEnabled(false);
                    complete.setBackgroundResource(R.drawable.rect_fill_round_color_16);
                }

            }
        });

    }

    /**
     * Counts the entries whose selected flag is true; it returns 0 for an empty list.
     */
    private int getSendAbleCount() {
        int count = 0;
        for (int i = 0; i < datalist.size(); i++) {
            if (datalist.get(i).isSelected()) {
                count++;
            }
        }

        return count;
    }

    @OnClick({R.id.img_back, R.id.tv_complete, R.id.select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.select_all:
                // Alternates on each tap: the first tap selects all and switches the label to the
                // cancel text, and the next tap clears all and restores the label.
                if (isAllselect) {
                    selectAll.setText("全选");
                    selectOrCancel(false);
                    isAllselect = false;
                } else {
                    selectAll.setText("取消全选");
                    selectOrCancel(true);
                    isAllselect = true;
                }
                break;
            case R.id.tv_complete:

                // Because of this count check, orglist holds at least one element when get(0) is
                // read below.
                if (getSendAbleCount()>0){
                    for (int i = 0; i <datalist.size() ; i++) {
                        if (datalist.get(i).isSelected()){
                            orglist.add(datalist.get(i));
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("data", (Serializable) orglist);
                    // The caller receives the list under "data" and the first organization's name
                    // under "orgname", together with RESULT_OK.
                    intent.putExtra("orgname",orglist.get(0).getOname());
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    ToastUtil.commonTip(this,"您还没有选择可见机构");
                }

                break;
        }
    }

    private void selectOrCancel(boolean isSelect) {
        for (int i = 0; i < datalist.size(); i++) {
            datalist.get(i).setSelected(isSelect);
        }
        // Both the bean flags and the adapter's own select-all state are set before the whole list
        // is redrawn.
        setVisOrgAdapter.selectAll(isSelect);
        setVisOrgAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate after the superclass teardown.
        unbinder.unbind();
    }
}
