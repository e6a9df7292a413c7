/*
 * Rejects a case status entry when the case's account already has open cases of the types named in
 * the CaseTypeName soft parameter, a comma-separated list. Each listed type that exists is checked
 * on its own by counting the account's open cases of that type, so one call can add several
 * errors. setCase must run before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmOpenCaseTypesValidation_Impl extends CmOpenCaseTypesValidation_Gen implements
EnterStatusValidationAlgorithmSpot {

	private static Logger logger = LoggerFactory.getLogger(CmOpenCaseTypesValidation_Impl.class);
	/**
	 * Case set by setCase; invoke reads its account and current case type.
	 */
	ToDoCase toDoCase = null;
	
	//This method sets the case
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;		
	}
	//This method sets the case original status
	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
		
	}
	//This method will implement the logic for the algorithm spot
	@Override
	public void invoke() {
		
		logger.info("********** Inside Invoke of CmOpenCaseTypesValidation_Impl , latest changes made on 27/2/21****************************");
		String casetTypeOfCurrCase=toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
		logger.info("current case type-->"+casetTypeOfCurrCase);

		// A missing parameter is reported by the getter in the parent class before the split.
		String caseNameType=getCaseTypeName();
		String [] CaseArry=caseNameType.split(",");
		logger.info("********** CaseArry is ****************************"+CaseArry);

		for(String caseTy : CaseArry){
			logger.info("####Case type is#####"+caseTy);

			// Entries are trimmed, and types that do not resolve to a case type entity are skipped
			// without an error.
			if(notNull(new CaseType_Id(caseTy.trim()).getEntity()))
			{
				Query caseQuery = createQuery( " from ToDoCase todoCase, CaseStatus castat "
						+ " where todoCase.accountId=:AccId "
						+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
						+ " and todoCase.caseCondition=:casetypeflag "
						+ " and todoCase.caseStatus.id.status = castat.id.status "
						+ " and castat.id.caseType=:caseType1");

				caseQuery.bindId("AccId",(StringId) toDoCase.getAccountId());
				caseQuery.bindId("caseType1",(StringId) new CaseType_Id(caseTy.trim()));
				caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);

				// For the current case's own type one open case is allowed and a second raises the
				// error; for other types any open case does. Example: parameter A,B on a type A
				// case, account with one open A and one open B: A passes since 1 is not above 1,
				// while B adds an error.
				if(casetTypeOfCurrCase.equals(caseTy.trim())){
					if(caseQuery.listSize()>1)
					{
						logger.info("********** case already exists in open status for same case types ****************************"+getCaseTypeName().trim());
						addError(MessageRepository.caseAlreadyOpenforAccount(caseTy.trim()));
					}
				}
				else{
					if(caseQuery.listSize()>=1)
					{
						logger.info("********** case already exists in open status for given case types ****************************"+getCaseTypeName().trim());
						addError(MessageRepository.caseAlreadyOpenforAccount(caseTy.trim()));
					}
				}
			}
		}		
	}
}
