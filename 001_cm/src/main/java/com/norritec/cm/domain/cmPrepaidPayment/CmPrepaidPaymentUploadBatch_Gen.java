package com.norritec.cm.domain.cmPrepaidPayment;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Generated base class for the prepaid payment upload batch job and its thread worker.
 */
public abstract class CmPrepaidPaymentUploadBatch_Gen extends AbstractBatchJob {
  
  private JobParameters jobParameters;
  
  /**
  * <p>Override to add custom handling of submission parameters</p>
  */
    @Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // The parameters are rebuilt each time submission parameters are set. Until then,
        // getParameters returns null.
        this.jobParameters = new JobParameters(submissionParameters);
    }

  /**
  * <p>Override to return an implementation of StandardJobParameters</p>
  */
    @Override
    protected final JobParameters getParameters() {
        return this.jobParameters;
    }

  /**
  * <p>Parameter Container for this Batch Job</p>
  */
    protected static class JobParameters extends StandardJobParameters {
      
    /**
    * <p>Constructor for JobParameters</p>
    *
    * @param parms From this value-object an easy-to-use parameter container can be created.
    */
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

    /**
    * <p>Check parameter data types programmatically</p>
    */
        protected final void validateParameterTypes() {}

        /**
         * The two extra JobParameters arguments are ignored. Only the submission parameters are
         * used.
         */
        JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
            this(parameters);
        }
    }

  /**
  * <p>Thread Worker Class Definition</p>
  */
    public abstract static class CmPrepaidPaymentUploadBatchWorker_Gen extends AbstractThreadWorker {
      
    private ThreadParameters threadParameters;

    /**
    * <p>A type safe parameter container.</p>
    *
    * @return A parameter container.
    */
        protected final ThreadParameters getParameters() {
            return this.threadParameters;
        }

    /**
    * <p>Override to add custom handling of submission parameters</p>
    *
    * @param parms The submission parameters for this job instance.
    */
        @Override
        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // Each worker builds its own thread parameters from the same submission parameters as
            // the job. Before this call, getParameters returns null.
            this.threadParameters = new ThreadParameters(parms);
        }

    /**
    * <p>Parameter Container for this Thread</p>
    */
        protected static class ThreadParameters extends JobParameters {
        
      /**
      * <p>Constructor for the Thread Parameter Class</p>  
      * 
      * @param parms The submission parameters for this job instance.
      */
            private ThreadParameters(SubmissionParameters parms) {
                // Thread parameters carry no fields beyond the job parameters.
                super(parms);
            }
        }
    }
}
