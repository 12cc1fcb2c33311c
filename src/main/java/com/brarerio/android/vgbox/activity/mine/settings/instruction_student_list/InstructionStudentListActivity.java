/*
 * Shows the students of one class, chosen by intent extras, in a pull-to-refresh list. The list
 * has a header with the class name and student count, and an empty-state text. `onCreate` reads
 * the extras, creates the presenter and progress HUD, builds the list and adapter, and then starts
 * the first load. The presenter answers through `onRefreshSuccess` or `onRefreshFailed`, which
 * dismiss the HUD and end the refresh animation; on success the shared `beans` list is replaced in
 * place. The adapter's item callback requests the organisation's rbiid and then opens an H5
 * explanation page.
 */
package com.brarerio.android.vgbox.activity.mine.settings.instruction_student_list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.brarerio.android.vgbox.bean.InstructionsStuBean;
import com.brarerio.android.vgbox.bean.RbiidBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstructionStudentListActivity extends BaseActivity implements
        InstructionStudentListContact.IInstructionStudentView{
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_instruction_class_list)
    MyXRecycler mRvInstructionStuList;

    private View header;
    private InstructionStudentListContact.IInstructionStudentPresenter iInstructionPresenter;
    /**
     * This is the same list instance the adapter reads, so it is only cleared and refilled, never
     * reassigned after `initRecyclerView`.
     */
    List<InstructionsStuBean.DataBean> beans;
    InstructionStuListAdapter adapter;
    private View emptyView;
    KProgressHUD progressHud;

    /**
     * These three values come from intent extras and may be null. `stuCount` is defaulted to "0"
     * in `initRecyclerView`.
     */
    private String claid;
    private String claName;
    private String stuCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction_class_list);
        ButterKnife.bind(this);
        // The order matters. `initData` supplies `claName`, `claid` and `stuCount` to the later
        // steps. `initView` creates `progressHud` and the presenter, which `refresh` uses.
        // `initRecyclerView` creates `beans` and `adapter`, which the success callback needs.
        initData();
        initView();
        initRecyclerView();
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    private void initData(){
        stuCount = getIntent().getStringExtra("arg_instruction_stu_count");
        claName = getIntent().getStringExtra("arg_instruction_class_name");
        claid = getIntent().getStringExtra("arg_instruction_claid");
    }

    private void initView(){
        // The screen title is the class name followed by a fixed suffix.
        mTvTitle.setText(claName+"学员登录账号确认表");

        mIvShare.setVisibility(View.VISIBLE);
        // The presenter keeps this activity as its view and reads the organisation id from
        // `UserRepository` when it is constructed.
        iInstructionPresenter = new InstructionStudentPresenter(this);
        progressHud = HUDUtils.create(this);
    }

    private void initRecyclerView(){
        beans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvInstructionStuList.setLayoutManager(layoutManager);
        mRvInstructionStuList.setNestedScrollingEnabled(true);
        mRvInstructionStuList.setRefreshProgressStyle(0);
        mRvInstructionStuList.getRefreshHeader().
                setBackgroundColor(getResources().getColor(R.color.weilai_color_001));

        // The header is inflated without being attached, because `addHeaderView` below inserts it
        // into the list.
        header = LayoutInflater.from(this).inflate(R.layout.header_stu_list,mRvInstructionStuList,false);
        TextView tvClassName = header.findViewById(R.id.tv_class_name);
        TextView tvStuCount = header.findViewById(R.id.tv_stu_count);
        tvClassName.setText(StringUtils.handleString(claName));
        // A null or empty count is shown as zero, giving "(学员：0人)".
        if(TextUtils.isEmpty(stuCount)){
            stuCount = "0";
        }
        tvStuCount.setText("(学员："+stuCount+"人)");
        mRvInstructionStuList.addHeaderView(header);

        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.fl_container);
        // The empty-state text starts hidden; `handleEmptyView` switches it on after a load that
        // returns no rows.
        emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_class_list, viewGroup,true);
        TextView mTvEmpty = emptyView.findViewById(R.id.tv_no_content);
        mTvEmpty.setText("暂无学员");
        emptyView.setVisibility(View.GONE);


        // Pull-to-refresh reloads the whole list through the same path as the first load.
        mRvInstructionStuList.setLoadingListener(new MyXRecycler.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter = new InstructionStuListAdapter(this,beans);
        // Any row position leads to the same tip page; the position is ignored.
        adapter.setOnItemClickCallback(new InstructionStuListAdapter.onItemClickCallback() {

            @Override
            public void onItemClick(int position) {
                toClassmanagerTip();
            }
        });
        mRvInstructionStuList.setAdapter(adapter);
    }

    /**
     * A null or empty list hides the list and shows the empty text; otherwise the reverse.
     */
    private void handleEmptyView(List list){
        if(list == null || list.size() <=0){
            mRvInstructionStuList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }else {
            mRvInstructionStuList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The HUD is shown before the presenter runs. If a load is already in flight, the presenter
     * calls `onRefreshCancel`, which does nothing, so the HUD stays up until that earlier request
     * calls back.
     */
    private void refresh(){
        progressHud.show();
        iInstructionPresenter.refresh();
    }

    @OnClick({R.id.iv_finish, R.id.iv_share})
    public void onClick(View view) {
        // Both image views share this handler through ButterKnife, so the branch is chosen by view
        // id.
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_share:
                String orgId =UserRepository.getInstance().getUserBean().getUser().getOrgid();
                // The share link carries the class id, organisation id, class name and student
                // count as query parameters.
                String url = "https://www.portal.example/jsp/webh5/mailList.jsp?claid="+claid+"&orgid="+orgId+"&claName="+claName+"&stuCount="+stuCount;
                ShareBean shareBean = new ShareBean();
                shareBean.setImageUrl("http://static.media.example/matter/logoWE17.jpg");
                shareBean.setTitle(claName+"学员登录账号确认表");
                shareBean.setUrl(url);
                shareBean.setTitleUrl(url);
                shareBean.setSiteUrl(url);
                break;
        }
    }

    @Override
    public String getClaid() {
        return claid;
    }

    @Override
    public void onRefreshSuccess(List<InstructionsStuBean.DataBean> list) {
        // The HUD may already be hidden, so it is dismissed only while showing.
        if(progressHud!=null&&progressHud.isShowing()) {
            progressHud.dismiss();
        }
        // The presenter never passes null here, because it substitutes an empty list. Refilling in
        // place keeps the adapter pointing at the data.
        beans.clear();
        beans.addAll(list);
        adapter.notifyDataSetChanged();
        // This stops the pull-to-refresh indicator started by the user's gesture.
        mRvInstructionStuList.refreshComplete();

        handleEmptyView(list);
    }

    @Override
    public void onRefreshCancel() {

    }

    @Override
    public void onRefreshFailed(String error) {
        if(progressHud!=null&&progressHud.isShowing()) {
            progressHud.dismiss();
        }
        ToastUtil.toastCenter(this,error);
        mRvInstructionStuList.refreshComplete();
    }

    /**
     * Requests the organisation's rbiid, then opens the login explanation page. The page is opened
     * even when no rbiid is found.
     */
    private void toClassmanagerTip(){
        ApiStores apiStores = RequestUtils.createService(ApiStores.class);
        // The cache key joins the endpoint name with `UserRepository`'s cache-key suffix.
        String key = "appFindRbiidByOrgid"+UserRepository.getInstance().getCacheKeySuffix();
        String orgid = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid",orgid);

        progressHud.show();
        RxUtils.addSubscription(apiStores.appFindRbiidByOrgid(map), new BaseSubscriber<RbiidBean>(key) {
            @Override
            public void onFailure(String msg) {
                ToastUtil.toastCenter(InstructionStudentListActivity.this,msg);
            }

            @Override
            public void onSuccess(RbiidBean data) {
                // If the response failed, has no item, or has an empty rbiid, the page is still
                // opened with an empty rbiid and a log line.
                String rbiid = "";
                if(data.isSucceed()&&data.getRbiidItem()!=null&&!StringUtils.isEmptyString(data.getRbiidItem().getRbiid())){
                    rbiid = data.getRbiidItem().getRbiid();
                }else {
                    Debug.log(BaseActivity.TAG, "rbiid 为空");
                }

                Intent intent = new Intent(InstructionStudentListActivity.this, InstructionsH5Activity.class);
                intent.putExtra("need_share", "00");//不需要分享
                // Only `claName` is passed through `Uri.encode`, so non-ASCII or reserved
                // characters in the class name survive inside the query string.
                intent.putExtra("common_load_url", "https://www.portal.example/jsp/webh5/yqxdt/h5LogOnExplain.html"+
                        "?type=01&rbiid="+rbiid+"&type=01&claid="+claid+"&orgid="+orgid+"&claName="+Uri.encode(claName));
                startActivity(intent);
            }

            @Override
            public void onFinish() {
                if(progressHud!=null&&progressHud.isShowing()) {
                    progressHud.dismiss();
                }
            }
        });
    }

}
