/*
 * Base entity class for CmSbmLog in which each method except thisEntity throws
 * UnsupportedOperationException. A subclass must therefore override the key and kno accessors,
 * both setDTO overloads, getDTO and getOwningLists before an entity can be used.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class CmSbmLog_Gen extends AbstractBusinessEntity<CmSbmLog> {
	/**
	 * The cast succeeds only for a subclass that also implements CmSbmLog.
	 */
	protected CmSbmLog thisEntity() {
		return (CmSbmLog) this;
	}
	public CmSbmLog_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public String getKno() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public void setDTO(CmSbmLog_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public CmSbmLog_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public void setDTO(DataTransferObject<CmSbmLog> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public List<SimpleEntityList<CmSbmLog>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


}
