/*
 * Checks a to-do case before it may enter a status. From the case's account it picks an electric
 * service agreement and follows it to a service point. There it looks for the newest completed
 * field activity of four listed types. If one exists, three checks run, and each adds an error
 * when it fails: the agreement status must be one of two stop codes, the newest completed bill
 * segment must end on that activity's upload work date, and the account's financial-transaction
 * total must be at most 1.0. With no such activity it adds the pending-FA error instead. setCase
 * must run before invoke, and the instance fields carry values from one step of invoke to the
 * next.
 */
package com.norritec.cm.domain.fieldWork;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Of the enter-status methods, only setCase and invoke do work. The next-status, transition and
 * auto-transition getters return null and the original status is ignored, so the outcome shows
 * only through errors added in invoke.
 */
public class CmCheckBillFAPayment_Impl extends CmCheckBillFAPayment_Gen implements EnterStatusAlgorithmSpot {
	
	 /**
	  * Set by setCase and read by invoke for the account and premise of the case.
	  */
	 ToDoCase toDoCase;
	String acctid = "";			
	Account account;
	String serviceagreementid="";
	ServiceAgreement sagreementid = null;		
	String premid="";
	Date expirationdate;
	/**
	 * Status of the selected agreement as text, compared later against the stop codes. It stays
	 * empty when no electric agreement is found.
	 */
	String sa_status="";		

