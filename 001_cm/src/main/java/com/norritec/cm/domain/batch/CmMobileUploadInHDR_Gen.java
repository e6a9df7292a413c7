/*
 * Defines the abstract base of the upload job. Its JobParameters exposes eight string parameters,
 * each read with privateGetSoftParameter, and no getter here reports a missing value.
 * setSubmissionParameters builds that view, and getParameters returns null before it runs. The
 * nested worker base builds a ThreadParameters from the parameters each worker receives.
 * ThreadParameters extends JobParameters, so workers read the same parameter names as the job.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;

public abstract class CmMobileUploadInHDR_Gen
extends AbstractBatchJob {
	private JobParameters jobParameters;
	
	@Override
	public final void setSubmissionParameters(final SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		this.jobParameters = new CmMobileUploadInHDR_Gen.JobParameters(submissionParameters, null, null);
	}

	@Override
	protected final JobParameters getParameters() {
		return this.jobParameters;
	}
	
	
	protected static class JobParameters
	extends StandardJobParameters {
	private JobParameters(final SubmissionParameters parms) {
		super(parms);
		}
	
	/**
	 * Like every getter in this class, it passes back whatever privateGetSoftParameter returns,
	 * with no required-value check.
	 */
	public final String getInProgressfileDir()
	{
	String result = privateGetSoftParameter("inProgressfileDir");
	
	return (result);

	}
	
	public final String getPendingfileDir()
	{
	String result = privateGetSoftParameter("pendingfileDir");
	
	return (result);
	}
	
	public final String getErrorfileDir()
	{
	String result = privateGetSoftParameter("errorfileDir");

	return (result);
	}
	
	public final String getComPletedfileDir()
	{
	String result = privateGetSoftParameter("comPletedfileDir");

	return (result);
	}
	
	public final String getVersion()
	{
	String result = privateGetSoftParameter("version");
	
	return (result);
	}
	
	public final String getPopulateSiteInfo()
	{
	String result = privateGetSoftParameter("populateSiteInfo");

	return (result);
	}
	
	public final String getFeatueConfigForEandD()
{
	String result = privateGetSoftParameter("featueConfigForEandD");

    return (result);
}
	
	public final String getDCryptSwitch()
	{
	String result = privateGetSoftParameter("dCryptSwitch");

	return (result);
	}
	/**
	 * Reads every parameter once during validation.
	 */
	@Override
	protected final void validateParameterTypes() {
		// Because none of these getters calls reportRequiredParameter, this validation reports
		// nothing even when parameters are absent.
		getInProgressfileDir();

		getPendingfileDir();

		getErrorfileDir();

		getComPletedfileDir();

		getVersion();

		getPopulateSiteInfo();

		getFeatueConfigForEandD();

		getDCryptSwitch();
		}

	/**
	 * The two trailing arguments are ignored; only the submission parameters reach the private
	 * constructor.
	 */
	JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
		this(parameters);
	}

	}
	
	
	public static abstract class CmMobileUploadInHDRWorker_Gen
	extends AbstractThreadWorker
	{
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters()
		{
			return this.threadParameters;
		}

		@Override
		public final void setSubmissionParameters(final SubmissionParameters parms)
		{
			super.setSubmissionParameters(parms);
			// Each worker gets its own parameter view, built from the submission parameters passed
			// to it.
			this.threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters
		extends CmMobileUploadInHDR_Gen.JobParameters
		{
			private ThreadParameters(final SubmissionParameters parms)
			{
				super(parms);
			}

			
		}
	}
	
}
