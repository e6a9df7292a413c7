package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/*
 * This is the generated base class for batch job CmValidateHVDatawithCCBMulitiPointMeter.
 */
public abstract class CmValidateHVDatawithCCBMulitiPointMeter_Gen extends AbstractBatchJob {

	/**
	 * This method is the hook which gets called by the framework to provide the implementation's Submission Parameter
	 * object. This value object contains the values of bind variables.
	 *
	 * <p>
	 * This will be called only once per process instance.
	 *
	 * @param submissionParameters
	 *
	 */
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The two extra arguments are passed as null and ignored by the three-argument
		// constructor.
		this.jobParameters = new JobParameters(submissionParameters, null,null);
	}

	private JobParameters jobParameters;

	/**
	 * Use {@link #getParameters()} to get an instance of the Parameters class.
	 *
	 * This method is {@code final} in order to avoid shadowing, use {@link #getParameters()} instead.
	 *
	 * @return The object that contains all the parameters for this job.
	 */
	protected final JobParameters getParameters() {
		// Null until the framework has called setSubmissionParameters.
		return this.jobParameters;
	}

	/**
	 * This object represents the parameters for this batch job.
	 *
	 */
	protected static class JobParameters extends StandardJobParameters {

		/**
		 * Constructor.
		 */
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * This method is used to ensure that string constants which are used to initialise member fields of a
		 * {@link SubmissionParameters} object are valid for the type of the field.
		 *
		 * If there is a problem then a message will be output in the server log.
		 */
		protected final void validateParameterTypes() {
		}

		/**
		 * Both JobParameters arguments are ignored; only the submission parameters are used.
		 */
		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}

	}

	/**
	 * Base class of the worker for this batch job.
	 */
	public abstract static class CmValidateHVDatawithCCBMulitiPointMeterWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		/**
		 * Use {@link #getParameters()} to get an instance of the {@link ThreadParameters}. This method is final in order
		 * to avoid shadowing - use {@link #getParameters()} instead.
		 *
		 * @return A reference to the properties.
		 */
		protected final ThreadParameters getParameters() {
			// Null until setSubmissionParameters has run for this worker.
			return this.threadParameters;
		}

		/**
		 * This method is the hook which gets called by the framework before any thread transactions are started to
		 * provide the implementation's Submission Parameter object. This value object contains the values of bind
		 * variables.
		 *
		 * @param parms An instance of the submission parameters specified when creating the job instance.
		 */
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// Built from the same submission parameters as the job, so a worker sees the same
			// process date that getJobWork used.
			this.threadParameters = new ThreadParameters(parms);
		}

		/**
		 * This object represents the parameters for this worker.
		 *
		 */
		protected static class ThreadParameters extends JobParameters {

			/**
			 * Constructor.
			 */
			private ThreadParameters(SubmissionParameters parms) {
				// Adds nothing to the job parameters; it exists only to give the worker its own
				// parameters type.
				super(parms);
			}

		}

	}

}
