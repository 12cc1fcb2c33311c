/*
 * Shows an organization's profile screen and saves edits to it one editor at a time. On create it
 * reads the rbiid extra, builds its presenter, observes the presenter's LiveData and requests the
 * profile. Each successful load replaces the shared infoBean and redraws every row through
 * showOrgInfo. Tapping a row opens a sub-editor for result under a REQ_ constant. onActivityResult
 * copies the returned extras into infoBean, builds a fresh model with only the changed fields plus
 * orgid and identificationtype, and sends it through editOrgInfo, which on success reloads the
 * profile and posts an OrgEditEvent on RxBus. RxBus events can also reload the screen or close it,
 * and infoBean is kept across recreation as JSON.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.EditOrgReponseBean;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.DeleteOrgEvent;
import com.brarerio.android.vgbox.event.OrgEditEvent;
import com.brarerio.android.vgbox.event.RefreshTeacherEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.RxBus;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.base_info.CompleteOrgBaseInfoActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.CopyOrgInfoActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.multiple_line.EditOrgInfoMultipleInputActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.main.EditOrgPicVideoActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.update_record.OrgUpdateRecordActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.enroll_tag.EnrollTagActivity;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The View side of CompleteOrgInfoContract. mPresenter is only assigned through setPresenter, so
 * onCreate relies on the CompleteOrgInfoPresenter constructor calling it before initLiveData and
 * loadOrgInfo use the field. Every row click, whichever view it comes from, reaches the single
 * onClick handler.
 */
public class CompleteOrgInfoActivity extends BaseActivity implements View.OnClickListener,CompleteOrgInfoContract.View{

    /**
     * Intent extra key for the rbiid. onCreate reads it once, and every later load and edit call
     * passes that value on.
     */
    public static final String ARG_RBIID="arg_ribid";

    /**
     * Boolean result extra from the copy screen. When it is true after REQ_COPY_ORG,
     * showCallHintDialog runs after the reload has been requested.
     */
    public static final String IS_SHARED_ORG="shared";//标识是否复制过来的机构

    /**
     * 不支持导入
     */
    public static String DISABLE_SHOW_IMPORT_BUTTON = "00";
    /**
     * 支持导入
     */
    public static String ENABLE_SHOW_IMPORT_BUTTON = "01";

    /**
     * Bundle key that holds infoBean as Gson JSON. Both onSaveInstanceState overloads write it,
     * and onRestoreInstanceState reads it back.
     */
    public static final String KEY_SAVED_INSTANCE = "key_saved_instance";


