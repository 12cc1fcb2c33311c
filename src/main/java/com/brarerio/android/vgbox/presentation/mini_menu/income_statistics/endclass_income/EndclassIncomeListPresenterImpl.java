/*
 * Loads the class list and the paged consumption-income list for the view. getEndclassIncomeList
 * either restarts at page 1 or advances one page. On a refresh during the first load it first
 * shows a file-cached list. It then builds query parameters from the view's class selection and
 * student-name filter and sends them through the income model. The callback stops the loading
 * indicator, rolls back the page on failure and caches the first successful refresh. It then
 * passes the data to the view and reports end-of-list and the total row count from the pager.
 * pageNo and isFirst persist across calls and callbacks.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.endclass_income;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.manage.classManage.ClassManageModelImpl;
import com.brarerio.android.vgbox.bean.EndClassIncomeListData;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;

public class EndclassIncomeListPresenterImpl extends BaseMvpPresenter<IncomeStatisticContact.EndclassIncomeListView> implements IncomeStatisticContact.EndclassIncomeListPresenter{

    private static final String TAG = "IncomeStuListPresenterImpl";
    private IncomeStatisticContact.IncomeStatisticModel model = new IncomeStatisticModelImpl();
    private final ClassManageModelImpl classManageModel = new ClassManageModelImpl();
    private int pageNo;
    /**
     * The key is built once, when the presenter is created, from a fixed prefix plus the suffix
     * UserRepository returns at that moment.
     */
    private String apiManageKey = "appOrgIncomeStuList" + UserRepository.getInstance().getCacheKeySuffix();
    /**
     * This stays true until a page-1 response succeeds. Until then, each refresh shows the cached
     * list first and the later success overwrites the cache.
     */
    private boolean isFirst = true;//每次进该界面 只缓冲第一次



    public EndclassIncomeListPresenterImpl(BaseView baseView) {
        super(baseView);
    }


    @Override
    public void getClassesData() {
        classManageModel.getSimpleClassName(new CommonCallback<OrgClassSimpleData>() {
            @Override
            public void onError(String msg) {
                // A failure is only logged, and the view is not told.
                Debug.log(TAG, "获取所在班级失败 ：" + msg);
            }

            @Override
            public void onSuccess(OrgClassSimpleData response) {
                view.onGetClassData(response.getData());
            }
        });
    }

    @Override
    public void getEndclassIncomeList(boolean isLoadMore) {
        // Captured before pageNo changes so both failure paths can restore it.
        final int lastPageNo = pageNo;
        if (isLoadMore) {
            // onError and unsuccessful responses restore pageNo, so a retry asks for the same
            // page.
            pageNo++;
        } else {
            pageNo = 1;

            EndClassIncomeListData endClassIncomeListData = FileCacheManager.getInstance(MyApplication.getContext()).getCache(apiManageKey, EndClassIncomeListData.class);

            // The cached entries are handed over as a refresh (false), so they fill the list
            // before the network reply replaces them.
            if (endClassIncomeListData != null && isFirst) {
                view.showLoading(false);
                view.getIncomeListuccess(endClassIncomeListData.data, false);
            }
        }
        HashMap<String, String> params = new HashMap<>();
        // For example, a value containing the one-to-one label sends oneforone=01 with no claid.
        // One containing the all-classes label sends 00 without claid. Any other non-empty value
        // sends 00 plus claid. An empty value or the all-students label sends neither.
        if (!TextUtils.isEmpty(view.getClaid()) && !view.getClaid().equals("全部学员")) {
            if (view.getClaid().contains("一对一")) {
                params.put("oneforone", "01");
            } else {
                params.put("oneforone", "00");
            }

            if (!view.getClaid().contains("全部班级") && !view.getClaid().contains("一对一")) {
                params.put("claid", view.getClaid());
            }
        }
        params.put("pageNo", "" + pageNo);
        params.put("stname", view.getStName());
        // This runs after every put, so stname and the class entries all pass through the same
        // filter.
        CommonUtil.removeMapEmptyValue(params);
        model.requestEndclassIncomeList(params, new CommonCallback<EndClassIncomeListData>() {
            @Override
            public void onError(String msg) {
                view.showLoading(false);
                pageNo = lastPageNo;
                view.getIncomeSListDataFail(msg, isLoadMore);
            }

            @Override
            public void onSuccess(EndClassIncomeListData response) {
                view.showLoading(false);
                if (response.isSucceed()) {
                    // Only a refresh can write the cache. A successful load-more leaves isFirst
                    // unchanged.
                    if (isFirst && !isLoadMore) {
                        isFirst = false;
                        FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(apiManageKey, response);
                    }
                    view.getIncomeListuccess(response.data, isLoadMore);
                } else {
                    pageNo = lastPageNo;
                    view.getIncomeSListDataFail(response.errDetailMsg, isLoadMore);
                }

                // The pager checks run even when isSucceed is false. For example, currentPage 4
                // with totalPages 4 triggers noMoreData, and so do 0 and 0 for an empty result.
                if (response.getPager() != null) {
                    if (response.getPager().getCurrentPage() >= response.getPager().getTotalPages())
                        view.noMoreData();
                }
                if (response.getPager() != null) {
                    // The total row count is sent on every response that carries a pager,
                    // load-more included.
                    view.onRawNumChange(response.getPager().getTotalRows());
                }
            }
        });
    }
}
