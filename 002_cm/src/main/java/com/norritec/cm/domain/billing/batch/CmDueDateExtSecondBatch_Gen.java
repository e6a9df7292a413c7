/*
 * Holds the submission parameters for this job and its thread workers, and exposes the
 * ByPassSwitch soft parameter that the second due-date batch reads.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class
CmDueDateExtSecondBatch_Gen
  extends AbstractBatchJob
{
  private JobParameters jobParameters;

  public final void setSubmissionParameters(SubmissionParameters submissionParameters)
  {
    super.setSubmissionParameters(submissionParameters);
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

    /**
     * Reads ByPassSwitch from the soft parameters; when it is missing it is reported as required,
     * but null is still returned to the caller.
     */
    public final String getByPassSwitch()
    {
      String result = privateGetSoftParameter("ByPassSwitch");
      if (result == null) {
         reportRequiredParameter("ByPassSwitch"); 
      }
      
      return result;
    }

    /**
     * Calls the getter only for its side effect, so a missing ByPassSwitch is reported during
     * parameter validation.
     */
    protected final void validateParameterTypes() {
    
    	getByPassSwitch();
    	}
    
  }

  
  public static abstract class CmDueDateExtSecondBatchWorker_Gen
    extends AbstractThreadWorker {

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

    /**
     * Inherits getByPassSwitch, so worker threads see the same switch value as the job.
     */
    protected static class ThreadParameters
      extends CmDueDateExtSecondBatch_Gen.JobParameters
    {
      private ThreadParameters(SubmissionParameters parms)
      {
        super(parms);
      }
    }
  }
}
