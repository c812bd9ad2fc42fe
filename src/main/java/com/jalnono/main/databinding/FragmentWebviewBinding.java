/*
 * Wraps the fragment_webview layout: a LinearLayout root plus a FrameLayout with id
 * customViewContainer and a WebView found beneath it. Callers either inflate the layout, which
 * inflates detached and optionally appends the root to the given parent, or bind an existing view.
 * Both paths end in bind, which looks up the two children by id in a fixed order and fails on the
 * first one not found.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

/**
 * The FragmentWebviewBinding class holds all the variables and the UI information
 * of fragment_webview.xml.
 *
 */
public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout customViewContainer;

    @NonNull
    public final WebView webView;

    private FragmentWebviewBinding(@NonNull LinearLayout rootView,
                                   @NonNull FrameLayout customViewContainer,
                                   @NonNull WebView webView) {
        this.rootView = rootView;
        this.customViewContainer = customViewContainer;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent, when given, supplies the root's layout params even though attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        // The id variable is reused for each lookup, so whichever throw fires reports the child
        // that was missing.
        int id = R.id.customViewContainer;
        FrameLayout customViewContainer =
                (FrameLayout) rootView.findViewById(id);
        if (customViewContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.webView;
        WebView webView = (WebView) rootView.findViewById(id);
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast to LinearLayout runs only after both children were found; a root of another
        // type throws ClassCastException here.
        return new FragmentWebviewBinding((LinearLayout) rootView,
                customViewContainer, webView);
    }
}
