/*
 * Fills the route table with the four activity routes of the esorder group. Each path under
 * /esorder maps to its activity class with no declared parameter types, priority -1 and extras
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obraro.esorder.activity.AdvancedSearchOrderActivity;
import com.obraro.esorder.activity.OneDimensionalActivity;
import com.obraro.esorder.activity.OrderDetailActivity;
import com.obraro.esorder.activity.SearchOrderActivity;

import java.util.Map;

public class ARouter$$Group$$esorder implements IRouteGroup {
  /**
   * ARouter supplies the map, and loadInto only adds to it without reading it back. Whatever the
   * map held before, afterward these four keys point to freshly built RouteMeta values.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/esorder/AdvancedSearchOrderActivity", RouteMeta.build(RouteType.ACTIVITY, AdvancedSearchOrderActivity.class, "/esorder/advancedsearchorderactivity", "esorder", null, -1, Integer.MIN_VALUE));
    atlas.put("/esorder/OneDimensionalActivity", RouteMeta.build(RouteType.ACTIVITY, OneDimensionalActivity.class, "/esorder/onedimensionalactivity", "esorder", null, -1, Integer.MIN_VALUE));
    atlas.put("/esorder/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/esorder/orderdetailactivity", "esorder", null, -1, Integer.MIN_VALUE));
    atlas.put("/esorder/SearchOrderActivity", RouteMeta.build(RouteType.ACTIVITY, SearchOrderActivity.class, "/esorder/searchorderactivity", "esorder", null, -1, Integer.MIN_VALUE));
  }
}
