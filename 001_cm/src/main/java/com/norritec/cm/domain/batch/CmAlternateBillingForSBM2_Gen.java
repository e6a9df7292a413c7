/*
 * Supplies the parameter holders for the all-division completion job. When the framework sets the
 * submission parameters, the job and each worker thread build their own JobParameters view, and
 * getParameters returns that view.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmAlternateBillingForSBM2_Gen extends AbstractBatchJob {
  
  private JobParameters jobParameters;
  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    jobParameters = new JobParameters(submissionParameters);
  }

  @Override
  protected final JobParameters getParameters() {
    // This returns null until setSubmissionParameters has built the view.
    return jobParameters;
  }

  /**
   * Declares no parameter of its own, so only the standard ones, such as the process date read by
   * the job, are available.
   */
  protected static class JobParameters extends StandardJobParameters {

    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }
    

    /**
     * Left empty because this job has no job-specific parameter to validate.
     */
    @Override
    protected final void validateParameterTypes() {
    }

  }

  public abstract static class CmAlternateBillingForSBM2Worker_Gen extends AbstractThreadWorker {
  
    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    /**
     * Final, so subclasses cannot change how the thread's parameter view is built from the
     * submission parameters.
     */
    @Override
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      threadParameters = new ThreadParameters(parms);
    }

    protected static class ThreadParameters extends JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }


    }
  }
}
