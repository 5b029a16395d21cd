/*
 * Lists popup menu labels and, on tap, opens the company screen that matches the label, then
 * dismisses the popup. The target screens get the company id, the info URL, the logo or the
 * customer-service URL, all read from the CompanyHomeEntity given at construction.
 */
package org.dalvonia.merchantmodule.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.dalvonia.merchantmodule.R;
import org.dalvonia.merchantmodule.activity.ActivityCompanyContactMy;
import org.dalvonia.merchantmodule.activity.ActivityCompanyPhoto;
import org.dalvonia.merchantmodule.entity.CompanyHomeEntity;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilsactivitylibrary.activity.CustomerServiceWebActivity;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class PopupwindowCompanyHomeNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private CompanyHomeEntity entity;
    private PopupWindow popupWindow;
    public PopupwindowCompanyHomeNewAdapter(Context context, List<String> data, CompanyHomeEntity entity, PopupWindow popupWindow) {
        super(R.layout.popupwindow_item, data);
        this.context = context;
        this.entity = entity;
        this.popupWindow = popupWindow;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.setText(R.id.tvTitle, item);
        helper.getConvertView().setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The id is read on every click, and String.valueOf turns it into text,
                        // e.g. 42 becomes "42".
                        String companyId = String.valueOf(entity.getList().getCompany_info().getCompany_id());
                        // Labels are matched against localized string resources, so the data list
                        // must hold exactly those resource texts for a tap to open anything.
                        if (item.equals(mContext.getString(R.string.tips_company_photo_album))) {
                            //公司相册
                            Bundle bundle0 = new Bundle();
                            bundle0.putString("id", companyId);
                            CommonUtil.startActivity(context, ActivityCompanyPhoto.class, bundle0);
                        } else if (item.equals(mContext.getString(R.string.tips_company_summary))) {
                            //公司简介
                            Bundle bundle = new Bundle();
                            bundle.putString("url", entity.getList().getCompany_info().getInfo_url().toString());
                            CommonUtil.startActivity(context, ActivityWeb.class, bundle);
                        } else if (item.equals(mContext.getString(R.string.tips_contact_us))) {
                            //联系我们
                            Bundle bundle = new Bundle();
                            bundle.putString("id", companyId);
                            // The contact screen receives the logo under the key "url".
                            bundle.putString("url", entity.getList().getCompany_info().getLogo());
                            CommonUtil.startActivity(context, ActivityCompanyContactMy.class, bundle);
                        } else if (item.equals(mContext.getString(R.string.tips_contact_kefu))) {
                            //在线客服
                            String url = entity.getList().getCustomer();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            CommonUtil.startActivity(context, CustomerServiceWebActivity.class, bundle);
                        }
                        // Dismissal runs after any branch, and also when no label matched.
                        popupWindow.dismiss();
                    }
                });
    }
}
