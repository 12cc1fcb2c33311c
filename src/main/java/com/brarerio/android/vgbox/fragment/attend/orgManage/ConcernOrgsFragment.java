/*
 * Shows the organizations that the user's organization follows, plus follower counts, in a paged
 * list. onCreateView binds the views, registers for bus events and sets up the role-dependent
 * layout through initData. onActivityCreated then builds the adapter and shows any cached first
 * page. Only managers and creators fetch pages: requestData asks ManageDataSource for pageNo, and
 * onNext merges the reply into dataList, refreshes the counts and rewrites the cache on page 1.
 * Scrolling to the bottom advances pageNo, while AttendEvent, AttendFromFanEvent and
 * ChangeIdentyEvent restart from page 1; onDestroyView undoes the subscription, the bindings and
 * the bus registration.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.ShareSDKHelper;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.exchange.recommendOrg.RecommendOrgActivity;
import com.brarerio.android.vgbox.activity.manage.orgManage.FansListActivity;
import com.brarerio.android.vgbox.activity.search.SearchActivity;
import com.brarerio.android.vgbox.activity.shopdetail.ShopWebDetailActivity;
import com.brarerio.android.vgbox.bean.ConcernOrgBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AttendEvent;
import com.brarerio.android.vgbox.event.AttendFromFanEvent;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.OrgsManageEvent;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

//我的关注机构
public class ConcernOrgsFragment extends Fragment implements OrgsContract.IConcernOrgs {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; every bound
     * field below is null after that.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_pb)
    RelativeLayout rlPb;
    @BindView(R.id.tv_concern)
    TextView tvConcern;
    @BindView(R.id.tv_concern_count)
    TextView tvConcernCount;
    @BindView(R.id.tv_add_concern)
    TextView tvAddConcern;
    @BindView(R.id.rl_concern_count)
    RelativeLayout rlConcernCount;
    @BindView(R.id.listview_concern)
    AutoLoadDataListView lvConcern;
    @BindView(R.id.tv_hint_1)
    TextView tvHint1;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_fans_count_new)
    TextView tvFansCountNew;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.rl_fans_count)
    RelativeLayout rlFansCount;
    @BindView(R.id.tv_hint_2)
    TextView tvHint2;
    @BindView(R.id.ll_hint_3)
    LinearLayout llHint3;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.v_divider)
    View vDivider;

    /**
     * Built in initData from a fixed base plus the user's cache-key suffix, so each user's cached
     * first page sits under its own preference key; static, so all instances share the latest
     * value.
     */
    public static String cacheKey;
    /**
     * Gate for requestData: true only for managers or creators, set in onCreateView and recomputed
     * on ChangeIdentyEvent.
     */
    public boolean isCanRequest;
    /**
     * Backing list handed to the adapter; a reply for page 1 clears it and later pages append to
     * it.
     */
    private List<ConcernOrgBean.DataBean> dataList;
    private ConcernOrgsAdapter myAdapter;
    private ManageDataSource dataSource;
    /**
     * Latest request's subscriber, kept so onDestroyView can unsubscribe it.
     */
    private Subscriber<ConcernOrgBean> listSubscriber;
    /**
     * True while a request is in flight; requestData drops calls until onNext, onError or
     * onDestroyView clears it.
     */
    private boolean isRefresh;//是否请求中
    private String TAG = ConcernOrgsFragment.class.getName();
    private KProgressHUD kProgress;
    /**
     * 1-based page the next request asks for; scrolling advances it, and a page-out-of-range reply
     * or a failed request steps it back.
     */
    private int pageNo = 1;
    //关注机构列表底部视图
    private View concernFootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bind must come before initData, which writes to the bound views; dataList is created
        // here because initData clears it.
        View view = inflater.inflate(R.layout.fragment_org_concern, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        dataSource = new ManageDataSource();
        kProgress = HUDUtils.create(getContext());
        dataList = new ArrayList<>();
        initData();
        //请求数据
        if (UserRepository.getInstance().isManager() || UserRepository.getInstance().isCreater()) {
            isCanRequest = true;
            requestData();
        }
        return view;
    }

    /**
     * Resets the list, rebuilds the cache key and shows or hides the counts and hints by role; it
     * runs again on ChangeIdentyEvent, so the manager branch must re-show what the other branch
     * hides.
     */
    private void initData() {
        dataList.clear();
        cacheKey = "http://www.app-server.example/appfindConcernOrganizationList"
                + UserRepository.getInstance().getCacheKeySuffix();
        // A fresh footer view is inflated on each call, from PreferenceUtil.context rather than
        // from the fragment's context.
        concernFootView = LayoutInflater.from(PreferenceUtil.context).inflate(R.layout.concern_org_foot_view, null);
        if (!UserRepository.getInstance().isCreater() && !UserRepository.getInstance().isManager()) {
            tvHint1.setText("您所在的机构关注了以下机构");
            tvHint2.setVisibility(View.GONE);
            rlFansCount.setVisibility(View.GONE);
            rlConcernCount.setVisibility(View.GONE);
            tvAddConcern.setVisibility(View.GONE);
            llHint3.setVisibility(View.GONE);
        } else {
            tvHint2.setVisibility(View.VISIBLE);
            rlFansCount.setVisibility(View.VISIBLE);
            rlFansCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toFansActivity();
                }
            });
            llHint3.setVisibility(View.VISIBLE);
            rlConcernCount.setVisibility(View.VISIBLE);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 for a missing key, so a bundle without newNum still shows the
            // badge, as "+0".
            setFansNewCount(bundle.getInt("newNum"));
        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Must run before the cache is read, because it creates myAdapter, which the cache branch
        // notifies.
        initListView();
        // The cache holds the JSON of the last page-1 reply; it is shown at once while the request
        // runs, and an empty cache shows the progress view instead.
        String cacheJson = (String) PreferenceUtil.get(cacheKey, "");
        if (!TextUtils.isEmpty(cacheJson)) {
            List<ConcernOrgBean.DataBean> cacheData = new Gson().fromJson(cacheJson,
                    new TypeToken<List<ConcernOrgBean.DataBean>>() {}.getType());
            if(cacheData != null){
                dataList.addAll(cacheData);
            }
            myAdapter.notifyDataSetChanged();
        } else {
            //第一次没有缓存
            //pb
            rlPb.setVisibility(View.VISIBLE);
        }
        tvAddConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left button opens search and the right button opens the recommend screen;
                // the colour array is passed to DialogUtil as given.
                DialogUtil.showCommonHintDialog(getContext(), "提示！",
                        getResources().
                                getString(R.string.concern_orgs_add_concern), "去搜索",
                        "去推荐", new int[]{0, 0, 0, R.color.weilai_color_003},
                        new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                Intent intent = new Intent(getActivity(), RecommendOrgActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onLeftClick() {
                                startActivity(new Intent(getActivity(), SearchActivity.class));
                            }
                        });
            }
        });
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Hides the new-follower badge, posts a "clickFans" OrgsManageEvent, then opens the follower
     * list.
     */
    public void toFansActivity() {
        tvFansCountNew.setVisibility(View.GONE);
        EventBus.getDefault().post(new OrgsManageEvent("clickFans", ""));
        startActivity(new Intent(getActivity(), FansListActivity.class));
    }

    private void setFansNewCount(int newFansCount) {
        // Caps the badge number: 150 becomes "+99" and 7 stays "+7".
        int count = newFansCount > 99?99:newFansCount;
        tvFansCountNew.setText("+" + count);
        tvFansCountNew.setVisibility(View.VISIBLE);

    }

    /**
     * Sends authId and pageNo and handles the reply in the subscriber; a call is dropped while
     * isCanRequest is false or another request is in flight.
     */
    public void requestData() {
        if (!isCanRequest) {
            return;
        }
        if (isRefresh) {
            return;
        }
        // Set before dispatch, so calls that arrive while a request is pending return early.
        isRefresh = true;
        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        param.put("pageNo", String.valueOf(pageNo));
        Debug.printRequestUrl("http://www.app-server.example/appfindConcernOrganizationList", param);
        dataSource.findConcernOrgList(param, listSubscriber = new Subscriber<ConcernOrgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                isRefresh = false;
                // Steps back a page so the next scroll asks again for the page that failed; with
                // pageNo 3 a failure leaves 2, and the next scroll requests 3.
                if (pageNo > 1) {
                    pageNo--;
                }
                rlPb.setVisibility(View.GONE);
                Log.e(TAG, e.toString());
                ToastUtil.toastCenter(getContext(), "当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(ConcernOrgBean bean) {
                isRefresh = false;
                rlPb.setVisibility(View.GONE);
                lvConcern.setVisibility(View.VISIBLE);
                if (bean.isSucceed()) {
                    tvFansCount.setText(String.valueOf(bean.getOrgfuncnt()));
                    // A page-1 reply replaces the list and overwrites the cache, so only the first
                    // page is ever cached.
                    if (bean.getPager().getCurrentPage() == 1) {
                        dataList.clear();
                        PreferenceUtil.put(cacheKey,
                                new Gson().toJson(bean.getData()));
                    }
                    // totalRows from the pager, not the size of this page, drives the concern
                    // count.
                    if (bean.getData().size() > 0) {
                        if (bean.getPager() != null) {
                            String concernNum = bean.getPager().getTotalRows() + "";
                            tvConcernCount.setText(concernNum);
                        }

                        if (UserRepository.getInstance().isCreater()
                                || UserRepository.getInstance().isManager()) {
                            // Adds concernFootView only while the list has at most one footer, so
                            // later pages do not stack more copies.
                            if (lvConcern.getRefreshableView().getFooterViewsCount() <= 1) {
                                tvHint2.setVisibility(View.VISIBLE);
                                lvConcern.addFooter(concernFootView);
                            }
                        }
                        lvConcern.setVisibility(View.VISIBLE);
                        imgNoContent.setVisibility(View.GONE);
                        tvNoContent.setVisibility(View.GONE);
                        //有数据
                        dataList.addAll(bean.getData());
                        myAdapter.notifyDataSetChanged();
                        // The divider appears only when the user has org identity; other roles
                        // keep its current visibility.
                        if(UserRepository.getInstance().isOrgIdenty()){
                            vDivider.setVisibility(View.VISIBLE);
                        }
                        lvConcern.noMoreHint();
                    } else {
                        lvConcern.setVisibility(View.GONE);
                        vDivider.setVisibility(View.GONE);
                        imgNoContent.setVisibility(View.VISIBLE);
                        tvNoContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On failure the footer goes away; a page-range error is not toasted and steps
                    // pageNo back, while any other server message is toasted.
                    lvConcern.removeFooter();
                    if(!bean.errmsg.contains("输入页码")){
                        ToastUtil.toastCenter(getContext(), bean.errmsg);
                    }else if(pageNo>1){
                        pageNo--;
                    }
                }
            }
        });
    }

    /**
     * Wires scroll-to-bottom to pageNo++ followed by requestData, and turns pull-to-refresh off;
     * the adapter receives this fragment as its IConcernOrgs callback, which is how toOrgHomePage
     * is reached.
     */
    public void initListView() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        lvConcern.setOnScrollToBottomListener(new AutoLoadDataListView.ScrollToBottomListener() {
            @Override
            public void OnScrollToBottom() {
                pageNo++;
                requestData();
            }
        });
        lvConcern.setMode(PullToRefreshBase.Mode.DISABLED);
        lvConcern.removeFooter();
        myAdapter = new ConcernOrgsAdapter(getContext(), dataList, this,false);
        lvConcern.setAdapter(myAdapter);
    }

    /**
     * Unsubscribing stops late replies from reaching views that are about to be unbound; clearing
     * isRefresh lets a recreated view request again; unregister matches the register in
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listSubscriber != null) {
            listSubscriber.unsubscribe();
        }
        isRefresh = false;
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    /**
     * The binding attaches this empty handler in onCreateView, but onActivityCreated later calls
     * setOnClickListener on the same view, which replaces it with the dialog listener.
     */
    @OnClick(R.id.tv_add_concern)
    public void onViewClicked() {
    }

    /**
     * Opens the organization page with a share bean for its logo and name, its ids and the three
     * display texts; "cflg" is set to "03" only when isManager is false.
     */
    @Override
    public void toOrgHomePage(ConcernOrgBean.DataBean dataBean, boolean isManager, String addressText, String stuNameText, String orgTypeText) {
        Intent intent = new Intent(PreferenceUtil.context, ShopWebDetailActivity.class);
        ShareSDKHelper.ShareBean shareBeans = new ShareSDKHelper().getBean();
        shareBeans.setImageUrl(dataBean.getLogo());
        shareBeans.setTitle(dataBean.getOname());
        intent.putExtra("dataBean", shareBeans);
        intent.putExtra("collect_flag", dataBean.getFavflg());
        intent.putExtra("uid", dataBean.getOuid());
        intent.putExtra("orgid", dataBean.getOrgid());
        intent.putExtra("addressText", addressText);
        intent.putExtra("stuNameText", stuNameText);
        intent.putExtra("orgTypeText", orgTypeText);
        if (!isManager) {
            intent.putExtra("cflg", "03");
        }
        getActivity().startActivity(intent);
    }

    /**
     * All three event types restart at page 1; because requestData drops calls while a request is
     * in flight, an event that lands during a pending request triggers no reload.
     */
    @Subscribe
    public void refresh(BaseEvent baseEvent) {
        if (baseEvent instanceof AttendFromFanEvent) {
            pageNo = 1;
            requestData();
        } else if (baseEvent instanceof ChangeIdentyEvent) {
            // An identity change clears the counts and the footer, reruns the role layout, and
            // recomputes isCanRequest before fetching, so a user who lost the manager role gets no
            // request.
            lvConcern.removeFooter();
            tvFansCount.setText("0");
            tvConcernCount.setText("0");
            llHint3.setVisibility(View.GONE);
            tvFansCountNew.setVisibility(View.GONE);
            initData();
            pageNo = 1;
            isCanRequest = UserRepository.getInstance().isManager() || UserRepository.getInstance().isCreater();
            requestData();
        } else if (baseEvent instanceof AttendEvent) {
            pageNo = 1;
            requestData();
            AttendEvent attendEvent = (AttendEvent) baseEvent;
            if (!attendEvent.attendFlg) {
                // An unfollow lowers the shown count at once, without waiting for the reply: "5"
                // becomes 4, and "0" stays 0 because of the floor.
                int concern = Integer.parseInt(tvConcernCount.getText().toString());
                tvConcernCount.setText(String.valueOf(
                        concern - 1 < 0 ? 0 : concern - 1));
            }
        }
    }


}
