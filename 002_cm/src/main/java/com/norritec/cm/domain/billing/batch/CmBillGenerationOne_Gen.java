/*
 * Supplies typed job and thread parameters and the To Do property shape for the
 * CmBillGenerationOne job and its Worker. JobParameters reads five soft parameters: binder, sdo,
 * byPassForBinder, binderLevel and sdoLevel. The binder value is resolved to an entity and checked
 * for existence, and binderLevel and sdoLevel are reported as required when absent.
 * setSubmissionParameters must run before getParameters, since it is the only place the parameter
 * objects are created.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;

/**
 *
 * Batch job base class holding the job parameters.
 *
 */
public abstract class CmBillGenerationOne_Gen extends AbstractBatchJob {

  /**
   * Null until setSubmissionParameters runs.
   */
  private JobParameters jobParameters;

  /**
   * Typed access to the batch job's parameters.
   */
  protected static class JobParameters extends StandardJobParameters {

    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    /**
     * Returns null when no binder id was submitted; otherwise loads the entity and reports the
     * parameter if it does not exist.
     */
    public final BillCycle getBinder() {
      String idValue = privateGetSoftParameter("binder");

      if (idValue == null)
        return null;
        
      BillCycle_Id id = new BillCycle_Id(idValue);
      BillCycle result = (BillCycle) id.getEntity();
      validateSoftEntityExists("binder", id, result);
      return result;
    }
    
    /**
     * Raw value, possibly null or padded; the job trims it.
     */
    public final String getSdo() {
      String result = privateGetSoftParameter("sdo");
       
      return result;
    }
    
    
    public final String getByPassForBinder() {
      String result = privateGetSoftParameter("byPassForBinder");
       
      return result;
    }
    
    
	/**
	 * A missing value is reported as required, yet null is still returned to the caller.
	 */
	public final String getBinderLevel() {
		String result = privateGetSoftParameter("binderLevel");

		if (result == null)
			reportRequiredParameter("binderLevel");
		return result;
	}
    
    
	public final String getSdoLevel() {
		String result = privateGetSoftParameter("sdoLevel");

		if (result == null)
			reportRequiredParameter("sdoLevel");
		return result;
	}
    
    

    /**
     * Calls every getter once so missing required levels or an unknown binder surface during
     * parameter validation rather than mid-run.
     */
    protected final void validateParameterTypes() {
      getBinder();
      getSdo();
      getByPassForBinder();
      getBinderLevel();
      getSdoLevel();
    }
  }

  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    // The base class gets the parameters first; the typed wrapper is then built over the same
    // submission.
    super.setSubmissionParameters(submissionParameters);    
    jobParameters = new JobParameters(submissionParameters);
  }

  protected final JobParameters getParameters() {
    return jobParameters;
  }

  

  /**
   * Thread worker base class holding the thread parameters and To Do properties.
   */
  public abstract static class CmBillGenerationOneWorker_Gen extends AbstractThreadWorker implements ToDoCreatingThreadWorker<CmBillGenerationOneWorker_Gen.ToDoProperties> {

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    /**
     * Extends JobParameters, so worker threads read the same five getters as the job.
     */
    protected static class ThreadParameters extends JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }

    

    @Override
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);    
      threadParameters = new ThreadParameters(parms);
    }

    

    public static final class ToDoProperties extends AbstractToDoProperties {
      public ToDoProperties(Cmchkpradt_Id drillKeyId) {
        // Declares one sort key, which setPRE_CHK_ID fills at index 0.
        super(1, drillKeyId);
      }
        
      public void setPRE_CHK_ID(String preCheckNo) {
        addSortKey(0, "PRE_CHK_ID", preCheckNo);
      }
        
    }
  }
}
