/*
 * Presenter behind two paged lists, ordinary classes and one-to-one courses, plus the row actions
 * of the class list: pin or unpin, edit, copy, delete, end course and open course. Each list
 * request builds a parameter map, takes its page number from the BaseListPresenter paging state,
 * and may first show a cached file copy. It then reports the server result to the view, rolling
 * currentPage back by one on failure. The isfirst flag is shared by both list methods and decides
 * whether the cache is read. Every callback casts view to ClassContract.ClassView or OneToOneView,
 * so the view passed in must implement the interface each called method uses.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.fragments;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.ClassDetailStuListBean;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModel;
import com.brarerio.android.vgbox.domain.money_punch_course.MoneyPunchCourseModelImpl;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ClassPresenter extends BaseListPresenter<BaseListView<ClassContract.Presenter,List<ClassOneToOneBean.DataBean>>>
        implements ClassContract.Presenter {

    /**
     * Course model used by the two list requests, setTopOrCancel and endCourse; openClassCourse
     * makes its own instance.
     */
    private MoneyPunchCourseModel model;
    /**
     * True until the first successful non-refresh load, whichever list it came from; while true,
     * each list request first shows the cached copy.
     */
    private boolean isfirst;
    private Context context;


    /**
     * Starts with isfirst true, so the first list request of this presenter shows any cached data
     * before the network answer arrives.
     */
    public ClassPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new MoneyPunchCourseModelImpl();
        isfirst = true;
    }

    @Override
    public void getClassList(final boolean isRefresh, String status, String search, String closureflg) {

        Map<String,String> params = new HashMap<>();

        // The list type code sent is 03 here and 02 in getOTOList; class searches are sent as
        // className, not name.
        params.put("type", "03");
        params.put("flg", status);
        if(!TextUtils.isEmpty(search)) {
            params.put("className", search);
        }
        if (!StringUtils.isEmptyString(closureflg)) {
            params.put("closureflg", closureflg);
        }
        params.put("pageSize", "20");
        // The page number comes from nextPageNumber(isRefresh); the callbacks below step
        // currentPage back when this page fails.
        params.put("pageNo", nextPageNumber(isRefresh));

        //本地读取文件内存
        final String cacheKey = "appFindClassOrOVO02" + UserRepository.getInstance().getOrgCacheKeySuffix();
        // The cache is per organisation, through the key suffix. If a file exists it is drawn at
        // once. The network result then replaces or extends it through getListDataSuccess.
        if (isfirst) {
            ClassOneToOneBean classOneToOneBean = FileCacheManager
                    .getInstance(context)
                    .getCache(cacheKey,
                            ClassOneToOneBean.class);
            if (classOneToOneBean != null) {
                ((ClassContract.ClassView)view).getCacheSuccess(classOneToOneBean.data);
            }

        }


        model.findClass(params, new CommonCallback<ClassOneToOneBean>() {
            @Override
            public void onError(String errorMsg) {

                // Drops the result if the screen has already finished, so no view method runs on a
                // dead screen.
                if (view.isViewFinished()) {
                    return;
                }

                view.showLoading(false);

                //还原页码
                if (currentPage > 1) {
                    currentPage--;
                }
                view.getListDataFail(errorMsg);
            }

            @Override
            public void onSuccess(ClassOneToOneBean data) {

                if (view.isViewFinished()) {
                    return;
                }

                view.showLoading(false);

                // A reply that arrives but reports failure is handled like an error: message shown
                // and page rolled back.
                if (data.isSucceed()) {

                    // An empty or null page does not call getListDataSuccess;
                    // setViewStatus(currentPage) decides the empty or end state instead.
                    if (data.data != null
                            && data.data.size() > 0) {
                        view.getListDataSuccess(data.data, isRefresh);
                    } else {
                        setViewStatus(currentPage);
                    }

                    //数据刷新的时候不缓存
                    if (!isRefresh) {
                        isfirst = false;
                        //缓存数据
                        FileCacheManager.getInstance(context)
                                .cacheFile(cacheKey, data);
                    }
                } else {
                    view.getListDataFail(data.errmsg);
                    if (currentPage > 1) {
                        currentPage--;
                    }
                }
                // The no-more-data signal is sent whenever the server pager reports the last page,
                // e.g. currentPage 2 with totalPages 2. This runs even after a failed reply if a
                // pager came back.
                if (data != null && data.getPager() != null) {
                    if (data.getPager().getCurrentPage() >= data.getPager().getTotalPages()) {
                        view.noMoreData();
                    }
                }
            }
        });



    }

    /**
     * Same flow as getClassList for one-to-one courses. It uses type 02, the name search key and a
     * separate cache key. It casts to OneToOneView when a cache exists and makes no showLoading
     * call.
     */
    @Override
    public void getOTOList(final boolean isRefresh, String status, String search,String closureflg) {

        Map<String,String> params = new HashMap<>();
        params.put("type", "02");
        params.put("flg", status);
        if(!TextUtils.isEmpty(search)) {
            params.put("name", search);
        }
        if (!StringUtils.isEmptyString(closureflg)) {
            params.put("closureflg", closureflg);
        }
        params.put("pageSize", "20");
        params.put("pageNo", nextPageNumber(isRefresh));

        //本地读取文件内存
        final String cacheKey = "appFindClassOrOVO03" + UserRepository.getInstance().getOrgCacheKeySuffix();
        if (isfirst) {
            ClassOneToOneBean classOneToOneBean = FileCacheManager
                    .getInstance(context)
                    .getCache(cacheKey,
                            ClassOneToOneBean.class);
            if (classOneToOneBean != null) {
                ((ClassContract.OneToOneView)view).getCacheSuccess(classOneToOneBean.data);
            }
        }

        model.findOneToOne(params, new CommonCallback<ClassOneToOneBean>() {
            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()) {
                    return;
                }
                //还原页码
                if (currentPage > 1) {
                    currentPage--;
                }
                view.getListDataFail(errorMsg);

            }

            @Override
            public void onSuccess(ClassOneToOneBean data) {

                if (view.isViewFinished()) {
                    return;
                }

                // Same success handling as getClassList: show data or set empty state, cache
                // non-refresh pages, otherwise show the error and roll back the page.
                if (data.isSucceed()) {

                    if (data.data != null
                            && data.data.size() > 0) {
                        view.getListDataSuccess(data.data, isRefresh);
                    } else {
                        setViewStatus(currentPage);
                    }

                    //数据刷新的时候不缓存
                    if (!isRefresh) {
                        isfirst = false;
                        //缓存数据
                        FileCacheManager.getInstance(context)
                                .cacheFile(cacheKey, data);
                    }

                } else {
                    view.getListDataFail(data.errmsg);
                    if (currentPage > 1) {
                        currentPage--;
                    }
                }
                if (data != null && data.getPager() != null) {
                    if (data.getPager().getCurrentPage() >= data.getPager().getTotalPages()) {
                        view.noMoreData();
                    }
                }
            }
        });
    }

    /**
     * Sends 01 to pin and 00 to unpin. The requested direction is passed back to the view on both
     * success and failure, so the view knows which change to confirm or undo.
     */
    @Override
    public void setTopOrCancel(String claid, final boolean isToTop) {

        view.showLoading(true);

        model.appSetOrCancelTop(claid, isToTop ? "01" : "00",
                new CommonCallback<ResponseData>() {
                    @Override
                    public void onError(String errorMsg) {
                        view.showLoading(false);
                        ((ClassContract.ClassView) view).setTopFailed(isToTop);
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        view.showLoading(false);
                        if (data.isSucceed()) {
                            ((ClassContract.ClassView) view).setTopSuccess(isToTop);
                        } else {
                            ((ClassContract.ClassView) view).setTopFailed(isToTop);
                        }
                    }
                });
    }

    /**
     * Loads the class details from the server and hands them to doEditClass; an empty id returns
     * without any request.
     */
    @Override
    public void editClass(String claid) {
        if (TextUtils.isEmpty(claid)){
            return;
        }
        if (TextUtils.isEmpty(claid)) {
            return;
        }
        ClassModelImpl classModel = new ClassModelImpl();
        classModel.getClassDetail(claid, new CommonCallback<ClassDetailBean>() {
            @Override
            public void onError(String errorMsg) {
                ((ClassContract.ClassView)view).onError(errorMsg);
            }

            @Override
            public void onSuccess(ClassDetailBean data) {
                if (data.isSucceed()) {
                    ((ClassContract.ClassView)view).doEditClass(data.data);
                }else{
                    ((ClassContract.ClassView)view).onError(data.errmsg);
                }
            }
        });
    }

    /**
     * Fetches the students of the class and passes the class id with their joined systid list to
     * doCopyClass.
     */
    @Override
    public void copyClass(final String claid) {
        Map<String,String> params = new HashMap<>();
        params.put("claid", claid);
        ClassModelImpl model = new ClassModelImpl();
        model.getClassStuList(params, new CommonCallback<ClassDetailStuListBean>() {
            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()){
                    return;
                }
                ((ClassContract.ClassView)view).onError(errorMsg);
            }

            @Override
            public void onSuccess(ClassDetailStuListBean data) {
                if (view.isViewFinished()){
                    return;
                }
                if (data.isSucceed()) {
                    String systids = getAppendSystids(data.data);
                    ((ClassContract.ClassView)view).doCopyClass(claid,systids);
                }else{
                    ((ClassContract.ClassView)view).onError(data.errmsg);
                }
            }
        });
    }

    /**
     * Joins systid values with commas, taking only entries whose stdid and courseid are both
     * non-empty. For example, three entries where only the first and third qualify, with systid s1
     * and s3, give "s1,s3". A null or empty list gives "".
     */
    private String getAppendSystids(List<ClassDetailStuListBean.DataBean> data) {
        StringBuilder stringBuilder = new StringBuilder();
        if (data == null){
            return stringBuilder.toString();
        }
        for(ClassDetailStuListBean.DataBean bean : data){
            if (!TextUtils.isEmpty(bean.stdid) && !TextUtils.isEmpty(bean.courseid)) {
                stringBuilder.append(bean.systid);
                stringBuilder.append(",");
            }
        }
        // Strips the comma left after the last appended id.
        if (stringBuilder.length() > 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Deletes through ManageDataSource with an Rx Subscriber rather than a CommonCallback, so
     * failures arrive as a Throwable and the message comes from e.getMessage().
     */
    @Override
    public void deleteClass(String claid) {
        Map<String ,String> params = new HashMap<>();
        params.put("claid", claid);
        view.showLoading(true);
        ManageDataSource dataSource = new ManageDataSource();
        dataSource.deleteClass(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                ((ClassContract.ClassView)view).onDeleteClassError(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                view.showLoading(false);
                if (stringResponseData.isSucceed()) {
                    //通知其他界面更新
                    EventBus.getDefault().post(new ClassManageEvent("delClass"));
                    ((ClassContract.ClassView)view).onDeleteClassSuccess();
                }else{
                    ((ClassContract.ClassView)view).onDeleteClassError(stringResponseData.errmsg);
                }
            }
        });

    }

    /**
     * Asks the model to end course ciid of class classId. The loading indicator is hidden on both
     * outcomes, and the server message or error text goes to onEndCourseFailed.
     */
    @Override
    public void endCourse(String classId, String ciid) {
        view.showLoading(true);
        model.classEndCourse(classId, ciid, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                view.showLoading(false);
                ((ClassContract.ClassView)view).onEndCourseFailed(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                view.showLoading(false);
                if (data.isSucceed()) {
                    ((ClassContract.ClassView)view).onEndCourseSuccess();
                }else{
                    ((ClassContract.ClassView)view).onEndCourseFailed(data.errmsg);
                }
            }
        });

    }

    /**
     * Opens the course of a class with a fresh MoneyPunchCourseModelImpl and reports failure
     * through the generic onError.
     */
    @Override
    public void openClassCourse(String classId) {
        view.showLoading(true);
        MoneyPunchCourseModelImpl moneyPunchCourseModel = new MoneyPunchCourseModelImpl();
        moneyPunchCourseModel.classOpenCourse(classId, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                view.showLoading(false);
                ((ClassContract.ClassView)view).onError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                view.showLoading(false);
                if (data.isSucceed()) {
                    ((ClassContract.ClassView)view).onOpenCourseSuccess();
                }else{
                    ((ClassContract.ClassView)view).onError(data.errmsg);

                }
            }
        });
    }
}