    /**
     * Views bound by ButterKnife in onCreate. The row layouts double as click targets, and onClick
     * tells them apart by comparing references. The TextViews show the summaries that showOrgInfo
     * builds.
     */
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    /**
     * Marker image whose visibility showOrgInfo derives from which of the logo fields are set.
     */
    @BindView(R.id.img_org_log_no_edit)
    ImageView orgLogNoEdit;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    /**
     * Last-update row. It is shown only when an updater name exists and the current user is not a
     * normal user, and tapping it opens the update record list.
     */
    @BindView(R.id.tv_last_update)
    TextView tvLastUpdate;
    @BindView(R.id.ll_last_update)
    LinearLayout llUpdate;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.ll_pic_video)
    LinearLayout llPicVideo;
    @BindView(R.id.tv_pic_video)
    TextView tvPicVideo;
    @BindView(R.id.ll_org_desc)
    LinearLayout llOrgDesc;
    @BindView(R.id.tv_org_desc)
    TextView tvOrgDesc;
    @BindView(R.id.ll_class_desc)
    LinearLayout llClsassDesc;
    @BindView(R.id.tv_class_desc)
    TextView tvClassDesc;
    /**
     * 学员风采
     */
    @BindView(R.id.ll_stu_desc)
    LinearLayout llStuDesc;
    @BindView(R.id.tv_stu_desc)
    TextView tvStuDesc;

    @BindView(R.id.ll_charge_desc)
    LinearLayout llChargeDesc;
    @BindView(R.id.tv_charge_desc)
    TextView tvChargeDesc;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rl_basic_info)
    RelativeLayout rlBasicInfo;
    /**
     * Import button. It is visible when impstatus equals ENABLE_SHOW_IMPORT_BUTTON and hidden for
     * any other non-empty status. An empty impstatus leaves its visibility as it was.
     */
    @BindView(R.id.tv_copy_org_info)
    TextView tvCopyOrgInfo;
    /**
     * Shows how many comma-separated entries names holds; for example "A,B,C" gives "3人".
     */
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    /**
     * Current profile, shared by display, click handlers and result handling. It is replaced on
     * each successful load, on return from the base-info screen and on state restore. A click or
     * result that arrives before any load creates an empty one.
     */
    private OrgInfoBean.InfoBean infoBean;

    /**
     * Loading indicator. It is shown before each load or save and dismissed by the LiveData
     * observer or the save callback.
     */
    KProgressHUD progressHud;
    private static final int REQUEST_REFUSED = 202;

    /**
     * Organization key taken from the launching intent. Every presenter call and several
     * sub-editors receive it.
     */
    private String rbiid;

    /**
     * Request codes for startActivityForResult. Each one selects a branch in onActivityResult,
     * which decides which returned extras are copied and sent. The values must stay distinct, or
     * one editor's result would be routed into another editor's branch.
     */
    public static final int REQ_LOCATION =1;
    public static final int REQ_GPS =2;
    public static final int REQ_CATEGORY =3;
    public static final int REQ_TAG =4;
    public static final int REQ_ORG_NAME =5;
    public static final int REQ_LOGO =6;
    public static final int REQ_DETAIL_LOCATION =7;
    public static final int REQ_PHONE =8;
    public static final int REQ_MANAGER =9;
    public static final int REQ_PIC_VIDEO =10;
    public static final int REQ_ORG_DESC =11;
    public static final int REQ_CLASS_DESC =12;
    public static final int REQ_CHARGE_DESC =13;
    public static final int REQ_TEACHERS = 14;
    public static final int REQ_COMMUNICATE = 15;
    public static final int REQ_BASEINFO = 16;
    public static final int REQ_SLOGAN = 17;
    public static final int REQ_COPY_ORG = 18;
    /**
     * 学员风采
     */
    public static final int REQ_STU_DESC = 19;
    public static final int REQ_VIDEO =20;

    /**
     * Set only through setPresenter; used for loading, editing and getting the LiveData.
     */
    private CompleteOrgInfoContract.Presenter mPresenter;

    @Override
    public void setPresenter(CompleteOrgInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // Always returns false, so any caller that checks it treats the view as still alive.
        return false;
    }

    /**
     * Loading is shown through progressHud directly, so this callback leaves the screen unchanged.
     */
    @Override
    public void showLoading(boolean show) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK gets every result before the early return below, so cancelled results and
        // results without data still reach it.
        super.onActivityResult(requestCode, resultCode, data);
        //将请求结果交到友盟分享手里
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //没有返回值采用原始数据
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A result can arrive before the first load has finished, so an empty bean is created to
        // receive the returned fields.
        if (infoBean == null) {
            infoBean = new OrgInfoBean.InfoBean();
        }
        //只提交本次修改的字段
        OrgInfoBean.InfoBean model = new OrgInfoBean.InfoBean();
        // The partial model carries only the edited fields plus orgid and identificationtype, so
        // each save sends a sparse update instead of the whole profile.
        model.identificationtype = infoBean.identificationtype;
        model.orgid = infoBean.orgid;
        //分类
        if (REQ_CATEGORY == requestCode) {
            // The category editor returns its selection under feedBackIds. It is stored as otype,
            // which showOrgInfo maps to a label through CategoryUtil.
            infoBean.otype = data.getStringExtra("feedBackIds");
            model.otype = infoBean.otype;
            editOrgInfo(rbiid,model);
        }
        //收费
        else if (REQ_CHARGE_DESC == requestCode) {
            // The shared multi-input editor returns the text, a comma-joined path list, picture
            // descriptions and a video path. Each value is kept on infoBean so the screen redraws
            // at once, then copied into the model.
            infoBean.tollintroduction = data.getStringExtra("result_text");//文本信息
            infoBean.localchargePath = data.getStringExtra("result_path");//用于本地保存
            infoBean.rbitollintroductionpicurldesc = data.getStringExtra("result_desc");//图片简介
            infoBean.rbitollintroductionvideo = data.getStringExtra("result_path_v");//视频
            if (infoBean.localchargePath.contains("http")){
                String urls[] = infoBean.localchargePath.split(",");//先根据“，”分割
                List<String> list = new ArrayList<>();
                List<String> listurl = new ArrayList<>();

                for(int i=0;i<urls.length;i++){
                    if (!urls[i].contains("http")){
                        list.add(urls[i]);
                    }else {
                        listurl.add(urls[i]);
                    }

                }
                infoBean.newchargepath = CommonUtil.listToString(list);
                infoBean.rbitollintroductionpicurl = CommonUtil.listToString(listurl);

            }else {
                // With no http entry, the whole list becomes the new-path field, and the remote
                // picture field keeps its previous value unless the check below empties it.
                infoBean.newchargepath = infoBean.localchargePath;
            }
            // When CommonUtil.judgeAllImageIsLocal accepts the path list, the remote picture field
            // is set to empty before it is copied into the model.
            if (CommonUtil.judgeAllImageIsLocal(infoBean.localchargePath)){//如果都是本地的话，就不传
                //都是本地图片
                infoBean.rbitollintroductionpicurl = "";
            }
            model.newchargepath = infoBean.newchargepath;
            model.tollintroduction = infoBean.tollintroduction;
            model.localchargePath =  infoBean.localchargePath;
            model.rbitollintroductionpicurl = infoBean.rbitollintroductionpicurl;
            model.rbitollintroductionpicurldesc =  infoBean.rbitollintroductionpicurldesc;
            model.rbitollintroductionvideo =  infoBean.rbitollintroductionvideo;
            editOrgInfo(rbiid,model);
        }
        //课程
        else if (REQ_CLASS_DESC == requestCode) {
            // Same handling as the charge branch, applied to the course fields. http entries go to
            // rbicourseintroductionpicurl, and the rest go to newcoursepath.
            infoBean.courseintroduction = data.getStringExtra("result_text");//文本信息
            infoBean.localCoursePath = data.getStringExtra("result_path");//用于本地保存
            infoBean.rbicourseintroductionpicurldesc = data.getStringExtra("result_desc");//图片简介
            infoBean.rbicourseintroductionvideo = data.getStringExtra("result_path_v");//视频
            if (infoBean.localCoursePath.contains("http")){
                String urls[] = infoBean.localCoursePath.split(",");//先根据“，”分割
                List<String> list = new ArrayList<>();
                List<String> listurl = new ArrayList<>();

                for(int i=0;i<urls.length;i++){
                    if (!urls[i].contains("http")){
                        list.add(urls[i]);
                    }else {
                        listurl.add(urls[i]);
                    }

                }
                infoBean.newcoursepath = CommonUtil.listToString(list);
                infoBean.rbicourseintroductionpicurl = CommonUtil.listToString(listurl);

            }else {
                infoBean.newcoursepath = infoBean.localCoursePath;
            }
            if (CommonUtil.judgeAllImageIsLocal(infoBean.localCoursePath)){//如果都是本地的话，就不传
                //都是本地图片
                infoBean.rbicourseintroductionpicurl = "";
            }
            model.newcoursepath = infoBean.newcoursepath;
            model.courseintroduction = infoBean.courseintroduction;
            model.localCoursePath =  infoBean.localCoursePath;
            model.rbicourseintroductionpicurl = infoBean.rbicourseintroductionpicurl;
            model.rbicourseintroductionpicurldesc =  infoBean.rbicourseintroductionpicurldesc;
            model.rbicourseintroductionvideo =  infoBean.rbicourseintroductionvideo;
            editOrgInfo(rbiid,model);
        }
        //详细位置
        else if (REQ_DETAIL_LOCATION == requestCode) {
            // Single-text editors return result_text. Only that one field is set on the model, so
            // the save touches no other field.
            infoBean.address = data.getStringExtra("result_text");
            model.address = infoBean.address;
            editOrgInfo(rbiid,model);
        }
        //位置(gps定位)
        else if (REQ_GPS == requestCode) {

        }
        //名称
        else if (REQ_ORG_NAME == requestCode) {
            // The name goes into both infoBean and the model. showOrgInfo then redraws it next to
            // the verification badge.
            infoBean.oname = data.getStringExtra("result_text");
            model.oname = infoBean.oname;
            editOrgInfo(rbiid,model);

        }
        //logo
        else if (REQ_LOGO == requestCode) {
            // Only the local logo path is sent. showOrgInfo prefers localLogoPath over logosurl,
            // so the new picture shows at once.
            infoBean.localLogoPath = data.getStringExtra("result_img_path");//用于本地保存
            model.localLogoPath = infoBean.localLogoPath;
            editOrgInfo(rbiid,model);

        }
        //电话
        else if (REQ_PHONE == requestCode) {
            // The phone number is sent alone; showOrgInfo does not display it on this screen.
            infoBean.phone = data.getStringExtra("result_text");
            model.phone = infoBean.phone;
            editOrgInfo(rbiid,model);

        }

        //负责人
        else if (REQ_MANAGER == requestCode) {
            // The new name and phone replace the old ones, and manageruid is set to null in both
            // infoBean and the model, so the previous manager's uid is not kept.
            infoBean.manager = data.getStringExtra("result_name");
            infoBean.managerphone = data.getStringExtra("result_phone");
            infoBean.manageruid = null;

            model.manager = infoBean.manager;
            model.managerphone = infoBean.managerphone;
            model.manageruid = null;
            editOrgInfo(rbiid,model);

        }

        //图片/视频
        else if (REQ_PIC_VIDEO == requestCode) {
            // Besides the full paths, this editor returns result_spath, a comma list of thumbnails
            // that runs parallel to result_path.
            infoBean.localWallPath = data.getStringExtra("result_path");//用于本地保存
            String surlurl = data.getStringExtra("result_spath");
            infoBean.walldescribe = data.getStringExtra("result_desc");//图片简介
            infoBean.video = data.getStringExtra("result_path_v");//视频
            // The split runs only when at least one path is remote. Otherwise the whole list
            // becomes newwallpath, and the two remote fields keep their previous values unless the
            // check below empties them.
            if (infoBean.localWallPath.contains("http")){
                String urls[] = infoBean.localWallPath.split(",");//先根据“，”分割
                String sur[] = surlurl.split(",");//小图
                List<String> list = new ArrayList<>();
                List<String> listurl = new ArrayList<>();
                List<String> listsurl = new ArrayList<>();//小图


                for(int i=0;i<urls.length;i++){
                    if (!urls[i].contains("http")){
                        list.add(urls[i]);
                    }else {
                        listurl.add(urls[i]);
                        //同时小图和大图一一对应
                        listsurl.add(sur[i]);

                    }

                }
                infoBean.newwallpath = CommonUtil.listToString(list);
                infoBean.advertisingwall = CommonUtil.listToString(listurl);
                infoBean.advertisingwallsurl = CommonUtil.listToString(listsurl);


            }else {
                infoBean.newwallpath = infoBean.localWallPath;
            }
            // The big and small remote lists are emptied together so they stay paired.
            if (CommonUtil.judgeAllImageIsLocal(infoBean.localWallPath)){//如果都是本地的话，就不传
                //都是本地图片
                infoBean.advertisingwall = "";
                infoBean.advertisingwallsurl = "";
            }
            model.advertisingwall =  infoBean.advertisingwall;//大图
            model.advertisingwallsurl =  infoBean.advertisingwallsurl;//小图
            model.localWallPath =  infoBean.localWallPath;
            model.walldescribe = infoBean.walldescribe;
            model.video =  infoBean.video;
            model.newwallpath = infoBean.newwallpath;
            editOrgInfo(rbiid,model);

        }

        //介绍
        else if (REQ_ORG_DESC == requestCode) {
            // Same split for the organization introduction. http entries go to
            // rbiintroductionpicurl, and the rest go to newintropath.
            infoBean.introduction = data.getStringExtra("result_text");//文本信息
            infoBean.localOrgPath = data.getStringExtra("result_path");//用于本地保存
            infoBean.rbiintroductionpicurldesc = data.getStringExtra("result_desc");//图片简介
            infoBean.rbiintroductionvideo = data.getStringExtra("result_path_v");//视频
            if (infoBean.localOrgPath.contains("http")){
                String urls[] = infoBean.localOrgPath.split(",");//先根据“，”分割
                List<String> list = new ArrayList<>();
                List<String> listurl = new ArrayList<>();

                for(int i=0;i<urls.length;i++){
                    if (!urls[i].contains("http")){
                        list.add(urls[i]);
                    }else {
                        listurl.add(urls[i]);
                    }

                }
                infoBean.newintropath = CommonUtil.listToString(list);
                infoBean.rbiintroductionpicurl = CommonUtil.listToString(listurl);

            }else {
                infoBean.newintropath = infoBean.localOrgPath;
            }
            if (CommonUtil.judgeAllImageIsLocal(infoBean.localOrgPath)){//如果都是本地的话，就不传
                //都是本地图片
                infoBean.rbiintroductionpicurl = "";
            }
            model.introduction = infoBean.introduction;
            model.localOrgPath =  infoBean.localOrgPath;
            model.newintropath = infoBean.newintropath;
            model.rbiintroductionpicurl = infoBean.rbiintroductionpicurl;
            model.rbiintroductionpicurldesc =  infoBean.rbiintroductionpicurldesc;
            model.rbiintroductionvideo =  infoBean.rbiintroductionvideo;
            editOrgInfo(rbiid,model);

        }

        //学员风采
        else if (REQ_STU_DESC == requestCode) {
            // Same split for the student showcase. The remote list goes to
            // rbistuintroductinopicurl, the field name this class uses for it everywhere.
            infoBean.rbistuintroduction = data.getStringExtra("result_text");//文本信息
            infoBean.localStuPath = data.getStringExtra("result_path");//用于本地保存
            infoBean.rbistuintroductionpicurldesc = data.getStringExtra("result_desc");//图片简介
            infoBean.rbistuintroductionvideo = data.getStringExtra("result_path_v");//视频
            Log.w("看看返回的是啥", "哈"+data.getStringExtra("result_desc"));
            if (infoBean.localStuPath.contains("http")){
                String urls[] = infoBean.localStuPath.split(",");//先根据“，”分割
                List<String> list = new ArrayList<>();
                List<String> listurl = new ArrayList<>();

                for(int i=0;i<urls.length;i++){
                    if (!urls[i].contains("http")){
                        list.add(urls[i]);
                    }else {
                        listurl.add(urls[i]);
                    }

                }
                infoBean.newstupath = CommonUtil.listToString(list);
                infoBean.rbistuintroductinopicurl = CommonUtil.listToString(listurl);

            }else {
                infoBean.newstupath = infoBean.localStuPath;
            }
            if (CommonUtil.judgeAllImageIsLocal(infoBean.localStuPath)){//如果都是本地的话，就不传
                //都是本地图片
                infoBean.rbistuintroductinopicurl = "";
            }
            model.newstupath = infoBean.newstupath;
            model.rbistuintroduction = infoBean.rbistuintroduction;
            model.localStuPath =  infoBean.localStuPath;
            model.rbistuintroductinopicurl = infoBean.rbistuintroductinopicurl;
            model.rbistuintroductionpicurldesc =  infoBean.rbistuintroductionpicurldesc;
            model.rbistuintroductionvideo =  infoBean.rbistuintroductionvideo;
            editOrgInfo(rbiid,model);

        }

        //标签
        else if (REQ_TAG == requestCode) {
            // result_tag is stored raw. showOrgInfo later parses it as a JSON array or, if that
            // fails, as an @-separated list.
            infoBean.tag = data.getStringExtra("result_tag");
            model.tag = infoBean.tag;
            editOrgInfo(rbiid,model);

        }
        else if (REQ_BASEINFO == requestCode) {
            //基本信息回调
            String jsonbean = data.getStringExtra("arg_bean");
            // No edit call is made from this branch. The returned JSON bean simply replaces
            // infoBean before the redraw at the end, and a missing extra keeps the current bean.
            if (jsonbean != null){
                Gson gson = new Gson();
                infoBean = gson.fromJson(jsonbean, OrgInfoBean.InfoBean.class);
            }
        }
        else if (REQ_COPY_ORG == requestCode) {
            // After a copy, the full profile is requested from the server rather than redrawn
            // locally, so this branch returns before showOrgInfo. The LiveData observer redraws
            // once the data arrives.
            progressHud.show();
            mPresenter.getOrgInfo(rbiid);
            boolean sharedOrg=data.getBooleanExtra(IS_SHARED_ORG,false);
            if (sharedOrg){
                showCallHintDialog();
            }
            return;
        }
        // Every other path, including the GPS branch with no body, redraws from infoBean, so an
        // edited value appears before the save response comes back.
        showOrgInfo(infoBean);

    }

    /**
     * 编辑机构信息接口
     */
    private void editOrgInfo(String rbiid,OrgInfoBean.InfoBean model){
        // The HUD stays up until one of the callbacks below runs. Retrofit delivers these on the
        // Android main thread, so they may touch views directly.
        progressHud.show();
        mPresenter.editOrgInfo(rbiid, model, new Callback<EditOrgReponseBean>() {
            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {
                final EditOrgReponseBean result = response.body();
                progressHud.dismiss();
                // Retrofit gives a null body for a response it cannot read or that is not 2xx; the
                // HUD is already hidden and a save failure is shown.
                if (result == null) {
                    ToastUtil.toastCenter(CompleteOrgInfoActivity.this,"保存失败");
                    return;
                }
                // On success, the profile is reloaded, so the local redraw done in
                // onActivityResult is replaced by server data. Other screens learn of the change
                // through an OrgEditEvent that carries this rbiid.
                if (result.isSucceed()) {
                    loadOrgInfo();
                    // The response chooses between the hint dialog and a plain success toast.
                    if(result.isShowHint()){
                        showCallHintDialog();
                    }else{
                        ToastUtil.toastCenter(CompleteOrgInfoActivity.this,"保存成功！");
                    }
                    RxBus.getInstance().post(new OrgEditEvent(rbiid));
                } else {
                    // A response that is readable but not successful shows the server's errmsg
                    // after the failure text.
                    ToastUtil.toastCenter(CompleteOrgInfoActivity.this,"保存失败:" + result.errmsg);
                }
            }

            @Override
            public void onFailure(Call<EditOrgReponseBean> call, Throwable t) {
                // Reached on transport errors such as no connection or a timeout. A generic
                // network message is shown instead of a server message.
                progressHud.dismiss();
                ToastUtil.toastCenter(CompleteOrgInfoActivity.this, "当前网络不可用，请检查网络设置");
            }
        });
    }

    private void shareCall() {
    }

    private void showCallHintDialog() {
    }

    @Override
    public void onClick(View v) {
        // Clicks can come before the first load, so an empty bean is created for the field reads
        // below.
        if(infoBean==null){
            infoBean = new OrgInfoBean.InfoBean();
        }
        if(v==llTag){
            // The current raw tag string is handed to the tag editor. Its result comes back under
            // REQ_TAG.
            startActivityForResult(new Intent(this, EnrollTagActivity.class)
                    .putExtra("arg_tag",infoBean.tag), REQ_TAG);
        }else if(v==llPicVideo){
            Intent intent=new Intent(this, EditOrgPicVideoActivity.class);
            // When remote wall pictures exist, the editor gets the remote big and small lists and
            // the video. Otherwise it gets only the local path list and no video extra.
            if(!TextUtils.isEmpty(infoBean.advertisingwall)){
                intent.putExtra("arg_pic_urls",infoBean.advertisingwall);
                intent.putExtra("arg_pic_surls",infoBean.advertisingwallsurl);
                intent.putExtra("arg_video_urls",infoBean.video);
            }else{
                intent.putExtra("arg_pic_urls",infoBean.localWallPath);
            }
            intent.putExtra("orgid",infoBean.orgid);
            intent.putExtra("arg_pic_descs", infoBean.walldescribe);
            startActivityForResult(intent,REQ_PIC_VIDEO);

        }else if(v==llOrgDesc){
            Intent intent=new Intent(this, EditOrgInfoMultipleInputActivity.class);
            // Remote picture URLs are passed only when present. The text, descriptions, video and
            // orgid are always passed, and arg_title sets the heading the shared editor shows.
            if(!TextUtils.isEmpty(infoBean.rbiintroductionpicurl)){
                intent.putExtra("arg_pic_urls",infoBean.rbiintroductionpicurl);
            }
            intent.putExtra("arg_title","机构简介");
            intent.putExtra("arg_data",infoBean.introduction);
            intent.putExtra("arg_pic_descs",  infoBean.rbiintroductionpicurldesc);
            intent.putExtra("arg_video_urls",infoBean.rbiintroductionvideo);
            intent.putExtra("orgid",infoBean.orgid);
            startActivityForResult(intent,REQ_ORG_DESC);
        }else if(v==llClsassDesc){
            // Course variant of the shared editor; its result returns under REQ_CLASS_DESC.
            Intent intent=new Intent(this, EditOrgInfoMultipleInputActivity.class);
            if(!TextUtils.isEmpty(infoBean.rbicourseintroductionpicurl)){
                intent.putExtra("arg_pic_urls",infoBean.rbicourseintroductionpicurl);
            }
            intent.putExtra("arg_title","课程简介");
            intent.putExtra("arg_data",infoBean.courseintroduction);
            intent.putExtra("arg_pic_descs",  infoBean.rbicourseintroductionpicurldesc);
            intent.putExtra("arg_video_urls",infoBean.rbicourseintroductionvideo);
            intent.putExtra("orgid",infoBean.orgid);
            startActivityForResult(intent,REQ_CLASS_DESC);
        }else if(v==llChargeDesc){
            // Charge variant of the shared editor; its result returns under REQ_CHARGE_DESC.
            Intent intent=new Intent(this, EditOrgInfoMultipleInputActivity.class);
            if(!TextUtils.isEmpty(infoBean.rbitollintroductionpicurl)){
                intent.putExtra("arg_pic_urls",infoBean.rbitollintroductionpicurl);
            }
            intent.putExtra("arg_title","收费简介");
            intent.putExtra("arg_data",infoBean.tollintroduction);
            intent.putExtra("arg_pic_descs",  infoBean.rbitollintroductionpicurldesc);
            intent.putExtra("arg_video_urls",infoBean.rbitollintroductionvideo);
            intent.putExtra("orgid",infoBean.orgid);
            startActivityForResult(intent,REQ_CHARGE_DESC);

        } else if( v == llTeacher){
        }else if (v == rlBasicInfo){
            // The whole bean is sent as Gson JSON under arg_bean and comes back the same way in
            // the REQ_BASEINFO branch.
            startActivityForResult(new Intent(this,CompleteOrgBaseInfoActivity.class)
                            .putExtra("arg_bean",new Gson().toJson(infoBean))
                            .putExtra("arg_ribid",rbiid),
                    REQ_BASEINFO);
        }else if (v == llUpdate){
            // Started without a result, so returning from the record list triggers no reload.
            // String.valueOf turns a null rbiid into the text "null".
            startActivity(new Intent(this, OrgUpdateRecordActivity.class)
                    .putExtra("arg_rbiid", String.valueOf(rbiid)));
        }else if(v==tvCopyOrgInfo){
            // Sends the current bean as JSON together with the rbiid. The REQ_COPY_ORG branch
            // reloads from the server afterwards.
            startActivityForResult(new Intent(this,CopyOrgInfoActivity.class).putExtra(CopyOrgInfoActivity.ORG_INFO,
                    new Gson().toJson(infoBean)).putExtra(CopyOrgInfoActivity.ORG_RBIID,rbiid),REQ_COPY_ORG);
        }else if (v == llStuDesc){

                Intent intent=new Intent(this, EditOrgInfoMultipleInputActivity.class);
                if(!TextUtils.isEmpty(infoBean.rbistuintroductinopicurl)){
                    intent.putExtra("arg_pic_urls",infoBean.rbistuintroductinopicurl);

                }

                intent.putExtra("arg_title","学员风采");
                // edit_stu is set only for the student showcase, the one multi-input case that
                // passes it.
                intent.putExtra("edit_stu", true);
                intent.putExtra("arg_data",infoBean.rbistuintroduction);
                intent.putExtra("arg_pic_descs",  infoBean.rbistuintroductionpicurldesc);
                intent.putExtra("arg_video_urls",infoBean.rbistuintroductionvideo);
                intent.putExtra("orgid",infoBean.orgid);
                startActivityForResult(intent,REQ_STU_DESC);

                Log.w("看看这学员风采的图片啥的", "on"+infoBean.rbistuintroductinopicurl);
                Log.w("看看这学员风采的图片描述啥的", "on"+infoBean.rbistuintroductionpicurldesc);
            

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_org_info_v2);
        // Binding must come before the listeners are set below, because the bound fields stay null
        // until ButterKnife fills them.
        unbinder = ButterKnife.bind(this);
        // The presenter is not kept from this expression. mPresenter only gets a value if the
        // constructor calls setPresenter, which initLiveData needs.
        new CompleteOrgInfoPresenter(this);
        progressHud= HUDUtils.createLight(this);
        llUpdate.setOnClickListener(this);
        rlBasicInfo.setOnClickListener(this);
        llClsassDesc.setOnClickListener(this);
        llChargeDesc.setOnClickListener(this);
        llStuDesc.setOnClickListener(this);
        llPicVideo.setOnClickListener(this);
        llTag.setOnClickListener(this);
        llTeacher.setOnClickListener(this);
        llOrgDesc.setOnClickListener(this);
        tvCopyOrgInfo.setOnClickListener(this);
        topBar.getRightTextView().setOnClickListener(this);
        rbiid = getIntent().getStringExtra(ARG_RBIID);
        // Shown before the first load. The LiveData observer dismisses it.
        progressHud.show();
        rxBusRegister();

        // The observer is attached first, then the load is requested, so the first result reaches
        // onChanged.
        initLiveData();
        loadOrgInfo();


    }

    /**
     * Presenter-owned stream of load results, kept so onDestroy can detach this activity's
     * observers.
     */
    LiveData<OrgInfoBean> orgInfoLiveData;

    private void initLiveData(){
        orgInfoLiveData = mPresenter.getOrgInfoBeanMutableLiveData();
        // The hasObservers check stops a second observer from being added to the same LiveData,
        // which would otherwise redraw the screen twice per load.
        if (orgInfoLiveData != null && !orgInfoLiveData.hasObservers()){
            orgInfoLiveData.observe(this, new Observer<OrgInfoBean>() {
                @Override
                public void onChanged(@Nullable OrgInfoBean orgInfoBean) {
                    // Every delivery hides the HUD, including a null value, which changes nothing
                    // else.
                    progressHud.dismiss();
                    if (orgInfoBean == null) {
                        return;
                    }
                    if (orgInfoBean.isSucceed()) {
                        infoBean = orgInfoBean.info;
                        CompleteOrgInfoActivity.this.showOrgInfo(infoBean);
                    } else {
                        ToastUtil.toastCenter(CompleteOrgInfoActivity.this, orgInfoBean.errmsg);
                    }
                }
            });
        }
    }

    private void loadOrgInfo() {
        // The result arrives through the LiveData observer, not as a return value. String.valueOf
        // sends "null" if no rbiid was passed.
        mPresenter.getOrgInfo(String.valueOf(rbiid));

    }

    private void rxBusRegister() {

        // Subscribes to every event type and filters with instanceof. Errors are swallowed, and
        // addSubscription stores the subscription against this activity.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        
                        // A teacher refresh reloads the whole profile; a deleted organization
                        // closes this screen.
                        if (object instanceof RefreshTeacherEvent) {
                            loadOrgInfo();
                        }else if(object instanceof DeleteOrgEvent){
                            CompleteOrgInfoActivity.this.finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        RxBus.getInstance().addSubscription(this, subscription);

    }

    @Override
    protected void onDestroy() {
        if (orgInfoLiveData != null) {
            // Detaches this activity's observers from the presenter's LiveData.
            orgInfoLiveData.removeObservers(this);
        }
        // Releases the share SDK instance obtained with this activity in onActivityResult.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this only with a non-null bundle. The restored bean is replaced once the
        // load started in onCreate finishes.
        String jsonBean =savedInstanceState.getString(KEY_SAVED_INSTANCE);
        if(!TextUtils.isEmpty(jsonBean)) {
            infoBean = new Gson().fromJson(jsonBean, OrgInfoBean.InfoBean.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both overloads write the same key, so whichever one the system calls, the bean survives
        // recreation.
        super.onSaveInstanceState(outState);
        if(infoBean!=null){
            outState.putString(KEY_SAVED_INSTANCE,new Gson().toJson(infoBean));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        if(infoBean!=null){
            outState.putString(KEY_SAVED_INSTANCE,new Gson().toJson(infoBean));
        }
    }

    /**
     * 显示机构信息
     */
    public void showOrgInfo(OrgInfoBean.InfoBean orgInfoBean) {
        // The argument replaces infoBean before the null check, so passing null clears the shared
        // bean and leaves the views as they were.
        infoBean = orgInfoBean;
        if (infoBean == null)
            return;
        // The last-update line reads like "最后更新：<updatetime>(<updatename>)". It is hidden when the
        // name is empty or the user is a normal one.
        if (!TextUtils.isEmpty(infoBean.updatename) && !TextUtils.isEmpty(infoBean.updatename) && !UserRepository.getInstance().isNormal()) {
            tvLastUpdate.setText("最后更新：" + infoBean.updatetime + "(" + infoBean.updatename + ")");
            llUpdate.setVisibility(View.VISIBLE);
        } else {
            llUpdate.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(infoBean.names)) {
            String[] strings = infoBean.names.split(",");
            String teacher2 = strings.length + "人";
            tvTeacher.setText(teacher2);
        }else {
            tvTeacher.setText("");
        }

        //是否认证
        if (TextUtils.equals(infoBean.identificationtype, "02")) {

            Drawable drawable= getResources().getDrawable(R.mipmap.has_approve);
            //这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvOrgName.setCompoundDrawables(null,null,drawable,null);
        } else {
            tvOrgName.setCompoundDrawables(null,null,null,null);
        }
        tvOrgName.setText(infoBean.oname);
        // A local logo path takes priority over logosurl. Both loads skip the memory and disk
        // caches, so a picture replaced at the same address is fetched again.
        if (TextUtils.isEmpty(infoBean.localLogoPath)) {
            Glide.with(this).load(infoBean.logosurl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgLogo);
        } else {
            Glide.with(this).load(infoBean.localLogoPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgLogo);

        }

        // The marker shows when no logo exists at all and hides when a local logo is set.
        // Otherwise it depends on whether logourl starts with a fixed server prefix: with an empty
        // local path, a set logosurl and a logourl under that prefix, the marker is VISIBLE.
        if (TextUtils.isEmpty(infoBean.localLogoPath) && TextUtils.isEmpty(infoBean.logosurl))
            orgLogNoEdit.setVisibility(View.VISIBLE);
        else if (!TextUtils.isEmpty(infoBean.localLogoPath))
            orgLogNoEdit.setVisibility(View.GONE);
        else if (infoBean.logourl.startsWith("http://static.orgbox.example/"))
            orgLogNoEdit.setVisibility(View.VISIBLE);
        else
            orgLogNoEdit.setVisibility(View.GONE);

        tvArea.setText(infoBean.address);
        tvCategory.setText(CategoryUtil.findCategoryByOtype(infoBean.otype));

        // The count prefers the local path list, then the thumbnail list. For example "a,b,c"
        // shows "3图片/视频".
        if (!TextUtils.isEmpty(infoBean.localWallPath)){
            String[] strings = infoBean.localWallPath.split(",");
            String num = strings.length + "图片/视频";
            tvPicVideo.setText(num);
        }else if (!TextUtils.isEmpty(infoBean.advertisingwallsurl)){
            String[] strings = infoBean.advertisingwallsurl.split(",");
            String num = strings.length + "图片/视频";
            tvPicVideo.setText(num);
        }
        else {
            tvPicVideo.setText("0图片/视频(必选)");
        }
        String orgIntroduction = infoBean.introduction;

        if (!TextUtils.isEmpty(orgIntroduction)){

            // Texts longer than 10 characters are cut to their first 10 plus "..."; a 12-character
            // introduction shows 10 characters and the ellipsis. An empty text shows "必填".
            if (orgIntroduction.length() > 10){
                orgIntroduction = infoBean.introduction.substring(0,10)+"...";
            }

            tvOrgDesc.setText(orgIntroduction);
        }else {
            tvOrgDesc.setText("必填");

        }
        String classIntroduction = infoBean.courseintroduction;
        // Same 10-character cut for the course introduction, with the same "必填" placeholder.
        if (!TextUtils.isEmpty(classIntroduction)){
            if (classIntroduction.length() > 10){
                classIntroduction = infoBean.courseintroduction.substring(0,10)+"...";
            }
            tvClassDesc.setText(classIntroduction);
        }else {
            tvClassDesc.setText( "必填");

        }

        String iChargeDesc = infoBean.tollintroduction;
        // The charge text has no placeholder, so an empty or null value shows an empty line.
        if (!TextUtils.isEmpty(iChargeDesc) && iChargeDesc.length() > 10){
            iChargeDesc = infoBean.tollintroduction.substring(0,10)+"...";
        }
        tvChargeDesc.setText(iChargeDesc);

        /**
         * 学员风采
         */
        String iStuDesc = infoBean.rbistuintroduction;
        // Same cut for the student showcase, also with no placeholder.
        if (!TextUtils.isEmpty(iStuDesc) && iStuDesc.length() > 10){
            iStuDesc = infoBean.rbistuintroduction.substring(0,10)+"...";
        }
        tvStuDesc.setText(iStuDesc);

        if (!TextUtils.isEmpty(infoBean.impstatus)){
            // Only the enable code shows the import button.
            if (TextUtils.equals(infoBean.impstatus, ENABLE_SHOW_IMPORT_BUTTON)){
                tvCopyOrgInfo.setVisibility(View.VISIBLE);
            }else {
                tvCopyOrgInfo.setVisibility(View.GONE);
            }
        }

        // The outer catch covers any failure while building the tag text, leaving tvTag as it was.
        // An empty tag string also leaves tvTag untouched.
        try {
            if (!TextUtils.isEmpty(infoBean.tag)) {
                tags = null;
                try{
                    // The tag text is parsed first as a JSON string array. If Gson throws, every
                    // "$" is stripped from infoBean.tag itself and the rest is split on "@":
                    // "$a$@$b$" becomes ["a","b"].
                    tags = new Gson().fromJson(infoBean.tag, String[].class);
                }catch (Exception e){
                    if(tags==null){
                        infoBean.tag=infoBean.tag.replace("$","");
                        tags=infoBean.tag.trim().split("@");
                    }
                }

                String tag = "";
                // Joins the tags with commas, then drops the trailing comma; ["a","b"] shows
                // "a,b", and an empty array shows an empty line.
                for (int i = 0; i < tags.length; i++) {
                    tag += tags[i].toString() + ",";
                }
                //去掉最后一个逗号
                if (tag.length() > 0) {
                    tag = tag.substring(0, tag.length() - 1);
                }

                tvTag.setText(tag);

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * 由机构标签字符串解析出的标签
     */
    String[] tags = null;


}
