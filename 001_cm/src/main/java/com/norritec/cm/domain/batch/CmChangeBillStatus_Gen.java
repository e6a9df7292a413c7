package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * Generated base class for the pending bill status batch job.
 */
public abstract class CmChangeBillStatus_Gen extends AbstractBatchJob {

	///CLOVER:OFF

	private JobParameters jobParameters;

	/**
	 * Wraps the generic SubmissionParameters instance in the
	 * JobParameters class for this job.
	 */
	final public void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The wrapper is rebuilt on every call, so getParameters always reflects the latest
		// submission.
		jobParameters = new JobParameters(submissionParameters);
	}

	/**
	 * This method is called to get the wrapped JobParameters for this job.
	 */
	final protected JobParameters getParameters() {
		// This job defines no parameters of its own. getProcessDate, read by getJobWork, is
		// inherited from StandardJobParameters, so validateParameterTypes has nothing to check.
		return jobParameters;
	}

	/**
	 * This class holds the wrapped parameters for this job.
	 */
	protected static class JobParameters extends StandardJobParameters {

		/**
		 * The constructor obtains references to the SubmissionParameters
		 * instance for easy access within the methods of this class.
		 */
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}
		
		/**
		 * This job has no own parameters to validate.
		 */
		protected final void validateParameterTypes() {
		}
	}

	/**
	 * This is the generated Worker class.
	 */
	public static abstract class CmChangeBillStatusWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		/**
		 * This method is called to get the wrapped parameters for this worker.
		 */
		final protected ThreadParameters getParameters() {
			return threadParameters;
		}

		/**
		 * Wraps the generic SubmissionParameters instance in the
		 * ThreadParameters class for this worker.
		 */
		final public void setSubmissionParameters(SubmissionParameters submissionParameters) {
			super.setSubmissionParameters(submissionParameters);
			// ThreadParameters extends JobParameters, so the worker sees the same inherited
			// accessors, such as getProcessDate.
			threadParameters = new ThreadParameters(submissionParameters);
		}

		/**
		 * This class holds the wrapped parameters for this worker.
		 */
		protected static class ThreadParameters extends JobParameters {

			/**
			 * The constructor obtains references to the SubmissionParameters
			 * instance for easy access within the methods of this class.
			 */
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}

		}

	}

	///CLOVER:ON

}
