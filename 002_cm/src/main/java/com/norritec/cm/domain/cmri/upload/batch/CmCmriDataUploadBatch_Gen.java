package com.norritec.cm.domain.cmri.upload.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

/**
 * This is a generated super type from which CmCmriDataUploadBatch extends.
 */
public abstract class CmCmriDataUploadBatch_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  /**
   * @see com.norritec.base.api.batch.JobWorker
   * @param submissionParameters
   */
  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // Typed parameters are rebuilt whenever new submission parameters arrive.
    jobParameters = new JobParameters(submissionParameters);
  }

  /**
   * Returns the specific parameter object type from within JobWorker. This type
   * contains a constant set of parameters for the duration of the process job.
   * 
   * @see com.norritec.base.api.batch.JobWorker
   */
  @Override
  protected final JobParameters getParameters() {
    return jobParameters;
  }

  /**
   * Soft parameters. Each getter reports a missing value as a required parameter and returns what
   * it read.
   */
  protected static class JobParameters extends StandardJobParameters {
    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    public final BigInteger getVersion() {
      BigInteger result = this.privateGetIntegerSoftParameter("version");
      if (result == null) {
        this.reportRequiredParameter("version");
      }
      return result;
    }
    
   
    public final String getComPletedfileDir() {
      String result = this.privateGetSoftParameter("comPletedfileDir");
      if (result == null) {
        this.reportRequiredParameter("comPletedfileDir");
      }
      return result;
    }
    
    public final String getErrorfileDir() {
      String result = this.privateGetSoftParameter("errorfileDir");
      if (result == null) {
        this.reportRequiredParameter("errorfileDir");
      }
      return result;
    }
    
    public final String getInProgressfileDir() {
      String result = this.privateGetSoftParameter("inProgressfileDir");
      if (result == null) {
        this.reportRequiredParameter("inProgressfileDir");
      }
      return result;
    }
    
    public final String getPendingfileDir() {
      String result = this.privateGetSoftParameter("pendingfileDir");
      if (result == null) {
        this.reportRequiredParameter("pendingfileDir");
      }
      return result;
    }
    
    public final String getDCryptSwitch() {
      String result = this.privateGetSoftParameter("dCryptSwitch");
      if (result == null) {
        this.reportRequiredParameter("dCryptSwitch");
      }
      return result;
    }

    /**
     * Calling every getter makes sure each missing parameter is reported during validation.
     */
    @Override
    protected final void validateParameterTypes() {
      this.getVersion();
      this.getComPletedfileDir();
      this.getErrorfileDir();
      this.getInProgressfileDir();
      this.getPendingfileDir();
      this.getDCryptSwitch();

    }

  }

  /**
   * This class is here to serve as a typing convenience, and ensures that we have
   * the correct kind of ThreadParameters subclass when processing threads.
   */
  public abstract static class CmCmriDataUploadBatchWorker_Gen extends
      AbstractThreadWorker {
    private ThreadParameters threadParameters;

    /**
     * This method returns the strongly typed subclass of ThreadParameters.
     */
    protected final ThreadParameters getParameters() {
      return this.threadParameters;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.norritec.base.api.batch.AbstractThreadWorker#setSubmissionParameters
     *      (com.norritec.base.api.batch.SubmissionParameters)
     */
    @Override
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      threadParameters = new ThreadParameters(parms);
    }

    /**
     * This is the strongly typed class that is used by CmCmriDataUploadBatch.
     */
    protected static class ThreadParameters extends JobParameters {
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
