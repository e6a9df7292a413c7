/*
 * Supplies the typed job and thread parameters for the case transition batch. The job builds
 * JobParameters from each submission. Each worker builds ThreadParameters, which inherit the same
 * getters for the initial status code, the target status code and the case type.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

public abstract class CmCaseTransitionBatch_Gen extends AbstractBatchJob
{
  private JobParameters jobParameters;

  public final void setSubmissionParameters(SubmissionParameters submissionParameters)
  {
    super.setSubmissionParameters(submissionParameters);
    // The two extra arguments are passed as null and ignored, so the parameters wrap only the
    // submission.
    this.jobParameters = new JobParameters(submissionParameters, null, null);
  }

  protected final JobParameters getParameters()
  {
    return this.jobParameters;
  }

  protected static class JobParameters extends StandardJobParameters
  {
    private JobParameters(SubmissionParameters parms)
    {
      super(parms);
    }

    // Only the first parameter is used
    JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2)
    {
      this(parameters);
    }

    /**
     * Returns the Initial Case Status Code.
     */
    public final String getInitCaseStatusCd()
    {
      // A missing value is reported as a required parameter, and null is still returned to the
      // caller.
      String result = privateGetSoftParameter("initCaseStatusCd");

      if (result == null) {
        reportRequiredParameter("initCaseStatusCd");
      }

      return result;
    }

    /**
     * Returns the Target Case Status Code.
     */
    public final String getTargetCaseStatusCd()
    {
      String result = privateGetSoftParameter("targetCaseStatusCd");

      if (result == null) {
        reportRequiredParameter("targetCaseStatusCd");
      }

      return result;
    }

    /**
     * Returns the Case Type.
     */
    public final CaseType getCaseType()
    {
      String idValue = privateGetSoftParameter("caseType");
      CaseType_Id id = new CaseType_Id(idValue);
      CaseType caseType = (CaseType)id.getEntity();
      // The case type entity is looked up again on each call and checked for existence against its
      // id.
      this.validateSoftEntityExists("caseType", id, caseType);

      return caseType;
    }

    protected final void validateParameterTypes()
    {
      // Calls each getter in turn, so any required or invalid parameter is reported during
      // validation.
      this.getInitCaseStatusCd();
      this.getTargetCaseStatusCd();
      this.getCaseType();

    }
  }

  public static abstract class CmCaseTransitionBatchWorker_Gen extends AbstractThreadWorker
  {
    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters()
    {
      return this.threadParameters;
    }

    public final void setSubmissionParameters(SubmissionParameters parms)
    {
      super.setSubmissionParameters(parms);
      // Each worker reads the same submission through its own ThreadParameters instance.
      this.threadParameters = new ThreadParameters(parms);
    }

    protected static class ThreadParameters extends CmCaseTransitionBatch_Gen.JobParameters
    {
      private ThreadParameters(SubmissionParameters parms)
      {
        super(parms);
      }
    }
  }
}
