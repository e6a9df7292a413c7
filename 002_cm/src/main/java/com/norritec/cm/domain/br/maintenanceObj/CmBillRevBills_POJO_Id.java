/*
 * Key for CmBillRevBills_POJO that holds the parent POJO, the parent's id and the bill id. Setting
 * the parent also sets its id, and setting a null parent clears the id.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CmBillRevBills_POJO_Id extends HibernatePOJOCompositeId {
    private CmBillRev_POJO _billRevision_;

    private CmBillRev_POJO_Id _billRevision_Id;

    private String _billId;

    public CmBillRev_POJO getBillRevision_() {
	return this._billRevision_;
    }

    protected void setBillRevision_(CmBillRev_POJO aValue) {
	this._billRevision_ = aValue;
	if (aValue == null)
	    this._billRevision_Id = null;
	else
	    this._billRevision_Id = aValue.getId();
    }

    protected void setBillRevision_Id(CmBillRev_POJO_Id anId) {
	this._billRevision_Id = anId;
    }

    public CmBillRev_POJO_Id getBillRevision_Id() {
	return this._billRevision_Id;
    }

    public String getBillId() {
	return this._billId;
    }

    protected void setBillId(String value) {
	this._billId = validateAndFormatStringComponent("BILL_ID                       ", 
		value, 12);

	// Applies the same rule as CmBillRevBills_Id: the value is validated through the
	// three-argument overload, then upper-cased unless it is null.
	this._billId = (this._billId == null ? null : this._billId.toUpperCase());
    }

    public String getEntityName() {
	return "cmBillRevBills";
    }

    public String[] getManyToOneProperties() {
	return new String[] { "billRevision_Id" };
    }

    public String[] getSimpleProperties() {
	return new String[] { "billId" };
    }
}
