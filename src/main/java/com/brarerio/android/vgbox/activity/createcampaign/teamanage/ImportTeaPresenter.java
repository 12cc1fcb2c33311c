/*
 * Loads teacher pages for the view: loadTeaListData shows any cached JSON from preferences, then
 * requests page 1, and loadMore requests the next page. requestInFlight lets one request run at a
 * time, and pageIndex is the last page asked for. A non-empty successful reply goes to the view
 * and is written to preferences under cacheKey; a page under 10 items tells the view no more
 * remain.
 */
package com.brarerio.android.vgbox.activity.createcampaign.teamanage;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ImportTeaPresenter {
    private String TAG=ImportTeaPresenter.class.getSimpleName();

    private String cacheKey;
    boolean requestInFlight;  //数据正在加载中？
    int pageIndex;  //页数
    private boolean cacheUpdated;


    private ImportTeaContact.IManageTeaBiz mBiz;
    private ImportTeaContact.IManageTeaView mView;


    public ImportTeaPresenter(ImportTeaContact.IManageTeaView mView) {
        this.requestInFlight = false;
        this.pageIndex = 1;
        this.cacheUpdated = false;
        this.mView = mView;
        this.mBiz = new ImportTeaBiz();
        this.params = new HashMap<>();
        // Same string ImportTeaBiz builds, so both name the same user-specific entry.
        this.cacheKey = "appfindOrgTecherList" + UserRepository.getInstance().getCacheKeySuffix();//缓存中的key
    }

    private Map<String, String> params;

    /**
     * 上拉加载更多
     */
    public void loadMore() {
        getTeaList(true);
    }

    /**
     * 获取教师列表
     * @param ifNeedLoad 是否为加载更多
     */
    private void getTeaList(final boolean ifNeedLoad) {
        // A call made while a request is pending returns without touching pageIndex; both
        // callbacks clear the flag.
        if (requestInFlight) return;
        requestInFlight = true;
        if (ifNeedLoad) {
            pageIndex += 1;
        } else {
            pageIndex = 1;
        }
        // params is reused across calls; every key is rewritten each time, so nothing from an
        // earlier call remains. claid is sent empty.
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", UserRepository.getInstance().getUserBean().getOrgmap().getOrgid());
        params.put("claid", "");
        params.put("pageNo", String.valueOf(pageIndex));
        mBiz.getTeaList(params, new CommonCallback<TeacherMsgBean>() {
            @Override
            public void onError(String msg) {
                requestInFlight = false;
                mView.loadComplete();
                mView.getTeaListFail(msg);
            }

            @Override
            public void onSuccess(TeacherMsgBean bean) {
                mView.loadComplete();
                requestInFlight = false;
                if (bean.isSucceed()) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        cacheUpdated = false;/**这里会一直更新缓存**/
                        if (!ifNeedLoad) {
                            mView.getTeaListSuccess(true, bean.getData());
                        } else {
                            mView.getTeaListSuccess(false, bean.getData());
                        }
                        // A short page counts as the last. Example: page 2 with 7 items is
                        // appended and ends paging; exactly 10 leaves paging on, and an empty next
                        // page only triggers noData.
                        if (bean.getData().size() < 10) {
                            mView.setNoMore(true);
                        }
                        if (!cacheUpdated) {
                            cacheUpdated = true;
                            //缓存返回的数据
                            Gson cacheGson = new Gson();
                            // Each successful non-empty page overwrites this key, so the cache
                            // holds the latest page fetched, page 1 or later.
                            PreferenceUtil.put(cacheKey, cacheGson.toJson(bean));
                        }
                    } else {
                        mView.noData();
                    }
                } else {
                    // An unsuccessful reply is handled like an empty one: the view gets noData,
                    // not the failure toast.
                    mView.noData();
                }
            }
        });
    }

    /**
     * 从缓存中加载本地数据
     */
    public void loadTeaListData() {
        // Empty default means no cache; stored JSON is parsed and shown as a refresh, and the
        // network request after it runs either way, its first page replacing the cached rows.
        String jsonStr = (String) PreferenceUtil.get(cacheKey,"");
        if (!StringUtils.isEmptyString(jsonStr)) {
            Gson gson_comment = new Gson();
            java.lang.reflect.Type type = new TypeToken<TeacherMsgBean>() {
            }.getType();
            TeacherMsgBean bean = gson_comment.fromJson(jsonStr, type);
            if (bean.getData() != null && bean.getData().size() > 0) {
                mView.getTeaListSuccess(true, bean.getData());//展示缓存数据
            }
        } else {
            Debug.log(TAG, "无缓存");
        }
        //获取网络数据，并更新缓存
        getTeaList(false);
    }
}
