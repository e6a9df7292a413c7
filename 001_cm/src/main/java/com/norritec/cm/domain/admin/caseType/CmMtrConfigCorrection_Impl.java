/*
 * Checks the account of a case when the case enters a status, adding an error for each rule
 * broken. Every service agreement of service type E whose status is not 20 adds an error. The
 * service points at the account's mailing premise must number at most one, and a single one must
 * have status R. setCase must come before invoke; the getters return null and the original status
 * is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
*Meter configuration correction: validates the account's electric service agreements and its service point status.
*/

public class CmMtrConfigCorrection_Impl extends CmMtrConfigCorrection_Gen
	implements EnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory.getLogger(CmMtrConfigCorrection_Impl.class);
	
	
	/**
	 * Set by setCase; accountId is never assigned or read.
	 */
	ToDoCase todoCase;
	String accountId;
	
	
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
	  public void setCase(ToDoCase toDoCase) {
	      this.todoCase = toDoCase;
	  }

	  @Override
	  public void setCaseOriginalStatus(CaseStatus caseStatus) {
	  }

	@Override
	public void invoke() {
		ServiceAgreement serviceAgreement = null;
		ServicePoint servicePoint = null;
		Query<ServiceAgreement> q = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		q.bindEntity("accountID", (SimpleKeyedBusinessEntity) (this.todoCase.fetchAccount().getId().getEntity()));
		for (Iterator saIterator=q.list().iterator(); saIterator.hasNext();) {
			 serviceAgreement = (ServiceAgreement)saIterator.next();

             // Goes from the agreement's id back to its entity and on to its type's DTO to read
             // the service type id.
             String serviceType = serviceAgreement.getId().getEntity() .getDTO().getServiceAgreementTypeId().getEntity().getDTO()
            		 						.getServiceTypeId().getIdValue();
             // Each E agreement not in status 20 adds its own error, so two such agreements give
             // two errors.
             if(serviceType.trim().equals("E") && !serviceAgreement.getStatus().trimmedValue().equals("20"))
             {
            	 this.addError(MessageRepository.activeServiceAgreement());
             }	
             
		}
		
		// Service points are linked to the account through its mailing premise, so points at other
		// premises are not counted.
		Query<ServicePointStatusLookup> sa = createQuery("from ServicePoint sp , Account ACCT "
				+ "where  ACCT.mailingPremiseId=sp.premise and ACCT.id=:accountID");
				
				sa.bindEntity("accountID", (SimpleKeyedBusinessEntity) (this.todoCase.fetchAccount().getId().getEntity()));
				sa.addResult("sp_status_flg", "sp.servicePointStatus");
				 // More than one row adds one error; exactly one row is checked for status R; zero
				 // rows pass without error.
				 if (sa.listSize()>1)		
		     	 this.addError(MessageRepository.onlyOneServicePoint());
				 else if (sa.listSize()==1){
					 // The single row is the service point status selected by addResult above.
					 ServicePointStatusLookup sp_flg = sa.firstRow();
					 if (!sp_flg.getLookupValue().getId().getFieldValue().trim().equals("R"))
						 this.addError(MessageRepository.activeServicePoint());
				 }	
	
	}
	

}
