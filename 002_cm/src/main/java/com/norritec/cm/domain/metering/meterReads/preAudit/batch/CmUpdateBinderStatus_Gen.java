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

abstract public class CmUpdateBinderStatus_Gen extends AbstractBatchJob {
	private CmUpdateBinderStatus_Gen.JobParameters jobParameters;

	public CmUpdateBinderStatus_Gen() {
	}

	/**
	 * Generated method - do not edit.
	 */
	@Override
    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new CmUpdateBinderStatus_Gen.JobParameters(submissionParameters);
	}

	/**
	 * Generated method - do not edit.
	 */
	@Override
    protected final CmUpdateBinderStatus_Gen.JobParameters getParameters() {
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
		 * This method retrieves the value of 'Binder' from the parameters.
		 */
		public final String getBinder() {
			String result = privateGetSoftParameter("Binder");

			return result;
		}

		/**
		 * This method retrieves the value of 'SDO' from the parameters.
		 */
		public final String getSDO() {
			String result = privateGetSoftParameter("SDO");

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
		 * This method retrieves the value of 'ByPassForBinder' from the parameters.
		 */
		public final String getByPassForBinder() {
			String result = privateGetSoftParameter("ByPassForBinder");

			if (result == null) {
				reportRequiredParameter("ByPassForBinder");
			}

			return result;
		}

		/**
		 * This method retrieves the value of 'OutMsgId' from the parameters.
		 */
		public final String getOutMsgId() {
			String result = privateGetSoftParameter("OutMsgId");

			return result;
		}

		/**
		 * This method retrieves the value of 'isProcessForUpload' from the parameters.
		 */
		public final String getIsProcessForUpload() {
			String result = privateGetSoftParameter("isProcessForUpload");

			if (result == null) {
				reportRequiredParameter("isProcessForUpload");
			}

			return result;
		}

		/**
		 * This method retrieves the value of 'isProcessForDownload' from the parameters.
		 */
		public final String getIsProcessForDownload() {
			String result = privateGetSoftParameter("isProcessForDownload");

			if (result == null) {
				reportRequiredParameter("isProcessForDownload");
			}

			return result;
		}

		/**
		 * This method retrieves the value of 'PreAuditBatchOne' from the parameters.
		 */
		public final String getPreAuditBatchOne() {
			String result = privateGetSoftParameter("PreAuditBatchOne");

			if (result == null) {
				reportRequiredParameter("PreAuditBatchOne");
			}

			return result;
		}

		/**
		 * This method retrieves the value of 'PreAuditBatchTwo' from the parameters.
		 */
		public final String getPreAuditBatchTwo() {
			String result = privateGetSoftParameter("PreAuditBatchTwo");

			if (result == null) {
				reportRequiredParameter("PreAuditBatchTwo");
			}

			return result;
		}

		/**
		 * This method retrieves the value of 'BillGenerationBatch' from the parameters.
		 */
		public final String getBillGenerationBatch() {
			String result = privateGetSoftParameter("BillGenerationBatch");

			if (result == null) {
				reportRequiredParameter("BillGenerationBatch");
			}

			return result;
		}

		/**
		 * This method retrieves the value of 'BillCompletionBatch' from the parameters.
		 */
		public final String getBillCompletionBatch() {
			String result = privateGetSoftParameter("BillCompletionBatch");

			if (result == null) {
				reportRequiredParameter("BillCompletionBatch");
			}

			return result;
		}

		/**
		 * This method retrieves the value of 'LPSCCalculatioBatch' from the parameters.
		 */
		public final String getLPSCCalculatioBatch() {
			String result = privateGetSoftParameter("LPSCCalculatioBatch");

			if (result == null) {
				reportRequiredParameter("LPSCCalculatioBatch");
			}

			return result;
		}

		/**
		 * Generated method - do not edit.
		 */
		@Override
        protected final void validateParameterTypes() {
			getBinder();
			getSDO();
			getBinderLevel();
			getSDOLevel();
			getByPassForBinder();
			getOutMsgId();
			getIsProcessForUpload();
			getIsProcessForDownload();
			getPreAuditBatchOne();
			getPreAuditBatchTwo();
			getBillGenerationBatch();
			getBillCompletionBatch();
			getLPSCCalculatioBatch();
		}
	}

	/**
	 * ALL GENERATED COMMANDS WILL BE OVERWRITTEN DURING GENERATION, DO NOT HAND EDIT THIS CLASS.
	 * 
	 */
	public static abstract class CmUpdateBinderStatusWorker_Gen extends AbstractThreadWorker {
		private CmUpdateBinderStatusWorker_Gen.ThreadParameters threadParameters;

		public CmUpdateBinderStatusWorker_Gen() {
		}

		/**
		 * Generated method - do not edit.
		 */
		protected final CmUpdateBinderStatusWorker_Gen.ThreadParameters getParameters() {
			return this.threadParameters;
		}

		/**
		 * Generated method - do not edit.
		 */
		@Override
        public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new CmUpdateBinderStatusWorker_Gen.ThreadParameters(parms);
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
