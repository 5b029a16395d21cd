/*
 * Shows a centered shopkeeper dialog as soon as it is constructed; there is no separate show step.
 * It inflates the layout and binds it with data binding to reach the close button, which dismisses
 * the dialog when tapped.
 */
package org.dalvonia.appcoremodule.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.databinding.DialogHomeShopkeeperBinding;

public class HomeShopkeeper {
    private Context mContext;
    private Activity mActivity;
    private DialogHomeShopkeeperBinding mDialogHomeShopkeeperBinding = null;
    private View mDialogHomeShopkeeperView = null;
    private Dialog mDialog;

    public HomeShopkeeper(Context context) {
        this.mContext = context;
        // The context must be an Activity; any other Context throws ClassCastException here.
        mActivity = (Activity) mContext;
        mDialogHomeShopkeeperView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_home_shopkeeper, null);
        mDialogHomeShopkeeperBinding = DataBindingUtil.bind(mDialogHomeShopkeeperView);
        mDialog = new Dialog(mContext, R.style.dialog_load_dim);
        // Lays the content out at full width and at its own height inside the dialog_load_dim
        // styled window.
        mDialog.setContentView(mDialogHomeShopkeeperView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setAttributes(layoutParams);
        mDialog.show();

        mDialogHomeShopkeeperBinding.ivHomeShutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }
}
