package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;

/**
 * CmBillGenForHV Generated superclass
 */

public abstract class CmBillGenForHV_Gen extends AbstractBatchJob {

  /**
   * Override of the set submission parameters method to populate the job parameters.
   *
   * @param submissionParameters Submission parameter values
   */
  public final void setSubmissionParameters(SubmissionParameters submissionParameters) {

    super.setSubmissionParameters(submissionParameters);

    // Parameters are rebuilt on every submission, and getParameters returns null until this has
    // run.
    this.jobParameters = new JobParameters(submissionParameters);
  }

  /**
   * Override of the getParameters() method to return the parameters stored for this job.
   *
   * @return Job parameters specific to the CmBillGenForHV job
   */

  protected final JobParameters getParameters() {

    return this.jobParameters;
  }

  /**
   * JobParameters for the base CmBillGenForHV_Gen class
   */

  protected static class JobParameters extends StandardJobParameters {

    /**
     * Only the standard parameters are available to this job, and the worker in CmBillGenForHV
     * uses none of them for its bill date.
     */
    private JobParameters(SubmissionParameters parms) {

      super(parms);
    }

    /**
     * No job specific parameters to validate.
     */
    protected final void validateParameterTypes() {

    }
  }

  /**
   * Private instance of the parameters specific to this job. This is declared here instead of
   * in the base superclass because the signature of setSubmissionParameters() must remain
   * unchanged.
   */

  private JobParameters jobParameters;

  /**
   * Worker class for the job
   **/

  public static abstract class CmBillGenForHVWorker_Gen extends AbstractThreadWorker implements
      ToDoCreatingThreadWorker<CmBillGenForHVWorker_Gen.ToDoProperties> {

    /**
     * Override of the set submission parameters method to populate the thread parameters.
     *
     * @param submissionParameters Submission parameter values
     */
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {

      super.setSubmissionParameters(submissionParameters);

      // Thread parameters are rebuilt per submission, and the worker's getParameters returns null
      // until this has run.
      this.threadParameters = new ThreadParameters(submissionParameters);
    }

    /**
     * Override of the getParameters() method to return the parameters stored for this thread.
     *
     * @return Job parameters for the thread corresponding to the CmBillGenForHV job
     */

    protected final ThreadParameters getParameters() {

      return this.threadParameters;
    }

    /**
     * ThreadParameters for the base CmBillGenForHVWorker_Gen class
     */

    protected static class ThreadParameters extends JobParameters {

      /**
       * Extending JobParameters lets worker code read the same standard values as the job.
       */
      private ThreadParameters(SubmissionParameters parms) {
        super(parms);
      }
    }

    /**
     * Private instance of the job parameters specific to this thread. This is declared here
     * instead of in the base superclass because the signature of setSubmissionParameters() must
     * remain unchanged.
     */

    private ThreadParameters threadParameters;

    /**
     * Built for each failed unit by the CmBillGenForHV worker, with the account as drill key.
     */
    public static final class ToDoProperties extends AbstractToDoProperties {

        public ToDoProperties(Account_Id drillKeyId) {
            // The count of 2 must match the sort key positions 0 and 1 set below.
            super(2, drillKeyId);
        }

        
        /**
         * Position 1 is the second sort key, so entries sort by account id first and then by this
         * name.
         */
        public void setACCT_NAME(String value){addSortKey(1, "ACCT_NAME", value);} 
        
        /**
         * Position 0 is the primary sort key.
         */
        public void setACCT_ID(String value){addSortKey(0, "ACCT_ID", value);} 
        
    }
  }
}
