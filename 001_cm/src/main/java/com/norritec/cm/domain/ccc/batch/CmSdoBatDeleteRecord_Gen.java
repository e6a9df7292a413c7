package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Auto-generated superclass for the SDO staging table delete batch.
 * 
 */
public abstract class CmSdoBatDeleteRecord_Gen extends AbstractBatchJob {

	/**
	 * Set in setSubmissionParameters and null until then.
	 */
	private CmSdoBatDeleteRecord_Gen.JobParameters	jobParameters;

	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		this.jobParameters = new CmSdoBatDeleteRecord_Gen.JobParameters(submissionParameters);
	}

	/**
	 * Return the parameters over which this algorithm is to operate.
	 */
	@Override
	protected final CmSdoBatDeleteRecord_Gen.JobParameters getParameters() {
		return this.jobParameters;
	}

	/**
	 * This class represents the parameters of the process that executes this algorithm.
	 */
	protected static class JobParameters extends StandardJobParameters {

		/**
		 * Constructor providing access to this algorithm's parameters.
		 */
		private JobParameters(SubmissionParameters parms) {
			// The job declares no parameters of its own, so validation accepts any submission and
			// only the standard parameters apply.
			super(parms);
		}

		/**
		 * Validate that the values of this algorithm's parameters are of the right types.
		 */
		@Override
		protected final void validateParameterTypes() {
			// No parameters
		}
	}

	/**
	 * Base class for Thread Workers (workers that operate as part of a JobWork collection).
	 */
	public abstract static class CmSdoBatDeleteRecordWorker_Gen extends AbstractThreadWorker {

		/**
		 * Replaced each time submission parameters are passed to the worker.
		 */
		private CmSdoBatDeleteRecordWorker_Gen.ThreadParameters	threadParameters;

		/**
		 * Return the parameters over which this algorithm worker is to operate.
		 */
		protected final CmSdoBatDeleteRecordWorker_Gen.ThreadParameters getParameters() {
			return this.threadParameters;
		}

		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			this.threadParameters = new CmSdoBatDeleteRecordWorker_Gen.ThreadParameters(parms);
		}

		/**
		 * This class represents the parameters of the process that executes this algorithm worker.
		 */
		protected static class ThreadParameters extends CmSdoBatDeleteRecord_Gen.JobParameters {

			/**
			 * Constructor providing access to this algorithm's parameters.
			 */
			private ThreadParameters(SubmissionParameters parms) {
				// Adds nothing to the job parameters, so workers see the same standard values as
				// the job.
				super(parms);
			}
		}
	}
}
