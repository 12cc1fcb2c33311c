/*
 * Screen that lists classes in a pull-to-refresh list. When a row is tapped, it looks up an id for
 * the user's organization and opens a web page for that class. onCreate binds views, builds the
 * list and adapter over one shared list, shows a progress dialog and starts the first refresh
 * through the presenter. The presenter calls back into the view methods here. They rewrite the
 * shared list, notify the adapter, end the list's loading state and switch between the list and
 * the empty view. Row taps go through toClassmanagerTip, which makes its own request outside the
 * presenter.
 */
package com.brarerio.android.vgbox.activity.mine.settings.instruction_class_list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.RequestUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.settings.InstructionsH5Activity;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.InstructionsClassBean;
import com.brarerio.android.vgbox.bean.RbiidBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstructionsClassActivity extends BaseActivity implements InstructionContact.IInstructionClassView {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_instruction_class_list)
    MyXRecycler mRvInstructionClassList;

    private KProgressHUD hud;
    private View emptyView;
    InstructionClassListAdapter instructionAdapter;
    /**
     * The adapter reads this same list object, so it is changed in place with clear and addAll.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    List<InstructionsClassBean> classList;
    private InstructionContact.IInstructionClassPresenter iInstructionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction_class_list);
        ButterKnife.bind(this);

        initView();
        initRecyclerView();
        // onRefreshSuccess or onRefreshFailed dismisses this dialog.
        hud.show();
        refresh();
    }

    private void initView() {

        mTvTitle.setText("班级列表");
        hud = HUDUtils.create(this);
        // Created here because the refresh at the end of onCreate and the list's loading listener
        // both call into it.
        iInstructionPresenter = new InstructionClassPresenter(this);
    }

    private void initRecyclerView() {

        classList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRvInstructionClassList.setLayoutManager(mLayoutManager);
        mRvInstructionClassList.setNestedScrollingEnabled(true);
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_view_growth, mRvInstructionClassList, false);
        mRvInstructionClassList.setRefreshProgressStyle(0);
        // Colors the list's pull-to-refresh header.
        mRvInstructionClassList.getRefreshHeader().setBackgroundColor(getResources().getColor(R.color.weilai_color_001));

        mRvInstructionClassList.addHeaderView(headerView);
        // With attachToRoot true, inflate returns the fl_container parent rather than the inflated
        // layout. The findViewById below still finds the text by searching under it, and hiding
        // emptyView hides that whole container.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_class_list, (ViewGroup) findViewById(R.id.fl_container), true);
        TextView tvNoContent = (TextView) emptyView.findViewById(R.id.tv_no_content);
        tvNoContent.setText("暂无班级");
        emptyView.setVisibility(View.GONE);

        mRvInstructionClassList.setLoadingListener(new MyXRecycler.LoadingListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRefresh() {
                refresh();
            }
        });
        instructionAdapter = new InstructionClassListAdapter(this, classList);
        mRvInstructionClassList.setAdapter(instructionAdapter);

        instructionAdapter.setOnItemClickListener(new InstructionClassListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Ignores any position at or past the end of the shared list.
                if(position < classList.size()){
                    toClassmanagerTip(classList.get(position).getClaid(), classList.get(position).getClaname());
                }
            }
        });
    }

    private void loadMore(){

        iInstructionPresenter.loadMore();
    }

    private void refresh(){

        iInstructionPresenter.refresh();
    }

    @OnClick(R.id.iv_finish)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_finish) {
            this.onBackPressed();
        }
    }

    @Override
    public void onLoadMoreSuccess(List<InstructionsClassBean> data) {

        if(this.classList==null){
            this.classList = new ArrayList<>();
        }
        // Appends the new page to the rows already shown; for example, 10 rows plus a page of 10
        // makes 20.
        this.classList.addAll(data);
        instructionAdapter.notifyDataSetChanged();
        mRvInstructionClassList.refreshComplete();
    }

    @Override
    public void onLoadMoreCancel() {

        mRvInstructionClassList.refreshComplete();
    }

    @Override
    public void onLoadMoreFailed(String msg) {
        ToastUtil.toastCenter(this, msg);

        mRvInstructionClassList.refreshComplete();
    }

    @Override
    public void onNoMoredata() {

        // Marks the list as having no further pages.
        mRvInstructionClassList.setNoMore(true);
    }

    @Override
    public void onNodata() {

    }

    @Override
    public void onRefreshCancel() {

        mRvInstructionClassList.refreshComplete();
    }

    @Override
    public void onRefreshSuccess(List<InstructionsClassBean> data) {

        if (null != hud && hud.isShowing()) {
            hud.dismiss();
        }

            // Replaces the rows rather than appending to them, so a refresh drops pages loaded
            // earlier.
            this.classList.clear();
            this.classList.addAll(data);
            instructionAdapter.notifyDataSetChanged();
            mRvInstructionClassList.refreshComplete();

            // The presenter sends only non-empty lists here, so this call shows the list and hides
            // the empty view.
            handleEmptyView(data);
    }

    @Override
    public void onRefreshFailed(String msg) {
        if (null != hud && hud.isShowing()) {
            hud.dismiss();
        }
        ToastUtil.toastCenter(this, msg);
        // Rows already in the list stay, but handleEmptyView(null) hides the list and shows the
        // empty view.
        instructionAdapter.notifyDataSetChanged();
        mRvInstructionClassList.refreshComplete();
        handleEmptyView(null);
    }

    /**
     * Shows the list when data has rows and the empty view otherwise; null counts as empty.
     */
    private void handleEmptyView(List data) {

        if (data != null && data.size() > 0) {
            mRvInstructionClassList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            mRvInstructionClassList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查询机构的rbiid后，跳转到班级的h5提示页面
     */
    private void toClassmanagerTip(String claid, final String claName) {
        // Uses its own service and request map, separate from the presenter's, and sends the auth
        // id and the logged-in user's organization id.
        ApiStores apiStores = RequestUtils.createService(ApiStores.class);
        String rxTag = "appFindRbiidByOrgid" + UserRepository.getInstance().getCacheKeySuffix();
        String orgid = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid", orgid);
        // Shown while the lookup runs; onFinish dismisses it if it is still showing.
        hud.show();
        RxUtils.addSubscription(apiStores.appFindRbiidByOrgid(map), new BaseSubscriber<RbiidBean>(rxTag) {
            @Override
            public void onFailure(String msg) {
                ToastUtil.toastCenter(InstructionsClassActivity.this, msg);
            }

            @Override
            public void onFinish() {
                if (null != hud && hud.isShowing()) {
                    hud.dismiss();
                }
            }

            @Override
            public void onSuccess(RbiidBean response) {
                // Starts empty and stays empty when the reply failed or carried no id, so the page
                // still opens with an empty rbiid parameter.
                String rbiid = "";
                if(response.isSucceed()) {
                    if (response.getRbiidItem() != null && !StringUtils.isEmptyString(response.getRbiidItem().getRbiid())) {
                        rbiid = response.getRbiidItem().getRbiid();
                    } else {
                        Debug.log(BaseActivity.TAG, "rbiid 为空");
                    }
                }else{
                    Debug.log(BaseActivity.TAG, "rbiid 为空");
                }

                Intent intent = new Intent(InstructionsClassActivity.this, InstructionsH5Activity.class);
                intent.putExtra("need_share", "00");
                // Each value is encoded with Uri.encode so that names with spaces or non-ASCII
                // text stay intact in the query; for example, a space becomes %20.
                intent.putExtra("common_load_url", "https://www.app-host.example/jsp/webh5/yqxdt/h5LogOnExplain.html?" + "type=01" + "&rbiid=" + Uri.encode(rbiid) + "&type=01" + "&claid=" + Uri.encode(claid) + "&orgid=" + Uri.encode(orgid) + "&claName=" + Uri.encode(claName));
                startActivity(intent);
            }
        });
    }
}
