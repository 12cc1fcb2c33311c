/*
 * Drives the home news list, keeping the list that IndexNewsRecyclerAdapter shows and filling it
 * first from the repository cache, then from the network. LoadData, pullToRefresh and loadMore all
 * end in requestData, which loads the notice bar, then the daily examination, then one news page.
 * pageNo and dataList are shared state that these asynchronous callbacks change. Tapping an item
 * reports the click to the server and opens a detail screen chosen by the item's flags. Each
 * successful page-1 load is also written to ACache as JSON.
 */
package com.brarerio.android.vgbox.fragment.attend;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.activity.createcampaign.activity.CampaignTempletDetailActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.BaseHolder;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.NoticeBarData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.IndexNewsRepository;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.examination.GetDailyExaminationModelImpl;
import com.brarerio.android.vgbox.domain.notice_bar.NoticeBarBiz;
import com.brarerio.android.vgbox.presentation.campaign.CampaignTemplateDetailActivity;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseDetailActivity;
import com.brarerio.android.vgbox.presentation.news.NewsDetailActivity;
import com.brarerio.android.vgbox.util.ACache;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class IndexNewsPresenter implements IndexNewsContact.IPresenter {

    /**
     * The 1-based page last asked for: pullToRefresh sets it to 1, loadMore adds 1, and a failed
     * load-more request rolls it back.
     */
    int pageNo = 1;
    private Context context;
    private IndexNewsRepository repository;
    /**
     * This is the same list object handed to the adapter, so it is changed in place with
     * clear/addAll and the adapter sees the changes.
     */
    List<InformationBean.DataBean> dataList;
    MyXRecycler recyclerView;
    IndexNewsRecyclerAdapter adapter;
    KProgressHUD progressHUD;
    private IndexNewsContact.IView iView;
    private CreateShareDataSource datasource;
    private String TAG = IndexNewsPresenter.class.getSimpleName();
    private OrgMainPageBiz orgMainPageBiz;
    private NoticeBarBiz noticeBarBiz;

    public IndexNewsPresenter(Context context, IndexNewsContact.IView iView) {
        this.context = context;
        this.iView = iView;
        progressHUD = HUDUtils.create(context);
        datasource = new CreateShareDataSource();
        repository = IndexNewsRepository.getInstance(context);
        dataList = new ArrayList<>();
        // The view must already have its list widget ready, because the adapter is attached here
        // in the constructor.
        recyclerView = iView.getDataListView();
        orgMainPageBiz = new OrgMainPageBiz(context);
        noticeBarBiz = new NoticeBarBiz();
        adapter = new IndexNewsRecyclerAdapter(context, dataList, true);
        adapter.setOnItemClickListener(new BaseHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The click is reported before navigating, using the position the adapter passed
                // in.
                userClickInfo(position);
                toDetailActivity(position);
            }

            @Override
            public void onItemLongClick(int position) {

            }

        });
        recyclerView.setAdapter(adapter);
    }

    public void unRegister() {
        adapter.unRegister();
    }

    public List<InformationBean.DataBean> getDataList(){
        return dataList;
    }

    private void toDetailActivity(int position) {
        InformationBean.DataBean bean = dataList.get(position);
        // Items with showtype "04" open the organisation's main page from its id, name and logo,
        // and no Intent is built.
        if ("04".equals(bean.getShowtype())){
            orgMainPageBiz.go2OrgMainPage(bean.getOrgid(),bean.getOname(),bean.getLogo());
            return;
        }
        Intent intent;
        // activityflg "01" opens a campaign screen, with templetflg "02" choosing
        // CampaignTemplateDetailActivity and anything else CampaignTempletDetailActivity; "02"
        // opens the course detail; every other value opens NewsDetailActivity.
        if ("01".equals(bean.getActivityflg())){
            if (TextUtils.equals("02",bean.getTempletflg())){
                intent = new Intent(context, CampaignTemplateDetailActivity.class);
            }else {
                intent = new Intent(context, CampaignTempletDetailActivity.class);
            }
        }else if ("02".equals(bean.getActivityflg())){
            intent = new Intent(context,CollageCourseDetailActivity.class);
        } else {
            intent = new Intent(context, NewsDetailActivity.class);
        }
        intent.putExtra("arg_normal_news_position",position);
        // The bean travels as an Intent extra, so its type must be Serializable or Parcelable for
        // this overload to apply.
        intent.putExtra("arg_normal_news_data_bean",bean);
        context.startActivity(intent);
        // Rebinds only this row with the "news_read_flg" payload, so the adapter can redraw just
        // the read state.
        adapter.notifyItemChanged(position,"news_read_flg");
    }

    @Override
    public void LoadData() {
        repository.loadFromCache(new Subscriber<List<InformationBean.DataBean>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                requestData();
            }

            @Override
            public void onNext(List<InformationBean.DataBean> dataBeen) {
                if (dataBeen != null && dataBeen.size() > 0) {
                    dataList.clear();
                    dataList.addAll(dataBeen);
                    // Cache size sets the "no more" state, e.g. 7 cached items mark the end and 10
                    // or more leave loading open.
                    if (dataList.size() < 10) {
                        recyclerView.setNoMore(true);
                    } else {
                        recyclerView.setNoMore(false);
                    }
                    adapter.notifyDataSetChanged();
                    iView.getDataSuccess();
                }

                // The network request follows every cache emission, including an empty one.
                // If the cache load fails, onError makes the request instead.
                requestData();
            }
        });
    }

    @Override
    public void pullToRefresh() {
        // A refresh always restarts at page 1, so its result replaces the list instead of
        // appending.
        pageNo = 1;
        Debug.log(TAG, "资讯下拉刷新请求数据");
        requestData();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request is sent. A failed request moves it back.
        pageNo++;
        requestData();
    }

    public void requestData() {
        // Keeps the page number this call asked for, because pageNo can change before the replies
        // arrive; every callback below uses this copy.
        final int requestedPage = pageNo;
        //加载通知消息
        getNoticeBar();
        // The news page is loaded whether the examination call succeeds or fails; success only
        // adds an examination row on page 1.
        new GetDailyExaminationModelImpl().getDailyExamination(UserRepository.getInstance().getAuthId(),
                new CommonCallback<InformationBean>() {
                    @Override
                    public void onSuccess(InformationBean examResult) {
                        repository.LoadNetData(new Subscriber<InformationBean>() {
                            @Override
                            public void onCompleted() {
                                Debug.log(TAG, "资讯下拉刷新，获取数据完成。");
                                recyclerView.refreshComplete();
                                recyclerView.loadMoreComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Rollback happens only if no later call moved pageNo. For
                                // example, if loadMore moves pageNo to 3 and that request fails,
                                // pageNo returns to 2. If a refresh has reset pageNo to 1
                                // meanwhile, it is left alone, and page 1 is never decremented.
                                if (requestedPage > 1 && pageNo == requestedPage) {
                                    pageNo--;
                                }
                                ToastUtil.toastCenter(context, "网络请求失败，请稍后重试");
                                recyclerView.refreshComplete();
                                recyclerView.loadMoreComplete();
                                Debug.log(TAG, "资讯下拉刷新，获取数据出错。" + e.getMessage());
                            }

                            @Override
                            public void onNext(InformationBean response) {
                                if (response.isSucceed()) {
                                    Debug.log(TAG, "资讯下拉刷新，有数据1。");
                                    List<InformationBean.DataBean> dataBeen = response.getData();
                                    if (dataList == null) {
                                        dataList = new ArrayList<>();
                                    }
                                    // Page 1 replaces the list and later pages append to it.
                                    if (requestedPage == 1) {
                                        dataList.clear();
                                    }
                                    if (dataBeen != null && dataBeen.size() > 0) {
                                        // On page 1 with examination data, an extra bean holding
                                        // only that data goes first, e.g. 2 exams and 10 news give
                                        // 11 rows, with the exam row at index 0. It is added only
                                        // when the news page itself is non-empty.
                                        if (requestedPage == 1 && examResult != null && examResult.getData() != null && examResult.getData().size() > 0){
                                            InformationBean.DataBean bean = new InformationBean.DataBean();
                                            bean.setExaminationList(examResult.getData());
                                            dataList.add(bean);
                                        }
                                        dataList.addAll(dataBeen);
                                        // The end is reached when the requested page equals the
                                        // pager's total, e.g. page 3 of 3; the pager must be
                                        // present whenever data is.
                                        if (requestedPage == response.getPager().getTotalPages()) {
                                            recyclerView.setNoMore(true);
                                        } else {
                                            recyclerView.setNoMore(false);
                                        }
                                    } else {
                                        // An empty page marks the end on both branches.
                                        if (requestedPage == 1) {
                                            recyclerView.setNoMore(true);
                                        } else {
                                            recyclerView.setNoMore(true);
                                        }
                                    }
                                    iView.getDataSuccess();
                                    adapter.notifyDataSetChanged();
                                    // Only page 1 is cached, keyed by the list URL plus the user's
                                    // uid. The JSON covers the whole dataList, including any
                                    // examination row.
                                    if (requestedPage == 1 && ACache.get(context) != null) {
                                        ACache.get(context).put("http://www.host.example/appfindNewsList" + UserRepository.getInstance().getUid(), new Gson().toJson(dataList).toString());
                                    }
                                } else {
                                    // On a reply that reports failure, the list is left as it was
                                    // and loading is closed.
                                    Debug.log(TAG, "资讯下拉刷新，获取数据失败。");
                                    recyclerView.setNoMore(true);
                                }
                            }
                        }, requestedPage);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // The path when the examination request fails matches the success path,
                        // minus the examination row.
                        repository.LoadNetData(new Subscriber<InformationBean>() {
                            @Override
                            public void onCompleted() {
                                Debug.log(TAG, "资讯下拉刷新，获取数据完成。");
                                recyclerView.refreshComplete();
                                recyclerView.loadMoreComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Same rollback rule as the success path: only a later page, and
                                // only when pageNo is still this request's page.
                                if (requestedPage > 1 && pageNo == requestedPage) {
                                    pageNo--;
                                }
                                ToastUtil.toastCenter(context, "网络请求失败，请稍后重试");
                                recyclerView.refreshComplete();
                                recyclerView.loadMoreComplete();
                                Debug.log(TAG, "资讯下拉刷新，获取数据出错。" + e.getMessage());
                            }

                            @Override
                            public void onNext(InformationBean response) {
                                if (response.isSucceed()) {
                                    Debug.log(TAG, "资讯下拉刷新，有数据1。");
                                    List<InformationBean.DataBean> dataBeen = response.getData();
                                    if (dataList == null) {
                                        dataList = new ArrayList<>();
                                    }
                                    if (requestedPage == 1) {
                                        dataList.clear();
                                    }
                                    if (dataBeen != null && dataBeen.size() > 0) {
                                        dataList.addAll(dataBeen);
                                        if (requestedPage == response.getPager().getTotalPages()) {
                                            recyclerView.setNoMore(true);
                                        } else {
                                            recyclerView.setNoMore(false);
                                        }
                                    } else {
                                        if (requestedPage == 1) {
                                            recyclerView.setNoMore(true);
                                        } else {
                                            recyclerView.setNoMore(true);
                                        }
                                    }
                                    iView.getDataSuccess();
                                    adapter.notifyDataSetChanged();
                                    if (requestedPage == 1 && ACache.get(context) != null) {
                                        ACache.get(context).put("http://www.host.example/appfindNewsList" + UserRepository.getInstance().getUid(), new Gson().toJson(dataList).toString());
                                    }
                                } else {
                                    Debug.log(TAG, "资讯下拉刷新，获取数据失败。");
                                    recyclerView.setNoMore(true);
                                }
                            }
                        }, requestedPage);
                    }

                });


        // The requests above have already started; when the user is not logged in, this only stops
        // the refresh and load-more indicators at once.
        if (!UserRepository.getInstance().isloginSucess()){
            Debug.log(TAG,"资讯下拉刷新请求数据取消，当前未登录成功");
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }


    public void getNoticeBar(){
        // Only users for whom isNormal is true load the notice bar; for others, neither view
        // callback is called.
        if (UserRepository.getInstance().isNormal()) {
            noticeBarBiz.getNoticeBarData(new CommonCallback<NoticeBarData>() {
                @Override
                public void onSuccess(NoticeBarData result) {
                    iView.getNoticeDataSuccess(result.getData());
                    // Reloads the whole list after the view takes the notice data.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String errorMsg) {
                    iView.getNoticeDataFailed();
                }
            });
        }
    }


    public void userClickInfo(final int position) {
        Map<String, String> params = new HashMap<>();
        // Keeps the clicked bean so the reply updates that exact item even if the list has
        // changed; if a refresh has replaced it, indexOf gives -1 and no row is redrawn.
        final InformationBean.DataBean clickedBean = dataList.get(position);
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("newid", dataList.get(position).getNid());
        // stranger and comefrom are fixed values for clicks made from this list.
        params.put("stranger", "00");
        params.put("comefrom", "05");

        String gpsData = (String) PreferenceUtil.get(Constants.KEY_NORMAL_GPS_INFO, Constants.DEFAULT_GPS_INFO);
        // The location text joins the stored city and district preferences, falling back to fixed
        // defaults when none are stored.
        String city = (String) PreferenceUtil.get("市", "北京市");
        String distance = (String) PreferenceUtil.get("区", "丰台区");

        params.put("gps", gpsData);
        params.put("gexplain", city + distance);

        params.put("devicename", Build.MODEL);
        params.put("apptype", "APP");

        datasource.userClickInfo(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(StringResponseData response) {
                if (response.isSucceed())
                {
                    // Marks the item read only after the server confirms the click.
                    clickedBean.setReadflg("01");
                    int index = dataList.indexOf(clickedBean);
                    if (index >= 0) {
                        adapter.notifyItemChanged(index,"news_read_flg");
                    }
                }
            }
        });
    }
}
