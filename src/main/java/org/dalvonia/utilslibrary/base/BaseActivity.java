/*
 * Base activity shared by screens. It styles the status bar, sets up toolbars and a drop-down
 * menu, shows a loading dialog, and wraps navigation, toasts, logging, image loading and HTTP
 * calls behind IBaseView. onCreate disables the swipe-back gesture, adds the activity to
 * ActivityManager, stores it in context and applies ImmersionBar styling chosen by three
 * overridable hooks; onDestroy undoes this. The menu popup and the loading dialog are created on
 * first use and then reused. BaseFragment forwards most of its IBaseView calls here, so changes
 * reach fragments too.
 */
package org.dalvonia.utilslibrary.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.fyp.routeapi.RouteUtils;

import java.util.Map;

import org.dalvonia.utilslibrary.R;
import org.dalvonia.utilslibrary.dialog.CustomDialog;
import org.dalvonia.utilslibrary.dialog.LoadDialog;
import org.dalvonia.utilslibrary.http.HttpCallback;
import org.dalvonia.utilslibrary.http.HttpFactory;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.utilslibrary.other.LSharePreference;
import org.dalvonia.utilslibrary.other.Logger;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.dalvonia.viewlibrary.barlibrary.ImmersionBar;

public abstract class BaseActivity extends BaseBackActivity implements IBaseView {

    /**
     * Set to this activity in onCreate. Toast, startActivity and the popup all use it, so they
     * need onCreate to have run.
     */
    protected Activity context;
    protected Toast toast = null;
    /**
     * Created lazily by startLoad, and dismissed by stopLoad and onDestroy.
     */
    protected LoadDialog mLoadDialog;
    private ImmersionBar mImmersionBar;
    /**
     * Stays null until a menu button is first clicked; initMsgPop builds it once.
     */
    private PopupWindow mPopupWindow;


