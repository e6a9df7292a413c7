/*
 * Generated parameter layer for this batch job with four text parameters: accountId, cisDivision,
 * sdoCode and divison. ThreadParameters passes the same getters to worker threads.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmSecurityAdjustmentForPrepaidConsume_Gen extends
    AbstractBatchJob {
  public CmSecurityAdjustmentForPrepaidConsume_Gen() {
    
  }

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
     * Each getter returns the raw soft parameter, or null when it is absent. None of them reports
     * a missing value or looks up an entity.
     */
    public final String getAccountId() {
      String result = privateGetSoftParameter("accountId");
      return result;
    }

    /**
     * Here cisDivision stays a String, whereas the other generated jobs above resolve it to a
     * CisDivision entity.
     */
    public final String getCisDivision() {
      String result = privateGetSoftParameter("cisDivision");
      return result;
    }

    public final String getSdoCode() {
      String result = privateGetSoftParameter("sdoCode");
      return result;
    }

    /**
     * Reads the key spelled "divison", so the submitted parameter must use that spelling.
     */
    public final String getDivison() {
      String result = privateGetSoftParameter("divison");
      return result;
    }
    
    /**
     * Validation only reads the four values, since no getter here makes a required or entity
     * check.
     */
    protected final void validateParameterTypes() {
      getAccountId();
      getCisDivision();
      getSdoCode();
      getDivison();
    }
  }

  public abstract static class CmSecurityAdjustmentForPrepaidConsumeWorker_Gen
      extends AbstractThreadWorker {
    public CmSecurityAdjustmentForPrepaidConsumeWorker_Gen() {
      
    }

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    /**
     * super runs first, then ThreadParameters is built from the same submission.
     */
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);

      threadParameters = new ThreadParameters(parms);
    }

    protected static class ThreadParameters extends JobParameters {
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
