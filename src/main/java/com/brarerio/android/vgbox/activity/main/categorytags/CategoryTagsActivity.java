/*
 * Hosts the category picker. It finds the two lists, the tag layout and the tag scroll container,
 * and passes the intent's earlier choice and category to CategoryTagsPresenter, which reaches the
 * views through the IView getters. The save view asks the presenter whether anything is chosen,
 * then starts the confirm screen or returns the choice as the result; the picker closes in both
 * cases. The presenter can switch the tag area between a fixed and a wrapping height through the
 * two scroll-view setters.
 */
package com.brarerio.android.vgbox.activity.main.categorytags;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.ExpandableLayout;

/**
 * Picks hobby categories. Extras: "selectedIds" and "selectedNames" (an earlier choice),
 * "selectedCate" (the category whose groups are listed), "AddClassActivity" (a class or course
 * label: one choice only) and "updateOrgInfo" (the choice becomes the organisation's categories
 * through CategoryChangeQueueActivity). Otherwise the choice comes back as the result, in
 * "feedBackIds" and "feedBackNames".
 */
public class CategoryTagsActivity extends BaseActivity implements CategoryTagsContract.IView {

    /**
     * Cap used unless the intent carries "AddClassActivity"; see getMaxSelectNum.
     */
    private static final int MAX_SELECT_NUM = 3;

    private ListView lvLeft;
    private ListView lvRight;
    private ExpandableLayout layoutTags;
    private View svTags;

    private CategoryTagsContract.IPresenter presenter;
    private boolean updateOrgInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_tags);
        lvLeft = (ListView) findViewById(R.id.lv_left);
        lvRight = (ListView) findViewById(R.id.lv_right);
        layoutTags = (ExpandableLayout) findViewById(R.id.layout_tags);
        svTags = findViewById(R.id.sv_tags);
        ((TextView) findViewById(R.id.tv_title)).setText("选择分类");

        // Read once; save() uses it to choose between starting the confirm screen and returning a
        // result.
        updateOrgInfo = getIntent().getBooleanExtra("updateOrgInfo", false);
        // Built only after every view is found, so the getters return real views if the presenter
        // uses them while it is being constructed.
        presenter = new CategoryTagsPresenter(this, this,
                getIntent().getStringExtra("selectedIds"),
                getIntent().getStringExtra("selectedNames"),
                getIntent().getStringExtra("selectedCate"));

        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        if (!presenter.hasCategoryInfo()) {
            ToastUtil.toastCenter(this, "请选择分类");
            return;
        }
        // In update mode no result is set, so the caller receives no RESULT_OK; the choice travels
        // on to the confirm screen instead.
        if (updateOrgInfo) {
            startActivity(presenter.getFeedData());
        } else {
            setResult(RESULT_OK, presenter.getFeedBackData());
        }
        // Reached in both branches, so the picker closes whether the choice was forwarded or
        // returned.
        finish();
    }

    @Override
    public ListView getListViewLeft() {
        return lvLeft;
    }

    @Override
    public ListView getListViewRight() {
        return lvRight;
    }

    @Override
    public ExpandableLayout getExpandableLayout() {
        return layoutTags;
    }

    @Override
    public int getMaxSelectNum() {
        // Only the extra's presence matters, not its value: any "AddClassActivity" extra gives 1,
        // and its absence gives 3.
        return getIntent().hasExtra("AddClassActivity") ? 1 : MAX_SELECT_NUM;
    }

    @Override
    public void setScrollViewMultiLines() {
        // A fixed 80dp height for the tag area, so tags that wrap onto several lines scroll inside
        // it instead of pushing the lists down.
        setTagsHeight(SizeUtil.dip2px(this, 80));
    }

    @Override
    public void setScrollViewSingleLine() {
        // Lets the tag area shrink to its single line of tags.
        setTagsHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void setTagsHeight(int height) {
        // The existing params object is changed so the container keeps its other layout
        // attributes; setLayoutParams then makes the new height take effect.
        ViewGroup.LayoutParams params = svTags.getLayoutParams();
        params.height = height;
        svTags.setLayoutParams(params);
    }
}
