/*
 * Runs class list requests for two kinds of screen, told apart by the view's interface. An
 * IManageView gets paged list loads and single-page reloads, and a ClassContact.IClassSearchView
 * gets paged searches by name. pageNo and searchKey are shared by both paths: once a search sets
 * searchKey, requestData repeats that search. pageNo moves only after a page loads successfully,
 * so a failed load-more asks for the same page next time. Quitting, cancelling a quit and changing
 * visibility go straight to the data sources and report through callbacks, toasts or a
 * ClassManageEvent.
 */
package com.brarerio.android.vgbox.activity.manage;

import android.content.Context;

import com.brarerio.android.vgbox.activity.manage.class_search.ClassContact;
import com.brarerio.android.vgbox.bean.ClassListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.datasource.CourseDataSourse;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Loads the class list page by page (10 a page) for the class list screen, or the classes whose
 * name holds a key for the search screen, and quits, cancels the quit of, hides or shows a class.
 */
public class ClassManagePresenter {

    /**
     * Used both for the request's page size and for mapping a row position to its page in
     * resumeData.
     */
    private static final int PAGE_SIZE = 10;

    private Context context;
    private ClassManageContact.IClassBaseView view;
    private ManageDataSource manageDataSource;
    private CourseDataSourse courseDataSourse;

    /**
     * The page last asked for.
     */
    private int pageNo = 1;
    /**
     * The key of the last search, null on the class list screen.
     */
    private String searchKey;

    /**
     * The view is held as the base type; each method checks at call time which screen interface it
     * implements.
     */
    public ClassManagePresenter(Context context, ClassManageContact.IClassBaseView view) {
        this.context = context;
        this.view = view;
        manageDataSource = new ManageDataSource();
        courseDataSourse = new CourseDataSourse();
    }

    /**
     * Common query for every list and search call: the current user's auth id, the current
     * organisation and the asked page.
     */
    private Map<String, String> pageParams(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", UserRepository.getInstance().currentOrgid());
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        return params;
    }

