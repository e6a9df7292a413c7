package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;

/**
 * Abstract base for the meter read request job; it only captures submission parameters and exposes
 * them through typed getters, while the job logic lives in a subclass.
 */
public abstract class CmMeterReadRequestBatch_Gen extends AbstractBatchJob {

    /*
     * Hold the job parameter values.
     */
    private JobParameters jobParameters;

    @Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // Rebuilt each time the framework sets submission parameters, so getParameters returns
        // null until this has run.
        jobParameters = new JobParameters(submissionParameters);
    }

    protected final JobParameters getParameters() {
        return jobParameters;
    }

    protected static class JobParameters extends StandardJobParameters {

        /*
         * Constructors are private and third party code should not use them.
         * JobParameters instances are created by batch framework, and when
         * created the values are initialized from submission parameters. JobParameters
         * instances can be reused through several phases of the batch run.
         */
        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        public final com.norritec.base.api.datatypes.Bool getSHOULD_PERSIST() {
            // Read as a Bool; a missing value is reported as a required-parameter error rather
            // than replaced by a default.
            Bool result = privateGetBooleanSoftParameter("SHOULD_PERSIST");
            if (result == null) {
                reportRequiredParameter("SHOULD_PERSIST");
            }
            return result;
        }

        public final java.lang.String getPROCESS_MODE() {
            String result = privateGetSoftParameter("PROCESS_MODE");
            if (result == null) {
                reportRequiredParameter("PROCESS_MODE");
            }
            return result;
        }

        /**
         * BINDER_LIST, END_DATE and START_DATE are optional: these getters return null when absent
         * and report nothing.
         */
        public final java.lang.String getBINDER_LIST() {
            String result = privateGetSoftParameter("BINDER_LIST");
            return result;
        }

        public final com.norritec.base.api.datatypes.Date getEND_DATE() {
            Date result = privateGetDateSoftParameter("END_DATE");
            return result;
        }

        public final com.norritec.base.api.datatypes.Date getSTART_DATE() {
            Date result = privateGetDateSoftParameter("START_DATE");
            return result;
        }

        public final com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType getOUT_MSG_TYPE() {
            String idValue = privateGetSoftParameter("OUT_MSG_TYPE");
            // The id is built from the raw string even when the parameter is absent, and every
            // call repeats the entity lookup.
            OutboundMessageType_Id id = new com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id(
                    idValue);
            OutboundMessageType OUT_MSG_TYPE = id.getEntity();
            // Reports the parameter when no entity exists for the given id.
            validateSoftEntityExists("OUT_MSG_TYPE", id, OUT_MSG_TYPE);
            return OUT_MSG_TYPE;
        }

        public final com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId getEXT_SYSTEM() {
            String idValue = privateGetSoftParameter("EXT_SYSTEM");
            NotificationExternalId_Id id = new com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id(
                    idValue);
            NotificationExternalId EXT_SYSTEM = id.getEntity();
            validateSoftEntityExists("EXT_SYSTEM", id, EXT_SYSTEM);
            return EXT_SYSTEM;
        }

        /**
         * Calls every getter once so required-value and entity-existence checks run together;
         * results are discarded, and a new parameter is only checked if its getter is added here.
         */
        protected final void validateParameterTypes() {
            getSHOULD_PERSIST();
            getPROCESS_MODE();
            getBINDER_LIST();
            getEND_DATE();
            getSTART_DATE();
            getOUT_MSG_TYPE();
            getEXT_SYSTEM();
        }
    }

    /**
     * Extend this class to implement the more specific actions for this background process.
     * 
     */
    public abstract static class CmMeterReadRequestBatchWorker_Gen extends AbstractThreadWorker
            implements
                ToDoCreatingThreadWorker<CmMeterReadRequestBatchWorker_Gen.ToDoProperties> {

        /*
         * Hold the thread parameter values.
         */
        private ThreadParameters threadParameters;

        protected final ThreadParameters getParameters() {
            return threadParameters;
        }

        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // Each worker builds its own ThreadParameters from the same submission parameters, so
            // it sees the same values and checks as the job.
            threadParameters = new ThreadParameters(parms);
        }

        protected static class ThreadParameters extends JobParameters {

            /*
             * Constructors are private and third party code should not use them.
             * ThreadParameters instances are created by batch framework, and when
             * created the values are initialized from submission parameters. ThreadParameters
             * instances can be reused through several phases of the batch run.
             */
            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }

        /**
         * This class contains properties declarations for the ToDoEntry record ({@link com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr CM_AMR_DWN_HDR}).
         * 
         */
        public static final class ToDoProperties extends AbstractToDoProperties {

            public ToDoProperties(com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrDwnHdr_Id drillKeyId) {
                // Declares exactly one sort key, which setDWNLD_ID fills at index 0; a second sort
                // key would need this count raised.
                super(1, drillKeyId);
            }

            public void setDWNLD_ID(java.lang.String value) {
                addSortKey(0, "DWNLD_ID", value);
            }
        }
    }
}
