/*
 * Lets the user compose a personal share of text, images or a link and submit it through
 * CreateSharePresenter, which reads its data through this activity's IView getters. A live counter
 * compares the trimmed input length with 10000, and judgeCanCommit colors the commit button to
 * show whether the current input is usable. commit checks the network first and then hands off to
 * the presenter. When the activity is launched by an ACTION_SEND intent with an image or plain
 * text, handleShare preloads that content. Several getters return fixed empty strings, null or 0.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.contact.CreateShareContact;
import com.brarerio.android.vgbox.activity.createshare.presenter.CreateSharePresenter;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreatePersonShareActivity extends BaseCreateShareActivity implements CreateShareContact.IView{

    CreateShareContact.IPresenter presenter;
    /**
     * Shows the character counter updated by the input watcher.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initContent() {
        super.initContent();
        presenter = new CreateSharePresenter(this, this);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed text. 120 characters show "120/10000", and 10005 show the
                // over-limit message with 5.
                int CONTENT_NUM = 10000;
                int number = etInput.getText().toString().trim().length();
                if (number > CONTENT_NUM) {
                    tvNum.setText("超过" + (number - CONTENT_NUM) + "个字");
                } else {
                    tvNum.setText(String.valueOf(number) + "/" + CONTENT_NUM);
                }
            }
        });
        // handleShare looks at the launching intent; a launch that is not ACTION_SEND leaves the
        // screen empty.
        if (getIntent()!=null){
            handleShare();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_base_create_share;
    }

    @Override
    public void commit() {
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
        } else {
            // In link mode the input is cleared first, so getContent returns "" while the
            // presenter submits.
            if (linkMode) {
                etInput.setText("");
            }
            presenter.commit(linkMode);
        }
    }

    @Override
    public void judgeCanCommit() {
        if (linkMode) {
            if (getLinkUrl() == null || !getLinkUrl().contains("http")) {
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            } else {
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            }
        } else {
            if (getImages() != null && getImages().length != 0) {
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            } else if (getContent() == null || getContent().isEmpty() || getContent().length() > 10000) {
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            } else {
                tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            }
        }
    }

    @Override
    public void onBackPress() {
        onBackPressed();
    }

    @Override
    public String getShareTitle() {
        return etTitle.getText().toString();
    }

    @Override
    public String getContent() {
        return etInput.getText().toString().trim();
    }

    @Override
    public String getLinkUrl() {
        return txtLink.getText().toString();
    }

    @Override
    public File[] getImages() {
        if (imgList == null || imgList.size() == 0) {
            return new File[0];
        } else {
            File[] images = new File[imgList.size()];
            for (int i = 0; i < imgList.size(); i++) {
                images[i] = new File(imgList.get(i).mUrl.replace("file://",""));
            }
            return images;
        }
    }

    @Override
    public File getVoice() {
        return null;
    }

    @Override
    public String getVoiceLength() {
        return null;
    }

    @Override
    public String getVideoUrls() {
        return "";
    }

    @Override
    public String getDescribes() {
        // Gives one JSON string per image in list order, using "" where the description is null.
        String result = "[]";
        if (imgList == null || imgList.size() == 0) {
            result = "[]";
        } else {
            List<String> strList = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).mDescription == null) {
                    strList.add("");
                } else {
                    strList.add(imgList.get(i).mDescription);
                }
            }
            result = new Gson().toJson(strList);
        }
        return result;
    }

    @Override
    public String getStids() {
        return "";
    }

    @Override
    public String getClaid() {
        return "";
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void onCommitSucess() {

    }

    @Override
    public void setStids(String stids) {

    }

    @Override
    public void setClaids(String s) {

    }

    @Override
    public void uploadingImg(int now, int total) {

    }

    @Override
    public void uploadImageFail(String info) {
        ToastUtil.toastCenter(this, info);
    }

    @Override
    public String getFromType() {
        return "";
    }

    @Override
    public String getDayTime() {
        return "";
    }

    @Override
    public String getOrgid() {
        // The org id comes from the user repository instead of a fixed value.
        return UserRepository.getInstance().getCurrentOId();
    }

    /**
     * 处理文件分享
     */
    private void handleShare(){
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only ACTION_SEND is handled: an "image/" type with a stream URI, or "text/plain" text.
        // Any other type is ignored.
        if (Intent.ACTION_SEND.equals(action)) {
            if (type != null && type.startsWith("image/")) {
                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (uri!=null) {
                    String path = FileUtils.urlToPath(this, uri);
                    presenter.setDefaultImage(path);
                    imgList.clear();
                    SelectImgBean info = new SelectImgBean();
                    info.mUrl = "file://" + path;
                    imgList.add(info);
                    imageAdapter.notifyDataSetChanged();
                }
            }else if ("text/plain".equals(type)){
                String text = intent.getStringExtra(Intent.EXTRA_TEXT);
                // The shared text goes to both the presenter and the input box, and the box's
                // watcher updates the counter.
                presenter.setDefaultText(text);
                etInput.setText(text);
            }
        }
    }

}
