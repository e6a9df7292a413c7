/*
 * Builds one batch work unit per service agreement that has a non-zero SOLAR_IN characteristic and
 * a service point flagged NETMETER = Y. Each worker then turns that value into a negated
 * adjustment and resets the characteristic to zero. getJobWork runs one SQL query, drops repeated
 * rows and wraps each agreement id and value pair in a SolarSaId. The Worker reads the pair back
 * from the unit, multiplies it by the adjValue parameter and calls CCBUtils to post the adjustment
 * of type adjType. It uses the static ccbUtils field that getJobWork assigns.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CmSolarInAdjustment extends CmSolarInAdjustment_Gen {
	/**
	 * Shared by the job and its Worker threads: assigned in getJobWork and read in
	 * executeWorkUnit, so it stays null until getJobWork has run in this class.
	 */
	private static CCBUtils ccbUtils = null;
	private static final Logger logger = LoggerFactory
			.getLogger(CmSolarInAdjustment.class);

	// Collects one work unit per net-metered service agreement with a
	// non-zero SOLAR_IN characteristic value
	public JobWork getJobWork() {

		ccbUtils = new CCBUtils();

		String said = null;
		String charVal = null;
		// Both parameters are only logged here; the Worker reads them again through its own thread
		// parameters.
		String adj = getParameters().getAdjValue();
		logger.info(new StringBuilder("Adj Value >>>>>>>> ").append(adj)
				.toString());
		String adjType = getParameters().getAdjType();
		logger.info(new StringBuilder("Adj Type >>>>>>>> ").append(adjType)
				.toString());

		StringBuilder queryStr = new StringBuilder();
		queryStr.append("SELECT ");
		queryStr.append("SACHAR.SA_ID SA_ID ,SACHAR.ADHOC_CHAR_VAL ADHOC_CHAR_VAL , ");
		queryStr.append("SASP.SP_ID SP_ID ");
		queryStr.append("FROM  ");
		queryStr.append("CI_SP_CHAR SPCHAR , ");
		queryStr.append("CI_SA_SP SASP , ");
		queryStr.append("CI_SA_CHAR SACHAR , ");
		queryStr.append("CI_SA SA ");
		queryStr.append("WHERE ");
		queryStr.append("SPCHAR.SP_ID= SASP.SP_ID ");
		queryStr.append("AND  SASP.SA_ID=SACHAR.SA_ID ");
		// Rows already reset to 0 by an earlier run drop out here, so a rerun does not post the
		// same value twice.
		queryStr.append(" AND SACHAR.ADHOC_CHAR_VAL <> 0 ");
		queryStr.append(" AND SA.SA_ID =SACHAR.SA_ID ");
		// Only agreements whose status flag is one of these four codes are selected.
		queryStr.append(" AND SA.SA_STATUS_FLG IN (20, 30,  40, 50) ");
		queryStr.append(" AND SACHAR.CHAR_TYPE_CD='SOLAR_IN' ");
		queryStr.append(" AND (SPCHAR.CHAR_TYPE_CD='NETMETER' AND SPCHAR.CHAR_VAL='Y')");
		logger.info(new StringBuilder(
				"Get Job work Unit query >>>>>>>>> ").append(
						queryStr.toString()).toString());

		// The query has no bind variables; every matching row is loaded into memory at once.
		PreparedStatement getdata = createPreparedStatement(queryStr.toString());
		List<SQLResultRow> datalist = getdata.list();
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		// The key includes the characteristic value, so one agreement with two different SOLAR_IN
		// values still yields two units.
		Set<String> seenKeys = new HashSet<String>();
		for (SQLResultRow result : datalist) {
			ThreadWorkUnit threadWorkUnit = null;
			SolarSaId solarPojo = null;

			said = result.getString("SA_ID").trim();
			charVal = result.getString("ADHOC_CHAR_VAL");
			// Rows repeated by the service point join give one unit only.
			if (!seenKeys.add(said + "|" + charVal)) {
				continue;
			}
			logger.info(new StringBuilder(" Retrieve Sa _ID   >>>>>>>>> ")
					.append(said).toString());
			logger.info(new StringBuilder(" charVal   >>>>>>>>> ").append(
					charVal).toString());
			threadWorkUnit = new ThreadWorkUnit();
			solarPojo = new SolarSaId(said, charVal);

			// The SolarSaId carries the agreement id and the raw characteristic string, so the
			// worker needs no further query to find the value.
			threadWorkUnit.setPrimaryId(solarPojo);
			threadWorkUnitList.add(threadWorkUnit);

		}
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);

	}

	/**
	 * Simple class to store components of Primary ID
	 */
	private static final class SolarSaId implements Id {

		/**
		 * The SP_ID selected by the query is not stored, so a unit identifies only the agreement
		 * and its value.
		 */
		private static final long serialVersionUID = 1L;

		String saId = null;
		String saCharVal = null;

		public SolarSaId(String saId, String saCharVal) {
			setSaId(saId);
			setSaCharVal(saCharVal);
		}

		public String getSaCharVal() {
			return saCharVal;
		}

		public void setSaCharVal(String saCharVal) {
			this.saCharVal = saCharVal;
		}

		public String getSaId() {
			return saId;
		}

		public void setSaId(String saId) {
			this.saId = saId;
		}

		public void appendContents(StringBuilder paramStringBuilder) {
		}

		/**
		 * Always false, so every unit counts as carrying a present id.
		 */
		public boolean isNull() {
			return false;
		}

	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * The worker class for this batch job.
	 */
	public static class Worker
			extends CmSolarInAdjustment_Gen.CmSolarInAdjustmentWorker_Gen {

		/**
		 * Each unit is handed to CommitEveryUnitStrategy, so the adjustment and the characteristic
		 * reset of one agreement are processed together per unit.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {

			SolarSaId solarPojo = null;
			// The cast holds because getJobWork sets only SolarSaId objects as primary ids.
			solarPojo = (SolarSaId) unit.getPrimaryId();
			CharacteristicType_Id solarCharTypeId = new CharacteristicType_Id(
					"SOLAR_IN");
			logger.info(new StringBuilder("primary Key Id >>>>>>>>>> ")
					.append(solarPojo.getSaId()).toString());
			BigDecimal getAdjSoftParamVal = null;
			BigDecimal getSaAdjVal = null;
			if (notNull(getParameters().getAdjValue())) {
				getAdjSoftParamVal = new BigDecimal(getParameters()
						.getAdjValue());
			}
			// The empty-string check keeps new BigDecimal("") from being attempted on a blank
			// characteristic value.
			if (notNull(solarPojo.getSaCharVal())
					&& !solarPojo.getSaCharVal().equals("")) {
				getSaAdjVal = new BigDecimal(solarPojo.getSaCharVal());
				logger.info(new StringBuilder(
						"***--- Adjustment Amount Value ---***").append(
						getSaAdjVal).toString());
				// The amount is adjValue × charVal, rounded half-up to 2 places and negated. For
				// example, adjValue 0.333 and charVal 10 give 3.33, posted as "-3.33".
				if (getSaAdjVal.compareTo(BigDecimal.ZERO) != 0) {
					String adjustmentId = ccbUtils.createAdjustment(
							solarPojo.getSaId(), getParameters().getAdjType(),
							getAdjSoftParamVal.multiply(getSaAdjVal)
									.setScale(2, BigDecimal.ROUND_HALF_UP)
									.negate().toString());
					logger.info(new StringBuilder(
							"***--- Adjustment Created ---***").append(
							adjustmentId).toString());
					// Once adjustment is created, update the SolarIn character
					// value to 0.
					ccbUtils.updateServiceAgreementCharVal(
							new ServiceAgreement_Id(solarPojo.getSaId())
									.getEntity(),
							solarCharTypeId.getEntity(), BigDecimal.ZERO
									.toString());

					// Resetting SOLAR_IN to "0" after the adjustment makes both the query filter
					// and the zero check above skip this agreement next time.
					logger.info("Updated SOLAR_CHAR Value with zero on Service Agreement");

				}
			}

			return true;
		}
	}

}
