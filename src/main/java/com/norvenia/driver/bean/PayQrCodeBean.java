/*
 * Holds a QR code URL and its trade number as two strings, with only getters and setters and no
 * parceling.
 */
package com.norvenia.driver.bean;

public class PayQrCodeBean {

	private String qrCodeUrl;
	private String tradeNum;

	public String getQrCodeUrl() {
		return qrCodeUrl;
	}

	public String getTradeNum() {
		return tradeNum;
	}

	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}

	public void setTradeNum(String tradeNum) {
		this.tradeNum = tradeNum;
	}

}
