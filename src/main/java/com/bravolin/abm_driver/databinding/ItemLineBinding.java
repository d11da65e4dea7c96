/*
 * Gives typed access to the views of the item_line layout: name, time, address and company texts
 * plus one TextView per weekday. It also holds one bindable LineDTO. inflate builds the tree from
 * R.layout.item_line and bind wraps an existing one, both through ViewDataBinding. The subclass
 * implements setItem and decides which fields of the item reach which view.
 */
package com.bravolin.abm_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravolin.abm_driver.R;
import com.bravolin.abm_driver.domain.lines.entity.LineDTO;

public abstract class ItemLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView friday;

  @NonNull
  public final TextView lineAddress;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView lineTime;

  @NonNull
  public final TextView monday;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wednesday;

  /**
   * Current line, or null; it is read by getItem and by the subclass when it fills the texts.
   */
  @Bindable
  protected LineDTO mItem;

  /**
   * Views arrive in alphabetical parameter order, not layout order, so each argument must match
   * its parameter name.
   */
  protected ItemLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyName, TextView friday, TextView lineAddress, TextView lineName,
      TextView lineTime, TextView monday, TextView saturday, TextView sunday, TextView thursday,
      TextView tuesday, TextView wednesday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
    this.friday = friday;
    this.lineAddress = lineAddress;
    this.lineName = lineName;
    this.lineTime = lineTime;
    this.monday = monday;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  /**
   * Abstract so the subclass can store the item and schedule the views to be refreshed.
   */
  public abstract void setItem(@Nullable LineDTO item);

  @Nullable
  public LineDTO getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_line into root when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemLineBinding>inflateInternal(inflater, R.layout.item_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree without a parent; the caller attaches the returned root.
    return ViewDataBinding.<ItemLineBinding>inflateInternal(inflater, R.layout.item_line, null, false, component);
  }

  public static ItemLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result, so the view must come from item_line.
    return (ItemLineBinding)bind(component, view, R.layout.item_line);
  }
}
