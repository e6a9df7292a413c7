/*
 * invoke takes the case type from the case's current status and the account from the case's
 * account id. It then runs two checks in order: a count of open cases, then a scan of the
 * account's service agreements. Each active agreement of service type E gets a lookup for an
 * active severance process. setCase must run before invoke; the original status is ignored.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.Query;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.SeveranceStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Case enter status validation: only one open case of the case's type may exist on the
 * account, and the account's service agreements of service type "E" must be active
 * and have no active severance process.
 */

 public class CmCheckActiveSeveranceExistAlgComp_Impl extends
		CmCheckActiveSeveranceExistAlgComp_Gen implements EnterStatusValidationAlgorithmSpot
 {
	private static final Logger logger = LoggerFactory.getLogger(CmCheckActiveSeveranceExistAlgComp_Impl.class);
	 ToDoCase toDoCase;
	 ToDoCase_Id case_Id;
	 CaseType caseType;
	 /**
	  * Set in invoke and read later by checkActiveSeveranceProcess for its error message, so that
	  * method relies on invoke assigning it first.
	  */
	 Account account;
	 SeveranceProcess severanceProcess;
	 
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase=toDoCase;
		
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {
		//nothing to do
		
	}

	@Override
	public void invoke() {
		caseType=toDoCase.getCaseStatus().fetchIdCaseType();
		case_Id=toDoCase.getId();
		account=toDoCase.getAccountId().getEntity();
		checkActiveCaseExist(caseType, account);
		checkActiveServiceAgreement(account);
		
	}

	/**
	 * Counts open cases of this case type on the account: one match passes, while two or more add
	 * an error naming the account and the trimmed case type.
	 */
	private void checkActiveCaseExist(CaseType caseType, Account account) {
		Query<ToDoCase> caseQuery=createQuery(" from ToDoCase tdCase where tdCase.caseStatus.id.caseType=:caseTypeId  "
												+" and tdCase.caseCondition=:statusLookUp "
												+" and tdCase.accountId=:acctId ");
		caseQuery.bindId("caseTypeId", caseType.getId());
		caseQuery.bindLookup("statusLookUp", CaseConditionLookup.constants.OPEN);
		caseQuery.bindId("acctId", account.getId());
		List<ToDoCase> tdCaseList=caseQuery.list();
		if(tdCaseList.size()>1){
			addError(MessageRepository.activeCaseExistOnAccount(account.getId().getIdValue(), caseType.getId().getIdValue().trim()));
		}
		
	}

	/**
	 * Only agreements whose service type code, trimmed and compared ignoring case, is E are
	 * checked. An inactive one adds an error, and an active one goes on to the severance check.
	 */
	private void checkActiveServiceAgreement(Account account) {
		Query<ServiceAgreement> saQuery=createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct", account);	
		List<ServiceAgreement> saList=saQuery.list();
		if (notNull(saList))
		{
			for(ServiceAgreement agreement:saList){
				logger.info("Service Agreement Id is :"+agreement.getId().getIdValue());
				if(agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")){
					if(!agreement.getStatus().isActive()){
						addError(MessageRepository.inActiveServiceAgreement(agreement.getId().getIdValue()));
					}	
					else if(agreement.getStatus().isActive())
						checkActiveSeveranceProcess(agreement);
					
					
				}
				
			}
		}
		
	}

	/**
	 * Looks for a severance process on the agreement in ACTIVE status; the first row found
	 * supplies the id in the error, along with the account id set by invoke.
	 */
	private void checkActiveSeveranceProcess(ServiceAgreement serviceAgreement) {
		Query<SeveranceProcess> sevProcQuery=createQuery(" from SeveranceProcess sevProc where sevProc.serviceAgreement=:sa"
																		+" and sevProc.severanceStatus=:sevProcStatusLookUp ");
		sevProcQuery.bindEntity("sa", serviceAgreement);	
		sevProcQuery.bindLookup("sevProcStatusLookUp", SeveranceStatusLookup.constants.ACTIVE);	
		if(notNull(sevProcQuery.firstRow())){
			SeveranceProcess severanceProcess=sevProcQuery.firstRow();
			addError(MessageRepository.activeSeveranceExist(account.getId().getIdValue().trim(), severanceProcess.getId().getIdValue().trim()));	
		}
		
	}
	
}
