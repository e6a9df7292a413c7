/*
 * Holds the submitted parameters for the job and its thread workers and turns them into entities.
 * setSubmissionParameters must be called before getParameters, or getParameters returns null.
 * BillCycCd is resolved to a BillCycle entity on each call. ProcessId is optional and yields null
 * when absent. Workers parse the same parameters through ThreadParameters, which inherits
 * JobParameters unchanged.
 */
package com.norritec.cm.domain.offlineBilling.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle;

public abstract class CmOfflineExtrDownload_Gen extends AbstractBatchJob {
    private JobParameters jobParameters;

    public final void setSubmissionParameters(
            SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // Parameters are wrapped again on each submission, replacing any earlier wrapper.
        jobParameters = new JobParameters(submissionParameters);
    }

    protected final JobParameters getParameters() {
        return jobParameters;
    }

    protected static class JobParameters extends StandardJobParameters {
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /**
         * Each call builds a new id from the BillCycCd soft parameter, loads its entity and checks
         * that it exists.
         */
        public final BillCycle getBillCycCd() {
            final String idValue = privateGetSoftParameter("BillCycCd");
            BillCycle_Id id = new BillCycle_Id(idValue);
            final BillCycle BillCycCd = (BillCycle) id.getEntity();
            validateSoftEntityExists("BillCycCd", id, BillCycCd);
            return BillCycCd;
        }

        public final CmInitialBindersProcess getProcessId() {
            final String idValue = privateGetSoftParameter("ProcessId");
            // Without this check a missing ProcessId would be turned into an id. Returning null
            // lets callers test for the parameter with notNull.
            if (idValue == null) {
                return null;
            }
            CmInitialBindersProcess_Id id =
                    new CmInitialBindersProcess_Id(idValue);
            final CmInitialBindersProcess ProcessId = id.getEntity();
            validateSoftEntityExists("ProcessId", id, ProcessId);
            return ProcessId;
        }

        /**
         * Calls both getters so that each parameter is resolved and its entity checked.
         */
        protected final void validateParameterTypes() {
            getBillCycCd();
            getProcessId();
        }
    }

    public static abstract class CmOfflineExtrDownloadWorker_Gen
            extends
                AbstractThreadWorker {
        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return threadParameters;
        }

        public final void setSubmissionParameters(
                SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            threadParameters = new ThreadParameters(parms);
        }

        /**
         * Adds nothing of its own. It lets workers read BillCycCd and ProcessId exactly as the job
         * does.
         */
        protected static class ThreadParameters extends JobParameters {
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
