/*
 * Batch job base for the name change CSV run that wraps its submission parameters in a typed
 * JobParameters holder, and gives each thread worker a ThreadParameters holder with the same
 * getters. setSubmissionParameters builds the holder, so getParameters returns null before it
 * runs. Four directory getters read soft parameters and report a missing one as required, and
 * validateParameterTypes calls all four of them.
 */
package com.norritec.cm.domain.nameChange;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmNameChangeCsv_Gen extends AbstractBatchJob {

	// ***************************************************************
	// Contains the parameters for this job
	// ***************************************************************
	private JobParameters jobParameters;

	public CmNameChangeCsv_Gen() {

	}

	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// Built after the base class has taken the same parameters, so the job and this holder
		// read one submission.
		jobParameters = new JobParameters(submissionParameters);
	}

	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		// *********************************************************************
		// Constructor
		// A private constructor only open to the outer class!
		// *********************************************************************
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/* Name change Success File */
		public final String getComPletedfileDir() {

			// The key must match the soft parameter name exactly, including its capital P; a
			// missing value is reported as required.
			String result = this.privateGetSoftParameter("comPletedfileDir");

			if (result == null) {
				this.reportRequiredParameter("comPletedfileDir");
			}

			return result;
		}

		/* Name change Error File */
		public final String getErrorfileDir() {

			String result = this.privateGetSoftParameter("errorfileDir");

			if (result == null) {
				this.reportRequiredParameter("errorfileDir");
			}

			return result;
		}

		/* Name change InPogress File */
		public final String getInProgressfileDir() {

			String result = this.privateGetSoftParameter("inProgressfileDir");

			if (result == null) {
				this.reportRequiredParameter("inProgressfileDir");
			}

			return result;
		}

		/* Name change Pending File */
		public final String getPendingfileDir() {

			String result = this.privateGetSoftParameter("pendingfileDir");

			if (result == null) {
				this.reportRequiredParameter("pendingfileDir");
			}

			return result;
		}

		/**
		 * Each getter is called only for its reporting side effect; the returned directories are
		 * discarded.
		 */
		@Override
		protected final void validateParameterTypes() {
			this.getComPletedfileDir();
			this.getErrorfileDir();
			this.getInProgressfileDir();
			this.getPendingfileDir();
		}
	}

	public abstract static class CmNameChangeCsvWorker_Gen extends AbstractThreadWorker {

		/**
		 * Null until setSubmissionParameters is called on this worker.
		 */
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

			/**
			 * This call reaches the private JobParameters constructor, which works because both
			 * classes are nested in CmNameChangeCsv_Gen.
			 */
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
