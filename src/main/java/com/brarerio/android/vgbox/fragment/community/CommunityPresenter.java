/*
 * Loads the share list page by page for an IView. loadData first shows a cached first page from
 * preferences, then calls requestData(false) for fresh data. requestData moves pageNo, asks
 * CommunityBiz for that page, and in the callback updates the view and stores the first page under
 * cacheKey. pageNo and cacheUpdated persist between calls, so results depend on the order of
 * refresh and load-more requests.
 */
package com.brarerio.android.vgbox.fragment.community;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.community.CommunityBiz;
import com.brarerio.android.vgbox.domain.community.ICommunityBiz;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunityPresenter implements CommunityContact.IPresenter {

     private String TAG = CommunityPresenter.class.getSimpleName();
     private CommunityContact.IView mView;
     private Context mContext;
     /**
      * Set back to false whenever page 1 returns data, so only the first non-empty page after a
      * refresh is written to preferences, and later load-more pages leave the cache alone.
      */
     private boolean cacheUpdated = false;
     private String cacheKey;


     public CommunityPresenter(Context context, CommunityContact.IView iView) {

         this.mContext = context;
         this.mView =iView;

         // The per-user suffix keeps each user's cached list apart.
         cacheKey = "appfindFomalShareList"
                 + UserRepository.getInstance().getCacheKeySuffix();
     }

    /**
     * The page last requested, starting at 1; requestData moves it before the call, and onError
     * moves a failed load-more back.
     */
    int pageNo = 1;


    @Override
    public void requestData(final boolean ifLoadmore) {
         // Returns without changing pageNo while RxApiManager reports an entry for cacheKey.
         if(RxApiManager.get().ifHasKey(cacheKey)){//当前接口已调用
             return;
         }

        if (ifLoadmore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        Map<String, String> params = new HashMap<>();
        ICommunityBiz biz = new CommunityBiz();

        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo", String.valueOf(pageNo));

        biz.getPersonShareInfo(params, new CommonCallback<ShareListBean>() {
            @Override
            public void onError(String msg) {
                // Undo the increment so the next load-more asks for the same page again; for
                // example, a failed request for page 3 leaves pageNo at 2.
                if (ifLoadmore && pageNo > 1) {
                    pageNo--;
                }
                mView.loadComplete();
                mView.netError(msg);
            }

            @Override
            public void onSuccess(ShareListBean shareListBean) {

                if (shareListBean.isSucceed()) {

                    if (shareListBean.getData() != null && shareListBean.getData().size() > 0) {

                        if (pageNo == 1) {
                            cacheUpdated = false;
                        }

                        if (!ifLoadmore) {
                            mView.refreshAdapter(shareListBean.getData(), true);
                        } else {
                            mView.refreshAdapter(shareListBean.getData(), false);
                        }

                        // End of data is signalled only on the pager's last page when it holds 10
                        // items or fewer; for example, page 4 of 4 with 7 items calls noMoreData.
                        if (pageNo == shareListBean.getPager().getTotalPages() &&
                                shareListBean.getData().size() <= 10) {
                            mView.noMoreData();
                        }

                        if (!cacheUpdated) {
                            cacheUpdated = true;
                            PreferenceUtil.put(cacheKey, new Gson().toJson(shareListBean));
                        }
                    } else {
                        // An empty first page clears the list and drops the stored cache, so
                        // loadData shows no old items later; an empty later page only ends paging.
                        if (pageNo == 1) {
                            mView.loadComplete();

                            //清空一下缓存
                            mView.refreshAdapter(new ArrayList<ShareListBean.DataBean>(), true);
                            PreferenceUtil.remove(cacheKey);

                        } else {
                            mView.noMoreData();
                        }
                    }


                } else {
                    // A response not marked succeeded means no data on page 1 and the end of
                    // paging beyond it.
                    if (pageNo == 1) {
                        mView.noData();
                    } else {
                        mView.noMoreData();
                    }
                }
            }
        });

    }

    @Override
    public void loadData() {
        String cacheInfo = (String) PreferenceUtil.get(cacheKey, "");

        if (!StringUtils.isEmptyString(cacheInfo)) {
            ShareListBean shareListBean = new Gson().fromJson(cacheInfo,
                    new TypeToken<ShareListBean>() {
                    }.getType());

            if (shareListBean.getData() != null && shareListBean.getData().size() > 0) {
                // Shows at most the first 10 cached items; for example, a cached list of 15 shows
                // items 0 to 9.
                if (shareListBean.getData().size() > 10)
                    mView.refreshAdapter(shareListBean.getData().subList(0, 10), true);
                else
                    mView.refreshAdapter(shareListBean.getData(), true);
            }
        }else{
            Debug.log(TAG, "无缓存");
        }
        // Runs whether or not a cache was found, so page 1 from the server follows the cached
        // items.
        requestData(false);
    }

}
