/*
 * Shows a map centred on the device's position and puts a marker on it for each nearby invite code
 * the server returns, so the user can pick one. The map calls activate once its location layer is
 * on, which starts the location client and a loading indicator. The first successful fix in
 * onLocationChanged draws the user's marker, moves the camera, stops the client and sends a GET
 * with the coordinates. onResponseSucceed clears earlier markers, loads each entry's avatar and
 * adds a marker titled with its invite code. Tapping such a marker offers to copy the code, then
 * returns it to the caller under "invite_code" with result code 0 and finishes.
 */
package org.dalvonia.appcoremodule.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.databinding.ActivityNearMapBinding;
import org.dalvonia.appcoremodule.entity.FindNearInviteCodeEntity;
import org.dalvonia.utilslibrary.base.HBaseActivity;
import org.dalvonia.utilslibrary.dialog.DialogTool;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.http.image.LoadListener;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.HApi;
import org.dalvonia.viewlibrary.RoundImageView;
import org.json.JSONException;
import org.json.JSONObject;

public class FindNearInviteCodeActivity extends HBaseActivity<ActivityNearMapBinding> implements HttpCallback, AMapLocationListener,LocationSource,AMap.OnMarkerClickListener{

    private MapView mMapView;
    private AMap mAMap;
    private LatLng latlng = new LatLng(30.315726,120.265094);
    /**
     * Markers added from the latest server response; they are removed before each new batch, so
     * repeated responses do not stack them on the map.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<>();
    private MarkerOptions markerOption;
    /**
     * Callback the map hands over in activate; passing a fix to it lets the map draw its own
     * location layer. It is null after deactivate, and onLocationChanged then only shows the
     * failure toast.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created lazily in activate, then destroyed and set to null in deactivate, so an activate
     * after a deactivate builds a new client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Marker marker;
    /**
     * Parsed body of the last successful response; the asynchronous avatar callbacks read its
     * entries by index.
     */
    private FindNearInviteCodeEntity mEntity = null;
    private Marker locationMarker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_near_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initToolBar(mBinding.toolbar);

