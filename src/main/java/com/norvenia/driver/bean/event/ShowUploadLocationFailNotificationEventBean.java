/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.norvenia.driver.bean.event;

public class ShowUploadLocationFailNotificationEventBean {
}
