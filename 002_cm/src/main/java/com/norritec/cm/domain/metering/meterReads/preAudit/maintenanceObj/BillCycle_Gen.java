package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedules;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billCycle.BillCycle_Language;

/**
 * Every accessor here throws UnsupportedOperationException, so a working entity must be a subclass
 * that overrides them, such as BillCycle_Per.
 */
public abstract class BillCycle_Gen extends
		com.norritec.ccb.domain.admin.billCycle.BillCycle_Impl {

	/**
	 * The cast holds only for subclasses that implement BillCycle, as BillCycle_Per does.
	 */
	protected BillCycle thisEntity() {
		return (BillCycle) this;
	}

	public BillCycle_Id getId() {
		// The code here will be replaced by persistence instrumentation
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * There are two setDTO overloads, one typed to the bill cycle DTO and one to
	 * DataTransferObject. Both throw here.
	 */
	public void setDTO(com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_DTO lowestDto) {
	    
		// The code here will be replaced by persistence instrumentation
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_DTO getDTO_2() {
		// The code here will be replaced by persistence instrumentation
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}


	public BillCycleSchedules getSchedules() {
		// The code here will be replaced by persistence instrumentation
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	
	public com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycleCmBinderDetails getCmBinderDetails() {
		// The code here will be replaced by persistence instrumentation
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}


	public BillCycle_Language fetchLanguageEntity() {
		// The code here will be replaced by persistence instrumentation
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public Class getLanguageEntityIdClass() {
		// The code here will be replaced by persistence instrumentation
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Fetches the 'languageDescription' property.
	 */
	public java.lang.String fetchLanguageDescription() {
		// The code here will be replaced by persistence instrumentation
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}
	
	public void setDTO(
			DataTransferObject<com.norritec.ccb.domain.admin.billCycle.entity.BillCycle> dto) {
		// The code here will be replaced by persistence instrumentation
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * delete also throws here. BillCycle_Per routes it to executeDelete.
	 */
	public void delete() {
		// The code here will be replaced by persistence instrumentation
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}
}
