/*
 * Runs the visitor requests for a screen and hands the results to its OrgVisitorContact.View. Each
 * method builds a string map starting with the user's authId, adds values read from the view, and
 * passes the map with an RxJava Subscriber to OrgVisitorDataSource. onNext forwards a usable bean
 * to the matching view callback or shows a toast, and onError only logs. The two paged lists,
 * home-page visitors and news visitors, share one page counter: a refresh resets it to 1, a
 * load-more advances it, and a failed load-more can step it back.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.HomePageUpdateRviscntBean;
import com.brarerio.android.vgbox.bean.HomePageUpdateVisgpscntBean;
import com.brarerio.android.vgbox.bean.HomePageVisitorBean;
import com.brarerio.android.vgbox.bean.NewsVisitorBean;
import com.brarerio.android.vgbox.bean.NewsVisitorNewsBean;
import com.brarerio.android.vgbox.bean.VisitorGPSBean;
import com.brarerio.android.vgbox.data.datasource.OrgVisitorDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class OrgVisitorPresenter implements OrgVisitorContact.Presenter {
    private static final String TAG = "OrgVisitorPresenter";

    /**
     * Created in the constructor; this presenter owns its data source.
     */
    private OrgVisitorDataSource dataSource;
    private OrgVisitorContact.View view;

    /**
     * The number sent as pageNo, starting at 1; both paged methods read and write this field.
     */
    private int page = 1;

    public OrgVisitorPresenter(OrgVisitorContact.View view) {
        this.view = view;
        this.dataSource = new OrgVisitorDataSource();
    }

    @Override
    public void getNewsVisitorNews() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // Only authId is sent, and every subscriber's onCompleted does nothing.
        dataSource.getNewsVisitorNews(map, new Subscriber<NewsVisitorNewsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Errors are only logged, so the view gets neither a callback nor a toast.
                Debug.log(TAG, throwable.getMessage());
            }

            @Override
            public void onNext(NewsVisitorNewsBean newsVisitorNewsBean) {
                // isSucceed decides between the view callback and a centred toast of the bean's
                // errmsg.
                if (newsVisitorNewsBean.isSucceed()) {
                    view.getNewsVisitorNewsSuccess(newsVisitorNewsBean);
                } else {
                    ToastUtil.toastCenter(MyApplication.getContext(), newsVisitorNewsBean.errmsg);
                }
            }
        });
    }


    @Override
    public void getHomePageGpsNum() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // The time range is read from the view at call time, so the view must have it ready before
        // this runs.
        map.put("starttime", view.getStartTime());
        map.put("endtime", view.getEndTime());

        dataSource.getHomePageVisitorGPSNum(map, new Subscriber<VisitorGPSBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                Debug.log(TAG, throwable.getMessage());
            }

            @Override
            public void onNext(VisitorGPSBean result) {
                // A result whose list is null is dropped without a toast; neither GPS request
                // checks isSucceed.
                if (result.getList() != null) {
                    view.getGPSSuccess(result);
                }
            }
        });
    }

    @Override
    public void getHomePageVisitor(final boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // page changes before the request, and a failed load-more rolls it back. Example: at
        // page 3 a load-more sends "4", while a refresh sends "1".
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        map.put("pageNo", page + "");
        // Captured so a rollback undoes only this call's own step: if a refresh reset page to 1
        // before this load-more fails, page stays 1, but if page is still 4, it drops back to 3.
        final int requestedPage = page;

        dataSource.getHomePageVisitor(map, new Subscriber<HomePageVisitorBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // A failed refresh leaves page at 1, because only a load-more rolls back.
                if (isLoadMore && page == requestedPage) page--;
                Debug.log(TAG, throwable.getMessage());
            }

            @Override
            public void onNext(HomePageVisitorBean result) {
                if (result.isSucceed()) {
                    view.getHomePageVisitorSuccess(result, isLoadMore);
                } else {
                    // A failure reported by the server rolls back the same way as a transport
                    // error.
                    if (isLoadMore && page == requestedPage) page--;
                    ToastUtil.toastCenter(MyApplication.getContext(), result.errmsg);
                }
            }
        });
    }

    @Override
    public void getInfoGpsNum() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // nid is added only when it is non-empty, so an empty nid sends no key at all; getNid is
        // read twice here.
        if (!StringUtils.isEmptyString(view.getNid()))
            map.put("nid", view.getNid());
        map.put("starttime", view.getStartTime());
        map.put("endtime", view.getEndTime());

        dataSource.getInfoVisitorGPSNum(map, new Subscriber<VisitorGPSBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                Debug.log(TAG, throwable.getMessage());
            }

            @Override
            public void onNext(VisitorGPSBean result) {
                if (result.getList() != null) {
                    view.getGPSSuccess(result);
                }
            }
        });
    }

    @Override
    public void getNewsVisitor(final boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());

        // Same paging as getHomePageVisitor on the same counter: for example, a news load-more
        // right after a home-page refresh to 1 sends pageNo 2.
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        // TextUtils.isEmpty skips both a null and an empty nid.
        if (!TextUtils.isEmpty(view.getNid())) {
            map.put("nid", view.getNid());
        }
        map.put("pageNo", page + "");
        // Lets the rollbacks below do nothing when another call has moved page in the meantime.
        final int requestedPage = page;

        dataSource.getNewsVisitor(map, new Subscriber<NewsVisitorBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (isLoadMore && page == requestedPage) page--;
                Debug.log(TAG, throwable.getMessage());
            }

            @Override
            public void onNext(NewsVisitorBean result) {
                if (result.isSucceed()) {
                    view.getNewsVisitorSuccess(result, isLoadMore);
                } else {
                    if (isLoadMore && page == requestedPage) page--;
                    ToastUtil.toastCenter(MyApplication.getContext(), result.errmsg);
                }
            }
        });

    }

    @Override
    public void updateRviscnt() {
        // Sends only authId; the result is reported through updateRviscntSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        dataSource.getHomePageUpdateRviscnt(map, new Subscriber<HomePageUpdateRviscntBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                Debug.log(TAG, throwable.getMessage());
            }

            @Override
            public void onNext(HomePageUpdateRviscntBean result) {
                // Unlike the paged methods, a failure here changes no presenter state; it only
                // shows errmsg.
                if (result.isSucceed()) {
                    view.updateRviscntSuccess(result);
                } else {
                    ToastUtil.toastCenter(MyApplication.getContext(), result.errmsg);
                }
            }
        });
    }

    @Override
    public void updateVisgpscnt() {
        Map<String, String> map = new HashMap<>();
        // Mirrors updateRviscnt but reports through updateVisgpscntSuccess.
        map.put("authId", UserRepository.getInstance().getAuthId());
        dataSource.getHomePageUpdateVisgpscnt(map, new Subscriber<HomePageUpdateVisgpscntBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                Debug.log(TAG, throwable.getMessage());
            }

            @Override
            public void onNext(HomePageUpdateVisgpscntBean result) {
                if (result.isSucceed()) {
                    view.updateVisgpscntSuccess(result);
                } else {
                    ToastUtil.toastCenter(MyApplication.getContext(), result.errmsg);
                }
            }
        });
    }
}
