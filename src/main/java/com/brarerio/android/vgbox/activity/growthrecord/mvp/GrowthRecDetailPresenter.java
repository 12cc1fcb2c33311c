/*
 * Drives a paged list of growth records for one set of query values, together with a list of type
 * filters, and reads from and writes to a local JSON cache. It also looks up pay info and deletes
 * records. loadData shows any cached list at once and then fetches page 1. loadMore and
 * pullToRefresh store the query values in fields and call the same private fetch, which a loading
 * flag keeps to one request at a time. Each response is merged and marked by getDataList, paired
 * with per-type counts from getTypeList and handed to the view. The first page received after a
 * reset is saved as JSON under cacheKey.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.TypeBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrowthRecDetailPresenter {
    private GrowthRecDetailContact.IGrowthRecDetailView mView;
    private GrowthRecDetailContact.IGrowthRecDetailBiz mBiz;
    private Map<String, String> params;
    /**
     * True while a list request is in flight. Both callbacks clear it, so a failed request does
     * not block later loads.
     */
    boolean loading = false;
    /**
     * The page last requested. It is advanced before the request and rolled back when a load-more
     * fails, so it matches the last page the view holds.
     */
    int pageIndex = 1;
    private String TAG = GrowthRecDetailPresenter.class.getName();
    private String cacheKey;
    /**
     * Whether the cache has been written since the last page-1 response. This keeps later pages
     * from overwriting the cached first page.
     */
    private boolean cacheUpdated = false;
    /**
     * Query values set by loadData, loadMore and pullToRefresh and read when the request map is
     * built, so one of those must run before a fetch.
     */
    private String claid, orgid, stid, recordType, orderFlg;
    private int flg;

    public GrowthRecDetailPresenter(GrowthRecDetailContact.IGrowthRecDetailView IGrowthRecDetailView) {
        mView = IGrowthRecDetailView;
        mBiz = new GrowthRecDetailBiz();
        // The key is computed once here from the current user suffix and does not vary with claid,
        // orgid, stid or the type and order values, so all queries from this presenter share one
        // cache entry.
        cacheKey = "appfindSomeGrowthrecordList" + UserRepository.getInstance().getCacheKeySuffix();
    }

    /**
     * Returns rows for display. Every newdata row comes first, marked "00". The data rows follow,
     * marked "00" when newcount is above zero and "01" otherwise, and any data row whose recid
     * also appears in newdata is removed. Example: newdata [A] and data [B newcount 2, A, C
     * newcount 0] give [A "00", B "00", C "01"]. data.getData() must be non-null, and it is
     * changed in place.
     */
    private List<GrowthRecDetailListBean.GrowthRecDetailBean> getDataList(GrowthRecDetailListBean data) {

        List<GrowthRecDetailListBean.GrowthRecDetailBean> list = new ArrayList<>();

        if (data.getNewdata() != null && data.getNewdata().size() > 0) {
            for (int i = 0; i < data.getNewdata().size(); i++) {
                data.getNewdata().get(i).setIfread("00");
                list.add(data.getNewdata().get(i));
            }

            // Marking repeats on every outer pass and gives the same result each time; the nested
            // loop is needed for the recid removal.
            for (int i = 0; i < data.getNewdata().size(); i++) {

                for (int j = 0; j < data.getData().size(); j++) {
                    if (data.getData().get(j).getNewcount() > 0) {
                        data.getData().get(j).setIfread("00");
                    } else {
                        data.getData().get(j).setIfread("01");
                    }
                    if (data.getNewdata().get(i).getRecid().equals(data.getData().get(j).getRecid())) {
                        data.getData().remove(j);
                        // Steps back after a removal so the row that shifted into index j is still
                        // checked.
                        j--;
                    }
                }

            }
            list.addAll(data.getData());
        } else {
            for (int i = 0; i < data.getData().size(); i++) {
                if (data.getData().get(i).getNewcount() > 0) {
                    data.getData().get(i).setIfread("00");
                } else {
                    data.getData().get(i).setIfread("01");
                }

                list.add(data.getData().get(i));
            }
        }
        return list;
    }

    /**
     * With loadMore true this requests the next page for appending; with false it restarts at page
     * 1 and the view replaces its list.
     */
    private void getGrowthRecDetailList(boolean loadMore) {
        // A call made while a request is pending is dropped, not queued.
        if (loading)
            return;

        loading = true;

        if (loadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        // A fresh map is built on each call. Concatenating a null claid or orgid with "" sends the
        // text "null".
        params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo", pageIndex + "");
        params.put("claid", claid + "");
        params.put("orgid", orgid + "");
        params.put("stid", stid);
        params.put("type", recordType);
        params.put("flg", orderFlg);

        // comefrom is sent only when the view supplies a non-empty value.
        if(!StringUtils.isEmptyString(mView.getComeFrom())){
            params.put("comefrom",mView.getComeFrom());
        }
        mBiz.getGrowthRecDetail(params, new CommonCallback<GrowthRecDetailListBean>() {
            @Override
            public void onError(String errMsg) {
                loading = false;
                if (loadMore) {
                    // Undoes the earlier increment so that a retry asks for the same page again.
                    pageIndex--;
                }
                mView.noData();
                mView.loadComplete();
                mView.getGrowthRecDetailFail(errMsg);
            }

            @Override
            public void onSuccess(GrowthRecDetailListBean data) {
                // loadComplete runs before the response is checked, so the view's loading state
                // ends even when the data is rejected.
                mView.loadComplete();
                loading = false;
                // A response that did not succeed, or that has null data, changes no list and
                // writes no cache; only the noData call below still runs.
                if (data.isSucceed() && data.getData() != null) {

                    // Resetting here lets a fresh page-1 response overwrite the cache.
                    if (pageIndex == 1) {
                        cacheUpdated = false;
                    }

                    if (!loadMore) {
                        // The last argument is true for a first-page load and false for an
                        // appended page.
                        mView.getGrowthRecDetailSuccess(getDataList(data), getTypeList(data.getCountmap()), data.getSumNewcnt(), true);
                    } else {
                        mView.getGrowthRecDetailSuccess(getDataList(data), getTypeList(data.getCountmap()), data.getSumNewcnt(), false);
                    }

                    // Reaching the last page sets no-more, whatever the number of rows on it.
                    if (pageIndex == data.getPager().getTotalPages()) {
                        mView.setNoMore(true);
                    }
                    // Only the first page received since the reset is stored, so after a normal
                    // refresh the cache holds page 1.
                    if (!cacheUpdated) {
                        cacheUpdated = true;
                        PreferenceUtil.put(cacheKey, new Gson().toJson(data));
                    }
                }
                // Runs after every success callback, whether or not rows arrived.
                mView.noData();
            }
        });
    }

    /**
     * Builds the type filter entries with counts from countmap, in the list order all, check,
     * comment, homework, notice, remind; the view gets this order, not the declaration order. Each
     * entry carries a type code string, and the comment entry's "02,09" holds two codes. A seventh
     * entry with code "06" is added only when the user is isOverClassHeaderTeacher or isNormal.
     */
    private List<TypeBean> getTypeList(GrowthRecDetailListBean.CountmapBean data) {
        List<TypeBean> list = new ArrayList<>();
        TypeBean all = new TypeBean(R.mipmap.ico_all_types, "全部类型", data.getAllcount(), "00");
        TypeBean check = new TypeBean(R.mipmap.ico_add_record, "考勤", data.getDakacount(), "01");
        TypeBean homework = new TypeBean(R.mipmap.ico_work, "作业", data.getZuoyecount(), "03");
        TypeBean comment = new TypeBean(R.mipmap.ico_remark, "评语", data.getPingluncount(), "02,09");
        TypeBean remind = new TypeBean(R.mipmap.ico_remind, "提醒", data.getTixingcount(), "05");
        TypeBean notice = new TypeBean(R.mipmap.ico_inform, "通知", data.getTongzhicount(), "04");

        list.add(all);
        list.add(check);
        list.add(comment);
        list.add(homework);
        list.add(notice);
        list.add(remind);
        boolean isOverHeader = UserRepository.getInstance().isOverClassHeaderTeacher();
        boolean isNormal = UserRepository.getInstance().isNormal();
        if (isOverHeader || isNormal) {
            TypeBean money = new TypeBean(R.mipmap.ico_payment, "缴费", data.getJiaofeicount(), "06");
            list.add(money);
        }
        return list;
    }

    /**
     * With getCache false the cache is skipped. Either way page 1 is fetched afterward, so cached
     * rows are shown first and then replaced by fresh ones.
     */
    public void loadData(boolean getCache, String claid, String orgid, String stid, String recordType, String orderFlg) {
        this.claid = claid;
        this.orgid = orgid;
        this.stid = stid;
        this.recordType = recordType;
        this.orderFlg = orderFlg;

        String cacheSavedBefore = (String) PreferenceUtil.get(cacheKey, "");

        if (!StringUtils.isEmptyString(cacheSavedBefore) && getCache) {
            GrowthRecDetailListBean myData = new Gson().fromJson(cacheSavedBefore, new TypeToken<GrowthRecDetailListBean>() {
            }.getType());

            // Cached rows are shown as saved, without getDataList's newdata merge or read marks,
            // and with zero-count types because counts are not read from the cache.
            if (myData.getData() != null && myData.getData().size() > 0) {
                mView.getGrowthRecDetailSuccess(myData.getData(), getEmptyTypeList(), myData.getSumNewcnt(), true);

                // Ten rows are treated as a full page, so fewer cached rows mean there is nothing
                // more to load.
                if (myData.getData().size() < 10) {
                    mView.setNoMore(true);
                }
            }
        } else {
            Debug.log(TAG, "无缓存");
        }
        getGrowthRecDetailList(false);

    }

    public void loadMore(String claid, String orgid, String stid, String recordType, String orderFlg) {
        this.claid = claid;
        this.orgid = orgid;
        this.stid = stid;
        this.recordType = recordType;
        this.orderFlg = orderFlg;
        getGrowthRecDetailList(true);
    }

    /**
     * Unlike loadMore, this does not update orderFlg, so the order value from the previous load
     * stays in force.
     */
    public void pullToRefresh(String claid, String orgid, String stid, String recordType, String stuType) {
        this.claid = claid;
        this.orgid = orgid;
        this.stid = stid;
        this.recordType = recordType;
        getGrowthRecDetailList(false);
    }


    //获取缓存的时候无类型
    public List<TypeBean> getEmptyTypeList() {
        // Same entries, order and codes as getTypeList but with zero counts, so cached rows can be
        // shown before the server counts arrive.
        List<TypeBean> list = new ArrayList<>();
        TypeBean all = new TypeBean(R.mipmap.ico_all_types, "全部类型", 0, "00");
        TypeBean check = new TypeBean(R.mipmap.ico_add_record, "考勤", 0, "01");
        TypeBean homework = new TypeBean(R.mipmap.ico_work, "作业", 0, "03");
        TypeBean comment = new TypeBean(R.mipmap.ico_remark, "评语", 0, "02,09");
        TypeBean remind = new TypeBean(R.mipmap.ico_remind, "提醒", 0, "05");
        TypeBean notice = new TypeBean(R.mipmap.ico_inform, "通知", 0, "04");

        list.add(all);
        list.add(check);
        list.add(comment);
        list.add(homework);
        list.add(notice);
        list.add(remind);
        boolean isOverHeader = UserRepository.getInstance().isOverClassHeaderTeacher();
        boolean isNormal = UserRepository.getInstance().isNormal();
        if (isOverHeader || isNormal) {
            TypeBean money = new TypeBean(R.mipmap.ico_payment, "缴费", 0, "06");
            list.add(money);
        }
        return list;
    }


    /**
     * Only authId and stid are sent. stuType, cuid and cutp are handed back to the view unchanged
     * on success, alongside the result.
     */
    public void getListPay(String stid, String stuType, String cuid, String cutp) {

        params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("stid", stid);
        mBiz.getListPayInfo(params, new CommonCallback<ManageStudentBean.DataBean>() {
            @Override
            public void onError(String errMsg) {
                mView.getListPayInfoFail(errMsg);
            }

            @Override
            public void onSuccess(ManageStudentBean.DataBean data) {
                    mView.getListPayInfoSuccess(data, stuType, cuid, cutp);
            }
        });
    }


    /**
     * When del is 0 this sends sthid, plus stid under the key stdid; any other value sends type,
     * plus sthid under the key recid. del is also passed on to the biz layer.
     */
    public void delGrowthRecord(final int del, String sthid, String stid, final String type) {
        params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        if(del==0){
            params.put("sthid", sthid);
            params.put("stdid", stid);
        }else{
            params.put("type", type);
            params.put("recid", sthid);
        }

        mBiz.delGrowthRecord(del,params,  new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {
                mView.delGrowthRecordFail(errMsg, type);
            }

            @Override
            public void onSuccess(ResponseData data) {
                // Success needs status "0". Any other status reports errmsg with the type that was
                // passed in, the same way a transport error does.
                if ("0".equals(data.status)) {
                    mView.delGrowthRecordSuccess();
                } else {
                    mView.delGrowthRecordFail(data.errmsg, type);

                }
            }
        });

    }
}
