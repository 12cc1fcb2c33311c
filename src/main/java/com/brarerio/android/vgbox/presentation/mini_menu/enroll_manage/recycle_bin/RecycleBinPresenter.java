/*
 * Loads recycle-bin pages of 20 and pushes the results into the view. Each call builds its request
 * map from UserRepository: an org manager filters by the current org id, anyone else by their own
 * user id as updater. pageNo restarts at 1 on refresh and advances on load-more. A failed or
 * unsuccessful load-more steps it back, so the next attempt asks for the same page. On success the
 * view gets the total count, then the list or noData, then whether the last page was reached.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.recycle_bin;

import android.content.Context;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EnrollManageStudentsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModel;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModelImpl;

import java.util.HashMap;
import java.util.Map;

public class RecycleBinPresenter extends BaseMvpPresenter<RecycleBinContact.View> implements RecycleBinContact.Presenter {

    private Context context;
    private EnrollManageModel model;
    /**
     * Starts at 0 until the first refresh sets it to 1; with pages 1 and 2 loaded, load-more asks
     * for 3, and a failure returns pageNo to 2.
     */
    private int pageNo;

    public RecycleBinPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new EnrollManageModelImpl();
    }

    @Override
    public void getRecycleBinList(final boolean isLoadMore) {

        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        if (UserRepository.getInstance().isOrgManager()) {
            map.put("orgid", UserRepository.getInstance().getCurrentOId());
        } else {
            map.put("updateuid", UserRepository.getInstance().getUid());
        }
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", "20");
        // 回收站列表查询字段
        map.put("delflg", "10");

        model.findRecycleBinList(map, new CommonCallback<EnrollManageStudentsBean>() {
            @Override
            public void onError(String s) {
                if (isLoadMore) {
                    pageNo--;
                }
                view.getListDataFail(s);
            }

            @Override
            public void onSuccess(EnrollManageStudentsBean enrollManageBean) {
                if (enrollManageBean.isSucceed()) {
                    view.setTotalNum(enrollManageBean.getPager().getTotalRows());
                    if (enrollManageBean.getList() != null && enrollManageBean.getList().size() > 0) {
                        view.getListDataSuccess(enrollManageBean.getList(), isLoadMore);
                    } else {
                        view.noData();
                    }
                    // Runs after the list callback; currentPage 3 with totalPages 3 passes true,
                    // and the footer stops offering more.
                    view.noMoreData(enrollManageBean.getPager().getCurrentPage() >= enrollManageBean.getPager().getTotalPages());
                } else {
                    if (isLoadMore) {
                        pageNo--;
                    }
                    // A server-side failure is treated like a transport error: a load-more rolls
                    // back its page, and the view receives errmsg.
                    view.getListDataFail(enrollManageBean.errmsg);
                }
            }
        });
    }
}
