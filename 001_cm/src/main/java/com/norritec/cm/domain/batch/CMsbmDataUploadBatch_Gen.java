/*
 * Holds the typed submission parameters shared by the upload job and its worker threads. The job
 * and each worker wrap the framework's SubmissionParameters in their own parameter object when
 * setSubmissionParameters runs, so getParameters returns null before that call. Each getter reads
 * one named soft parameter, and every getter except version reports its parameter as required when
 * it is absent.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

import java.math.BigInteger;

public abstract class CMsbmDataUploadBatch_Gen extends AbstractBatchJob {

	/**
	 * Set only in setSubmissionParameters, so it stays null until the framework has called that
	 * method.
	 */
	private JobParameters jobParameters;

	public CMsbmDataUploadBatch_Gen() {
	}

	public final void setSubmissionParameters(SubmissionParameters params) {
		super.setSubmissionParameters(params);
		// The wrapper is built after the superclass call, from the same params object the
		// superclass received.
		jobParameters = new JobParameters(params);
	}

	protected final JobParameters getParameters() {	
		return jobParameters;
	}
			
	public abstract static class CMsbmDataUploadBatchWorker_Gen extends
			AbstractThreadWorker {

		/**
		 * The worker's own parameter view, built in its setSubmissionParameters and separate from
		 * the job's jobParameters field.
		 */
		private ThreadParameters threadParameters;


		protected final ThreadParameters getParameters() {	
			return threadParameters;
		}
		
		public final void setSubmissionParameters(SubmissionParameters params) {
			super.setSubmissionParameters(params);
			threadParameters = new ThreadParameters(params);
		}
		
		/**
		 * Adds no getters of its own; it lets the worker reach the JobParameters getters through
		 * its own type, and its private constructor can be called here because both classes are
		 * nested in the same top-level class.
		 */
		protected static class ThreadParameters extends JobParameters {
			private ThreadParameters(SubmissionParameters params){
				super(params);
			}
		}


	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters params) {
			super(params);
		}
		
		/**
		 * Returns the configuration value used for encryption/decryption
		 */
		public final String getFeatueConfigForEandD() {
			String result = privateGetSoftParameter("featueConfigForEandD");
			// After reporting, the method still returns result, so a caller gets null if reporting
			// does not stop execution.
			if (result == null) {
				reportRequiredParameter("featueConfigForEandD");
			}
			return result;
		}
		
		/**
		 * Returns the Populate Site Info flag (Y/N)
		 */
		public final String getPopulateSiteInfo() {
			String result = privateGetSoftParameter("populateSiteInfo");
			if (result == null) {
				reportRequiredParameter("populateSiteInfo");
			}
			return result;
		}
		
		/**
		 * Returns the Encryption/Decryption enable disablle Switch
		 */
		public final String getDCryptSwitch() {
			String result = privateGetSoftParameter("dCryptSwitch");
			if (result == null) {
				reportRequiredParameter("dCryptSwitch");
			}
			return result;
		}
		
		/**
		 * Returns the Path name of pendingfileDir
		 */
		public final String getPendingfileDir() {
			String result = privateGetSoftParameter("pendingfileDir");
			if (result == null) {
				reportRequiredParameter("pendingfileDir");
			}
			return result;
		}
		
		/**
		 * Returns the Path name of inProgressfileDir
		 */
		public final String getInProgressfileDir() {
			String result = privateGetSoftParameter("inProgressfileDir");
			if (result == null) {
				reportRequiredParameter("inProgressfileDir");
			}
			return result;
		}
		
		/**
		 * Returns the Path name of errorfileDir
		 */
		public final String getErrorfileDir() {
			String result = privateGetSoftParameter("errorfileDir");
			if (result == null) {
				reportRequiredParameter("errorfileDir");
			}
			return result;
		}
		
		/**
		 * Returns the Path name of comPletedfileDir
		 */
		public final String getComPletedfileDir() {
			String result = privateGetSoftParameter("comPletedfileDir");
			if (result == null) {
				reportRequiredParameter("comPletedfileDir");
			}
			return result;
		}
		
		/**
		 * Returns the Bath Parameter which will suggest the version of the Application to which the
		 * code should act accordingly
		 */
		public final BigInteger getVersion() {
			// Unlike the string getters, an absent version is not reported, so the result can be
			// null; the worker compares it with 14 without a null check.
			BigInteger result = privateGetIntegerSoftParameter("version");
			return result;
		}

		/**
		 * Calls every getter once, so each missing required parameter is reported and version is
		 * parsed as an integer when the parameters are checked.
		 */
		protected final void validateParameterTypes() {
			getFeatueConfigForEandD();
			getPopulateSiteInfo();
			getDCryptSwitch();
			getPendingfileDir();
			getInProgressfileDir();
			getErrorfileDir();
			getComPletedfileDir();
			getVersion();

		}




		}

}
