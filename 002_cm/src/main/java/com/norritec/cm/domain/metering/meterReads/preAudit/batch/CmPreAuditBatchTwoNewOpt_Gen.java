package com.norritec.cm.domain.metering.meterReads.preAudit.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * ALL GENERATED COMMANDS WILL BE OVERWRITTEN DURING GENERATION, DO NOT HAND EDIT THIS CLASS
 * ,this class provides default implementation for several methods and you will be extending this
 * generation file. Mark your implementation with @Override annotation.
 * 
 */

abstract public class CmPreAuditBatchTwoNewOpt_Gen extends AbstractBatchJob {
	private CmPreAuditBatchTwoNewOpt_Gen.JobParameters jobParameters;

	public CmPreAuditBatchTwoNewOpt_Gen() {
	}

	/**
	 * Generated method - do not edit.
	 */
	@Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new CmPreAuditBatchTwoNewOpt_Gen.JobParameters(submissionParameters);
	}

	/**
	 * Generated method - do not edit.
	 */
	@Override
    protected final CmPreAuditBatchTwoNewOpt_Gen.JobParameters getParameters() {
		return this.jobParameters;
	}

	/**
	 * ALL GENERATED COMMANDS WILL BE OVERWRITTEN DURING GENERATION.
	 */
	protected static class JobParameters extends StandardJobParameters {

		/**
		 * Generated method - do not edit.
		 */
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * This method retrieves the value of 'mtrConfigType' from the parameters. Mtr Config Type.
		 */
		public final String getMtrConfigType() {
			String result = privateGetSoftParameter("mtrConfigType");

			if (result == null) {
				reportRequiredParameter("mtrConfigType");
			}

			return result;
		}

		/**
		 * This method retrieves the value of 'SDOLevel' from the parameters.
		 */
		public final String getSDOLevel() {
			String result = privateGetSoftParameter("SDOLevel");

			if (result == null) {
				reportRequiredParameter("SDOLevel");
			}

			return result;
		}

		/**
		 * This method retrieves the value of 'BinderLevel' from the parameters.
		 */
		public final String getBinderLevel() {
			String result = privateGetSoftParameter("BinderLevel");

			if (result == null) {
				reportRequiredParameter("BinderLevel");
			}

			return result;
		}

		/**
		 * This method retrieves the value of 'SDO' from the parameters. This parameter filter the process with respective SDOs.
		 */
		public final String getSDO() {
			String result = privateGetSoftParameter("SDO");

			return result;
		}

		/**
		 * This method retrieves the value of 'Binder' from the parameters. This parameter filter the process with respective binders.
		 */
		public final String getBinder() {
			String result = privateGetSoftParameter("Binder");

			return result;
		}

		/**
		 * Generated method - do not edit.
		 */
		@Override
        protected final void validateParameterTypes() {
			getMtrConfigType();
			getSDOLevel();
			getBinderLevel();
			getSDO();
			getBinder();
		}
	}

	/**
	 * ALL GENERATED COMMANDS WILL BE OVERWRITTEN DURING GENERATION, DO NOT HAND EDIT THIS CLASS.
	 * 
	 */
	public static abstract class CmPreAuditBatchTwoNewOptWorker_Gen extends AbstractThreadWorker {
		private CmPreAuditBatchTwoNewOptWorker_Gen.ThreadParameters threadParameters;

		public CmPreAuditBatchTwoNewOptWorker_Gen() {
		}

		/**
		 * Generated method - do not edit.
		 */
		protected final CmPreAuditBatchTwoNewOptWorker_Gen.ThreadParameters getParameters() {
			return this.threadParameters;
		}

		/**
		 * Generated method - do not edit.
		 */
		@Override
        public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new CmPreAuditBatchTwoNewOptWorker_Gen.ThreadParameters(parms);
		}

		/**
		 * ALL GENERATED COMMANDS WILL BE OVERWRITTEN DURING GENERATION.
		 */
		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
