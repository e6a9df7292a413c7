/*
 * Base class for a meter read upload job, handling only its submission parameters. When the
 * framework calls the final setSubmissionParameters on the job or on a worker, the parameters are
 * wrapped in JobParameters or ThreadParameters, and getParameters returns null until that call.
 * validateParameterTypes is empty, so no parameter is checked.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmUpldMtrReadDetailsNew_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // The two null arguments are ignored by the three-argument constructor, which only forwards
    // the submission parameters.
    jobParameters = new JobParameters(submissionParameters, null, null);
  }

  protected final JobParameters getParameters() {
    return jobParameters;
  }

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
   * Worker base: its final setter wraps each worker's own submission parameters, so a worker's
   * getParameters does not depend on the job's instance.
   */
  public static abstract class CmUpldMtrReadDetailsNewWorker_Gen extends AbstractThreadWorker {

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
     * Thread parameters add nothing to the job parameters; they exist so the worker's
     * getParameters has its own type.
     */
    protected static class ThreadParameters extends JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }

}
