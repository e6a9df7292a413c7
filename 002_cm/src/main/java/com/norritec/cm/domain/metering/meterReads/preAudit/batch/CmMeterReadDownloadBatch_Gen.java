/*
 * Parameters for a meter read download batch job and its thread worker, taken from the job's
 * submission parameters. PRE_CHK_ID and BINDER_ID are required strings, and OUTMSG_ID is optional.
 * The worker's ThreadParameters inherits the same getters, so thread and job read the same values.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmMeterReadDownloadBatch_Gen extends AbstractBatchJob {

    private CmMeterReadDownloadBatch_Gen.JobParameters jobParameters;

    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // The two null arguments are ignored; the three-argument constructor delegates to the
        // one-argument one.
        this.jobParameters = new CmMeterReadDownloadBatch_Gen.JobParameters(submissionParameters, (CmMeterReadDownloadBatch_Gen.JobParameters) null, (CmMeterReadDownloadBatch_Gen.JobParameters) null);
    }

    protected final CmMeterReadDownloadBatch_Gen.JobParameters getParameters() {
        return this.jobParameters;
    }

    protected static class JobParameters extends StandardJobParameters {

        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        public final String getPRE_CHK_ID() {
            String result = this.privateGetSoftParameter("PRE_CHK_ID");

            // A missing required value is reported through reportRequiredParameter, and null is
            // still returned to the caller.
            if (result == null) {
                this.reportRequiredParameter("PRE_CHK_ID");
            }

            return result;
        }

        /**
         * Optional: returns null when not given, and this getter reports nothing.
         */
        public final String getOUTMSG_ID() {
            String result = this.privateGetSoftParameter("OUTMSG_ID");
            return result;
        }

        public final String getBINDER_ID() {
            String result = this.privateGetSoftParameter("BINDER_ID");

            if (result == null) {
                this.reportRequiredParameter("BINDER_ID");
            }

            return result;
        }

        /**
         * Calls each getter once so that a missing PRE_CHK_ID or BINDER_ID is reported during
         * validation; the OUTMSG_ID call never reports.
         */
        protected final void validateParameterTypes() {
            this.getPRE_CHK_ID();
            this.getOUTMSG_ID();
            this.getBINDER_ID();
        }

        JobParameters(SubmissionParameters parameters, CmMeterReadDownloadBatch_Gen.JobParameters parameters1, CmMeterReadDownloadBatch_Gen.JobParameters parameters2) {
            this(parameters);
        }
    }

    public abstract static class CmMeterReadDownloadBatchWorker_Gen extends AbstractThreadWorker {

        private CmMeterReadDownloadBatch_Gen.CmMeterReadDownloadBatchWorker_Gen.ThreadParameters threadParameters;

        protected final CmMeterReadDownloadBatch_Gen.CmMeterReadDownloadBatchWorker_Gen.ThreadParameters getParameters() {
            return this.threadParameters;
        }

        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // Built from the same submission parameters the job receives.
            this.threadParameters = new CmMeterReadDownloadBatch_Gen.CmMeterReadDownloadBatchWorker_Gen.ThreadParameters(parms);
        }

        protected static class ThreadParameters extends CmMeterReadDownloadBatch_Gen.JobParameters {

            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
