/*
 * Shows a pager of organization lists whose pages and header depend on the current user's role,
 * and keeps a count on each tab up to date. onCreate binds the views, then initFragments picks the
 * pages, fills the counts from per-user cached preferences and starts a server count query, and
 * initViewPager then wraps the page list in an adapter. The query result, bus events and page
 * changes all write into the same count TextViews and preference keys, so whichever runs last
 * decides what is shown. Page 0 is the own list, 1 nearby and 2 the concern page, and pages 1 and
 * 2 exist only for users who are not normal.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OrgCountBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.ChangeIdentyEvent;
import com.brarerio.android.vgbox.event.OrgsManageEvent;
import com.brarerio.android.vgbox.fragment.attend.orgManage.MyOrgsFragment;
import com.brarerio.android.vgbox.fragment.attend.orgManage.NearbyOrgsFragment;
import com.brarerio.android.vgbox.fragment.attend.orgManage.stu_teachers.StuTeachersStudyingFragment;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class OrgListActivity extends BaseActivity {

	@BindView(R.id.root)
	RelativeLayout mRlTitle;
	@BindView(R.id.rl_org_title_bar)
	RelativeLayout mRlOrgTitleBar;
	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tv_tab_nearby)
	TextView tvTabNearby;
	@BindView(R.id.tv_count_nearby)
	TextView tvCountNearby;
	@BindView(R.id.rl_tab_nearby)
	RelativeLayout rlTabNearby;
	@BindView(R.id.tv_tab_mine)
	TextView tvTabMine;
	@BindView(R.id.tv_count_mine)
	TextView tvCountMine;
	@BindView(R.id.rl_tab_mine)
	RelativeLayout rlTabMine;
	@BindView(R.id.tv_tab_concern)
	TextView tvTabConcern;
	@BindView(R.id.tv_count_concern)
	TextView tvCountConcern;
	@BindView(R.id.rl_tab_concern)
	RelativeLayout rlTabConcern;
	@BindView(R.id.view_pager)
	ViewPager viewPager;
	@BindView(R.id.tv_new_fans)
	TextView tvNewFans;

	/**
	 * Pages in pager order; the adapter reads it by position, so its order fixes the tab indices
	 * used in onViewClicked and updateTabColors.
	 */
	private List<Fragment> fragmentList;
	private AttendListFragment attendListFragment;
	/**
	 * Third page, created only for users who are not normal; it stays null for normal users, so
	 * every use is guarded by isNormal.
	 */
	private OrgGuaranteeFragment concernOrgsFragment;

	private Unbinder unbinder;
	/**
	 * Created in initFragments just before findOrgCount, which needs it to be set.
	 */
	private ManageDataSource dataSource;

	int newFansCount;
	/**
	 * Written back to preferences under CACHE_ORG_NUM_KEY when the new-fans area is clicked, on a
	 * clickFans event and when page 2 is selected.
	 */
	int cachedOrgNum = 0;//进页面时由 Intent 传入的数值
	/**
	 * The per-user suffix is read once, when the class is first initialized, and is not re-read
	 * for later users.
	 */
	public static final String CACHE_ORG_NUM_KEY = "cache_org_num_key" + UserRepository.getInstance().getCacheKeySuffix();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_org_list_2);
		// Must run before any bound view is touched, since initFragments and initViewPager both
		// use bound fields.
		unbinder = ButterKnife.bind(this);


		imgBack.setVisibility(View.VISIBLE);
		fragmentList = new ArrayList<>();
		mTvTitle.setText("机构师资");

		// initFragments must fill fragmentList before initViewPager reads its size for the adapter
		// and offscreen limit.
		initFragments();
		initViewPager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinding clears the bound view fields and detaches the click listeners.
		if (unbinder != null){
			unbinder.unbind();
		}
	}

	/**
	 * Tab mapping: mine is page 0, nearby page 1, concern page 2.
	 */
	@OnClick({R.id.img_back,R.id.tv_new_fans,R.id.rl_tab_nearby
			,R.id.rl_tab_mine,R.id.rl_tab_concern,R.id.click_view,R.id.iv_finish})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_back:
			case R.id.iv_finish://finish
				finish();
				break;
			case R.id.rl_tab_nearby://nearby tab
				viewPager.setCurrentItem(1);
				break;
			case R.id.rl_tab_mine://mine tab
				viewPager.setCurrentItem(0);
				break;
			case R.id.rl_tab_concern://concern tab
				viewPager.setCurrentItem(2);
				break;
			case R.id.click_view:
			case R.id.tv_new_fans://new fans
				// Stores the intent value first, so the cache is updated even when the page does
				// not change.
				PreferenceUtil.put(CACHE_ORG_NUM_KEY, cachedOrgNum);
				// Stays on the current page only when the badge is visible and the user is a
				// creator or manager; for example a teacher, or a manager with the badge hidden,
				// is moved to page 2.
				if (!(tvNewFans.getVisibility() == View.VISIBLE && (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()))) {
					viewPager.setCurrentItem(2);
				}
				break;
		}
	}

	/**
	 * Queries counts for the current authId; the result updates the tab counts and caches them per
	 * user so the next visit can show them before the reply arrives.
	 */
	private void findOrgCount() {
		Map<String, String> map = new HashMap<>();
		map.put("authId", UserRepository.getInstance().getAuthId());
		dataSource.findOrgCount(map, new Subscriber<OrgCountBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				ToastUtil.toastCenter(OrgListActivity.this, "查询机构数出错:" + e.toString());
			}

			@Override
			public void onNext(OrgCountBean orgCountBean) {
				if (orgCountBean.isSucceed()) {
					// Together with the inner isNormal check, only a teacher can reach
					// setArguments, and only when the reply has at least one new concern and
					// newFansCount is above zero; the bundle carries getNewfunscnt as newNum.
					if (orgCountBean.getData().getNewOrgConCnt() > 0 && (UserRepository.getInstance().isNormal() || UserRepository.getInstance().isTeacher()) && newFansCount > 0) {
						Bundle bundle = new Bundle();
						bundle.putInt("newNum", orgCountBean.getData().getNewfunscnt());

						if (!UserRepository.getInstance().isNormal()) {
							concernOrgsFragment.setArguments(bundle);
						}
					}

					PreferenceUtil.put("getSelfOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(),
							orgCountBean.getData().getSelfOrgCnt());
					PreferenceUtil.put("getNbOrgCnt" + UserRepository.getInstance().getCacheKeySuffix()
							, orgCountBean.getData().getNbOrgCnt());

					int getFansCnt = orgCountBean.getData().getCreditcnt();//机构方围观
					int InArea = orgCountBean.getData().getCreditcnt();//老师围管机构
					int getConOrgCnt = orgCountBean.getData().getConOrgCnt();//用户围观
					// Concern count by role: normal users get getConOrgCnt, teachers and managers
					// get getCreditcnt, and any other role gets 0.
					if (UserRepository.getInstance().isNormal()) {
						tvCountConcern.setText(getConOrgCnt + "");
					} else if (UserRepository.getInstance().isTeacher()) {
						tvCountConcern.setText(InArea + "");
					} else if (UserRepository.getInstance().isManager()) {
						tvCountConcern.setText(getFansCnt + "");
					} else {
						tvCountConcern.setText("0");
					}
					// Parses the text back to an int; each branch above writes only digits, so the
					// parse does not fail.
					PreferenceUtil.put("ConOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(),
							Integer.parseInt(tvCountConcern.getText().toString()));

					tvCountMine.setText(orgCountBean.getData().getSelfOrgCnt() + "");
					tvCountNearby.setText(orgCountBean.getData().getNbOrgCnt() + "");

				} else {
					// An unsuccessful reply only shows its errmsg; the counts keep their cached
					// values.
					ToastUtil.toastCenter(OrgListActivity.this, orgCountBean.errmsg);
				}

			}
		});
	}

	private void initFragments() {
		// Normal users get one page; others get three, with the concern page last.
		if (UserRepository.getInstance().isNormal()) {
			fragmentList.add(new StuTeachersStudyingFragment());
		} else {
			fragmentList.add(new MyOrgsFragment());
		}
		if (UserRepository.getInstance().isNormal()){
			mRlTitle.setVisibility(View.VISIBLE);
			mRlOrgTitleBar.setVisibility(View.GONE);
		}else{
			mRlTitle.setVisibility(View.GONE);
			mRlOrgTitleBar.setVisibility(View.VISIBLE);
			fragmentList.add(new NearbyOrgsFragment());
			concernOrgsFragment = new OrgGuaranteeFragment();

			fragmentList.add(concernOrgsFragment);
		}


		// Shows the cached count at once; findOrgCount replaces it when the reply arrives.
		int SelfOrgCnt = (int) PreferenceUtil.get("getSelfOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(), 0);
		tvCountMine.setText(SelfOrgCnt + "");

		// Assigned here, ahead of findOrgCount, because the query needs it.
		dataSource = new ManageDataSource();
		findOrgCount();


		tvCountMine.setVisibility(View.VISIBLE);
		// Page 0 is shown first, so its tab starts highlighted without waiting for a page change.
		tvTabMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
		if (UserRepository.getInstance().isNormal()){
			rlTabConcern.setVisibility(View.GONE);
		}else{
			rlTabConcern.setVisibility(View.VISIBLE);
		}
		rlTabNearby.setVisibility(View.VISIBLE);
		int ConOrgCnt = (int) PreferenceUtil.get("ConOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(), 0);
		int NbOrgCnt = (int) PreferenceUtil.get("getNbOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(), 0);
		tvCountNearby.setText(NbOrgCnt + "");
		// Falls back to 0 when the starting intent has no value under this key.
		cachedOrgNum = getIntent().getIntExtra(CACHE_ORG_NUM_KEY,0);

		tvCountConcern.setText(ConOrgCnt + "");
	}

	private void initViewPager() {
		// A limit equal to the page count keeps every page alive; for example, with three pages,
		// none is destroyed while swiping.
		viewPager.setOffscreenPageLimit(fragmentList.size());
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return fragmentList.size();
			}

			@Override
			public Fragment getItem(int position) {
				return fragmentList.get(position);
			}
		});

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Selecting a page, by swipe or by setCurrentItem, recolors the tabs and runs the
				// side effects for page 2.
				updateTabColors(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Subscribe
	public void handleEvent(BaseEvent event) {
		if (event instanceof OrgsManageEvent) {
			OrgsManageEvent manageEvent = (OrgsManageEvent) event;
			// The badge shows the message prefixed with a plus sign, for example "+3", and only
			// for creators or managers.
			if ("newFunsCount".equals(manageEvent.getEventType()) && (UserRepository.getInstance().isCreater() ||
					UserRepository.getInstance().isManager())) {
				tvNewFans.setText("+" + manageEvent.getEventMsg());
				tvNewFans.setVisibility(View.VISIBLE);
			}
			if ("clickFans".equals(manageEvent.getEventType())) {
				tvNewFans.setVisibility(View.GONE);
				PreferenceUtil.put(CACHE_ORG_NUM_KEY, cachedOrgNum);
			}
			if ("ConOrgCnt".equals(manageEvent.getEventType())) {
				tvCountConcern.setText(manageEvent.getEventMsg());
			}
			if ("SelfOrgCnt".equals(manageEvent.getEventType())) {
				tvCountMine.setText(manageEvent.getEventMsg());
			}
			if ("NbOrgCnt".equals(manageEvent.getEventType())) {
				tvCountNearby.setText(manageEvent.getEventMsg());
			}
		}
		if (event instanceof ChangeIdentyEvent) {
			// Clears the role-dependent counts and reloads them, since the new identity may see
			// different numbers.
			tvNewFans.setVisibility(View.GONE);
			tvCountNearby.setText("0");
			tvCountConcern.setText("0");
			findOrgCount();
		}

	}

	/**
	 * The selected tab and its count use color 003 and the others 101; unknown positions change
	 * nothing.
	 */
	void updateTabColors(int postion) {
		switch (postion) {
			case 0:

				tvTabMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
				tvCountMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));

				tvTabConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
				tvCountConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));

				tvTabNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
				tvCountNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));

				UserRepository.getInstance().isCreater();

				break;
			case 1:

				tvTabMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
				tvCountMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));

				tvTabNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
				tvCountNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));


				tvTabConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
				tvCountConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));

				break;
			case 2: // 围观

				// Saves the intent value, as the new-fans click does, each time this page is
				// selected.
				PreferenceUtil.put(CACHE_ORG_NUM_KEY, cachedOrgNum);
				tvTabMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
				tvCountMine.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));

				tvTabNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));
				tvCountNearby.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_101));

				tvTabConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));
				tvCountConcern.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.weilai_color_003));

				// Normal users and teachers never keep the badge shown on this page.
				if (UserRepository.getInstance().isNormal() || UserRepository.getInstance().isTeacher()) {
					tvNewFans.setVisibility(View.GONE);
				}


				if (!UserRepository.getInstance().isNormal()) {
					// Loading of the concern page is started only once it is selected, and again
					// on every later selection.
					concernOrgsFragment.isCanRequest = true;
					concernOrgsFragment.requestData();
				}


				break;
			default:
				break;
		}

	}
}
