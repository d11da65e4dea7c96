/*
 * Declares the binding that inflate and bind return for the notifications list layout. The
 * constructor only stores view references that the concrete subclass has already found in the
 * inflated tree. The static inflate overloads go through ViewDataBinding.inflateInternal, and the
 * bind overloads go through bind, always with this layout's id. setVm is left to the subclass,
 * which also schedules the rebind. getVm only reads the field that the subclass writes.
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
import com.bravolin.abm_driver.presentation.driver.notifications.NotificationsViewModel;

/**
 * Binding for R.layout.fragment_notifications_list. It has five non-null views and the vm variable.
 */
public abstract class FragmentNotificationsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final TextView notificationsText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressLoader;

  /**
   * The messages screen's view model; this layout reads its userNotifications
   * LiveData. It is null until setVm is called.
   */
  @Bindable
  protected NotificationsViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the concrete subclass
   * passes 1, for the vm's LiveData.
   */
  protected FragmentNotificationsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView notificationsList, TextView notificationsText, TextView emptyText,
      TextView errorText, ProgressBar progressLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsList = notificationsList;
    this.notificationsText = notificationsText;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.progressLoader = progressLoader;
  }

  /**
   * The subclass stores vm and marks it dirty, so the views update on the next binding pass rather
   * than at once.
   */
  public abstract void setVm(@Nullable NotificationsViewModel vm);

  @Nullable
  public NotificationsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component; the deprecated
    // ones let the caller pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentNotificationsListBinding>inflateInternal(inflater, R.layout.fragment_notifications_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent layout parameters and is not attached anywhere.
    return ViewDataBinding.<FragmentNotificationsListBinding>inflateInternal(inflater, R.layout.fragment_notifications_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentNotificationsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the layout id passed is fragment_notifications_list.
    return (FragmentNotificationsListBinding)bind(component, view, R.layout.fragment_notifications_list);
  }
}
