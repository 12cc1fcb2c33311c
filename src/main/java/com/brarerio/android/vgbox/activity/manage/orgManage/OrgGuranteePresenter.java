/*
 * Mediates between the views and OrgGuranteeBiz for two screens, each using its own constructor.
 * The guarantee view gets a cached OrgGuaranteeBean and then a fresh one; the attend-list view
 * gets paged organization lists. Each constructor reads a JSON string from PreferenceUtil under a
 * per-user key and, if it is non-empty, hands the decoded result to the view right away, before
 * any request. requestData stores every successful guarantee response back under its key. Only the
 * methods for the view passed in should be called, since the other view field stays null.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.AttendListBean;
import com.brarerio.android.vgbox.bean.OrgGuaranteeBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @项目模块:机构管理
 */

public class OrgGuranteePresenter {

    private OrgGuaranteeContact.IOrgGuaranteeBiz iOrgGuaranteeBiz;
    private OrgGuaranteeContact.IOrgGuaranteeView iOrgGuaranteeView;
    /**
     * Fixed per instance: the guarantee constructor sets one prefix and the attend-list
     * constructor sets another, each followed by the user suffix.
     */
    private final String cacheKey;
    private OrgGuaranteeContact.INomalAttendView iNomalAttendView;
    private int pageNo;
    /**
     * True while a list request is in flight; getAttendListData returns early then, so pageNo
     * cannot be changed by an overlapping call.
     */
    private boolean isRefresh;


    public OrgGuranteePresenter(OrgGuaranteeContact.IOrgGuaranteeView iOrgGuaranteeView) {
        this.iOrgGuaranteeView = iOrgGuaranteeView;
        iOrgGuaranteeBiz = new OrgGuranteeBiz();
        cacheKey = "appfindCreditOrganizationList" + UserRepository.getInstance().getCacheKeySuffix();
        String result = (String) PreferenceUtil.get(cacheKey, "");
        pageNo = 1;
        if (!StringUtils.isEmptyString(result)) {
            Gson gson = new Gson();
            OrgGuaranteeBean guaranteeBean = gson.fromJson(result, OrgGuaranteeBean.class);
            // Cached data is delivered synchronously from the constructor, so the view must be
            // ready to display it before the presenter is created.
            iOrgGuaranteeView.getOrgGuaranteeSuccess(guaranteeBean);
        }
    }

    /**
     * 加载机构列表
     *
     * @param isMore true 加载下一页，false 从第一页刷新
     */
    public void getAttendListData(final boolean isMore) {
        if (isRefresh) {
            return;
        }
        // With pageNo at 2, a load-more moves it to 3, while a refresh resets it to 1.
        if (isMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("authId", UserRepository.getInstance().getAuthId());
        paramsMap.put("pageNo", pageNo + "");
        // Set just before the call; both callback paths clear it again.
        isRefresh = true;
        iOrgGuaranteeBiz.getNormalAttendList(paramsMap, new CommonCallback<List<AttendListBean.DataBean>>() {
            @Override
            public void onSuccess(List<AttendListBean.DataBean> data) {

                iNomalAttendView.onProgressDismiss();
                iNomalAttendView.getGetAttendListSuccess(data, isMore);
                isRefresh = false;

            }

            @Override
            public void onError(String message) {
                // Rolls back the page on failure so the next load-more asks for the same page
                // again. For example, a failed page 3 returns pageNo to 2, and the next isMore
                // goes back to 3. Page 1 is never reduced.
                if (pageNo > 1) {
                    pageNo--;
                }
                iNomalAttendView.onProgressDismiss();
                iNomalAttendView.getGetAttendListFailure(message);
                isRefresh = false;
            }
        });
    }

    public void getAttendListMore() {
        getAttendListData(true);
    }

    public void refreshAttendList() {
        getAttendListData(false);
    }


    /**
     * 获取机构担保
     */
    public void requestData() {

        iOrgGuaranteeBiz.getOrgGuarantee(new OrgGuaranteeContact.onGetOrgGuaranteeCallBack() {
            @Override
            public void getOrgGuaranteeSuccess(OrgGuaranteeBean bean) {
                // The response is shown first, then serialized to JSON under cacheKey, which the
                // guarantee constructor reads the next time it runs.
                iOrgGuaranteeView.getOrgGuaranteeSuccess(bean);
                Gson gson = new Gson();
                String result = gson.toJson(bean);
                PreferenceUtil.put(cacheKey, result);
                iOrgGuaranteeView.onProgressDismiss();
            }

            @Override
            public void getOrgGuaranteeFailure(String message) {
                // A failure leaves the previously stored JSON untouched, so the next presenter
                // still shows the last good result.
                iOrgGuaranteeView.getOrgGuaranteeFailure(message);
                iOrgGuaranteeView.onProgressDismiss();

            }
        });
    }


    public OrgGuranteePresenter(OrgGuaranteeContact.INomalAttendView iNomalAttendView) {
        this.iNomalAttendView = iNomalAttendView;
        iOrgGuaranteeBiz = new OrgGuranteeBiz();
        cacheKey = "appfindConcernOrganizationList" + UserRepository.getInstance().getCacheKeySuffix();
        String result = (String) PreferenceUtil.get(cacheKey, "");
        if (!StringUtils.isEmptyString(result)) {
            Gson gson = new Gson();
            // A TypeToken supplies the full generic list type, which a plain Class argument cannot
            // express because of type erasure. The cached list is delivered with isMore false, so
            // the view treats it as a load from the first page.
            List<AttendListBean.DataBean> list = gson.fromJson(result, new TypeToken<List<AttendListBean.DataBean>>() {
            }.getType());
            iNomalAttendView.getGetAttendListSuccess(list, false);
        }
    }

}
