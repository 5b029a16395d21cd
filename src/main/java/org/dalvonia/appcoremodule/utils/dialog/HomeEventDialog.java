/*
 * Builds a centered pop-up that shows one promotional image described by a JSON string, sized to
 * 75% of the screen width. The constructor parses the image URL, link type and id, inflates the
 * layout, loads the image, and wires the close and image taps. show() must then be called to
 * display the dialog, and it applies the width once the dialog is showing.
 */
package org.dalvonia.appcoremodule.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fyp.routeapi.RouteUtils;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.http.image.ImageConfig;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.http.image.LoadListener;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.viewlibrary.RatioFrameLayout;
import org.json.JSONObject;

public class HomeEventDialog {
    private Dialog mDialog;
    private int status = 1;// 是否显示
    private String imageUrl = "";// 图片地址
    private String hrefModel = "";// 跳转
    private String dataId = "";// 跳转的Id
    private int mWidth;

    public HomeEventDialog(final Context context, String json) {
        // All four keys are read with get methods inside one try, so the first missing or
        // malformed key skips the rest; that field and every later one keep their initial values.
        try {
            JSONObject jsonObject = new JSONObject(json);
            status = jsonObject.getInt("sataus");
            imageUrl = jsonObject.getString("img");
            hrefModel = jsonObject.getString("hrefModel");
            dataId = jsonObject.getString("data_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mDialog = new Dialog(context);
        View view = View.inflate(context, R.layout.dialog_home_event,null);
        mDialog.setContentView(view);
        // The transparent window background keeps the default dialog frame from showing around the
        // layout.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView img_announce = (ImageView) view.findViewById(R.id.image);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        // This assumes the image's direct parent in the layout is a RatioFrameLayout; otherwise
        // the cast throws ClassCastException.
        RatioFrameLayout parent = (RatioFrameLayout) img_announce.getParent();
        ImageLoader.getInstance().displayImage(img_announce, imageUrl, new ImageConfig.Builder().listener(new LoadListener() {
            @Override
            public void onLoadSuccess(Bitmap resource, Drawable drawable) {
                // Sets the frame ratio to the loaded image's width over height, so the frame takes
                // the picture's shape; for example, 600x800 gives 0.75.
                float ratio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                parent.setRatio(ratio);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }
        }).build());

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        img_announce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The two link types are checked independently. "web" treats data_id as the URL,
                // "product_detail" treats it as a product id, and any other type does nothing. The
                // dialog stays open after a launch.
                if(hrefModel.equals("web")){// 外联链接
                    bundle.putString("url",dataId);
                    CommonUtil.startActivity(context,ActivityWeb.class,bundle);
                }
                if(hrefModel.equals("product_detail")){// 商品详情
                    bundle.putString("id",dataId);
                    CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_PRODUCT_DETAIL"),bundle);
                }
            }
        });
        // For example, a 1080px-wide screen gives 1080 × 0.75 = 810px, which show() applies to the
        // window.
        mWidth = (int) (CommonUtil.getScreenWidth(context) * 0.75f);
    }

    public void show() {
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Only the width is overridden, with the value from the constructor; the other window
        // attributes stay as they were, and this runs after mDialog.show().
        p.width = mWidth;
        dialogWindow.setAttributes(p);
    }
}
