/*
 * Connects circle list views with CircleBiz. getCircleList fetches one page at a time, tracks the
 * page number and an in-flight flag, sends the result to the ICircleView callbacks, and posts a
 * CircleManageEvent with the total row count. loadData first shows the list stored in preferences
 * under a key chosen by the flag, then always requests a fresh first page, and a successful first
 * page rewrites that cache. intentMsg builds comma-joined fields from the chosen beans for
 * appInviteUserRegister and reports to an IIntentView; which constructor was used decides which
 * view field is set.
 */
package com.brarerio.android.vgbox.fragment.circle;

import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.CircleListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.CircleManageEvent;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class CirclePresenter {

    private String TAG = CirclePresenter.class.getName();
    private CircleContact.ICircleBiz mCircleBiz;
    private CircleContact.ICircleView mCircleView;
    private CircleContact.IIntentView iIntentView;
    private Map<String, String> params;
    private int flg;
    /**
     * Chosen from flg in the view constructor and suffixed with UserRepository's cache key suffix;
     * a flg other than 0, 1 or 2 leaves it null.
     */
    private String cacheKey;
    /**
     * Reset to false on each first page and set once the cache is written, so only the first
     * successful page of a refresh is stored and later pages are not.
     */
    private boolean cacheUpdated = false;
    int pageNo = 1;
    /**
     * Set before each request and cleared in both callbacks, so a call made while a request is in
     * flight returns at once.
     */
    boolean requesting = false;

    public CirclePresenter(CircleContact.IIntentView iIntentView) {
        this.iIntentView = iIntentView;
        mCircleBiz = new CircleBiz();
    }

    public CirclePresenter(CircleContact.ICircleView mCircleView, int flg) {
        this.mCircleView = mCircleView;
        this.flg = flg;
        mCircleBiz = new CircleBiz();
        params = new HashMap<>();
        switch (flg){
            case 0:
                cacheKey = "appFindSelfGroupList" + UserRepository.getInstance().getCacheKeySuffix();
                break;
            case 1:
                cacheKey = "appFindOtherGroupList" + UserRepository.getInstance().getCacheKeySuffix();
                break;
            case 2:
                cacheKey = "appFindConcernGroupList" + UserRepository.getInstance().getCacheKeySuffix();
                break;
        }
    }

    /**
     * A success passes the open count to showIntentDialog, and a failure goes to
     * getCircleListFail.
     */
    public void appSelectMsgCount() {
        mCircleBiz.appSelectMsgCount(new CircleContact.OnIntendListener() {

            @Override
            public void getIntendListSuccess(String opentcount, String cancelCount) {
                mCircleView.showIntentDialog(opentcount);
            }

            @Override
            public void getIntendListFail(String erromsg) {
                mCircleView.getCircleListFail(erromsg);
            }
        });
    }

    public void getCircleList(final boolean isLoadMore) {
        if (requesting){
            return;
        }
        requesting = true;
        // pageNo moves before the request and is rolled back on error: from page 2, a load more
        // asks for 3, fails and returns to 2, so the next attempt asks for page 3 again.
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }

        // params is reused across calls, so authId and pageNo overwrite the values from the
        // previous request.
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo", pageNo + "");
        mCircleBiz.getCircleList(flg, params, new CommonCallback<CircleListBean>() {
            @Override
            public void onError(String msg) {
                mCircleView.dissProgress();
                if (isLoadMore) {
                    pageNo--;
                }
                requesting = false;
                mCircleView.getCircleListFail(msg);
            }

            @Override
            public void onSuccess(CircleListBean response) {
                mCircleView.dissProgress();
                requesting = false;
                // A reply that is not succeeded is handled like an empty page: noData on page 1
                // and noMoreData on any later page.
                if (response.isSucceed()) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        if (pageNo == 1){
                            cacheUpdated = false;
                        }

                        if (!isLoadMore) {
                            mCircleView.getCircleListSuccess(response.getData(), true);
                        } else {
                            mCircleView.getCircleListSuccess(response.getData(), false);
                        }

                        // The end is signalled only when this is the last page and it holds fewer
                        // than 10 items; for example, 25 rows over 3 pages ends on page 3 with 5
                        // items.
                        if (pageNo == response.getPager().getTotalPages() && response.getData().size() < 10) {
                            mCircleView.noMoreData();
                        }

                        //发送EventBus事件，提示人数发生改变了
                        EventBus.getDefault().post(new CircleManageEvent(flg, response.getPager().getTotalRows() + ""));

                        // Gson stores the whole response, pager included, so loadData can later
                        // restore both the rows and the total row count.
                        if (!cacheUpdated){
                            cacheUpdated = true;
                            Gson gson = new Gson();
                            PreferenceUtil.put(cacheKey, gson.toJson(response));
                        }

                    } else {
                        // An empty first page posts a CircleManageEvent with "0" as the count,
                        // while an empty later page only reports noMoreData.
                        if (pageNo == 1) {
                            mCircleView.noData();

                            EventBus.getDefault().post(new CircleManageEvent(flg, "0"));

                        } else {
                            mCircleView.noMoreData();
                        }
                    }
                } else {
                    if (pageNo == 1) {
                        mCircleView.noData();
                    } else {
                        mCircleView.noMoreData();
                    }
                }
            }
        });
    }


    private void handl1eData(CircleListBean response, String[] arrayStrs) {
        new Subscriber<String[]>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String[] strings) {

            }
        };
    }

    public void intentMsg(List<CircleListBean.DataBean> data, String appintentcd) {
        // Code "01" sends no per-user fields, and every other code sends the five comma-joined
        // strings built from data.
        if (appintentcd.equals("01")) {
            mCircleBiz.appInviteUserRegister(appintentcd, null, null, null, null, null, new CircleContact.OnIntendListener() {
                @Override
                public void getIntendListSuccess(String cdn, String erromsg) {
                    iIntentView.intentSucess(erromsg);
                }

                @Override
                public void getIntendListFail(String erromsg) {
                    iIntentView.intentFailed(erromsg);

                }
            });
        } else {
            mCircleBiz.appInviteUserRegister(appintentcd, getMPhones(data), getTypes(data), getUids(data), getonames(data), getrelations(data), new CircleContact.OnIntendListener() {
                @Override
                public void getIntendListSuccess(String cdn, String erromsg) {
                    iIntentView.intentSucess(erromsg);
                }

                @Override
                public void getIntendListFail(String erromsg) {
                    iIntentView.intentFailed(erromsg);

                }
            });
        }

    }

    //手机号
    private String getMPhones(List<CircleListBean.DataBean> data) {
        return handleData(data, 5);
    }

    //类型
    private String getTypes(List<CircleListBean.DataBean> data) {
        return handleData(data, 4);
    }

    //userid
    private String getUids(List<CircleListBean.DataBean> data) {
        return handleData(data, 3);
    }

    //名字
    private String getonames(List<CircleListBean.DataBean> data) {
        return handleData(data, 2);
    }

    //关系
    private String getrelations(List<CircleListBean.DataBean> data) {
        return handleData(data, 1);
    }

    /**
     * Cases other than 2 append one comma-terminated value per bean, so relations "a" and "b" give
     * "a,b," with the trailing comma kept; an empty list gives an empty string.
     */
    private String handleData(List<CircleListBean.DataBean> data, int flg) {
        StringBuilder sbuilder = new StringBuilder();
        for (CircleListBean.DataBean bean : data) {
            switch (flg) {
                case 1:
                    sbuilder.append(bean.getRelation() + ",");
                    break;
                case 2:
                    sbuilder.append(bean.getOname());
                    return sbuilder.toString();
                case 3:
                    sbuilder.append(bean.getUid() + ",");
                    break;
                case 4:
                    // Teaflg "0" with stdflg "0" gives "01", teaflg "0" with any other stdflg
                    // gives "00", and any other teaflg, null included, gives "02".
                    if ("0".equals(bean.getTeaflg())) {
                        if ("0".equals(bean.getStdflg())) {
                            sbuilder.append("01,");
                        } else {
                            sbuilder.append("00,");
                        }
                    } else {
                        sbuilder.append("02,");
                    }
                    break;
                case 5:
                    sbuilder.append(bean.getPhone() + ",");
                    break;
            }
        }
        return sbuilder.toString();
    }



    public void loadData(){
        String cacheContent = (String) PreferenceUtil.get(cacheKey, "");
        if (!StringUtils.isEmptyString(cacheContent)){
            Gson gson = new Gson();
            CircleListBean data = gson.fromJson(cacheContent,new TypeToken<CircleListBean>(){}.getType());
            // Cached rows are shown at once as a replacing list and the cached total is posted,
            // then page 1 is refreshed without the HUD; fewer than 10 cached rows also report
            // noMoreData.
            if (data.getData() != null && data.getData().size() > 0) {
                EventBus.getDefault().post(new CircleManageEvent(flg, data.getPager().getTotalRows() + ""));
                mCircleView.getCircleListSuccess(data.getData(), true);

                if (data.getData().size()<10){
                    mCircleView.noMoreData();
                }

                //从缓存里拿到数据就手动刷新一下
                getCircleList(false);
            }else {
                // A cached entry with no rows falls back to the same network load as a missing
                // entry, with the progress HUD shown.
                getCircleList(false);
                mCircleView.showProgress();
            }
        }else {
            getCircleList(false);
            mCircleView.showProgress();
        }
    }
}
