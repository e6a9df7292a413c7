package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Case type Enter Status algorithm.
 * Cancels or deletes the adjustments of the establishment SA of the case account,
 * cancels the off cycle bill referenced by the case characteristic and
 * sets the bill characteristic value to N.
 */
public class CmCancelOffCyclBillwithAdjstmnts_Impl extends CmCancelOffCyclBillwithAdjstmnts_Gen implements EnterStatusAlgorithmSpot  {
	
		private final static Logger logger = LoggerFactory.getLogger(CmCancelOffCyclBillwithAdjstmnts_Impl.class);
		String offCycleGeneratorId = null;
		ToDoCase toDoCase = null;
		Account_Id account_Id = null;
		CmCommonBusinessComp_Impl commomBusinessComp;
		String offCyclBillIdValue;
		String billcharTypeCode;
		
		/**
		 * This algorithm only acts when the status is entered; it proposes no next status, no
		 * condition and no auto transition.
		 */
		@Override
		public String getNextCaseStatus() {
			return null;
		}

		@Override
		public String getNextTransCondition() {
			return null;
		}

		@Override
		public Bool getShouldAutoTransition() {
			return null;
		}

		@Override
		public void setCase(ToDoCase toDoCaseParam) {
			// Stores the case that invoke reads; it must be called before invoke.
			this.toDoCase = toDoCaseParam;	
		}

