/*
 * Supplies the parameter plumbing for a batch job and its thread worker. When the framework hands
 * over submission parameters, each class passes them to its superclass and wraps them in its own
 * parameter object, which subclasses read through getParameters. The job holds a JobParameters,
 * and each worker holds a ThreadParameters built from the same submission parameters.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CM_AsdReviewBatch_Gen extends AbstractBatchJob {

  /**
   * Null until setSubmissionParameters runs, so getParameters returns null if it is called before
   * that.
   */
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

    /**
     * Left empty, so no parameter type checks run here.
     */
    protected final void validateParameterTypes() {
    }

    /**
     * Both JobParameters arguments are ignored; only the submission parameters reach the private
     * constructor.
     */
    JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
      this(parameters);
    }
  }

  /**
   * Base class for the Thread Worker
   */
  public abstract static class CM_AsdReviewBatchWorker_Gen extends AbstractThreadWorker {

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
