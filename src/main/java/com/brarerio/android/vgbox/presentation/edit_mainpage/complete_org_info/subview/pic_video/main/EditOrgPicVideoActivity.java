/*
 * Lets the user build an ordered grid of pictures and videos and returns the edited set through
 * setResult. The grid is seeded from intent extras and extended by picking local images, uploading
 * a local video or entering a video link. mImageVideoDataList keeps a default placeholder as its
 * last element. imageFiles, imageSfiles and videoFiles are parallel lists with one entry per real
 * item at the same index, so every add, delete and move updates all four together. Local videos go
 * through the presenter, whose upload callbacks drive the progress HUD and add the item once a URL
 * comes back. Results from the picker, link and description screens are routed by request code in
 * onActivityResult.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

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
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;
import com.brarerio.android.vgbox.widget.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditOrgPicVideoActivity extends BaseActivity implements EditOrgPicVideoContract.View {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private EditOrgPicVideoContract.Presenter presenter;

    private KProgressHUD hud;
    private String orgid;

    private ImageVideoAdapter adapter;
    private ItemTouchHelper helper;

    /**
     * Parallel to mImageVideoDataList without its trailing placeholder: index i in each of these
     * three lists describes the item at index i there.
     */
    private List<String> imageFiles = new ArrayList<>();
    private List<String> imageSfiles = new ArrayList<>();
    private List<String> videoFiles = new ArrayList<>();
    /**
     * Starts true and is set false once anything is added from the picker, a video upload or a
     * link; after that, long-press dragging no longer starts.
     */
    private boolean isDragable = true;

    private DialogMultiSelectICON dialog = null;
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();
    /**
     * First-frame path of the video being uploaded, set before presenter.uploadVideo and read by
     * uploadSuccess to build the new item.
     */
    private String currentImgPath;

    /**
     * Set when the description editor is opened; currentPos is the adapter position whose
     * description the returned text overwrites.
     */
    private ImageVideoData curSelection;
    private int currentPos;

    private List<ImageVideoData> mImageVideoDataList = new ArrayList<>();

    /**
     * Serializes the descriptions of every item except the trailing placeholder as a JSON string
     * array, with empty or null descriptions written as "". For example, two real items with
     * descriptions "a" and none give ["a",""]. When only the placeholder is present the result is
     * null, so save leaves out result_desc.
     */
    private String getDescbibe(){
        if(mImageVideoDataList.size() > 1){
            String[] descs = new String[mImageVideoDataList.size() - 1];
            for(int i=0; i<mImageVideoDataList.size()-1; i++){
                String desc = mImageVideoDataList.get(i).description;
                if(!TextUtils.isEmpty(desc)){
                    descs[i] = desc;
                }else {
                    descs[i] = "";
                }
            }

            return new Gson().toJson(descs);
        }else {
            return null;
        }

    }


    /**
     * Order matters: the dialog's click handler maps positions 0, 1 and 2 to local image, local
     * video and video link.
     */
    private void initDialogBeans() {
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.link_ico, "视频链接", ""));
    }

    private void initViews() {
        orgid = getIntent().getStringExtra("orgid");
        topBar.setTitle("机构图片/视频");
        hud = HUDUtils.create(this);
        initDialogBeans();

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

    }

    /**
     * Packs the edited set into the result intent in item order: image paths and the second path
     * list as comma-joined strings, descriptions and video paths as JSON arrays.
     */
    private void save(){
        Intent intent = new Intent();
        String path = "";
        if(imageFiles != null) {
            for (String p : imageFiles) {
                path += p + ",";
            }
            // The loop leaves a trailing comma, which is cut here; for ["a.jpg","b.jpg"] the
            // string "a.jpg,b.jpg," becomes "a.jpg,b.jpg", and an empty list yields "".
            intent.putExtra("result_path", !TextUtils.isEmpty(path)?path.substring(0, path.length() - 1) : path);
        }

        String spath = "";
        if(imageSfiles != null) {
            for (String p : imageSfiles) {
                spath += p + ",";
            }
            intent.putExtra("result_spath", !TextUtils.isEmpty(spath)?spath.substring(0, spath.length() - 1) : spath);
        }

        //最后一个是默认图片，不是真实普通资源图片。
        if(!TextUtils.isEmpty(getDescbibe())){
            intent.putExtra("result_desc", getDescbibe());
        }

        if(videoFiles != null){
            // Entries stay in item order, so the i-th video entry belongs to the i-th picture in
            // result_path.
            String[] videos = videoFiles.toArray(new String[0]);
            intent.putExtra("result_path_v", new Gson().toJson(videos));
        }

        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Builds a new dialog on each call; the field is reassigned so the click handler can dismiss
     * the instance that is showing.
     */
    private void showAddPicVideoDialog() {
        dialog = new DialogMultiSelectICON(this, "请选择上传类型",
                iconBeans,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0: {
                                MatissePhotoHelper.selectPhoto(EditOrgPicVideoActivity.this, 100, MimeType.ofImage());
                                dialog.dismiss();
                                break;
                            }
                            case 1: {
                                MatissePhotoHelper.selectVideo(EditOrgPicVideoActivity.this, 1, MimeType.ofVideo(), 3);
                                dialog.dismiss();
                                break;
                            }
                            case 2:
                                Intent i = new Intent(EditOrgPicVideoActivity.this, OnLineVideoActivity.class);
                                // Request code 2 brings back the link screen's "video" and "image"
                                // extras in onActivityResult.
                                startActivityForResult(i, 2);
                                dialog.dismiss();
                                break;

                        }
                    }
                }
        );

        dialog.show();
    }


    /**
     * Inserts just before the trailing placeholder so it stays last, and appends to the path
     * lists, which have no placeholder entry. The placeholder must already exist, since
     * initImgInfo adds it first, or the index would be -1 and throw. The adapter must also exist,
     * which is why initRecycler runs earlier in onCreate.
     */
    public void addItem(ImageVideoData imageVideoData) {
        mImageVideoDataList.add(mImageVideoDataList.size() - 1, imageVideoData);

        imageFiles.add(imageVideoData.imgPath);
        imageSfiles.add(imageVideoData.imgCompressPath);
        videoFiles.add(imageVideoData.videoPath);

        adapter.notifyDataSetChanged();
    }


    @Override
    public void compressFile() {
        // Resets the HUD label to zero percent as compression starts; onProcess then updates it.
        hud.setLabel("压缩进度:" + 0 + "%");

    }

    @Override
    public void compressSuccess() {
        hud.setLabel("正在上传:" + 0 + "%");
    }

    /**
     * Adds the placeholder first, then turns the incoming extras into items. The picture and
     * second-picture extras are comma-separated, while videos and descriptions are JSON string
     * arrays.
     */
    public void initImgInfo(){
        ImageVideoData imageVideoData = new ImageVideoData();
        imageVideoData.isDefault = true;
        mImageVideoDataList.add(imageVideoData);

        String picurls = getIntent().getStringExtra("arg_pic_urls");
        String videoUrls = getIntent().getStringExtra("arg_video_urls");
        String surls = getIntent().getStringExtra("arg_pic_surls");
        if (!TextUtils.isEmpty(picurls)) {

            String[] picPas = picurls.split(",");
            String[] picSpas = surls.split(",");
            String[] videoPas = new Gson().fromJson(videoUrls, String[].class);

            String[] descPas = null;
            String desc = getIntent().getStringExtra("arg_pic_descs");
            // Descriptions are parsed only when the extra looks like a JSON array, starting with [
            // and ending with ]; otherwise every item gets a null description.
            if(!TextUtils.isEmpty(desc)){
                if(desc.startsWith("[") && desc.endsWith("]")){
                    descPas = new Gson().fromJson(desc, String[].class);
                }
            }

            // Align the video list with the picture list
            if (videoPas == null) {
                videoPas = new String[picPas.length];
            } else if(videoPas.length != picPas.length){
                // Arrays.copyOf pads with null or truncates. Three pictures with one video give
                // [v, null, null], so videoPas[i] stays in bounds for every picture.
                videoPas = Arrays.copyOf(videoPas, picPas.length);
            }
            
            if(picPas.length > 0){
                for (int i=0; i<picPas.length; i++) {
                    // A description array shorter than the picture list leaves the remaining items
                    // with null.
                    String d = (descPas != null && i < descPas.length)? descPas[i] : null;
                    addItem(new ImageVideoData(picPas[i], picSpas[i],videoPas[i], d));
                }
            }
            
        }

    }

    /**
     * Wires the adapter's callbacks, so it must run after initRecycler has created the adapter.
     */
    public void initListeners() {
        adapter.setmImageOnItemClickListener(new ImageVideoAdapter.ImageOnItemClickListener() {
            @Override
            public void onClickAddImageButton() {
                showAddPicVideoDialog();
            }

            @Override
            public void onClickImage(ImageVideoData imageVideoData, ImageVideoViewHolder holder) {

                Intent intent = new Intent(EditOrgPicVideoActivity.this, PhotoVideoBrowserActivity.class);
                // The browser receives the adapter position together with the full image and video
                // lists, so the position indexes into those lists.
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("describe", getDescbibe());
                intent.putExtra("video", (ArrayList) videoFiles);
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
            }

            @Override
            public void onLongClick(ImageVideoData imageVideoData, ImageVideoViewHolder holder) {
                // The last position is the placeholder and is never dragged. Dragging starts only
                // here, because long-press drag is disabled in the helper callback.
                if(holder.getAdapterPosition() < mImageVideoDataList.size() - 1 && isDragable)
                helper.startDrag(holder);
            }
        });

        adapter.setmDescOnItemClickListener(new ImageVideoAdapter.DescOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData d, ImageVideoViewHolder holder) {

                Intent intent = new Intent(EditOrgPicVideoActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", d.description);
                curSelection = d;
                // Stored for onActivityResult, which writes the returned text to the item at this
                // position under request code 1.
                currentPos = holder.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });

        adapter.setmDeleteOnItemClickListener(new ImageVideoAdapter.DeleteOnItemClickListener() {
            @Override
            public void onClick(ImageVideoData d, ImageVideoViewHolder holder) {
                int pos = holder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, reported when the holder is not bound to a
                // position; returning here avoids removing at an invalid index.
                if(pos == -1){
                    return;
                }

                // The same index is removed from all four lists to keep them aligned.
                mImageVideoDataList.remove(pos);
                imageFiles.remove(pos);
                imageSfiles.remove(pos);
                videoFiles.remove(pos);

                adapter.setListData(mImageVideoDataList);
                adapter.notifyItemRemoved(pos);
            }
        });
    }

    public void initRecycler(){
        // Four columns, with 5dp of horizontal space on each side of every cell.
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(EditOrgPicVideoActivity.this, 5.0F);
                outRect.right = ViewUtils.dp2px(EditOrgPicVideoActivity.this, 5.0F);
            }
        });

        adapter = new ImageVideoAdapter();
        adapter.setListData(mImageVideoDataList);
        recycler.setAdapter(adapter);
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Drag begins only through helper.startDrag in onLongClick, which refuses the
                // placeholder and honours isDragable.
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Allows dragging in all four grid directions; the swipe flags are 0, so onSwiped
                // is never triggered.
                return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // Dropping onto the placeholder's slot is refused so that it stays last; true is
                // still returned so the drag continues.
                if(toPosition != mImageVideoDataList.size() - 1) {
                    // Moves by remove-then-insert at the target index. With [A,B,C,+], moving 0 to
                    // 2 gives [B,C,A,+], and the three path lists shift the same way.
                    ImageVideoData imageVideoData = mImageVideoDataList.remove(fromPosition);
                    String imgpath = imageFiles.remove(fromPosition);
                    String simgpath =imageSfiles.remove(fromPosition);
                    String videopath = videoFiles.remove(fromPosition);
                    mImageVideoDataList.add(toPosition, imageVideoData);
                    imageFiles.add(toPosition, imgpath);
                    imageSfiles.add(toPosition, simgpath);
                    videoFiles.add(toPosition, videopath);

                    adapter.notifyItemMoved(fromPosition, toPosition);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        helper.attachToRecyclerView(recycler);

        initListeners();
    }

    @Override
    public boolean isFinish() {
        // The presenter checks this before each upload callback and drops the callback once the
        // activity is finishing.
        return isFinishing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the description editor. curSelection acts only as a guard; the item is
        // looked up again by currentPos.
        if(RESULT_OK == resultCode && requestCode == 1){
            if(curSelection != null){
                String desc = data.getStringExtra("arg_desc");
                ImageVideoData i = mImageVideoDataList.get(currentPos);
                i.description = desc;
                adapter.notifyItemChanged(currentPos);
            }
        }

        //选择图片
        if (requestCode == 23 && resultCode == RESULT_OK) {

            List<String> paths = Matisse.obtainPathResult(data, this);

            for (int i = 0; i < paths.size(); i++) {
                String imgPath = MatissePhotoHelper.handleReturnImagePath(data, i);
                // A zero-length file stops the rest of the batch: images already added stay, and
                // isDragable is left unchanged.
                if (new File(imgPath).length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                addItem( new ImageVideoData("", imgPath, "", false));
            }

            isDragable = false;
        }

        //选择视频
        if (requestCode == 3 && resultCode == RESULT_OK) {

            List<String> paths = Matisse.obtainPathResult(data, this);
            for (int i = 0; i < paths.size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                if (new File(path).length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }

                try {
                    // The cover must be stored before uploading because uploadSuccess builds the
                    // item from currentImgPath.
                    currentImgPath = CommonUtil.getFirstFrame(path);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    return;
                }

                // Only starts the upload; the item is added later in uploadSuccess, when the
                // presenter reports a URL.
                presenter.uploadVideo(path, orgid);
                hud.show();
            }

            isDragable = false;
        }

        if(requestCode == 2 && resultCode == RESULT_OK){
            // Request code 2 is the video-link screen, which returns the link under "video" and a
            // cover under "image".
            String path = data.getStringExtra("video");
            String imgpath = data.getStringExtra("image");
            addItem(new ImageVideoData(path, imgpath, "", false));
            isDragable = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_org_pic_video2);
        unbinder = ButterKnife.bind(this);
        // The new presenter is not stored here; the presenter field is filled only through
        // setPresenter.
        new EditOrgPicVideoPresenter(this);
        // Order matters: initViews reads orgid and creates the HUD, initRecycler creates the
        // adapter that addItem notifies, and initImgInfo then adds the placeholder and the initial
        // items.
        initViews();
        initRecycler();
        initImgInfo();
    }

    @Override
    public void onProcess(float process) {
        hud.setLabel("压缩进度:" + (int) process + "%");
    }

    @Override
    public void onUploadProcess(float process) {
        // Posts to the UI thread so the HUD can be updated on whatever thread the upload reports
        // progress from.
        final int p = (int) process;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:" + p + "%");
            }
        });
    }

    @Override
    public void showError(String msg) {
        // Hides the progress HUD so a failed upload does not leave it on screen.
        hud.dismiss();
        Log.d("发生错误： ", msg);
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onUploadDone() {

    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void uploadSuccess(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the cover path captured when the upload started, then hides the HUD and
                // resets its label for the next upload.
                ImageVideoData imageVideoData = new ImageVideoData(url, currentImgPath, "", false);
                addItem(imageVideoData);

                hud.dismiss();
                hud.setLabel("正在加载");
            }
        });
    }

    @Override
    public void setPresenter(EditOrgPicVideoContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
