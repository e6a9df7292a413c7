/*
 * Plain holder for the entity's columns, keyed by CmBillRevBills_POJO_Id. Its getters and setters
 * store and return values as given, with no validation and no freshness checks.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.Date;

public class CmBillRevBills_POJO {
    private Date endDate;
    
    private String billRevBillsEx1;
    
    private CmBillRevBills_POJO_Id id;
    
    private Date startDate;
    
    private String billType;

    /**
     * Public, so it can be changed directly as well as through setVersion.
     */
    public long version;

    public CmBillRevBills_POJO_Id getId() {
	return this.id;
    }

    public void setId(CmBillRevBills_POJO_Id newId) {
	this.id = newId;
    }

    public String getBillRevBillsEx1() {
	return this.billRevBillsEx1;
    }

    public void setBillRevBillsEx1(String value) {
	this.billRevBillsEx1 = value;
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

    public long getVersion() {
	return this.version;
    }

    public void setVersion(long newVersion) {
	this.version = newVersion;
    }

    public String toString() {
	StringBuilder result = new StringBuilder("Entity: ");
	// Requires id to be set; with a null id this line throws NullPointerException.
	result.append(this.id.toString());
	return result.toString();
    }
}
