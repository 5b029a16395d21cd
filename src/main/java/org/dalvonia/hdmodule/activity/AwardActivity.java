/*
 * Hosts two AwardFragment tabs in a ViewPager, labelled from mTitle. One fragment per title is
 * created up front in init. The pager adapter hands these same instances out and attaches a "type"
 * argument to each. setupWithViewPager then builds the tabs from the adapter's page titles.
 */
package org.dalvonia.hdmodule.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.dalvonia.hdmodule.R;
import org.dalvonia.hdmodule.databinding.ActivityAwardBinding;
import org.dalvonia.hdmodule.fragment.AwardFragment;
import org.dalvonia.utilslibrary.base.BaseActivity;

public class AwardActivity extends BaseActivity {

  private ActivityAwardBinding mBinding;
  private List<AwardFragment> mFragments;
  /**
   * The length of this array sets the number of fragments, and therefore the number of tabs.
   */
  private String[] mTitle = new String[]{"进行中", "已结束"};

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_award);
    init();
  }

  private void init() {
    initToolBar(mBinding.toolbar, "奖励活动");

    mFragments = new ArrayList<>();
    for (int i = 0; i < mTitle.length; i++) {
      mFragments.add(new AwardFragment());
    }

    mBinding.vp.setAdapter(new AwardAdapter(getSupportFragmentManager()));
    // setupWithViewPager takes the tab labels from getPageTitle.
    mBinding.tab.setupWithViewPager(mBinding.vp);
  }

  private class AwardAdapter extends FragmentStatePagerAdapter {

    public AwardAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      AwardFragment f = mFragments.get(position);
      Bundle bundle = new Bundle();
      // The type is 1-based: position 0 (进行中) gets 1 and position 1 (已结束) gets 2; the arguments
      // are replaced each time getItem runs.
      bundle.putInt("type", position + 1);
      f.setArguments(bundle);
      return f;
    }

    @Override
    public int getCount() {
      return mFragments.size();
    }

    @Nullable @Override public CharSequence getPageTitle(int position) {
      return mTitle[position];
    }
  }
}
