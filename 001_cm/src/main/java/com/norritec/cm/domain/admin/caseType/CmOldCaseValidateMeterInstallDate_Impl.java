/*
 * Checks a completed field activity against open cases of the listed old-case types. invoke finds
 * the account behind the activity's service point and confirms it has at least one such open case.
 * Then, for each meter-install step with meter history, it compares the upload work date with the
 * activity's creation date. setFieldActivity must be called first; the account found is kept in
 * the act field.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.cm.domain.MessageRepository;

public class CmOldCaseValidateMeterInstallDate_Impl extends CmOldCaseValidateMeterInstallDate_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot {

	FieldActivity fa = null;
	ServiceAgreement serviceAgreement = null;
	ServiceAgreement utilitySA = null;
	Account act = null;
	//This method sets the field Activity
	@Override
	public void setFieldActivity(FieldActivity fieldActivity) {
		 fa = fieldActivity;
	}
	//This method will implement the logic for the algorithm spot
	@Override
	public void invoke() {
		// Activities that are not completed or have no service point are skipped without any
		// check.
		if(fa.getFieldActivityStatus().isCompleted() && notNull(fa.getServicePoint())){
			Query<Account> q = createQuery(" from ServiceAgreementServicePoint sasp ,ServiceAgreement sa "
                    + " where sasp.serviceAgreement.id=sa.id "
                    + " and sasp.servicePoint=:sp");
        q.bindEntity("sp", fa.getServicePoint());
        // Rows are the accounts of agreements linked to the service point; only the first row is
        // used, so one account is checked.
        q.addResult("acct", "sa.account");
        if(q.listSize()>0){
        	act = q.firstRow();
        	
        	Query caseQuery = createQuery( " from ToDoCase todoCase, CaseStatus castat "
    	            + " where todoCase.accountId=:AccId "
    			    		+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
    						+" and todoCase.caseCondition=:casetypeflag "
    						+ " and todoCase.caseStatus.id.status = castat.id.status "
    						+ " and castat.id.caseType in ('MV_OLD_CASE','DV_OLD_CASE','PV_OLD_CASE','PU_OLD_CASE')");
    				  caseQuery.bindId("AccId",act.getId());
    				  // Only cases whose condition is OPEN count; one open case of any listed type
    				  // is enough to continue.
    				  caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
    				  if(caseQuery.listSize()>0){
    				  for (FieldActivityStep faStep : fa.getSteps()) {
    					  // A step qualifies when its step type's action lookup value is IM and it
    					  // has a service point meter history id.
    					  if(faStep.getId().getEntity()
								.getFaStepTypeAction().getLookupValue().getId().getFieldValue().trim().equalsIgnoreCase("IM") && 
								notNull(faStep.getSpMeterHistoryId())){
    						  DateTime workDate = null;
    						  // The upload lookup depends on the activity only, so every
    						  // qualifying step compares the same work date; with no upload row
    						  // the date stays null and no error is added.
    						  Query query = createQuery("from FieldActivityUpload faUpload where faUpload.id.fieldActivity=:faId");
	    						query.bindEntity("faId",fa);
	    						query.addResult("workDate","faUpload.workDateTime");
	    						if(query.listSize()>0){
		    							workDate = (DateTime) query.firstRow();
	    						}
    					  // Only dates are compared: an activity created on day 10 and worked on
    					  // day 10 or 11 adds the error, while one worked on day 9 passes.
    					  if(notNull(workDate) && workDate.getDate().isSameOrAfter(fa.getCreationDateTime().getDate())){
    						  addError(MessageRepository.invalidMeterInstallDate());
    							}
    					  }
    				  }
    				  }
    				  
    				  
        	}
		}
	}
}
