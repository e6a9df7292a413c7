package com.norritec.cm.domain.admin.billSegmentType.batch.getConsumption;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * 
 * Gets and sets parameters from the submission parameters (i.e. UI) of a batch job and its thread worker.
 * While the submitted parameters are stored as soft parameters the
 * parameters that are obtainable through this interface are addressable by name.
 *
 * @see AbstractThreadWorker
 * @see #getParameters()
 */
public abstract class BillSegmentGetConsumptionUsageBatchProcess_Gen extends AbstractBatchJob {

	/**
	 * Null until setSubmissionParameters runs.
	 */
	private JobParameters jobParameters;

	public final void setSubmissionParameters(final SubmissionParameters submissionParameters) {

		super.setSubmissionParameters(submissionParameters);
		// Rebuilt on every submission so the accessors read the current soft parameters.
		jobParameters = new JobParameters(submissionParameters);
	}

	@Override
	protected final JobParameters getParameters() {

		return jobParameters;
	}

	/**
	 * Parameter accessors of the batch job.
	 *
	 * @see #getParameters()
	 */
	protected static class JobParameters
			extends
				StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {

			super(parms);
		}

		public final String getBusinessObject() {

			String result = privateGetSoftParameter("businessObject");

			if (result == null) {
				// A missing businessObject is reported as a required parameter. Null is still
				// returned if reporting does not stop the call.
				reportRequiredParameter("businessObject");
			}

			return result;
		}

		/**
		 * Returns the optional parameter CHAR_VALUE, or null when it is not given.
		 */
		public final String getCHAR_VALUE() {

			String result = privateGetSoftParameter("CHAR_VALUE");

			return result;
		}

		/**
		 * Calls every getter so a missing required parameter is reported at validation rather than
		 * mid-run.
		 */
		protected final void validateParameterTypes() {
			this.getBusinessObject();
				this.getCHAR_VALUE();
		}
	}

	/**
	 * 
	 * Gets and sets parameters from the submission parameters (i.e. UI) of a thread worker.
	 *
	 * @see AbstractBatchJob
	 * @see #getParameters()
	 */
	public abstract static class BillSegmentGetConsumptionUsageBatchProcessWorker_Gen
			extends
				AbstractThreadWorker {

		private ThreadParameters threadParameters;

		/**
		 * @see AbstractBatchJob#getParameters()
		 */
		protected final ThreadParameters getParameters() {

			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {

			super.setSubmissionParameters(parms);
			// Thread workers read the same soft parameters as the job, by the same names.
			threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Parameter accessors of the thread worker.
		 */
		protected static class ThreadParameters
				extends
					JobParameters {

			/**
			 * Inherits every JobParameters accessor, so workers see businessObject and CHAR_VALUE
			 * unchanged.
			 */
			private ThreadParameters(SubmissionParameters parms) {

				super(parms);
			}
		}
	}

}
