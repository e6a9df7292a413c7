/*
 * Second pass over the same BATCH_PENDING, individual-binder due-date extensions, reading the
 * CmAcctDdx rows the account-update batch writes. For each extension, the worker checks whether
 * any ACCT_ERROR rows exist and sets the extension status. It sets BATCH_IN_ERROR when there are
 * errors and the bypass switch is blank or N. It sets APPROVED when there are errors and the
 * switch is Y, and also when there are no errors. The job checks the switch value before building
 * its work.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.cm.api.lookup.AcctStatusLookup;
import com.norritec.cm.api.lookup.DueDateExtentionFlagLookup;
import com.norritec.cm.api.lookup.DueDateExtentionStatusLookup;
import com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension;
import com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension_DTO;
import com.norritec.cm.domain.billing.maintenanceObj.CmDueDateExtension_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmDueDateExtSecondBatch extends CmDueDateExtSecondBatch_Gen {
	private final static Logger logger = LoggerFactory
			.getLogger(CmDueDateExtSecondBatch.class);
	
	 public JobWork getJobWork() {

		     // The bypass switch must be Y or N
		     if (isBlankOrNull(getParameters().getByPassSwitch())
	                  || !getParameters().getByPassSwitch().equalsIgnoreCase("Y") && !getParameters().getByPassSwitch().equalsIgnoreCase("N") ){
	    	    	 
	    	    	 addError(MessageRepository.notValidByPassSwitch());
	    	    	 
	    	     }

		
		
		StringBuilder qrySring = new StringBuilder();

		qrySring.append(
				" from CmDueDateExtension dateExtension  where dateExtension.dueDateExtentionStatus =:b1 and dateExtension.dueDateExtentionFlag  =:b2 ");
		
		Query<CmDueDateExtension> getEligibleSAsDetail = createQuery(qrySring.toString());
		
		getEligibleSAsDetail.bindLookup("b1", DueDateExtentionStatusLookup.constants.BATCH_PENDING);
		getEligibleSAsDetail.bindLookup("b2", DueDateExtentionFlagLookup.constants.INIVIDUAL_BINDER);

		// With no matching extension an error is added, yet job work is still created from the
		// query.
		if(getEligibleSAsDetail.list().size()==0) {
			System.out.println("in the if loop-------------");
			addError(MessageRepository.dataNotAvailable());
			
		}

		  
		    return createJobWorkForEntityQuery(getEligibleSAsDetail);
		  }

		  
		  public Class<Worker>getThreadWorkerClass() {
		    return Worker.class;
		  }

		
public static class Worker
  extends CmDueDateExtSecondBatchWorker_Gen

{
	  public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}
  
  public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
    throws ThreadAbortedException, RunAbortedException

  {
		
			CmDueDateExtension_Id saId = (CmDueDateExtension_Id) unit.getPrimaryId();
			CmDueDateExtension perentity = saId.getEntity();
		    // The id is read back from the entity and wrapped in a new CmDueDateExtension_Id to
		    // bind the CmAcctDdx query for this extension.
		    String id =perentity.getId().getIdValue();
		 
			Query getAdjData = null;
			StringBuilder qrySring = new StringBuilder();

			qrySring.append("from CmAcctDdx cmacctddx");
			qrySring.append(" where cmacctddx.acctStatus =:b1  ");
			qrySring.append(" AND cmacctddx.dueDateExtention  = :ddId");

			getAdjData = createQuery(qrySring.toString());

			getAdjData.bindId("ddId", new CmDueDateExtension_Id(id));
			getAdjData.bindLookup("b1", AcctStatusLookup.constants.ACCT_ERROR);

			List<QueryResultRow> qryList = getAdjData.list();

			// Example: two error rows and switch N give BATCH_IN_ERROR; the same rows with switch
			// Y, or no error rows at all, give APPROVED.
			if ((qryList.size()> 0) && (isBlankOrNull(getParameters().getByPassSwitch().toString())||(getParameters().getByPassSwitch().toString().equalsIgnoreCase("N")))) {
				
				// Status changes go through the entity's DTO: read it, set the status, then pass
				// it back through setDTO.
				CmDueDateExtension_DTO cmDueDate_DTO = (saId
						.getEntity()).getDTO();
				cmDueDate_DTO.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.BATCH_IN_ERROR);
				(saId
				.getEntity()).setDTO(cmDueDate_DTO);
				}
			else if ((qryList.size()> 0) && getParameters().getByPassSwitch().toString().equalsIgnoreCase("Y")) {
				
				

				CmDueDateExtension_DTO cmDueDate_DTO = (saId
						.getEntity()).getDTO();
				cmDueDate_DTO.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.APPROVED);
				(saId
				.getEntity()).setDTO(cmDueDate_DTO);
				
				
				
			}

			else {
				CmDueDateExtension_DTO cmDueDate_DTO = (saId
						.getEntity()).getDTO();
				cmDueDate_DTO.setDueDateExtentionStatus(DueDateExtentionStatusLookup.constants.APPROVED);
				(saId
				.getEntity()).setDTO(cmDueDate_DTO);
				
			}
			
			System.out.println("id===============" + id);
      // The result comes from the superclass's executeWorkUnitDetailedResult, so this override
      // only adds the status update before it.
      return super.executeWorkUnitDetailedResult(unit);
    }

  
}

}
