/*
 * Gives typed, non-null access to the seven views with an id in the activity_main_comments layout.
 * The inflate overloads create the layout from a LayoutInflater, and bind wraps a view that is
 * already inflated. Both go through ViewDataBinding, whose mapper builds the concrete
 * ActivityMainCommentsBindingImpl, which then calls the protected constructor.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

/**
 * Binding for activity_main_comments. The layout declares no variables; each view with an
 * id is a final field, set once by the constructor.
 */
public abstract class ActivityMainCommentsBinding extends ViewDataBinding {
  @NonNull
  public final CustomImageView buttonSend;

  @NonNull
  public final View commentsDivider;

  @NonNull
  public final LinearLayout commentsInput;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final TextView commentsPostAuthor;

  @NonNull
  public final TextView commentsPostMessage;

  @NonNull
  public final EditText edittextFeedComment;

  /**
   * The parameters come in field-name order, not layout order; the Impl maps its slot array onto
   * them, so the two orders must stay matched.
   */
  protected ActivityMainCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView buttonSend,
      View commentsDivider,
      LinearLayout commentsInput,
      RecyclerView commentsList,
      TextView commentsPostAuthor,
      TextView commentsPostMessage,
      EditText edittextFeedComment) {
    // _localFieldCount is the number of observable values the binding watches; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSend = buttonSend;
    this.commentsDivider = commentsDivider;
    this.commentsInput = commentsInput;
    this.commentsList = commentsList;
    this.commentsPostAuthor = commentsPostAuthor;
    this.commentsPostMessage = commentsPostMessage;
    this.edittextFeedComment = edittextFeedComment;
  }

  @NonNull
  public static ActivityMainCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; a non-null root also supplies its
    // layout params.
    return ViewDataBinding.<ActivityMainCommentsBinding>inflateInternal(inflater, R.layout.activity_main_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the new root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityMainCommentsBinding>inflateInternal(inflater, R.layout.activity_main_comments, null, false, component);
  }

  public static ActivityMainCommentsBinding bind(@NonNull View view) {
    // Delegates with the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_main_comments.
    return (ActivityMainCommentsBinding)bind(component, view, R.layout.activity_main_comments);
  }
}
