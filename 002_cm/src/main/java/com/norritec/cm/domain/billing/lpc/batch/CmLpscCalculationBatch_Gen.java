/*
 * Exposes a batch job's submission parameters through typed getters. setSubmissionParameters
 * passes the parameters up to the framework and then builds a JobParameters holder over them,
 * which getParameters returns. Before that call, getParameters returns null. Text and decimal
 * values are reported as required when absent, and characteristic types are resolved and then
 * checked for existence. A nested worker base gives each thread worker the same getters through
 * its own ThreadParameters.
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

public abstract class CmLpscCalculationBatch_Gen extends AbstractBatchJob {
    /**
     * Replaced on every setSubmissionParameters call and null until the first one.
     */
    private JobParameters jobParameters;

    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // The framework receives the parameters first, so the holder reads the same submission the
        // framework holds.
        this.jobParameters = new JobParameters(submissionParameters);
    }

    protected final JobParameters getParameters() {
        return this.jobParameters;
    }

    /**
     * The constructor is private, so only this class and the nested ThreadParameters can create a
     * holder. The getters read again on every call and store nothing.
     */
    protected static class JobParameters extends StandardJobParameters {
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /**
         * Wraps the parameter text in an id, looks up the entity, and has validateSoftEntityExists
         * check the result under the parameter name before returning it. The other three
         * characteristic getters repeat this pattern.
         */
        public final CharacteristicType getBillCharToStoreLPSCAmt() {
            String idValue = privateGetSoftParameter("billCharToStoreLPSCAmt"); CharacteristicType_Id id = new CharacteristicType_Id(idValue); CharacteristicType billCharToStoreLPSCAmt = (CharacteristicType)id.getEntity(); validateSoftEntityExists("billCharToStoreLPSCAmt", (EntityId)id, billCharToStoreLPSCAmt); return billCharToStoreLPSCAmt;
        }

        public final String getAdjustmentTypeLpsc() {
            String result = privateGetSoftParameter("adjustmentTypeLpsc");
            // A null read triggers a report naming this key. Every text and decimal getter here
            // does the same.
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
            // The value comes back as ICU's BigDecimal, so any rate arithmetic must use that type,
            // not java.math.BigDecimal.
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
         * Runs every getter once purely for its checks and ignores the values. A new getter is
         * covered only if it is also added to this list.
         */
        protected final void validateParameterTypes() {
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
     * Per-thread worker base. getParameters stays null until setSubmissionParameters runs on the
     * worker.
     */
    public static abstract class CmLpscCalculationBatchWorker_Gen extends AbstractThreadWorker {
        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return this.threadParameters;
        }

        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            this.threadParameters = new ThreadParameters(parms);
        }

        /**
         * Inherits every getter and check from JobParameters unchanged, built over the parameters
         * given to the worker.
         */
        protected static class ThreadParameters extends CmLpscCalculationBatch_Gen.JobParameters {
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
