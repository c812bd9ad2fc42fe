/*
 * Holds direct references to the root RelativeLayout and the ListView of the fragment_tabs layout,
 * found by id with no data-binding variables. inflate always inflates detached and then adds the
 * root to the parent if asked. bind resolves the views and throws if the ListView id is absent.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

/**
 * The FragmentTabsBinding class holds all the variables and the UI information
 * of fragment_tabs.xml.
 *
 */
public final class FragmentTabsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout swipeContainer;

    @NonNull
    public final android.widget.ListView tabWebviewListview;

    private FragmentTabsBinding(@NonNull RelativeLayout rootView,
                                @NonNull RelativeLayout swipeContainer,
                                @NonNull android.widget.ListView tabWebviewListview) {
        this.rootView = rootView;
        this.swipeContainer = swipeContainer;
        this.tabWebviewListview = tabWebviewListview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the parent's layout params
        // while still returning the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabsBinding bind(@NonNull View rootView) {
        // The root itself serves as the swipe container, so no lookup is done and it cannot be
        // reported missing.
        RelativeLayout swipeContainer = (RelativeLayout) rootView;
        int id = R.id.tab_webview_listview;
        android.widget.ListView tabWebviewListview =
                (android.widget.ListView) rootView.findViewById(id);
        if (tabWebviewListview == null) {
            // Turns the numeric id into its resource name for the exception message, so the
            // failure names the expected view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FragmentTabsBinding((RelativeLayout) rootView, swipeContainer, tabWebviewListview);
    }
}
