/*
 * Decides whether to auto-transition a case by looking for a completed bill created after the case
 * entered the status named by the caseStatus parameter. invoke queries this case's
 * status-transition log entries into that status; for each entry it looks for a completed bill on
 * the account dated on or after that day and created after that moment. On the first match it
 * saves the bill id as a case characteristic, sets caseStatus to the nextStatus parameter under
 * the same case type, and sets returnStatus to TRUE. The two getters then return these fields.
 * When no bill matches, the fields keep whatever they held before, which starts as null.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CmCACTranCRTDCOIfBillGenComplete_Impl extends CmCACTranCRTDCOIfBillGenComplete_Gen implements
		AutoTransitionAlgorithmSpot {
	
	//Initialize algorithm variables.
	ToDoCase toDoCase;
	/**
	 * These fields hold the state that invoke works with and that getNextCaseStatus and
	 * getShouldAutoTransition later report back to the caller.
	 */
	ToDoCase_Id toDoCase_Id;
	CaseStatus caseStatus;
	CaseStatus_Id caseStatus_Id;
	CaseType_Id caseTypeId;
	Account_Id account_Id;
	
	String inCaseStatus = null;
	String nextCaseStatus = null;
	Date billGenTimeStamp = null;
	Bill_Id billId;
	String nextStatus;
	Bool returnStatus;
	
	OffCycleBillGenerator_Id offCycleBillGeneratorId;

	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		
		return returnStatus;
	}

	public void setCase(ToDoCase newCase) {
		this.toDoCase  = newCase;
	}

	public void invoke() {
		toDoCase_Id = toDoCase.getId();
		account_Id = toDoCase.getAccountId();
		// The case type comes from the case's current status, and the log query filters on it as
		// well.
		caseTypeId = toDoCase.getCaseStatus().fetchIdCaseType().getId();
		inCaseStatus = getCaseStatus();
		CaseStatus_Id caseStatus_id = new CaseStatus_Id(this.toDoCase_Id.getEntity().getCaseStatus().getId().getCaseTypeId(),
				inCaseStatus);
		// The caseStatus_Id field is assigned only when the parameter names a status that exists
		// for this case type.
		if (notNull (caseStatus_id.getEntity())) {
			caseStatus_Id = new CaseStatus_Id(this.toDoCase_Id.getEntity().getCaseStatus().getId().getCaseTypeId(), inCaseStatus);
		}
		nextCaseStatus= getNextStatus();
		//Prepare query offCycleBillGeneratorId
		offCycleBillGeneratorId = new OffCycleBillGenerator_Id(" ");

		// Without an account no query runs, so the transition fields are left unchanged.
		if (notNull(account_Id)) {
			//Execute a query on LOG Record to get the time stamp for transitioning from inCaseStatus.
			Query queryTimeStamp = this.createQuery(" from CaseLog refCaseLog, ToDoCase todocase  " 
					+ " where todocase.accountId=:accountId " 
					+ " and todocase.caseCondition=:caseCondFlag "
					+ " and refCaseLog.id.toDoCase=:toDoCase " 
					+ " and refCaseLog.logType=:logType " 
					+ " and refCaseLog.caseStatus=:status " 
					+ " and todocase.caseStatus.id.caseType.id=:caseTypeCd1 "
					+ " and refCaseLog.id.toDoCase=todocase.id ");
			queryTimeStamp.bindId("accountId", this.account_Id);
			queryTimeStamp.bindLookup("caseCondFlag", CaseConditionLookup.constants.OPEN);
			queryTimeStamp.bindEntity("toDoCase", this.toDoCase_Id.getEntity());
			queryTimeStamp.bindLookup("logType",CaseLogTypeLookup.constants.STATUS_TRANSITION);
			queryTimeStamp.bindEntity("status", this.caseStatus_Id.getEntity());
			queryTimeStamp.bindId("caseTypeCd1", this.caseTypeId);
			queryTimeStamp.addResult("logDateTime", "refCaseLog.logDateTime");
			//Execute the query 
			List resultRowTimeStamp= queryTimeStamp.list();
			if (resultRowTimeStamp.size() > 0) {
				Iterator resultRowIterator = resultRowTimeStamp.iterator();
				while (resultRowIterator.hasNext()) {
					//Get the Date from DateTime for the use in bill gen.
					DateTime dt = (DateTime)resultRowIterator.next();
					// Only the date part limits the bill date, while the full timestamp limits
					// creation time. A bill dated the same day as the log entry but created
					// earlier than it is excluded.
					billGenTimeStamp  = dt.getDate();
					billId = null;
					//Prepare bill generation query.
					Query<QueryResultRow> queryBillGen = this
										.createQuery(" from Bill bill where bill.account.id=:accountId " 
												+ " and bill.billStatus=:billstatus "
												+ " and bill.offCycleBillGeneratorId=:ocbgenId" +
												" and bill.billDate >=:bdate "
												+ " and bill.creationDateTime > :credatetime ");
					queryBillGen.bindId("accountId", this.account_Id);
					queryBillGen.bindLookup("billstatus", BillStatusLookup.constants.COMPLETE);
					queryBillGen.bindDate("bdate", billGenTimeStamp);
					queryBillGen.bindDateTime("credatetime", dt);
					// The generator id built before the log query is bound here, so only bills
					// whose off-cycle generator matches that id qualify.
					queryBillGen.bindId("ocbgenId", offCycleBillGeneratorId);
					queryBillGen.addResult("billId", "bill.id");
					queryBillGen.addResult("billDate", "bill.billDate");
					//Order to get the latest bill.
					queryBillGen.orderBy("billDate", -1);
					//Get the first row.
					if (notNull(queryBillGen.firstRow())) {
						QueryResultRow resultRowBillGen = queryBillGen.firstRow();
						billId = (Bill_Id)resultRowBillGen.get("billId");
					}
					
					// billId is cleared for each row, so only a bill found for this log entry
					// satisfies this check.
					if (notNull(billId)) {
						//Create a case characteristic DTO here.
						CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id( getCharTypeBillId().getId().getIdValue().toString() );
						CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id( characteristicType_Id, toDoCase.getId(), BigInteger.ZERO );
						CaseCharacteristic_DTO caseCharacteristic_DTO = new CaseCharacteristic_DTO();
						caseCharacteristic_DTO.setId( (EntityId) caseCharId);
				    	caseCharacteristic_DTO.setCharacteristicValueForeignKey1(billId.getIdValue());
				    	//Save the case characteristic to the database.
				    	caseCharacteristic_DTO.newEntity();
					    
				    	//Saved the new case status and return bool. 
				    	nextStatus = getNextStatus().trim();
				    	// The next status is found under the case's own type, using the trimmed
				    	// parameter text.
				    	CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(this.caseTypeId.getIdValue()),nextStatus);
				    	this.caseStatus = caseStatusId.getEntity();
				    	this.returnStatus = Bool.TRUE;
				    	// Stops at the first log entry that yields a bill, so later entries are
				    	// never checked.
				    	break;
					}
				}
			} 
  	    }
	}
}
