/*
 * Shows the VIP purchase screen. onCreate binds the views, builds a light progress HUD and a
 * presenter, then asks the presenter for the product; the presenter answers through
 * getVipProductSuccess or getVipProductFailure. On success, initView puts the product, as JSON,
 * into one page fragment held by the ViewPager. It shows either a single payment title or a
 * two-title bar, depending on whether the linkage package list is empty. Title clicks move the
 * selection and underline and are passed on to that fragment, and the description link loads an
 * image with Glide and shows it in a dialog.
 */
package com.brarerio.android.vgbox.activity.mine.vip;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.vip.main.VipPurchaseMainFragment;
import com.brarerio.android.vgbox.bean.VipProductBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VipPurchaseActivity extends BaseActivity implements VipPurchaseContract.View {

    //付费说明图片地址
    public static String vipPaymentAnnUrl = "https://images.example/assets/image/homepage_announcement_1.png";

    @BindView(R.id.tv_title_payment)
    TextView tvTitlePayment;
    @BindView(R.id.rl_title_main_and_sub)
    RelativeLayout rlTitleMainAndSub;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.tv_title_sub)
    TextView tvTitleSub;
    @BindView(R.id.fl_title_line)
    FrameLayout flTitleLine;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.vp_vip_purchase)
    ViewPager mViewPager;

    /**
     * Stays null until initView runs after a successful load. The title click handlers cast
     * element 0, so they rely on that load having succeeded.
     */
    private List<FragmentBase> mFragmentList;

    /**
     * Created in onCreate with this activity as its view, so results come back through the
     * contract callbacks below.
     */
    private VipPurchaseContract.Presenter mPresenter;

    /**
     * Shared by setLoading for both showing and dismissing; it is null until onCreate assigns it,
     * which is why setLoading checks it.
     */
    private KProgressHUD mHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_purchase);
        // Stores the binder in the inherited unbinder field so the bindings can be released later.
        unbinder = ButterKnife.bind(this);

        mHud = HUDUtils.createLight(this);

        // The presenter must exist before getVipProduct is called; the result arrives later on the
        // main thread, not during onCreate.
        mPresenter = new VipPurchasePresenter(this);

        mPresenter.getVipProduct();

    }

    @OnClick({R.id.tv_des, R.id.iv_finish, R.id.tv_title_main, R.id.tv_title_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_title_main:
                // Both titles drive the same fragment at index 0 rather than switching ViewPager
                // pages; the selection state is updated before the fragment is told.
                setTitleSelected(0);
                ((VipPurchaseMainFragment) mFragmentList.get(0)).onTitleMainClick();
                break;
            case R.id.tv_title_sub:
                setTitleSelected(1);
                ((VipPurchaseMainFragment) mFragmentList.get(0)).onTitleSubClick();
                break;

            case R.id.tv_des:
                // The HUD is shown cancelable before the download starts and is dismissed only in
                // onResourceReady.
                setLoading(true, true, "正在加载");
                Glide.with(this).load(vipPaymentAnnUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        // Skips both the HUD dismissal and the dialog if the activity is already
                        // finishing by the time the bitmap arrives.
                        if (!isViewFinished()) {
                            setLoading(false, false, null);
                            DialogUtil.showVipPaymentDesDialog(VipPurchaseActivity.this, resource, null);
                        }

                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Builds the pager and title bar from a loaded product; called only from getVipProductSuccess,
     * so it runs once per successful load.
     */
    private void initView(VipProductBean vipProductBean) {

        //获取到数据之后新建fragment
        mFragmentList = new ArrayList<>();
        // The fragment receives the product as a JSON string rather than the bean itself.
        mFragmentList.add(VipPurchaseMainFragment.newInstance(new Gson().toJson(vipProductBean)));
        llRefresh.setVisibility(View.GONE);
        tvDes.setVisibility(View.VISIBLE);

        // An empty linkage package list means a single membership, so only the payment title is
        // shown and no tab is preselected.
        if (CommonUtil.isListEmpty(vipProductBean.getLinkagePaySetmealList())) {
            //如果是单独会员，则只显示“付费说明”
            tvTitlePayment.setVisibility(View.VISIBLE);
            rlTitleMainAndSub.setVisibility(View.GONE);
        } else {
            tvTitlePayment.setVisibility(View.GONE);
            rlTitleMainAndSub.setVisibility(View.VISIBLE);

            //默认选中第一个title
            setTitleSelected(0);
        }

        // With the single fragment this passes 0; ViewPager raises values below 1 to its default
        // of 1.
        mViewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        });

    }

    //选中项改变时，title颜色，背景线的位置
    private void setTitleSelected(int selectedPos) {
        // Only positions 0 and 1 exist; any other value changes nothing.
        switch (selectedPos) {
            case 0:
                tvTitleMain.setSelected(true);
                tvTitleSub.setSelected(false);
                flTitleLine.setTranslationX(0);
                break;

            case 1:
                tvTitleMain.setSelected(false);
                tvTitleSub.setSelected(true);
                // Shifts the underline right by its own measured width, moving it from the first
                // title slot to the second; position 0 resets it to 0.
                flTitleLine.setTranslationX(flTitleLine.getMeasuredWidth());
                break;
        }
    }

    @Override
    public void getVipProductFailure(String errmsg) {

        // On failure no fragment is created, so mFragmentList stays null and the description link
        // stays in its layout state.
        llRefresh.setVisibility(View.GONE);

        ToastUtil.toastCenter(this, errmsg);
    }

    @Override
    public void getVipProductSuccess(VipProductBean vipProductBean) {

        initView(vipProductBean);
    }

    @Override
    public boolean isViewFinished() {
        // Uses isFinishing, so callbacks stop as soon as finishing starts, even before the
        // activity is destroyed.
        return isFinishing();
    }

    @Override
    public void setLoading(boolean isLoading, boolean cancelable, String label) {
        // Avoids showing or dismissing the HUD on an activity that is going away.
        if (isViewFinished()) return;

        if (null != mHud) {
            if (isLoading) {
                mHud.setCancellable(cancelable).setLabel(label).show();
            } else {
                mHud.dismiss();
            }
        }

    }
}
