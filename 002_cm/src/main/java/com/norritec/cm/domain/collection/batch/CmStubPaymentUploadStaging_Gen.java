package com.norritec.cm.domain.collection.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * @AutogenJobStart - this block is maintained by the Framework. Please do not edit.
 * 
 * @formatter:off
 * @formatter:on
 * 
 * @AutogenJobEnd - this block is maintained by the Framework. Please do not edit.
 */

/**
 * @AutogenWorkerStart - this block is maintained by the Framework. Please do not edit.
 * @MultiThreadedWorker
 * @AutogenWorkerEnd - this block is maintained by the Framework. Please do not edit.
 */

public abstract class CmStubPaymentUploadStaging_Gen extends AbstractBatchJob {

  /**
   * @AutogenJobParametersStart - this block is maintained by the Framework. Please do not edit.
   */

  private JobParameters jobParameters;

  @Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
    super.setSubmissionParameters(submissionParameters);
    this.jobParameters =
        (CmStubPaymentUploadStaging_Gen.JobParameters) new JobParameters(submissionParameters,
            (CmStubPaymentUploadStaging_Gen.JobParameters) null, (CmStubPaymentUploadStaging_Gen.JobParameters) null);
  }

  /**
   * Using this method, the job implementation can access the parameter values for the submitted job. The parameters are
   * in the block of code after AutogenStart and before AutogenEnd. Any modifications made inside that block of code
   * will cause the job to require a rebuild.
   */
  @Override
  protected final JobParameters getParameters() {
    return this.jobParameters;
  }

  protected static class JobParameters extends StandardJobParameters {

    private JobParameters(SubmissionParameters parms) {
      super(parms);
    }

    protected final void validateParameterTypes() {
    }

    JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
      this(parameters);
    }
  }

  /**
   * @AutogenEnd - this block is maintained by the Framework. Please do not edit.
   */

  /**
   * @AutogenWorkerStart - this block is maintained by the Framework. Please do not edit.
   * @formatter:off
   * @Logic
   * @formatter:on
   * @AutogenWorkerEnd - this block is maintained by the Framework. Please do not edit.
   */

  public abstract static class CmStubPaymentUploadStagingWorker_Gen extends AbstractThreadWorker {

    /**
     * @AutogenThreadParametersStart - this block is maintained by the Framework. Please do not edit.
     */
    private ThreadParameters threadParameters;

    @Override
    public final void setSubmissionParameters(SubmissionParameters parms) {
      super.setSubmissionParameters(parms);
      this.threadParameters =
          new ThreadParameters(parms);
    }

    /**
     * Using this method, the job implementation can access the parameter values of a specific thread of the job. The
     * parameters are in the block of code between AutogenStart and AutoGenEnd. Any modifications made inside that block
     * of code will cause the job to require a rebuild.
     */
    protected final ThreadParameters getParameters() {
      return this.threadParameters;
    }

    protected static class ThreadParameters extends JobParameters {

      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }

    /**
     * @AutogenEnd - this block is maintained by the Framework. Please do not edit.
     */
  }
}
