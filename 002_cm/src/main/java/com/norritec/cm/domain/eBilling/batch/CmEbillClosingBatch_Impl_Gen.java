package com.norritec.cm.domain.eBilling.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Holds the type-safe job parameters Binder_Type, Bill_Cyc_Cd and isByPass for the closing batch.
 */
public abstract class CmEbillClosingBatch_Impl_Gen extends
    AbstractBatchJob {



    private JobParameters jobParameters;



    /**
     * Sets the submission parameters, notifying the underlying framework of the parameters for the job.
     */
    @Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // The parameter holder is rebuilt on every call. Until this runs, getParameters returns
        // null.
        this.jobParameters = new JobParameters(submissionParameters);
    }


    /**
     * Returns the parameters for the current process. Note that this method should not be called before
     * {@link #setSubmissionParameters(SubmissionParameters)} has been called.
     */
    @Override
    protected final JobParameters getParameters() {
        return this.jobParameters;
    }



    /**
     * Provides access to the input parameters for the job in a type-safe manner.
     */
    protected static class JobParameters extends StandardJobParameters {


        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        //Define the get methods for the parameters
        
        
        public final String getBinder_Type() {
            // Returned as read, with no trim; the caller trims it before binding.
            String result = privateGetSoftParameter("Binder_Type");
            return result;
        }
                
          
        public final String getBill_Cyc_Cd() {
            String result = privateGetSoftParameter("Bill_Cyc_Cd");
            return result;
        }
                
          
        public final String getIsByPass() {
            // The key is spelled isByPass, in a different style from the other two parameter
            // names.
            String result = privateGetSoftParameter("isByPass");
            return result;
        }
            

        /**
         * All three parameters are plain strings, so reading them here is the only check made.
         */
        @Override
        protected final void validateParameterTypes() {

            //get the parameter values so that any type-specific 
            // parameter validation occurs

            getBinder_Type();
       
            getBill_Cyc_Cd();
       
            getIsByPass();
    
        }

    }

    /**
     * Base worker that holds the type-safe thread parameters.
     */
    public static abstract class CmEbillClosingBatch_ImplWorker_Gen extends
        AbstractThreadWorker {


        private ThreadParameters threadParameters;    

	
		/**
         * Returns the type-safe thread parameters.
         */
		@Override
        protected final ThreadParameters getParameters() {
            return this.threadParameters;
        }

        @Override
        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            this.threadParameters = new ThreadParameters(parms);
        }

        /**
         * Thread parameters reuse the job parameter getters, so workers see the same values as the
         * job.
         */
        protected static class ThreadParameters extends JobParameters {

            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }


        }
    }
}
