/*
 * Drives the followed-news list: it owns newsList, which the adapter displays, and fills it from
 * cache in LoadData and from FollowNewsRepository pages in pullToRefresh and loadMore. pageIndex
 * is reset to 1 by a refresh, raised by load-more and stepped back when a request fails, and each
 * response is judged by the page captured when it was sent. A click on an item reports the read
 * when its flag is "00" and then opens a detail screen chosen by its flags, while a long click
 * offers deletion to the item's creating organisation. Server calls run through
 * FollowNewsDataSource with Rx Subscribers that update the list and notify the adapter.
 */
package com.brarerio.android.vgbox.activity.studying;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.BaseHolder;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.FollowNewsDataSource;
import com.brarerio.android.vgbox.data.repository.FollowNewsRepository;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.attend.IndexNewsRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.campaign_custom.CustomCampaignDetailActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.NewCampaignTemplateDetailActivity;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseDetailActivity;
import com.brarerio.android.vgbox.presentation.news.NewsDetailActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class StudyingPresenter implements StudyingContact.IPresenter {

    private String TAG = StudyingPresenter.class.getName();
    private Context context;
    private StudyingContact.IView iView;
    KProgressHUD progressHud;
    private FollowNewsDataSource dataSource;
    private FollowNewsRepository repository;
    /**
     * The adapter is given this same list, so it must be changed in place with clear, addAll and
     * remove for the adapter to see updates.
     */
    List<InformationBean.DataBean> newsList;
    MyXRecycler listView;
    IndexNewsRecyclerAdapter adapter;
    private OrgMainPageBiz orgMainPageBiz;
    private View line;
    /**
     * 1-based page of the latest request. A successful response to a page-1 request replaces the
     * list instead of appending to it.
     */
    int pageIndex = 1;

    public StudyingPresenter(Context context, StudyingContact.IView iView) {
        this.context = context;
        this.iView = iView;
        // Shown only while a delete request is in flight and dismissed in both its outcomes.
        progressHud = HUDUtils.create(context);
        dataSource = new FollowNewsDataSource();
        repository = FollowNewsRepository.getInstance();
        newsList = new ArrayList<>();
        listView = iView.getDataListView();
        orgMainPageBiz = new OrgMainPageBiz(context);
        // The adapter's click positions are used directly as newsList indexes by the listeners
        // below.
        adapter = new IndexNewsRecyclerAdapter(context, newsList, true);
        adapter.setHeaderCount(listView.getHeaderCount() + 1);

        adapter.setOnItemClickListener(new BaseHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only items still flagged "00" send a read report, but the detail screen opens
                // for every click.
                if ("00".equals(newsList.get(position).getReadflg())) {
                    userClickInfo(position);
                }
                toDetailActivity(position);
            }

            @Override
            public void onItemLongClick(int position) {
                // The long click only triggers a confirmation dialog, and only if delete's
                // conditions hold.
                delete(position);
            }
        });

        listView.setAdapter(adapter);
    }

    private void delete(final int position) {
        // Deletion needs all three conditions: the current user created the item, has organisation
        // identity, and the item's showtype is not "04". Otherwise the long click does nothing.
        if (UserRepository.getInstance().getUid().equals(newsList.get(position).getCreateuid()) && UserRepository.getInstance().isOrgIdenty() && !"04".equals(newsList.get(position).getShowtype())) {
            DialogUtil.showConcernDialog(context, "确认删除这条资讯？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    deleteInfo(position);
                }

                @Override
                public void onLeftClick() {
                }
            });
        }
    }

    /**
     * Sends authId and the item's nid, and on success removes the entry at the position captured
     * when the dialog was shown.
     */
    private void deleteInfo(final int position) {
        progressHud.show();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("nid", newsList.get(position).getNid());

        dataSource.deleteInfo(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The HUD is dismissed here and in onNext, since onCompleted does nothing and
                // would leave it on screen.
                progressHud.dismiss();
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("StudyingPresenter", e, "appDelOrginNews"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                progressHud.dismiss();
                if (stringResponseData.isSucceed()) {
                    ToastUtil.toastCenter(context, "删除成功");
                    newsList.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toastCenter(context, stringResponseData.errmsg);
                }
            }
        });
    }


    private void requestData(String cacheKey) {
        // Captured so the response is judged against the page it asked for. For example, loadMore
        // from page 2 sends page 3, and the reply is appended as page 3 even if a refresh resets
        // pageIndex to 1 before it arrives.
        final int page = pageIndex;
        repository.LoadNetData(new Subscriber<InformationBean>() {
            @Override
            public void onCompleted() {
                Debug.log(TAG, "onCompleted");
                // Both indicators are stopped on completion and on error, since either a refresh
                // or a load-more may have started the request.
                listView.refreshComplete();
                listView.loadMoreComplete();
            }

            @Override
            public void onError(Throwable e) {
                Debug.log(TAG, "onError:" + e.toString());
                // Rolling back makes the next loadMore ask for the same page again: a failed page
                // 3 leaves pageIndex at 2, and the next loadMore requests 3. Page 1 is never
                // decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                listView.refreshComplete();
                listView.loadMoreComplete();
            }

            @Override
            public void onNext(InformationBean informationBean) {
                // An unsuccessful response marks the list as having no more pages and steps the
                // page back. Its contents stay as they were.
                if (informationBean.isSucceed()) {
                    List<InformationBean.DataBean> data = informationBean.getData();
                    if (newsList == null) {
                        newsList = new ArrayList<>();
                    }

                    // The list is cleared before the data is checked, so an empty first page
                    // leaves the list empty and shows the no-data view.
                    if (page == 1) {
                        newsList.clear();
                    }

                    if (data != null && data.size() > 0) {
                        newsList.addAll(data);
                        // With totalPages 3, receiving page 3 turns on the no-more state, and
                        // pages 1 and 2 leave loading enabled.
                        if (page == informationBean.pager.totalPages) {//已是最后一页
                            listView.setNoMore(true);
                        } else {
                            listView.setNoMore(false);
                        }
                    } else {
                        if (page == 1) {//第一页即无数据,显示无数据图
                            iView.noData();
                        } else {
                            listView.setNoMore(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    listView.setNoMore(true);
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
            }
        }, pageIndex, cacheKey);
    }

    /**
     * Picks the detail screen from the item's flags and passes the item along, then refreshes that
     * row.
     */
    private void toDetailActivity(int position) {

        InformationBean.DataBean dataBean = newsList.get(position);
        //showtype 为 04 的项统一跳转到机构主页
        if ("04".equals(dataBean.getShowtype())) {
            orgMainPageBiz.go2OrgMainPage(dataBean.getOrgid(), dataBean.getOname(), dataBean.getLogo());
            return;
        }

        Intent intent;
        // activityflg "01" opens CustomCampaignDetailActivity when templetflg is also "01" and
        // NewCampaignTemplateDetailActivity otherwise; "02" opens CollageCourseDetailActivity. Any
        // other value, null included, opens NewsDetailActivity, because each equals is called on
        // the literal.
        if ("01".equals(dataBean.getActivityflg())) {
            if (TextUtils.equals("01", dataBean.getTempletflg())) {
                intent = new Intent(context, CustomCampaignDetailActivity.class);
            } else {
                intent = new Intent(context, NewCampaignTemplateDetailActivity.class);
            }
        } else if ("02".equals(dataBean.getActivityflg())) {
            intent = new Intent(context, CollageCourseDetailActivity.class);
        } else {
            intent = new Intent(context, NewsDetailActivity.class);
        }
        // The receiving screens read these four keys, so renaming one breaks the hand-off.
        intent.putExtra("arg_normal_news_position", position);
        intent.putExtra("arg_normal_news_data_bean", dataBean);
        intent.putExtra("arg_nid", dataBean.getNid());
        intent.putExtra("arg_org_name", dataBean.getOname());
        context.startActivity(intent);
        // The "news_read_flg" payload lets the adapter rebind just this row's read state instead
        // of the whole item.
        adapter.notifyItemChanged(position, "news_read_flg");
    }

    @Override
    public void LoadData(String cacheKey) {
        // dataBeanList is read right after getCache returns, so cached items only show if the
        // callback runs before that return. A later callback adds them to a list no longer used.
        final List<InformationBean.DataBean> dataBeanList = new ArrayList<>();
        repository.getCache(new CommonCallback<List<InformationBean.DataBean>>() {
            @Override
            public void onSuccess(List<InformationBean.DataBean> informationBean) {
                dataBeanList.addAll(informationBean);
            }

            @Override
            public void onError(String msg) {

            }
        });
        // The list is cleared even when the cache is empty, so the screen shows nothing until a
        // network page arrives.
        newsList.clear();
        if (dataBeanList.size() > 0) {
            Debug.log(TAG, "loadFromCache:" + newsList.size());
            newsList.addAll(dataBeanList);
            // The no-more state comes from the cached count: 7 cached items turn it on, and 10 or
            // more leave loading enabled.
            if (newsList.size() < 10) {
                listView.setNoMore(true);
            } else {
                listView.setNoMore(false);
            }
            adapter.notifyDataSetChanged();
        } else {
            Debug.log(TAG, "loadFromCache为空");
        }
    }

    @Override
    public void pullToRefresh(String cacheKey) {
        // Resetting to page 1 makes the response replace the whole list rather than append.
        pageIndex = 1;
        requestData(cacheKey);
    }

    @Override
    public void loadMore(String cacheKey) {
        // Incremented before the request, and requestData steps it back if the page fails.
        pageIndex++;
        requestData(cacheKey);
    }

    public void unRegister() {
        adapter.unRegister();
    }

    /**
     * Records that an item was read and sets its flag to "01". The flag is set on clickedBean, the
     * object captured at click time, so it lands on the same item even if newsList changes before
     * the reply.
     */
    public void userClickInfo(final int position) {

        final InformationBean.DataBean clickedBean = newsList.get(position);
        // Normal users, and anyone viewing an item of an organisation other than their current
        // one, send the full read report. Viewing your own organisation's item takes the shorter
        // appClickNews call below.
        if (UserRepository.getInstance().isNormal() || (!TextUtils.equals(newsList.get(position).getOrgid(), UserRepository.getInstance().getCurrentOId()))) {
            Map<String, String> params = new HashMap<>();
            params.put("authId", UserRepository.getInstance().getAuthId());
            params.put("newid", newsList.get(position).getNid());
            params.put("stranger", "00");
            params.put("comefrom", "05");

            // Location comes from preferences, and each value falls back to a fixed default when
            // unset.
            String gps = (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO);
            String city = (String) PreferenceUtil.get("市", "北京市");
            String district = (String) PreferenceUtil.get("区", "丰台区");
            params.put("gps", gps);
            params.put("gexplain", city + district);
            params.put("devicename", MyApplication.getDevices());
            params.put("apptype", "APP");
            dataSource.userClickInfo(params, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(StringResponseData stringResponseData) {
                    // In this branch the read flag changes only after a successful reply, and
                    // errors leave the item unread.
                    if (stringResponseData.isSucceed()) {
                        clickedBean.setReadflg("01");
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("nid", newsList.get(position).getNid());

            dataSource.appClickNews(map, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // In this branch the item is marked read on error too, so a failed call still
                    // clears the unread mark.
                    clickedBean.setReadflg("01");
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onNext(StringResponseData stringResponseData) {

                    clickedBean.setReadflg("01");
                    adapter.notifyDataSetChanged();
                }
            });
        }


    }
}
