/*
 * Wraps the other-info card layout and holds its invoice and remark option rows and its title
 * text, so callers can set them without searching the tree. Both inflate overloads pass the
 * created tree to bind. Bind resolves the three children by ID and throws if any is absent, so
 * every instance holds non-null views.
 */
package com.obraro.esorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.widget.OptionItemView;
import com.obraro.esorder.R;

public final class EsorderLayoutOtherInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvBody;

  @NonNull
  public final OptionItemView oivInvoice;

  @NonNull
  public final OptionItemView oivRemark;

  @NonNull
  public final TextView tvOtherInfo;

  private EsorderLayoutOtherInfoBinding(@NonNull CardView rootView, @NonNull CardView cvBody,
      @NonNull OptionItemView oivInvoice, @NonNull OptionItemView oivRemark,
      @NonNull TextView tvOtherInfo) {
    this.rootView = rootView;
    this.cvBody = cvBody;
    this.oivInvoice = oivInvoice;
    this.oivRemark = oivRemark;
    this.tvOtherInfo = tvOtherInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsorderLayoutOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsorderLayoutOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.esorder_layout_other_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsorderLayoutOtherInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // cvBody is the root itself, cast before any lookup. A root that is not a CardView therefore
      // throws ClassCastException at once, and getRoot and cvBody return one object.
      CardView cvBody = (CardView) rootView;

      id = R.id.oivInvoice;
      OptionItemView oivInvoice = rootView.findViewById(id);
      if (oivInvoice == null) {
        break missingId;
      }

      id = R.id.oivRemark;
      OptionItemView oivRemark = rootView.findViewById(id);
      if (oivRemark == null) {
        break missingId;
      }

      // The ID is spelled tv_other_info while the field is tvOtherInfo, so keep both spellings in
      // mind when renaming either.
      id = R.id.tv_other_info;
      TextView tvOtherInfo = rootView.findViewById(id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      return new EsorderLayoutOtherInfoBinding((CardView) rootView, cvBody, oivInvoice, oivRemark,
          tvOtherInfo);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a
    // package:type/entry name. For example, if oivRemark and tv_other_info are both missing, only
    // oivRemark is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
