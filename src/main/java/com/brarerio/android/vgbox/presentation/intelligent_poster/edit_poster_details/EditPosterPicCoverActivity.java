/*
 * Lets the user edit a poster's title, content, subtitle, date and image rows, with an
 * EditPosterPicCoverContract presenter holding the row list and upload data. onCreate binds views,
 * creates the presenter, wires the adapter to the presenter's row list, then parses the poster
 * JSON from the intent and asks the presenter for default info. The presenter answers through
 * setDefaultInfo, which asks for the last saved info, and that arrives in setLastInfo to fill the
 * fields and moreInforData. A tap on an empty image slot goes to the picker, then the crop screen,
 * then back into onActivityResult, which fills the slot and may upload the row. Save copies the
 * fields into the presenter's upload data, and canRefresh decides whether back returns result 11.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserWithIndicatorActivity;
import com.brarerio.android.vgbox.bean.NoticePostInfoBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.EditMorePosterDetailActivity;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.adapter.EditMuchListImageViewHodler;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.adapter.EditMuchListPicAdaper;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.DefaultImageData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterDetailBean;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterMuchBean;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ImageVideoItem;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MaxTextTwoLengthFilter;
import com.brarerio.android.vgbox.widget.ScrollEditText;
import com.brarerio.android.vgbox.widget.TopBar;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EditPosterPicCoverActivity extends BaseActivity implements EditPosterPicCoverContract.View {

    /**
     * Request code for the more-details screen; onActivityResult accepts its result with any
     * resultCode as long as the intent is non-null.
     */
    public static final int REQ_MORE = 3;
    /**
     * Request code for the crop screen started in startCorp; only a RESULT_OK return fills the
     * slot.
     */
    public static final int REQ_IAMGE_TAITOR = 351;
    /**
     * Extra key under which moreInforData is sent to the more-details screen as JSON.
     */
    public static final String ARGS_POSTER_MORE = "poster_more_infor";

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rel_top_title)
    RelativeLayout relTopTitle;
    @BindView(R.id.tv_edittime)
    TextView tvEdittime;
    @BindView(R.id.img_edittimr)
    ImageView imgEdittimr;
    @BindView(R.id.tv_ntt)
    TextView tvNtt;
    @BindView(R.id.tv_nnt)
    TextView tvNnt;
    @BindView(R.id.rel_edittime)
    RelativeLayout relEdittime;
    @BindView(R.id.et_content)
    ScrollEditText etContent;
    @BindView(R.id.tv_texsum)
    TextView tvTexsum;
    @BindView(R.id.rel_edit_content)
    RelativeLayout relEditContent;
    @BindView(R.id.et_subtitle)
    EditText etSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.rel_subtitle)
    RelativeLayout relSubtitle;
    @BindView(R.id.ll_change_images)
    LinearLayout llChangeImages;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.img_gomore)
    ImageView imgGomore;
    @BindView(R.id.tv_ntime)
    TextView tvNtime;
    @BindView(R.id.rel_gomore)
    RelativeLayout relGomore;
    @BindView(R.id.tv_ntitle)
    TextView tvNtitle;

    private KProgressHUD mHud;
    private EditPosterPicCoverContract.Presenter mPresenter;
    /**
     * Passed to getDefaultInfo; the value "21" also forces the subtitle row visible in
     * setViewShowOrHide.
     */
    private String mFid;
    /**
     * First parsed from the intent, then replaced by the presenter's copy in setDefaultInfo,
     * keeping mrbiid from the intent.
     */
    private PosterDetailBean postInfoBean;
    private String mDefaultTitle;
    private String mDefaultContent;
    private String mDefaultSectitle;
    private int mPosterId;
    private Dialog yearmonthDialog;
    /**
     * Current date picker selection, seeded with today in initData; the month is kept 1-based
     * there, so the picker is given mBeginCurMon - 1.
     */
    private int mBeginCurYear;
    private int mBeginCurMon;
    private int mBeginCurDay;
    private EditMuchListPicAdaper mAdapter;
    /**
     * Row and slot of the last tapped image, kept here because the crop result only carries the
     * new path and must be written back into this exact slot.
     */
    private int outPosition;
    private int insidePosition;
    /**
     * Set to null by getImportQueryField when the server sends no list; null then blocks the
     * more-details screen with a toast and makes save skip the address, name, phone and type
     * fields.
     */
    private AddNoticePosterInforData moreInforData = new AddNoticePosterInforData();
    private int mRbiid;
    /**
     * Width-to-height ratio for the crop, read from the presenter's scale array for the tapped
     * slot; the default 1.0 gives a 500 by 500 crop.
     */
    private double scale =1.0;
    /**
     * Captured once at creation, so the "today" used for defaults and the picker's year range
     * stays fixed while the screen is open.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * Starts with request code 10; the JSON is read back from "arg_post_detail_json" in initData.
     */
    public static void start(Activity activity, String json) {
        Intent intent = new Intent(activity, EditPosterPicCoverActivity.class);
        intent.putExtra("arg_post_detail_json", json);
        activity.startActivityForResult(intent, 10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_poster_pic_cover);
        ButterKnife.bind(this);
        new EditPosterPicCoverPresenter(this);
        initView();
        initData();
    }

    /**
     * Set whenever rows, the chosen row or the more-details data change, so onBackPressed reports
     * result 11 instead of a plain back.
     */
    private boolean canRefresh = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }
        // A result with request code 23 and RESULT_OK is read as a Matisse selection; selectPhoto
        // asks for one image, so this loop normally runs once.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(path);
                // A zero-length file shows a toast and returns, so any later selected paths are
                // not cropped.
                if (file.length() != 0) {
                    File file1 = new File(Environment.getExternalStorageDirectory() + "/vgmap/img_cut/");
                    // mkdir creates only the last folder level, and its return value is not
                    // checked.
                    if (!file1.exists()) {
                        file1.mkdir();
                    }
                    startCorp(path);
                } else {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
            }
        } else if (requestCode == REQ_MORE) {
            canRefresh = true;
           // Gson returns null when the "poster_result_infor" extra is missing, which leaves
           // moreInforData null and turns off the more-details entry.
           moreInforData = new Gson().fromJson(data.getStringExtra("poster_result_infor"), AddNoticePosterInforData.class);

        } else if (requestCode == REQ_IAMGE_TAITOR && resultCode == RESULT_OK) {
            canRefresh = true;
            String path = data.getStringExtra("arg_crop_view_uri");
            // The crop path becomes both the full and compressed path of a non-default slot with a
            // delete button.
            DefaultImageData.ListBean bean = new DefaultImageData.ListBean();
            bean.defaultPaths = path;
            bean.defaulPath = path;
            bean.isDefault = false;
            bean.showDelete = true;
            mPresenter.getAdapterList().get(outPosition).list.set(insidePosition, bean);
            // While the row still has an empty default slot only that row is redrawn; once every
            // slot is filled the row is chosen, a new default row may be appended, the list is
            // redrawn and the row is uploaded.
            boolean isDefault = checkItemWithDefault(outPosition);
            if (!isDefault) {
                mPresenter.setItemChoosed(outPosition);//更新选中的条目
                if (mPresenter.checMaxSize()) {//判断是否要添加默认条目.
                    mPresenter.addDefaultItem();
                }
                mAdapter.notifyDataSetChanged();
                mPresenter.uploadSingleLine(mPresenter.getAdapterList().get(outPosition).list, outPosition);//上传图片

            } else {
               mAdapter.notifyItemChanged(outPosition);
            }
        }
    }

    /**
     * Returns true at the first default slot in the row; an empty row returns false and so counts
     * as complete.
     */
    private boolean checkItemWithDefault(int clickPosition) {
        List<DefaultImageData.ListBean> data1 = mPresenter.getAdapterList().get(clickPosition).list;
        for (int i = 0; i < data1.size(); i++) {
            boolean isDefault = data1.get(i).isDefault;
            if (isDefault) {
                return true;
            }
        }
        return false;
    }


    /**
     * The intent extra must hold a poster JSON object; Gson gives null for a missing extra, and
     * the field reads below would then throw a NullPointerException.
     */
    private void initData() {
        Intent intent = getIntent();
        String detailJson = intent.getStringExtra("arg_post_detail_json");
        postInfoBean = new Gson().fromJson(detailJson, PosterDetailBean.class);
        mPresenter.setPostInfoBean(postInfoBean);
        mPosterId = postInfoBean.id;
        mFid = postInfoBean.fid;
        mRbiid = postInfoBean.mrbiid;//mRbiid是海报的rbiid,这个字段.
        mDefaultContent = postInfoBean.content;
        mDefaultTitle = postInfoBean.title;
        mDefaultSectitle = postInfoBean.sectitle;

        // Upload data gets the poster id and rbiid before any save, since the save listener fills
        // in only the text, date and more-details fields.
        mPresenter.getUploadData().fpid = mPosterId;//绑定ulodata的rbiid和fpid.
        mPresenter.getUploadData().rbiid = mRbiid;
        mBeginCurYear = calendar.get(Calendar.YEAR);

        mBeginCurMon = calendar.get(Calendar.MONTH) + 1;
        mBeginCurDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Starts the load chain that comes back through setDefaultInfo and then setLastInfo.
        mPresenter.getDefaultInfo(mFid, mPosterId);
        //点击保存
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getUploadData().title = etTitle.getText().toString();
                mPresenter.getUploadData().content = etContent.getText().toString();
                mPresenter.getUploadData().sectitle = etSubtitle.getText().toString();
                // An editable date takes whatever the text view shows; otherwise the presenter's
                // default time is used, or else today built without zero padding, so month index 2
                // and day 7 end in "-3-7".
                if (postInfoBean.timeCanEdit) {
                    mPresenter.getUploadData().dateline = tvEdittime.getText().toString();
                } else {
                    if (TextUtils.isEmpty(mPresenter.getDefaultTime())) {
                        mPresenter.getUploadData().dateline = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
                    } else {
                        mPresenter.getUploadData().dateline = mPresenter.getDefaultTime();
                    }
                }
                // When moreInforData is null these four upload fields keep whatever values they
                // already had.
                if(null!=moreInforData) {
                    mPresenter.getUploadData().rbiaddress = moreInforData.rbiaddress;
                    mPresenter.getUploadData().oname = moreInforData.oname;
                    mPresenter.getUploadData().rbiphone = moreInforData.rbiphone;
                    mPresenter.getUploadData().otype = moreInforData.otype;
                }
                mPresenter.getUploadData().type="01";
                mPresenter.onUserClickSaveEdit();
            }
        });
        // Goes through onBackPressed so the canRefresh result code also applies to the top bar
        // back button.
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        //初始化adapter
        mAdapter = new EditMuchListPicAdaper();
        // Asks the parent not to take over touch events, and the layout manager below turns off
        // the list's own vertical scrolling.
        recyclerview.getParent().requestDisallowInterceptTouchEvent(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerview.setAdapter(mAdapter);

        // Later edits go through mPresenter.getAdapterList() and are then announced with notify
        // calls on this adapter.
        mAdapter.setListData(mPresenter.getAdapterList());

        mAdapter.setListenr(new EditMuchListImageViewHodler.EidtMuchListenr() {
            @Override
            public void itemClickListener(PosterMuchBean.InfoBean infoBean, DefaultImageData.ListBean listBean, int position,int outposition) {
                // The listener's third argument is the row and the fourth is the slot in that row,
                // stored as outPosition and insidePosition; the slot index also picks the scale,
                // so a slot whose entry is "2" crops to 500 by 250.
                outPosition=position;
                insidePosition=outposition;
                scale= Double.parseDouble(mPresenter.getScaleArray()[outposition]);//设置scale.
                boolean aDefault = listBean.isDefault;
                if (aDefault) {
                    MatissePhotoHelper.selectPhoto(EditPosterPicCoverActivity.this, 1, MimeType.ofImage());
                } else {
                        List<DefaultImageData.ListBean> list = infoBean.list;
                         ArrayList<ImageVideoItem> listImage = new ArrayList<>();
                        // Builds the browser list from filled slots only, then picks the start
                        // index by matching the tapped path; the last match wins and no match
                        // gives 0.
                        for (int i = 0; i < list.size(); i++) {
                            DefaultImageData.ListBean bean = list.get(i);
                            if (!bean.isDefault){
                                ImageVideoItem videoItem = new ImageVideoItem();
                                videoItem.type = "00";
                                videoItem.picUrl = bean.defaulPath;
                                videoItem.picCompressUrl = bean.defaultPaths;
                                listImage.add(videoItem);
                            }
                        }
                        int index = 0;
                        for (int i = 0; i < listImage.size(); i++) {
                            String path = listImage.get(i).picUrl;
                            if (TextUtils.equals(listBean.defaulPath,path)){
                                index = i;
                            }
                        }
                        ArrayList<String> photoBrowserList = new ArrayList<>();
                        for (ImageVideoItem item : listImage) {
                            photoBrowserList.add(item.picUrl);
                        }
                        Intent intent = new Intent(EditPosterPicCoverActivity.this, PhotoVideoBrowserWithIndicatorActivity.class);
                        intent.putExtra("position", index);
                        intent.putStringArrayListExtra("list", photoBrowserList);
                        startActivity(intent);
                    }
            }

            @Override
            public void itemDeleteListener(PosterMuchBean.InfoBean infoBean, DefaultImageData.ListBean listBean, int outposition,int inposition) {
                // Turns the slot back into an empty default slot with no delete button and empty
                // paths.
                listBean.isDefault = true;
                listBean.showDelete=false;
                listBean.defaulPath="";
                listBean.defaultPaths="";
                mPresenter.getAdapterList().get(outposition).list.set(inposition, listBean);//替换图片
                // A row left with only default slots is removed, and a default row is added when
                // checMaxSize allows and no all-default row already exists; otherwise only the row
                // is redrawn.
                if (mPresenter.checkItemWithAllDefault(outposition)) {//判断是否要最小化该项目
                    mPresenter.getAdapterList().remove(outposition);
                    if (mPresenter.checMaxSize()) {
                        if (!mPresenter.checkListHasAllDefault()) {
                            mPresenter.addDefaultItem();
                        }
                    }
                    mPresenter.deleteOperate();

                    canRefresh = true;
                } else {
                    mAdapter.notifyItemChanged(outposition);
                }
            }

            //头部标题点击
            @Override
            public void outItemClickListener(PosterMuchBean.InfoBean infoBean, int position) {
                //判断是否已经选中
                if (infoBean.isChooed) {
                    return;
                }
                // Type 12 rows are chosen at once after uploadDefaultPicUrl; other rows are chosen
                // and uploaded only when they have no empty default slot.
                if (infoBean.type == 12){
                    canRefresh = true;
                    mPresenter.uploadDefaultPicUrl();
                    mPresenter.setItemChoosed(position);
                }else {
                    boolean isDefault = checkItemWithDefault(position);
                    if (!isDefault){
                        canRefresh = true;
                        mPresenter.setItemChoosed(position);//更新选中的条目
                        mAdapter.notifyDataSetChanged();
                        mPresenter.uploadSingleLine(infoBean.list, position);//上传图片
                    }
                }
            }
        });


    }


    @Override
    public void finish() {
        super.finish();
        KeyBoardUtils.hideInputForce(this);
    }

    @OnClick({R.id.rel_gomore, R.id.tv_edittime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_gomore:
                if (null == moreInforData){
                    ToastUtil.toastCenter(view.getContext(), "您的机构未加V认证，暂无法自定义编辑");
                }else {
                    Intent intent = new Intent(this, EditMorePosterDetailActivity.class);
                    intent.putExtra(ARGS_POSTER_MORE, new Gson().toJson(moreInforData));
                    startActivityForResult(intent, REQ_MORE);
                }
                break;
            case R.id.tv_edittime:
                showTimeSelectDialog();
                break;
        }
    }

    @Override
    public void adapterNotifyChange() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void adapterNotifyItem(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void setDefaultInfo(PosterDetailBean infoBean) {
        postInfoBean = infoBean;
        postInfoBean.mrbiid=mRbiid;
        mPresenter.setPostInfoBean(infoBean);
        mDefaultContent = postInfoBean.content;
        mDefaultTitle = postInfoBean.title;
        mDefaultSectitle = postInfoBean.sectitle;
        mPresenter.getLastSaveInfo(infoBean.mrbiid, infoBean.id);
    }

    @Override
    public void setLastInfo(NoticePostInfoBean lastInfo) {
        NoticePostInfoBean.FesposdiyBean fesposdiy = lastInfo.fesposdiy;
        if (fesposdiy == null) {//没有自定义海报数据，加载默认信息
            setTextInfo(mDefaultTitle, mDefaultContent, mPresenter.getDefaultTime(), mDefaultSectitle);
            getImportQueryField(lastInfo);
        } else { //加载保存的自定义数据
            String moretime = fesposdiy.dateline;
            String lastTitle = fesposdiy.title;
            String lastContent = fesposdiy.content;
            String lastsectitle = fesposdiy.sectitle;
            setTextInfo((!TextUtils.isEmpty(lastTitle) ? lastTitle : mDefaultTitle),
                    (!TextUtils.isEmpty(lastContent) ? lastContent : mDefaultContent),
                    (!TextUtils.isEmpty(moretime) ? moretime : mPresenter.getDefaultTime()),
                    (!TextUtils.isEmpty(lastsectitle) ? lastsectitle : mDefaultSectitle)
            );
            getImportQueryField(lastInfo);
        }
    }

    /**
     * Only the first list entry is read, with empty strings for empty fields; without posterList
     * the logo and QR code come from that entry with both flags "00", otherwise from posterList
     * with empty flags defaulting to "00".
     */
    public void getImportQueryField(NoticePostInfoBean bean) {
        List<NoticePostInfoBean.ListBean> listBean = bean.list;
        if (listBean == null || listBean.size() == 0) {
            moreInforData=null;
            return;
        }
        NoticePostInfoBean.ListBean bean1 = listBean.get(0);
        moreInforData.oname = !TextUtils.isEmpty(bean1.oname) ? bean1.oname : "";
        moreInforData.otype = !TextUtils.isEmpty(bean1.otype) ? bean1.otype : "";
        moreInforData.rbiaddress = !TextUtils.isEmpty(bean1.rbiaddress) ? bean1.rbiaddress : "";
        moreInforData.rbiphone = !TextUtils.isEmpty(bean1.rbiphone) ? bean1.rbiphone : "";
        moreInforData.rbiotype = !TextUtils.isEmpty(bean1.rbiotype) ? bean1.rbiotype : "";
        moreInforData.rbiid=mRbiid;
        moreInforData.fpid=mPosterId;
        if(null==bean.posterList){
            moreInforData.rbilogo = bean1.rbilogo;
            moreInforData.rbiqrcode = bean1.rbiqrcode;
            moreInforData.posterlogoflg = "00";
            moreInforData.posterqrcodeflg = "00";
        }else {
            moreInforData.rbilogo=bean.posterList.postlogo;
            moreInforData.rbiqrcode=bean.posterList.postqrcode;
            if (!TextUtils.isEmpty(bean.posterList.postlogoflg)){
                moreInforData.posterlogoflg = bean.posterList.postlogoflg;
            }else {
                moreInforData.posterlogoflg = "00";
            }
            if (!TextUtils.isEmpty(bean.posterList.postqrcodeflg)){
                moreInforData.posterqrcodeflg = bean.posterList.postqrcodeflg;
            }else {
                moreInforData.posterqrcodeflg = "00";
            }
        }
    }


    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void showHud(String msg) {
        mHud.setLabel(msg);
        mHud.show();
    }

    @Override
    public void disMissHud() {
        mHud.dismiss();
    }

    @Override
    public void finishActivity() {
        // Normal end after a save: RESULT_OK, unlike the 11 that onBackPressed returns when
        // canRefresh is set.
        setResult(RESULT_OK);
        finish();
    }

    /*************************set集合****************************************/
    @Override
    public void titleSetting(int len) {
        // setFilters replaces any earlier filters; the limit passed is twice len, matching the
        // hint, so len 10 gives a limit of 20 and a hint of 10 characters or 20 letters.
        etTitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, len * 2)});
        etTitle.setHint("请输入" + "(" + len + "个汉字或" + (len * 2) + "个字母)");
    }

    @Override
    public void contentSetting(int len) {
        // Uses the same doubled limit as the title, with a hint that gives no count.
        etContent.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, len * 2)});
        etContent.setHint("请输入");
    }

    @Override
    public void sectitleSetting(int len) {
        etSubtitle.setHint("请输入" + "(" + len + "个汉字或" + (len * 2) + "个字母)");
        etSubtitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, len * 2)});
    }

    @Override
    public void timeSetting(String detailJson) {
        // The parameter is shown directly as the date text, and the hint appears only when that
        // text is empty.
        tvEdittime.setText(detailJson);
        tvEdittime.setHint("请输入日期");


    }

    @Override
    public void setViewShowOrHide(int title, int time, int content, int sectitle, int pic) {
        // The arguments are used as View visibility values, and only the subtitle row can be
        // overridden by mFid.
        relTopTitle.setVisibility(title);
        relEdittime.setVisibility(time);
        relEditContent.setVisibility(content);
        if (TextUtils.equals(mFid, "21")) {
            relSubtitle.setVisibility(View.VISIBLE);
        } else {
            relSubtitle.setVisibility(sectitle);
        }
        llChangeImages.setVisibility(pic);
    }

    private void setTextInfo(String title, String cont, String time, String sectitle) {
        // Fills all four fields at once; setLastInfo has already chosen between saved and default
        // values.
        etTitle.setText(title);
        etContent.setText(cont);
        tvEdittime.setText(time);
        etSubtitle.setText(sectitle);
    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public void setPresenter(EditPosterPicCoverContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    private void showTimeSelectDialog() {
        // A new dialog is built on each tap, starting at the last picked date and limited to five
        // years before or after the year the screen opened.
        yearmonthDialog = new DatePickerDialog.Builder(this)
                .setSelectDay(mBeginCurDay)//设置选择的日
                .setSelectMonth(mBeginCurMon - 1)//设置选择的月
                .setSelectYear(mBeginCurYear)//设置选择的年
                .setMinYear(calendar.get(Calendar.YEAR) - 5)//设置允许显示的最小年
                .setMaxYear(calendar.get(Calendar.YEAR) + 5)//设置允许显示的最大年
                .setMaxMonth(12)//设置允许显示的最大月--当滚动到最大年时，会限制月的显示
                .setMaxDay(31)//设置允许显示的最大日--当滚动到最大月时，会限制日的显示
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] data) {
                        // The month from the picker is stored and formatted as it comes, with
                        // month and day passed through CommonUtil.handleZero.
                        mBeginCurYear = data[0];
                        mBeginCurMon = data[1];
                        mBeginCurDay = data[2];
                        String time = mBeginCurYear + "-" + CommonUtil.handleZero(mBeginCurMon + "") + "-" + CommonUtil.handleZero(mBeginCurDay + "");
                        EditPosterPicCoverActivity.this.tvEdittime.setVisibility(View.VISIBLE);
                        EditPosterPicCoverActivity.this.tvEdittime.setText(time);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).createAnother();
        yearmonthDialog.show();
    }

    @Override
    public void onBackPressed() {
        // With pending changes, result 11 tells the caller to refresh; otherwise the default back
        // handling runs.
        if (canRefresh) {
            setResult(11);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Gets the source path from onActivityResult, and scale must already be set by the slot tap
     * that opened the picker.
     */
    public void startCorp(String path){
        Intent intent = new Intent(this, CropViewActivity.class);
        CropOption option = new CropOption();
        option.setSourceUri(path);
        // The crop is 500 pixels wide, with the height set by the slot's aspect entry. The path
        // comes back under "arg_crop_view_uri" with REQ_IAMGE_TAITOR.
        option.setAspectX(500);
        // The height is 500 divided by scale and rounded, so a scale of 1.5 gives 333.33, rounded
        // to 333, and output is the same 500 by 333.
        option.setAspectY((int) Math.round(500 / scale));
        option.setOutputWidth(500);
        option.setOutputHeight((int) Math.round(500 / scale));
        intent.putExtra("crop_option",option);
        startActivityForResult(intent, REQ_IAMGE_TAITOR);
    }
}
