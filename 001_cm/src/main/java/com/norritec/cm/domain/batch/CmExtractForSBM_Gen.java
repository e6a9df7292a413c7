package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Base class for the SBM extract batch job, holding its type-safe parameters.
 */
public abstract class CmExtractForSBM_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  /**
   * This method sets the submission parameters for the job.
   */
  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // Before this runs, getParameters returns null.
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
     * This method returns the value of the 'outputFilePath' parameter.
     */
    public final String getOutputFilePath() {
      String result;

      result = this.privateGetSoftParameter("outputFilePath");

      if (result == null) {
        // Reporting does not end this method; the null is still returned after it.
        this.reportRequiredParameter("outputFilePath");
      }

      return result;
    }

    /**
     * This method returns the value of the 'outputFileName' parameter.
     */
    public final String getOutputFileName() {
      String result;

      // Unlike outputFilePath, this parameter is optional: nothing is reported and null is
      // returned when it is absent.
      result = this.privateGetSoftParameter("outputFileName");

      return result;
    }

    /**
     * This method returns the value of the 'cisDivision' parameter.
     */
    public final String getCisDivision() {
      String result;

      result = this.privateGetSoftParameter("cisDivision");

      if (result == null) {
        this.reportRequiredParameter("cisDivision");
      }

      return result;
    }

    /**
     * This method returns the value of the 'sdo' parameter.
     */
    public final String getSdo() {
      String result;

      result = this.privateGetSoftParameter("sdo");

      if (result == null) {
        this.reportRequiredParameter("sdo");
      }

      return result;
    }

    /**
     * This method returns the value of the 'bookNo' parameter.
     */
    public final String getBookNo() {
      String result;

      result = this.privateGetSoftParameter("bookNo");

      if (result == null) {
        this.reportRequiredParameter("bookNo");
      }

      return result;
    }
    
    /**
     * This method returns the value of the 'dtCode' parameter.
     */
    public final String getDtCode() {
      String result;

      // dtCode is optional; a null result means it was not supplied.
      result = this.privateGetSoftParameter("dtCode");

      return result;
    }
    
    /**
     * This method returns the value of the 'maxExtRec' parameter.
     */
    public final String getMaxExtRec() {
      String result;

      // maxExtRec is kept as a string, so any numeric conversion or range check is left to the
      // caller.
      result = this.privateGetSoftParameter("maxExtRec");
      if (result == null) {
        this.reportRequiredParameter("maxExtRec");
      }
     

      return result;
    }
    
    /**
     * This method returns the value of the 'machineId' parameter.
     */
    public final String getMachineId() {
      String result;

      result = this.privateGetSoftParameter("machineId");
      if (result == null) {
        this.reportRequiredParameter("machineId");
      }
     

      return result;
    }
   
    
    /**
     * This method returns the value of the 'headerRequired' parameter.
     */
    public final String getHeaderRequired() {
      String result;

      // Flag values come back as raw strings; no boolean conversion happens here.
      result = this.privateGetSoftParameter("headerRequired");
      if (result == null) {
        this.reportRequiredParameter("headerRequired");
      }
      
      return result;
    }
    
    /**
     * This method returns the value of the 'reExtractRequired' parameter.
     */
    public final String getReExtractRequired() {
      String result;

      result = this.privateGetSoftParameter("reExtractRequired");
      if (result == null) {
        this.reportRequiredParameter("reExtractRequired");
      }
      return result;
    }
    
    /**
     * This method returns the value of the 'encryptRequired' parameter.
     */
    public final String getEncryptRequired() {
      String result;

      // encryptRequired is optional, unlike headerRequired and reExtractRequired, so callers must
      // handle a null here.
      result = this.privateGetSoftParameter("encryptRequired");

      return result;
    }
    
    /**
     * This method returns the value of the 'version' parameter.
     */
    public final java.math.BigInteger getVersion() {
      java.math.BigInteger result;

      // version is the only value read as an integer; it is optional and may be null.
      result = this.privateGetIntegerSoftParameter("version");

      return result;
    }

    /**
     * This method validates the parameters.
     */
    protected final void validateParameterTypes() {
      // Every getter is called so that all missing required values are reported together; optional
      // ones are simply read and their results discarded.
      this.getOutputFilePath();
      this.getOutputFileName();
      this.getCisDivision();
      this.getSdo();
      this.getBookNo();
      this.getDtCode();
      this.getMaxExtRec();
      this.getMachineId();
      this.getHeaderRequired();
      this.getReExtractRequired();
      this.getEncryptRequired();
      this.getVersion();
    }

  }

  /**
   * This is the abstract base class for the thread worker.
   */
  public abstract static class CmExtractForSBMWorker_Gen extends AbstractThreadWorker {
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
       * Workers read their values through the same getters as the job, from the parameters passed
       * to the worker.
       */
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }

    }

  }

}
