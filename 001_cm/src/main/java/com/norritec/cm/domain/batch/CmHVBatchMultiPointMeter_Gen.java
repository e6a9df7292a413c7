/*
 * Base classes wire submission parameters into the job and into its thread worker. Each
 * setSubmissionParameters override calls the superclass first, then wraps the same parameters in a
 * JobParameters or ThreadParameters object, which getParameters returns. Before that call,
 * getParameters returns null.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmHVBatchMultiPointMeter_Gen extends AbstractBatchJob {

	@Override
  public final void setSubmissionParameters(SubmissionParameters submissionParameters){
		super.setSubmissionParameters(submissionParameters);
		this.jobParameters = new JobParameters(submissionParameters);
	}
	
	/**
	 * The job parameters.
	 */
	private JobParameters jobParameters;
	
	@Override
	protected final JobParameters getParameters() {
		return this.jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {
		
		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * No job-specific parameters are declared, so there are no types to validate.
		 */
		protected final void validateParameterTypes(){
		}
		
	}
		
	public abstract static class CmHVBatchMultiPointMeterWorker_Gen extends AbstractThreadWorker {
		
		@Override
	  public final void setSubmissionParameters(SubmissionParameters parms){

			super.setSubmissionParameters(parms);
			this.threadParameters = new ThreadParameters(parms);
		}
		
		/**
		 * The thread worker parameters.
		 */

		protected final ThreadParameters getParameters() {
			return this.threadParameters;
		}
		private ThreadParameters threadParameters;
		
		/**
		 * Extending JobParameters gives the worker the same standard parameters, such as the
		 * process date that the worker reads.
		 */
		protected static class ThreadParameters extends JobParameters {
			
			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
		
}
