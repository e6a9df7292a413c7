/*
 * Enter-status validation that calls addError for each check that fails when a case is registered
 * for its account. The checks run in order: the account's CM_PAUDT characteristic equals Y,
 * ignoring case; the latest completed bill carries the configured characteristic type with value
 * PROV; the account has an open case of a type in a fixed list; an active or reactivated service
 * agreement of service type E links an abolished service point. setCase stores the case, and
 * invoke reads it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmValidateAcctlCharForCaseRegistration_Impl
	extends CmValidateAcctlCharForCaseRegistration_Gen
	implements EnterStatusValidationAlgorithmSpot {
		/**
		 * Set by setCase. invoke dereferences it on its first check, so the case must be supplied
		 * before invoke runs.
		 */
		ToDoCase		toDoCase						= null;
		CCBUtils		ccbUtils						= new CCBUtils();
		Logger	logger	= LoggerFactory.getLogger(CmValidateAcctlCharForCaseRegistration_Impl.class);
		/**
		 * Initialising Case ID
		 */
		 @Override
		public void setCase(ToDoCase paramToDoCase) {
			toDoCase = paramToDoCase;
		}
		/**
		 * The original case status is not used.
		 */
		 @Override
		public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {

		}
		/**
		 * Method which runs the validations required to register the case for the account
		 */
		@Override
		public void invoke() {
			logger.info("###Updated on 29TH Dec 2020");
			ServicePoint_Id servicePoint_Id = null;
				//CHECK IF PAY AUDIT CHAR VALUE OF ACCOUNT IS SET TO 'Y'
				if (!StringUtilities.isEmptyOrNull(ccbUtils.retrieveAccountCharacteristicValues(toDoCase.getAccountId().getEntity(), 
															new CharacteristicType_Id("CM_PAUDT").getEntity()))) {
					// Only reached when the value is not empty, so equalsIgnoreCase never receives
					// null. Both "Y" and "y" raise the audit alert.
					String payAuditChar = ccbUtils.retrieveAccountCharacteristicValues(toDoCase.getAccountId().getEntity(), new CharacteristicType_Id("CM_PAUDT").getEntity());
					logger.info("****Pay Audit char value is ****" + payAuditChar);
					 if (payAuditChar.equalsIgnoreCase("Y")) {
						logger.info("****Pay Audit char value is Y , cannot register case****");
						logger.info("*****Error: Provisional Bill Alert*******");
						addError(MessageRepository.auditAlert());
					}
				}
				/**
				 *CHECK WHETHER THE LATEST COMPLETED BILL OF THE ACCOUNT IS PROVISIONAL
				 */
				Query<SQLResultRow> query = createQuery(" from Bill bill  where bill.account=:acctId  and bill.billStatus=:billStatus ");
				query.bindId("acctId", toDoCase.getAccountId());
				query.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
				query.addResult("billComptDate", "bill.completedDatetime");
				query.addResult("billId", "bill.id");
				// The bills are sorted on completion date/time so that firstRow gives the latest
				// completed bill, as the block comment above states.
				query.orderBy("billComptDate", -1);
				Bill_Id bill_id = null;
				// When the account has no completed bill, the provisional check is skipped
				// entirely.
				if (query.listSize() > 0) {
					QueryResultRow resultRow = (QueryResultRow) query.firstRow();
					bill_id = (Bill_Id) resultRow.get("billId");
					// The bill entity is resolved from the id first. When it resolves to null, the
					// characteristic query is not run.
					if (notNull(bill_id.getEntity())) {
						//Checking whether the bill carries the provisional bill characteristic.
						Query q = createQuery("from BillCharacteristic billChar  where billChar.id.bill.id=:billId  and billChar.id.characteristicType=:billBasicsCType  and billChar.characteristicValue=:billBasicsValue ");
						q.bindId("billId", bill_id);
						// The characteristic type comes from the soft parameter. Only a bill
						// tagged with that configured type and the value PROV matches, and any
						// matching row raises the provisional bill alert.
						q.bindEntity("billBasicsCType", getBillBasicsCharType());
						q.bindStringProperty("billBasicsValue", BillCharacteristic.properties.characteristicValue, "PROV");
						if (q.listSize() > 0) {
							logger.info("*****Error: Provisional Bill Alert*******");
							addError(MessageRepository.provisionalBillAlert());
						}
					}
				}
				
				/**
				 * Checking open cases of the listed case types for customer
				 */
				Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId  and todoCase.caseStatus.id.caseType.id = castat.id.caseType  and todoCase.caseCondition=:casetypeflag  and todoCase.caseStatus.id.status = castat.id.status  and castat.id.caseType in ('MV_NC_PERM','DV_NC_PERM','PV_NC_PERM','PU_NC_PERM' ,'MV-NCTEM','DV-NCTEM','PV-NCTEM','PU-NCTEM' ,'MV_NC_PERM-T','DV_NC_PERM-T','PV_NC_PERM-T','PU_NC_PERM-T' ,'MV-NC-TEM-TA','DV-NC-TEM-TA','PV-NC-TEM-TA','PU-NC-TEM-TA','MV_OLD_CASE','PU_OLD_CASE','DV_OLD_CASE','PV_OLD_CASE', 'MV_NC_CAMP','DV_NC_CAMP','PU_NC_CAMP','PV_NC_CAMP','CM_OLD_TEMP')");
				// Each case is joined to its case status on case type and status, and the case
				// types are limited to the hard-coded list. Together with the OPEN condition bound
				// next, a single matching case adds the invalid registration error.
				caseQuery.bindId("AccId", toDoCase.getAccountId());
				caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
				if (caseQuery.listSize() > 0) {
					logger.info("*****Error: In Valid Case REG******");
					addError(MessageRepository.inValidCaseReg());
				}
				/**
				 * Checking Service Point Status 
				 */
				Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
				// Every service agreement of the account is scanned. Only agreements whose service
				// type id, once trimmed, is E and whose status is active or reactivated have their
				// service points examined.
				saQry.bindEntity("acct", toDoCase.fetchAccount());
				for (ServiceAgreement sa : saQry.list()) {	
				  if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E") && 
						  (sa.getStatus().isActive() || sa.getStatus().isReactivated())){
					    if(notNull(sa)){			     
						    Iterator spiter=sa.getServicePoints().asSet().iterator();
						    while(spiter.hasNext()){
						    	 ServiceAgreementServicePoint sasp=(ServiceAgreementServicePoint)spiter.next();
							     servicePoint_Id = sasp.getServicePoint().getId();
							     // The status is read from the service point entity looked up
							     // through the id of each linked service point. Points that are
							     // not abolished are only logged.
							     if(servicePoint_Id.getEntity().getServicePointStatus().isAbolished()){
							    	 addError(MessageRepository.servicePointNotActiveAlert());
							     }
							     else
							    	 logger.info("*****ServicePoint Status is not abolished****");
						    }
					    }
				    }
				 }
		}
}
