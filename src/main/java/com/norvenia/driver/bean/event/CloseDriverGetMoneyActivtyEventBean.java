/*
 * Empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.norvenia.driver.bean.event;

public class CloseDriverGetMoneyActivtyEventBean {
}
