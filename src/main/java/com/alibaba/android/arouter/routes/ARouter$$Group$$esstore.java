/*
 * Registers the twenty routes of the esstore group into the table ARouter passes to loadInto.
 * Nineteen of them lead to activities and one, /esstore/StoreHomeActivity, leads to a fragment.
 * Every key uses the /esstore prefix and the group name esstore, so all of them are loaded
 * together when a path in this group is first requested. The entries share no declared parameter
 * types, priority -1 and extras Integer.MIN_VALUE, so they differ only in their key, target class
 * and route type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraro.esstore.ui.activity.AddStaffActivity;
import com.obraro.esstore.ui.activity.CommonAnalyseActivity;
import com.obraro.esstore.ui.activity.CommonAnalyseFilterActivity;
import com.obraro.esstore.ui.activity.CommonAnalyseFilterRuleActivity;
import com.obraro.esstore.ui.activity.CommonAnalyseFormActivity;
import com.obraro.esstore.ui.activity.ImageCropActivity;
import com.obraro.esstore.ui.activity.KPIAnalyseActivity;
import com.obraro.esstore.ui.activity.KPIAnalyseFormActivity;
import com.obraro.esstore.ui.activity.OrderTransToActivity;
import com.obraro.esstore.ui.activity.OverviewAnalyseFormDetailActivity;
import com.obraro.esstore.ui.activity.PickUpMealActivity;
import com.obraro.esstore.ui.activity.PlaceOrderActivity;
import com.obraro.esstore.ui.activity.SelectAddressActivity;
import com.obraro.esstore.ui.activity.SelectRoleActivity;
import com.obraro.esstore.ui.activity.SelectStoreActivity;
import com.obraro.esstore.ui.activity.StaffDetailActivity;
import com.obraro.esstore.ui.activity.StaffManageActivity;
import com.obraro.esstore.ui.activity.SubStoreActivity;
import com.obraro.esstore.ui.activity.SubmitOrderActivity;
import com.obraro.esstore.ui.fragment.StoreHomeFragment;

import java.util.Map;

/**
 * Stateless like the other group loaders, so any instance writes the same twenty entries.
 */
public class ARouter$$Group$$esstore implements IRouteGroup {
  /**
   * Entries follow ASCII key order; for example, SubStoreActivity comes before SubmitOrderActivity
   * because uppercase S sorts before lowercase m. The map does not rely on this order.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps mixed case while RouteMeta receives the lowercased path, so a map lookup with
    // /esstore/addstaffactivity would not find this entry, and only /esstore/AddStaffActivity
    // does.
    atlas.put("/esstore/AddStaffActivity", RouteMeta.build(RouteType.ACTIVITY, AddStaffActivity.class, "/esstore/addstaffactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/CommonAnalyseFilterActivity", RouteMeta.build(RouteType.ACTIVITY, CommonAnalyseFilterActivity.class, "/esstore/commonanalysefilteractivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/CommonAnalyseFilterRuleActivity", RouteMeta.build(RouteType.ACTIVITY, CommonAnalyseFilterRuleActivity.class, "/esstore/commonanalysefilterruleactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/GoodsAnalyseActivity", RouteMeta.build(RouteType.ACTIVITY, CommonAnalyseActivity.class, "/esstore/goodsanalyseactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/GoodsAnalyseFormActivity", RouteMeta.build(RouteType.ACTIVITY, CommonAnalyseFormActivity.class, "/esstore/goodsanalyseformactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/ImageCropActivity", RouteMeta.build(RouteType.ACTIVITY, ImageCropActivity.class, "/esstore/imagecropactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/KPIAnalyseFormActivity", RouteMeta.build(RouteType.ACTIVITY, KPIAnalyseFormActivity.class, "/esstore/kpianalyseformactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/KPIAnalyseFragment", RouteMeta.build(RouteType.ACTIVITY, KPIAnalyseActivity.class, "/esstore/kpianalysefragment", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/OrderTransToActivity", RouteMeta.build(RouteType.ACTIVITY, OrderTransToActivity.class, "/esstore/ordertranstoactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/OverviewAnalyseFormDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OverviewAnalyseFormDetailActivity.class, "/esstore/overviewanalyseformdetailactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/PickUpMealActivity", RouteMeta.build(RouteType.ACTIVITY, PickUpMealActivity.class, "/esstore/pickupmealactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/PlaceOrderActivity", RouteMeta.build(RouteType.ACTIVITY, PlaceOrderActivity.class, "/esstore/placeorderactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/SelectAddressActivity", RouteMeta.build(RouteType.ACTIVITY, SelectAddressActivity.class, "/esstore/selectaddressactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/SelectRoleActivity", RouteMeta.build(RouteType.ACTIVITY, SelectRoleActivity.class, "/esstore/selectroleactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/SelectStoreActivity", RouteMeta.build(RouteType.ACTIVITY, SelectStoreActivity.class, "/esstore/selectstoreactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/StaffDetailActivity", RouteMeta.build(RouteType.ACTIVITY, StaffDetailActivity.class, "/esstore/staffdetailactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/StaffManageActivity", RouteMeta.build(RouteType.ACTIVITY, StaffManageActivity.class, "/esstore/staffmanageactivity", "esstore", null, -1, Integer.MIN_VALUE));
    // RouteType.FRAGMENT marks the only non-activity target in this group. For such routes
    // ARouter's navigation returns a new StoreHomeFragment instance instead of starting an
    // activity, so the caller has to attach it to a container itself.
    atlas.put("/esstore/StoreHomeActivity", RouteMeta.build(RouteType.FRAGMENT, StoreHomeFragment.class, "/esstore/storehomeactivity", "esstore", null, -1, Integer.MIN_VALUE));
    atlas.put("/esstore/SubStoreActivity", RouteMeta.build(RouteType.ACTIVITY, SubStoreActivity.class, "/esstore/substoreactivity", "esstore", null, -1, Integer.MIN_VALUE));
    // Last put. With twenty distinct keys, an empty map ends up holding exactly twenty entries,
    // and keys already present are replaced rather than duplicated.
    atlas.put("/esstore/SubmitOrderActivity", RouteMeta.build(RouteType.ACTIVITY, SubmitOrderActivity.class, "/esstore/submitorderactivity", "esstore", null, -1, Integer.MIN_VALUE));
  }
}
