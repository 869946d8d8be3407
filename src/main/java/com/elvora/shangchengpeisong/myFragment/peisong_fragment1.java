/*
 * Delivery-staff home page that shows the current place name and offers four entry rows. initView
 * builds an AMap client set for one high-accuracy fix; initData then runs checkLocationPermission,
 * which either starts location at once or shows an explanation dialog. From that dialog, the
 * GPS-settings screen (request 888) and the permission request (10002) lead back to startLocation,
 * and the fix is written to text1 by the listener. Two rows open the QR scanner with requests 100
 * and 101, and onActivityResult passes the scanned string to a detail activity. onDestroy stops
 * and destroys the client and dismisses any dialog still showing.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.jaeger.library.StatusBarUtil;
import com.king.zxing.CaptureActivity;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.kdssxq_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.spddxx_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wddq_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wdds_Activity;
import com.elvora.shangchengpeisong.myBean.login_Bean;
import com.elvora.shangchengpeisong.myInterface.dia_interface;
import com.elvora.shangchengpeisong.util.GpsUtil;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.elvora.shangchengpeisong.util.cacheUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class peisong_fragment1 extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.text1)
    TextView text1;

    public static AMapLocation loc = null;
    /**
     * Stays null if the constructor in initView throws, because the catch there swallows the
     * exception; onDestroy checks for null.
     */
    AMapLocationClient mLocationClient = null;
    /**
     * Holds the explanation dialog returned by Utils.ShowPop so that onDestroy can dismiss it.
     */
    Dialog mDialog;

    @Override
    public int getLayoutId() {
        return R.layout.peisong_fragment1_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(getActivity(),0, null);
        setStatusBar(false);
        // Both privacy calls come before the client is built because the AMap SDK checks privacy
        // consent when a client is created.
        MapsInitializer.updatePrivacyShow(mContext, true, true);
        MapsInitializer.updatePrivacyAgree(mContext,true);
        try {
            mLocationClient = new AMapLocationClient(mContext);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Only a successful fix updates text1. A failed fix leaves the previous text in
                    // place.
                    if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        text1.setText(aMapLocation.getPoiName());
                    }
                }
            });
            // With once-location set, each startLocation call yields a single callback to the
            // listener above, so the fix is not continuously refreshed.
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果：
            mLocationOption.setOnceLocation(true);//单次定位
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hosting activity shows and hides this fragment without recreating it, so the
        // status-bar style is applied again each time it becomes visible.
        if (!hidden) {
            setStatusBar(false);
        }
    }

    @OnClick({R.id.line1, R.id.line2, R.id.line3, R.id.line4})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line1:
                // Request code 100 routes the scan result to kdssxq_Activity with mode 1, and code
                // 101 (line2) routes it to spddxx_Activity; both are handled in onActivityResult.
                Intent intent = new Intent(mContext, CaptureActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.line2:
                startActivityForResult(new Intent(mContext, CaptureActivity.class), 101);
                break;
            case R.id.line3:
                wdds_Activity.launch(mContext);
                break;
            case R.id.line4:
                login_Bean loginBean = cacheUtils.getLoginBean();
                // Only role id 20 may open this screen; a missing login bean gets the same toast
                // as any other role.
                if (loginBean != null && loginBean.getRoleId() == 20) {
                    wddq_Activity.launch(mContext);
                } else {
                    ToastUtils.showToast(mContext, "站点账号不能使用该功能！");
                }
                break;
        }
    }

    @Override
    public void initData() {
        checkLocationPermission();
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onRightClickListener(View v) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 888 is the return from the location settings screen, whatever the result code, because
        // that screen does not return RESULT_OK. A still missing permission is asked for here, as
        // the explanation dialog's GPS-on branch does; otherwise the check runs again.
        if (requestCode == 888) {
            if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                EasyPermissions.requestPermissions(this, "应用需要定位权限来为您推荐附近房源信息", 10002, Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                checkLocationPermission();
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            // The scanner returns its text under "SCAN_RESULT". Request codes other than 100 and
            // 101, including 888, fall through the switch without action.
            String input = data.getStringExtra("SCAN_RESULT");
            switch (requestCode) {
                case 100:
                    kdssxq_Activity.launch(mContext, input, 1);
                    break;
                case 101:
                    spddxx_Activity.launch(mContext, input);
                    break;
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request 10002, the fine-location request, starts the client; the fix then arrives
        // in the listener set up in initView.
        switch (requestCode) {
            case 10002:
                mLocationClient.startLocation();
                break;
        }
    }

    /**
     * A denial does nothing, so text1 keeps whatever the layout gave it.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //定位权限检查
    private void checkLocationPermission() {
        // The explanation dialog appears only when fine location is missing and getShowQx is
        // false. In every other case startLocation is called directly, even without the
        // permission.
        // The return from the settings screen (888) asks for it first, in onActivityResult.
        Boolean permission = EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean showQx = cacheUtils.getShowQx();
        if (!permission && !showQx) {
            mDialog = Utils.ShowPop(mDialog, mContext, "权限使用说明", "首页要用到定位权限获取您的位置，来为您推荐合适的信息,请在申请权限的时候选择同意！", new dia_interface() {
                @Override
                public void queding() {
                    // When GPS is off, the user is sent to settings with request 888;
                    // onActivityResult asks for the permission on the return.
                    boolean open = GpsUtil.isOPen(mContext);
                    if (!open) {
                        new AlertDialog.Builder(mContext)
                                .setIcon(R.mipmap.icon)
                                .setTitle("GPS未开启")
                                .setMessage("开启定位后才能使用该功能")
                                .setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            // Cancelling leaves GPS off and location is not
                                            // started.
                                            public void onClick(DialogInterface dialog, int i) {
                                            }
                                        })
                                .setPositiveButton("去开启",
                                        new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog, int i) {
                                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                // The result comes back to onActivityResult as
                                                // request 888 whatever button the user pressed
                                                // there.
                                                startActivityForResult(intent, 888);
                                                dialog.dismiss();
                                            }
                                        }).show();
                    } else {
                        // The permission is read again here because it may have changed between
                        // the check in checkLocationPermission and the button press.
                        Boolean permission = EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
                        if (!permission) {
                            EasyPermissions.requestPermissions(peisong_fragment1.this, "应用需要定位权限来为您推荐附近房源信息", 10002, Manifest.permission.ACCESS_FINE_LOCATION);
                        } else {
                            mLocationClient.startLocation();
                        }
                    }
                }
            });
            // This runs as soon as ShowPop returns, before the user has answered the dialog.
            cacheUtils.setShowQx();
        } else {
            mLocationClient.startLocation();

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            // The client is stopped only while it is running, and then destroyed in every case.
            if (mLocationClient.isStarted()) {
                mLocationClient.stopLocation();
            }
            mLocationClient.onDestroy();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
