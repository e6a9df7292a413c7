/*
 * Holds typed access to the job's submission parameters for both the job and its worker. Each
 * setSubmissionParameters call builds a new parameter object from the submission. The getters read
 * soft parameters by name, and statFlag and filterMode are reported as required when absent. The
 * worker's ThreadParameters inherits the same getters, so both sides read identical values.
 */
package com.norritec.cm.domain.agriculture.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmUnmeteredBillingBatch_Gen extends AbstractBatchJob {
  private JobParameters jobParameters;

  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // The two extra arguments are ignored; the three-argument constructor just delegates to the
    // one-argument one.
    this.jobParameters = new JobParameters(submissionParameters, null, null);
  }

  protected final JobParameters getParameters() {
    return this.jobParameters;
  }

  protected static class JobParameters extends StandardJobParameters {
    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    public final String getSdoId() {
      String result = privateGetSoftParameter("sdoId");
      return result;
    }

    public final String getBillCycCd() {
      String result = privateGetSoftParameter("billCycCd");
      return result;
    }

    /**
     * Required; a missing value is reported, and null is still returned.
     */
    public final String getStatFlag() {
      String result = privateGetSoftParameter("statFlag");

      if (result == null) {
        reportRequiredParameter("statFlag");
      }

      return result;
    }

    public final String getFilterMode() {
      String result = privateGetSoftParameter("filterMode");

      if (result == null) {
        reportRequiredParameter("filterMode");
      }

      return result;
    }

    /**
     * Calls every getter so that missing required parameters are reported during validation,
     * before any work runs.
     */
    protected final void validateParameterTypes() {
      getSdoId();
      getBillCycCd();
      getStatFlag();
      getFilterMode();
    }

    JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
      this(parameters);
    }
  }

  public static abstract class CmUnmeteredBillingBatchWorker_Gen extends AbstractThreadWorker {
    private CmUnmeteredBillingBatchWorker_Gen.ThreadParameters threadParameters;

    protected final CmUnmeteredBillingBatchWorker_Gen.ThreadParameters getParameters() {
      return this.threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      this.threadParameters = new CmUnmeteredBillingBatchWorker_Gen.ThreadParameters(parms);
    }

    /**
     * Adds nothing; it only lets the worker build the same parameter view from its own submission.
     */
    protected static class ThreadParameters extends JobParameters {
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