	private static final Logger logger = LoggerFactory.getLogger(CmCheckBillFAPayment_Impl.class);

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase caseValue) {
		this.toDoCase = caseValue;

	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	public void invoke() {
		
		account = toDoCase.getAccountId().getEntity();
		premid = toDoCase.getPremiseId().getIdValue().trim();
		
		// Get SA from Account.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accId");
		saQuery.bindId("accId", (StringId)account.getId());
		List<ServiceAgreement> saList = saQuery.list();
		ServiceAgreement sAgreement = null;
		String electricSvc = "E";

		// Every agreement whose service type is "E" (trimmed, case-insensitive) is assigned in
		// turn, so with several electric agreements the last one in list order supplies the id and
		// status.
		for (ServiceAgreement sa : saList) {

			if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim()
					.equalsIgnoreCase(electricSvc)) {
				sAgreement = sa;
				serviceagreementid = sAgreement.getId().getIdValue();
				ServiceAgreement_Id said = new ServiceAgreement_Id(serviceagreementid);
				ServiceAgreement sagreement = said.getEntity();
				sa_status = sagreement.getStatus().toString();
				logger.info("the SA_ID is  "+serviceagreementid);
				
			}
		}
		if (sAgreement == null) {
			addError(MessageRepository.pending_fa("MR FA is not Completed"));
		}
		// Loads the chosen agreement from the stored id, and keeps its expiry date in a field.
		sagreementid = (new ServiceAgreement_Id(serviceagreementid.trim())).getEntity();

		expirationdate = sagreementid.getExpireDate();
		
		
		Query SaSpQuery = createQuery("from ServiceAgreementServicePoint sasp where sasp.serviceAgreement=:said");
		SaSpQuery.bindId("said", (StringId)sagreementid.getId());
		// firstRow yields one service-point link of the agreement, and only that link's service
		// point is examined below.
		ServiceAgreementServicePoint serviceasp = (ServiceAgreementServicePoint) SaSpQuery.firstRow();
		if (serviceasp == null) {
			addError(MessageRepository.pending_fa("MR FA is not Completed"));
		}
		String spid = serviceasp.getServicePoint().getId().getIdValue().trim();
		ServicePoint servicepointid = (new ServicePoint_Id(spid.trim())).getEntity();
		
		//FETCHING ALL FA AGAINST SERVICE POINT AND CHECKING IF STATUS IS COMPLETED
		String queryString="from FieldActivity fa where fa.servicePoint=:servicePoint and fa.fieldActivityType in ('MMRMD','MMRMD25','MMRMD50','MMRMDHT')"
				+ "and fa.fieldActivityStatus=:fieldActivityStatus";
		Query query = createQuery(queryString);
		query.bindId("servicePoint", (StringId)servicepointid.getId());
		query.bindLookup("fieldActivityStatus", FieldActivityStatusLookup.constants.COMPLETED);
		query.addResult("scheduleDateTimeStart", "fa.scheduleDateTimeStart");
		query.addResult("id", "fa.id");
		// Descending order on scheduled start makes firstRow the completed activity with the
		// latest schedule. For example, of two activities on different dates, the later one is
		// taken.
		query.orderBy("scheduleDateTimeStart", -1);
		// Any completed activity of the listed types enables the three checks below; otherwise
		// only the pending-FA error is added.
		if(query.listSize() >0 ){
			QueryResultRow queryResultRow = (QueryResultRow) query.firstRow();	
			FieldActivity fa = null;
			FieldActivity_Id fa_Id = (FieldActivity_Id) queryResultRow.get("id");
			fa =  fa_Id.getEntity();	
			
			// SA status 40 or 60 is treated as stopped
			if( sa_status.equals("40")|| sa_status.equals("60") )
			{
				logger.info("Sa is stopped**********");
			}
			else
				addError(MessageRepository.pending_stop("SA has not stopped please stop it"));

			
			//Check if Final Bill has been made for the Account.
			
			DateTime work_date = null ;
			// Stays null when the chosen activity has no upload row.
			Date workdate = null;
			Query fasQuery = createQuery("from FieldActivityUpload faUpload where faUpload.id.fieldActivity=:faId");
			fasQuery.bindEntity("faId", fa);
			fasQuery.addResult("workdate", "faUpload.workDateTime");
			
			if(fasQuery.listSize() >0)
				{
					work_date = (DateTime) fasQuery.firstRow();
					workdate = work_date.getDate();
				
				}
				
				// Selects end dates of segments with a blank cancel reason, on bills of this
				// account that are in status 'C' and have a blank off-cycle generator id. They are
				// ordered newest first, so firstRow is the latest end date.
				Query<Date> caseQuery = createQuery(" from BillSegment bseg , Bill bill where bseg.billId=bill.id and bseg.cancelReasonId=' '  and bill.account=:acctId and bill.offCycleBillGeneratorId=' ' and bill.billStatus='C' ");
				caseQuery.bindId("acctId", account.getId());
				caseQuery.addResult("endDate", "bseg.endDate");
				caseQuery.orderBy("endDate", -1);
				if(caseQuery.listSize()>0)
				{
					Date enddate = (caseQuery).firstRow();
					// The latest end date must equal the work date exactly. For example, a segment
					// ending the day before the work date adds the final-bill error.
					if(enddate.equals(workdate))
						logger.info("FA completion Final bill is made");
					else {
						logger.info("Fa Completion Final Bill is not made");
						addError(MessageRepository.final_bill("Fa Completion Final Bill is not made"));
					}
				}
				else{
					addError(MessageRepository.final_bill("Fa Completion Final Bill is not made"));
				}
				
				//Checking if Account has made full payment
				
				StringBuilder query1 = new StringBuilder();
		        PreparedStatement preparedStatement = null;
		        String totalAmnt = "";
		        Double total =0.0;
		       
		        // Sums tot_amt over every financial transaction of every agreement of the account,
		        // not only the electric one chosen above.
		        query1.append("SELECT sum(tot_amt) FROM ci_ft WHERE SA_ID IN (SELECT SA_ID FROM CI_SA WHERE ACCT_ID =:ACCOUNT_ID)");
		        
		        preparedStatement = createPreparedStatement(query1.toString());
		        preparedStatement.bindString("ACCOUNT_ID",account.getId().getIdValue(), "acct_id");
		        
		         List<SQLResultRow> sqlRowList = preparedStatement.list();
		         // The aggregate value passes through a string into a double. If the list is
		         // empty, total keeps 0.0 and the check below passes.
		         for (SQLResultRow row : sqlRowList) {
		        	 
		            totalAmnt = row.getBigDecimal("SUM(TOT_AMT)").toString();
		            logger.info("the outstanding amount is   "+totalAmnt);
		            total = Double.parseDouble(totalAmnt);
		         }
		         // A total of at most 1.0 counts as paid: 0.80 passes, while 1.01 adds the
		         // pending-amount error.
		         if(total<=1.0)
		         {
		        	 logger.info("The payment has been completely made by the customer");
		         }
		         else
		         {
		        	 addError(MessageRepository.pending_amount("Full Payment has not been received"));
		         }
		         			
		
						
		}
		else
			addError(MessageRepository.pending_fa("MR FA is not Completed"));
		 
		
		
		

	}

}
