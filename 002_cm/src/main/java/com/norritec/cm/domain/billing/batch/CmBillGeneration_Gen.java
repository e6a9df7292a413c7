/*
 * Provides the typed job parameters, thread parameters and To Do properties for a CmBillGeneration
 * batch job and its worker. The job reads five soft parameters: binder as a checked entity, sdo
 * and byPassForBinder as raw strings, and binderLevel and sdoLevel as required strings. Calling
 * setSubmissionParameters creates the parameter objects, so getParameters returns null before that
 * call. Worker To Do entries carry a single PRE_CHK_ID sort key drawn from a pre-check header id.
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
public abstract class CmBillGeneration_Gen extends AbstractBatchJob {

  /**
   * Assigned only in setSubmissionParameters.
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
     * An absent binder gives null; a submitted id that matches no entity is reported through
     * validateSoftEntityExists.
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
     * Returned untrimmed and possibly null.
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
     * Absence is reported as a required-parameter problem, but the getter still returns null.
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
     * Touching each getter makes the framework's type validation report every parameter problem
     * before work starts.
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
    // Base setup runs before the typed wrapper is built on the same submission.
    super.setSubmissionParameters(submissionParameters);    
    jobParameters = new JobParameters(submissionParameters);
  }

  protected final JobParameters getParameters() {
    return jobParameters;
  }

  

  /**
   * Thread worker base class holding the thread parameters and To Do properties.
   */
  public abstract static class CmBillGenerationWorker_Gen extends AbstractThreadWorker implements ToDoCreatingThreadWorker<CmBillGenerationWorker_Gen.ToDoProperties> {

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    /**
     * Reuses all JobParameters getters for worker threads.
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

    

    /**
     * To Do properties keyed by a pre-check header id, with exactly one sort key slot.
     */
    public static final class ToDoProperties extends AbstractToDoProperties {
      public ToDoProperties(Cmchkpradt_Id drillKeyId) {
        super(1, drillKeyId);
      }
        
      /**
       * Fills the single declared sort key slot at index 0 under the name PRE_CHK_ID.
       */
      public void setPRE_CHK_ID(java.lang.String preCheckNo) {
        addSortKey(0, "PRE_CHK_ID", preCheckNo);
      }
        
    }
  }
}
