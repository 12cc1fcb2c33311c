/*
 * Shows a paged list of the users the current account has blocked, and lets each row lift its
 * block. initData sets up the adapter, fills the list from a JSON copy of page 1 kept in
 * preferences, then asks the server for page 1. The scroll listener asks for further pages when
 * the list comes to rest on its last row. The shared flags isLoading and isNoMore gate that
 * paging, and pageNo is rolled back when a request fails. Only a page-1 result replaces both the
 * list and the cache. totalRows holds the server's count and drops by one after each successful
 * unblock, and each new value is posted as a ShieldEvent.
 */
package com.brarerio.android.vgbox.activity.mine.activityShield.Fragmentment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ShielUserBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.ShieldDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ShieldEvent;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ShieldUserFragment extends FragmentBase {

    @BindView(R.id.img_no_user)
    ImageView imgNoUser;

    @BindView(R.id.tv_no_user)
    TextView tvNoUser;

    @BindView(R.id.auto_shield_user)
    AutoLoadDataListView autoShieldUser;

    @BindView(R.id.pb)
    RelativeLayout pb;

    /**
     * 1-based page index: raised before each next-page request and lowered again if that request
     * fails.
     */
    private int pageNo = 1;
    /**
     * Last total reported by the server, decremented locally after each successful unblock so the
     * posted count stays current.
     */
    int totalRows;
    /**
     * True while a page request is in flight; it stops the scroll listener from starting another
     * one.
     */
    boolean isLoading;
    /**
     * Set once a response has no data or fewer than 10 rows, which ends scroll-triggered loading.
     */
    boolean isNoMore;

    KProgressHUD progressHud;
    /**
     * Built when the fragment is created and includes the user id, so each account caches its own
     * first page.
     */
    String cacheKey = "appfindUserUnlikeUserList" + UserRepository.getInstance().getUid();
    String cacheJson;

    ShieldDataSource dataSource;

    Map<String, String> requestParams;
    /**
     * Filled by toPostData just before each unblock request and read by that request.
     */
    Map<String, String> relieveParams;

    List<ShielUserBean.DataBean> shieldUsers;

    ShielUserAdapter shieldAdapter;

    Context context;

    ViewHolder viewHolder = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shield_user;
    }

    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    /**
     * The adapter must be attached before showCache notifies it, and the cached rows are shown
     * before the network result replaces them.
     */
    @Override
    protected void initData() {
        shieldUsers = new ArrayList<>();

        context = getActivity();
        progressHud = HUDUtils.create(getActivity());

        dataSource = new ShieldDataSource();

        initListView();

        showCache();

        toGetData();
    }

    private void initListView() {
        shieldAdapter = new ShielUserAdapter();

        autoShieldUser.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //判断是否滚动到底部
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoading && !isNoMore
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    autoShieldUser.loadingHint();
                    pageNo += 1;//页码加一
                    toGetData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        autoShieldUser.setAdapter(shieldAdapter);
    }

    /**
     * Restores the last stored first page so rows appear before the network answers.
     */
    private void showCache() {
        //判断是否有缓存
        cacheJson = (String) PreferenceUtil.get(cacheKey, "");

        // Gson returns null for the empty default, so a missing cache falls to the else branch.
        // The adapter reads the field on every call, so the reassigned list is picked up.
        shieldUsers = new Gson().fromJson(cacheJson, new TypeToken<List<ShielUserBean.DataBean>>() {
        }.getType());
        if (null != shieldUsers) {
            shieldAdapter.notifyDataSetChanged();

            if (null != pb)
                pb.setVisibility(View.GONE);
        } else {
            shieldUsers = new ArrayList<>();
        }
    }

    /**
     * Sends authId and the current pageNo; all results arrive through the subscriber callbacks
     * below.
     */
    public void toGetData() {
        isLoading = true;
        requestParams = new HashMap<>(2);
        requestParams.put("authId", UserRepository.getInstance().getAuthId());
        requestParams.put("pageNo", String.valueOf(pageNo));

        dataSource.shieldUserBean(requestParams, new Subscriber<ShielUserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (null != pb)
                    pb.setVisibility(View.GONE);
                isLoading = false;
                // Rolls back the page so the next scroll asks for it again: a failed page 3 resets
                // pageNo to 2. Page 1 stays at 1.
                if (pageNo > 1)
                    pageNo -= 1;
                ToastUtil.toastCenter(getActivity(), CommonUtil.getNetErrorMessage("ShieldUserFragment", e, "appfindUserUnlikeUserList"));
            }

            @Override
            public void onNext(ShielUserBean shielUserBean) {
                if (null != pb)
                    pb.setVisibility(View.GONE);
                isLoading = false;

                if (shielUserBean.isSucceed()) {
                    if (null != shielUserBean.getData()) {
                        // A first page replaces the rows and the cached JSON; later pages only
                        // append.
                        if (pageNo == 1) {
                            shieldUsers.clear();
                            PreferenceUtil.put(cacheKey, new Gson().toJson(shielUserBean.getData()));
                        }
                        shieldUsers.addAll(shielUserBean.getData());
                        shieldAdapter.notifyDataSetChanged();
                    }
                }
                // This check runs whether or not the request succeeded; for example, a page of 7
                // rows marks the end of the list.
                if (null == shielUserBean.getData() || shielUserBean.getData().size() < 10) {
                    autoShieldUser.noMoreHint();
                    isNoMore = true;
                }
                // A server total of 0 swaps the list for the empty-state image and text.
                if (shielUserBean.getPager().getTotalRows() == 0) {
                    autoShieldUser.setVisibility(View.GONE);
                    imgNoUser.setVisibility(View.VISIBLE);
                    tvNoUser.setVisibility(View.VISIBLE);
                }
                totalRows = shielUserBean.getPager().getTotalRows();
                // Shares the current total, tagged "ShieldUser", with other subscribers.
                EventBus.getDefault().post(new ShieldEvent("ShieldUser", "" + totalRows));
            }
        });
    }

    /**
     * Renders shieldUsers directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    class ShielUserAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shieldUsers.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a row only when there is no recycled view, and keeps the row's child views
            // in its tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.shield_list_item, null);
                viewHolder.headIcon = convertView.findViewById(R.id.img_head_icon);
                viewHolder.nickname = convertView.findViewById(R.id.tv_nickname);
                viewHolder.removeShield = convertView.findViewById(R.id.tv_remove_shield);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final ShielUserBean.DataBean bean = shieldUsers.get(position);
            PicassoUtil.showImage(context, bean.getPicsurl(), viewHolder.headIcon);
            viewHolder.nickname.setText(bean.getUname());
            // The listener is reset on each bind so that it captures the bean now shown in this
            // row, not the one a recycled view last held.
            viewHolder.removeShield.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Must run before the request below, because that request reads relieveParams
                    // at call time.
                    toPostData(bean.getUid());
                    if (null != pb)
                        pb.setVisibility(View.VISIBLE);
                    dataSource.relieveshieldBean(relieveParams, new Subscriber<StringResponseData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (null != pb)
                                pb.setVisibility(View.GONE);
                            ToastUtil.toastCenter(getActivity(), CommonUtil.getNetErrorMessage("ShieldUserFragment", e, "appCancelUserUnlikeId"));
                        }

                        @Override
                        public void onNext(StringResponseData stringResponseData) {
                            if (null != pb)
                                pb.setVisibility(View.GONE);
                            if (stringResponseData.isSucceed()) {
                                ToastUtil.toastCenter(getActivity(), "解除屏蔽成功");

                                // This removes the row of the user that was bound to this click.
                                shieldUsers.remove(bean);
                                notifyDataSetChanged();

                                // Removing the last row shows the same empty state as a zero total
                                // from the server.
                                if (shieldUsers.size() == 0) {
                                    autoShieldUser.setVisibility(View.GONE);
                                    imgNoUser.setVisibility(View.VISIBLE);
                                    tvNoUser.setVisibility(View.VISIBLE);
                                }

                                EventBus.getDefault().post(new UpdateUserUnLikeEvent());
                                // Posts the count after the removal and then stores it: a total of
                                // 5 posts "4" and leaves totalRows at 4.
                                EventBus.getDefault().post(new ShieldEvent("ShieldUser", "" + (totalRows - 1)));
                                totalRows--;
                            } else {
                                ToastUtil.toastCenter(context, stringResponseData.errmsg);
                            }
                        }
                    });
                }
            });
            return convertView;
        }

        /**
         * Replaces relieveParams with the auth id, the fixed flg value and the target user's uid
         * as nid.
         */
        final void toPostData(String uid) {
            relieveParams = new HashMap<>();
            relieveParams.put("authId", UserRepository.getInstance().getAuthId());
            relieveParams.put("flg", "01");
            relieveParams.put("nid", uid);
        }
    }

    /**
     * Holds the three views of one row so getView skips repeated lookups.
     */
    class ViewHolder {
        ImageView headIcon;
        TextView nickname;
        TextView removeShield;
    }
}
