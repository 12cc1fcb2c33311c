/*
 * Shows and edits an organization's basic profile: name, logo, course categories, introduction,
 * area, address, map position and contact phone. Values come from the organization map of the user
 * cached in UserRepository, and onResume refills every label from orgBean each time the screen
 * shows. Most rows just open an editor activity. Logo and GPS edits come back through
 * onActivityResult: the logo file is uploaded, the returned URLs are sent with updateOrgInfo, and
 * a GPS string is sent with updateGps. Each successful server update is written back into the
 * cached user bean before the matching view is refreshed.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.basicInfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.LocationSelectActivity;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.main.categorytags.CategoryTagsActivity;
import com.brarerio.android.vgbox.activity.map.ShowAdressMapActivity;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.MineDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.UpdateInfoEvent;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.LocationTranslateUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;
import com.brarerio.android.vgbox.widget.AvantarViewActivity;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class BasicInfoActivity extends BaseActivity implements RxAction.OnActionListener{

    @BindView(R.id.rl_shop_name)
    RelativeLayout rlShopName;
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.rl_lessons)
    RelativeLayout rlLessons;
    @BindView(R.id.rl_intro)
    RelativeLayout rlIntro;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.img_logo)
    RoundCornerImageView imgLogo;
    @BindView(R.id.tv_lessons)
    TextView tvLessons;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.rl_gps)
    RelativeLayout rlGps;
    @BindView(R.id.tv_gps)
    TextView tvGps;

    private MineDataSource dataSource;
    /**
     * Read once in initData and used by click and onResume, so initData in onCreate must run
     * before either of them.
     */
    private User.OrgMapBean orgBean;
    /**
     * 0x64 is 100; it tags the avatar picker request so that its result reaches the logo branch of
     * onActivityResult.
     */
    private static final int REQUEST_AVANTAR = 0x64;
    /**
     * Holds the logo being shown: the stored logo value after initData, the small URL after
     * onResume, or a file URI once a new image is picked.
     */
    private String imagePath;
    private KProgressHUD kProgress;
    /**
     * logo and logosurl are filled by a successful upload and then read by updateOrgInfo, both for
     * the request and for the cache update.
     */
    private String logo;
    private File logoFile;
    private String logosurl;

    /**
     * Dispatches row clicks forwarded from onAction. Most rows start an editor without expecting a
     * result, and those edits appear only when onResume refills the labels on return.
     */
    private void click(View v){
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rl_shop_name:
                Intent intentname = new Intent(BasicInfoActivity.this, OrgUpdateNameActivity.class);
                intentname.putExtra("orgName",orgBean.getOname());
                startActivity(intentname);
                break;
            case R.id.rl_logo:
                Intent intent1 = new Intent(this, AvantarViewActivity.class);
                intent1.putExtra("avantar_url", imagePath);
                // The current imagePath is handed to the avatar screen, and the chosen image comes
                // back under REQUEST_AVANTAR.
                startActivityForResult(intent1, REQUEST_AVANTAR);
                break;
            case R.id.rl_lessons:
                Intent intentCate = new Intent(this,CategoryTagsActivity.class);
                intentCate.putExtra("selectedIds",orgBean.getOtype());
                // categoryName stays empty until a category result arrives, so the first launch
                // passes an empty name list.
                intentCate.putExtra("selectedNames",categoryName);
                intentCate.putExtra("updateOrgInfo",true);
                startActivity(intentCate);
                break;
            case R.id.rl_intro:
                startActivity(new Intent(this,OrgUpdateIntroActivity.class));
                break;
            case R.id.rl_area:
                Intent intentArea = new Intent(BasicInfoActivity.this, LocationSelectActivity.class);
                intentArea.putExtra("updateOrgInfo", true);
                startActivity(intentArea);
                break;
            case R.id.rl_address:
                startActivity(new Intent(this,OrgUpdateAddressActivity.class));
                break;
            case R.id.rl_gps:
                Intent intent = new Intent(this, ShowAdressMapActivity.class);
                // Without an org bean the map screen opens with no extras.
                if(orgBean != null){
                    intent.putExtra("gps",orgBean.getGps());
                    intent.putExtra("positionName",orgBean.getAddress());
                    intent.putExtra("orgflg",true);
                    intent.putExtra("editflg",true);
                }
                // The map result is recognised in onActivityResult by its result code 66, not by
                // this request code.
                startActivityForResult(intent, 166);
                break;

            case R.id.rl_phone_num:
                startActivity(new Intent(this,OrgUpdateContphoneActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Request code 2 matches the branch in onActivityResult that copies the returned value into
     * tvArea.
     */
    private void getLocationInfo() {
        startActivityForResult(new Intent(BasicInfoActivity.this, LocationSelectActivity.class), 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_settings);
        ButterKnife.bind(this);
        initData();
    }

     /**
      * Reads the cached organization and sets up the HUD and data source before wiring clicks.
      * Each row is handed to RxBindingClick with this activity as listener, and onAction forwards
      * the view to click.
      */
     private void initData(){
         title.setText("基本资料");
         imagePath = UserRepository.getInstance().getUserBean().getOrgmap().getLogo();
         // Clearing the save label leaves this screen with no save step of its own; each field is
         // saved by its editor or by the logo upload.
         tvSave.setText("");
         kProgress = HUDUtils.create(this);
         orgBean = UserRepository.getInstance().getUserBean().getOrgmap();
         dataSource = new MineDataSource();
         RxBindingClick.clicks(imgBack,this);
         RxBindingClick.clicks(rlShopName,this);
         RxBindingClick.clicks(rlLogo,this);
         RxBindingClick.clicks(rlLessons,this);
         RxBindingClick.clicks(rlIntro,this);
         RxBindingClick.clicks(rlArea,this);
         RxBindingClick.clicks(rlAddress,this);
         RxBindingClick.clicks(rlGps,this);
         // rlPhoneNum is bound by ButterKnife.bind in onCreate even though its field is declared
         // at the end of the class.
         RxBindingClick.clicks(rlPhoneNum,this);
     }

     /**
      * Expects "lng,lat" with exactly two parts. Each value is cut to a fixed width:
      * "116.397128,39.916527" becomes "116.39°E,39.91°N". Shorter values are shown whole.
      */
     private void setGpsInfo(){
        // Reads the repository rather than orgBean, so a GPS value just stored by updateGps is the
        // one shown.
        User.OrgMapBean org = UserRepository.getInstance().getUserBean().getOrgmap();
        if(org != null && !StringUtils.isEmptyString(org.getGps())){
            String[] gps = org.getGps().split(",");
            // A value that does not split into exactly two parts leaves the label unchanged.
            if(gps.length==2){
                tvGps.setText(gps[0].substring(0, Math.min(6, gps[0].length()))+"°E,"+gps[1].substring(0, Math.min(5, gps[1].length()))+"°N");
            }
        }
     }

     /**
      * Sends only authId and the new GPS string. On success the string is stored in the cached org
      * map and setGpsInfo redraws the label.
      */
     private void updateGps(final String gps){
         Map<String,String> params = new HashMap<>();
         String id = UserRepository.getInstance().getAuthId();
         params.put("authId",id);
         params.put("gps",gps);
         dataSource.updateOrgInfo(params, new Subscriber<StringResponseData>() {
             @Override
             public void onCompleted() {

             }

             @Override
             public void onError(Throwable e) {
                 // On failure the cached GPS is left as it was and only an error message is shown.
                 kProgress.dismiss();
                 ToastUtil.toastCenter(BasicInfoActivity.this, CommonUtil.getNetErrorMessage(BasicInfoActivity.this.getLocalClassName(), e,"appUpdateOrganizationInfo"));
             }

             @Override
             public void onNext(StringResponseData stringResponseData) {
                 kProgress.dismiss();
                 User userBean = UserRepository.getInstance().getUserBean();
                 User.OrgMapBean orgmap = userBean.getOrgmap();
                 orgmap.setGps(gps);
                 userBean.setOrgmap(orgmap);
                 UserRepository.getInstance().setUserBean(userBean);
                 setGpsInfo();
             }
         });
     }

     /**
      * Second step of a logo change. It must run after uploadLogo has set logo and logosurl, and
      * it relies on the HUD shown there, which its callbacks dismiss.
      */
     private void updateOrgInfo(){
         //拼接请求参数
         Map<String,String> params=new HashMap<>();
         String id = UserRepository.getInstance().getAuthId();
         params.put("authId",id);
         params.put("logo",logo);
         params.put("logosurl",logosurl);
         dataSource.updateOrgInfo(params, new Subscriber<StringResponseData>() {
             @Override
             public void onCompleted() {

             }

             @Override
             public void onError(Throwable e) {
                 kProgress.dismiss();
                 ToastUtil.toastCenter(BasicInfoActivity.this, CommonUtil.getNetErrorMessage(BasicInfoActivity.this.getLocalClassName(), e,"appUpdateOrganizationInfo"));
             }

             @Override
             public void onNext(StringResponseData stringResponseData) {
                 kProgress.dismiss();
                 User userBean = UserRepository.getInstance().getUserBean();
                 User.OrgMapBean orgmap = userBean.getOrgmap();
                 orgmap.setLogo(logo);
                 orgmap.setLogosurl(logosurl);
                 // The same logo is also copied into the org role entry whose orgid matches the
                 // current org map.
                 List<User.OrguserroleKeyBean> orguserroleKey = UserRepository.getInstance().getUserBean().getOrguserroleKey();
                 if (orguserroleKey != null && orguserroleKey.size() > 0) {
                     int j = -1;
                     // The loop does not stop at a match, so j ends at the last matching index:
                     // with matches at 0 and 2, only entry 2 is updated.
                     for (int i = 0; i < orguserroleKey.size(); i++) {
                         if (orgmap.getOrgid() != null && orgmap.getOrgid().equals(orguserroleKey.get(i).getOrgid())) {
                             j = i;
                         }
                     }
                     if (j != -1) {
                         orguserroleKey.get(j).setLogo(logo);
                         orguserroleKey.get(j).setLogosurl(logosurl);
                     }
                 }
                 userBean.setOrguserroleKey(orguserroleKey);
                 userBean.setOrgmap(orgmap);
                 UserRepository.getInstance().setUserBean(userBean);
                 // The logo view switches from the local file preview to the uploaded small image.
                 PicassoUtil.showImage(BasicInfoActivity.this,logosurl,imgLogo);
                 // Posts UpdateInfoEvent so that EventBus subscribers learn that the profile has
                 // changed.
                 EventBus.getDefault().post(new UpdateInfoEvent());
             }
         });
     }

    /**
     * Sends the picked logo file as a multipart upload. On success the HUD shown here stays up
     * through the following updateOrgInfo call.
     */
    private void uploadLogo() {
        kProgress.show();
        RequestParams params = new RequestParams();
        params.put("savetype","00");
        try {
            // Passing a File array can throw FileNotFoundException when the file is missing; the
            // catch hides the HUD and returns before any request is made.
            params.put("files",new File[]{logoFile});
            params.put("authId", UserRepository.getInstance().getAuthId());
            params.put("comefrom", "01");
            params.put("orgid", UserRepository.getInstance().getCurrentOId());
            params.put("mldid", "21");
        } catch (FileNotFoundException e) {
            kProgress.dismiss();
            e.printStackTrace();
            return;
        }
        AsyncRequestClient.post("https://www.upload-host.example/static/uploadFiles", params,new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onUpLoadFail(String info) {
                kProgress.dismiss();
                ToastUtil.toastCenter(BasicInfoActivity.this,info);
            }

            @Override
            public void onUpLoadSuccess(UploadImageBean bean) {
                // Status 0 counts as success. Only then are the returned full and small URLs kept
                // and sent to the profile.
                if (bean.getStatus() == 0) {
                    logo =  bean.getUrls();
                    logosurl = bean.getSurls();
                    updateOrgInfo();
                } else {
                    kProgress.dismiss();
                    ToastUtil.toastCenter(PreferenceUtil.context, "上传图片失败!");
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }


    /**
     * Category names last returned by the selector; click passes them back as selectedNames.
     */
    private String categoryName="";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch handles only RESULT_OK results, while the checks below it also run for other
        // result codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3://return from category select
                    categoryName=data.getStringExtra("feedBackNames");
                    tvLessons.setText(data.getStringExtra("feedBackNames"));
                    break;
                case 1:
                    tvShopName.setText(data.getStringExtra("orgName"));
                    break;
                // The picker's path becomes a File through BitmapUtil, the preview switches to
                // that file's URI, and the upload starts. onResume may later reset imagePath to
                // the remote URL.
                case REQUEST_AVANTAR:
                    imagePath = data.getStringExtra("avantar_url");
                    Log.d(BaseActivity.d, "onActivityResult() returned: imagePath="+imagePath);
                    logoFile = BitmapUtil.getImageFile(imagePath);
                    imagePath = Uri.fromFile(logoFile).toString();
                    PicassoUtil.showImageWithDefault(BasicInfoActivity.this, imagePath, imgLogo,
                            R.mipmap.head_default);
                    uploadLogo();
                    break;

                default:
                    break;
            }
        }
        // Result code 66 carries a new GPS string from the map screen whatever the request code
        // was; a null intent is skipped.
        if (resultCode == 66) {
            if (data != null) {
                updateGps(data.getStringExtra("gps"));
            }
        }
        // The area returned from getLocationInfo is only shown here and is not sent to the server
        // in this method.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String value = data.getStringExtra("value");
            tvArea.setText(value);
        }
        if (resultCode == 66) {
            if (data != null) {
                data.getStringExtra("address");
            }
        }
    }

    /**
     * Refills every label from orgBean each time the screen shows, which is how changes made in
     * the editor activities appear.
     */
    @Override
    protected void onResume() {
        tvShopName.setText(orgBean.getOname());
        PicassoUtil.showImage(BasicInfoActivity.this ,orgBean.getLogosurl(),imgLogo);
        String categoryName = orgBean.getOtypenames();
        String categoryNmaeNext = "";//二级机构分类名称拼接
        // When no category names are stored, they are built from the comma-separated otype ids.
        // For example, ids "1,2" give "name1、name2、", and the substring drops the final separator.
        if(categoryName==null||"".equals(categoryName)){
            String[] temp = orgBean.getOtype().split(",");
            for(String id:temp){
                categoryNmaeNext+= CategoryUtil.getCategoryName(id)+"、";
            }
            categoryName = categoryNmaeNext.substring(0,categoryNmaeNext.length()-1);
        }
        tvLessons.setText(categoryName);
        tvIntro.setText(orgBean.getIntroduction());
        String area = orgBean.getDistrict();
        imagePath = orgBean.getLogosurl();
        String province = LocationTranslateUtil.getLocationNameByCode(area);
        String city = LocationTranslateUtil.getCityNameByAreaCode(area);
        String district = LocationTranslateUtil.getProvinceNameByAreaCode(area);

            // If all three looked-up names are equal, only one is shown. Otherwise they are joined
            // with "-" in the order district, city, province, and string concatenation writes any
            // null name as "null".
            if (province != null && city != null && district != null
                    && province.equals(city) && (province.equals(district))) {
                tvArea.setText(district);
            } else {
                tvArea.setText(district + "-" + city + "-" + province);
            }
        tvAddress.setText(orgBean.getAddress());
        super.onResume();
        setGpsInfo();
        // An empty contact phone falls back to the login name.
        if(!TextUtils.isEmpty(orgBean.getContphone())){
            tvPhoneNum.setText(orgBean.getContphone());
        }else{
            tvPhoneNum.setText(UserRepository.getInstance().getUserBean().getLoginname());
        }

    }

    @Override
    public void onAction(View v) {
        click(v);
    }



    /**
     * Decodes a local image file into a Bitmap and closes the stream in finally whether or not
     * decoding succeeds. A path that cannot be opened shows a long toast about file read
     * permission and returns null.
     */
    public Bitmap fileToBitmap(String imagePath) {
        try {
            FileInputStream fis = new FileInputStream(imagePath);
            try {
                return BitmapFactory.decodeStream(fis);
            } finally {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "您可能未授予蔚来一起学 "
                    + "文件读取权限!", Toast.LENGTH_LONG).show();
            return null;
        }

    }

    @BindView(R.id.rl_phone_num)
    RelativeLayout rlPhoneNum;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
}
