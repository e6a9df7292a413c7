/*
 * Decides whether a case should auto-transition to a configured next status once a bill exists for
 * the case's account. invoke first looks for completed off-cycle bill generators for the account
 * dated at or after the case's log creation time, and for each adjustment of the configured type
 * on them it looks up the bill of that adjustment's financial transaction. With no such generators
 * it instead takes the latest RECCHGEST log on the account's cases of the listed types and
 * searches for a billed RECONCHG adjustment created on or after that day. setCase must run before
 * invoke, and the outcome is read afterwards through getNextCaseStatus and
 * getShouldAutoTransition, which return the fields invoke filled.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGeneratorAdjustment;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGeneratorAdjustments;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmAutoTrasitionIfOffCycleBillExists_Impl extends
		CmAutoTrasitionIfOffCycleBillExists_Gen implements
		AutoTransitionAlgorithmSpot {

	Logger logger=LoggerFactory.getLogger(CmAutoTrasitionIfOffCycleBillExists_Impl.class);	
	/**
	 * Case supplied by setCase; invoke reads its account, its current status's case type and its
	 * log creation time.
	 */
	ToDoCase todoCase;
	/**
	 * Next status entity built by invoke when a bill is found; it is not assigned on the other
	 * paths.
	 */
	CaseStatus caseStatus;
	/**
	 * Set to TRUE when a bill is found and to FALSE when a lookup comes back empty;
	 * getShouldAutoTransition returns it as is.
	 */
	Bool isNextStatus;
	/**
	 * Case type of the case's current status, used as the first half of the next status key so the
	 * new status belongs to the same case type.
	 */
	CaseType_Id caseTypeId;

	@Override
	public CaseStatus getNextCaseStatus() {
		
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {

		// No transition condition is supplied; only the next status and the flag carry the result.
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {

		return isNextStatus;
	}

	@Override
	public void setCase(ToDoCase todoCase) {
		this.todoCase=todoCase;

	}

	@Override
	public void invoke() {
		
		logger.info("***into invoke method    **************  "); 
		Account account = todoCase.fetchAccount();
        
		logger.info("***Account Id fetched    **************  "+ account);
        caseTypeId = todoCase.getCaseStatus().fetchIdCaseType().getId();
      
		logger.info("***caseTypeIdfetched    **************  "+ caseTypeId);
	
		try
		{
			
		// Only generators with status COMPLETE whose status time is at or after the case log
		// creation time count, so bills generated before the case was logged are ignored.
		Query<OffCycleBillGenerator> query = createQuery(" from OffCycleBillGenerator offcycbllgen where offcycbllgen.account=:acct and offcycbllgen.statusDateTime >=:dttm and offcycbllgen.status='COMPLETE' "); 
        query.bindEntity("acct",(SimpleKeyedBusinessEntity) account);
        query.bindDateTime("dttm", todoCase.getLogCreateDateTime());      
        List<OffCycleBillGenerator> rows = query.list();
        // Any matching generator sends control down this branch, which returns at its end, so the
        // energy-bill search below runs only when none matched.
        if (query.list().size() > 0) //offcycle bill case
        {                 

        	for(OffCycleBillGenerator row:rows)
        	    {
        	       OffCycleBillGeneratorAdjustments adjstmnts=row.getAdjustments();
        	       
        	       
        	       // Every adjustment of every generator is checked, and each match overwrites
        	       // isNextStatus and caseStatus, so the last matching adjustment processed
        	       // decides the result.
        	       for (OffCycleBillGeneratorAdjustment adjstmnt:adjstmnts )
                    {
                	  adjstmnt.fetchIdAdjustment().getAdjustmentType();
                	  String adjType=adjstmnt.fetchIdAdjustment().getAdjustmentType().getId().getIdValue().trim();
                	  logger.info("***Adjustment Type  adjType    **************  "+ adjType);
                	  Adjustment_Id adj_Id=null;
                	  adj_Id=adjstmnt.fetchIdAdjustment().getId();
                	  logger.info("***Adjustment ID  adj_Id    **************  "+ adj_Id);
                	  ServiceAgreement sa=null;
                	  sa=adjstmnt.fetchIdAdjustment().getServiceAgreement();
                	  logger.info("***Service agreement  sa    **************  "+ sa);
                	  
                	  // The adjustment type id is trimmed and compared case-insensitively with
                	  // getAdjustmentType(), so a padded or differently cased id still matches.
                	  if(adjType.equalsIgnoreCase(getAdjustmentType()))
                	  {
                		  // Finds the bill on the adjustment's financial transaction: the row must
                		  // belong to the adjustment's service agreement, carry the adjustment as
                		  // its sibling and be of the ADJUSTMENT type.
                		  PreparedStatement preparedStatement = createPreparedStatement("select Bill_Id from ci_ft ft where ft.sa_id=:serviceAgreementID and ft.sibling_id=:adjId and  ft.ft_type_flg= :ftTypeAdjflg");
                		  preparedStatement.bindId("serviceAgreementID", (StringId)sa.getId());
                		  preparedStatement.bindLookup("ftTypeAdjflg", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
                		  preparedStatement.bindId("adjId", (StringId)adj_Id);
	       				 SQLResultRow sqlResultRow = preparedStatement.firstRow();
	       				String bill_id="";
	       				// No financial transaction row for the adjustment means no bill to point
	       				// at, so the case must not move.
	       				if(isNull(sqlResultRow)){
	       					isNextStatus=Bool.FALSE;
	       				} else {
	       					bill_id = sqlResultRow.getString("BILL_ID");
		       				logger.info("***   bill id     **************  "+ bill_id);
			                       				       				
		       				// The status key pairs the case type of the current status with the
		       				// status code from getNextStatus().
		       				CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()),this.getNextStatus());
		       				        				
		       				caseStatus=caseStatusId.getEntity();
		       				isNextStatus=Bool.TRUE;                		      
	       				}
                	  }     	  
                    }        	       
        	    }  
        	return;
        }
        
        if (query.list().size() == 0)  //If no offcycle bill case then this block will be executed
        {
        	// RECONCHG adjustment check
        	logger.info("***No offcycle bill is created so  for energy bill we will check    **************  ");
        	DateTime logDate=null;
        	Date logDT=null;
        	//latest log date of the reconnection charge case status for the account
        	
        	StringBuilder queryString  = new StringBuilder();
        	// The inner query sorts the log rows newest first and the outer rownum = 1 keeps the
        	// first sorted row; Oracle assigns rownum before ORDER BY, so filtering inside the
        	// sorted query would not reliably give the latest row.
        	queryString.append(" select * from ");
        	queryString.append("( SELECT LOG_DTTM FROM CISADM.CI_CASE A , CI_CASE_LOG B ");
        	queryString.append(" WHERE A.CASE_ID = B.CASE_ID AND A.ACCT_ID =:acctID AND A.CASE_TYPE_CD in ('CUSTREQRCON','CORDRECON','TEMPDISC') AND B.CASE_STATUS_CD  = 'RECCHGEST' order by B.LOG_DTTM desc)");
        	queryString.append(" where rownum = 1");
        	
        	PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
        	preparedStatement.bindId("acctID", (StringId)account.getId()); 

			SQLResultRow queryFirstRow = preparedStatement.firstRow();
			
			// A found log time is cut to its date so the bill search below compares whole days.
			if(!isNull(queryFirstRow))
			{
				logDate = queryFirstRow.getDateTime("LOG_DTTM");
				logger.info("***   log date time    **************  "+ logDate);
				logDT=logDate.getDate();
				logger.info("*** log date in date logDT  **************  "+ logDT);
			}
			else
			{
				logger.info("***  no reconnection charge log date found, please create bill first !!!!   **************  ");
				isNextStatus = Bool.FALSE;
				// Without a RECCHGEST log there is no day to start the bill search from, so the
				// flag is cleared and the create-bill-first message is raised.
				addError(MessageRepository.createBillFirst());
			}
			String bill_id=null;

			//select the bill id from recon adj for last reconnection date time
			
        	StringBuilder queryString2 = new StringBuilder();
        	// Picks the newest billed RECONCHG adjustment on the account's service agreements of
        	// the listed types; BILL_ID <> ' ' drops transactions not yet on a bill, and the same
        	// rownum wrapping returns only the latest by creation time.
        	queryString2.append(" select * from ");
        	queryString2.append(" ( select BILL_ID from cisadm.CI_ADJ AD,CI_SA SA , CI_FT FT");
        	queryString2.append(" where AD.ADJ_TYPE_CD = 'RECONCHG' ");
        	queryString2.append(" AND SA.SA_TYPE_CD in('MV-AFEE','PV-AFEE','DV-AFEE','PU-AFEE') AND SA.SA_ID=AD.SA_ID"); 
        	queryString2.append(" AND FT.SIBLING_ID = AD.ADJ_ID AND FT.SA_ID = AD.SA_ID");
        	// The transaction creation time is written as YYYY-MM-DD text and compared as text
        	// with logDT.toString(), so a transaction created on the log day itself is included.
        	queryString2.append(" AND FT.BILL_ID <>' ' AND SA.ACCT_ID = '"+ account.getId().getIdValue() + "' AND TO_CHAR(ft.cre_dttm,'YYYY-MM-DD') >= '"+ logDT.toString()+"' order by ft.cre_dttm desc)");
        	queryString2.append(" where rownum = 1");
        	
        	
        	PreparedStatement rwSetString2 = createPreparedStatement(queryString2.toString());
			
			SQLResultRow fetchFirstRow = rwSetString2.firstRow();
			
			// A billed reconnection adjustment lets the case move to the configured next status
			// within its own case type.
			if(notNull(fetchFirstRow))
			{
				logger.info("***    fetched bill id is not null    **************  ");
				bill_id = fetchFirstRow.getString("BILL_ID");
				logger.info("***    fetched bill id is not null    **************  "+bill_id);   
				
				logger.info("***   Now  Energy bill case status will be changed  **************  ");
				
				CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()),this.getNextStatus());
				caseStatus=caseStatusId.getEntity();
				logger.info("*** new case status for energy bill is **************  "+ caseStatus);
				isNextStatus=Bool.TRUE;
			}
			else {
				
				logger.info("***  energy bill id is null, please create bill first !!!!   **************  ");
				// No billed adjustment since the log day leads to the same cleared flag and
				// create-bill-first message as a missing log date.
				isNextStatus = Bool.FALSE;
				  addError(MessageRepository.createBillFirst()); 
			}
        	
		}
        else
        {
        	logger.info("***    no  bill  is created , please create bill first !!!!   **************  ");
        	addError(MessageRepository.createBillFirst()); 
        }
		}
		catch(Exception ex)
		{ System.out.println("error: " +ex);
		  if (ex instanceof RuntimeException) throw (RuntimeException) ex;
		}

	}

}
