/*
 * Gives typed access to the point image, address text and time text of the item_timeline layout.
 * It has no bindable variable, so callers fill the views themselves. inflate builds the tree from
 * R.layout.item_timeline and bind wraps an existing view, both through ViewDataBinding.
 */
package com.bravolin.abm_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravolin.abm_driver.R;

/**
 * Unlike the other row bindings in this package, declares no setter, so any text must be set
 * directly on pointAddress and pointTime.
 */
public abstract class ItemTimelineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView pointAddress;

  @NonNull
  public final TextView pointTime;

  /**
   * Stores the three views in parameter order point, pointAddress, pointTime once the base class
   * is set up.
   */
  protected ItemTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView point, TextView pointAddress, TextView pointTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.point = point;
    this.pointAddress = pointAddress;
    this.pointTime = pointTime;
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_timeline, adding it under root only when attachToRoot is true.
    return ViewDataBinding.<ItemTimelineBinding>inflateInternal(inflater, R.layout.item_timeline, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent, so no layout parameters from a parent are applied.
    return ViewDataBinding.<ItemTimelineBinding>inflateInternal(inflater, R.layout.item_timeline, null, false, component);
  }

  public static ItemTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimelineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_timeline.
    return (ItemTimelineBinding)bind(component, view, R.layout.item_timeline);
  }
}
