/*
 * Wraps the submission parameters in typed readers for the payment upload job and its workers.
 * setSubmissionParameters must run before getParameters, which otherwise returns null. Because
 * ThreadParameters extends JobParameters, job and worker read the same four soft parameters by
 * name.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.Date;

public abstract class CmPaymentUpload_Gen extends AbstractBatchJob {
    public final void setSubmissionParameters(SubmissionParameters parms) {
        super.setSubmissionParameters(parms);
        this.jobParameters = new JobParameters(parms);
    }

    protected final JobParameters getParameters() {
        return this.jobParameters;
    }

    private JobParameters jobParameters;

    /**
     * script, filterMode and batchMode call reportRequiredParameter when absent; transmitDttm has
     * no such check and may come back null.
     */
    protected static class JobParameters extends StandardJobParameters {
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        public final String getScript() {
            String result = privateGetSoftParameter("script");
            if (result == null) {
                reportRequiredParameter("script");
            }

            return result;
        }

        public final Date getTransmitDttm() {
            Date result = privateGetDateSoftParameter("transmitDttm");
            return result;
        }

        public final String getFilterMode() {
            String result = privateGetSoftParameter("filterMode");
            if (result == null) {
                reportRequiredParameter("filterMode");
            }

            return result;
        }

        public final String getBatchMode() {
            String result = privateGetSoftParameter("batchMode");
            if (result == null) {
                reportRequiredParameter("batchMode");
            }

            return result;
        }

        /**
         * Checks types for the soft parameters.
         */
        protected final void validateParameterTypes() {
            // Calls each getter once, so the required checks in script, filterMode and batchMode
            // run during validation.
            getScript();
            getTransmitDttm();
            getFilterMode();
            getBatchMode();
        }
    }

    public static abstract class CmPaymentUploadWorker_Gen extends AbstractThreadWorker {
        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            this.threadParameters = new ThreadParameters(parms);
        }

        protected final ThreadParameters getParameters() {
            return this.threadParameters;
        }

        private ThreadParameters threadParameters;

        /**
         * Adds no members, so the worker reads exactly the job's parameters.
         */
        protected static class ThreadParameters extends JobParameters {
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
