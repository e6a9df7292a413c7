/*
 * Turns bill-date mobile-app meter-read remarks into a service point characteristic. getJobWork
 * loads the accepted remark values from CI_WFM_OPT and the CM_MOB_APP rows for the BILL_DATE
 * parameter. It makes one thread work unit for each row whose trimmed MR_REM is on that list, with
 * the account as primary id and the remark as supplemental data key 1. Each Worker resolves one
 * service point for the account and reads its current effective characteristic of the fixed
 * CM_EXC_R type. If that value is empty, it inserts a CI_SP_CHAR row dated at the process date;
 * otherwise it moves the existing row to the process date and overwrites ADHOC_CHAR_VAL.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmManualReadExpOnSPChar extends CmManualReadExpOnSPChar_Gen {

	/**
	 * Static and shared by the job and the nested Worker, so both write under this class's logger
	 * name.
	 */
	private final static Logger logger = LoggerFactory.getLogger(CmManualReadExpOnSPChar.class);
	@Override
	public JobWork getJobWork() {
		
		logger.info("********Inside in getJobWork() method of CmManualReadExpOnSPChar , latest changes made on 17/5/21 V3 ********");
		PreparedStatement preparedStatement = null;
		StringBuilder query = new StringBuilder();
		
		/*------------ Start fetching remark values from CI_WFM_OPT -----------------*/
		String remQuery = "SELECT WFM_OPT_VAL FROM CI_WFM_OPT WHERE WFM_NAME = 'MREM_VAL'";
		// Every option row for MREM_VAL becomes an accepted remark; if there are none, no MR_REM
		// can match and the job gets an empty work list.
		PreparedStatement remarkQuery = createPreparedStatement(remQuery);
		List<SQLResultRow> myRemarkList = remarkQuery.list();
		logger.info("********Total Number of FC values ********" + myRemarkList.size());
		ArrayList<String> remarkArrList = new ArrayList<String>();
		Iterator<SQLResultRow> myRemarkListItr = myRemarkList.iterator();
		String remark = "";
		while (myRemarkListItr.hasNext()) {
			// Trimmed because MR_REM is trimmed too, and the later contains check uses exact,
			// case-sensitive equality.
			remark = myRemarkListItr.next().getString("WFM_OPT_VAL").trim();
			remarkArrList.add(remark);
		}
		logger.info("********Total Number of Remarks in remarkArrList ********" + remarkArrList.size());
		/*------------ End fetching remark values from CI_WFM_OPT -----------------*/	
		
		query.append(
				"SELECT ACCT_ID ,MR_REM FROM CM_MOB_APP WHERE TRUNC(BILL_DATE) = to_date(:billDate,'DD-MON-YY') AND MR_REM IS NOT NULL");
		// TRUNC drops the time of day from BILL_DATE, so any row on that calendar day matches the
		// parameter parsed with the DD-MON-YY mask.
		preparedStatement = createPreparedStatement(query.toString());
		// getBILL_DATE reports the parameter as required when it is missing; the value is trimmed
		// so padded input still parses with the date mask.
		preparedStatement.bindString("billDate", getParameters().getBILL_DATE().trim(), null);
		logger.info("********Query for Mob App data is ********" + query.toString());
		List<SQLResultRow> sqlRowList = null;
		sqlRowList = preparedStatement.list();

		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();	

		// With no rows, the list stays empty and an empty job work is returned.
		if (sqlRowList.size() > 0) {
			String acctId = "";
			String manualReadRemark = "";

			for (SQLResultRow row : sqlRowList) {

				if (notNull(row.getString("MR_REM"))) {
					// For example, an MR_REM of "XYZ " becomes "XYZ" and is then matched against
					// the trimmed option values.
					manualReadRemark = row.getString("MR_REM").trim();
					

					/* ---- Start Checking against Remarks from CI_WFM_OPT table ----*/

					if (remarkArrList.contains(manualReadRemark)) {
						logger.info("########## manualReadRemark is ###########" + manualReadRemark);
						acctId = row.getString("ACCT_ID").trim();
						logger.info("########## Account Id is ###########" + acctId);
						
						// One unit per matching row, not per account: if an account has two
						// matching rows, it gets two units, and the second one finds the
						// characteristic written by the first and takes the update path.
						ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
						threadWorkUnit.setPrimaryId(new Account_Id(acctId));
						// Key 1 must match the key that executeWorkUnit reads the remark back
						// with.
						threadWorkUnit.addSupplementalData(1, manualReadRemark);
						threadWorkUnitList.add(threadWorkUnit);
					}
				}
			}
		}

		logger.info("############# Ending in getJobWork() method ##############");

		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	@Override
	public Class<Worker> getThreadWorkerClass() {
		// The framework builds its thread workers from this class.
		return Worker.class;
	}

	public static class Worker extends CmManualReadExpOnSPChar_Gen.CmManualReadExpOnSPCharWorker_Gen {

		CCBUtils ccbUtils = null;

		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			logger.info("############# Inside executeWorkUnit method ##############");

			// The cast holds because getJobWork always sets an Account_Id as the primary id.
			Account_Id acct = (Account_Id) unit.getPrimaryId();
			logger.info("************ Account Id is ************" + acct.getIdValue().trim());

			
			// Reads the remark stored under key 1 by getJobWork.
			String manReadRemark = unit.getSupplementallData(1).toString();
			logger.info("************ manReadRemark is ************" + manReadRemark.trim());

			// Only the first service point that the SA join returns is used, even if the account
			// has several.
			String spId = getSPId(acct.getIdValue().trim());

			// An account with no linked service point returns true, as the normal path does, and
			// writes nothing.
			if (StringUtilities.isEmptyOrNull(spId)) {
				logger.info("************ No ServicePoint found for Account, skipping ************");
				return true;
			}

			logger.info("************ ServicePoint Id is ************" + spId.trim());

			ServicePoint servicePoint = new ServicePoint_Id(spId).getEntity();

			CharacteristicType_Id charTypeId = new CharacteristicType_Id("CM_EXC_R");

			// Returns "" both when the point has no effective characteristic of this type and when
			// its value is blank after trimming.
			String spCharVal = getServicePointCharacteristicValue(servicePoint, charTypeId.getEntity());

			// The run's process date becomes the effective date of the inserted row, or the new
			// effective date of the updated row.
			Date efftDt = getParameters().getProcessDate();
			logger.info("************ Effective Date is ************" + efftDt);

			if (StringUtilities.isEmptyOrNull(spCharVal)) {

				logger.info("************ No char val present , Add char ************");
				addServicePointChar(servicePoint, charTypeId.getEntity(), efftDt, manReadRemark);
				logger.info("************ Char Added ************");

			} else {

				logger.info("************ char val present , Update char ************");
				// Fetched again to read its effective date, which is part of the key the update
				// needs to find the current row.
				ServicePointCharacteristic servicePointCharacteristic = servicePoint

						.getEffectiveCharacteristic(charTypeId.getEntity());

				Date oldEfftDt = servicePointCharacteristic.getId().getEffectiveDate();

				logger.info("************ oldEfftDt is ************" + oldEfftDt);

				// Moves the existing row's EFFDT from oldEfftDt to the process date in place,
				// instead of adding a new dated row, and sets the remark as its value.
				updateSPCharValAndEffectiveDate(servicePoint.getId(), charTypeId.getEntity(), efftDt, oldEfftDt,
						manReadRemark);
				logger.info("************ Char Updated ************");

			}

			return true;
		}

		private void updateServicePointChar(ServicePoint servicePoint, CharacteristicType charType, String charVal,
				Date effectiveDate) {

			logger.info("************Inside updateServicePointChar************");

			ServicePointCharacteristic_DTO servicePointCharDto = new ServicePointCharacteristic_DTO();
			ServicePointCharacteristic_Id updatedSpCharId = new ServicePointCharacteristic_Id(servicePoint, charType,
					effectiveDate);

			logger.info("************updatedSpCharId************" + updatedSpCharId.toString());
			servicePointCharDto.setId(updatedSpCharId);

			if (charType.getCharacteristicType().isAdhocValue()) {
				servicePointCharDto.setAdhocCharacteristicValue(charVal);
			} else if (charType.getCharacteristicType().isPredefinedValue()) {
				servicePointCharDto.setCharacteristicValue(charVal);
			} else if (charType.getCharacteristicType().isForeignKeyValue()) {
				servicePointCharDto.setCharacteristicValueForeignKey1(charVal);
			}
			servicePointCharDto.newEntity();

			logger.info("************Exiting updateServicePointChar************");
		}

		/**
		 * Joins account to service agreements, SA-to-SP links and service points, and returns the
		 * first SP_ID found or "" when there is none.
		 */
		private String getSPId(String accountIdValue) {

			logger.info("************Inside getSPId************");

			String spId = "";
			StringBuilder queryString = new StringBuilder();
			queryString.append(
					"select CSP.SP_ID SP_ID from CI_ACCT ACCT , CI_SA CSA, CI_SA_SP CSASP,CI_SP CSP where ACCT.ACCT_ID = CSA.ACCT_ID and CSASP.SA_ID = CSA.SA_ID and CSASP.SP_ID=CSP.SP_ID and ACCT.ACCT_ID =:accountId ");

			PreparedStatement spStatusPreStmt = createPreparedStatement(queryString.toString());
			spStatusPreStmt.bindString("accountId", accountIdValue, "ACCT_ID");

			// The query has no ORDER BY, so when several service points match, which one comes
			// first is not fixed by the SQL.
			SQLResultRow sqlResultRow = spStatusPreStmt.firstRow();
			if (notNull(sqlResultRow)) {
				spId = sqlResultRow.getString("SP_ID");
			}
			logger.info("************Exiting getSPId************");
			return spId;
		}

		/**
		 * Gets the effective characteristic and reads whichever value column fits the type's kind
		 * (adhoc, predefined or foreign key); anything that does not resolve returns "".
		 */
		private String getServicePointCharacteristicValue(ServicePoint servicePoint,
				CharacteristicType characteristicType) {
			logger.info("************Inside getServicePointCharacteristicValue************");

			ServicePointCharacteristic servicePointCharacteristic = servicePoint
					.getEffectiveCharacteristic(characteristicType);
			String charType = null;
			String servicePointCharVal = "";
			if (notNull(servicePointCharacteristic)) {
				charType = servicePointCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
				// Type codes are compared after trimming and without regard to case.
				if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
					if (characteristicType.getCharacteristicType().isAdhocValue()) {
						servicePointCharVal = servicePointCharacteristic.getAdhocCharacteristicValue().trim();
					} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
						servicePointCharVal = servicePointCharacteristic.getCharacteristicValue().trim();
					} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
						servicePointCharVal = servicePointCharacteristic.getCharacteristicValueForeignKey1().trim();
					}

				}
			}
			logger.info("************Exiting getServicePointCharacteristicValue************");
			return servicePointCharVal;
		}

		/**
		 * Writes CI_SP_CHAR directly with SQL, putting the value in ADHOC_CHAR_VAL, CHAR_VAL or
		 * CHAR_VAL_FK1 according to the type's kind, and fixes VERSION at '1'.
		 */
		private void addServicePointChar(ServicePoint servicePoint, CharacteristicType charType, Date effectiveDate,
				String charVal) {

			logger.info("************Inside addServicePointChar************");

			PreparedStatement addServicePointStmt = null;

			String insertStmt = null;
			String charValField = null;

			if (charType.getCharacteristicType().isAdhocValue()) {

				insertStmt =

						" insert into ci_sp_char(SP_ID,CHAR_TYPE_CD, ADHOC_CHAR_VAL, EFFDT,VERSION) VALUES  (:spId, :charTypeId, :charVal, :effectiveDate, '1')";
				charValField = "ADHOC_CHAR_VAL";

			} else if (charType.getCharacteristicType().isPredefinedValue()) {
				insertStmt =

						" insert into ci_sp_char(SP_ID,CHAR_TYPE_CD, CHAR_VAL, EFFDT,VERSION) VALUES  (:spId, :charTypeId, :charVal, :effectiveDate, '1')";
				charValField = "CHAR_VAL";

			} else if (charType.getCharacteristicType().isForeignKeyValue()) {
				insertStmt =

						" insert into ci_sp_char(SP_ID,CHAR_TYPE_CD, CHAR_VAL_FK1, EFFDT,VERSION) VALUES  (:spId, :charTypeId, :charVal, :effectiveDate, '1')";
				charValField = "CHAR_VAL_FK1";

			}
			logger.info("insertStmt >>>>>>>>>>>> " + insertStmt);
			// The statement and the bound column name charValField both come from the branch taken
			// above.
			addServicePointStmt = createPreparedStatement(insertStmt);
			addServicePointStmt.bindId("spId", servicePoint.getId());
			addServicePointStmt.bindId("charTypeId", charType.getId());
			addServicePointStmt.bindString("charVal", charVal, charValField);
			addServicePointStmt.bindDate("effectiveDate", effectiveDate);
			addServicePointStmt.executeUpdate();
			logger.info("ServicePoint Added >>>>>>>>>" + charType);

			logger.info("************Exiting addServicePointChar************");
		}

		/**
		 * Finds the row by service point, type and old effective date, then sets EFFDT to the new
		 * date and ADHOC_CHAR_VAL to the value, whatever the type's value kind is.
		 */
		private void updateSPCharValAndEffectiveDate(ServicePoint_Id spId, CharacteristicType characteristicType,
				Date newEffectiveDate, Date oldEffectiveDate, String charVal) {
			logger.info("************Inside updateSPCharValAndEffectiveDate************");
			String theSql = "UPDATE CI_SP_CHAR "

					+ "SET EFFDT=:newEffectiveDate , " + "ADHOC_CHAR_VAL =:charVal "

					+ "WHERE SP_ID = :spId "

					+ "AND CHAR_TYPE_CD = :characteristicTypeId "

					+ "AND EFFDT = :oldEffectiveDate";

			PreparedStatement statement = createPreparedStatement(theSql);

			// The field name ADHOC_CHAR_VAL tells the binding which column's definition the string
			// is bound against.
			statement.bindString("charVal", charVal, "ADHOC_CHAR_VAL");
			statement.bindDate("newEffectiveDate", newEffectiveDate);
			statement.bindId("spId", spId);
			statement.bindId("characteristicTypeId", characteristicType.getId());
			statement.bindDate("oldEffectiveDate", oldEffectiveDate);

			statement.execute();
			logger.info("************Exiting updateSPCharValAndEffectiveDate************");
		}

	}

}
