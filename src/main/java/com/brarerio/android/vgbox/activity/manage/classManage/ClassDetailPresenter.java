/*
 * Backs a class-detail screen with three tabbed lists (students, parents, teachers), each loaded
 * through ManageDataSource and first filled from a JSON copy kept in PreferenceUtil. The
 * constructor reads the cached lists and builds one adapter per list; initListViews then binds the
 * list views, fills the shared request parameters and fires all three requests. Each request's
 * callback clears the list on page 1 or appends to it, notifies its adapter, reports a count to
 * the view and saves the first page back to the cache. The current tab index, set by the
 * page-change listener, decides which list refresh, paging and add act on.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.classManage.parentsManage.AddParentActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.studentsManage.ImportMsgFromContactsActivity;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.AddTeacherFromListActivity;
import com.brarerio.android.vgbox.bean.ManageParentBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.fragment.ListFragment;
import com.brarerio.android.vgbox.presentation.student_space.StudentSpaceActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

class ClassDetailPresenter implements ClassDetailContract.IPresenter{
	private ClassDetailContract.IView iView;
	private Context context;
	private ManageDataSource dataSource;

	/**
	 * The three lists are shared with the adapters, so request callbacks change them in place with
	 * clear and addAll; putting a new list in one of these fields would leave its adapter showing
	 * the old one.
	 */
	public List<ManageStudentBean.DataBean> studentsBeans;
	private List<ManageParentBean.DataBean> parentsBeans;
	private List<TeacherMsgBean.DataBean> teachersBeans;

	private ListStudentsAdapter stuListAdapter;
	private ListParentsAdapter parListAdapter;
	private ListTeachersAdapter teaListAdapter;

	private AutoLoadDataListView stuListview;
	private AutoLoadDataListView parListview;
	private AutoLoadDataListView teaListview;

	/**
	 * Set by each request's callback; the progress HUD is dismissed only when all three are set,
	 * and no shown code clears them, so after the first round any single completion dismisses it.
	 */
	private boolean teaDataLoadComplete;
	private boolean parentDataLoadComplete;
	private boolean studentDataLoadComplete;

	private KProgressHUD kProgressHUD;

	private TeacherMsgBean.DataBean teadata;
	/**
	 * Shared by all three requests; the scroll listener checks it so that it does not start a
	 * second page load while a request is running.
	 */
	private boolean isRefreshing = false;

	/**
	 * Page number per list, indexed 0 students, 1 parents, 2 teachers, matching the tab index held
	 * in pagerPageNo.
	 */
	private int[] beansPageNo = {1, 1, 1};
	/**
	 * One map is shared by all three requests, so its pageNo entry holds whatever was written
	 * last, for example 1 from the teacher adapter's refresh callback or the current tab's page
	 * from requestData.
	 */
	private Map<String, String> params = new HashMap<>();

	private int pagerPageNo = 0;

	/**
	 * hasCached records whether a cached copy existed at load time; cachUpdated stops later pages
	 * from overwriting the cache after page 1 has been saved for that list.
	 */
	private boolean[] hasCached={false,false,false};
	private boolean[] cachUpdated={false,false,false};
	String studentCacheKey;
	String parentCacheKey;
	String teacherCacheKey;


	/**
	 * Student limit as a decimal string, used for the footer text and parsed in add(); a value
	 * that is not numeric would make Integer.parseInt throw there.
	 */
	private String size="50";

	/**
	 * Reads the three flags first and parses a list only when its flag is set; a list that is
	 * still null afterwards becomes a new empty list, so the adapters never get null.
	 */
	void loadCachedBeans(){
		hasCached[0]=(boolean)PreferenceUtil.get(studentCacheKey+"cachedFlg",false);
		hasCached[1]=(boolean)PreferenceUtil.get(parentCacheKey+"cachedFlg",false);
		hasCached[2]=(boolean)PreferenceUtil.get(teacherCacheKey+"cachedFlg",false);
		if(hasCached[0]){
			String json=(String)PreferenceUtil.get(studentCacheKey,"");
			studentsBeans=new Gson().fromJson(json,new TypeToken<List<ManageStudentBean.DataBean>>(){}.getType());
		}
		if(hasCached[1]){
			String json=(String)PreferenceUtil.get(parentCacheKey,"");
			parentsBeans=new Gson().fromJson(json,new TypeToken<List<ManageParentBean.DataBean>>(){}.getType());
		}
		if(hasCached[2]){
			String json=(String)PreferenceUtil.get(teacherCacheKey,"");
			teachersBeans=new Gson().fromJson(json,new TypeToken<List<TeacherMsgBean.DataBean>>(){}.getType());

		}
		if(studentsBeans==null){
			studentsBeans=new ArrayList<>();
		}
		if(parentsBeans==null){
			parentsBeans=new ArrayList<>();
		}
		if(teachersBeans==null){
			teachersBeans=new ArrayList<>();
		}
	}

	/**
	 * The cache keys combine the user id and the view's class id, so the view must already return
	 * its class id when the presenter is built.
	 */
	ClassDetailPresenter(Context context, ClassDetailContract.IView iView,String size) {
		this.context = context;
		this.iView = iView;
		kProgressHUD = HUDUtils.create(context);
		studentsBeans = new ArrayList<>();
		parentsBeans = new ArrayList<>();
		teachersBeans = new ArrayList<>();
		if(size!=null){
			this.size=size;
		}
		studentCacheKey="http://www.class-cache.example/appfindStudentListByClaid"+UserRepository.getInstance().getUid()+iView.getClassId()+"01";
		parentCacheKey="http://www.class-cache.example/appfindParentListByClaid"+UserRepository.getInstance().getUid()+iView.getClassId()+"11";
		teacherCacheKey="http://www.class-cache.example/appfindTecherList"+UserRepository.getInstance().getUid()+iView.getClassId()+"21";
		// Must run before the adapters are built so each adapter gets the list that was read from
		// the cache rather than the empty list made just above.
		loadCachedBeans();
		stuListAdapter = new ListStudentsAdapter(studentsBeans, context,iView.getLid(),iView.getClassId(), iView.getClassname(), new ListStudentsAdapter.ClickCheckCallBack() {
			@Override
			public void clcikCheck(Map<Integer, Boolean> chequeMap) {
				// Counts checked students; for example, with three students and map {0:true,
				// 1:true, 2:false} the count is 2, so select-all is turned off and 2 is sent to
				// the view.
				int flag = 0;
				for (Integer key : chequeMap.keySet()) {
					if (chequeMap.get(key)) {
						flag++;
					}
				}
				if (studentsBeans.size() == flag) {
					iView.setAllCcheck(true);
				} else {
					iView.setAllCcheck(false);
				}
				iView.setSelectStuSize(flag, chequeMap);
			}
		});
		parListAdapter = new ListParentsAdapter(parentsBeans, context,this,iView.getClassId());
		parListAdapter.setPhoneClickListener(new ListParentsAdapter.onPhoneClickListener() {
			@Override
			public void onClickPhone(final String phoneNum) {
				// The call dialog opens only for users who are neither normal users nor teachers;
				// for others a tap on a phone number does nothing.
				if(!UserRepository.getInstance().isNormal()&&!UserRepository.getInstance().isTeacher()){
					DialogUtil.showConcernDialog(context, "即将拨打 "+phoneNum, "确认","取消", new DialogUtil.CommonHintCallBack() {
						@Override
						public void onRightClick() {
							CommonUtil.doCallPhone(phoneNum,context);
						}

						@Override
						public void onLeftClick() {

						}
					});
				}
			}
		});
		teaListAdapter = new ListTeachersAdapter(teachersBeans, context, iView.getClassId(), new ListTeachersAdapter.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Sets the teacher page back to 1 in both places the teacher request reads from,
				// so the callback clears the list instead of appending to it.
				beansPageNo[2] = 1;
				params.put("pageNo", "1");
				requestTeachersBeans();
			}
		});
		dataSource = new ManageDataSource();
	}

	@Override
	public void initListViews(AutoLoadDataListView stuListview, AutoLoadDataListView parListview, AutoLoadDataListView teaListview) {
		this.stuListview = stuListview;
		this.parListview = parListview;
		this.teaListview = teaListview;
		this.stuListview.setAdapter(stuListAdapter);
		this.parListview.setAdapter(parListAdapter);
		this.teaListview.setAdapter(teaListAdapter);
		this.stuListview.setOnRefreshListener(getPullDownListener(this.stuListview));

		this.parListview.setOnRefreshListener(getPullDownListener(this.parListview));

		this.teaListview.setOnRefreshListener(getPullDownListener(this.teaListview));

		// Values for every request; they must be in the map before the three requests below are
		// sent.
		params.put("authId", UserRepository.getInstance().getAuthId());
		params.put("orgid", iView.getOrgId());
		params.put("claid", iView.getClassId());
		params.put("pageNo", "1");

		// Existing footers are removed first, so a second call does not stack footers before the
		// hint is added for creators and managers.
		this.stuListview.removeFooter();
		this.parListview.removeFooter();
		this.teaListview.removeFooter();

		if(UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()){
			View itemFooter = LayoutInflater.from(context).inflate(R.layout.list_footview_class_hint, null, false);
			stuListview.addFooter(itemFooter);
			((TextView) itemFooter.findViewById(R.id.tv_foot_hint)).setText("该班最多添加"+size+"名学员");
			itemFooter = LayoutInflater.from(context).inflate(R.layout.list_footview_class_hint, null, false);
		}
		// All three lists load at once, each showing the HUD, which the callbacks dismiss once all
		// three have reported back.
		requestStudentsBeans();
		requestParentsBeans();
		requestTeachersBeans();

		if(UserRepository.getInstance().isOrgIdenty()||UserRepository.getInstance().isTeacher()) {
			stuListview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					// The student page opens only when storage read, storage write and audio
					// recording are all granted; otherwise the permissions are requested with
					// request code 1 and the tap has no other effect.
					if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
							&& ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
							) {
						if (i <= studentsBeans.size()) {
							Intent intent = new Intent(context, StudentSpaceActivity.class);
							intent.putExtra("class_id", iView.getClassId());
							intent.putExtra("class_name", iView.getClassname());
							// The tapped position is shifted down by one to get the student index.
							intent.putExtra("student_bean", studentsBeans.get(i - 1));
							context.startActivity(intent);
						}
					}else {
						ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA,
								Manifest.permission.READ_EXTERNAL_STORAGE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.RECORD_AUDIO,
						}, 1);
					}
				}
			});
		}
	}

	public void selectAllStudent(boolean isAllCcheck) {
		stuListAdapter.setCheckAll(isAllCcheck);
	}

	/**
	 * Copies the current tab's page into the shared map before sending, so a page count raised by
	 * the scroll listener reaches the request.
	 */
	public void requestData() {
		params.put("authId", UserRepository.getInstance().getAuthId());
		params.put("claid", iView.getClassId());
		params.put("pageNo", "" + beansPageNo[pagerPageNo]);
		params.put("orgid", "" + iView.getOrgId());
		switch (pagerPageNo) {
			case 0:
				requestStudentsBeans();
				break;
			case 1:
				requestParentsBeans();
				break;
			case 2:
				requestTeachersBeans();
				break;
			default:break;
		}
	}

	@Override
	public void requestStudentsBeans() {
		kProgressHUD.show();
		isRefreshing = true;
		// On error the list stops refreshing and a network toast is shown; the student list is
		// left as it was.
		dataSource.findStuListByClassId(params, new Subscriber<ManageStudentBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				Debug.log("ClassDetailPre", e.toString());
				isRefreshing = false;
				stuListview.onRefreshComplete();
				studentDataLoadComplete=true;
				if(kProgressHUD!=null&&parentDataLoadComplete&&teaDataLoadComplete) {
					kProgressHUD.dismiss();
				}
				ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
			}

			@Override
			public void onNext(ManageStudentBean manageStudentBean) {
				isRefreshing = false;
				stuListview.onRefreshComplete();
				
				if (manageStudentBean != null) {
					if (manageStudentBean.isSucceed()) {
						// A successful response clears the select-all state, because initMap below
						// rebuilds the check map for the new list.
						iView.setAllCcheck(false);
						if (manageStudentBean.getData() != null) {
							// Page 1 replaces the list and allows the cache to be written again;
							// later pages are appended.
							if (beansPageNo[0] == 1) {
								studentsBeans.clear();
								cachUpdated[0]=false;
							}
							studentsBeans.addAll(manageStudentBean.getData());
							if(studentsBeans!=null&&studentsBeans.size()>=0){
								// Posts the current student total as a sticky event, so a
								// subscriber that registers later still gets the latest count.
								ClassManageEvent event=new ClassManageEvent("refreshStu");
								event.setPosition(studentsBeans.size());
								EventBus.getDefault().postSticky(event);
							}
							stuListAdapter.initMap(studentsBeans);
							stuListAdapter.notifyDataSetChanged();
							studentCount = studentsBeans.size();
							iView.setStuCount(studentCount);
							// Only the data of this response is saved, not the whole list; for
							// example, a 20-row page 1 followed by a 20-row page 2 leaves 20 rows
							// in the cache.
							if(!cachUpdated[0]) {
								PreferenceUtil.put(studentCacheKey, new Gson().toJson(manageStudentBean.getData()));
								PreferenceUtil.put(studentCacheKey + "cachedFlg", true);
								cachUpdated[0] = true;
							}
						}

					}
					// Set only when a response arrived, so a null response leaves the HUD showing
					// until another request completes it.
					studentDataLoadComplete=true;
					if(kProgressHUD!=null&&parentDataLoadComplete&&teaDataLoadComplete) {
						kProgressHUD.dismiss();
					}
				}
			}
		});
	}

	@Override
	public void requestParentsBeans() {
		kProgressHUD.show();
		isRefreshing = true;
		dataSource.findParentsList(params, new Subscriber<ManageParentBean>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				parentDataLoadComplete=true;
				if(kProgressHUD!=null&&studentDataLoadComplete&&teaDataLoadComplete) {
					kProgressHUD.dismiss();//一次性关闭
				}
				Debug.log("ClassDetailPre", e.toString());
				parListview.onRefreshComplete();
				isRefreshing = false;
				ToastUtil.toastCenter(context, e.toString());
			}

			@Override
			public void onNext(ManageParentBean manageParentBean) {
				parListview.onRefreshComplete();
				isRefreshing = false;
				if (manageParentBean != null) {
					if (manageParentBean.isSucceed()) {
						if (manageParentBean.getData() != null) {
							// Same rule as the student list: page 1 replaces the list and reopens
							// the cache for writing, and later pages are appended.
							if (beansPageNo[1] == 1) {
								parentsBeans.clear();
								cachUpdated[1]=false;
							}
							parentsBeans.addAll(manageParentBean.getData());
							parListAdapter.notifyDataSetChanged();
							if (parentsBeans.size() < 10) {
							}
							// Counts parents across all students in the list, e.g. two
							// students with 2 and 3 parents give 5.
							parentCount = 0;
							for (ManageParentBean.DataBean parentsBean : parentsBeans) {
								parentCount += parentsBean.getParent().size();
							}
							iView.setParCount(parentCount);
							if(!cachUpdated[1]) {
								PreferenceUtil.put(parentCacheKey, new Gson().toJson(manageParentBean.getData()));
								PreferenceUtil.put(parentCacheKey + "cachedFlg", true);
								cachUpdated[1] = true;
							}
							}
						}
					parentDataLoadComplete=true;
					if(kProgressHUD!=null&&studentDataLoadComplete&&teaDataLoadComplete) {
						kProgressHUD.dismiss();//一次性关闭
					}
				}
			}
		});
	}

	@Override
	public void requestTeachersBeans() {
		kProgressHUD.show();
		isRefreshing = true;

		dataSource.findTeacherList(params, new Subscriber<TeacherMsgBean>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				teaDataLoadComplete=true;
				if(kProgressHUD!=null&&studentDataLoadComplete&&parentDataLoadComplete) {
					kProgressHUD.dismiss();
				}
				isRefreshing = false;
				teaListview.onRefreshComplete();
				ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
			}

			@Override
			public void onNext(TeacherMsgBean manageTeacherBean) {
				// Unlike the other two lists, the teacher flag and HUD check run before the
				// response is checked.
				teaDataLoadComplete=true;
				if(kProgressHUD!=null&&studentDataLoadComplete&&parentDataLoadComplete) {
					kProgressHUD.dismiss();//一次性关闭
				}
				teaListview.onRefreshComplete();
				if (manageTeacherBean.isSucceed()) {
					if (manageTeacherBean.getData() != null) {
						if (beansPageNo[2] == 1) {
							teachersBeans.clear();
							cachUpdated[2]=false;
						}
						teachersBeans.addAll(manageTeacherBean.getData());
						teaListAdapter.notifyDataSetChanged();

						teacherCount = teachersBeans.size();
						iView.setTeaCount(teacherCount);
						if(!cachUpdated[2]) {
							PreferenceUtil.put(teacherCacheKey, new Gson().toJson(manageTeacherBean.getData()));
							PreferenceUtil.put(teacherCacheKey + "cachedFlg", true);
							cachUpdated[2] = true;
						}
					}
				}
				// Cleared only after the list has been updated, so the scroll listener cannot
				// start another load while this response is still being applied.
				isRefreshing = false;
			}
		});
	}

	@Override
	public void addRelations(ManageParentBean.DataBean stuData,  ArrayList<String> relations) {
		Intent it = new Intent(context, AddParentActivity.class);
		it.putExtra("stuId", stuData.getStid());
		it.putExtra("stuName", stuData.getStname());
		it.putExtra("classId",iView.getClassId());
		it.putExtra("stcode", stuData.getStcode());
		it.putExtra("groupid",iView.getGroupid());
		it.putExtra("systid",stuData.getSystid());
		it.putExtra("relations", relations);
		it.putExtra("phone", stuData.getStphone());
		iView.toAddParentActivity(it);
	}

	@Override
	public void delRelation() {
		iView.showDelDialog();
	}

	@Override
	public void doDelRelation() {
		kProgressHUD.show();
		ToastUtil.toastCenter(context, "删除家长");
		kProgressHUD.dismiss();
	}

	@Override
	public void add() {
		// Tab 0 opens the student import screen, and any other tab opens the add-teacher screen;
		// for example, with size "50" and 50 students loaded, a toast is shown and nothing opens.
		if (pagerPageNo == 0) {
			if(studentsBeans.size()<Integer.parseInt(size)) {
				Intent it = new Intent(context, ImportMsgFromContactsActivity.class);
				it.setType("type_student");
				it.putExtra("classId", iView.getClassId());
				it.putExtra("className", iView.getTvClassName());
				it.putExtra("groupid",iView.getGroupid());
				// The current student list is sent along, which needs the list to be Serializable;
				// the ArrayLists created here are.
				it.putExtra("arg_import_contacts_student_list_bean", (Serializable) studentsBeans);
				iView.toAddStudentActivity(it);
			}else{
				ToastUtil.toastCenter(context,"最多添加"+size+"名学员");
			}
		} else {
			Intent it = new Intent(context, AddTeacherFromListActivity.class);
			it.putExtra("classId", iView.getClassId());
			it.putExtra("className", iView.getTvClassName());
			it.putExtra("groupid",iView.getGroupid());
			iView.toAddTeacherActivity(it);
		}
	}

	/**
	 * 添加列表底部提示
	 * @param type   0学生  1家长
	 */
	public void addFootHint(int type){
		// Type 0 adds the footer with the layout's own text; type 1 sets the per-student parent
		// limit; any other type does nothing.
		View itemFooter;
		switch(type){
			case 0:
				stuListview.removeFooter();
				itemFooter = LayoutInflater.from(context).inflate(R.layout.list_footview_class_hint, null, false);
				stuListview.addFooter(itemFooter);
				break;
			case 1:
				parListview.removeFooter();
				itemFooter = LayoutInflater.from(context).inflate(R.layout.list_footview_class_hint, null, false);
				((TextView) itemFooter.findViewById(R.id.tv_foot_hint)).setText("每个学员最多添加5个家长");
				parListview.addFooter(itemFooter);
				break;
		}

	}

	/**
	 * 移除列表底部提示
	 * @param type   0学生  1家长  2老师
	 */
	public void removeFootHint(int type){
		// Types outside 0 to 2 do nothing.
		switch(type){
			case 0:
				stuListview.removeFooter();
				break;
			case 1:
				parListview.removeFooter();
				break;
			case 2:
				teaListview.removeFooter();
				break;
		}
	}

	@Override
	public PullToRefreshBase.OnRefreshListener2 getPullDownListener(final AutoLoadDataListView listview) {
		PullToRefreshBase.OnRefreshListener2 pull2RefreshListView = new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				listview.loadingHint();
				// Resets the page of the tab now selected, not of the list passed in, which is
				// only used to show the loading hint.
				beansPageNo[pagerPageNo] = 1;
				requestData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			}
		};
		return pull2RefreshListView;
	}

	@Override
	public AbsListView.OnScrollListener getPullUpListener(final AutoLoadDataListView listview) {
		AbsListView.OnScrollListener pullUpListener = new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads the next page only when the last item is visible and no request is
				// running; for example, on page 2 this sets the page to 3 and requests it for the
				// current tab.
				if (view.getLastVisiblePosition() == view.getCount() - 1 && !isRefreshing) {
					isRefreshing = true;
					listview.loadingHint();
					beansPageNo[pagerPageNo]++;
					requestData();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		};
		return pullUpListener;
	}

	@Override
	public FragmentPagerAdapter getFragmentPagerAdapter(List<ListFragment> data, FragmentManager fragmentManager) {
		return new MyFragmentPagerAdapter(data, fragmentManager);
	}

	@Override
	public ViewPager.OnPageChangeListener getPageChangeListener() {
		return new MyOnPageChangeListener();
	}

	/**
	 * Returns fragments straight from the given list, so the tab count follows that list's size.
	 */
	public static class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		List<ListFragment> fragments;
		FragmentManager manager;

		public MyFragmentPagerAdapter(List<ListFragment> fragments, FragmentManager fm) {
			super(fm);
			this.fragments = fragments;
			this.manager = fm;

		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// The view is told before pagerPageNo changes, so code the view runs during this call
			// still sees the previous tab.
			iView.onPageSelected(position);
			pagerPageNo = position;
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	/**
	 * Latest totals sent to the view: students and teachers are list sizes, and parents are summed
	 * over each student's parents.
	 */
	int teacherCount = 0;
	int parentCount = 0;
	int studentCount = 0;
}