		@Override
		public void setCaseOriginalStatus(CaseStatus originalStatus) {
			
		}
		/**
		 * This is the Main method.
		 */
		public void invoke() {
			// Fields set by setCase must be in place before invoke runs, since the case supplies
			// both the account and the off cycle bill generator id.
			logger.info("----invoke method Start :>>>>>>>>>>>>>>>>>>>>. "+ getSystemDateTime().getTime()); 			
			// Passed as the SA type to the common lookup that finds the account's establishment
			// SA.
			String estSatType = "EST-NE";
			ServiceAgreement_Id establishmentSA_Id = null;	
			PreparedStatement prepareStatement = null;
			commomBusinessComp = new CmCommonBusinessComp_Impl();
			//Account id is retrieved from the case
			account_Id = this.toDoCase.getAccountId();
			logger.info("----accountId is>>>>>>>>>>>>>>>>>>>>>>>>>>>>> : "+account_Id);

			// Reading the Offcycle bill id value from the Case Char value.  
			String offCyclBillIdValue = commomBusinessComp.getCaseCharVal(getOffCycleBillIdChar(), this.toDoCase).trim();
			logger.info("************offcycleBillId***********"+offCyclBillIdValue.trim());
			/*
			 * Calling common method to check Offcycle bill is blank or not. 
			 */
			if (this.isNullOrBlank(offCyclBillIdValue.trim())) 
			{
				addError(MessageRepository.invalid(" :--OffCycBillId Not Found"));
			}

			logger.info("----offCyclBill  is>>>>>>>>>>>>>>>>>>>>>>>>>>>>> : "+offCyclBillIdValue);
			
			String billcharTypeCode = commomBusinessComp.getCaseCharVal(getOffCycleBillIdChar(), this.toDoCase).trim();
			logger.info("----billcharTypeCode  is>>>>>>>>>>>>>>>>>>>>>>>>>>>>> : "+billcharTypeCode);
			
			// storing the establishment related serviceAgreementId(SA) in to SA_Id
			
			  establishmentSA_Id = commomBusinessComp.getServiceAgreementId(estSatType,
			  account_Id);
			logger.info("----establishmentSA_Id  is>>>>>>>>>>>>>>>>>>>>>>>>>>>>> : "+establishmentSA_Id);
			 // Adjustments are cleared before the bill is cancelled. Without an establishment SA
			 // this step is skipped and only the bill is processed.
			 try {
			   // Cancel or delete the adjustments of the establishment SA
				 if(notNull(establishmentSA_Id)) {
			// The adjustment types come from a comma separated parameter value.
			cancelAndDeleteAdjListForOCB(getAdjustmentTypesList(), establishmentSA_Id);
				 }
			
			// Finding Off Cycle bill associated Bills
				 // SQL for Off Cycle Bills 
				
				String qry = " select bill_id from ci_bill where offcyc_bgen_id = :offCyclBillId ";
					String billId = null;
					
				// The case characteristic holds an off cycle bill generator id. Only the first
				// bill generated by it is processed, and billId stays null when none is found.
				OffCycleBillGenerator_Id ofcId = new OffCycleBillGenerator_Id(offCyclBillIdValue);
				 prepareStatement = createPreparedStatement(qry);
				 prepareStatement.bindId("offCyclBillId", (StringId) ofcId);
				 if(notNull(prepareStatement.firstRow())) {
				 billId =prepareStatement.firstRow().getString("BILL_ID");
				 }

			// Here we are cancelling the extracted off cycle bill
				 cancelOffCyclBill(billId);
					
				// common Method to Update Bill Characteristics from Y to N
				 updateBillCharToN(billId);
					
			} catch (Exception e) {
				// Any failure is printed and rethrown; the finally block still closes the statement.
				e.printStackTrace();
				throw e;
			}
			finally {
				//closing of the prepareStatement if it is not null 
				  if (prepareStatement != null) {
					  // The statement is closed on both the normal and the exception path.
					  prepareStatement.close();
					  } 
				 }
				  

	} 

/*
 * This is a common method to delete or Cancel Adjustments.
 * Here we are deleting if adjustment status equals "New" or "Freezable" or "Error" or "Incomplete".
 * Here we are canceling if adjustment status equals "Frozen".
 */
 private void cancelAndDeleteAdjListForOCB(String adjustmentTypes, ServiceAgreement_Id saId) {			
		logger.info("----getAdjListForOCBG method@Start : "+getSystemDateTime().getTime());
		
		// Each comma separated entry is trimmed, so "A, B" yields types A and B. Entries that are
		// not existing adjustment types are skipped without a log.
		String[] adjtype = adjustmentTypes.split(",");
		for (int i = 0; i < adjtype.length; i++) {
			AdjustmentType_Id adjType_Id =  new AdjustmentType_Id(adjtype[i].trim());
			if(notNull(adjType_Id.getEntity())){
			Adjustment_Id adjustment_Id = getAdjForOffCycleBillGen(
					adjType_Id.getEntity(), saId);
			if (notNull(adjustment_Id)) {
				// Only the latest adjustment of each type is handled. Frozen ones are cancelled
				// through the CM_CAN_ADJ service script; Incomplete, Error, New and Freezable ones
				// are deleted; any other status is left as is.
				if (adjustment_Id.getEntity().getAdjustmentStatus().isFrozen()) {										
					logger.info("----cancelling the adjustment - "+adjustment_Id.getIdValue());
					ServiceScriptInstance srInstance = ServiceScriptInstance.create("CM_CAN_ADJ");
					// The script takes the adjustment id as a string under the adjId path.
					srInstance.getFieldAndMDForPath("adjId").setValue(adjustment_Id.getIdValue().toString());
					ServiceScriptDispatcher.invoke(srInstance);

					} else if ((adjustment_Id.getEntity().getAdjustmentStatus().isIncomplete())
						|| (adjustment_Id.getEntity().getAdjustmentStatus().isError())
						|| (adjustment_Id.getEntity().getAdjustmentStatus().isNew())
						|| (adjustment_Id.getEntity().getAdjustmentStatus().isFreezable())) {
					logger.info("----deleting the adjustment - "+adjustment_Id.getIdValue());
					adjustment_Id.getEntity().delete();
				}
			}
			else {
				// Reached when the type exists but the SA has no adjustment of that type.
				logger.info("::::Invalid Adjustment Type:::"+adjtype[i]);
				}
			}
		}
		logger.info("-Exiting---getAdjListForOCBG Method : "+getSystemDateTime().getTime());
	}

/*
 * Below method is used for Fetching the latest adjustment for Off Cycle Bill Generator
 *@param AdjustmentType adjustment type
 *@param ServiceAgreement_Id SA_Id
 *@return AdjustmentId
 */
public Adjustment_Id getAdjForOffCycleBillGen(AdjustmentType adjustmentType, ServiceAgreement_Id serviceAgreement_Id) {
	// Returns the most recently created adjustment of the given type on the SA, or null when there
	// is none.
	Adjustment_Id adj_Id = null;
	StringBuilder queryStr = new StringBuilder();
	queryStr.append(" from Adjustment adj ");
	queryStr.append(" WHERE adj.adjustmentType = :adjType ");
	queryStr.append(" and adj.serviceAgreement = :saId ");

	Query<QueryResultRow> adjAmtQuery = createQuery(queryStr.toString());

	AdjustmentType adjType = adjustmentType;
	adjAmtQuery.bindEntity("adjType", adjType);
	adjAmtQuery.bindId("saId", serviceAgreement_Id);
	adjAmtQuery.addResult("adjId","adj.id");
	adjAmtQuery.addResult("creationDate","adj.creDt");
	// Sorting by creation date in descending order makes the first row the latest adjustment.
	adjAmtQuery.orderBy("creationDate",-1);
	if (adjAmtQuery.listSize() > 0L) {
		QueryResultRow resultRow = adjAmtQuery.firstRow();

		adj_Id = (Adjustment_Id) resultRow.get("adjId");
	}
	return adj_Id;
}

/*
 * This is a common method to cancel Off cycle Bill
 */
private void cancelOffCyclBill(String billId) {
	// Every segment of the bill is cancelled with cancel reason PNB, dated with the system date. A
	// bill with no segments is left unchanged.
	List<BillSegment_Id> bseglist = null;	
	Query<BillSegment_Id> bseg = createQuery("from BillSegment bs where bs.billId= :billId ");
	
	
	bseg.bindId("billId", new Bill_Id(billId));
	
	bseg.addResult("bsegid", "bs.id");
	
	bseglist = bseg.list();
	
	Iterator<BillSegment_Id> bsegitr = bseglist.iterator();
	while(bsegitr.hasNext()) {
		BillSegment_Id bsegmentid = bsegitr.next();
		logger.info("cancelling Off Cycle Bill");
		bsegmentid.getEntity().initiateCancel(getSystemDateTime().getDate(),new BillCancelReason_Id("PNB").getEntity());
		bsegmentid.getEntity().cancel(getSystemDateTime().getDate());
		// Changes are saved after each segment rather than once at the end.
		saveChanges();
	}
}

/*
 * This is a common method used to update Bill Characteristic value to N
 */
private void updateBillCharToN(String billId) {
	 // Sets the value to N on every characteristic of the bill whose type matches the bill char
	 // parameter. The ids are trimmed and compared without regard to case.
	 Bill_Id bill_Id = new Bill_Id(billId);
	 BillCharacteristics billChars = bill_Id.getEntity().getCharacteristics();
	 Boolean isUpdated = Boolean.valueOf(true);
	 for (BillCharacteristic billChar : billChars) {
		BillCharacteristic_DTO billCharDto = billChar.getDTO();
		if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getBillChar().getId().getIdValue().trim())) {
			logger.info("updating Bill Char T oN");
			billCharDto.setCharacteristicValue("N");
			billChar.setDTO(billCharDto);	
			logger.info("update Bill Characterstic value with N");
		}
	}		
}
	
	}
