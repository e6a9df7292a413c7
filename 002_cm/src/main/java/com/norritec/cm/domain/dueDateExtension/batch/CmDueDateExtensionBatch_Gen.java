/*
 * Gives the job and its worker typed access to the submitted parameters. setSubmissionParameters
 * wraps the submission in JobParameters, or in ThreadParameters for workers, so getParameters
 * returns null until the framework calls it. Both getters read soft parameters by name; filterMode
 * is reported as required when it is absent, while dueDateExtention is optional.
 */
package com.norritec.cm.domain.dueDateExtension.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmDueDateExtensionBatch_Gen extends AbstractBatchJob {

    private JobParameters jobParameters;

    @Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        jobParameters = new JobParameters(submissionParameters);
    }

    @Override
    protected final JobParameters getParameters() {
        return jobParameters;
    }

    protected static class JobParameters extends StandardJobParameters {
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /**
         * This returns the soft parameter under the key "dueDateExtention", spelled as it stands,
         * or null when it is not supplied.
         */
        public final String getDueDateExtention() {
            String result = privateGetSoftParameter("dueDateExtention");
            return result;
        }

        /**
         * When the parameter is absent the getter reports it as required, then still returns
         * whatever was read.
         */
        public final String getFilterMode() {
            String result = privateGetSoftParameter("filterMode");
            if (result == null) {
                reportRequiredParameter("filterMode");
            }
            return result;
        }

        /**
         * Each getter is called once so that validation runs the same checks, including the
         * required report for filterMode.
         */
        protected final void validateParameterTypes() {
            // Validate getDueDateExtention
            getDueDateExtention();
            // Validate getFilterMode
            getFilterMode();
        }
    }

    public abstract static class CmDueDateExtensionBatchWorker_Gen extends AbstractThreadWorker {
        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return threadParameters;
        }

        @Override
        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            threadParameters = new ThreadParameters(parms);
        }

        /**
         * ThreadParameters adds nothing to JobParameters, so workers see the same two parameters
         * as the job.
         */
        protected static class ThreadParameters extends JobParameters {
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
