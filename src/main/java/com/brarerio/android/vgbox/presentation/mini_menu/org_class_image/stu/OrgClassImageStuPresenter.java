/*
 * Acts as the presenter for three student-side class-image screens: a paged student list, a paged
 * list module and a paged big-image module. It also handles class names, record deletion, share
 * counts and praise or share actions. Each constructor stores one view and registers itself as
 * that view's presenter, so an instance serves only the methods that use that view, and the other
 * two view fields stay null. Each paged load reads its filters from its view, sends a page number
 * from its own counter, and in the callback pushes rows, no-data or no-more-data states and errors
 * back to the view. The student list also writes its unfiltered first page to a file cache, which
 * getOrgClassImageStuListCache reads back.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.text.TextUtils;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.GrowthRecDetailBiz;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.bean.ClassImageBigImageModuleBean;
import com.brarerio.android.vgbox.bean.ClassImageListModuleBean;
import com.brarerio.android.vgbox.bean.ClassImageStuListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OrgClassImageBigImageModuleByStuModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OrgClassImageListModuleByStuModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OrgClassImagePraiseOrShareModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OrgClassImageQueryAndUpdateModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OrgClassImageStuListModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 肩负着控制view元素与model关系的控制器
 */
public class OrgClassImageStuPresenter implements OrgClassImageStuContract.GetOrgClassImageStuListPresenter,
        OrgClassImageStuContract.GetListModuleByStuPresenter, OrgClassImageStuContract.GetBigImageModuleByStuPresenter {

    private String TAG = OrgClassImageStuPresenter.class.getSimpleName();
    private OrgClassImageStuContract.GetOrgClassImageStuListView mGetStuListView;
    private OrgClassImageStuContract.GetListModuleByStuView mGetListModuleView;
    private OrgClassImageStuContract.GetBigImageModuleByStuView mGetBigImageModuleView;

    /**
     * Each counter holds the page last requested for one list and starts at 1. A failed request
     * puts back the value it held before that request.
     */
    private int stuListPage = 1;
    private int listModulePage = 1;
    private int bigImageModulePage = 1;

    /**
     * Only mGetStuListView is set here, so the list-module, big-image, delete, share and praise
     * methods need an instance built with their own view.
     */
    public OrgClassImageStuPresenter(OrgClassImageStuContract.GetOrgClassImageStuListView mView) {
        this.mGetStuListView = mView;
        mGetStuListView.setPresenter(this);
    }

    /**
     * Only mGetListModuleView is set, so this instance is for getOrgClassImageListModuleByStu
     * alone.
     */
    public OrgClassImageStuPresenter(OrgClassImageStuContract.GetListModuleByStuView mView) {
        mGetListModuleView = mView;
        mGetListModuleView.setPresenter(this);
    }

    /**
     * Only mGetBigImageModuleView is set; the big-image load, delete, share-count and praise or
     * share methods all read this view.
     */
    public OrgClassImageStuPresenter(OrgClassImageStuContract.GetBigImageModuleByStuView mView) {
        mGetBigImageModuleView = mView;
        mGetBigImageModuleView.setPresenter(this);
    }

    // 继承自GetOrgClassImageStuListPresenter的方法
    @Override
    public void getOrgClassImageStuList(final boolean loadMore) {
        // The key is built from the org cache-key suffix and serves twice: it is checked with
        // RxApiManager here, and it names the file cache entry written on success and read by
        // getOrgClassImageStuListCache.
        String key = "appGetOrgClassImageStuList" + UserRepository.getInstance().getOrgCacheKeySuffix();
        // When RxApiManager already holds this key, the method does nothing. The check comes
        // before the counter moves, so a skipped call leaves the page unchanged.
        if(RxApiManager.get().ifHasKey(key)){
            return;
        }

        // Saved so the callbacks can put it back on failure. With the counter at 3, a load-more
        // asks for page 4, and a failed reply returns the counter to 3, so the next load-more asks
        // for 4 again.
        final int previousStuListPage = stuListPage;
        if (loadMore) {
            stuListPage++;
        } else {
            stuListPage = 1;
        }

        // Only non-empty filters are added, so a key missing from params means that filter is off;
        // the cache test in onSuccess relies on this.
        final Map<String, String> params = new HashMap<String, String>();
        params.put("authId", UserRepository.getInstance().getAuthId());

        if(!TextUtils.isEmpty(mGetStuListView.getTimeFlag())){
            params.put("timeflag",mGetStuListView.getTimeFlag());
        }

        if (!TextUtils.isEmpty(mGetStuListView.getCountFlag())) {
            params.put("countflag", mGetStuListView.getCountFlag());
        }

        if (!TextUtils.isEmpty(mGetStuListView.getClassId())) {
            params.put("claid", mGetStuListView.getClassId());
        }

        if (!TextUtils.isEmpty(mGetStuListView.getSearchKey())) {
            params.put("stname", mGetStuListView.getSearchKey());
        }

        params.put("pageNo", String.valueOf(stuListPage));

        new OrgClassImageStuListModelImpl().getOrgClassImageStuList(params, new CommonCallback<ClassImageStuListBean>() {
            @Override
            public void onSuccess(ClassImageStuListBean data) {
                if (data.isSucceed()) {
                    // Example: a refresh with timeflag "00" and no count, class or name filter is
                    // cached. The same refresh with a class id, any load-more, or a missing
                    // timeflag is not cached, because equals is called on the literal.
                    if (!loadMore && !params.containsKey("countflag")
                            && !params.containsKey("claid") && !params.containsKey("stname")
                            && "00".equals(params.get("timeflag"))) {
                        //缓存处理：非上拉加载，未筛选条件，默认首显时间
                        FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(key, data);
                    }

                    //处理总记录数
                    mGetStuListView.setNoticeNum(data.replyCnt);
                    // The total row count reaches the view only when the reply has a pager and no
                    // class filter is set, while setNoticeNum runs on every successful reply.
                    if (data.getPager() != null && TextUtils.isEmpty(mGetStuListView.getClassId())) {
                        mGetStuListView.getTotalNumSuccess(data.getPager().getTotalRows());
                    }

                    // 处理列表数据
                    if (data.getData() != null && data.getData().size() > 0) {
                        // Rows go to the view with the same loadMore flag this call got, and
                        // nothing is delivered once the view reports it is finished.
                        if(!mGetStuListView.isViewFinished()){
                            mGetStuListView.getListDataSuccess(data.getData(),loadMore);
                        }
                        // A reply without a pager never ends paging here.
                        if (data.getPager() != null && stuListPage == data.getPager().getTotalPages() && data.getData().size() <= data.getPager().getPageSize()) {
                            // Example: totalPages 3, counter 3, and 12 rows with pageSize 20 gives
                            // noMoreData; on page 2 of 3 the list stays open for another
                            // load-more.
                            if(!mGetStuListView.isViewFinished()){
                                mGetStuListView.noMoreData();
                            }
                        }
                    } else {
                        // A successful but empty reply: on page 1 the view shows no data, and on a
                        // later page, such as page 4 after three full pages, it shows no more
                        // data.
                        setViewStatus(stuListPage, mGetStuListView);
                    }
                } else {
                    // Only a failed first page shows no data; a failed load-more can be retried once
                    // the page is stepped back.
                    if (stuListPage == 1) {
                        setViewStatus(stuListPage, mGetStuListView);
                    }
                    if(!mGetStuListView.isViewFinished()){
                        mGetStuListView.getListDataFail(data.errmsg);
                    }
                    // The page held before this request is restored, so a failed refresh stays
                    // on page 1 and the next load-more asks for page 2.
                    stuListPage = previousStuListPage;
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A transport error only reports the message. Unlike a failed reply, it never sets
                // a no-data state, even on page 1.
                if(!mGetStuListView.isViewFinished()){
                    mGetStuListView.getListDataFail(errorMsg);
                }
                stuListPage = previousStuListPage;
            }
        });
    }


    // 继承自GetOrgClassImageStuListPresenter的方法
    @Override
    public void getOrgClassImageStuListCache() {
        // Reads the same entry that a successful unfiltered refresh writes. Nothing reaches the
        // view when the entry is missing, has no pager or holds an empty list.
        String key = "appGetOrgClassImageStuList" + UserRepository.getInstance().getOrgCacheKeySuffix();
        ClassImageStuListBean bean = FileCacheManager.getInstance(MyApplication.getContext()).getCache(key, ClassImageStuListBean.class);
        if(bean != null && bean.getPager() != null && !CommonUtil.isListEmpty(bean.getData())){
            mGetStuListView.getTotalNumSuccess(bean.getPager().getTotalRows());
            // Delivered as a refresh, and stuListPage is left as is, so on a fresh presenter a
            // following load-more asks for page 2.
            mGetStuListView.getListDataSuccess(bean.getData(),false);
        }
    }

    @Override
    public void getClassList() {
        // Class names go to the view from data.getData() without an isSucceed check, and neither
        // callback checks isViewFinished.
        new ClassManageModelImpl().getSimpleClassName(new CommonCallback<OrgClassSimpleData>() {
            @Override
            public void onSuccess(OrgClassSimpleData data) {
                mGetStuListView.getClassListSuccess(data.getData());
            }

            @Override
            public void onError(String errorMsg) {
                mGetStuListView.getClassListFail(errorMsg);
            }
        });
    }

    // 继承自GetListModuleByStuPresenter的方法
    @Override
    public void getOrgClassImageListModuleByStu(final boolean loadMore) {
        // Uses getCacheKeySuffix, not the org suffix used by the student list. The key is only
        // checked here; this method writes no cache.
        String key = "appGetOrgClassImageListModuleByStu" + UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(key)){
            return;
        }

        final int previousListModulePage = listModulePage;
        if (loadMore) {
            listModulePage++;
        } else {
            listModulePage = 1;
        }

        // The class id passes through StringUtils.handleString, while student ids, time flag and
        // org id go as the view returns them; the page goes as a decimal string.
        new OrgClassImageListModuleByStuModelImpl().getOrgClassImageListModuleByStu(StringUtils.handleString(mGetListModuleView.getClassId()),
                mGetListModuleView.getStIds(), mGetListModuleView.getTimeFlag(), String.valueOf(listModulePage),
                mGetListModuleView.getOrgid(), new CommonCallback<ClassImageListModuleBean>() {
                    @Override
                    public void onSuccess(ClassImageListModuleBean data) {
                        // Handles the reply like the student list but without caching or totals:
                        // rows, then a no-more-data check against the pager, an empty page through
                        // setViewStatus, and on failure the counter put back.
                        if (data.isSucceed()) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                if(!mGetListModuleView.isViewFinished()){
                                    mGetListModuleView.getListDataSuccess(data.getData(), loadMore);
                                }
                                if (data.getPager() != null && listModulePage == data.getPager().getTotalPages() && data.getData().size() <= data.getPager().getPageSize()) {
                                    if(!mGetListModuleView.isViewFinished()){
                                        mGetListModuleView.noMoreData();
                                    }
                                }
                            } else {
                                setViewStatus(listModulePage, mGetListModuleView);
                            }
                        } else {
                            if (listModulePage == 1) {
                                setViewStatus(listModulePage, mGetListModuleView);
                            }
                            if(!mGetListModuleView.isViewFinished()){
                                mGetListModuleView.getListDataFail(data.errmsg);
                            }
                            listModulePage = previousListModulePage;
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if(!mGetListModuleView.isViewFinished()){
                            mGetListModuleView.getListDataFail(errorMsg);
                        }
                        listModulePage = previousListModulePage;
                    }
                });
    }

    // 继承自GetBigImageModuleByStuPresenter的方法
    @Override
    public void getOrgClassImageBigImageModuleByStu(final boolean loadMore) {
        // Same flow as the list module, with its own counter and key. The two modules page
        // independently, so loading more in one never moves the other.
        String key = "appGetOrgClassImageBigImageModuleByStu" + UserRepository.getInstance().getCacheKeySuffix();
        if(RxApiManager.get().ifHasKey(key)){
            return;
        }

        final int previousBigImageModulePage = bigImageModulePage;
        if (loadMore) {
            bigImageModulePage++;
        } else {
            bigImageModulePage = 1;
        }

        new OrgClassImageBigImageModuleByStuModelImpl().getOrgClassImageBigImageModuleByStu(StringUtils.handleString(mGetBigImageModuleView.getClassId()),
                mGetBigImageModuleView.getStIds(), mGetBigImageModuleView.getTimeFlag(), String.valueOf(bigImageModulePage),
                mGetBigImageModuleView.getOrgid(), new CommonCallback<ClassImageBigImageModuleBean>() {
                    @Override
                    public void onSuccess(ClassImageBigImageModuleBean data) {
                        if (data.isSucceed()) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                if(!mGetBigImageModuleView.isViewFinished()){
                                    mGetBigImageModuleView.getListDataSuccess(data.getData(), loadMore);
                                }
                                if (data.getPager() != null && bigImageModulePage == data.getPager().getTotalPages() && data.getData().size() <= data.getPager().getPageSize()) {
                                    if(!mGetBigImageModuleView.isViewFinished()){
                                        mGetBigImageModuleView.noMoreData();
                                    }
                                }
                            } else {
                                setViewStatus(bigImageModulePage, mGetBigImageModuleView);
                            }
                        } else {
                            if (bigImageModulePage == 1) {
                                setViewStatus(bigImageModulePage, mGetBigImageModuleView);
                            }
                            if(!mGetBigImageModuleView.isViewFinished()){
                                mGetBigImageModuleView.getListDataFail(data.errmsg);
                            }
                            bigImageModulePage = previousBigImageModulePage;
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if(!mGetBigImageModuleView.isViewFinished()){
                            mGetBigImageModuleView.getListDataFail(errorMsg);
                        }
                        bigImageModulePage = previousBigImageModulePage;
                    }
                });
    }

    //删除记录
    @Override
    public void deleteRecord() {
        // Record type and id come from the big-image view, so this needs an instance built with
        // that view.
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("type", mGetBigImageModuleView.getType());
        params.put("recid",mGetBigImageModuleView.getRecordId());
        new GrowthRecDetailBiz().delGrowthRecord(1, params,new CommonCallback<ResponseData>(){

            @Override
            public void onSuccess(ResponseData data) {
                // A reply with isSucceed false goes to delRecordFail with its errmsg, the same
                // handler a transport error reaches.
                if(data.isSucceed()){
                    mGetBigImageModuleView.delRecordSuccess();
                }else{
                    mGetBigImageModuleView.delRecordFail(data.errmsg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                mGetBigImageModuleView.delRecordFail(errorMsg);
            }
        });
    }

    @Override
    public void getShareCount() {
        new OrgClassImageQueryAndUpdateModelImpl().queryCount(new CommonCallback<StringResponseData>() {
            @Override
            public void onSuccess(StringResponseData data) {
                if(data.isSucceed()){
                    // data.data must hold a decimal integer string; Integer.parseInt throws
                    // NumberFormatException otherwise, for example for "12a" or null.
                    mGetBigImageModuleView.getShareCountSuccess(Integer.parseInt(data.data));
                }else{
                    mGetBigImageModuleView.getShareCountFail(data.errmsg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                mGetBigImageModuleView.getShareCountFail(errorMsg);
            }
        });
    }

    @Override
    public void updateShareCount() {
        // Both callbacks are empty, so the view hears nothing of the outcome.
        new OrgClassImageQueryAndUpdateModelImpl().updateCount(new CommonCallback<StringResponseData>() {
            @Override
            public void onSuccess(StringResponseData data) {
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }

    /**
     * 第一页显示无数据，否则显示没有更多数据
     */
    private void setViewStatus(int currentPage, BaseListView view) {
        // Example: an empty first page calls noData and an empty page 5 calls noMoreData. It takes
        // any BaseListView, so all three paged loads share it.
        if(currentPage == 1){
            view.noData();
        }else{
            view.noMoreData();
        }
    }

    @Override
    public void doPraiseOrShare(final String type) {
        String hotRecordId;

        // Type "01" picks the share record id. Any other value, null included, takes the praise
        // record id, since TextUtils.equals accepts null.
        if(TextUtils.equals("01",type)){// 如果是分享，关注对应分享的记录id
            hotRecordId = mGetBigImageModuleView.getShareRecordId();
        }else{
            hotRecordId = mGetBigImageModuleView.getPraiseRecordId();
        }

        // The same type test is repeated in each callback, so the outcome reaches the share or
        // praise handler that matches the id sent; type is final so the anonymous callback can
        // read it.
        new OrgClassImagePraiseOrShareModelImpl().praiseOrShareClassImage(hotRecordId, type, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    if (TextUtils.equals("01", type)) {
                        mGetBigImageModuleView.shareSuccess();
                    } else {
                        mGetBigImageModuleView.praiseSuccess();
                    }
                } else {
                    if (TextUtils.equals("01", type)) {
                        mGetBigImageModuleView.shareFail(data.errmsg);
                    } else {
                        mGetBigImageModuleView.praiseFail(data.errmsg);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (TextUtils.equals("01", type)) {
                    mGetBigImageModuleView.shareFail(errorMsg);
                } else {
                    mGetBigImageModuleView.praiseFail(errorMsg);
                }
            }
        });
    }
}
