/*
 * Base class for the lines-list binding. It holds the error text, the list, the heading text and
 * the progress bar found in R.layout.fragment_lines, together with a bindable LinesViewModel. Its
 * static inflate and bind factories go through ViewDataBinding to create or attach the concrete
 * binding. A subclass implements setVm and must store the value in mVm, because getVm returns that
 * field.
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

public abstract class FragmentLinesBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorText;
    @NonNull
    public final RecyclerView linesList;
    @NonNull
    public final TextView myLinesText;
    @NonNull
    public final ProgressBar progressLoader;
    /**
     * Written by the subclass setter and returned as-is by getVm. It stays null until setVm is
     * called.
     */
    @Bindable
    protected com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel mVm;

    /**
     * _localFieldCount is passed to ViewDataBinding to size the observer slots. The four views are
     * stored exactly as passed.
     */
    protected FragmentLinesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView errorText, RecyclerView linesList, TextView myLinesText, ProgressBar progressLoader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.linesList = linesList;
        this.myLinesText = myLinesText;
        this.progressLoader = progressLoader;
    }

    public abstract void setVm(@Nullable com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel Vm);
    @Nullable
    public com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel getVm() {
        return mVm;
    }

    /**
     * Inflates fragment_lines with the default binding component. root is used for layout
     * parameters, and the view is attached to root only when attachToRoot is true.
     */
    @NonNull
    public static FragmentLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentLinesBinding>inflateInternal(inflater, R.layout.fragment_lines, root,
            attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Has no parent to measure against, so LayoutInflater drops the root view's layout parameters.
     * The caller must attach the view and set those parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentLinesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentLinesBinding>inflateInternal(inflater, R.layout.fragment_lines, null,
            false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_lines, for example one created by the fragment
     * itself.
     */
    public static FragmentLinesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLinesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view came from fragment_lines.
        return (FragmentLinesBinding)bind(bindingComponent, view, R.layout.fragment_lines);
    }
}
