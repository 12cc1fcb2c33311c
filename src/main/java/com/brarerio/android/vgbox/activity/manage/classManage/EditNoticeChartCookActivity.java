/*
 * Runs one screen that composes or edits a class post in one of three modes chosen by the "flag"
 * extra: a titled notice (0), a timetable image (1) or a weekly menu image (any other value).
 * Pressing send first uploads a newly picked local image, if there is one, and turns it into a
 * remote URL. It then hands the text and URL to NoticeCourseCookPresenter, which reports back
 * through onPushSucess or onPushFailed. picPath and picUrl are shared by the click handler, the
 * picker result, the upload callback and the send step. After a successful push in timetable or
 * menu mode, a separate request may be sent to reset the unread-marker state.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.multipleimageselect.models.Image;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityPhotoBrowser;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityPhotoBrowserAgent;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityShowPic;
import com.brarerio.android.vgbox.activity.manage.NoticeCourseCookPresenter;
import com.brarerio.android.vgbox.activity.manage.orgManage.NoticeCourseCookContact;
import com.brarerio.android.vgbox.activity.mine.shopManage.adWall.MutiSelectActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.NoticeCourseCookListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Subscriber;

/**
 * Extends EditTextActivity and serves as the presenter's view, so the presenter's push results
 * arrive in onPushSucess and onPushFailed.
 */
public class EditNoticeChartCookActivity extends EditTextActivity implements View.OnClickListener, NoticeCourseCookContact.IPushNoticeCourseCookView {
    private TextView mBtnTopBarRight;
    private ImageButton mBtnTopBarLeft;
    private RelativeLayout mRlEditNoticeTitlebar;
    private EditText mEtTitle;
    private EditText mEtInput;
    private ImageView mImgDefault;
    private TextView mTxtTitle;
    private NoticeCourseCookPresenter presenter;
    private KProgressHUD kProgressHUD;

    /**
     * picPath is a local file picked in this screen and not yet uploaded; picUrl is a remote image
     * address, either from an existing post or from the upload. A picUrl of "#" counts as no
     * image.
     */
    private String picPath, picUrl;

    private TextView mHint;
    /**
     * 0 means notice with an editable title, 1 means timetable, and any other value is shown as
     * weekly menu; getTitleText and upDataInfo test only 1 and 2.
     */
    private int flag;
    private String claId;
    private String claName;
    private RelativeLayout mRlEtInputContainer;
    private ImageView mImgShare;
    /**
     * Set only when the screen opens with an existing NoticeListBean, which sends notice mode down
     * the edit-or-add branch in upDataInfo.
     */
    private boolean canPost;
    private RelativeLayout mRlSync;
    boolean contentChanged = false;
    private boolean isSelected = false;
    private boolean isNeedClearRed = false;//是否需要清除小红点
    /**
     * Comma-separated status fields from the "ifClearRedPoint" extra; handleRedData reads it once
     * and requestClearRed splits it again to build its flag.
     */
    private String courseRecipeNoticeData;
    private ActivityPhotoBrowserAgent activityPhotoBrowserAgent;
    private NoticeCourseCookListBean.DataBean.NoticeListBean noticeListBean;

    /**
     * List position of the edited item, forwarded to the photo browser after a successful edit.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_edit_noticechartcook);
        initData();
        initView();
    }

    /**
     * Must run before initView, which reads flag, claName and noticeListBean to choose titles and
     * prefill fields. The presenter gets this activity as its view.
     */
    private void initData() {
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", 0);
        claId = intent.getStringExtra("claId");
        claName = intent.getStringExtra("claName");
        courseRecipeNoticeData = intent.getStringExtra("ifClearRedPoint");
        isSelected = intent.getBooleanExtra("isSelected",isSelected);
        // Placed after flag is read because handleRedData only acts in modes 1 and 2.
        handleRedData(courseRecipeNoticeData);
        noticeListBean = (NoticeCourseCookListBean.DataBean.NoticeListBean) intent.getSerializableExtra("NoticeListBean");
        position = intent.getIntExtra("position", 0);
        presenter = new NoticeCourseCookPresenter(this);
    }

