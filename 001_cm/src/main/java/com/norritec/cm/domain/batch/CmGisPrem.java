/*
 * Batch job that copies GIS attributes from the CM_GIS_PRE_ACCTID2 staging table onto premise
 * geographic locations. getJobWork first runs two SQL updates. One sets STATUS to V1-RIGHT where
 * an account id occurs exactly once, and the other rejects rows whose account id repeats. It then
 * builds work units from GisPreAcctId2 rows whose aliasStatusDescr is 'V1-RIGHT'. Each unit goes
 * to Worker, which resolves the account and its mailing premise, rebuilds that premise's
 * geographic locations through insertData, and writes an action and remark back onto the staging
 * row. Worker runs under CommitEveryUnitStrategy and calls saveChanges when its thread finishes.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseGeographicLocation_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseGeographicLocation_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.CallableStatement;

public class CmGisPrem extends CmGisPrem_Gen {


	public static Logger logger = LoggerFactory.getLogger(CmGisPrem.class);
	/**
	 * Receives the row count returned by the latest bulk SQL update or premise-location delete.
	 */
	private static int checkUpdate = 0;
	/**
	 * Geographic type codes, one per GIS column; insertData uses each as the GeographicType_Id of
	 * the location it creates, so for example the pole number is stored under "POLE NO", space
	 * included.
	 */
	private static String BUILD_ID = "BUILD_ID";
	private static String DT = "DT";
	private static String FDR = "FDR";
	private static String POLE_NO = "POLE NO";
	private static String NETWID = "NETWID";
	private static String SS = "SS";
	private static String DT_DESC = "DT_DESC";
	/**
	 * Action codes written to the staging row: INSERT after locations are rebuilt, REMOVE when the
	 * account or premise is missing; the duplicate-rejection SQL writes the same 'R' directly.
	 */
	private static String INSERT = "I";
	private static String REMOVE = "R";

	@Override
	public JobWork getJobWork() {
		Query<GisPreAcctId> GISAcctQuery = null;
		CallableStatement proc_stmt = null;
		// Runs before the query below so that the status values it writes are already in place
		// when work units are selected.
		validationUpdateAcctId();

		GISAcctQuery = createQuery(" from GisPreAcctId2 gpa where gpa.aliasStatusDescr='V1-RIGHT' ");
		GISAcctQuery.listSize();
		// Each selected row becomes one thread work unit, and executeWorkUnit casts its primary id
		// to GisPreAcctId2_Id.
		return createJobWorkForEntityQuery(GISAcctQuery);

	}

	@Override
	public Class<Worker> getThreadWorkerClass() {

		return Worker.class;
	}

	/**
	 * Processes one staging row per work unit and saves pending changes once the thread has
	 * finished its units.
	 */
	public static class Worker extends CmGisPremWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {

			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Returns true both when the row is applied and when it is marked REMOVE, so a missing
		 * account or premise is recorded on the row rather than failing the unit; only an
		 * exception yields false.
		 */
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			String buildingId = null;
			String dtNumber = null;
			String feederCode = null;
			String poleNumber = null;
			String cinNumber = null;
			String subStationCode = null;
			String dtrName = null;
			Premise_Id premise_id = null;
			Account_Id account_Id = null;
			try {
				GisPreAcctId2_DTO gisPreAcctId2_DTO = null;
				GisPreAcctId2_Id gisPreAcctId2_Id = (GisPreAcctId2_Id) unit.getPrimaryId();
				// The seven GIS values are read up front so they can be passed to insertData once
				// the premise is known.
				buildingId = gisPreAcctId2_Id.getEntity().getBuildingId();
				dtNumber = gisPreAcctId2_Id.getEntity().getDtNumber();
				feederCode = gisPreAcctId2_Id.getEntity().getFeederCode();
				poleNumber = gisPreAcctId2_Id.getEntity().getPloeNumber();
				cinNumber = gisPreAcctId2_Id.getEntity().getCinNumber();
				subStationCode = gisPreAcctId2_Id.getEntity().getSubStationCode();
				dtrName = gisPreAcctId2_Id.getEntity().getDtrName();
				// The staging row's own id value doubles as the account id: a row keyed 1234567890
				// is looked up as account 1234567890.
				account_Id = new Account_Id(gisPreAcctId2_Id.getIdValue());
				// No account exists under that id, so the row is marked REMOVE with a remark and
				// no locations are touched.
				if (isNull(account_Id.getEntity())) {
					gisPreAcctId2_DTO = gisPreAcctId2_Id.getEntity().getDTO();
					gisPreAcctId2_DTO.setId(gisPreAcctId2_Id);
					gisPreAcctId2_DTO.setAction(REMOVE);
					gisPreAcctId2_DTO.setRemark("Account Id not found in CCB");
					gisPreAcctId2_Id.getEntity().setDTO(gisPreAcctId2_DTO);
					return true;

				} else {
					// Locations go to the account's mailing premise; an account without one is
					// marked REMOVE in the same way.
					premise_id = account_Id.getEntity().getMailingPremiseId();
					if (isNull(premise_id)) {
						gisPreAcctId2_DTO = gisPreAcctId2_Id.getEntity().getDTO();
						gisPreAcctId2_DTO.setId(gisPreAcctId2_Id);
						gisPreAcctId2_DTO.setAction(REMOVE);
						gisPreAcctId2_DTO.setRemark("Premise Id not found in CCB");
						gisPreAcctId2_Id.getEntity().setDTO(gisPreAcctId2_DTO);
						return true;

					} else {
						// insertData runs before the staging row is updated, so if it throws, the
						// catch below returns false and this unit never sets the row's action,
						// remark or premise id.
						insertData(buildingId, dtNumber, feederCode, poleNumber, cinNumber, subStationCode, dtrName,premise_id);
						gisPreAcctId2_DTO = gisPreAcctId2_Id.getEntity().getDTO();
						gisPreAcctId2_DTO.setId(gisPreAcctId2_Id);
						gisPreAcctId2_DTO.setPremiseId(premise_id.getIdValue());
						gisPreAcctId2_DTO.setAction(INSERT);
						gisPreAcctId2_DTO.setRemark("GIS Data Exist in CCB");
						gisPreAcctId2_Id.getEntity().setDTO(gisPreAcctId2_DTO);

					}
				}

			} catch (Exception ex) {
				// Any failure, including the RuntimeException rethrown by insertData, is printed
				// and reported as a failed unit instead of propagating.
				ex.printStackTrace();
				return false;
			}
			return true;
		}

		// Replaces all geographic locations of the premise with the non-blank GIS values
		public void insertData(String buildingId, String dtNumber, String feederCode, String poleNumber,
				String cinNumber, String subStationCode, String dtrName, Premise_Id premise_id) {
			// Deletes every location of the premise first, then creates one location for each GIS
			// value that is not blank or null, trimmed and keyed by premise plus geographic type.
			// For example, buildingId " B12 " with all other values blank leaves the premise with
			// a single BUILD_ID location holding "B12". A type whose value is blank ends up absent
			// even if the premise had it before.
			PremiseGeographicLocation_Id premiseGeographicLocation_id = null;
			PremiseGeographicLocation_DTO premiseGeographicLocation_dTO = null;
			GeographicType_Id geographicTypeId = null;

			try {
				Query<ServicePointGeographicLocation> spQuery = createQuery(
						" from PremiseGeographicLocation pgl where pgl.id.premise=:premId ");
				spQuery.bindId("premId", premise_id);
				// Clearing the premise first means each type is created fresh instead of beside an
				// existing row with the same premise-and-type key.
				checkUpdate=spQuery.delete();
				logger.info("premise_id==============================" + premise_id.getIdValue());

				if (!isBlankOrNull(buildingId)) {
					geographicTypeId = new GeographicType_Id(BUILD_ID);
					premiseGeographicLocation_id = new PremiseGeographicLocation_Id(premise_id, geographicTypeId);
					premiseGeographicLocation_dTO = new PremiseGeographicLocation_DTO();
					premiseGeographicLocation_dTO.setId(premiseGeographicLocation_id);
					premiseGeographicLocation_dTO.setGeographicValue(buildingId.trim());
					premiseGeographicLocation_dTO.setVersion(2001L);
					// Creates the location from the DTO; the same pattern repeats below for each
					// remaining type.
					premiseGeographicLocation_dTO.newEntity();
				}

				if (!isBlankOrNull(dtNumber)) {
					geographicTypeId = new GeographicType_Id(DT);
					premiseGeographicLocation_id = new PremiseGeographicLocation_Id(premise_id, geographicTypeId);
					premiseGeographicLocation_dTO = new PremiseGeographicLocation_DTO();
					premiseGeographicLocation_dTO.setId(premiseGeographicLocation_id);
					premiseGeographicLocation_dTO.setGeographicValue(dtNumber.trim());
					premiseGeographicLocation_dTO.setVersion(2001L);
					premiseGeographicLocation_dTO.newEntity();

				}

				if (!isBlankOrNull(feederCode)) {
					geographicTypeId = new GeographicType_Id(FDR);
					premiseGeographicLocation_id = new PremiseGeographicLocation_Id(premise_id, geographicTypeId);
					premiseGeographicLocation_dTO = new PremiseGeographicLocation_DTO();
					premiseGeographicLocation_dTO.setId(premiseGeographicLocation_id);
					premiseGeographicLocation_dTO.setGeographicValue(feederCode.trim());
					premiseGeographicLocation_dTO.setVersion(2001L);
					premiseGeographicLocation_dTO.newEntity();
				}

				if (!isBlankOrNull(poleNumber)) {
					geographicTypeId = new GeographicType_Id(POLE_NO);
					premiseGeographicLocation_id = new PremiseGeographicLocation_Id(premise_id, geographicTypeId);
					premiseGeographicLocation_dTO = new PremiseGeographicLocation_DTO();
					premiseGeographicLocation_dTO.setId(premiseGeographicLocation_id);
					premiseGeographicLocation_dTO.setGeographicValue(poleNumber.trim());
					premiseGeographicLocation_dTO.setVersion(2001L);
					premiseGeographicLocation_dTO.newEntity();
				}

				if (!isBlankOrNull(cinNumber)) {
					geographicTypeId = new GeographicType_Id(NETWID);
					premiseGeographicLocation_id = new PremiseGeographicLocation_Id(premise_id, geographicTypeId);
					premiseGeographicLocation_dTO = new PremiseGeographicLocation_DTO();
					premiseGeographicLocation_dTO.setId(premiseGeographicLocation_id);
					premiseGeographicLocation_dTO.setGeographicValue(cinNumber.trim());
					premiseGeographicLocation_dTO.setVersion(2001L);
					premiseGeographicLocation_dTO.newEntity();
				}

				if (!isBlankOrNull(subStationCode)) {
					geographicTypeId = new GeographicType_Id(SS);
					premiseGeographicLocation_id = new PremiseGeographicLocation_Id(premise_id, geographicTypeId);
					premiseGeographicLocation_dTO = new PremiseGeographicLocation_DTO();
					premiseGeographicLocation_dTO.setId(premiseGeographicLocation_id);
					premiseGeographicLocation_dTO.setGeographicValue(subStationCode.trim());
					premiseGeographicLocation_dTO.setVersion(2001L);
					premiseGeographicLocation_dTO.newEntity();

				}

				if (!isBlankOrNull(dtrName)) {

					geographicTypeId = new GeographicType_Id(DT_DESC);
					premiseGeographicLocation_id = new PremiseGeographicLocation_Id(premise_id, geographicTypeId);
					premiseGeographicLocation_dTO = new PremiseGeographicLocation_DTO();
					premiseGeographicLocation_dTO.setId(premiseGeographicLocation_id);
					premiseGeographicLocation_dTO.setGeographicValue(dtrName.trim());
					premiseGeographicLocation_dTO.setVersion(2001L);
					premiseGeographicLocation_dTO.newEntity();
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				throw new RuntimeException(ex);
			}

		}

		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException {
			// saveChanges runs once per thread after its units. A failure aborts the whole run
			// with the exception message, and super.finalizeThreadWork is then not reached.
			try {
				saveChanges();
			} catch (Exception e) {
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: " + e);
				throw new RunAbortedException(MessageRepository.exceptionInExecution(e.getMessage()));
			}
			super.finalizeThreadWork();
		}

	}

	// Marks rows with a unique account id as valid and rejects rows whose account id is duplicated
	public void validationUpdateAcctId() {
		// Both updates run in this order as plain SQL over the whole table, before any work unit
		// is read, and rows with a null ACCT_ID are touched by neither. Example: if account 100 is
		// on two rows and account 200 on one, both 100 rows get V1-REJECT with action R and the
		// 200 row gets V1-RIGHT.
		StringBuilder query = null;
		query = queryGenerationAcctUnique();
		updateGisPre(query);
		query = null;
		query = queryGenerationAcctDup();
		updateGisPre(query);

	}

	/**
	 * Runs the given SQL with no bind values and keeps the affected row count in checkUpdate.
	 */
	private void updateGisPre(StringBuilder query) {
		PreparedStatement preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		checkUpdate = preparedStatement.executeUpdate();
	}

	/**
	 * The HAVING COUNT(1)=1 subquery picks account ids that occur on exactly one row.
	 */
	private StringBuilder queryGenerationAcctUnique() {
		StringBuilder query = new StringBuilder();
		query.append("UPDATE CM_GIS_PRE_ACCTID2 SET STATUS='V1-RIGHT' ");
		query.append(" WHERE ACCT_ID IS NOT NULL ");
		query.append(" AND ACCT_ID IN  ");
		query.append(" ( SELECT ACCT_ID FROM CM_GIS_PRE_ACCTID2 ");
		query.append(" GROUP BY ACCT_ID HAVING COUNT(1)= 1 AND ACCT_ID IS NOT NULL ) ");
		return query;
	}

	/**
	 * COUNT(1)>1 picks repeated account ids, and every row sharing one is rejected, so none of
	 * them is kept.
	 */
	private StringBuilder queryGenerationAcctDup() {
		StringBuilder query = new StringBuilder();
		query.append(
				"UPDATE CM_GIS_PRE_ACCTID2 SET STATUS='V1-REJECT',ACTION='R',REMARK='Duplicate Data in GIS Table' ");
		query.append(" WHERE ACCT_ID IS NOT NULL ");
		query.append(" AND ACCT_ID IN  ");
		query.append(" ( SELECT ACCT_ID FROM CM_GIS_PRE_ACCTID2 ");
		query.append(" GROUP BY ACCT_ID HAVING COUNT(1)>1 AND ACCT_ID IS NOT NULL ) ");
		return query;
	}

}
