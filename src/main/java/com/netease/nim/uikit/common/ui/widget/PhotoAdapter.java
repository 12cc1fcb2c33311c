package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoAdapterHolder> {

    private static final String TAG = PhotoAdapter.class.getName();

    private LayoutInflater mInflater;

    private Set<String> selectData;

    private Context context;


    public interface SelectPhotoChangeListener {
        void onSelectPhotoChange(Set<String> selectData);
    }

    private SelectPhotoChangeListener mSelectPhotoChangeListener;

    private int viewWidth = 0;
    private int viewHeight = 0;


    /**
     * Kept by reference, so the owner can append to it and then call a notify method to show the
     * new rows.
     */
    private List<String> mImgs;

    public PhotoAdapter(Context context, List<String> datas) {
        mInflater = LayoutInflater.from(context);
        this.mImgs = datas;
        selectData = new HashSet<>();
        this.context = context;
    }

    /**
     * Only notifies the view; the caller must already have inserted the entry into the shared list
     * at this position.
     */
    public void addData(int position) {
        //通知条目加入一条
        notifyItemInserted(position);
    }

    /**
     * Only notifies the view; the caller must already have removed the entry from the shared list
     * at this position.
     */
    public void removeData(int position) {
        //通知条目移除一条
        notifyItemRemoved(position);
    }

    public void setSelectPhotoChangeListener(SelectPhotoChangeListener mSelectPhotoChangeListener) {
        this.mSelectPhotoChangeListener = mSelectPhotoChangeListener;
    }

    /**
     * Empties the selection, reports the now-empty set to the listener, then rebinds every row so
     * the checkboxes clear and become clickable again.
     */
    public void clearSelection() {
        selectData.clear();
        if (mSelectPhotoChangeListener != null) {
            mSelectPhotoChangeListener.onSelectPhotoChange(selectData);
        }
        notifyDataSetChanged();
    }

    @Override
    public PhotoAdapter.PhotoAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoAdapter.PhotoAdapterHolder vh = new PhotoAdapter.PhotoAdapterHolder(mInflater.inflate(R.layout.item_select_photo_send, parent, false));
        return vh;
    }

    @Override
    public int getItemCount() {
        return mImgs.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final PhotoAdapter.PhotoAdapterHolder holder, int position) {

        final String imgPath = mImgs.get(position);

        Uri imageUri = Uri.parse("file://" + imgPath);
        Glide.with(context).load(imageUri).into(holder.image);
        final String path = "file://" + imgPath;

        // Holders are recycled, so each bind resets the checkbox from the set rather than trusting
        // its previous state.
        if (selectData.contains(path)) {
            holder.check.setChecked(true);
        } else {
            holder.check.setChecked(false);
        }

        // Once 15 images are selected, checkboxes on rows bound from then on stop taking clicks,
        // so taps only reach the image handler, which enforces the cap.
        if (selectData.size() >= 15) {
            holder.check.setClickable(false);
        } else {
            holder.check.setClickable(true);
        }

        // Tapping the picture toggles its selection. A 16th addition shows a toast and returns
        // without touching the set or the listener, and the full rebind refreshes every row's
        // check and clickable state.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!selectData.contains(path)) {
                    if (selectData.size() >= 15) {
                        Toast.makeText(context, "最多发送15张图", Toast.LENGTH_LONG).show();
                        return;
                    }
                    selectData.add(path);
                } else {
                    selectData.remove(path);
                }
                if (mSelectPhotoChangeListener != null) {
                    mSelectPhotoChangeListener.onSelectPhotoChange(selectData);
                }
                notifyDataSetChanged();
            }
        });
        // A CheckBox flips its own state before onClick runs, so isChecked is the new state; a
        // rejected add flips it back. This path does not rebind other rows.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                if (checkBox.isChecked()) {
                    if (selectData.size() >= 15) {
                        checkBox.setChecked(false);
                        Toast.makeText(context, "最多发送15张图", Toast.LENGTH_LONG).show();
                        return;
                    }
                    selectData.add(path);
                } else {
                    selectData.remove(path);
                }
                if (mSelectPhotoChangeListener != null) {
                    mSelectPhotoChangeListener.onSelectPhotoChange(selectData);
                }
            }
        });
    }

    /**
     * Caches the image and checkbox looked up once per inflated row so each bind does not repeat
     * findViewById.
     */
    class PhotoAdapterHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public CheckBox check;

        public PhotoAdapterHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.child_image);
            check = itemView.findViewById(R.id.child_checkbox);
        }
    }
}
