/*
 * Stand-in for the host framework: the message numbers of the payment programs, over those all subsystems share (stand-in numbers 20001..;
 * the payment upload batch's messages are among them).
 */
package com.norritec.ccb.domain.payment.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.NumberFieldSetter;
import com.norritec.base.domain.common.data.FieldCICZMSG8;

@FieldChoices
public interface FieldCICPMSG8 extends FieldCICZMSG8 {

	@NumberFieldSetter(20001L)
	public void setBusinessDateOverride();

	@NumberFieldSetter(20002L)
	public void setMaxRollbackReached();

	@NumberFieldSetter(20003L)
	public void setUplbAmtNotEqual();

	@NumberFieldSetter(20004L)
	public void setUplbCurrencyNotMatch();

	@NumberFieldSetter(20005L)
	public void setUplbDupOldAccIdTdr1();

	@NumberFieldSetter(20006L)
	public void setUplbDupOldAccIdTdr2();

	@NumberFieldSetter(20007L)
	public void setUplbDupOldAcctIdPay();
}
