/*
 * Holds the job's submission parameters and the worker's per-thread copy, giving both access to
 * two required integer parameters: message category number and message number.
 * setSubmissionParameters wraps the raw parameters in JobParameters, or ThreadParameters for the
 * worker. getParameters returns that wrapper, so it is null until submission parameters have been
 * set. Each getter reads its parameter on every call.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

/**
 * CmJOB
 */
public abstract class CmBillSegmentCorrectionForMeterReplacement_Gen
		extends AbstractBatchJob {

	private JobParameters jobParameters;

	public CmBillSegmentCorrectionForMeterReplacement_Gen() {
		super();
	}

	/**
	 * setSubmissionParameters
	 */
	public final void setSubmissionParameters(
			SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters);
	}

	/**
	 * getParameters
	 */
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	/**
	 * JobParms
	 */
	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * <p>
		 * Message Category
		 * </p>
		 * 
		 * <p>
		 * Required
		 * </p>
		 */
		public final BigInteger getMessageCategoryNumber() {
			// A missing value is reported through reportRequiredParameter, but null is still
			// returned, so callers such as validateParameters may receive null.
			BigInteger result = privateGetIntegerSoftParameter("messageCategoryNumber");
			if (result == null) {
				reportRequiredParameter("messageCategoryNumber");
			}
			return result;
		}
		
		/**
		 * <p>
		 * Message Number
		 * </p>
		 * 
		 * <p>
		 * Required
		 * </p>
		 */
		public final BigInteger getMessageNumber() {
			BigInteger result = privateGetIntegerSoftParameter("messageNumber");
			if (result == null) {
				reportRequiredParameter("messageNumber");
			}
			return result;
		}
		

		@Override
		protected final void validateParameterTypes() {

			// Calling each getter runs the integer conversion and the required check for both
			// parameters at validation time.
			getMessageCategoryNumber();
			getMessageNumber();
		}
	}

	/**
	 * CmWORKER
	 */
	public static abstract class CmBillSegmentCorrectionForMeterReplacementWorker_Gen
			extends AbstractThreadWorker {

		public CmBillSegmentCorrectionForMeterReplacementWorker_Gen() {
			super();
		}

		/**
		 * getParms
		 */
		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		/**
		 * setSubmissionParameters
		 */
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		/**
		 * parms
		 */
		protected static class ThreadParameters extends JobParameters {
			/**
			 * Extends JobParameters, so workers read the same parameters through the same getters
			 * as the job.
			 */
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}

		private ThreadParameters threadParameters;
	}
}
