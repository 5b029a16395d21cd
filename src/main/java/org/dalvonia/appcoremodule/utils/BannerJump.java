/*
 * Turns a banner's page type into a screen launch. Each recognised href_model picks a target
 * activity, either looked up by route name through RouteUtils or named directly. The banner's id
 * or link goes into the Bundle under the key that screen reads. Any other type falls through to an
 * image preview of the banner's images.
 */
package org.dalvonia.appcoremodule.utils;

import android.content.Context;
import android.os.Bundle;

import com.fyp.routeapi.RouteUtils;

import java.util.ArrayList;

import org.dalvonia.appcoremodule.activity.NavigationGoodsListActivity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilsactivitylibrary.activity.PreviewImageActivity;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class BannerJump {

    public static void jump(Context context, BannerJumpData data){
        String data_id = data.getData_id();
        Bundle bundle = new Bundle();
        // A String switch throws NullPointerException when href_model is null, so every banner
        // needs a page type.
        switch (data.getHref_model()){
            case "news_detail":
                bundle.putString("id",data_id);
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_INFORMATION_DETAIL"),bundle);
                break;
            case "company_home":
            case "company_detail":// 商家详情
                bundle.putString("id",data_id);
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_COMPANY_HOME"),bundle);
                break;
            case "product_detail":
            case "goods_detail":
                bundle.putString("id",data_id);
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"),bundle);
                break;
            case "weburl":
                bundle.putString("url",data.getHref());
                CommonUtil.startActivity(context,ActivityWeb.class,bundle);
                break;
            case "nav_detail":// 导航栏
            case "nav_editor":
                // This reads the same id as data_id above, but navigation screens receive it under
                // "nav_id" rather than "id".
                bundle.putString("nav_id",data.getData_id());
                CommonUtil.startActivity(context, NavigationGoodsListActivity.class,bundle);
                break;
            default:
                // The cast needs getImages to return an ArrayList or null; any other List
                // implementation throws ClassCastException here.
                bundle.putStringArrayList("list", (ArrayList<String>) data.getImages());
                bundle.putInt("position",data.getPosition());
                bundle.putString("flag","flagthree");
                CommonUtil.startActivity(context, PreviewImageActivity.class,bundle);
                break;
        }
    }
}
