/*
 * Supplies the parameter accessors for the retrospective-effect job. TarrifImplementationDate and
 * TarrifChangeDate are both required date soft parameters. Workers see them through a
 * ThreadParameters subclass of the same accessor.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Date;

public abstract class CmRetrospectiveEffectOne_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  public CmRetrospectiveEffectOne_Gen() {
  }

  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // Created after the superclass stores the submission; until this setter runs, getParameters
    // returns null.
    jobParameters = new JobParameters(submissionParameters);

  }

  @Override
  protected final JobParameters getParameters() {
    return this.jobParameters;
  }

  protected static class JobParameters extends StandardJobParameters {
    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    public final Date getTarrifImplementationDate() {

      // Read as a date; when absent, the parameter is reported as required and null is returned.
      Date result = privateGetDateSoftParameter("TarrifImplementationDate");

      if (result == null) {
        reportRequiredParameter("TarrifImplementationDate");
      }

      return result;
    }

    public final Date getTarrifChangeDate() {

      // Follows the same rule as the implementation date: a missing value is reported and null is
      // returned.
      Date result = privateGetDateSoftParameter("TarrifChangeDate");

      if (result == null) {
        reportRequiredParameter("TarrifChangeDate");
      }

      return result;
    }

    protected final void validateParameterTypes() {
      // Each getter call performs the required check for its own date.
      getTarrifImplementationDate();
      getTarrifChangeDate();
    }

  }

  public abstract static class CmRetrospectiveEffectOneWorker_Gen extends AbstractThreadWorker {

    public CmRetrospectiveEffectOneWorker_Gen() {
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
     * Inherits the date getters so that worker code can read the same two dates from the thread's
     * parameters.
     */
    protected static class ThreadParameters extends JobParameters {
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }

    }

  }
}
