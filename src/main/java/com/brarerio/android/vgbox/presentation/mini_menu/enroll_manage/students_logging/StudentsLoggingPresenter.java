/*
 * Loads the paged list of entered students and the manual-entry and scan-entry counts through
 * EnrollManageModel, then pushes each result to the view. Every request carries the auth id and
 * user id from UserRepository. The list request adds the page number, a page size of 20, both
 * entry types and newest-first order. pageNo is the only state kept between calls. Each callback
 * compares it with the page it asked for, so a failed load more rolls back only its own increment.
 * A failed count request reports 0 instead of an error.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.students_logging;

import android.content.Context;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EnrollManageStuNumBean;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModel;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModelImpl;

import java.util.HashMap;
import java.util.Map;

public class StudentsLoggingPresenter extends BaseMvpPresenter<StudentsLoggingContact.View> implements StudentsLoggingContact.Presenter {

    private EnrollManageModel model;
    /**
     * The last page requested. A refresh resets it to 1, and a load more raises it by one before
     * the request and lowers it again if that request fails.
     */
    private int pageNo;

    private Context context;



    public StudentsLoggingPresenter(BaseView view,Context context) {
        super(view);

        this.context = context;
        // Each presenter creates its own model instance here.
        model = new EnrollManageModelImpl();
    }

    @Override
    public void getStuLoggingList(boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("createuid", UserRepository.getInstance().getUid());
        // For example, a refresh sets pageNo to 1, and two load mores then request pages 2 and 3.
        if (isLoadMore){
            pageNo++;
        }else {
            pageNo = 1;
        }
        map.put("pageNo", String.valueOf(pageNo));
        // Captured so the callback can tell whether another call has changed pageNo since this
        // request. If a load more for page 3 fails after a refresh has reset pageNo to 1, pageNo
        // no longer equals 3 and stays 1.
        final int requestedPage = pageNo;
        map.put("pageSize", 20 + "");
        // "01,02" asks for both entry types, the same codes the two count methods request
        // separately.
        map.put("entrytype","01,02");
        map.put("createtimeorder","desc");
        model.findStuLoggingList(map, new CommonCallback<EnrollManageStudentsBean>() {
            @Override
            public void onError(String err) {
                if (isLoadMore && pageNo == requestedPage){
                    pageNo--;
                }
                view.getListDataFail(err);
            }

            @Override
            public void onSuccess(EnrollManageStudentsBean bean) {
                if (bean.isSucceed()){
                    // The last page is reached when currentPage is at least totalPages, for
                    // example 3 of 3. noMoreData is sent before the list, so a last page with
                    // items gets both calls.
                    if (bean.getPager().getCurrentPage() >= bean.getPager().getTotalPages()){
                        view.noMoreData();
                    }
                    // A null or empty list reports noData, even on a load more.
                    if (bean.getList() != null && bean.getList().size() > 0){
                        view.getListDataSuccess(bean.getList(),isLoadMore);
                    }else {
                        view.noData();
                    }
                }else {
                    // A response the server marks as failed is handled like a transport error,
                    // with the same page rollback.
                    if (isLoadMore && pageNo == requestedPage){
                        pageNo--;
                    }
                    view.getListDataFail(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void getStuLoggingManualNum() {

        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("createuid", UserRepository.getInstance().getUid());
        // "01" counts manual entries. On any failure the view receives 0, which it cannot tell
        // apart from a real count of zero.
        map.put("entrytype","01");
        model.findStuLoggingManualNum(map, new CommonCallback<EnrollManageStuNumBean>() {
            @Override
            public void onError(String err) {
                view.onManualNum(0);
            }

            @Override
            public void onSuccess(EnrollManageStuNumBean bean) {
                if (bean.isSucceed()){
                    view.onManualNum(bean.getNum());
                }else {
                    view.onManualNum(0);
                }
            }
        });
    }

    @Override
    public void getStuLoggingScanNum() {

        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("createuid", UserRepository.getInstance().getUid());
        // "02" counts scanned entries, with the same fallback to 0 on failure.
        map.put("entrytype","02");
        model.findStuLoggingScanNum(map, new CommonCallback<EnrollManageStuNumBean>() {
            @Override
            public void onError(String err) {
                view.onScanNum(0);
            }

            @Override
            public void onSuccess(EnrollManageStuNumBean bean) {
                if (bean.isSucceed()){
                    view.onScanNum(bean.getNum());
                }else {
                    view.onScanNum(0);
                }
            }
        });
    }
}
