/*
 * Shows an institution's fans on three paged tabs (all, ad and hubao), under a header with per-tab
 * counts, highlight lines and red dots, and a title that can open a filter dialog of institutions.
 * onCreate builds an InstitutionPresenter, which hands itself back through setPresenter, and then
 * asks it for the institution list. The presenter answers through the View callbacks here, such as
 * setMyOrgList, setFansCount and setFansCounts. The header arrays and the pager share indices 0 to
 * 2, so tab, page and array slot must stay aligned. Choosing an institution stores its id in
 * mRbiid, reloads the counts and posts a FansRefreshEvent on RxBus for listeners that read
 * getmRbiid.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.institutional_fans.adapter.MainFansViewPagerAdapter;
import com.brarerio.android.vgbox.activity.mine.institutional_fans.event.FansRefreshEvent;
import com.brarerio.android.vgbox.bean.NewConcrenMarketListBeans;
import com.brarerio.android.vgbox.bean.RedHintBean;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.RxBus;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.OrgListFilterCountDialog;

import java.util.List;

public class InstitutionActivity extends BaseActivity implements InstitutionContract.View {

    @BindView(R.id.rel_header)
    RelativeLayout relHeader;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fansOunt)
    TextView tvFansOunt;
    @BindView(R.id.img_shaixuan)
    ImageView imgShaixuan;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.rel_all_fans)
    RelativeLayout relAllFans;
    @BindView(R.id.rel_adfans)
    RelativeLayout relAdfans;
    @BindView(R.id.rel_hubao_fans)
    RelativeLayout relHubaoFans;
    @BindView(R.id.fans_viewPager)
    ViewPager fansViewPager;
    @BindView(R.id.ll_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_fans_type)
    LinearLayout llFansType;
    @BindView(R.id.tv_all_fans)
    TextView tvAllFans;
    @BindView(R.id.tv_adfans)
    TextView tvAdfans;
    @BindView(R.id.tv_hubao_fans)
    TextView tvHubaoFans;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.view_ad)
    View viewAd;
    @BindView(R.id.view_hubao)
    View viewHubao;
    @BindView(R.id.tv_all_point)
    TextView tvAllPoint;
    @BindView(R.id.tv_adfans_point)
    TextView tvAdfansPoint;
    @BindView(R.id.tv_hubao_point)
    TextView tvHubaoPoint;
    @BindView(R.id.tv_allfans_count)
    TextView tvAllfansCount;
    @BindView(R.id.tv_ad_fans_count)
    TextView tvAdFansCount;
    @BindView(R.id.tv_hubaofans_count)
    TextView tvHubaofansCount;


    /**
     * The four arrays are parallel and ordered all, ad, hubao, matching pager positions 0, 1 and 2
     * used by onPageSelected, resetHeaders and the tab clicks.
     */
    @BindViews({R.id.tv_allfans_count, R.id.tv_ad_fans_count, R.id.tv_hubaofans_count})
    TextView[] countViews;
    @BindViews({R.id.tv_all_fans, R.id.tv_adfans, R.id.tv_hubao_fans})
    TextView[] fansTitle;
    @BindViews({R.id.view_all, R.id.view_ad, R.id.view_hubao})
    View[] line;
    @BindViews({R.id.tv_all_point, R.id.tv_adfans_point, R.id.tv_hubao_point})
    TextView[] redPoint;

    @BindColor(R.color.weilai_color_005)
    int blackColoe;

    @BindColor(R.color.color_001)
    int blueColor;

    private MainFansViewPagerAdapter mViewPagerAdapter;
    private InstitutionContract.Presenter mPresenter;

    private KProgressHUD mHud;

    /**
     * Rebuilt on every showDialog call; the item callback dismisses it through this field.
     */
    private OrgListFilterCountDialog mDialog;

    /**
     * Set only by setMyOrgList. Entry 0 acts as the all-institutions choice, so the real
     * institution count is size minus one.
     */
    private List<NewConcrenMarketListBeans.ListBean> mOrgList;

    /**
     * Dialog row last chosen, passed in so the dialog reopens on it; 0 means all institutions.
     */
    private int mSelectorPosition = 0;

    private boolean canShowRed = true;

    /**
     * Total from setFansCount, reused as the header figure when the all row is picked again.
     */
    private int allfansTypes = 0;
    /**
     * Institution id for the current filter, empty meaning all; other code reads it through
     * getmRbiid.
     */
    private String mRbiid = "";


    private void getMarketListBean() {
        mPresenter.getNewConcrenList();
    }

    private void initView() {
        // Stays disabled until setMyOrgList arrives, so the filter dialog cannot open while
        // mOrgList is still null.
        relTitle.setEnabled(false);
        mViewPagerAdapter = new MainFansViewPagerAdapter(getSupportFragmentManager());
        // With three tabs, a limit of 3 keeps every page alive while moving between them.
        fansViewPager.setOffscreenPageLimit(3);
        mHud = HUDUtils.createLight(this);

        fansViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears all three tabs, then highlights the selected one and hides its red dot.
                // The position indexes the header arrays, so the adapter may have at most three
                // pages.
                resetHeaders();
                fansTitle[position].setTextColor(blueColor);
                line[position].setVisibility(View.VISIBLE);
                redPoint[position].setVisibility(View.GONE);
                countViews[position].setTextColor(blueColor);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void resetHeaders() {
        for (int i = 0; i < fansTitle.length; i++) {
            fansTitle[i].setTextColor(blackColoe);
            line[i].setVisibility(View.GONE);
            countViews[i].setTextColor(blackColoe);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institution);
        ButterKnife.bind(this);
        // the presenter registers itself with this view via setPresenter
        new InstitutionPresenter(this);
        initView();
        // Needs mPresenter, which the constructor above has already set through setPresenter;
        // initView has already created the HUD and adapter that the callbacks use.
        getMarketListBean();
        initLiveData();
    }

    private void initLiveData() {

    }

    @OnClick({R.id.img_back, R.id.rel_title, R.id.rel_all_fans, R.id.rel_adfans, R.id.rel_hubao_fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rel_title:
                // The header count stays hidden while the dialog is open and comes back on pick or
                // cancel.
                tvFansOunt.setVisibility(View.GONE);
                showDialog();
                break;
            case R.id.rel_all_fans:
                fansViewPager.setCurrentItem(0);
                break;
            case R.id.rel_adfans:
                fansViewPager.setCurrentItem(1);
                break;
            case R.id.rel_hubao_fans:
                fansViewPager.setCurrentItem(2);
                break;
        }
    }

    private void showDialog() {

        mDialog = new OrgListFilterCountDialog(InstitutionActivity.this, 2, mSelectorPosition, mOrgList,
                new SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean>() {
                    @Override
                    public void onItemClick(NewConcrenMarketListBeans.ListBean data, int position) {
                        mDialog.dismiss();
                        tvFansOunt.setVisibility(View.VISIBLE);
                        mSelectorPosition = position;
                        imgShaixuan.setActivated(false);
                        // Picking a row hides the red dot of whichever tab is currently shown.
                        if (fansViewPager.getCurrentItem() == 0) {
                            tvAllPoint.setVisibility(View.GONE);
                        } else if (fansViewPager.getCurrentItem() == 1) {
                            tvAdfansPoint.setVisibility(View.GONE);
                        } else {
                            tvHubaoPoint.setVisibility(View.GONE);
                        }

                        // Row 0 clears the filter: the header goes back to the stored total, and
                        // the title shows the institution count (a list of 4 entries shows 3).
                        // Other rows use that row's own id, name and fan total.
                        if (mSelectorPosition == 0) {
                            mRbiid = "";
                            tvFansOunt.setText("全部" + allfansTypes + "粉丝");
                            tvTitle.setText("全部"+String.valueOf(mOrgList.size()-1)+"家机构");
                            mPresenter.getFansTypesCountS("");
                        } else {
                            mRbiid = String.valueOf(data.rbiid);
                            tvTitle.setText(data.rbioname);
                            tvFansOunt.setText("全部" + data.allfanscnt + "粉丝");
                            mPresenter.getFansTypesCountS(String.valueOf(data.rbiid));
                        }
                        // Posted after mRbiid is set, so subscribers reading getmRbiid see the new
                        // filter.
                        RxBus.getInstance().post(new FansRefreshEvent(mRbiid));
                    }
                }, new OrgListFilterCountDialog.CancelListener() {
            @Override
            public void onCancel() {
                imgShaixuan.setActivated(false);
                tvFansOunt.setVisibility(View.VISIBLE);
            }
        });
        mDialog.show();
        imgShaixuan.setActivated(true);
    }


    @Override
    public void setFansCount(int count) {
        // Stored so that picking the all row in the dialog can restore this figure.
        allfansTypes = count;
        tvFansOunt.setText("共" + count + "粉丝");
    }

    @Override
    public void setFansCounts(int all, int ad, int hubao) {
        tvAllfansCount.setText(String.valueOf(all));
        tvAdFansCount.setText(String.valueOf(ad));
        tvHubaofansCount.setText(String.valueOf(hubao));
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void setMyOrgList(List<NewConcrenMarketListBeans.ListBean> list) {
        relTitle.setEnabled(true);
        this.mOrgList = list;
        // More than two entries show the count and the filter icon. With exactly two, entry 1 is
        // the only institution: its id becomes mRbiid and the title stops being clickable.
        // Otherwise a plain title is shown.
        if (mOrgList.size() > 2) {
            tvTitle.setText("全部"+String.valueOf(mOrgList.size()-1)+"家机构");
            imgShaixuan.setVisibility(View.VISIBLE);
            mRbiid = "";
        } else if (mOrgList.size() == 2) {
            tvTitle.setText(mOrgList.get(1).rbioname);
            imgShaixuan.setVisibility(View.GONE);
            imgShaixuan.setVisibility(View.GONE);
            relTitle.setClickable(false);
            mRbiid = String.valueOf(mOrgList.get(1).rbiid);
        } else {
            tvTitle.setText("粉丝列表");
            relTitle.setClickable(false);
            imgShaixuan.setVisibility(View.GONE);
        }
        // The adapter is attached only here, so the fan pages appear once the list has arrived.
        fansViewPager.setAdapter(mViewPagerAdapter);

        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void setPresenter(InstitutionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean onViewFinished() {
        return this.isFinishing();
    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    /**
     * Marks the red dots as shown and hides the all-tab dot. The hubao dot shows the count with a
     * plus sign when it is positive (5 gives "+5") and is hidden for zero or less.
     */
    private void showRedDot(RedHintBean.MapBean bean) {
        canShowRed = false;
        tvAllPoint.setVisibility(View.GONE);


        if (bean.getAdmdbfanscnt() > 0) {
            tvHubaoPoint.setVisibility(View.VISIBLE);
            tvHubaoPoint.setText("+" + String.valueOf(bean.getAdmdbfanscnt()));

        } else {
            tvHubaoPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Set before the default back handling, so the caller receives RESULT_OK on both the
        // system back and the img_back path.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    public String getmRbiid() {
        return mRbiid;
    }
}
