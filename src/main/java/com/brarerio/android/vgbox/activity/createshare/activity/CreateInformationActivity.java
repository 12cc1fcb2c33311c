/*
 * Lets the user compose an information share with a title, body text, images or a link, and keeps
 * an unfinished draft in preferences under a key built from "create_information", the user cache
 * suffix and the current org id. initContent restores that draft into the inputs and sets the
 * next-step button's state. commit checks the input and sends shareBean to
 * SetInformationDetailActivity with request code 1. When that screen returns SETTING_RESULT_CODE
 * together with a true "issave" extra, the presenter submits. On back, the current inputs are
 * copied into shareBean, and if anything was entered a dialog either saves the bean as JSON under
 * the draft key or deletes that key.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.contact.ShareInformationContact;
import com.brarerio.android.vgbox.activity.createshare.presenter.ShareInformationPresenter;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateInformationActivity extends BaseCreateShareActivity implements ShareInformationContact.IView {
    /**
     * After initContent this is never null; onActivityResult may replace it with the bean returned
     * by the detail screen.
     */
    ShareInformationBean shareBean;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;

    ShareInformationContact.IPresenter presenter;

    /**
     * The same extra key is used to send the bean to the detail screen and to read it back.
     */
    public static final String BEAN_PARAM = "bean";
    /**
     * The result code the detail screen must return before its bean is taken over.
     */
    public static final int SETTING_RESULT_CODE = 9090;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContent() {
        super.initContent();
        // The draft key is built the same way when it is saved and removed in onBackPressed, so
        // all of these expressions must stay identical.
        if (PreferenceUtil.contains("create_information" + UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().currentOrgid())) {
            // String.valueOf turns any stored value into text, and the default is "" when the key
            // has no value.
            String  content = String.valueOf(PreferenceUtil.get("create_information" + UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().currentOrgid(), ""));
            if (StringUtils.isEmptyString(content)) {
                shareBean = new ShareInformationBean();
            } else {
                // A JSON "null" draft makes Gson return null; the else branch below then falls
                // back to an empty bean.
                shareBean = new Gson().fromJson(content, ShareInformationBean.class);
                if (shareBean != null) {
                    if (!StringUtils.isEmptyString(shareBean.title)) {
                        etTitle.setText(shareBean.title);
                    }

                    if (!StringUtils.isEmptyString(shareBean.summary)) {
                        etInput.setText(shareBean.summary);
                    }

                    if (shareBean.selectImgBeans != null && shareBean.selectImgBeans.size() > 0) {
                        // The restored images replace the current list, and notifying the adapter
                        // makes the grid redraw.
                        imgList.clear();
                        imgList.addAll(shareBean.selectImgBeans);
                        imageAdapter.notifyDataSetChanged();
                    }

                    // A restored link is not written into a view here. It is placed on the system
                    // clipboard as plain text, replacing what the user had copied, and then
                    // toggleLinkMode runs.
                    if (!StringUtils.isEmptyString(shareBean.linkurl) && shareBean.linkurl.contains("http")) {
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText(null, shareBean.linkurl);
                        clipboardManager.setPrimaryClip(clipData);
                        toggleLinkMode();
                    }
                } else {
                    shareBean = new ShareInformationBean();
                }
            }

        } else {
            shareBean = new ShareInformationBean();
        }
        presenter = new ShareInformationPresenter(this, this);
        txtTitle.setText("资讯内容编辑");
        tvCommit.setText("下一步");
        // Sets the first button state from whatever was restored.
        judgeCanCommit();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_create_information;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The button is enabled again for every returning result, whatever its codes.
        tvCommit.setEnabled(true);
        // Only the screen started by commit (request 1) that returns 9090 is handled here; every
        // result still reaches super.
        if (requestCode == 1 && resultCode == SETTING_RESULT_CODE) {
            boolean isSave = false;
            if (data != null) {
                // A missing bean extra leaves a fresh bean rather than null, so judgeCanCommit and
                // commit keep working.
                shareBean = (ShareInformationBean) data.getSerializableExtra(BEAN_PARAM);
                if (shareBean == null) {
                    shareBean = new ShareInformationBean();
                }
                isSave = data.getBooleanExtra("issave", false);
            }

            // Without a true "issave" extra, only the bean is updated and nothing is submitted.
            if (isSave) {
                presenter.commit(linkMode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void commit() {
        if (shareBean == null) {
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
        } else if (getShareTitle().isEmpty()) {
            showHintDialog("请插入资讯标题!");
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
        } else if (linkMode && !getLinkUrl().contains("http")) {
            showHintDialog("请插入有效连接!");
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
        } else if (!linkMode && (getImages() == null || getImages().length == 0) && getContent().isEmpty()) {
            showHintDialog("请插入资讯正文或图片!");
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
        } else {
            Intent intent = new Intent(this, SetInformationDetailActivity.class);
            // Only the title is written into the bean before it is sent; the detail screen
            // receives the other values as the bean already holds them.
            shareBean.title = etTitle.getText().toString();
            intent.putExtra(BEAN_PARAM, shareBean);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void judgeCanCommit() {
        // A failing check greys the button (color_16) and disables it. Only when every check
        // passes does it get color_6 and become enabled.
        if (shareBean == null) {
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            tvCommit.setEnabled(false);
        } else  if (getShareTitle().isEmpty()) {
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            tvCommit.setEnabled(false);
        } else if (linkMode && !getLinkUrl().contains("http")) {
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            tvCommit.setEnabled(false);
        } else if (!linkMode && (getImages() == null || getImages().length == 0) && getContent().isEmpty()) {
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_16);
            tvCommit.setEnabled(false);
        } else {
            tvCommit.setBackgroundResource(R.drawable.rect_fill_round_color_6);
            tvCommit.setEnabled(true);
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
        // The text is trimmed, so input made only of whitespace counts as empty in both check
        // methods.
        return etInput.getText().toString().trim();
    }

    @Override
    public String getLinkUrl() {
        return txtLink.getText().toString();
    }

    @Override
    public ShareInformationBean getShareInfoBean() {
        return shareBean;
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
    public String getDescribes() {
        // Builds a JSON array of descriptions in image order, with "" for a null description. Two
        // images, the second described as "sky", give ["","sky"].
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
    public String getTempletFlg() {
        // These three getters return fixed codes that the presenter reads; this screen does not
        // vary them.
        return "01";
    }

    @Override
    public String getCommitType() {
        return "02";
    }

    @Override
    public String getImageModule() {
        return "08";
    }

    @Override
    public String getOrgs() {
        return null;
    }


    @Override
    public void onCommitComplete() {
        // Works out the button state again after a submit.
        judgeCanCommit();
    }

    @Override
    public void commitFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    private void showHintDialog(String hint) {
        // A single-button hint dialog whose confirm action only dismisses it.
        DialogUtil.showCommitDialog(this, "提示", hint, null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When shareBean is null the default back handling runs. Otherwise the activity always
        // ends through finish(), after the save dialog if anything was entered.
        if (shareBean != null) {
            shareBean.title = getShareTitle();
            shareBean.linkurl = getLinkUrl();
            shareBean.summary = getContent();

            if (imgList != null) {
                // The bean takes the list itself, not a copy; an empty imgList clears earlier
                // images in the bean.
                shareBean.selectImgBeans = imgList;
            }

            // A link whose text is contained in the "no valid link in the clipboard" hint does not
            // count as entered content. An empty link is already excluded by isEmptyString.
            if ((shareBean.selectImgBeans != null && shareBean.selectImgBeans.size() > 0)||!StringUtils.isEmptyString(shareBean.title)||!StringUtils.isEmptyString(shareBean.summary)||(!StringUtils.isEmptyString(shareBean.linkurl)&&
                    !"剪切板中未检测到有效链接，再次点击插入链接可重新编辑".contains(shareBean.linkurl))) {
                DialogUtil.showCommonHintDialog(this, "友情提示!", "是否保存到草稿？", "不保存", "保存", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        // Saves the whole bean, images included, as JSON that initContent reads
                        // back on the next visit.
                        PreferenceUtil.put("create_information" + UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().currentOrgid(), new Gson().toJson(shareBean));
                        finish();
                    }

                    @Override
                    public void onLeftClick() {
                        // Choosing "don't save" also deletes any earlier draft, so the next visit
                        // starts empty.
                        if (PreferenceUtil.contains("create_information" + UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().currentOrgid())) {
                            PreferenceUtil.remove("create_information" + UserRepository.getInstance().getCacheKeySuffix() + UserRepository.getInstance().currentOrgid());
                        }
                        finish();
                    }
                });
            } else {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }
}
