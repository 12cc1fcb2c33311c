/*
 * Loads the account's income and expense detail list one page at a time. getAccountListInfo builds
 * a request from the current user (UserRepository) and the view's filters, sends it through
 * IAccountListBiz, and sends the callback result back to IAccountListView. currentPage is kept
 * between calls: it is reset to 1 on refresh, advanced on load-more and stepped back on error.
 * Successful responses with rows are serialized with Gson into PreferenceUtil under a per-user
 * key, subject to the cacheUpdated flag. loadAccountListInfo is a refresh shortcut.
 */
package com.brarerio.android.vgbox.activity.we_account.bill;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.bean.AccountListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.we_account_bill.AccountListBiz;
import com.brarerio.android.vgbox.domain.we_account_bill.IAccountListBiz;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxApiManager;

import java.util.HashMap;

public class AccountListPresenter {

    private String TAG = AccountListPresenter.class.getSimpleName();
    private Context mContext;
    private IAccountListView mView;
    private final HashMap<String, String> params;
    private IAccountListBiz mBiz;


    /**
     * Sent as pageNo. It starts at 1 and lives as long as the presenter, so load-more requests
     * count on from the last page that loaded.
     */
    int currentPage = 1;
    /**
     * A successful page-1 response with rows clears this flag, so page 1 is always written to the
     * cache. Later pages are skipped once a write has set it.
     */
    private boolean cacheUpdated = false;
    /**
     * The user suffix gives each user a separate cache entry. The same key is checked in
     * RxApiManager before any request is sent.
     */
    private String cacheKey;


    public AccountListPresenter(Context context, IAccountListView view) {
        this.mContext = context;
        this.mView = view;
        params = new HashMap<>();
        mBiz = new AccountListBiz();
        cacheKey = "appAccountDetails" + UserRepository.getInstance().getCacheKeySuffix();
    }

    //获取收支明细列表信息
    public void getAccountListInfo(boolean loadMore) {
        // When RxApiManager already holds this key, the call returns before currentPage changes or
        // any request is built.
        if (RxApiManager.get().ifHasKey(cacheKey)){
            return;
        }
        if (loadMore) {
            // The page advances before the request is sent; on failure onError steps it back.
            currentPage++;
        } else {
            // A refresh starts again at page 1 and clears the no-more flag, so load-more works
            // again after the view had reached the end.
            currentPage = 1;
            mView.setNoMore(false);
        }

        // The same map is reused for every request, and each call overwrites every key it sends,
        // so no value from an earlier call is carried over.
        params.put("authId", UserRepository.getInstance().getAuthId());
        //传递手机号
        params.put("phone", UserRepository.getInstance().getCurrentOPhone());
        params.put("pageNo", String.valueOf(currentPage));
        //传递开始时间
        params.put("startTime", mView.getStartTime());
        params.put("endTime", mView.getEndTime());
        //传递账单类型
        params.put("transactiontype", mView.getTransactionType());

        // Only load-more passes the view's next time. A refresh sends an empty string instead of a
        // value left from earlier paging.
        if (loadMore) {
            params.put("nexttime", mView.getNextTime());
        } else {
            params.put("nexttime", "");
        }

        mBiz.getAccountListInfo(params,new CommonCallback<AccountListBean>() {
            @Override
            public void onError(String messsge) {
                // Undoes the page step from the request. For example, page 2 advances to 3, the
                // call fails, and the page goes back to 2, so the next load-more asks for page 3
                // again.
                if (loadMore) {
                    currentPage--;
                } else {
                    currentPage = 1;
                }
                mView.loadComplete();
                mView.getAccountListFail(messsge);

            }

            @Override
            public void onSuccess(AccountListBean data) {
                mView.loadComplete();

                if (data.isSucceed()) {
                    // A response counts as having rows only when mapMonths is non-null and either
                    // monthData or mapMonths is non-empty. A null mapMonths goes to the empty
                    // branch even if monthData has items.
                    if (data.getMapMonths() != null && ((data.getMonthData() != null && data.getMonthData().size() > 0) || data.getMapMonths().size() > 0)) {
                        if (currentPage == 1) {
                            cacheUpdated = false;
                        }

                        if (!loadMore) {
                            mView.getAccountListSuccess(data, true);
                        } else {
                            mView.getAccountListSuccess(data, false);
                        }

                        // The end is reached when this is the last page and it holds fewer than 10
                        // rows. For example, page 3 of 3 with 7 rows sets no-more, but page 3 of 3
                        // with exactly 10 rows does not.
                        if (currentPage == data.getPager().getTotalPages()&&data.getMapMonths().size()<10) {
                            mView.setNoMore(true);
                        }

                        if (!cacheUpdated){
                            cacheUpdated = true;
                            Gson gson = new Gson();
                            PreferenceUtil.put(cacheKey,gson.toJson(data));
                        }

                    } else {
                        // An empty page shows the empty state on page 1 and marks the end on later
                        // pages. Unlike onError, currentPage is not stepped back here.
                        if (currentPage == 1) {
                            mView.noData();
                        } else {
                            mView.setNoMore(true);
                        }
                    }
                } else {
                    if (currentPage == 1) {
                        mView.noData();
                    } else {
                        mView.setNoMore(true);
                    }
                }

            }
        });
    }

    //加载收支明细列表信息
    public void loadAccountListInfo() {
        // Same as a refresh: it resets to page 1 and clears the no-more flag.
        getAccountListInfo(false);
    }


}
