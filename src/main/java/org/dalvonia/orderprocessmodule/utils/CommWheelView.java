/*
 * Builds and immediately shows a bottom-positioned dialog holding a single wheel of strings.
 * Construction alone is enough: the constructor inflates the layout, fills the wheel from the
 * given array, sizes and shows the dialog, then wires its two buttons. The OK button reports the
 * currently selected string back through ICommWheelView, together with the caller's code. The
 * cancel button and touches outside the dialog only dismiss it.
 */
package org.dalvonia.orderprocessmodule.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.viewlibrary.wheelview.WheelView;
import org.dalvonia.viewlibrary.wheelview.adapter.ArrayWheelAdapter;

public class CommWheelView {
    private Activity mContext;
    private WheelView wheelView;
    private Dialog dialog;
    private View view;
    private TextView tv_ok;
    private TextView tv_cancel;
    private  ICommWheelView mICommWheelView;
    private int mCode;

    /**
     * Receives the constructor's code and the string at the wheel's current index, so one listener
     * can tell several wheels apart.
     */
    public interface ICommWheelView {
        void getWheelViewData(int code,String data);
    }

    /**
     * @param code 自定义一个code来用作弹出多个wheelview然后区分是哪次弹出的接口回调
     * @param data String[]类型的数据
     */
    public CommWheelView(Context context, String[] data,int code, ICommWheelView iCommWheelView) {
        // The context must be an Activity or this cast throws ClassCastException; the Activity's
        // window manager is needed later to read the display height.
        mContext = (Activity) context;
        mCode = code;
        mICommWheelView = iCommWheelView;
        initDiaog(data);
    }

    private void initDiaog(String[] data) {
        view = View.inflate(mContext, R.layout.dialog_select_reason, null);
        wheelView = (WheelView) view.findViewById(R.id.wheelview);

        initWheelView(data);
    }

    private void initWheelView(final String[] datas) {
        wheelView.setViewAdapter(new ArrayWheelAdapter<>(mContext, datas));

        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        // Content height is a third of the screen height from CommonUtil, using integer division,
        // so 1920 gives 640.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.getScreenHeight(mContext) / 3));

        Window window = dialog.getWindow();
        // 设置窗口弹出动画
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = 0; // x小于0左移，大于0右移
        // A y offset equal to the full display height pushes the window downward. The attributes
        // only take effect once passed to onWindowAttributesChanged below.
        wl.y = mContext.getWindowManager().getDefaultDisplay().getHeight(); // y小于0上移，大于0下移
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        // Listeners are attached after show, which still works because clicks are delivered later
        // on the main thread.
        dialog.show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, using the final array captured from the
                // constructor.
                mICommWheelView.getWheelViewData(mCode,datas[wheelView.getCurrentItem()]);
                dialog.dismiss();
            }
        });
    }
}
