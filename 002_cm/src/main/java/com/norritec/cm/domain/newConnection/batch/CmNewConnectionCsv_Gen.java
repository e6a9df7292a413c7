/*
 * Holds the parameters for the new connection CSV job: four directories for pending, in-progress,
 * completed and error files. Each getter reads a soft parameter and reports it as required when it
 * is absent. validateParameterTypes calls all four, so every missing directory is reported during
 * validation, not at first use. The worker base class gets its own ThreadParameters, built from
 * the same submission and exposing the same getters.
 */
package com.norritec.cm.domain.newConnection.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmNewConnectionCsv_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // Rebuilt on every submission, so getParameters returns null until parameters have been
    // submitted.
    jobParameters = new JobParameters(submissionParameters, null, null);
  }

  @Override
  protected final JobParameters getParameters() {
    return jobParameters;
  }

  protected static class JobParameters extends StandardJobParameters {

    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    public final String getComPletedfileDir() {
      String result = privateGetSoftParameter("comPletedfileDir");
      // A null value is reported as a missing required parameter and is then still returned. An
      // empty string is not null, so it is not reported here.
      if (result == null) {
        reportRequiredParameter("comPletedfileDir");
      }
      return result;
    }

    public final String getErrorfileDir() {
      String result = privateGetSoftParameter("errorfileDir");
      if (result == null) {
        reportRequiredParameter("errorfileDir");
      }
      return result;
    }

    public final String getInProgressfileDir() {
      String result = privateGetSoftParameter("inProgressfileDir");
      if (result == null) {
        reportRequiredParameter("inProgressfileDir");
      }
      return result;
    }

    public final String getPendingfileDir() {
      String result = privateGetSoftParameter("pendingfileDir");
      if (result == null) {
        reportRequiredParameter("pendingfileDir");
      }
      return result;
    }

    /**
     * All four getters are called in sequence, so one validation run can report several missing
     * directories.
     */
    protected final void validateParameterTypes() {

      getComPletedfileDir();
      getErrorfileDir();
      getInProgressfileDir();
      getPendingfileDir();
    }

    /**
     * Only the submission parameters are used. The two extra arguments are ignored.
     */
    JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
      this(parameters);
    }
  }

  public abstract static class CmNewConnectionCsvWorker_Gen extends
      AbstractThreadWorker {

    private ThreadParameters threadParameters;

    protected final ThreadParameters getParameters() {
      return threadParameters;
    }

    @Override
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      threadParameters = new ThreadParameters(parms);
    }

    /**
     * Extends JobParameters, so worker threads read the same four directory getters as the job.
     */
    protected static class ThreadParameters extends JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
