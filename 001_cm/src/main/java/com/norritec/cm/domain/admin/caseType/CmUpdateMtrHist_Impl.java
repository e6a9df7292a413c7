/*
 * Runs when a case enters a status. It finds a service point for the case's account and looks up
 * that point's installed meter history and its most recently removed one. It then moves the latest
 * staged meter read download rows for the point's route and cycle from the removed history id to
 * the installed one. invoke drives the whole flow using the case stored by setCase. The status and
 * transition getters return null, and setCaseOriginalStatus ignores its argument.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmUpdateMtrHist_Impl extends CmUpdateMtrHist_Gen implements EnterStatusAlgorithmSpot {

	private final static Logger logger = LoggerFactory.getLogger(CmUpdateMtrHist_Impl.class);
	ToDoCase toDoCase;

	/**
	 * This method will return next case status
	 * 
	 * @return String next case status
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	/**
	 * This method will return next transition condition
	 * 
	 * @return String next transition condition
	 */
	@Override
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * This method will return if condition status should be updated
	 * 
	 * @return Bool should auto transition value
	 */
	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * Sets the case the algorithm works on.
	 * 
	 */
	@Override
	public void setCase(ToDoCase newCase) {
		toDoCase = newCase;
	}

	/**
	 * @param caseStatus
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {

	}

	public void invoke() {

		// Status filter on the service agreement and service point, passed to getSPId together
		// with the account id.
		String queryCondition = " and CSA.SA_STATUS_FLG='20' and CSP.SP_STATUS_FLG in('C','R')";
		// Strings start empty so that any lookup step skipped below leaves a value the final
		// isEmptyOrNull guard rejects.
		String strAcctId = "";
		Account_Id acctId;
		ServicePoint_Id servicePointId;
		String spId = "";
		String mrCycCd = "";
		String newSpMtrHistId = "";
		String strMtrRteCd = "";
		String oldSpMtrHistId = "";

		acctId = null;
		servicePointId = null;
		CCBUtils ccbUtils = new CCBUtils();

		if (notNull(toDoCase.getId())) {
			acctId = toDoCase.getAccountId();
			if (notNull(acctId)) {
				strAcctId = acctId.getIdValue();
				logger.info(
						"********************************Account ID*********************************" + strAcctId);
				// An empty or null result means no matching service point, and every later lookup
				// is skipped.
				spId = ccbUtils.getSPId(strAcctId, queryCondition);
				if (!isEmptyOrNull(spId)) {
					logger.info("********************************Service Point ID*********************************"
							+ spId);
					servicePointId = new ServicePoint_Id(spId.trim());
					// Example: history rows A and B were removed, B later than A, and C is still
					// installed; the new id is then C and the old id is B.
					newSpMtrHistId = getNewSpMtrHistId(servicePointId.getIdValue());
					oldSpMtrHistId = getOldSpMtrHistId(servicePointId.getIdValue());
					ServicePoint servicePoint = servicePointId.getEntity();

					strMtrRteCd = servicePoint.getMeterReadRoute();
					MeterReadCycle_Id mrCycCdId = servicePoint.getMeterReadCycleId();
					// A service point without a meter read cycle leaves mrCycCd empty, which
					// blocks the update below.
					if (notNull(mrCycCdId)) {
						mrCycCd = mrCycCdId.getIdValue();
					}
					logger.info("*********Meter Route Code :  " + strMtrRteCd + "  >>>>>> Meter Cycle Cd : " + mrCycCd
							+ " >>>>>> Old SP Meter History ID : " + oldSpMtrHistId + " >>>>>> New SP Meter History ID : "
							+ newSpMtrHistId + "  ******************");

				} else {
					logger.info(
							"******************************** SP ID is found as NULL through Case*********************************");
				}
			} else {
				logger.info(
						"********************************Account ID is found as NULL through Case*********************************");
			}

			// The update needs the old history id, route and cycle; an empty string left by a
			// skipped step counts as missing.
			if (!isEmptyOrNull(oldSpMtrHistId) && !isEmptyOrNull(strMtrRteCd) && !isEmptyOrNull(mrCycCd)) {
				updateMtrHistId(newSpMtrHistId, strMtrRteCd, mrCycCd, oldSpMtrHistId);
			} else {
				logger.info(
						"********************************Old Service Point Meter History ID OR Meter Route Code OR Meter Route Code  is Null *********************************");
			}
		}
	}

	/**
	 * The subquery finds the latest SCHED_SEL_DT among rows with this route, cycle and old history
	 * id. Only rows on that date are repointed: with matching rows on two dates, rows on the
	 * earlier date keep the old id.
	 */
	private void updateMtrHistId(String newSPMtrHistId, String mtrRteCd, String meterCycCode,
			String oldSPMtrHistId) {

		PreparedStatement preparedStatement = null;
		String query;
		try {
			query = " UPDATE CI_MR_STAGE_DWN SET SP_MTR_HIST_ID=:newSpMtrHistId WHERE "

					+ "  SCHED_SEL_DT=( SELECT MAX(SCHED_SEL_DT) FROM CI_MR_STAGE_DWN where MR_RTE_CD= :mtrRteCd"
					+ "  AND SP_MTR_HIST_ID=:oldSpMtrHistId AND  MR_CYC_CD=:mrCycCd  ) "
					+ " AND  MR_RTE_CD=:mtrRteCd  AND SP_MTR_HIST_ID=:oldSpMtrHistId AND  MR_CYC_CD= :mrCycCd";
			preparedStatement = createPreparedStatement(query);
			preparedStatement.bindString("newSpMtrHistId", newSPMtrHistId, "SP_MTR_HIST_ID");
			preparedStatement.bindString("mtrRteCd", mtrRteCd, "MR_RTE_CD");
			preparedStatement.bindString("oldSpMtrHistId", oldSPMtrHistId, "SP_MTR_HIST_ID");
			preparedStatement.bindString("mrCycCd", meterCycCode, "MR_CYC_CD");
			preparedStatement.executeUpdate();
		} catch (Exception e) {
			logger.info(
					"******************************** Error in updation of sp_mtr_hist_id in ci_mr_stage_dwn table*********************************");
			e.printStackTrace();
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}

	}

	private String getNewSpMtrHistId(String spId) {
		String newSPMtrHistId = null;
		String query;
		PreparedStatement preparedStatement = null;
		// Only the history row with no removal time counts as installed. The result is null when
		// the point has none.
		query = " SELECT SP_MTR_HIST_ID  FROM CI_SP_MTR_HIST WHERE SP_ID=:spIdStr AND REMOVAL_DTTM IS NULL";

		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("spIdStr", spId, "sp_id");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if (notNull(sqlResultRow)) {
			newSPMtrHistId = sqlResultRow.getString("SP_MTR_HIST_ID");
		}
		return newSPMtrHistId;
	}

	@Override
	public String getOldSpMtrHistId(String spId) {
		String oldSPMtrHistId = null;
		String query;

		PreparedStatement preparedStatement = null;
		// Rows are sorted by removal time, newest first, so firstRow gives the latest removal. The
		// formatted removal time is selected but never read.
		query = " SELECT TO_CHAR(REMOVAL_DTTM , 'dd-mm-yyyy hh:mm:ss') MAX_REMOVAL_DTTM , SP_MTR_HIST_ID  FROM CI_SP_MTR_HIST WHERE SP_ID=:spIdStr AND REMOVAL_DTTM IS NOT NULL ORDER BY REMOVAL_DTTM DESC ";

		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("spIdStr", spId, "sp_id");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if (notNull(sqlResultRow)) {
			oldSPMtrHistId = sqlResultRow.getString("SP_MTR_HIST_ID");
		}
		return oldSPMtrHistId;
	}
}
