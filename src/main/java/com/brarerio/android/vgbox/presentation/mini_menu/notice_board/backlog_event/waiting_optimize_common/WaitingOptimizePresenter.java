/*
 * Turns an int list type into a request code and fetches one page of backlog detail items through
 * NoticeBoardModel. It then pushes the outcome to the view it inherits from BaseListPresenter.
 * Deletes use the same int type to pick one of four model calls, and each reports onSuccessDelete
 * or onFailDelete. The list callbacks return early once the view says it is finishing, so a closed
 * screen gets no list updates. The model is created once in the constructor and shared by every
 * request.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_optimize_common;

import android.content.Context;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NoticeBoardBacklogDetailsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModel;
import com.brarerio.android.vgbox.domain.mini_menu.notice_board.NoticeBoardModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitingOptimizePresenter extends BaseListPresenter<WaitingOptimizeContract.View> implements WaitingOptimizeContract.Presenter {

    private Context context;
    private NoticeBoardModel model;

    public WaitingOptimizePresenter(Context context, BaseView v) {
        super(v);
        this.context = context;
        model = new NoticeBoardModelImpl();
    }

    /**
     * Maps type to the request's type code: 1→"01", 2→"03", 3→"02", 4→"00", 5→"05". Any other
     * value sends no request and leaves the view untouched.
     */
    @Override
    public void getListData(int type, boolean isLoadMore) {//type 1:班级列表 2:课程列表 3:学生列表 4:老师列表
        switch (type) {
            case 1:
                getBacklogDetails("01", isLoadMore);
                break;
            case 2:
                getBacklogDetails("03", isLoadMore);
                break;
            case 3:
                getBacklogDetails("02", isLoadMore);
                break;
            case 4:
                getBacklogDetails("00", isLoadMore);
                break;
            case 5:
                getBacklogDetails("05", isLoadMore);
                break;
        }
    }

    /**
     * Only types 1 to 4 are matched here. Type 5, which is valid for listing, and any other value
     * fall through without a request or a callback.
     */
    @Override
    public void deleteData(int type, String id) {
        switch (type) {
            case 1:
                deleteClass(id);
                break;
            case 2:
                deleteCourse(id);
                break;
            case 3:
                deleteStu(id);
                break;
            case 4:
                deleteTeacher(id);
                break;
        }
    }

    /**
     * Sends the student id with the fixed type "02", plus the current org id and role id from
     * UserRepository. If a response arrives but is not succeeded, its errmsg is shown; a transport
     * error shows the callback's own message.
     */
    private void deleteStu(String stuId) {
        Map<String, String> params = new HashMap<>();
        params.put("stid", stuId);
        params.put("type", "02");
        params.put("orgid", UserRepository.getInstance().currentOrgid());
        params.put("rid", UserRepository.getInstance().getRoleid());
        model.deleteStu(params, new CommonCallback<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.isSucceed()) {
                            view.onSuccessDelete();
                        } else {
                            view.onFailDelete(responseData.errmsg);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        view.onFailDelete(errorMsg);
                    }
                }
        );
    }

    /**
     * Needs the org id as well as the user id. The result is reported to the view the same way as
     * for students.
     */
    private void deleteTeacher(String teacherId) {
        Map<String, String> params = new HashMap<>();
        params.put("orgid", UserRepository.getInstance().currentOrgid());
        params.put("uid", teacherId);
        model.deleteTea(params, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSucceed()) {
                    view.onSuccessDelete();
                } else {
                    view.onFailDelete(responseData.errmsg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                view.onFailDelete(errorMsg);
            }
        });
    }

    /**
     * Course and class deletes send only the item id.
     */
    private void deleteCourse(String courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("cilid", courseId);
        model.deleteCourse(params, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSucceed()) {
                    view.onSuccessDelete();
                } else {
                    view.onFailDelete(responseData.errmsg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                view.onFailDelete(errorMsg);
            }
        });
    }

    private void deleteClass(String classId) {
        Map<String, String> params = new HashMap<>();
        params.put("claid", classId);
        model.deleteClass(params, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSucceed()) {
                    view.onSuccessDelete();
                } else {
                    view.onFailDelete(responseData.errmsg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                view.onFailDelete(errorMsg);
            }
        });
    }

    private void getBacklogDetails(String flg, final boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("type", flg);
        // The page number comes from the base class's nextPageNumber, based on whether this is a
        // load-more. The page size is fixed at 20.
        params.put("pageNo", String.valueOf(nextPageNumber(isLoadMore)));
        params.put("pageSize", "20");
        model.getBacklogDetails(params, new CommonCallback<NoticeBoardBacklogDetailsBean>() {
            @Override
            public void onSuccess(NoticeBoardBacklogDetailsBean bean) {
                // Skip every view call once the screen is finishing.
                if (view.isViewFinished()){
                    return;
                }
                if (bean.isSucceed()) {
                    List<NoticeBoardBacklogDetailsBean.DataBean> list = bean.data;
                    // A null or empty page calls noData instead of getListDataSuccess, even on a
                    // load-more.
                    if (list != null && list.size() > 0) {
                        view.getListDataSuccess(bean.data, isLoadMore);
                    } else {
                        view.noData();
                    }
                    // End of list is flagged when the pager is missing or the current page has
                    // reached the total. For example, page 3 of 3 gives true and page 2 of 3 gives
                    // false. This runs after both the data branch and the empty branch.
                    view.noMoreData(bean.getPager() == null || bean.getPager().getCurrentPage() >= bean.getPager().getTotalPages());
                } else {
                    // A non-succeeded response reports its errmsg, and noMoreData is not called in
                    // that case.
                    view.getListDataFail(bean.errmsg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()){
                    return;
                }
                view.getListDataFail(errorMsg);
            }
        });
    }
}