    /**
     * Marks the unread marker for clearing unless the first three comma-separated fields are all
     * "01". For example, "01,00,01" in timetable mode sets isNeedClearRed to true. An empty
     * string, or mode 0, leaves it false.
     */
    private void handleRedData(String courseRecipeNoticeData) {
        if (!StringUtils.isEmptyString(courseRecipeNoticeData)) {
            if (flag == 1 || flag == 2) {
                String[] split = courseRecipeNoticeData.split(",");
                if (split.length > 0) {
                    if (split[0].equals("01") && split[1].equals("01") && split[2].equals("01")) {
                        isNeedClearRed = false;
                    } else {
                        isNeedClearRed = true;
                        activityPhotoBrowserAgent = new ActivityPhotoBrowserAgent();
                    }
                } else
                    isNeedClearRed = false;
            }
        }
    }

    private void initView() {
        mTxtTitle = findViewById(R.id.txt_title);
        mBtnTopBarRight = findViewById(R.id.btn_top_bar_right);
        mBtnTopBarLeft = findViewById(R.id.btn_top_bar_left);
        mHint = findViewById(R.id.tv_edit_notice_titlehint);
        mEtTitle = findViewById(R.id.et_title);
        mRlEditNoticeTitlebar = findViewById(R.id.rl_edit_notice_titlebar);
        mEtInput = findViewById(R.id.et_input);
        mImgDefault = findViewById(R.id.img_default);
        mRlEtInputContainer = findViewById(R.id.rl_et_input_container);
        mImgShare = findViewById(R.id.img_share);
        mRlSync = findViewById(R.id.rl_sync);
        initListener();
        initTextWatcher();
        kProgressHUD = HUDUtils.create(this);
        if (!StringUtils.isEmptyString(claName)) {
            mHint.setText(claName);
        }
        // Only notice mode shows the title row; the other two modes use a fixed title string
        // instead of user input.
        if (flag == 0) {
            mTxtTitle.setText("发布公告");
            mBtnTopBarRight.setText("发送");
            mRlEditNoticeTitlebar.setVisibility(View.VISIBLE);

        } else if (flag == 1) {
            mTxtTitle.setText("课程表");
            mBtnTopBarRight.setText("发送");
            mRlEditNoticeTitlebar.setVisibility(View.GONE);

        } else {
            mTxtTitle.setText("一周食谱");
            mBtnTopBarRight.setText("发送");
            mRlEditNoticeTitlebar.setVisibility(View.GONE);
        }
        //修改通知公告
        if (null != noticeListBean) {
            // An existing post is already complete, so send starts enabled and highlighted.
            canPost = true;
            setData(noticeListBean);
            Debug.log(BaseActivity.d,"isSelected:"+isSelected);
            mBtnTopBarRight.setEnabled(true);
            mBtnTopBarRight.setSelected(true);
        } else {
            // A new post starts with send enabled but not highlighted; the text watchers and
            // picker result adjust it later.
            mBtnTopBarRight.setEnabled(true);
            mBtnTopBarRight.setSelected(false);
        }
    }

    private void initListener() {
        mBtnTopBarRight.setOnClickListener(this);
        mBtnTopBarLeft.setOnClickListener(this);
        mImgDefault.setOnClickListener(this);
        mRlSync.setOnClickListener(this);

    }

