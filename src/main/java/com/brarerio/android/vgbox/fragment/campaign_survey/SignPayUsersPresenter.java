/*
 * Loads the sign-up user list page by page for the view and writes the first page of each load to
 * preferences so it can be shown at once next time. loadSignUpUsersInfo shows that cached copy, if
 * any, and then fetches page 1; getSignUpUsersInfo builds the request from the view's nid and pay
 * method, keeps track of the page number, and reports the outcome through the view's callbacks.
 * The view must return its nid from the constructor on, because the cache key is fixed there.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.SignUpUsersInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.campaign_survey.ISignPayUsersBiz;
import com.brarerio.android.vgbox.domain.campaign_survey.SignPayUsersBiz;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;

public class SignPayUsersPresenter {
    private Context mContext;
    private ISignPayUsersView mView;
    private ISignPayUsersBiz mBiz;
    /**
     * Page of the last request, starting at 1; it moves forward before a load-more and moves back
     * if that load fails.
     */
    private int page = 1;
    private String cacheKey;
    /**
     * Reset whenever page 1 returns rows, so that page is written to the cache, while later pages
     * find the flag already set and are not written.
     */
    private boolean cacheUpdated = false;
    private String TAG = SignPayUsersPresenter.class.getSimpleName();

    public SignPayUsersPresenter(Context context, ISignPayUsersView view) {
        mContext = context;
        mView = view;
        mBiz = new SignPayUsersBiz();
        // The key joins a fixed prefix, the repository's cache suffix and the nid, so a different
        // suffix or nid gives a separate cache entry.
        cacheKey = "appFindRegistrationlist" + UserRepository.getInstance().getCacheKeySuffix()+mView.getNid();
    }


    public void getSignUpUsersInfo(final boolean isLoadMore) {

        HashMap<String, String> params = new HashMap<String, String>();

        // Nothing is sent while RxApiManager holds this key, and the page number is left as it
        // was.
        if (RxApiManager.get().ifHasKey(cacheKey)) {
            return;
        }

        // For example, after page 2 a load-more requests page 3, while a refresh or filter change
        // goes back to page 1.
        if(isLoadMore){
            page+=1;
        }else{
            page = 1;
        }

        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo", String.valueOf(page));
        params.put("nid", mView.getNid());

        // paymethod is sent only for a non-empty filter code.
        if (!StringUtils.isEmptyString(mView.getPayMethod())) {
            mView.getPayMethod();
            params.put("paymethod", mView.getPayMethod());
        }

        mBiz.getSignPayUserInfo(params, new CommonCallback<SignUpUsersInfoBean>() {
            @Override
            public void onError(String errMsg) {
                // Rolls back the load-more step so the next load-more asks for the same page
                // again.
                if (isLoadMore) page -= 1;
                if (mView.isViewFinished()) return;
                mView.showLoading(false);
                mView.getListDataFail(errMsg);
            }

            @Override
            public void onSuccess(SignUpUsersInfoBean bean) {
                if (mView.isViewFinished()) return;
                mView.showLoading(false);
                if (bean.isSucceed()) {
                    if (bean.getData()!=null&&bean.getData().size() > 0) {
                        if(page == 1) {
                            cacheUpdated = false;
                        }
                        mView.getListDataSuccess(bean,isLoadMore);

                        // The last page is reached when page equals totalPages and the batch is no
                        // larger than pageSize; for example, page 3 of 3 with 8 rows at a size of
                        // 20 calls noMoreData.
                        if (page == bean.getPager().getTotalPages()&&bean.getData().size()<=bean.getPager().getPageSize()) {
                            mView.noMoreData();
                        }

                        if(!cacheUpdated) {
                            cacheUpdated = true;
                            PreferenceUtil.put(cacheKey, new Gson().toJson(bean));
                        }
                    }else{
                        //返回数量为0
                        if(page == 1) {
                            // An empty first page shows the empty state, while an empty later page
                            // only stops load-more.
                            mView.noData();
                        }else {
                            mView.noMoreData();
                        }
                    }
                } else {
                    // An unsuccessful response is handled like an empty one, then its error
                    // message is shown; for load-more the page is also rolled back.
                    if(page == 1) {
                        mView.noData();
                    }else {
                        mView.noMoreData();
                    }
                    if (isLoadMore) page -= 1;
                    if (mView.isViewFinished()) return;
                    mView.getListDataFail(bean.errmsg);
                }

            }
        });
    }

    public void loadSignUpUsersInfo() {

        // The empty default means nothing has been cached under this key.
        String cacheJson = (String) PreferenceUtil.get(cacheKey, "");
        if(!StringUtils.isEmptyString(cacheJson)) {
            SignUpUsersInfoBean info = new Gson().fromJson(cacheJson, new TypeToken<SignUpUsersInfoBean>() {
            }.getType());

            if(info!=null){
                if(info.getData()!=null&&info.getData().size()>0) {
                    // Cached rows are shown as a fresh list ahead of the network request, whose
                    // page 1 then replaces them.
                    mView.getListDataSuccess(info,false);
                }
            }

        } else {
            Debug.log(TAG,"无缓存");
        }

        // Page 1 is fetched whether or not a cache was found.
        getSignUpUsersInfo(false);
    }

}
