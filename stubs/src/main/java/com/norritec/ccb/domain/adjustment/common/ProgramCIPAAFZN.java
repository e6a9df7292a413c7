/*
 * Stand-in for the host framework: the host program that adds an adjustment and freezes it
 * (AAFZN): an adjustment of ADJ-TYPE-CD and ADJ-AMT (in the SA's currency) on SA-ID, made and
 * frozen by the host's CreateFrozenAdjustment (CI_ADJ and its CI_FT). A zero amount is refused
 * unless ALLOW-ZERO-AMT-SW is Y (the error is thrown as CreateFrozenAdjustment raises it).
 */
package com.norritec.ccb.domain.adjustment.common;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.program.standard.StandardRecords;
import com.norritec.ccb.domain.adjustment.adjustment.CreateFrozenAdjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.adjustment.data.RecordCICAAFZN;
import com.norritec.ccb.domain.adjustment.data.RecordCICAAFZNFragment;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public class ProgramCIPAAFZN {

	public static void invoke(StandardRecords standardParameters, RecordCICAAFZN aafzn) {
		RecordCICAAFZNFragment.InputWrk input = aafzn.refInputWrk();
		ServiceAgreement serviceAgreement = new ServiceAgreement_Id(input.refSaId().getTrimmedValue()).getEntity();
		CreateFrozenAdjustmentData data = CreateFrozenAdjustmentData.Factory.newInstance();
		data.setServiceAgreement(serviceAgreement);
		data.setAdjustmentType(new AdjustmentType_Id(input.refAdjTypeCd().getTrimmedValue()).getEntity());
		data.setAdjustmentAmount(new Money(input.refAdjAmt().getValue(), serviceAgreement == null ? null : serviceAgreement.getCurrencyId()));
		data.setAllowZeroAmount(Bool.valueOf(input.refAllowZeroAmtSw().isSwYes()));
		CreateFrozenAdjustment.Factory.newInstance().createFrozenAdjustment(data);
	}
}
