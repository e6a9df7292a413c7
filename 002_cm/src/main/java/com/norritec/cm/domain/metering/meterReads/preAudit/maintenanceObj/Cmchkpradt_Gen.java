/*
 * Base entity class in which every accessor, both setDTO overloads and delete throw
 * UnsupportedOperationException. A working entity therefore needs a subclass that overrides each
 * method it uses. Only thisEntity returns normally, by casting this to the Cmchkpradt interface.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;

public abstract class Cmchkpradt_Gen extends AbstractBusinessEntity<Cmchkpradt> {

	/**
	 * The cast succeeds only when the runtime subclass implements Cmchkpradt; otherwise it throws
	 * ClassCastException.
	 */
	protected Cmchkpradt thisEntity() {
		return (Cmchkpradt) this;
	}

	/**
	 * Like every getter below, this throws until a subclass overrides it.
	 */
	public Cmchkpradt_Id getId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public BinderStatusLookup getBinderStatus() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public Date getBinderInitDttm() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public Date getLastMaxDateBinder() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public Date getIssueDate() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public DateTime getCreationDateTime() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public Date getWindowStartDate() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public Date getWindowEndDate() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getBinderinitby() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public String getPrintFlg() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public DateTime getSfbDateTime() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public DateTime getBillCompDateTime() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the bill cycle entity itself, while the service point has both an id getter and a
	 * separate fetch.
	 */
	public BillCycle getBillCycle() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	public ServicePoint_Id getServicePointId() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

    public ServicePoint fetchServicePoint() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * A call whose argument is statically a Cmchkpradt_DTO binds to this overload, and one typed
     * as DataTransferObject binds to the generic one below, so overriding only one leaves the
     * other throwing.
     */
    public void setDTO(Cmchkpradt_DTO lowestDto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

	public Cmchkpradt_DTO getDTO() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}
	
    /**
     * Returns the child-row list, typed as the interface that CmchkpradtCmChkPradtRds_Gen
     * implements.
     */
    public CmchkpradtCmChkPradtRds getCmChkPradtRds() {
        throw new UnsupportedOperationException(
            "This method should be overridden by generated persistence code");
    }


	public void setDTO(DataTransferObject<Cmchkpradt> dto) {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}

	/**
	 * Deleting also throws until a subclass overrides it.
	 */
	public void delete() {
		throw new UnsupportedOperationException(
				"This method should be overridden by generated persistence code");
	}
}
