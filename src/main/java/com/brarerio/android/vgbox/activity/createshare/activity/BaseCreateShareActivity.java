/*
 * Base screen for creating a share post. Subclasses supply the layout, the commit and back
 * actions, and judgeCanCommit. This class binds the shared views, keeps a list of picked images
 * shown in a grid, and runs a link mode that previews a link read from the clipboard in a web
 * view. The two text watchers, toggleLinkMode, checkClipboardLink and onActivityResult each end by
 * calling judgeCanCommit, so the subclass can re-check whether posting is allowed.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.CreateShareAgent;
import com.brarerio.android.vgbox.activity.createshare.adapter.ImageGridViewAdapter;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.matisse.Matisse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseCreateShareActivity extends EditTextActivity {
    public static final int SELECT_IMG = 5055;
    @BindView(R.id.btn_top_bar_left)
    ImageButton btnTopBarLeft;
    @BindView(R.id.btn_top_bar_right)
    public TextView tvCommit;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.gv)
    public GridView gv;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.btn_link)
    public TextView btnLink;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.link_layout)
    public LinearLayout linkLayout;
    @BindView(R.id.txt_link)
    public TextView txtLink;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.tv_add_title)
    public TextView tvAddTitle;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.rl_et_input_container)
    RelativeLayout rlEtInputContainer;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.webview)
    public WebView webview;
    ImageGridViewAdapter imageAdapter;
    /**
     * imageAdapter holds a reference to this same list, so it must be changed in place (add,
     * clear, addAll) and then notifyDataSetChanged called, rather than being reassigned.
     */
    protected List<SelectImgBean> imgList;
    protected boolean linkMode = false;

    CreateShareAgent agent;

    Map<String, String> descriptions = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        // initContent needs the bound webview, etTitle and gv, so it must follow ButterKnife.bind;
        // the watchers are attached only after the content is set up.
        initContent();
        initListener();
        toGetPermission();
    }

    private void initListener() {
        etInput.addTextChangedListener(new TextWatcher() {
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
        });

        etTitle.addTextChangedListener(new TextWatcher() {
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
        });
    }

    protected void initContent() {
        agent = new CreateShareAgent(new WeakReference<>(this));
        agent.initWebView(webview, etTitle, new CreateShareAgent.onWebLoadCallback() {
            @Override
            public void onLoadFinish() {

            }

            @Override
            public void onReceiveTitle(String title) {

            }
        });
        imgList = new ArrayList<>();
        imageAdapter = new ImageGridViewAdapter(this, imgList, true);
        gv.setAdapter(imageAdapter);
    }

    private void toGetPermission() {
        // Camera and both storage permissions are requested together, but only when one of the
        // storage permissions is missing; a denied camera permission alone triggers no request.
        if ((ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

            ActivityCompat.requestPermissions(this, new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.link_layout, R.id.tv_add_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top_bar_left:
                onBackPress();
                break;
            case R.id.btn_top_bar_right:
                commit();
                break;
            case R.id.link_layout:
                toggleLinkMode();
                break;
            // Reveals and focuses the title field and hides the add-title button; tapping it again
            // is no longer possible because the button is gone.
            case R.id.tv_add_title:
                etTitle.setVisibility(View.VISIBLE);
                etTitle.requestFocus();
                tvAddTitle.setVisibility(View.GONE);
                break;
        }
    }

    protected void toggleLinkMode() {

        // Entering link mode disables the body input, hides the image grid and shows the link area
        // before reading the clipboard. Leaving restores these views and resets the link text to
        // the not-detected message.
        if (!linkMode) {
            etInput.setEnabled(false);
            linkMode = true;
            linkLayout.setBackgroundColor(getResources().getColor(R.color.weilai_color_003));
            btnLink.setTextColor(getResources().getColor(R.color.weilai_color_001));
            gv.setVisibility(View.INVISIBLE);
            llLink.setVisibility(View.VISIBLE);
            // May re-enable etInput when the clipboard holds no link, so the body stays editable
            // in link mode.
            checkClipboardLink();
        } else {
            etInput.setEnabled(true);
            linkLayout.setBackgroundColor(getResources().getColor(R.color.weilai_color_002));
            btnLink.setTextColor(getResources().getColor(R.color.weilai_color_104));
            gv.setVisibility(View.VISIBLE);
            llLink.setVisibility(View.INVISIBLE);
            linkMode = false;
            txtLink.setText("剪切板中未检测到有效链接，再次点击插入链接可重新编辑");
        }
        judgeCanCommit();
    }

    public abstract void judgeCanCommit();

    @SuppressLint("SetJavaScriptEnabled")
    protected void checkClipboardLink() {
        String link = agent.getClipString();
        if (link != null && link.indexOf("http://") != -1) {
            webview.setVisibility(View.VISIBLE);
            txtLink.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_2));
            link = link.substring(link.indexOf("http://"));
            txtLink.setText(link);
            webview.loadUrl(link);
            showTitleInput(tvAddTitle);
        } else if (link != null && link.indexOf("https://") != -1) {
            webview.setVisibility(View.VISIBLE);
            txtLink.setTextColor(getResources().getColor(R.color.list_item_title_txt_color_2));
            link = link.substring(link.indexOf("https://"));
            txtLink.setText(link);
            webview.loadUrl(link);
            showTitleInput(tvAddTitle);
        } else {
            // etInput was disabled by toggleLinkMode; re-enabling it lets the user type text when
            // no link was found.
            webview.setVisibility(View.GONE);
            txtLink.setTextColor(getResources().getColor(R.color.weilai_color_106));
            txtLink.setText("剪切板中未检测到有效链接，再次点击插入链接可重新编辑");
            etInput.setEnabled(true);
        }
        judgeCanCommit();
    }

    void showTitleInput(View v) {
        etTitle.setVisibility(View.VISIBLE);
        tvAddTitle.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 23 && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> paths = Matisse.obtainPathResult(data, this);
                if (paths != null) {
                    for (int i = 0; i < paths.size(); i++) {
                        if (!paths.get(i).startsWith("file://")) {
                            paths.set(i, "file://" + paths.get(i));
                        }
                        SelectImgBean bean = new SelectImgBean();
                        bean.mUrl = paths.get(i);
                        if (descriptions.containsKey(bean.mUrl)) {
                            bean.mDescription = descriptions.get(bean.mUrl);
                        }
                        imgList.add(bean);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
        // Descriptions are copied by index, so the returned list must be in imgList's order and no
        // longer than it, or imgList.get(i) throws.
        if (resultCode == 1066 && data != null) {
            ArrayList<SelectImgBean> result = (ArrayList) data.getExtras().getSerializable("data");
            if (result != null) {
                for (int i = 0; i < result.size(); i++) {
                    SelectImgBean bean = imgList.get(i);
                    bean.mDescription = result.get(i).mDescription;
                    descriptions.put(bean.mUrl, bean.mDescription);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
        // Replaces the whole image list with the returned one; a null extra leaves the list as it
        // was, but the grid is still refreshed.
        if (resultCode == 150 && data != null) {

            ArrayList<SelectImgBean> result = (ArrayList) data.getExtras().getSerializable("data");
            if (result != null) {
                imgList.clear();
                imgList.addAll(result);
            }
            imageAdapter.notifyDataSetChanged();
        }
        // Runs for every result, including cancelled ones, so the commit check sees the list after
        // any change above.
        judgeCanCommit();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{
                R.id.et_title,
                R.id.et_input
        };
    }

    @Override
    public View[] filterViewByIds() {
        return new View[]{
                etTitle,
                etInput
        };
    }

    public abstract void commit();

    public abstract void onBackPress();

    public abstract int getLayout();
}
