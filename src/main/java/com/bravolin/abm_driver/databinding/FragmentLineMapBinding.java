/*
 * Base class for the line-map binding. It holds the four views needed from
 * R.layout.fragment_line_map and the bindable vm and line. It also provides static inflate and
 * bind factories that go through ViewDataBinding and return the concrete binding for that layout.
 * Subclasses implement setVm and setLine, and those setters must store into mVm and mLine because
 * the getters return only those fields.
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

public abstract class FragmentLineMapBinding extends ViewDataBinding {
    @NonNull
    public final TextView companyName;
    @NonNull
    public final ConstraintLayout containerInfos;
    @NonNull
    public final TextView lineName;
    @NonNull
    public final TextView lineTime;
    /**
     * Protected so that the subclass setter can assign it. getVm returns it unchanged, and it is
     * null until setVm runs.
     */
    @Bindable
    protected com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel mVm;
    @Bindable
    protected com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO mLine;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable sources the
     * subclass can register. The four view arguments are stored as given.
     */
    protected FragmentLineMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView companyName, ConstraintLayout containerInfos, TextView lineName, TextView lineTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyName = companyName;
        this.containerInfos = containerInfos;
        this.lineName = lineName;
        this.lineTime = lineTime;
    }

    public abstract void setVm(@Nullable com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel Vm);
    @Nullable
    public com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel getVm() {
        return mVm;
    }
    public abstract void setLine(@Nullable com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO Line);
    @Nullable
    public com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO getLine() {
        return mLine;
    }

    /**
     * Uses the app-wide default DataBindingComponent. With attachToRoot false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentLineMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLineMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentLineMapBinding>inflateInternal(inflater, R.layout.fragment_line_map,
            root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent. LayoutInflater then ignores the layout root's own layout
     * parameters until the view is added somewhere.
     */
    @NonNull
    public static FragmentLineMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLineMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentLineMapBinding>inflateInternal(inflater, R.layout.fragment_line_map,
            null, false, bindingComponent);
    }
    /**
     * Binds a view that is already inflated instead of creating a new one.
     */
    public static FragmentLineMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLineMapBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from fragment_line_map. A view from any
        // other layout does not yield this binding.
        return (FragmentLineMapBinding)bind(bindingComponent, view, R.layout.fragment_line_map);
    }
}
