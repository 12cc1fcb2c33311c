/*
 * Shows the organisation management screen. After the views are bound, initData arranges the rows
 * according to whether the current user is a teacher. Each onResume re-reads the organisation map
 * from UserRepository to fill in the logo, name, address, status label, audience tags, level and
 * phone. It also asks TeacherCountPresenter for the teacher count, which comes back through
 * getTeacherCountSuccess. Row clicks open other screens or show a toast, and the service row is
 * started for a result whose head image URLs fill the seven service avatars in onActivityResult.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.SelectCourseActivity;
import com.brarerio.android.vgbox.activity.mine.settings.InstructionsH5Activity;
import com.brarerio.android.vgbox.activity.mine.settings.instruction_class_list.InstructionsClassActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.adWall.AdvertisingWallActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.addV.AddVActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.ShopTeachersListActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.weilaiService.WeilaiServiceActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.RbiidBean;
import com.brarerio.android.vgbox.bean.TeacherCountBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.invitation_poster.InvitationPosterActivity;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopManageActivity extends BaseActivity implements TeacherCountContact.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.reimg_logo)
    RadiusEdgeImageView reImgLogo;
    @BindView(R.id.tv_mec_name)
    TextView tvMecName;
    @BindView(R.id.tv_last_login)
    TextView tvPhone;
    @BindView(R.id.tv_table)
    TextView tvTable;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_add_v)
    TextView tvAddV;
    @BindView(R.id.rl_basic_info)
    RelativeLayout rlBasicInfo;

    @BindView(R.id.rl_advertise)
    RelativeLayout rlAdvertise;
    @BindView(R.id.tv_invite_stu_manage)
    TextView tvInviteStuManage;
    @BindView(R.id.rl_invite_stu_manage)
    RelativeLayout rlInviteStuManage;
    @BindView(R.id.tv_invite_stu_tag)
    TextView tvInviteStuTag;
    @BindView(R.id.img_comment)
    ImageView iv_level;
    @BindView(R.id.rl_invite_stu_tag)
    RelativeLayout rlInviteStuTag;
    @BindView(R.id.tv_teacher_manage)
    TextView tvTeacherManage;
    @BindView(R.id.rl_teacher_manage)
    RelativeLayout rlTeacherManage;
    @BindView(R.id.fl_label)
    FrameLayout flLabel;
    @BindView(R.id.rl_tempalte)
    RelativeLayout rlTempalte;
    @BindView(R.id.rl_add_v)
    RelativeLayout rlAddV;
    @BindView(R.id.rl_preview)
    RelativeLayout rlPreview;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.img_service_1)
    CircleImageView imgService1;
    @BindView(R.id.img_service_2)
    CircleImageView imgService2;
    @BindView(R.id.img_service_3)
    CircleImageView imgService3;
    @BindView(R.id.img_service_4)
    CircleImageView imgService4;
    @BindView(R.id.img_service_5)
    CircleImageView imgService5;
    @BindView(R.id.img_service_6)
    CircleImageView imgService6;
    @BindView(R.id.img_service_7)
    CircleImageView imgService7;

    /**
     * Holds the seven service avatars in order, imgService1 to imgService7, so index i of the head
     * URL array returned for request 7 lands on the avatar at list position i.
     */
    List<CircleImageView> serviceImages;

    /**
     * Read once, when the activity object is constructed. The screen takes its organisation data
     * from the repository again in onResume rather than from this field.
     */
    User user;
    /**
     * Set on each onResume and read by the poster click. It stays null if the repository had no
     * organisation map, and then that click does nothing.
     */
    User.OrgMapBean orgMap;
    private OrgMainPageBiz orgMainPageBiz;
    private TeacherCountPresenter teacherCountPresenter;


    public ShopManageActivity() {
        user = UserRepository.getInstance().getUserBean();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manage);
        // Binding must come before initData, which dereferences the bound views.
        ButterKnife.bind(this);
        initData();
        orgMainPageBiz = new OrgMainPageBiz(this);
        // Created here, before onResume first runs, because onResume calls the presenter straight
        // away.
        teacherCountPresenter = new TeacherCountPresenter(this);
    }

    private void initData() {
        title.setText("机构管理");
        tvSave.setText("");
        serviceImages = new ArrayList<>();
        serviceImages.add(imgService1);
        serviceImages.add(imgService2);
        serviceImages.add(imgService3);
        serviceImages.add(imgService4);
        serviceImages.add(imgService5);
        serviceImages.add(imgService6);
        serviceImages.add(imgService7);

        // Teachers get a reduced screen with basic info, the label frame and teacher management
        // hidden. Other users see basic info and teacher management. The advertising, tag and
        // template rows are hidden in both branches, and flLabel keeps its layout visibility for
        // non-teachers.
        if (UserRepository.getInstance().isTeacher()) {
            rlBasicInfo.setVisibility(View.GONE);
            flLabel.setVisibility(View.GONE);
            rlAdvertise.setVisibility(View.GONE);
            rlInviteStuTag.setVisibility(View.GONE);
            rlTeacherManage.setVisibility(View.GONE);
            rlTempalte.setVisibility(View.GONE);
        } else {
            rlBasicInfo.setVisibility(View.VISIBLE);
            rlAdvertise.setVisibility(View.GONE);
            rlInviteStuTag.setVisibility(View.GONE);
            rlTeacherManage.setVisibility(View.VISIBLE);
            rlTempalte.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requested before the null check below, so the teacher count refreshes even when there is
        // no organisation map.
        teacherCountPresenter.getTeacherCount();

        // Read afresh on every resume, so changes made on screens opened from here show on return.
        orgMap = UserRepository.getInstance().getUserBean().getOrgmap();
        if (orgMap == null) {
            return;
        }
        PicassoUtil.showImage(this, orgMap.getLogo(), reImgLogo);

        Drawable drawable;
        //机构认证，显示认证标志
        if ("00".equals(orgMap.getOstatus())) {
            drawable = getResources().getDrawable(R.mipmap.identify_normal);
        } else {
            drawable = getResources().getDrawable(R.mipmap.identify_no);
        }
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvMecName.setCompoundDrawables(null, null, drawable, null);
        tvMecName.setText(orgMap.getOname());
        tvLocation.setText(orgMap.getAddress());
        tvTable.setText(UserRepository.getInstance().getCurrentOrgLabel("/"));

        // Maps status codes 00 to 04 to a label. Any other code, or null, leaves tvAddV with
        // whatever text it already had.
        String osratus = orgMap.getOstatus();
        if ("00".equals(osratus))
            tvAddV.setText("正式");
        else if ("01".equals(osratus))
            tvAddV.setText("试用状态");
        else if ("02".equals(osratus))
            tvAddV.setText("正式待审批");
        else if ("03".equals(osratus))
            tvAddV.setText("加V被拒绝");
        else if ("04".equals(osratus))
            tvAddV.setText("禁止使用");

        //受众标签
        String tag = orgMap.getTag();
        if (!TextUtils.isEmpty(tag)) {
            Debug.log(d, tag);
            String[] strings = null;
            // The tag is split only when it contains "$@". A single tag without the separator is
            // not shown. A comma inside a tag stays part of it.
            if (tag.contains("$@"))
                strings = tag.split("\\$@");
            // With tag "a$@b$@", split drops the trailing empty piece and the buffer becomes "
            // a、b、". The substring then cuts the final separator, giving " a、b" with its leading
            // space kept. Empty pieces in the middle, as in "a$@$@b", are skipped.
            StringBuffer buffer = new StringBuffer();
            buffer.append(" ");
            if (strings != null) {
                for (String s : strings)
                    if (!"".equals(s) && s != null)
                        buffer.append(s + "、");
                tvInviteStuTag.setText(buffer.toString().substring(0, buffer.length() - 1));
            }
        }
        //机构等级星级
        iv_level.setImageResource(CommonUtil.findDrawableByLevel(orgMap.getRemarklev()));
        //联系电话
        tvPhone.setText(StringUtils.handleString(orgMap.getContphone()));
    }

    /**
     * One handler serves all listed ids and dispatches on the clicked view's id. Ids without a
     * case fall to default and do nothing.
     */
    @OnClick({R.id.img_back, R.id.rl_basic_info, R.id.rl_advertise, R.id.rl_add_v, R.id.rl_invite_stu_manage, R.id.rl_invite_stu_tag, R.id.rl_invitation_help, R.id.rl_invitation_poster,
            R.id.rl_teacher_manage, R.id.rl_tempalte, R.id.rl_service, R.id.rl_preview, 2131300062, 2131302570})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_basic_info:
                //基本信息(就是机构主页)
                User.OrgMapBean orgMapBean = UserRepository.getInstance().getUserBean().getOrgmap();
                orgMainPageBiz.go2OrgMainPage(orgMapBean.getOrgid(), orgMapBean.getOname(), orgMapBean.getLogosurl());
                break;
            case R.id.rl_advertise:
                //广告墙
                ToastUtil.toastCenter(ShopManageActivity.this, "暂未开放，敬请期待");
                startActivity(new Intent(ShopManageActivity.this, AdvertisingWallActivity.class));
                break;
            case R.id.rl_add_v:
                //申请加v
                startActivity(new Intent(this, AddVActivity.class));
                break;
            case R.id.rl_invite_stu_manage:
                //邀请学员管理
                ToastUtil.toastCenter(ShopManageActivity.this, "暂未开放，敬请期待");
                break;
            case R.id.rl_invite_stu_tag:
                //邀请设置标签
                ToastUtil.toastCenter(ShopManageActivity.this, "暂未开放，敬请期待");
                break;
            case R.id.rl_teacher_manage:
                startActivity(new Intent(ShopManageActivity.this, ShopTeachersListActivity.class));
                break;
            case R.id.rl_tempalte:
                Intent intent = new Intent(this, SelectCourseActivity.class);
                // Passes this class's name as the flg extra.
                intent.putExtra("flg", "ShopManageActivity");
                startActivity(intent);
                break;
            case R.id.rl_invitation_help:
                startActivity(new Intent(ShopManageActivity.this, InstructionsClassActivity.class));
                break;
            case R.id.rl_invitation_poster:
                Intent posterIntent = new Intent(this, InvitationPosterActivity.class);
                // With no organisation map the poster screen is not opened, and the intent built
                // above is discarded.
                if (orgMap == null) {
                    break;
                }
                String tag = orgMap.getOtypenames();
                // When no type names are stored, the label is rebuilt from the comma-separated
                // otype codes. For codes "1,2" whose category names are X and Y, the buffer
                // becomes "X/Y/" and the last slash is cut to give "X/Y". Codes without a name are
                // skipped, and if none has one the label is empty.
                if (tag == null || "".equals(tag)) {
                    String[] split = orgMap.getOtype().split(",");
                    StringBuffer ss = new StringBuffer();
                    for (String s : split) {
                        if (!StringUtils.isEmptyString(CategoryUtil.getCategoryName(s))) {
                            ss.append(CategoryUtil.getCategoryName(s));
                            ss.append("/");
                        }
                    }
                    String ssS = ss.toString();
                    tag = ssS.length() > 0 ? ssS.substring(0, ssS.length() - 1) : ssS;
                }
                posterIntent.putExtra("arg_org_label", tag);
                startActivity(posterIntent);
                break;
            case R.id.rl_service:
                // Request code 7 is the one onActivityResult matches to fill the service avatars.
                startActivityForResult(new Intent(this, WeilaiServiceActivity.class), 7);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancel, is ignored, so the returned data is read only
        // on RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                    //处理返回的标签
                    String tags = data.getStringExtra("tags");
                    // Replaces the tag text set in onResume with the returned string as it is.
                    tvInviteStuTag.setText(tags);
                    break;

                case 7:
                    String[] headUrls = data.getStringArrayExtra("headUrls");
                    // Entry i fills serviceImages slot i. Null or empty entries leave that
                    // avatar's visibility unchanged.
                    for (int i = 0; i < headUrls.length; i++) {
                        if (headUrls[i] != null && !"".equals(headUrls[i])) {
                            serviceImages.get(i).setVisibility(View.VISIBLE);
                            PicassoUtil.showImage(this, headUrls[i], serviceImages.get(i));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks the server for the organisation's rbiid using the auth id and the user's orgid, then
     * opens the H5 instructions page with that rbiid as a query parameter. The subscription is
     * registered with RxUtils under a tag that joins the API name and the repository's cache key
     * suffix.
     */
    private void toClassmanagerTip() {
        ApiStores apiStores = RequestUtils.createService(ApiStores.class);

        String tag = "appFindRbiidByOrgid" + UserRepository.getInstance().getCacheKeySuffix();

        final String orgid = UserRepository.getInstance().getUserBean().getUser().getOrgid();

        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid", orgid);
        RxUtils.addSubscription(apiStores.appFindRbiidByOrgid(map), new BaseSubscriber<RbiidBean>(tag) {

            @Override
            public void onFailure(String errMsg) {
                ToastUtil.toastCenter(ShopManageActivity.this, errMsg);
            }

            @Override
            public void onSuccess(RbiidBean model) {
                // The page opens on every success callback. When the call reports failure or the
                // item has no rbiid, the parameter is sent empty and the missing value is only
                // logged.
                String rbiid = "";
                if (model.isSucceed()) {
                    if (model.getRbiidItem() != null && !StringUtils.isEmptyString(model.getRbiidItem().getRbiid())) {
                        rbiid = model.getRbiidItem().getRbiid();
                    } else {
                        Debug.log(d, "rbiid 为空");
                    }
                } else {
                    Debug.log(d, "rbiid 为空");
                }
                Intent intent = new Intent(ShopManageActivity.this, InstructionsH5Activity.class);
                intent.putExtra("need_share", "00");
                intent.putExtra("common_load_url", "https://www.app.example/jsp/webh5/yqxdt/h5LogOnExplain.html?type=01&rbiid=" + rbiid);
                startActivity(intent);
            }


            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * Called by TeacherCountPresenter when the server reports success. The count is shown with a
     * suffix after the number.
     */
    @Override
    public void getTeacherCountSuccess(TeacherCountBean bean) {
        //更新教师人数
        tvTeacherManage.setText(bean.getNum() + "人");
    }
}
