/*
 * Parameter and worker base for the CmBillCompletion job. JobParameters is created whenever the
 * submission parameters are set, and its getters read the binder, sdo, byPassForBinder,
 * binderLevel and sdoLevel soft parameters by name. The abstract worker base keeps a
 * ThreadParameters built from those same parameters. Its To Do properties are keyed by a
 * Cmchkpradt_Id and sorted by PRE_CHK_ID.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.BillCycle;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;

public abstract class CmBillCompletion_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters);
	}

	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * binder - Binder
		 */
		public final BillCycle getBinder() {
			// An absent binder yields null. Otherwise the value is wrapped in a BillCycle_Id, and
			// its entity's existence is checked before it is returned.
			String str = this.privateGetSoftParameter("binder");

			if (str == null)
				return null;

			BillCycle_Id primaryId = new BillCycle_Id(str);
			BillCycle billCycle = (BillCycle) primaryId.getEntity();
			validateSoftEntityExists("binder", primaryId, billCycle);
			return billCycle;
		}

		/**
		 * sdo - SDO
		 */
		public final String getSdo() {
			String str = this.privateGetSoftParameter("sdo");

			return str;
		}

		/**
		 * byPassForBinder - ByPass For Binder
		 */
		public final String getByPassForBinder() {
			String str = this.privateGetSoftParameter("byPassForBinder");
			// This and the two level parameters are mandatory and go to reportRequiredParameter
			// when missing, while sdo may be absent.
			if (str == null)
				reportRequiredParameter("byPassForBinder");

			return str;
		}

		/**
		 * binderLevel - Binder Level
		 */
		public final String getBinderLevel() {
			String str = this.privateGetSoftParameter("binderLevel");
			if (str == null)
				reportRequiredParameter("binderLevel");

			return str;
		}

		/**
		 * sdoLevel - SDO Level
		 */
		public final String getSdoLevel() {
			String str = this.privateGetSoftParameter("sdoLevel");
			if (str == null)
				reportRequiredParameter("sdoLevel");

			return str;
		}

		/**
		 * Touches each getter so that the parameter checks run before the job uses the values.
		 */
		protected final void validateParameterTypes() {

			this.getBinder();

			this.getSdo();

			this.getByPassForBinder();

			this.getBinderLevel();

			this.getSdoLevel();

		}

		/**
		 * Only the submission parameters are used; the other two arguments are ignored.
		 */
		JobParameters(SubmissionParameters parameters, JobParameters jobParameters, JobParameters other) {
			this(parameters);

		}

	}

	public abstract static class CmBillCompletionWorker_Gen extends AbstractThreadWorker
			implements ToDoCreatingThreadWorker<CmBillCompletionWorker_Gen.ToDoProperties> {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}

		}

		public static final class ToDoProperties extends AbstractToDoProperties {

			public ToDoProperties(Cmchkpradt_Id drillKeyId) {

				// Declares a single sort key, which setPRE_CHK_ID fills at position 0.
				super(1, drillKeyId);
			}

			public void setPRE_CHK_ID(String PRE_CHK_ID) {
				addSortKey(0, "PRE_CHK_ID", PRE_CHK_ID);
			}

		}

	}

}
