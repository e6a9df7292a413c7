/*
 * Wraps submission parameters for a batch job and its thread worker. Each side overrides
 * setSubmissionParameters as final, calls the superclass version before building its own wrapper,
 * and exposes the wrapper through a final getParameters, so a subclass can read parameters only
 * after the framework has supplied them. No parameter types are validated, since
 * validateParameterTypes is empty.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CM_UpdateSecurityAmount_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // The three-argument constructor discards the two null arguments, so the result is the same as
    // a plain wrap of the submission parameters.
    this.jobParameters = new JobParameters(submissionParameters, null, null);
  }

  protected final JobParameters getParameters() {
    return this.jobParameters;
  }

  /**
   * Input Parameters for the job
   */
  protected static class JobParameters extends StandardJobParameters {

    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    protected final void validateParameterTypes() {
    }

    JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
      this(parameters);
    }
  }

  /**
   * Base class for the Thread Worker
   */
  public abstract static class CM_UpdateSecurityAmountWorker_Gen extends AbstractThreadWorker {

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      // Each worker builds its own ThreadParameters from the parameters given to it.
      threadParameters = new ThreadParameters(parms);
    }

    /**
     * Thread Parameters for the Thread Worker
     */
    protected static class ThreadParameters extends JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