    /**
     * setStatusBar reads these hooks only during onCreate, so override them to change the color or
     * font shade; changes made later have no effect.
     */
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * Returning true makes the status bar transparent, and the color and dark-font hooks are then
     * not consulted.
     */
    protected boolean translateStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off, for every subclass, the swipe-back gesture that comes from BaseBackActivity.
        getSwipeBackLayout().setEnableGesture(false);
        ActivityManager.getInstance().addActivity(this);
        this.context = this;
        // Styling is applied before any subclass sets its content view, since subclasses such as
        // HBaseActivity do that after calling super.
        setStatusBar();
    }

    private void setStatusBar() {
        // The chained calls only collect settings and init applies them, so init must stay last.
        mImmersionBar = ImmersionBar.with(this);
        if (!translateStatusBar()) {
            mImmersionBar
                    .statusBarDarkFont(isStatusBarDarkFont(), 0.2f)
                    .statusBarColorInt(getStatusBarColor());
        } else {
            mImmersionBar.transparentStatusBar();
        }
        mImmersionBar.init();
    }

    /**
     * 初始化弹出框
     */
    private void initMsgPop() {
        // Inflates the popup layout with three entries (message, home and ll_kefu), each wired
        // below.
        View view = View.inflate(context, R.layout.popupwindow_home, null);
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // Outside touches together with a background drawable let a tap outside the popup dismiss
        // it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        LinearLayout llMsg = (LinearLayout) view.findViewById(R.id.ll_message);
        LinearLayout llHome = (LinearLayout) view.findViewById(R.id.ll_home);
        LinearLayout llKefu = (LinearLayout) view.findViewById(R.id.ll_kefu);

        llMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the user is not logged in, nothing happens and the popup stays open.
                if (UserUtil.isLogin(context)) {
                    startActivity(RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MY_MESSAGE"));
                    mPopupWindow.dismiss();
                }
            }
        });
        //回到首页
        llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the main home activity with index 0, then finishes this activity so it
                // does not stay under the home screen.
                Bundle bundle = new Bundle();
                bundle.putInt("index", 0);
                CommonUtil.startActivity(context, RouteUtils.getInstance(context).getTargetClass("ACTIVITY_MAIN_HOME"), bundle);
                mPopupWindow.dismiss();
                finish();
            }
        });

        llKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation before opening the dialer. ACTION_DIAL only fills in the
                // number stored under the "company_phone" preference and does not place the call.
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage(context.getString(R.string.tips_callphone))
                        .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.startActivity(new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + LSharePreference.getInstance(context).getString("company_phone").toString())));
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                builder.create().show();
                // The popup closes at once while the confirmation dialog stays up.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 设置菜单按钮监听
     *
     * @param msgMenu
     */
    protected void setMsgPop(View msgMenu) {
        // Uses the same lazily built popup as the toolbar's more button, anchored below whichever
        // view was clicked.
        msgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow == null) {
                    initMsgPop();
                }
                mPopupWindow.showAsDropDown(view);
            }
        });
    }

    /**
     * 初始化标题栏
     *
     * @param toolbar
     * @param title
     * @param ivBarMore
     */
    @Override
    public void initToolBar(Toolbar toolbar, String title, final ImageView ivBarMore) {
        // Applies the app bar colors and back icon. A navigation click goes back unless
        // onNavigationClick returns true. The more button opens the shared popup, which is built
        // on first click.
        toolbar.setBackgroundColor(getResources().getColor(R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onNavigationClick()) {
                    onBackPressed();
                }
            }
        });
        ivBarMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow == null) {
                    initMsgPop();
                }
                mPopupWindow.showAsDropDown(ivBarMore);
            }
        });
    }

    /**
     * Override and return true to consume toolbar back clicks; the default false lets
     * onBackPressed run.
     */
    protected boolean onNavigationClick() {
        return false;
    }

    @Override
    public void initToolBar(Toolbar toolbar, String title) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onNavigationClick()) {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void initToolBar(Toolbar toolbar) {
        // Same as the titled variant, but the toolbar title is left unchanged.
        toolbar.setBackgroundColor(getResources().getColor(R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onNavigationClick()) {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void Toast(String msg) {
        CommonUtil.Toast(context, msg);
    }

    @Override
    public void Log(Object msg) {
        // Logs at error level; a null msg throws NullPointerException from toString.
        Logger.e(msg.toString());
    }

    @Override
    public void LoadImage(ImageView imageView, String imageUrl) {
        ImageLoader.getInstance().displayImage(imageView, imageUrl);
    }

    @Override
    public void httpPostRequest(String url, Map<String, String> params, HttpCallback callback, int requestCode) {
        // A request object is taken from HttpFactory on every call, and requestCode is passed
        // along with the callback.
        HttpFactory.createHttpRequest().postRequest(url, params, callback, requestCode);
    }

    @Override
    public void httpGetRequest(String url, Map<String, String> params, HttpCallback callback, int requestCode) {
        HttpFactory.createHttpRequest().getRequest(url, params, callback, requestCode);
    }

    @Override
    public void startActivity(Class<?> cls) {
        CommonUtil.startActivity(context, cls);
    }


    @Override
    public void startActivity(Class<?> cls, Bundle bundle) {
        CommonUtil.startActivity(context, cls, bundle);
    }

    @Override
    public void setResult(int resultCode, Bundle bundle) {
        // Wraps the bundle in an Intent because the framework setResult takes an Intent; the call
        // below resolves to that overload.
        Intent i = new Intent();
        i.putExtras(bundle);
        this.setResult(resultCode, i);
    }

    @Override
    protected void onDestroy() {
        // Removes itself from ActivityManager, hides any loading dialog so it does not outlive the
        // window, and releases ImmersionBar before super.onDestroy.
        ActivityManager.getInstance().finishActivity(this);
        stopLoad();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void startActivityForResult(Class<?> cls, int requestCode) {
        // Logs the target class at error level before starting it.
        Logger.e("跳转类名-----" + cls);
        Intent intent = new Intent(context, cls);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Logger.e("跳转类名-----" + cls);
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    private void initDialog() {
        mLoadDialog = new LoadDialog(context);
    }

    @Override
    public void startLoad(int mLoadType) {
        // Creates the dialog on first use and shows it only if hidden, so repeated calls show a
        // single dialog.
        if (mLoadDialog == null) {
            initDialog();
        }
        if (!mLoadDialog.isShowing()) {
            mLoadDialog.show();
        }
    }

    @Override
    public void stopLoad() {
        // Returns quietly when no dialog was ever created, which lets onDestroy call this
        // unconditionally.
        if (mLoadDialog == null) {
            return;
        }
        if (mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
            mLoadDialog.cancel();
        }
    }
}
