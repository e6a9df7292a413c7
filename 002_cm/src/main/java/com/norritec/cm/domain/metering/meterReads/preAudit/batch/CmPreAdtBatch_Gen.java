package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Abstract base for the pre-audit job; it only captures submission parameters and exposes them
 * through typed getters.
 */
public abstract class CmPreAdtBatch_Gen extends AbstractBatchJob {

    /*
     * Hold the job parameter values.
     */
    private JobParameters jobParameters;

    @Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // Replaced on every call, so getParameters is null until the framework sets submission
        // parameters.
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
         * Binder and SDO are optional and return null when absent, while BinderLevel and SDOLevel
         * are required.
         */
        public final java.lang.String getBinder() {
            // The lookup key is the literal mixed-case name "Binder"; renaming the getter does not
            // change which parameter is read.
            String result = privateGetSoftParameter("Binder");
            return result;
        }

        public final java.lang.String getSDO() {
            String result = privateGetSoftParameter("SDO");
            return result;
        }

        public final java.lang.String getBinderLevel() {
            String result = privateGetSoftParameter("BinderLevel");
            // A missing level is reported as a required-parameter error; no default is
            // substituted.
            if (result == null) {
                reportRequiredParameter("BinderLevel");
            }
            return result;
        }

        public final java.lang.String getSDOLevel() {
            String result = privateGetSoftParameter("SDOLevel");
            if (result == null) {
                reportRequiredParameter("SDOLevel");
            }
            return result;
        }

        /**
         * Calls all four getters so both required level checks run together; return values are
         * ignored.
         */
        protected final void validateParameterTypes() {
            getBinder();
            getSDO();
            getBinderLevel();
            getSDOLevel();
        }
    }

    /**
     * Extend this class to implement the more specific actions for this background process.
     * 
     */
    public abstract static class CmPreAdtBatchWorker_Gen extends AbstractThreadWorker {

        /*
         * Hold the thread parameter values.
         */
        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return threadParameters;
        }

        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // Each worker thread rebuilds its parameters from the submission, inheriting the same
            // getters and checks as the job.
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
