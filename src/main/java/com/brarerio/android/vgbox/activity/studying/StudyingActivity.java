/*
 * Shows the feed for one selected organization in a MyXRecycler with a header of that
 * organization's name, logo and identity badge, loaded through StudyingPresenter by orgId.
 * onCreate builds the header, creates the presenter, wires paging, then initInfo picks the
 * organization: normal users choose among the names listed on their family's student records,
 * others use their own orgmap. Scrolling the list fades a compact title bar in or out, and the
 * popup from img_change switches organization, saves the choice and reloads. EventBus events of
 * five types also reload the list.
 */
package com.brarerio.android.vgbox.activity.studying;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.CreateInformationEvent;
import com.brarerio.android.vgbox.event.ReLoginEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.presentation.publisher_new.main_publisher.PublisherActivity;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StudyingActivity extends BaseActivity implements StudyingContact.IView {


    /**
     * Read from preferences in initData; onBackPressed reads the same key again instead of using
     * this field.
     */
    boolean intoStudying;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_identity_top)
    ImageView imgIdentityTop;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.lt_name)
    LinearLayout ltName;
    @BindView(R.id.lt_no_share)
    LinearLayout ltNoShare;
    @BindView(R.id.img_change)
    ImageView imgChange;
    private Context mContext;
    @BindView(R.id.rv_follow_news)
    MyXRecycler mRvFollowNews;

    Unbinder unbinder;
    private StudyingPresenter presenter;

    TextView nameText;
    ImageView identityView;
    ImageView logoView;
    /**
     * Students from both family lists, built only for normal users; the organization picker
     * matches names back to these records.
     */
    List<User.FamilyListBean.StdListBean> stdList;
    /*列表头部布局*/
    View headerView;
    //当前选择机构名称
    String orgName;
    String orgStatus;
    String orgId;
    /**
     * Distinct organization names from all students, in first-seen order; the popup's row
     * positions index into it.
     */
    List<String> orgNames;

    //滚动比率
    float scrollRatio = 1;
    /**
     * Set for one second after the first back press in judgeToFinish; a second press inside that
     * window finishes.
     */
    private boolean isFinish;
    private Handler backHandler = new Handler();

    @Override
    public MyXRecycler getDataListView() {
        return mRvFollowNews;
    }

    /**
     * With no data the empty view replaces the list, the title bar is shown opaque, and
     * scrollRatio 0.1 makes the next popup anchor to the title bar.
     */
    @Override
    public void noData() {
        ltNoShare.setVisibility(View.VISIBLE);
        mRvFollowNews.setVisibility(View.GONE);
        scrollRatio = 0.1f;

        ltName.setAlpha(1);
        ltName.setBackgroundColor(getResources().getColor(R.color.weilai_color_003));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_studying);
         unbinder=ButterKnife.bind(this);

        mContext = this;
         // initView must come first because initInfo writes into header views it creates; initInfo
         // must finish before LoadData so orgId is set.
         initView();
         initData();
         initListener();
         initInfo();
         presenter.LoadData(orgId);
        mRvFollowNews.refresh();
    }

    private void initInfo() {
        if(UserRepository.getInstance().isNormal()){
            // Last chosen organization name, stored per user under the key the popup writes; empty
            // when none was saved.
            orgName= (String) PreferenceUtil.get("welcome"+UserRepository.getInstance().getUid(),"");
            stdList=new ArrayList<>();
            User.FamilyListBean familyListBean = UserRepository.getInstance().getUserBean().getFamilyListBean();
            if(familyListBean!=null){
                if(familyListBean.getStdFamilyList()!=null&&familyListBean.getStdFamilyList().size()>0){
                    if(stdList!=null){
                        for(int i=0;i<familyListBean.getStdFamilyList().size();i++){
                            stdList.add(familyListBean.getStdFamilyList().get(i));
                        }
                    }
                }
                if(familyListBean.getFamilyStdList()!=null&&familyListBean.getFamilyStdList().size()>0){
                    if(stdList!=null){
                        for(User.FamilyListBean.StdListBean stdListBean:familyListBean.getFamilyStdList()){
                            stdList.add(stdListBean);
                        }
                    }
                }
                //当前关注机构列表，用于下拉列表
                orgNames = new ArrayList<>();
                // Splits each comma-separated Oname and keeps distinct names: students with "A,B"
                // and "B,C" yield [A, B, C].
                for(int i=0;i< stdList.size();i++){
                    if(!StringUtils.isEmptyString(stdList.get(i).getOname())){
                        String[] onames=stdList.get(i).getOname().split(",");
                        for(int j=0;j<onames.length;j++){
                            if(!orgNames.contains(onames[j])){
                                orgNames.add(onames[j]);
                            }
                        }
                    }
                }

                // No saved choice falls back to the first name, and the name stays empty when no
                // student lists any organization.
                if(StringUtils.isEmptyString(orgName)){
                    if(orgNames!=null&& orgNames.size()>0){
                        orgName = orgNames.get(0);
                    }
                }

                if(orgNames.size() <= 1){
                    imgChange.setVisibility(View.GONE);
                }else{
                    imgChange.setVisibility(View.GONE);
                    imgChange.setImageResource(R.mipmap.ico_chooseagency);
                }
                // The first matching student supplies orgId, status and logo; with no match they
                // keep their earlier values, null on first entry.
                for(int i=0;i<stdList.size();i++) {
                    // A name split out of a comma list matches the student whose Oname lists it.
                    if(stdList.get(i).getOname()!=null&&Arrays.asList(stdList.get(i).getOname().split(",")).contains(orgName)){
                        orgId = stdList.get(i).getOrgid();
                        orgStatus = stdList.get(i).getOstatus();
                        PicassoUtil.showImage(this,stdList.get(i).getLogo(),logoView);
                        break;
                    }
                }

            }
        }else{
            // Other users take the organization straight from their own orgmap; without one, the
            // name, id and status stay unset.
            User.OrgMapBean orgBean = UserRepository.getInstance().getUserBean().getOrgmap();
            if(orgBean!=null){
                orgName = orgBean.getOname();
                orgId = orgBean.getOrgid();
                orgStatus = orgBean.getOstatus();
                PicassoUtil.showImage(this,orgBean.getLogo(),logoView);
            }
            imgChange.setVisibility(View.GONE);
            imgChange.setImageResource(R.mipmap.ico_fabu);

        }

        nameText.setText(orgName);
        tvNameTop.setText(orgName);
        showIdentity();
    }

    /**
     * Status "00" shows the identify_normal image in both header and title bar; any other value,
     * null included, shows identify_no.
     */
    private void showIdentity() {
        if("00".equals(orgStatus)){
            identityView.setImageResource(R.mipmap.identify_normal);
            imgIdentityTop.setImageResource(R.mipmap.identify_normal);

        }else{
            identityView.setImageResource(R.mipmap.identify_no);
            imgIdentityTop.setImageResource(R.mipmap.identify_no);
        }
    }

    private void initListener() {
        // Both callbacks read orgId when they fire, so after the popup switches organization,
        // refresh and paging follow the new one.
        mRvFollowNews.setLoadingListener(new MyXRecycler.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.pullToRefresh(orgId);
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore(orgId);
            }
        });

    }

    private void initData() {
        // Stored as a boolean; false when the key was never written.
        intoStudying = (boolean) PreferenceUtil.get(Constants.KEY_USER_INTO_STUDYING, false);
        presenter = new StudyingPresenter(this, this);
    }

    /**
     * 标题栏按钮点击
     */
    @OnClick({R.id.img_close, R.id.img_change, R.id.layout_title})
    public void onClick(View v) {
        // Organization accounts get the publisher screen from img_change, others the organization
        // picker; tapping the title bar closes any open picker.
        switch (v.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.img_change:
                if(UserRepository.getInstance().isOrgIdenty()){
                    startActivity(new Intent(this, PublisherActivity.class));
                }else {
                    showPopupWindow();
                }
                break;
            case R.id.layout_title:
                PopUtils.popupWindowDismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
             // When the preference is true, back opens the main page before finishing; otherwise
             // it just finishes.
             if ((boolean) PreferenceUtil.get(Constants.KEY_USER_INTO_STUDYING, false)) {
                 startActivity(new Intent(this, MainPageActivity.class));
                 finish();
             } else {
                 finish();
             }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
         presenter.unRegister();
         unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Dismissing the popup here keeps it from outliving its activity.
        if (PopUtils.isPopupWindowShowing()) {
            PopUtils.popupWindowDismiss();
        }
    }

    /**
     * 初始化布局
     */
    private void initView(){

        mRvFollowNews.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the recycler for layout params but not attached; addHeaderView attaches
        // it below.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_view_studying, mRvFollowNews, false);
        mRvFollowNews.setRefreshProgressStyle(0);

        mRvFollowNews.getRefreshHeader().setBackgroundColor(getResources().getColor(R.color.weilai_color_001));

        nameText=(TextView)headerView.findViewById(R.id.tv_name);

        identityView=(ImageView)headerView.findViewById(R.id.img_identity);

        logoView=(ImageView)headerView.findViewById(R.id.img_logo);

        mRvFollowNews.addHeaderView(headerView);
        // The compact name bar starts invisible while the large header is on screen.
        ltName.setAlpha(0);
        mRvFollowNews.setMoveCallback(new MyXRecycler.MoveCallback() {
            @Override
            public void onMove(int maxYOffset, int changeY) {
                // Offsets outside 0..maxYOffset are ignored, keeping the last ratio.
                if(changeY > maxYOffset || changeY < 0){

                }else{
                    // The ratio is 1 at changeY 0 and falls to 0 at maxYOffset: maxYOffset 400 and
                    // changeY 300 give 0.25, so the bar turns opaque; changeY 100 gives 0.75 and
                    // hides it. Exactly 0.5 changes nothing, and maxYOffset 0 with changeY 0 gives
                    // 0/0f, NaN, which also matches neither test.
                    scrollRatio = (maxYOffset - changeY)/(float)maxYOffset;
                    if(scrollRatio > 0.5){
                        ltName.setAlpha(0);
                       ltName.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }if(scrollRatio < 0.5){
                        ltName.setAlpha(1);
                       ltName.setBackgroundColor(getResources().getColor(R.color.weilai_color_003));
                    }
                }
            }
        });
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopUtils.popupWindowDismiss();
            }
        });
    }
    /**
     * The first call shows the exit toast and sets isFinish for 1000 ms; a call within that time
     * finishes the activity. An activity already finishing gets no toast.
     */
    private void judgeToFinish() {
        if (isFinish) {
            finish();
        } else {
            if (!isFinishing()) {
                Toast.makeText(StudyingActivity.this, Constants.EXIT_MESSAGE,
                        Toast.LENGTH_SHORT).show();
                isFinish = true;
                backHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isFinish = false;
                    }
                }, 1000);
            }
        }
    }

    private void showPopupWindow() {
        final StudyOrgListAdapter mStudyOrgListAdapter = new StudyOrgListAdapter(orgNames,this,orgName);
        // A NaN ratio, from the 0/0 case in onMove, is reset to 1 so the popup anchors to the
        // header.
        if(String.valueOf(scrollRatio).equals("NaN")){
            scrollRatio= 1;
        }
        if (!PopUtils.isPopupWindowShowing()) {
            // Toggles: opens the picker when none is showing, else closes it. It hangs from the
            // header while the ratio is above 0.5, otherwise from the title bar.
            PopUtils.showPopupWindow(this, null, scrollRatio>0.5?headerView:layoutTitle,mStudyOrgListAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.popupWindowDismiss();
                    // Positions match orgNames because the adapter was built on it; orgId, status
                    // and logo are then looked up the same way as in initInfo.
                    orgName = orgNames.get(position);
                    for(int i=0;i< stdList.size();i++) {
                        if(stdList.get(i).getOname()!=null&&Arrays.asList(stdList.get(i).getOname().split(",")).contains(orgName)){
                            orgId = stdList.get(i).getOrgid();
                            orgStatus = stdList.get(i).getOstatus();
                            PicassoUtil.showImage(StudyingActivity.this,stdList.get(i).getLogo(),logoView);
                            break;
                        }
                    }
                    showIdentity();
                    ltNoShare.setVisibility(View.GONE);
                    mRvFollowNews.setVisibility(View.VISIBLE);
                    // orgId is updated before refresh, so a reload it starts uses the newly chosen
                    // organization.
                    mRvFollowNews.refresh();
                    nameText.setText(orgName);
                    tvNameTop.setText(orgName);
                    // Saved under the key initInfo reads, so the choice is restored next time.
                    PreferenceUtil.put("welcome"+UserRepository.getInstance().getUid(),orgName);
                }
            });
        }else{
            PopUtils.popupWindowDismiss();
        }

    }


    //刷新事件
    @Subscribe
    public void refresh(BaseEvent event) {
        // Only these five event types reload the list; other BaseEvents are ignored.
        if (event instanceof ReLoginEvent ||
                event instanceof ChangeIdentyEvent ||
                event instanceof CreateInformationEvent ||
                event instanceof UpdateInfoComNumEvent ||
                event instanceof UpdateUserUnLikeEvent) {
            mRvFollowNews.refresh();
        }

    }

}
