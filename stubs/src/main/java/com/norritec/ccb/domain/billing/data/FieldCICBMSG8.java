/*
 * Stand-in for the host framework: the message numbers of the billing programs, over those all subsystems share (stand-in numbers 20001..).
 */
package com.norritec.ccb.domain.billing.data;

import com.norritec.base.api.program.annotations.FieldChoices;
import com.norritec.base.api.program.annotations.NumberFieldSetter;
import com.norritec.base.api.program.annotations.NumberFieldTester;
import com.norritec.base.domain.common.data.FieldCICZMSG8;

@FieldChoices
public interface FieldCICBMSG8 extends FieldCICZMSG8 {
	@NumberFieldTester(values = 20001L)
	public boolean isUspxConsumPeriodInv();

	@NumberFieldSetter(20001L)
	public void setUspxConsumPeriodInv();

	@NumberFieldTester(values = 20002L)
	public boolean isUspxMaxTimesBsEstMis();

	@NumberFieldSetter(20002L)
	public void setUspxMaxTimesBsEstMis();

	@NumberFieldTester(values = 20003L)
	public boolean isUspxMaxTimesBsEstInv();

	@NumberFieldSetter(20003L)
	public void setUspxMaxTimesBsEstInv();

	@NumberFieldTester(values = 20004L)
	public boolean isUspxAllowEstNoReadsMis();

	@NumberFieldSetter(20004L)
	public void setUspxAllowEstNoReadsMis();

	@NumberFieldTester(values = 20005L)
	public boolean isUspxAllowEstNoReadsInv();

	@NumberFieldSetter(20005L)
	public void setUspxAllowEstNoReadsInv();

	@NumberFieldTester(values = 20006L)
	public boolean isUspxMrSelOptParmInv();

	@NumberFieldSetter(20006L)
	public void setUspxMrSelOptParmInv();

	@NumberFieldTester(values = 20007L)
	public boolean isBsr1RetainReadsSwInv();

	@NumberFieldSetter(20007L)
	public void setBsr1RetainReadsSwInv();

	@NumberFieldTester(values = 20008L)
	public boolean isBsr1CutoffDtMiss();

	@NumberFieldSetter(20008L)
	public void setBsr1CutoffDtMiss();

	@NumberFieldTester(values = 20009L)
	public boolean isBsr1BillingOptSwInv();

	@NumberFieldSetter(20009L)
	public void setBsr1BillingOptSwInv();

	@NumberFieldTester(values = 20010L)
	public boolean isBsr1AllowEstSwInv();

	@NumberFieldSetter(20010L)
	public void setBsr1AllowEstSwInv();

	@NumberFieldTester(values = 20011L)
	public boolean isBsr1EstDtMiss();

	@NumberFieldSetter(20011L)
	public void setBsr1EstDtMiss();

	@NumberFieldTester(values = 20012L)
	public boolean isBsr1MrSelOptInv();

	@NumberFieldSetter(20012L)
	public void setBsr1MrSelOptInv();

	@NumberFieldTester(values = 20013L)
	public boolean isBsr1ConsumptionStartDtMiss();

	@NumberFieldSetter(20013L)
	public void setBsr1ConsumptionStartDtMiss();

	@NumberFieldTester(values = 20014L)
	public boolean isBsr1ConsumptionEndDtMiss();

	@NumberFieldSetter(20014L)
	public void setBsr1ConsumptionEndDtMiss();

	@NumberFieldTester(values = 20015L)
	public boolean isBsr1ConsumptionPeriodInv();

	@NumberFieldSetter(20015L)
	public void setBsr1ConsumptionPeriodInv();

	@NumberFieldTester(values = 20016L)
	public boolean isBsr1ExcludeOffsetDaysInv();

	@NumberFieldSetter(20016L)
	public void setBsr1ExcludeOffsetDaysInv();

	@NumberFieldTester(values = 20017L)
	public boolean isBsr1InstallNotFound();

	@NumberFieldSetter(20017L)
	public void setBsr1InstallNotFound();

	@NumberFieldTester(values = 20018L)
	public boolean isBsr1SpStrtrdDtMiss();

