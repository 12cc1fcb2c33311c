/*
 * Screen for submitting feedback text, a contact phone number and up to nine attached images,
 * which it hands to FeedbackPresenter through the IView getters. mPicVideoDataList drives the grid
 * adapter and keeps a default placeholder item at its end. imageFiles holds the paths of the real
 * items in the same order. Every add, move and delete changes both lists together, so index i
 * means the same item in each. onCreate binds views, sets up data, the grid and any images passed
 * in by the launching intent, then asks for storage permissions. Picker and description-editor
 * results return through onActivityResult.
 */
package com.brarerio.android.vgbox.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.fragment.community.pic_video.video_link.OnLineVideoActivity;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements FeedbackContant.IView {


    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_top_bar_left)
    ImageButton btnTopBarLeft;
    @BindView(R.id.btn_top_bar_right)
    TextView btnTopBarRight;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.ck_select)
    CheckBox ckSelect;
    @BindView(R.id.ll_ck_select)
    LinearLayout llCkSelect;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.rl_et_input_container)
    RelativeLayout rlEtInputContainer;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.txt_link)
    TextView txtLink;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvMutipleImgs;


    /**
     * Created in initData with this activity as its view; the IView methods below are what it can
     * call on this screen.
     */
    private FeedbackPresenter presenter;

    private Map<String, String> map;

    KProgressHUD progressHud;

    private PicVideoAdapter adapter;

    /**
     * Item whose description is being edited and its adapter position; both are saved before the
     * editor starts and are read back in onActivityResult for request code 1.
     */
    private PicVideoData curSelection;

    private int currentPos;


    private ItemTouchHelper helper;
    /**
     * Paths of the attached items in display order, without the placeholder; the nine-item limit
     * checks its size, and the photo browser receives this list.
     */
    private List<String> imageFiles = new ArrayList<String>();

    /**
     * Checked in onLongClick before a drag is started.
     */
    private boolean isDragable = true;
    private DialogMultiSelectICON dialog = null;
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();

    /**
     * The order matters. ButterKnife.bind must come before anything that touches views.
     * initRecycler must run before initImgInfo, because addItem calls adapter.notifyDataSetChanged
     * and the adapter is created in initRecycler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinion_feedback);
        ButterKnife.bind(this);
        progressHud = KProgressHUD.create(this);
        initData();
        initRecycler();
        initImgInfo();
        toGetPermission();
    }

    private void initData() {
        initDialogBeans();
        txtTitle.setText("问题/意见/建议");
        btnTopBarRight.setVisibility(View.GONE);
        presenter = new FeedbackPresenter(this, this);
        // Prefills the phone field with the stored user's number; the call chain assumes a user
        // bean and user are present in UserRepository.
        etPhone.setText(UserRepository.getInstance().getUserBean().getUser().getPhone());
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Enables commit only when the trimmed input is non-empty. For example, three spaces
            // keep it disabled with background 16, while any visible character enables it with
            // background 6.
            @Override
            public void afterTextChanged(Editable s) {
                if (etInput.getText().toString().trim().length() > 0) {
                    tvCommit.setEnabled(true);
                    tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                } else {
                    tvCommit.setEnabled(false);
                    tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
                }
            }
        });
    }

    public void initRecycler() {
        // Four-column grid; each cell gets 4dp of spacing on the left and right, converted to
        // pixels on each call.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        mRvMutipleImgs.setLayoutManager(layoutManager);
        mRvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(FeedbackActivity.this, 4);
                outRect.right = SizeUtil.dip2px(FeedbackActivity.this, 4);
            }
        });

        adapter = new PicVideoAdapter();
        adapter.setListData(mPicVideoDataList);
        mRvMutipleImgs.setAdapter(adapter);

        // Allows drags in all four directions and no swipes; drags start only from onLongClick,
        // because isLongPressDragEnabled returns false.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // A move is ignored when either holder has view type 1 or the target is the last
                // position, which keeps the placeholder at the end. The method still returns true
                // in both cases.
                int fromPosition = viewHolder.getAdapterPosition(); //得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                //防止拖动多选按钮
                if (target.getItemViewType() == 1 || viewHolder.getItemViewType() == 1 || toPosition == mPicVideoDataList.size() - 1) {
                } else {
                    //移动数据
                    PicVideoData bean = mPicVideoDataList.remove(fromPosition);
                    // Removing and re-inserting at toPosition in both lists keeps them aligned.
                    // For example, dragging index 0 to 2 in [a,b,c,+] gives [b,c,a,+], and
                    // imageFiles becomes [b,c,a].
                    String s = imageFiles.remove(fromPosition);
                    mPicVideoDataList.add(toPosition, bean);
                    imageFiles.add(toPosition, s);
                    //移动图片
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {}

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        });
        helper.attachToRecyclerView(mRvMutipleImgs);
        initListeners();
    }

    private void initListeners() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickImg(PicVideoData bean, PicVideoViewHolder vh) {
                Intent intent = new Intent(FeedbackActivity.this, PhotoVideoBrowserActivity.class);
                // The browser receives the tapped position, the descriptions JSON and the path
                // list, so adapter positions must match indexes in imageFiles.
                intent.putExtra("position", vh.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
            }

            @Override
            public void onClickButton() {
                showAddPicVideoDialog();
            }

            @Override
            public void onLongClick(PicVideoData picVideoData, PicVideoViewHolder vh) {
                // Only real items can be dragged: the placeholder sits at size-1, so its position
                // fails this check.
                if (vh.getAdapterPosition() < mPicVideoDataList.size() - 1 && isDragable) {
                    helper.startDrag(vh);
                }
            }
        });

        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData bean, PicVideoViewHolder vh) {
                // Request code 1 marks description edits; the current text is passed so the editor
                // starts from it.
                Intent intent = new Intent(FeedbackActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", bean.description);
                curSelection = bean;
                currentPos = vh.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });

        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData bean, PicVideoViewHolder vh) {
                // Removes the same index from both lists to keep them aligned, then gives the list
                // to the adapter again before announcing the removal.
                int pos = vh.getAdapterPosition();
                mPicVideoDataList.remove(pos);
                imageFiles.remove(pos);
                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(pos);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edited text is written into the item at the saved position; curSelection only serves
        // as a check that an edit was started.
        if (RESULT_OK == resultCode) {
            if (requestCode == 1) {
                if (curSelection != null) {
                    String text = data.getStringExtra("arg_desc");
                    PicVideoData bean = mPicVideoDataList.get(currentPos);
                    Debug.log("CURRENT DESCRIPTION:", text);
                    bean.description = text;
                    adapter.notifyItemChanged(currentPos);
                }
            }
        }
        // Each picked path becomes a new item inserted before the placeholder; obtainPathResult is
        // called once for the loop bound and once more for each element.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));
            }
        }
    }

    public void initImgInfo() {

        // The placeholder must be added first: on an empty list, addItem's insert at size-1 would
        // be at index -1 and throw.
        PicVideoData bean = new PicVideoData();
        bean.isDefault = true;
        mPicVideoDataList.add(bean);

        String picUrls = getIntent().getStringExtra("arg_pic_urls");
        if (!TextUtils.isEmpty(picUrls)) {
            // URLs arrive comma-separated, and descriptions arrive as a JSON string array matched
            // by index. For example, URLs "a,b" with descriptions ["x"] give a with x and b with
            // none. A descriptions string not wrapped in brackets is ignored.
            String[] split = picUrls.split(",");
            String descJson = getIntent().getStringExtra("arg_pic_descs");
            String[] descArray = null;
            if (!TextUtils.isEmpty(descJson) && descJson.startsWith("[") && descJson.endsWith("]")) {
                descArray = new Gson().fromJson(descJson, String[].class);
            }
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    String des = descArray != null && i < descArray.length ? descArray[i] : null;
                    PicVideoData picVideoData = new PicVideoData(split[i], des, false);
                    addItem(picVideoData);
                }
            }
        }
    }

    /**
     * Inserts just before the placeholder, so starting from [p] and adding a then b gives [a,b,p];
     * appending the path to imageFiles matches that order.
     */
    public void addItem(PicVideoData data) {

        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        imageFiles.add(data.imgPath);
        adapter.notifyDataSetChanged();
    }


    private void initDialogBeans() {
        // The single dialog entry, clicked at index 0, opens the image picker.
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
    }

    /**
     * 在上传图片或视频时显示弹窗
     */
    private void showAddPicVideoDialog() {

        dialog = new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i follows the order of iconBeans. Each branch refuses when nine items are
                // already attached, and the dialog stays open in that case. The image picker is
                // asked only for the remaining count; for example, six attached allows three more.
                switch (i) {
                    case 0:
                        if (imageFiles.size() >= 9) {
                            ToastUtil.toastCenter(FeedbackActivity.this, "你最多只能选择9个图片或者视频");
                        } else {
                            MatissePhotoHelper.selectPhoto(FeedbackActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
                            dialog.dismiss();
                        }
                        break;
                    case 1:
                        if (imageFiles.size() >= 9) {
                            ToastUtil.toastCenter(FeedbackActivity.this, "你最多只能选择9个图片或者视频");
                        } else {
                            MatissePhotoHelper.selectVideo(FeedbackActivity.this, 1, MimeType.ofVideo(), 3);
                            dialog.dismiss();
                        }
                        break;
                    case 2:
                        if (imageFiles.size() >= 9) {
                            ToastUtil.toastCenter(FeedbackActivity.this, "你最多只能选择9个图片或者视频");
                        } else {
                            startActivityForResult(new Intent(FeedbackActivity.this, OnLineVideoActivity.class), 2);
                            dialog.dismiss();
                        }
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public File[] getImages() {
        File[] files;
        if (mPicVideoDataList == null || mPicVideoDataList.size() == 0) {
            files = new File[0];
        } else {
            files = new File[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size(); i++) {
                if (!StringUtils.isEmptyString(mPicVideoDataList.get(i).imgPath))
                    files[i] = new File(mPicVideoDataList.get(i).imgPath.replace("file://", ""));
            }
        }
        return files;
    }

    @Override
    public String getContent() {
        return etInput.getText().toString().trim();
    }

    /**
     * Returns a JSON array of the descriptions of every item except the last (the placeholder),
     * using "" for missing ones and removing line breaks; two items give, for example, ["a",""].
     * With only the placeholder present, it returns an empty string rather than [].
     */
    @Override
    public String getDescribes() {
        String describes = "";
        if (mPicVideoDataList.size() > 1) {
            String[] strings = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                if (!TextUtils.isEmpty(mPicVideoDataList.get(i).description)) {
                    strings[i] = mPicVideoDataList.get(i).description;
                } else {
                    strings[i] = "";
                }

            }
            for (int i = 0; i < strings.length; i++) {
                strings[i] = strings[i].replace("\n", "");
            }
            describes = new Gson().toJson(strings);
        }
        return describes;
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    /**
     * IView hook that ends this screen by finishing the activity.
     */
    @Override
    public void close() {
        finish();
    }


    /**
     * The checkbox switches between the stored user phone and an empty field, so checking or
     * unchecking replaces whatever was typed.
     */
    @OnClick({R.id.btn_top_bar_left, R.id.ck_select, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.ck_select:
                if (ckSelect.isChecked()) {
                    etPhone.setText(UserRepository.getInstance().getUserBean().getUser().getPhone());
                } else {
                    etPhone.setText("");
                }
                break;
            case R.id.tv_commit:
                presenter.commint();
                break;
            default:

                break;
        }

    }

    /**
     * When either storage permission is missing, asks for camera, read and write storage together.
     * Its request code 1 belongs to permission requests, which return separately from activity
     * results that also use code 1.
     */
    private void toGetPermission(){
        if(ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED||
        ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            //申请权限
            ActivityCompat.requestPermissions(
                    this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }
}
