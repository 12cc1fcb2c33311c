/*
 * Presenter for the enrollment management screens: it builds request parameter maps from the
 * session data in UserRepository, passes them to an EnrollManageModel, and sends each callback
 * result to the view interface registered for that screen. The four student-list loaders share one
 * page counter. On a fresh load they show a cached first page from FileCacheManager and then
 * overwrite that cache with the new first page. Each view must be registered through its setView
 * overload before the method that reports to it is called, because the view fields start out null.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EnrollManageStuNumBean;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.bean.EnrollPermissionBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModel;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModelImpl;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one reference per view contract and routes each model callback to exactly one of them,
 * chosen by which method issued the request.
 */
public class EnrollManagePresenter implements EnrollManageContact.Presenter {

    /**
     * Used only to obtain the FileCacheManager instance for reading and writing cached first
     * pages.
     */
    private Context context;
    /**
     * The view fields stay null until the matching setView overload is called, and callbacks
     * dereference them without checks.
     */
    private EnrollManageContact.WaitingFollowView waitingFollowView;
    private EnrollManageContact.UnderFollowView underFollowView;
    private EnrollManageContact.AuditionSignUpView auditionSignUpView;
    private EnrollManageContact.FormalSignUpView formalSignUpView;
    private EnrollManageContact.EnrollManageView enrollManageView;
    private EnrollManageContact.EnrollPermissionView enrollPermissionView;

    /**
     * Created in the constructor, so every request made by this presenter goes through the same
     * model instance.
     */
    private EnrollManageModel model;

    /**
     * Page number of the latest list request, shared by all four list loaders. A fresh load of any
     * list resets it to 1. Load-more adds one before sending and takes it back on failure. For
     * example, after page 3 a load-more sends 4; if that fails the counter returns to 3, so a
     * retry asks for 4 again.
     */
    private int pageNo;

    public EnrollManagePresenter(Context context) {
        this.context = context;
        model = new EnrollManageModelImpl();
    }

