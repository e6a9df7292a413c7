/*
 * Blocks entry to a case status when the most recently updated fact linked to the case's account
 * has one of five listed statuses. setCase stores the case, and invoke reads it with no null
 * check, so setCase must run first. invoke queries the fact tables, loads the top fact and calls
 * addError on a match; otherwise it only logs. setOriginalCaseStatus accepts a value and ignores
 * it.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.fact.fact.Fact;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmEnterBoStatusCD_Impl extends CmEnterBoStatusCD_Gen
                                                                  implements EnterStatusValidationAlgorithmSpot {
  ToDoCase toDoCase = null;
   CCBUtils ccbUtils = new CCBUtils();
  SQLResultRow row = null;
  PreparedStatement preparedStatement = null;

private final static Logger logger = LoggerFactory.getLogger(CmEnterBoStatusCD_Impl.class);
	  
public void setCase(ToDoCase toDoCase) {
    this.toDoCase = toDoCase;
    }
    
    
    /**
     * The original status plays no part in this check, so the value passed in is dropped.
     */
    @Override
    public void setOriginalCaseStatus(CaseStatus caseStatus) {
    }
    
    @Override
    @SuppressWarnings("all")
     public void invoke() {
		
		  logger.info("------Inside invoke-------");
		  
		String caseid = toDoCase.getId().getIdValue();
		logger.info("feched account id is >>>>>>>> " + caseid);
		   Account_Id accountid = toDoCase.getAccountId();
		  // Trimmed before binding, so surrounding spaces in the id value are not part of the
		  // match on char_val_fk1.
		  String acctid = accountid.getIdValue().toString().trim();
		  logger.info("feched account id is >>>>>>>> " + acctid);

		logger.info("######Inside of get Bo Status fuction######");

		// BO statuses in which the case may not be registered
		List<String> statusList = new ArrayList<String>();
		statusList.add("REVIEW");
		statusList.add("REFER");
		statusList.add("RV1-LOAD2");
		statusList.add("REVIEW2");
		statusList.add("RV1-LOAD1");

		// most recently updated fact linked to the account
		 PreparedStatement preparedStatement3 = createPreparedStatement("select fact.fact_id "
		                                                                       + " from f1_fact_char factChar , f1_fact fact " +
		                                                                       " where factChar.char_val_fk1=:acctId " + " and fact.fact_id = factChar.fact_id " + " order by fact.status_upd_dttm desc ");
		 preparedStatement3.bindString("acctId", acctid, null);
		  // Only the first row is used, and the descending sort on status_upd_dttm makes that the
		  // fact whose status changed most recently.
		  SQLResultRow row = preparedStatement3.firstRow();
		  
		  // An account with no linked fact gives no row, so the check passes without an error.
		  if (notNull(row))
		  {
		  String factidthree = row.getString("FACT_ID");
		logger.info("fact id 3 is" + factidthree);
		  Fact_Id fact_IdRetreived = new Fact_Id(factidthree);
		   String factIdStr = fact_IdRetreived.getEntity().getStatus().toString().trim();
		   logger.info("BO Status is" + factIdStr);
		   // The match is exact and case-sensitive on the trimmed status: "REFER" adds the error,
		   // while "refer" or "ACTIVE" falls through to the log line.
		   if(statusList.contains(factIdStr))
		   {
			 logger.info("user unable to register case"+ statusList);
			 addError(MessageRepository.boStatusCd());
		   }
			   else {
			      logger.info("BO_STATUS_CODE_FETCHING" + factIdStr);
			   }
		   }

}
    
    }
