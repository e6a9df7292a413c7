/*
 * Reads the batch job's soft parameters GIS_ACCT_ID and SDO through typed getters, for both the
 * job and its per-thread worker. Each side builds its own parameter wrapper when submission
 * parameters are set. The worker's wrapper extends the job's, so both expose the same getters.
 * getParameters returns null until setSubmissionParameters has run.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmGisToCCB_Gen extends AbstractBatchJob {
    private CmGisToCCB_Gen.JobParameters jobParameters;

    public CmGisToCCB_Gen() {
    }

    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // Built after the superclass call from the same submission object; a later call to
        // setSubmissionParameters replaces this wrapper.
        this.jobParameters = new CmGisToCCB_Gen.JobParameters(submissionParameters);
    }

    protected final CmGisToCCB_Gen.JobParameters getParameters() {
        return this.jobParameters;
    }

    protected static class JobParameters extends StandardJobParameters {
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        public final String getGIS_ACCT_ID() {
        	String result = this.privateGetSoftParameter("GIS_ACCT_ID");
            return result;
        }

        public final String getSDO() {
        	String result = this.privateGetSoftParameter("SDO");
            return result;
        }

        /**
         * Reads each declared parameter and discards the value, so any exception raised by a read
         * surfaces here, during validation.
         */
        protected final void validateParameterTypes() {
            this.getGIS_ACCT_ID();
            this.getSDO();
        }
    }

    public abstract static class CmGisToCCBWorker_Gen extends AbstractThreadWorker {
        private CmGisToCCB_Gen.CmGisToCCBWorker_Gen.ThreadParameters threadParameters;

        public CmGisToCCBWorker_Gen() {
        }

        protected final CmGisToCCB_Gen.CmGisToCCBWorker_Gen.ThreadParameters getParameters() {
            return this.threadParameters;
        }

        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            this.threadParameters = new CmGisToCCB_Gen.CmGisToCCBWorker_Gen.ThreadParameters(parms);
        }

        /**
         * Adds nothing of its own; it inherits the GIS_ACCT_ID and SDO getters, so worker threads
         * read parameters the same way as the job.
         */
        protected static class ThreadParameters extends CmGisToCCB_Gen.JobParameters {
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
