/*
 * Shows and edits an organization's basic profile, or a company's when the "arg_iscompany" extra
 * is true, along with a grid of up to six carousel pictures or videos. initView reads the record
 * id and asks the presenter for the profile. setOrgInfoBean then fills every row, rebuilds the
 * carousel lists and unlocks taps. Each tapped row opens an editor activity under its own request
 * code. onActivityResult writes the returned value into orgInfoBean.info, redraws with setBeanView
 * and saves through editOrgInfo, or through uploadMainUrls for carousel additions. Four carousel
 * lists must stay index-aligned: mImgData, mListPicUrlOrPath, mListLowPath and mListVideoPath.
 * mImgData may also end with one placeholder "add" cell.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.brarerio.android.vgbox.activity.main.categorytags.CategoryTagsActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps.GpsPoiSearchActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.LocationSelectActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.EditOrgReponseBean;
import com.brarerio.android.vgbox.bean.IconDialogMultiSelectBean;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.location.LocationModelImpl;
import com.brarerio.android.vgbox.event.OrgEditEvent;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.RxBus;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.internal.utils.PathUtils;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.base_info.IUpLoadLogoListener;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.hide_org_outside.HideOrgOutSideActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.multiple_line.EditOrgInfoMultipleInputActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.org_logo.EditOrgLogoActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.signle_line.EditOrgInfoSignleInputActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.enroll_tag.EnrollTagActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.main_carousel.MainCarouselActivity;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.adapter.OrgBasicMainImageAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.adapter.OrgBasicMainImageViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.bean.AddMainPageData;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.bean.TrendsImageData;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DialogMultiSelectICON;
import com.brarerio.android.vgbox.widget.TextShowMainView;
import com.brarerio.android.vgbox.widget.TopBar;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View half of OrgBaseInfoContract. mPresenter is set only through setPresenter, and initView
 * calls mPresenter.getOrgInfo, so setPresenter must have run before initView. onCreate constructs
 * the presenter with this view just before that call.
 */
public class OrgBaseInfoActivity extends BaseActivity implements OrgBaseInfoContract.View {

    /**
     * Cap on carousel entries. When a bean holds five or fewer entries, a trailing placeholder
     * cell is appended so more can be added. At six or more, no placeholder is shown.
     */
    public static final int MAX_BIGIMAGES = 6;
    /**
     * Extra keys shared with HideOrgOutSideActivity. ARG_BEAN carries the info JSON out in
     * gotoHideOrDestoryOrg and back in the REQUEST_INFOBEAN branch of onActivityResult.
     */
    public static final String ARG_RBIID = "arg_ribid";
    public static final String ARG_BEAN = "arg_bean";

    /**
     * Read from the "arg_iscompany" extra in initView. It switches several titles to their company
     * wording and makes the ll_category row ignore taps.
     */
    private boolean isCompany;

    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;

    @BindView(R.id.tsm_orgname_item)
    TextShowMainView tsmOrgnameItem;

    @BindView(R.id.tsm_orglogo_item)
    TextShowMainView tsmOrglogoItem;

    @BindView(R.id.tsm_orgtags_item)
    TextShowMainView tsmOrgtagsItem;

    @BindView(R.id.tsm_orgCatype_item)
    TextShowMainView tsmOrgCatypeItem;

    @BindView(R.id.tsm_local_district_item)
    TextShowMainView tsmLocalDistrictItem;

    @BindView(R.id.tsm_street_local_item)
    TextShowMainView tsmStreetLocalItem;

    @BindView(R.id.tsm_gps_local_item)
    TextShowMainView tsmGpsLocalItem;

    @BindView(R.id.tsm_drumbeat_item)
    TextShowMainView tsmDrumbeatItem;

    @BindView(R.id.ll_category)
    LinearLayout llCategory;

    @BindView(R.id.tv_category)
    TextView tvCategory;

    @BindView(R.id.tsm_destory_hide_item)
    TextShowMainView tsmDestoryHideItem;

    @BindView(R.id.rel_mainpage_images)
    RelativeLayout relMainpageImages;

    @BindView(R.id.rv_mainImages)
    RecyclerView rvMainImages;

    @BindView(R.id.tv_six)
    TextView tvSix;

    @BindView(R.id.view_bottom)
    View viewBottom;

    /**
     * Holds the last parsed tag array. setBeanView and setOrgInfoBean both assign it and read it,
     * so its value carries over between the two.
     */
    String[] tagNames = null;


    private boolean isDragable = true;
    private OrgBaseInfoContract.Presenter mPresenter;
    /**
     * Each request code pairs one editor activity with one branch of onActivityResult. REQ_CAROUSE
     * is further split by the editor's result code (124, 127, 128 or 129), and each of those is
     * handled differently.
     */
    public static final int REQ_LOCATION = 1;
    public static final int REQ_GPS = 2;
    public static final int REQ_CATEGORY = 3;
    public static final int REQ_TAG = 4;
    public static final int REQ_ORG_NAME = 5;
    public static final int REQ_LOGO = 6;
    public static final int REQ_DETAIL_LOCATION = 7;
    public static final int REQ_PHONE = 8;
    public static final int REQ_MANAGER = 9;
    public static final int REQ_PIC_VIDEO = 10;
    public static final int REQ_ORG_DESC = 11;
    public static final int REQ_CLASS_DESC = 12;
    public static final int REQ_CHARGE_DESC = 13;
    public static final int REQ_TEACHERS = 14;
    public static final int REQ_COMMUNICATE = 15;
    public static final int REQ_BASEINFO = 16;
    public static final int REQ_SLOGAN = 17;
    public static final int REQ_STU_DESC = 19;
    public static final int REQ_VIDEO = 20;
    public static final int REQ_VIDEO_URLS = 21;
    public static final int REQUEST_INFOBEAN = 201;
    public static final int REQ_CAROUSE = 202;

    private ItemTouchHelper helper;
    /**
     * Starts as an empty bean until setOrgInfoBean replaces it. Taps that read info are gated by
     * canIntent, so editors open only after that replacement.
     */
    private OrgInfoBean orgInfoBean = new OrgInfoBean();
    private KProgressHUD hud;
    /**
     * False until setOrgInfoBean has installed a loaded bean. onViewClicked and the carousel image
     * click do nothing while it is false.
     */
    private boolean canIntent = false;
    private File pictureWallFile;
    /**
     * Overwritten from the "rbiid" extra in initView. It is passed with every save and upload
     * call, so it must be read before getOrgInfo is called.
     */
    private String mRbiid = "";
    /**
     * Coordinates handed to the GPS picker. They are refreshed from the stored gps string in
     * gotoEditGps and from the location and GPS results in onActivityResult.
     */
    private double currentLa;
    private double currentLo;
    private OrgBasicMainImageAdapter mAdapter;

    /**
     * Adapter rows. Index i here matches index i in the three string lists, plus at most one
     * trailing placeholder whose isDefault is true.
     */
    private final List<AddMainPageData> mImgData = new ArrayList<>();

    /**
     * High-resolution URL or local path per carousel entry. setBeanView and its siblings assign
     * this same list object to info.mainHighImage, so editing the list also changes the bean's
     * view of it.
     */
    private List<String> mListPicUrlOrPath = new ArrayList<>();
    /**
     * Low-resolution URL or path per entry. It is kept at the same length and order as
     * mListPicUrlOrPath.
     */
    private List<String> mListLowPath = new ArrayList<>();
    /**
     * Video URL per entry. Entries that are plain pictures hold "" or null, so this list stays as
     * long as the picture lists.
     */
    private List<String> mListVideoPath = new ArrayList<>();

