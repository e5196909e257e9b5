/*
 * Binds the views of the app_activity_login_index layout, rooted at a NestedScrollView, to typed
 * public fields. Both inflate overloads pass their root to bind. bind requires thirteen children
 * in a fixed order and builds the binding only if every one is present; otherwise it throws with
 * the name of the first missing id. getRoot returns the stored NestedScrollView for the caller to
 * display.
 */
package com.obraro.edinershop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obraro.edinershop.R;

/**
 * Holds no state besides the root and its thirteen children, all assigned once in the private
 * constructor, so instances come only from bind.
 */
public final class AppActivityLoginIndexBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbHideShow;

  @NonNull
  public final CheckBox cbProtocolSwitch;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  private AppActivityLoginIndexBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbHideShow, @NonNull CheckBox cbProtocolSwitch,
      @NonNull ConstraintLayout clLogin, @NonNull EditText etAccount, @NonNull EditText etPassword,
      @NonNull ImageView ivAccount, @NonNull ImageView ivLogo, @NonNull ImageView ivPassword,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginTip, @NonNull TextView tvProtocol,
      @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.cbHideShow = cbHideShow;
    this.cbProtocolSwitch = cbProtocolSwitch;
    this.clLogin = clLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivAccount = ivAccount;
    this.ivLogo = ivLogo;
    this.ivPassword = ivPassword;
    this.tvLogin = tvLogin;
    this.tvLoginTip = tvLoginTip;
    this.tvProtocol = tvProtocol;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityLoginIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLoginIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs to cast; attaching to the parent is done by hand afterwards.
    View root = inflater.inflate(R.layout.app_activity_login_index, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityLoginIndexBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump straight to the error path; id is set just
    // before each lookup, so it holds the id that failed.
    int id;
    missingId: {
      id = R.id.cb_hide_show;
      CheckBox cbHideShow = rootView.findViewById(R.id.cb_hide_show);
      if (cbHideShow == null) {
        break missingId;
      }

      id = R.id.cb_protocol_switch;
      CheckBox cbProtocolSwitch = rootView.findViewById(R.id.cb_protocol_switch);
      if (cbProtocolSwitch == null) {
        break missingId;
      }

      // For example, if clLogin is absent, the two checkbox lookups pass, this one returns null,
      // and the exception names clLogin even if ivLogo is missing as well.
      id = R.id.clLogin;
      ConstraintLayout clLogin = rootView.findViewById(R.id.clLogin);
      if (clLogin == null) {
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

      id = R.id.ivAccount;
      ImageView ivAccount = rootView.findViewById(R.id.ivAccount);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(R.id.ivLogo);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = rootView.findViewById(R.id.ivPassword);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginTip;
      TextView tvLoginTip = rootView.findViewById(R.id.tvLoginTip);
      if (tvLoginTip == null) {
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

      // Reached only when all thirteen views were found; the root must be a NestedScrollView, or
      // the cast throws ClassCastException.
      return new AppActivityLoginIndexBinding((NestedScrollView) rootView, cbHideShow,
          cbProtocolSwitch, clLogin, etAccount, etPassword, ivAccount, ivLogo, ivPassword, tvLogin,
          tvLoginTip, tvProtocol, vLine1, vLine2);
    }
    // Turns the failing id into its full resource name for the exception message; this is reached
    // only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
