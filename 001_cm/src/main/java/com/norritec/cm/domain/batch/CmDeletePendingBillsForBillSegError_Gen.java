package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * @generated
 */
public abstract class CmDeletePendingBillsForBillSegError_Gen extends AbstractBatchJob {

    /**
     * Standard generated method to set the single-stream batch parameters, if any.
     */
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        jobParameters = new JobParameters(submissionParameters, null, null);
    }

    /**
     * Standard generated method for a Property Dispatcher.
     */
    protected final JobParameters getParameters() {
        return jobParameters;
    }

    private JobParameters jobParameters;

    /**
     * Standard generated parameters for this batch process type.
     */
    protected static class JobParameters extends StandardJobParameters {

        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        protected final void validateParameterTypes() {
            // no additional validation.
        }

        JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
            this(parameters);
        }

    }

    /**
     * Standard generated parameters for this worker's batch process type.
     */
    public static abstract class CmDeletePendingBillsForBillSegErrorWorker_Gen
            extends AbstractThreadWorker {

        /**
         * Standard generated method to set the single-stream batch parameters, if any.
         */
        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            threadParameters = new ThreadParameters(parms);
        }

        /**
         * Standard generated method for a Property Dispatcher.
         */
        protected final ThreadParameters getParameters() {
            return threadParameters;
        }

        private ThreadParameters threadParameters;

        /**
         * Standard generated parameters for this worker's batch process type.
         */
        protected static class ThreadParameters extends JobParameters {

            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
