/*
 * Supplies the parameter accessors for the ghost bill job. The job and each of its workers wrap
 * the submission parameters in a typed accessor that exposes the required flagType value.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmGhostBillGenerator_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  public CmGhostBillGenerator_Gen() {
  }

  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // The wrapper is built after the base class stores the submission, so getParameters returns
    // null until this setter has run.
    jobParameters = new JobParameters(submissionParameters);

  }

  @Override
  protected final JobParameters getParameters() {
    return this.jobParameters;
  }

  protected static class JobParameters extends StandardJobParameters {
    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    public final String getFlagType() {

      // A null result is reported as a missing required parameter, and the null is still returned
      // to the caller.
      String result = privateGetSoftParameter("flagType");

      if (result == null) {
        reportRequiredParameter("flagType");
      }

      return result;
    }

    protected final void validateParameterTypes() {
      // Calling the getter performs the check, so a missing flagType is reported through
      // reportRequiredParameter.
      getFlagType();
    }

  }

  public abstract static class CmGhostBillGeneratorWorker_Gen extends AbstractThreadWorker {

    public CmGhostBillGeneratorWorker_Gen() {
    }

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      threadParameters = new ThreadParameters(parms);

    }

    /**
     * Extends JobParameters so that worker threads read the same flagType through their own
     * getParameters.
     */
    protected static class ThreadParameters extends JobParameters {
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }

    }

  }
}