    private List<String> mListDesc = new ArrayList<>();




    private DialogMultiSelectICON dialog = null;
    private String currentImgPath;
    /**
     * Set true whenever onActivityResult receives a non-null result intent, and when an entry is
     * deleted. onBackPressed returns it to the caller as "can_refresh".
     */
    private boolean canRefesh;

    /**
     * Stored values of info.ishidden. The status code in setBeanView compares ishidden against the
     * same "01" literal.
     */
    public static final String ARG_ISHIDDEN = "01";
    public static final String ARG_NOHIDDEN = "00";

    private List<String> imageFiles = new ArrayList<>();
    /**
     * Filled by initDialogBeans in the fixed order picture, video, then pick-from-posts.
     */
    private List<IconDialogMultiSelectBean> iconBeans = new ArrayList<>();

    /**
     * Saves the carousel fields only. On success it posts an OrgEditEvent and, unlike editOrgInfo,
     * leaves the UserRepository copy and EventBus alone. A null body, an error flag or a network
     * failure each produce only a toast.
     */
    private void editOnlyMainPage(final String rbiid, OrgInfoBean.InfoBean data){
        mPresenter.editMainPageImages(rbiid, data, new Callback<EditOrgReponseBean>() {

            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {
                // Retrofit returns a null body for non-2xx responses, and a failure toast is shown then.
                EditOrgReponseBean bean = response.body();
                if (bean == null) {
                    ToastUtil.toastCenter(OrgBaseInfoActivity.this, "保存失败");
                    return;
                }
                if (bean.isSucceed()) {
                    ToastUtil.toastCenter(OrgBaseInfoActivity.this, "保存成功！");
                    // Announces the saved record's id so other listeners on the RxBus can react to
                    // the change.
                    RxBus.getInstance().post(new OrgEditEvent(rbiid));
                } else {
                    ToastUtil.toastCenter(OrgBaseInfoActivity.this, "保存失败:".concat(bean.errmsg));
                }
            }

            @Override
            public void onFailure(Call<EditOrgReponseBean> call, Throwable t) {
                ToastUtil.toastCenter(OrgBaseInfoActivity.this, "当前网络不可用，请检查网络设置");
            }
        });

    }

    /**
     * Full profile save. iUpLoadLogoListener is passed through to the presenter so a logo upload
     * can report its URL back. On success, the cached copy in UserRepository is replaced with
     * info, an OrgEditEvent goes to RxBus and an UpdateInfoEvent goes to EventBus.
     */
    private void editOrgInfo(final String rbiid, final OrgInfoBean.InfoBean info, IUpLoadLogoListener iUpLoadLogoListener) {

        mPresenter.editOrgInfo(rbiid, info, iUpLoadLogoListener, new Callback<EditOrgReponseBean>() {


            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {

                EditOrgReponseBean bean = response.body();
                if (bean == null) {
                    ToastUtil.toastCenter(OrgBaseInfoActivity.this, "保存失败");
                    return;
                }
                if (bean.isSucceed()) {
                    ToastUtil.toastCenter(OrgBaseInfoActivity.this, "保存成功！");
                    // Runs only after the server accepted the save, so the local cache never gets
                    // values that failed to save.
                    UserRepository.getInstance().updateOrgInfo(info);
                    RxBus.getInstance().post(new OrgEditEvent(rbiid));
                    EventBus.getDefault().post(new UpdateInfoEvent());
                } else {
                    ToastUtil.toastCenter(OrgBaseInfoActivity.this, "保存失败:".concat(bean.errmsg));
                }
            }

            @Override
            public void onFailure(Call<EditOrgReponseBean> call, Throwable t) {
                ToastUtil.toastCenter(OrgBaseInfoActivity.this, "当前网络不可用，请检查网络设置");
            }
        });
    }

    /**
     * Serializes mListVideoPath as a JSON string array of the same length, with null or empty
     * entries turned into "". For example, ["v.mp4", null] becomes ["v.mp4",""]. This keeps video
     * slots aligned with picture slots when setBeanView parses slidevideo back.
     */
    private String getVideoList() {
        String[] arr = new String[this.mListVideoPath.size()];
        for (int i = 0; i<this.mListVideoPath.size(); i++) {
            String url = this.mListVideoPath.get(i);
            if (!TextUtils.isEmpty(url)) {
                arr[i] = url;
            } else {
                arr[i] = "";
            }
        }
        return new Gson().toJson(arr);
    }

    private void gotoEditDistrict() {

        // Passes the current district code as the preselected value. The picker's reply lands in
        // the REQ_LOCATION branch.
        LocationSelectActivity.start(this, REQ_LOCATION, orgInfoBean.info.district, true, true,false, false, false);
    }

    private void gotoEditDrumbeat() {
        Intent intent = new Intent(this, EditOrgInfoSignleInputActivity.class);
        intent.putExtra("arg_data", orgInfoBean.info.slogan);
        intent.putExtra("arg_title", "宣传口号");
        startActivityForResult(intent, REQ_SLOGAN);
    }

