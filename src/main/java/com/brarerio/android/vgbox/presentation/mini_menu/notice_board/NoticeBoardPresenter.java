/*
 * Presenter that sits between the notice board screens and the model. Each request method builds a
 * parameter map, makes one asynchronous model call, and sends the success or failure result to one
 * of four views registered through the overloaded setView. The three paged lists share one pageNo
 * counter. It is reset to 1 on a fresh load, incremented on load-more, and rolled back when a
 * load-more call reports an error. For unfiltered first pages, a per-user file cache is shown
 * before the network reply arrives and is then overwritten by that reply.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogListBean;
import com.brarerio.android.vgbox.bean.NoticeBoardNumBean;
import com.brarerio.android.vgbox.bean.NoticeBoardSignInBean;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModel;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModelImpl;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only the backlog, class list and count callbacks check isViewFinished before touching their
 * view; the other callbacks always call their view.
 */
public class NoticeBoardPresenter implements NoticeBoardContract.Presenter {

    private NoticeBoardModel model;
    private NoticeBoardContract.View mView;
    private NoticeBoardContract.CheckingInView mCheckingInView;
    private NoticeBoardContract.HaveLessonView mHaveLessonView;
    private NoticeBoardContract.SignInView mSignInView;
    /**
     * Shared by getHaveLessonList, getCheckingInList and getSignInList, so each call to any of
     * them moves the same counter.
     */
    private int pageNo;
    private Context context;
    /**
     * Used only by the have-lesson list; it is cleared after the first successful unfiltered
     * first-page load, so that list reads and writes its cache at most once per presenter
     * instance.
     */
    private boolean isFirst = true;

    /**
     * The context is kept only to reach FileCacheManager.
     */
    public NoticeBoardPresenter(Context context) {
        this.context=context;
        model = new NoticeBoardModelImpl();
    }

    /**
     * The overloads are chosen by the argument's static type and each fills a separate field; the
     * methods that use a view call it without a null check, so the matching setView must come
     * first.
     */
    public void setView(NoticeBoardContract.View mView) {
        this.mView = mView;
    }

    public void setView(NoticeBoardContract.SignInView mSignInView) {
        this.mSignInView = mSignInView;
    }

    public void setView(NoticeBoardContract.HaveLessonView mHaveLessonView) {
        this.mHaveLessonView = mHaveLessonView;
    }

    public void setView(NoticeBoardContract.CheckingInView mCheckingInView) {
        this.mCheckingInView = mCheckingInView;
    }

