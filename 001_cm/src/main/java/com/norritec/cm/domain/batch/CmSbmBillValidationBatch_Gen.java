/*
 * Generated parameter layer for a bill-validation batch job. It offers an optional cisDivision
 * resolved to a CisDivision entity and a required log-file path. Its nested worker base gives
 * threads the same getters through ThreadParameters.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;

public abstract class CmSbmBillValidationBatch_Gen extends AbstractBatchJob {
  public CmSbmBillValidationBatch_Gen() {
    
  }

  /**
   * Set in setSubmissionParameters and null until that call.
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
     * Returns null when cisDivision is absent. Otherwise the id is turned into its entity, and
     * validateSoftEntityExists checks that lookup under the cisDivision name.
     */
    public final CisDivision getCisDivision() {
      CisDivision result;

      String idValue = privateGetSoftParameter("cisDivision");

      if (idValue == null) {
        result = null;
      } else {
        CisDivision_Id id = new CisDivision_Id(idValue);
        result = id.getEntity();

        validateSoftEntityExists("cisDivision", id, result);
      }

      return result;
    }

    /**
     * Required parameter: a missing value is passed to reportRequiredParameter, and the method
     * then returns null.
     */
    public final String getLogFilePathIncaseOfBatch() {
      String result = privateGetSoftParameter("LogFilePathIncaseOfBatch");

      if (result == null) {
        reportRequiredParameter("LogFilePathIncaseOfBatch");
      }

      return result;
    }

    /**
     * Calls both getters so their checks run, the division lookup first and then the required log
     * path.
     */
    protected final void validateParameterTypes() {
      getCisDivision();
      getLogFilePathIncaseOfBatch();
    }
  }

  public abstract static class CmSbmBillValidationBatchWorker_Gen extends
      AbstractThreadWorker {
    public CmSbmBillValidationBatchWorker_Gen() {
      
    }

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);

      // super runs first, then ThreadParameters is built from the same submission.
      threadParameters = new ThreadParameters(parms);
    }

    protected static class ThreadParameters extends JobParameters {
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
