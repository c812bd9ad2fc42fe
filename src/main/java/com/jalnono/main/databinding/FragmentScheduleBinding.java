/*
 * View binding for fragment_schedule with a LinearLayout root. It holds a CustomButtom from
 * com.jalnono.eccore.customviews, a ViewPager, a LinearLayout filter bar and a TabLayout. bind
 * looks up the four children in that order and constructs the binding only when all are found. The
 * first one not found stops the lookups and ends in a NullPointerException naming its id. inflate
 * passes its result to bind, so any returned instance holds all four views.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.main.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButtom programFilterStream;

  @NonNull
  public final ViewPager scheduleViewPager;

  @NonNull
  public final LinearLayout streamFilter;

  @NonNull
  public final TabLayout tabs;

  private FragmentScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtom programFilterStream, @NonNull ViewPager scheduleViewPager,
      @NonNull LinearLayout streamFilter, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.programFilterStream = programFilterStream;
    this.scheduleViewPager = scheduleViewPager;
    this.streamFilter = streamFilter;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens next when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.program_filter_stream;
      // The generic lookup is cast at this assignment, so a view with this id that is not a
      // CustomButtom throws a ClassCastException instead of reaching the null check.
      CustomButtom programFilterStream = rootView.findViewById(id);
      if (programFilterStream == null) {
        break missingId;
      }

      id = R.id.schedule_view_pager;
      ViewPager scheduleViewPager = rootView.findViewById(id);
      if (scheduleViewPager == null) {
        break missingId;
      }

      id = R.id.stream_filter;
      LinearLayout streamFilter = rootView.findViewById(id);
      if (streamFilter == null) {
        break missingId;
      }

      // findViewById searches only the subtree under rootView, so this tabs lookup finds only a
      // view inside this layout.
      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentScheduleBinding((LinearLayout) rootView, programFilterStream,
          scheduleViewPager, streamFilter, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
