/*
 * Lets the user pick where a potential student came from, either by choosing a row from a list the
 * presenter loads or by typing a new custom entry, and hands the chosen text back to the caller as
 * the COME_FROM extra with RESULT_OK. Typing text and selecting a row cancel each other out, and
 * checkSave enables the confirm button when either one is present. Adding, deleting and reloading
 * go through the presenter, whose callbacks update dataBeanList and the adapter selection in
 * place. Each of those callbacks ends in setDataStatus, which hides the loading views.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_come_from;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.EnrollMangeComeFromBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;

import java.util.ArrayList;
import java.util.List;

public class SetComeFromActivity extends BaseActivity implements ComeFromContact.View {
	@BindView(R.id.txt_title)
	TextView          tvTitle;
	@BindView(R.id.btn_top_bar_right)
	TextView          btnTopBarRight;
	@BindView(R.id.recycler_view)
	RecyclerView      recyclerView;
	@BindView(R.id.edit_text)
	EditText          editText;
	@BindView(R.id.ll_refresh)
	LinearLayout      llRefresh;

	/**
	 * The same key is used to read the incoming value and to return the result.
	 */
	public static final String COME_FROM = "come_from";
	private static final int EDIT_CODE = 1;

	/**
	 * Assigned only through setPresenter, so it is null until the ComeFromPresenter built in
	 * initData calls back.
	 */
	private ComeFromContact.Presenter presenter;

	private ComeFromAdapter adaper;
	private String comeFrom;
	private List<EnrollMangeComeFromBean.ListBean> dataBeanList;
	private DropUpShowDialog customTagDialog;
	/**
	 * The row last tapped or long-edited; the edit dialog, the delete request and onSuccessDelete
	 * all read it.
	 */
	private int selectedPosition;
	private KProgressHUD mHud;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_come_from);
		unbinder=ButterKnife.bind(this);
		llRefresh.setVisibility(View.VISIBLE);
		// initView must run before initListener and getIntentData, because both use the adapter
		// and the button that initView sets up.
		initData();
		initView();
		initListener();
		getIntentData();
		presenter.getComeFromList();
	}

	private void initData() {
		new ComeFromPresenter(this, this);
		mHud = HUDUtils.create(this);
	}

	private void getIntentData() {
		comeFrom = getIntent().getStringExtra(COME_FROM);
		checkSave();
	}

	private void initListener() {
		CommonUtil.setMaxInputFilter(this, editText, 10, "不能超过10字");
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Typing clears any list selection, so only one source is active at a time.
				if (!TextUtils.isEmpty(comeFrom)) {
					comeFrom = "";
					adaper.setSelectedPosition(-1);
				}
				checkSave();
			}
		});
		adaper.setOnClickListener(new ComeFromAdapter.OnClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				selectedPosition = position;
				// Tapping the selected row clears it; tapping any other row selects it and returns
				// it at once.
				if (position == adaper.getSelectedPosition()) {
					adaper.setSelectedPosition(-1);
					comeFrom = "";
				} else {
					adaper.setSelectedPosition(position);
					comeFrom = dataBeanList.get(position).getDescription();
					save();
				}
				checkSave();
			}

			@Override
			public void onEditClick(View view, int position) {
				selectedPosition = position;
				showCustomTagDialog();
			}
		});
	}

	/**
	 * For example, no selection and an edit box holding only spaces leaves the confirm button
	 * disabled.
	 */
	private void checkSave() {
		btnTopBarRight.setSelected(!TextUtils.isEmpty(comeFrom) || !TextUtils.isEmpty(editText.getText().toString().trim()));
		btnTopBarRight.setEnabled(!TextUtils.isEmpty(comeFrom) || !TextUtils.isEmpty(editText.getText().toString().trim()));
	}

	private void initView() {
		tvTitle.setText("来源渠道");
		btnTopBarRight.setText("确定");
		btnTopBarRight.setSelected(false);
		btnTopBarRight.setEnabled(false);

		dataBeanList = new ArrayList<>();
		adaper = new ComeFromAdapter(dataBeanList);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adaper);
		recyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));
	}

	@Override
	public void getListDataSuccess(List<EnrollMangeComeFromBean.ListBean> list, boolean succ) {
		dataBeanList.clear();
		dataBeanList.addAll(list);
		adaper.notifyDataSetChanged();
		// Restores the caller's value by matching its description; if two rows match, the last one
		// wins.
		if (!TextUtils.isEmpty(comeFrom)) {
			for (int i = 0; i < dataBeanList.size(); i++) {
				if (TextUtils.equals(comeFrom, dataBeanList.get(i).getDescription())) {
					selectedPosition = i;
					adaper.setSelectedPosition(i);
				}
			}
		}
		// Re-reads the text of the still-selected row, so a description changed on the edit screen
		// is what gets returned.
		if(adaper.getSelectedPosition()>-1){
			comeFrom = dataBeanList.get(adaper.getSelectedPosition()).getDescription();
		}
		setDataStatus();
	}

	@Override
	public void noData() {
	}

	@Override
	public void noMoreData() {
	}

	@Override
	public void getListDataFail(String msg) {
		ToastUtil.toastCenter(this, "获取来源渠道失败，请重试");
		setDataStatus();
	}

	@Override
	protected String getCacheKey() {
		// The per-user suffix keeps cached lists separate for each account.
		return "appEnrolStudentsManage/getEnrolStudentsTypeList" + UserRepository.getInstance().getCacheKeySuffix();
	}

	@Override
	public void setPresenter(ComeFromContact.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public boolean isViewFinished() {
		return isFinishing();
	}

	@Override
	public void showLoading(boolean isShow) {

	}

	@OnClick({R.id.btn_top_bar_right, R.id.btn_top_bar_left})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_top_bar_left:
				finish();
				break;
			case R.id.btn_top_bar_right:
				// Non-blank typed text takes priority over a list selection.
				if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
					commitSave();
				} else {
					save();
				}
				break;
			default:
				break;
		}
	}

	private void save() {
		Intent intent = new Intent();
		intent.putExtra(COME_FROM, comeFrom);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == EDIT_CODE) {
			mHud.setLabel("正在加载");
			mHud.show();
			presenter.getComeFromList();
		}
	}

	private void commitSave() {
		// An exact match on the trimmed text against any loaded description blocks the add.
		for (int i = 0; i < dataBeanList.size(); i++) {
			if (TextUtils.equals(dataBeanList.get(i).getDescription(), editText.getText().toString().trim())) {
				ToastUtil.toastCenter(this, "存在相同的来源渠道请重新编辑");
				return;
			}
		}
		mHud.setLabel("正在加载");
		mHud.show();
		presenter.addCustomComeFrom(editText.getText().toString().trim());
	}

	@Override
	public void onSuccessAdd() {
		setDataStatus();
		// The trimmed typed text becomes the result only after the server accepts it.
		comeFrom = editText.getText().toString().trim();
		save();
	}

	@Override
	public void onFailAdd(String msg) {
		ToastUtil.toastCenter(this, "添加自定义标签失败");
		setDataStatus();
	}

	@Override
	public void onSuccessDelete() {
		ToastUtil.toastCenter(this, "删除成功");
		// Keeps the adapter selection pointing at the same item. If the deleted row was selected,
		// the selection is cleared. If row 1 is deleted while row 3 is selected, the selection
		// becomes 2.
		if (selectedPosition == adaper.getSelectedPosition()) {
			adaper.setSelectedPosition(-1);
			comeFrom = "";
		} else if(selectedPosition < adaper.getSelectedPosition()){
			adaper.setSelectedPosition(adaper.getSelectedPosition()-1);
		}
		dataBeanList.remove(selectedPosition);
		adaper.notifyItemRemoved(selectedPosition);
		// Rebinds the rows that moved up after the removal.
		adaper.notifyItemRangeChanged(selectedPosition, dataBeanList.size());
		checkSave();
		setDataStatus();
	}

	@Override
	public void onFailDelete(String msg) {
		ToastUtil.toastCenter(this, "删除自定义标签失败");
		setDataStatus();
	}

	private void showCustomTagDialog() {
		// Ignores repeat taps while a dialog is already open.
		if (customTagDialog != null && customTagDialog.isShowing()) {
			return;
		}
		customTagDialog = new DropUpShowDialog(this, R.style.transdialog);
		customTagDialog.setTvTitle(dataBeanList.get(selectedPosition).getDescription());
		List<View> viewList = new ArrayList<>();
		viewList.add(DialogUtil.generateMiddleItemView(this, "编辑", -1));
		viewList.add(DialogUtil.generateMiddleItemView(this, "删除", -1));
		customTagDialog.addViews(viewList);
		customTagDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
			@Override
			public void onClick(int position) {
				if (position == 0) {
					Intent intent = new Intent(SetComeFromActivity.this, EditCustomComeFromActivity.class);
					intent.putExtra("id", dataBeanList.get(selectedPosition).getId());
					intent.putExtra("content", dataBeanList.get(selectedPosition).getDescription());
					// onActivityResult reloads the list when this request returns RESULT_OK.
					startActivityForResult(intent, EDIT_CODE);
				} else if (position == 1) {
					showDeleteDialog();
				}
				customTagDialog.dismiss();
			}
		});
		customTagDialog.show();
	}

	private void showDeleteDialog() {
		DialogUtil.showCommonDialog(SetComeFromActivity.this, "删除提示",
				"确定要删除此自定义来源渠道？", "取消", "删除", null, new DialogUtil.CommonHintCallBack() {
					@Override
					public void onLeftClick() {

					}

					@Override
					public void onRightClick() {
						mHud.setLabel("正在删除");
						mHud.show();
						presenter.deleteCustomComeFrom(dataBeanList.get(selectedPosition).getId());
					}
				});
	}

	/**
	 * Hides both the initial refresh layout and the HUD, whichever is showing.
	 */
	private void setDataStatus() {
		llRefresh.setVisibility(View.GONE);
		if (mHud.isShowing()) {
			mHud.dismiss();
		}
	}
}
