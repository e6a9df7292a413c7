/*
 * Turns submission parameters into typed getters for the pending and completed directories, for
 * the job and for its thread workers alike. setSubmissionParameters builds the parameter object,
 * so getParameters returns null until it has run. ThreadParameters extends JobParameters, which
 * gives workers the same getters.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmErrorCodeCommonFormat_Gen extends AbstractBatchJob {

    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {

        super.setSubmissionParameters(submissionParameters);

        this.jobParameters = new JobParameters(submissionParameters); 

    }

    protected final JobParameters getParameters() {

        return this.jobParameters;

    }

    private JobParameters jobParameters;

    protected static class JobParameters extends StandardJobParameters {

        public final String getPendingfileDir() {

            String result;  
            // A missing value is reported as a required parameter, and null is still returned to
            // the caller.
            result = privateGetSoftParameter("pendingfileDir");
            if (result == null) {
                reportRequiredParameter("pendingfileDir");
            }
            return result;

        }

        public final String getCompletedfileDir() {

            String result;  
            result = privateGetSoftParameter("completedfileDir");
            if (result == null) {
                reportRequiredParameter("completedfileDir");
            }
            return result;

        }

        /**
         * Validation works by calling both getters, so a missing directory is reported at this
         * point.
         */
        protected final void validateParameterTypes() {

            getPendingfileDir();

            getCompletedfileDir();

        }

        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

    }

    public static abstract class CmErrorCodeCommonFormatWorker_Gen extends AbstractThreadWorker {

        protected final ThreadParameters getParameters() {

            return this.threadParameters;

        }

        public final void setSubmissionParameters(SubmissionParameters parms) {

            super.setSubmissionParameters(parms);

            // Each worker builds its own parameter object from the submission parameters it is
            // handed.
            this.threadParameters = new ThreadParameters(parms); 

        }

        private ThreadParameters threadParameters;

        protected static class ThreadParameters extends JobParameters {

            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
