package com.brarerio.android.vgbox.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.payment_package.SelectTeaAdapter;
import com.brarerio.android.vgbox.activity.manage.payment_package.TeacherOrClassSelectAdapter;
import com.brarerio.android.vgbox.activity.zxing.StudentClassListAdapter;
import com.brarerio.android.vgbox.bean.CoursePkgNameResponse;
import com.brarerio.android.vgbox.bean.StudentClassListBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.widget.DividerDecoration;
import java.util.List;

/**
 * Builds the app's selection and save dialogs. All of them share mDialog, so only the latest one
 * is reachable through it.
 */
public class DialogUtil {

	static String storedText;
	static String storedExtra;
	/**
	 * Every show method overwrites this one shared field. Click handlers read it only when
	 * clicked, so they act on whichever dialog was assigned last, not necessarily the one that
	 * holds the button.
	 */
	public static Dialog mDialog;

	public interface showSavePicCallBack{
		void onSaveClick();
		void onCancel();
	}

	public interface ClickIdentyCallBack{
		void onClickIndenty(int identy);
	}
	public interface ClickTypeCallBack{
		void onSelectType(int type);
		void onDialogDismiss();
	}

	/**
	 * 显示可以保存图片的对话框
	 */
	public static void showSaveDialog(Context context,final showSavePicCallBack callback){

		mDialog = new Dialog(context, R.style.transdialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_save_chat_img, null,false);
		TextView saveView = view.findViewById(R.id.tv_save);
		TextView cancelView = view.findViewById(R.id.tv_cancel);

		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(callback != null){
					callback.onCancel();
				}
				dissmiss();
			}
		});
		saveView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(callback != null){
					callback.onSaveClick();
				}
				dissmiss();
			}
		});

		// Back and outside touches close the dialog without calling onCancel; only the cancel
		// button reports it.
		mDialog.setCancelable(true);
		mDialog.setContentView(view);
		mDialog.setCanceledOnTouchOutside(true);

		Window window = mDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);

		mDialog.show();
	}

	/**
	 * 显示选择班级的对话框
	 */
	public static void showSelectClassDialog(Context mContext, List<StudentClassListBean.DataBean> dataList, final StudentClassListAdapter.GetPositionCallBack callBack){


		// A one-element array lets the listener change it. callBack receives -1 if confirm is
		// pressed before any row is picked.
		final int[] position = {-1};

		final View mInputView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null);
		final TextView tv_content = (TextView) mInputView.findViewById(R.id.tv_content);
		TextView tv_cancel = (TextView) mInputView.findViewById(R.id.tv_cancel);
		final TextView tv_sure = (TextView) mInputView.findViewById(R.id.tv_sure);
		StudentClassListAdapter adapter = new StudentClassListAdapter(mContext, dataList, new StudentClassListAdapter.GetPositionCallBack() {
			@Override
			public void onPosition(int newPosition) {
				position[0] = newPosition;
				tv_sure.setEnabled(true);
				tv_sure.setBackgroundResource(R.drawable.bg_blue_sure_btn);
			}
		});
		// Takes the student name from the first row, so dataList must hold at least one item.
		tv_content.setText("学员"+dataList.get(0).getStname());
		tv_sure.setText("确认");

		mDialog = new Dialog(mContext,R.style.Theme_Transparent);
		mDialog.setContentView(mInputView);

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});

		final ListView class_list = (ListView)mInputView.findViewById(R.id.lv_class);
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.onPosition(position[0]);
				mDialog.dismiss();
			}
		});

		class_list.setAdapter(adapter);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) class_list.getLayoutParams();
		// Six or more rows get a fixed height so the list scrolls. For example, at 2px per dp and
		// per sp: 576 - 56 = 520px.
		if(adapter.getCount() >= 6){
			params.height = SizeUtil.dip2px(mContext,288) - SizeUtil.sp2px(mContext,14*2);
			params.width = SizeUtil.dip2px(mContext,250);
		}else{
			params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params.width = SizeUtil.dip2px(mContext,250);
		}


		Window win = mDialog.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// The window is 300dp wide, wider than the 250dp list set above.
		winParams.width = SizeUtil.dip2px(mContext,300);
		win.setAttributes(winParams);
		win.setGravity(Gravity.CENTER);
		mDialog.show();

	}


	/**
	 * Row holder for course package names; it caches the tv_name text view.
	 */
	public static class CourseNamesViewHolder extends SimpleViewHolder<CoursePkgNameResponse.DataBean>{
		TextView nameText;
		public CourseNamesViewHolder(View view){
			super(view);
			nameText = view.findViewById(R.id.tv_name);
		}
	}

	/**
	 * 显示选择课包名称的对话框
	 */
	public static void showSelectCourseNameDialog(final Context mContext, List<CoursePkgNameResponse.DataBean> dataList, View showAnchor, final String selectedName, final SimpleRecyclerAdapter.OnItemClickListener<String> itemClickListener){

		final View mInputView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_course_names, null);
		// Passing true makes the popup focusable so it receives the back key. Together with
		// setOutsideTouchable, a touch outside closes it.
		final PopupWindow popupWindow = new PopupWindow(mInputView, WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,true);
		RecyclerView recyclerView = mInputView.findViewById(R.id.rv_dialog);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		SimpleRecyclerAdapter adapter = new SimpleRecyclerAdapter<CoursePkgNameResponse.DataBean>(){
			@Override
			public SimpleViewHolder<CoursePkgNameResponse.DataBean> onCreateViewHolder(ViewGroup parent, int viewType) {
				View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_item_course_names,parent,false);
				return new CourseNamesViewHolder(view);
			}

			@Override
			public void onBindViewHolder(SimpleViewHolder<CoursePkgNameResponse.DataBean> holder, int position) {
				// The position comes from the holder instead of the parameter. It is captured for
				// the click handler and used to read items.
				final int finalPosition = holder.getAdapterPosition();
				super.onBindViewHolder(holder, finalPosition);
				CourseNamesViewHolder nameViewHolder = (CourseNamesViewHolder)holder;
				final String curName = items.get(finalPosition).getAliasname();
				nameViewHolder.nameText.setText(StringUtils.handleString(curName));
				// With no selected name, the first row is highlighted. Otherwise every row whose
				// alias equals selectedName is highlighted, which can be none or several.
				if(StringUtils.isEmptyString(selectedName)){
					if(finalPosition == 0){
						nameViewHolder.nameText.setSelected(true);
					}else{
						nameViewHolder.nameText.setSelected(false);
					}
				}else{
					if(selectedName.equals(curName)){
						nameViewHolder.nameText.setSelected(true);
					}else{
						nameViewHolder.nameText.setSelected(false);
					}
				}

				nameViewHolder.nameText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Passes the raw alias, which can differ from the text shown by
						// handleString.
						itemClickListener.onItemClick(curName,finalPosition);
						popupWindow.dismiss();
					}
				});
			}
		};
		// More than five names get a fixed 180dp height so the list scrolls. Fewer names wrap
		// their content. The width is 200dp either way.
		if(dataList.size() > 5){
			recyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewUtils.dp2px(mContext,200), ViewUtils.dp2px(mContext,180)));
		}else{
			recyclerView.setLayoutParams(new FrameLayout.LayoutParams(ViewUtils.dp2px(mContext,200), FrameLayout.LayoutParams.WRAP_CONTENT));
		}

		recyclerView.setLayoutManager(linearLayoutManager);
		adapter.setListData(dataList);
		recyclerView.setAdapter(adapter);
		recyclerView.setNestedScrollingEnabled(true);
		adapter.notifyDataSetChanged();

		// Right-aligns the popup to the anchor. With the 200dp list, its right edge sits 15dp past
		// the anchor's right edge. The anchor must already be laid out; a width of 0 gives -185dp.
		int xOff = showAnchor.getWidth()-ViewUtils.dp2px(mContext,185);
		popupWindow.setTouchable(true);
		popupWindow.getContentView().measure(0,0);
		popupWindow.setAnimationStyle(R.style.popup_animation_scale);
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAsDropDown(showAnchor,xOff, ViewUtils.dp2px(mContext,5));


	}

	/**
	 * 选择跟进人的dialog
	 */
	public static void showSelectFollowPerson(final Context context, String title, RecyclerView.Adapter adapter, final OnSelectFollowPersonCallBack callback){

		// Only this dialog refuses to open while another one is showing. It also does nothing when
		// ContextUtils reports the context as finishing.
		if(mDialog != null && mDialog.isShowing()){
			return;
		}
		if (ContextUtils.isContextFinishing(context)) {
			return;
		}

		mDialog = new Dialog(context, R.style.transdialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_follow_person, null);

		TextView titleText = view.findViewById(R.id.tv_title);
		ImageView closeImage = view.findViewById(R.id.iv_close);
		final EditText searchEdit = view.findViewById(R.id.et_search);
		RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

		titleText.setText(title);
		closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
			}
		});

		searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				String searchStr = searchEdit.getText().toString().trim();
				// Fires on every edit with the trimmed text, so the caller searches as the user
				// types.
				callback.onSearchCallBack(searchStr);
			}
		});
		searchEdit.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
				switch (keyCode){
					// Enter sends the same keyword again on key down only. Returning false leaves
					// the key to the default handling as well.
					case KeyEvent.KEYCODE_ENTER:
						if(keyEvent.getAction() == KeyEvent.ACTION_DOWN){
							searchEdit.clearFocus();
							KeyBoardUtils.closeKeybord(searchEdit,context);
							String searchStr = searchEdit.getText().toString().trim();
							callback.onSearchCallBack(searchStr);
						}
						break;
				}
				return false;
			}
		});

		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerDecoration(context,20,20));

		mDialog.setContentView(view);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setCancelable(true);
		mDialog.show();

		// The window size is applied after show(): 300dp wide and 500dp tall, centred.
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		params.height = ViewUtils.dp2px(context,500);
		params.width = ViewUtils.dp2px(context,300);
		window.setAttributes(params);

	}

	/**
	 * 显示选择身份的对话框
	 */
	public static void showSelectIdentyDialog(Context mContext, int identy, final ClickIdentyCallBack callBack){
		// 获取Dialog布局

		View mInputView = LayoutInflater.from(mContext)
				.inflate(R.layout.dialog_checkbox_select, null);

		final ImageView ck_org = (ImageView) mInputView.findViewById(R.id.ck_org);
		final ImageView ck_normal = (ImageView) mInputView.findViewById(R.id.ck_normal);
		LinearLayout lt_org = (LinearLayout) mInputView.findViewById(R.id.lt_org);
		LinearLayout lt_normal = (LinearLayout) mInputView.findViewById(R.id.lt_normal);
		TextView tv_sure = (TextView) mInputView.findViewById(R.id.tv_sure);

		// Only 1 shows the org option as chosen; any other value shows the normal option. teamRole
		// still starts as the raw identy, so confirming without a tap returns it unchanged. For
		// example, 0 comes back as 0, not 2.
		if(identy == 1) {
			ck_org.setImageResource(R.mipmap.select_report);
			ck_normal.setImageResource(R.mipmap.notselect_report);
		}else{
			ck_org.setImageResource(R.mipmap.notselect_report);
			ck_normal.setImageResource(R.mipmap.select_report);
		}
		final  int[] teamRole = {identy};
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				callBack.onClickIndenty(teamRole[0]);
				dissmiss();
			}
		});
		lt_org.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				teamRole[0] = 1;
				ck_org.setImageResource(R.mipmap.select_report);
				ck_normal.setImageResource(R.mipmap.notselect_report);
			}
		});
		lt_normal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				teamRole[0] = 2;
				ck_org.setImageResource(R.mipmap.notselect_report);
				ck_normal.setImageResource(R.mipmap.select_report);
			}
		});

		mDialog = new Dialog(mContext, R.style.transdialog);
		mDialog.setContentView(mInputView);
		mDialog.show();
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		lp.x = 0;
		lp.y = 0;
		int screenW = SizeUtil.getPhoneWidth(mContext);
		// If the dimension is wider than the screen, an inner gap is kept on both sides. For
		// example, screen 720 and dimension 800 with gap 20 gives 680.
		int dialogWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dlg_w_new);
		int mWidth = (dialogWidth > screenW) ? (screenW - 2 * mContext.getResources()
				.getDimensionPixelSize(R.dimen.listview_inner_gap)) : dialogWidth;

		lp.width = mWidth;
		window.setAttributes(lp);
	}

	/**
	 * 选择消息类型
	 */
	public static void showSelectInfoTypeDialog(final Context mContext, int type, final ClickTypeCallBack callBack) {
		final View mInputView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_info_type, null);

		final ViewHolder holder = new ViewHolder(mInputView);
		// Mapping: 0 is single, 1 is three, 2 is big, and any other value marks notice. A notice
		// click reports 3, so 3 and unknown types look the same.
		if (type == 0) {
			holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
			holder.imgNotice.setVisibility(View.GONE);
			holder.imgThree.setVisibility(View.GONE);
			holder.imgSingle.setVisibility(View.VISIBLE);
			holder.imgBig.setVisibility(View.GONE);
		} else if (type == 1) {
			holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
			holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.imgNotice.setVisibility(View.GONE);
			holder.imgThree.setVisibility(View.VISIBLE);
			holder.imgSingle.setVisibility(View.GONE);
			holder.imgBig.setVisibility(View.GONE);
		} else if (type == 2) {
			holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
			holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.imgNotice.setVisibility(View.GONE);
			holder.imgThree.setVisibility(View.GONE);
			holder.imgSingle.setVisibility(View.GONE);
			holder.imgBig.setVisibility(View.VISIBLE);
		} else {
			holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
			holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
			holder.imgNotice.setVisibility(View.VISIBLE);
			holder.imgThree.setVisibility(View.GONE);
			holder.imgSingle.setVisibility(View.GONE);
			holder.imgBig.setVisibility(View.GONE);
		}


		holder.ltNotice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Closes first, then reports the choice. The recolouring that follows changes a
				// view that is already closed.
				mDialog.dismiss();
				callBack.onSelectType(3);

				holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
				holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.imgNotice.setVisibility(View.VISIBLE);
				holder.imgThree.setVisibility(View.GONE);
				holder.imgSingle.setVisibility(View.GONE);
				holder.imgBig.setVisibility(View.GONE);
			}
		});
		holder.ltBig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
				callBack.onSelectType(2);

				holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
				holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.imgNotice.setVisibility(View.GONE);
				holder.imgThree.setVisibility(View.GONE);
				holder.imgSingle.setVisibility(View.GONE);
				holder.imgBig.setVisibility(View.VISIBLE);
			}
		});
		holder.ltSingle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
				callBack.onSelectType(0);

				holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
				holder.imgNotice.setVisibility(View.GONE);
				holder.imgThree.setVisibility(View.GONE);
				holder.imgSingle.setVisibility(View.VISIBLE);
				holder.imgBig.setVisibility(View.GONE);
			}
		});
		holder.ltThree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
				callBack.onSelectType(1);

				holder.tvBig.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvNotice.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.tvThree.setTextColor(mContext.getResources().getColor(R.color.weilai_color_003));
				holder.tvSingle.setTextColor(mContext.getResources().getColor(R.color.weilai_color_101));
				holder.imgNotice.setVisibility(View.GONE);
				holder.imgThree.setVisibility(View.VISIBLE);
				holder.imgSingle.setVisibility(View.GONE);
				holder.imgBig.setVisibility(View.GONE);
			}
		});

		// The top and bottom areas close the dialog without a selection. onDialogDismiss still
		// fires.
		holder.viewTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
			}
		});
		holder.viewBottom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mDialog.dismiss();
			}
		});


		// The click handlers above were created before this assignment. That still works because
		// they read mDialog when clicked, and by then it holds this dialog.
		mDialog = new Dialog(mContext,R.style.dialog_comment);
		// Runs on every close: after a selection, after a top or bottom tap, and after a back
		// press.
		mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				callBack.onDialogDismiss();
			}
		});
		mDialog.setContentView(mInputView);
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.TOP);
		params.width = SizeUtil.getPhoneWidth(mContext);
		window.setAttributes(params);
		mDialog.show();
	}

	public static void showSelectTeaDialog(Context mContext, List<TeacherMsgBean.DataBean> mTeacherLists, final AdapterView.OnItemClickListener listener){

		final BaseAdapter adapter = new SelectTeaAdapter(mContext,mTeacherLists);

		final View mInputView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_tea_info, null);
		final ListView lv_tea = (ListView) mInputView.findViewById(R.id.lv_tea);
		ImageView iv_close = (ImageView) mInputView.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dissmiss();
			}
		});

		mDialog= new Dialog(mContext,R.style.Theme_Transparent);
		mDialog.setContentView(mInputView);
		lv_tea.setAdapter(adapter);
		lv_tea.setOnItemClickListener(listener);
		adapter.notifyDataSetChanged();
		Window win = mDialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.width = SizeUtil.dip2px(mContext,300);
		params.height = SizeUtil.dip2px(mContext,320);
		win.setAttributes(params);
		win.setGravity(Gravity.CENTER);
		mDialog.show();
	}

	public static void showSelectTeacherOrClassDialog(Context context, List dataList, OnPositionClickListener listener){
		// Shows nothing when CommonUtil.isListEmpty reports the list as empty. The title lookup
		// below needs a first element.
		if (CommonUtil.isListEmpty(dataList)){
			return;
		}
		final View mInputView = LayoutInflater.from(context).inflate(R.layout.dialog_select_teacher_or_class, null);
		final TextView titleText = mInputView.findViewById(R.id.tv_dialog_select_teacher_or_class_title);
		final ImageView closeImg = mInputView.findViewById(R.id.iv_dialog_select_teacher_or_class_close);
		final RecyclerView rvSelect = mInputView.findViewById(R.id.rv_dialog_select_teacher_or_class);

		mDialog = new Dialog(context,R.style.Theme_Transparent);
		mDialog.setContentView(mInputView);

		// The title depends only on the first element's type. A mixed list is titled by its first
		// entry.
		titleText.setText(dataList.get(0) instanceof TeacherMsgBean.DataBean ? "选择授课教师" : "选择班级");
		closeImg.setOnClickListener(v -> dissmiss());
		rvSelect.setLayoutManager(new LinearLayoutManager(context));
		rvSelect.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
		rvSelect.setAdapter(new TeacherOrClassSelectAdapter(context,dataList,listener));
		Window win = mDialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.width = SizeUtil.dip2px(context,300);
		params.height = SizeUtil.dip2px(context,320);
		win.setAttributes(params);
		win.setGravity(Gravity.CENTER);
		mDialog.show();
	}

	/**
	 * Receives the trimmed search text from the follow-person dialog.
	 */
	public interface OnSelectFollowPersonCallBack{
		void onSearchCallBack(String keyword);
	}

	/**
	 * Receives the index of the row chosen in the teacher-or-class dialog.
	 */
	public interface OnPositionClickListener{
		void onClick(int position);
	}
}
