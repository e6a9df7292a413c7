/*
 * Parameter handling for the CmInitDiscCaseforExpiredTNC batch job and its thread worker. When the
 * framework hands over submission parameters, each side wraps them in its own parameter object.
 * The getters read named soft parameters from that object and report required ones that are
 * missing. The worker's ThreadParameters extends JobParameters, so the worker reads the same four
 * values as the job.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

public abstract class CmInitDiscCaseforExpiredTNC_Gen extends AbstractBatchJob {

    private JobParameters jobParameters;

    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // The two null arguments are ignored; the three-argument constructor just delegates to the
        // one-argument one.
        this.jobParameters = new JobParameters(submissionParameters, (JobParameters) null, (JobParameters) null);
    }

    protected final JobParameters getParameters() {
        return this.jobParameters;
    }

    protected static class JobParameters extends StandardJobParameters {

        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /**
         * Optional: returns null when not given, which getJobWork treats as no limit.
         */
        public final BigInteger getRecordToProcessCount() {
            BigInteger result = this.privateGetIntegerSoftParameter("recordToProcessCount");
            return result;
        }

        public final String getCaseStatusToInitiate() {
            String result = this.privateGetSoftParameter("caseStatusToInitiate");

            // caseStatusToInitiate, caseTypeToInitiate and caseTypeShouldNotBeOpen are required; a
            // missing value is reported through reportRequiredParameter and null is still
            // returned.
            if (result == null) {
                this.reportRequiredParameter("caseStatusToInitiate");
            }

            return result;
        }

        public final String getCaseTypeToInitiate() {
            String result = this.privateGetSoftParameter("caseTypeToInitiate");

            if (result == null) {
                this.reportRequiredParameter("caseTypeToInitiate");
            }

            return result;
        }

        public final String getCaseTypeShouldNotBeOpen() {
            String result = this.privateGetSoftParameter("caseTypeShouldNotBeOpen");

            if (result == null) {
                this.reportRequiredParameter("caseTypeShouldNotBeOpen");
            }

            return result;
        }

        /**
         * Calls every getter once so that any missing required parameter is reported during
         * validation.
         */
        protected final void validateParameterTypes() {
            this.getRecordToProcessCount();
            this.getCaseStatusToInitiate();
            this.getCaseTypeToInitiate();
            this.getCaseTypeShouldNotBeOpen();
        }

        JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
            this(parameters);
        }
    }

    public abstract static class CmInitDiscCaseforExpiredTNCWorker_Gen extends AbstractThreadWorker {

        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return this.threadParameters;
        }

        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // Built from the same submission parameters as the job, so the thread sees the same
            // values through the inherited getters.
            this.threadParameters = new ThreadParameters(parms);
        }

        protected static class ThreadParameters extends JobParameters {

            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
