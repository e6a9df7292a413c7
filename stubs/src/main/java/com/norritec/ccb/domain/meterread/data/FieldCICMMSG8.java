/*
 * Stand-in for the host framework: the message numbers of the meterread programs, over those all subsystems share (stand-in numbers 20001..).
 */
package com.norritec.ccb.domain.meterread.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.NumberFieldSetter;
import com.norritec.base.api.program.annotations.NumberFieldTester;
import com.norritec.base.domain.common.data.FieldCICZMSG8;

@FieldChoices
public interface FieldCICMMSG8 extends FieldCICZMSG8 {
	@NumberFieldTester(values = 20001L)
	public boolean isMreaMtrConfigIdMiss();

	@NumberFieldSetter(20001L)
	public void setMreaMtrConfigIdMiss();

	@NumberFieldTester(values = 20002L)
	public boolean isMreaReadDttmMiss();

	@NumberFieldSetter(20002L)
	public void setMreaReadDttmMiss();

	@NumberFieldTester(values = 20003L)
	public boolean isMreaUseOnBillSwInv();

	@NumberFieldSetter(20003L)
	public void setMreaUseOnBillSwInv();

	@NumberFieldTester(values = 20004L)
	public boolean isMreaStoreEstSwInv();

	@NumberFieldSetter(20004L)
	public void setMreaStoreEstSwInv();

	@NumberFieldTester(values = 20005L)
	public boolean isMreaRegInfoMiss();

	@NumberFieldSetter(20005L)
	public void setMreaRegInfoMiss();

	@NumberFieldTester(values = 20006L)
	public boolean isMreaSpIdMiss();

	@NumberFieldSetter(20006L)
	public void setMreaSpIdMiss();

	@NumberFieldTester(values = 20007L)
	public boolean isMreaRegInfoInv();

	@NumberFieldSetter(20007L)
	public void setMreaRegInfoInv();

	@NumberFieldTester(values = 20008L)
	public boolean isMreaReadTypeInv();

	@NumberFieldSetter(20008L)
	public void setMreaReadTypeInv();

	@NumberFieldTester(values = 20009L)
	public boolean isMreaReviewHiloSwInv();

	@NumberFieldSetter(20009L)
	public void setMreaReviewHiloSwInv();

	@NumberFieldTester(values = 20010L)
	public boolean isMreaRegNbrNotMatche();

	@NumberFieldSetter(20010L)
	public void setMreaRegNbrNotMatche();

	@NumberFieldTester(values = 20011L)
	public boolean isMreaRegSeqNotMatche();

	@NumberFieldSetter(20011L)
	public void setMreaRegSeqNotMatche();

	@NumberFieldTester(values = 20012L)
	public boolean isMreaRegInfoNotMatche();

	@NumberFieldSetter(20012L)
	public void setMreaRegInfoNotMatche();

	@NumberFieldTester(values = 20013L)
	public boolean isMreaReadingInv();

	@NumberFieldSetter(20013L)
	public void setMreaReadingInv();

	@NumberFieldTester(values = 20014L)
	public boolean isMreaNbrDgtLftInv();

	@NumberFieldSetter(20014L)
	public void setMreaNbrDgtLftInv();

	@NumberFieldTester(values = 20015L)
	public boolean isMreaNbrDgtRgtInv();

	@NumberFieldSetter(20015L)
	public void setMreaNbrDgtRgtInv();

	@NumberFieldTester(values = 20016L)
	public boolean isMreaNotEffectiveMeter();

	@NumberFieldSetter(20016L)
	public void setMreaNotEffectiveMeter();

	@NumberFieldTester(values = 20017L)
	public boolean isMreaNoRegister();

	@NumberFieldSetter(20017L)
	public void setMreaNoRegister();

	@NumberFieldTester(values = 20018L)
	public boolean isMreaRemCdInv();

	@NumberFieldSetter(20018L)
	public void setMreaRemCdInv();

	@NumberFieldTester(values = 20019L)
	public boolean isRgrrRegReadInv();

	@NumberFieldSetter(20019L)
	public void setRgrrRegReadInv();

	@NumberFieldTester(values = 20020L)
	public boolean isMreaPrevRrNotRetrieved();

	@NumberFieldSetter(20020L)
	public void setMreaPrevRrNotRetrieved();
}
