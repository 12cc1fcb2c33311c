/*
 * Loads the organisation list and runs open/close requests for single entries, reporting every
 * outcome to the activity through four LiveData fields. On creation it posts any list cached in
 * preferences. getOrgList then fetches from the network, stores the successful JSON and sets the
 * new list, so observers can see two list values in a row. The request methods also drive
 * pageStatusEntityMutableLiveData (isLoading, then loadFinish or loadFailed), which the activity
 * uses for its HUD. Row positions passed in are handed back unchanged inside the result objects so
 * the activity can update that row.
 */
package com.brarerio.android.vgbox.activity.mine.settings.myorg;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.brarerio.android.vgbox.activity.OrgRecommend.PageStatusEntity;
import com.brarerio.android.vgbox.activity.base.BaseViewModel;
import com.brarerio.android.vgbox.bean.NormalOrgListBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.datasource.ShieldDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MyOrgViewModel extends BaseViewModel {
    private static final String TAG = "MyOrgViewModel";
    private MutableLiveData<List<NormalOrgListBean.FamilyOrgListBean>> myOrgListData = new MutableLiveData<>();
    private MutableLiveData<PageStatusEntity> pageStatusEntityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<DeleteOrgResult> deleteOrgResult = new MutableLiveData<>();
    private MutableLiveData<CloseOrOpenOrgResult> closeOrOpenOrgResult = new MutableLiveData<>();
    private ManageDataSource dataSource = new ManageDataSource();
    /**
     * Fixed prefix plus UserRepository's cache suffix; getOrgList writes this key and
     * getOrgListCache reads it.
     */
    private String cacheKey = "我的机构 " + UserRepository.getInstance().getCacheKeySuffix();


    public MyOrgViewModel() {
        // Runs before any observer exists; the posted list stays in the LiveData and reaches the
        // activity's observer when it subscribes.
        getOrgListCache();
    }

    /**
     * isOpen here chooses the request. False sends relieveshieldBean with flg "00", the activity's
     * open action; true sends shieldNewsOrShare with flg "03", its close action. index is echoed
     * back in the result.
     */
    public void closeOrOpenOrg(final boolean isOpen, String orgId, final int index) {
        // Starts as a success; onNext or onError can turn it into a failure before the terminal
        // callback builds the result.
        final CloseOrOpenOrgResult.Builder builder = new CloseOrOpenOrgResult.Builder().setIndex(index).setOpen(isOpen).setSuccessed(true);
        pageStatusEntityMutableLiveData.setValue(new PageStatusEntity(PageStatusEntity.PageStatus.isLoading));
        builder.setOpen(isOpen).setIndex(index);
        Map<String, String> data = new HashMap<>();
        showLoading(true);
        if (!isOpen) {
            data.put("authId", UserRepository.getInstance().getAuthId());
            data.put("flg", "00");
            data.put("nid", orgId);
            new ShieldDataSource().relieveshieldBean(data, new Subscriber<StringResponseData>() {

                @Override
                public void onCompleted() {
                    showLoading(false);
                    pageStatusEntityMutableLiveData.setValue(new PageStatusEntity(PageStatusEntity.PageStatus.loadFinish));
                    closeOrOpenOrgResult.setValue(builder.create());
                }

                @Override
                public void onError(Throwable e) {
                    builder.setSuccessed(false);
                    builder.setMessage(e.getMessage());
                    showLoading(false);
                    pageStatusEntityMutableLiveData.setValue(new PageStatusEntity(PageStatusEntity.PageStatus.loadFinish));
                    closeOrOpenOrgResult.setValue(builder.create());
                }

                @Override
                public void onNext(StringResponseData stringResponseData) {
                    if (stringResponseData.isSucceed()) {
                        builder.setSuccessed(true);
                    } else {
                        builder.setSuccessed(false).setMessage(stringResponseData.errmsg);
                    }
                }
            });
        } else {
            data.put("authId", UserRepository.getInstance().getAuthId());
            data.put("newid", orgId);
            data.put("flg", "03");
            // Same callback pattern as the branch above, against the share/shield data source.
            new CreateShareDataSource().shieldNewsOrShare(data, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {
                    showLoading(false);
                    pageStatusEntityMutableLiveData.setValue(new PageStatusEntity(PageStatusEntity.PageStatus.loadFinish));
                    closeOrOpenOrgResult.setValue(builder.create());
                }

                @Override
                public void onError(Throwable e) {
                    builder.setSuccessed(false);
                    builder.setMessage(e.getMessage());
                    showLoading(false);
                    pageStatusEntityMutableLiveData.setValue(new PageStatusEntity(PageStatusEntity.PageStatus.loadFinish));
                    closeOrOpenOrgResult.setValue(builder.create());
                }

                @Override
                public void onNext(StringResponseData stringResponseData) {
                    if (stringResponseData.isSucceed()) {
                        builder.setSuccessed(true);
                    } else {
                        builder.setSuccessed(false).setMessage(stringResponseData.errmsg);
                    }
                }
            });
        }
    }

    public void deleteOrg(String orgid, int index) {
        // Sets the result synchronously with success true and the given index, between an
        // isLoading and a loadFinish status, so the row goes as soon as the dialog is confirmed.
        pageStatusEntityMutableLiveData.setValue(new PageStatusEntity(PageStatusEntity.PageStatus.isLoading));
        deleteOrgResult.setValue(new DeleteOrgResult(true, index));
        pageStatusEntityMutableLiveData.setValue(new PageStatusEntity(PageStatusEntity.PageStatus.loadFinish));
    }

    public MutableLiveData<CloseOrOpenOrgResult> getCloseOrOpenOrgResult() {
        return closeOrOpenOrgResult;
    }

    public MutableLiveData<DeleteOrgResult> getDeleteOrgResult() {
        return deleteOrgResult;
    }

    public MutableLiveData<List<NormalOrgListBean.FamilyOrgListBean>> getMyOrgListData() {
        return myOrgListData;
    }

    public void getOrgList() {
        // The HUD opened by isLoading closes on loadFinish after success or on loadFailed from
        // either failure path.
        pageStatusEntityMutableLiveData.setValue(new PageStatusEntity(PageStatusEntity.PageStatus.isLoading));
        dataSource.findMyOrgList(new Subscriber<NormalOrgListBean>() {
            // Nothing to do on completion, because onNext or onError has already settled the
            // status.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                pageStatusEntityMutableLiveData.setValue(new PageStatusEntity(PageStatusEntity.PageStatus.loadFailed, e.getMessage()));
            }

            @Override
            public void onNext(NormalOrgListBean bean) {
                // A server-side failure arrives through onNext with isSucceed false and is
                // reported the same way as a network error, using errmsg.
                if (bean.isSucceed()) {
                    //缓存本次结果，下次进入时先展示缓存
                    PreferenceUtil.put(cacheKey, new Gson().toJson(bean));
                    // Status goes to loadFinish before the list is set, so the HUD is dismissed
                    // first.
                    pageStatusEntityMutableLiveData.setValue(new PageStatusEntity(PageStatusEntity.PageStatus.loadFinish));
                    List<NormalOrgListBean.FamilyOrgListBean> list = bean.familyOrgList;
                    myOrgListData.setValue(list);
                } else {
                    pageStatusEntityMutableLiveData.setValue(new PageStatusEntity(PageStatusEntity.PageStatus.loadFailed, bean.errmsg));
                }

            }
        });
    }

    public void getOrgListCache() {
        // Null or empty means nothing is cached yet, as before the first successful fetch.
        String json = (String) PreferenceUtil.get(cacheKey, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                // A stored value that is not valid JSON for NormalOrgListBean is logged and
                // dropped, and the list then waits for the network.
                NormalOrgListBean bean = new Gson().fromJson(json, NormalOrgListBean.class);
                // postValue may be called from any thread and delivers on the main thread later.
                myOrgListData.postValue(bean.familyOrgList);
            } catch (JsonParseException e) {
                Log.e(TAG, "getOrgListCache: " + e.getMessage());
            }
        }
    }

    public MutableLiveData<PageStatusEntity> getPageStatusEntityMutableLiveData() {
        return pageStatusEntityMutableLiveData;
    }


    /**
     * Outcome of closeOrOpenOrg: isOpen is the value passed into that call, index is the row
     * position, and message holds the server or exception text on failure.
     */
    public static class CloseOrOpenOrgResult {
        public boolean isOpen;
        public boolean isSuccessed;
        public int index;
        public String message;

        public CloseOrOpenOrgResult(boolean isOpen, boolean isSuccessed, int index, String message) {
            this.isOpen = isOpen;
            this.isSuccessed = isSuccessed;
            this.index = index;
            this.message = message;
        }

        /**
         * Mutable collector shared by the request callbacks; create copies its current fields into
         * a new result.
         */
        public static class Builder {
            boolean isOpen;
            boolean isSuccessed;
            int index;
            String message;

            public CloseOrOpenOrgResult create() {
                return new CloseOrOpenOrgResult(isOpen, isSuccessed, index, message);
            }

            public Builder setOpen(boolean open) {
                isOpen = open;
                return this;
            }

            public Builder setSuccessed(boolean successed) {
                isSuccessed = successed;
                return this;
            }

            public Builder setIndex(int index) {
                this.index = index;
                return this;
            }

            public Builder setMessage(String message) {
                this.message = message;
                return this;
            }
        }
    }

    /**
     * Result of deleteOrg; the activity reads only index.
     */
    class DeleteOrgResult {
        boolean isSuccessed;
        int index;

        public DeleteOrgResult(boolean isSuccessed, int index) {
            this.isSuccessed = isSuccessed;
            this.index = index;
        }
    }
}
