/*
 * Checks a to-do case as it enters a status and adds an error in two cases. The first is when the
 * account's most recent completed bill carries the bill-basics characteristic with value PROV. The
 * second is when the account already has an open case of one of a fixed set of case types. setCase
 * must run before invoke, because invoke reads the account only from the stored case. A final pass
 * over the account's service agreements only writes log lines.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Takes the enter-status validation spot; getBillBasicsCharType and the query helpers are
 * inherited through CmForCaseRegisterAcctBillCharValidate_Gen.
 */
public class CmForCaseRegisterAcctBillCharValidate_Impl extends CmForCaseRegisterAcctBillCharValidate_Gen implements EnterStatusValidationAlgorithmSpot {
	private final static Logger logger = LoggerFactory.getLogger(CmForCaseRegisterAcctBillCharValidate_Impl.class);
	 /**
	  * Null until setCase runs; invoke dereferences it with no check, so calling invoke first
	  * throws a NullPointerException.
	  */
	 ToDoCase toDoCase=null;
	
		public void setCase(ToDoCase paramToDoCase) {
			toDoCase=paramToDoCase;
		}
	

		/**
		 * Receives the case's prior status but keeps nothing; no check below depends on it.
		 */
		public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
			
		}

		@Override
		public void invoke() {
			
			logger.info("******************** entering  into invoke method   ******************* ");
			
		// latest completed bill of the account
		Query<SQLResultRow> query = createQuery(" from Bill bill "
	 			+ " where bill.account=:acctId "
	 			+ " and bill.billStatus=:billStatus "
	 			+ " ");
			// The account comes only from the stored case; its id is cast to StringId for binding.
			query.bindId("acctId", (StringId)toDoCase.getAccountId());
			query.bindLookup("billStatus",BillStatusLookup.constants.COMPLETE);
			query.addResult("billComptDate", "bill.completedDatetime");
			query.addResult("billId","bill.id");
			// firstRow below relies on this ordering on completion time to pick the single bill
			// that gets checked.
			query.orderBy("billComptDate", -1);
			Bill_Id bill_id=null;
			// An account with no completed bill skips the provisional check and goes straight to
			// the open-case check.
			if(query.listSize()>0){
				QueryResultRow resultRow = (QueryResultRow)query.firstRow();
				bill_id =(Bill_Id)resultRow.get("billId");
				
				logger.info("********************  last bill id fetched  ******************* "+bill_id);
				// The bill id must resolve to an entity before its characteristics are queried; if
				// it does not, the provisional check is skipped.
				if(notNull(bill_id.getEntity())){
	 				//checking  provisional char present
	 			Query q = createQuery("from BillCharacteristic billChar "
	 					+ " where billChar.id.bill.id=:billId "
	 					+ " and billChar.id.characteristicType=:billBasicsCType "
	 					+ " and billChar.characteristicValue=:billBasicsValue "
	 					);
	 					q.bindId("billId", (StringId)bill_id);
	 					// Only characteristics of the type from getBillBasicsCharType whose value
	 					// is exactly PROV match; any other value on that type passes.
	 					q.bindEntity("billBasicsCType",(SimpleKeyedBusinessEntity)getBillBasicsCharType());
	 					q.bindStringProperty("billBasicsValue", BillCharacteristic.properties.characteristicValue, "PROV");
	 					
						// Any number of matching rows raises provisionalBillAlert once.
						if(q.listSize()>0){
						 	addError(MessageRepository.provisionalBillAlert());
						  }	 						
	 			}		 							
			}
			
			// open cases of the listed case types block the registration
	 		Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat  "
						+ " where todoCase.accountId=:AccId "
						+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
						+ " and todoCase.caseCondition=:casetypeflag "
						+ " and todoCase.caseStatus.id.status = castat.id.status"
						+ " and castat.id.caseType in ('MV_NC_PERM','DV_NC_PERM','PV_NC_PERM','PU_NC_PERM' "

						+" ,'MV-NCTEM','DV-NCTEM','PV-NCTEM','PU-NCTEM' "

						+" ,'MV_NC_PERM-T','DV_NC_PERM-T','PV_NC_PERM-T','PU_NC_PERM-T' "

						+" ,'MV-NC-TEM-TA','DV-NC-TEM-TA','PV-NC-TEM-TA','PU-NC-TEM-TA' "

						+" ,'MV_OLD_CASE','PU_OLD_CASE','DV_OLD_CASE','PV_OLD_CASE', 'MV_NC_CAMP','DV_NC_CAMP','PU_NC_CAMP','PV_NC_CAMP')");

					// The join on case type and status ties each case to its CaseStatus row, so
					// with the OPEN condition bound next, only open cases whose type is in the
					// literal code list count.
					caseQuery.bindId("AccId", (StringId)toDoCase.getAccountId());
					caseQuery.bindLookup("casetypeflag",CaseConditionLookup.constants.OPEN);	
						if(caseQuery.listSize()>0){		
						// Raised once however many blocking cases match.
						addError(MessageRepository.inValidCaseReg());								
						}	
	 			
	  		// Loads the account through the case and lists every service agreement on it.
	  		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
	  		saQry.bindEntity("acct", (SimpleKeyedBusinessEntity)toDoCase.fetchAccount());
	  		
	  		for (ServiceAgreement sa : saQry.list()) {
	  			// Only agreements whose service type id, trimmed, equals E exactly are looked at;
	  			// the comparison is case-sensitive.
	  			if ( sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")) {	
	  				boolean okSAstatus = true;
	  				// Active or reactivated agreements only produce a log line; no branch of this
	  				// loop adds an error.
	  				if(sa.getStatus().isActive()|| sa.getStatus().isReactivated()){
	  					if(notNull(sa)){		
	  						logger.info("*************valid sa status checked ***********");
	  						okSAstatus = true;
	  					}else{
	  						okSAstatus = true;
	  					}
	  					
	  				}
	  					
	  					if(!okSAstatus){
	  						logger.info("*************not valid sa status  ***********");
	  					}
	  				}  			
	  		
	  		}	  		
		}
}
