/*
 * Loads the paged list of leave applications filtered by the view's class id and time flag, and
 * separately loads the class list for the view's flag, passing each outcome to the view.
 * getListData keeps the current page in pageNo. It moves pageNo before each request and moves it
 * back when a request fails, so a load-more asks for the next page only after the previous one
 * arrived. Every callback checks isViewFinished before calling the view, while the page
 * bookkeeping runs either way.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.LeaveApplyListBean;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.GetClassListModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.stu.LeaveApplyListModelImpl;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.util.List;

public class LeaveApplyListPresenter extends BaseMvpPresenter<OrgLeaveAdjustContract.GetLeaveApplyListView>
    implements OrgLeaveAdjustContract.GetLeaveApplyListPresenter {
  /**
   * 1-based number of the page last requested; it starts at 1, so the first load-more asks for
   * page 2.
   */
  private int pageNo = 1;

  public LeaveApplyListPresenter(BaseView view) {
    super(view);
  }

  @Override
  public void getClassList() {
    // A response flagged unsuccessful goes to getClassListFail with its errmsg, just like a
    // transport error goes with its message.
    new GetClassListModelImpl().getClassList(view.getFlag(), new CommonCallback<OrgClassSimpleData>() {
      @Override
      public void onError(String str) {
        if(view.isViewFinished()){
          return;
        }
        view.getClassListFail(str);
      }

      @Override
      public void onSuccess(OrgClassSimpleData orgClassSimpleData) {
        if(view.isViewFinished()){
          return;
        }
        if(orgClassSimpleData.isSucceed()){
          view.getClassListSuccess(orgClassSimpleData.getData());
        }else{
          view.getClassListFail(orgClassSimpleData.errmsg);
        }
      }
    });
  }

  @Override
  public void getListData(final boolean loadMore) {
    // If RxApiManager already holds this per-user key, the call returns at once, leaving pageNo
    // unchanged and the view unnotified.
    String key = "appLeaveListByOrgid" + UserRepository.getInstance().getCacheKeySuffix();
    if(RxApiManager.get().ifHasKey(key)){
      return;
    }
    // Captured before pageNo moves, because a refresh overwrites it with 1 and onError needs the
    // old value back.
    final int previousPageNo = pageNo;
    if(loadMore){
      pageNo++;
    }else{
      pageNo = 1;
    }
    // The page size is fixed at 20 and is sent, like the page number, as a string.
    new LeaveApplyListModelImpl().
        getLeaveApplyList(view.getClassId(), view.getTimeFlag(), String.valueOf(pageNo), "20",
            new CommonCallback<LeaveApplyListBean>() {
      @Override
      public void onError(String str) {
        if(!view.isViewFinished()){
          view.getListDataFail(str);
        }
        // Rolls back the page change even if the view is gone, keeping pageNo in step with the
        // pages actually loaded. A failed refresh keeps the page count of the list still shown.
        if (loadMore) {
          pageNo--;
        } else {
          pageNo = previousPageNo;
        }
      }

      @Override
      public void onSuccess(LeaveApplyListBean leaveApplyListBean) {

        if(leaveApplyListBean.isSucceed()){
          List<LeaveApplyListBean.DataBean> list = leaveApplyListBean.data;
          if(list != null && list.size() > 0){
            if(!view.isViewFinished()){
              view.getListDataSuccess(leaveApplyListBean.data, loadMore);
            }
            //检测是否有更多数据
            if(pageNo == leaveApplyListBean.getPager().getTotalPages()
                && leaveApplyListBean.data.size() <= leaveApplyListBean.getPager().getPageSize()){
              // Reached when the loaded page is the server's last, e.g. pageNo 3 with totalPages 3
              // and 8 items against a pageSize of 20.
              if(!view.isViewFinished()){
                view.noMoreData();
              }
            }
          }else{
            // An empty or null list on page 1 shows noData; on page 2 or later it shows
            // noMoreData, and pageNo stays advanced.
            setViewStatus(pageNo, view);
          }
        }else{
          // A response flagged unsuccessful sets the empty state by the current page, reports
          // errmsg, then steps pageNo back by one.
          setViewStatus(pageNo, view);
          if(!view.isViewFinished()){
            view.getListDataFail(leaveApplyListBean.errmsg);
          }
          pageNo--;
        }
      }
    });

  }

  /**
   * Takes the page as a parameter, so callers decide which page number drives the noData or
   * noMoreData choice.
   */
  private void setViewStatus(int pageNo, BaseListView view) {
    if(pageNo == 1){
      view.noData();
    }else{
      view.noMoreData();
    }
  }
}