    /**
     * In notice mode, send is enabled only when the title is non-blank and there is either body
     * text or an image (picPath or picUrl). For example, title "A", empty body and no image gives
     * a disabled button. The title watcher does nothing to the button in other modes.
     */
    private void initTextWatcher() {
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                contentChanged = true;
                if (flag == 0) {
                    if (mEtTitle.getText().toString().trim().length() > 0) {
                        if (mEtInput.getText().toString().trim().length() <= 0 && StringUtils.isEmptyString(picPath) && StringUtils.isEmptyString(picUrl)) {
                            mBtnTopBarRight.setEnabled(false);
                            mBtnTopBarRight.setSelected(false);
                            return;
                        }
                        mBtnTopBarRight.setEnabled(true);
                        mBtnTopBarRight.setSelected(true);

                    } else {
                        mBtnTopBarRight.setEnabled(false);
                        mBtnTopBarRight.setSelected(false);
                    }
                }
            }
        });
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                contentChanged = true;
                if (flag == 0) {
                    if (mEtTitle.getText().toString().trim().length() > 0) {
                        if (mEtInput.getText().toString().trim().length() <= 0 && StringUtils.isEmptyString(picPath) && StringUtils.isEmptyString(picUrl)) {
                            mBtnTopBarRight.setEnabled(false);
                            mBtnTopBarRight.setSelected(false);
                            return;
                        }
                        mBtnTopBarRight.setEnabled(true);
                        mBtnTopBarRight.setSelected(true);
                    } else {
                        mBtnTopBarRight.setEnabled(false);
                        mBtnTopBarRight.setSelected(false);
                    }
                } else {
                    mBtnTopBarRight.setEnabled(true);
                }
            }
        });

    }

    /**
     * Prefills the form from an existing post and takes its class id, which replaces the one from
     * the intent.
     */
    private void setData(NoticeCourseCookListBean.DataBean.NoticeListBean data) {
        if (flag == 0) {
            mEtTitle.setText(data.getTitle());
            mRlEditNoticeTitlebar.setVisibility(View.VISIBLE);
        } else {
            mRlEditNoticeTitlebar.setVisibility(View.GONE);
        }
        if (!(StringUtils.isEmptyString(data.getContent()))) {
            mEtInput.setText(data.getContent());
        }
        picUrl = data.getPicurl();
        claId = data.getClaid();
        // Null or "#" means the post has no image, so both image fields are cleared and the image
        // click opens the picker.
        if (picUrl != null && !"#".equals(picUrl)) {
            //设置默认照片
            if (!TextUtils.isEmpty(picUrl)) {
                // Loads the remote image into a 90dp square preview and shows a toast if loading
                // fails.
                Picasso.get().load(picUrl).centerCrop()
                        .placeholder(R.color.black_overlay).error(R.mipmap.pre_default_image).transform(new PicassoUtil.resizeTransformation(mImgDefault))
                        .resize(SizeUtil.dip2px(EditNoticeChartCookActivity.this, 90), SizeUtil.dip2px(EditNoticeChartCookActivity.this, 90)).into(mImgDefault, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        ToastUtil.toastCenter(EditNoticeChartCookActivity.this, "图片加载失败");
                    }
                });
            }

        } else {
            picUrl = null;
            picPath = null;
        }
        // Moves the cursor to the end of the prefilled text in both fields.
        mEtTitle.setSelection(mEtTitle.length());
        mEtInput.setSelection(mEtInput.length());
        Debug.log(BaseActivity.d,"setData isSelected:"+isSelected);
        mImgShare.setSelected(isSelected);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                // With no local file, the current picUrl (possibly null) is sent directly.
                // Otherwise the file is uploaded first, and upDataInfo runs from the upload
                // callback.
                if (StringUtils.isEmptyString(picPath)) {
                    upDataInfo();
                } else {
                    upLoadFile(picPath);
                }
                break;

            case R.id.img_default:
                // With no image, opens a single-image picker whose result comes back with request
                // code 2000. With an image, opens the viewer, which can report deletion through
                // result code 155.
                if ((picUrl == null && picPath == null) || "#".equals(picUrl)) {
                    Intent intent = new Intent();
                    intent.setClass(this, MutiSelectActivity.class);
                    intent.putExtra("limit", 1);
                    startActivityForResult(intent, 2000);
                } else {
                    Intent intent = new Intent(EditNoticeChartCookActivity.this, ActivityShowPic.class);
                    intent.putExtra("type", "");
                    Bundle data = new Bundle();
                    ArrayList<SelectImgBean> urllist = new ArrayList<>();
                    SelectImgBean bean = new SelectImgBean();
                    // A freshly picked local file takes precedence over the remote URL for
                    // previewing.
                    if (picPath != null) {
                        bean.mUrl = picPath;
                    } else {
                        if (picUrl == null) {
                            return;
                        }
                        bean.mUrl = picUrl;
                    }
                    urllist.add(bean);
                    data.putSerializable("data", urllist);
                    data.putInt("position", 0);
                    intent.putExtras(data);
                    startActivityForResult(intent, 100);
                }

                break;
            case R.id.rl_sync:
                //修改同步朋友圈的状态
                isSelected = !isSelected;
                if (noticeListBean != null) {
                    if (isSelected) {
                        noticeListBean.setVisible("01");
                    } else {
                        noticeListBean.setVisible("00");
                    }
                }
                mImgShare.setSelected(isSelected);
                Debug.log(BaseActivity.d,"onClick:"+isSelected);
                break;
        }
    }

    /**
     * Timetable and menu posts use fixed titles, so only notice mode reads the title field.
     */
    private String getTitleText() {
        String content;
        if (flag == 2)
            content = "一周食谱";
        else if (flag == 1)
            content = "课程表";
        else
            content = mEtTitle.getText().toString();
        return content;
    }

    private String getContent() {
        return mEtInput.getText().toString();
    }

    private void upDataInfo() {
        if (flag == 0) {
            // A notice needs a title or an image URL; otherwise nothing is sent and the button
            // stays as it is.
            if (StringUtils.isEmptyString(getTitleText()) && StringUtils.isEmptyString(picUrl))
                return;

            // Disabled to block repeated sends; onPushSucess, onPushFailed and the upload failure
            // paths enable it again.
            mBtnTopBarRight.setEnabled(false);
            // An existing post with an nid is updated in place; an existing post without one, or a
            // new post, is added to claId. Every call sends "00" when sharing is selected and "01"
            // when it is not.
            if (canPost) {


                if (null != noticeListBean.getNid()) {
                    //私有班级修改通知公告
                    presenter.appAddClassnotice(isSelected ? "00" : "01",
                            noticeListBean.getNid(), getTitleText(),
                            getContent(), picUrl, noticeListBean.getClaid());
                } else {//私有班级添加通知公告
                    presenter.upLoadClassnoticeData(isSelected ? "00" : "01",
                            claId, getTitleText(), getContent(), picUrl);
                }
            } else {

                //机构添加通知公告
                presenter.upLoadClassnoticeData(isSelected ? "00" : "01",
                        claId, getTitleText(), getContent(), picUrl);
            }
        } else if (flag == 1 || flag == 2) {
            //课程表或一周食谱
            if (!StringUtils.isEmptyString(picUrl)) {
                mBtnTopBarRight.setEnabled(false);
                presenter.upLoadCourserecipeData(isSelected ? "00" : "01", claId, getContent(), picUrl, 2 == flag ? "01" : "00");
            } else {
                ToastUtil.toastCenter(this, "请上传图片");
            }
        }
    }

    /**
     * Shows the progress HUD and uploads the single file. On success the HUD stays up, and the
     * push callbacks dismiss it. Each failure path dismisses it, shows a toast and enables send
     * again.
     */
    private void upLoadFile(String path) {
        kProgressHUD.show();
        List<String> files = new ArrayList<>();
        files.add(path);
        UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
        uploadFileModel.uploadImage("05", files, new retrofit2.Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        // The returned URL replaces picUrl before upDataInfo runs, so the post
                        // carries the new remote image.
                        picUrl = bean.urls;
                        upDataInfo();
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                    } else {
                        kProgressHUD.dismiss();
                        ToastUtil.toastCenter(EditNoticeChartCookActivity.this, "上传图片失败");
                        mBtnTopBarRight.setEnabled(true);
                    }
                } else {
                    kProgressHUD.dismiss();
                    ToastUtil.toastCenter(EditNoticeChartCookActivity.this, "上传图片失败");
                    mBtnTopBarRight.setEnabled(true);
                }
                // The temporary directory is cleared whenever a response arrives, whether or not
                // it succeeded.
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(EditNoticeChartCookActivity.this, "上传图片失败");
                mBtnTopBarRight.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: only the first returned image is used, which matches the limit of 1 set
        // when the picker was opened.
        if (requestCode == 2000 && data != null) {
            ArrayList<Image> arrayList = data.getParcelableArrayListExtra("images");
            if (arrayList != null) {
                if (arrayList != null && arrayList.size() > 0) {
                    Debug.log(d, "takeSuccess： 返回个数" + arrayList.size());
                    picPath = arrayList.get(0).path;
                    mImgDefault.setImageDrawable(new BitmapDrawable(BitmapUtil.getImageBitmap(picPath)));
                    mImgDefault.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // In notice mode, picking an image enables send only if the title is
                    // non-blank; other modes enable it at once.
                    if (flag == 0) {
                        if (getTitleText().trim().length() > 0) {
                            mBtnTopBarRight.setEnabled(true);
                            mBtnTopBarRight.setSelected(true);
                        } else {
                            mBtnTopBarRight.setEnabled(false);
                            mBtnTopBarRight.setSelected(false);
                        }
                    } else {
                        mBtnTopBarRight.setEnabled(true);
                        mBtnTopBarRight.setSelected(true);

                    }
                    contentChanged = true;
                }
            }
        }


        // 图片被删除
        if (resultCode == 155) {
            picUrl = null;
            picPath = null;
            // A notice with no body and now no image cannot be sent, so send is disabled.
            // Timetable and menu keep it enabled, but upDataInfo will ask for an image.
            if (flag == 0 && StringUtils.isEmptyString(getContent())) {
                mBtnTopBarRight.setEnabled(false);
                mBtnTopBarRight.setSelected(false);
            }
            if (flag == 1 || flag == 2) {
                mBtnTopBarRight.setEnabled(true);
                mBtnTopBarRight.setSelected(false);
            }
            mImgDefault.setImageResource(R.mipmap.add_guanggao);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{mEtInput, mEtInput};
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_title, R.id.et_input};
    }

    @Override
    public void onPushSucess(int flag, String str) {
        kProgressHUD.dismiss();
        mBtnTopBarRight.setEnabled(true);
        if (noticeListBean != null) {

            Log.i(d, "onPushSucess: 成功");
            go2BowserViewActivity(noticeListBean.getClaid(), position);
        }
        if (isNeedClearRed) {
            requestClearRed(flag,claId);
        }
        finish();
    }

    /**
     * Builds the new status flag from the saved fields. For example, with "00,00,01", mode 1 sends
     * "01,00" and mode 2 sends "00,01". The response is not handled.
     */
    private void requestClearRed(final int flag, String claId) {

        if (isNeedClearRed) {
            ManageDataSource manageDataSource = new ManageDataSource();
            HashMap<String, String> mapCourserecipe = new HashMap<>();
            mapCourserecipe.put("authId", UserRepository.getInstance().getAuthId());
            mapCourserecipe.put("claid", claId);
            String[] split = courseRecipeNoticeData.split(",");
            if (flag == 1) {
                mapCourserecipe.put("flag", "01," + split[1]);
            } else {
                mapCourserecipe.put("flag", split[0] + ",01");
            }

            manageDataSource.appSaveRedisTime(mapCourserecipe, new Subscriber<ResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ResponseData responseData) {

                }
            });

        }
    }


    //进入到图片浏览器
    private void go2BowserViewActivity(String claid, int pos) {
        // Type 101 and "updateNotice" tell the browser to show the updated class post, and the
        // current share state goes with them.
        Intent intent = new Intent();
        intent.setClass(EditNoticeChartCookActivity.this, ActivityPhotoBrowser.class);
        intent.putExtra("type", 101);
        intent.putExtra("position", pos);
        intent.putExtra("claName", claName);
        intent.putExtra("updateNotice", true);
        intent.putExtra("claid", claid);
        intent.putExtra("isSelected",isSelected);
        startActivity(intent);
    }

    @Override
    public void onPushFailed(int flag, String arg) {
        mBtnTopBarRight.setEnabled(true);
        kProgressHUD.dismiss();
        ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
    }
}
