/*
 * Stand-in for the host framework: the message numbers of the deposits programs, over those all subsystems share (stand-in numbers 20001..).
 */
package com.norritec.ccb.domain.deposits.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.NumberFieldSetter;
import com.norritec.base.api.program.annotations.NumberFieldTester;
import com.norritec.base.domain.common.data.FieldCICZMSG8;

@FieldChoices
public interface FieldCICDMSG8 extends FieldCICZMSG8 {
	@NumberFieldTester(values = 20001L)
	public boolean isIacxBfValTypeNotPercent();

	@NumberFieldSetter(20001L)
	public void setIacxBfValTypeNotPercent();

	@NumberFieldTester(values = 20002L)
	public boolean isIacxSaSpecialRoleNotCd();

	@NumberFieldSetter(20002L)
	public void setIacxSaSpecialRoleNotCd();

	@NumberFieldTester(values = 20003L)
	public boolean isIacxStartDtInv();

	@NumberFieldSetter(20003L)
	public void setIacxStartDtInv();

	@NumberFieldTester(values = 20004L)
	public boolean isIacxBfValMissing();

	@NumberFieldSetter(20004L)
	public void setIacxBfValMissing();
}
