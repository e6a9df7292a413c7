/*
 * Defines an abstract batch job base whose parameters are two strings, an output file name and an
 * output file path, and both are required. setSubmissionParameters wraps the submission parameters
 * in a JobParameters, which subclasses read through getParameters. The nested worker base does the
 * same with ThreadParameters, which extends JobParameters. A thread worker therefore reads the
 * same two parameters through the same getters.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract  class CmMeterModemInformation_Gen	extends AbstractBatchJob{
	/**
	 * Null until setSubmissionParameters runs, so getParameters returns null if it is called
	 * earlier.
	 */
	private JobParameters jobParameters;

	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The two trailing arguments are ignored by that constructor; only the submission
		// parameters are used.
		jobParameters = new JobParameters(submissionParameters, null, null);
	}

	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters
	extends StandardJobParameters 
	{	
			
	private JobParameters(SubmissionParameters parms) 
	{super(parms);
	}	

	JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
		this(parameters);
	}

	/**
	 * Reads every parameter so that missing required ones are reported.
	 */
	@Override
	protected final void validateParameterTypes() { 
		getOutputFileName();
		getOutputFilePath();
	}
	
	public final String getOutputFileName( )  {  
		String result	 = privateGetSoftParameter("OutputFileName")	;
		// A missing value is reported as required, but null is still returned to the caller.
		if (result == null) {
			reportRequiredParameter("OutputFileName"
			);
		}	
		return (result)	;
	}
	public final String getOutputFilePath( )  {  
		String result	 = privateGetSoftParameter("OutputFilePath")	;
		if (result == null) {
			reportRequiredParameter("OutputFilePath"
			);
		}	
		return (result)	;
	}
	
		}

	public static abstract class CmMeterModemInformationWorker_Gen
	extends AbstractThreadWorker
	{
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters()
		{
			return threadParameters;
		}

		@Override
		public final void setSubmissionParameters(SubmissionParameters parms)
		{
			super.setSubmissionParameters(parms);
			// Each worker builds its own parameter view from the submission parameters it is
			// given.
			threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters
		extends JobParameters
		{
			private ThreadParameters(SubmissionParameters parms)
			{
				super(parms);
			}
		}
	}
}
