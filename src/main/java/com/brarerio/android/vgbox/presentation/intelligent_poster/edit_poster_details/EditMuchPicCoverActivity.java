/*
 * Runs the screen for editing a multi-image poster cover: title, subtitle, content, date and a
 * three-column grid of image slots, filled either from the poster's default images or from the
 * user's own. initData parses the poster JSON from the intent and asks the presenter for the last
 * saved edit, which comes back through setLastInfo and the other contract view methods. The user's
 * grid is backed by the presenter's adapter list, which this activity edits directly on drag,
 * delete and crop results. Tapping an empty slot opens the picker, then the crop screen, and the
 * cropped uri fills the slot at selectPosition. The top bar's right text copies the form into the
 * presenter's upload data and saves whichever list chooseDefault selects.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.brarerio.android.vgbox.activity.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.NoticePostInfoBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.EditMorePosterDetailActivity;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.adapter.EditMuchPicAdapter;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.adapter.EditMuchPicViewHolder;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.DefaultImageData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterDetailBean;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ImageVideoItem;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.MaxTextTwoLengthFilter;
import com.brarerio.android.vgbox.widget.ScrollEditText;
import com.brarerio.android.vgbox.widget.TopBar;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 多图封面页
 */
public class EditMuchPicCoverActivity extends BaseActivity implements EditMuchPicCoverContract.View {
    /**
     * Request code for the crop screen; onActivityResult matches it and writes the returned uri
     * into the slot at selectPosition.
     */
    public static final int REQ_IAMGE_TAITOR = 351;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_texsum)
    TextView tvTexsum;
    @BindView(R.id.rel_top_title)
    RelativeLayout relTopTitle;
    @BindView(R.id.tv_edittime)
    TextView tvEdittime;
    @BindView(R.id.img_edittimr)
    ImageView imgEdittimr;
    @BindView(R.id.rel_edittime)
    RelativeLayout relEdittime;
    @BindView(R.id.et_content)
    ScrollEditText etContent;
    @BindView(R.id.rel_edit_content)
    RelativeLayout relEditContent;
    @BindView(R.id.img_choose_default)
    ImageView imgChooseDefault;
    @BindView(R.id.img_choose_self)
    ImageView imgChooseSelf;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;
    @BindView(R.id.rl_self)
    RelativeLayout rlSelf;
    @BindView(R.id.ll_bottom_images)
    LinearLayout llBottomImages;
    @BindView(R.id.img_gomore)
    ImageView imgGomore;
    @BindView(R.id.rel_gomore)
    RelativeLayout relGomore;
    @BindView(R.id.rv_mang_defult)
    RecyclerView rvMangDefult;
    @BindView(R.id.rv_mang_self)
    RecyclerView rvMangSelf;
    @BindView(R.id.rel_subtitle)
    RelativeLayout relSubtitle;
    @BindView(R.id.et_subtitle)
    EditText etSubtitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_ntt)
    TextView tvNtt;
    @BindView(R.id.tv_nnt)
    TextView tvNnt;
    @BindView(R.id.tv_ntime)
    TextView tvNtime;
    @BindView(R.id.tv_ntitle)
    TextView tvNtitle;

    /**
     * Extra key under which moreInforData is sent as JSON to the more-details screen.
     */
    public static final String ARGS_POSTER_MORE = "poster_more_infor";
    private EditMuchPicCoverContract.Presenter mPresenter;
    private String mDefaultImage;
    private int mBeginCurYear;
    private int mBeginCurMon;
    private int mBeginCurDay;
    private String mDefaultTitle;
    private String mDefaultContent;
    private int mPosterId;
    private int mRbiid;
    private String mFid;
    private String mDefaultSectitle;
    private Dialog yearmonthDialog;
    private EditMuchPicAdapter mDefaultAdapter;
    private EditMuchPicAdapter mSelfAdapter;
    private int margin;
    /**
     * Width-to-height ratio for the next crop, read from picTypes for the tapped slot; startCorp
     * divides 500 by it.
     */
    private double scale = 0;
    /**
     * Set once the more-details screen has returned, so that back press finishes with result 11
     * instead of the default behaviour.
     */
    private boolean canRefresh = false;
    /**
     * Index into the presenter's adapter list of the slot last tapped or deleted; the crop result
     * is written back to this index.
     */
    private int selectPosition = 0;

    /**
     * One entry per slot index, parsed as a double when an empty slot at that index is tapped, so
     * it needs an entry for every tappable slot.
     */
    String[] picTypes;
    /**
     * Becomes null when getImportQueryField finds no institution data; the more button then shows
     * a toast instead, and save skips copying these fields.
     */
    private AddNoticePosterInforData moreInforData = new AddNoticePosterInforData();
    private ItemTouchHelper helper;

    /**
     * Maps each default image to an ImageVideoItem with type "00" and an empty video url, then
     * serialises the list with Gson.
     */
    private String getPicJson() {
        List<DefaultImageData.ListBean> defaultList = mPresenter.getDefaultList();
        List<ImageVideoItem> list = new ArrayList<>();
        for (int i = 0; i < defaultList.size(); i++) {
            ImageVideoItem bean = new ImageVideoItem();
            bean.picUrl = defaultList.get(i).defaulPath;
            bean.picCompressUrl = defaultList.get(i).defaultPaths;
            bean.type = "00";
            bean.videoUrl = "";
            list.add(bean);
        }
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    private PosterDetailBean postInfoBean;
    /**
     * Taken once when the activity is built; the fallback save date and the picker's year range
     * both read this same instance.
     */
    Calendar calendar = Calendar.getInstance();
    private KProgressHUD mHud;

    /**
     * 初始化数据
     */
    private void initData() {
        // The caller must pass the poster JSON through start(); Gson returns null for a null
        // string, and the field reads below need a parsed bean.
        Intent intent = getIntent();
        String json = intent.getStringExtra("arg_post_detail_json");
        Gson gson = new Gson();
        postInfoBean = gson.fromJson(json, PosterDetailBean.class);
        mPresenter.setPostInfoBean(postInfoBean);

        mDefaultImage = postInfoBean.defautpic;
        mPosterId = postInfoBean.id;
        mFid = postInfoBean.fid;
        mRbiid = postInfoBean.mrbiid;
        mDefaultContent = postInfoBean.content;
        mDefaultTitle = postInfoBean.title;
        mDefaultSectitle = postInfoBean.sectitle;
        // The poster and institution ids go into the upload data here, before any save can be
        // clicked.
        mPresenter.getUploadData().fpid = mPosterId;
        mPresenter.getUploadData().rbiid = mRbiid;

        // Calendar.MONTH is zero-based, so one is added to keep the stored month one-based;
        // showTimeSelectDialog subtracts it again.
        mBeginCurYear = calendar.get(Calendar.YEAR);
        mBeginCurMon = calendar.get(Calendar.MONTH) + 1;
        mBeginCurDay = calendar.get(Calendar.DAY_OF_MONTH);

        picTypes = postInfoBean.pictype.split(",");
        scale = 1;

        // Both adapters need the views from initView, so initView must run first; later edits
        // change the presenter's adapter list and then notify mSelfAdapter.
        mDefaultAdapter.setListData(mPresenter.getDefaultList());
        mSelfAdapter.setListData(mPresenter.getAdapterList());

        mPresenter.setShowOrNot(postInfoBean);

        // The screen starts in default-image mode until the user touches an own-image slot.
        setViewActivited(true);

        // The reply arrives in setLastInfo, which fills the text fields and rebuilds the own-image
        // slots.
        mPresenter.getLastSaveInfo(mRbiid, mPosterId);

    }

    /**
     * 初始化视图
     */
    private void initView() {
        mHud = HUDUtils.createLight(this);
        // Each item gets 5dp on every side, so neighbouring cells end up 10dp apart.
        margin = ViewUtils.dp2px(this, 5);
        mDefaultAdapter = new EditMuchPicAdapter();
        mSelfAdapter = new EditMuchPicAdapter();

        rvMangDefult.setLayoutManager(new GridLayoutManager(this, 3));
        rvMangDefult.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = margin;
                outRect.right = margin;
                outRect.top = margin;
                outRect.bottom = margin;
            }
        });
        rvMangSelf.setLayoutManager(new GridLayoutManager(this, 3));
        rvMangSelf.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = margin;
                outRect.right = margin;
                outRect.top = margin;
                outRect.bottom = margin;
            }
        });
        rvMangDefult.setAdapter(mDefaultAdapter);
        rvMangSelf.setAdapter(mSelfAdapter);
        // Allows dragging in all four directions and no swipe; long-press drag is off, so drags
        // start only through startDrag in itemLongClick.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int fromPosition = source.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // A slot is moved only when the target holds an image, so filled images can't be
                // dropped onto empty placeholders.
                if (!mPresenter.getAdapterList().get(toPosition).isDefault) {
                    // Remove-then-insert shifts the slots between the two positions; moving 0 to 2
                    // turns [A,B,C] into [B,C,A].
                    DefaultImageData.ListBean ob = mPresenter.getAdapterList().remove(fromPosition);
                    mPresenter.getAdapterList().add(toPosition, ob);
                    mSelfAdapter.notifyItemMoved(fromPosition, toPosition);
                }

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        helper.attachToRecyclerView(rvMangSelf);
        mDefaultAdapter.setListener(new EditMuchPicViewHolder.EditListener() {
            @Override
            public void itemImgClick(DefaultImageData.ListBean entity, int pos) {
                ArrayList<String> list = new ArrayList<>(1);
                list.add(entity.defaulPath);
                Intent intent = new Intent(EditMuchPicCoverActivity.this, PhotoBrowserActivity.class);
                intent.putExtra("position", pos);
                intent.putStringArrayListExtra("list", list);
                startActivity(intent);
            }

            @Override
            public void itemDeleteClick(DefaultImageData.ListBean entity, int pos) {

            }

            @Override
            public void itemLongClick(DefaultImageData.ListBean entity, int pos, EditMuchPicViewHolder holder) {

            }
        });

        mSelfAdapter.setListener(new EditMuchPicViewHolder.EditListener() {
            @Override
            public void itemImgClick(DefaultImageData.ListBean entity, int pos) {
                // Touching any own slot switches the screen to own-image mode, which save reads
                // through chooseDefault.
                setViewActivited(false);
                selectPosition = pos;
                if (!entity.isDefault) {
                    // Only non-empty paths go into the browser list, so empty slots don't appear
                    // as blank pages.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < mPresenter.getAdapterList().size(); i++) {
                        if (!TextUtils.isEmpty(mPresenter.getAdapterList().get(i).defaulPath)) {
                            list.add(mPresenter.getAdapterList().get(i).defaulPath);
                        }
                    }
                    Intent intent = new Intent(EditMuchPicCoverActivity.this, PhotoVideoBrowserActivity.class);
                    int position = 0;
                    // The browser opens at the first path equal to the tapped one; with duplicate
                    // paths the first copy is shown.
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(list.get(i), entity.defaulPath)) {
                            position = i;
                            break;
                        }
                    }
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("list", list);
                    startActivity(intent);
                } else {
                    // An empty slot sets the crop ratio from its own picTypes entry before the
                    // picker opens; the pick is handled in onActivityResult.
                    scale = Double.parseDouble(picTypes[pos]);
                    MatissePhotoHelper.selectPhoto(EditMuchPicCoverActivity.this, 1,
                            MimeType.ofImage());
                }
            }

            @Override
            public void itemLongClick(DefaultImageData.ListBean ent, int pos, EditMuchPicViewHolder holder) {
                if (!ent.isDefault) {
                    // Only filled slots can be dragged; empty placeholders ignore long press.
                    helper.startDrag(holder);
                }
            }

            @Override
            public void itemDeleteClick(DefaultImageData.ListBean entity, int pos) {
                selectPosition = pos;
                // The slot is replaced with a blank placeholder rather than removed, so the slot
                // count stays aligned with picTypes and the default list.
                mPresenter.getAdapterList().set(pos, new DefaultImageData.ListBean("", "", true, false));
                mSelfAdapter.notifyItemChanged(pos);
                boolean canSave = false;
                for (int i = 0; i < mPresenter.getAdapterList().size(); i++) {
                    if (!TextUtils.isEmpty(mPresenter.getAdapterList().get(i).defaulPath)) {
                        canSave = true;
                    }
                }
                // When no slot still has a path, the screen returns to default-image mode;
                // otherwise it stays in own-image mode.
                setViewActivited(!canSave);
            }
        });
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getUploadData().title = etTitle.getText().toString();
                mPresenter.getUploadData().content = etContent.getText().toString();
                mPresenter.getUploadData().sectitle = etSubtitle.getText().toString();
                // The date is taken from the field when editable; otherwise from the presenter's
                // default time, or today's unpadded year-month-day when that is empty.
                if (postInfoBean.timeCanEdit) {
                    mPresenter.getUploadData().dateline = tvEdittime.getText().toString();
                } else if (TextUtils.isEmpty(mPresenter.getDefaultTime())) {
                    mPresenter.getUploadData().dateline = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    mPresenter.getUploadData().dateline = mPresenter.getDefaultTime();
                }
                // Counts filled slots; blank placeholders have empty paths and are not counted.
                int realSize = 0;
                for (int i = 0; i < mPresenter.getAdapterList().size(); i++) {
                    if (!TextUtils.isEmpty(mPresenter.getAdapterList().get(i).defaulPath)) {
                        realSize++;
                    }
                }
                // When moreInforData is null, these four upload fields keep whatever values they
                // already hold.
                if (moreInforData != null) {
                    mPresenter.getUploadData().rbiaddress = moreInforData.rbiaddress;
                    mPresenter.getUploadData().oname = moreInforData.oname;
                    mPresenter.getUploadData().rbiphone = moreInforData.rbiphone;
                    mPresenter.getUploadData().otype = moreInforData.otype;
                }
                mPresenter.getUploadData().type = "01";
                // Default mode saves the default list without checks; own mode needs at least as
                // many filled slots as default images, so two filled against three defaults shows
                // the toast asking for three.
                if (chooseDefault) {
                    mPresenter.onUserClickSaveEdit(mPresenter.getDefaultList());
                } else {
                    if (realSize < mPresenter.getDefaultList().size()) {
                        ToastUtil.toastCenter(EditMuchPicCoverActivity.this, "请共上传" + mPresenter.getDefaultList().size() + "张图片！");
                    } else {
                        mPresenter.onUserClickSaveEdit(mPresenter.getAdapterList());
                    }
                }
            }
        });
    }


    /**
     * Rebuilds the own-image slots from the last saved comma-separated url list, or creates blank
     * slots when none was saved.
     */
    private void setLastImageList(String url) {
        if (TextUtils.isEmpty(url)) {
            mPresenter.getAdapterList().clear();
            // One blank slot per entry of the default image string, so "a,b,c" yields three empty
            // slots.
            List<String> list = Arrays.asList(mDefaultImage.split(","));
            for (int i = 0; i < list.size(); i++) {
                mPresenter.getAdapterList().add(new DefaultImageData.ListBean("", "", true, false));
            }
            mSelfAdapter.notifyDataSetChanged();
        } else {
            //使用最近编辑过的图片
            List<String> list = Arrays.asList(url.split(","));
            mPresenter.getAdapterList().clear();
            for (int i = 0; i < list.size(); i++) {
                // Each saved url fills both path fields of a non-default, deletable slot.
                mPresenter.getAdapterList().add(new DefaultImageData.ListBean(list.get(i), list.get(i), false, true));
            }
            mSelfAdapter.notifyDataSetChanged();
        }

    }

    private void setTextInfo(String title, String content, String dateline, String sectitle) {
        etTitle.setText(title);
        etContent.setText(content);
        tvEdittime.setText(dateline);
        etSubtitle.setText(sectitle);
    }

    private boolean chooseDefault = true;

    /**
     * Keeps the two option rows mutually exclusive and records the mode that save reads.
     */
    private void setViewActivited(boolean defaultChoose) {
        chooseDefault = defaultChoose;
        rlDefault.setActivated(defaultChoose);
        imgChooseDefault.setActivated(defaultChoose);
        rlSelf.setActivated(!defaultChoose);
        imgChooseSelf.setActivated(!defaultChoose);
    }

    private void showTimeSelectDialog() {
        // Opens with the last picked date preselected; the year list spans five years either side
        // of the calendar's year.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this)
                .setSelectDay(this.mBeginCurDay)//设置默认选中的日
                .setSelectMonth(this.mBeginCurMon - 1)//设置默认选中的月
                .setSelectYear(mBeginCurYear)//设置默认选中的年
                .setMinYear(calendar.get(Calendar.YEAR) - 5)//设置可显示的最小年份
                .setMaxYear(calendar.get(Calendar.YEAR) + 5)//设置可显示的最大年份
                .setMaxMonth(12)//设置可显示的最大月份
                .setMaxDay(31)//设置可显示的最大日
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] selectYearMonth) {
                        // The picked values replace the stored date so the next dialog opens on
                        // them.
                        mBeginCurYear = selectYearMonth[0];
                        mBeginCurMon = selectYearMonth[1];
                        mBeginCurDay = selectYearMonth[2];
                        String str = mBeginCurYear + "-" + CommonUtil.handleZero("" + mBeginCurMon) + "-" + CommonUtil.handleZero("" + mBeginCurDay);
                        tvEdittime.setVisibility(View.VISIBLE);
                        tvEdittime.setText(str);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        yearmonthDialog = builder.createAnother();
        yearmonthDialog.show();

    }

    /**
     * 启动
     *
     * @param contextContext
     * @param json
     */
    public static void start(Context contextContext, String json) {
        // Needs an Activity context because of the cast below; the screen is started for result
        // with request code 10.
        Intent intent = new Intent(contextContext, EditMuchPicCoverActivity.class);
        intent.putExtra("arg_post_detail_json", json);
        ((Activity) contextContext).startActivityForResult(intent, 10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_much_pic_cover);
        ButterKnife.bind(this);
        // mPresenter is assigned only in setPresenter, so initView and initData rely on it being
        // set by the time this constructor returns.
        new EditMuchPicCoverPresenter(this);
        // initView creates the adapters and HUD that initData uses, so the order matters.
        initView();
        initData();
    }

    public void getImportQueryField(NoticePostInfoBean response) {
        // Copies the first list entry, turning empty strings into ""; a null or empty list sets
        // moreInforData to null.
        if (response.list != null && response.list.size() != 0) {
            NoticePostInfoBean.ListBean data = response.list.get(0);
            moreInforData.oname = !TextUtils.isEmpty(data.oname) ? data.oname : "";
            moreInforData.otype = !TextUtils.isEmpty(data.otype) ? data.otype : "";
            moreInforData.rbiaddress = !TextUtils.isEmpty(data.rbiaddress) ? data.rbiaddress : "";
            moreInforData.rbiphone = !TextUtils.isEmpty(data.rbiphone) ? data.rbiphone : "";
            moreInforData.rbiotype = !TextUtils.isEmpty(data.rbiotype) ? data.rbiotype : "";
            moreInforData.rbiid = mRbiid;
            moreInforData.fpid = mPosterId;
            // Logo and QR code come from the entry itself when there is no poster list, otherwise
            // from the poster list with flags defaulting to "00" when blank.
            if (response.posterList == null) {
                moreInforData.rbilogo = data.rbilogo;
                moreInforData.rbiqrcode = data.rbiqrcode;
                moreInforData.posterlogoflg = "00";
                moreInforData.posterqrcodeflg = "00";
            } else {
                moreInforData.rbilogo = response.posterList.postlogo;
                moreInforData.rbiqrcode = response.posterList.postqrcode;
                if (!TextUtils.isEmpty(response.posterList.postlogoflg)) {
                    moreInforData.posterlogoflg = response.posterList.postlogoflg;
                } else {
                    moreInforData.posterlogoflg = "00";
                }
                if (!TextUtils.isEmpty(response.posterList.postqrcodeflg)) {
                    moreInforData.posterqrcodeflg = response.posterList.postqrcodeflg;
                } else {
                    moreInforData.posterqrcodeflg = "00";
                }
            }
        } else {
            moreInforData = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored for every request, including a crop that returned no
        // data.
        if (data == null) return;
        // Each returned image is checked for an empty file; the first empty one shows a toast and
        // ends the loop, so images after it are not cropped.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                if (new File(path).length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                BitmapUtil.saveBitmapFile(BitmapUtil.fileToBitmap(new File(path)));
                startCorp(path);
            }
        } else if (requestCode == 3) {
            canRefresh = true;
            moreInforData = new Gson().fromJson(data.getStringExtra("poster_result_infor"), AddNoticePosterInforData.class);
        } else if (requestCode == REQ_IAMGE_TAITOR && resultCode == Activity.RESULT_OK) {
//          重制后的图片uri
            String uriString = data.getStringExtra("arg_crop_view_uri");
            // The cropped uri fills both path fields of the selected slot and marks it as a
            // deletable, non-default image.
            DefaultImageData.ListBean listBean = mPresenter.getAdapterList().get(selectPosition);
            listBean.defaulPath = uriString;
            listBean.defaultPaths = uriString;
            listBean.showDelete = true;
            listBean.isDefault = false;
            mPresenter.getAdapterList().set(selectPosition, listBean);
            mSelfAdapter.notifyItemChanged(selectPosition);
        }
    }

    @Override
    public void onBackPressed() {
        // After more-details editing, back press finishes with result 11 so the caller can
        // refresh.
        if (canRefresh) {
            setResult(11);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @OnClick({R.id.rl_default, R.id.rl_self, R.id.rel_gomore, R.id.rel_edittime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_default:
                setViewActivited(true);
                break;
            case R.id.rl_self:
                setViewActivited(false);
                break;
            case R.id.rel_gomore:
                // With no institution data, the more-details screen is not opened; its reply comes
                // back under request code 3.
                if (moreInforData == null) {
                    ToastUtil.toastCenter(view.getContext(), "您的机构未加V认证，暂无法自定义编辑");
                } else {
                    Intent intent = new Intent(this, EditMorePosterDetailActivity.class);
                    intent.putExtra(ARGS_POSTER_MORE, new Gson().toJson(moreInforData));
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.rel_edittime:
                showTimeSelectDialog();
                break;
        }
    }

    @Override
    public void timeSetting(String defaultTime) {
        // Sets the presenter's default date and a hint for when that date is empty.
        tvEdittime.setText(defaultTime);
        tvEdittime.setHint("请输入日期");

    }

    @Override
    public void sectitleSetting(int maxTextLength) {
        // The filter limit is twice maxTextLength, matching the hint that offers that many letters
        // or half as many Chinese characters.
        etSubtitle.setHint("请输入(" + maxTextLength + "个汉字或" + (maxTextLength * 2) + "个字母" + ")");
        etSubtitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, Integer.valueOf(maxTextLength) * 2)});
    }

    @Override
    public void setPresenter(EditMuchPicCoverContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setErrorInfo() {
        // On error the default grid is just refreshed.
        defatltAdapterChange();

    }

    @Override
    public void defatltAdapterChange() {
        mDefaultAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishActivity() {
        setResult(11);
        finish();
    }

    @Override
    public void titleSetting(int maxTextLength) {
        etTitle.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, Integer.valueOf(maxTextLength) * 2)});
        etTitle.setHint("请输入(" + maxTextLength + "个汉字或" + (maxTextLength * 2) + "个字母" + ")");
    }

    @Override
    public void contentSetting(int maxTextLength) {
        etContent.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, maxTextLength * 2)});
        etContent.setHint("请输入");
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void disMissHud() {
        mHud.dismiss();
    }

    @Override
    public void showHud(String msg) {
        mHud.setLabel(msg);
        mHud.show();
    }

    @Override
    public boolean isViewFinished() {
        // Always false; isViewFinish is the method that reports isFinishing.
        return false;
    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    /**
     * Each argument is a View visibility constant; the subtitle row is shown regardless of its
     * argument when mFid is "21".
     */
    @Override
    public void setViewShowOrHide(int topTitle,int timeEdit,int content,int subTitle,int bottomImage) {
        relTopTitle.setVisibility(topTitle);
        relEdittime.setVisibility(timeEdit);
        relEditContent.setVisibility(content);
        if(TextUtils.equals(mFid,"21")){
            relSubtitle.setVisibility(View.VISIBLE);
        }else {
            relSubtitle.setVisibility(subTitle);
        }
        llBottomImages.setVisibility(bottomImage);
    }

    @Override
    public void setLastInfo(NoticePostInfoBean response) {
        // With no saved edit the presenter loads the poster's defaults for mFid; otherwise each
        // empty saved field falls back to the poster's or presenter's default.
        if (response.fesposdiy == null) {
            mPresenter.getDefaultInfo(mFid);
        } else {
            NoticePostInfoBean.FesposdiyBean data = response.fesposdiy;
            setTextInfo(!TextUtils.isEmpty(data.title) ? data.title : mDefaultTitle,
                    !TextUtils.isEmpty(data.content) ? data.content : mDefaultContent,
                    !TextUtils.isEmpty(data.dateline) ? data.dateline : mPresenter.getDefaultTime(),
                    !TextUtils.isEmpty(data.sectitle) ? data.sectitle : mDefaultSectitle);
            defatltAdapterChange();
            // The own-image slots are rebuilt from the saved pictures before the institution
            // fields are read.
            setLastImageList(data.picurl);
            getImportQueryField(response);
        }
    }

    public void startCorp(String uri) {
        Intent intent = new Intent(this, CropViewActivity.class);
        CropOption cropOption = new CropOption();
        cropOption.setSourceUri(uri);
        // Crop 500 pixels wide, with the height set by the slot's aspect entry. The result comes
        // back under REQ_IAMGE_TAITOR.
        cropOption.setAspectX(500);
        // For a picTypes entry of 1.5, the aspect and output height are round(500 / 1.5) = 333,
        // giving a 500×333 crop.
        cropOption.setAspectY((int) Math.round(500 / scale));
        cropOption.setOutputWidth(500);
        cropOption.setOutputHeight((int) Math.round(500 / scale));
        intent.putExtra("crop_option", cropOption);
        startActivityForResult(intent, REQ_IAMGE_TAITOR);
    }
}
