/*
 * Edits one rich-text section of a campaign or course (a module title, body text and an ordered
 * grid of pictures and videos) and returns it to the caller as a MultipleInputBean. The intent's
 * type chooses which section is edited, which extra it is read from and which extra key the result
 * goes under. Items come from the pickers and the browser screens through onActivityResult. Saving
 * first uploads every local picture through inputPresenter, writes the returned URLs back into
 * selectedImgs by index, and then builds the result. Videos are uploaded as soon as one is picked,
 * through mPresenter.
 */
package com.brarerio.android.vgbox.activity.createcampaign.mutipleinput;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.multipleimageselect.models.Image;
import com.jph.takephoto.app.TakePhotoImpl;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.activity.createcampaign.adapter.MutipleImgAdapter;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.activity.createshare.activity.SetPicTipsActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputContract;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  混合输入
 */
public class MultipleInputActivity extends TakePhotoActivity implements
		MultipleInputContact.MultipleInputView,
		MutipleImgAdapter.ImgListener,
		MutipleImgAdapter.DelListener,
		MutipleImgAdapter.DescListener,
		MultipleInputContract.View {

	/**
	 * Presenter for the picture upload at save time. It is only assigned in
	 * setPresenter(MultipleInputContact.MultipleInputPresenter).
	 */
	private MultipleInputContact.MultipleInputPresenter inputPresenter;
	KProgressHUD progressHud;

	@Override
	public boolean isViewFinished() {
		return isFinishing();
	}

	private static final String TAG = "MultipleInputActivity";

	/**
	 * Extra key names. The same key is used to read the incoming bean in initData and to return
	 * the edited bean in setResultData.
	 */
	public static final String INPUT_CONTENT = "input_content";// 内容的key
	public static final String CAMPAIGN_COURSE_INTRO = "campaign_course_intro";// 课程介绍
	public static final String CAMPAIGN_SYLLABUS = "campaign_syllabus";// 课程大纲
	public static final String CAMPAIGN_REGISTRATION_NOTICES = "campaign_registration_notices";// 报名须知
	public static final String CAMPAIGN_ORG_INTRO = "campaign_org_intro";// 机构介绍

	/**
	 * Expected values of the intent's type. The value is also shown as the page title and is the
	 * default module title. Each one maps to the CAMPAIGN_ key of the same topic.
	 */
	public static final String TYPE_COURSE_INTRO = "课程介绍";// 课程介绍
	public static final String TYPE_COURSE_OUTLINE = "课程大纲";// 课程大纲
	public static final String TYPE_REGISTRATION_NOTICES = "报名须知";// 报名须知
	public static final String TYPE_ORG_INTRO = "机构介绍";// 机构介绍

	@BindView(R.id.img_back)
	ImageView mImgBack;
	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.tv_save)
	TextView mTvSave;
	@BindView(R.id.rv_mutiple_imgs)
	RecyclerView mRvMutipleImgs;
	@BindView(R.id.et_mutiple_input_content)
	EditText mEtMutipleInputContent;
	@BindView(R.id.et_mutiple_input_title)
	EditText mEtMutipleInputTitle;
	@BindView(R.id.rl_module_title)
	RelativeLayout mLlModuleTitle;
	@BindView(R.id.tv_events_title_count)
	TextView mTvEventsTitleCount;
	@BindView(R.id.tv_title_tip)
	TextView mTvTitleTip;
	private TakePhotoImpl getTakePhoto;
	//当前视频封面图片路径
	private String currentImgPath;

