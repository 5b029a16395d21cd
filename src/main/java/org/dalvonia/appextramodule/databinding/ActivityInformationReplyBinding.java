/*
 * Exposes a typed field for every view with an id in the activity_information_reply layout,
 * including custom views such as ChooseEmoticonView, ClickShowMoreLayout, IlistView and
 * RefreshLayout, and provides static inflate and bind methods. All inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id, and bind reaches ViewDataBinding.bind. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The subclass looks up
 * the views and passes them to the protected constructor in the order of the fields, which are
 * then final.
 */
package org.dalvonia.appextramodule.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.dalvonia.appextramodule.R;
import org.dalvonia.appextramodule.emoji.ChooseEmoticonView;
import org.dalvonia.viewlibrary.ClickShowMoreLayout;
import org.dalvonia.viewlibrary.IlistView;
import org.dalvonia.viewlibrary.refresh.RefreshLayout;

public abstract class ActivityInformationReplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout bottom;

  /**
   * A custom view from the emoji package; like every field here it is annotated non-null once
   * constructed.
   */
  @NonNull
  public final ChooseEmoticonView chooseEmoticonView;

  @NonNull
  public final ImageView comment;

  /**
   * commentNum and commentnum are two separate fields that differ only in letter case.
   */
  @NonNull
  public final TextView commentNum;

  @NonNull
  public final ImageView commentimg;

  @NonNull
  public final ImageView commentimgNoimg;

  @NonNull
  public final TextView commentnum;

  @NonNull
  public final TextView commentnumNoimg;

  @NonNull
  public final TextView createTime;

  /**
   * del and delete are separate views of different types: an ImageView and a TextView.
   */
  @NonNull
  public final ImageView del;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText editText;

  /**
   * hasimg and noimg are two LinearLayout containers. Several views come in pairs named with and
   * without the Noimg suffix.
   */
  @NonNull
  public final LinearLayout hasimg;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ClickShowMoreLayout itemTextField;

  @NonNull
  public final IlistView listview;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameNoimg;

  @NonNull
  public final TextView news;

  @NonNull
  public final TextView newsNoimg;

  @NonNull
  public final TextView newtime;

  @NonNull
  public final TextView newtimeNoimg;

  @NonNull
  public final TextView nick;

  @NonNull
  public final LinearLayout noimg;

  @NonNull
  public final ImageView praise;

  @NonNull
  public final TextView praiseNum;

  @NonNull
  public final RefreshLayout refresh;

  @NonNull
  public final LinearLayout rel;

  @NonNull
  public final RelativeLayout relBottom;

  @NonNull
  public final RelativeLayout relComment;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final Button send;

  /**
   * A support-library Toolbar, not the platform one.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final ImageView triangle;

  /**
   * Arguments must follow the field order shown above. _localFieldCount tells the base class how
   * many observable fields the binding watches.
   */
  protected ActivityInformationReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, LinearLayout bottom,
      ChooseEmoticonView chooseEmoticonView, ImageView comment, TextView commentNum,
      ImageView commentimg, ImageView commentimgNoimg, TextView commentnum,
      TextView commentnumNoimg, TextView createTime, ImageView del, TextView delete,
      EditText editText, LinearLayout hasimg, LinearLayout head, ImageView img,
      ClickShowMoreLayout itemTextField, IlistView listview, TextView name, TextView nameNoimg,
      TextView news, TextView newsNoimg, TextView newtime, TextView newtimeNoimg, TextView nick,
      LinearLayout noimg, ImageView praise, TextView praiseNum, RefreshLayout refresh,
      LinearLayout rel, RelativeLayout relBottom, RelativeLayout relComment, ScrollView scrollview,
      Button send, Toolbar toolbar, RelativeLayout top, ImageView triangle) {
    // The base class receives the component, root and field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bottom = bottom;
    this.chooseEmoticonView = chooseEmoticonView;
    this.comment = comment;
    this.commentNum = commentNum;
    this.commentimg = commentimg;
    this.commentimgNoimg = commentimgNoimg;
    this.commentnum = commentnum;
    this.commentnumNoimg = commentnumNoimg;
    this.createTime = createTime;
    this.del = del;
    this.delete = delete;
    this.editText = editText;
    this.hasimg = hasimg;
    this.head = head;
    this.img = img;
    this.itemTextField = itemTextField;
    this.listview = listview;
    this.name = name;
    this.nameNoimg = nameNoimg;
    this.news = news;
    this.newsNoimg = newsNoimg;
    this.newtime = newtime;
    this.newtimeNoimg = newtimeNoimg;
    this.nick = nick;
    this.noimg = noimg;
    this.praise = praise;
    this.praiseNum = praiseNum;
    this.refresh = refresh;
    this.rel = rel;
    this.relBottom = relBottom;
    this.relComment = relComment;
    this.scrollview = scrollview;
    this.send = send;
    this.toolbar = toolbar;
    this.top = top;
    this.triangle = triangle;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated overload supplies DataBindingUtil.getDefaultComponent() as the component,
   * and a null component is allowed.
   */
  @Deprecated
  @NonNull
  public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationReplyBinding>inflateInternal(inflater, R.layout.activity_information_reply, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching, so the caller places the returned root view itself.
   */
  @NonNull
  public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, using the given component, which may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityInformationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationReplyBinding>inflateInternal(inflater, R.layout.activity_information_reply, null, false, component);
  }

  /**
   * Binds an already inflated activity_information_reply view instead of inflating a new one,
   * using the default component.
   */
  public static ActivityInformationReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result to this type, using the given component.
   */
  @Deprecated
  public static ActivityInformationReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInformationReplyBinding)bind(component, view, R.layout.activity_information_reply);
  }
}
