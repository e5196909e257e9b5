/*
 * Binds the "mine" fragment layout, R.layout.esmine_fragment_mine, to typed fields. inflate
 * creates the tree and passes its root to bind. bind looks up eleven children by ID, wraps the
 * nine included rows and the store header in binding objects, and keeps the inner container and
 * title bar as plain views. The private constructor then stores them beside the root LinearLayout.
 * The first missing ID aborts the whole bind with an exception naming that ID.
 */
package com.obraro.esmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.databinding.EsbaseLayoutInputItemBinding;
import com.obraro.base.databinding.EsbaseLayoutStoreHeadBinding;
import com.obraro.esmine.R;
import com.hjq.bar.TitleBar;

public final class EsmineFragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each menu row is an included section wrapped in EsbaseLayoutInputItemBinding, so its inner
   * views are reached through that binding rather than looked up again.
   */
  @NonNull
  public final EsbaseLayoutInputItemBinding layoutAboutUs;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutCheckUpdate;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutCurrAccount;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutDownloadQrCode;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutLogout;

  /**
   * A separate view from rootView, found among the root's descendants. findViewById also checks
   * the view it is called on, so if the root itself carried this ID, both fields would refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMainRoot;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutOrderRemind;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutPrintSetting;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutRuleCenter;

  /**
   * The header uses a different binding class, EsbaseLayoutStoreHeadBinding, so it is wrapped by
   * that class's bind and not by the input-item binding.
   */
  @NonNull
  public final EsbaseLayoutStoreHeadBinding layoutStoreHead;

  /**
   * TitleBar comes from the com.hjq.bar library. bind only locates it and sets no title, listener
   * or style.
   */
  @NonNull
  public final TitleBar titlebar;

  private EsmineFragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull EsbaseLayoutInputItemBinding layoutAboutUs,
      @NonNull EsbaseLayoutInputItemBinding layoutCheckUpdate,
      @NonNull EsbaseLayoutInputItemBinding layoutCurrAccount,
      @NonNull EsbaseLayoutInputItemBinding layoutDownloadQrCode,
      @NonNull EsbaseLayoutInputItemBinding layoutLogout, @NonNull LinearLayout layoutMainRoot,
      @NonNull EsbaseLayoutInputItemBinding layoutOrderRemind,
      @NonNull EsbaseLayoutInputItemBinding layoutPrintSetting,
      @NonNull EsbaseLayoutInputItemBinding layoutRuleCenter,
      @NonNull EsbaseLayoutStoreHeadBinding layoutStoreHead, @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutCheckUpdate = layoutCheckUpdate;
    this.layoutCurrAccount = layoutCurrAccount;
    this.layoutDownloadQrCode = layoutDownloadQrCode;
    this.layoutLogout = layoutLogout;
    this.layoutMainRoot = layoutMainRoot;
    this.layoutOrderRemind = layoutOrderRemind;
    this.layoutPrintSetting = layoutPrintSetting;
    this.layoutRuleCenter = layoutRuleCenter;
    this.layoutStoreHead = layoutStoreHead;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsmineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller must place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsmineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind needs, rather
    // than parent. The addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.esmine_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsmineFragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so after a break id identifies the view that was not found. Order
    // matters only for which missing ID is reported first.
    missingId: {
      id = R.id.layoutAboutUs;
      View layoutAboutUs = rootView.findViewById(id);
      if (layoutAboutUs == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutAboutUs = EsbaseLayoutInputItemBinding.bind(layoutAboutUs);

      id = R.id.layoutCheckUpdate;
      View layoutCheckUpdate = rootView.findViewById(id);
      if (layoutCheckUpdate == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutCheckUpdate = EsbaseLayoutInputItemBinding.bind(layoutCheckUpdate);

      id = R.id.layoutCurrAccount;
      View layoutCurrAccount = rootView.findViewById(id);
      if (layoutCurrAccount == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutCurrAccount = EsbaseLayoutInputItemBinding.bind(layoutCurrAccount);

      id = R.id.layoutDownloadQrCode;
      View layoutDownloadQrCode = rootView.findViewById(id);
      if (layoutDownloadQrCode == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutDownloadQrCode = EsbaseLayoutInputItemBinding.bind(layoutDownloadQrCode);

      id = R.id.layoutLogout;
      View layoutLogout = rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutLogout = EsbaseLayoutInputItemBinding.bind(layoutLogout);

      id = R.id.layoutMainRoot;
      LinearLayout layoutMainRoot = rootView.findViewById(id);
      if (layoutMainRoot == null) {
        break missingId;
      }

      id = R.id.layoutOrderRemind;
      View layoutOrderRemind = rootView.findViewById(id);
      if (layoutOrderRemind == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutOrderRemind = EsbaseLayoutInputItemBinding.bind(layoutOrderRemind);

      id = R.id.layoutPrintSetting;
      View layoutPrintSetting = rootView.findViewById(id);
      if (layoutPrintSetting == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutPrintSetting = EsbaseLayoutInputItemBinding.bind(layoutPrintSetting);

      id = R.id.layoutRuleCenter;
      View layoutRuleCenter = rootView.findViewById(id);
      if (layoutRuleCenter == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutRuleCenter = EsbaseLayoutInputItemBinding.bind(layoutRuleCenter);

      id = R.id.layoutStoreHead;
      View layoutStoreHead = rootView.findViewById(id);
      if (layoutStoreHead == null) {
        break missingId;
      }
      // Wrapping happens right after the null check because the section binding is built from the
      // found view, never from a null one.
      EsbaseLayoutStoreHeadBinding binding_layoutStoreHead = EsbaseLayoutStoreHeadBinding.bind(layoutStoreHead);

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // Runs only once all eleven lookups have passed, so every @NonNull field is filled. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new EsmineFragmentMineBinding((LinearLayout) rootView, binding_layoutAboutUs,
          binding_layoutCheckUpdate, binding_layoutCurrAccount, binding_layoutDownloadQrCode,
          binding_layoutLogout, layoutMainRoot, binding_layoutOrderRemind, binding_layoutPrintSetting,
          binding_layoutRuleCenter, binding_layoutStoreHead, titlebar);
    }
    // Reached only through a break. The numeric ID becomes its full resource name; for example, a
    // missing titlebar gives a message ending in ":id/titlebar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
