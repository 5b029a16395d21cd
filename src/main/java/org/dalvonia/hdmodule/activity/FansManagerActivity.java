/*
 * Shows the fan management screen: a toolbar, a copy button for the invite code and a
 * FansManagerFragment placed in the container, with the header filled once setMemberInfo is
 * called.
 */
package org.dalvonia.hdmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.fyp.routeannotation.Route;

import java.util.List;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.databinding.ActivityFansManagerBinding;
import org.dalvonia.hdmodule.entity.FansManagerListEntity;
import org.dalvonia.hdmodule.fragment.FansManagerFragment;
import org.dalvonia.utilsactivitylibrary.activity.ActivityWeb;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.other.CommonUtil;

/**
 * Route key under which this activity is registered.
 */
@Route("FANS_MANAGER_ACTIVITY")
public class FansManagerActivity extends BaseActivity {

    private ActivityFansManagerBinding mBinding;
    private String[] mTitle = {"专属粉丝", "普通粉丝"};
    private List<FansManagerFragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_fans_manager);
        init();
    }

    private void init() {
        initToolBar(mBinding.toolbar, "粉丝管理");
        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the invite code view currently shows, which is empty until
                // setMemberInfo runs.
                CommonUtil.copy(mBinding.tvInviteCode.getText().toString(), context);
                Toast("复制成功");
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new FansManagerFragment()).commit();
    }

    /**
     * Fills the invite code and the fans count label, and points the rules button at the rule URL,
     * opened in ActivityWeb under the "url" key. Each call replaces the previous listener, so the
     * latest info wins.
     */
    public void setMemberInfo(FansManagerListEntity.ListBean.MemberInfoBean info) {
        mBinding.tvInviteCode.setText(info.getInviteCode());
        mBinding.tvFansCount.setText(String.format("粉丝列表(%s)", info.getFansCount()));
        mBinding.btnRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", info.getRuleUrl());
                startActivity(ActivityWeb.class, bundle1);
            }
        });
    }
}
