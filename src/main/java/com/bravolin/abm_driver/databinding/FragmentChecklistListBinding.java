/*
 * Holds typed references to the five views of the fragment_checklist_list layout and the
 * ChecklistViewModel bound to them. Static inflate and bind factories hand
 * R.layout.fragment_checklist_list to the ViewDataBinding machinery. The constructor stores each
 * resolved view in a public final field. setVm is abstract and is implemented by the subclass,
 * which stores the model in mVm and schedules a rebind.
 */
package com.bravolin.abm_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolin.abm_driver.R;
import com.bravolin.abm_driver.presentation.driver.checklist.ChecklistViewModel;

public abstract class FragmentChecklistListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView checklistList;

  @NonNull
  public final TextView checklistText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressLoader;

  @Bindable
  protected ChecklistViewModel mVm;

  /**
   * The subclass passes the views in this exact order, taken from its bindings array. Here the
   * local field count is 1, for the checklistList LiveData.
   */
  protected FragmentChecklistListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView checklistList, TextView checklistText, TextView emptyText,
      TextView errorText, ProgressBar progressLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checklistList = checklistList;
    this.checklistText = checklistText;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.progressLoader = progressLoader;
  }

  public abstract void setVm(@Nullable ChecklistViewModel vm);

  @Nullable
  public ChecklistViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentChecklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component, attaching to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChecklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so inflateInternal builds the binding that belongs to
    // fragment_checklist_list.
    return ViewDataBinding.<FragmentChecklistListBinding>inflateInternal(inflater, R.layout.fragment_checklist_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChecklistListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChecklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChecklistListBinding>inflateInternal(inflater, R.layout.fragment_checklist_list, null, false, component);
  }

  public static FragmentChecklistListBinding bind(@NonNull View view) {
    // Wraps an already inflated view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChecklistListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_checklist_list.
    return (FragmentChecklistListBinding)bind(component, view, R.layout.fragment_checklist_list);
  }
}
