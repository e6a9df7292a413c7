package com.norritec.cm.domain.depositeInterest.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle;

/**
 * Custom java batch job to calculate TDS on deposit interest
 */
public abstract class CmCalculateTDS_Gen extends AbstractBatchJob {

    private JobParameters jobParameters;

    /**
     * This method is called to initialize job parameters.
     * 
     * @param submissionParameters SubmissionParameters
     */
    @Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // Built after the superclass stores the submission. getParameters returns null until then.
        jobParameters = new JobParameters(submissionParameters);
    }

    @Override
    protected final JobParameters getParameters() {
        return jobParameters;
    }

    /**
     * This classes wraps all of the parameters defined on the Java batch job.
     */
    protected static class JobParameters extends StandardJobParameters {
        /**
         * Class constructor gets parent from super class.
         * 
         * @param SubmissionParameters parms
         */
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /**
         * get tdsAdjType parameter. Defined as 'REQUIRED'.
         * 
         * @return String
         */
        public final String getTdsAdjType() {
            // Required: absence is reported as a parameter error, and null is still returned.
            String result = privateGetSoftParameter("tdsAdjType");
            if (result == null) {
                reportRequiredParameter("tdsAdjType");
            }
            return result;
        }

        /**
         * get tdswithPAN parameter. Defined as 'REQUIRED'.
         * 
         * @return BigDecimal
         */
        public final BigDecimal getTdswithPAN() {
            // Percentage rate for rows with a usable PAN. The worker multiplies interest by it and
            // divides by 100.
            BigDecimal result = privateGetDecimalSoftParameter("tdswithPAN");
            if (result == null) {
                reportRequiredParameter("tdswithPAN");
            }
            return result;
        }

        /**
         * get tdswithoutPAN parameter. Defined as 'REQUIRED'.
         * 
         * @return BigDecimal
         */
        public final BigDecimal getTdswithoutPAN() {
            // Percentage rate applied when the PAN field holds NA or INVALID.
            BigDecimal result = privateGetDecimalSoftParameter("tdswithoutPAN");
            if (result == null) {
                reportRequiredParameter("tdswithoutPAN");
            }
            return result;
        }

        /**
         * get billCycle parameter. Defined as 'OPTIONAL'.
         * 
         * @return BillCycle
         */
        public final BillCycle getBillCycle() {
            String idValue = privateGetSoftParameter("billCycle");
            // Optional: a null here makes getJobWork fall back to sdo, or to all bill cycles.
            if (idValue == null) {
                return null;
            }
            BillCycle_Id id = new BillCycle_Id(idValue);
            BillCycle billCycle = (BillCycle) id.getEntity();
            validateSoftEntityExists("billCycle", id, billCycle);
            return billCycle;
        }

        /**
         * get sdo parameter. Defined as 'OPTIONAL'.
         * 
         * @return String
         */
        public final String getSdo() {
            // Optional and returned as given. getJobWork binds it as a service point id.
            String result = privateGetSoftParameter("sdo");
            return result;
        }


        /**
         * get amount parameter. Defined as 'REQUIRED'.
         * 
         * @return BigDecimal
         */
        public final BigDecimal getAmount() {
            // Threshold for TDS: only rows whose negated total interest is strictly above it are
            // taxed.
            BigDecimal result = privateGetDecimalSoftParameter("amount");
            if (result == null) {
                reportRequiredParameter("amount");
            }
            return result;
        }

        /**
         * Calls each getter once so missing required parameters and unknown bill cycle codes are
         * reported during validation.
         */
        protected final void validateParameterTypes() {
            getTdsAdjType();
            getTdswithPAN();
            getTdswithoutPAN();
            getBillCycle();
            getSdo();
            getAmount();
        }
    }

    /**
     * This class can be used to implement a custom worker.
     */
    public static abstract class CmCalculateTDSWorker_Gen extends AbstractThreadWorker {

        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return threadParameters;
        }

        @Override
        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // Each thread builds its own wrapper from the submission, reading the same soft
            // parameters as the job.
            threadParameters = new ThreadParameters(parms);
        }

        protected static class ThreadParameters extends JobParameters {
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
