package com.norritec.cm.domain.batch.hv;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;

/**
 * CmBillCompForHV Generated superclass
 */

public abstract class CmBillCompForHV_Gen extends AbstractBatchJob {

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
   * @return Job parameters specific to the CmBillCompForHV job
   */

  protected final JobParameters getParameters() {

    return this.jobParameters;
  }

  /**
   * JobParameters for the base CmBillCompForHV_Gen class
   */

  protected static class JobParameters extends StandardJobParameters {

    /**
     * Only the standard parameters, such as the process date read by CmBillCompForHV, are
     * available to this job.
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

  public static abstract class CmBillCompForHVWorker_Gen extends AbstractThreadWorker implements
      ToDoCreatingThreadWorker<CmBillCompForHVWorker_Gen.ToDoProperties> {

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
     * @return Job parameters for the thread corresponding to the CmBillCompForHV job
     */

    protected final ThreadParameters getParameters() {

      return this.threadParameters;
    }

    /**
     * ThreadParameters for the base CmBillCompForHVWorker_Gen class
     */

    protected static class ThreadParameters extends JobParameters {

      /**
       * Extending JobParameters lets worker code read the same standard values, such as the
       * process date, as the job does.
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
     * Required by the To Do creating worker interface, though the worker in CmBillCompForHV
     * returns null and never builds one.
     */
    public static final class ToDoProperties extends AbstractToDoProperties {

        public ToDoProperties(Bill_Id drillKeyId) {
            // The count of 1 must match the single sort key position used below. The drill key is
            // the bill id.
            super(1, drillKeyId);
        }

        
        /**
         * Position 0 must stay below the sort key count given in the constructor.
         */
        public void setBILL_ID(String value){addSortKey(0, "BILL_ID", value);} 
        
    }
  }
}
