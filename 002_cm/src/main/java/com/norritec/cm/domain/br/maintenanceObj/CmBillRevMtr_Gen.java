package com.norritec.cm.domain.br.maintenanceObj;

/**
 * Base for CmBillRevMtr. Each accessor here throws UnsupportedOperationException, so a working
 * entity depends on a subclass overriding all of them.
 */
public abstract class CmBillRevMtr_Gen
	extends com.norritec.base.support.api.AbstractBusinessEntity<CmBillRevMtr> {

	protected com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr thisEntity() {
		// The cast succeeds only when the runtime class implements CmBillRevMtr; this class does
		// not implement it itself.
		return (com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr) this;
	}
	
	/**
	 * Returns the ID of this business entity.
	 */
	public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_Id getId() {
		// Every method below throws until it is overridden, so calling them on this class alone
		// always fails.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");	}
		
	/**
	 * Returns the value of the field named <code>BADGE_NBR</code> in the database.
	 */
	public String getBadgeNumber() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");		
	}
	
	/**
	 * Returns the value of the field named <code>SP_ID</code> in the database.
	 */
	public String getServicePointId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");		
	}
	
	/**
	 * Returns the value of the field named <code>MTR_STATUS_FLG</code> in the database.
	 */
	public com.norritec.ccb.api.lookup.MeterStatusLookup getMeterStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");		
	}
	
	/**
	 * Returns the value of the field named <code>NEW_MTR_STATUS</code> in the database.
	 */
	public String getNewMtrStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");		
	}
	
	/**
	 * Returns the value of the field named <code>BREV_MTR_EX1</code> in the database.
	 */
	public String getBillRevMtrEx1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");		
	}
	
	/**
	 * Set the field values of this entity from a data transfer object (DTO).
	 * @param lowestDto The DTO containing values matching this class.
	 */
	public void setDTO(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");		
	}

	public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");		
	}

	public void setDTO( com.norritec.base.api.DataTransferObject<com.norritec.cm.domain.br.maintenanceObj.CmBillRevMtr> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");		
	}

	/**
	 * An override is expected to return the lists that contain this meter, as
	 * CmBillRevMeterRead_Per does for its parent.
	 */
	public java.util.List<com.norritec.base.api.SimpleEntityList<CmBillRevMtr>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");		
	}

}
