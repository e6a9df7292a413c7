package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * This is a generated class -- any changes made in this file will be overwritten
 * on subsequent regenerations.
 **/
public abstract class CmOfflinePaymentUploadToStageBatch_Gen extends AbstractBatchJob {

		/**
	 * This field represents all parameters associated with the Job.
	 */
	private JobParameters jobParameters;
	
	/**
	 * This is the first method called on all jobs.  It uses the submission
	 * parameters to initialize a data structure containing all job parameters.
	 */ 
	// Note the 'final' note.  The end developer is not allowed to override this
	// functionality as it links the system and the job specific parameters.
	@Override
	public final void setSubmissionParameters(SubmissionParameters parameters) {
		// The base class gets the parameters before they are wrapped in the job specific
		// structure.
		super.setSubmissionParameters(parameters);
		// Built once per submission; getParameters returns null until this has run.
		jobParameters = new JobParameters(parameters);
	}
	
	/**
	 * Accessor for the parameters.
	 */
	protected final JobParameters getParameters() {
		// Null if called before setSubmissionParameters.
		return jobParameters;
	}
	
	/**
	 * Definition of all the job parameters for this job.  Within each type-safe 
	 * method, a bit of processing is being done to convert from the generic system level 
	 * data typing into specific typing associated with the parameter.  For instance, character
	 * fields are being converted into Strings.
	 */
	protected static class JobParameters extends StandardJobParameters {
	
		/**
		 * Constructor for JobParameters.  The job parameters are passed along
		 * to a superclass which holds it.
		 */
		private JobParameters(SubmissionParameters parameters) {
			// The superclass holds the submission; this class only adds typed access.
			super(parameters);
		}

		 /**
		 * Validation of all the parameters.
		 */
		protected final void validateParameterTypes(){ 		
		}
		}
	
/**
 * Base for the batch worker; it repeats the parameter wiring for the thread side.
 */
public abstract static class CmOfflinePaymentUploadToStageBatchWorker_Gen extends AbstractThreadWorker {
	
	/**
	 * This field represents all parameters associated with the Worker.
	 */
	private ThreadParameters threadParameters;
	
	/**
	 * Accessor for the thread parameters.
	 */
	protected final ThreadParameters getParameters() {
		return threadParameters;
	}
	 
	@Override
	public final void setSubmissionParameters(SubmissionParameters parameters) {
		super.setSubmissionParameters(parameters);		
		// Thread parameters inherit all job parameters and are null until this call.
		threadParameters = new ThreadParameters(parameters);
	}
	
	/**
	 * Definition of all the job worker parameters.  Specific thread job worker
	 * parameters are defined as their own methods within the worker's class. At
	 * this level, the worker inherits all the job parameters.
	 */
	protected static class ThreadParameters extends JobParameters {
		/**
		 * Adds no thread-only parameters beyond the job ones.
		 */
		private ThreadParameters(SubmissionParameters parameters) { 
			super(parameters);
		}
	}	
	}
}
