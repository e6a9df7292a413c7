/*
 * Rejects a case entering a status when the same account already has a case in status "CM_SETTLE"
 * of any case type listed in the CaseTypeName parameter. invoke splits the list on commas, skips
 * ids with no case type record, and runs one query for each remaining type, adding one error for
 * each type that has a hit.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This algorithm is seeded an Enter Status Validation algorithm.
 * 
 * 
 * 
 * @BusinessComponent
 */
public class CmCaseCloseStatusValidationAlgoComp_Impl
    extends CmCaseCloseStatusValidationAlgoComp_Gen
    implements EnterStatusValidationAlgorithmSpot {

  public static Logger logger  = LoggerFactory.getLogger( CmCaseCloseStatusValidationAlgoComp_Impl.class );

  ToDoCase             toDoCase = null;

  @Override
  public void setCase(ToDoCase paramToDoCase) {
    this.toDoCase = paramToDoCase;
  }

  @Override
  public void setOriginalCaseStatus(CaseStatus arg0) {
  }

  @Override
  public void invoke() {
    
    String caseNameType = getCaseTypeName();
	// For example, "T1, T2" yields "T1" and " T2"; each piece is trimmed before lookup, so spaces
	// after commas do no harm.
	String[] CaseArry = caseNameType.split(",");
	for (String caseTy : CaseArry) {
		logger.info("####Case type is#####"+caseTy);
    	if(notNull(new CaseType_Id(caseTy.trim()).getEntity())){
    		Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat  where todoCase.accountId=:AccId  and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
                + " and todoCase.caseStatus.id.status = 'CM_SETTLE' and castat.id.caseType=:caseType1");
    		caseQuery.bindId("AccId", (StringId) this.toDoCase.getAccountId());
        	caseQuery.bindId("caseType1", (StringId) new CaseType_Id(caseTy.trim()));
        	// Only presence matters: any row count of one or more adds the error, and the other
        	// types are still checked.
        	if(caseQuery.listSize()>=1) {
        		addError(MessageRepository.caseAlreadyCloseforAccount(caseTy.trim()));
        	}
    	}
    }

  }

}
