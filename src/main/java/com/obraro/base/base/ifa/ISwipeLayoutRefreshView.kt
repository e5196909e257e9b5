/*
 * Adds nothing to IRefreshView, so implementers can declare a plain SwipeLayout refresh view under
 * its own type.
 */
package com.obraro.base.base.ifa

interface ISwipeLayoutRefreshView :IRefreshView
