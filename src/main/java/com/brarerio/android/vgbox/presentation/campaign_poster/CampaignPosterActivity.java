/*
 * Shows ten campaign poster pages in a swipeable pager and lets the user share the page on screen
 * as an image. onCreate binds the views. initData then reads orgid and nid from the launching
 * intent, builds one CampaignPosterFragment per poster number 01 to 10 with its page URL, and
 * fills the fragments list. initView gives that list to a FragmentPagerAdapter, and initListener
 * keeps the position label in step with swipes. The fragments list and the fragment1..fragment10
 * fields hold the same pages and are resynced whenever the adapter instantiates a page. A share
 * tap asks the visible page for a bitmap and passes it to ShareHelper with a per-button code.
 */
package com.brarerio.android.vgbox.presentation.campaign_poster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.util.ContextUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RemoveableLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CampaignPosterActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.img_pyq)
    ImageView imgPyq;
    @BindView(R.id.img_weixin)
    ImageView imgWeixin;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.img_weibo)
    ImageView imgWeibo;
    @BindView(R.id.img_qzon)
    ImageView imgQzon;
    @BindView(R.id.ll_share)
    RemoveableLinearLayout llShare;
    Unbinder unbinder;

    private String TAG = CampaignPosterActivity.class.getSimpleName();

    /**
     * Mirrors of fragments.get(0) to fragments.get(9), read by getUserVisibleFragment;
     * syncFragmentFields reassigns them from the list by index.
     */
    private CampaignPosterFragment fragment1;
    private CampaignPosterFragment fragment2;
    private CampaignPosterFragment fragment3;
    private CampaignPosterFragment fragment4;
    private CampaignPosterFragment fragment5;
    private CampaignPosterFragment fragment6;
    private CampaignPosterFragment fragment7;
    private CampaignPosterFragment fragment8;
    private CampaignPosterFragment fragment9;
    private CampaignPosterFragment fragment10;
    private FragmentManager fragmentManager;
    private ShareHelper shareHelper;
    /**
     * Pager pages in display order; its size of ten sets the page count, the offscreen limit and
     * the total in the "n/total" label.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Both are copied from intent extras into every page URL; if an extra is missing,
     * StringBuilder appends the text "null" in its place.
     */
    private String orgid;
    private String nid;

    /**
     * Builds a poster page URL from the fixed base, the fixed type 01, the poster number and the
     * two ids. For example, img "03" with orgid "A" and nid "B" gives the base followed by
     * ?orgid=A&type=01&img=03&nid=B.
     */
    private String getH5Url(String img) {
        String BASEURL = "https://www.campaign.example/jsp/webh5/sportsPoster.html";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(BASEURL);
        stringBuilder.append("?orgid=");
        stringBuilder.append(orgid);
        stringBuilder.append("&type=");
        stringBuilder.append("01");
        stringBuilder.append("&img=");
        stringBuilder.append(img);
        stringBuilder.append("&nid=");
        stringBuilder.append(nid);
        Debug.log(TAG, stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * Returns the first page whose user-visible hint is set. FragmentPagerAdapter sets that hint
     * only on its primary page, so this is the page on screen. Returns null while no page has the
     * hint.
     */
    private CampaignPosterFragment getUserVisibleFragment() {
        if (fragment1.getUserVisibleHint()) {
            return fragment1;
        } else if (fragment2.getUserVisibleHint()) {
            return fragment2;
        } else if (fragment3.getUserVisibleHint()) {
            return fragment3;
        } else if (fragment4.getUserVisibleHint()) {
            return fragment4;
        } else if (fragment5.getUserVisibleHint()) {
            return fragment5;
        } else if (fragment6.getUserVisibleHint()) {
            return fragment6;
        } else if (fragment7.getUserVisibleHint()) {
            return fragment7;
        } else if (fragment8.getUserVisibleHint()) {
            return fragment8;
        } else if (fragment9.getUserVisibleHint()) {
            return fragment9;
        } else if (fragment10.getUserVisibleHint()) {
            return fragment10;
        } else {
            return null;
        }
    }

    /**
     * Copies the list back into the ten fields by index, so the list must hold ten
     * CampaignPosterFragment entries.
     */
    private void syncFragmentFields() {
        fragment1 = (CampaignPosterFragment) fragments.get(0);
        fragment2 = (CampaignPosterFragment) fragments.get(1);
        fragment3 = (CampaignPosterFragment) fragments.get(2);
        fragment4 = (CampaignPosterFragment) fragments.get(3);
        fragment5 = (CampaignPosterFragment) fragments.get(4);
        fragment6 = (CampaignPosterFragment) fragments.get(5);
        fragment7 = (CampaignPosterFragment) fragments.get(6);
        fragment8 = (CampaignPosterFragment) fragments.get(7);
        fragment9 = (CampaignPosterFragment) fragments.get(8);
        fragment10 = (CampaignPosterFragment) fragments.get(9);
    }

    /**
     * Must run before initView, because the adapter and the offscreen limit read the fragments
     * list. shareHelper is created here and later used by onActivityResult, onResume and the share
     * buttons.
     */
    private void initData() {
        shareHelper = new ShareHelper(this);
        orgid = getIntent().getStringExtra("orgid");
        nid = getIntent().getStringExtra("nid");
        fragmentManager = getSupportFragmentManager();
        fragment1 = CampaignPosterFragment.newInstance(getH5Url("01"));
        fragment2 = CampaignPosterFragment.newInstance(getH5Url("02"));
        fragment3 = CampaignPosterFragment.newInstance(getH5Url("03"));
        fragment4 = CampaignPosterFragment.newInstance(getH5Url("04"));
        fragment5 = CampaignPosterFragment.newInstance(getH5Url("05"));
        fragment6 = CampaignPosterFragment.newInstance(getH5Url("06"));
        fragment7 = CampaignPosterFragment.newInstance(getH5Url("07"));
        fragment8 = CampaignPosterFragment.newInstance(getH5Url("08"));
        fragment9 = CampaignPosterFragment.newInstance(getH5Url("09"));
        fragment10 = CampaignPosterFragment.newInstance(getH5Url("10"));
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        fragments.add(fragment5);
        fragments.add(fragment6);
        fragments.add(fragment7);
        fragments.add(fragment8);
        fragments.add(fragment9);
        fragments.add(fragment10);
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so selecting index 2 of ten pages shows "3/10".
                String current = String.valueOf(position + 1);
                tvPosition.setText(current + "/" + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        // With the limit equal to the page count, the views of all ten pages stay created while
        // swiping instead of being destroyed off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The pager may hand back a page restored by the fragment manager, so the list and
                // fields follow the page it actually shows.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                syncFragmentFields();
                return fragment;
            }
        });
        // The pager starts at index 0 and the page listener is added only after this, so the label
        // is seeded here as "1/10".
        tvPosition.setText("1/" + fragments.size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to ShareHelper, whatever its request code, before the superclass sees
        // it.
        shareHelper.shareOnActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is requested through both ContextUtils and the window flag, and both happen
        // before setContentView.
        ContextUtils.setFullScreen(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_campaign_poster_h5);
        // Binding must come before initView and initListener, which use viewPager and tvPosition;
        // the unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return to this screen after a share has left it.
        shareHelper.shareOnResumeDismissLoading();
    }

    /**
     * One handler for all five share icons; the branches differ only in the code passed to
     * sharePoster.
     */
    @OnClick({R.id.img_pyq, R.id.img_weixin, R.id.img_qq, R.id.img_weibo, R.id.img_qzon})
    public void onViewClicked(View view) {
        // The visible page is looked up again inside each branch. If its poster has not finished
        // loading, no bitmap is requested and a centred toast asks the user to wait.
        if (getUserVisibleFragment().loadComplete()) {
            switch (view.getId()) {
                case R.id.img_pyq:
                    // The bitmap comes back through the callback, so sharing happens only when
                    // onSuccess is called.
                    getUserVisibleFragment().getBitmap(new CampaignPosterFragment.GetBitmapCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            shareHelper.sharePoster(bitmap, 3);
                        }
                    });
                    break;
                case R.id.img_weixin:
                    getUserVisibleFragment().getBitmap(new CampaignPosterFragment.GetBitmapCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            shareHelper.sharePoster(bitmap, 2);
                        }
                    });
                    break;
                case R.id.img_qq:
                    getUserVisibleFragment().getBitmap(new CampaignPosterFragment.GetBitmapCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            shareHelper.sharePoster(bitmap, 5);
                        }
                    });
                    break;
                case R.id.img_weibo:
                    getUserVisibleFragment().getBitmap(new CampaignPosterFragment.GetBitmapCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            shareHelper.sharePoster(bitmap, 4);
                        }
                    });
                    break;
                case R.id.img_qzon:
                    getUserVisibleFragment().getBitmap(new CampaignPosterFragment.GetBitmapCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            shareHelper.sharePoster(bitmap, 1);
                        }
                    });

                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.toastCenter(this, "正在努力加载中，请稍后...");
        }
    }

}
