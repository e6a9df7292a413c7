/*
 * Stand-in for the host framework: the plain holder behind CreateFrozenAdjustmentData.
 */
package com.norritec.ccb.domain.adjustment.data;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristic_DTO;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import java.util.ArrayList;
import java.util.List;

public class CreateFrozenAdjustmentData_Impl implements CreateFrozenAdjustmentData {

	private Adjustment adjustment;
	private Money adjustmentAmount;
	private Date adjustmentDate;
	private AdjustmentType adjustmentType;
	private Bool allowZeroAmount;
	private ServiceAgreement serviceAgreement;
	private ServiceAgreement transferServiceAgreement;
	private Date calculationDate;
	private List<AdjustmentCharacteristic_DTO> adjustmentCharacteristics = new ArrayList<AdjustmentCharacteristic_DTO>();

	public Adjustment getAdjustment() {
		return adjustment;
	}

	public void setAdjustment(Adjustment value) {
		this.adjustment = value;
	}

	public Money getAdjustmentAmount() {
		return adjustmentAmount;
	}

	public void setAdjustmentAmount(Money value) {
		this.adjustmentAmount = value;
	}

	public Date getAdjustmentDate() {
		return adjustmentDate;
	}

	public void setAdjustmentDate(Date value) {
		this.adjustmentDate = value;
	}

	public AdjustmentType getAdjustmentType() {
		return adjustmentType;
	}

	public void setAdjustmentType(AdjustmentType value) {
		this.adjustmentType = value;
	}

	public Bool getAllowZeroAmount() {
		return allowZeroAmount;
	}

	public void setAllowZeroAmount(Bool value) {
		this.allowZeroAmount = value;
	}

	public ServiceAgreement getServiceAgreement() {
		return serviceAgreement;
	}

	public void setServiceAgreement(ServiceAgreement value) {
		this.serviceAgreement = value;
	}

	public ServiceAgreement getTransferServiceAgreement() {
		return transferServiceAgreement;
	}

	public void setTransferServiceAgreement(ServiceAgreement value) {
		this.transferServiceAgreement = value;
	}

	public Date getCalculationDate() {
		return calculationDate;
	}

	public void setCalculationDate(Date value) {
		this.calculationDate = value;
	}

	public List<AdjustmentCharacteristic_DTO> getAdjustmentCharacteristics() {
		return adjustmentCharacteristics;
	}

	public void setAdjustmentCharacteristics(List<AdjustmentCharacteristic_DTO> value) {
		this.adjustmentCharacteristics = value;
	}
}
