/*
 * Drives the community feed screen. It loads pages of shared posts through the model, and in
 * background mode it first shows a cached first page. It also sends praise toggles through the
 * data source. The page field holds the paging state, which getCommunityList advances, resets or
 * rolls back. Praise changes are applied to the item in memory before the request is sent, and a
 * successful response is posted on the default EventBus as an InfoPraiseEvent. Every callback
 * checks isViewFinished before it touches the view.
 */
package com.brarerio.android.vgbox.presentation.community;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.info_detail.bean.PraiseResult;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.community.GetCommunityModelImpl;
import com.brarerio.android.vgbox.domain.community.IGetCommunityModel;
import com.brarerio.android.vgbox.event.InfoPraiseEvent;
import com.brarerio.android.vgbox.fragment.community.CommunityContract;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class CommunityPresenter implements CommunityContract.GetCommunityPresenter {
    private CommunityContract.GetCommunityView mView;
    private IGetCommunityModel model;
    private Context mContext;
    /**
     * Page number last requested. It starts at 1 and is shared by refresh and load-more calls.
     */
    private int page = 1;
    private CreateShareDataSource datasource;
    /**
     * Registers itself with the view at once, so the view holds this presenter as soon as
     * construction ends. The model and data source are created here and kept for the presenter's
     * lifetime.
     */
    public CommunityPresenter(Context context, CommunityContract.GetCommunityView view){
        this.mContext=context;
        this.mView=view;
        mView.setPresenter(this);
        model=new GetCommunityModelImpl();
        datasource=new CreateShareDataSource();
    }

    @Override
    public void addPraise(final ShareListBean.DataBean shareBean) {
        // The flag is read before it is flipped below, so the request and the posted event both
        // carry the state the item had when the user tapped.
        final String praiseFlag = shareBean.getPraiseflg();
        // ConcurrentHashMap rejects null values, which is why orgid is replaced by an empty string
        // when it is missing.
        Map<String, String> params = new ConcurrentHashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("praiseflg", praiseFlag);
        params.put("toid", shareBean.getNid());
        params.put("touid", shareBean.getCreateuid());
        params.put("orgid", shareBean.getOrgid() == null ? "" : shareBean.getOrgid());
        params.put("ptype", "02");
        // Builds the entry added to the praiser list: avatar URL and uid joined by "!@". The
        // current org id is appended only when isNormal is false, so other users' entries end with
        // a trailing separator.
        String premsg =UserRepository.getInstance().isNormal()?(UserRepository.getInstance().getUserBean().getUser().getPicsurl() + "!@" +
                UserRepository.getInstance().getUid() + "!@"):
                (UserRepository.getInstance().getUserBean().getUser().getPicsurl() + "!@" +
                        UserRepository.getInstance().getUid() + "!@" +UserRepository.getInstance().currentOrgid());
        List<String> nipicurllist = shareBean.getNipicurllist();
        if (nipicurllist == null) {
            nipicurllist = new ArrayList<>();
        }
        // Local toggle made before the network call. A flag other than "00" becomes "00" and the
        // user's entry is removed; "00" becomes "01" and a new entry goes to the head of the list.
        if (!"00".equals(praiseFlag)) {
            shareBean.setPraiseflg("00");
            for (int i = 0; i < nipicurllist.size(); i++) {
                if (nipicurllist.get(i).contains(UserRepository.getInstance().getUid())) {
                    // Stops after the first match, because removal shifts the later indices.
                    nipicurllist.remove(i);
                    break;
                }
            }
        } else {
            shareBean.setPraiseflg("01");
            nipicurllist.add(0, premsg);
        }
        shareBean.setNipicurllist(nipicurllist);
        if (!this.mView.isViewFinished()){
            mView.showLoading(true);
        }
        // Loading is hidden on both error and response. The item already changed above stays as it
        // is either way.
        datasource.addPrise(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!mView.isViewFinished())
                    mView.showLoading(false);
            }

            @Override
            public void onNext(StringResponseData responseData) {
                if (!mView.isViewFinished())
                    mView.showLoading(false);
                if (responseData.isSucceed()){
                    // The last argument is true when the tap started from "00", the branch that
                    // added the user's entry.
                    PraiseResult result = new PraiseResult("02", shareBean.getNid(), "00".equals(praiseFlag));
                    EventBus.getDefault().post(new InfoPraiseEvent(result));
                }
            }
        });
    }

    @Override
    public void getCommunityList(boolean isBackGround,final boolean isLoadMore) {//isLoadMore区分上拉或者下拉刷新
        // Background mode shows the cached first page first, then still falls through to the
        // network request below.
        if (isBackGround){
            mView.enableLoadMore(false);
            model.getCachedCommunity(new CommonCallback<List<ShareListBean.DataBean>>() {
                @Override
                public void onSuccess(List<ShareListBean.DataBean> dataBeans) {
                    if (dataBeans != null&&dataBeans.size()>0) {
                        if (!mView.isViewFinished()) {
                            mView.getListDataSuccess(dataBeans, false);
                            mView.enableLoadMore(false);// 如果在读取缓存，去除LoadMore功能
                        }
                    }
                }

                @Override
                public void onError(String errMsg) {

                }
            });
        }
        String url = "appfindFomalShareList" + UserRepository.getInstance().getCacheKeySuffix();
        // Returns before the page counter is touched while RxApiManager reports this key.
        if (RxApiManager.get().ifHasKey(url)) {
            return;
        }

        // Example: page 2 with isLoadMore true asks for page 3, while a refresh asks for page 1
        // whatever page came before.
        if (isLoadMore)
            page++;
        else page = 1;
        model.getCommunity(String.valueOf(page), new CommonCallback<ShareListBean>() {
            @Override
            public void onSuccess(ShareListBean shareListBean) {
                if (mView.isViewFinished())
                    return;
                // 已到最后一页时不再加载更多，否则开启LoadMore
                if (shareListBean.getPager() != null && shareListBean.getPager().getCurrentPage() >= shareListBean.getPager().getTotalPages()) {
                    mView.noMoreData();
                } else {
                    // A response without a pager also lands here and keeps load-more on. This
                    // check runs before isSucceed, so a failed response can still change
                    // load-more.
                    mView.enableLoadMore(true);
                }
                if (shareListBean.isSucceed()) {
                    if (shareListBean.getData() != null) {
                        mView.getListDataSuccess(shareListBean.getData(), isLoadMore);
                        //刷新第一页时存入缓存
                        if (!isLoadMore) {
                            model.cacheCommunity(shareListBean);
                        }
                    }
                } else {
                    mView.getListDataFail(shareListBean.errmsg);
                }
            }

            @Override
            public void onError(String errMsg) {
                if (mView.isViewFinished())
                    return;
                mView.getListDataFail(errMsg);
                // Rolls back the increment so the next load-more asks for the same page again. For
                // example, page 4 fails and page returns to 3.
                if (isLoadMore)
                    page--;
            }
        });
    }
}
