/*
 * Binds the staff-detail form under a RelativeLayout root: a save button and frame, an area
 * section with title, list, container and add-item row, a header, and six rows that share the
 * EsbaseLayoutInputItemBinding type. inflate inflates R.layout.esstore_activity_staff_detail and
 * passes the root to bind. bind resolves the views by id in a fixed order. For each included
 * layout it finds the include's root view and hands it to the nested binding type's bind, so those
 * fields expose the row's own children rather than a plain View. A missing id aborts with a
 * NullPointerException that names it.
 */
package com.obraro.esstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.base.databinding.EsbaseLayoutInputItemBinding;
import com.obraro.esstore.R;

public final class EsstoreActivityStaffDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSaveStaffDetail;

  /**
   * Holds the nested binding built from the included add-item row, so that row's children are
   * reached through this object instead of through further findViewById calls.
   */
  @NonNull
  public final EsstoreLayoutAddItemBinding layoutAddArea;

  @NonNull
  public final LinearLayout layoutAreas;

  @NonNull
  public final EsstoreLayoutStaffHeadBinding layoutHead;

  /**
   * Six fields share this type, each built from a different include id. Swapping two ids in bind
   * would swap which row each field controls with no type error to catch it.
   */
  @NonNull
  public final EsbaseLayoutInputItemBinding layoutPasswd;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutPhone;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutRepeatPasswd;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutRole;

  @NonNull
  public final FrameLayout layoutSave;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutUserName;

  @NonNull
  public final EsbaseLayoutInputItemBinding layoutUserNick;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final TextView tvAreasTitle;

  private EsstoreActivityStaffDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btSaveStaffDetail, @NonNull EsstoreLayoutAddItemBinding layoutAddArea,
      @NonNull LinearLayout layoutAreas, @NonNull EsstoreLayoutStaffHeadBinding layoutHead,
      @NonNull EsbaseLayoutInputItemBinding layoutPasswd,
      @NonNull EsbaseLayoutInputItemBinding layoutPhone,
      @NonNull EsbaseLayoutInputItemBinding layoutRepeatPasswd,
      @NonNull EsbaseLayoutInputItemBinding layoutRole, @NonNull FrameLayout layoutSave,
      @NonNull EsbaseLayoutInputItemBinding layoutUserName,
      @NonNull EsbaseLayoutInputItemBinding layoutUserNick, @NonNull RecyclerView rvArea,
      @NonNull TextView tvAreasTitle) {
    this.rootView = rootView;
    this.btSaveStaffDetail = btSaveStaffDetail;
    this.layoutAddArea = layoutAddArea;
    this.layoutAreas = layoutAreas;
    this.layoutHead = layoutHead;
    this.layoutPasswd = layoutPasswd;
    this.layoutPhone = layoutPhone;
    this.layoutRepeatPasswd = layoutRepeatPasswd;
    this.layoutRole = layoutRole;
    this.layoutSave = layoutSave;
    this.layoutUserName = layoutUserName;
    this.layoutUserNick = layoutUserNick;
    this.rvArea = rvArea;
    this.tvAreasTitle = tvAreasTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsstoreActivityStaffDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsstoreActivityStaffDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it when
    // attaching.
    View root = inflater.inflate(R.layout.esstore_activity_staff_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsstoreActivityStaffDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order matters only for reporting. The block exits on the first null, so id names the
    // earliest missing view in this sequence, including include roots.
    missingId: {
      id = R.id.btSaveStaffDetail;
      Button btSaveStaffDetail = rootView.findViewById(id);
      if (btSaveStaffDetail == null) {
        break missingId;
      }

      id = R.id.layoutAddArea;
      // Looked up as a plain View because the root type of the include comes from the included
      // layout; typed access comes from the nested bind call just after.
      View layoutAddArea = rootView.findViewById(id);
      if (layoutAddArea == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing include is reported here
      // under layoutAddArea. Any exception thrown inside the nested bind propagates out of this
      // method, since nothing here catches it.
      EsstoreLayoutAddItemBinding binding_layoutAddArea = EsstoreLayoutAddItemBinding.bind(layoutAddArea);

      id = R.id.layoutAreas;
      LinearLayout layoutAreas = rootView.findViewById(id);
      if (layoutAreas == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      // Same pattern as the add-area row: the include root must exist before
      // EsstoreLayoutStaffHeadBinding is built from it.
      EsstoreLayoutStaffHeadBinding binding_layoutHead = EsstoreLayoutStaffHeadBinding.bind(layoutHead);

      id = R.id.layoutPasswd;
      View layoutPasswd = rootView.findViewById(id);
      if (layoutPasswd == null) {
        break missingId;
      }
      // The first of six EsbaseLayoutInputItemBinding rows; each row is bound independently from
      // its own include root.
      EsbaseLayoutInputItemBinding binding_layoutPasswd = EsbaseLayoutInputItemBinding.bind(layoutPasswd);

      id = R.id.layoutPhone;
      View layoutPhone = rootView.findViewById(id);
      if (layoutPhone == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutPhone = EsbaseLayoutInputItemBinding.bind(layoutPhone);

      id = R.id.layoutRepeatPasswd;
      View layoutRepeatPasswd = rootView.findViewById(id);
      if (layoutRepeatPasswd == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutRepeatPasswd = EsbaseLayoutInputItemBinding.bind(layoutRepeatPasswd);

      id = R.id.layoutRole;
      View layoutRole = rootView.findViewById(id);
      if (layoutRole == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutRole = EsbaseLayoutInputItemBinding.bind(layoutRole);

      id = R.id.layoutSave;
      FrameLayout layoutSave = rootView.findViewById(id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutUserName;
      View layoutUserName = rootView.findViewById(id);
      if (layoutUserName == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutUserName = EsbaseLayoutInputItemBinding.bind(layoutUserName);

      id = R.id.layoutUserNick;
      View layoutUserNick = rootView.findViewById(id);
      if (layoutUserNick == null) {
        break missingId;
      }
      EsbaseLayoutInputItemBinding binding_layoutUserNick = EsbaseLayoutInputItemBinding.bind(layoutUserNick);

      id = R.id.rvArea;
      RecyclerView rvArea = rootView.findViewById(id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.tvAreasTitle;
      TextView tvAreasTitle = rootView.findViewById(id);
      if (tvAreasTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The nested bindings are passed in place of the
      // raw include views, matching the constructor's parameter types.
      return new EsstoreActivityStaffDetailBinding((RelativeLayout) rootView, btSaveStaffDetail,
          binding_layoutAddArea, layoutAreas, binding_layoutHead, binding_layoutPasswd,
          binding_layoutPhone, binding_layoutRepeatPasswd, binding_layoutRole, layoutSave,
          binding_layoutUserName, binding_layoutUserNick, rvArea, tvAreasTitle);
    }
    // Reached only through a break, with id set to the last id tried. Example: if every view up to
    // rvArea exists but tvAreasTitle does not, the message names tvAreasTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
