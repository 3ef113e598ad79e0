/*
 * Marks a field or method with a string name through value(). RUNTIME retention lets reflection
 * read it while the app runs.
 */
package com.norvenia.driver.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface ParamsName {
	String value();

}
