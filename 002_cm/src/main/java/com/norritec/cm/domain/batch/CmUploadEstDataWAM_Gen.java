/*
 * Holds the batch job's parameter plumbing that the job and its thread workers build on.
 * Submitting the job wraps its submission parameters in a JobParameters object, and each worker
 * wraps its own copy in ThreadParameters. Those getters read soft parameters by name and resolve
 * them to entities where needed.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmUploadEstDataWAM_Gen extends AbstractBatchJob{

	private JobParameters	jobParameters;

	public CmUploadEstDataWAM_Gen() {
	}
	
	/**
	 * Rebuilds jobParameters each time parameters are submitted. getParameters returns null until
	 * this has run.
	 */
	@Override
	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		jobParameters = new JobParameters(submissionParameters, null, null);
	}

	@Override
	protected final JobParameters getParameters() {
		return jobParameters;
	}
	
	/**
	 * Each getter reads its named soft parameter on every call. saType is reported as required
	 * when absent, and the entity-backed ones are checked with validateSoftEntityExists.
	 */
	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parameters) {
			super(parameters);
		}
		  public final String getSaType()
		  {
		    String result = privateGetSoftParameter("saType");
		    if (result == null) {
		      reportRequiredParameter("saType");
		    }
		    return result;
		  }
		  public final AdjustmentType getSecondRevAdjType()
		  {
		    String idValue = privateGetSoftParameter("secondRevAdjType");
		    AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		    AdjustmentType secondRevAdjType = id.getEntity();
		    validateSoftEntityExists("secondRevAdjType", id, secondRevAdjType);
		    return secondRevAdjType;
		  }
		  public final AdjustmentType getFirstRevAdjType()
		  {
		    String idValue = privateGetSoftParameter("firstRevAdjType");
		    AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		    AdjustmentType firstRevAdjType = id.getEntity();
		    validateSoftEntityExists("firstRevAdjType", id, firstRevAdjType);
		    return firstRevAdjType;
		  }
		  public final AdjustmentType getEstAdjType()
		  {
		    String idValue = privateGetSoftParameter("estAdjType");
		    AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		    AdjustmentType estAdjType = id.getEntity();
		    validateSoftEntityExists("estAdjType", id, estAdjType);
		    return estAdjType;
		  }
		  public final CharacteristicType getServiceRequestChar()
		  {
		    String idValue = privateGetSoftParameter("serviceRequestChar");
		    CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		    CharacteristicType serviceRequestChar = id.getEntity();
		    validateSoftEntityExists("serviceRequestChar", id, serviceRequestChar);
		    return serviceRequestChar;
		  }

		/**
		 * Calls all five getters, so a missing saType or any adjustment type or characteristic
		 * type that does not resolve is reported when parameters are validated.
		 */
		@Override
		protected final void validateParameterTypes() {
		    getSaType();
		    getSecondRevAdjType();
		    getFirstRevAdjType();
		    getEstAdjType();
		    getServiceRequestChar();
		  }

		/**
		 * Ignores its second and third arguments and delegates to the single-argument constructor.
		 */
		JobParameters(SubmissionParameters parameters, JobParameters parameters1, JobParameters parameters2) {
			this(parameters);
		}

	}

	/**
	 * Gives each worker its own ThreadParameters, built when its submission parameters are set, so
	 * workers use the same getters as the job.
	 */
	public static abstract class CmUploadEstDataWAMWorker_Gen extends AbstractThreadWorker{
		
		private ThreadParameters	threadParameters;
		
		public CmUploadEstDataWAMWorker_Gen() {
		}
		
		protected final ThreadParameters getParameters() {
			return threadParameters;
		}
		
		@Override
		public final void setSubmissionParameters(SubmissionParameters parms) {
			super.setSubmissionParameters(parms);
			threadParameters = new ThreadParameters(parms);
		}
		
		/**
		 * Adds nothing to JobParameters. It exists so the worker's getParameters has a type the
		 * worker can construct.
		 */
		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
			
		}
		 
	}

}
