/*
 * Concrete entity class that adds nothing to CmWmcrPay_Gen's members.
 */
package com.norritec.cm.domain.payment;

public class CmWmcrPay_Impl extends CmWmcrPay_Gen
{
}
