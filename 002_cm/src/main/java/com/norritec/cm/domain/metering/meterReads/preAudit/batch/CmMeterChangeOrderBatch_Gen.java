/*
 * Parameters for a meter change order batch job and its thread worker, read from the job's
 * submission parameters. Plain string parameters hold three file paths and a field delimiter.
 * Entity parameters hold a case type, a field activity type, a to-do type and an optional to-do
 * role, each looked up by id and checked to exist. The job and the worker each build their own
 * parameter object, and the worker's ThreadParameters inherits every getter.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.todo.toDoType.entity.ToDoType;

public abstract class CmMeterChangeOrderBatch_Gen extends AbstractBatchJob {

    private CmMeterChangeOrderBatch_Gen.JobParameters jobParameters;

    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        // The two null arguments are ignored by the three-argument constructor, which delegates to
        // the one-argument one.
        this.jobParameters = new CmMeterChangeOrderBatch_Gen.JobParameters(submissionParameters, (CmMeterChangeOrderBatch_Gen.JobParameters) null, (CmMeterChangeOrderBatch_Gen.JobParameters) null);
    }

    protected final CmMeterChangeOrderBatch_Gen.JobParameters getParameters() {
        return this.jobParameters;
    }

    protected static class JobParameters extends StandardJobParameters {

        private JobParameters(SubmissionParameters parms) {
            super(parms);
        }

        /**
         * The three file path parameters and FIELDS_DELIMITER are required: a null value is
         * reported through reportRequiredParameter and still returned.
         */
        public final String getINPUT_FILE_PATH() {
            String result = this.privateGetSoftParameter("INPUT_FILE_PATH");

            if (result == null) {
                this.reportRequiredParameter("INPUT_FILE_PATH");
            }

            return result;
        }

        public final String getPROCESSED_FILE_PATH() {
            String result = this.privateGetSoftParameter("PROCESSED_FILE_PATH");

            if (result == null) {
                this.reportRequiredParameter("PROCESSED_FILE_PATH");
            }

            return result;
        }

        public final String getERROR_FILE_PATH() {
            String result = this.privateGetSoftParameter("ERROR_FILE_PATH");

            if (result == null) {
                this.reportRequiredParameter("ERROR_FILE_PATH");
            }

            return result;
        }

        /**
         * Turns the CASE_TYPE id string into a CaseType_Id and loads the entity;
         * validateSoftEntityExists then checks that the id names a real case type before the
         * entity is returned.
         */
        public final CaseType getCASE_TYPE() {
            String idValue = this.privateGetSoftParameter("CASE_TYPE");
            CaseType_Id id = new CaseType_Id(idValue);
            CaseType CASE_TYPE = (CaseType) id.getEntity();
            this.validateSoftEntityExists("CASE_TYPE", id, CASE_TYPE);
            return CASE_TYPE;
        }

        /**
         * Same lookup and existence check as getCASE_TYPE, for a field activity type.
         */
        public final FieldActivityType getFA_TYPE() {
            String idValue = this.privateGetSoftParameter("FA_TYPE");
            FieldActivityType_Id id = new FieldActivityType_Id(idValue);
            FieldActivityType FA_TYPE = (FieldActivityType) id.getEntity();
            this.validateSoftEntityExists("FA_TYPE", id, FA_TYPE);
            return FA_TYPE;
        }

        /**
         * Same lookup and existence check as getCASE_TYPE, for a to-do type.
         */
        public final ToDoType getTO_DO_TYPE() {
            String idValue = this.privateGetSoftParameter("TO_DO_TYPE");
            ToDoType_Id id = new ToDoType_Id(idValue);
            ToDoType TO_DO_TYPE = (ToDoType) id.getEntity();
            this.validateSoftEntityExists("TO_DO_TYPE", id, TO_DO_TYPE);
            return TO_DO_TYPE;
        }

        public final Role getTO_DO_ROLE() {
            String idValue = this.privateGetSoftParameter("TO_DO_ROLE");

            // TO_DO_ROLE is optional: when it is not given, null is returned and no role lookup or
            // existence check is made.
            if (idValue == null) {
                return null;
            } else {
                Role_Id id = new Role_Id(idValue);
                Role TO_DO_ROLE = (Role) id.getEntity();
                this.validateSoftEntityExists("TO_DO_ROLE", id, TO_DO_ROLE);
                return TO_DO_ROLE;
            }
        }

        /**
         * The delimiter is returned as given, with no trimming or length check.
         */
        public final String getFIELDS_DELIMITER() {
            String result = this.privateGetSoftParameter("FIELDS_DELIMITER");

            if (result == null) {
                this.reportRequiredParameter("FIELDS_DELIMITER");
            }

            return result;
        }

        /**
         * Calls each getter once so missing required values and entity ids that name nothing are
         * reported during validation.
         */
        protected final void validateParameterTypes() {
            this.getINPUT_FILE_PATH();
            this.getPROCESSED_FILE_PATH();
            this.getERROR_FILE_PATH();
            this.getCASE_TYPE();
            this.getFA_TYPE();
            this.getTO_DO_TYPE();
            this.getTO_DO_ROLE();
            this.getFIELDS_DELIMITER();
        }

        JobParameters(SubmissionParameters parameters, CmMeterChangeOrderBatch_Gen.JobParameters parameters1, CmMeterChangeOrderBatch_Gen.JobParameters parameters2) {
            this(parameters);
        }
    }

    public abstract static class CmMeterChangeOrderBatchWorker_Gen extends AbstractThreadWorker {

        private CmMeterChangeOrderBatch_Gen.CmMeterChangeOrderBatchWorker_Gen.ThreadParameters threadParameters;

        protected final CmMeterChangeOrderBatch_Gen.CmMeterChangeOrderBatchWorker_Gen.ThreadParameters getParameters() {
            return this.threadParameters;
        }

        public final void setSubmissionParameters(SubmissionParameters parms) {
            super.setSubmissionParameters(parms);
            // The worker builds its own ThreadParameters from the same submission parameters, so
            // it reads the same values as the job through the inherited getters.
            this.threadParameters = new CmMeterChangeOrderBatch_Gen.CmMeterChangeOrderBatchWorker_Gen.ThreadParameters(parms);
        }

        protected static class ThreadParameters extends CmMeterChangeOrderBatch_Gen.JobParameters {

            private ThreadParameters(SubmissionParameters parms) {
                super(parms);
            }
        }
    }
}
