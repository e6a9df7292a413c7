/*
 * Holds the parameter wiring for the job whose worker base is CM_EXOPACWorker_Gen. Both the job
 * and its worker receive the submission parameters in a final setter, forward them to the
 * framework superclass first, and then wrap them in a parameter object that subclasses reach
 * through a final getParameters. The job keeps a JobParameters, and each worker keeps a
 * ThreadParameters, which is a JobParameters subtype.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CM_EXOPAC_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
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

    /**
     * Ignores its two JobParameters arguments and delegates to the private constructor with the
     * submission parameters alone.
     */
    JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
      this(parameters);
    }
  }

  /**
   * Base class for the Thread Worker
   */
  public abstract static class CM_EXOPACWorker_Gen extends AbstractThreadWorker {

    /**
     * Stays null until the framework calls setSubmissionParameters on this worker.
     */
    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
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
