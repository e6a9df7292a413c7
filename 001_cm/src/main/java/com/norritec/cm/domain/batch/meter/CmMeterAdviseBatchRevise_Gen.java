/*
 * Holds the batch job's typed parameters. Each call to setSubmissionParameters passes the
 * submission to the superclass and then wraps it in a new JobParameters that getParameters
 * returns. The nested worker does the same with ThreadParameters, so job and threads read
 * parameters the same way.
 */
package com.norritec.cm.domain.batch.meter;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmMeterAdviseBatchRevise_Gen extends AbstractBatchJob {

  /**
   * Null until setSubmissionParameters runs, so getParameters must not be used before then.
   */
  private JobParameters jobParameters;

  public final void setSubmissionParameters(SubmissionParameters parms) {
    super.setSubmissionParameters(parms);
    this.jobParameters = new JobParameters(parms);
  }

  protected final JobParameters getParameters() {
    return this.jobParameters;
  }

  protected static class JobParameters extends StandardJobParameters {

    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    /**
     * Declares no soft parameters, so there is nothing to check.
     */
    protected final void validateParameterTypes() {
    }
  }

  public static abstract class CmMeterAdviseBatchReviseWorker_Gen extends AbstractThreadWorker {

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return this.threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      this.threadParameters = new ThreadParameters(parms);
    }

    protected static class ThreadParameters extends CmMeterAdviseBatchRevise_Gen.JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
