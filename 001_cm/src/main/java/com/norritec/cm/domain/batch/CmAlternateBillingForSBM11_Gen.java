/*
 * Supplies the typed parameters for the division-specific bill generation job. When the framework
 * sets the submission parameters, the job and each worker thread build their own JobParameters
 * view, which exposes the required cisDivision value.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmAlternateBillingForSBM11_Gen extends AbstractBatchJob {
  
  private JobParameters jobParameters;
  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // getParameters returns null until setSubmissionParameters has run, and both overrides of that
    // method are final so subclasses cannot skip building the view.
    jobParameters = new JobParameters(submissionParameters);
  }

  @Override
  protected final JobParameters getParameters() {
    return jobParameters;
  }

  protected static class JobParameters extends StandardJobParameters {

    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }
    
    /**
     * A missing value is reported as required, but the method still returns null rather than
     * throwing here.
     */
    public final String getCisDivision() {
      String result = privateGetSoftParameter("cisDivision");
      if (result == null) {
        reportRequiredParameter("cisDivision");
      }
      return result;
    }


    @Override
    protected final void validateParameterTypes() {
      getCisDivision();
    }

  }

  public abstract static class CmAlternateBillingForSBM11Worker_Gen extends AbstractThreadWorker {
  
    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    @Override
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      threadParameters = new ThreadParameters(parms);
    }

    /**
     * ThreadParameters adds nothing, so a worker reads the same cisDivision as the job.
     */
    protected static class ThreadParameters extends JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }


    }
  }
}
