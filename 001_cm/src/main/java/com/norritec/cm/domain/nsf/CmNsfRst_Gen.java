/*
 * Parameter plumbing for the reset job and its worker. The job and the worker each rebuild their
 * own parameter object whenever submission parameters are set, and each exposes it through
 * getParameters. This job declares no parameters of its own.
 */
package com.norritec.cm.domain.nsf;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmNsfRst_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // Until this setter runs, getParameters returns null, so parameters are only usable after the
    // framework submits them.
    jobParameters = new JobParameters(submissionParameters);
  }

  protected final JobParameters getParameters() {
    return jobParameters;
  }

  protected static class JobParameters extends StandardJobParameters {

    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    /**
     * Left empty because there are no job-specific parameters to check.
     */
    protected final void validateParameterTypes() {
    }
  }

  public abstract static class CmNsfRstWorker_Gen extends AbstractThreadWorker {

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      threadParameters = new ThreadParameters(parms);
    }

    /**
     * Extends the job's parameter class, so the worker sees the same accessors as the job.
     */
    protected static class ThreadParameters extends JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
