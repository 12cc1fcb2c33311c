/*
 * Lets the user choose one place and returns it to the caller. The choice is held in
 * selectedAddress and selectedPoint and shown as the only row of listView. It changes when the map
 * stops moving, through a reverse geocode of the centre answered in onRegeocodeSearched, or when a
 * search tip is tapped. Typing sends an input-tips request, and its answer fills the tips panel in
 * step with mTips. movedToTip makes one camera stop skip the geocode after a programmatic move.
 * Save returns the choice only when it has both a name and a point, and the MapView gets each
 * lifecycle call forwarded.
 */
package com.brarerio.android.vgbox.activity.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Picks a place on the map, by moving the map or by searching a name. It is started with the
 * address and the point ("lat,lon") chosen before, or with a Tip, and returns the chosen ones under
 * ARG_ADDRESS_NAME and ARG_LON_LAT ("lat,lon").
 */
public class SelectGpsAddressActivity extends BaseActivity implements AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener {

    public static final String ARG_ADDRESS_NAME = "arg_address_name";
    public static final String ARG_LON_LAT = "arg_lon_lat";
    /**
     * Or the place to start from as a search tip.
     */
    public static final String ARG_TIP = "arg_tip";
    /**
     * Result code that both search callbacks below accept as success.
     */
    private static final int CODE_SUCCESS = 1000;
    /**
     * Zoom used both for the opening view and for the move to a tapped tip.
     */
    private static final float ZOOM = 16f;

    ImageView mImgBack;
    TextView mTvTitle;
    TextView mTvSave;
    RelativeLayout mRlTitle;
    ImageView mImgSearch;
    EditText mEtSearch;
    LinearLayout mImgDelRight;
    ListView listInputtips;
    LinearLayout llInputtipsList;
    ListView listView;
    RelativeLayout mRlSearch;
    MapView mMapView;

    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    private String selectedAddress;
    private LatLonPoint selectedPoint;
    /**
     * Kept in the same order as the rows of mTipAdapter, so a tapped row's position indexes the
     * matching tip.
     */
    private List<Tip> mTips = new ArrayList<>();
    /**
     * Backs listView and holds at most one entry, the current choice, since select clears it
     * before adding.
     */
    private List<String> mAddressList = new ArrayList<>();
    private ArrayAdapter<String> mAddressAdapter;
    private ArrayAdapter<String> mTipAdapter;
    /**
     * Set while the camera moves to a searched place, whose name is kept instead of the
     * geocoded one.
     */
    private boolean movedToTip;

