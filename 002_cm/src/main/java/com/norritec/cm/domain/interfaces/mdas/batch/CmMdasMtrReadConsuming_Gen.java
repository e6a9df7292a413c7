package com.norritec.cm.domain.interfaces.mdas.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * A generated base class of a class extending {@link AbstractBatchJob}.
 */
public abstract class CmMdasMtrReadConsuming_Gen extends AbstractBatchJob {

    private JobParameters jobParameters;

    /**
     * This is invoked by the framework with the parameters for this job.
     *
     * @param parms The submission parameters for the job instance of this class.
     */
    public final void setSubmissionParameters(SubmissionParameters parms) {
        super.setSubmissionParameters(parms);
        jobParameters = new JobParameters(parms);
    }

    protected final JobParameters getParameters() {
        return jobParameters;
    }

    /**
     * This is used to retrieve the job parameters. The parameters will be a
     * superset of the owning job and all the parent classes of this job.
     */
    protected static class JobParameters extends StandardJobParameters {

        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /**
         * MtrConfigType is required, and a missing value is reported as a required parameter.
         */
        public final String getMtrConfigType() {
            String result = privateGetSoftParameter("MtrConfigType");

            if (result == null) {
                reportRequiredParameter("MtrConfigType");
            }

            return result;
        }

        /**
         * Calling the getter here makes a missing MtrConfigType surface during parameter
         * validation.
         */
        protected final void validateParameterTypes() {
            getMtrConfigType();
        }
    }

    public abstract static class CmMdasMtrReadConsumingWorker_Gen extends AbstractThreadWorker {

        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return threadParameters;
        }

        /**
         * This is invoked by the framework with the parameters for this job.
         *
         * @param parms The submission parameters for the job instance of this class.
         */
        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // Each worker builds its own parameter view from the submission.
            threadParameters = new ThreadParameters(parms);
        }

        /**
         * This is used to retrieve the thread parameters. The parameters will be a
         * superset of the owning job and all the parent classes of this job.
         */
        protected static class ThreadParameters extends JobParameters {
            /**
             * ThreadParameters extends JobParameters, so a worker reads the same MtrConfigType as
             * the job and gets the same required check.
             */
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }

}
