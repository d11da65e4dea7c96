/*
 * Gives typed access to the checklist name text, its ConstraintLayout container and an image view
 * of the item_checklist_list layout, and holds one bindable name string. inflate builds the tree
 * from R.layout.item_checklist_list and bind wraps an existing tree. The base class does the work
 * in both cases, and the subclass supplies setName.
 */
package com.bravolin.abm_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravolin.abm_driver.R;

public abstract class ItemChecklistListBinding extends ViewDataBinding {
  @NonNull
  public final TextView checklistName;

  @NonNull
  public final ConstraintLayout containerNotification;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the value from setName for getName; it is null until a name is set.
   */
  @Bindable
  protected String mName;

  /**
   * Stores the three views passed in once the base class is set up; none of them are checked for
   * null here.
   */
  protected ItemChecklistListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checklistName, ConstraintLayout containerNotification, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checklistName = checklistName;
    this.containerNotification = containerNotification;
    this.imageView = imageView;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemChecklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChecklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from R.layout.item_checklist_list; with attachToRoot false the caller adds
    // the returned root to its parent.
    return ViewDataBinding.<ItemChecklistListBinding>inflateInternal(inflater, R.layout.item_checklist_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChecklistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChecklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is built detached and no layout parameters from a parent are
    // applied.
    return ViewDataBinding.<ItemChecklistListBinding>inflateInternal(inflater, R.layout.item_checklist_list, null, false, component);
  }

  public static ItemChecklistListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChecklistListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_checklist_list.
    return (ItemChecklistListBinding)bind(component, view, R.layout.item_checklist_list);
  }
}
