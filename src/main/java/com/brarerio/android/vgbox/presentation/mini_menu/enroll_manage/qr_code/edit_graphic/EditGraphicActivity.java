/*
 * Lets the user edit a text body plus up to six images, each with an optional description, then
 * uploads the images and returns the result to the caller. Two lists move in step:
 * mPicVideoDataList holds the grid entries, with one default entry always kept last, and
 * imageFiles holds one path per real entry at the same index, so every add, delete and drag
 * changes both. The caller passes a GraphicBean as JSON under GRAPHIC_BEAN. Save shows a HUD and
 * calls the presenter, which reads getImgUrl and answers through onUploadSuccess or onUploadFail.
 * onCreate builds the grid before filling it from the bean, because addItem needs the lists and
 * the adapter to exist.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.edit_graphic;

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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EditGraphicActivity extends BaseActivity implements EditGraphicContract.View {

    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private PicVideoAdapter picVideoAdapter;
    private List<PicVideoData> mPicVideoDataList;
    private List<String> imageFiles;
    /**
     * Upper bound on images; the picker is asked only for the slots left below it.
     */
    private int maxImgCount = 6;
    /**
     * currentPos and curSelection record which entry's description editor is open, and they are
     * read when that editor returns with request code 1.
     */
    private int currentPos;
    private PicVideoData curSelection;

    private EditGraphicContract.Presenter presenter;
    private KProgressHUD mHud;

    public static final String GRAPHIC_BEAN = "graphic_bean";
    /**
     * Never null after initData, which falls back to an empty bean when no extra was passed.
     */
    private GraphicBean mGraphicBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_graphic);
        unbinder = ButterKnife.bind(this);
        initImageRecyclerView();
        getIntentData();
        initData();
        initView();
        initListener();
        setViewFromData();
    }

    private void checkSave(){
        // Save is enabled when the trimmed text is non-empty or the list has more than one entry,
        // meaning at least one image besides the default entry; for example, blank text with only
        // the default entry disables it.
        mBtnTopBarRight.setSelected(!TextUtils.isEmpty(mEtContent.getText().toString().trim()) || mPicVideoDataList.size() > 1 ? true : false);
        mBtnTopBarRight.setEnabled(!TextUtils.isEmpty(mEtContent.getText().toString().trim()) || mPicVideoDataList.size() > 1 ? true : false);
    }

    private void getIntentData(){
        String graphic_bean = getIntent().getStringExtra(GRAPHIC_BEAN);
        if(!TextUtils.isEmpty(graphic_bean)){
            // A missing or empty extra leaves mGraphicBean null here, and initData then creates an
            // empty one.
            mGraphicBean = new Gson().fromJson(graphic_bean, new TypeToken<GraphicBean>(){}.getType());
        }
    }

    private void initData() {
        presenter = new EditGraphicPresenter(this, this);
        // Created once and reused for every save.
        mHud = HUDUtils.create(this, "正在上传图片");
        if(mGraphicBean == null){
            mGraphicBean = new GraphicBean();
        }
    }

    private void initView() {
        mTvTitle.setText("编辑图文内容");
        mBtnTopBarRight.setText("保存");
        // This initial state is overwritten by the checkSave call at the end of setViewFromData.
        mBtnTopBarRight.setSelected(true);
    }

    private void initListener() {
        // Caps the text at 1000 characters, and every change rechecks whether Save can be enabled.
        CommonUtil.setMaxInputFilter(EditGraphicActivity.this, mEtContent, 1000, "不能超过1000字");
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkSave();
            }
        });
    }

    private void initImageRecyclerView() {
        // Three columns, with 4dp added on the left and right of every cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(EditGraphicActivity.this, 4);
                outRect.right = SizeUtil.dip2px(EditGraphicActivity.this, 4);
            }
        });

        mPicVideoDataList = new ArrayList<>();
        imageFiles = new ArrayList<>();
        picVideoAdapter = new PicVideoAdapter();
        picVideoAdapter.setSpanCount(3);
        // The default entry is added first and stays at the end; addItem inserts before it, and
        // imageFiles gets no path for it.
        PicVideoData defaultData = new PicVideoData();
        defaultData.isDefault = true;
        mPicVideoDataList.add(defaultData);
        picVideoAdapter.setListData(mPicVideoDataList);
        mRecyclerView.setAdapter(picVideoAdapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int from = source.getAdapterPosition();
                int to = target.getAdapterPosition();
                // If either the source or the target has view type 1, nothing moves, and a drop
                // onto the last position (the default entry) is ignored, so that entry stays last.
                if (target.getItemViewType() == 1 || source.getItemViewType() == 1) {
                } else {
                    if (to != mPicVideoDataList.size() - 1) {
                        // Both lists are moved by the same indices to keep each path beside its
                        // entry; for example, dragging from 0 to 2 in [A, B, C, default] gives [B,
                        // C, A, default], and imageFiles gets the same order.
                        PicVideoData item = mPicVideoDataList.remove(from);
                        String string = imageFiles.remove(from);
                        mPicVideoDataList.add(to, item);
                        imageFiles.add(to, string);
                        picVideoAdapter.notifyItemMoved(from, to);
                    }
                }
                // Returns true even when the move was refused above.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

        });
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        picVideoAdapter.setImgListener(new PicVideoAdapter.ImgListener() {

            @Override
            public void onClickButton() {
                // With 6 images the user gets a toast; with 4 the picker is asked for at most 2
                // more.
                if (imageFiles.size() >= maxImgCount) {
                    ToastUtil.toastCenter(EditGraphicActivity.this, "你最多只能选择" + maxImgCount + "个图片");
                } else {
                    MatissePhotoHelper.selectPhoto(EditGraphicActivity.this, maxImgCount - imageFiles.size(), MimeType.ofImage());
                }
            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(EditGraphicActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                // imageFiles is passed as the list, cast to ArrayList, together with the current
                // descriptions as JSON, so the browser can show them by index.
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                intent.putExtra("describe", getDescribes());
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
                // The last entry is the default one, so a long press on it never starts a drag.
                if (holder.getAdapterPosition() < (mPicVideoDataList.size() - 1)) {
                    itemTouchHelper.startDrag(holder);
                }
            }
        });
        picVideoAdapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(EditGraphicActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                // The entry and its adapter position are saved so the result for request code 1
                // can be written back to it.
                curSelection = data;
                currentPos = holder.getAdapterPosition();
                intent.putExtra("des_length", 100);
                startActivityForResult(intent, 1);
            }
        });
        picVideoAdapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                // The same index is removed from both lists to keep them aligned; checkSave then
                // disables Save if this was the last image and the text is blank.
                int position = holder.getAdapterPosition();
                mPicVideoDataList.remove(position);
                imageFiles.remove(position);
                picVideoAdapter.setListData(mPicVideoDataList);
                picVideoAdapter.notifyItemRemoved(position);
                checkSave();
            }


        });
    }

    private void setViewFromData() {
        mEtContent.setText(TextUtils.isEmpty(mGraphicBean.textContent) ? "" : mGraphicBean.textContent);
        mEtContent.setSelection(mEtContent.getText().length());
        // imageUrl is a comma-separated list of URLs; imageDescription, when present, is a JSON
        // string array read by the same index, so it must have at least as many entries as there
        // are URLs. Without it, every description stays null.
        if(!TextUtils.isEmpty(mGraphicBean.imageUrl)){
            List<String> images = CommonUtil.stringToList(mGraphicBean.imageUrl, ",");
            String[] descs = new String[images.size()];
            if(!TextUtils.isEmpty(mGraphicBean.imageDescription)){
                descs = new Gson().fromJson(mGraphicBean.imageDescription, String[].class);
            }
            for(int i = 0; i < images.size(); i++){
                // Entries from the bean go through addItem, so they land before the default entry
                // in their stored order.
                PicVideoData picVideoData = new PicVideoData("", images.get(i), descs[i], false);
                addItem(picVideoData);
            }
        }
        checkSave();
    }

    @OnClick({R.id.btn_top_bar_right, R.id.btn_top_bar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_right:
                //保存
                mHud.show();
                // The HUD stays up until the presenter calls onUploadSuccess or onUploadFail, and
                // both of those dismiss it.
                presenter.uploadImg();
                break;
            case R.id.btn_top_bar_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 23 carries picked image paths: each is added before the default
                // entry with no description, then Save is rechecked.
                case 23:
                    for (int i = 0; i < Matisse.obtainPathResult(data, EditGraphicActivity.this).size(); i++) {
                        PicVideoData item = new PicVideoData("", Matisse.obtainPathResult(data, EditGraphicActivity.this).get(i), null, false);
                        addItem(item);
                    }
                    checkSave();
                    break;
                case 1:
                    if (curSelection != null) {
                        String desc = data.getStringExtra("arg_desc");
                        // The description is written to the entry at currentPos, the position
                        // saved when the editor was opened, and only that cell is redrawn.
                        PicVideoData item = mPicVideoDataList.get(currentPos);
                        Debug.log("CURRENT DESCRIPTION:", desc);
                        item.description = desc;
                        picVideoAdapter.notifyItemChanged(currentPos);
                    }
                    break;
            }
        }
    }

    @Override
    public List<String> getImgUrl() {
        // Returns the live imageFiles list, in grid order, not a copy.
        return imageFiles;
    }

    @Override
    public void onUploadSuccess(String imgUrl) {
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        // The bean is filled from the screen (the trimmed text, the URL string from the upload and
        // the descriptions as JSON) and is returned to the caller as a RESULT_OK extra before the
        // screen closes.
        mGraphicBean.textContent = mEtContent.getText().toString().trim();
        mGraphicBean.imageUrl = imgUrl;
        mGraphicBean.imageDescription = getDescribes();
        Intent intent = new Intent();
        intent.putExtra(GRAPHIC_BEAN, mGraphicBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onUploadFail(String msg) {
        if(mHud.isShowing()){
            mHud.dismiss();
        }
        // On failure the screen stays open with its content, so the user can save again.
        ToastUtil.toastCenter(this, msg);
    }

    public void addItem(PicVideoData data) {
        // Inserting at size - 1 keeps the default entry last; for example, [A, default] becomes
        // [A, B, default] while B's path is appended to imageFiles.
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        imageFiles.add(data.imgPath);
        picVideoAdapter.notifyDataSetChanged();
    }

    public String getDescribes() {
        // The default entry is left out, so with no images this returns "" rather than an empty
        // JSON array.
        if ((mPicVideoDataList.size() - 1) > 0) {
            String[] desArray = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String desc = mPicVideoDataList.get(i).description;
                // Missing descriptions become "" so the JSON array keeps one slot per image.
                if (!TextUtils.isEmpty(desc)) {
                    desArray[i] = desc;
                } else {
                    desArray[i] = "";
                }
            }
            for (int i = 0; i < desArray.length; i++) {
                // Line breaks are removed; for example, descriptions "a\nb" and null give
                // ["ab",""].
                desArray[i] = desArray[i].replace("\n", "");
            }
            return new Gson().toJson(desArray);
        } else {
            return "";
        }
    }
}
