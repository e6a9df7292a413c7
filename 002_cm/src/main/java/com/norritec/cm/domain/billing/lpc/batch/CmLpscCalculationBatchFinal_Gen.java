/*
 * Gives the batch job a typed view of its submission parameters. setSubmissionParameters passes
 * the parameters to the framework and then wraps them in a JobParameters holder, which
 * getParameters returns. getParameters therefore yields null until that call has been made. Each
 * getter reads one named soft parameter when it is called, and validateParameterTypes calls them
 * all so that missing or unresolved values are reported in one pass. The nested worker base builds
 * its own ThreadParameters from the parameters it receives, and that holder inherits the same
 * getters.
 */
package com.norritec.cm.domain.billing.lpc.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

public abstract class CmLpscCalculationBatchFinal_Gen extends AbstractBatchJob {
    /**
     * A new holder is built on every setSubmissionParameters call, and the field is null before
     * the first call.
     */
    private JobParameters jobParameters;

    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // The super call runs first, so the framework already holds the parameters when the holder
        // is built over them; a second submission replaces the earlier holder.
        this.jobParameters = new JobParameters(submissionParameters);
    }

    protected final JobParameters getParameters() {
        return this.jobParameters;
    }

    /**
     * The constructor is private, so only the enclosing class and the nested ThreadParameters
     * subclass can create one. No getter caches its value; each one reads the soft parameter again
     * on every call.
     */
    protected static class JobParameters extends StandardJobParameters {
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /**
         * This is the only getter with no presence check, so it returns null when BinderId is not
         * supplied. BinderLevel, the other text value read the same way, is reported as required.
         */
        public final String getBinderId() {
            String result = privateGetSoftParameter("BinderId");
            return result;
        }

        public final String getBinderLevel() {
            String result = privateGetSoftParameter("BinderLevel");
            if (result == null) {
                // The report uses the exact key that was read, so the message names the parameter
                // the submitter must supply.
                reportRequiredParameter("BinderLevel");
            }
            return result;
        }

        /**
         * Turns the parameter text into a characteristic type. The text becomes an id, the id is
         * looked up, and validateSoftEntityExists checks the result against that id under the
         * parameter name before it is returned. The three other characteristic getters follow the
         * same steps.
         */
        public final CharacteristicType getBillCharToStoreLPSCAmt() {
            String idValue = privateGetSoftParameter("billCharToStoreLPSCAmt"); CharacteristicType_Id id = new CharacteristicType_Id(idValue); CharacteristicType billCharToStoreLPSCAmt = (CharacteristicType)id.getEntity(); validateSoftEntityExists("billCharToStoreLPSCAmt", (EntityId)id, billCharToStoreLPSCAmt); return billCharToStoreLPSCAmt;
        }

        public final String getAdjustmentTypeLpsc() {
            String result = privateGetSoftParameter("adjustmentTypeLpsc");
            if (result == null) {
                reportRequiredParameter("adjustmentTypeLpsc");
            }
            return result;
        }

        public final String getSaTypeLpsc() {
            String result = privateGetSoftParameter("saTypeLpsc");
            if (result == null) {
                reportRequiredParameter("saTypeLpsc");
            }
            return result;
        }

        public final BigDecimal getBiMonthlyBillCycleRate() {
            // The decimal is parsed into ICU's BigDecimal rather than java.math.BigDecimal, so
            // callers must do their arithmetic with the ICU type.
            BigDecimal result = privateGetDecimalSoftParameter("biMonthlyBillCycleRate");
            if (result == null) {
                reportRequiredParameter("biMonthlyBillCycleRate");
            }
            return result;
        }

        public final BigDecimal getMonthlyBillCycleRate() {
            BigDecimal result = privateGetDecimalSoftParameter("monthlyBillCycleRate");
            if (result == null) {
                reportRequiredParameter("monthlyBillCycleRate");
            }
            return result;
        }

        public final CharacteristicType getBillCharToStoreCreditOS() {
            String idValue = privateGetSoftParameter("billCharToStoreCreditOS"); CharacteristicType_Id id = new CharacteristicType_Id(idValue); CharacteristicType billCharToStoreCreditOS = (CharacteristicType)id.getEntity(); validateSoftEntityExists("billCharToStoreCreditOS", (EntityId)id, billCharToStoreCreditOS); return billCharToStoreCreditOS;
        }

        public final CharacteristicType getBillCharToStoreOSAmt() {
            String idValue = privateGetSoftParameter("billCharToStoreOSAmt"); CharacteristicType_Id id = new CharacteristicType_Id(idValue); CharacteristicType billCharToStoreOSAmt = (CharacteristicType)id.getEntity(); validateSoftEntityExists("billCharToStoreOSAmt", (EntityId)id, billCharToStoreOSAmt); return billCharToStoreOSAmt;
        }

        public final CharacteristicType getBillCharWhetherLpscBatchRun() {
            String idValue = privateGetSoftParameter("billCharWhetherLpscBatchRun"); CharacteristicType_Id id = new CharacteristicType_Id(idValue); CharacteristicType billCharWhetherLpscBatchRun = (CharacteristicType)id.getEntity(); validateSoftEntityExists("billCharWhetherLpscBatchRun", (EntityId)id, billCharWhetherLpscBatchRun); return billCharWhetherLpscBatchRun;
        }

        /**
         * Calls every getter once and discards the results, so each required check and entity
         * lookup runs in one place. A getter added later is validated only if it is also listed
         * here.
         */
        protected final void validateParameterTypes() {
            getBinderId();
            getBinderLevel();
            getBillCharToStoreLPSCAmt();
            getAdjustmentTypeLpsc();
            getSaTypeLpsc();
            getBiMonthlyBillCycleRate();
            getMonthlyBillCycleRate();
            getBillCharToStoreCreditOS();
            getBillCharToStoreOSAmt();
            getBillCharWhetherLpscBatchRun();
        }
    }

    /**
     * Worker base for the job's threads. getParameters returns null until setSubmissionParameters
     * has run on this worker.
     */
    public static abstract class CmLpscCalculationBatchFinalWorker_Gen extends AbstractThreadWorker {
        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return this.threadParameters;
        }

        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            this.threadParameters = new ThreadParameters(parms);
        }

        /**
         * Adds nothing to JobParameters, so a worker sees exactly the job's getters and checks
         * over the parameters passed to it.
         */
        protected static class ThreadParameters extends CmLpscCalculationBatchFinal_Gen.JobParameters {
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
