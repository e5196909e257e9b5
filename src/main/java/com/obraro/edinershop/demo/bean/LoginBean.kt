/*
 * Declares LoginBean as an empty class with no properties or behavior.
 */
package com.obraro.edinershop.demo.bean

class LoginBean
