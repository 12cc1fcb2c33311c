/*
 * Shows the phone's contacts in one of two modes, picked by the "type" argument that the factory
 * methods set: a batch import of students or a one-at-a-time add of a teacher. initData picks the
 * presenters, initView builds the adapter for that mode, and each time the page becomes visible
 * loadPageData checks the contacts permissions and asks the presenter for contacts.
 * getContactsSuccess fills contactsList in place. The adapters and list decorations hold that same
 * list. In student mode, checked rows collect in checkedContacts, keyed by position. Tapping the
 * tip bar builds names and phones, which the import presenter reads back through getNames and
 * getPhones. In teacher mode, the tapped row's position goes in curPos, which getName and getPhone
 * read. Each success callback posts a ClassManageEvent and finishes the activity.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.classManage.importContactsData.ContactsDataContact;
import com.brarerio.android.vgbox.activity.manage.classManage.importContactsData.ContactsStudentPresenter;
import com.brarerio.android.vgbox.activity.manage.classManage.importContactsData.ContactsTeaPresenter;
import com.brarerio.android.vgbox.activity.manage.classManage.studentsManage.StuManagePresenter;
import com.brarerio.android.vgbox.activity.manage.classManage.studentsManage.StudentManageContract;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.AddTeacherContact;
import com.brarerio.android.vgbox.activity.manage.classManage.teachersManage.AddTeacherPresenter;
import com.brarerio.android.vgbox.bean.ContactsBean;
import com.brarerio.android.vgbox.bean.ContactsComparedBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.index_bar.IndexBar;
import com.brarerio.android.vgbox.widget.index_bar.suspension.SuspensionDecoration;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ImportContactsFragment extends FragmentBase implements ContactsDataContact.IStuContactsView,
		ContactsDataContact.ITeaContactsView, AddTeacherContact.View,StudentManageContract.IImportStuView{
	private static final String TAG = ImportContactsFragment.class.getSimpleName();
	@BindView(R.id.rv)
	RecyclerView recyclerView;
	@BindView(R.id.ll_tip)
	LinearLayout llTip;
	@BindView(R.id.index_bar)
	IndexBar mIndexBar;
	@BindView(R.id.tv_side_bar_hint)
	TextView mTvSideBarHint;//HintTextView
	@BindView(R.id.ll_permission_hint)
	LinearLayout llPermission;
	@BindView(R.id.ll_indexbar)
	LinearLayout llIndexBar;

	/**
	 * Created once in initData and refilled in place by getContactsSuccess, so the adapter, the
	 * index bar and both decorations keep reading the same list object.
	 */
	List<ContactsComparedBean> contactsList;
	BatchImportContactsAdapter batchAdapter;
	private ImportContactsAdapter importTeaContactsAdapter;
	private String type;
	private Context context;
	private ContactsDataContact.IContactsPresenter iContactsPresenter;
	private KProgressHUD hud;
	/**
	 * Position of the teacher row tapped last; getName, getPhone and addTeaSucess all index
	 * contactsList with it.
	 */
	private int curPos=0;
	private String claid;
	private String groupid;
	/**
	 * Becomes true only once both contacts permissions are granted, and after that loadPageData
	 * stops reloading.
	 */
	private boolean hasPermission=false;
	private AddTeacherContact.IPresenter iTeaManageIPresenter;

	private SelectContactsDialog selectContactsDialog;
	/**
	 * Selected rows keyed by adapter position. It is created only in student mode.
	 */
	Map<Integer,ContactsComparedBean> checkedContacts;
	/**
	 * Free places left in the class, 30 minus the students already passed in; for example, 12
	 * existing students leave 18.
	 */
	private int classSize=30;
	private Unbinder unbinder;

	@BindColor(R.color.weilai_color_send_growth_yellow)
	int colorYellow;
	@BindColor(R.color.weilai_color_003)
	int colorBule;

	private StudentManageContract.IStudentManagePresenter iStudentManagePresenter;

	/**
	 * Filled only by handleCheckedData; getNames and getPhones hand the last built lists to the
	 * presenter.
	 */
	private List<Integer> indexs;
	private ArrayList<String> names;
	private ArrayList<String> phones;
	private onContactSelectCallBack onContactSelectCallBack;

	/**
	 * Rebuilds the three parallel lists from the selection. If nothing is selected, the lists from
	 * the previous call stay as they were. Entries with a null bean or an empty phone are skipped,
	 * so indexs, names and phones stay the same length.
	 */
	private void handleCheckedData() {
		if(checkedContacts.size()>0){
			names=new ArrayList<>();
			phones=new ArrayList<>();
			indexs=new ArrayList<>();
			Iterator<Map.Entry<Integer, ContactsComparedBean>> it = checkedContacts.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Integer, ContactsComparedBean> entry = it.next();
				ContactsBean bean=entry.getValue();
				if(bean!=null&&!StringUtils.isEmptyString(bean.getPhone())){
					indexs.add(entry.getKey());
					String name=bean.getName();
					// A contact without a name is shown by its phone number instead.
					if(StringUtils.isEmptyString(name)){
						names.add(bean.getPhone());
					}else {
						// Display names are cut to 10 characters; for example, a 14-character name
						// keeps its first 10.
						if(name.length()>10){
							name=name.substring(0,10);
						}
						names.add(name);
					}
					phones.add(bean.getPhone());
				}
			}
		}
	}

	/**
	 * Must run after the adapter is set and contactsList exists, because both decorations read the
	 * list by adapter position.
	 */
	private void initRecyclerView(){
		LinearLayoutManager mManager=new LinearLayoutManager(context);
		recyclerView.setLayoutManager(mManager);
		// The index bar shares the list's layout manager so that a letter tap can scroll the list,
		// and it shows the pressed letter in the hint view.
		mIndexBar.setmLayoutManager(mManager);
		mIndexBar.setmPressedShowTextView(mTvSideBarHint);
		DefaultItemAnimator animator =(DefaultItemAnimator) recyclerView.getItemAnimator();
		// Turns off the change cross-fade, so notifyItemChanged calls for checked or added rows
		// redraw in place.
		animator.setSupportsChangeAnimations(false);
		recyclerView.getItemAnimator().setChangeDuration(0);
		recyclerView.addItemDecoration(new StickyItemDecoration(context, new DecorationCallback() {
			@Override
			public String getGroupFirstLine(int position) {
				return contactsList.get(position).getLetter();
			}
		}));
		recyclerView.addItemDecoration(new SuspensionDecoration(context, contactsList));
	}

	private void initStuListener(){
		llTip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleCheckedData();
				// phones stays null until something has been selected at least once, so a tap with
				// no selection does nothing.
				if(phones!=null&&phones.size()>0){
					if(selectContactsDialog!=null)selectContactsDialog=null;
					// A new dialog is built on each tap so that it shows the current names and
					// phones.
					selectContactsDialog=SelectContactsDialog.newInstance(names,phones);
					selectContactsDialog.setOnCommitListener(new SelectContactsDialog.OnCommitCallBack() {
						@Override
						public void OnCommitClick() {
							// batchImportStu later pulls the contacts through getNames and
							// getPhones, so handleCheckedData must run before it.
							hud.setLabel("正在导入...");
							iStudentManagePresenter.batchImportStu();
						}
					});
					selectContactsDialog.show(getFragmentManager(),"selectContactsDialog");
				}
			}
		});
	}

	/**
	 * Both READ_CONTACTS and WRITE_CONTACTS are needed. If either is missing, the permission hint
	 * shows and the list controls hide. The flag stays false, so the check runs again the next
	 * time the page is shown.
	 */
	private void loadPageData() {
		if(!hasPermission){
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(this.context, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
				//没有权限
				llPermission.setVisibility(View.VISIBLE);
				llIndexBar.setVisibility(View.GONE);
				llTip.setVisibility(View.GONE);
				hasPermission=false;
			} else {
				hasPermission=true;
				llPermission.setVisibility(View.GONE);
				// The progress HUD opened here is closed in getContactsSuccess or
				// getContactsFailed.
				onProgressShow();
				// The index bar stays hidden until contacts arrive and getContactsSuccess shows it
				// again.
				mIndexBar.setVisibility(View.GONE);
				iContactsPresenter.getContactsData();
				llIndexBar.setVisibility(View.VISIBLE);
				if("arg_type_student_contacts".equals(type)){
					llTip.setVisibility(View.VISIBLE);
				}else {
					llTip.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * The student list travels as a Serializable argument, and getStudent reads it back.
	 */
	public static ImportContactsFragment newStuInstance(List<ManageStudentBean.DataBean> list,String claid,String groupid){
		ImportContactsFragment contactsFragment=new ImportContactsFragment();
		Bundle bundle=new Bundle();
		bundle.putSerializable("arg_import_contacts_student_list_bean",(Serializable)list);
		bundle.putString("class_id",claid);
		bundle.putString("group_id",groupid);
		bundle.putString("type","arg_type_student_contacts");
		contactsFragment.setArguments(bundle);
		return contactsFragment;
	}

	public static ImportContactsFragment newTeaInstance(ArrayList<String> teas,String claid,String groupid){
		ImportContactsFragment contactsFragment=new ImportContactsFragment();
		Bundle bundle=new Bundle();
		bundle.putStringArrayList("arg_import_contacts_teacher_list_bean",teas);
		bundle.putString("class_id",claid);
		bundle.putString("group_id",groupid);
		bundle.putString("type","arg_type_teacher_contacts");
		contactsFragment.setArguments(bundle);
		return contactsFragment;
	}

	/**
	 * With one or more rows selected, the tip bar turns blue and becomes clickable; with none, it
	 * turns yellow and is disabled. The host, if it implements the callback, gets the count.
	 */
	private void setSelectNum(){
		int sCount=checkedContacts.size();
		if(sCount>0){
			llTip.setBackgroundColor(colorBule);
			llTip.setEnabled(true);
		}else {
			llTip.setBackgroundColor(colorYellow);
			llTip.setEnabled(false);
		}
		Debug.log(TAG,"选中数据共"+sCount+"个");
		if(onContactSelectCallBack!=null) onContactSelectCallBack.onItemSelect(sCount);
	}

	/**
	 * A negative maxSize only shows the message. Zero or more trims the selection to that many and
	 * hands the new cap to the adapter.
	 */
	@Override
	public void addStuFailed(int maxSize,String msg) {
		if(maxSize>=0){
			handleOverflowData(maxSize);
			batchAdapter.setMaxSize(maxSize,checkedContacts);
			setSelectNum();
		}
		showToast(msg);
	}

	@Override
	public void addStuSucess(int maxSize) {
		// Marks every imported position as added before the selection is cleared.
		Iterator<Integer> it=checkedContacts.keySet().iterator();
		while(it.hasNext()){
			int index=it.next();
			contactsList.get(index).isAdded=true;
		}
		checkedContacts.clear();
		batchAdapter.setMaxSize(maxSize,checkedContacts);
		batchAdapter.notifyDataSetChanged();
		setSelectNum();
		showToast("添加成功");
		EventBus.getDefault().post(new ClassManageEvent("addStudent"));
		getActivity().finish();
	}

	@Override
	public void addTeaFailed(String msg) {
		showToast(msg);
	}

	@Override
	public void addTeaSucess(String msg) {
		// curPos still points at the row confirmed in the teacher dialog.
		contactsList.get(curPos).isAdded=true;
		importTeaContactsAdapter.notifyItemChanged(curPos,"addTeacher");
		showToast("创建成功");
		EventBus.getDefault().post(new ClassManageEvent("addTeacher"));
		getActivity().finish();
	}

	@Override
	protected Unbinder bindViews(View contentView) {
		return ButterKnife.bind(this, contentView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_import_contacts;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// initData depends on the arguments set by newStuInstance or newTeaInstance.
		claid = getArguments().getString("class_id");
		groupid = getArguments().getString("group_id");
		type=getArguments().getString("type");
		if("arg_type_student_contacts".equals(type)){
			iStudentManagePresenter=new StuManagePresenter(this);
			iContactsPresenter = new ContactsStudentPresenter(this);
			checkedContacts=new HashMap<>();
			// A null student list counts as empty, which gives a limit of 30.
			classSize=30-getStudent().size();
		}else if("arg_type_teacher_contacts".equals(type)){
			iTeaManageIPresenter=new AddTeacherPresenter(this);
			iContactsPresenter = new ContactsTeaPresenter(this);
		}
		contactsList = new ArrayList<>();
	}

	@Override
	protected void initView() {
		// getmContext returns the context stored in onAttach, which must have already run.
		hud = HUDUtils.create(getmContext());
		llPermission.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtil.startAppSettings(context,context.getPackageName());
			}
		});
		if("arg_type_student_contacts".equals(type)){
			llTip.setVisibility(View.VISIBLE);
			batchAdapter=new BatchImportContactsAdapter(contactsList,context);
			batchAdapter.setMaxSize(classSize,checkedContacts);
			batchAdapter.setOnAddClickListener(new BatchImportContactsAdapter.IAddClickListener() {
				@Override
				public void onClick(int pos, boolean isChecked) {
					// Keeps the row flag and checkedContacts in step, then updates the tip bar and
					// the host count.
					contactsList.get(pos).isSelected=isChecked;
					batchAdapter.notifyItemChanged(pos,isChecked);
					if(isChecked){//选中项加入，未选中项取消
						checkedContacts.put(pos,contactsList.get(pos));
					}else {
						checkedContacts.remove(pos);
					}
					setSelectNum();
				}
			});
			recyclerView.setAdapter(batchAdapter);
			initRecyclerView();
			batchAdapter.notifyDataSetChanged();
			initStuListener();
		}else {
			llTip.setVisibility(View.GONE);
			importTeaContactsAdapter=new ImportContactsAdapter(contactsList,context);
			importTeaContactsAdapter.setOnAddClickListener(new ImportContactsAdapter.IAddClickListener() {
				@Override
				public void onClick(final int position) {
					curPos=position;
					if("arg_type_student_contacts".equals(type)){
						iStudentManagePresenter.addStudent();
						hud.setLabel("正在添加");
					}
					if("arg_type_teacher_contacts".equals(type)){
						// The name and phone of the tapped row fill the confirm message; commit
						// runs only after the right-hand button is pressed.
						String format = "确定要添加“%s(%s)”为机构的教师/教练？";
						String content = String.format(format,contactsList.get(curPos).getName(),contactsList.get(position).getPhone());
						DialogUtil.showConcernDialog(context, content, "确认", "取消", new DialogUtil.CommonHintCallBack() {
							@Override
							public void onRightClick() {
								//添加该老师
								iTeaManageIPresenter.commit(false);
								hud.setLabel("正在添加");
							}

							@Override
							public void onLeftClick() {

							}
						});
					}
				}
			});
			recyclerView.setAdapter(importTeaContactsAdapter);
			initRecyclerView();
			importTeaContactsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public String getClaid() {
		return claid;
	}

	@Override
	public void getContactsFailed(String msg) {
		onProgressDismiss();
		showToast(msg);
	}

	@Override
	public void getContactsSuccess(List<ContactsComparedBean> list) {
		// The list is updated in place. setSourceDatasAlreadySorted(true) means the presenter must
		// already deliver the contacts in letter order.
		if(contactsList!=null){
			contactsList.clear();
			contactsList.addAll(list);
			mIndexBar.setSourceDatasAlreadySorted(true);
			mIndexBar.setmSourceDatas(list);
			mIndexBar.setVisibility(View.VISIBLE);
		}
		if("arg_type_student_contacts".equals(type)){
			batchAdapter.notifyDataSetChanged();
		}else {
			importTeaContactsAdapter.notifyDataSetChanged();
		}
		onProgressDismiss();
	}

	@Override
	public String getGroupId() {
		return groupid;
	}

	@Override
	public String getName() {
		// Concatenating with an empty string turns a null name into the text "null".
		return ""+contactsList.get(curPos).getName();
	}

	@Override
	public ArrayList<String> getNames() {
		return names;
	}

	@Override
	public String getPhone() {
		return ""+contactsList.get(curPos).getPhone();
	}

	@Override
	public ArrayList<String> getPhones() {
		return phones;
	}

	@Override
	public List<ManageStudentBean.DataBean> getStudent() {
		List<ManageStudentBean.DataBean> stu= (List<ManageStudentBean.DataBean>) getArguments().getSerializable("arg_import_contacts_student_list_bean");
		return stu==null?new ArrayList<ManageStudentBean.DataBean>():stu;
	}

	@Override
	public ArrayList<String> getTeaInfo() {
		ArrayList<String> teas=getArguments().getStringArrayList("arg_import_contacts_teacher_list_bean");
		return teas==null?new ArrayList<String>():teas;
	}

	@Override
	public Context getmContext() {
		return context;
	}

	//只保留前 maxSize 个选中项
	public void handleOverflowData(int maxSize) {
		// Zero means nothing is trimmed. A selection smaller than maxSize is left as is. Otherwise
		// entries are copied in HashMap iteration order until maxSize are kept; for example, 5
		// selected with maxSize 3 leaves 3.
		if(maxSize==0){
			return;
		}
		if(checkedContacts.size()<maxSize){
			return;
		}
		Map<Integer,ContactsComparedBean> map=new HashMap<>();
		for(Map.Entry<Integer,ContactsComparedBean> entry:checkedContacts.entrySet()){
			if(map.size()<maxSize){
				map.put(entry.getKey(),entry.getValue());
			}
		}
		checkedContacts.clear();
		checkedContacts.putAll(map);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity may implement the selection callback; if it does not, counts are not
		// forwarded.
		if(context instanceof onContactSelectCallBack){
			onContactSelectCallBack=(onContactSelectCallBack)context;
		}
		this.context=context;
	}

	@Override
	public void onProgressDismiss() {
		// Skips the call when the HUD was never created or is already hidden.
		if (hud != null && hud.isShowing()) {
			hud.dismiss();
		}
	}

	@Override
	public void onProgressShow() {
		hud.show();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Contacts load when the page becomes visible to the user, not when it is created.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			loadPageData();
		}
	}

	@Override
	public void showToast(String msg) {
		ToastUtil.toastCenter(context, msg);
	}

	@Override
	public void addStuFailed(String msg) {
		showToast(msg);
	}

	@Override
	public void addStuSucess() {
		showToast("添加成功");
		EventBus.getDefault().post(new ClassManageEvent("addStudent"));
		getActivity().finish();
	}

	/**
	 * These getters fill the add-teacher request; fields this screen does not collect are returned
	 * as null.
	 */
	@Override
	public String getAge() {
		return null;
	}

	@Override
	public String getBackUp() {
		return null;
	}

	@Override
	public String getBirthday() {
		return null;
	}

	@Override
	public String getClassName() {
		return null;
	}

	@Override
	public String getClassNo() {
		return null;
	}

	@Override
	public String getFaceUrl() {
		return null;
	}

	@Override
	public File getHeadFile() {
		return null;
	}

	@Override
	public String getIntro() {
		return null;
	}

	@Override
	public String getInviteFlag() {
		return null;
	}

	/**
	 * Every contact added from this screen gets the same job label.
	 */
	@Override
	public String getJob() {
		return "教师/教练";
	}

	@Override
	public String getOldRid() {
		return null;
	}

	@Override
	public String getOldRidchildren() {
		return null;
	}

	@Override
	public String getParentFlag() {
		// Fixed code sent with each add request.
		return "00";
	}

	@Override
	public String getQualification() {
		return null;
	}

	@Override
	public String getRemark() {
		return null;
	}

	@Override
	public String getRid() {
		// Fixed role code sent with each add request.
		return "03";
	}

	@Override
	public String getRidChildren() {
		return null;
	}

	@Override
	public String getSeniority() {
		return null;
	}

	@Override
	public String getSex() {
		return null;
	}

	@Override
	public String getStcode() {
		return null;
	}

	@Override
	public String getTeaClaids() {
		return null;
	}

	@Override
	public String getTeacheStyle() {
		return null;
	}

	@Override
	public String getTecschool() {
		return null;
	}

	@Override
	public String getUid() {
		return null;
	}

	@Override
	public boolean isEdit() {
		return false;
	}

	/**
	 * Draws thin dividers between rows that share a letter group, using the letter returned by the
	 * callback for each position.
	 */
	private class StickyItemDecoration extends RecyclerView.ItemDecoration {
		private int dividerHeight;
		private Paint dividerPaint;
		private DecorationCallback callback;
		private Paint.FontMetrics fontMetrics;
		private Paint textBgPaint;
		private Paint textPaint;
		private int topGap;
		public StickyItemDecoration(Context context, DecorationCallback callback) {
			this.callback = callback;
			dividerPaint=new Paint();
			dividerPaint.setColor(context.getResources().getColor(R.color.weilai_color_007));
			dividerHeight=1;

			textBgPaint=new Paint();
			textBgPaint.setColor(context.getResources().getColor(R.color.weilai_color_004));

			textPaint=new TextPaint();
			textPaint.setTypeface(Typeface.DEFAULT_BOLD);
			textPaint.setAntiAlias(true);
			textPaint.setTextSize(SizeUtil.dip2px(context,16));
			textPaint.setColor(Color.BLACK);
			textPaint.getFontMetrics(fontMetrics);
			textPaint.setTextAlign(Paint.Align.LEFT);

			fontMetrics=new Paint.FontMetrics();
			topGap= SizeUtil.dip2px(context,28);
		}

		/**
		 * Position 0 always starts a group. Any other position starts one when its letter differs
		 * from the row before it.
		 */
		private boolean isFirstInGroup(int pos){
			if(pos==0){
				return true;
			}else {
				String prevGroupName=callback.getGroupFirstLine(pos-1);
				String curGroupName=callback.getGroupFirstLine(pos);
				return !prevGroupName.equals(curGroupName);
			}
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			// Every row reserves dividerHeight pixels below it, even where no divider is drawn.
			outRect.bottom=dividerHeight;
		}

		@Override
		public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
			// Dividers start 16dp in from the left padding.
			final int left = parent.getPaddingLeft()+SizeUtil.dip2px(context,16);
			final int right = parent.getWidth() - parent.getPaddingRight();
			final int childCount = parent.getChildCount();
			for (int i = 0; i < childCount; i++) {
				final View view = parent.getChildAt(i);
				int position=parent.getChildAdapterPosition(view);
				String groupName=callback.getGroupFirstLine(position);
				if(groupName==null){
					// A row without a letter stops the drawing for every child after it in this
					// pass.
					return;
				}
				//同一分组内的项之间画分割线
				if (i!=childCount-1&&!isFirstInGroup(position+1)) {
					final float top = view.getBottom();
					final float bottom = view.getBottom() + dividerHeight;
					c.drawRect(left,top,right,bottom,dividerPaint);
				}
			}
		}
	}

	/**
	 * Implemented by the host activity to receive the current selection count.
	 */
	public interface onContactSelectCallBack{
		void onItemSelect(int selectCount);
	}

	/**
	 * Gives the decoration the group letter for an adapter position.
	 */
	public interface DecorationCallback {
		//获取分组的标题
		String getGroupFirstLine(int position);
	}
}
