/*
 * Listener contract for billing outcomes: each of the four methods receives the billing index plus
 * optional extra values, and the TYPE_ constants are adaptor type codes, such as the 0 that
 * AbsPaymentAdaptor.getType returns by default.
 */
package com.pelbedor.payment;

public interface IPaymentResult {
	int TYPE_CHECKOUT = 0;
	int TYPE_TELCOM = 1;
	int TYPE_CHINAMOBILE = 2;
	int TYPE_FORTUMO = 3;
	int TYPE_MM = 4;
	int TYPE_JOYMENG = 5;
	int TYPE_CHINAUNICOM = 6;
	int TYPE_QQ = 7;
	int TYPE_BAIDU = 8;
	int TYPE_NIBIRU = 9;
	int TYPE_XIAOMI = 10;
	String sdktestma = "1332280967";


	public void onSuccess(int billingIndex, Object... extra);

	public void onFailure(int billingIndex, Object... extra);

	public void onCancel(int billingIndex, Object... extra);

	public void onTimesOut(int billingIndex, Object... extra);
}
