/*
 * Lets the user edit one paragraph's HTML in HtmlRichEditor and returns it to the caller. The
 * InfoEditTypeBean arrives as JSON under ARG_BEAN_JSON, and any htmlContent it holds is pushed
 * into the editor. On save, the editor's HTML is read back asynchronously, restyled and stored in
 * the bean, which is returned under the same key with RESULT_OK. Back also reads the editor first
 * and asks for confirmation only when there is content to lose.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.rich_editor_web;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

public class RichEditorWebActivity extends BaseActivity {

    public static final String ARG_BEAN_JSON = "arg_bean_json";

    Unbinder unbinder;
    @BindView(R.id.title)  TextView	title;
    @BindView(R.id.tv_save)  TextView	mTvSave;
    @BindView(R.id.rich_editor)
    HtmlRichEditor richEditor;

    private InfoEditTypeBean infoEditTypeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_editor_web);
        unbinder = ButterKnife.bind(this);
        title.setText("编辑段落文字");
        // Loads the editor page again; its constructor has already started one load.
        richEditor.load();
        initData();
    }

    private void initData(){

        Intent intent = getIntent();
        String jsonStr = intent.getStringExtra(ARG_BEAN_JSON);
        // Gson returns null for a missing extra, which leaves the editor empty and makes save do
        // nothing.
        infoEditTypeBean = new Gson().fromJson(jsonStr,InfoEditTypeBean.class);
        if(infoEditTypeBean!=null && !TextUtils.isEmpty(infoEditTypeBean.htmlContent)){

            // Save stays disabled until one second after the content is sent, when the editor gets
            // focus. The null check covers views unbound by an early close.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(richEditor != null){
                        richEditor.getFocus();
                        mTvSave.setEnabled(true);
                    }
                }
            },1000);
            mTvSave.setEnabled(false);
            // Queued inside the editor if the page is not ready yet.
            richEditor.setContent(infoEditTypeBean.htmlContent);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views, which the delayed focus task checks for.
        unbinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                richEditor.getContent(new HtmlRichEditor.ContentCallBack() {
                    @Override
                    public void onResult(String result) {
                        if(infoEditTypeBean==null)
                            return;
                        if(!TextUtils.isEmpty(result)){
                            // Each bare <p> gets an inline font size, e.g. <p>hi</p> becomes <p
                            // style = 'font-size:18px'>hi</p>. Tags that already have attributes
                            // are left as they are, and the plain-text content is cleared.
                            infoEditTypeBean.htmlContent = result.replace("<p>","<p style = 'font-size:18px'>");
                            infoEditTypeBean.content = "";
                            Intent data = new Intent();
                            data.putExtra(ARG_BEAN_JSON,new Gson().toJson(infoEditTypeBean));
                            setResult(RESULT_OK,data);
                            finish();
                        }else {
                            // Empty content keeps the screen open with a hint.
                            ToastUtil.toastCenter(RichEditorWebActivity.this,"您还没有输入内容哦~");
                        }

                    }
                });
                break;
        }
    }

    /**
     * Base back handling is not called; the screen closes only through finish in the callback.
     */
    @Override
    public void onBackPressed() {
        richEditor.getContent(new HtmlRichEditor.ContentCallBack() {
            @Override
            public void onResult(String result) {
                if(TextUtils.isEmpty(result)){
                    finish();
                }else {
                    // Only the right button closes without saving; the left one does nothing here.
                    DialogUtil.showCommonHintDialog(RichEditorWebActivity.this, "友情提示!", "确认取消编辑？", "我再看看", "确认取消", new int[]{0,0,0,R.color.weilai_color_003},new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            finish();
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                }
            }
        });

    }
}
