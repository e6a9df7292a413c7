/*
 * Abstract batch-job base holding its submission parameters in a JobParameters wrapper with five
 * adjustment-type soft parameters. Each getter resolves its parameter to an AdjustmentType entity
 * and runs an existence check every time it is called. The nested worker base keeps its own
 * ThreadParameters copy, which reuses those getters unchanged. getParameters in both classes
 * returns null until setSubmissionParameters has been called.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.batch.AbstractBatchJob;
import com.norritec.base.api.batch.AbstractThreadWorker;
import com.norritec.base.api.batch.StandardJobParameters;
import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;

public abstract class CmRetrospectiveEffectTwo_Gen extends AbstractBatchJob {

	/**
	 * Only assigned in setSubmissionParameters; reads made before that call see null.
	 */
	private JobParameters jobParameters;

	public final void setSubmissionParameters(SubmissionParameters submissionParameters) {
		super.setSubmissionParameters(submissionParameters);
		// The wrapper is rebuilt on each call, so it always reflects the latest submission
		// parameters.
		jobParameters = new JobParameters(submissionParameters);
	}

	protected final JobParameters getParameters() {
		return this.jobParameters;
	}

	protected static class JobParameters extends StandardJobParameters {

		private JobParameters(SubmissionParameters parms) {
			super(parms);
		}

		/**
		 * Parameter SaleOfPowerAdjType is of type ADJUSTMENT-TYPE.
		 */
		public final AdjustmentType getSaleOfPowerAdjType() {

			// Every call reads the ID again, fetches the entity and checks that it exists; no
			// result is kept between calls.
			String idValue = privateGetSoftParameter("SaleOfPowerAdjType");

			AdjustmentType_Id id = new AdjustmentType_Id(idValue);
			AdjustmentType SaleOfPowerAdjType_obj = id.getEntity();

			validateSoftEntityExists("SaleOfPowerAdjType", id, SaleOfPowerAdjType_obj);

			return SaleOfPowerAdjType_obj;
		}

		/**
		 * Parameter ElectricDutyAdjType is of type ADJUSTMENT-TYPE.
		 */
		public final AdjustmentType getElectricDutyAdjType() {

			String idValue = privateGetSoftParameter("ElectricDutyAdjType");

			AdjustmentType_Id id = new AdjustmentType_Id(idValue);
			AdjustmentType ElectricDutyAdjType_obj = id.getEntity();

			validateSoftEntityExists("ElectricDutyAdjType", id, ElectricDutyAdjType_obj);

			return ElectricDutyAdjType_obj;
		}

		/**
		 * Parameter FixedChargeAdjType is of type ADJUSTMENT-TYPE.
		 */
		public final AdjustmentType getFixedChargeAdjType() {

			String idValue = privateGetSoftParameter("FixedChargeAdjType");

			AdjustmentType_Id id = new AdjustmentType_Id(idValue);
			AdjustmentType FixedChargeAdjType_obj = id.getEntity();

			validateSoftEntityExists("FixedChargeAdjType", id, FixedChargeAdjType_obj);

			return FixedChargeAdjType_obj;
		}

		/**
		 * Parameter FuelSurchargeAdjType is of type ADJUSTMENT-TYPE.
		 */
		public final AdjustmentType getFuelSurchargeAdjType() {

			String idValue = privateGetSoftParameter("FuelSurchargeAdjType");

			AdjustmentType_Id id = new AdjustmentType_Id(idValue);
			AdjustmentType FuelSurchargeAdjType_obj = id.getEntity();

			validateSoftEntityExists("FuelSurchargeAdjType", id, FuelSurchargeAdjType_obj);

			return FuelSurchargeAdjType_obj;
		}

		/**
		 * Parameter MunicipalTaxAdjType is of type ADJUSTMENT-TYPE.
		 */
		public final AdjustmentType getMunicipalTaxAdjType() {

			String idValue = privateGetSoftParameter("MunicipalTaxAdjType");

			AdjustmentType_Id id = new AdjustmentType_Id(idValue);
			AdjustmentType MunicipalTaxAdjType_obj = id.getEntity();

			validateSoftEntityExists("MunicipalTaxAdjType", id, MunicipalTaxAdjType_obj);

			return MunicipalTaxAdjType_obj;
		}

		/**
		 * This method directly or indirectly validates all the job parameters which are of entity types, sort data
		 * types or lookup types that have been marked as soft parameters.
		 */
		protected final void validateParameterTypes() {

			// The getters run only for their existence checks, so one missing adjustment type is
			// enough to stop validation; the returned entities are discarded.
			this.getSaleOfPowerAdjType();
			this.getElectricDutyAdjType();
			this.getFixedChargeAdjType();
			this.getFuelSurchargeAdjType();
			this.getMunicipalTaxAdjType();
		}
	}

	public abstract static class CmRetrospectiveEffectTwoWorker_Gen extends AbstractThreadWorker {

		/**
		 * Set per worker by setSubmissionParameters and null before then.
		 */
		private ThreadParameters threadParameters;

		protected final ThreadParameters getParameters() {
			return this.threadParameters;
		}

		public final void setSubmissionParameters(SubmissionParameters parms) {

			super.setSubmissionParameters(parms);
			// ThreadParameters only forwards to JobParameters, so workers get the same five
			// getters through it.
			this.threadParameters = new ThreadParameters(parms);
		}

		protected static class ThreadParameters extends JobParameters {

			private ThreadParameters(SubmissionParameters parms) {
				super(parms);
			}
		}
	}
}
