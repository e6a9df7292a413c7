/*
 * Parameter handling for the meter read staging job and its worker. Setting submission parameters
 * on either the job or the worker wraps them in a parameter object that getParameters returns, so
 * getParameters gives null until the framework has called setSubmissionParameters. Four soft
 * parameters are read by name on each getter call. The worker's ThreadParameters extends
 * JobParameters, so workers see the same values as the job.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;

public abstract class CmUploadMeterReadStg_Gen extends AbstractBatchJob {

	private JobParameters jobParameters;

	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters);
	}

	protected final JobParameters getParameters() {
		return jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * Returned as raw text with no parsing.
		 */
		public final String getUploadDateTime() {
			String result = privateGetSoftParameter("uploadDateTime");

			return result;
		}

		/**
		 * This text is inserted verbatim as the in-list for the meter-header status filter in the
		 * job's query.
		 */
		public final String getMtrStaust() {
			String result = privateGetSoftParameter("mtrStaust");

			return result;
		}

		public final String getBillStatus() {
			String result = privateGetSoftParameter("billStatus");

			return result;
		}

		/**
		 * Turns the division id text into an entity and checks through validateSoftEntityExists
		 * that it exists. When the parameter is absent it returns null, and the job then applies
		 * no division filter.
		 */
		public final CisDivision getCisDivision() {
			String idValue = privateGetSoftParameter("cisDivision");

			if (idValue == null) {
				return null;
			}

			CisDivision_Id id = new CisDivision_Id(idValue);
			CisDivision cisDivision = (CisDivision) id.getEntity();
			validateSoftEntityExists("cisDivision", (EntityId) id, cisDivision);

			return cisDivision;
		}

		/**
		 * Calls each getter once so that a bad value, such as an unknown division id, is reported
		 * at validation time; the string getters do no checking of their own.
		 */
		protected final void validateParameterTypes() {

			getUploadDateTime();

			getMtrStaust();

			getBillStatus();

			getCisDivision();

		}
	}

	public abstract static class CmUploadMeterReadStgWorker_Gen extends AbstractThreadWorker {

		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}

		}

	}

}
