/*
 * Receives the final outcome of a payment relayed by PayResultSubscribe.
 */
package org.dalvonia.utilslibrary.pay;

import org.dalvonia.utilslibrary.pay.payParam.BasesClientParam;

/**
 * Describe: 支付结果通知
 */
public interface PayResultCallback {
    void onPayResult(BasesClientParam basesClientParam);
}
