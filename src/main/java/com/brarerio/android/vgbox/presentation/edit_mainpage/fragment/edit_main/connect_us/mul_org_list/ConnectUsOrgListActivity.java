/*
 * Screen listing the organisations that belong to the rbiid passed in the intent, with an area
 * filter. Data comes from a cached BaseListLiveDataSource whose LiveData feeds handleData, which
 * copies the rows into the adapter. Three things reload the list through onPullToRefresh: picking
 * an area (request code 1), returning OK from the single-organisation editor, and any OrgEditEvent
 * posted on RxBus. onCreate must run initView before initData, because initData configures the
 * adapter. The RxBus subscription is made after the data source exists and is released in
 * onDestroy.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_us.mul_org_list;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.LocationSelectWithAllActivity;
import com.brarerio.android.vgbox.bean.ConnectOrgBean;
import com.brarerio.android.vgbox.bean.MainEditedBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.location.LocationModelImpl;
import com.brarerio.android.vgbox.event.OrgEditEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.RxBus;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.BaseListLiveDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.IListLoadStatusListener;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_company.AllMainBeanMapper;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_us.adapter.ConnectUsManyOrgsAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_us.one_org.ConnectOneOrgActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.NoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class ConnectUsOrgListActivity extends BaseActivity {

    @BindView(R.id.ll_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    /**
     * Colour for the area label when every area is selected; blueColor is used for a specific
     * area.
     */
    @BindColor(R.color.color_110)
    int grayColor;
    @BindColor(R.color.color_001)
    int blueColor;

    /**
     * Request code for the single-organisation editor; an OK result from it triggers a reload.
     */
    private static final int REQ_CONNECT_ONE = 110;
    private ConnectUsManyOrgsAdapter mAdapter;
    private BaseListLiveDataSource<ConnectOrgBean> mListLiveDataSource;
    public boolean isCompany;
    /**
     * Owned by the activity and refilled in place on every load, then handed to the adapter.
     */
    private List<ConnectOrgBean.ListBean> list = new ArrayList<>();

    /**
     * Null until an area is picked. After that each holds the code derived from the chosen area.
     */
    private String district,province,city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_us_org_list);
        ButterKnife.bind(this);
        initView();
        initData();
        initRxBus();
    }

    private void initRxBus() {
        // Every event type is received and filtered here, so only OrgEditEvent causes a reload.
        // Errors are ignored.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if(o instanceof OrgEditEvent){
                    mListLiveDataSource.onPullToRefresh();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        RxBus.getInstance().addSubscription(this,subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every subscription registered for this activity so the callback cannot touch a
        // destroyed screen.
        RxBus.getInstance().unSubscribe(this);
    }

    private void initData() {
        // Defaults to 0 when the extra is absent, and is then sent as "0".
        int rbiid = getIntent().getIntExtra("rbiid", 0);
        isCompany = getIntent().getBooleanExtra("arg_iscompany", false);
        mAdapter.setCompany(isCompany);

        (mListLiveDataSource = new BaseListLiveDataSource<ConnectOrgBean>() {

            @Override
            protected String getCacheKey() {
                // The cache key is the url followed by the current user's uid, the rbiid and the
                // area filter.
                return getUrl()+ UserRepository.getInstance().getUid()+"_"+rbiid+"_"+province+"_"+city+"_"+district;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("authId", UserRepository.getInstance().getAuthId());
                params.put("rbiid", rbiid+"");
                // Area parameters are sent only when non-empty, so with no filter the request
                // carries just authId and rbiid.
                if(!TextUtils.isEmpty(district))params.put("rbidistrict",district);
                if(!TextUtils.isEmpty(city))params.put("rbicity",city);
                if(!TextUtils.isEmpty(province))params.put("rbiprovince",province);
                return params;
            }

            @Override
            protected String getUrl() {
                return "exempt/appMapListAppletorg";
            }

            @Override
            protected boolean isCacheEnabled() {
                return true;
            }
        }).setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (isFinishing())
                    return;
            }

            @Override
            public void onLoadError(String msg) {
                // Skips UI work when a load finishes after the user has left the screen.
                if (isFinishing())
                    return;
                ToastUtil.toastCenter(ConnectUsOrgListActivity.this,msg);
            }
        });


        mListLiveDataSource.getListLiveData().observe(this, new Observer<ConnectOrgBean>() {
            @Override
            public void onChanged(@Nullable ConnectOrgBean response) {
               handleData(response);
            }
        });
        // First load; the observer above receives the result.
        mListLiveDataSource.onPullToRefresh();
    }

    private void handleData(ConnectOrgBean response) {
        // A null response or null list leaves the current rows and indicators untouched, including
        // the refresh layout shown during a filter reload.
        if(response == null || response.list == null)
            return;
        noDataView.setVisibility(View.GONE);
        rlRefresh.setVisibility(View.GONE);
        // An empty result still falls through, so the old rows are cleared behind the empty view.
        if(response.list.isEmpty()){
            noDataView.setVisibility(View.VISIBLE);
        }
        list.clear();
        list.addAll(response.list);
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        mAdapter = new ConnectUsManyOrgsAdapter();
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ConnectOrgBean.ListBean>() {
            @Override
            public void onItemClick(ConnectOrgBean.ListBean bean, int position) {
                Intent intent = new Intent(ConnectUsOrgListActivity.this, ConnectOneOrgActivity.class);
                // The editor gets the mapped contact data as JSON, along with rbiid, appid and
                // type 0, and is started for a result so that saving triggers a reload.
                MainEditedBean.MapBean mapBean = new AllMainBeanMapper().transform(bean);
                intent.putExtra("bean_json",new Gson().toJson(mapBean));
                intent.putExtra("rbiid",bean.rbiid);
                intent.putExtra("appid",bean.appid);
                intent.putExtra("type",0);
                startActivityForResult(intent,REQ_CONNECT_ONE);
            }
        });
    }

    /**
     * 选择地区触发
     */
    @OnClick(R.id.rl_filter)
    public void onViewClicked() {
        // Request code 1 here must match the check in onActivityResult.
        LocationSelectWithAllActivity.start(this,1,district,true,true,false,true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == RESULT_OK){
            // The returned code is stored temporarily in district; province and city are derived
            // from it before district is overwritten with the area code. Reordering these lines
            // would derive from the wrong value.
            district = data.getStringExtra("code");
            String value = data.getStringExtra("value");
            tvArea.setText(value);
            // "全部地区" means all areas and is shown in gray; any specific area is shown in blue.
            tvArea.setTextColor(TextUtils.equals(value,"全部地区") ? grayColor : blueColor);
            province = LocationModelImpl.getInstance().getProvinceCode(district);
            city = LocationModelImpl.getInstance().getCityCode(district);
            district = LocationModelImpl.getInstance().getAreaCode(district);
            // Shown until handleData hides it once the reload delivers a non-null list.
            rlRefresh.setVisibility(View.VISIBLE);
            mListLiveDataSource.onPullToRefresh();
        }else if(requestCode == REQ_CONNECT_ONE && resultCode == RESULT_OK){
            mListLiveDataSource.onPullToRefresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Always reports OK to the caller, whether or not anything was edited.
        setResult(RESULT_OK);
        finish();
    }
}