    /**
     * Loads the first page again, or the next one when loadMore. On the search screen this
     * repeats the last search.
     */
    public void requestData(final boolean loadMore) {
        // Once a search has set searchKey, this method never loads the plain list again on this
        // presenter.
        if (searchKey != null) {
            searchClassList(loadMore, searchKey);
            return;
        }
        // A view of any other kind makes this a no-op.
        if (!(view instanceof ClassManageContact.IManageView)) {
            return;
        }
        final ClassManageContact.IManageView manageView = (ClassManageContact.IManageView) view;
        // For example, after page 3 has loaded, loadMore asks for page 4, while a refresh asks for
        // page 1; pageNo takes the new value only on success.
        final int page = loadMore ? pageNo + 1 : 1;
        Map<String, String> params = pageParams(page);
        // The sort key is sent only when the screen gives one.
        if (manageView.getLastSort() != null) {
            params.put("lastsort", manageView.getLastSort());
        }
        manageDataSource.findClassList(params, new Subscriber<ClassListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // pageNo is left unchanged, so the next load-more asks for the same page again.
                manageView.onLoadClassFailed(CommonUtil.getNetErrorMessage("ClassManagePresenter", e, "appfindClassesList"));
            }

            @Override
            public void onNext(ClassListBean result) {
                // Unsuccessful replies still reach onLoadClassSucess below, so the screen must
                // check the reply itself.
                if (result.isSucceed()) {
                    pageNo = page;
                    // Reaching the last page, for example page 3 of 3, calls nomoreData before the
                    // rows are handed over; with no pager in the reply it is not called.
                    if (result.getPager() != null && result.getPager().getCurrentPage() >= result.getPager().getTotalPages()) {
                        manageView.nomoreData();
                    }
                }
                manageView.onLoadClassSucess(result, page, loadMore);
            }
        });
    }

    /**
     * Loads again the page that holds the row at position, after that class changed.
     */
    public void resumeData(final int position) {
        if (!(view instanceof ClassManageContact.IManageView)) {
            return;
        }
        final ClassManageContact.IManageView manageView = (ClassManageContact.IManageView) view;
        // Maps a position to its page: positions 0 to 9 reload page 1, and position 23 reloads
        // page 3. pageNo is not changed.
        Map<String, String> params = pageParams(position / PAGE_SIZE + 1);
        if (manageView.getLastSort() != null) {
            params.put("lastsort", manageView.getLastSort());
        }
        manageDataSource.findClassList(params, new Subscriber<ClassListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("ClassManagePresenter", e, "appfindClassesList"));
            }

            @Override
            public void onNext(ClassListBean result) {
                // The reply is passed on whether it succeeded or not.
                manageView.onResumeClassDataSucess(result, position);
            }
        });
    }

    /**
     * Loads the list again from the first page.
     */
    public void resumeData() {
        // Same as a refresh; on a search screen it repeats the last search from its first page.
        requestData(false);
    }

    /**
     * The classes whose name holds key: the first page, or the next one when loadMore.
     */
    public void searchClassList(final boolean loadMore, String key) {
        // On a view that is not a search screen, nothing is sent and searchKey stays unset.
        if (!(view instanceof ClassContact.IClassSearchView)) {
            return;
        }
        final ClassContact.IClassSearchView searchView = (ClassContact.IClassSearchView) view;
        // The key is stored before the request, so requestData repeats it even if this search
        // fails.
        searchKey = key;
        final int page = loadMore ? pageNo + 1 : 1;
        Map<String, String> params = pageParams(page);
        // Adds the name filter to the common paged query.
        params.put("claname", key);
        manageDataSource.findClassList(params, new Subscriber<ClassListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The progress indicator is dismissed on every outcome, error or reply.
                searchView.onProgressDismiss();
                searchView.onGetClassListFailed(CommonUtil.getNetErrorMessage("ClassManagePresenter", e, "appfindClassesList"));
            }

            @Override
            public void onNext(ClassListBean result) {
                searchView.onProgressDismiss();
                if (!result.isSucceed()) {
                    searchView.onGetClassListFailed(result.errmsg);
                    return;
                }
                pageNo = page;
                // With no pager in the reply the total is reported as 0.
                int total = result.getPager() == null ? 0 : result.getPager().getTotalRows();
                searchView.onGetClassListSuccess(result.getData(), total, loadMore);
                // Here the end of the pages is signalled after the rows are delivered, the reverse
                // of the order in requestData.
                if (result.getPager() != null && result.getPager().getCurrentPage() >= result.getPager().getTotalPages()) {
                    searchView.noMoreData();
                }
            }
        });
    }

    /**
     * Quits the class claid. isLastClass is set when it is the user's last class (the screen has
     * told the user what follows).
     */
    public void quitClass(String claid, String stid, String tid, boolean isLastClass, final QuitClassCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("claid", claid);
        // stid and tid are sent only when given; the overload below gives neither.
        if (stid != null) {
            params.put("stid", stid);
        }
        if (tid != null) {
            params.put("tid", tid);
        }
        manageDataSource.appQuitClassStfamily(params, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onQuitFailed(CommonUtil.getNetErrorMessage("ClassManagePresenter", e, "appQuitClassStfamily"));
            }

            @Override
            public void onNext(ResponseData data) {
                if (data.isSucceed()) {
                    callback.onQuitSuccess();
                } else {
                    callback.onQuitFailed(data.errmsg);
                }
            }
        });
    }

    /**
     * Quits with no stid or tid in the request.
     */
    public void quitClass(String claid, boolean isLastClass, QuitClassCallback callback) {
        quitClass(claid, null, null, isLastClass, callback);
    }

    /**
     * Takes back the quit of the class claid of the organisation orgid.
     */
    public void cancleClass(String claid, String orgid, final QuitClassCancelCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("claid", claid);
        params.put("orgid", orgid);
        // Any result, including a failed reply, reaches the caller only through its callback.
        manageDataSource.appQuitCancleRetire(params, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onCancelFailed(CommonUtil.getNetErrorMessage("ClassManagePresenter", e, "appStudentCancelRetire"));
            }

            @Override
            public void onNext(ResponseData data) {
                if (data.isSucceed()) {
                    callback.onCancelSuccess();
                } else {
                    callback.onCancelFailed(data.errmsg);
                }
            }
        });
    }

    /**
     * Shows ("01") or hides ("00") the class claid of the organisation orgid for this user.
     */
    public void appUnvisibleByclaid(String orgid, String claid, String visible) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", orgid);
        params.put("claid", claid);
        params.put("visible", visible);
        // Both visibility calls share VisibleSubscriber, so they report success and failure the
        // same way.
        courseDataSourse.appUnvisibleByclaid(params, new VisibleSubscriber());
    }

    /**
     * Makes the class claid visible ("01") or not ("00").
     */
    public void appUpdateClassByClaid(String claid, String visible) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("claid", claid);
        params.put("visible", visible);
        courseDataSourse.appUpdateClassByClaid(params, new VisibleSubscriber());
    }

    /**
     * Tells the list of the changed class, or the user of the failure.
     */
    private class VisibleSubscriber extends Subscriber<ResponseData> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("ClassManagePresenter", e, "appUpdateClassByClaid"));
        }

        @Override
        public void onNext(ResponseData data) {
            if (data.isSucceed()) {
                // Success is posted on the default EventBus as a "visibleClass" ClassManageEvent,
                // so each registered subscriber for that event can react to the change.
                EventBus.getDefault().post(new ClassManageEvent("visibleClass"));
            } else {
                // A failed reply shows the server's message and posts no event.
                ToastUtil.toastCenter(context, data.errmsg);
            }
        }
    }

    public interface QuitClassCallback {
        void onQuitSuccess();

        void onQuitFailed(String msg);
    }

    public interface QuitClassCancelCallback {
        void onCancelSuccess();

        void onCancelFailed(String msg);
    }
}
