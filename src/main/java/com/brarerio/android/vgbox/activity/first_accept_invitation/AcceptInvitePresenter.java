/*
 * Drives the invitation list and the accept-invitation actions for one view. The constructor binds
 * itself to the view and replays the last cached first page. requestInviteListData pages through
 * the server list. The other methods read the invite the view currently holds and send a relation
 * check or an accept request. Results and loading state go back only through the view interface.
 * Paging state (pageNo, isRefreshing) is shared between calls, so only one list request runs at a
 * time.
 */
package com.brarerio.android.vgbox.activity.first_accept_invitation;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.InviteListBean;
import com.brarerio.android.vgbox.bean.InviteRelationListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AcceptInvitePresenter implements AcceptInviteContact.IAcceptInvitePresenter {
    private final String TAG="AcceptInvitePresenter";
    /**
     * Page last requested; starts at 1, is reset to 1 on a refresh and moved forward before a
     * load-more request is sent.
     */
    private int pageNo=1;
    private AcceptInviteContact.IAcceptInviteView iView;
    private AcceptInviteContact.IAcceptInviteBiz iAcceptInviteBiz;
    private ManageDataSource dataSource;
    /**
     * True while a list request is in flight; requestInviteListData drops any call made while it
     * is set.
     */
    private boolean isRefreshing;
    /**
     * Preferences key for the cached first page, built from a fixed prefix plus the UserRepository
     * suffix.
     */
    private final String cacheKey;
    public AcceptInvitePresenter(AcceptInviteContact.IAcceptInviteView iView) {
        this.iView = iView;
        iAcceptInviteBiz=new AcceptInviteBiz();
        // Registers with the view before the cache replay below, so the view already has its
        // presenter when getListDataSuccess arrives.
        iView.setPresenter(this);
        dataSource=new ManageDataSource();
        isRefreshing=false;
        cacheKey="appfindInviteRecordListnew"+UserRepository.getInstance().getCacheKeySuffix();
        // An empty default means no cache; a malformed value is swallowed, so cacheBeans stays
        // null and nothing is replayed.
        String cacheJson=(String)PreferenceUtil.get(cacheKey,"");
        List<InviteListBean.DataBean> cacheBeans=null;
        if(!StringUtils.isEmptyString(cacheJson)){
            try{
                cacheBeans=new Gson().fromJson(cacheJson,new TypeToken<List<InviteListBean.DataBean>>(){}.getType());
            }catch (JsonSyntaxException e){
                //ignore
            }
        }
        if(cacheBeans!=null){
            Debug.log(TAG,"加载缓存");
            // The cached list is delivered as a fresh page (isLoadMore false), so it replaces
            // rather than appends.
            iView.getListDataSuccess(cacheBeans,false);
        }
    }

    @Override
    public void findExistRelation() {
        // Loading is shown before the null check, so the early return must hide it again.
        iView.showLoading(true);
        final InviteListBean.DataBean inviteBean = iView.getInviteBean();
        if(inviteBean==null){
            iView.showLoading(false);
            return;
        }
        // The lookup is keyed by the invite's rid; the bean is captured as final so the view gets
        // back the same invite it was checked for.
        dataSource.findExitRelation(inviteBean.getRid(), new Subscriber<InviteRelationListBean>() {
            @Override
            public void onCompleted() {
                // RxJava ends a stream with either onCompleted or onError, so loading is hidden in
                // both.
                iView.showLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                iView.showLoading(false);
                iView.onCheckRelationFailed(e.getMessage());
            }

            @Override
            public void onNext(InviteRelationListBean s) {
                iView.onCheckRelationSuccess(s,inviteBean);
            }
        });
    }

    @Override
    public void nomalIdentyAcceptInvite(String sfId, String sfName) {
        InviteListBean.DataBean inviteBean = iView.getInviteBean();
        final String inviteStatus = iView.getInviteStatus();
        // Concatenating with "" turns a null getter value into the text "null" rather than leaving
        // the entry null.
        Map<String,String> map=new HashMap<>();
        map.put("rid", inviteBean.getRid()+"");
        map.put("claid", inviteBean.getClaid()+"");
        map.put("hid", inviteBean.getHid()+"");
        map.put("stids", inviteBean.getStids()+"");
        map.put("relations",sfId+"");
        map.put("orgid", inviteBean.getOrgid()+"");
        map.put("invitestatus", inviteStatus);
        map.put("type", inviteBean.getType()+"");
        map.put("sfnames",sfName);
        map.put("stnames",inviteBean.getStnames()+"");
        iView.showLoading(true);
        // Here any onSuccess counts as acceptance; unlike teaAcceptInvite, the body's isSucceed is
        // not consulted.
        iAcceptInviteBiz.doCommonPeopleAccept(map, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String errorMsg) {
                iView.showLoading(false);
                iView.onCommonPeopleAcceptFailed(inviteStatus,errorMsg);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                iView.showLoading(false);
                iView.onCommonPeopleAcceptSuccess(inviteStatus);
            }
        });
    }

    @Override
    public void requestInviteListData(final boolean isLoadMore) {
        // A call made while a request is running is ignored and leaves pageNo untouched.
        if(isRefreshing)return;
        // The page moves before the request: pageNo 3 becomes 4 for a load more, or 1 for a
        // refresh. A failure below steps it back from 4 to 3.
        if(isLoadMore){
            pageNo++;
        }else {
            pageNo=1;
        }
        isRefreshing=true;
        Map<String,String> map=new HashMap<>();
        map.put("phone", UserRepository.getInstance().getUserBean().getUser().getPhone());
        map.put("pageNo",pageNo+"");
        iAcceptInviteBiz.doRequestInviteData(map, new CommonCallback<InviteListBean>() {
            @Override
            public void onError(String errorMsg) {
                isRefreshing=false;
                if(isLoadMore){
                    pageNo--;
                }
                iView.getListDataFail(""+errorMsg);
            }

            @Override
            public void onSuccess(InviteListBean o) {
                isRefreshing=false;
                if(o.isSucceed()){
                    iView.getListDataSuccess(o.getData(),isLoadMore);
                    if(!isLoadMore){
                        // Only a refresh overwrites the cache, so it holds the first page the
                        // constructor expects to read back as a JSON string.
                        PreferenceUtil.put(cacheKey,o.getData());
                    }
                }else {
                    // The server's page-out-of-range message marks the end of the list, so
                    // noMoreData is signalled and pageNo keeps the requested value.
                    if((""+o.errmsg).contains("页码超出范围")){
                        iView.noMoreData();
                    }else {
                        if(isLoadMore){
                            pageNo--;
                        }
                        iView.getListDataFail(""+o.errmsg);
                    }
                }
            }
        });
    }

    @Override
    public void teaAcceptInvite() {
        InviteListBean.DataBean inviteBean = iView.getInviteBean();
        final String inviteStatus = iView.getInviteStatus();
        inviteBean.getGroupid();
        inviteBean.getTotype();
        String hphone=inviteBean.getHphone();
        String claid=inviteBean.getClaid();
        String orgid=inviteBean.getOrgid();
        String rid = inviteBean.getRid();
        String type=inviteBean.getType();
        String stids=inviteBean.getStids();
        String stnames=inviteBean.getStnames();

        Map<String,String> map=new HashMap<>();
        // claid and orgid are added only when non-null; the other values go in as they are, with
        // stids forced to a string.
        map.put("hphone", hphone);
        if (claid!=null){
            map.put("claid", claid);
        }
        if(orgid!=null){
            map.put("orgid", orgid);
        }
        // relations is a fixed teacher label, and sfnames is the student names followed by a
        // teacher suffix.
        map.put("relations", "教师");
        map.put("rid", rid);
        map.put("invitestatus", inviteStatus);
        map.put("type", type);
        map.put("stids", stids+"");
        map.put("sfnames", stnames+"的教师");

        iView.showLoading(true);
        iAcceptInviteBiz.doTeacherAccept(map, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String errorMsg) {
                iView.showLoading(false);
                iView.onAcceptFailed(inviteStatus,errorMsg);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                iView.showLoading(false);
                // A delivered response still fails when its body reports isSucceed false, passing
                // the server's errmsg on to the view.
                if(data.isSucceed()){
                    iView.onAcceptSuccess(inviteStatus);
                }else {
                    iView.onAcceptFailed(inviteStatus,data.errmsg);
                }

            }
        });
    }
}
