/*
 * Holds typed references to the four text views of a goods analysis form row, found once when the
 * view is bound. inflate builds the row from its layout resource, optionally adds it to a parent,
 * and passes it to bind. bind looks the views up in a fixed order and throws if any is missing;
 * afterwards the object only exposes these final fields and the root.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.esstore.R;

public final class EsstoreItemGoodsAnalyseFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvRankGoodName;

  @NonNull
  public final TextView tvSoldNum;

  @NonNull
  public final TextView tvSoldValue;

  private EsstoreItemGoodsAnalyseFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoodName, @NonNull TextView tvRankGoodName, @NonNull TextView tvSoldNum,
      @NonNull TextView tvSoldValue) {
    this.rootView = rootView;
    this.tvGoodName = tvGoodName;
    this.tvRankGoodName = tvRankGoodName;
    this.tvSoldNum = tvSoldNum;
    this.tvSoldValue = tvSoldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreItemGoodsAnalyseFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreItemGoodsAnalyseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.esstore_item_goods_analyse_form, parent, false);
    // The row was inflated unattached so that attaching depends only on this flag; parent must be
    // non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreItemGoodsAnalyseFormBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched, so breaking out of this labelled
    // block reports exactly the first view that was not found.
    missingId: {
      id = R.id.tvGoodName;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tvRankGoodName;
      TextView tvRankGoodName = rootView.findViewById(id);
      if (tvRankGoodName == null) {
        break missingId;
      }

      id = R.id.tvSoldNum;
      TextView tvSoldNum = rootView.findViewById(id);
      if (tvSoldNum == null) {
        break missingId;
      }

      id = R.id.tvSoldValue;
      TextView tvSoldValue = rootView.findViewById(id);
      if (tvSoldValue == null) {
        break missingId;
      }

      return new EsstoreItemGoodsAnalyseFormBinding((LinearLayout) rootView, tvGoodName,
          tvRankGoodName, tvSoldNum, tvSoldValue);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
