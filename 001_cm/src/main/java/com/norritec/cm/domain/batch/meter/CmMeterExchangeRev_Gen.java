/*
 * Gives the meter exchange batch job and its worker typed access to three soft parameters: the
 * input, error and processed file paths. setSubmissionParameters builds the parameter object from
 * each submission, and the worker's ThreadParameters inherits the same getters, so both sides read
 * the same values.
 */
package com.norritec.cm.domain.batch.meter;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmMeterExchangeRev_Gen extends AbstractBatchJob {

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

    public final String getINPUT_FILE_PATH() {
      String result = privateGetSoftParameter("INPUT_FILE_PATH");
      // Only the input path is required; a missing value is reported through
      // reportRequiredParameter, and if that call returns, null is passed back.
      if (result == null) {
        reportRequiredParameter("INPUT_FILE_PATH");
      }
      return result;
    }

    public final String getERROR_FILE_PATH() {
      // Optional, so this returns null when the parameter is not set.
      String result = privateGetSoftParameter("ERROR_FILE_PATH");
      return result;
    }

    public final String getPROCESSED_FILE_PATH() {
      String result = privateGetSoftParameter("PROCESSED_FILE_PATH");
      return result;
    }

    protected final void validateParameterTypes() {
      // Reading each parameter here lets a missing input path be reported during validation rather
      // than at first use.
      getINPUT_FILE_PATH();
      getERROR_FILE_PATH();
      getPROCESSED_FILE_PATH();
    }
  }

  public static abstract class CmMeterExchangeRevWorker_Gen extends AbstractThreadWorker {

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return this.threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      this.threadParameters = new ThreadParameters(parms);
    }

    protected static class ThreadParameters extends CmMeterExchangeRev_Gen.JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
