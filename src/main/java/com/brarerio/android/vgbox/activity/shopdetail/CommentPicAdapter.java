/*
 * Shows a grid of locally picked image paths followed by one trailing add cell. The item count is
 * the number of paths plus one; the cell at index picPaths.size() gets view type 0 (the add cell)
 * and every other index gets type 1 (an image). Image cells load their file with Picasso and, on
 * tap, open GeneralPhotoShow for a result with the whole list and the tapped index; the add cell
 * forwards taps to AddImgCallBack and hides itself once it sits at position 9. The adapter keeps
 * the caller's list reference rather than a copy, so later changes to that list show up on the
 * next bind.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.GeneralPhotoShow;
import com.brarerio.android.vgbox.bean.SelectImgBean;

import java.util.ArrayList;
import java.util.List;

public class CommentPicAdapter extends RecyclerView.Adapter<CommentPicAdapter.BaseViewHolder> {
    AddImgCallBack callBack;

    List<String> picPaths;
    Context context;

    public CommentPicAdapter(Context context, List<String> picPaths, AddImgCallBack callBack) {
        this.picPaths = picPaths;
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * Builds one SelectImgBean per path, using the same path for both mUrl and mSUrl, an empty
     * description, and not marking it as user-selected.
     */
    private List<SelectImgBean> transform2ImageSelecctBean(List<String> list) {
        List<SelectImgBean> selectImgBeanList = new ArrayList<>();
        for (String path :
                list) {
            SelectImgBean selectImgBean = new SelectImgBean();
            selectImgBean.mUrl = path;
            selectImgBean.isUserSelectedPic = false;
            selectImgBean.mSUrl = path;
            selectImgBean.mDescription = "";
            selectImgBeanList.add(selectImgBean);
        }
        return selectImgBeanList;
    }

    @Override
    public int getItemCount() {
        // The extra item is the add cell, so an empty list still shows one cell.
        return picPaths.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last index is the add cell; with 3 paths, positions 0 to 2 are images and 3 is
        // the add cell.
        if (position == picPaths.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(CommentPicAdapter.BaseViewHolder holder, final int position) {
        if (holder instanceof ImgViewHolder) {
            ImgViewHolder vh = (ImgViewHolder) holder;

            Uri uri = Uri.parse("file://" + picPaths.get(position));

            Picasso.get().load(uri).into(vh.image);

            vh.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context must be an Activity, because the result is requested with
                    // startActivityForResult and request code 100.
                    Intent intent = new Intent(context, GeneralPhotoShow.class);
                    // The cast requires the caller's list to really be an ArrayList; any other
                    // List type throws here.
                    intent.putExtra("pic_url", (ArrayList<String>) picPaths);
                    intent.putExtra("pos", position);
                    ((Activity) context).startActivityForResult(intent, 100);
                }
            });
        } else {
            AddImgViewHolder vh2 = (AddImgViewHolder) holder;
            // The add cell's position equals the image count, so it is hidden once nine images are
            // shown, e.g. 9 paths give 10 items with the add cell at 9.
            if (position == 9) {
                vh2.body.setVisibility(View.GONE);
            } else {
                vh2.body.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public CommentPicAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // Type 0 is the add cell; its click listener is set once here instead of on every bind.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_select_img,parent,false);
            viewHolder = new AddImgViewHolder(view);

            ((AddImgViewHolder) viewHolder).body = (LinearLayout) view.findViewById(R.id.body);

            ((AddImgViewHolder) viewHolder).body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onClicKAdd();
                }
            });

        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_add_photo,parent,false);
            viewHolder = new ImgViewHolder(view);
            ((ImgViewHolder) viewHolder).image = (ImageView) view.findViewById(R.id.img_default);
        }
        return viewHolder;
    }


    /**
     * Common parent so onCreateViewHolder can return either cell type and onBindViewHolder can
     * tell them apart with instanceof.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ImgViewHolder extends BaseViewHolder {
        ImageView image;

        public ImgViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class AddImgViewHolder extends BaseViewHolder {
        LinearLayout body;

        public AddImgViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives taps on the add cell; the adapter itself never changes the list in response.
     */
    public interface AddImgCallBack{
        void onClicKAdd();
    }
}