    /**
     * Opens the POI picker at the stored position. The gps field is "longitude,latitude", so
     * "116.4,39.9" sets currentLo to 116.4 and currentLa to 39.9. A malformed string, or one
     * without exactly two parts, leaves the previous coordinates in place.
     */
    private void gotoEditGps() {
        Intent intent = new Intent(this, GpsPoiSearchActivity.class);
        if (orgInfoBean.info != null) {
            if (!TextUtils.isEmpty(orgInfoBean.info.gps)) {
                String strs[] = orgInfoBean.info.gps.split(",");
                if (strs.length == 2) {
                    try {
                        currentLa = Double.parseDouble(strs[1]);
                        currentLo = Double.parseDouble(strs[0]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        intent.putExtra("latitude", currentLa);
        intent.putExtra("longitude", currentLo);
        intent.putExtra("edit_poi", true);
        if (!TextUtils.isEmpty(orgInfoBean.info.district)) {
            intent.putExtra("district", orgInfoBean.info.district);
        }
        startActivityForResult(intent, REQ_GPS);
    }

    /**
     * The local path wins over logourl, so a logo just picked but not yet uploaded is what the
     * editor shows.
     */
    private void gotoEditOrgLogo() {
        Intent intent = new Intent(this, EditOrgLogoActivity.class);
        if (!TextUtils.isEmpty(orgInfoBean.info.localLogoPath)) {
            intent.putExtra("arg_logo_url", orgInfoBean.info.localLogoPath);
        } else {
            intent.putExtra("arg_logo_url", orgInfoBean.info.logourl);
        }
        if(isCompany){
            intent.putExtra("arg_title", "公司LOGO");
        }else {
            intent.putExtra("arg_title", "机构LOGO");
        }

        startActivityForResult(intent, REQ_LOGO);
    }

    private void gotoEditOrgname() {
        Intent intent = new Intent(this, EditOrgInfoSignleInputActivity.class);
        intent.putExtra("arg_data", orgInfoBean.info.oname);
        intent.putExtra("arg_title", "机构名称");
        startActivityForResult(intent, REQ_ORG_NAME);
    }

    /**
     * Sends the current ids, cate and the displayed category names, so the picker can preselect
     * them. The result comes back as "feedBackIds".
     */
    private void gotoEditOtype() {
        Intent intent = new Intent(this, CategoryTagsActivity.class);
        intent.putExtra("selectedIds", orgInfoBean.info.otype);
        intent.putExtra("selectedCate",orgInfoBean.info.cate);
        intent.putExtra("selectedNames", tvCategory.getText().toString());
        startActivityForResult(intent, REQ_CATEGORY);
    }

    /**
     * orgid is sent along with the current address text. The result arrives as "result_text" under
     * REQ_DETAIL_LOCATION.
     */
    private void gotoEditStreet() {

        Intent intent = new Intent(this, EditOrgInfoMultipleInputActivity.class);
        intent.putExtra("arg_title", "街道地址");
        intent.putExtra("arg_data", orgInfoBean.info.address);
        intent.putExtra("orgid", orgInfoBean.info.orgid);
        startActivityForResult(intent, REQ_DETAIL_LOCATION);
    }

    private void gotoEditTag() {

        Intent intent = new Intent(this, EnrollTagActivity.class);
        intent.putExtra("arg_tag", orgInfoBean.info.tag);
        intent.putExtra("arg_iscompany", isCompany);
        startActivityForResult(intent, REQ_TAG);

    }

    /**
     * Sends the whole info as JSON together with the row's current title. That title depends on
     * cstatus and manager rights, as set in setBeanView. The edited info comes back as JSON under
     * REQUEST_INFOBEAN.
     */
    private void gotoHideOrDestoryOrg() {
        Intent intent = new Intent(this, HideOrgOutSideActivity.class);
        intent.putExtra(ARG_BEAN, new Gson().toJson(orgInfoBean.info));
        intent.putExtra(ARG_RBIID, mRbiid);
        intent.putExtra("arg_iscompany", isCompany);
        intent.putExtra("arg_title", tsmDestoryHideItem.getTitleTextView().getText().toString());
        startActivityForResult(intent, REQUEST_INFOBEAN);
    }



    /**
     * Builds the picture, video and pick-from-posts entries in that order. Only the video entry
     * carries a sub-hint.
     */
    private void initDialogBeans() {
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.pic_ico, "本地图片", ""));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.video_ico, "本地视频", "视频时长最多为5分钟"));
        iconBeans.add(new IconDialogMultiSelectBean(R.mipmap.link_ico, "从图片/视频动态中选取", ""));
    }



    /**
     * Wires the three-column carousel grid, drag handling and adapter listeners. It then reads the
     * intent extras and requests the profile. The HUD must exist and mRbiid must be read before
     * getOrgInfo runs, because the presenter's callbacks use both.
     */
    private void initView() {

        tsmLocalDistrictItem.setRightArrowVis(View.VISIBLE);


        topOrgBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        mAdapter = new OrgBasicMainImageAdapter();

        rvMainImages.setLayoutManager(new GridLayoutManager(this, 3));
        // Adds 3dp on each side of every cell, giving 6dp between neighbouring columns.
        rvMainImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(OrgBaseInfoActivity.this, 3);
                outRect.right = ViewUtils.dp2px(OrgBaseInfoActivity.this, 3);
            }
        });

        // Allows dragging in all four directions and no swiping. Long-press drag is off, so a drag
        // starts only through onLongClick calling startDrag, which skips the placeholder cell.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            //可能拖动的方向，这里分别为左右上下
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            //拖动到的位置,交换排序的时候
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // A move from or onto the placeholder changes no list, which keeps the add cell
                // last.
                if (mImgData.get(fromPosition).isDefault || mImgData.get(toPosition).isDefault) {

                } else {
                    // Removing and re-inserting at the same index in all four lists keeps them
                    // aligned. For example, dragging from 0 to 2 over [A,B,C,+] gives [B,C,A,+].
                    // ItemTouchHelper calls onMove at each cell crossed, so one long drag sends
                    // several saves.
                    AddMainPageData data = mImgData.remove(fromPosition);
                    String data2 = mListLowPath.remove(fromPosition);
                    String data3 = mListPicUrlOrPath.remove(fromPosition);
                    String data4 = mListVideoPath.remove(fromPosition);

                    mImgData.add(toPosition, data);
                    mListLowPath.add(toPosition, data2);
                    mListPicUrlOrPath.add(toPosition, data3);
                    mListVideoPath.add(toPosition, data4);


                    mAdapter.notifyItemMoved(fromPosition, toPosition);

                    // The string forms are rebuilt as well as the lists, because setBeanView and
                    // its siblings read slidepicurl, slidepicsurl and slidevideo rather than the
                    // lists.
                    orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                    orgInfoBean.info.mainLowImage = mListLowPath;
                    orgInfoBean.info.slidevideo = getVideoList();

                    orgInfoBean.info.slidepicurl = CommonUtil.listToString(mListPicUrlOrPath);
                    orgInfoBean.info.slidepicsurl = CommonUtil.listToString(mListLowPath);

                    editOnlyMainPage(mRbiid, orgInfoBean.info);

                }

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });

        helper.attachToRecyclerView(rvMainImages);

        rvMainImages.setAdapter(mAdapter);

        // Deletes one entry at the holder's current position from all four lists, then saves. A
        // position of -1 means the holder is no longer bound, so nothing is removed.
        mAdapter.setDelListener(new OrgBasicMainImageAdapter.DelListener() {


            @Override
            public void onClick(final AddMainPageData data, OrgBasicMainImageViewHolder holder) {
                int pos = holder.getAdapterPosition();
                if (pos == -1) return;

                mImgData.remove(pos);
                mListPicUrlOrPath.remove(pos);
                mListLowPath.remove(pos);
                mListVideoPath.remove(pos);
                // With six entries there is no placeholder, so dropping to five appends one again.
                // For example, deleting index 2 of six leaves five entries plus the add cell at
                // index 5, which matches the notifyItemInserted call below.
                if (mListPicUrlOrPath.size() == MAX_BIGIMAGES - 1) {
                    mImgData.add(new AddMainPageData("", "", true));
                }

                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();

                orgInfoBean.info.slidepicurl = CommonUtil.listToString(mListPicUrlOrPath);
                orgInfoBean.info.slidepicsurl = CommonUtil.listToString(mListLowPath);
                editOnlyMainPage(mRbiid, orgInfoBean.info);
                mAdapter.setListData(mImgData);
                mAdapter.notifyItemRemoved(pos);
                if (mListPicUrlOrPath.size() == MAX_BIGIMAGES - 1) {
                    mAdapter.notifyItemInserted(mImgData.size() - 1);
                }

                // Marks the caller for refresh even though no result intent is involved.
                canRefesh = true;
            }
        });
        mAdapter.setImgListener(new OrgBasicMainImageAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // Opens the carousel source picker with the whole bean as JSON. Its replies come
                // back under REQ_CAROUSE, and the result code selects local video, picture, post
                // item or cropped picture.
                Intent intent = new Intent(OrgBaseInfoActivity.this, MainCarouselActivity.class);
                intent.putExtra("arg_orgbean_json", new Gson().toJson(orgInfoBean));
                intent.putExtra("rbiid", mRbiid);
                intent.putExtra("info_counts", 5);
                intent.putExtra("org_maxcount", 6);

                intent.putExtra("arg_frompage", 1);
                intent.putExtra("org_image_width", 100.0);
                intent.putExtra("org_image_height", 53.0);


                startActivityForResult(intent, REQ_CAROUSE);
            }

            @Override
            public void onClickImg(final AddMainPageData data, OrgBasicMainImageViewHolder holder) {
                // Opens the browser at the tapped index with the picture and video lists. The
                // casts hold because these fields are only ever the ArrayList instances created at
                // declaration.
                if (canIntent) {
                    Intent intent = new Intent(OrgBaseInfoActivity.this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", holder.getAdapterPosition());
                    intent.putStringArrayListExtra("list", (ArrayList<String>) mListPicUrlOrPath);
                    intent.putExtra("video", (ArrayList<String>) mListVideoPath);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongClick(AddMainPageData data, OrgBasicMainImageViewHolder holder) {
                // Refusing the placeholder here is what keeps it out of drags, since long-press
                // dragging is disabled in the helper.
                if (!data.isDefault)
                    helper.startDrag(holder);
            }
        });

        hud = HUDUtils.createLight(this);
        // Must be read before getOrgInfo below, which uses it as the record id.
        mRbiid = getIntent().getStringExtra("rbiid");
        isCompany = getIntent().getBooleanExtra("arg_iscompany",false);


        // setOrgInfoBean is the view callback that installs a loaded bean and enables taps.
        mPresenter.getOrgInfo(mRbiid, true);




        // Renames the top bar, tags row and category row for companies. setOrgInfoBean later
        // renames the name and logo rows as well.
        if (isCompany){

            topOrgBar.setTitle("公司基本资料");
            tsmOrgtagsItem.getTitleTextView().setText("公司福利");
            tsmOrgCatypeItem.getTitleTextView().setText("业务分类");


        }
    }


    /**
     * 设置bean的显示
     */

    private void setBeanView() {
        //STEP:机构名
        tsmOrgnameItem.setRightHintTex(orgInfoBean.info.oname);
        //STEP:设置LOGO,优先取本地图片的路径
        if (TextUtils.isEmpty(orgInfoBean.info.localLogoPath)) {
            // The local path wins over logosurl, so a freshly chosen logo shows before its upload
            // finishes.
            tsmOrglogoItem.setRightLogo(orgInfoBean.info.logosurl);
        } else {
            tsmOrglogoItem.setRightLogo(orgInfoBean.info.localLogoPath);
        }
        //STEP:设置logo区域的显示,没有logo时隐藏logo图
        if (TextUtils.isEmpty(orgInfoBean.info.localLogoPath) && TextUtils.isEmpty(orgInfoBean.info.logosurl)) {
            tsmOrglogoItem.setTitleRightImage(View.VISIBLE);
            tsmOrglogoItem.setRightLogoVis(View.GONE);
        } else {
            // 有本地图片时显示logo图
            if (!TextUtils.isEmpty(orgInfoBean.info.localLogoPath)) {
                tsmOrglogoItem.setTitleRightImage(View.GONE);
                tsmOrglogoItem.setRightLogoVis(View.VISIBLE);
            } else {
                //默认图片时隐藏logo图,自定义logo时显示
                if (orgInfoBean.info.logourl.startsWith("http://static.orgsite.example/")) {
                    tsmOrglogoItem.setTitleRightImage(View.VISIBLE);
                    tsmOrglogoItem.setRightLogoVis(View.GONE);
                } else {
                    tsmOrglogoItem.setTitleRightImage(View.GONE);
                    tsmOrglogoItem.setRightLogoVis(View.VISIBLE);
                }
            }
        }
        // The tag field is first parsed as a JSON string array. If Gson throws, every "$" is
        // removed and the rest is split on "@". For example, "$a$@$b$" becomes ["a","b"].
        if (!TextUtils.isEmpty(orgInfoBean.info.tag)) {//标签
            // Reset on every call, so the fallback in the catch always runs when the JSON parse
            // fails here.
            tagNames = null;
            try {
                tagNames = new Gson().fromJson(orgInfoBean.info.tag, String[].class);
            } catch (Exception e) {
                if(tagNames==null){
                    orgInfoBean.info.tag = orgInfoBean.info.tag.replace("$", "");
                    tagNames = orgInfoBean.info.tag.trim().split("@");
                }
            }
            String tags ="";

            // At most nine tags are joined with commas. The trailing comma is trimmed, so
            // ["x","y","z"] shows as "x,y,z".
            if (tagNames.length > 9) {
                for (int i = 0; i < 9; i++) {
                    tags += tagNames[i].toString()+",";
                }
                if (tags.length()>0){
                    tags = tags.substring(0,tags.length()-1);
                }

                tsmOrgtagsItem.setRightHintTex(tags);
            } else {
                for (int i = 0; i < tagNames.length; i++) {
                    tags += tagNames[i].toString()+",";
                }
                if (tags.length()>0){
                    tags = tags.substring(0,tags.length()-1);
                }
                tsmOrgtagsItem.setRightHintTex(tags);
            }


        }
        //STEP:机构分类
        tsmOrgCatypeItem.setRightHintTex(CategoryUtil.findCategoryByOtype(orgInfoBean.info.otype));

        tvCategory.setText(CategoryUtil.findCategoryByOtype(orgInfoBean.info.otype));

        // Picks the most specific region available: district, else city, else province.
        String regionName;
        if (TextUtils.isEmpty(orgInfoBean.info.district)) {
            if (TextUtils.isEmpty(orgInfoBean.info.rbicity)) {
                regionName = orgInfoBean.info.rbiprovince;
            } else {
                regionName = orgInfoBean.info.rbicity;
            }
        } else {
            regionName = orgInfoBean.info.district;
        }

        final String regionName1 = regionName;
        // The readable region name depends on location data that may still be loading, so the text
        // is filled in by callback. Meanwhile the raw code is stored as the row's tag straight
        // away.
        LocationModelImpl.getInstance().isLoadingSuccess(this, new LocationModelImpl.CompleteCallback() {

            @Override
            public void initSuccess() {
                tsmLocalDistrictItem.setRightHintTex(LocationModelImpl.getInstance().getFormedString(regionName1));
            }
        });
        //STEP:所在辖区
        tsmLocalDistrictItem.setTag(regionName);


        //STEP:街道地址
        tsmStreetLocalItem.setRightHintTex(orgInfoBean.info.address);
        //STEP:gps定位地址
        if (!TextUtils.isEmpty(orgInfoBean.info.gps)) {
            // Stored as "longitude,latitude" and shown as longitude°E,latitude°N to two decimals.
            // "116.4074,39.9042" shows as "116.41°E,39.90°N". A value under 1 shows without a
            // leading zero, for example ".50", because of the "#.00" pattern.
            String location[] = orgInfoBean.info.gps.split(",");
            if (location.length == 2) {
                DecimalFormat df;
                df = new DecimalFormat("#.00");
                try {
                    String x = df.format(Double.parseDouble(location[1]));
                    String y = df.format(Double.parseDouble(location[0]));
                    tsmGpsLocalItem.setRightHintTex(y + "°E," + x + "°N");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        //STEP:宣传口号
        tsmDrumbeatItem.setRightHintTex(orgInfoBean.info.slogan);

        //STEP:机构状态

        if (TextUtils.equals(orgInfoBean.info.cstatus, "15")) {
            if (isCompany) {
                if (orgInfoBean.info.isSuperManager()) {
                    tsmDestoryHideItem.setTitles("对外隐藏/注销公司");
                } else {
                    tsmDestoryHideItem.setTitles("对外隐藏");
                }

            } else {
                if (orgInfoBean.info.isSuperManager()) {
                    tsmDestoryHideItem.setTitles("对外隐藏/注销机构");
                } else {
                    tsmDestoryHideItem.setTitles("对外隐藏");
                }

            }

            if (TextUtils.equals(orgInfoBean.info.ishidden, "01")) {
                tsmDestoryHideItem.setRightHintTex("已隐藏");
            } else {
                tsmDestoryHideItem.setRightHintTex("公开");
            }

        } else if (TextUtils.equals(orgInfoBean.info.cstatus, "11") || TextUtils.equals(orgInfoBean.info.cstatus, "16")) {
            if (isCompany) {
                if (orgInfoBean.info.isSuperManager()) {
                    tsmDestoryHideItem.setTitles("注销公司");
                } else {
                    tsmDestoryHideItem.setVisibility(View.GONE);
                }
            } else {
                if (orgInfoBean.info.isSuperManager()) {
                    tsmDestoryHideItem.setTitles("注销机构");
                } else {
                    tsmDestoryHideItem.setVisibility(View.GONE);
                }
            }

            tsmDestoryHideItem.setRightHintTex("");
        } else {
            tsmDestoryHideItem.setVisibility(View.GONE);
        }
        // A cansta of "01" hides the row whatever the status branch decided.
        if (TextUtils.equals(orgInfoBean.info.cansta , "01")){
            tsmDestoryHideItem.setVisibility(View.GONE);
        }






        //STEP:轮播图

        mImgData.clear();
        mListPicUrlOrPath.clear();
        mListLowPath.clear();
        mListVideoPath.clear();

        // With no pictures at all, the grid holds only the add cell and the three string lists
        // stay empty.
        if (TextUtils.isEmpty(orgInfoBean.info.slidepicurl) && TextUtils.isEmpty(orgInfoBean.info.slidepicsurl)) {

            mImgData.add(new AddMainPageData("", "", true));

        } else {
            String url[] = orgInfoBean.info.slidepicurl.split(",");
            String lowUrl[] = orgInfoBean.info.slidepicsurl.split(",");
            String videoJson = orgInfoBean.info.slidevideo;
            // Gson returns null for a null or empty slidevideo. The array is then made as long as
            // lowUrl, either as all nulls or by padding or truncating it with Arrays.copyOf, so
            // urlVideo[i] exists for each picture index.
            String urlVideo[] = new Gson().fromJson(videoJson, String[].class);

            if (urlVideo == null) {
                urlVideo = new String[lowUrl.length];
            } else {
                if (urlVideo.length != lowUrl.length) {
                    urlVideo = Arrays.copyOf(urlVideo, lowUrl.length);
                }
            }
            // Five or fewer pictures leave room, so the add cell is appended after the loop. The
            // loop runs to the shorter of the two URL arrays. For example, "a,b" with "a_s,b_s"
            // and no video gives two entries plus the add cell, and slidevideo is rewritten as
            // ["",""].
            if (url.length <= MAX_BIGIMAGES - 1) {
                for (int i = 0; i < Math.min(url.length, lowUrl.length); i++) {
                    mImgData.add(new AddMainPageData(url[i], lowUrl[i], false, urlVideo[i]));
                    mListPicUrlOrPath.add(url[i]);
                    mListLowPath.add(lowUrl[i]);
                    mListVideoPath.add(urlVideo[i]);
                }

                // Writes the normalized lists back into the bean so the strings, the lists and the
                // grid agree before any later save.
                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();
                orgInfoBean.info.slidepicurl = CommonUtil.listToString(mListPicUrlOrPath);
                orgInfoBean.info.slidepicsurl = CommonUtil.listToString(mListLowPath);
                mImgData.add(new AddMainPageData("", "", true));

            } else {
                // Six or more pictures means the grid is full, so no add cell is appended.
                for (int i = 0; i < lowUrl.length; i++) {
                    mImgData.add(new AddMainPageData(url[i], lowUrl[i], false, urlVideo[i]));
                    mListPicUrlOrPath.add(url[i]);
                    mListLowPath.add(lowUrl[i]);
                    mListVideoPath.add(urlVideo[i]);
                }

                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();

                orgInfoBean.info.slidepicurl = CommonUtil.listToString(mListPicUrlOrPath);
                orgInfoBean.info.slidepicsurl = CommonUtil.listToString(mListLowPath);

            }
        }

        // The adapter receives the same mImgData object, and a full refresh redraws every cell.
        mAdapter.setListData(mImgData);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void compressFile() {
        // Resets the upload label to 0% when compression starts. compressSuccess does the same
        // when compression ends.
        hud.setLabel("正在上传:0%");
    }

    @Override
    public void compressSuccess() {
        hud.setLabel("正在上传:0%");
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    /**
     * Sets the label before show, so the HUD never appears with a stale message.
     */
    @Override
    public void showHud(String msg) {
        hud.setLabel(msg);
        hud.show();
    }

    @Override
    public void setPresenter(OrgBaseInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean active) {

    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Reports isFinishing, so callers can tell whether the activity is closing before touching its
     * views.
     */
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView touches the views. The presenter must exist before
        // initView calls getOrgInfo.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_base_info);
        ButterKnife.bind(this);
        new OrgBaseInfoPresenter(this);

        initDialogBeans();
        initView();
        initData();
    }

    private void initData() {

    }

    private void showCallHintDialog() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Returns RESULT_OK with no data intent, unlike onBackPressed, which attaches the refresh flag
     * and bean JSON.
     */
    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    // 处理裁剪后的图片,加入轮播图并上传
    public void handleCorp(Intent intent) {
        // Converts the crop destination URI string to a file path. The same path serves as both
        // the high and low image, and "" keeps the video list aligned. mImgData is left unchanged
        // here; setOrgInfoBeanBigImage is the method in this class that rebuilds it from a bean.
        String path = PathUtils.getPath(this, Uri.parse(intent.getStringExtra("destination")));
        mListPicUrlOrPath.add(path);
        mListLowPath.add(path);
        mListVideoPath.add("");
        orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
        orgInfoBean.info.mainLowImage = mListLowPath;
        orgInfoBean.info.slidevideo = getVideoList();
        mPresenter.uploadMainUrls(mRbiid, orgInfoBean.info, mListPicUrlOrPath);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Editors that close without a result intent are ignored entirely and do not set
        // canRefesh. Any non-null intent sets canRefesh, whatever the result code.
        if (data == null) return;

        canRefesh = true;

        // Each editor branch below follows the same order: store the value, redraw with
        // setBeanView, then save the whole info through editOrgInfo.
        if (requestCode == REQ_ORG_NAME && resultCode == RESULT_OK) {//机构名
            orgInfoBean.info.oname = data.getStringExtra("result_text");
            setBeanView();
            editOrgInfo(mRbiid, orgInfoBean.info, null);

        } else if (REQ_LOGO == requestCode && resultCode == RESULT_OK) {//logo
            // The local path is stored before the save, so setBeanView shows it at once. The
            // listener later records the uploaded URL in logosurl.
            orgInfoBean.info.localLogoPath = data.getStringExtra("result_img_path");
            editOrgInfo(mRbiid, orgInfoBean.info, new IUpLoadLogoListener() {
                @Override
                public void onLogoUpLoad(String url) {
                    orgInfoBean.info.logosurl = url;
                }
            });
            setBeanView();

        } else if (REQ_CATEGORY == requestCode && resultCode == RESULT_OK) {//分类
            String tag = data.getStringExtra("feedBackIds");
            // A missing result becomes "" so otype is never null after this branch.
            orgInfoBean.info.otype = tag != null ? tag : "";
            setBeanView();
            editOrgInfo(mRbiid, orgInfoBean.info, null);

        } else if (REQ_TAG == requestCode && resultCode == RESULT_OK) {//标签

            orgInfoBean.info.tag = data.getStringExtra("result_tag");

            setBeanView();
            editOrgInfo(mRbiid, orgInfoBean.info, null);
        } else if (REQ_LOCATION == requestCode && resultCode == RESULT_OK) {
            // District, province and city are replaced together. The coordinates fall back to 0.0
            // when the picker sends none.
            orgInfoBean.info.district = data.getStringExtra("result_A");
            orgInfoBean.info.rbiprovince = data.getStringExtra("result_p");
            orgInfoBean.info.rbicity = data.getStringExtra("result_c");
            currentLa = data.getDoubleExtra("location_La",0.0);
            currentLo = data.getDoubleExtra("location_Lo",0.0);
            setBeanView();
            editOrgInfo(mRbiid, orgInfoBean.info, null);


        } else if (REQ_DETAIL_LOCATION == requestCode && resultCode == RESULT_OK) {//详细地址
            orgInfoBean.info.address = data.getStringExtra("result_text");
            setBeanView();
            editOrgInfo(mRbiid, orgInfoBean.info, null);


        } else if (REQ_GPS == requestCode && resultCode == RESULT_OK) {//gps
            // Stored longitude first, matching the order gotoEditGps and setBeanView parse.
            // Longitude 116.4 and latitude 39.9 give "116.4,39.9".
            orgInfoBean.info.gps = String.valueOf(data.getDoubleExtra("result_longitude", 0.00)) + "," + String.valueOf(data.getDoubleExtra("result_latitude", 0.00));
            currentLa = data.getDoubleExtra("result_latitude", 0.00);
            currentLo = data.getDoubleExtra("result_longitude", 0.00);
            String text = data.getStringExtra("result_district");
            // The returned district text is also converted to city and province codes, so the
            // region fallback in setBeanView stays consistent.
            orgInfoBean.info.rbicity = LocationModelImpl.getInstance().getCityCode(text);
            orgInfoBean.info.rbiprovince = LocationModelImpl.getInstance().getProvinceCode(text);
            orgInfoBean.info.district = text;
            setBeanView();
            editOrgInfo(mRbiid, orgInfoBean.info, null);

        } else if (REQ_SLOGAN == requestCode && resultCode == RESULT_OK) {//宣传口号
            orgInfoBean.info.slogan = data.getStringExtra("result_text");
            setBeanView();
            editOrgInfo(mRbiid, orgInfoBean.info, null);


        } else if (REQUEST_INFOBEAN == requestCode && resultCode == RESULT_OK) {
            // Replaces the whole info with the JSON sent back by the hide/cancel screen. That
            // screen's result is not saved from here.
            orgInfoBean.info = new Gson().fromJson(data.getStringExtra(ARG_BEAN), OrgInfoBean.InfoBean.class);
            setBeanView();

        } else if (requestCode == REQ_VIDEO && resultCode == RESULT_OK) {//处理展示视频
            // Handles each selected video in turn. A zero-length file stops the whole loop with a
            // toast. The first frame's path goes into currentImgPath, which uploadSuccess uses as
            // the entry's cover picture.
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String filePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(filePath);
                long size = file.length();
                if (size == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                try {
                    currentImgPath = CommonUtil.getFirstFrame(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.toastCenter(this,"视频封面不正确。");
                    return;
                }
                mPresenter.uploadVideo(filePath,orgInfoBean.info.orgid);
                hud.show();
            }

        } else if (requestCode == REQ_VIDEO_URLS && resultCode == RESULT_OK) {//处理展示的视频外链
            // An external video link arrives with a cover picture. The cover fills both picture
            // slots and the link fills the video slot, and the updated lists are sent for upload.
            if (orgInfoBean == null || orgInfoBean.info == null) return;
            String videoUrl = data.getStringExtra("video");
            String picUrl = data.getStringExtra("image");
            mListVideoPath.add(videoUrl);
            mListPicUrlOrPath.add(picUrl);
            mListLowPath.add(picUrl);
            orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
            orgInfoBean.info.mainLowImage = mListLowPath;
            orgInfoBean.info.slidevideo = getVideoList();
            mPresenter.uploadMainUrls(mRbiid, orgInfoBean.info, mListPicUrlOrPath);

        } else if (requestCode == REQ_CAROUSE && resultCode == 124) {//获取本地视频地址
            // A local video chosen in the carousel picker follows the same path as REQ_VIDEO for a
            // single file. A failed first-frame extraction aborts before any upload.
            String path = data.getStringExtra("org_local_video");
            Log.d("视频地址", path);
            try {
                currentImgPath = CommonUtil.getFirstFrame(path);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.toastCenter(this,"视频封面不正确。");
                return;
            }
            hud.show();
            mPresenter.uploadVideo(path,orgInfoBean.info.orgid);
        } else if (requestCode == REQ_CAROUSE && resultCode == 127) {
            // A single picture URL fills both the high and low slots. "" keeps the video list
            // aligned.
            if (orgInfoBean == null || orgInfoBean.info == null)
                return;
            String picUrl = data.getStringExtra("arg_carous_bean");
            mListPicUrlOrPath.add(picUrl);
            mListLowPath.add(picUrl);
            mListVideoPath.add("");
            orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
            orgInfoBean.info.mainLowImage = mListLowPath;
            orgInfoBean.info.slidevideo = getVideoList();
            mPresenter.uploadMainUrls(mRbiid, orgInfoBean.info, mListPicUrlOrPath);
        } else if (requestCode == REQ_CAROUSE && resultCode == 128) {//从动态获取图片/视频
            if (orgInfoBean == null || orgInfoBean.info == null)
                return;
            // Only the first item of the returned list is used, taking its high and low pictures
            // and its video URL.
            List<TrendsImageData> list = (List<TrendsImageData>) data.getSerializableExtra("arg_carous_bean");
            mListPicUrlOrPath.add(list.get(0).dynpicurl);
            mListLowPath.add(list.get(0).dynpicsurl);
            mListVideoPath.add(list.get(0).videoUrl);
            orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
            orgInfoBean.info.mainLowImage = mListLowPath;
            orgInfoBean.info.slidevideo = getVideoList();
            mPresenter.uploadMainUrls(mRbiid, orgInfoBean.info, mListPicUrlOrPath);
        }else if(requestCode == REQ_CAROUSE && resultCode == 129){
            if (orgInfoBean == null || orgInfoBean.info == null)
                return;
            // A locally cropped picture path fills both picture slots, with "" as its video.
            String picUrl = data.getStringExtra("local_aftercut");
            mListPicUrlOrPath.add(picUrl);
            mListLowPath.add(picUrl);
            mListVideoPath.add("");
            orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
            orgInfoBean.info.mainLowImage = mListLowPath;
            orgInfoBean.info.slidevideo = getVideoList();
            mPresenter.uploadMainUrls(mRbiid, orgInfoBean.info, mListPicUrlOrPath);
        }
    }



    @OnClick({R.id.tsm_orgname_item,
            R.id.tsm_orglogo_item,
            R.id.tsm_orgCatype_item,
            R.id.tsm_destory_hide_item,
            R.id.tsm_local_district_item,
            R.id.tsm_gps_local_item,
            R.id.tsm_drumbeat_item,
            R.id.tsm_orgtags_item,
            R.id.tsm_street_local_item,
            R.id.ll_category,})
    public void onViewClicked(View view) {
        // Taps do nothing until a profile has loaded, because every editor reads orgInfoBean.info.
        if (canIntent){
            switch (view.getId()) {
                case R.id.tsm_orgname_item:
                    gotoEditOrgname();
                    break;
                case R.id.tsm_orglogo_item:
                    gotoEditOrgLogo();
                    break;
                case R.id.tsm_orgCatype_item:
                    gotoEditOtype();
                    break;
                case R.id.tsm_destory_hide_item:
                    gotoHideOrDestoryOrg();
                    break;
                case R.id.tsm_local_district_item:
                    gotoEditDistrict();
                    break;
                case R.id.tsm_gps_local_item:
                    gotoEditGps();
                    break;
                case R.id.tsm_drumbeat_item:
                    gotoEditDrumbeat();
                    break;
                case R.id.tsm_orgtags_item:
                    gotoEditTag();
                    break;
                case R.id.tsm_street_local_item:
                    gotoEditStreet();
                    break;
                case R.id.ll_category:
                    // Companies cannot change the category from this row.
                    if (isCompany){
                        return;
                    }
                    gotoEditOtype();
                    break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Returns the refresh flag and the whole bean as JSON. The top bar's back icon routes here
        // too, so both exits report the same result.
        Intent intent = new Intent();
        intent.putExtra("can_refresh", canRefesh);
        intent.putExtra("arg_orgbean_json", new Gson().toJson(orgInfoBean));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setOrgInfoBean(OrgInfoBean bean) {
        // Installs the loaded bean, unlocks taps and redraws like setBeanView, with a few
        // differences. All tags are joined with no cap of nine, tagNames is not reset first, and
        // company titles are applied to the name and logo rows.
        this.orgInfoBean = bean;
        canIntent = true;
        tsmOrgnameItem.setRightHintTex(orgInfoBean.info.oname);
        //STEP:设置LOGO,优先取本地图片的路径
        if (TextUtils.isEmpty(orgInfoBean.info.localLogoPath)) {
            tsmOrglogoItem.setRightLogo(orgInfoBean.info.logosurl);
        } else {
            tsmOrglogoItem.setRightLogo(orgInfoBean.info.localLogoPath);
        }
        //STEP:设置logo区域的显示,没有logo时隐藏logo图
        if (TextUtils.isEmpty(orgInfoBean.info.localLogoPath) && TextUtils.isEmpty(orgInfoBean.info.logosurl)) {
            tsmOrglogoItem.setTitleRightImage(View.VISIBLE);
            tsmOrglogoItem.setRightLogoVis(View.GONE);
        } else {
            // 有本地图片时显示logo图
            if (!TextUtils.isEmpty(orgInfoBean.info.localLogoPath)) {
                tsmOrglogoItem.setTitleRightImage(View.GONE);
                tsmOrglogoItem.setRightLogoVis(View.VISIBLE);
            } else {
                //默认图片时隐藏logo图,自定义logo时显示
                if (orgInfoBean.info.logourl.startsWith("http://static.orgsite.example/")) {
                    tsmOrglogoItem.setTitleRightImage(View.VISIBLE);
                    tsmOrglogoItem.setRightLogoVis(View.GONE);
                } else {
                    tsmOrglogoItem.setTitleRightImage(View.GONE);
                    tsmOrglogoItem.setRightLogoVis(View.VISIBLE);
                }
            }
        }
        if (!TextUtils.isEmpty(orgInfoBean.info.tag)) {//标签
            try {
                // JSON parsing comes first, with the same "$"-strip and "@"-split fallback as in
                // setBeanView.
                tagNames = new Gson().fromJson(orgInfoBean.info.tag, String[].class);
            } catch (Exception e) {
                if(tagNames==null){
                    orgInfoBean.info.tag = orgInfoBean.info.tag.replace("$", "");
                    tagNames = orgInfoBean.info.tag.trim().split("@");
                }
            }

            String tags ="";
                for (int i = 0; i < tagNames.length; i++) {
                    tags += tagNames[i].toString()+",";
                }
                if (tags.length()>0){
                    tags = tags.substring(0,tags.length()-1);
                }
                tsmOrgtagsItem.setRightHintTex(tags);


        }
        //STEP:机构分类
        tsmOrgCatypeItem.setRightHintTex(CategoryUtil.findCategoryByOtype(orgInfoBean.info.otype));
        tvCategory.setText(CategoryUtil.findCategoryByOtype(orgInfoBean.info.otype));

        String regionName;
        if (TextUtils.isEmpty(orgInfoBean.info.district)) {
            if (TextUtils.isEmpty(orgInfoBean.info.rbicity)) {
                regionName = orgInfoBean.info.rbiprovince;
            } else {
                regionName = orgInfoBean.info.rbicity;
            }
        } else {
            regionName = orgInfoBean.info.district;
        }

        final String regionName1 = regionName;
        // The readable region is filled in once location data is ready. The raw code is stored as
        // the row's tag right away.
        LocationModelImpl.getInstance().isLoadingSuccess(this, new LocationModelImpl.CompleteCallback() {

            @Override
            public void initSuccess() {
                tsmLocalDistrictItem.setRightHintTex(LocationModelImpl.getInstance().getFormedString(regionName1));
            }
        });
        //STEP:所在辖区
        tsmLocalDistrictItem.setTag(regionName);
        //STEP:街道地址
        tsmStreetLocalItem.setRightHintTex(orgInfoBean.info.address);
        //STEP:gps定位地址
        if (!TextUtils.isEmpty(orgInfoBean.info.gps)) {
            // Uses the same "longitude,latitude" parsing and two-decimal display as setBeanView.
            String location[] = orgInfoBean.info.gps.split(",");
            if (location.length == 2) {
                DecimalFormat df;
                df = new DecimalFormat("#.00");
                try {
                    String x = df.format(Double.parseDouble(location[1]));
                    String y = df.format(Double.parseDouble(location[0]));
                    tsmGpsLocalItem.setRightHintTex(y + "°E," + x + "°N");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        //STEP:宣传口号
        tsmDrumbeatItem.setRightHintTex(orgInfoBean.info.slogan);

        //STEP:机构状态

        if (TextUtils.equals(orgInfoBean.info.cstatus, "15")) {
            if (isCompany) {
                if (orgInfoBean.info.isSuperManager()) {
                    tsmDestoryHideItem.setTitles("对外隐藏/注销公司");
                } else {
                    tsmDestoryHideItem.setTitles("对外隐藏");
                }

            } else {
                if (orgInfoBean.info.isSuperManager()) {
                    tsmDestoryHideItem.setTitles("对外隐藏/注销机构");
                } else {
                    tsmDestoryHideItem.setTitles("对外隐藏");
                }

            }

            if (TextUtils.equals(orgInfoBean.info.ishidden, "01")) {
                tsmDestoryHideItem.setRightHintTex("已隐藏");
            } else {
                tsmDestoryHideItem.setRightHintTex("公开");
            }

            if (TextUtils.equals(orgInfoBean.info.ishidden, "01")) {
                tsmDestoryHideItem.setRightHintTex("已隐藏");
            } else {
                tsmDestoryHideItem.setRightHintTex("公开");
            }


        } else if (TextUtils.equals(orgInfoBean.info.cstatus, "11") || TextUtils.equals(orgInfoBean.info.cstatus, "16")) {
            // Same outcome as the split branch in setBeanView: only super managers see the cancel
            // option, worded by isCompany.
            if (orgInfoBean.info.isSuperManager()) {
                tsmDestoryHideItem.setTitles(isCompany ? "注销公司" : "注销机构");
            } else {
                tsmDestoryHideItem.setVisibility(View.GONE);
            }
            tsmDestoryHideItem.setRightHintTex("");
        } else {
            tsmDestoryHideItem.setVisibility(View.GONE);
        }
        if (TextUtils.equals(orgInfoBean.info.cansta , "01")){
            tsmDestoryHideItem.setVisibility(View.GONE);
        }





        // Rebuilds the four carousel lists from the bean's strings, with the same placeholder and
        // video-padding rules as setBeanView.
        mImgData.clear();
        mListPicUrlOrPath.clear();
        mListLowPath.clear();
        mListVideoPath.clear();
        if (TextUtils.isEmpty(orgInfoBean.info.slidepicurl) && TextUtils.isEmpty(orgInfoBean.info.slidepicsurl)) {

            mImgData.add(new AddMainPageData("", "", true));

        } else {
            String url[] = orgInfoBean.info.slidepicurl.split(",");
            String lowUrl[] = orgInfoBean.info.slidepicsurl.split(",");
            String videoJson = orgInfoBean.info.slidevideo;
            // A null or empty slidevideo parses to null and is replaced by an all-null array the
            // length of lowUrl.
            String urlVideo[] = new Gson().fromJson(videoJson, String[].class);

            if (urlVideo == null) {
                urlVideo = new String[lowUrl.length];
            } else {
                if (urlVideo.length != lowUrl.length) {
                    urlVideo = Arrays.copyOf(urlVideo, lowUrl.length);
                }
            }
            if (url.length <= MAX_BIGIMAGES - 1) {
                for (int i = 0; i < Math.min(url.length, lowUrl.length); i++) {
                    mImgData.add(new AddMainPageData(url[i], lowUrl[i], false, urlVideo[i]));
                    mListPicUrlOrPath.add(url[i]);
                    mListLowPath.add(lowUrl[i]);
                    mListVideoPath.add(urlVideo[i]);
                }

                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();

                orgInfoBean.info.slidepicurl = CommonUtil.listToString(mListPicUrlOrPath);
                orgInfoBean.info.slidepicsurl = CommonUtil.listToString(mListLowPath);
                mImgData.add(new AddMainPageData("", "", true));

            } else {
                for (int i = 0; i < lowUrl.length; i++) {
                    mImgData.add(new AddMainPageData(url[i], lowUrl[i], false, urlVideo[i]));
                    mListPicUrlOrPath.add(url[i]);
                    mListLowPath.add(lowUrl[i]);
                    mListVideoPath.add(urlVideo[i]);
                }

                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();
                orgInfoBean.info.slidepicurl = CommonUtil.listToString(mListPicUrlOrPath);
                orgInfoBean.info.slidepicsurl = CommonUtil.listToString(mListLowPath);


            }
        }

        mAdapter.setListData(mImgData);
        mAdapter.notifyDataSetChanged();

        // Company wording for the name and logo rows, applied after the loaded bean is drawn.
        if(isCompany){

            tsmOrgnameItem.setTitles("公司名称");
            tsmOrglogoItem.setTitles("公司logo");

        }
    }

    @Override
    public void setOrgInfoBeanBigImage(OrgInfoBean.InfoBean data){
        orgInfoBean.info = data;
        mImgData.clear();
        mListPicUrlOrPath.clear();
        mListLowPath.clear();
        mListVideoPath.clear();
        if (TextUtils.isEmpty(orgInfoBean.info.slidepicurl) && TextUtils.isEmpty(orgInfoBean.info.slidepicsurl)) {

            mImgData.add(new AddMainPageData("", "", true));

        } else {
            String url[] = orgInfoBean.info.slidepicurl.split(",");
            String lowUrl[] = orgInfoBean.info.slidepicsurl.split(",");
            String videoJson = data.slidevideo;
            // Reads data.slidevideo, which is the same object as orgInfoBean.info.slidevideo after
            // the assignment above.
            String urlVideo[] = new Gson().fromJson(videoJson, String[].class);

            if (urlVideo == null) {
                urlVideo = new String[lowUrl.length];
            } else {
                if (urlVideo.length != lowUrl.length) {
                    urlVideo = Arrays.copyOf(urlVideo, lowUrl.length);
                }
            }
            // Five or fewer pictures get a trailing add cell. More get none, matching the delete
            // listener's rule for re-adding it.
            if (url.length <= MAX_BIGIMAGES - 1) {
                for (int i = 0; i < Math.min(url.length, lowUrl.length); i++) {
                    mImgData.add(new AddMainPageData(url[i], lowUrl[i], false, urlVideo[i]));
                    mListPicUrlOrPath.add(url[i]);
                    mListLowPath.add(lowUrl[i]);
                    mListVideoPath.add(urlVideo[i]);
                }

                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();

                orgInfoBean.info.slidepicurl = CommonUtil.listToString(mListPicUrlOrPath);
                orgInfoBean.info.slidepicsurl = CommonUtil.listToString(mListLowPath);
                mImgData.add(new AddMainPageData("", "", true));

            } else {
                for (int i = 0; i < lowUrl.length; i++) {
                    mImgData.add(new AddMainPageData(url[i], lowUrl[i], false, urlVideo[i]));
                    mListPicUrlOrPath.add(url[i]);
                    mListLowPath.add(lowUrl[i]);
                    mListVideoPath.add(urlVideo[i]);
                }

                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();

                orgInfoBean.info.slidepicurl = CommonUtil.listToString(mListPicUrlOrPath);
                orgInfoBean.info.slidepicsurl = CommonUtil.listToString(mListLowPath);

            }
        }

        mAdapter.setListData(mImgData);
        mAdapter.notifyDataSetChanged();

        if(isCompany){

            tsmOrgnameItem.setTitles("公司名称");
            tsmOrglogoItem.setTitles("公司logo");

        }
    }

    @Override
    public void onUploadProcess(final float process) {
        // Truncates the progress to an int, so 42.9 shows as 42%. The label update is posted to
        // the UI thread, so this may be called from any thread.
        final int r = (int) process;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hud.setLabel("正在上传:" + r + "%");
            }
        });
    }

    @Override
    public void onProcess(float process) {
        // Updates the HUD directly without runOnUiThread, so it must be called on the main thread.
        hud.setLabel("压缩进度:" + (int) process + "%");
    }

    @Override
    public void uploadSuccess(final String path) {
        // Appends the uploaded video URL, with currentImgPath from the first-frame step as its
        // cover in both picture lists. It then sends the updated carousel for saving and leaves
        // the HUD showing a loading label.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mListVideoPath.add(path);
                mListLowPath.add(currentImgPath);
                mListPicUrlOrPath.add(currentImgPath);

                orgInfoBean.info.mainHighImage = mListPicUrlOrPath;
                orgInfoBean.info.mainLowImage = mListLowPath;
                orgInfoBean.info.slidevideo = getVideoList();
                mPresenter.uploadMainUrls(mRbiid,orgInfoBean.info,mListPicUrlOrPath);
                hud.setLabel("正在加载");
            }
        });

    }

}
