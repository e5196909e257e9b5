/*
 * Wraps an inflated goods-item card layout and keeps direct references to its title row, goods
 * list, fee rows, price and ID text views and divider views, so callers need not search the tree
 * again. Both inflate overloads create the view tree and pass it to bind. Bind resolves every
 * child by ID in a fixed order and then builds the object through the private constructor. A tree
 * that lacks any required ID yields no binding at all, because bind throws instead of returning a
 * partly filled object. All references are final and are fixed at construction.
 */
package com.obraro.esorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.widget.OptionItemView;
import com.obraro.esorder.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class EsorderLayoutGoodsItemBinding implements ViewBinding {
  /**
   * The card at the top of the inflated tree; bind stores this same object here and in cvFoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvFoot;

  @NonNull
  public final LinearLayout llGoodsTitle;

  @NonNull
  public final OptionItemView oivDeliveryFee;

  @NonNull
  public final OptionItemView oivFavorable;

  @NonNull
  public final OptionItemView oivPackingFee;

  @NonNull
  public final OptionItemView oivPaid;

  @NonNull
  public final OptionItemView oivReceivable;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvCommodityInfo;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvLCId;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSinglePrice;

  @NonNull
  public final TextView tvSourceId;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View vLine03;

  @NonNull
  public final View vLine04;

  @NonNull
  public final View vLine05;

  @NonNull
  public final View vLine06;

  @NonNull
  public final View vLine07;

  /**
   * Stores its arguments without checking them, so bind must resolve each one to a non-null view
   * first.
   */
  private EsorderLayoutGoodsItemBinding(@NonNull CardView rootView, @NonNull CardView cvFoot,
      @NonNull LinearLayout llGoodsTitle, @NonNull OptionItemView oivDeliveryFee,
      @NonNull OptionItemView oivFavorable, @NonNull OptionItemView oivPackingFee,
      @NonNull OptionItemView oivPaid, @NonNull OptionItemView oivReceivable,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvCommodityInfo,
      @NonNull TextView tvGoodName, @NonNull TextView tvLCId, @NonNull TextView tvNum,
      @NonNull TextView tvSinglePrice, @NonNull TextView tvSourceId, @NonNull TextView tvTotalPrice,
      @NonNull View vLine03, @NonNull View vLine04, @NonNull View vLine05, @NonNull View vLine06,
      @NonNull View vLine07) {
    this.rootView = rootView;
    this.cvFoot = cvFoot;
    this.llGoodsTitle = llGoodsTitle;
    this.oivDeliveryFee = oivDeliveryFee;
    this.oivFavorable = oivFavorable;
    this.oivPackingFee = oivPackingFee;
    this.oivPaid = oivPaid;
    this.oivReceivable = oivReceivable;
    this.rvGoods = rvGoods;
    this.tvCommodityInfo = tvCommodityInfo;
    this.tvGoodName = tvGoodName;
    this.tvLCId = tvLCId;
    this.tvNum = tvNum;
    this.tvSinglePrice = tvSinglePrice;
    this.tvSourceId = tvSourceId;
    this.tvTotalPrice = tvTotalPrice;
    this.vLine03 = vLine03;
    this.vLine04 = vLine04;
    this.vLine05 = vLine05;
    this.vLine06 = vLine06;
    this.vLine07 = vLine07;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EsorderLayoutGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, so a caller that
    // later adds it to a container has to supply them there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsorderLayoutGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent, while the attach itself is left to the next step. If attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.esorder_layout_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout. The root must be a CardView, or the cast
   * below throws ClassCastException before any lookup. Each child that is found must also match
   * its field type, since the typed findViewById result is cast on assignment.
   */
  @NonNull
  public static EsorderLayoutGoodsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing; if
    // both ll_goods_title and oivPaid are absent, the message reports ll_goods_title, because it
    // is checked first.
    missingId: {
      CardView cvFoot = (CardView) rootView;

      // The ID is spelled ll_goods_title while the field is llGoodsTitle; tv_commodity_info and
      // v_line03 differ from their fields in the same way, so search for both spellings when
      // renaming.
      id = R.id.ll_goods_title;
      LinearLayout llGoodsTitle = rootView.findViewById(id);
      if (llGoodsTitle == null) {
        break missingId;
      }

      id = R.id.oivDeliveryFee;
      OptionItemView oivDeliveryFee = rootView.findViewById(id);
      if (oivDeliveryFee == null) {
        break missingId;
      }

      id = R.id.oivFavorable;
      OptionItemView oivFavorable = rootView.findViewById(id);
      if (oivFavorable == null) {
        break missingId;
      }

      id = R.id.oivPackingFee;
      OptionItemView oivPackingFee = rootView.findViewById(id);
      if (oivPackingFee == null) {
        break missingId;
      }

      id = R.id.oivPaid;
      OptionItemView oivPaid = rootView.findViewById(id);
      if (oivPaid == null) {
        break missingId;
      }

      id = R.id.oivReceivable;
      OptionItemView oivReceivable = rootView.findViewById(id);
      if (oivReceivable == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_commodity_info;
      TextView tvCommodityInfo = rootView.findViewById(id);
      if (tvCommodityInfo == null) {
        break missingId;
      }

      id = R.id.tvGoodName;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tvLCId;
      TextView tvLCId = rootView.findViewById(id);
      if (tvLCId == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSinglePrice;
      TextView tvSinglePrice = rootView.findViewById(id);
      if (tvSinglePrice == null) {
        break missingId;
      }

      id = R.id.tvSourceId;
      TextView tvSourceId = rootView.findViewById(id);
      if (tvSourceId == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.v_line03;
      View vLine03 = rootView.findViewById(id);
      if (vLine03 == null) {
        break missingId;
      }

      id = R.id.vLine04;
      View vLine04 = rootView.findViewById(id);
      if (vLine04 == null) {
        break missingId;
      }

      id = R.id.vLine05;
      View vLine05 = rootView.findViewById(id);
      if (vLine05 == null) {
        break missingId;
      }

      id = R.id.vLine06;
      View vLine06 = rootView.findViewById(id);
      if (vLine06 == null) {
        break missingId;
      }

      id = R.id.vLine07;
      View vLine07 = rootView.findViewById(id);
      if (vLine07 == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast again for the root field,
      // which gives the same object as cvFoot.
      return new EsorderLayoutGoodsItemBinding((CardView) rootView, cvFoot, llGoodsTitle,
          oivDeliveryFee, oivFavorable, oivPackingFee, oivPaid, oivReceivable, rvGoods,
          tvCommodityInfo, tvGoodName, tvLCId, tvNum, tvSinglePrice, tvSourceId, tvTotalPrice,
          vLine03, vLine04, vLine05, vLine06, vLine07);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and itself throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
