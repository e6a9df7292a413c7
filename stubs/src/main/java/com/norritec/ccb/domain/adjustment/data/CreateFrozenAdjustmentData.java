/*
 * Stand-in for the host framework: CreateFrozenAdjustmentData, a holder of values handed between the code and the
 * host (made by CreateFrozenAdjustmentData.Factory.newInstance() or new CreateFrozenAdjustmentData_Impl()).
 */
package com.norritec.ccb.domain.adjustment.data;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristic_DTO;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import java.util.List;

public interface CreateFrozenAdjustmentData {

	public Adjustment getAdjustment();

	public void setAdjustment(Adjustment value);

	public Money getAdjustmentAmount();

	public void setAdjustmentAmount(Money value);

	public Date getAdjustmentDate();

	public void setAdjustmentDate(Date value);

	public AdjustmentType getAdjustmentType();

	public void setAdjustmentType(AdjustmentType value);

	public Bool getAllowZeroAmount();

	public void setAllowZeroAmount(Bool value);

	public ServiceAgreement getServiceAgreement();

	public void setServiceAgreement(ServiceAgreement value);

	public ServiceAgreement getTransferServiceAgreement();

	public void setTransferServiceAgreement(ServiceAgreement value);

	public Date getCalculationDate();

	public void setCalculationDate(Date value);

	public List<AdjustmentCharacteristic_DTO> getAdjustmentCharacteristics();

	public void setAdjustmentCharacteristics(List<AdjustmentCharacteristic_DTO> value);

	public static class Factory {

		public static CreateFrozenAdjustmentData newInstance() {
			return new CreateFrozenAdjustmentData_Impl();
		}
	}
}