    /**
     * Starts the picker for a result with the previous address and point. ARG_TIP is not set here,
     * so the screen opens on gps, which parsePoint reads as "lat,lon". The answer reaches the
     * caller's onActivityResult under requestCode.
     */
    public static void startActivity(Activity activity, String address, String gps, int requestCode) {
        Intent intent = new Intent(activity, SelectGpsAddressActivity.class);
        intent.putExtra(ARG_ADDRESS_NAME, address);
        intent.putExtra(ARG_LON_LAT, gps);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gps_address);
        // The bind must come first, since mMapView is only set by it.
        unbinder = ButterKnife.bind(this);
        // The MapView needs onCreate with the saved state before its map is used.
        mMapView.onCreate(savedInstanceState);
        mTvTitle.setText("选择位置");
        aMap = mMapView.getMap();
        aMap.setOnCameraChangeListener(this);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        mAddressAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mAddressList);
        listView.setAdapter(mAddressAdapter);
        mTipAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listInputtips.setAdapter(mTipAdapter);
        llInputtipsList.setVisibility(View.GONE);

        // A tip that has a point overrides the address and point from the extras; a tip without a
        // point is ignored.
        selectedAddress = getIntent().getStringExtra(ARG_ADDRESS_NAME);
        selectedPoint = parsePoint(getIntent().getStringExtra(ARG_LON_LAT));
        Tip tip = getIntent().getParcelableExtra(ARG_TIP);
        if (tip != null && tip.getPoint() != null) {
            selectedAddress = tip.getName();
            selectedPoint = tip.getPoint();
        }
        // The starting place is listed only when it has both a name and a point, the same test
        // that save applies.
        if (!TextUtils.isEmpty(selectedAddress) && selectedPoint != null) {
            mAddressList.add(selectedAddress);
            mAddressAdapter.notifyDataSetChanged();
        }
        if (selectedPoint != null) {
            // Set before the move so the next onCameraChangeFinish returns early and the name from
            // the extras or tip stays.
            movedToTip = true;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(selectedPoint.getLatitude(), selectedPoint.getLongitude()), ZOOM));
        }
        initListener();
    }

    private void initListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a keyword of only spaces counts as empty.
                String keyword = s.toString().trim();
                // An empty keyword hides the panel and sends no request; clearing the field with
                // mImgDelRight ends up here too.
                if (keyword.isEmpty()) {
                    llInputtipsList.setVisibility(View.GONE);
                    return;
                }
                // Every edit sends a new asynchronous request, and each answer arrives in
                // onGetInputtips.
                Inputtips inputtips = new Inputtips(SelectGpsAddressActivity.this, new InputtipsQuery(keyword, ""));
                inputtips.setInputtipsListener(SelectGpsAddressActivity.this);
                inputtips.requestInputtipsAsyn();
            }
        });
        mImgDelRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtSearch.setText("");
            }
        });
        listInputtips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into mTips because onGetInputtips fills it in the
                // adapter's row order.
                Tip tip = mTips.get(position);
                llInputtipsList.setVisibility(View.GONE);
                // A tip without a point cannot be placed on the map, so the tap only closes the
                // panel and the choice stays.
                if (tip.getPoint() == null) {
                    return;
                }
                select(tip.getName(), tip.getPoint());
                // Set after select so the stop at the end of the animation skips the reverse
                // geocode and keeps the tip's name.
                movedToTip = true;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), ZOOM));
            }
        });
    }

    /**
     * Back and save, bound by SelectGpsAddressActivity_ViewBinding.
     */
    public void onClick(View view) {
        // Back finishes without setResult, so the caller receives RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                // Save needs both a name and a point; otherwise it shows a toast and the screen
                // stays open.
                if (TextUtils.isEmpty(selectedAddress) || selectedPoint == null) {
                    ToastUtil.toastCenter(this, "请选择地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(ARG_ADDRESS_NAME, selectedAddress);
                // The point goes back as LatLonPoint's string form under ARG_LON_LAT.
                intent.putExtra(ARG_LON_LAT, selectedPoint.toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Makes the given place the choice and shows it as the list's single row, replacing any
     * earlier one.
     */
    private void select(String address, LatLonPoint point) {
        selectedAddress = address;
        selectedPoint = point;
        mAddressList.clear();
        mAddressList.add(address);
        mAddressAdapter.notifyDataSetChanged();
    }

    /**
     * The point of a "lat,lon" text, or null when it is not one.
     */
    private static LatLonPoint parsePoint(String latLon) {
        // Example: "31.23,121.47" splits into latitude 31.23 and longitude 121.47, while null,
        // empty or comma-less text gives null.
        if (TextUtils.isEmpty(latLon) || !latLon.contains(",")) {
            return null;
        }
        String[] split = latLon.split(",");
        try {
            return new LatLonPoint(Double.parseDouble(split[0].trim()), Double.parseDouble(split[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // The flag is consumed once, so only the stop after a programmatic move is skipped; later
        // drags by the user geocode again.
        if (movedToTip) {
            movedToTip = false;
            return;
        }
        LatLonPoint point = new LatLonPoint(position.target.latitude, position.target.longitude);
        // Asks for the address of the new map centre within a radius of 200 around it, in AMap
        // coordinates; the answer comes in onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A failed or empty answer keeps the previous choice.
        if (rCode != CODE_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        // Pairs the returned formatted address with the point from the query, which is the map
        // centre that was sent.
        select(result.getRegeocodeAddress().getFormatAddress(), result.getRegeocodeQuery().getPoint());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        // Both lists are cleared together, so a failed request empties the panel and mTips stays
        // aligned with the rows.
        mTips.clear();
        mTipAdapter.clear();
        if (rCode == CODE_SUCCESS && tips != null) {
            for (Tip tip : tips) {
                mTips.add(tip);
                mTipAdapter.add(tip.getName());
            }
        }
        mTipAdapter.notifyDataSetChanged();
        // The panel shows only when at least one tip came back.
        llInputtipsList.setVisibility(mTips.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded, as in onPause and onSaveInstanceState below, so the map view follows the
        // activity's lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class's own onDestroy runs.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
