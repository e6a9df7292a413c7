/*
 * Supplies the meter exchange job and its worker with typed access to the INPUT_FILE_PATH,
 * ERROR_FILE_PATH and PROCESSED_FILE_PATH soft parameters. setSubmissionParameters builds the
 * parameter view, so getParameters returns null until it has run. The worker's ThreadParameters
 * inherits the same getters, giving threads the same paths as the job.
 */
package com.norritec.cm.domain.batch.meter;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class GCMeterExchange_Gen extends AbstractBatchJob {

    private JobParameters jobParameters;

    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        this.jobParameters = new JobParameters(submissionParameters);
    }

    protected final JobParameters getParameters() {
        return this.jobParameters;
    }

    protected static class JobParameters extends StandardJobParameters {

        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /**
         * INPUT_FILE_PATH is the only required parameter; when absent it is reported as missing
         * before null is returned.
         */
        public final String getINPUT_FILE_PATH() {
            String result = privateGetSoftParameter("INPUT_FILE_PATH");
            if (result == null) {
                reportRequiredParameter("INPUT_FILE_PATH");
            }
            return result;
        }

        /**
         * Has no required check, so callers can receive null when the parameter is not supplied.
         */
        public final String getERROR_FILE_PATH() {
            String result = privateGetSoftParameter("ERROR_FILE_PATH");
            return result;
        }

        public final String getPROCESSED_FILE_PATH() {
            String result = privateGetSoftParameter("PROCESSED_FILE_PATH");
            return result;
        }

        /**
         * Calls every getter so that a missing INPUT_FILE_PATH is reported during parameter
         * validation.
         */
        protected final void validateParameterTypes() {
            getINPUT_FILE_PATH();
            getERROR_FILE_PATH();
            getPROCESSED_FILE_PATH();
        }
    }

    public abstract static class GCMeterExchangeWorker_Gen extends AbstractThreadWorker {

        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return this.threadParameters;
        }

        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            this.threadParameters = new ThreadParameters(parms);
        }

        protected static class ThreadParameters extends JobParameters {

            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
