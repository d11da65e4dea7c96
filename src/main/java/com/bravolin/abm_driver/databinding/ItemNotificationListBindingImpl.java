/*
 * Implements the notification row binding: the three views come from mapBindings, and on each
 * rebind the message of the current notification is written to notificationMsg. setNotification
 * and invalidateAll set bits in mDirtyFlags under the lock and request a rebind. executeBindings
 * takes and clears the bits in one locked step before reading mNotification. notificationDate is
 * located but not written here.
 */
package com.bravolin.abm_driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravolin.abm_driver.R;
import com.bravolin.abm_driver.domain.notification.entity.NotificationDTO;

public class ItemNotificationListBindingImpl extends ItemNotificationListBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Only the date view is found by id, in slot 2; slot 0 is the container and slot 1 is the
    // message text.
    sViewsWithIds.put(R.id.notificationDate, 2);
  }

  // State tracker
  private long mDirtyFlags = -1L;
  public ItemNotificationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemNotificationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.containerNotification.setTag(null);
    this.notificationMsg.setTag(null);
    setRootTag(root);
    // Starts with the full-refresh bit so the message view is written on the first pass, with a
    // null text if no notification is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 4 is the id setNotification passes to notifyPropertyChanged; any other id returns false.
    if (4 == variableId) {
      setNotification((NotificationDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotification(@Nullable NotificationDTO Notification) {
    this.mNotification = Notification;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.bravolin.abm_driver.domain.notification.entity.NotificationDTO notification = mNotification;
    // Stays null when no notification is set, which clears the message text.
    java.lang.String notificationMensagem = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (notification != null) {
          // read notification.mensagem
          notificationMensagem = notification.getMensagem();
        }
    }
    // Bit 0x1 from setNotification or 0x2 from invalidateAll triggers the write; with flags at 0
    // nothing is touched and the view keeps its text.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationMsg, notificationMensagem);
    }
  }

}
