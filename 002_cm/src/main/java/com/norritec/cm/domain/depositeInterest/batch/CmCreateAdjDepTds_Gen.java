/*
 * Gives the job and its thread workers typed access to the submission parameters. Each one wraps
 * the parameters in a JobParameters view when setSubmissionParameters is called. "sdo" is returned
 * as a raw string, and "billCycle" is resolved to a BillCycle entity. ThreadParameters extends
 * JobParameters, so workers read the same values as the job.
 */
package com.norritec.cm.domain.depositeInterest.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle;

public abstract class CmCreateAdjDepTds_Gen
  extends AbstractBatchJob
{
  
  private JobParameters jobParameters;
  
  public final void setSubmissionParameters(SubmissionParameters submissionParameters)
  {
    super.setSubmissionParameters(submissionParameters);
    // getParameters returns null until this method has run.
    this.jobParameters = new JobParameters(submissionParameters);
  }
  
  protected final JobParameters getParameters()
  {
    return this.jobParameters;
  }
  
  protected static class JobParameters
    extends StandardJobParameters
  {
    private JobParameters(SubmissionParameters parms)
    {
      super(parms);
    }
    
    public final String getSdo()
    {
      String result = privateGetSoftParameter("sdo");
      return result;
    }
    
    public final BillCycle getBillCycle()
    {
      // A missing billCycle parameter gives null, which getJobWork treats as not supplied. A value
      // that is present is resolved and then checked with validateSoftEntityExists.
      String idValue = privateGetSoftParameter("billCycle");
      if (idValue == null) {
        return null;
      }
      BillCycle_Id id = new BillCycle_Id(idValue);
      BillCycle billCycle = (BillCycle)id.getEntity();
      validateSoftEntityExists("billCycle", id, billCycle);
      return billCycle;
    }
    
    /**
     * Calls both getters so that the existence check on billCycle runs during parameter
     * validation.
     */
    protected final void validateParameterTypes()
    {
      getSdo();
      getBillCycle();
    }
  }
  
  public static abstract class CmCreateAdjDepTdsWorker_Gen
    extends AbstractThreadWorker
  {
    private ThreadParameters threadParameters;
    
    protected final ThreadParameters getParameters()
    {
      return this.threadParameters;
    }
    
    public final void setSubmissionParameters(SubmissionParameters parms)
    {
      super.setSubmissionParameters(parms);
      this.threadParameters = new ThreadParameters(parms);
    }
    
    protected static class ThreadParameters
      extends CmCreateAdjDepTds_Gen.JobParameters
    {
      private ThreadParameters(SubmissionParameters parms)
      {
        super(parms);
      }
    }
  }
}
