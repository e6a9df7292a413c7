/*
 * Holds the upload job's submission parameters. The job and each thread worker build a typed
 * parameter holder when their parameters are set, and its getters read named soft parameters,
 * reporting any missing one as required. Worker parameters reuse the job's getters by extending
 * its holder.
 */
package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmOfflinePaymentUploadBatch_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	public CmOfflinePaymentUploadBatch_Gen() {
	}

	@Override
	public final void setSubmissionParameters(SubmissionParameters parms) {
		super.setSubmissionParameters(parms);

		// getParameters returns null until this has run, so parameter reads must come after
		// submission.
		jobParameters = new JobParameters(parms);

	}

	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		public final String getPendingfileDir() {
			String result = privateGetSoftParameter("pendingfileDir");

			// An absent parameter is reported as required; the getter's own code then still
			// returns null.
			if (result == null) {
				reportRequiredParameter("pendingfileDir");
			}

			return result;
		}

		public final String getInProgressfileDir() {
			String result = privateGetSoftParameter("inProgressfileDir");

			if (result == null) {
				reportRequiredParameter("inProgressfileDir");
			}

			return result;
		}

		public final String getErrorfileDir() {
			String result = privateGetSoftParameter("errorfileDir");

			if (result == null) {
				reportRequiredParameter("errorfileDir");
			}

			return result;
		}

		public final String getComPletedfileDir() {
			String result = privateGetSoftParameter("comPletedfileDir");

			if (result == null) {
				reportRequiredParameter("comPletedfileDir");
			}

			return result;
		}

		public final String getDCryptSwitch() {
			String result = privateGetSoftParameter("dCryptSwitch");

			if (result == null) {
				reportRequiredParameter("dCryptSwitch");
			}

			return result;
		}

		/**
		 * Calls all five getters once so that every absent parameter is reported during validation
		 * rather than at first use.
		 */
		protected final void validateParameterTypes() {
			getPendingfileDir();
			getInProgressfileDir();
			getErrorfileDir();
			getComPletedfileDir();
			getDCryptSwitch();
		}

	}

	public static abstract class CmOfflinePaymentUploadBatchWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return this.threadParameters;
		}

		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);

			// Each worker builds its own holder from the parameters it is given, separate from the
			// job's holder.
			threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Adds no members, so workers read exactly the same five parameters as the job.
		 */
		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}

		}

	}

}