    @Override
    public void getBackLogEvent() {
        // No query parameters are sent for the backlog.
        HashMap<String, String> map = new HashMap<>();
        model.getBacklogList(map, new CommonCallback<NoticeBoardBacklogListBean>() {
            @Override
            public void onError(String message) {
                // Results that arrive after the view is finished are dropped.
                if (mView.isViewFinished()) return;
                mView.onFailBacklog(message);
            }

            @Override
            public void onSuccess(NoticeBoardBacklogListBean bean) {
                if (mView.isViewFinished()) return;
                // A reply with isSucceed false is a server-side error, and its errmsg is passed to
                // the same failure callback used for transport errors.
                if (bean.isSucceed()) {
                    mView.onSuccessBacklog(bean.data);
                } else {
                    mView.onFailBacklog(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void getClassList() {
        HashMap<String, String> map = new HashMap<>();
        model.getClassList(map, new CommonCallback<ClassInfoBean>() {
            @Override
            public void onError(String message) {
                if (mView.isViewFinished()) return;
                mView.onFailClasssList(message);
            }

            @Override
            public void onSuccess(ClassInfoBean bean) {
                if (mView.isViewFinished()) return;
                if (bean.isSucceed()) {
                    mView.onSuccessClassList(bean.getData());
                } else {
                    mView.onFailClasssList(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void getNoticeBoardNum() {
        // The badge counts are likewise requested with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        model.getNoticeBoardNum(map, new CommonCallback<NoticeBoardNumBean>() {
            @Override
            public void onError(String message) {
                if (mView.isViewFinished()) return;
                mView.onFailNum(message);
            }

            @Override
            public void onSuccess(NoticeBoardNumBean bean) {
                if (mView.isViewFinished()) return;
                if (bean.isSucceed()) {
                    mView.onSuccessNum(bean.data);
                } else {
                    mView.onFailNum(bean.errmsg);
                }
            }
        });
    }

    /**
     * Loads one page of the have-lesson list, optionally filtered by class, and sends it to the
     * have-lesson view.
     */
    @Override
    public void getHaveLessonList(boolean isMore, String claid) {
        Map<String, String> kv = new HashMap<>();
        // An empty claid means no class filter; the value -1 is sent as the oneforone flag instead
        // of as a claid.
        if (!TextUtils.isEmpty(claid)) {
            if(TextUtils.equals("-1",claid)){//选中一对一成员
                kv.put("oneforone", "01");
            }else{
                kv.put("claid", claid);
            }
        }
        // For example, a fresh load sets pageNo to 1 and two load-more calls make it 3; if the
        // third page's call reports an error, onError drops it back to 2, so the next load-more
        // asks for page 3 again.
        if (isMore) {
            pageNo += 1;
        } else {
            pageNo = 1;
        }
        kv.put("pageNo", String.valueOf(pageNo));
        kv.put("pageSize", "20");
        // The user-specific suffix gives each account its own cache entry.
        String key = "appTodayNoticeBoardStu" + UserRepository.getInstance().getCacheKeySuffix();
        // The cached page is shown only on a fresh, unfiltered load while isFirst is still set;
        // the network request below runs either way.
        if (!isMore && TextUtils.isEmpty(claid)&&isFirst) {
            //从缓存中读取,第一页去读缓存,有缓存就显示缓存,同时向服务器获取数据
            NoticeBoardStuBean cacheBean = FileCacheManager.getInstance(context)
                    .getCache(key, NoticeBoardStuBean.class);
            if (cacheBean != null) {
                mHaveLessonView.getCacheSuccess(cacheBean.data);
                mHaveLessonView.setTotalNum(cacheBean.getPager().getTotalRows());
                // The cached total row count is passed as the due number together with the cached
                // actual number.
                mHaveLessonView.setDueActualNum(cacheBean.getPager().getTotalRows(), cacheBean.actualnum);
            }
        }
        model.getNoticeBoardStu(kv, new CommonCallback<NoticeBoardStuBean>() {
            @Override
            public void onError(String message) {
                // A fresh load has already set pageNo to 1, so only load-more needs to undo its
                // increment.
                if (isMore) {
                    pageNo--;
                }
                mHaveLessonView.getListDataFail(message);
            }

            @Override
            public void onSuccess(NoticeBoardStuBean bean) {
                if (bean.isSucceed()) {
                    // When data is null the list is left unchanged, but the counts and the no-more
                    // flag below are still updated.
                    if (bean.data != null) {
                        mHaveLessonView.getListDataSuccess(bean.data, isMore);
                    }
                    // The total is set only for unfiltered loads, so a class-filtered result never
                    // replaces the overall count.
                    if (TextUtils.isEmpty(claid)) {
                        mHaveLessonView.setTotalNum(bean.getPager().getTotalRows());
                    }
                    mHaveLessonView.setDueActualNum(bean.getPager().getTotalRows(), bean.actualnum);
                    // For example, when currentPage is 3 and totalPages is 3, the view is told
                    // that no more pages remain.
                    mHaveLessonView.isNoMoreData(bean.getPager().getCurrentPage()
                            >= bean.getPager().getTotalPages());
                    if (!isMore && TextUtils.isEmpty(claid) && isFirst) {
                        //加载第一页的数据存入缓存
                        FileCacheManager.getInstance(context)
                                .cacheFile(key, bean);
                        isFirst = false;
                    }
                } else {
                    pageNo--;
                    // Prefixing the empty string turns a null errmsg into the text null, so the
                    // contains check below cannot throw.
                    String msg = ""+bean.errmsg;
                    // A message that mentions the page number is shown as an empty page in the
                    // list instead of as a failure.
                    if(msg.contains("页码")) {
                        mHaveLessonView.getListDataSuccess(new ArrayList<NoticeBoardStuBean.DataBean>(), isMore);
                    }else{
                        mHaveLessonView.getListDataFail(bean.errmsg);
                    }
                }
            }
        });
    }

    /**
     * Same request shape as the have-lesson list, but it asks the model for students who have
     * clocked in and reports to the checking-in view.
     */
    @Override
    public void getCheckingInList(boolean isMore, String claid) {
        Map<String, String> kv = new HashMap<>();
        if (!TextUtils.isEmpty(claid)) {
            if(TextUtils.equals("-1",claid)){//选中一对一成员
                kv.put("oneforone", "01");
            }else{
                kv.put("claid", claid);
            }
        }
        if (isMore) {
            pageNo += 1;
        } else {
            pageNo = 1;
        }
        kv.put("pageNo", String.valueOf(pageNo));
        kv.put("pageSize", "20");
        String key = "appTodayHavePunchCardStu" + UserRepository.getInstance().getCacheKeySuffix();
        // Unlike the have-lesson list, this reads the cache on every unfiltered non-more load.
        if(!isMore && TextUtils.isEmpty(claid)){
            NoticeBoardStuBean cacheBean = FileCacheManager.getInstance(context)
                    .getCache(key, NoticeBoardStuBean.class);
            if(cacheBean!=null) {
                mCheckingInView.getCacheSuccess(cacheBean.data);
                mCheckingInView.setTotalNum(cacheBean.getPager().getTotalRows());
            }
        }
        model.getNoticeBoardClockedStu(kv, new CommonCallback<NoticeBoardStuBean>() {
            @Override
            public void onError(String message) {
                if (isMore) {
                    pageNo--;
                }
                mCheckingInView.getListDataFail(message);
            }

            @Override
            public void onSuccess(NoticeBoardStuBean bean) {
                if (bean.isSucceed()) {
                    // An empty reply shows the no-data state on page 1 and the end of the list on
                    // later pages; the pager check below then calls isNoMoreData again, so the
                    // view can get two such calls for one reply.
                    if(bean.data != null && bean.data.size() > 0) {
                        mCheckingInView.getListDataSuccess(bean.data, isMore);
                    } else {
                        // 没有数据
                        if(pageNo == 1) {
                            mCheckingInView.noData();
                        } else {
                            mCheckingInView.isNoMoreData(true);
                        }
                    }
                    if (TextUtils.isEmpty(claid)) {
                        mCheckingInView.setTotalNum(bean.getPager().getTotalRows());
                    }
                    mCheckingInView.isNoMoreData(bean.getPager().getCurrentPage()
                            >= bean.getPager().getTotalPages());



                    // Any successful unfiltered non-more load overwrites the cached first page.
                    if(!isMore && TextUtils.isEmpty(claid)) {
                        //加载第一页的数据存入缓存
                        FileCacheManager.getInstance(context)
                                .cacheFile(key, bean);
                    }
                } else {
                    mCheckingInView.getListDataFail(bean.errmsg);
                }
            }
        });
    }

    /**
     * Here claid is always sent as given, with no -1 mapping, and an optional time filter is
     * added.
     */
    @Override
    public void getSignInList(boolean isMore, String claid, String searchTime) {
        Map<String, String> kv = new HashMap<>();
        if (!TextUtils.isEmpty(claid)) {
            kv.put("claid", claid);
        }
        if (!TextUtils.isEmpty(searchTime)) {
            kv.put("time", searchTime);
        }
        // flg is always sent with the fixed value 00.
        kv.put("flg", "00");
        if (isMore) {
            pageNo += 1;
        } else {
            pageNo = 1;
        }
        kv.put("pageNo", String.valueOf(pageNo));
        kv.put("pageSize", "20");
        final String key = "appTodayHaveSignStu" + UserRepository.getInstance().getCacheKeySuffix();
        // The cache is read only when neither the class filter nor the time filter is set, which
        // matches the condition used when writing it below.
        if(!isMore && TextUtils.isEmpty(claid) && TextUtils.isEmpty(searchTime)){
            NoticeBoardSignInBean cacheBean = FileCacheManager.getInstance(context)
                    .getCache(key,NoticeBoardSignInBean.class);
            if(cacheBean!=null) {
                mSignInView.getCacheSuccess(cacheBean.data);
                // The cached counts and time are shown along with the cached rows, so the header
                // matches the cached list.
                mSignInView.setNum(cacheBean.peopleCnt,cacheBean.insignCnt,
                        cacheBean.outsignCnt,cacheBean.time);
            }
        }
        model.findTodaySignIn(kv, new CommonCallback<NoticeBoardSignInBean>() {
            @Override
            public void onError(String message) {
                if (isMore) {
                    pageNo--;
                }
                mSignInView.getListDataFail(message);
            }

            @Override
            public void onSuccess(NoticeBoardSignInBean result) {
                if (result.isSucceed()) {
                    if(result.data != null && result.data.size()>0) {
                        mSignInView.getListDataSuccess(result.data, isMore);
                    } else {
                        // 没有数据
                        if(pageNo == 1) {
                            mSignInView.noData();
                        } else {
                            mSignInView.isNoMoreData(true);
                        }
                    }
                    // The total follows the same both-filters-empty rule as the cache, while
                    // setNum below is always refreshed, even for filtered results.
                    if (TextUtils.isEmpty(claid) && TextUtils.isEmpty(searchTime)) {
                        mSignInView.setTotalNum(result.getPager().getTotalRows());
                    }
                    mSignInView.setNum(result.peopleCnt,result.insignCnt,result.outsignCnt,result.time);

                    mSignInView.isNoMoreData(result.getPager().getCurrentPage()
                            >= result.getPager().getTotalPages());

                    if(!isMore && TextUtils.isEmpty(claid) && TextUtils.isEmpty(searchTime)) {
                        //加载第一页的数据存入缓存
                        FileCacheManager.getInstance(context)
                                .cacheFile(key, result);
                    }
                } else {
                    mSignInView.getListDataFail(result.errmsg);
                }
            }
        });
    }


    @Override
    public void getSignInCondition() {
        HashMap<String, String> map = new HashMap<>();
        model.findTodaySignInCondition(map, new CommonCallback<NoticeBoardSignInBean.SignInConditionBean>() {
            @Override
            public void onError(String message) {
                mSignInView.onFailCondition(message);
            }

            @Override
            public void onSuccess(NoticeBoardSignInBean.SignInConditionBean result) {
                if (result.isSucceed()) {
                    mSignInView.onSuccessCondition(result);
                } else {
                    mSignInView.onFailCondition(result.errmsg);
                }
            }
        });
    }

    /**
     * Sends a punch-in request built from the have-lesson view's state, so that view must be set
     * before this is called.
     */
    @Override
    public void stuPunchIn() {
        Map<String, String> kv = new HashMap<>();
        // The punch-in payload is the string the view builds in getPunchInGson, sent as a single
        // parameter.
        kv.put("punchInInfo", mHaveLessonView.getPunchInGson());
        // punchentrant is always sent with the fixed value 17.
        kv.put("punchentrant", "17");
        model.stuPunchId(kv, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String message) {
                mHaveLessonView.onFailPunchIn(message);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                // On success the view is only notified; no list is reloaded here.
                if (bean.isSucceed()) {
                    mHaveLessonView.onSuccessPunchIn();
                } else {
                    mHaveLessonView.onFailPunchIn(bean.errmsg);
                }
            }
        });
    }

}
