/*
 * Lets the user pick an industry from a fixed list or type a custom one, and returns the choice to
 * the screen that started it. onCreate binds the views first, then fills the list, sets the texts
 * and attaches the adapter. SelectorSmallAdapter writes the tapped row into tv_show and clears
 * et_input. A row tap and the back button both end in commit, which joins the two fields into one
 * string and finishes with result code 2 under the "industry" extra, or finishes with no result
 * when both fields are empty.
 */
package com.brarerio.android.vgbox.activity.mine.editself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityHasSmallSelector extends BaseActivity {
    TextView tvSave , titleView;
    ImageView imgBack ;
    ListView  listView;
    public TextView tv_show;
    public EditText et_input;
    private TextView tv_type;
    public String bigType , smallType;
    boolean smallFlag;
    List<String> industryList = new ArrayList<>();

    /**
     * Clearing first keeps a second call from doubling the 22 entries, and the order added here is
     * the row order the adapter shows.
     */
    private void addIndustryData(){
        if(industryList != null && industryList.size() != 0){
            industryList.clear();
        }
        industryList.add("计算机/互联网/通信");
        industryList.add("酒店/餐饮/服务");
        industryList.add("金融/证券/保险");
        industryList.add("医疗/护理/制药");
        industryList.add("汽车/交通工具");
        industryList.add("建筑/建材/房地产");
        industryList.add("快速消费品（食品饮料日化等）");
        industryList.add("耐用消费品（服饰/纺织/皮革/家具/家电）");
        industryList.add("商业/服务业/个体经营");
        industryList.add("文化/广告/传媒");
        industryList.add("娱乐/艺术/设计");
        industryList.add("律师/法务");
        industryList.add("教育/培训");
        industryList.add("公务员/行政/事业单位");
        industryList.add("生产/工艺/制造");
        industryList.add("机电/仪表/重工业");
        industryList.add("交通/运输/物流");
        industryList.add("体育/休闲/旅游");
        industryList.add("石油/化工/矿产/能源");
        industryList.add("环保/材料/科研院所");
        industryList.add("印刷/包装/造纸");
        industryList.add("农/林/牧/渔");
    }

    /**
     * Must run after initView, because the title step and the adapter both write into the views
     * bound there.
     */
    private void initIndustryData(){
        addIndustryData();
        setIndustryTitleData();
        setAdapter();
    }

    private void initView(){
        tvSave = (TextView)findViewById(R.id.tv_save);
        titleView = (TextView)findViewById(R.id.title);
        imgBack = (ImageView)findViewById(R.id.img_back);
        tv_type = (TextView)findViewById(R.id.type);
        et_input = (EditText)findViewById(R.id.et_input);
        tv_show = (TextView)findViewById(R.id.show_small);
        listView = (ListView)findViewById(R.id.listview_selector);
        // The back arrow goes through onBackPressed, so it also commits the current selection
        // instead of only closing.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The save button stays hidden; leaving the screen or tapping a row is what sends the
        // choice back.
        tvSave.setVisibility(View.GONE);
    }

    private void setAdapter(){
        SelectorSmallAdapter adapter = new SelectorSmallAdapter(this);
        adapter.setData(industryList);
        listView.setAdapter(adapter);
    }

    private void setIndustryTitleData(){
        titleView.setText("所在行业");
        tvSave.setText("保存");
        et_input.setHint("自定义行业名称(如电子商务)");
        tv_type.setText("请选择所在行业类别");
        // Preloading tv_show with the stored industry means leaving without touching anything
        // returns that same value unchanged.
        String cat_sm1 = UserRepository.getInstance().getUserBean().getUser().getIndustry();
        if(!StringUtils.isEmptyString(cat_sm1)){
            tv_show.setText(cat_sm1);
        }
    }

    /**
     * Example: tv_show "教育/培训" and input "早教" give "教育/培训（早教）". With an empty input the shown text
     * is returned as is. With an empty tv_show and input "早教" the result is "（早教）".
     */
    private String toGetInputData(){
        String value = tv_show.getText()+"";
        String input = et_input.getText()+"";
        if(! "".equals(input)){
            value = value+"（"+input+"）";
        }
        return value;
    }

    public void commit(){//返回所选行业给启动此界面的页面
        // Both fields empty means nothing was chosen, so the screen closes without setting a
        // result and the caller gets no "industry" extra.
        if(et_input.getText().toString().isEmpty() && tv_show.getText().toString().isEmpty()){
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("industry",toGetInputData());
        setResult(2, intent);
        finish();
    }

    /**
     * Replaces the default back handling; commit finishes the activity itself, with or without a
     * result.
     */
    @Override
    public void onBackPressed() {
        commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zts_alter_selector_small);
        initView();
        initIndustryData();
    }

}
