/*
 * Runs after bill completion and removes the account's SBMEXTRT characteristic whose value is Y,
 * but only when the completed bill has frozen segments on active service agreements of service
 * type E. setBill must be called before invoke, which reads the bill's account and id. invoke
 * first looks up the characteristic and, only if one exists, counts the qualifying bill segments,
 * then removes the characteristic through the account's characteristic collection.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;

/**
 * @BusinessComponent Algorithm to delete the account characteristic
 *                    SBMEXTRT with value Y when the bill has frozen segments
 *                    for active SAs of service type E
 * 
 */
public class CmDelAcctSBMExtractStatus_Impl extends
		CmDelAcctSBMExtractStatus_Gen implements
		CustomerClassPostBillCompletionAlgorithmSpot {

	/**
	 * Bill passed in through setBill; invoke reads its account and id.
	 */
	Bill bill = null;
	/**
	 * Assigned by invoke only when a matching characteristic row is found; as an instance field it
	 * keeps that value between calls.
	 */
	AccountCharacteristic sbmExtractStatusChar = null;

	@Override
	public void setBill(Bill bill) {
		this.bill = bill;

	}

	@Override
	public void invoke() {
		/*
		 * Remove SBMEXTRT Y from the account when the bill has frozen segments
		 * for active SAs of service type E
		 */
		System.out.println("");
		// Finds characteristics of the bill's account with type SBMEXTRT and value Y; only the
		// first row is used, so if several match only that one is removed.
		Query q = createQuery(" from AccountCharacteristic acctChar "
				+ " where acctChar.id.account=:acctId "
				+ " and acctChar.id.characteristicType=:charType "
				+ " and acctChar.characteristicValue=:value ");
		q.bindEntity("acctId",  bill.getAccount());
		q.bindEntity("charType", new CharacteristicType_Id("SBMEXTRT").getEntity());
		q.bindStringProperty("value", AccountCharacteristic.properties.characteristicValue, "Y");
		q.addResult("SBMExtChar","acctChar");
		if(q.listSize()>0){
			sbmExtractStatusChar=(AccountCharacteristic)q.firstRow();
			// Counts segments of this bill in FROZEN status whose service agreement belongs to the
			// account, is ACTIVE, and has an SA type whose service type is E; the join pairs the
			// agreement's type code with the type row's code.
			Query query1 = createQuery("from BillSegment bseg where bseg.billId=:billId"
																+ " and bseg.serviceAgreement in (select sa.id from ServiceAgreement sa"
																+ " ,ServiceAgreementType sAgmntType where sa.account=:acct and sa.status=:status"
																+ " and sa.serviceAgreementType.id.saType=sAgmntType.id.saType and sAgmntType.serviceType=:serType)"
																+ " and bseg.billSegmentStatus=:bsegState");
																query1.bindEntity("acct", bill.getAccount());
																query1.bindLookup("status", ServiceAgreementStatusLookup.constants.ACTIVE);
																query1.bindId("serType", new ServiceType_Id("E"));
																query1.bindId("billId", bill.getId());
																query1.addResult("bsegId", "bseg.id");
																query1.bindLookup("bsegState", BillSegmentStatusLookup.constants.FROZEN);
																if(query1.listSize()>0 && notNull(sbmExtractStatusChar)){
																	try {
																		// A failure while removing is printed and swallowed,
																		// so invoke still returns normally.
																		bill.getAccount().getCharacteristics().remove(sbmExtractStatusChar);
																	} catch (Exception e) {
																		e.printStackTrace();		
																	}
																}
		}
	}

}
