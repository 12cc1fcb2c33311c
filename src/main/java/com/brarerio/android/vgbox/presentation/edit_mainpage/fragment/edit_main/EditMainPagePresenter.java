/*
 * Loads the data for the main-page editing screen and pushes it into the view. getMainEditBean
 * fetches the edited page for the view's rbiid and shows it, then for org users chains
 * getCopyListData, which decides whether the copy text view is visible. getOrgInfo and editOrgInfo
 * handle the org's base info separately. Every asynchronous callback first checks isViewFinished
 * and drops the result if the view is gone, so no view method runs after the screen closes. The
 * refresh indicator opened in getMainEditBean is closed by whichever callback ends the chain.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.MainEditedBean;
import com.brarerio.android.vgbox.bean.MarkerListBean;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.data.datasource.NewEditOrgDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.copylistall.GetOrgCopyListModelImpl;
import com.brarerio.android.vgbox.domain.main_edit.MainEditedModelImpl;
import com.brarerio.android.vgbox.domain.org_baseinfo.OrgBaseInfoModelImpl;

import retrofit2.Callback;

public class EditMainPagePresenter extends BaseMvpPresenter<EditMainPageContract.View> implements EditMainPageContract.Presenter {
    /**
     * One data source per presenter, used only by editOrgInfo.
     */
    private NewEditOrgDataSource dataSource = new NewEditOrgDataSource();
    public EditMainPagePresenter(EditMainPageContract.View view) {
        super(view);
    }

    @Override
    public void getCopyListData(String orgId){
        new GetOrgCopyListModelImpl().getOrgCopyListData(orgId, new BaseCallback<MarkerListBean>() {
            @Override
            public void onSucceed(MarkerListBean data) {
                if(view.isViewFinished()){
                    return;
                }
                view.dismissRefresh();
                // A null or empty list hides the copy text view, and one or more entries show it.
                if(data.list!=null && data.list.size()!=0){
                    view.showCopyTextView();
                }else {
                    view.dismissCopyTextView();
                }

            }

            @Override
            public void onError(String msg) {
                if(view.isViewFinished()){
                    return;
                }
                view.dismissRefresh();
                view.toastMsg(msg);
            }
        });

    }

    @Override
    public void getMainEditBean (boolean showRefresh) {
        // With false the indicator is not shown here, yet each callback below still calls
        // dismissRefresh.
        if(showRefresh){
            view.showRefresh();
        }
        new MainEditedModelImpl().getMianEditedBean(view.getRbiid(), new BaseCallback<MainEditedBean>() {
            @Override
            public void onError(String msg) {
                if(view.isViewFinished()){
                    return;
                }
                view.dismissRefresh();
                view.toastMsg(msg);
            }

            @Override
            public void onSucceed(MainEditedBean data) {
                if(view.isViewFinished()){
                    return;
                }
                // A null map dismisses the refresh indicator and returns here without changing the
                // copy text view.
                if(data.map==null){
                    view.dismissRefresh();
                    return;
                }
                view.setMainView(data.map);
                // For org users the refresh stays open until getCopyListData's callback dismisses
                // it, and that call uses the rbiid from the returned map rather than
                // view.getRbiid(); other users close it now and hide the copy text view.
                if(UserRepository.getInstance().isOrgIdenty()){
                    getCopyListData(String.valueOf(data.map.rbiid));
                }else {
                    view.dismissRefresh();
                    view.dismissCopyTextView();
                }
            }
        });
    }

    @Override
    public void getOrgInfo(String rbiid) {
        new OrgBaseInfoModelImpl().getOrgBaseInfoByRbiid(rbiid, new BaseCallback<OrgInfoBean>() {
            @Override
            public void onSucceed(OrgInfoBean data) {
                if(view.isViewFinished()){
                    return;
                }
                view.setOrgInfoBean(data);

            }

            @Override
            public void onError(String msg) {
                if(view.isViewFinished()){
                    return;
                }
                view.toastMsg(msg);
            }
        });
    }

    @Override
    public void editOrgInfo(String rbiid, OrgInfoBean.InfoBean infoBean, Callback callback){
        // Result handling belongs wholly to the caller's Retrofit callback; nothing here touches
        // the view or checks isViewFinished.
        dataSource.editOrgInfo(rbiid,infoBean,null,callback);
    }
}
