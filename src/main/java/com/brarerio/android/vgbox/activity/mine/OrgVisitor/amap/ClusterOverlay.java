package com.brarerio.android.vgbox.activity.mine.OrgVisitor.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the items on the map as clusters: an item joins the first cluster whose position lies
 * within clusterSize pixels of it on screen, else it starts a new one. Each cluster is one marker
 * showing its item count on the background that the ClusterRender gives for that count. The
 * clusters are worked out again whenever the camera stops moving.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener {

    private final AMap mAMap;
    private final List<ClusterItem> mClusterItems;
    private final int mClusterSize;
    private final Context mContext;
    private final List<Cluster> mClusters = new ArrayList<>();
    private ClusterRender mClusterRender;

    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        mAMap = amap;
        mClusterItems = clusterItems;
        mClusterSize = clusterSize;
        mContext = context;
        mAMap.setOnCameraChangeListener(this);
        assignClusters();
    }

    public void setClusterRenderer(ClusterRender render) {
        mClusterRender = render;
        assignClusters();
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        assignClusters();
    }

    private void assignClusters() {
        mClusters.clear();
        mAMap.clear();
        Projection projection = mAMap.getProjection();
        for (ClusterItem item : mClusterItems) {
            Point point = projection.toScreenLocation(item.getPosition());
            Cluster target = null;
            for (Cluster cluster : mClusters) {
                Point clusterPoint = projection.toScreenLocation(cluster.getLatLng());
                if (Math.abs(clusterPoint.x - point.x) <= mClusterSize && Math.abs(clusterPoint.y - point.y) <= mClusterSize) {
                    target = cluster;
                    break;
                }
            }
            if (target == null) {
                target = new Cluster(item.getPosition());
                mClusters.add(target);
            }
            target.addItem(item);
        }
        for (Cluster cluster : mClusters) {
            cluster.setMarker(mAMap.addMarker(new MarkerOptions().position(cluster.getLatLng())
                    .icon(getIcon(cluster.getItemCount()))));
        }
    }

    /**
     * The marker image: the count (none for a single item) on the renderer's background.
     */
    private BitmapDescriptor getIcon(int count) {
        TextView textView = new TextView(mContext);
        if (count > 1) {
            textView.setText(String.valueOf(count));
        }
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        if (mClusterRender != null) {
            textView.setBackground(mClusterRender.getDrawAble(count));
        }
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(spec, spec);
        int width = Math.max(textView.getMeasuredWidth(), 1);
        int height = Math.max(textView.getMeasuredHeight(), 1);
        textView.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        textView.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
