/*
 * Shows a list of profile or settings sections built from a JSON array passed in the launching
 * intent's data extra, and for one title also adds an invite section and a logout button. onCreate
 * binds the layout and sets the toolbar from the title extra. It then runs init, which parses each
 * array element with Gson into mData, may call addInvite, and hands mData to a
 * MyInfoParentAdapter. addInvite changes mData before the adapter is created, so the inserted
 * section appears in the first render. The logout button asks for confirmation through
 * CustomDialog before clearing login state and returning to the login selection screen.
 */
package org.dalvonia.appcoremodule.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fyp.routeapi.RouteUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.appcoremodule.R;
import org.dalvonia.appcoremodule.adapter.MyInfoParentAdapter;
import org.dalvonia.appcoremodule.databinding.ActivityMyPersonalInfoSettingBinding;
import org.dalvonia.appcoremodule.entity.MyNewEntity;
import org.dalvonia.utilslibrary.base.ActivityManager;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.UMInitConfig;
import org.dalvonia.utilslibrary.dialog.CustomDialog;
import org.dalvonia.utilslibrary.other.UserUtil;
import org.json.JSONArray;
import org.json.JSONException;

public class MyPersonalInfoSettingActivity extends BaseActivity {

    private ActivityMyPersonalInfoSettingBinding mBinding;
    /**
     * Sections in display order. They are filled from the data extra and, for shopkeepers on the
     * matching title, one section built in code is inserted at index 2.
     */
    private List<MyNewEntity.ListBean.SectionBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_my_personal_info_setting);
        // getExtras() is used without a null check, so the activity expects to be started with
        // extras holding title.
        initToolBar(mBinding.toolbar, getIntent().getExtras().getString("title"));
        init();
    }

    private void init() {

       try {
            // The data extra must be a JSON array string. A parse error jumps to the catch and
            // leaves the list without an adapter, while the quit listener below is still set.
            JSONArray jsonArray=new JSONArray(getIntent().getExtras().getString("data"));

            for (int i = 0; i < jsonArray.length(); i++) {
                MyNewEntity.ListBean.SectionBean sectionBean=new Gson().fromJson(jsonArray.getJSONObject(i).toString(), MyNewEntity.ListBean.SectionBean.class);
                mData.add(sectionBean);
            }

           // Only when the toolbar title equals this literal are the invite section and the quit
           // button added; any other title shows the parsed sections alone.
           if (mBinding.toolbar.getTitle().equals("设置")){
               addInvite();
               mBinding.tvQuit.setVisibility(View.VISIBLE);
           }

           mBinding.list.setLayoutManager(new LinearLayoutManager(context));
            mBinding.list.setAdapter(new MyInfoParentAdapter(mData,null));

       } catch (JSONException e) {
           e.printStackTrace();
       }

        mBinding.tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context mContext = context;
                CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                builder.setMessage(mContext.getResources().getString(R.string.tips_loginout))
                        .setPositiveButton(mContext.getResources().getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Local login state and stored authorization are cleared
                                        // before the login selection screen is started, and the
                                        // whole activity stack is finished last.
                                        dialog.dismiss();

                                        UserUtil.OutLogin(mContext);
                                        UMInitConfig.deleteAuthor(context);
                                        startActivity(RouteUtils.getInstance(context).getTargetClass("LOGIN_SELECT_ACTIVITY"));
                                        ActivityManager.getInstance().finishAllActivity();

                                    }
                                })
                        .setNegativeButton(mContext.getResources().getString(R.string.cancle),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                builder.create().show();
            }
        });
    }

    /**
     * Returns without change unless UserUtil reports a shopkeeper. The built section has one item
     * whose href matches the section type, an empty icon, and the is_open_invite extra carried in
     * its bgimg field. The other section fields are blank except a bottom value of "10".
     */
    private void addInvite(){
        if (!UserUtil.isShopKeeper(context)){
            return;
        }
        MyNewEntity.ListBean.SectionBean sectionBean=new MyNewEntity.ListBean.SectionBean();
        sectionBean.setSection_type("generalize_invite_code");
        MyNewEntity.ListBean.SectionBean.SectionItemsBean sectionItemsBean=new MyNewEntity.ListBean.SectionBean.SectionItemsBean();
        sectionItemsBean.setHref("generalize_invite_code");
        sectionItemsBean.setTitle("推广邀请码");
        sectionItemsBean.setIcon("");
        sectionItemsBean.setBgimg(getIntent().getExtras().getString("is_open_invite"));
        List<MyNewEntity.ListBean.SectionBean.SectionItemsBean> list=new ArrayList<>();
        list.add(sectionItemsBean);
        sectionBean.setSection_items(list);

        sectionBean.setSection_href("");
        sectionBean.setSection_bgimg("");
        sectionBean.setSection_bottom("10");
        sectionBean.setSection_icon("");
        sectionBean.setSection_sub("");
        sectionBean.setSection_title("");

        // Index 2 puts the section third, after the first two parsed sections. mData must already
        // hold at least two sections, or add throws IndexOutOfBoundsException.
        mData.add(2,sectionBean);
    }

}
