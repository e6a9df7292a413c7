package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Abstract base for the meter read upload job; it only captures submission parameters and exposes
 * them through typed getters.
 */
public abstract class CmMrUpldBatch_Gen extends AbstractBatchJob {

    /*
     * Hold the job parameter values.
     */
    private JobParameters jobParameters;

    @Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // Replaced on every call, so getParameters is null before the framework supplies
        // submission parameters.
        jobParameters = new JobParameters(submissionParameters);
    }

    protected final JobParameters getParameters() {
        return jobParameters;
    }

    protected static class JobParameters extends StandardJobParameters {

        /*
         * Constructors are private and third party code should not use them.
         * JobParameters instances are created by batch framework, and when
         * created the values are initialized from submission parameters. JobParameters
         * instances can be reused through several phases of the batch run.
         */
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /**
         * Required, and read as a plain String rather than a Bool, so any text passes here.
         */
        public final java.lang.String getRETRY_ERROR() {
            String result = privateGetSoftParameter("RETRY_ERROR");
            if (result == null) {
                reportRequiredParameter("RETRY_ERROR");
            }
            return result;
        }

        /**
         * OUTMSG_ID and UPLOAD_ID are optional and return null when not supplied.
         */
        public final String getOUTMSG_ID() {
            String result = privateGetSoftParameter("OUTMSG_ID");
            return result;
        }
        
        public final String getUPLOAD_ID() {
          String result = privateGetSoftParameter("UPLOAD_ID");
          return result;
        }

        /**
         * Runs each getter so the RETRY_ERROR required check fires up front; a new getter must be
         * added here to be checked.
         */
        protected final void validateParameterTypes() {
            getRETRY_ERROR();
            getOUTMSG_ID();
            getUPLOAD_ID();

        }
    }

    /**
     * Extend this class to implement the more specific actions for this background process.
     * 
     */
    public abstract static class CmMrUpldBatchWorker_Gen extends AbstractThreadWorker {

        /*
         * Hold the thread parameter values.
         */
        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return threadParameters;
        }

        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // The worker keeps its own copy built from the same submission parameters.
            threadParameters = new ThreadParameters(parms);
        }

        protected static class ThreadParameters extends JobParameters {

            /*
             * Constructors are private and third party code should not use them.
             * ThreadParameters instances are created by batch framework, and when
             * created the values are initialized from submission parameters. ThreadParameters
             * instances can be reused through several phases of the batch run.
             */
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
