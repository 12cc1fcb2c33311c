/*
 * Shows examination items in a RecyclerView, with every row using one layout and one holder type.
 * The constructor reads the small image size into static fields, and the holder applies that size
 * on every bind. For each item, the holder's onRefresh picks a long or short title layout, fills
 * both bottom layouts and shows one of two delete controls, depending on who created the item. The
 * delete control reports through the delete callback with an enlarged touch area. The whole row
 * reports through the item click listener handed to each holder when it is built.
 */
package com.brarerio.android.vgbox.activity.information.examination;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.BaseHolder;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class ExaminationHistoryAdapter extends RecyclerView.Adapter<BaseHolder<InformationBean.DataBean>> {
    private Context context;
    private List<InformationBean.DataBean> list;
    /**
     * Optional; while null, taps on a delete control do nothing.
     */
    onExaminationItemClickCallBack onExaminationItemClickCallBack;
    /**
     * Read only when a holder is constructed, so it must be set before the adapter creates its
     * holders; later changes do not reach existing holders.
     */
    BaseHolder.OnItemClickListener onItemClickListener;

    interface onExaminationItemClickCallBack {
        void onDeleteClick(InformationBean.DataBean dataBean,boolean isSelfCreated);
    }

    class SmallPicHolder extends BaseHolder<InformationBean.DataBean> {
        ImageView imgDiagram;
        TextView tvTitle;
        TextView tvRelation;
        TextView tvTime;
        TextView tvShopName;
        LinearLayout body;
        ImageView imgDel;
        TextView bluePoint;
        View vDivider;
        TextView tvDel;
        RelativeLayout rlBottomLayout;
        RelativeLayout rlBottomLayoutSimple;
        TextView tvShopNameSimple;
        TextView tvRelationSimple;
        TextView tvTimeSimple;

        public SmallPicHolder(View itemView) {
            super(itemView, onItemClickListener);
            imgDiagram = (ImageView) itemView.findViewById(R.id.img_diagram);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvRelation = (TextView) itemView.findViewById(R.id.tv_relation);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            body = (LinearLayout) itemView.findViewById(R.id.body);
            imgDel = (ImageView) itemView.findViewById(R.id.img_del);
            tvDel = (TextView) itemView.findViewById(R.id.tv_del);
            bluePoint = (TextView) itemView.findViewById(R.id.blue_point);
            vDivider = itemView.findViewById(R.id.v_divider);
            // onRefresh never touches the blue point or divider, so every row keeps the state set
            // here.
            bluePoint.setVisibility(View.INVISIBLE);
            vDivider.setVisibility(View.GONE);
            rlBottomLayout = (RelativeLayout) itemView.findViewById(R.id.rl_bottom_layout);
            rlBottomLayoutSimple = (RelativeLayout) itemView.findViewById(R.id.rl_bottom_layout_simple);
            tvShopNameSimple = (TextView) itemView.findViewById(R.id.tv_shop_name_simple);
            tvRelationSimple = (TextView) itemView.findViewById(R.id.tv_relation_simple);
            tvTimeSimple = (TextView) itemView.findViewById(R.id.tv_time_simple);
        }

        @Override
        public void onRefresh(final InformationBean.DataBean dataBean) {
            // Resizes the image on each bind using the static sizes; the cast requires the image's
            // parent in item_examination to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgDiagram.getLayoutParams();
            layoutParams.width = SMALL_IMG_WIDTH;
            layoutParams.height = SMALL_IMG_HEIGHT;
            imgDiagram.setLayoutParams(layoutParams);
            PicassoUtil.showImage(context, dataBean.getPicurl(), imgDiagram);
            if (!StringUtils.isEmptyString(dataBean.getTitle())) {
                // Titles over 26 characters get three lines and the full bottom layout; shorter or
                // empty titles get two lines and the simple one. Example: a 30-character title
                // shows rlBottomLayout, a 20-character one shows rlBottomLayoutSimple.
                if(dataBean.getTitle().length()>26){
                    tvTitle.setMaxLines(3);
                    rlBottomLayout.setVisibility(View.VISIBLE);
                    rlBottomLayoutSimple.setVisibility(View.GONE);
                }else{
                    tvTitle.setMaxLines(2);
                    rlBottomLayout.setVisibility(View.GONE);
                    rlBottomLayoutSimple.setVisibility(View.VISIBLE);
                }
            }else{
                tvTitle.setMaxLines(2);
                rlBottomLayout.setVisibility(View.GONE);
                rlBottomLayoutSimple.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(dataBean.getTitle());
            // Both the full and simple views are filled on every bind, so whichever layout is
            // visible shows current data and a recycled row keeps no text from an earlier item.
            tvTime.setText(TimeUtil.InformationTime(dataBean.getCreatetime()));
            tvTimeSimple.setText(TimeUtil.InformationTime(dataBean.getCreatetime()));
            if (!StringUtils.isEmptyString(dataBean.getName())) {
                tvRelation.setText(dataBean.getName());
                tvRelationSimple.setText(dataBean.getName());
            } else {
                tvRelation.setText("");
                tvRelationSimple.setText("");
            }
            if (!StringUtils.isEmptyString(dataBean.getOname())) {
                tvShopName.setText(dataBean.getOname());
                tvShopNameSimple.setText(dataBean.getOname());
            } else {
                tvShopName.setText("");
                tvShopNameSimple.setText("");
            }
            // The creator id is turned into a string to compare with the stored uid; e.g.
            // createuid 57 and uid "57" with an organisation identity show the text delete with
            // isSelfCreated true, and anything else shows the image delete with false.
            if (String.valueOf(dataBean.getCreateuid()).equals(UserRepository.getInstance().getUid()) && UserRepository.getInstance().isOrgIdenty()) {
                imgDel.setVisibility(View.GONE);
                tvDel.setVisibility(View.VISIBLE);
                expanClickArea(tvDel, dataBean, true);

            } else {
                imgDel.setVisibility(View.VISIBLE);
                expanClickArea(imgDel, dataBean, false);
                tvDel.setVisibility(View.GONE);
            }
        }
    }

    public ExaminationHistoryAdapter(Context context, List<InformationBean.DataBean> list) {
        this.context = context;
        this.list = list;
        initImgSize();
    }

    /**
     * Static, so all adapter instances share these; each constructor overwrites them with sizes
     * from its own context.
     */
    private static int SMALL_IMG_HEIGHT;
    private static int SMALL_IMG_WIDTH;

    /**
     * 扩大点击区域
     */
    private void expanClickArea(final View view, final InformationBean.DataBean deleteBean, final boolean b) {
        ((View) view.getParent()).post(new Runnable() {
            @Override
            public void run() {
                // Runs after the parent's pending layout pass, so getHitRect below reads measured
                // bounds; setting the listener here replaces the one from any earlier bind of this
                // row.
                view.setEnabled(true);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onExaminationItemClickCallBack != null) {
                            onExaminationItemClickCallBack.onDeleteClick(deleteBean,b);
                        }
                    }
                });
                // Grows the hit rectangle, in the parent's coordinates, by 100 px left and up and
                // 50 px right. For example, a rect of (200,20,240,60) becomes (100,-80,290,60).
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.right += 50;
                rect.bottom += 0;
                rect.left -= 100;
                rect.top -= 100;
                TouchDelegate touchDelegate = new TouchDelegate(rect, view);
                // A parent holds a single TouchDelegate, so this replaces any delegate set by an
                // earlier bind of the same row.
                if (view.getParent() instanceof View) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    private void initImgSize() {
        SMALL_IMG_HEIGHT = SizeUtil.getSmallIonformationImgHeight(context);
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgWidth(context);
    }


    @Override
    public int getItemCount() {
        // The adapter keeps the caller's list, so changes to it need a notify call before they
        // show.
        return list.size();
    }

    public void setExaminationItemClickCallBack(ExaminationHistoryAdapter.onExaminationItemClickCallBack onCommentItemClickCallBack) {
        this.onExaminationItemClickCallBack = onCommentItemClickCallBack;
    }

    public void setOnItemClickListener(BaseHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(BaseHolder<InformationBean.DataBean> holder, int position) {
        holder.refresh(list.get(position), position);
    }


    @Override
    public int getItemViewType(int position) {
       // Every position reports the same type, and onCreateViewHolder ignores viewType, so all
       // rows share one pool of SmallPicHolder.
       return 4;
    }

    @Override
    public BaseHolder<InformationBean.DataBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExaminationHistoryAdapter.SmallPicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_examination, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

}