//	请选择上传类型[图片,视频]
	private DialogMultiSelectICON dialog = null;
	private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();

	private String content;
	/**
	 * Presenter for the video upload, used as soon as a video is picked. It is only assigned in
	 * setPresenter(MultipleInputContract.Presenter).
	 */
	private MultipleInputContract.Presenter mPresenter;
	private MutipleImgAdapter adapter;
	private ItemTouchHelper helper;
	private int limit;
    private String type;
	/**
	 * Returned by getImageModule. initData replaces it with the "image_module" extra when that
	 * extra is non-empty.
	 */
	private String mImageModule="09";
	/**
	 * Ordered picture/video items shown in the grid. Every change made here is followed by an
	 * adapter notify call.
	 */
	protected List<SelectImgBean> selectedImgs;

	/**
	 * 需要上传的本地照片列表
	 */
	private List<SelectImgBean> toUpLoadImgBeans;
	/**
	 * Positions in selectedImgs of the entries in toUpLoadImgBeans, in the same order.
	 * UploadImageBeanToImgList uses them to put each uploaded URL back at its slot.
	 */
	private List<Integer> toUploadBeansIndexs;

	@Override
	public List<String> getToUploadImageList() {
		List<String> imgs = new ArrayList<>();

		for (int i = 0; i < selectedImgs.size(); i++) {
			// Only entries with a non-empty path that does not start with "http" count as local
			// files still to upload.
			if (selectedImgs.get(i)!=null&&!StringUtils.isEmptyString(selectedImgs.get(i).mUrl)&&!selectedImgs.get(i).mUrl.startsWith("http")){
				imgs.add(selectedImgs.get(i).mUrl);
			}
		}
		return imgs;
	}

	@Override
	public void onUploadDone() {

	}

	private void UploadImageBeanToImgList(UploadImageBeanMap result) {
		if (result == null || TextUtils.isEmpty(result.urls))
			return;

		String[] res = result.urls.split(",");
		if (res == null || res.length == 0)
			return;

		//保存上传后图片的url
		for (int i = 0; i < res.length; i++) {
			// When fewer local items were recorded than URLs came back, every iteration is skipped
			// and no URL is written.
			if (toUpLoadImgBeans.size() < res.length)
				continue;
			int updatePos = toUploadBeansIndexs.get(i);
			SelectImgBean bean = selectedImgs.get(updatePos);
			bean.mUrl = res[i];
			bean.mSUrl = res[i];
		}
	}

	@Override
	public void onClickDes(int pos) {
		// Sends the whole list and the tapped position. The edited list is recognized in
		// onActivityResult by result code (1066 or 150), not by this request code.
		Intent intent = new Intent(MultipleInputActivity.this, SetPicTipsActivity.class);
		intent.putExtra("data",(Serializable) selectedImgs);
		intent.putExtra("position",pos);
		startActivityForResult(intent,100);
	}

	@Override
	public void onClickImg(int pos) {
		Debug.log(TAG, "查看图片 pos: " + pos);
		// The position, the describe string, the video list and the image list are all indexed
		// alike, so entry pos in each refers to the same item.
		Intent intent = new Intent(this, PhotoVideoBrowserActivity.class);
		intent.putExtra("position", pos);
		intent.putExtra("describe", getPicDescribe());
		intent.putExtra("video", getVideoList());
		intent.putStringArrayListExtra("list", getImageList());
		startActivity(intent);
	}

	@Override
	public void onProcess(float fl) {
		// Truncates the percentage, so 42.7 is shown as 42%.
		progressHud.setLabel("压缩进度:" + (int)fl + "%");
	}

	@OnClick({R.id.img_back,R.id.tv_save})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.img_back:
				onBackPressed();
				break;
			case R.id.tv_save:
				// The HUD is shown before saving. setResultData dismisses it whether it finishes
				// or stops at a validation toast.
				progressHud.show();
				saveData();
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run before initData, because initRecycler creates selectedImgs and
		// handleMultipleInputBean adds to it. loadData comes last because it reads the type and
		// content that initData sets.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mutiple_input_activity);
		ButterKnife.bind(this);
		getTakePhoto = new TakePhotoImpl(this, this);
		getTakePhoto.onCreate(savedInstanceState);
		initView();
		initData();
		loadData();
	}

	public void initRecycler() {
		selectedImgs=new ArrayList<>();
		// Four columns, with 5dp of padding on the left and right of each cell.
		GridLayoutManager glm = new GridLayoutManager(this, 4);
		mRvMutipleImgs.setLayoutManager(glm);
		mRvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				outRect.left = SizeUtil.dip2px(MultipleInputActivity.this,5);
				outRect.right = SizeUtil.dip2px(MultipleInputActivity.this,5);
			}
		});
		adapter = new MutipleImgAdapter(this,selectedImgs);
		adapter.setDelListener(this);
		adapter.setDescListener(this);
		adapter.setImgListener(this);
		mRvMutipleImgs.setAdapter(adapter);

		ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
			@Override
			public boolean isLongPressDragEnabled() {
				// Drag does not start on a plain long press. It starts only when the adapter calls
				// onLongClick, which calls helper.startDrag.
				return false;
			}

			@Override
			public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
				// Drag is allowed in all four directions. The swipe flags are 0, so onSwiped never
				// does anything.
				return makeMovementFlags
						(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
			}

			@Override
			public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
				int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
				int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
				// Items of view type 1 never trade places, but the method still returns true.
				if (target.getItemViewType()==1||viewHolder.getItemViewType()==1){
					//类型为1的项不参与交换
				}else {
					// Adjacent swaps shift every item in between by one. Moving from 0 to 3 swaps
					// (0,1), (1,2) and (2,3): the dragged item ends at 3 and items 1 to 3 move
					// down one slot.
					if (fromPosition < toPosition) {
						//分别把中间所有的item的位置重新交换
						for (int i = fromPosition; i < toPosition; i++) {
							Collections.swap(selectedImgs, i, i + 1);
						}
					} else {
						for (int i = fromPosition; i > toPosition; i--) {
							Collections.swap(selectedImgs, i, i - 1);
						}
					}
					adapter.notifyItemMoved(fromPosition, toPosition);
					adapter.notifyItemChanged(fromPosition);
				}
				return true;
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

			}

		};
		helper = new ItemTouchHelper(callback);
		helper.attachToRecyclerView(mRvMutipleImgs);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//判断网络是否可用
		if (!NetworkUtil.isNetworkConnected()) {
			ToastUtil.toastCenter(this,"当前网络不可用，请检查网络设置");
			return;
		}
		// The photo helper receives every result first, whatever its code.
		getTakePhoto.onActivityResult(requestCode, resultCode, data);

		// Request 2000 carries picked images under "images". Each picked image becomes a local
		// item whose path is used for both URLs.
		if(requestCode==2000 && data!=null){
			ArrayList<Image> selectedImages = data.getParcelableArrayListExtra("images");
			if(selectedImages!=null && selectedImages!=null && selectedImages.size()>0){

				Debug.log(TAG, "takeSuccess： 返回个数" + selectedImages.size());

				for(Image image :selectedImages){
					SelectImgBean  imgBean = new SelectImgBean();
					imgBean.mUrl = image.path;
					imgBean.mSUrl = image.path;

					selectedImgs.add(imgBean);
					adapter.notifyDataSetChanged();
				}
			}
		}
		// Request 23 is the Matisse image pick. Each returned path is appended as a local item.
		if (requestCode==23&&resultCode==RESULT_OK){
			//如果获得的图片不为空，就添加到list
				for (int i = 0; i < Matisse.obtainPathResult(data,MultipleInputActivity.this).size(); i++) {
				SelectImgBean imgBean = new SelectImgBean();
				imgBean.mUrl = Matisse.obtainPathResult(data,MultipleInputActivity.this).get(i);
				imgBean.mSUrl = Matisse.obtainPathResult(data,MultipleInputActivity.this).get(i);
				selectedImgs.add(imgBean);
				adapter.notifyDataSetChanged();
			}
		}

		// Request 3 is the video pick. The first frame becomes the cover path, and the upload
		// result later arrives in uploadSuccess, which reads currentImgPath.
		if (requestCode==3&&resultCode==RESULT_OK){
			for (int i = 0; i < Matisse.obtainPathResult(data,MultipleInputActivity.this).size(); i++) {
				String  videoPathString = Matisse.obtainPathResult(data,MultipleInputActivity.this).get(i);
				Debug.log("视频地址",videoPathString);
				//添加视频的缩略地址
				try {
					currentImgPath = CommonUtil.getFirstFrame(videoPathString);
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.toastCenter(MultipleInputActivity.this,"视频封面不正确。");
					// If no first frame can be taken, the method returns without uploading and
					// without handling any other result.
					return;
				}
				progressHud.show();
				mPresenter.uploadVideo(videoPathString);
			}
		}

		//描述返回
		if (resultCode==1066&&data!=null){
			Bundle bundle = data.getExtras();
			ArrayList<SelectImgBean> listBeans = (ArrayList<SelectImgBean>) bundle.getSerializable("data");

			if (listBeans!=null) {
				for (int i = 0; i < listBeans.size(); i++) {
					selectedImgs.get(i).mDescription=listBeans.get(i).mDescription;
				}
				adapter.notifyDataSetChanged();
			}
		}

		if (resultCode==150&&data!=null){
			Bundle bundle = data.getExtras();
			ArrayList<SelectImgBean> listBeans = (ArrayList<SelectImgBean>) bundle.getSerializable("data");
			if (listBeans!=null) {
				// Result code 150 passes the returned list to the adapter.
				adapter.updataData(listBeans);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Maps the section type to its result extra key. A type outside the four constants gives an
	 * empty key.
	 */
	private String getExtraName() {
		String key = "";
		switch (type) {
			case TYPE_COURSE_INTRO:
				key = CAMPAIGN_COURSE_INTRO;
				break;

			case TYPE_COURSE_OUTLINE:
				key = CAMPAIGN_SYLLABUS;
				break;

			case TYPE_REGISTRATION_NOTICES:
				key = CAMPAIGN_REGISTRATION_NOTICES;
				break;

			case TYPE_ORG_INTRO:
				key = CAMPAIGN_ORG_INTRO;
				break;

			default:
				break;
		}
		return key;
	}

	/**
	 * 加载标题与文字内容
	 */
	private void loadData() {
		mTitle.setText(type);
		mEtMutipleInputContent.setText(StringUtils.handleString(content));
		mEtMutipleInputContent.setSelection(mEtMutipleInputContent.getText().toString().length());
		// The counter always shows the length against 1000, e.g. "120/1000".
		mTvEventsTitleCount.setText(StringUtils.handleString(content).length()+"/1000");

	}

	/**
	 * 根据选择上传图片的状态决定先上传还是直接保存
	 */
	private void saveData() {
		// With no items there is nothing to upload, so the result is built at once.
		if(selectedImgs.size() > 0) {
			handleImgList(selectedImgs);
		}else{
			setResultData();
		}
	}

	/**
	 * 判断需要上传的图片并开始上传
	 */
	private void handleImgList(List<SelectImgBean> result) {
		toUpLoadImgBeans = new ArrayList<>();
		toUploadBeansIndexs = new ArrayList<>();
		for (int i = 0; i < result.size(); i++) {
			SelectImgBean bean = result.get(i);
			String path = bean.mUrl;
			// Only a null path is skipped here. Any path not starting with "http" is treated as
			// local and queued for upload.
			if (path != null && !path.startsWith("http")) {
				toUpLoadImgBeans.add(bean);
				toUploadBeansIndexs.add(i);
			}
		}

		//有本地照片，则先上传到服务器
		if (toUpLoadImgBeans.size() > 0) {
			progressHud.setLabel("正在上传");
			// The upload result comes back through uploadImageSuccess or uploadImageFail.
			inputPresenter.uploadImage();
		}else{
			setResultData();
		}
	}

	private void setResultData() {
		// The HUD is dismissed before validation, so a failed check leaves the screen usable.
		progressHud.dismiss();
		Intent intent = new Intent();
		// A blank title, after trimming, stops the save with a toast and keeps the screen open.
		if(StringUtils.isEmptyString(mEtMutipleInputTitle.getText().toString().trim())){
			ToastUtil.toastCenter(this,"请输入模块标题");
			return;
		}

		// Only the course-intro section requires content: either non-empty text or at least one
		// item.
		if (TextUtils.equals(TYPE_COURSE_INTRO,type)){
			if (StringUtils.isEmptyString(mEtMutipleInputContent.getText().toString())) {
				if (selectedImgs==null||selectedImgs.isEmpty()){
					ToastUtil.toastCenter(this,"请至少选择一张图片（视频）或输入一段文字");
					return;
				}
			}
		}
		intent.putExtra(getExtraName(), imgListToMutipleInputBean());
		setResult(RESULT_OK, intent);
		finish();
	}

	private void initView() {
		initDialogBeans();
		initRecycler();
		progressHud = HUDUtils.create(this,"正在上传");
		progressHud.setCancellable(false);
		mEtMutipleInputContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(final Editable editable) {
				// Recounts the whole text after each edit to refresh the counter.
				int mInputEventTitleNum = mEtMutipleInputContent.getText().toString().length();
				mTvEventsTitleCount.setText(mInputEventTitleNum+"/"+1000);
			}
		});
	}

	private void initDialogBeans() {
		// The list order fixes the dialog positions: 0 for pictures and 1 for videos, as handled
		// in showAddPicVideoDialog.
		iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
		iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
	}

	private void initData() {
		Intent intent = getIntent();
		String arg_cam_or_course_flag = getIntent().getStringExtra("arg_cam_or_course_flag");
		// Flag "02" disables and hides the module title row and puts focus on the content field.
		if (TextUtils.equals("02",arg_cam_or_course_flag)){
			mEtMutipleInputTitle.setEnabled(false);
			mEtMutipleInputContent.setFocusable(true);
			mEtMutipleInputContent.setFocusableInTouchMode(true);
			mEtMutipleInputContent.requestFocus();
			mLlModuleTitle.setVisibility(View.GONE);
		}
		// The section comes from the intent's MIME-type field rather than an extra. An empty value
		// falls back to the organization intro.
		type = intent.getType();
		if(!StringUtils.isEmptyString(intent.getStringExtra("image_module")))
			mImageModule = intent.getStringExtra("image_module");
		//未指定类型时默认为机构介绍
		if(StringUtils.isEmptyString(type))
			type = TYPE_ORG_INTRO;
		MultipleInputBean bean;
		switch (type) {
			case TYPE_COURSE_INTRO:// 课程介绍
				bean = (MultipleInputBean) intent.getSerializableExtra(CAMPAIGN_COURSE_INTRO);
				mEtMutipleInputContent.setHint(R.string.course_intro_hint);
				break;

			case TYPE_COURSE_OUTLINE:// 课程大纲
				bean = (MultipleInputBean) intent.getSerializableExtra(CAMPAIGN_SYLLABUS);
				mEtMutipleInputContent.setHint(R.string.syllabus_hint);
				break;

			case TYPE_REGISTRATION_NOTICES:// 报名须知
				bean = (MultipleInputBean) intent.getSerializableExtra(CAMPAIGN_REGISTRATION_NOTICES);
				mEtMutipleInputContent.setHint(R.string.registration_notices_hint);
				break;
			case TYPE_ORG_INTRO:// 机构介绍
				// The organization intro keeps the layout's default hint.
				bean = (MultipleInputBean) intent.getSerializableExtra(CAMPAIGN_ORG_INTRO);
				break;

			default:
				bean = null;
				break;
		}
		if (bean != null) {
			handleMultipleInputBean(bean);
		}else {
			content = "";
		}
		// Neither presenter instance is stored here. The fields are filled only when the
		// setPresenter callbacks are called.
		new MultipleInputPresenter(this);
		new com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputPresenter(this);

		// With no incoming title, the section name becomes the title, and the cursor is placed at
		// its end.
		if (bean==null||StringUtils.isEmptyString(bean.getModuleTitle())) {
			mEtMutipleInputTitle.setText(type);
			mEtMutipleInputTitle.setSelection(type.length());
		}else {
			mEtMutipleInputTitle.setText(bean.getModuleTitle());
			mEtMutipleInputTitle.setSelection(bean.getModuleTitle().length());

		}
	}

	/**
	 * 将传入的文字内容和图片转成选择列表
	 * @param bean 传入的混合输入内容
	 */
	private void handleMultipleInputBean(MultipleInputBean bean){
		content = bean.getText();
		List<MultipleInputBean.ImgBean> imgBeans = bean.getImg();
		List<SelectImgBean> selectImgBeans = new ArrayList<>();
		if (imgBeans!=null) {
			for (MultipleInputBean.ImgBean imgBean :
					imgBeans) {
				SelectImgBean selectImgBean = new SelectImgBean();
				selectImgBean.mDescription = imgBean.getAlt();
				selectImgBean.mUrl = imgBean.getSrc();
				selectImgBean.mSUrl = imgBean.getSrc();
				// Items loaded from the bean keep their video URL, so videos keep their link.
				selectImgBean.mVideoUrl = imgBean.getVideoUrl();
				selectImgBeans.add(selectImgBean);
			}
		}
		selectedImgs.addAll(selectImgBeans);
	}

	private ArrayList<String> getImageList() {
		ArrayList<String> imgs = new ArrayList<>();

		for (int i = 0; i < selectedImgs.size(); i++) {
			imgs.add(selectedImgs.get(i).mUrl);
		}
		return imgs;
	}

	private String getPicDescribe() {
		StringBuilder imgs = new StringBuilder();
		for (int i = 0; i < selectedImgs.size(); i++) {
			imgs.append(StringUtils.handleString(selectedImgs.get(i).mDescription));
			imgs.append(",");
		}
		// The substring covers the whole builder, so a comma stays after every description: two
		// items "a" and "b" give "a,b,".
		return imgs.substring(0,imgs.length());
	}

	/**
	 * Returns one entry per item, in step with getImageList.
	 */
	private ArrayList<String> getVideoList() {
		ArrayList<String> imgs = new ArrayList<>();
		for (int i = 0; i < selectedImgs.size(); i++) {
			imgs.add(StringUtils.handleString(selectedImgs.get(i).mVideoUrl));
		}
		return imgs;
	}

	private MultipleInputBean imgListToMutipleInputBean() {
		MultipleInputBean bean = new MultipleInputBean();
		// Line breaks are removed from the title, and surrounding spaces are trimmed.
		bean.setModuleTitle(mEtMutipleInputTitle.getText().toString().trim().replace("\n" ,""));
		bean.setText(mEtMutipleInputContent.getText().toString().trim());
		List<MultipleInputBean.ImgBean> imgBeans = new ArrayList<>();
		for (int i = 0; i < selectedImgs.size(); i++) {
			SelectImgBean selectImgBean = selectedImgs.get(i);
			MultipleInputBean.ImgBean imgBean = new MultipleInputBean.ImgBean();
			imgBean.setAlt(StringUtils.handleString(selectImgBean.mDescription));
			imgBean.setVideoUrl(StringUtils.handleString(selectImgBean.mVideoUrl));
			// Only items whose URL starts with "http" are kept. A local path that got no uploaded
			// URL is left out of the result.
			if (selectImgBean.mUrl!=null&&selectImgBean.mUrl.startsWith("http")){
				imgBean.setSrc(StringUtils.handleString(selectImgBean.mUrl));
				imgBeans.add(imgBean);
			}
		}
		bean.setImg(imgBeans);
		bean.getText();
		return bean;
	}

	@Override
	public void setPresenter(MultipleInputContact.MultipleInputPresenter presenter) {
		inputPresenter = presenter;
	}

	@Override
	public void showError(final String error) {
		// Switches to the UI thread, so it can be called from a background thread.
		MultipleInputActivity.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressHud.dismiss();
				Debug.log("发生错误： ",error);
				ToastUtil.toastCenter(MultipleInputActivity.this,error);
			}
		});
	}

	@Override
	public void showLoading(boolean isLoading) {
		// HUD changes are skipped once the activity is finishing or before the HUD exists.
		if(!isViewFinished() && progressHud != null) {
			if (isLoading)
				progressHud.show();
			else
				progressHud.dismiss();
		}
	}

	@Override
	public void uploadImageSuccess(UploadImageBeanMap result) {
		ToastUtil.toastCenter(this, "上传成功");
		// URLs are written back before setResultData, so the result holds the uploaded addresses.
		UploadImageBeanToImgList(result);
		setResultData();
	}

	@Override
	public void uploadImageFail(String msg) {
		if (!isFinishing()) {
			progressHud.dismiss();
		}
		ToastUtil.toastCenter(this, msg);
	}

	@Override
	public void compressFile() {

	}

	@Override
	public void compressSuccess() {
	}

	@Override
	public void onUploadProcess(final float fl) {
		final int percent = (int)fl ;
		MultipleInputActivity.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Shows the truncated upload percentage, e.g. 88.9 as 88%. It runs on the UI
				// thread.
				progressHud.setLabel("正在上传:" + percent + "%");
			}
		});
	}

	@Override
	public void uploadSuccess(final UploadImageBeanMap result) {
		MultipleInputActivity.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Pairs the cover frame saved in onActivityResult with the uploaded video URL as a
				// new item.
				SelectImgBean imgBean = new SelectImgBean();
				imgBean.mUrl = currentImgPath;
				imgBean.mSUrl = currentImgPath;
				imgBean.mVideoUrl =result.urls;
				selectedImgs.add(imgBean);
				adapter.notifyDataSetChanged();
				progressHud.dismiss();
			}
		});
	}

	@Override
	public void onDelClick(final int pos) {
		// Positions outside the list are ignored.
		if (pos>=0&&pos<selectedImgs.size()) {
			selectedImgs.remove(pos);
			adapter.notifyItemRemoved(pos);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onLongClick(MutipleImgAdapter.MutipleViewHolder holder) {
		helper.startDrag(holder);
	}

	@Override
	public void onClickButton() {
		if (!NetworkUtil.isNetworkConnected()) {
			ToastUtil.toastCenter(this,"当前网络不可用，请检查网络设置");
			return;
		}
		// Course intro, course outline and registration notices can take pictures or videos
		// through the dialog. Any other section can take pictures only.
		if (TextUtils.equals(type,TYPE_COURSE_INTRO)||TextUtils.equals(type,TYPE_COURSE_OUTLINE)||TextUtils.equals(type,TYPE_REGISTRATION_NOTICES)){
			showAddPicVideoDialog();
		}else {
			// At most 9 items in total. With 6 already chosen, the picker is asked for up to 3
			// more.
			if (selectedImgs.size()>=9){
				ToastUtil.toastCenter(this,"你最多只能选择9个图片或者视频");
				return;
			}
			MatissePhotoHelper.selectPhoto(this,9-selectedImgs.size(), MimeType.ofImage());
		}
	}

	private void showAddPicVideoDialog() {
		dialog = new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
					case 0:// 图片
						// At the cap, the toast is shown and the dialog stays open.
						if (selectedImgs.size()>=9){
							ToastUtil.toastCenter(MultipleInputActivity.this,"你最多只能选择9个图片或者视频");
							return;
						}
						MatissePhotoHelper.selectPhoto(MultipleInputActivity.this,9-selectedImgs.size(), MimeType.ofImage());
						dialog.dismiss();
						break;

					case 1:// 视频
						if (selectedImgs.size()>=9){
							ToastUtil.toastCenter(MultipleInputActivity.this,"你最多只能选择9个图片或者视频");
							return;
						}
						// Request code 3 routes the pick to the video branch of onActivityResult.
						MatissePhotoHelper.selectVideo(MultipleInputActivity.this,1, MimeType.ofVideo(),3);
						dialog.dismiss();
						break;

					default:
						break;
				}
			}

		});

		dialog.show();

	}

	@Override
	public String getImageModule() {
		return mImageModule;
	}

	@Override
	public void setPresenter(MultipleInputContract.Presenter presenter) {
		this.mPresenter = presenter;
	}

}
