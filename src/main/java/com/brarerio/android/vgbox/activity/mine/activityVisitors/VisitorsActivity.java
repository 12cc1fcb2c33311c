/*
 * Shows a paged list of the people who visited the user's space, with the newest first page cached
 * between launches. onCreate binds the views, creates the presenter, progress HUD and data source,
 * attaches the adapter and the refresh listener, then fills the list from the cache. onResume and
 * pull-to-refresh request page 1, and load-more requests the next page. toGetData sends authId and
 * pageNo through VisitorsDataSource. Its callback appends rows, updates the visitor totals or the
 * empty state, and closes the refresh and load-more indicators. dataList, pageNo and the
 * viewHolder field are shared between the request callback, the adapter and its label helper.
 */
package com.brarerio.android.vgbox.activity.mine.activityVisitors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.VisitorsBean;
import com.brarerio.android.vgbox.data.datasource.VisitorsDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class VisitorsActivity extends BaseActivity implements VisitorsInterface.IView {

    @BindView(R.id.view_pager)
    ListView autolv;
    /**
     * The adapter reads dataList through the activity field on every call, so when showCache
     * replaces the list the next notifyDataSetChanged picks up the new list.
     */
    VisitorsAdapter adapter;
    List<VisitorsBean.DataBean> dataList;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_no_visitors)
    RelativeLayout rlNoVisitors;
    @BindView(R.id.tv_visitor_zero)
    TextView tvVisitorZero;
    VisitorsInterface.IPresenter presenter;
    Map<String, String> params;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The page number is 1-based and sent as a string. Load-more raises it before the request, and
     * a failed or out-of-range reply lowers it again, so after a failed load-more it again names
     * the last page that loaded.
     */
    private int pageNo = 1;
    VisitorsDataSource dataSource;
    KProgressHUD progressHud;
    private TextView  tvPeoplecount;
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.tv_save)
    TextView tvsave;
    /**
     * getView sets this to the current row's holder before calling lable, and lable reads it from
     * here instead of taking a parameter, so that call order must stay.
     */
    ViewHolder viewHolder = null;
    /**
     * The key is built once per activity instance from the user id, so each user gets their own
     * cached first page.
     */
    String cacheKey = "appfindVisitorList"+ UserRepository.getInstance().getUid();
    String  cacheJson;
    private void initData() {
        // The activity is passed both as the context and as the view that receives page-change
        // callbacks.
        presenter = new VisitorsPresenter(this, this);
        presenter.getDataList();
        tvPeoplecount = (TextView) findViewById(R.id.tv_people_count);
        dataList = new ArrayList<>();

        title.setText("访客列表");
        tvsave.setVisibility(View.GONE);
        progressHud = HUDUtils.create(this);
        dataSource = new VisitorsDataSource();
    }
    private void initListView() {

        adapter = new VisitorsAdapter();
        autolv.setAdapter(adapter);

        ClassicsHeader refreshHeader = new ClassicsHeader(this);
        refreshHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                toGetData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                toGetData();
            }
        });

    }

    /**
     * Gson returns null for an empty string, so when nothing is cached yet the list is reset to
     * empty. The progress HUD then stays up until the first reply or error dismisses it.
     */
    private void showCache() {
        cacheJson = (String) PreferenceUtil.get(cacheKey, "");

        dataList = new Gson().fromJson(cacheJson, new TypeToken<List<VisitorsBean.DataBean>>() {

        }.getType());
        if (dataList != null) {
            adapter.notifyDataSetChanged();

        } else {
            dataList = new ArrayList<>();
            progressHud.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitors);
        // Binding must come before initData, which sets text on the bound title view. showCache
        // runs last because it needs the adapter and the HUD that the two init steps create.
        ButterKnife.bind(this);
        initData();
        initListView();
        showCache();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and reloads from page 1, which replaces the list.
        pageNo = 1;
        toGetData();
    }

    /**
     * 获取列表数据
     */
    private void toGetData() {
        // A new map is built for each request, with pageNo read at send time. The callbacks below
        // check whatever pageNo holds when the reply arrives.
        params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo",String.valueOf(pageNo));
        dataSource.visitorlist(params, new Subscriber<VisitorsBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                progressHud.dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed load-more undoes its increment, so pulling up again retries the same
                // page. A failed refresh leaves pageNo at 1.
                if(pageNo>1){
                    pageNo--;
                }
                ToastUtil.toastCenter(PreferenceUtil.context, CommonUtil.getNetErrorMessage(getLocalClassName(),e,"appfindVisitorList"));
            }

            @Override
            public void onNext(VisitorsBean visitorsBean) {
                progressHud.dismiss();
                String errmsg = visitorsBean.errmsg;
                // Out-of-range page: the increment is undone so the next load-more asks for the
                // same page again. pageNo never drops below 1. The early return skips all list
                // handling after ending load-more.
                if(errmsg!=null&&errmsg.contains("输出页码超出范围")){
                    if(pageNo>1){
                        pageNo--;
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                if (visitorsBean.isSucceed()) {
                    if (visitorsBean.getData() != null) {
                        // Page 1 replaces the whole list, and only page 1 is written to the cache
                        // that showCache reads on the next launch.
                        if (pageNo == 1) {
                            dataList.clear();
                            PreferenceUtil.put(cacheKey, new Gson().toJson(visitorsBean.getData()));
                        }
                        dataList.addAll(visitorsBean.getData());
                        adapter.notifyDataSetChanged();
                        visitorcount(visitorsBean);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // This re-enables load-more after an earlier no-more-data state. The size
                        // check at the end of this method may turn it off again for the same
                        // reply.
                        refreshLayout.setNoMoreData(false);
                    }else {
                        tvPeoplecount.setText("以下用户访问过您的空间(0人/0次)");
                        autolv.setVisibility(View.GONE);
                        rlNoVisitors.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                    }

                } else {
                    // A failed reply whose message mentions the input page only ends load-more,
                    // with no toast. Any other error message is shown to the user.
                    if(visitorsBean.errmsg!=null&&visitorsBean.errmsg.contains("输入页码")){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else {
                        ToastUtil.toastCenter(PreferenceUtil.context, visitorsBean.errmsg);
                    }

                }
                // This runs after every reply that gets this far, whether it succeeded or not. A
                // page with fewer than 10 rows, for example 7, is treated as the last page and
                // turns load-more off.
                if(visitorsBean.getData()==null||visitorsBean.getData().size()<10){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
    // 显示访问次数和人数
    private void visitorcount(VisitorsBean bean) {
        // The header shows the pager's total rows as people and the sum count as visits, for
        // example "(12人/30次)". If this page has no rows or no sum count but the list already holds
        // rows, the header and the visibility settings stay as they were.
        if (bean.getData().size() > 0 && bean.getSumcount() != null&&bean.getData().size()!=0) {

            tvPeoplecount.setText("以下用户访问过您的空间(" + bean.getPager().getTotalRows() + "人/" + bean.getSumcount()+ "次)");
            autolv.setVisibility(View.VISIBLE);
            rlNoVisitors.setVisibility(View.GONE);
        } else if (dataList.isEmpty()) {
            tvPeoplecount.setText("以下用户访问过您的空间(0人/0次)");
            autolv.setVisibility(View.GONE);
            rlNoVisitors.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCurrentPage(int position) {

    }

    @Override
    public void onPageChanged() {

    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    class VisitorsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Child views are looked up only when a new row is inflated. Recycled rows reuse the
            // holder stored in the view's tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(VisitorsActivity.this).inflate(R.layout.list_item_visitor, parent, false);
                viewHolder.headIcon = (ImageView) convertView.findViewById(R.id.img_head_icon);
                viewHolder.nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder.relation = (TextView) convertView.findViewById(R.id.tv_relation);
                viewHolder.visitTime = (TextView) convertView.findViewById(R.id.tv_visitors_time);
                viewHolder.countNumber = (TextView) convertView.findViewById(R.id.tv_count_number);
                viewHolder.label = (TextView) convertView.findViewById(R.id.tv_lable);
                viewHolder.tagManager = (TextView) convertView.findViewById(R.id.tv_tag_manager);
                viewHolder.visitorLayout = (RelativeLayout) convertView.findViewById(R.id.rl_visitor);
                viewHolder.bluePoint = (TextView) convertView.findViewById(R.id.blue_point);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            VisitorsBean.DataBean dataBean = dataList.get(position);
            VisitorsBean.DataBean.RelationmapBean relationmap = dataBean.getRelationmap();
            //头像
            PicassoUtil.showImage(PreferenceUtil.context,dataBean.getPicsurl(),viewHolder.headIcon);
            //昵称
            viewHolder.nickname.setText(dataBean.getUname());
            //访问时间
            viewHolder.visitTime.setText(TimeUtil.InformationTime(dataBean.getCreatetime()));
            //访问量
            viewHolder.countNumber.setText("累计次数：" + dataBean.getVcount());
            //关系
            if (relationmap == null) {
                viewHolder.relation.setText("");
            } else
                viewHolder.relation.setText(relationmap.getSname());
            //标签
            lable(dataBean);

            // Both branches set the visibility, because a recycled row may still show the dot from
            // an earlier item. Only the flag value "01" shows the dot.
            if("01".equals(dataBean.getNewflg())){
                viewHolder.bluePoint.setVisibility(View.VISIBLE);
            }else {
                viewHolder.bluePoint.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * When the teacher flag has text, it is shown as the label text; otherwise the label is
         * hidden. The manager tag is hidden in both cases.
         */
        private void lable(VisitorsBean.DataBean dataBean) {

            if (StringUtils.isEmptyString(dataBean.getTeacherflg())) {
                viewHolder.label.setVisibility(View.GONE);
                viewHolder.tagManager.setVisibility(View.GONE);
            } else {
                viewHolder.label.setVisibility(View.VISIBLE);
                viewHolder.tagManager.setVisibility(View.GONE);
                viewHolder.label.setText(dataBean.getTeacherflg());
            }
        }
    }

    class ViewHolder {
        ImageView headIcon;
        TextView nickname;
        TextView relation;
        TextView visitTime;
        TextView label;
        TextView countNumber;
        RelativeLayout visitorLayout;
        TextView tagManager;
        TextView bluePoint;

    }
}
