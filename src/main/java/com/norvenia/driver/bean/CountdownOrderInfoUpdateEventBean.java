/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.norvenia.driver.bean;

public class CountdownOrderInfoUpdateEventBean {
}