	@NumberFieldSetter(20018L)
	public void setBsr1SpStrtrdDtMiss();

	@NumberFieldTester(values = 20019L)
	public boolean isBsr1SpStrtmrIdMiss();

	@NumberFieldSetter(20019L)
	public void setBsr1SpStrtmrIdMiss();

	@NumberFieldTester(values = 20020L)
	public boolean isBsr1SpStartInv();

	@NumberFieldSetter(20020L)
	public void setBsr1SpStartInv();

	@NumberFieldTester(values = 20021L)
	public boolean isBsr1SpNoPrevRead();

	@NumberFieldSetter(20021L)
	public void setBsr1SpNoPrevRead();

	@NumberFieldTester(values = 20022L)
	public boolean isBsr1SpStartRdDtInv();

	@NumberFieldSetter(20022L)
	public void setBsr1SpStartRdDtInv();

	@NumberFieldTester(values = 20023L)
	public boolean isBsr1SpNotStopped();

	@NumberFieldSetter(20023L)
	public void setBsr1SpNotStopped();

	@NumberFieldTester(values = 20024L)
	public boolean isBsr1SpEndRdDtInv();

	@NumberFieldSetter(20024L)
	public void setBsr1SpEndRdDtInv();

	@NumberFieldTester(values = 20025L)
	public boolean isBsr1SpNoStopRd();

	@NumberFieldSetter(20025L)
	public void setBsr1SpNoStopRd();

	@NumberFieldTester(values = 20026L)
	public boolean isBsr1NewSpSchedRdDtMiss();

	@NumberFieldSetter(20026L)
	public void setBsr1NewSpSchedRdDtMiss();

	@NumberFieldTester(values = 20027L)
	public boolean isBsr1MrCycOvrdMiss();

	@NumberFieldSetter(20027L)
	public void setBsr1MrCycOvrdMiss();

	@NumberFieldTester(values = 20028L)
	public boolean isBsr1MultiMrCycOvrd();

	@NumberFieldSetter(20028L)
	public void setBsr1MultiMrCycOvrd();

	@NumberFieldTester(values = 20029L)
	public boolean isBsr1NoMtrCfg();

	@NumberFieldSetter(20029L)
	public void setBsr1NoMtrCfg();

	@NumberFieldTester(values = 20030L)
	public boolean isBsr1MaxTimesBsEst();

	@NumberFieldSetter(20030L)
	public void setBsr1MaxTimesBsEst();

	@NumberFieldTester(values = 20031L)
	public boolean isBsr1EstNotAllowed();

	@NumberFieldSetter(20031L)
	public void setBsr1EstNotAllowed();

	@NumberFieldTester(values = 20032L)
	public boolean isBsr1CantEstBlcycOpen();

	@NumberFieldSetter(20032L)
	public void setBsr1CantEstBlcycOpen();

	@NumberFieldTester(values = 20033L)
	public boolean isBsr1StartMrNotUsable();

	@NumberFieldSetter(20033L)
	public void setBsr1StartMrNotUsable();

	@NumberFieldTester(values = 20034L)
	public boolean isBsr1StopMrNotUsable();

	@NumberFieldSetter(20034L)
	public void setBsr1StopMrNotUsable();

	@NumberFieldTester(values = 20035L)
	public boolean isBsr1RegReadNotFound();

	@NumberFieldSetter(20035L)
	public void setBsr1RegReadNotFound();

	@NumberFieldTester(values = 20036L)
	public boolean isBsr1ReadExceedsThrsh();

	@NumberFieldSetter(20036L)
	public void setBsr1ReadExceedsThrsh();

	@NumberFieldTester(values = 20037L)
	public boolean isBsr1RegReadsTooFew();

	@NumberFieldSetter(20037L)
	public void setBsr1RegReadsTooFew();

	@NumberFieldTester(values = 20038L)
	public boolean isBsr1TooManyReads();

	@NumberFieldSetter(20038L)
	public void setBsr1TooManyReads();

	@NumberFieldTester(values = 20039L)
	public boolean isBsr1BsegDatesMissing();

	@NumberFieldSetter(20039L)
	public void setBsr1BsegDatesMissing();
}
