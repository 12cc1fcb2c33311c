/*
 * Edits the shop's ad wall, a grid of up to 15 images with descriptions, and saves it to the
 * server. initData rebuilds the list from the comma-separated URL and small-URL strings and the
 * JSON description array stored in the cached user's org map. initView hands that same list to
 * AdsViewAdapter, so the activity and the adapter share it. New images arrive from the
 * multi-select screen (request 2000) or from TakePhoto, and results from the preview screen update
 * descriptions or replace the list. Saving uploads every entry whose URL is not http(s), then
 * sends the kept network URLs with the newly returned ones appended; on success it writes the same
 * strings into the cached user and closes.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.adWall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.common.android.applib.multipleimageselect.models.Image;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.MineDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PermissionUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AdsWallActivity extends BaseActivity implements TakePhoto.TakeResultListener {
    private final String TAG=AdsWallActivity.class.getName();
    @BindView(R.id.btn_top_bar_right) TextView btnSave;
    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.gv) RecyclerView gv;
    private TakePhotoHelper takePhotoHelper;
    /**
     * Created in onCreate before anything else uses it; onActivityResult and onSaveInstanceState
     * forward to it.
     */
    private TakePhoto getTakePhoto;
    private MineDataSource dataSource;
    private KProgressHUD kProgressHUD;
    /**
     * How many more images the multi-select screen may return: 15 minus the current count.
     */
    private int limit;
    /**
     * The same list object the adapter holds. Entries whose mUrl contains http:/ or https:/ are
     * treated as already on the server, and the rest as local files.
     */
    protected List<SelectImgBean> selectedImgBeans;
    private AdsViewAdapter adapter;

    /**
     * 处理数据，网络旧数据，返回一个List<SelectImgBean>
     * @param urls
     * @param sUrls
     * @param descriptions
     * @return
     */
    private List<SelectImgBean> handle2SelectImgBean(String urls, String sUrls,String descriptions) {
        List<SelectImgBean> list=new ArrayList<>();
        // Entries pair up by index. The loop runs over the small-URL count but also indexes the
        // URL array, so the caller must pass equal counts; initData checks this.
        String[] aSurl = sUrls.split(",");
        String[] aUrls = urls.split(",");
        String[] aDescription=new Gson().fromJson(descriptions,String[].class);
        for(int i=0;i<aSurl.length;i++){
            SelectImgBean selectImgBean=new SelectImgBean();
            selectImgBean.mUrl=aUrls[i];
            selectImgBean.mSUrl=aSurl[i];
            // There may be fewer descriptions than images, and the missing ones stay null. For
            // example, urls "a,b", sUrls "sa,sb" and descriptions ["x"] give two beans, the second
            // with no description.
            if(aDescription.length>i){
                selectImgBean.mDescription =aDescription[i];
            }

            list.add(selectImgBean);
        }
        return list;
    }

    /**
     * Must run after ButterKnife.bind, since it sets the title view, and before initView, which
     * hands selectedImgBeans to the adapter.
     */
    private void initData() {
        dataSource=new MineDataSource();
        kProgressHUD  = HUDUtils.create(this);
        txtTitle.setText("广告墙");
        //网络数据
        selectedImgBeans = new ArrayList<SelectImgBean>();
        //获取本地用户信息中的数据
        String advertisingwallurl = UserRepository.getInstance().getUserBean().getOrgmap().getAdvertisingwallurl();
        Debug.log(TAG, "获取广告墙urls:"+ advertisingwallurl);
        String advertisingwallsurl = UserRepository.getInstance().getUserBean().getOrgmap().getAdvertisingwallsurl();
        // With no full-size URL list, the small-URL list is used in its place, so both hold the
        // same strings.
        if(StringUtils.isEmptyString(advertisingwallurl)){
            advertisingwallurl= advertisingwallsurl;
        }
        String walldescribe = UserRepository.getInstance().getUserBean().getOrgmap().getWalldescribe();
        // The lists are only parsed when both are non-empty and the two lists have the same
        // number of entries. Otherwise the wall starts empty.
        if(StringUtils.isEmptyString(advertisingwallurl)||StringUtils.isEmptyString(advertisingwallsurl)||advertisingwallurl.split(",").length!=advertisingwallsurl.split(",").length){

        }else{
            selectedImgBeans =handle2SelectImgBean(advertisingwallurl, advertisingwallsurl, walldescribe);
        }
        Debug.log(TAG, "获取图像的个数:"+ selectedImgBeans.size());
    }

    private void initView() {

        // Three columns, matching the span the adapter uses to size its cells.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        gv.setLayoutManager(manager);
        gv.setNestedScrollingEnabled(false);
        adapter = new AdsViewAdapter(this, selectedImgBeans);
        adapter.setOnAddListener(new AdsViewAdapter.onAddListener() {
            @Override
            public void onAddClick() {
                PermissionUtils.checkCameraPermission(AdsWallActivity.this, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        // For example, 12 images leave room for 3 more.
                        limit = 15-selectedImgBeans.size();
                        Intent intent = new Intent(AdsWallActivity.this, MutiSelectActivity.class);
                        intent.putExtra("limit",limit);
                        // Picked images come back in onActivityResult under request code 2000.
                        startActivityForResult(intent, 2000);
                    }
                });
            }
        });
        gv.setAdapter(adapter);
        btnSave.setBackgroundResource(R.drawable.rect_fill_round_color_6);
    }

    private void toGetPermission() {
        // Asks for all three permissions together if any one is missing; when all are granted,
        // nothing happens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

    }

    /**********************************************************************************************/

    /**
     * 保存到服务器
     * updateOrgInfo
     */
    private void upDataInfo(final String urls, final String sUrls) {
        Map<String,String> map=new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // getSUrls and getUrls end every kept network entry with a comma, so the new list appends
        // directly: kept "s1,s2," plus uploaded "n1,n2" gives "s1,s2,n1,n2". With nothing
        // uploaded, "" is passed and the string keeps its trailing comma.
        map.put("advertisingwallsurl",getSUrls()+sUrls);
        map.put("advertisingwall", getUrls()+urls);
        // Descriptions are ordered network entries first, then local ones, to line up with the
        // kept-then-uploaded URL order built here.
        map.put("walldescribe", getDescribes());
        dataSource.updateOrgInfo(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Dismissing the HUD here and in onNext ends the progress display started by the
                // upload methods.
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(AdsWallActivity.this, CommonUtil.getNetErrorMessage(getLocalClassName(), e, "appUpdateOrganizationInfo"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                kProgressHUD.dismiss();
                // On success the cached user's org map gets the same strings that were sent, so
                // reopening this screen rebuilds the wall from them.
                User user=UserRepository.getInstance().getUserBean();
                User.OrgMapBean bean1 = user.getOrgmap();
                bean1.setAdvertisingwallsurl(getSUrls()+sUrls);
                bean1.setAdvertisingwallurl(getUrls()+urls);
                bean1.setWalldescribe(getDescribes());
                user.setOrgmap(bean1);
                UserRepository.getInstance().setUserBean(user);
                AdsWallActivity.this.finish();
                ToastUtil.toastCenter(AdsWallActivity.this, "保存成功");
            }

        });
    }


    /**
     * 批量上传图片的文件
     */
    private void upLoadFile() {
        kProgressHUD.show();
        // Sends the local files and account fields as one multipart request. With no local files
        // it skips the upload and saves only the kept network images.
        if(getImages().length>0){//如果有本地图像的话
            RequestParams params = new RequestParams();
            try {
                params.put("files",getImages());
                params.put("authId", UserRepository.getInstance().getAuthId());
                params.put("comefrom", "01");
                params.put("orgid", UserRepository.getInstance().getCurrentOId());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            String url_lujing="http://files.example/static/uploadFiles";
            AsyncRequestClient.post(url_lujing, params, new AsyncRequestClient.IUploadImageListener() {
                @Override
                public void onUpLoadFail(String msg) {
                    kProgressHUD.dismiss();
                    Debug.log(TAG, "dev---执行---->onUpLoadFail: "+msg);
                    ToastUtil.toastCenter(AdsWallActivity.this, "上传图片失败");
                }

                @Override
                public void onUpLoadSuccess(UploadImageBean uploadBean) {
                    //原有的数据加上新上传的数据 url1,url2+newurl1,newurl2
                    upDataInfo(uploadBean.getUrls(), uploadBean.getSurls());
                }

                @Override
                public void onProgress(int progressValue) {

                }
            });

        }else{
            //没有本地图片,则将原有的数据提交到服务器
            upDataInfo("","");
        }
    }


    /**
     * 批量上传图片的文件
     */
    private void upLoadImgFile() {
        kProgressHUD.show();
        // Same flow as upLoadFile, but the account fields go in the query string and the files are
        // passed straight to the post call. getListImages applies the same filter as getImages, so
        // a non-empty result means getImages returns files too.
        if(getListImages().size()>0){

            //多图上传
            String url1="http://files.example/static/uploadFiles?savetype=05&authId=00&comefrom=01&orgid="+UserRepository.getInstance().getCurrentOId();
            try {
            AsyncRequestClient.post(url1, getImages() , new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onUpLoadFail(String msg) {
                kProgressHUD.dismiss();
                Debug.log(TAG, "dev---执行---->onUpLoadFail: "+msg);
                ToastUtil.toastCenter(AdsWallActivity.this, "上传图片失败");
            }

            @Override
            public void onUpLoadSuccess(UploadImageBean uploadBean) {
                //原有的数据加上新上传的数据 url1,url2+newurl1,newurl2
                upDataInfo(uploadBean.getUrls(), uploadBean.getSurls());
            }

            @Override
            public void onProgress(int progressValue) {

            }
        });
            } catch (FileNotFoundException e) {
                // A file that cannot be read stops the save here, closing the HUD and showing the
                // failure toast.
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(AdsWallActivity.this, "上传图片失败");
            }

        }else{
            //没有本地图片,则将原有的数据提交到服务器
            upDataInfo("","");
        }
    }

    /**
     * 获取描述列表,并存在一个List
     * @return
     */
    public String getDescribes(){
        // No images gives an empty JSON array.
        if(selectedImgBeans==null||selectedImgBeans.size()==0){
            return "[]";
        }

        // Descriptions follow the saved URL order: network images first, then local uploads.
        List<SelectImgBean> ordered=new ArrayList<>();
        for(SelectImgBean bean: selectedImgBeans){
            if(bean.mUrl!=null&&(bean.mUrl.contains("http:/")||bean.mUrl.contains("https:/"))){
                ordered.add(bean);
            }
        }
        // Entries with an empty mUrl fall into neither loop and get no description slot. For
        // example, [local A "a", network B "b"] gives ["b","a"].
        for(SelectImgBean bean: selectedImgBeans){
            if(!StringUtils.isEmptyString(bean.mUrl)&&!bean.mUrl.contains("http:/")&&!bean.mUrl.contains("https:/")){
                ordered.add(bean);
            }
        }
        List<String> Descriptions=new ArrayList<>();
        for(int i=0;i< ordered.size();i++){
            // A null description is sent as an empty string, so every slot keeps its position.
            if(ordered.get(i).mDescription ==null){
                Descriptions.add("");
            }else{
                Descriptions.add(ordered.get(i).mDescription);
            }

        }
        String json = new Gson().toJson(Descriptions);
        return json;
    }

    /**
     * 获取来自本地的图片文件
     * @return
     */
    public File[] getImages(){
        if(selectedImgBeans==null||selectedImgBeans.size()==0){
            return new File[0];
        }

        List<SelectImgBean> localBeans=new ArrayList<>();
        for(SelectImgBean bean: selectedImgBeans){
            // Only entries whose mUrl contains "http:/" or "https:/" count as already on the
            // server. Those and empty ones are skipped.
            if(StringUtils.isEmptyString(bean.mUrl)||bean.mUrl.contains("http:/")||bean.mUrl.contains("https:/")){
                continue;
            }

            localBeans.add(bean);
        }
        if(localBeans.size()>0){
            File[] files=new File[localBeans.size()];
            for(int i = 0;i< localBeans.size();i++){
                files[i]=new File(localBeans.get(i).mUrl.replace("file://",""));
            }
            return files;
        }else{
            return new File[0];
        }
    }

    /**
     * 获取来自本地的图片文件
     * @return
     */
    public List<File> getListImages(){
        // Same filter and path stripping as getImages, returned as a List; upLoadImgFile uses only
        // its size.
        if(selectedImgBeans==null||selectedImgBeans.size()==0){
            return new ArrayList<>();
        }

        List<SelectImgBean> localBeans=new ArrayList<>();
        for(SelectImgBean bean: selectedImgBeans){
            if(StringUtils.isEmptyString(bean.mUrl)||bean.mUrl.contains("http:/")||bean.mUrl.contains("https:/")){
                continue;
            }

            localBeans.add(bean);
        }
        if(localBeans.size()>0){
            List<File> files=new ArrayList<>();
            for(int i = 0;i< localBeans.size();i++){
                files.add(new File(localBeans.get(i).mUrl.replace("file://","")));
            }
            return files;
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * 获取原有的网络图像的surl
     * @return
     */
    public String getSUrls(){
        StringBuffer sb= new StringBuffer();
        if(selectedImgBeans==null||selectedImgBeans.size()==0){
            //没有图片，直接返回“”
            return "";
        }

        // Only mSUrl values containing http:/ or https:/ are kept, each followed by a comma. For
        // example, network s1, a local file and network s2 give "s1,s2,".
        for(int i=0;i< selectedImgBeans.size();i++){
            if(selectedImgBeans.get(i).mSUrl !=null&& (selectedImgBeans.get(i).mSUrl.contains("http:/")||selectedImgBeans.get(i).mSUrl.contains("https:/"))){
                //如果有链接且是网络的话，添加到sb中
                sb.append(selectedImgBeans.get(i).mSUrl+",");
            }
        }

        return sb.toString();
    }

    /**
     * 获取原有的网络图像的url
     * @return
     */
    public String getUrls(){
        StringBuffer sb= new StringBuffer();
        if(selectedImgBeans==null||selectedImgBeans.size()==0){
            //没有图片，直接返回“”
            return "";
        }
        // Same filter and trailing commas as getSUrls, applied to mUrl.
        for(int i=0;i< selectedImgBeans.size();i++){
            if(selectedImgBeans.get(i).mUrl !=null&& (selectedImgBeans.get(i).mUrl.contains("http:/")||selectedImgBeans.get(i).mUrl.contains("https:/"))){
                //如果有链接且是网络的话，添加到sb中
                sb.append(selectedImgBeans.get(i).mUrl+",");
            }
        }
        return sb.toString();
    }
    /**********************************************************************************************/


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoto sees every result first, so its own camera or album requests can finish
        // through the take callbacks.
        getTakePhoto.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2000 && data != null) {
            ArrayList<Image> imgs = data.getParcelableArrayListExtra("images");
            if (imgs != null && imgs != null && imgs.size() > 0) {
                Debug.log(TAG, "takeSuccess： 返回个数" + imgs.size());
                for (Image img : imgs) {
                    SelectImgBean bean = new SelectImgBean();
                    bean.mUrl = img.path;
                    bean.mSUrl = img.path;
                    selectedImgBeans.add(bean);
                    // The adapter shares this list, so a refresh is all it needs.
                    adapter.notifyDataSetChanged();
                }
            }
        }
        //返回收到的描述信息
        if(resultCode==1066&&data!=null){
            Bundle extras = data.getExtras();
            ArrayList<SelectImgBean> data1 = (ArrayList<SelectImgBean>) extras.getSerializable("data");
            if(data1!=null){
                for(int i=0;i<data1.size();i++){
                    // Descriptions are copied back by index onto the current entries, so the
                    // returned list must not be longer than selectedImgBeans.
                    selectedImgBeans.get(i).mDescription =data1.get(i).mDescription;
                }
                adapter.notifyDataSetChanged();
            }
        }

        //返回更新后的图片列表
        if(resultCode==150&&data!=null){
            Bundle extras = data.getExtras();
            ArrayList<SelectImgBean> data1 = (ArrayList<SelectImgBean>) extras.getSerializable("data");
            if(data1!=null){
                // updataData refills the shared list in place, so selectedImgBeans holds the
                // returned entries too.
                adapter.updataData(data1);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_wall);
        // TakePhoto is built and restored before binding and data setup, so later result
        // forwarding always has it.
        getTakePhoto = new TakePhotoImpl(this, this);
        getTakePhoto.onCreate(savedInstanceState);
        takePhotoHelper=new TakePhotoHelper(this, getTakePhoto,true);
        ButterKnife.bind(this);
        initData();
        initView();
        // Runs after the grid is set up and only asks for permissions; the add flow checks camera
        // permission again on its own.
        toGetPermission();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets TakePhoto keep its pending state across recreation.
        getTakePhoto.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                // Saving uploads local images first, then writes the wall to the server.
                upLoadImgFile();
                break;
        }
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        if(result!=null&&result.getImages()!=null&&result.getImages().size()>0){

            Debug.log(TAG, "takeSuccess： 返回个数" + result.getImages().size());
            for(TImage img:result.getImages()){
                SelectImgBean bean=new SelectImgBean();
                bean.mUrl="file:///"+img.getOriginalPath();
                selectedImgBeans.add(bean);
                adapter.notifyDataSetChanged();
                int size = selectedImgBeans.size();

            }
        }
    }


}
