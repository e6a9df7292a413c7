/*
 * Declares a bill-completion algorithm for spot billing. A caller fills in the bill, cycle,
 * service agreement, type and dates through the setters. It then runs invoke and reads back result
 * flags and bill data through the getters. Logging is done through setSbmVarLog and closeLogFile.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.serviceAgreementType.algorithm.billCompletion.SaTypeBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;

public interface CmSBMBillValidation extends BusinessComponent, SaTypeBillCompletionAlgorithmSpot {

	//algorithm variable declaration
	public Bool getAllowBillReopening();
	/**
	 * The getters expose values the implementation produces, while the setters below supply its
	 * inputs.
	 */
	public BillData getBillData();
	public Bool getDoMultipleBillingRelationshipsExist();
	public Bool getIsFtProcessAdded();
	public Bool getIsFtTransferred();
	public Bool getShouldSkipRemainingAlgorithms();
	
	//algorithm variable initialized inside sbm before initiating algorithm
	
	public void setAccountingDate(Date accountingDate);
	public void setBillDate(Date billDate);
	public void setServiceAgreement(ServiceAgreement serviceAgreement);
	public void setServiceAgreementType(ServiceAgreementType serviceAgreementType);
	public void setStartDate(Date startDate);
	public void setEndDate(Date endDate);
	public void setBill(Bill bill);
	public void setBillCycle(BillCycle billCycle);
	public void setBillData(BillData billData);
	
	//bcs to be used
	public void invoke();
	public boolean isCalledThroughBatch();
	/**
	 * Takes a key and value pair for logging.
	 */
	public void setSbmVarLog(String key, String value);
	public void closeLogFile();
	

}
