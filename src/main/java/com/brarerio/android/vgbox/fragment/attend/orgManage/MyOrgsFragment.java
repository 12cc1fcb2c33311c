/*
 * Shows the signed-in user's organizations as a "current" list and an "others" list, filling both
 * first from JSON cached in preferences and then from a network request. Both adapters wrap the
 * same list instances the fragment mutates, so a refresh clears and refills those lists in place
 * and then notifies. Tapping an organization marks it selected and asks LoginPresenter to switch
 * identity. A successful switch, or a ChangeIdentyEvent on the EventBus, rebuilds the state and
 * requests the list again.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.login.LoginContact;
import com.brarerio.android.vgbox.activity.login.LoginPresenter;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.OrgsManageEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class MyOrgsFragment extends Fragment implements OrgsContract.IMyOrgs {

    @BindView(R.id.listview_current)
    MyListView lvCurrent;
    @BindView(R.id.listview_others)
    MyListView lvOthers;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_loading_hint)
    TextView tvLoadingHint;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private String TAG = MyOrgsFragment.class.getName();
    private MyOrgsAdapter myCurAdapter;
    private MyOrgsAdapter myOthAdapter;
    /**
     * Holds the whole cached list. Current and others are split from it or from the server
     * response, and the adapters keep references to those two lists.
     */
    private List<MyOrgsBean.DataBean> dataListAll;
    private List<MyOrgsBean.DataBean> dataListCurrent;
    private List<MyOrgsBean.DataBean> dataListOthers;
    private ManageDataSource dataSource;
    private KProgressHUD kProgress;
    private OrgMainPageBiz orgMainPageBiz;
    /**
     * Built from uid and role id, so each identity has its own cache entry; for uid "12" and role
     * id "3" the key is "appfindSelfOrganizationList123".
     */
    private String cacheKey;

    private LoginPresenter loginPresenter;

    Unbinder unbinder;

    public MyOrgsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_org_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroyView, so events are only
        // received while the view exists.
        EventBus.getDefault().register(this);
        initData();
        return view;
    }

    private void initData() {
        dataSource = new ManageDataSource();
        kProgress = HUDUtils.create(getContext());
        dataListAll = new ArrayList<>();
        dataListCurrent = new ArrayList<>();
        dataListOthers = new ArrayList<>();
        orgMainPageBiz = new OrgMainPageBiz(getActivity());
        // Recomputed on every initData call, so after an identity switch the cache is read and
        // written under the new role's key.
        cacheKey = "appfindSelfOrganizationList" + UserRepository.getInstance().getUid()+UserRepository.getInstance().getRoleid();

        loginPresenter = new LoginPresenter();

        // A normal user sees only one list holding every organization; the others tab and list are
        // hidden.
        if (UserRepository.getInstance().isNormal()) {
            tvTab1.setText("您在读或曾经报名学习的机构");
            tvTab2.setVisibility(View.GONE);
            lvOthers.setVisibility(View.GONE);
        } else {
            tvTab1.setText("当前激活机构");
            lvOthers.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        // With a cached list the screen renders at once and the request refreshes it; with none,
        // the HUD shows and the scroll view stays hidden until the request answers.
        String cacheResult = (String) PreferenceUtil.get(cacheKey, "");
        if(!TextUtils.isEmpty(cacheResult)) {
            String dataString = cacheResult;
            dataListAll = new Gson().fromJson(dataString, new TypeToken<List<MyOrgsBean.DataBean>>() {
            }.getType());

            if (dataListAll != null && dataListAll.size() > 0) {

                // The first entry is the active organization and the rest go to the others list;
                // three cached orgs A, B, C give current [A] and others [B, C].
                if (UserRepository.getInstance().isOrgIdenty()) {
                    dataListCurrent.add(dataListAll.get(0));
                    dataListOthers.addAll(dataListAll);
                    dataListOthers.remove(0);

                } else {
                    dataListCurrent.addAll(dataListAll);
                }
            }
        }else {
            kProgress.show();
            scrollView.setVisibility(View.GONE);
        }

        // Adapters must exist before requestData, because onNext calls notifyDataSetChanged on
        // both.
        initCurrentList();
        initOthersList();
        requestData();

        // The list views sit inside a ScrollView, so this resets it to the top after the adapters
        // are set.
        scrollView.scrollTo(0,0);


        super.onActivityCreated(savedInstanceState);
    }

    private void initOthersList() {
        if (dataListOthers == null) {
            dataListOthers = new ArrayList<>();
        }
        myOthAdapter = new MyOrgsAdapter(getActivity(), dataListOthers, MyOrgsFragment.this, false);
        lvOthers.setAdapter(myOthAdapter);
    }

    private void initCurrentList() {
        if (dataListCurrent == null) {
            dataListCurrent = new ArrayList<>();
        }
        myCurAdapter = new MyOrgsAdapter(getActivity(), dataListCurrent, MyOrgsFragment.this, true);
        lvCurrent.setAdapter(myCurAdapter);
    }

    private void requestData() {

        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());

        // Hidden only while the progress HUD covers the wait; onNext and onError show it again.
        if (kProgress.isShowing()) {
            scrollView.setVisibility(View.GONE);
        }
        dataSource.findMyOrgList(map, new Subscriber<MyOrgsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (kProgress.isShowing()) {
                    kProgress.dismiss();
                }
                // ButterKnife's unbind nulls bound views, so a null scroll view means the view was
                // destroyed before the response arrived and nothing is touched.
                if (scrollView == null) return;
                scrollView.setVisibility(View.VISIBLE);
                ToastUtil.toastCenter(getContext(), CommonUtil.getNetErrorMessage("MyOrgsFragment", e, "appAddMyconcern"));
            }

            @Override
            public void onNext(MyOrgsBean dataBean) {
                if (kProgress.isShowing()) {
                    kProgress.dismiss();
                }
                if (scrollView == null) return;
                scrollView.setVisibility(View.VISIBLE);

                if (dataBean.isSucceed()) {
                    if (dataBean.getData() != null) {
                        // The lists are cleared in place rather than replaced, because the
                        // adapters hold these exact instances.
                        dataListCurrent.clear();
                        dataListOthers.clear();
                        dataListAll.clear();
                        if (UserRepository.getInstance().isNormal()) {
                            dataListCurrent.addAll(dataBean.getData());
                        } else {

                            // Only the first organization from the server is marked selected and
                            // becomes current; the others list gets the remainder, so a response
                            // of 3 leaves 2 in others.
                            if (dataBean.getData().size() > 0) {
                                MyOrgsBean.DataBean currentdata = dataBean.getData().get(0);
                                currentdata.setSelected(true);
                                dataListCurrent.add(currentdata);

                                dataListOthers.addAll(dataBean.getData());
                                dataListOthers.remove(0);
                            }

                            // The others header is shown only when that list has entries.
                            if (dataListOthers.size() == 0) {
                                tvTab2.setVisibility(View.GONE);
                            }else {
                                tvTab2.setVisibility(View.VISIBLE);
                            }
                        }

                        // The total count is stored and broadcast as a string, e.g. "3" for three
                        // organizations, so other screens can show how many organizations the user
                        // has.
                        PreferenceUtil.put("getSelfOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(),dataBean.getData().size());

                        EventBus.getDefault().post(new OrgsManageEvent("SelfOrgCnt",dataBean.getData().size()+""));
                        myCurAdapter.notifyDataSetChanged();
                        myOthAdapter.notifyDataSetChanged();

                        // Saves the fresh list as JSON under cacheKey, which onActivityCreated
                        // reads on the next open.
                        PreferenceUtil.put(cacheKey, new Gson().toJson(dataBean.getData()));
                    }
                } else {
                    // A response that is not marked succeeded keeps the lists unchanged and shows
                    // the server's errmsg.
                    ToastUtil.toastCenter(getContext(), dataBean.errmsg);
                }
            }
        });
    }

    @Override
    public void changeSelectOrg(int position, boolean isCurrent) {
        // For the current list the position is not used, since that list holds its item at index
        // 0; the list must not be empty here.
        if (isCurrent) {//当前激活
            //如果点了自己再点别人，就要以前选中的全取消了 ，选中的那个变为当前激活
            for(int i = 0; i < dataListOthers.size(); i++) {
                dataListOthers.get(i).setSelected(false);
            }
            myOthAdapter.notifyDataSetChanged();

            MyOrgsBean.DataBean org = dataListCurrent.get(0);
            org.setSelected(true);
            myCurAdapter.notifyDataSetChanged();

            //切换身份
            changeIndenty(org.getRid(),org.getOrgid());

        } else {
            // Selecting from the others list clears the current mark and marks the tapped item by
            // position. The lists are not reordered until the reload after a successful switch.
            dataListCurrent.get(0).setSelected(false);
            myCurAdapter.notifyDataSetChanged();

            MyOrgsBean.DataBean org = dataListOthers.get(position);
            org.setSelected(true);
            myOthAdapter.notifyDataSetChanged();

            changeIndenty(org.getRid(),org.getOrgid());

        }
    }

    private void changeIndenty(String rid, String orgid) {

        // Without both ids no switch is requested, but the selection marks set by the caller stay
        // as they are.
        if(rid==null||orgid==null){
            return;
        }

        kProgress.show();
        loginPresenter.changeIndenty(rid, orgid, new LoginContact.OnChangeIdentyCallback() {
            @Override
            public void onChangeFailed(String errormsg) {
                kProgress.dismiss();
                ToastUtil.toastCenter(getActivity(), errormsg);
            }

            @Override
            public void onChangeSuccess() {
                kProgress.dismiss();
                if (scrollView == null) return;

                // After the switch the role has changed, so initData resets the tab labels, lists
                // and cache key, new adapters are attached, and the list is fetched for the new
                // identity.
                initData();
                initCurrentList();
                initOthersList();
                requestData();

            }
        });
    }

    @Override
    public void onItemLongClick(MyOrgsBean.DataBean item) {

    }

    @Override
    public void toOrgHomePage(MyOrgsBean.DataBean item, String raType, String orgId, String raStatus) {
        // Only the item's id, name and logo URL are used; the other arguments are ignored.
        orgMainPageBiz.go2OrgMainPage(item.getOrgid(), item.getOname(), item.getLogosurl());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refresh(BaseEvent baseEvent){
        if(baseEvent instanceof ChangeIdentyEvent){
            kProgress.dismiss();

            initData();
            initCurrentList();
            initOthersList();
            requestData();
        }
    }

}
