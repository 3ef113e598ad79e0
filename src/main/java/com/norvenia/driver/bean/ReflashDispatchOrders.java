/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.norvenia.driver.bean;

public class ReflashDispatchOrders {
}
