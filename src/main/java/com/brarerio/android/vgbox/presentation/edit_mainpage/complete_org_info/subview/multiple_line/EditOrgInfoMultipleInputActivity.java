/*
 * Lets the user edit one block of text and, for most titles, a grid of up to nine images, local
 * videos and video links, each with its own description, then hands everything back to the caller
 * as result extras. Three lists are kept index-aligned: mImageVideoDataList, which also ends with
 * an add-button placeholder, imageFiles and videoFiles; adding, deleting and dragging all update
 * the three together. onCreate runs initView, initRecycler and then initImgInfo, because the
 * adapter must exist before any item is added. Local videos go to the presenter for compression
 * and upload, and its callbacks drive a progress HUD and add the item once the upload succeeds.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.multiple_line;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.bean.ImageVideoData;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.Adapter.ImageVideoAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.Adapter.ImageVideoViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.video_link.OnLineVideoActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.PermissionUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;
import com.brarerio.android.vgbox.widget.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditOrgInfoMultipleInputActivity extends BaseActivity implements
        EditOrgInfoMultipleInputContract.View{

    public static final String VIDEO_UPLOAD_URL="http://static.media.example";

    @BindView(R.id.top_bar)
    TopBar topBar;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.tv_desc_count)
    TextView tvDescCount;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.divier)
    View mDivier;

    /**
     * Only assigned through setPresenter; used here to start a local video upload.
     */
    private EditOrgInfoMultipleInputContract.Presenter mPresenter;
    /**
     * Holds one cover or image path per grid item, in grid order, without the placeholder, so
     * index i matches mImageVideoDataList index i.
     */
    private List<String> imageFiles = new ArrayList<>();
    /**
     * Parallel to imageFiles; a plain image has an empty or null entry here.
     */
    private List<String> videoFiles = new ArrayList<>();
    private ImageVideoAdapter adapter;
    private ItemTouchHelper helper;
    /**
     * Starts true and is set false after any picker or link result adds items, so dragging only
     * works before the first addition.
     */
    private boolean isDragable = true;
    private KProgressHUD hud;
    /**
     * First-frame cover of the local video being uploaded; uploadSuccess reads it to build the new
     * grid item.
     */
    private String currentImgPath;
    private DialogMultiSelectICON dialog = null;
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();   //属于dialog中选择的类
    private List<ImageVideoData> mImageVideoDataList = new ArrayList<>();    //存放的数据集合，局部存放，统一传入adapter进行更新UI
    private boolean isFromStreetEdit = false;   //是否从编辑跳转过来的
    private String orgid;   //机构id

    /**
     * Builds a JSON string array of descriptions for every item except the trailing placeholder,
     * writing "" for empty ones; with items A("x"), B(null) and the placeholder it returns
     * ["x",""]. A list holding only the placeholder returns "" rather than "[]".
     */
    private String getDescbibe() {
        if (mImageVideoDataList.size() > 1) {
            // The array is one shorter than the list so that the placeholder at the end is left
            // out.
            String[] descArray = new String[mImageVideoDataList.size() - 1];
            for (int i = 0; i < mImageVideoDataList.size() - 1; i++) {
                String desc = mImageVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(desc)) {
                    descArray[i] = desc;
                } else {
                    descArray[i] = "";
                }
            }
            Gson gson = new Gson();
            return gson.toJson(descArray);
        } else {
            return "";
        }
    }

    @Override
    public void finish() {
        KeyBoardUtils.hideInputForce(this);
        super.finish();
    }

    /**
     * The order here must match the positions 0, 1 and 2 handled in the dialog's switch: local
     * image, local video, video link.
     */
    private void initDialogBeans(){
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico,"本地图片",""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico,"本地视频","视频时长最多为5分钟"));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.link_ico,"视频链接",""));
    }

    /**
     * Rejects more than nine items, otherwise returns paths, descriptions, video entries and text
     * as the extras result_path, result_desc, result_path_v and result_text, then closes.
     */
    private void save(){
        if (imageFiles != null && imageFiles.size() > 9) {
            ToastUtil.toastCenter(this, "你最多只能选择9个图片或者视频");
            return;
        }

        Intent intent = new Intent();

        if (imageFiles != null) {
            String result = "";
            for (String image : imageFiles) {
                // Each path is followed by a comma, so ["a","b"] gives "a,b," before the last
                // character is cut off.
                result = result.concat(image).concat(",");
            }
            // An empty list gives "" and nothing is cut.
            intent.putExtra("result_path",!TextUtils.isEmpty(result) ? result.substring(0,result.length() - 1) : result);
        }
        intent.putExtra("result_desc",getDescbibe());
        if (videoFiles != null){    //传递视频集合进去
            // Video entries keep the same order as result_path, so the caller can pair them by
            // index.
            String[] videofiles = videoFiles.toArray(new String[0]);
            Gson gson = new Gson();
            intent.putExtra("result_path_v" , gson.toJson(videofiles));
        }

        intent.putExtra("result_text",etContent.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Every option first checks that fewer than nine items exist; at nine the dialog stays open
     * and only a toast is shown.
     */
    private void showAddPicVideoDialog(){
        dialog = new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                int mPosition = position;
                switch (mPosition){
                    case 0:
                        if (imageFiles.size() < 9) {
                            // Allows only the remaining slots, so with six items the picker lets
                            // the user choose three more.
                            MatissePhotoHelper.selectPhoto(EditOrgInfoMultipleInputActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
                            dialog.dismiss();
                        } else {
                            ToastUtil.toastCenter(EditOrgInfoMultipleInputActivity.this, "你最多只能选择9个图片或者视频");
                        }
                        break;

                    case 1:
                        if (imageFiles.size() < 9) {
                            // Local videos are picked one at a time; onActivityResult handles
                            // images under request code 23, local videos under 3 and links under
                            // 2.
                            MatissePhotoHelper.selectVideo(EditOrgInfoMultipleInputActivity.this,1, MimeType.ofVideo(),3);
                            dialog.dismiss();
                        } else {
                            ToastUtil.toastCenter(EditOrgInfoMultipleInputActivity.this, "你最多只能选择9个图片或者视频");
                        }
                        break;
                    case 2:
                        if (imageFiles.size() < 9) {
                            Intent intent = new Intent(EditOrgInfoMultipleInputActivity.this, OnLineVideoActivity.class);
                            startActivityForResult(intent,2);
                            dialog.dismiss();
                        }else {
                            ToastUtil.toastCenter(EditOrgInfoMultipleInputActivity.this, "你最多只能选择9个图片或者视频");
                        }
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Item whose description is being edited, together with its adapter position; both are set
     * before request 1 starts and read when it returns.
     */
    private ImageVideoData curSelection;
    private int currentPos;
    /**
     * Puts the placeholder in first so every later addItem inserts before it, then rebuilds items
     * from comma-separated image paths, a JSON video array and an optional JSON description array.
     */
    public void initImgInfo() {
        ImageVideoData addItem = new ImageVideoData();
        addItem.isDefault = true;
        mImageVideoDataList.add(addItem);

        String path = getIntent().getStringExtra("arg_pic_urls");
        String paths = getIntent().getStringExtra("arg_video_urls");  //视频的原数据和图片是保持一对一的
        if (!TextUtils.isEmpty(path)) {
            String[] images = path.split(",");
            // A null or missing video extra leaves videos null, which the check below replaces.
            String[] videos = new Gson().fromJson(paths,String[].class);
            String desc = getIntent().getStringExtra("arg_pic_descs");
            String[] descArray = null;
            // Descriptions are parsed only when the extra looks like a JSON array; otherwise every
            // item gets a null description.
            if (!TextUtils.isEmpty(desc) && desc.startsWith("[") && desc.endsWith("]")) {
                descArray = new Gson().fromJson(desc, String[].class);
            }
            // Pads or trims videos to the image count; with three images and two videos, the third
            // item gets a null video path.
            if (videos == null){
                videos = new String[images.length];
            }else if(videos.length != images.length){
                videos = Arrays.copyOf(videos,images.length);
            }
            // A path made only of commas splits into an empty array, so no item is added.
            if (images.length > 0) {
                for (int i = 0; i < images.length; i++) {
                    String currDesc = null;
                    if (descArray != null && i < descArray.length) {
                        currDesc = descArray[i];
                    }
                    addItem(new ImageVideoData(videos[i],images[i], currDesc, false));
                }
            }
        }
    }

    /**
     * Inserting at size - 1 keeps the placeholder last, while the path lists are appended, so
     * indices stay aligned: [A, add] with [a] becomes [A, B, add] with [a, b].
     */
    public void addItem(ImageVideoData data) {
        mImageVideoDataList.add(mImageVideoDataList.size() - 1,data);
        imageFiles.add(data.imgPath);
        videoFiles.add(data.videoPath);
        adapter.notifyDataSetChanged();
    }

    public void initListeners() {
        adapter.setmImageOnItemClickListener(new ImageVideoAdapter.ImageOnItemClickListener() {
            @Override
            public void onClickAddImageButton() {
                // Counts real items through imageFiles, since the placeholder is not in that list.
                if (imageFiles.size() < 9) {
                    showAddPicVideoDialog();
                } else {
                    ToastUtil.toastCenter(EditOrgInfoMultipleInputActivity.this, "最多只能选择9个图片或者视频");
                }
            }

            @Override
            public void onClickImage(ImageVideoData data, ImageVideoViewHolder holder) {
                Intent intent = new Intent(EditOrgInfoMultipleInputActivity.this, PhotoVideoBrowserActivity.class);
                // The adapter position also indexes imageFiles and videoFiles, because the
                // placeholder sits after all real items.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe",getDescbibe());
                intent.putExtra("video",(ArrayList)videoFiles);
                intent.putStringArrayListExtra("list", (ArrayList) imageFiles);
                startActivity(intent);
            }
            @Override
            public void onLongClick(ImageVideoData data, ImageVideoViewHolder holder) {
                // The placeholder at the last position cannot be dragged, and no item can be
                // dragged once isDragable is false.
                if ((holder.getAdapterPosition() < mImageVideoDataList.size() - 1) && isDragable) {
                    helper.startDrag(holder);
                }
            }
        });

        adapter.setmDescOnItemClickListener(new ImageVideoAdapter.DescOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData data, ImageVideoViewHolder holder) {
                Intent intent = new Intent(EditOrgInfoMultipleInputActivity.this,CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc",data.description);
                // Stored so onActivityResult knows which item to update when the description
                // screen returns.
                curSelection = data;
                currentPos = holder.getAdapterPosition();
                startActivityForResult(intent,1);
            }
        });

        adapter.setmDeleteOnItemClickListener(new ImageVideoAdapter.DeleteOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData data, ImageVideoViewHolder holder) {
                // NO_POSITION means the holder is no longer bound, so the click is ignored.
                final int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // All three lists lose the same index to stay aligned.
                mImageVideoDataList.remove(position);   //刷新这块区域
                imageFiles.remove(position);
                videoFiles.remove(position);
                adapter.setListData(mImageVideoDataList);
                adapter.notifyItemRemoved(position);
            }
        });
    }

    public void initRecycler() {
        // Four columns, with 5 dp added on the left and right of every cell.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(EditOrgInfoMultipleInputActivity.this, 5);
                outRect.right = ViewUtils.dp2px(EditOrgInfoMultipleInputActivity.this, 5);
            }
        });
        adapter = new ImageVideoAdapter();

        adapter.setListData(mImageVideoDataList);
        recycler.setAdapter(adapter);

        // Allows drags in all four directions and no swipe; long-press dragging is off, so drags
        // start only from the onLongClick listener.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                // A drop onto the placeholder is ignored; otherwise moving from 0 to 2 in [A, B,
                // C, add] removes A and reinserts it, giving [B, C, A, add], and the path lists
                // move the same way.
                if (to != mImageVideoDataList.size() - 1) { //可以换不会覆盖
                    ImageVideoData fromData = mImageVideoDataList.remove(from);
                    String fromPath = imageFiles.remove(from);
                    String fromVidPath = videoFiles.remove(from);
                    mImageVideoDataList.add(to,fromData);
                    imageFiles.add(to,fromPath);
                    videoFiles.add(to,fromVidPath);
                    adapter.notifyItemMoved(from,to);
                }
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                //nothing to do
            }
        };
        helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recycler);
        initListeners();
    }

    /**
     * Reads the title, text, organisation id and caller flags from the intent and sets up the text
     * field, hint, character counter and whether the grid is shown.
     */
    public void initView() {
        PermissionUtils.checkPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE,new PermissionUtils.PermissionCheckCallBack(){
            @Override
            public void onHasPermission() {

            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {

            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {

            }
        });
        String title = getIntent().getStringExtra("arg_title");
        String content = getIntent().getStringExtra("arg_data");

        //传递进来的机构id
        orgid = getIntent().getStringExtra("orgid");

        isFromStreetEdit = getIntent().getBooleanExtra("org_isfrom_street",false);
        // When opened from the street edit screen, the text field is made focusable and focused at
        // once.
        if(isFromStreetEdit){
            etContent.setFocusable(true);
            etContent.setFocusableInTouchMode(true);
            etContent.requestFocus();
            etContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()){
                    }

                }
            },500);
        }
        topBar.setTitle(title);
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // The street-address title switches to a text-only mode with an 80-character limit and a
        // hidden grid.
        if (TextUtils.equals(title, "街道地址")) {
            etContent.setHint("请输入周边熟知的街道、门牌、地铁等");
            if (!TextUtils.isEmpty(content)) {
                etContent.setText(content);
                // The counter shows the current length against the limit, e.g. "12/80" for a
                // 12-character address.
                tvDescCount.setText(content.length() + "/80");
            } else {
                tvDescCount.setText("0/80");
            }
            recycler.setVisibility(View.GONE);
            etContent.addTextChangedListener(new MaxEditTextWatcher(0, 80, this, etContent, tvDescCount));
        }else{
            // With edit_stu set, the hint is just the title; otherwise it adds a note that more
            // than 20 characters helps the star rating, wording it for a company or an
            // organisation.
            if (getIntent().getBooleanExtra("edit_stu",false)) {
                etContent.setHint("请输入"+title);
            } else {
                if (TextUtils.equals("公司简介",title)) {
                    etContent.setHint("请输入"+title+"（大于20个字有助于公司星级的提升）");
                } else {
                    etContent.setHint("请输入"+title+"（大于20个字有助于机构星级的提升）");
                }
            }

            if (!TextUtils.isEmpty(content)) {
                etContent.setText(content);
                tvDescCount.setText(content.length() + "/1000");
            } else {
                tvDescCount.setText("0/1000");
            }
            recycler.setVisibility(View.VISIBLE);
            // Other titles allow up to 1000 characters and show the media grid.
            etContent.addTextChangedListener(new MaxEditTextWatcher(0, 1000, this, etContent, tvDescCount));
        }

        etContent.requestFocus();
        etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()){
                }

            }
        },500);
        // Fills the options that showAddPicVideoDialog later shows.
        initDialogBeans();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 is the description editor; the new text is written to the item at the position
        // saved when it was opened.
        if (Activity.RESULT_OK == resultCode && requestCode == 1 && curSelection != null) {
            String desc = data.getStringExtra("arg_desc");
            mImageVideoDataList.get(currentPos).description = desc;
            adapter.notifyItemChanged(currentPos);
        }

        // Request 23 returns picked images; each is added as a grid item with no video path.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            int size = Matisse.obtainPathResult(data,this).size();
            for (int i = 0; i < size; i ++) {
                String selected = MatissePhotoHelper.handleReturnImagePath(data, i);

                // An empty file stops the loop: images added before it stay, later ones are
                // skipped, and isDragable is left unchanged.
                if (new File(selected).length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                addItem(new ImageVideoData("",selected,"",false));
            }

            isDragable = false;
        }

        // For a local video, the first frame becomes the cover and the file goes to the presenter;
        // the grid item is added only after uploadSuccess.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK){  //选择本地视频
            int size = Matisse.obtainPathResult(data,this).size();
            for (int i = 0; i < size; i ++) {
                String selected = MatissePhotoHelper.handleReturnImagePath(data, i);  //这个参数是视频的本地的地址

                if (new File(selected).length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }

                String imgPath;
                try {
                    // If the cover cannot be taken, a toast is shown and the video is not
                    // uploaded.
                    imgPath = CommonUtil.getFirstFrame(selected);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.toastCenter(this,"视频封面不正确。");
                    return;
                }
                currentImgPath = imgPath;

                // The HUD stays up until uploadSuccess or showError dismisses it.
                hud.show();
                mPresenter.uploadVideo(selected,orgid);
            }
            isDragable = false;
        }

        // A link result becomes an item whose video path is the link and whose image path is the
        // returned cover.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK){  //视频链接返回来的数据
            String link = data.getStringExtra("video");
            String cover = data.getStringExtra("image");
            addItem(new ImageVideoData(link, cover, "", false));
            isDragable = false;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_multiple_line_input_activity2);
        ButterKnife.bind(this);

        // The HUD cannot be cancelled by the user, so it stays visible for the whole compress and
        // upload run.
        hud = HUDUtils.create(this);
        hud.setCancellable(false);

        new EditOrgInfoMultipleInputPresenter(this);

        // initView fills the dialog options and intent state, initRecycler creates the adapter,
        // and initImgInfo adds items, which needs the adapter.
        initView();
        initRecycler();
        initImgInfo();
    }

    @Override
    public void setPresenter(EditOrgInfoMultipleInputContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onProcess(float percent) {
        // The percent is cut to an int, so 42.7 shows as 42%.
        hud.setLabel("压缩进度:" + (int) percent + "%");
    }

    @Override
    public void onUploadProcess(float percent) {
        // Copied into a final local so the Runnable can use it; the label is changed on the UI
        // thread.
        final int percent1 = (int) percent;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:" + percent1 + "%");
            }
        });
    }

    @Override
    public void onUploadDone() {

    }

    @Override
    public boolean isFinish() {
        return isFinishing();
    }

    /**
     * Dismisses the HUD and shows the message on the UI thread, ending the upload flow without
     * adding an item.
     */
    @Override
    public void showError(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
                ToastUtil.toastCenter(EditOrgInfoMultipleInputActivity.this,msg);
            }
        });
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public void compressFile() {
        // Resets the label to zero when compression begins.
        hud.setLabel("压缩进度:0%");
    }

    @Override
    public void compressSuccess() {
        // Compression is done, so the label switches to upload progress at zero.
        hud.setLabel("正在上传:0%");
    }

    /**
     * Adds the uploaded video as a new item, pairing the returned URL with the cover saved
     * earlier, then hides the HUD and resets its label for the next upload.
     */
    @Override
    public void uploadSuccess(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("上传完成");
                ImageVideoData data = new ImageVideoData(url,currentImgPath,"",false);
                addItem(data);
                hud.dismiss();
                hud.setLabel("正在上传:0%");
            }
        });
    }

}
