/*
 * Base class for the main header binding. It holds the logout button, the notification count text
 * and icon, and the user full-name and welcome texts from R.layout.fragment_main_header, plus a
 * bindable MainHeaderViewModel. Its static inflate and bind factories go through ViewDataBinding
 * to build or attach the concrete binding for that layout. A subclass implements setVm and must
 * write mVm, because getVm returns that field.
 */
package com.bravolin.abm_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravolin.abm_driver.R;

public abstract class FragmentMainHeaderBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogout;
    @NonNull
    public final TextView notificationCountText;
    @NonNull
    public final ImageView notificationIcon;
    @NonNull
    public final TextView userFullname;
    @NonNull
    public final TextView welcomeText;
    /**
     * Assigned by the subclass setter and returned by getVm without a copy. It is null until setVm
     * runs.
     */
    @Bindable
    protected com.bravolin.abm_driver.platform.components.header.MainHeaderViewModel mVm;

    /**
     * _localFieldCount is forwarded to ViewDataBinding and sets how many observable sources the
     * subclass can register. The five views are stored exactly as passed.
     */
    protected FragmentMainHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLogout, TextView notificationCountText, ImageView notificationIcon,
        TextView userFullname, TextView welcomeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.notificationCountText = notificationCountText;
        this.notificationIcon = notificationIcon;
        this.userFullname = userFullname;
        this.welcomeText = welcomeText;
    }

    public abstract void setVm(@Nullable com.bravolin.abm_driver.platform.components.header.MainHeaderViewModel Vm);
    @Nullable
    public com.bravolin.abm_driver.platform.components.header.MainHeaderViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component. root only provides layout parameters unless attachToRoot
     * is true.
     */
    @NonNull
    public static FragmentMainHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMainHeaderBinding>inflateInternal(inflater, R.layout.fragment_main_header,
            root, attachToRoot, bindingComponent);
    }
    /**
     * Without a parent, LayoutInflater ignores the header root's own layout parameters. They take
     * effect only once the caller adds the view to a container.
     */
    @NonNull
    public static FragmentMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMainHeaderBinding>inflateInternal(inflater, R.layout.fragment_main_header,
            null, false, bindingComponent);
    }
    /**
     * Attaches the binding to a view that is already inflated instead of inflating a new one.
     */
    public static FragmentMainHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMainHeaderBinding)bind(bindingComponent, view, R.layout.fragment_main_header);
    }
}
