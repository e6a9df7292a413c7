/*
 * Stand-in for the host framework: creates the adjustment row (CI_ADJ) of the service agreement,
 * type, amount and dates given, with the characteristics given (re-keyed to the new adjustment),
 * then freezes it (the adjustment's own freeze, which writes its financial transaction).
 */
package com.norritec.ccb.domain.adjustment.adjustment;

import java.math.BigInteger;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristic_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristic_Id;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;

public class CreateFrozenAdjustment_Impl extends GenericBusinessComponent implements CreateFrozenAdjustment {

	/** The adjustment has no service agreement or no adjustment type. */
	public static final BigInteger ADJUSTMENT_INCOMPLETE = BigInteger.valueOf(401);
	/** The amount is zero (or none) and a zero amount is not allowed. */
	public static final BigInteger ZERO_AMOUNT_NOT_ALLOWED = BigInteger.valueOf(402);

	public CreateFrozenAdjustmentData createFrozenAdjustment(CreateFrozenAdjustmentData data) {
		if (isNull(data.getServiceAgreement()) || isNull(data.getAdjustmentType())) {
			addError(frameworkMessage(ADJUSTMENT_INCOMPLETE));
		}
		Money amount = data.getAdjustmentAmount() == null ? Money.ZERO : data.getAdjustmentAmount();
		boolean allowZero = data.getAllowZeroAmount() != null && data.getAllowZeroAmount().isTrue();
		if (amount.isZero() && !allowZero) {
			addError(frameworkMessage(ZERO_AMOUNT_NOT_ALLOWED, data.getServiceAgreement().getId()));
		}
		Date adjustmentDate = data.getAdjustmentDate() != null ? data.getAdjustmentDate() : getProcessDateTime().getDate();
		Adjustment_DTO dto = new Adjustment_DTO();
		dto.setServiceAgreementId(data.getServiceAgreement().getId());
		dto.setAdjustmentTypeId(data.getAdjustmentType().getId());
		dto.setCurrentAmount(amount);
		dto.setBaseAmount(amount);
		dto.setCreDt(adjustmentDate);
		dto.setCalculationDate(data.getCalculationDate() != null ? data.getCalculationDate() : adjustmentDate);
		if (amount.getCurrencyId() != null) {
			dto.setCurrencyId(amount.getCurrencyId());
		}
		Adjustment adjustment = dto.newEntity();
		if (data.getAdjustmentCharacteristics() != null) {
			for (AdjustmentCharacteristic_DTO characteristic : data.getAdjustmentCharacteristics()) {
				AdjustmentCharacteristic_Id given = (AdjustmentCharacteristic_Id) characteristic.getId();
				characteristic.setId(new AdjustmentCharacteristic_Id(given.getCharacteristicTypeId(), adjustment.getId(), given.getSequence()));
				characteristic.newEntity();
			}
		}
		adjustment.freeze(adjustmentDate);
		data.setAdjustment(adjustment.getId().getEntity());
		return data;
	}
}
