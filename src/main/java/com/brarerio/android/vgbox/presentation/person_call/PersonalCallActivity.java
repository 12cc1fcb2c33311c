/*
 * Collects a name, a description and up to nine photos, uploads the local photos through the
 * presenter, then submits the form with the returned photo URLs. Photos come from a multi-select
 * screen and appear in a four-column grid that supports delete, preview and drag reordering. All
 * of these edit the shared selectedImgs list that the adapter displays. On commit, createCall
 * checks the input, handleImgList collects the local photos and starts mPresenter.uploadImage, and
 * getToUploadImageList offers the local paths to the presenter. uploadImageSuccess then stores the
 * URLs and calls save, whose callback closes the screen with RESULT_OK when the call succeeds.
 */
package com.brarerio.android.vgbox.presentation.person_call;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.multipleimageselect.models.Image;
import com.jph.takephoto.app.TakePhotoImpl;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.activity.createcampaign.adapter.MutipleImgAdapter;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityShowPic;
import com.brarerio.android.vgbox.activity.mine.shopManage.adWall.MutiSelectActivity;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.RxBus;
import com.brarerio.android.vgbox.util.MaxTextLengthFilter;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PermissionUtils;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PersonalCallActivity extends TakePhotoActivity implements  PersonalCallContract.View, View.OnClickListener, MutipleImgAdapter.DelListener, MutipleImgAdapter.ImgListener {
    private static final String TAG = "PersonalCallActivity";

    public final static String CALL_RBIID = "rbiid";
    public final static String CALL_ORGID = "orgid";
    public final static String KEY_ORG_JSONDATA = "key_org_jsondata";
    /**
     * URL strings from the upload response; uploadImageSuccess fills both, and save sends them as
     * cphoto and csphoto.
     */
    private String cphoto;//jing
    private String csphoto;//suo

    /**
     * The adapter is built on this list, so every add, remove and swap here is what the grid shows
     * and what getToUploadImageList reads.
     */
    protected List<SelectImgBean> selectedImgs;


    private TakePhotoImpl getTakePhoto;

    private String rbiid;
    private String orgid;
    /**
     * Rebuilt on each commit with the beans whose path is non-null and does not start with "http";
     * toUploadBeansIndexs holds their positions in selectedImgs.
     */
    private List<SelectImgBean> toUpLoadImgBeans;
    private List<Integer> toUploadBeansIndexs;
    /**
     * handleImgList rejects more photos than this; onClickButton uses a literal 9 for the same
     * cap.
     */
    public static final int MAX_PIC_COUNT = 9;
    private MutipleImgAdapter adapter;
    private ItemTouchHelper helper;
    private Unbinder unbinder;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView mRvMutipleImgs;
    KProgressHUD progressHud;
    /**
     * Reused by initImgUrlList, which clears and refills it on every call.
     */
    List<String> imgUrls=new ArrayList<>();

    /**
     * Assigned through setPresenter; uploadImage and personalCall are called on it.
     */
    private PersonalCallContract.Presenter mPresenter;
    String orgJsonData;

    /**
     * Checks the name, then the description, then the photos, and shows a toast for the first one
     * missing; nothing is sent unless the user is logged in.
     */
    private void  createCall(){
        if (TextUtils.isEmpty(etName.getText().toString())){
            ToastUtil.toastCenter(this,"请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString())){
            ToastUtil.toastCenter(this,"请填写说明");
            return;
        }
        if (selectedImgs == null || selectedImgs.size() == 0) {
            ToastUtil.toastCenter(this, "请至少选择一张图片");
            return;
        }
        if(UserRepository.getInstance().isUserLogined()){
            handleImgList(selectedImgs);
        }
    }
    private void handleImgList(List<SelectImgBean> selectedImgs) {

        if (selectedImgs == null || selectedImgs.size() == 0) {
            ToastUtil.toastCenter(this, "至少选择一张图片");
            return;
        }

        // With more than MAX_PIC_COUNT photos only a toast is shown; for example, ten photos never
        // reach the upload.
        if (selectedImgs != null && selectedImgs.size() > MAX_PIC_COUNT) {
            ToastUtil.toastCenter(this, "最多只能选择" + MAX_PIC_COUNT + "张图片");
        } else {
            progressHud.show();

            toUpLoadImgBeans = new ArrayList<>();
            toUploadBeansIndexs = new ArrayList<>();
            for (int i = 0; i < selectedImgs.size(); i++) {
                SelectImgBean bean = selectedImgs.get(i);
                String path = bean.mUrl;
                // Paths starting with "http" count as already remote and are skipped, as are null
                // paths.
                if (path != null && !path.startsWith("http")) {
                    toUpLoadImgBeans.add(bean);
                    toUploadBeansIndexs.add(i);
                }
            }

            // The HUD shown above is dismissed in the upload-failure callback or in save's
            // callbacks.
            if (toUpLoadImgBeans.size() > 0) {
                mPresenter.uploadImage();
            }
        }

    }

    /**
     * Returns the shared imgUrls list with one mUrl per selected photo in grid order, for the
     * preview screen's "selected" extra.
     */
    private List<String> initImgUrlList(){
        imgUrls.clear();
        for (int i = 0; i <selectedImgs.size() ; i++) {
            imgUrls.add(selectedImgs.get(i).mUrl);
        }
        return imgUrls;
    }


    private void initPictureRecyclerView() {
        // The list is created here before the adapter is built on it, so this must run before any
        // picker result adds photos.
        this.selectedImgs = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRvMutipleImgs.setLayoutManager(manager);
        mRvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 5 dp of space on the left and right of each cell; no vertical spacing is
                // set.
                outRect.left = SizeUtil.dip2px(PersonalCallActivity.this, 5);
                outRect.right = SizeUtil.dip2px(PersonalCallActivity.this, 5);
            }
        });
        adapter = new MutipleImgAdapter(this, selectedImgs);
        adapter.setDelListener(this);
        adapter.cancelDescription();
        adapter.setImgListener(this);
        mRvMutipleImgs.setAdapter(adapter);


        //拖曳
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // Returning false turns off the helper's own long-press detection; drags start only
            // when onLongClick calls startDrag.
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Items can be dragged in any direction; a swipe flag of 0 turns swiping off,
                // which is why onSwiped does nothing.
                int dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                int swipeFlag = 0;
                return makeMovementFlags(dragFlag, swipeFlag);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // When either holder has view type 1 nothing moves. Otherwise the item moves one
                // step at a time, so every item in between shifts one place; for example, moving
                // from 0 to 2 swaps 0 with 1, then 1 with 2.
                if (target.getItemViewType() == 1 || source.getItemViewType() == 1) {
                } else {
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(selectedImgs, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(selectedImgs, i, i - 1);
                        }
                    }
                    // The list is reordered before the notifications, so the adapter reads the new
                    // order when it rebinds.
                    adapter.notifyItemMoved(fromPosition, toPosition);
                    adapter.notifyItemChanged(fromPosition);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        helper.attachToRecyclerView(mRvMutipleImgs);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.img_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_commit:
                createCall();
                break;
        }
    }

    @Override
    public void showLoading(boolean active) {

    }
    /**
     * The commit button is enabled, with the bg_003 background, only when both text fields are
     * non-empty; the photo count is checked later in createCall.
     */
    private void judgeCanCommit(){
        if (TextUtils.isEmpty(etName.getText().toString()) ||
                TextUtils.isEmpty(etContent.getText().toString())){
            tvCommit.setBackgroundResource(R.drawable.bg_004_angle_2);
            tvCommit.setEnabled(false);
        }else{
            tvCommit.setBackgroundResource(R.drawable.bg_003_angle_2);
            tvCommit.setEnabled(true);
        }
    }
    /**
     * Re-checks the commit button after every edit; one instance is attached to each of the two
     * fields.
     */
    private class EditOnclick implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            judgeCanCommit();
        }
    }
    private void loginCallEvent() {

    }
    private void save() {
        // Form sent to personalCall: rbiid and orgid from the launching intent, the auth id, the
        // trimmed name and description, and the two URL strings from the upload.
        Map<String, String> map = new HashMap<>();
        map.put(PersonalCallActivity.CALL_RBIID, rbiid);
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put(PersonalCallActivity.CALL_ORGID, orgid);
        map.put("studentname", etName.getText().toString().trim() );
        map.put("description", etContent.getText().toString().trim());
        map.put("cphoto", cphoto);
        map.put("csphoto", csphoto);
        mPresenter.personalCall(map, new retrofit2.Callback<ResponseData>() {
            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                // The HUD is dismissed only while the activity is not finishing, but the toast
                // with the exception text is shown either way.
                if (!isFinishing()) {
                    progressHud.dismiss();
                }
                ToastUtil.toastCenter(PersonalCallActivity.this, t.toString());
            }

            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // Once the activity is finishing, the response is dropped without any UI work.
                if (isFinishing()) {
                    return;
                }
                ResponseData bean = response.body();

                progressHud.dismiss();
                // Retrofit gives a null body for responses outside the 2xx range, so the toast
                // shows the HTTP status code instead.
                if (bean == null) {
                    ToastUtil.toastCenter(PersonalCallActivity.this, "打call失败:" + response.code());
                    return;
                }
                if (bean.isSucceed()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.toastCenter(PersonalCallActivity.this, "打call失败:"+bean.errmsg);
                }
            }
        });
    }

    private void setTextChangelistener() {//固定字符个数
        // Caps the description at 800 and the name at 8 through MaxTextLengthFilter; setFilters
        // replaces any filters set before.
        etContent.setFilters(new InputFilter[]{new com.brarerio.android.vgbox.util.MaxTextLengthFilter(this, 800)});//输入长度限制
        etName.setFilters(new InputFilter[]{new MaxTextLengthFilter(this, 8)});//输入长度限制
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_call);
        unbinder = ButterKnife.bind(this);
        // The presenter is not stored here; mPresenter is set only through setPresenter.
        new PersonalCallPresenter(this);
        // TakePhotoImpl gets this activity's onCreate state and, in onActivityResult, every result
        // forwarded to it.
        getTakePhoto = new TakePhotoImpl(this, this);
        getTakePhoto.onCreate(savedInstanceState);
        initPictureRecyclerView();
        progressHud = HUDUtils.create(this, "正在提交");
        rbiid = getIntent().getStringExtra(PersonalCallActivity.CALL_RBIID);
        // The literal "orgid" equals CALL_ORGID, so this reads the same key as that constant.
        orgid = getIntent().getStringExtra("orgid");
        orgJsonData = getIntent().getStringExtra(KEY_ORG_JSONDATA);
        rxBusRegister();
        etContent.addTextChangedListener(new PersonalCallActivity.EditOnclick());
        etName.addTextChangedListener(new PersonalCallActivity.EditOnclick());
        setTextChangelistener();
    }


    private void rxBusRegister() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto.onActivityResult(requestCode, resultCode, data);
        // 多图选择返回
        if (requestCode == 2000 && data != null) {
            // Handles the multi-select result that onClickButton requests with code 2000. Each
            // image is added after the existing ones, with mUrl and mSUrl both set to the same
            // local path.
            ArrayList<Image> mSelect = data.getParcelableArrayListExtra("images");
            if (mSelect != null) {
                if (mSelect != null) {
                    if (mSelect.size() > 0) {
                        Debug.log("PersonalCallActivity", "takeSuccess： 返回个数" + mSelect.size());
                        for (Image s : mSelect) {
                            SelectImgBean selectImgBean = new SelectImgBean();
                            selectImgBean.mUrl = s.path;
                            selectImgBean.mSUrl = s.path;
                            selectedImgs.add(selectImgBean);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
        // 查看图片页返回
        if (resultCode == 150 && data != null) {
            // Preview-screen results are recognised here by result code 150; the list they carry
            // is passed to the adapter through updataData.
            ArrayList<SelectImgBean> mImgs = (ArrayList<SelectImgBean>) data.getExtras().getSerializable("data");
            if (mImgs != null) {
                adapter.updataData(mImgs);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDelClick(int position) {
        // Positions outside the list are ignored rather than throwing.
        if(position>=0&&position<selectedImgs.size()){
            selectedImgs.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLongClick(MutipleImgAdapter.MutipleViewHolder mutipleViewHolder) {
        helper.startDrag(mutipleViewHolder);
    }

    @Override
    public void onClickImg(int pos) {
        Debug.log(TAG, "查看图片 pos: " + pos);
        Intent intent = new Intent(this, ActivityShowPic.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("data",(Serializable)selectedImgs);
        mBundle.putInt("position", pos);
        mBundle.putStringArrayList("selected",(ArrayList<String>)initImgUrlList());
        mBundle.putBoolean("descriptionable",false);
        intent.putExtras(mBundle);
        startActivityForResult(intent, 150);
    }

    @Override
    public void onClickButton() {

        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.toastCenter(PersonalCallActivity.this, "当前网络不可用，请检查网络设置");
            return;
        }
        PermissionUtils.checkCameraPermission(this, new PermissionUtils.PermissionRequestSuccessCallBack() {

            @Override
            public void onHasPermission() {
                // Free slots left under the nine-photo cap; for example, 3 selected photos gives a
                // limit of 6. This runs only after the network check and the camera permission
                // check pass.
                int limit = 9 - selectedImgs.size();
                Intent intent = new Intent(PersonalCallActivity.this, MutiSelectActivity.class);
                intent.putExtra("limit", limit);
                startActivityForResult(intent, 2000);
            }
        });
    }

    @Override
    public void uploadImageFail(String errorMsg) {
        if (!isFinishing()) {
            progressHud.dismiss();
        }
        ToastUtil.toastCenter(this, errorMsg);
    }

    @Override
    public void uploadImageSuccess(UploadImageBeanMap data) {
        ToastUtil.toastCenter(this, "上传成功");
        // urls and suourls are stored as received and sent unchanged by save, which is started at
        // once.
        cphoto=data.urls;
        csphoto=data.suourls;
        save();// 上传完图片去保存
    }

    @Override
    public List<String> getToUploadImageList() {
        // Skips null beans, empty paths and paths starting with "http", so only local files are
        // returned, in grid order.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < selectedImgs.size(); i++) {
            if (selectedImgs.get(i)==null) {
                continue;
            } else if(StringUtils.isEmptyString(selectedImgs.get(i).mUrl) ){
                continue;
            } else {
                if (selectedImgs.get(i).mUrl.startsWith("http")) {
                    continue;
                } else {
                    list.add(selectedImgs.get(i).mUrl);
                }

            }
        }
        return list;
    }

    @Override
    public boolean isViewFinished() {
        // Lets the contract's callers find out whether the screen is closing before they update
        // it.
        return isFinishing();
    }

    @Override
    public void setPresenter(PersonalCallContract.Presenter presenter) {
        mPresenter = presenter;
    }
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves RxBus and releases the ButterKnife bindings; after unbind the bound view fields
        // are null.
        RxBus.getInstance().unSubscribe(this);
        unbinder.unbind();
    }
}
