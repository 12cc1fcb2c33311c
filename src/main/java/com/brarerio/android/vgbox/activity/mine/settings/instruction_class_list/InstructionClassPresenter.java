/*
 * Drives paging of the class list. refresh asks for page 1 and loadMore asks for the next page,
 * both through the Biz with one shared request map, and each result goes to the view. The map gets
 * the auth id and a role flag once in the constructor, and its pageNo entry is overwritten before
 * each request. The isRefreshing flag allows one request at a time. A call made while a request is
 * pending gets the view's cancel callback instead.
 */
package com.brarerio.android.vgbox.activity.mine.settings.instruction_class_list;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.InstructionsClassBean;
import com.brarerio.android.vgbox.bean.InstructionsClassBeans;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstructionClassPresenter implements InstructionContact.IInstructionClassPresenter{

    private InstructionContact.IInstructionClassView iInstructionView;
    private InstructionContact.IInstructionClassBiz iInstructionBiz;
    private Map map;
    /**
     * The last page the view holds. loadMore raises it before the request and lowers it again when
     * the request fails or returns nothing.
     */
    private int pageNo;
    private boolean isRefreshing;

    private String TAG = "InstructionClassPresenter";

    public InstructionClassPresenter(InstructionContact.IInstructionClassView iInstructionView){

        this.iInstructionView = iInstructionView;
        iInstructionBiz = new InstructionClassListBiz();
        map = new HashMap();
        map.put("authId", UserRepository.getInstance().getAuthId());

        // Role flag: super admins get "00", organization identities get "02", and everyone else
        // gets "01".
        if (UserRepository.getInstance().isSuperAdmin()) {
            map.put("flg", "00");
        } else {
            if (UserRepository.getInstance().isOrgIdenty()) {
                map.put("flg", "02");
            } else {
                map.put("flg", "01");
            }
        }
        pageNo = 1;
        isRefreshing = false;

    }

    @Override
    public void loadMore() {
        if (isRefreshing) {
            iInstructionView.onLoadMoreCancel();
            Debug.log(TAG, "loadMore()取消 ");
            return;
        }

        // The page advances before the result is known. Starting from 1, the request asks for page
        // 2, and an error or an empty page sets it back to 1.
        pageNo = pageNo + 1;
        map.put("pageNo", pageNo + "");
        isRefreshing = true;
        iInstructionBiz.getClassAndStuInfo(map, new CommonCallback<InstructionsClassBeans>() {
            @Override
            public void onError(String msg) {

                isRefreshing = false;
                pageNo = pageNo - 1;
                // This one server message, which says the page number is out of range, is treated
                // as the end of the list rather than as a failure.
                if (msg != null && "输入页码超出范围".equals(msg)) {
                    iInstructionView.onNoMoredata();
                } else {

                    iInstructionView.onLoadMoreFailed(msg);
                }
            }

            @Override
            public void onSuccess(InstructionsClassBeans response) {

                isRefreshing = false;
                List<InstructionsClassBean> classList = response.getClassList();
                if (classList != null && classList.size() > 0) {
                    iInstructionView.onLoadMoreSuccess(classList);
                } else {
                    pageNo = pageNo - 1;
                    iInstructionView.onNoMoredata();
                }
            }
        });
    }

    @Override
    public void refresh() {
        if (isRefreshing) {
            iInstructionView.onRefreshCancel();
            Debug.log(TAG, "refresh()取消 ");
            return;
        }

        // Refresh always restarts at page 1, so the next loadMore asks for page 2.
        pageNo = 1;
        map.put("pageNo", pageNo + "");
        isRefreshing = true;
        iInstructionBiz.getClassAndStuInfo(map, new CommonCallback<InstructionsClassBeans>() {
            @Override
            public void onError(String msg) {

                isRefreshing = false;
                iInstructionView.onRefreshFailed(msg);
            }

            @Override
            public void onSuccess(InstructionsClassBeans response) {

                isRefreshing = false;
                List<InstructionsClassBean> classList = response.getClassList();
                // A null or empty list goes to onNodata, so onRefreshSuccess only ever receives at
                // least one row.
                if (classList != null && classList.size() > 0) {
                    iInstructionView.onRefreshSuccess(classList);
                } else {
                    iInstructionView.onNodata();
                }
            }
        });
    }
}
