package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CmBinderDetail_POJO_Id extends HibernatePOJOCompositeId {

	/**
	 * Constructor.  Does nothing in this case
	 */
	public CmBinderDetail_POJO_Id() {
	}

	private com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_POJO _billCycle;
	private com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_POJO_Id _billCycleId;

	
	/**
	 * Returns the POJO for the entity represented by the BillCycle field.
	 */
	public com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_POJO getBillCycle() {
		return this._billCycle;
	}

	/**
	 * Keeps the Id in step with the POJO: a null POJO clears the Id as well.
	 */
	protected void setBillCycle(final com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_POJO aValue) {
		this._billCycle = aValue;
	  if (aValue == null) {
		_billCycleId = null;
		}
	  else {
		_billCycleId = aValue.getId();
	  }
	}

	/**
	 * Sets only the Id. A previously stored _billCycle stays as it was and is not compared.
	 */
	protected void setBillCycleId(final com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_POJO_Id anId) {
		this._billCycleId = anId;
	}

	/**
	 * Returns the POJO Id of the POJO for the BillCycle field.
	 */
	public com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_POJO_Id getBillCycleId() {
		return this._billCycleId;
	}

	/** Gets the name of the entity represented by these keys
   */
  public String getEntityName() {
    return "cmBinderDetail";
  }

  /** Provides a list of the simple keys represented by this instance
   */
  public String[] getSimpleProperties() {
    return new String[] {};
  }

  /** Provides a list of the many to one keys represented by this instance
   */
  public String[] getManyToOneProperties() {
    // Must match "billCycleId", the only key property, as in CmBinderDetail_Id.
    return new String[] {"billCycleId"}
;
  }

  
}
