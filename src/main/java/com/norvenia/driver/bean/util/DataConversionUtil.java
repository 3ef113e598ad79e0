package com.norvenia.driver.bean.util;

/**
 * 数据转换的工具类
 */

public class DataConversionUtil {
}
