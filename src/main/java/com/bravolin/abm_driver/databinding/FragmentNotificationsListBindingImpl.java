/*
 * The concrete binding keeps a dirty-flag bitmask, guarded by synchronized(this), that records
 * what changed since the last pass. setVm and changes of the observed LiveData set bits and
 * request a rebind. executeBindings takes and clears the bits, reads vm.getUserNotifications()
 * again, registers it as observed field 0, and passes its current value to the visibility
 * adapters. LiveData changes reach onFieldChange only while the binding has a lifecycle owner;
 * without one, the views change only when setVm or invalidateAll runs.
 */
package com.bravolin.abm_driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravolin.abm_driver.platform.arq.ViewBindingAdapterKt;

/**
 * Splits one userNotifications state across the views. The list and title show on success with items,
 * emptyText on success with no items, errorText on error, and the loader while loading or
 * initializing.
 */
public class FragmentNotificationsListBindingImpl extends FragmentNotificationsListBinding {

    /**
     * Both tables stay null because the layout includes no other layout and no view is found by id
     * alone: every view reaches the bindings array through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout is kept only so that its tag can be cleared; nothing is bound to
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNotificationsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the views' tags, with the root in slot 0 and the
        // five views in slots 1 to 5; the count must match the number of tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local field 0, which is vm.userNotifications. The array indexes must
        // match each view's tag slot.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        // The tags were only markers for mapBindings, so they are cleared here; setRootTag then
        // stores this binding on the root view so that a later bind call finds it.
        this.notificationsList.setTag(null);
        this.notificationsText.setTag(null);
        this.emptyText.setTag(null);
        this.errorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressLoader.setTag(null);
        setRootTag(root);
        // The first pass therefore runs everything; with vm still null the state read is null,
        // every adapter check fails, and all five views become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 alone already meets the 0x7 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // 5 is the vm variable's id, the same one setVm sends to notifyPropertyChanged; any other
        // id returns false, telling the caller that this layout has no such variable.
        if (5 == variableId) {
            setVm((com.bravolin.abm_driver.presentation.driver.notifications.NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bravolin.abm_driver.presentation.driver.notifications.NotificationsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 makes the next pass read getUserNotifications() from the new vm.
            mDirtyFlags |= 0x2L;
        }
        // Property callbacks learn of the new vm, and then executeBindings is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserNotifications((androidx.lifecycle.LiveData<com.bravolin.abm_driver.platform.arq.ComponentState<java.util.List<com.bravolin.abm_driver.domain.notification.entity.NotificationDTO>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserNotifications(androidx.lifecycle.LiveData<com.bravolin.abm_driver.platform.arq.ComponentState<java.util.List<com.bravolin.abm_driver.domain.notification.entity.NotificationDTO>>> VmUserNotifications, int fieldId) {
        // A LiveData change arrives with field id 0, meaning the whole value changed, so it marks
        // flag 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps bits set by another thread during
        // this pass; they start a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.bravolin.abm_driver.platform.arq.ComponentState<java.util.List<com.bravolin.abm_driver.domain.notification.entity.NotificationDTO>>> vmUserNotifications = null;
        com.bravolin.abm_driver.presentation.driver.notifications.NotificationsViewModel vm = mVm;
        com.bravolin.abm_driver.platform.arq.ComponentState vmUserNotificationsGetValue = null;

        // 0x7 covers all three flags, so any change reads the LiveData again from the current vm.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    vmUserNotifications = vm.getUserNotifications();
                }
                // This runs on every pass, so after a vm swap the old LiveData stops being
                // observed and the new one takes slot 0; a null value only removes the old
                // observation.
                updateLiveDataRegistration(0, vmUserNotifications);

                if (vmUserNotifications != null) {
                    // The value is null until the LiveData is first set, which hides every view,
                    // just as a null vm does.
                    vmUserNotificationsGetValue = vmUserNotifications.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Success(empty list) shows only emptyText; Success(non-empty list) shows the list and
            // its title. A result that is not a Collection fails both checks, so all three views
            // stay hidden.
            ViewBindingAdapterKt.showOnSuccessWithNotEmptyData(this.notificationsList, vmUserNotificationsGetValue);
            ViewBindingAdapterKt.showOnSuccessWithNotEmptyData(this.notificationsText, vmUserNotificationsGetValue);
            ViewBindingAdapterKt.showOnSuccessWithEmptyData(this.emptyText, vmUserNotificationsGetValue);
            ViewBindingAdapterKt.showOnError(this.errorText, vmUserNotificationsGetValue);
            // Loading.FromEmpty is a subclass of Loading, so it shows the loader too.
            ViewBindingAdapterKt.showOnLoadingOrInitializing(this.progressLoader, vmUserNotificationsGetValue);
        }
    }
    /**
     * The all-ones start value never reaches a pass, because the constructor's invalidateAll
     * replaces it with 0x4 first.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userNotifications
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
