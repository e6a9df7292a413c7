/*
 * Gives the batch job and its thread workers typed access to six named submission parameters. When
 * submission parameters are set, they are wrapped in JobParameters, whose getters read each soft
 * parameter by name. When a parameter is absent, its name goes to reportRequiredParameter before
 * the getter returns. validateParameterTypes calls every getter, so missing or mistyped values are
 * reported up front. Workers build ThreadParameters, a subclass with the same getters.
 */
package com.norritec.cm.domain.sbm.upload.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

public abstract class CmSBMDataUploadBatchRevisedUltra_Gen
        extends
            AbstractBatchJob {
    /**
     * Stays null until setSubmissionParameters runs, so getParameters must not be called before
     * submission.
     */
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
         * Read as an integer soft parameter; when absent, the name is reported and the null result
         * is still returned unless the report throws.
         */
        public final BigInteger getVersion() {
            BigInteger result =
                    privateGetIntegerSoftParameter("version");
            if (result == null) {
                reportRequiredParameter("version");
            }
            return result;
        }
        public final String getComPletedfileDir() {
            String result = privateGetSoftParameter("comPletedfileDir");
            if (result == null) {
                reportRequiredParameter("comPletedfileDir");
            }
            return result;
        }
        public final String getErrorfileDir() {
            String result = privateGetSoftParameter("errorfileDir");
            if (result == null) {
                reportRequiredParameter("errorfileDir");
            }
            return result;
        }
        public final String getInProgressfileDir() {
            String result = privateGetSoftParameter("inProgressfileDir");
            if (result == null) {
                reportRequiredParameter("inProgressfileDir");
            }
            return result;
        }
        public final String getPendingfileDir() {
            String result = privateGetSoftParameter("pendingfileDir");
            if (result == null) {
                reportRequiredParameter("pendingfileDir");
            }
            return result;
        }
        public final String getDCryptSwitch() {
            String result = privateGetSoftParameter("dCryptSwitch");
            if (result == null) {
                reportRequiredParameter("dCryptSwitch");
            }
            return result;
        }
        /**
         * Calls each getter only for its checks; the returned values are discarded.
         */
        protected final void validateParameterTypes() {
            getVersion();
            getComPletedfileDir();
            getErrorfileDir();
            getInProgressfileDir();
            getPendingfileDir();
            getDCryptSwitch();
        }
    }
    /**
     * Base for the thread workers; each worker wraps its own submission parameters instead of
     * sharing the job's instance.
     */
    public abstract static class CmSBMDataUploadBatchRevisedUltraWorker_Gen
            extends
                AbstractThreadWorker {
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
         * Adds nothing to JobParameters, so workers see exactly the same getters and
         * required-parameter checks as the job.
         */
        protected static class ThreadParameters extends JobParameters {
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
