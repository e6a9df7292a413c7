/*
 * Base entity class for CmSbmLogDtl in which every accessor, DTO method and getOwningLists throws
 * UnsupportedOperationException, so a usable entity must override them. CmSbmLogDtl_Per supplies
 * the overrides for the getters, getDTO and getOwningLists.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class CmSbmLogDtl_Gen extends AbstractBusinessEntity<CmSbmLogDtl> {
	/**
	 * The cast holds only for subclasses that also implement CmSbmLogDtl, as CmSbmLogDtl_Per does;
	 * for any other subclass it throws ClassCastException.
	 */
	protected CmSbmLogDtl thisEntity() {
		return (CmSbmLogDtl) this;
	}
	public CmSbmLogDtl_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public DateTime getVarLogDttm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getErrorFieldName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public void setDTO(CmSbmLogDtl_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public CmSbmLogDtl_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public void setDTO(DataTransferObject<CmSbmLogDtl> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public List<SimpleEntityList<CmSbmLogDtl>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


}
