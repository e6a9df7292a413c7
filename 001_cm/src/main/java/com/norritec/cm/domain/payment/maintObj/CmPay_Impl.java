/*
 * Concrete cmPay entity class that declares nothing beyond CmPay_Gen.
 */
package com.norritec.cm.domain.payment.maintObj;

public class CmPay_Impl extends CmPay_Gen {
}
