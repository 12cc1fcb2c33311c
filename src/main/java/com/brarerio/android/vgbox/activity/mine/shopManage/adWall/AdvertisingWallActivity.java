/*
 * Edits the organisation's advertising wall: a four-column grid of images and videos, each with an
 * optional description, first loaded from the user's stored comma-joined url and surl values and a
 * JSON list of descriptions. Per-item data is kept in lists that share positions:
 * mPicVideoDataList (the adapter rows, ending in an add tile), imageFiles and videoFiles, with
 * imageSurls following the same positions where it has entries. New items come from the picker
 * dialog through onActivityResult; a local video is added only after the video presenter uploads
 * it and calls uploadSuccess. Save hands over to AdvertisingWallPresenter, and the View methods
 * below supply it with comma-joined strings and receive commitSuccess or commitFail.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.adWall;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputContract;
import com.brarerio.android.vgbox.fragment.community.pic_video.MultipleInputPresenter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.fragment.community.pic_video.video_link.OnLineVideoActivity;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;

import java.util.ArrayList;
import java.util.List;

public class AdvertisingWallActivity extends BaseActivity implements MultipleInputContract.View,AdvertisingWallContact.View {
    /**
     * First-frame image path of the most recently picked local video; uploadSuccess pairs it with
     * the uploaded url, so it is set before the upload starts.
     */
    private String currentImgPath;
    private DialogMultiSelectICON dialog=null;
    /**
     * Order matters: dialog positions 0, 1 and 2 are matched by the switch in
     * showAddPicVideoDialog to local image, local video and video link.
     */
    private List<IconDialogMultiSelectBean> iconBeans=new ArrayList<>();
    private ItemTouchHelper helper;
    private MultipleInputContract.Presenter videoPresenter;
    private AdvertisingWallContact.Presenter presenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private KProgressHUD kProgressHUD;
    private PicVideoAdapter adapter;
    /**
     * Index i matches row i of mPicVideoDataList; its size is also the item count checked against
     * the limit of 9.
     */
    private List<String> imageFiles=new ArrayList<>();
    private List<String> imageSurls=new ArrayList<>();
    /**
     * Gets data.videoPath for every added item, image items included, so it stays the same length
     * as imageFiles.
     */
    private List<String> videoFiles=new ArrayList<>();
    /**
     * The last element is the add tile created in initData; addItem inserts before it, and several
     * loops stop at size() - 1 to skip it.
     */
    private List<PicVideoData> mPicVideoDataList = new ArrayList<>();
    /**
     * Row whose description editor is open; onActivityResult writes the returned text into row
     * currentPos.
     */
    private PicVideoData curSelection;
    private int currentPos;
    private boolean isDragable = true;
    Unbinder unbinder;

    /**
     * Must run before initView: addItem inserts at size() - 1, which needs the add tile already in
     * the list, since on an empty list that index is -1 and add throws.
     */
    private void initData() {
        title.setText("机构图片/视频");
        kProgressHUD = HUDUtils.create(this);
        videoPresenter = new MultipleInputPresenter(this);
        presenter = new AdvertisingWallPresenter(this);
        PicVideoData addData = new PicVideoData();
        addData.isDefault = true;
        mPicVideoDataList.add(addData);

        initDialogBeans();
    }

    private void initDialogBeans(){
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico,"本地图片",""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico,"本地视频","视频时长最多为5分钟"));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.link_ico,"视频链接",""));
    }

    /**
     * Runs after initView because it attaches listeners to the adapter and the helper to the
     * RecyclerView created there.
     */
    private void initListener() {
        adapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                showAddPicVideoDialog();
            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder holder) {

                // The browser gets the tapped position plus all image paths, video paths and JSON
                // descriptions; the position points into these lists because they share positions
                // with the rows.
                Intent intent= new Intent(AdvertisingWallActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position",holder.getAdapterPosition());
                intent.putExtra("describe", getDescribes());
                intent.putExtra("video", (ArrayList<String>) videoFiles);
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder holder) {
                // Only rows before the add tile can be dragged; since isLongPressDragEnabled
                // returns false, a drag starts only from this call.
                if (holder.getAdapterPosition() < mPicVideoDataList.size() - 1 && isDragable) {
                    helper.startDrag(holder);
                }
            }
        });

        adapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                Intent intent = new Intent(AdvertisingWallActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);

                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                // Remembered for the request code 1 result in onActivityResult.
                curSelection = data;
                currentPos = holder.getAdapterPosition();
                startActivityForResult(intent, 1);
            }
        });

        adapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder holder) {
                // The same position is removed from every list so they stay aligned; imageSurls is
                // touched only when it has an entry at that position.
                int position = holder.getAdapterPosition();
                mPicVideoDataList.remove(position);
                if (position < imageSurls.size()) {
                    imageSurls.remove(position);
                }
                imageFiles.remove(position);
                videoFiles.remove(position);

                adapter.setListData(mPicVideoDataList);
                adapter.notifyItemRemoved(position);
            }
        });


        // Drag is allowed in all four directions and swipe flags are 0, so no swipe is handled.
        helper=new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int flags = ItemTouchHelper.UP|ItemTouchHelper.DOWN|ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT;
                return makeMovementFlags(flags, 0);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // view type 1 is the "add" item, which must stay last
                if (target.getItemViewType()== 1 || viewHolder.getItemViewType()== 1 ||
                        toPosition == mPicVideoDataList.size() - 1){
                    // Returning true here leaves the data unmoved.
                    return true;
                }
                // Moves the item in the three lists the same way, e.g. dragging 0 to 2 in [A, B,
                // C, add]: remove A gives [B, C, add], insert at 2 gives [B, C, A, add].
                PicVideoData data = mPicVideoDataList.remove(fromPosition);
                String image = imageFiles.remove(fromPosition);
                String video = videoFiles.remove(fromPosition);
                mPicVideoDataList.add(toPosition, data);
                imageFiles.add(toPosition,image);
                videoFiles.add(toPosition,video);
                adapter.notifyItemMoved(fromPosition,toPosition);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;//长按是否可以拖动ViewHolder
            }


        });

        helper.attachToRecyclerView(recyclerView);

    }

    private void initView() {
        // Four columns, each cell padded 4 dp on the left and right.
        GridLayoutManager manager = new GridLayoutManager(this, 4);

        recyclerView.setLayoutManager(manager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(AdvertisingWallActivity.this, 4);
                outRect.right = SizeUtil.dip2px(AdvertisingWallActivity.this, 4);
            }
        });

        adapter = new PicVideoAdapter();
        adapter.setListData(mPicVideoDataList);
        recyclerView.setAdapter(adapter);
        String url = UserRepository.getInstance().getUserBean().getOrgmap().getAdvertisingwallurl();
        // The stored values are read as parallel lists. The i-th url, the i-th surl and the i-th
        // description belong to the same item. An empty url gives no items.
        String[] split = TextUtils.isEmpty(url) ? new String[0] : url.split(",");
        String surl = UserRepository.getInstance().getUserBean().getOrgmap().getAdvertisingwallsurl();
        // Split without an emptiness check; surls[i] is read for each url, so the stored surl
        // value needs at least as many entries as url.
        String[] surls = surl.split(",");
        String describe = UserRepository.getInstance().getUserBean().getOrgmap().getWalldescribe();
        Gson gson = new Gson();
        // describe is a JSON array of strings; when it parses to null, every loaded item keeps a
        // null description.
        List<String> texts = gson.fromJson(describe, new TypeToken<List<String>>() {
        }.getType());
        for (int i = 0; i < split.length; i++) {
            imageSurls.add(surls[i]);
            PicVideoData data = new PicVideoData();
            data.imgPath=split[i];
            data.description=texts != null ? texts.get(i) : null;
            // addItem also fills imageFiles and videoFiles, so loaded items line up with those
            // lists.
            addItem(data);
        }
    }
    /**
     * Each option is refused once imageFiles holds 9 entries. Images may be picked up to the
     * remaining room (with 6 items, 9 - 6 = 3). Local video picks one at a time and returns on
     * request code 3. A link opens OnLineVideoActivity and returns on request code 2.
     */
    private void showAddPicVideoDialog() {
        dialog=new DialogMultiSelectICON(this, "请选择上传类型", iconBeans, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        if(imageFiles.size()>=9){
                            ToastUtil.toastCenter(AdvertisingWallActivity.this,"你最多只能选择9个图片或者视频");
                            return;
                        }
                        MatissePhotoHelper.selectPhoto(AdvertisingWallActivity.this, 9 - imageFiles.size(), MimeType.ofImage());
                        dialog.dismiss();
                        break;
                    case 1:
                        if(imageFiles.size()>=9){
                            ToastUtil.toastCenter(AdvertisingWallActivity.this,"你最多只能选择9个图片或者视频");
                            return;
                        }
                        MatissePhotoHelper.selectVideo(AdvertisingWallActivity.this,1, MimeType.ofVideo(), 3);
                        dialog.dismiss();
                        break;
                    case 2:
                        if(imageFiles.size()>=9){
                            ToastUtil.toastCenter(AdvertisingWallActivity.this,"你最多只能选择9个图片或者视频");
                            return;
                        }
                        Intent intent=new Intent(AdvertisingWallActivity.this, OnLineVideoActivity.class);
                        startActivityForResult(intent,2);
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();
    }
    /**
     * Inserts before the add tile and appends to the path lists, e.g. rows [A, add] and imageFiles
     * [a] become [A, B, add] and [a, b]; the whole grid is then redrawn.
     */
    public void addItem(PicVideoData data) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        imageFiles.add(data.imgPath);
        videoFiles.add(data.videoPath);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the description editor; the returned text replaces the description of row
        // currentPos.
        if (RESULT_OK == resultCode && requestCode == 1 && curSelection!=null){
            String desc = data.getStringExtra("arg_desc");

            PicVideoData picVideoData = mPicVideoDataList.get(currentPos);
            Debug.log("CURRENT DESCRIPTION:", desc);

            picVideoData.description = desc;

            adapter.notifyItemChanged(currentPos);
        }
        // Request code 23 results are treated as picked images: each path becomes an item with an
        // empty video path.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                addItem(new PicVideoData("", Matisse.obtainPathResult(data, this).get(i), null, false));
            }
        }
        // For each picked video, the first frame is extracted before uploading; if extraction
        // fails, a toast is shown and the return skips any remaining paths.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String videoPath = Matisse.obtainPathResult(data, this).get(i);

                Debug.log("视频地址", videoPath);

                try {
                    currentImgPath = CommonUtil.getFirstFrame(videoPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this, "视频封面不正确。");
                    return;
                }
                kProgressHUD.show();
                videoPresenter.uploadVideo(videoPath);
            }
        }
        // The link screen returns the video and its image as extras; the video is added as it is,
        // without upload.
        if (requestCode==2&&resultCode==RESULT_OK){
            addItem(new PicVideoData(data.getStringExtra("video"), data.getStringExtra("image"), null, false));
        }
    }

    /**
     * Posts the label to the UI thread, so the presenter may report progress from another thread;
     * e.g. 42.7 becomes "42%".
     */
    @Override
    public void onUploadProcess(float percent) {
        final int progress = (int) percent;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                kProgressHUD.setLabel("正在上传:" + progress + "%");
            }
        });
    }
    @Override
    public void onProcess(float percent) {
        kProgressHUD.setLabel("压缩进度:" + (int) percent + "%");
    }


    /**
     * The uploaded urls become the item's video path, and the frame saved in onActivityResult
     * becomes its image.
     */
    @Override
    public void uploadSuccess(UploadImageBeanMap uploadImage) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PicVideoData data = new PicVideoData(uploadImage.urls, currentImgPath, null, false);

                addItem(data);
                kProgressHUD.dismiss();

            }
        });
    }

    @Override
    public void compressFile() {
        kProgressHUD.setLabel("压缩进度:0%");
    }

    @Override
    public void compressSuccess() {
        kProgressHUD.setLabel("正在上传:0%");
    }

    @Override
    public void onUploadDone() {

    }

    /**
     * Views are bound first, since initData, initView and initListener all use bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising_wall);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }

    /**
     * Save shows the progress HUD, then lets the presenter collect and commit the lists.
     */
    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                kProgressHUD.setLabel("正在上传");
                kProgressHUD.show();
                presenter.commit();
                break;
        }
    }
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public List<String> getImgList() {
        return imageFiles;
    }


    /**
     * Joins imageFiles with commas and drops the trailing one, e.g. [a, b] gives "a,b" and an
     * empty list gives "".
     */
    @Override
    public String geturl() {
        StringBuffer url = new StringBuffer();
        for (int i = 0; i < imageFiles.size(); i++) {
            url.append(imageFiles.get(i));
            url.append(",");
        }
        if (url.length()>0){
            url.deleteCharAt(url.length()-1);
        }
        return url.toString();
    }

    @Override
    public String getSurl() {
        StringBuffer url = new StringBuffer();
        for (int i = 0; i < imageSurls.size(); i++) {
            url.append(imageSurls.get(i));
            url.append(",");
        }
        if (url.length()>0){
            url.deleteCharAt(url.length()-1);
        }
        return url.toString();
    }

    /**
     * Skips the last row (the add tile), turns empty descriptions into "" and strips newlines,
     * e.g. "a\nb" and null give ["ab",""]. With only the add tile left, it returns "" rather than
     * "[]".
     */
    @Override
    public String getDescribes(){
        if (mPicVideoDataList.size()>1) {
            String[] describes = new String[mPicVideoDataList.size() - 1];
            for (int i = 0; i < mPicVideoDataList.size() - 1; i++) {
                String description = mPicVideoDataList.get(i).description;
                if (!TextUtils.isEmpty(description)) {
                    describes[i] = description;
                } else {
                    describes[i] = "";
                }
            }
            for (int i = 0; i < describes.length; i++) {
                describes[i] = describes[i].replace("\n", "");
            }
            Gson gson = new Gson();
            return gson.toJson(describes);
        }
        return "";
    }
    /**
     * Same joining as geturl, over videoFiles.
     */
    @Override
    public String getVideoUrl() {
        StringBuffer url = new StringBuffer();
        for (int i = 0; i < videoFiles.size(); i++) {
            url.append(videoFiles.get(i));
            url.append(",");
        }
        if (url.length()>0){
            url.deleteCharAt(url.length()-1);
        }
        return url.toString();
    }

    @Override
    public void showError(String errorMsg) {
        kProgressHUD.dismiss();
        Debug.log("发生错误： ",errorMsg);
        ToastUtil.toastCenter(this, errorMsg);
        // After an error, save stays enabled so the user can try again.
        tvSave.setEnabled(true);

    }
    /**
     * Pairs index.get(i) with split[i]: an index past the end is inserted, and any other index
     * replaces its entry, e.g. [x, y] with index [1, 2] and "p,q" gives [x, p, q].
     */
    @Override
    public void setImgPath(List<Integer> index, String str) {
         String[]split=str.split(",");

        for (int i = 0; i <index.size() ; i++) {
            if (index.get(i)>imageFiles.size()-1){
                imageFiles.add(index.get(i),split[i]);
            }else {
                imageFiles.set(index.get(i),split[i]);
            }
        }
    }

    /**
     * Replaces the video presenter created in initData.
     */
    @Override
    public void setPresenter(MultipleInputContract.Presenter presenter) {
        videoPresenter=presenter;
    }
    /**
     * Closes the HUD and the screen after a successful save.
     */
    @Override
    public void commitSuccess() {
        kProgressHUD.dismiss();
        ToastUtil.toastCenter(this, "保存成功！");
        finish();
    }
    @Override
    public void setImgSurl(List<Integer> index, String str) {
        String[]split=str.split(",");

        for (int i = 0; i <index.size() ; i++) {
            if (index.get(i)>imageSurls.size()-1){
                imageSurls.add(index.get(i),split[i]);
            }else {
                imageSurls.set(index.get(i),split[i]);
            }
        }
    }

    @Override
    public void commitFail(String errorMsg) {
        kProgressHUD.dismiss();
        ToastUtil.toastCenter(this, errorMsg);
        tvSave.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
