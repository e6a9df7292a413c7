/*
 * Detached copy of the entity's column values and version. CmBillRevBills_Per fills it in getDTO
 * and reads it back in setAbstractDTOValues, and newEntity asks the base class to build an entity
 * from it.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmBillRevBills_DTO extends
	AbstractDataTransferObject<CmBillRevBills> implements Versioned {
    private long version;

    /**
     * Strings start empty and dates start null, so a new DTO holds no null strings.
     */
    private String billRevBillsEx1 = "";

    private Date startDate = null;

    private String billType = "";

    private Date endDate = null;

    public String entityName() {
	return "cmBillRevBills";
    }

    public CmBillRevBills_Id getId() {
	return (CmBillRevBills_Id) getAbstractId();
    }

    public long getVersion() {
	return this.version;
    }

    public void setVersion(long newVersion) {
	this.version = newVersion;
    }

    public String getBillRevBillsEx1() {
	return this.billRevBillsEx1;
    }

    public void setBillRevBillsEx1(String value) {
	// Only this setter routes through modifyVarCharString with the property name and 12; the other
	// setters store the value as given.
	this.billRevBillsEx1 = modifyVarCharString("billRevBillsEx1", value, 12);
    }

    public Date getStartDate() {
	return this.startDate;
    }

    public void setStartDate(Date value) {
	this.startDate = value;
    }

    public String getBillType() {
	return this.billType;
    }

    public void setBillType(String value) {
	this.billType = value;
    }

    public Date getEndDate() {
	return this.endDate;
    }

    public void setEndDate(Date value) {
	this.endDate = value;
    }

    public CmBillRevBills newEntity() {
	return (CmBillRevBills) abstractNewEntity();
    }
}
