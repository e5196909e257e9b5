/*
 * Binds the views of the app_activity_login layout, rooted at a ScrollView, to typed public
 * fields. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated root to bind. Both routes end in bind, which checks twelve required children in
 * a fixed order. Once built, the binding only hands out the stored references, and getRoot returns
 * the ScrollView.
 */
package com.obraro.edinershop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obraro.edinershop.R;

/**
 * Each field is final and set once by the private constructor, so the references stay tied to the
 * root they were found in.
 */
public final class AppActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cbHideShow;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivUserAccount;

  @NonNull
  public final ImageView ivUserPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogoName;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vTopBg;

  private AppActivityLoginBinding(@NonNull ScrollView rootView, @NonNull CardView cardView,
      @NonNull CheckBox cbHideShow, @NonNull EditText etAccount, @NonNull EditText etPassword,
      @NonNull ImageView ivUserAccount, @NonNull ImageView ivUserPassword,
      @NonNull TextView tvLogin, @NonNull TextView tvLogoName, @NonNull TextView tvProtocol,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cbHideShow = cbHideShow;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivUserAccount = ivUserAccount;
    this.ivUserPassword = ivUserPassword;
    this.tvLogin = tvLogin;
    this.tvLogoName = tvLogoName;
    this.tvProtocol = tvProtocol;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot() into a
    // hierarchy, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.app_activity_login, parent, false);
    if (attachToParent) {
      // Precondition: with attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityLoginBinding bind(@NonNull View rootView) {
    // id is updated before each findViewById, so when a lookup returns null the break leaves the
    // failing id in place; for example, a layout lacking et_password stops at the fourth check and
    // reports that id, even if later views are missing too.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cb_hide_show;
      CheckBox cbHideShow = rootView.findViewById(R.id.cb_hide_show);
      if (cbHideShow == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(R.id.et_account);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_user_account;
      ImageView ivUserAccount = rootView.findViewById(R.id.iv_user_account);
      if (ivUserAccount == null) {
        break missingId;
      }

      id = R.id.iv_user_password;
      ImageView ivUserPassword = rootView.findViewById(R.id.iv_user_password);
      if (ivUserPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_logo_name;
      TextView tvLogoName = rootView.findViewById(R.id.tv_logo_name);
      if (tvLogoName == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(R.id.tv_protocol);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(R.id.v_line1);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(R.id.v_line2);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      View vTopBg = rootView.findViewById(R.id.v_top_bg);
      if (vTopBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the root passed to bind is not a ScrollView.
      return new AppActivityLoginBinding((ScrollView) rootView, cardView, cbHideShow, etAccount,
          etPassword, ivUserAccount, ivUserPassword, tvLogin, tvLogoName, tvProtocol, vLine1,
          vLine2, vTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
