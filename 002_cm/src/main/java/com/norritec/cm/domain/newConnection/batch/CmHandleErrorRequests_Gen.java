/*
 * Holds the submission parameters of the error request reprocessing job. The parameter object is
 * rebuilt each time parameters are submitted. Its one soft parameter, wssStatFlag, is optional.
 * The worker base class builds its own ThreadParameters, which inherit the same getter.
 */
package com.norritec.cm.domain.newConnection.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmHandleErrorRequests_Gen extends AbstractBatchJob {

  private JobParameters jobParameters;

  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    // Replaced on each submission, so getParameters returns null until this has run.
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

    public final String getWssStatFlag() {
      // Returns null when the parameter is not supplied. Unlike a required parameter, nothing is
      // reported.
      String result = privateGetSoftParameter("wssStatFlag");
      return result;
    }

    protected final void validateParameterTypes() {

      // Reading the value is the whole check. A missing flag passes validation.
      getWssStatFlag();
    }

    /**
     * Both extra arguments are ignored. Only the submission parameters are used.
     */
    JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
      this(parameters);
    }
  }

  public abstract static class CmHandleErrorRequestsWorker_Gen extends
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
     * Extends JobParameters, so worker threads read the same parameter getters as the job.
     */
    protected static class ThreadParameters extends JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }
  }
}
