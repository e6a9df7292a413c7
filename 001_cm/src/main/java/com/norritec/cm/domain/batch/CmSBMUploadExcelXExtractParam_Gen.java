/*
 * Generated base for the Excel upload job that exposes the filePath parameter to the job and,
 * through ThreadParameters, to its worker threads.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmSBMUploadExcelXExtractParam_Gen extends
    AbstractBatchJob {
  public CmSBMUploadExcelXExtractParam_Gen() {
    
  }

  /**
   * Rebuilt on every setSubmissionParameters call, so getParameters returns null before the first
   * call.
   */
  private JobParameters jobParameters;

  public final void setSubmissionParameters(
    SubmissionParameters submissionParameters) {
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
     * There is no required check here, so an absent filePath comes back as null.
     */
    public final String getFilePath() {
      String result = privateGetSoftParameter("filePath");
      return result;
    }

    /**
     * Validation only reads filePath and reports nothing when it is missing.
     */
    protected final void validateParameterTypes() {
      getFilePath();
    }
  }

  public abstract static class CmSBMUploadExcelXExtractParamWorker_Gen extends
      AbstractThreadWorker {
    public CmSBMUploadExcelXExtractParamWorker_Gen() {
      
    }

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);

      threadParameters = new ThreadParameters(parms);
    }

    /**
     * Inherits JobParameters unchanged, so workers read the same filePath as the job.
     */
    protected static class ThreadParameters extends JobParameters {
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
