/*
 * Presenter that builds a BaseListLiveDataSource for the course list endpoint, sending the stored
 * id as the "rbiid" parameter. The view calls setRbiid and then start, and only after that asks
 * for the source and triggers a load. Load errors come back through the status listener and are
 * shown as toasts unless the view is finishing.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.course;

import com.brarerio.android.vgbox.activity.shopdetail.org_detail.course.bean.OrgCourseListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.BaseListLiveDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.IListLoadStatusListener;

import java.util.HashMap;
import java.util.Map;

public class OrgCourseListPresenter implements OrgCourseListContract.Presenter{
    private OrgCourseListContract.View mView;
    private BaseListLiveDataSource<OrgCourseListBean> mListLiveDataSource;
    /**
     * Stays the empty string when no id, or an id of 0, has been set.
     */
    private String mRbiid = "";

    public OrgCourseListPresenter(OrgCourseListContract.View view) {
        mView = view;
        // This callback is the only way the view gets hold of the presenter.
        view.setPresenter(this);
    }


    /**
     * Runs from start, not from the constructor, so mListLiveDataSource remains null until start
     * is called.
     */
    private void initData() {
        mListLiveDataSource = new BaseListLiveDataSource<OrgCourseListBean>() {
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> map = new HashMap<>();
                // The field is read each time getParams runs, not when the source is created.
                map.put("rbiid",mRbiid);
                return map;
            }

            @Override
            protected String getFilterKey() {
                return null;
            }

            @Override
            protected String getUrl() {
                return "/code/appMapOrgCourselist";
            }

            @Override
            protected boolean isLoadOnStart() {
                // Returning false disables the automatic first load; the activity calls
                // onPullToRefresh itself.
                return false;
            }
        };
        mListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
            }

            @Override
            public void onLoadError(String msg) {
                // Prevents a toast from being shown against an activity that is already finishing.
                if(mView.isViewFinishing()){
                    return ;
                }
                mView.toastMsg(msg);
            }
        });
    }

    @Override
    public BaseListLiveDataSource<OrgCourseListBean> getListDataSource() {
        return mListLiveDataSource;
    }

    @Override
    public void setRbiid(int rbiid) {
        // For example, 42 becomes "42" and 0 becomes "".
        mRbiid = rbiid==0 ? "" : String.valueOf(rbiid);
    }

    @Override
    public void start() {
        initData();
    }
}
