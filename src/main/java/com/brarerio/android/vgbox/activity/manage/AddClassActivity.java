/*
 * Screen for creating or editing a class. onCreate binds the views, then initData reads the intent
 * extras, where the presence of "className" selects edit mode, and builds the presenter.
 * initlister keeps the character counters in step with the text. ClassEditPresenter reads the form
 * back through the getters and reports through onSaveOrEditSuccess, onDeleteSuccess or onError.
 * The course category is picked in CategoryTagsActivity, whose result returns under request code
 * 8.
 */
package com.brarerio.android.vgbox.activity.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.main.categorytags.CategoryTagsActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EmojiFilter;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

/**
 * 新建班级页
 */
@Deprecated
public class AddClassActivity extends EditTextActivity implements ClassManageContact.IEditClassView{

	@BindView(R.id.des_num)
	TextView desNum;
	@BindView(R.id.et_out_des)
	EditText etBackName;
	@BindView(R.id.et_des)
	EditText etDes;
	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.out_ets_num)
	TextView outNum;
	@BindView(R.id.tv_label)
	TextView tvLabel;
	@BindView(R.id.tv_save)
	TextView tvSave;

	@BindView(R.id.title)
	TextView tvTitle;
	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.tv_delete)
	TextView tvDelete;

	ClassManageContact.IEditClassPresenter presenter;
	@BindView(R.id.ll_label)
	LinearLayout llLabel;

	String labelId;
	String labelName;

	private boolean isEditClass;
	private String tid;

	/**
	 * classId is only set in edit mode and stays null when creating.
	 */
	String classId;
	private String preClassName;

	Unbinder unbinder;
	Intent intent;

	private void initData() {

		tvTitle.setText("新建班级");
		tvSave.setText("保存");

		outNum.setText("0/100");
		desNum.setText("0/100");
		tvDelete.setVisibility(View.GONE);

		intent = getIntent();

		// The class name is limited to 30 characters and the other two fields to 100, which
		// matches the "/100" counters; emoji are filtered from all three.
		etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30),new EmojiFilter()});
		etDes.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100),new EmojiFilter()});
		etBackName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100),new EmojiFilter()});

		preClassName = intent.getStringExtra("className");
		// Edit mode depends only on whether the "className" extra exists, so an empty name still
		// counts as edit mode.
		isEditClass = (intent.getStringExtra("className") != null);
		if (isEditClass) {
			classId = intent.getStringExtra("classId");
			etName.setText(preClassName);
			etName.setSelection(etName.getText().toString().length());

			etDes.setText(intent.getStringExtra("forName"));
			etBackName.setText(intent.getStringExtra("backName"));
			labelId = intent.getStringExtra("lid");
			tid = intent.getStringExtra("tid");
			// The label text is derived from the lid extra through the category lookup, not passed
			// in directly.
			labelName = CategoryUtil.findCategoryByOtype(labelId);

			outNum.setText(etBackName.getText().toString().length() + "/100");
			desNum.setText(etDes.getText().toString().length() + "/100");
			if(!StringUtils.isEmptyString(labelName)){
				// The name is split on " | ": "Music | Piano" shows "Piano", an empty second part
				// shows 综合类, and a name with no separator is shown whole.
				String[] arr = labelName.split("\\ \\| ");
				if(arr.length>1){
					if(StringUtils.isEmptyString(arr[1])){
						tvLabel.setText("综合类");
					}else{
						tvLabel.setText(arr[1]);
					}
				}else{
					tvLabel.setText(labelName);
				}

			}

			tvTitle.setText("编辑班级");
			// The delete button appears only in edit mode, and only for users for whom
			// isOverClassHeaderTeacher returns true.
			if(UserRepository.getInstance().isOverClassHeaderTeacher()){
				tvDelete.setVisibility(View.VISIBLE);
			}
		}
		// The presenter is created last, after the fields it reads through the getters are filled.
		presenter = new ClassEditPresenter(this,this);
	}

	private void initlister() {

		etBackName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The counter is recomputed from the full text after every change, so both typing
				// and pasting keep it accurate.
				outNum.setText(etBackName.getText().toString().length() + "/100");
			}
		});
		etDes.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				desNum.setText(etDes.getText().toString().length() + "/100");
			}
		});

	}

	@Override
	public String getBackName() {
		// Unlike the name and the front name, the back name is passed on untrimmed.
		return etBackName.getText().toString();
	}

	@Override
	public String getForName() {
		return etDes.getText().toString().trim();
	}

	@Override
	public String getName() {
		return etName.getText().toString().trim();
	}

	@Override
	public String getTag() {
		return labelId;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 8 matches the startActivityForResult call below; when the picker returns no data,
		// the label and its id stay unchanged.
		if (requestCode == 8 && data!=null) {
			labelName = data.getStringExtra("feedBackNames");
			labelId = data.getStringExtra("feedBackIds");
			tvLabel.setText(labelName);
		}
	}

	@OnClick({R.id.img_back, R.id.ll_label, R.id.tv_save,R.id.tv_delete})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.tv_delete:
				// stuCount defaults to 0, so when the extra is absent the delete is allowed to
				// proceed to the confirm dialog.
				if(getIntent().getIntExtra("stuCount",0)>0 ){
					ToastUtil.toastCenter(AddClassActivity.this,"班级内还有学员，无法删除!");
				}else {
					DialogUtil.showConcernDialog(AddClassActivity.this, "确定要删除这个班级吗",
							"确认", "取消", new DialogUtil.CommonHintCallBack() {
								@Override
								public void onRightClick() {
									// tid is passed on so the presenter can dismiss the class's
									// team after a successful delete.
									presenter.delete(classId, tid);
								}

								@Override
								public void onLeftClick() {

								}
							});
				}


				break;
			case R.id.ll_label:
				Intent intent = new Intent(this, CategoryTagsActivity.class);
				// The picker receives the current id and name, so it can show the existing
				// selection.
				intent.putExtra("AddClassActivity", "00");
				intent.putExtra("selectedIds", labelId);
				intent.putExtra("selectedNames", labelName);
				startActivityForResult(intent, 8);
				break;
			case R.id.tv_save:
				// The check runs after trimming, so only inner spaces are rejected; leading and
				// trailing spaces are simply dropped.
				if (etName.getText().toString().trim().contains(" ")) {
					// 名称中不能含有空格
					ToastUtil.toastCenter(this, "班级名中不能含有空格");
					return;
				}
				if (etName.getText().toString().trim().contains(" ")) {
					// 名称中不能含有空格
					ToastUtil.toastCenter(this, "班级名中不能含有空格");
					return;
				}
				// A name that is empty after trimming is rejected before any request is made.
				if (etName.getText().toString().trim() == null || etName.getText().toString().trim().isEmpty()) {
					// 名称不能为空
					ToastUtil.toastCenter(this, "请输入班级名称");
					return;
				}
				if (tvLabel.getText().toString().trim() == null || tvLabel.getText().toString().trim().isEmpty()) {
					// 标签不能为空
					ToastUtil.toastCenter(this, "请选择课程分类");
					return;
				}
				// Edit versus create is chosen by the title text, which initData sets to 编辑班级 only
				// in edit mode.
				if ("编辑班级".equals(tvTitle.getText().toString())) {
					presenter.editClass(classId, preClassName);
				} else {
					presenter.addClass();
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_class_new);
		unbinder = ButterKnife.bind(this);
		initData();
		initlister();
	}

	@Override
	public void onDeleteSuccess() {
		ToastUtil.toastCenter(this,"删除成功");
		setResult(Activity.RESULT_OK);
		// The caller receives RESULT_OK when the activity closes through onBackPressed.
		onBackPressed();

	}

	@Override
	protected void onDestroy() {
		// Unbinding before super.onDestroy drops the view references held in the bound fields.
		unbinder.unbind();
		super.onDestroy();
	}

	@Override
	public void onError(String errmsg) {
		ToastUtil.toastCenter(this,""+errmsg);

	}

	@Override
	public void onSaveOrEditSuccess() {
		ToastUtil.toastCenter(this,isEditClass?"编辑成功":"新建成功");
		setResult(Activity.RESULT_OK);
		onBackPressed();
	}

}
