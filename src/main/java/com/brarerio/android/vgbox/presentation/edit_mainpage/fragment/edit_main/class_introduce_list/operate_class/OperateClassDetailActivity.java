/*
 * Screen for adding a new course entry or editing an existing one. The entry has a cover image,
 * five text fields and a grid of up to nine picture or video tiles, each with its own description.
 * initData reads the entry from the Intent and editView fills the form and six index-aligned
 * lists. Grid callbacks and activity results then change those lists together, and the save button
 * copies everything into mListBean for the presenter. The presenter reports progress, upload
 * results, deletion and completion back through the Contract.View methods, which update the HUD,
 * the grid or the result code before finishing.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class;

import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddClassImageAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.adapter.AddClassImageViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.bean.AddClassImageData;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.main_carousel.MainCarouselActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;
import com.brarerio.android.vgbox.widget.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view half of OperateClassDetailContract; mPresenter is only filled in through
 * setPresenter, and the save, delete and video-upload paths all call into it.
 */
public class OperateClassDetailActivity extends BaseActivity implements OperateClassDetailContract.View{

    @BindView(R.id.img_echo)
    ImageView mImgEcho;
    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.ll_big_pic_top)
    LinearLayout mLlBigPicTop;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.view_center)
    View mViewCenter;
    @BindView(R.id.img_user_logo)
    ImageView mImgUserLogo;
    @BindView(R.id.tv_name_top)
    TextView mTvNameTop;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.ll_userName)
    LinearLayout mLlUserName;
    @BindView(R.id.tv_name_point)
    TextView mTvNamePoint;
    @BindView(R.id.tv_classLong_top)
    TextView mTvClassLongTop;
    @BindView(R.id.et_classLong)
    EditText mEtClassLong;
    @BindView(R.id.ll_classLong)
    LinearLayout mLlClassLong;
    @BindView(R.id.tv_classLong_point)
    TextView mTvClassLongPoint;
    @BindView(R.id.tv_classLevel_top)
    TextView mTvClassLevelTop;
    @BindView(R.id.et_classLevel)
    EditText mEtClassLevel;
    @BindView(R.id.ll_classLevel)
    LinearLayout mLlClassLevel;
    @BindView(R.id.tv_classLevel_point)
    TextView mTvClassLevelPoint;
    @BindView(R.id.tv_classPrice_top)
    TextView mTvClassPriceTop;
    @BindView(R.id.et_classPrice)
    EditText mEtClassPrice;
    @BindView(R.id.ll_classPrice)
    LinearLayout mLlClassPrice;
    @BindView(R.id.tv_classPrice_point)
    TextView mTvClassPricePoint;
    @BindView(R.id.tv_selfDetail_top)
    TextView mTvSelfDetailTop;
    @BindView(R.id.et_selfDetail)
    EditText mEtSelfDetail;
    @BindView(R.id.tv_selfDetail_point)
    TextView mTvSelfDetailPoint;
    @BindView(R.id.ll_selfDetail)
    RelativeLayout mLlSelfDetail;
    @BindView(R.id.tv_please_choose)
    LinearLayout mTvPleaseChoose;
    @BindView(R.id.tv_please_upload)
    TextView mTvPleaseUpload;
    @BindView(R.id.rv_class_images)
    RecyclerView mRvClassImages;
    @BindView(R.id.ll_class_please)
    LinearLayout mLlClassPlease;


    /**
     * Result code handed back to the caller in deleteFinish after the presenter reports a
     * successful delete.
     */
    public static final int DELETE_RESULT_CODE = 100;

    /**
     * Grid index whose description is being edited; set before launching request 109 and read back
     * in onActivityResult to know which tile to update.
     */
    private int mCurrentDescPosition;
    private DialogMultiSelectICON mClickShowDialog = null;
    private List<IconDialogMultiSelectBean> iconCourseBeans = new ArrayList<>();
    /**
     * Request codes 101 to 103 route picker results in onActivityResult; 109 is used directly as a
     * literal for the description editor.
     */
    private static final int REQ_COURSE_VIDEO = 101;
    private static final int REQ_CHOOSE_PICURL = 102;
    public static final int REQ_CHOOSE_HEAD = 103;
    /**
     * These five lists are kept index-aligned with the real tiles of mBottomList: one entry per
     * picture or video, with the same index in each. Every add, remove or move must touch all of
     * them, or positions shift apart.
     */
    private List<String> mHighQualityList = new ArrayList<>();
    private List<String> mLowQualityList = new ArrayList<>();
    private List<String> mVideoList = new ArrayList<>();
    private List<String> mDescList = new ArrayList<>();
    private List<String> mPresenterList = new ArrayList<>();
    /**
     * Latest raw text of the price field, refreshed in afterTextChanged and normalised by
     * getCoursePaySum before saving.
     */
    private String mCoursePaySum;
    private String mOrgid;
    private String mRbiid;
    private ClassListBean.ListBean mListBean = new ClassListBean.ListBean();
    /**
     * True for add mode, false for edit; read from the "add_or_edit" extra and passed through to
     * the presenter on save.
     */
    private boolean addFlg;
    private AddClassImageAdapter mBottomAdapter;

    private String mVideoFacePath;
    /**
     * Backing list for the grid adapter. It holds the real tiles, followed by a single placeholder
     * tile (isDefaulr true) that opens the upload dialog while there are fewer than nine real
     * tiles.
     */
    private List<AddClassImageData> mBottomList = new ArrayList<>();

    /**
     * Count of real tiles, checked against the limit of nine before opening the photo or video
     * picker; incremented on each accepted pick or upload and decremented on delete.
     */
    private int nowSize;
    private ItemTouchHelper mHelper;
    private OperateClassDetailContract.Presenter mPresenter;
    private KProgressHUD mHud;

    /**
     * 标题栏编辑和添加相关
     * @param isAdd
     */
    private void editView(boolean isAdd) {
        // In both modes the cover area is sized to 0.643 of the screen width before any content is
        // shown.
        setTopBigImageScale(0.643);
        if(isAdd) {
            // Add mode discards any bean parsed from the Intent and starts from an empty one with
            // a grid holding only the placeholder tile.
            mListBean = new ClassListBean.ListBean();
            // 添加界面，标题为添加课程，隐藏删除按钮
            mTopBar.setTitle("添加课程");
            mTvDelete.setVisibility(View.GONE);
            mBottomList.add(new AddClassImageData("","",true));
            mBottomAdapter.setListData(mBottomList);
            mBottomAdapter.notifyDataSetChanged();
        } else {
            // A null bean here (for example when the JSON extra was absent and Gson returned null)
            // leaves the form blank and adds no placeholder tile.
            if (mListBean == null){
                return;
            }
            // 编辑界面，标题为编辑课程，显示删除按钮
            mTopBar.setTitle("编辑课程");
            mTvDelete.setVisibility(View.VISIBLE);

            PicassoUtil.showImageWithDefault(this,mListBean.logourl,mImgEcho,R.mipmap.head_default_grey2);
            mImgEcho.setVisibility(View.VISIBLE);
            mEtUsername.setText(mListBean.name);
            mEtClassLevel.setText(mListBean.difficulty);
            mEtClassLong.setText(mListBean.duration);
            mEtSelfDetail.setText(mListBean.introduction);
            // Keeps the existing small cover URL so an unchanged cover is still known after
            // editing.
            mHeadImagePath = mListBean.logosurl;
            // A stored price that parses to zero is shown as an empty field, so "0" and "0.00"
            // both appear blank; a missing price is also blank. A non-numeric price string would
            // make parseDouble throw.
            if(!TextUtils.isEmpty(mListBean.price))
                if(Double.parseDouble(mListBean.price) == 0){
                    mEtClassPrice.setText("");
                }else {
                    mEtClassPrice.setText(mListBean.price);
                }
            else {
                mEtClassPrice.setText("");
            }

            // picurl supplies the high-quality list and picsurl the low-quality list. Both are
            // indexed by the same i below, so the two comma lists are expected to have the same
            // number of entries.
            if (!TextUtils.isEmpty(mListBean.picsurl)) {
                String[] array = mListBean.picurl.split(",");
                String[] arrayThru = mListBean.picsurl.split(",");
                // nowSize starts as the number of stored pictures, e.g. "a,b,c" gives 3, which
                // leaves 6 more picks allowed.
                nowSize = array.length;
                String videoArrayStr = mListBean.video;
               //视频说明
                String picvideoDescribe = mListBean.picviddesc;

                String[] videoArray = null;
            //显示描述
                String[] describeArray = null;
                // Descriptions and video URLs are stored as JSON string arrays. Only text that
                // looks like a bracketed array is parsed, and a parse error just leaves the array
                // null.
                if (!TextUtils.isEmpty(picvideoDescribe) && picvideoDescribe.startsWith("[") && picvideoDescribe.endsWith("]")){
                    try {
                        Gson gson = new Gson();
                        describeArray = gson.fromJson(picvideoDescribe, String[].class);
                    } catch (JsonSyntaxException e) {}
                }

                if (!TextUtils.isEmpty(videoArrayStr) && videoArrayStr.startsWith("[") && videoArrayStr.endsWith("]")){
                    try {
                        Gson gson = new Gson();
                        videoArray = gson.fromJson(videoArrayStr, String[].class);
                    } catch (JsonSyntaxException e) {}
                }

                // Both arrays are forced to the picture count. Missing arrays become all-null, and
                // shorter ones are padded with nulls, e.g. two video entries for three pictures
                // leave index 2 null; longer ones are cut.
                if (videoArray == null){
                    videoArray = new String[array.length];
                } else if (videoArray.length != array.length){
                    videoArray = Arrays.copyOf(videoArray, array.length);
                }

                if (describeArray == null){
                    describeArray = new String[array.length];
                } else if (describeArray.length != array.length){
                    describeArray = Arrays.copyOf(describeArray, array.length);
                }

                // Fills all six lists in the same order so index i means the same tile everywhere.
                for (int i = 0; i < array.length; i++) {
                    mBottomList.add(new AddClassImageData(array[i],arrayThru[i],false,videoArray[i], describeArray[i]));
                    mHighQualityList.add(array[i]);
                    mLowQualityList.add(arrayThru[i]);

                    mPresenterList.add(array[i]);
                    mVideoList.add(videoArray[i]);
                    mDescList.add(describeArray[i]);
                }
                // The placeholder tile is appended only while there is room, e.g. 3 pictures give
                // a grid of 4 tiles, while 9 pictures give 9 tiles and no placeholder.
                if (array.length < 9){
                    mBottomList.add(new AddClassImageData("","",true));
                }
                mBottomAdapter.setListData(mBottomList);
                mBottomAdapter.notifyDataSetChanged();
            } else {
                // Edit mode with no stored pictures starts like add mode, with only the
                // placeholder tile.
                nowSize = 0;
                mBottomList.add(new AddClassImageData("","",true));
                mBottomAdapter.setListData(mBottomList);
                mBottomAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 课程描述
     * @return
     */
    private String getCourseDescbibe() {
        // Converts each description to a non-null string so the JSON array keeps one slot per
        // tile, e.g. ["hi", null] becomes ["hi",""].
        String[] descbiArray = new String[mDescList.size()];
        for (int i = 0; i < mDescList.size(); i++) {
            String desc = mDescList.get(i);
            if (!TextUtils.isEmpty(desc)){
                descbiArray[i] = desc;
            } else {
                descbiArray[i] = "";
            }
        }
        // With no tiles the result is the no_desc_tex string resource instead of an empty JSON
        // array.
        if(mDescList.size() == 0) return getResources().getString(R.string.no_desc_tex);
        return new Gson().toJson(descbiArray);
    }

    /**
     * 课程视频列表
     * @return
     */
    private String getCourseVideoList() {
        // Same conversion as getCourseDescbibe but over video URLs; picture tiles hold "" so the
        // array stays aligned with the picture lists.
        String[] videoArray = new String[mVideoList.size()];
        for (int i = 0; i < mVideoList.size(); i++) {
            String desc = mVideoList.get(i);
            if (!TextUtils.isEmpty(desc)){
                videoArray[i] = desc;
            } else {
                videoArray[i] = "";
            }
        }
        if(mVideoList.size() == 0) return getResources().getString(R.string.no_desc_tex);
        return new Gson().toJson(videoArray);
    }

    /**
     * Path of the chosen cover image; starts as the stored small cover URL in edit mode and is
     * replaced by handleHeadImage.
     */
    private String mHeadImagePath;


    /**
     * Shows a newly chosen cover and records its path in both mHeadImagePath and
     * mListBean.highImagePath, so the save path sends it with the bean.
     */
    private void handleHeadImage(String path) {
        mImgUserLogo.setVisibility(View.GONE);
        mImgEcho.setVisibility(View.VISIBLE);
        // Memory and disk caching are turned off, so the image is always loaded from the given
        // path.
        Glide.with(this).load(path)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop().into(mImgEcho);
        mHeadImagePath = path;
        mListBean.highImagePath = path;

        setTopBigImageScale(0.643);
    }


    /**
     * 设置适配器相关
     */
    private void initAdapter(){
        // Builds the adapter before initData runs, because editView fills mBottomAdapter and would
        // hit a null adapter otherwise.
        mBottomAdapter = new AddClassImageAdapter();
        // Four columns, with 3dp of horizontal spacing added on each side of every tile.
        mRvClassImages.setLayoutManager(new GridLayoutManager(this,4));
        mRvClassImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(OperateClassDetailActivity.this,3.0f);
                outRect.right = ViewUtils.dp2px(OperateClassDetailActivity.this,3.0f);
            }
        });
        mRvClassImages.setAdapter(mBottomAdapter);
        // Dragging is allowed in all four directions and swiping is disabled (swipe flags 0), so
        // onSwiped has nothing to do.
        mHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //允许上下左右的拖动
                final int linearFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(linearFlags, 0);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的position
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖拽到的item的viewHolder
                int toPosition = target.getAdapterPosition();

                // A move is applied only when both the dragged tile and the target are real tiles,
                // which keeps the placeholder pinned at the end of the grid.
                boolean isDefaulr = mBottomList.get(fromPosition).isDefaulr;
                boolean isDefaulr2 = mBottomList.get(toPosition).isDefaulr;
                // Each list is moved by the same remove-then-insert, so after dragging tile 0 onto
                // position 2 every list holds the old items 1, 2, 0 in those slots.
                if(!isDefaulr && !isDefaulr2) {
                    AddClassImageData remove = mBottomList.remove(fromPosition);
                    String remove1 = mLowQualityList.remove(fromPosition);
                    String remove2 = mHighQualityList.remove(fromPosition);

                    String remove3 = mVideoList.remove(fromPosition);
                    String remove4 = mDescList.remove(fromPosition);

                    String remove5 = mPresenterList.remove(fromPosition);

                    mBottomList.add(toPosition,remove);
                    mLowQualityList.add(toPosition,remove1);
                    mHighQualityList.add(toPosition,remove2);

                    mVideoList.add(toPosition,remove3);
                    mDescList.add(toPosition,remove4);

                    mPresenterList.add(toPosition,remove5);


                    // notifyItemMoved animates just this step; onMove fires once per position
                    // crossed during a drag.
                    mBottomAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                // Returns true even when the move was refused because of the placeholder.
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //不支持长按拖动，这里关闭，
                return false;
            }
        });
        // Drag is started manually from the long-click callback below, since long-press drag is
        // switched off in the callback.
        mHelper.attachToRecyclerView(mRvClassImages);
        // Asks the parent not to intercept touches, so a drag inside the grid is not taken over by
        // the enclosing scroll container.
        mRvClassImages.getParent().requestDisallowInterceptTouchEvent(true);
        //价格输入框输入监听
        mEtClassPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The integer part is capped at 9 digits, e.g. "1234567890.5" has its dot at index
                // 10 and becomes "123456789.5". Each setText fires this watcher again on the new
                // text.
                if(s.toString().contains(".")){
                    if(s.toString().indexOf(".") > 9){
                        s = s.toString().subSequence(0,9) + s.toString().substring(s.toString().indexOf("."));
                        mEtClassPrice.setText(s);
                        mEtClassPrice.setSelection(9);
                    }
                }else {
                    // Without a dot the whole value is capped at 9 characters, with the cursor
                    // placed at the end.
                    if(s.toString().length() > 9){
                        s = s.toString().subSequence(0,9);
                        mEtClassPrice.setText(s);
                        mEtClassPrice.setSelection(9);
                    }
                }
                // At most two decimal places are kept, e.g. "12.345" has 3 digits after the dot
                // and is cut to "12.34".
                if(s.toString().contains(".")){
                    if(s.length() - 1 - s.toString().indexOf(".") > 2){
                        s = s.toString().subSequence(0,s.toString().indexOf(".") + 3);
                        mEtClassPrice.setText(s);
                        mEtClassPrice.setSelection(s.length());
                    }
                }
                // A leading zero not followed by a dot collapses the field to "0", e.g. typing
                // "05" leaves "0".
                if(s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1,2).equals(".")){
                    mEtClassPrice.setText(s.subSequence(0,1));
                    mEtClassPrice.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!mEtClassPrice.getText().toString().trim().isEmpty()) {
                    // A value starting with a dot gets a leading zero, e.g. ".5" becomes "0.5"
                    // with the cursor after "0.".
                    if (mEtClassPrice.getText().toString().trim().substring(0, 1).equals(".")) {   //输入首个为点号时自动补零
                        mEtClassPrice.setText("0" + mEtClassPrice.getText().toString().trim());
                        mEtClassPrice.setSelection(2);
                        mEtClassPrice.requestFocus();
                    }
                }
                // Stores the final text of every edit for getCoursePaySum and the save handler.
                mCoursePaySum = mEtClassPrice.getText().toString();
            }
        });

        mBottomAdapter.setDelImageClickCallBack(new AddClassImageViewHolder.DelImageClickCallBack() {
            @Override
            public void delCallBack(AddClassImageData bean, int position) {

                // Deletes the tile at position from all six lists at once, keeping them aligned.
                nowSize--;

                mBottomList.remove(position);

                mHighQualityList.remove(position);
                mLowQualityList.remove(position);
                mPresenterList.remove(position);
                mDescList.remove(position);
                mVideoList.remove(position);

                // A high-quality list of 8 after the delete means the grid was full at 9 with no
                // placeholder, so a placeholder is added back. Below that, one already exists.
                if(mHighQualityList.size() == 8){
                   mBottomList.add(new AddClassImageData("","",true));
                }
                mBottomAdapter.notifyDataSetChanged();

            }
        });
        mBottomAdapter.setImageClickCallBack(new AddClassImageViewHolder.ImageClickCallBack() {
            @Override
            public void imageClickCallBack(AddClassImageData bean, int position) {
                // The placeholder tile opens the picture/video type dialog, and a real tile opens
                // the full-screen browser at its index.
                if(bean.isDefaulr){
                    //弹出底部窗口选择上传类型
                    showDialog();
                    return;
                }else {
                    Intent intent = new Intent(OperateClassDetailActivity.this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position",position);
                    // The casts succeed because these lists are created as ArrayList and never
                    // reassigned. Descriptions go as a JSON string and videos as a list, both
                    // aligned with the pictures.
                    intent.putStringArrayListExtra("list",(ArrayList<String>) mHighQualityList);
                    intent.putExtra("describe",getCourseDescbibe());
                    intent.putExtra("video",(ArrayList<String>) mVideoList);
                    startActivity(intent);
                }
            }
        });
        //图片 视频上面的描述点击回调
        mBottomAdapter.setImageDescCallBack(new AddClassImageViewHolder.imageDescCallBack() {
            @Override
            public void descClickCallBack(AddClassImageData bean, int position) {
                Intent intent = new Intent(OperateClassDetailActivity.this,CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", bean.picdes);
                // Remembers which tile is being described; the description editor's result comes
                // back in onActivityResult under request 109.
                mCurrentDescPosition = position;
                startActivityForResult(intent, 109);
            }
        });

        mBottomAdapter.setLongClickCallBack(new AddClassImageViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(AddClassImageData bean, int position, AddClassImageViewHolder holder) {
                // The placeholder cannot be dragged; only real tiles start a drag.
                if(!bean.isDefaulr)
                mHelper.startDrag(holder);
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing flag means edit mode.
        addFlg = intent.getBooleanExtra("add_or_edit",false);
        String listjson = intent.getStringExtra("class_json_bean");
        Gson gson = new Gson();
        // The course entry arrives as JSON under "class_json_bean"; in add mode editView replaces
        // it with a new bean.
        mListBean = gson.fromJson(listjson, ClassListBean.ListBean.class);
        mOrgid = intent.getStringExtra("arg_orgid");
        mRbiid = getIntent().getStringExtra("rbiid");
        //设置UI
        editView(addFlg);
    }

    /**
     * 初始化浮窗List内容
     */
    private void initDialogBeans() {
        // Order matters: index 0 is pictures and index 1 is video, matching the positions handled
        // in showDialog.
        iconCourseBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconCourseBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
    }

    /**
     * 为获得焦点的字数限制加上textwather
     */
    private void initEditView() {
        // Attaches a MaxEditTextWatcher to each of four fields, with 2000 as the bound passed for
        // the introduction and 16 for name, duration and difficulty.
        mEtSelfDetail.addTextChangedListener(new MaxEditTextWatcher(0, 2000,this,mEtSelfDetail));
        mEtUsername.addTextChangedListener(new MaxEditTextWatcher(0,16,this,mEtUsername));
        mEtClassLong.addTextChangedListener(new MaxEditTextWatcher(0,16,this,mEtClassLong));
        mEtClassLevel.addTextChangedListener(new MaxEditTextWatcher(0,16,this,mEtClassLevel));
    }

    private void initView(){
        // One HUD is shared by the upload progress, the presenter's showHud and dismissHud, and
        // uploadSuccess.
        mHud = HUDUtils.createLight(this);
        mTopBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存课程内容

                if(TextUtils.isEmpty(mEtClassPrice.getText().toString()) || TextUtils.isEmpty(mEtClassPrice.getText().toString()) || TextUtils.equals("0",getCoursePaySum())){
                    // An empty price or one that normalises to "0" is saved as "0"; otherwise the
                    // normalised text is used.
                    mCoursePaySum = "0";
                }else {
                    mCoursePaySum = getCoursePaySum();
                }
                mListBean.price = mCoursePaySum;
                mListBean.name = mEtUsername.getText().toString();
                mListBean.difficulty = mEtClassLevel.getText().toString();
                mListBean.duration =  mEtClassLong.getText().toString();
                mListBean.introduction =  mEtSelfDetail.getText().toString();
                mListBean.orgid = mOrgid;
                mListBean.price = getCoursePaySum();
                // mRbiid comes from the "rbiid" extra and is parsed to an int here.
                mListBean.rbiid = Integer.valueOf(mRbiid);
                mListBean.highList = mHighQualityList;
                mListBean.lowList = mLowQualityList;
                // Descriptions and video URLs are sent as JSON arrays built from the aligned
                // lists; with no tiles both become the no_desc_tex string.
                mListBean.picviddesc = getCourseDescbibe();
                mListBean.video = getCourseVideoList();
                //保存
                mPresenter.requestClassNowWith(mListBean, addFlg,mPresenterList);
            }
        });
    }

    @Override
    protected void onResume() {
        // Forces the soft keyboard closed each time the screen returns to the foreground.
        KeyBoardUtils.hideInputForce(this);
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image is appended to all five aligned lists with an empty video URL and
        // description. A zero-length file shows a toast and stops the loop, so images before it
        // are kept and those after it are skipped.
        if(requestCode == REQ_CHOOSE_PICURL && resultCode == RESULT_OK){
                    for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                        String photoPath = MatissePhotoHelper.handleReturnImagePath(data, i);
                        if (new File(photoPath).length() == 0) {
                            ToastUtil.toastCenter(OperateClassDetailActivity.this, getResources().getString(R.string.contain_invalid_image_hint));
                            break;
                        } else {
                            nowSize++;
                            mHighQualityList.add(photoPath);
                            mLowQualityList.add(photoPath);
                            mPresenterList.add(photoPath);
                            mVideoList.add("");
                            mDescList.add("");
                        }
                    }

                // The grid is rebuilt from the aligned lists, and a placeholder is added when
                // there are 8 or fewer real tiles; e.g. 7 existing plus 2 picked gives 9 tiles and
                // no placeholder.
                mBottomList.clear();
                for (int j = 0; j < mHighQualityList.size(); j++) {
                    mBottomList.add(new AddClassImageData(mHighQualityList.get(j),mLowQualityList.get(j),false,mVideoList.get(j),mDescList.get(j)));
                }
                if(mBottomList.size() <= 8)
                mBottomList.add(new AddClassImageData("","",true));

                mBottomAdapter.setListData(mBottomList);
                mBottomAdapter.notifyDataSetChanged();
        }else if(requestCode == REQ_COURSE_VIDEO && resultCode == RESULT_OK){
                // The video picker is opened with a limit of one, so this loop normally handles a
                // single file.
                for (int i = 0; i < Matisse.obtainPathResult(data,OperateClassDetailActivity.this).size(); i++) {
                    //获取本地视频地址
                    String picturePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                    if (new File(picturePath).length() == 0) {
                        ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                        break;
                    } else {
                        try {
                            // The first frame becomes the tile's cover. It is kept in
                            // mVideoFacePath until uploadSuccess adds it to the lists, and if
                            // extraction fails nothing is uploaded.
                            mVideoFacePath = CommonUtil.getFirstFrame(picturePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.toastCenter(OperateClassDetailActivity.this, "视频封面不正确。");
                            return;
                        }
                        //上传视频
                        mPresenter.uploadCourseVideo(picturePath,mOrgid);
                        mHud.show();
                    }
                }
        }else if(requestCode == 109 && resultCode == RESULT_OK) {
            //填写视频，图片描述
            if (data == null) return;
            String desc = data.getStringExtra("arg_desc");
            // Replaces the description at the remembered index and rebuilds just that tile, so
            // only one item is redrawn.
            mDescList.set(mCurrentDescPosition,desc);
            mBottomList.set(mCurrentDescPosition,new AddClassImageData(mHighQualityList.get(mCurrentDescPosition),mLowQualityList.get(mCurrentDescPosition),false,mVideoList.get(mCurrentDescPosition),mDescList.get(mCurrentDescPosition)));
            mBottomAdapter.setListData(mBottomList);
            mBottomAdapter.notifyItemChanged(mCurrentDescPosition);
        }else if(requestCode == REQ_CHOOSE_HEAD && resultCode == 129) {
            if (data == null) return;
            String pic = data.getStringExtra("local_aftercut");
            handleHeadImage(pic);
        }else if(requestCode == REQ_CHOOSE_HEAD && resultCode == 127){
            if (data == null) return;
            String pic = data.getStringExtra("arg_carous_bean");
            handleHeadImage(pic);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate_class_detail);
        ButterKnife.bind(this);

        // The presenter object is not kept here; mPresenter is filled in only through
        // setPresenter.
        new OperateClassDetailPresenter(this);

        initDialogBeans();
        initEditView();

        initView();
        //初始化适配器
        initAdapter();
        // Must run after initAdapter, since editView writes into mBottomAdapter.
        initData();
    }

    public String getCoursePaySum() {
        // Normalises the price text for saving, e.g. null gives "", "12." gives "12", "0." gives
        // "0", "00." gives null, "0.0" and "0.00" give "0", and "12.5" is returned unchanged.
        if (mCoursePaySum!=null){
            if (mCoursePaySum.contains(".")){
                //有"."的字符串处理
                if (mCoursePaySum.endsWith(".")){
                    if (TextUtils.equals(mCoursePaySum.substring(0,mCoursePaySum.indexOf(".")),"00")){
                        return null;
                    }
                    return mCoursePaySum.substring(0,mCoursePaySum.indexOf("."));
                }
                else if (TextUtils.equals(mCoursePaySum,"0.") || TextUtils.equals(mCoursePaySum,"0.00") || TextUtils.equals(mCoursePaySum,"0.0")){
                    return "0";
                }
                return mCoursePaySum;
            }
            return mCoursePaySum;
        }else {
            return "";
        }

    }
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Both the cover image and the area around it open the same cover picker.
     */
    @OnClick({R.id.img_echo, R.id.tv_delete, R.id.ll_big_pic_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_echo:
                // 回显图片的位置点击，跳转到图片选择界面
                showPickImage(REQ_CHOOSE_HEAD);
                break;
            case R.id.tv_delete:
                //删除课程的点击，此时会有弹窗确认
                new IOSStyleDialog(this,
                        "您确认要删除吗？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only after the user confirms in the dialog; the presenter
                                // answers with deleteFinish on success.
                                mPresenter.deleteClass(mListBean.cid,mOrgid);
                            }
                        }).show();
                break;
            case R.id.ll_big_pic_top:
                // 回显图片的位置点击，跳转到图片选择界面
                showPickImage(REQ_CHOOSE_HEAD);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到选择图片界面
     * @param requestCode
     */
    private void showPickImage(int requestCode) {
        // Opens the picker for a single cover image; the request code sends its result to the
        // REQ_CHOOSE_HEAD branches of onActivityResult.
        Intent intent = new Intent(this, MainCarouselActivity.class);
        intent.putExtra("info_counts", 0);
        intent.putExtra("org_maxcount",1);
        intent.putExtra("org_image_width",140d);
        intent.putExtra("org_image_height",90d);
        intent.putExtra("rbiid", mRbiid);
        intent.putExtra("arg_frompage", 2);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onProcess(float fraction) {
        // The fraction is truncated to a whole percent, e.g. 42.9 shows as "42%".
        mHud.setLabel("压缩进度:" + ((int) fraction) + "%");
    }

    @Override
    public void onUploadProcess(float fraction) {
        // Converted before posting, because the label can only be changed on the UI thread and
        // this callback may arrive from another thread.
        final int re = (int) fraction;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHud.setLabel("正在上传:" + re + "%");
            }
        });
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    @Override
    public void setPresenter(OperateClassDetailContract.Presenter presenter) {
        // Stores the presenter used by save, delete and video upload.
        this.mPresenter = presenter;
    }

    @Override
    public void compressFile() {
        mHud.setLabel("正在上传:0%");
    }

    @Override
    public void compressSuccess() {
        mHud.setLabel("正在上传:0%");
    }

    @Override
    public void uploadSuccess(String url) {
        // Appends the uploaded video as a new tile. The URL goes to the video list and the
        // extracted first frame serves as both image paths, keeping all five lists aligned.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVideoList.add(url);
                mLowQualityList.add(mVideoFacePath);
                mHighQualityList.add(mVideoFacePath);
                mPresenterList.add(mVideoFacePath);
                mDescList.add("");

                mBottomList.clear();
                for (int j = 0; j < mHighQualityList.size(); j++) {
                    mBottomList.add(new AddClassImageData(mHighQualityList.get(j),mLowQualityList.get(j),false,mVideoList.get(j),mDescList.get(j)));
                }
                // Same rebuild rule as for picked images: a placeholder follows only when there
                // are 8 or fewer real tiles.
                if(mBottomList.size() <= 8)
                    mBottomList.add(new AddClassImageData("","",true));

                mBottomAdapter.setListData(mBottomList);
                mBottomAdapter.notifyDataSetChanged();

                // nowSize is counted only after a successful upload, so a failed upload does not
                // use up one of the nine slots.
                nowSize++;
                mHud.dismiss();
                mHud.setLabel("正在加载");
            }
        });

    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showHud(String content) {
        mHud.setLabel(content);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    /**
     * Lets the presenter skip view updates once the activity is finishing.
     */
    @Override
    public boolean isViewFiished() {
        return isFinishing();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    //设置图片区域高度，保证高度是屏幕宽度的0.643倍
    private void setTopBigImageScale(double r) {
        // Height is derived from the screen width, e.g. 1080px wide with r 0.643 gives 694px.
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) mLlBigPicTop.getLayoutParams();
        layoutParam.height = (int) (ViewUtils.getScreenWidth(this) * r);
    }

    /**
     * 添加 图片 视频
     */
    private void showDialog() {
        mClickShowDialog = new DialogMultiSelectICON(this, "请选择上传类型", iconCourseBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        //检测已选数量，如果大于等于9，提示最多选择9个图片或者视频
                        if (nowSize >= 9) {
                            ToastUtil.toastCenter(OperateClassDetailActivity.this, "你最多只能选择9个图片或者视频");
                            break;
                        }
                        // Allows only as many images as slots remain, e.g. nowSize 6 lets the user
                        // pick up to 3.
                        MatissePhotoHelper.selectPhoto(OperateClassDetailActivity.this,9 - nowSize, REQ_CHOOSE_PICURL, MimeType.ofImage());
                        mClickShowDialog.dismiss();
                        break;
                    case 1:
                        if (nowSize >= 9) {
                            ToastUtil.toastCenter(OperateClassDetailActivity.this, "你最多只能选择9个图片或者视频");
                            break;
                        }
                        // Videos are picked one at a time; the result returns under
                        // REQ_COURSE_VIDEO.
                        MatissePhotoHelper.selectVideo(OperateClassDetailActivity.this, 1, MimeType.ofVideo(), REQ_COURSE_VIDEO);
                        mClickShowDialog.dismiss();
                        break;
                }
            }
        });
        mClickShowDialog.show();
    }

    @Override
    public void deleteFinish() {
        // The caller sees DELETE_RESULT_CODE to tell a deletion apart from other outcomes.
        setResult(DELETE_RESULT_CODE);
        finish();
    }

    @Override
    public void setFinishWithCompleteReq(int code) {
        // The result code is chosen by the presenter when a save completes.
        setResult(code);
        finish();
    }
}
