/*
 * Serves as the base of MeterReplacement_Impl. Every getter, both setDTO overloads and delete
 * throw UnsupportedOperationException, so each of these calls works only where a subclass
 * overrides it. thisEntity casts the instance to the MeterReplacement interface. That cast
 * succeeds only when the runtime class implements the interface, and neither this class nor
 * MeterReplacement_Impl declares it.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;

abstract public class MeterReplacement_Gen extends AbstractBusinessEntity<MeterReplacement> {

	/**
	 * Lets base-class code treat the instance as the MeterReplacement interface; the cast fails
	 * with ClassCastException when the runtime class does not implement it.
	 */
	protected MeterReplacement thisEntity() {
		return (MeterReplacement) this;
	}

	public MeterReplacement_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getMeter() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getMeterConfigurationId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getFieldActivityId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getInstallMeterReadId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getRemovalMeterReadId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getToDoCaseId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public String getMtrRepStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public DateTime getMtrRepDttm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getIsNewMeter() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Account getAccount() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MeterReplacement_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Accepts any DTO for the entity type, while the overload below takes the concrete
	 * MeterReplacement_DTO.
	 */
	public void setDTO(DataTransferObject<MeterReplacement> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(MeterReplacement_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Deletion has no behaviour of its own here and throws like the accessors.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
