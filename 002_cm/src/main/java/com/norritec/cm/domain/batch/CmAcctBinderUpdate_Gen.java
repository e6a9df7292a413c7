package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

/**
 * The job parameters provided by this class are used by CmAcctBinderUpdate and its Worker.
 * 
 */
public abstract class CmAcctBinderUpdate_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);

		// The holder is rebuilt from the new submission parameters each time they are set.
		jobParameters = new JobParameters(submissionParameters);
	}

	/*
	 * Returns the parameter holder for this batch job.
	 */
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	/**
	 * 
	 * The parameter class is used to create the parameter holder for the batch job.
	 * 
	 */
	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {

			super(parms);

		}

		/*
		 * Retrieve InputFilePath parameter
		 */
		public final String getInputFilePath() {
			// A missing parameter comes back as null, and only then is it reported as required.
			String result = privateGetSoftParameter("InputFilePath");
			if (result == null) {
				reportRequiredParameter("InputFilePath");
			}
			return result;
		}

		/*
		 * Retrieve InputFileName parameter
		 */
		public final String getInputFileName() {
			String result = privateGetSoftParameter("InputFileName");
			if (result == null) {
				reportRequiredParameter("InputFileName");
			}
			return result;
		}

		/*
		 * Retrieve OldBinder parameter
		 */
		public final CharacteristicType getOldBinder() {
			String idValue = privateGetSoftParameter("OldBinder");
			CharacteristicType_Id id = new CharacteristicType_Id(idValue);
			CharacteristicType OldBinder = (CharacteristicType) id.getEntity();
			// Reports when the parameter names no existing characteristic type. The entity is
			// returned either way.
			validateSoftEntityExists("OldBinder", id, OldBinder);
			return OldBinder;
		}

		/**
		 * Includes a function call for each job parameter entity type to validate that it exists.
		 * 
		 **/
		protected final void validateParameterTypes() {
			// Calls each getter once so that missing or unknown parameters are reported before any
			// work starts.
			getInputFilePath();
			getInputFileName();
			getOldBinder();
		}
	}

	public abstract static class CmAcctBinderUpdateWorker_Gen extends AbstractThreadWorker {

		/**
		 * Parameter holder for thread parameters associated with thread workers.
		 */
		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {

				super(parms);

			}

		}

		private ThreadParameters threadParameters;

		/**
		 * Extracts the parameters from the thread submission parameters.
		 * 
		 * 
		 */
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			// Each worker builds its own holder from its thread's submission parameters.
			threadParameters = new ThreadParameters(parms);
		}

		/**
		 * Returns the parameter holder for this thread worker.
		 */
		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

	}
}
