package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Base class for the external payment upload batch job, holding its type-safe parameters.
 */
public abstract class CmExternalPaymentUploadBatch_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  /**
   * This method sets the submission parameters for the job.
   */
  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // The wrapper is built from the same parameters just given to the superclass; before this
    // runs, getParameters returns null.
    this.jobParameters = new JobParameters(submissionParameters);
  }

  /**
   * This method returns the type-safe parameters for the job.
   */
  @Override
  protected final JobParameters getParameters() {
    return this.jobParameters;
  }

  /**
   * Type-safe parameters for the job.
   */
  protected static class JobParameters extends StandardJobParameters {
    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    /**
     * This method returns the value of the 'PROCESSED_FILE_PATH' parameter.
     */
    public final String getPROCESSED_FILE_PATH() {
      String result;

      result = this.privateGetSoftParameter("PROCESSED_FILE_PATH");

      if (result == null) {
        // Reporting a missing value does not end this method, so the null still reaches the
        // caller.
        this.reportRequiredParameter("PROCESSED_FILE_PATH");
      }

      return result;
    }

    /**
     * This method returns the value of the 'ERROR_FILE_PATH' parameter.
     */
    public final String getERROR_FILE_PATH() {
      String result;

      result = this.privateGetSoftParameter("ERROR_FILE_PATH");

      if (result == null) {
        this.reportRequiredParameter("ERROR_FILE_PATH");
      }

      return result;
    }

    /**
     * This method returns the value of the 'INPUT_FILE_PATH' parameter.
     */
    public final String getINPUT_FILE_PATH() {
      String result;

      result = this.privateGetSoftParameter("INPUT_FILE_PATH");

      if (result == null) {
        this.reportRequiredParameter("INPUT_FILE_PATH");
      }

      return result;
    }

    /**
     * This method validates the parameters.
     */
    protected final void validateParameterTypes() {
      // Each getter is called only to report a missing value, so every absent required path is
      // reported, not just the first; the return values are discarded.
      this.getPROCESSED_FILE_PATH();
      this.getERROR_FILE_PATH();
      this.getINPUT_FILE_PATH();
    }

  }

  /**
   * This is the abstract base class for the thread worker.
   */
  public abstract static class CmExternalPaymentUploadBatchWorker_Gen extends AbstractThreadWorker {
    private ThreadParameters threadParameters;

    /**
     * This method returns the parameters for the thread worker.
     */
    protected final ThreadParameters getParameters() {
      return this.threadParameters;
    }

    /**
     * This method sets the parameters for the thread worker.
     */
    @Override
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      this.threadParameters = new ThreadParameters(parms);
    }

    /**
     * This class contains the parameters for the thread worker.
     */
    protected static class ThreadParameters extends JobParameters {
      /**
       * This can call the private JobParameters constructor because both classes are nested in the
       * same top-level class, so workers get the job's getters.
       */
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }

    }

  }

}
