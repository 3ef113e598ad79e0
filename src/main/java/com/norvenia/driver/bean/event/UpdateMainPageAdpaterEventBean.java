package com.norvenia.driver.bean.event;

/**
 * 更新主页列表适配器
 */

public class UpdateMainPageAdpaterEventBean {
}
