package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.HvBillUploadStatusLookup;

/**
 * Fields start as empty strings rather than null, so an unset field reads as "".
 */
public class CmHvAcctBill_DTO extends AbstractDataTransferObject<CmHvAcctBill> {

	/**
	 * @return The name of the entity this DTO belongs to.
	 */
	public String entityName(){
		// This must equal the entity name in CmHvAcctBill.EntityProperties and CmHvAcctBill_Id.
		return "cmHvAcctBill";
	}
		
	public CmHvAcctBill_Id getId() {
		return (CmHvAcctBill_Id)getAbstractId();	
	}

	private String accountId = "";

	//Setters and Getters

	public String getAccountId() {
		return this.accountId;
	}

	public void setAccountId(String newValue) {
		this.accountId = newValue;
	}

	private String billId = "";

	//Setters and Getters

	public String getBillId() {
		return this.billId;
	}

	public void setBillId(String newValue) {
		this.billId = newValue;
	}

	private HvBillUploadStatusLookup hvBillUploadStatus = (com.norritec.cm.api.lookup.HvBillUploadStatusLookup)LookupHelper.getLookupInstance(HvBillUploadStatusLookup.class, ""); 

	//Setters and Getters

	public HvBillUploadStatusLookup getHvBillUploadStatus() {
		return this.hvBillUploadStatus;
	}

	public void setHvBillUploadStatus(HvBillUploadStatusLookup newValue) {
		this.hvBillUploadStatus = newValue;
	}

	/**
	 * @return The entity created from this DTO.
	 */
	public CmHvAcctBill newEntity(){
		// The id set on this DTO before the call becomes the new entity's key.
		return (CmHvAcctBill)abstractNewEntity();	
	}

}
