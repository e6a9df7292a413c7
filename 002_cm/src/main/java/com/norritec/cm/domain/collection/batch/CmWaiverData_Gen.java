package com.norritec.cm.domain.collection.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

/**
 * @generated 
 */
public abstract class CmWaiverData_Gen extends AbstractBatchJob {
	

	private JobParameters  jobParameters;
	/**
	 * Method used by framework to set job parameters.
	 */
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {

	super.setSubmissionParameters(submissionParameters);
	jobParameters = new JobParameters(submissionParameters);
	}
	
	/**
	 * Method used by programmers to get job parameters.
	 */
	@Override
	protected final JobParameters getParameters() {

	return jobParameters;
	}

	/**
	 * Job Parameters class
	 * @generated 
	 */
	protected static class JobParameters extends StandardJobParameters {
		/**
		 * @generated 
		 */
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}
		/**
		 * Parameter method for accessing the parameter named "flagType".
		 * @generated 
		 */
		public final String getFlagType() {
			String result;
			result = privateGetSoftParameter("flagType");
			if(result == null) {
				reportRequiredParameter("flagType");
			}
			return result;
		}		
		/**
		 * Validates parameters type.
		 * @generated
		 */
		@Override
		protected final void validateParameterTypes(){
			getFlagType();

		}

	}

	/**
	 * @generated 
	 */
	public abstract static class CmWaiverDataWorker_Gen extends AbstractThreadWorker {
		public CmWaiverDataWorker_Gen() {

			super();

		}
		
		/**
		 * @generated 
		 */
		private ThreadParameters threadParameters;
		
		/**
		 * @generated 
		 */
		protected final ThreadParameters getParameters() {

			return threadParameters;
			
		}
		/**
		 * The input parameter controls this behavior. It gives you the ability to change state based upon submission
		 * time values. This function is called only once by the framework.
		 * 
		 */
		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
			
		}
		
		/**
		 * @generated 
		 */
		protected static class ThreadParameters extends JobParameters {
			/**
			 * @generated 
			 */
			private ThreadParameters(SubmissionParameters parms){
				super(parms);
			}		
		}
		

	}

}
