/*
 * Holds typed references to the views of a DrawerLayout-rooted screen: two ImageViews, three
 * TextViews, a LinearLayout, a TabLayout, a ViewPager, a Toolbar and two TagListViews from the
 * view library. The protected constructor stores each view passed by a subclass in a public final
 * field.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dalvonia.viewlibrary.tagGroup.TagListView;

public abstract class ActivityManageCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final DrawerLayout drawerlayout;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout linChoosetype;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TagListView tagviewGroup;

  @NonNull
  public final TagListView tagviewSort;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChoosetype;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Arguments are positional. The two TagListViews share a type, as do the three TextViews, so
   * only the call's order decides which view becomes tagviewGroup and which becomes tagviewSort.
   */
  protected ActivityManageCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      TextView confirm,
      DrawerLayout drawerlayout,
      ImageView imgSearch,
      LinearLayout linChoosetype,
      TextView reset,
      TabLayout tabs,
      TagListView tagviewGroup,
      TagListView tagviewSort,
      Toolbar toolbar,
      TextView tvChoosetype,
      ViewPager viewpager) {
    // The base class is set up before the final fields are each assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirm = confirm;
    this.drawerlayout = drawerlayout;
    this.imgSearch = imgSearch;
    this.linChoosetype = linChoosetype;
    this.reset = reset;
    this.tabs = tabs;
    this.tagviewGroup = tagviewGroup;
    this.tagviewSort = tagviewSort;
    this.toolbar = toolbar;
    this.tvChoosetype = tvChoosetype;
    this.viewpager = viewpager;
  }
}
