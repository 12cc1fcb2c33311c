/*
 * Shows the current user's organizations in a list fetched from ManageDataSource, lets the user
 * tick some or all of them, and returns the ticked ones to the calling screen. onCreate binds the
 * views, then initdata builds the lists, progress HUD and adapter, requestData starts the fetch,
 * and initListener hooks the checkbox callback. The response fills datalist, the list handed to
 * the adapter, and then calls notifyDataSetChanged. Selection is read from each bean's isSelected
 * flag. The complete button is enabled only while at least one bean is selected, and tapping it
 * sends the selected beans back with RESULT_OK.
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

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 设置可见机构 的 activity
 */
public class SetVisibilityOrgActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_complete)
    TextView complete;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.select_part)
    TextView selectPart;
    @BindView(R.id.rv_org_record)
    RecyclerView recyclerView;

    Unbinder unbinder;

    private ManageDataSource dataSource;
    private List<MyOrgsBean.DataBean> datalist;
    private List<MyOrgsBean.DataBean> orglist;

    private KProgressHUD kProgress;
    private Subscriber<MyOrgsBean> orgListSubscriber;
    private SetVisOrgAdapter setVisOrgAdapter;
    /**
     * Incremented once for each orgid match found in setSelect.
     */
    private int count2=0;
    /**
     * Whether the last tap on select_all selected every row. It flips on each tap and decides both
     * the next action and the button label.
     */
    private boolean isAllselect = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_visibility_org);
        unbinder = ButterKnife.bind(this);
        // Order matters here: initListener and the request callback use setVisOrgAdapter, datalist
        // and kProgress, which exist only after initdata has run.
        initdata();
        requestData();
        initListener();

    }

    private void initListener() {
        setVisOrgAdapter.setOnCheckBoxClickListener(new SetVisOrgAdapter.OnCheckBoxClickListener() {
            @Override
            public void onCheckBoxClick(View v, int position, boolean sendAble) {
                // Re-counts on every checkbox click. For example, unticking the last selected row
                // gives 0, which disables complete and switches it to the color_16 background.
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
     * 统计已选中的机构数量
     */
    private int getSendAbleCount() {

        // A linear scan over datalist. An empty list returns 0.
        int count = 0;
        for (int i = 0; i < datalist.size(); i++) {

            if (datalist.get(i).isSelected()){
                count++;
            }

        }
        return count;
    }


    private void initdata() {
        dataSource = new ManageDataSource();
        datalist = new ArrayList<>();
        orglist = new ArrayList<>();
        kProgress = HUDUtils.create(this);
        setVisOrgAdapter = new SetVisOrgAdapter(this, datalist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(setVisOrgAdapter);
        getIntent();

    }

    /**
     * 请求网络数据
     */
    private void requestData() {
        Map<String, String> map = new HashMap<>();
        // The request is keyed only by the current user's authId.
        map.put("authId", UserRepository.getInstance().getAuthId());
        // The subscriber is kept in a field so onDestroy can unsubscribe it.
        dataSource.findMyOrgList(map, orgListSubscriber = new Subscriber<MyOrgsBean>() {
            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted: 2222");
            }

            @Override
            public void onError(Throwable e) {
                kProgress.dismiss();
                if (kProgress.isShowing())
                    kProgress.dismiss();
                ToastUtil.toastCenter(SetVisibilityOrgActivity.this, CommonUtil.getNetErrorMessage(getLocalClassName(), e, "appfindSelfOrganizationList"));
            }

            @Override
            public void onNext(MyOrgsBean myOrgsBean) {
                // The HUD is dismissed only when it is showing.
                if (kProgress.isShowing())
                    kProgress.dismiss();

                // On success with non-null data, the list contents are replaced. An empty data
                // array clears the list, while null data leaves the previous rows in place. When
                // the request does not succeed, the server's errmsg is shown instead.
                if (myOrgsBean.isSucceed()) {
                    if (myOrgsBean.getData() != null) {
                        datalist.clear();
                        if (myOrgsBean.getData().size() > 0) {
                            datalist.addAll(myOrgsBean.getData());
                        }

                        setVisOrgAdapter.notifyDataSetChanged();

                    }
                } else {
                    ToastUtil.toastCenter(SetVisibilityOrgActivity.this, myOrgsBean.errmsg);

                }


            }
        });
    }

    /**
     * select all or cancel
     * @param select true to select all, false to clear the selection
     */
    private void selectOrCancel(boolean select) {
        // Sets the flag on every bean and also calls the adapter's selectAll, then redraws the
        // list. Only the list's selection state changes here.
        for(int i =0; i < datalist.size();i++){
            datalist.get(i).setSelected(select);
        }
        setVisOrgAdapter.selectAll(select);
        setVisOrgAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by orgid. For each org in the given list, every datalist row with an equal orgid is
     * selected through the adapter at that row index. For example, two orgs that both appear once
     * in datalist add 2 to count2.
     */
    private void setSelect( List<MyOrgsBean.DataBean> orglist) {

        for (int i = 0 ; i<orglist.size(); i++){
            for (int j =0; j< datalist.size(); j++){
                if (orglist.get(i).getOrgid().equals(datalist.get(j).getOrgid())){
                    setVisOrgAdapter.select(j);
                    count2++;
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a late response from running its callbacks after the activity is
        // gone.
        if (orgListSubscriber != null) {
            orgListSubscriber.unsubscribe();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.tv_complete, R.id.select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_complete:
                // With nothing selected, a tip is shown and the screen stays open.
                if (getSendAbleCount()>0) {


                    // Collects the selected beans in list order. Because the count above is
                    // greater than 0, orglist is non-empty, and get(0) is the first selected row.
                    for (int i = 0; i < datalist.size(); i++) {
                        if (datalist.get(i).isSelected()) {

                            orglist.add(datalist.get(i));
                        }
                    }
                    Intent intent = new Intent();

                    // The list travels as the Serializable extra "data", and the first selected
                    // org's name travels as "orgname".
                    intent.putExtra("data", (Serializable)orglist);
                    intent.putExtra("orgname",orglist.get(0).getOname());
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    ToastUtil.commonTip(this,"您还没有选择可见机构");
                }

                break;
            case R.id.select_all:
                // The label always names the action that the next tap will perform.
                if ( isAllselect){
                    selectAll.setText("全选");
                    selectOrCancel(false);
                    isAllselect = false;
                }else {
                    selectAll.setText("取消全选");
                    selectOrCancel(true);
                    isAllselect = true;
                }
                break;

        }
    }


}
