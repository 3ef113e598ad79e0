package com.norvenia.driver.bean;

/**
 * Declares no fields or methods. Instances differ only by their type.
 */
public class NewBadOrderEventBean {
}
