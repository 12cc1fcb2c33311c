/*
 * Fills a list of circle fans from CircleListBean.DataBean rows. getView reuses row views through
 * a ViewHolder kept in the view's tag. It then copies the avatar, name, last-login time, sex, age
 * and recommendation label of the item at that position into the holder's views. Empty fields get
 * an empty text or a fixed placeholder. The list is kept by reference rather than copied, so
 * changes to it appear after notifyDataSetChanged.
 */
package com.brarerio.android.vgbox.activity.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.CircleListBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class CircleFansAdapter extends BaseAdapter {

    private Context context;
    private List<CircleListBean.DataBean> list;
    private OrgMainPageBiz orgMainPageBiz;

    public CircleFansAdapter(Context context, List<CircleListBean.DataBean> list) {
        this.context = context;
        this.list = list;
        orgMainPageBiz = new OrgMainPageBiz(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of an exception in size().
        return null == list ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row is inflated and bound. A recycled convertView reuses the holder that this
        // branch saved in its tag earlier.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_circle_fans, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CircleListBean.DataBean dataBean = list.get(i);

        PicassoUtil.showImageWithDefault(context, dataBean.getPicsurl(),
                viewHolder.mImgHead, R.mipmap.teachers);

        // Every field is set in both branches, because a recycled row would otherwise keep showing
        // the previous item's text.
        if (!StringUtils.isEmptyString(dataBean.getUname())) {
            viewHolder.mTvName.setText(dataBean.getUname());
        } else {
            viewHolder.mTvName.setText("");
        }

        if (!StringUtils.isEmptyString(dataBean.getLastlogintime())) {
            viewHolder.mTvTime.setText(TimeUtil.InformationTime(dataBean.getLastlogintime()));
        } else {
            viewHolder.mTvTime.setText("");
        }

        // Any non-empty sex value other than Constants.SEX_MAN gets the second label. An empty
        // value clears the text.
        if (!StringUtils.isEmptyString(dataBean.getSex())) {
            if (Constants.SEX_MAN.equals(dataBean.getSex())) {
                viewHolder.mTvSex.setText("男");
            } else {
                viewHolder.mTvSex.setText("女");
            }
        } else {
            viewHolder.mTvSex.setText("");
        }

        // The age suffix is added only for a real value. For example, "12" is shown with the
        // suffix, while "" or "-" shows the placeholder " -".
        if (!StringUtils.isEmptyString(dataBean.getAge()) && !"-".equals(dataBean.getAge())) {
            viewHolder.mTvAge.setText(dataBean.getAge() + "岁");
        } else {
            viewHolder.mTvAge.setText(" -");
        }

        // The intro icon and text colour are set on every bind and are the same for all rows.
        viewHolder.mIvIntro.setImageResource(R.mipmap.jigou_quanzi);

        // Falls back to a fixed default label when no recommendation name is present.
        if (!StringUtils.isEmptyString(dataBean.getReconame())) {
            viewHolder.mTvIntro.setText(dataBean.getReconame());
        } else {
            viewHolder.mTvIntro.setText("机构推荐");
        }
        viewHolder.mTvIntro.setTextColor(context.getResources().getColor(R.color.weilai_color_003));

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Holds the row's views so getView can reach them without repeated lookups. ButterKnife.bind
     * fills the annotated fields from the inflated row.
     */
    class ViewHolder {

        @BindView(R.id.img_head)
        RadiusEdgeImageView mImgHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_fans_sex)
        TextView mTvSex;
        @BindView(R.id.tv_fans_age)
        TextView mTvAge;

        @BindView(R.id.img_intro)
        ImageView mIvIntro;
        @BindView(R.id.tv_intro)
        TextView mTvIntro;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
