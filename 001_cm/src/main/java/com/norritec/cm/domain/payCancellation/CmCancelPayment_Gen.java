/*
 * Declares the two required soft parameters of the payment-cancellation job, InputFilePath and
 * InputFileName, and exposes them to the job and its worker. Each side rebuilds its parameter
 * object whenever submission parameters are set.
 */
package com.norritec.cm.domain.payCancellation;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmCancelPayment_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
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
     * Reads the soft parameter by name and reports it as missing when it is null. It still returns
     * the result, so a null can reach the caller if reporting does not stop the run.
     */
    public final String getInputFilePath() {
      String result = privateGetSoftParameter("InputFilePath");
      if (result == null)
        reportRequiredParameter("InputFilePath");
      return result;
    }

    public final String getInputFileName() {
      String result = privateGetSoftParameter("InputFileName");
      if (result == null)
        reportRequiredParameter("InputFileName");
      return result;
    }

    /**
     * Calls both getters so that a missing path or file name is reported during validation, before
     * the job reads the file.
     */
    protected final void validateParameterTypes() {
      getInputFilePath();
      getInputFileName();
    }
  }

  public abstract static class CmCancelPaymentWorker_Gen extends AbstractThreadWorker {

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      threadParameters = new ThreadParameters(parms);
    }

    /**
     * Extends the job's parameter class, so the worker gets the same getInputFilePath and
     * getInputFileName accessors.
     */
    protected static class ThreadParameters extends JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
