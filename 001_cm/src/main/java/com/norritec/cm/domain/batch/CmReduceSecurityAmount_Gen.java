/*
 * Base classes that hold the parameters of the job and of its worker threads. Each
 * setSubmissionParameters call passes the values to the superclass and wraps them in a parameter
 * object, which getParameters then returns.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmReduceSecurityAmount_Gen extends AbstractBatchJob {
  private JobParameters jobParameters;

  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    this.jobParameters = new JobParameters(submissionParameters, null, null);
  }

  protected final JobParameters getParameters() {
    return this.jobParameters;
  }

  protected static class JobParameters extends StandardJobParameters {
    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    /**
     * Empty, so nothing beyond the standard job parameters is checked.
     */
    protected final void validateParameterTypes() {}

    /**
     * The two extra JobParameters arguments are ignored; only the submission parameters reach the
     * superclass.
     */
    JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
      this(parameters);
    }
  }


  public static abstract class CmReduceSecurityAmountWorker_Gen extends AbstractThreadWorker {
    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return this.threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      this.threadParameters = new ThreadParameters(parms);
    }

    /**
     * Adds nothing to JobParameters; each worker builds its own instance from the submission
     * parameters it is given.
     */
    protected static class ThreadParameters extends CmReduceSecurityAmount_Gen.JobParameters {
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
