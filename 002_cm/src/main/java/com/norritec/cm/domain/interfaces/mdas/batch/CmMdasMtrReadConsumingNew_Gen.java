/*
 * Builds the batch job's parameter objects from submission parameters, for the job and for its
 * thread workers alike. Each side creates its own parameter object when setSubmissionParameters
 * runs, so getParameters returns null before that call. MtrConfigType is the one soft parameter,
 * and it is required.
 */
package com.norritec.cm.domain.interfaces.mdas.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmMdasMtrReadConsumingNew_Gen extends AbstractBatchJob
{
  private CmMdasMtrReadConsumingNew_Gen.JobParameters jobParameters;

  @Override
  public final void setSubmissionParameters(final SubmissionParameters submissionParameters)
  {
    super.setSubmissionParameters(submissionParameters);
    // The parameter object is rebuilt on every call, so it always reflects the latest submission.
    jobParameters = new CmMdasMtrReadConsumingNew_Gen.JobParameters(submissionParameters);
  }

  @Override
  protected final CmMdasMtrReadConsumingNew_Gen.JobParameters getParameters()
  {
    return this.jobParameters;
  }

  protected static class JobParameters extends StandardJobParameters
  {

    private JobParameters(final SubmissionParameters parms)
    {
      super(parms);
    }

    public final String getMtrConfigType()
    {
      String result = privateGetSoftParameter("MtrConfigType");
      // A missing value is reported but null is still returned, so a caller that trims it would
      // fail.
      if (result == null)
      {
        this.reportRequiredParameter("MtrConfigType");
      }
      return result;
    }

    protected final void validateParameterTypes()
    {
      // Reading MtrConfigType here makes a missing value get reported during validation.
      getMtrConfigType();
    }
  }

  public static abstract class CmMdasMtrReadConsumingNewWorker_Gen extends AbstractThreadWorker
  {
    private CmMdasMtrReadConsumingNewWorker_Gen.ThreadParameters threadParameters;

    protected final CmMdasMtrReadConsumingNewWorker_Gen.ThreadParameters getParameters()
    {
      return this.threadParameters;
    }

    @Override
    public final void setSubmissionParameters(final SubmissionParameters parms)
    {
      super.setSubmissionParameters(parms);
      threadParameters = new CmMdasMtrReadConsumingNewWorker_Gen.ThreadParameters(parms);
    }

    /**
     * This adds nothing, so workers read MtrConfigType exactly as the job does.
     */
    protected static class ThreadParameters extends CmMdasMtrReadConsumingNew_Gen.JobParameters
    {

      private ThreadParameters(final SubmissionParameters parms)
      {
        super(parms);
      }
    }
  }
}
