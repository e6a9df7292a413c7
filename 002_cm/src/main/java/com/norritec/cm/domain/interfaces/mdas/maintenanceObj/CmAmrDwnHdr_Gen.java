/*
 * Base layer for the header entity whose data methods all throw UnsupportedOperationException, so
 * it holds no state of its own. CmAmrDwnHdr_Per, reached through CmAmrDwnHdr_Impl, replaces getId,
 * the field getters, getDTO, the DataTransferObject form of setDTO, getCmAmrDwnDtls and delete
 * with field-backed versions. A method that is not replaced fails when it is called, and never
 * returns a default.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;

import java.math.BigInteger;

public abstract class CmAmrDwnHdr_Gen extends AbstractBusinessEntity<CmAmrDwnHdr> {
    /**
     * Gives subclasses a typed handle on this; the cast succeeds only for subclasses that
     * implement CmAmrDwnHdr, as CmAmrDwnHdr_Per does.
     */
    protected CmAmrDwnHdr thisEntity() {
        return (CmAmrDwnHdr)this;
    }
    
    /**
     * This getter and each field getter below throw the same exception; the values they stand for
     * are held in CmAmrDwnHdr_Per's fields.
     */
    public CmAmrDwnHdr_Id getId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

	public String getSdoID() {
		 throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getBillCycle() {
		 throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getGroupCd() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getTotRecDw() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Date getWindowStartDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Date getWindowEndDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getOutboundMessageId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public MtrDownloadStatusLookup getMtrDownloadStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getBinderInitName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getBinderType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Date getBinderInitDttm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public DateTime getCreationDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getPreChkID() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * There are two setDTO overloads, and Java picks this one whenever the argument's static type
	 * is CmAmrDwnHdr_DTO.
	 */
	public void setDTO(CmAmrDwnHdr_DTO lowestDto){
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CmAmrDwnHdr_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * In CmAmrDwnHdr_Per this list wrapper is built lazily over the raw detail set.
	 */
	public CmAmrDwnHdrCmAmrDwnDtls getCmAmrDwnDtls() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	public void setDTO(DataTransferObject<CmAmrDwnHdr> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * CmAmrDwnHdr_Per routes delete to executeDelete.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
