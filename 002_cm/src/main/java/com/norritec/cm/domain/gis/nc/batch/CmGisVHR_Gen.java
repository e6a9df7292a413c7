/*
 * Gives the batch job and its thread worker typed access to four soft parameters: ACCTID,
 * SCNO_BOOKNO, KNO and BATCH_STAMP. Each getter returns the raw string from
 * privateGetSoftParameter with no conversion. Setting submission parameters on either the job or
 * the worker builds a fresh wrapper. Until then getParameters returns null, so subclasses must not
 * read parameters before submission.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmGisVHR_Gen extends AbstractBatchJob {
    private CmGisVHR_Gen.JobParameters jobParameters;

    public CmGisVHR_Gen() {
    }

    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // Replaces any earlier wrapper, so the parameters reflect the most recent submission.
        this.jobParameters = new CmGisVHR_Gen.JobParameters(submissionParameters);
    }

    protected final CmGisVHR_Gen.JobParameters getParameters() {
        return this.jobParameters;
    }

    protected static class JobParameters extends StandardJobParameters {
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        public final String getACCTID() {
        	String result = this.privateGetSoftParameter("ACCTID");
            return result;
        }

        public final String getSCNO_BOOKNO() {
        	String result = this.privateGetSoftParameter("SCNO_BOOKNO");
        	return result;
        }

        public final String getKNO() {
        	String result = this.privateGetSoftParameter("KNO");
        	return result;
        }

        public final String getBATCH_STAMP() {
        	String result = this.privateGetSoftParameter("BATCH_STAMP");
        	return result;
        }

        /**
         * Reads all four getters in declaration order; if one read throws, validation stops before
         * the later parameters are read.
         */
        protected final void validateParameterTypes() {
            this.getACCTID();
            this.getSCNO_BOOKNO();
            this.getKNO();
            this.getBATCH_STAMP();
        }
    }

    public abstract static class CmGisVHRWorker_Gen extends AbstractThreadWorker {
        private CmGisVHR_Gen.CmGisVHRWorker_Gen.ThreadParameters threadParameters;

        public CmGisVHRWorker_Gen() {
        }

        protected final CmGisVHR_Gen.CmGisVHRWorker_Gen.ThreadParameters getParameters() {
            return this.threadParameters;
        }

        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            this.threadParameters = new CmGisVHR_Gen.CmGisVHRWorker_Gen.ThreadParameters(parms);
        }

        /**
         * Subclassing JobParameters lets worker code call getACCTID and the other getters exactly
         * as the job does.
         */
        protected static class ThreadParameters extends CmGisVHR_Gen.JobParameters {
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
