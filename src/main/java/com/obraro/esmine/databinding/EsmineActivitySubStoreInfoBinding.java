/*
 * Connects the sub-store info layout, R.layout.esmine_activity_sub_store_info, to typed fields.
 * inflate builds the tree and hands its root to bind. bind finds thirteen children by ID in a
 * fixed order. It wraps the nine included sections in binding objects and keeps the other four as
 * plain views. It then builds the result through the private constructor. The RecyclerView is only
 * located here and gets no adapter or layout manager, so the caller must supply both before it can
 * show items.
 */
package com.obraro.esmine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.databinding.EsbaseLayoutInputItemBinding;
import com.obraro.esmine.R;

public final class EsmineActivitySubStoreInfoBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to ScrollView, so this layout's top element
   * must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutBaseInfoTitle;

  /**
   * Field names match the layout IDs one to one, so each of the two title sections needs its own
   * distinct ID for both to be found.
   */
  @NonNull
  public final EsbaseLayoutInputItemBinding layoutBaseInfoTitle2;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutBeginPrice;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutPromiseTime;

  /**
   * Unlike the sections around it, this container is stored as the view itself. Its children are
   * not exposed as fields, and a caller that needs them must look them up through this view.
   */
  @NonNull
  public final LinearLayout layoutShowPic;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutSubStoreAddress;

  @NonNull
  public final EsmineLayoutStoreIntroBinding layoutSubStoreIntro;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutSubStoreMajor;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutSubStorePhone;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutSubStoreType;

  @NonNull
  public final RecyclerView rvShowPic;

  /**
   * The type comes from the layout, not the name prefix: this field is an ImageView, and bind
   * assigns it without a cast check of its own, relying on findViewById's generic return.
   */
  @NonNull
  public final ImageView tvSubStoreHead;

  @NonNull
  public final TextView tvSubStoreName;

  private EsmineActivitySubStoreInfoBinding(@NonNull ScrollView rootView,
      @NonNull EsbaseLayoutInputItemBinding layoutBaseInfoTitle,
      @NonNull EsbaseLayoutInputItemBinding layoutBaseInfoTitle2,
      @NonNull EsbaseLayoutInputItemBinding layoutBeginPrice,
      @NonNull EsbaseLayoutInputItemBinding layoutPromiseTime,
      @NonNull LinearLayout layoutShowPic,
      @NonNull EsbaseLayoutInputItemBinding layoutSubStoreAddress,
      @NonNull EsmineLayoutStoreIntroBinding layoutSubStoreIntro,
      @NonNull EsbaseLayoutInputItemBinding layoutSubStoreMajor,
      @NonNull EsbaseLayoutInputItemBinding layoutSubStorePhone,
      @NonNull EsbaseLayoutInputItemBinding layoutSubStoreType, @NonNull RecyclerView rvShowPic,
      @NonNull ImageView tvSubStoreHead, @NonNull TextView tvSubStoreName) {
    this.rootView = rootView;
    this.layoutBaseInfoTitle = layoutBaseInfoTitle;
    this.layoutBaseInfoTitle2 = layoutBaseInfoTitle2;
    this.layoutBeginPrice = layoutBeginPrice;
    this.layoutPromiseTime = layoutPromiseTime;
    this.layoutShowPic = layoutShowPic;
    this.layoutSubStoreAddress = layoutSubStoreAddress;
    this.layoutSubStoreIntro = layoutSubStoreIntro;
    this.layoutSubStoreMajor = layoutSubStoreMajor;
    this.layoutSubStorePhone = layoutSubStorePhone;
    this.layoutSubStoreType = layoutSubStoreType;
    this.rvShowPic = rvShowPic;
    this.tvSubStoreHead = tvSubStoreHead;
    this.tvSubStoreName = tvSubStoreName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsmineActivitySubStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsmineActivitySubStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root rather than
    // parent; bind needs that root. Attaching happens afterwards only if requested, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.esmine_activity_sub_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsmineActivitySubStoreInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was not found.
    // Lookups run in the listed order and stop at the first missing view.
    missingId: {
      id = R.id.layoutBaseInfoTitle;
      View layoutBaseInfoTitle = rootView.findViewById(id);
      if (layoutBaseInfoTitle == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutBaseInfoTitle = EsbaseLayoutInputItemBinding.bind(layoutBaseInfoTitle);

      id = R.id.layoutBaseInfoTitle2;
      View layoutBaseInfoTitle2 = rootView.findViewById(id);
      if (layoutBaseInfoTitle2 == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutBaseInfoTitle2 = EsbaseLayoutInputItemBinding.bind(layoutBaseInfoTitle2);

      id = R.id.layoutBeginPrice;
      View layoutBeginPrice = rootView.findViewById(id);
      if (layoutBeginPrice == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutBeginPrice = EsbaseLayoutInputItemBinding.bind(layoutBeginPrice);

      id = R.id.layoutPromiseTime;
      View layoutPromiseTime = rootView.findViewById(id);
      if (layoutPromiseTime == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutPromiseTime = EsbaseLayoutInputItemBinding.bind(layoutPromiseTime);

      id = R.id.layoutShowPic;
      LinearLayout layoutShowPic = rootView.findViewById(id);
      if (layoutShowPic == null) {
        break missingId;
      }

      id = R.id.layoutSubStoreAddress;
      View layoutSubStoreAddress = rootView.findViewById(id);
      if (layoutSubStoreAddress == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutSubStoreAddress = EsbaseLayoutInputItemBinding.bind(layoutSubStoreAddress);

      id = R.id.layoutSubStoreIntro;
      View layoutSubStoreIntro = rootView.findViewById(id);
      if (layoutSubStoreIntro == null) {
        break missingId;
      }
      // The intro section is wrapped with EsmineLayoutStoreIntroBinding, the same class the store
      // info screen uses for its intro, while every other section here uses the input-item
      // binding.
      EsmineLayoutStoreIntroBinding binding_layoutSubStoreIntro = EsmineLayoutStoreIntroBinding.bind(layoutSubStoreIntro);

      id = R.id.layoutSubStoreMajor;
      View layoutSubStoreMajor = rootView.findViewById(id);
      if (layoutSubStoreMajor == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutSubStoreMajor = EsbaseLayoutInputItemBinding.bind(layoutSubStoreMajor);

      id = R.id.layoutSubStorePhone;
      View layoutSubStorePhone = rootView.findViewById(id);
      if (layoutSubStorePhone == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutSubStorePhone = EsbaseLayoutInputItemBinding.bind(layoutSubStorePhone);

      id = R.id.layoutSubStoreType;
      View layoutSubStoreType = rootView.findViewById(id);
      if (layoutSubStoreType == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutSubStoreType = EsbaseLayoutInputItemBinding.bind(layoutSubStoreType);

      id = R.id.rvShowPic;
      // Only the list view itself is looked up; its rows are created elsewhere by whatever adapter
      // the caller attaches.
      RecyclerView rvShowPic = rootView.findViewById(id);
      if (rvShowPic == null) {
        break missingId;
      }

      id = R.id.tvSubStoreHead;
      ImageView tvSubStoreHead = rootView.findViewById(id);
      if (tvSubStoreHead == null) {
        break missingId;
      }

      id = R.id.tvSubStoreName;
      TextView tvSubStoreName = rootView.findViewById(id);
      if (tvSubStoreName == null) {
        break missingId;
      }

      // The constructor runs only after all thirteen lookups succeed. A failed bind therefore
      // never returns a partly filled binding, and the cast fails if the root is not a ScrollView.
      return new EsmineActivitySubStoreInfoBinding((ScrollView) rootView, binding_layoutBaseInfoTitle,
          binding_layoutBaseInfoTitle2, binding_layoutBeginPrice, binding_layoutPromiseTime,
          layoutShowPic, binding_layoutSubStoreAddress, binding_layoutSubStoreIntro,
          binding_layoutSubStoreMajor, binding_layoutSubStorePhone, binding_layoutSubStoreType,
          rvShowPic, tvSubStoreHead, tvSubStoreName);
    }
    // Converts the failing numeric ID to its resource name. For example, a missing rvShowPic gives
    // a message ending in ":id/rvShowPic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
