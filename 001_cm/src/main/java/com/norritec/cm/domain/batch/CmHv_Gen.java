/*
 * Base class for a batch job and its thread worker that read three required soft parameters:
 * HVMFilePath, HVmtrFileName and HVperFileName. setSubmissionParameters must run before
 * getParameters, because the job and worker each build their parameter wrapper only there; until
 * then getParameters returns null. The worker's ThreadParameters extends JobParameters, so worker
 * code reads the same getters as the job.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmHv_Gen extends AbstractBatchJob{
	private JobParameters jobParameters;

    public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
        super.setSubmissionParameters(submissionParameters);
        this.jobParameters = new JobParameters(submissionParameters);
    }

    protected final JobParameters getParameters() {
        return this.jobParameters;
    }
	
	protected static class JobParameters extends StandardJobParameters {
    	
    	private JobParameters(SubmissionParameters parms) {
    		super(parms);
    	}
    	
    	/**
    	 * Reports the parameter as required when it is absent but still returns null, so callers
    	 * get null rather than a default.
    	 */
    	public final String getHVMFilePath() {
    		String result = privateGetSoftParameter("HVMFilePath");
    		if (result == null) {
    			reportRequiredParameter("HVMFilePath");
    		}
    		return result;
    	}
    	
    	public final String getHVmtrFileName() {
    		String result = privateGetSoftParameter("HVmtrFileName");
    		if (result == null) {
    			reportRequiredParameter("HVmtrFileName");
    		}
    		return result;
    	}
    	
    	public final String getHVperFileName() {
    		String result = privateGetSoftParameter("HVperFileName");
    		if (result == null) {
    			reportRequiredParameter("HVperFileName");
    		}
    		return result;
    	}
    	
    	/**
    	 * Calling every getter here makes a missing parameter reported during validation, not only
    	 * when a getter is first used.
    	 */
    	@Override
    	protected final void validateParameterTypes()
    	{
    		getHVMFilePath();
    		getHVmtrFileName();
    		getHVperFileName();

    	}
    	
	}
	/**
	 * Mirrors the job class: ThreadParameters wraps the same submission parameters and gives the
	 * worker the job's getters.
	 */
	public abstract static class CmHvWorker_Gen extends AbstractThreadWorker
	{
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters()
		{
			return this.threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms)
		{
			super.setSubmissionParameters(parms);
			this.threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends JobParameters
		{

			private ThreadParameters(SubmissionParameters parms)
			{
				super(parms);
			}
		}
	}
}
