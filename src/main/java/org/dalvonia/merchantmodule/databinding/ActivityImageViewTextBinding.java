/*
 * Holds typed references to a screen's views: a Toolbar, three RadioButtons, a CheckBox, an
 * ImageView, a RichEditor from the view library, a preview TextView and a Button. The protected
 * constructor stores each view handed in by a subclass in a public final field.
 */
package org.dalvonia.merchantmodule.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.dalvonia.viewlibrary.imageviewtext.RichEditor;

public abstract class ActivityImageViewTextBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RichEditor mEditor;

  @NonNull
  public final TextView preview;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final CheckBox toButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order must line up with the fields. The three RadioButtons share a type, so swapping
   * them still compiles but mixes up rb1, rb2 and rb3.
   */
  protected ActivityImageViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit,
      ImageView ivImage,
      RichEditor mEditor,
      TextView preview,
      RadioButton rb1,
      RadioButton rb2,
      RadioButton rb3,
      CheckBox toButton,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.ivImage = ivImage;
    this.mEditor = mEditor;
    this.preview = preview;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.toButton = toButton;
    this.toolbar = toolbar;
  }
}
