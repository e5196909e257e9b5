/*
 * Adds ten activity routes of the esmine group to the route table ARouter supplies, one put per
 * path. All of them share the parameter-free, priority -1, Integer.MIN_VALUE settings used by the
 * other groups. Every key carries the /esmine prefix and the group name esmine, so none collides
 * with the esmain, esorder or esstore entries, even where the last path segment repeats, as with
 * AboutUsActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraro.esmine.activity.AboutUsActivity;
import com.obraro.esmine.activity.ComChangeAccountInfoActivity;
import com.obraro.esmine.activity.ConfirmQrLoginActivity;
import com.obraro.esmine.activity.CurrAccountActivity;
import com.obraro.esmine.activity.MineDownLoadActivity;
import com.obraro.esmine.activity.OrderRemindActivity;
import com.obraro.esmine.activity.PrintSettingActivity;
import com.obraro.esmine.activity.QRScanActivity;
import com.obraro.esmine.activity.StoreInfoActivity;
import com.obraro.esmine.activity.SubStoreInfoActivity;

import java.util.Map;

/**
 * Implements IRouteGroup without fields; the map argument is the only state it changes.
 */
public class ARouter$$Group$$esmine implements IRouteGroup {
  /**
   * Calling loadInto twice on the same map rewrites the same ten keys with new RouteMeta objects,
   * because put replaces the value already stored under an equal key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // /esmine/AboutUsActivity differs from /esmain/AboutUsActivity only in its group segment, so
    // the two keys stay separate entries, each bound to its own class.
    atlas.put("/esmine/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/esmine/aboutusactivity", "esmine", null, -1, Integer.MIN_VALUE));
    atlas.put("/esmine/ComChangeAccountInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ComChangeAccountInfoActivity.class, "/esmine/comchangeaccountinfoactivity", "esmine", null, -1, Integer.MIN_VALUE));
    atlas.put("/esmine/ConfirmQrLoginActivity", RouteMeta.build(RouteType.ACTIVITY, ConfirmQrLoginActivity.class, "/esmine/confirmqrloginactivity", "esmine", null, -1, Integer.MIN_VALUE));
    atlas.put("/esmine/CurrAccountActivity", RouteMeta.build(RouteType.ACTIVITY, CurrAccountActivity.class, "/esmine/curraccountactivity", "esmine", null, -1, Integer.MIN_VALUE));
    atlas.put("/esmine/MineDownLoadActivity", RouteMeta.build(RouteType.ACTIVITY, MineDownLoadActivity.class, "/esmine/minedownloadactivity", "esmine", null, -1, Integer.MIN_VALUE));
    atlas.put("/esmine/OrderRemindActivity", RouteMeta.build(RouteType.ACTIVITY, OrderRemindActivity.class, "/esmine/orderremindactivity", "esmine", null, -1, Integer.MIN_VALUE));
    atlas.put("/esmine/PrintSettingActivity", RouteMeta.build(RouteType.ACTIVITY, PrintSettingActivity.class, "/esmine/printsettingactivity", "esmine", null, -1, Integer.MIN_VALUE));
    // Passing null as the parameter-type map means no typed extras are declared for this route,
    // the same as every other entry here.
    atlas.put("/esmine/QRScanActivity", RouteMeta.build(RouteType.ACTIVITY, QRScanActivity.class, "/esmine/qrscanactivity", "esmine", null, -1, Integer.MIN_VALUE));
    atlas.put("/esmine/StoreInfoActivity", RouteMeta.build(RouteType.ACTIVITY, StoreInfoActivity.class, "/esmine/storeinfoactivity", "esmine", null, -1, Integer.MIN_VALUE));
    // Entries follow ASCII key order from AboutUsActivity to SubStoreInfoActivity, which makes a
    // missing or duplicated key easy to spot; lookup does not depend on the order.
    atlas.put("/esmine/SubStoreInfoActivity", RouteMeta.build(RouteType.ACTIVITY, SubStoreInfoActivity.class, "/esmine/substoreinfoactivity", "esmine", null, -1, Integer.MIN_VALUE));
  }
}
