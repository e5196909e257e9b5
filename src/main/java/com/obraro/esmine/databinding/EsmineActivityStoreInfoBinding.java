/*
 * Binds the store info layout to typed fields. inflate builds the view tree from
 * R.layout.esmine_activity_store_info and passes its root to bind. bind finds each required child
 * by ID, wraps each included section in its own binding object, and passes the results to the
 * private constructor. The finished object holds the root ScrollView and one final reference per
 * child, so callers use fields instead of repeated lookups. Any ID that is absent stops
 * construction with an exception that names it.
 */
package com.obraro.esmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.databinding.EsbaseLayoutInputItemBinding;
import com.obraro.esmine.R;

public final class EsmineActivityStoreInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it is given to ScrollView, so the layout's
   * top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivStoreHead;

  /**
   * Included sections are stored as binding objects built from each section's root view, so their
   * inner views are reached through these fields rather than through findViewById on the root.
   */
  @NonNull
  public final EsbaseLayoutInputItemBinding layoutBaseInfoTitle;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutContact;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutContactPhone;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutContactTrueName;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutContactUserName;

  /**
   * The intro section uses EsmineLayoutStoreIntroBinding rather than the input-item binding used
   * by the other sections, so it is wrapped by that class's own bind.
   */
  @NonNull
  public final EsmineLayoutStoreIntroBinding layoutStoreIntro;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutStorePhone;

  @NonNull
  public final TextView tvStoreName;

  private EsmineActivityStoreInfoBinding(@NonNull ScrollView rootView, @NonNull ImageView ivStoreHead,
      @NonNull EsbaseLayoutInputItemBinding layoutBaseInfoTitle,
      @NonNull EsbaseLayoutInputItemBinding layoutContact,
      @NonNull EsbaseLayoutInputItemBinding layoutContactPhone,
      @NonNull EsbaseLayoutInputItemBinding layoutContactTrueName,
      @NonNull EsbaseLayoutInputItemBinding layoutContactUserName,
      @NonNull EsmineLayoutStoreIntroBinding layoutStoreIntro,
      @NonNull EsbaseLayoutInputItemBinding layoutStorePhone, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivStoreHead = ivStoreHead;
    this.layoutBaseInfoTitle = layoutBaseInfoTitle;
    this.layoutContact = layoutContact;
    this.layoutContactPhone = layoutContactPhone;
    this.layoutContactTrueName = layoutContactTrueName;
    this.layoutContactUserName = layoutContactUserName;
    this.layoutStoreIntro = layoutStoreIntro;
    this.layoutStorePhone = layoutStorePhone;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsmineActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it to a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsmineActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater take layout params from
    // parent without attaching. The inflater then returns the layout's own root rather than
    // parent, and that root is what bind needs. Attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.esmine_activity_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsmineActivityStoreInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of this
    // block, id still holds the ID that failed. IDs are checked in the listed order, and only the
    // first missing one is reported.
    missingId: {
      id = R.id.ivStoreHead;
      ImageView ivStoreHead = rootView.findViewById(id);
      if (ivStoreHead == null) {
        break missingId;
      }

      id = R.id.layoutBaseInfoTitle;
      View layoutBaseInfoTitle = rootView.findViewById(id);
      if (layoutBaseInfoTitle == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutBaseInfoTitle = EsbaseLayoutInputItemBinding.bind(layoutBaseInfoTitle);

      id = R.id.layoutContact;
      View layoutContact = rootView.findViewById(id);
      if (layoutContact == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutContact = EsbaseLayoutInputItemBinding.bind(layoutContact);

      id = R.id.layoutContactPhone;
      View layoutContactPhone = rootView.findViewById(id);
      if (layoutContactPhone == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutContactPhone = EsbaseLayoutInputItemBinding.bind(layoutContactPhone);

      id = R.id.layoutContactTrueName;
      View layoutContactTrueName = rootView.findViewById(id);
      if (layoutContactTrueName == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutContactTrueName = EsbaseLayoutInputItemBinding.bind(layoutContactTrueName);

      id = R.id.layoutContactUserName;
      View layoutContactUserName = rootView.findViewById(id);
      if (layoutContactUserName == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutContactUserName = EsbaseLayoutInputItemBinding.bind(layoutContactUserName);

      id = R.id.layoutStoreIntro;
      View layoutStoreIntro = rootView.findViewById(id);
      if (layoutStoreIntro == null) {
        break missingId;
      }
      EsmineLayoutStoreIntroBinding binding_layoutStoreIntro = EsmineLayoutStoreIntroBinding.bind(layoutStoreIntro);

      id = R.id.layoutStorePhone;
      View layoutStorePhone = rootView.findViewById(id);
      if (layoutStorePhone == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutStorePhone = EsbaseLayoutInputItemBinding.bind(layoutStorePhone);

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // No field is set until every lookup has succeeded, so a failed bind leaves no half-built
      // object. The cast throws ClassCastException if rootView is not a ScrollView.
      return new EsmineActivityStoreInfoBinding((ScrollView) rootView, ivStoreHead,
          binding_layoutBaseInfoTitle, binding_layoutContact, binding_layoutContactPhone,
          binding_layoutContactTrueName, binding_layoutContactUserName, binding_layoutStoreIntro,
          binding_layoutStorePhone, tvStoreName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name; for
    // example, a missing tvStoreName gives a message ending in the package name followed by
    // ":id/tvStoreName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