        // The MapView is built in code and added to the container, and it must get onCreate with
        // the saved state before getMap is used.
        mMapView=new MapView(context);
        mBinding.mapContainer.addView(mMapView);
        mMapView.onCreate(savedInstanceState);
        // getMap and the map setup run only once per activity instance.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            setUpMap();
        }
    }

    private void setUpMap() {
        // Registering this activity as the location source is what makes the map call activate and
        // deactivate.
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mAMap.setOnMarkerClickListener(this);
        setupLocationStyle();

    }

    // 自定义系统定位蓝点
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location layer refreshes every 2000 ms.
        myLocationStyle.interval(2000);

        // 将自定义的 myLocationStyle 对象添加到地图上
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        mAMap.getUiSettings().setScaleControlsEnabled(false);
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
        mAMap.getUiSettings().setZoomControlsEnabled(false);//是否显示放大缩小按钮
        mAMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView lifecycle calls mirror the activity's; the location client, if still alive,
        // is released along with the map.
        mMapView.onDestroy();
        if(null != mlocationClient){
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public void onLocationChanged(AMapLocation aMapLocation) {

        // A fix is handled only while the map's listener is attached; a null location or a
        // detached listener gives only the failure toast.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);
                LatLng latlng = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                // Anchor 0.5, 0.5 centres the gps_point icon on the fix.
                locationMarker = mAMap.addMarker(new MarkerOptions()
                        .position(latlng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.gps_point))
                        .anchor(0.5f, 0.5f));
                // Zoom level 13 around the fix.
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 13));
                mBinding.tvCurAddress.setText(aMapLocation.getCity());
                // The server is queried with the fix's coordinates, so the results depend on where
                // the device is.
                getLocDatas(aMapLocation.getLatitude(),aMapLocation.getLongitude());
            } else {
                // A fix with a non-zero error code ends the loading started in activate, and no
                // request is sent.
                stopLoad();
            }

            // The client stops after the first result, success or error, so each activation asks
            // the server at most once, and the 2000 ms interval set in activate matters only until
            // then.
            mlocationClient.stopLocation();
        } else {
            Toast("定位失败!");
        }
    }

    /**
     * Sends the coordinates as decimal strings with request code 0; the answer comes back in
     * onResponseSucceed or onRequestFailure, and both end the loading.
     */
    private void getLocDatas(double latitude, double longitude) {
        Map<String,String>map = new HashMap<>();
        map.put("longitude",String.valueOf(longitude));
        map.put("latitude",String.valueOf(latitude));
        httpGetRequest(HApi.GET_APP_INDEX_NEAR_STORE,map,this,0);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is replaced on every call, but the client and the loader are set up only
        // when no client exists yet.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Asks for a fix every 2000 ms until onLocationChanged stops the client.
            mLocationOption.setInterval(2000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 每隔固定时间发起一次定位请求，首次定位成功后在onLocationChanged中调用stopLocation()
            mlocationClient.startLocation();
            // stopLoad is called from onResponseSucceed or onRequestFailure, or from onLocationChanged when the fix fails.
            startLoad(1);

        }
    }

    @Override
    public void deactivate() {
        // Called by the map when its location layer is turned off; after this a fix is ignored,
        // and the next activate creates a fresh client.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers with a title react; the invite-code markers get their code as a title,
        // while the user's position marker is added without one.
        if (marker.getTitle() != null){
            DialogTool dialogTool = new DialogTool(context);
            dialogTool.dialogShow("Ta的邀请码为：<font color='#ff3742'>"+marker.getTitle()+"</font>","取消","复制");
            dialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    /**
                     * 复制功能
                     */
                    CommonUtil.copy(marker.getTitle(),context);
                    // The code is copied to the clipboard and also returned to
                    // InputInviteCodeActivity, which fills its field when the result code is 0.
                    Intent intent = new Intent();
                    intent.putExtra("invite_code",marker.getTitle());
                    setResult(0,intent);
                    finish();
                }

                @Override
                public void onDialogCancelClick() {

                }
            });
        }
        // Returning true consumes the click, so the map skips its own default marker handling.
        return true;
    }

    /**
     * 请求回调
     * @param result
     * @param requestCode
     */
    @Override
    public void onResponseSucceed(String result, int requestCode) {
        stopLoad();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            // Only a "code" of "40000" is parsed into the entity; any other code shows the
            // server's "hint" text.
            if (jsonObject.optString("code").equals("40000")){
                mEntity = JSON.parseObject(result,FindNearInviteCodeEntity.class);
                // Old markers are cleared before the new ones are added, so repeated responses do
                // not stack.
                for (Marker marker : mPoiMarks) {
                    marker.remove();
                }
               for (int i = 0;i<mEntity.getList().size();i++){
                   RoundImageView headView = new RoundImageView(context);
                   // index is copied into a final local because the anonymous listener uses it
                   // after the loop has moved on.
                   final int index = i;
                   // Each avatar loads asynchronously and its marker is added only on success, so
                   // markers can appear in any order and an entry whose image fails gets none.
                   ImageLoader.getInstance().loadImageData(context, mEntity.getList().get(i).getHeadimgurl(), new LoadListener() {
                       @Override
                       public void onLoadSuccess(Bitmap bit, Drawable drawable) {
                           headView.setBackground(drawable);
                           // The 40 dp square size is set before fromView turns the view into the
                           // marker bitmap.
                           FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(CommonUtil.dip2px(context, 40), CommonUtil.dip2px(context, 40));
                           headView.setLayoutParams(layoutParams);

                           // Coordinates arrive as strings and go through Double.valueOf, which
                           // throws NumberFormatException on a non-numeric value.
                           LatLng latLng = new LatLng(Double.valueOf(mEntity.getList().get(index).getLat()), Double.valueOf(mEntity.getList().get(index).getLng()));
                           MarkerOptions markerOptions = new MarkerOptions();
                           markerOptions.position(latLng);
                           // The title carries the invite code that onMarkerClick shows and
                           // returns.
                           markerOptions.title(mEntity.getList().get(index).getInvite_code());
                           markerOptions.draggable(true);
                           // zIndex follows list order, so later entries draw above earlier ones
                           // where they overlap.
                           markerOptions.zIndex(index);
                           markerOptions.icon(BitmapDescriptorFactory.fromView(headView));
                           Marker mPoiMarker = mAMap.addMarker(markerOptions);
                           mPoiMarker.setObject(mEntity.getList().get(index));
                           mPoiMarks.add(mPoiMarker);
                       }

                       @Override
                       public void onLoadFailed(Drawable errorDrawable) {

                       }
                   });
               }

            }else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; the loader was already stopped at the top.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFailure(Request request, IOException e, int requestCode) {
        // A network failure only ends the loading; the map keeps any markers from an earlier
        // response.
        stopLoad();
    }
}
