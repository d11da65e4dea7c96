/*
 * Gives typed access to the container, date text and message text of the item_notification_list
 * layout, and holds one bindable NotificationDTO. inflate builds the tree from
 * R.layout.item_notification_list and bind wraps an existing one, both through ViewDataBinding.
 * The subclass implements setNotification and maps the notification onto the views.
 */
package com.bravolin.abm_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravolin.abm_driver.R;
import com.bravolin.abm_driver.domain.notification.entity.NotificationDTO;

public abstract class ItemNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerNotification;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationMsg;

  /**
   * Notification shown by this row, null until setNotification is called; getNotification returns
   * it unchanged.
   */
  @Bindable
  protected NotificationDTO mNotification;

  /**
   * Only stores the views; the base constructor receives the component, root and local field count
   * first.
   */
  protected ItemNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerNotification, TextView notificationDate, TextView notificationMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerNotification = containerNotification;
    this.notificationDate = notificationDate;
    this.notificationMsg = notificationMsg;
  }

  /**
   * Abstract; the subclass records the value, raises its change id and asks for a rebind.
   */
  public abstract void setNotification(@Nullable NotificationDTO notification);

  @Nullable
  public NotificationDTO getNotification() {
    return mNotification;
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added under root; otherwise the caller adds it.
    return ViewDataBinding.<ItemNotificationListBinding>inflateInternal(inflater, R.layout.item_notification_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemNotificationListBinding>inflateInternal(inflater, R.layout.item_notification_list, null, false, component);
  }

  public static ItemNotificationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result, which assumes the view came from item_notification_list.
    return (ItemNotificationListBinding)bind(component, view, R.layout.item_notification_list);
  }
}
