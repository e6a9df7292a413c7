/*
 * Supplies the typed parameters of the job. setSubmissionParameters wraps the submission in
 * JobParameters, whose getters read four soft parameters: statFlag, monthYear, OutputFilePath and
 * OutputFileName. Each getter reports its parameter as required when it is absent and then returns
 * null. The worker builds ThreadParameters, which extends JobParameters, so thread code sees the
 * same getters.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmAMRDateForBillingNew_Gen extends AbstractBatchJob {
  /**
   * getParameters returns null until this has run, because this is the only place where
   * jobParameters is assigned.
   */
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    this.jobParameters = new JobParameters(submissionParameters);
  }
  
  protected final JobParameters getParameters() {
    return this.jobParameters;
  }
  
  protected static class JobParameters extends StandardJobParameters {
    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }
    
    public final String getStatFlag() {
      // An absent parameter is passed to reportRequiredParameter before null is returned, so
      // callers such as the file path concatenation can still receive null.
      String result = privateGetSoftParameter("statFlag");
      if (result == null)
        reportRequiredParameter("statFlag"); 
      return result;
    }
    
    public final String getMonthYear() {
      String result = privateGetSoftParameter("monthYear");
      if (result == null)
        reportRequiredParameter("monthYear"); 
      return result;
    }
    
    public final String getOutputFilePath() {
      String result = privateGetSoftParameter("OutputFilePath");
      if (result == null)
        reportRequiredParameter("OutputFilePath"); 
      return result;
    }
    
    public final String getOutputFileName() {
      String result = privateGetSoftParameter("OutputFileName");
      if (result == null)
        reportRequiredParameter("OutputFileName"); 
      return result;
    }
    
    /**
     * Calling each getter once makes every missing required parameter get reported during
     * validation, before any job work runs.
     */
    protected final void validateParameterTypes() {
      getStatFlag();
      getMonthYear();
      getOutputFilePath();
      getOutputFileName();
    }
  }
  
  private JobParameters jobParameters;
  
  public abstract static class CmAMRDateForBillingNewWorker_Gen extends AbstractThreadWorker {
    protected final ThreadParameters getParameters() {
      return this.threadParameters;
    }
    
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      this.threadParameters = new ThreadParameters(parms);
    }
    
    /**
     * Extending JobParameters with only a constructor gives worker threads exactly the same four
     * getters and the same checks for missing parameters.
     */
    protected static class ThreadParameters extends JobParameters {
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
    
    private ThreadParameters threadParameters;
  }
}
