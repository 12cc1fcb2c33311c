/*
 * Lets the user build a list of images with descriptions and save them as the org's ad wall data.
 * Results from other screens fill or replace selectedImages, which the grid adapter displays.
 * Saving takes two steps. upLoadFile posts the image files to the upload endpoint, and its success
 * callback hands the returned URL strings to upDataInfo. upDataInfo sends them with the
 * descriptions as JSON. On a response, it copies the same values into the cached user's org data
 * and closes the screen. The progress dialog stays up across both steps.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.adWall;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.adapter.ImageGridViewAdapter;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.MineDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AdWallActivity extends BaseActivity {

    @BindView(R.id.btn_top_bar_right)
    TextView btnSave;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * The adapter receives this list, and the code changes it in place and then calls
     * notifyDataSetChanged.
     */
    protected List<SelectImgBean> selectedImages;
    private ImageGridViewAdapter adapter;
    private MineDataSource dataSource;
    private KProgressHUD kProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_wall);
        ButterKnife.bind(this);
        initData();
        toGetPermission();
    }

    private void initData() {
        dataSource = new MineDataSource();
        kProgressHUD = HUDUtils.create(this);
        txtTitle.setText("广告墙");
        selectedImages = new ArrayList<>();
        adapter = new ImageGridViewAdapter(this, selectedImages, false);
        gv.setAdapter(adapter);
    }

    private void toGetPermission() {
        // If any one of the three permissions is missing, all three are requested together under
        // request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                // Saving with no images does nothing.
                if(selectedImages != null && selectedImages.size() > 0){
                    upLoadFile();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // picked photos
        if (requestCode == 5055 && resultCode == 100 && data != null) {
            ArrayList<String> result = data.getExtras().getStringArrayList("data");

            if (result != null) {
                // A new pick replaces the whole selection, dropping descriptions entered before.
                selectedImages.clear();
                for (int i = 0; i < result.size(); i++) {
                    if (!result.get(i).startsWith("file://")){
                        result.set(i,"file://" + result.get(i));
                    }
                    SelectImgBean selectImgBean = new SelectImgBean();
                    selectImgBean.mUrl = result.get(i);
                    selectedImages.add(selectImgBean);
                }
                adapter.notifyDataSetChanged();
            }
        }
        // edited descriptions
        if (resultCode == 1066 && data != null) {
            ArrayList descriptions = (ArrayList) data.getExtras().getSerializable("data");

            if (descriptions != null) {
                // Descriptions are matched by position, so the returned list must not be longer
                // than selectedImages, or get(i) throws.
                for (int i = 0; i < descriptions.size(); i++) {
                    SelectImgBean selectImgBean = (SelectImgBean) descriptions.get(i);
                    selectedImages.get(i).mDescription = selectImgBean.mDescription;
                }
                adapter.notifyDataSetChanged();

            }
        }

        // replaced image list
        if(resultCode == 150 && data != null){
            ArrayList descriptions = (ArrayList) data.getExtras().getSerializable("data");

            if(descriptions != null){
                selectedImages.clear();
                // The raw list is added unchecked; its elements must be SelectImgBean, or later
                // reads such as getImages fail with a cast error.
                selectedImages.addAll(descriptions);

            }
            // Refreshes the grid even when no list came back.
            adapter.notifyDataSetChanged();
        }
        // Runs after every result, whatever its code, so the save button's background matches
        // whether any image is selected.
        if(selectedImages != null && selectedImages.size() > 0){
            btnSave.setBackgroundResource(R.drawable.rect_fill_round_color_6);
        }else {
            btnSave.setBackgroundResource(R.drawable.rect_fill_round_color_16);
        }

    }

    public File[] getImages(){
        File[] imgFiles;

        if(selectedImages != null && selectedImages.size() != 0) {
            imgFiles = new File[selectedImages.size()];

            for(int i = 0; i < selectedImages.size(); i++) {
                imgFiles[i] = new File(selectedImages.get(i).mUrl.replace("file://", ""));
            }
        }else {
            // Returns an empty array, never null, when nothing is selected.
            imgFiles = new File[]{};
        }


        return imgFiles;
    }

    public String getDescribes(){
        // An empty selection yields the JSON empty-array text.
        String s = "[]";
        if(selectedImages != null && selectedImages.size() != 0) {

            List<String> descripList = new ArrayList<>();

            for(int i = 0; i < selectedImages.size(); i++) {
                // Null descriptions become empty strings, so the JSON array keeps one entry per
                // image; for example, [null, "sea"] becomes ["","sea"].
                if(selectedImages.get(i).mDescription == null){
                    descripList.add("");
                }else{
                    descripList.add(selectedImages.get(i).mDescription);
                }
            }
             s = new Gson().toJson(descripList);
        }


        return s;
    }
    private void upLoadFile() {
        // The dialog is dismissed only on an upload failure, on a file error or when upDataInfo
        // gets its answer.
        kProgressHUD.show();
        RequestParams params = new RequestParams();

        try {
            // If a file cannot be opened, the exception is printed and the upload is not sent.
            params.put("files", getImages());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            kProgressHUD.dismiss();
            ToastUtil.toastCenter(AdWallActivity.this,"上传图片失败");
            return;
        }

        AsyncRequestClient.post("https://www.appserver.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {

            @Override
            public void onUpLoadFail(String i) {
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(AdWallActivity.this,"上传图片失败");
            }

            @Override
            public void onUpLoadSuccess(UploadImageBean uploadImageBean) {
                // The returned URL strings are passed on as they are, and the dialog stays up
                // until upDataInfo finishes.
                upDataInfo(uploadImageBean.getUrls(),uploadImageBean.getSurls());
            }

            @Override
            public void onProgress(int i) {
            }
        });
    }

    private void upDataInfo( String imgurl, String mimgurl) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // The second argument, mimgurl, holds the upload's surls and goes to advertisingwallsurl;
        // imgurl holds urls and goes to advertisingwallurl.
        map.put("advertisingwallsurl", mimgurl);
        map.put("advertisingwallurl", imgurl);
        // Descriptions are serialised again from the current selection at send time.
        map.put("walldescribe",getDescribes());
        dataSource.updateOrgInfo(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure keeps the screen open with the current selection, so the user can save
                // again.
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(AdWallActivity.this,"当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                kProgressHUD.dismiss();
                // Mirrors the sent values into the cached user, so later reads of the repository
                // see them; getDescribes is computed again here from selectedImages.
                User user = UserRepository.getInstance().getUserBean();
                User.OrgMapBean orgmap = user.getOrgmap();
                orgmap.setAdvertisingwallsurl(mimgurl);
                orgmap.setAdvertisingwallurl(imgurl);
                orgmap.setWalldescribe(getDescribes());
                user.setOrgmap(orgmap);
                UserRepository.getInstance().setUserBean(user);
                AdWallActivity.this.finish();
                ToastUtil.toastCenter(AdWallActivity.this,"保存成功");
            }
        });
    }
}