    @Override
    public void deleteEnrollStu(final String type, String sid, final int position) {

        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("id", sid);
        // The deletion reason is always sent as an empty value.
        map.put("delreason", "");

        model.deleteEnrollStu(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String message) {
                if (TextUtils.equals(type, "01")) {
                    waitingFollowView.onFailDelete(message);
                } else {
                    underFollowView.onFailDelete(message);
                }
            }

            @Override
            public void onSuccess(ResponseData result) {
                // A response that arrives but reports failure takes the same onFailDelete path as
                // a transport error, carrying the server's errmsg instead.
                if (result.isSucceed()) {
                    if (TextUtils.equals(type, "01")) {
                        waitingFollowView.onSuccessDelete(position);
                    } else {
                        underFollowView.onSuccessDelete(position);
                    }
                } else {
                    if (TextUtils.equals(type, "01")) {
                        waitingFollowView.onFailDelete(result.errmsg);
                    } else {
                        underFollowView.onFailDelete(result.errmsg);
                    }
                }
            }
        });
    }

    @Override
    public void getAuditionSignUp(String name, String updateOrder, String
            priority, final boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // Organisation managers query the whole current organisation by its id. Other users query
        // only the students they follow, by their own uid.
        if (UserRepository.getInstance().isOrgManager()) {
            map.put("orgid", UserRepository.getInstance().getCurrentOId());
        } else {
            map.put("followuid", UserRepository.getInstance().getUid());
        }
        // Null or empty filters are left out of the map rather than sent as blank values.
        if (!TextUtils.isEmpty(name)) {
            map.put("ename", name);
        }
        if (!TextUtils.isEmpty(updateOrder)) {
            map.put("updatetimeorder", updateOrder);
        }
        if (!TextUtils.isEmpty(priority)) {
            map.put("priority", priority);
        }
        // The counter moves before the request is built, so the map carries the page being asked
        // for.
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        map.put("pageNo", String.valueOf(pageNo));
        // Page size is fixed at 20; the server's pager, not this number, decides when there is no
        // more data.
        map.put("pageSize", "20");
        map.put("studentstatus", "02");

        // Each list uses a different numbered key plus the user's suffix, so the four lists and
        // different users do not overwrite each other's cache. The filters are not part of the
        // key.
        final String cacheKey = "appEnrolStudentsManage/getEnrolStudentList3" + UserRepository.getInstance()
                .getCacheKeySuffix();

        // Only a fresh load shows the cache, giving the view something to display before the
        // network answers. Here the cached list is passed on even if it is null or empty.
        if (!isLoadMore) {
            EnrollManageStudentsBean cache = FileCacheManager.getInstance(context)
                    .getCache(cacheKey, EnrollManageStudentsBean.class);
            if (cache != null) {
                auditionSignUpView.getCacheSuccess(cache.list);
                auditionSignUpView.setAuditionSignUpNum(cache.getPager().getTotalRows());
            }
        }

        model.findAuditionStudents(map, new CommonCallback<EnrollManageStudentsBean>() {
            @Override
            public void onError(String message) {
                if (isLoadMore) {
                    // Undoes the increment so a failed load-more does not skip a page.
                    pageNo--;
                }
                auditionSignUpView.onError(message);
            }

            @Override
            public void onSuccess(EnrollManageStudentsBean result) {
                if (result.isSucceed()) {
                    auditionSignUpView.setAuditionSignUpNum(result.getPager().getTotalRows());

                    // Marks the end when currentPage is at or beyond totalPages. With currentPage
                    // 2 and totalPages 2 this gives true; with 1 and 3 it gives false.
                    if (result.getPager().getCurrentPage() >= result.getPager().getTotalPages()) {
                        auditionSignUpView.setNoMoreData(true);
                    } else {
                        auditionSignUpView.setNoMoreData(false);
                    }

                    // An empty page calls noData even on a load-more, so the view must handle that
                    // case without clearing rows it already has.
                    if (result.getList() != null && result.getList().size() > 0) {
                        auditionSignUpView.onSuccess(result.getList(), isLoadMore);
                    } else {
                        auditionSignUpView.noData();
                    }

                    // Only the first page is cached, and it is stored under the same key whatever
                    // filters were used. The cache therefore holds the first page of the last
                    // fresh load.
                    if (!isLoadMore) {
                        FileCacheManager.getInstance(context).cacheFile(cacheKey, result);
                    }
                } else {
                    if (isLoadMore) {
                        pageNo--;
                    }
                    auditionSignUpView.onError(result.errmsg);
                }
            }
        });
    }

    @Override
    public void getEnrollPermission() {
        model.getEnrollPermission(new CommonCallback<EnrollPermissionBean>() {
            @Override
            public void onError(String message) {
                if (enrollPermissionView.isViewFinished()) {
                    return;
                }
                // The loading indicator is hidden before either outcome is reported, including on
                // server-side failure.
                enrollPermissionView.showLoading(false);
                enrollPermissionView.getDetailDataFail(message);
            }

            @Override
            public void onSuccess(EnrollPermissionBean result) {
                if (enrollPermissionView.isViewFinished()) {
                    return;
                }
                enrollPermissionView.showLoading(false);
                if (result.isSucceed()) {
                    enrollPermissionView.getDetailDataSuccess(result.teaJurisdiction);
                } else {
                    enrollPermissionView.getDetailDataFail(result.errmsg);
                }
            }
        });
    }

    @Override
    public void getFollowNoticeNum() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());

        model.findFollowNoticeNum(map, new CommonCallback<EnrollManageStuNumBean>() {
            @Override
            public void onError(String message) {
                underFollowView.setFollowNoticeNum(0);
            }

            @Override
            public void onSuccess(EnrollManageStuNumBean result) {
                if (result.isSucceed()) {
                    underFollowView.setFollowNoticeNum(result.getNum());
                } else {
                    underFollowView.setFollowNoticeNum(0);
                }
            }
        });
    }

    @Override
    public void getFormalSignUp(String name, String updateOrder, final boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        if (UserRepository.getInstance().isOrgManager()) {
            map.put("orgid", UserRepository.getInstance().getCurrentOId());
        } else {
            map.put("followuid", UserRepository.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("ename", name);
        }
        if (!TextUtils.isEmpty(updateOrder)) {
            map.put("updatetimeorder", updateOrder);
        }
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", "20");
        map.put("studentstatus", "03");

        final String cacheKey = "appEnrolStudentsManage/getEnrolStudentList4" + UserRepository.getInstance()
                .getCacheKeySuffix();

        if (!isLoadMore) {
            EnrollManageStudentsBean cache = FileCacheManager.getInstance(context)
                    .getCache(cacheKey, EnrollManageStudentsBean.class);
            // Unlike the other loaders, the cache is shown only when it holds at least one row, so
            // an empty cache leaves the view as it is until the network answers.
            if (cache != null) {
                List<EnrollManageStudentsBean.ListBean> data = cache.list;
                if (data != null && data.size() > 0) {
                    formalSignUpView.getCacheSuccess(cache.list);
                    formalSignUpView.setFormalSignUpNum(cache.getPager().getTotalRows());
                }
            }
        }

        model.findFormalStudents(map, new CommonCallback<EnrollManageStudentsBean>() {
            @Override
            public void onError(String message) {
                if (isLoadMore) {
                    pageNo--;
                }
                formalSignUpView.onError(message);
            }

            @Override
            public void onSuccess(EnrollManageStudentsBean result) {
                if (result.isSucceed()) {
                    formalSignUpView.setFormalSignUpNum(result.getPager().getTotalRows());

                    // Same end-of-data rule as the other lists: the current page is at or beyond
                    // the total pages.
                    if (result.getPager().getCurrentPage() >= result.getPager().getTotalPages())
                    {
                        formalSignUpView.setNoMoreData(true);
                    } else {
                        formalSignUpView.setNoMoreData(false);
                    }

                    if (result.getList() != null && result.getList().size() > 0) {
                        formalSignUpView.onSuccess(result.getList(), isLoadMore);
                    } else {
                        formalSignUpView.noData();
                    }

                    // The first page overwrites the cache under key 4 for the next fresh load.
                    if (!isLoadMore) {
                        FileCacheManager.getInstance(context).cacheFile(cacheKey, result);
                    }
                } else {
                    if (isLoadMore) {
                        pageNo--;
                    }
                    formalSignUpView.onError(result.errmsg);
                }
            }
        });
    }

    @Override
    public void getStuLoggingNum() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("createuid", UserRepository.getInstance().getUid());
        map.put("entrytype", "01,02");

        model.findStuLoggingNum(map, new CommonCallback<EnrollManageStuNumBean>() {
            @Override
            public void onError(String message) {
                enrollManageView.setStuLoggingNum(0);
            }

            @Override
            public void onSuccess(EnrollManageStuNumBean result) {
                if (result.isSucceed()) {
                    enrollManageView.setStuLoggingNum(result.getNum());
                } else {
                    enrollManageView.setStuLoggingNum(0);
                }
            }
        });
    }

    @Override
    public void getUnderFollow(String name, String updateOrder, String
            priority, final boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        if (UserRepository.getInstance().isOrgManager()) {
            map.put("orgid", UserRepository.getInstance().getCurrentOId());
        } else {
            map.put("followuid", UserRepository.getInstance().getUid());
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("ename", name);
        }
        if (!TextUtils.isEmpty(updateOrder)) {
            map.put("updatetimeorder", updateOrder);
        }
        if (!TextUtils.isEmpty(priority)) {
            map.put("priority", priority);
        }
        // This uses the same shared counter, so a load-more here continues from the page last set
        // by whichever list loaded most recently.
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", "20");
        map.put("studentstatus", "01");

        final String cacheKey = "appEnrolStudentsManage/getEnrolStudentList2" + UserRepository.getInstance()
                .getCacheKeySuffix();

        if (!isLoadMore) {
            EnrollManageStudentsBean cache = FileCacheManager.getInstance(context)
                    .getCache(cacheKey, EnrollManageStudentsBean.class);
            if (cache != null) {
                // Cached rows and their total are shown before the request below is sent, and the
                // network result replaces them.
                underFollowView.getCacheSuccess(cache.list);
                underFollowView.setUnderFollowNum(cache.getPager().getTotalRows());
            }
        }

        model.findUnderFollowStudents(map, new CommonCallback<EnrollManageStudentsBean>() {
            @Override
            public void onError(String message) {
                if (isLoadMore) {
                    pageNo--;
                }
                underFollowView.onError(message);
            }

            @Override
            public void onSuccess(EnrollManageStudentsBean result) {
                if (result.isSucceed()) {
                    underFollowView.setUnderFollowNum(result.getPager().getTotalRows());

                    if (result.getPager().getCurrentPage() >= result.getPager().getTotalPages())
                    {
                        underFollowView.setNoMoreData(true);
                    } else {
                        underFollowView.setNoMoreData(false);
                    }

                    if (result.getList() != null && result.getList().size() > 0) {
                        underFollowView.onSuccess(result.getList(), isLoadMore);
                    } else {
                        underFollowView.noData();
                    }

                    // Only fresh loads are cached, under key 2.
                    if (!isLoadMore) {
                        FileCacheManager.getInstance(context).cacheFile(cacheKey, result);
                    }
                } else {
                    if (isLoadMore) {
                        pageNo--;
                    }
                    underFollowView.onError(result.errmsg);
                }
            }
        });
    }

    @Override
    public void getWaitingFollow(String name, String updateOrder, final boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid", UserRepository.getInstance().getCurrentOId());
        if (!TextUtils.isEmpty(name)) {
            map.put("ename", name);
        }
        if (!TextUtils.isEmpty(updateOrder)) {
            map.put("updatetimeorder", updateOrder);
        }
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", "20");
        map.put("studentstatus", "00");

        // Key 1 keeps this list's cached first page apart from the other three lists.
        final String cacheKey = "appEnrolStudentsManage/getEnrolStudentList1" + UserRepository.getInstance()
                .getCacheKeySuffix();

        if (!isLoadMore) {
            EnrollManageStudentsBean cache = FileCacheManager.getInstance(context)
                    .getCache(cacheKey, EnrollManageStudentsBean.class);
            if (cache != null) {
                waitingFollowView.getCacheSuccess(cache.list);
                waitingFollowView.setWaitingFollowNum(cache.getPager().getTotalRows());
            }
        }

        model.findWaitingFollowStudents(map, new CommonCallback<EnrollManageStudentsBean>() {
            @Override
            public void onError(String message) {
                if (isLoadMore) {
                    pageNo--;
                }
                waitingFollowView.onError(message);
            }

            @Override
            public void onSuccess(EnrollManageStudentsBean result) {
                if (result.isSucceed()) {
                    // The total row count comes from the pager, not from the size of the returned
                    // list.
                    waitingFollowView.setWaitingFollowNum(result.getPager().getTotalRows());

                    if (result.getPager().getCurrentPage() >= result.getPager().getTotalPages()) {
                        waitingFollowView.setNoMoreData(true);
                    } else {
                        waitingFollowView.setNoMoreData(false);
                    }

                    if (result.getList() != null && result.getList().size() > 0) {
                        waitingFollowView.onSuccess(result.getList(), isLoadMore);
                    } else {
                        waitingFollowView.noData();
                    }

                    // The new first page replaces the cached one under key 1.
                    if (!isLoadMore) {
                        FileCacheManager.getInstance(context).cacheFile(cacheKey, result);
                    }
                } else {
                    if (isLoadMore) {
                        pageNo--;
                    }
                    waitingFollowView.onError(result.errmsg);
                }
            }
        });
    }

    /**
     * Java picks the overload by the argument's static type, so a view is stored only in the field
     * matching the type it is passed as.
     */
    public void setView(EnrollManageContact.WaitingFollowView view) {
        this.waitingFollowView = view;
    }

    @Override
    public void updateEnrollPermission() {
        Map<String, String> map = new HashMap<>();
        // Each value is read from the view when the map is built, so later edits in the view are
        // not included in this request.
        map.put("boss", enrollPermissionView.getBossPermission());
        map.put("administrators", enrollPermissionView.getAdminPermission());
        map.put("shopowner", enrollPermissionView.getShopOwnerPermission());
        map.put("clateacher", enrollPermissionView.getClaTeacherPermission());
        map.put("teacher", enrollPermissionView.getTeacherPermission());

        model.updateEnrollPermission(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String message) {
                // If the view has finished, the result is skipped and the loading indicator is
                // left alone.
                if (enrollPermissionView.isViewFinished()) {
                    return;
                }
                enrollPermissionView.showLoading(false);
                enrollPermissionView.updateFail(message);
            }

            @Override
            public void onSuccess(ResponseData result) {
                if (enrollPermissionView.isViewFinished()) {
                    return;
                }
                enrollPermissionView.showLoading(false);
                // On success the view is only told the update worked; no fresh permission data is
                // loaded here.
                if (result.isSucceed()) {
                    enrollPermissionView.updateSuccess();
                } else {
                    enrollPermissionView.updateFail(result.errmsg);
                }
            }
        });
    }

    public void setView(EnrollManageContact.UnderFollowView view) {
        this.underFollowView = view;
    }

    public void setView(EnrollManageContact.AuditionSignUpView view) {
        this.auditionSignUpView = view;
    }

    public void setView(EnrollManageContact.FormalSignUpView view) {
        this.formalSignUpView = view;
    }

    public void setView(EnrollManageContact.EnrollManageView view) {
        this.enrollManageView = view;
    }

    /**
     * This must be called before getEnrollPermission or updateEnrollPermission, because both use
     * this field without a null check.
     */
    public void setView(EnrollManageContact.EnrollPermissionView view) {
        this.enrollPermissionView = view;
    }
}
