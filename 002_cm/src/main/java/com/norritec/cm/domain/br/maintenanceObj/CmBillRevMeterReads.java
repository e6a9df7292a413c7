/*
 * Typed list of the meter-read children that belong to one bill revision, with adds by entity or
 * by DTO plus register id, and removes by entity or by id.
 */
package com.norritec.cm.domain.br.maintenanceObj;

public interface CmBillRevMeterReads extends com.norritec.base.api.SimpleEntityList<com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead> {
	
	/**
	 * Get the owning entity.
	 */
	public com.norritec.cm.domain.br.maintenanceObj.CmBillRev getOwner();
	
	/**
	 * A new child is meant to be made by getting a DTO here, filling it in, and passing it to the
	 * add below with its register id.
	 */
	public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_DTO newChildDTO();
	public com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead add(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_DTO childDTO, String registerId);
	
	public boolean add(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead child);

	public boolean remove(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead child);
	public boolean remove(com.norritec.cm.domain.br.maintenanceObj.CmBillRevMeterRead_Id childId);
}
