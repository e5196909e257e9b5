/*
 * Registers the activity routes of the esmain group into a route table that ARouter passes in and
 * fills the first time a path under /esmain is requested. Each entry maps a path key to a
 * RouteMeta built from five parts: the target class, the ACTIVITY route type, the lowercased path,
 * the group name, and fixed settings of no declared parameter types, priority -1 and extras
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraro.edinershop.business.view.activity.LoginActivity;
import com.obraro.edinershop.business.view.activity.MainActivity;
import com.obraro.edinershop.business.view.activity.PrivacyAgreementActivity;
import com.obraro.edinershop.business.view.activity.PrivacyPolicyActivity;
import com.obraro.edinershop.business.view.activity.RuleActivity;
import com.obraro.edinershop.business.view.activity.SplashActivity;

import java.util.Map;

/**
 * Holds no fields, so each call to loadInto touches only the map it receives.
 */
public class ARouter$$Group$$esmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case while the RouteMeta stores the lowercased path, so a map lookup
    // succeeds only with the key's exact case, e.g. /esmain/AboutUsActivity and not
    // /esmain/aboutusactivity.
    atlas.put("/esmain/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacyPolicyActivity.class, "/esmain/aboutusactivity", "esmain", null, -1, Integer.MIN_VALUE));
    atlas.put("/esmain/PrivacyAgreementActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacyAgreementActivity.class, "/esmain/privacyagreementactivity", "esmain", null, -1, Integer.MIN_VALUE));
    atlas.put("/esmain/RuleActivity", RouteMeta.build(RouteType.ACTIVITY, RuleActivity.class, "/esmain/ruleactivity", "esmain", null, -1, Integer.MIN_VALUE));
    atlas.put("/esmain/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/esmain/splashactivity", "esmain", null, -1, Integer.MIN_VALUE));
    atlas.put("/esmain/login_activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/esmain/login_activity", "esmain", null, -1, Integer.MIN_VALUE));
    // Keys are put in ASCII order, which places uppercase names before login_activity and
    // main_activity; the map itself does not depend on this order.
    atlas.put("/esmain/main_activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/esmain/main_activity", "esmain", null, -1, Integer.MIN_VALUE));
  }
}
