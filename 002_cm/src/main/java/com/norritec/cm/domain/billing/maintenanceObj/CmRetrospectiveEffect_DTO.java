/*
 * Mutable data holder for a retrospective-effect record, carrying the values used when an entity
 * is added or changed. Money fields start at Money.ZERO and the status starts as a lookup
 * instance, so their getters return a value before any setter runs. The five reference ids start
 * null. Each fetch method turns a stored id into its entity and returns null when the id is absent
 * or null-valued. newEntity hands the collected values to the base class to create the entity.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.api.lookup.RetroStatusFlgLookup;

@SuppressWarnings({"deprecation","rawtypes","unchecked"})
public class CmRetrospectiveEffect_DTO extends AbstractDataTransferObject<CmRetrospectiveEffect> {



private Money calculatedAmount = Money.ZERO;

private Money bsegTariffAmt = Money.ZERO;

private Money currentAmount = Money.ZERO;

// Obtained from LookupHelper for an empty code rather than left null.
private RetroStatusFlgLookup retroStatusFlg = 
		LookupHelper.getLookupInstance(
			RetroStatusFlgLookup.class,"");

// Reference ids have no default; the fetch methods below check for null before resolving them.
private Account_Id accountId;


private ServiceAgreement_Id serviceAgreementId;


private Bill_Id billId;


private AdjustmentType_Id adjustmentTypeId;


private Adjustment_Id adjustmentId;


//Constructor
public CmRetrospectiveEffect_DTO() {

}

public String entityName() {
	// Same name that EntityProperties.getEntityName returns for this entity.
	return "cmRetrospectiveEffect";
}

public CmRetrospectiveEffect_Id getId() {
	// The id lives in the base class and is narrowed here to the entity's own key type.
	return ((CmRetrospectiveEffect_Id)getAbstractId());
}


//Methods
public com.norritec.base.api.datatypes.Money getCalculatedAmount(){
	return calculatedAmount;
}
// Setters store the value as given, so passing null replaces the zero default and the getter then
// returns null.
public void setCalculatedAmount(com.norritec.base.api.datatypes.Money value) {
	this.calculatedAmount = value;
}
public com.norritec.base.api.datatypes.Money getBsegTariffAmt(){
	return bsegTariffAmt;
}
public void setBsegTariffAmt(com.norritec.base.api.datatypes.Money value) {
	this.bsegTariffAmt = value;
}
public com.norritec.base.api.datatypes.Money getCurrentAmount(){
	return currentAmount;
}
public void setCurrentAmount(com.norritec.base.api.datatypes.Money value) {
	this.currentAmount = value;
}
public com.norritec.cm.api.lookup.RetroStatusFlgLookup getRetroStatusFlg(){
	return retroStatusFlg;
}
public void setRetroStatusFlg(com.norritec.cm.api.lookup.RetroStatusFlgLookup value) {
	this.retroStatusFlg = value;
}
public com.norritec.ccb.domain.customerinfo.account.entity.Account_Id getAccountId(){
	return accountId;
}
public void setAccountId( com.norritec.ccb.domain.customerinfo.account.entity.Account_Id theValue) {
	this.accountId = theValue;
}
// Resolves in two checks: a null field or an id whose isNull() is true both give null, and only a
// filled id reaches getEntity. For example, a DTO on which setAccountId was never called returns
// null.
public com.norritec.ccb.domain.customerinfo.account.entity.Account fetchAccount() {
	com.norritec.ccb.domain.customerinfo.account.entity.Account_Id id = getAccountId();
	if (id != null && !id.isNull()) { 
		return id.getEntity();
	} 
	return null;
} 

public com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id getServiceAgreementId(){
	return serviceAgreementId;
}
public void setServiceAgreementId( com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id theValue) {
	this.serviceAgreementId = theValue;
}
// Same two-step check as fetchAccount, applied to the service agreement id.
public com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement fetchServiceAgreement() {
	com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id id = getServiceAgreementId();
	if (id != null && !id.isNull()) { 
		return id.getEntity();
	} 
	return null;
} 

public com.norritec.ccb.domain.billing.bill.entity.Bill_Id getBillId(){
	return billId;
}
public void setBillId( com.norritec.ccb.domain.billing.bill.entity.Bill_Id theValue) {
	this.billId = theValue;
}
// Same pattern for the bill id.
public com.norritec.ccb.domain.billing.bill.entity.Bill fetchBill() {
	com.norritec.ccb.domain.billing.bill.entity.Bill_Id id = getBillId();
	if (id != null && !id.isNull()) { 
		return id.getEntity();
	} 
	return null;
} 

public com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id getAdjustmentTypeId(){
	return adjustmentTypeId;
}
public void setAdjustmentTypeId( com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id theValue) {
	this.adjustmentTypeId = theValue;
}
public com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType fetchAdjustmentType() {
	com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id id = getAdjustmentTypeId();
	if (id != null && !id.isNull()) { 
		return id.getEntity();
	} 
	return null;
} 

public com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id getAdjustmentId(){
	return adjustmentId;
}
public void setAdjustmentId( com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id theValue) {
	this.adjustmentId = theValue;
}
public com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment fetchAdjustment() {
	com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id id = getAdjustmentId();
	if (id != null && !id.isNull()) { 
		return id.getEntity();
	} 
	return null;
} 

public CmRetrospectiveEffect newEntity() {
	// Entity creation is delegated to the base class's abstractNewEntity, typed as
	// CmRetrospectiveEffect.
	return abstractNewEntity();
}

}
