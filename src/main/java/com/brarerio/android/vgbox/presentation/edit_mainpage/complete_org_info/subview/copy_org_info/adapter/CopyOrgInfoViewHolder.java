/*
 * Binds one organization row: logo, category label, address, level badge and name. It also draws a
 * check mark that gives single selection across all rows. The selection is tracked in static
 * fields that every holder shares, and each change is reported through CopyOrgCallback as either a
 * chosen position or a cleared selection. Tapping the row body instead passes the item's rbiid to
 * IntentOrgModelImpl.judgeGoToWitchActivity.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.copy_org_info.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MarkerListBean;
import com.brarerio.android.vgbox.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;

public class CopyOrgInfoViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {
    public static final String HAS_HIDDEN = "01";
    @BindView(R.id.img_new_lable)
    ImageView imgNewLable;
    @BindView(R.id.img_org)
    ImageView imgOrg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_flag)
    ImageView imgLevel;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.body)
    RelativeLayout body;
    @BindView(R.id.img_identing)
    ImageView imgIdenty;

    // 单选功能辅助成员变量，用于记住被选中的 CheckBox
    static ImageView selectedCheckBox;
    static int selectedPosition;
    private CopyOrgCallback copyOrgCallback;
    private SimpleRecyclerAdapter<MarkerListBean.ListBean> adapter;

    public CopyOrgInfoViewHolder(View itemView, @Nullable SimpleRecyclerAdapter adapter) {
        super(itemView, adapter);
        this.adapter = adapter;
    }

    @Override
    protected void bindItem(final MarkerListBean.ListBean item) {
        super.bindItem(item);
        Glide.with(getContext()).load(item.rbilogosurl).error(R.mipmap.pre_default_image).into(imgOrg);

        // An empty otype shows a fixed placeholder label instead of a category lookup.
        if (!StringUtil.isEmpty(item.rbiotype)) {
            tvOtype.setText(CategoryUtil.findCategoryByOtype(item.rbiotype));
        } else {
            tvOtype.setText("暂无机构标签");
        }
        tvAddress.setText(item.rbiaddress);
        // findImageByLevel turns remarklev into a drawable resource id, which is set directly.
        int level = CommonUtil.findImageByLevel(item.remarklev);
        imgLevel.setImageResource(level);
        tvName.setText(item.rbioname);
        body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), item.rbiid);
            }
        });

        // The icon and the tag both start from the item's isCheck, so the click handler can read
        // the current state from the tag alone.
        if (item.isCheck) {
            imgCheck.setImageResource(R.mipmap.check_b);
        } else {
            imgCheck.setImageResource(R.mipmap.check_none);
        }
        imgCheck.setTag(item.isCheck);
        imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the currently selected check again toggles it. Its tag holds the bound
                // item's current check state.
                if (selectedCheckBox == imgCheck) {
                    boolean isChecked = (boolean) imgCheck.getTag();
                    imgCheck.setImageResource(isChecked ? R.mipmap.check_none : R.mipmap.check_b);
                    imgCheck.setTag(!isChecked);
                } else {
                    // When switching rows, the previous check's icon and tag are cleared here. The
                    // previous item's isCheck flag is reset by the fragment's checkSomeOne, not
                    // here.
                    if (selectedCheckBox != null) {
                        selectedCheckBox.setTag(false);
                        selectedCheckBox.setImageResource(R.mipmap.check_none);
                    }
                    imgCheck.setImageResource(R.mipmap.check_b);
                    imgCheck.setTag(true);
                    selectedCheckBox = imgCheck;
                }
                // A selection is reported only when the tapped check ends up on. Otherwise the
                // item is unchecked and the screen is told nothing is selected. Example: tapping
                // an already checked row flips its tag to false, so control goes to the else
                // branch.
                if (copyOrgCallback != null && (boolean) selectedCheckBox.getTag()) {
                    // The fragment uses this position as an index into its own list.
                    copyOrgCallback.checkSomeOne(getPosition());
                } else {
                    item.isCheck = false;
                    copyOrgCallback.rmCheckSomeOne();
                }
            }
        });
    }

    public void setCopyOrgCallback(CopyOrgCallback copyOrgCallback) {
        this.copyOrgCallback = copyOrgCallback;
    }

    /**
     * Implemented by the screen that owns the list. checkSomeOne receives the row position, and
     * rmCheckSomeOne signals that no row is selected.
     */
    public interface CopyOrgCallback {
        void checkSomeOne(int position);

        void rmCheckSomeOne();
    }
}
