/*
 * Shows the picked images for a share post as a grid of at most 15 cells. Each SelectImgBean in
 * list becomes an image cell with its description or a placeholder label, and while fewer than 15
 * are present a trailing cell acts as an add button that opens the photo picker for the free
 * slots. imageUrls mirrors the beans' mUrl values and is rebuilt in the constructor and in
 * notifyDataSetChanged, so changes to list reach it only through that call. Taps on an image or
 * its label start ActivityShowPic (request 100) or SetPicTipsActivity (request 1) for a result on
 * the hosting Activity.
 */
package com.brarerio.android.vgbox.activity.createshare.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityShowPic;
import com.brarerio.android.vgbox.activity.createshare.activity.SetPicTipsActivity;
import com.brarerio.android.vgbox.bean.SelectImgBean;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageGridViewAdapter extends BaseAdapter {

    /**
     * Cast to Activity in every click handler, so it must be an Activity, not just any Context.
     */
    private Context context;
    /**
     * Kept by reference from the caller; its mUrl values are copied into imageUrls and the whole
     * list is sent as the "data" extra.
     */
    private List<SelectImgBean> list;
    /**
     * True gives four cells per row, false three; see the sizing at the end of getView.
     */
    private boolean shareflg;

    /**
     * Parallel to list by index. It is sent as the "selected" extra and its size sets how many
     * more photos the picker may return.
     */
    List<String> imageUrls = new ArrayList<>();

    public ImageGridViewAdapter(Context activity, List<SelectImgBean> list,boolean shareflg) {
        super();
        this.context = activity;
        this.list = list;
        this.shareflg = shareflg;
        initImgUrlList();
    }

    /**
     * Rebuilds from scratch so URLs of beans removed from list do not linger.
     */
    private void initImgUrlList() {
        imageUrls.clear();
        for (int i = 0;i<list.size();i++){
            imageUrls.add(list.get(i).mUrl);
        }
    }

    /**
     * Example: 4 images give 5 cells, the last being the add button; 15 or more images give
     * exactly 15 image cells.
     */
    @Override
    public int getCount() {
        // 未满15张时末尾多一项作为添加按钮
        return list.size() >= 15 ? 15 : list.size() + 1;
    }

    /**
     * Returns the position, not the bean; getView reads list directly.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewholder;
        // Inflates with a null parent and tags the holder so recycled views reuse their looked-up
        // children.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_gridview, null);
            viewholder = new ViewHolder(convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // With exactly 15 images every position is an image and there is no add cell, so only this
        // branch has to tell the two apart.
        if (list.size() != 15) {
            // A cell is drawn as an image only when position is below list.size(). Any other call
            // draws the add cell.
            if (position < list.size()) {
                viewholder.tips.setVisibility(View.VISIBLE);
                // A null or empty description shows the placeholder label instead.
                if (list.get(position).mDescription != null && !list.get(position).mDescription.isEmpty()) {
                    viewholder.text.setText(list.get(position).mDescription);
                    Debug.log("ImageGridViewAdapter", "position:" + position + " list.get(position).mDescription：" + list.get(position).mDescription);
                } else {
                    Debug.log("ImageGridViewAdapter", "position:" + position + " 添加描述");
                    viewholder.text.setText("添加描述");
                }
                Picasso.get().load(list.get(position).mUrl)
                        .transform(new PicassoUtil.resizeTransformation(viewholder.img_default))
                        .into(viewholder.img_default);
                viewholder.img_default.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context,ActivityShowPic.class);
                        Bundle bundle = new Bundle();
                        // The viewer gets the whole list and the tapped index; the host receives
                        // its answer under request code 100.
                        bundle.putSerializable("data", (Serializable) list);
                        bundle.putInt("position", position);
                        // The cast holds because imageUrls is created as an ArrayList.
                        bundle.putStringArrayList("selected", (ArrayList<String>) imageUrls);
                        intent.putExtras(bundle);
                        ((Activity) context).startActivityForResult(intent,100);
                    }
                });


            } else {
                // A recycled view may carry an image listener from an earlier position, so setting
                // a new listener here replaces it.
                viewholder.img_default.setImageResource(R.mipmap.add_guanggao);
                viewholder.tips.setVisibility(View.GONE);
                viewholder.img_default.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both storage permissions must already be granted; otherwise a centred
                        // toast is shown and the app's settings page is opened.
                        if ( ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                                ==PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE) ==PackageManager.PERMISSION_GRANTED) {
                            // Asks only for the free slots: with 12 images imageUrls has 12
                            // entries, so the picker allows 3.
                            MatissePhotoHelper.selectPhoto((Activity) context,15 - imageUrls.size(), MimeType.ofImage());


                        }else {
                            ToastUtil.toastCenter(context,"请打开文件读写权限");
                            CommonUtil.startAppSettings(context,context.getPackageName());
                        }



                    }
                });
            }
        } else {
            // Same image cell as above, but loaded without the resize transformation.
            viewholder.tips.setVisibility(View.VISIBLE);
            Picasso.get().load(list.get(position).mUrl)
                    .into(viewholder.img_default);
            if (list.get(position).mDescription != null && !list.get(position).mDescription.isEmpty()) {
                viewholder.text.setText(list.get(position).mDescription);

                Debug.log("ImageGridViewAdapter", "position:" + position + " list.get(position).mDescription：" + list.get(position).mDescription);
            } else {
                Debug.log("ImageGridViewAdapter", "position:" + position + " 添加描述");
                viewholder.text.setText("添加描述");
            }

            viewholder.img_default.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,ActivityShowPic.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (Serializable) list);
                    bundle.putInt("position", position);
                    bundle.putStringArrayList("selected", (ArrayList<String>) imageUrls);
                    intent.putExtras(bundle);
                    ((Activity) context).startActivityForResult(intent,100);

                }
            });
        }

        // Bound on every cell; on the add cell tips is GONE, so it takes no taps. The result comes
        // back under request code 1.
        viewholder.tips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SetPicTipsActivity.class);
                intent.putExtra("data", (Serializable) list);
                intent.putExtra("position",position);
                intent.putExtra("describe",list.get(position).mDescription);
                ((Activity)context).startActivityForResult(intent,1);
            }
        });

        // Cells are square: the screen width minus dip2px(33) split four ways when shareflg is
        // set, else minus dip2px(38) split three ways. Example: width 1080 and dip2px(33) = 99
        // give (1080 - 99) / 4 = 245 after integer division.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewholder.body.getLayoutParams();
        if (shareflg){
            params.width = (SizeUtil.getPhoneWidth(context)-SizeUtil.dip2px(context,33)) / 4;
            params.height = (SizeUtil.getPhoneWidth(context)-SizeUtil.dip2px(context,33)) / 4;
        }else {
            params.width = (SizeUtil.getPhoneWidth(context)-SizeUtil.dip2px(context,38)) / 3;
            params.height = (SizeUtil.getPhoneWidth(context)-SizeUtil.dip2px(context,38)) / 3;
        }

        viewholder.body.setLayoutParams(params);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Refreshes imageUrls before the base class asks the grid to redraw, so getView and the
        // picker slot count see the new list.
        initImgUrlList();
        super.notifyDataSetChanged();
    }

    /**
     * Holds the four child views looked up once per inflated cell.
     */
    public class ViewHolder {
        private ImageView img_default;
        private TextView text;
        private RelativeLayout tips;
        private RelativeLayout body;

        public ViewHolder(View view) {
            img_default = (ImageView) view.findViewById(R.id.img_default);
            text = (TextView) view.findViewById(R.id.txt_tips);
            tips = (RelativeLayout) view.findViewById(R.id.tips);
            body = (RelativeLayout) view.findViewById(R.id.body);
        }
    }

}
