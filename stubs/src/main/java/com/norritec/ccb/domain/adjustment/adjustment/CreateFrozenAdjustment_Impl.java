/*
 * Stand-in for the host framework: creates the adjustment row (CI_ADJ) of the service agreement,
 * type, amount and dates given, with the characteristics given (re-keyed to the new adjustment),
 * then freezes it (the adjustment's own freeze, which writes its financial transaction). With a
 * transfer service agreement it is a transfer, which moves the amount from the service agreement
 * to the transfer SA (as the callers use it: the old SA's balance to the new SA, the waived
 * surcharge from the surcharge SA): the adjustment is of the opposite amount, and its counterpart
 * of the amount is made and frozen on the transfer SA; each names the other (XFER_ADJ_ID).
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
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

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
		// a transfer moves the amount from the service agreement to the transfer SA
		boolean transfer = data.getTransferServiceAgreement() != null;
		Adjustment adjustment = newAdjustment(data.getServiceAgreement(), data, transfer ? amount.negate() : amount, adjustmentDate, null);
		if (data.getAdjustmentCharacteristics() != null) {
			for (AdjustmentCharacteristic_DTO characteristic : data.getAdjustmentCharacteristics()) {
				AdjustmentCharacteristic_Id given = characteristic.getId();
				characteristic.setId(new AdjustmentCharacteristic_Id(given.getCharacteristicTypeId(), adjustment.getId(), given.getSequence()));
				characteristic.newEntity();
			}
		}
		if (transfer) {
			Adjustment counterpart = newAdjustment(data.getTransferServiceAgreement(), data, amount, adjustmentDate, adjustment.getId());
			Adjustment_DTO dto = adjustment.getDTO();
			dto.setTransferAdjustmentId(counterpart.getId());
			adjustment.setDTO(dto);
			counterpart.freeze(adjustmentDate);
		}
		adjustment.freeze(adjustmentDate);
		data.setAdjustment(adjustment.getId().getEntity());
		return data;
	}

	/** Adds the adjustment of the data's type and dates on the service agreement, of the amount. */
	private static Adjustment newAdjustment(ServiceAgreement serviceAgreement, CreateFrozenAdjustmentData data, Money amount, Date adjustmentDate,
			Adjustment_Id transferAdjustment) {
		Adjustment_DTO dto = new Adjustment_DTO();
		dto.setServiceAgreementId(serviceAgreement.getId());
		dto.setAdjustmentTypeId(data.getAdjustmentType().getId());
		dto.setCurrentAmount(amount);
		dto.setBaseAmount(amount);
		dto.setCreDt(adjustmentDate);
		dto.setCalculationDate(data.getCalculationDate() != null ? data.getCalculationDate() : adjustmentDate);
		if (amount.getCurrencyId() != null) {
			dto.setCurrencyId(amount.getCurrencyId());
		}
		if (transferAdjustment != null) {
			dto.setTransferAdjustmentId(transferAdjustment);
		}
		return dto.newEntity();
	}
}
