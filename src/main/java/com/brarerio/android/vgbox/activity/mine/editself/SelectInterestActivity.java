/*
 * Lets the user pick interests in a grid and returns them joined into one string. initData passes
 * a preset string from the launching intent to SelectInterestAdapter, which keeps the picks in
 * selectList. Tapping commit builds the result under "favorite" with result code 3. The back arrow
 * finishes without any result.
 */
package com.brarerio.android.vgbox.activity.mine.editself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MySCGridView;

import java.util.List;

public class SelectInterestActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.gridview)
    MySCGridView gridview;
    private String intrest;
    @BindView(R.id.tv_commit)
    public TextView tvCommit;
    SelectInterestAdapter adapter ;
    private void initData(){
        title.setText("兴趣爱好");
        tvSave.setVisibility(View.GONE);
        // The preset comes from the "intrest" extra only when the field is empty; otherwise the
        // field is reset to "".
        if(StringUtils.isEmptyString(intrest)){
            intrest = getIntent().getStringExtra("intrest");
        }else{
            intrest = "";
        }
        adapter = new SelectInterestAdapter(this,intrest);
        gridview.setAdapter(adapter);
    }

    @OnClick({R.id.img_back, R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_commit:
                List<String>list = adapter.selectList;
                // With nothing picked the user gets a hint and the screen stays open.
                if(list == null || list.size()==0){
                    ToastUtil.toastCenter(this,"您还没有选择");
                    break;
                }
                StringBuilder stringBuffer = new StringBuilder();
                stringBuffer.append(adapter.selectList.get(0));
                // Only an entry equal to the one just before it is skipped. So ["a","a","b"] gives
                // "a、b", while ["a","b","a"] gives "a、b、a".
                for (int i=1;i<adapter.selectList.size(); i++){
                    if (!adapter.selectList.get(i-1).equals(adapter.selectList.get(i))){
                        stringBuffer.append("、");
                        stringBuffer.append(adapter.selectList.get(i));
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("favorite", stringBuffer.toString());
                setResult(3,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_interest);
        // Binding must come before initData, which writes to the bound views.
        ButterKnife.bind(this);
        initData();
    }
}
