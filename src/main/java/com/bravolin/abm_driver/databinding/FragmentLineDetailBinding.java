/*
 * Holds typed references to the twelve views of the fragment_line_detail layout and two bindable
 * variables: a LinesViewModel and a LineDetailDTO. The static inflate and bind factories pass
 * R.layout.fragment_line_detail to the ViewDataBinding machinery and return this type. The
 * constructor stores each resolved view in a public final field. setVm and setLine are abstract,
 * and getVm and getLine return the stored mVm and mLine.
 */
package com.bravolin.abm_driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolin.abm_driver.R;
import com.bravolin.abm_driver.domain.lines.entity.LineDetailDTO;
import com.bravolin.abm_driver.presentation.driver.lines.LinesViewModel;

public abstract class FragmentLineDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNavigateToStartPoint;

  @NonNull
  public final Button btnStartLine;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ConstraintLayout containerInfos;

  @NonNull
  public final ConstraintLayout containerTimeline;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView lineAddress;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView lineTime;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView timelineList;

  @Bindable
  protected LinesViewModel mVm;

  /**
   * Kept separate from mVm so one line's details can be bound without going through the view
   * model.
   */
  @Bindable
  protected LineDetailDTO mLine;

  /**
   * The views must be passed in this order; the subclass builds the call by casting its bindings
   * array slots to these types.
   */
  protected FragmentLineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNavigateToStartPoint, Button btnStartLine, TextView companyName,
      ConstraintLayout containerInfos, ConstraintLayout containerTimeline, TextView errorText,
      TextView infoText, TextView lineAddress, TextView lineName, TextView lineTime,
      ProgressBar progressLoader, RecyclerView timelineList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavigateToStartPoint = btnNavigateToStartPoint;
    this.btnStartLine = btnStartLine;
    this.companyName = companyName;
    this.containerInfos = containerInfos;
    this.containerTimeline = containerTimeline;
    this.errorText = errorText;
    this.infoText = infoText;
    this.lineAddress = lineAddress;
    this.lineName = lineName;
    this.lineTime = lineTime;
    this.progressLoader = progressLoader;
    this.timelineList = timelineList;
  }

  public abstract void setVm(@Nullable LinesViewModel vm);

  @Nullable
  public LinesViewModel getVm() {
    return mVm;
  }

  /**
   * Null is accepted; getLine then returns null until another line is set.
   */
  public abstract void setLine(@Nullable LineDetailDTO line);

  @Nullable
  public LineDetailDTO getLine() {
    return mLine;
  }

  @NonNull
  public static FragmentLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to build for the inflated view.
    return ViewDataBinding.<FragmentLineDetailBinding>inflateInternal(inflater, R.layout.fragment_line_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root and false give detached inflation; the caller adds binding.getRoot() to a
    // container later.
    return ViewDataBinding.<FragmentLineDetailBinding>inflateInternal(inflater, R.layout.fragment_line_detail, null, false, component);
  }

  public static FragmentLineDetailBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from fragment_line_detail.
    return (FragmentLineDetailBinding)bind(component, view, R.layout.fragment_line_detail);
  }
}
