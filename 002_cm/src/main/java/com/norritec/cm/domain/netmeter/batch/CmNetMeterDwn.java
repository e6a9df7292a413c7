/*
 * Batch job that writes one row per account of a bill cycle into CISADM.CM_NM_BILLING. getJobWork
 * calls the CM_NM_DWN table function once in FETCHCOMMOMCHAR mode to fetch the values shared by
 * the whole cycle: SDO, pre-check id and window start date. It then builds one thread work unit
 * per account of the cycle and copies those shared values into each unit's supplemental data. Each
 * worker calls the same function in FETCHACCTDETAILS mode for its account. It then inserts either
 * a full row with status 'P' or an exception row with status 'E', and commits under a
 * StandardCommitStrategy.
 */
package com.norritec.cm.domain.netmeter.batch;

import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.bussComp.CommonMethods;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Job side of the batch: it runs once to produce the work units, and the per-account work is done
 * by the nested worker that getThreadWorkerClass names.
 */
public class CmNetMeterDwn extends CmNetMeterDwn_Gen {

	private static Logger logger = LoggerFactory.getLogger(CmNetMeterDwn.class);

	/**
	 * Builds work units in two phases. First it reads the cycle-wide values into
	 * commonParametersMap. Then it creates one unit per account id and attaches every map entry to
	 * that unit. When the shared query reports an exception, its EXCP_MSG goes to addError and the
	 * map is not filled from it.
	 */
	@Override
	public JobWork getJobWork() {

		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		ThreadWorkUnit threadworkunit = null;
		CommonMethods commonmethods = new CommonMethods();
		logger.info("BillCycle Code is " + getParameters().getBillCycCd());
		logger.info("Batch Control id is " + getBatchControlId().getIdValue());
		logger.info("Batch Number is " + this.getBatchNumber());
		logger.info("Batch Re run Number is " + getBatchRerunNumber());

		PreparedStatement ps = null;
		StringBuffer sb = new StringBuffer();
		// Keys here must match the names the worker passes to getSupplementallData: sdoCode,
		// billCycCd, preChkId and winStartDt.
		Map<String, String> commonParametersMap = new WeakHashMap<String, String>();
		// The raw id string serves both as the bind value for the shared query and as the
		// billCycCd value handed to every unit.
		String billCycCd = getParameters().getBillCycCd().getId().getIdValue();

		sb.append(" Select WIN_START_DT, PRE_CHK_ID, BILL_CYC_CD, SDO_ID, EXCP_FLG, EXCP_MSG ");
		// The first argument selects the function's mode, and in this mode only the bill cycle
		// argument is supplied. The worker calls the same function in FETCHACCTDETAILS mode,
		// passing only the account id.
		sb.append(" from table(CISADM.CM_APP_SERVICE.CM_NM_DWN('FETCHCOMMOMCHAR',null, :billCycCd, null)) ");

		logger.info("Common Char query " + sb.toString());

		try {
			ps = null;
			ps = createPreparedStatement(sb.toString());
			ps.bindString("billCycCd", billCycCd, null);

			// Only the first row of the function's result is read.
			SQLResultRow result = ps.firstRow();
			// EXCP_FLG equal to "N" means the shared values were returned; any other value routes
			// the row's EXCP_MSG to addError instead.
			if (result.get("EXCP_FLG").toString().equals("N")) {
				commonParametersMap.put("sdoCode", result.get("SDO_ID").toString().trim());
				commonParametersMap.put("billCycCd", billCycCd);
				commonParametersMap.put("preChkId", result.get("PRE_CHK_ID").toString().trim());
				// The date is stored in its toString form because supplemental data here holds
				// strings, and the worker binds it back with bindString.
				commonParametersMap.put("winStartDt", result.getDate("WIN_START_DT").toString().trim());
			} else {
				addError(MessageRepository.customMessage(result.get("EXCP_MSG").toString(), " ", " ", " ", " "));
			}
		} catch (Exception e) {
			// Unlike the account loop below, this catch does not rethrow; the exception message is
			// handed to addError.
			addError(MessageRepository.customMessage(e.getMessage(), "", "", "", ""));
		} finally {
			// Closing in finally releases the statement on both the success path and the error
			// path.
			if (notNull(ps))
				ps.close();
		}

		try {
			// Each unit's primary id is the Account_Id itself, which executeWorkUnit casts back to
			// read the account.
			for (Account_Id account : commonmethods.getAccountIds(getParameters().getBillCycCd().getId())) {
				threadworkunit = new ThreadWorkUnit();
				threadworkunit.setPrimaryId(account);

				// Every unit receives all entries of the shared map; for example, after a
				// successful shared query each unit carries four entries.
				for (Map.Entry<String, String> entity : commonParametersMap.entrySet()) {
					threadworkunit.addSupplementalData(entity.getKey(), entity.getValue());
				}
				threadWorkUnitList.add(threadworkunit);
			}
			logger.info("Thread Work Unit List Size is " + threadWorkUnitList.size());
			// getProcessId returns null when no ProcessId parameter was submitted, so the batch
			// number is recorded against an initial binders process only when one was given.
			if (notNull(getParameters().getProcessId()))
				commonmethods.updBatchNumCmInitBinder(getParameters().getProcessId().getId(), this.getBatchNumber());
		} catch (Exception e) {
			// A failure here is logged and fails the job, so no partial unit list is returned.
			logger.error("Exception from getjobwork" + e.getLocalizedMessage());
			throw e;
		}

		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Tells the framework which worker class to instantiate to run the units built in getJobWork.
	 */
	public Class<CmNetMeterDwnWorker> getThreadWorkerClass() {
		return CmNetMeterDwnWorker.class;
	}

	/**
	 * Worker that processes one account per unit using the shared values carried in the unit's
	 * supplemental data.
	 */
	public static class CmNetMeterDwnWorker extends CmNetMeterDwnWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Commits are driven by the framework's standard strategy, not by explicit commits in
			// executeWorkUnit.
			return new StandardCommitStrategy(this);
		}

		/**
		 * Reads the account's details with one query, then builds and runs one INSERT whose
		 * columns depend on EXCP_FLG. The method returns true on both paths, including after a
		 * caught exception, so its return value never marks a unit as failed.
		 */
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			Account_Id account_Id = (Account_Id) unit.getPrimaryId();
			String acctId = account_Id.getIdValue();

			Map<String, String> acctParametersMap = new WeakHashMap<String, String>();
			// errorFlg starts as "N" and, once the detail row is read, selects both the INSERT
			// text and the set of binds.
			String errorFlg = "N";
			String errorMsg = null;
			// These are read back under the same keys getJobWork stored them with.
			String sdoCode = (String) unit.getSupplementallData("sdoCode");
			String billCycCd = (String) unit.getSupplementallData("billCycCd");
			String winStartDt = (String) unit.getSupplementallData("winStartDt");
			String preChkId = (String) unit.getSupplementallData("preChkId");

			logger.info("sdoCode: " + sdoCode);
			logger.info("billCycCd: " + billCycCd);
			logger.info("winStartDt: " + winStartDt);
			logger.info("preChkId: " + preChkId);

			String errorCode = null;
			String extrId = null;
			String grpCd = null;
			String saId = null;
			String saTypeCd = null;
			String load = null;
			String spIdNetMeter = null;
			String mtrIdNetMeter = null;
			String mtrTypeCdNetMeter = null;
			String mtrConfigIdNetMeter = null;
			String mtrConfigTyCdNetMeter = null;
			String mtrStatusFlgNetMeter = null;
			String badgeNbrNetMeter = null;
			String serialNbrNetMeter = null;
			String spIdSolarMeter = null;
			String mtrIdSolarMeter = null;
			String mtrTypeCdSolarMeter = null;
			String mtrConfigIdSolarMeter = null;
			String mtrConfigTyCdSolarMeter = null;
			String mtrStatusFlgSolarMeter = null;
			String badgeNbrSolarMeter = null;
			String serialNbrSolarMeter = null;
			String name = null;

			PreparedStatement ps = null;
			StringBuffer sb = new StringBuffer();

			sb.append(
					" Select EXCP_FLG, EXCP_MSG, ERROR_CODE, EXTR_ID, ACCT_ID, NAME, PRE_CHK_ID, SDO_ID, GRP_CD, BILL_CYC_CD, SA_ID, SA_TYPE_CD, LOAD, SP_ID_NM,  ");
			sb.append(" MTR_ID_NM, MTR_TYPE_CD_NM, MTR_CONFIG_ID_NM, MTR_CONFIG_TY_CD_NM, MTR_STATUS_FLG_NM, BADGE_NBR_NM, SERIAL_NBR_NM, ");
			sb.append(" SP_ID_SOLAR, MTR_ID_SOLAR, MTR_TYPE_CD_SOLAR, MTR_CONFIG_ID_SOLAR, MTR_CONFIG_TY_CD_SOLAR, MTR_STATUS_FLG_SOLAR, BADGE_NBR_SOLAR, SERIAL_NBR_SOLAR ");
			// Only the account argument is supplied, matching FETCHACCTDETAILS mode.
			sb.append(" from table(CISADM.CM_APP_SERVICE.CM_NM_DWN('FETCHACCTDETAILS', :acctId, null, null)) ");

			logger.info("Query " + sb.toString());

			try {
				ps = null;
				ps = createPreparedStatement(sb.toString());
				ps.bindString("acctId", acctId, null);

				SQLResultRow result = ps.firstRow();
				// On "N" every detail column is copied into the locals that the full INSERT binds.
				if (result.get("EXCP_FLG").toString().equals("N")) {
					extrId = result.get("EXTR_ID").toString();
					name = result.get("NAME").toString();
					grpCd = result.get("GRP_CD").toString();
					saId = result.get("SA_ID").toString();
					saTypeCd = result.get("SA_TYPE_CD").toString();
					load = result.get("LOAD").toString();
					spIdNetMeter = result.get("SP_ID_NM").toString();
					mtrIdNetMeter = result.get("MTR_ID_NM").toString();
					mtrTypeCdNetMeter = result.get("MTR_TYPE_CD_NM").toString();
					mtrConfigIdNetMeter = result.get("MTR_CONFIG_ID_NM").toString();
					mtrConfigTyCdNetMeter = result.get("MTR_CONFIG_TY_CD_NM").toString();
					mtrStatusFlgNetMeter = result.get("MTR_STATUS_FLG_NM").toString();
					badgeNbrNetMeter = result.get("BADGE_NBR_NM").toString();
					serialNbrNetMeter = result.get("SERIAL_NBR_NM").toString();
					spIdSolarMeter = result.get("SP_ID_SOLAR").toString();
					mtrIdSolarMeter = result.get("MTR_ID_SOLAR").toString();
					mtrTypeCdSolarMeter = result.get("MTR_TYPE_CD_SOLAR").toString();
					mtrConfigIdSolarMeter = result.get("MTR_CONFIG_ID_SOLAR").toString();
					mtrConfigTyCdSolarMeter = result.get("MTR_CONFIG_TY_CD_SOLAR").toString();
					mtrStatusFlgSolarMeter = result.get("MTR_STATUS_FLG_SOLAR").toString();
					badgeNbrSolarMeter = result.get("BADGE_NBR_SOLAR").toString();
					serialNbrSolarMeter = result.get("SERIAL_NBR_SOLAR").toString();
					errorFlg = "N";

					logger.info("NAME: " + name + "SA_ID: " + saId + " SA_TYPE_CD: " + saTypeCd + " LOAD: " + load + " SP_ID_NM: " + spIdNetMeter + " MTR_ID_NM: " + mtrIdNetMeter + " MTR_TYPE_CD_NM: " + mtrTypeCdNetMeter);
					logger.info(" MTR_CONFIG_ID_NM: " + mtrConfigIdNetMeter + " MTR_STATUS_FLG_NM: " + mtrStatusFlgNetMeter + " BADGE_NBR_NM: " + badgeNbrNetMeter + " SERIAL_NBR_NM: " + serialNbrNetMeter);
					logger.info(" SP_ID_SOLAR: " + spIdSolarMeter + " MTR_ID_SOLAR: " + mtrIdSolarMeter + " MTR_TYPE_CD_SOLAR: " + mtrTypeCdSolarMeter);
					logger.info(" MTR_CONFIG_ID_SOLAR: " + mtrConfigIdSolarMeter + " MTR_CONFIG_TY_CD_SOLAR: " + mtrConfigTyCdSolarMeter + " BADGE_NBR_SOLAR: " + badgeNbrSolarMeter);
					logger.info(" SERIAL_NBR_SOLAR: " + serialNbrSolarMeter);
				} else {
					// On an exception row only EXTR_ID, EXCP_MSG and ERROR_CODE are kept; the
					// meter and service fields stay null and are never bound.
					extrId = result.get("EXTR_ID").toString();
					errorFlg = "Y";
					errorMsg = result.get("EXCP_MSG").toString();
					errorCode = result.get("ERROR_CODE").toString();
					logger.info(errorMsg);
				}

				// Empties the buffer so the INSERT text replaces the SELECT text rather than being
				// appended to it.
				sb.delete(0, sb.toString().length());

				// The select statement is closed before the insert statement is created. Setting
				// ps to null keeps the finally block from closing it again if creating the insert
				// statement throws.
				ps.close();
				ps = null;

				if (errorFlg.equalsIgnoreCase("Y")) {
					logger.info("Excp Flg is Y");
					// Exception form: status 'E', EXTR_DT from CURRENT_TIMESTAMP, and only the
					// shared values, account, extract id, message and code.
					sb.append(
							" INSERT INTO CISADM.CM_NM_BILLING(EXTR_ID, ACCT_ID, BILL_CYC_CD, PRE_CHK_ID, WIN_START_DT, SDO_ID,  STATUS_FLG,  EXTR_DT, EXCP_MSG, ERROR_CODE) VALUES ");
					sb.append(" ( :extrId, :acctId, :billCycCd, :preChkId, "
							+ ":winStartDt, :sdoCode,  'E',  CURRENT_TIMESTAMP, :errorMsg, "
							+ ":errorCode )");

					logger.info(sb.toString());
				} else {
					logger.info("Excp Flg is N");

					// Normal form: status 'P', every meter column, and literal nulls for
					// ERROR_CODE and EXCP_MSG.
					sb.append(
							" INSERT INTO CISADM.CM_NM_BILLING(EXTR_ID, NAME, ACCT_ID, PRE_CHK_ID, WIN_START_DT, SDO_ID, GRP_CD, BILL_CYC_CD, SA_ID, SA_TYPE_CD, LOAD, SP_ID_NM, MTR_ID_NM, MTR_TYPE_CD_NM, MTR_CONFIG_ID_NM, MTR_CONFIG_TY_CD_NM, MTR_STATUS_FLG_NM, BADGE_NBR_NM, SERIAL_NBR_NM, SP_ID_SOLAR, MTR_ID_SOLAR, MTR_TYPE_CD_SOLAR, MTR_CONFIG_ID_SOLAR, MTR_CONFIG_TY_CD_SOLAR, MTR_STATUS_FLG_SOLAR, BADGE_NBR_SOLAR, SERIAL_NBR_SOLAR, EXTR_DT, STATUS_FLG, ERROR_CODE,  EXCP_MSG) VALUES ");
					sb.append(" ( :extrId, :name, :acctId, :preChkId, "
							+ ":winStartDt, :sdoCode, :grpCd, :billCycCd, :saId, "
							+ ":saTypeCd, :saLoad, :spIdNm,  :mtrIdNm, "
							+ ":mtrTypeCdNm, :mtrConfigIdNm, :mtrConfigTyCdNm, "
							+ ":mtrStatusFlgNm, :badgeNbrNm, :serialNbrNm, "
							+ ":spIdSolar, :mtrIdSolar, :mtrTypeCdSolar, "
							+ ":mtrConfigIdSolar, :mtrConfigTyCdSolar, :mtrStatusFlgSolar, "
							+ ":badgeNbrSolar, :serialNbrSolar"
							+ ", CURRENT_TIMESTAMP, 'P', null, null ) ");

					logger.info(sb.toString());
				}

				// The six binds below exist in both INSERT forms. The branch then binds only names
				// present in the chosen text; for example, errorMsg and errorCode appear only in
				// the 'E' form.
				ps = createPreparedStatement(sb.toString());
				ps.bindString("extrId", extrId, null);
				ps.bindString("acctId", acctId, null);
				ps.bindString("billCycCd", billCycCd, null);
				ps.bindString("preChkId", preChkId, null);
				ps.bindString("winStartDt", winStartDt, null);
				ps.bindString("sdoCode", sdoCode, null);
				if (errorFlg.equalsIgnoreCase("Y")) {
					ps.bindString("errorMsg", errorMsg, null);
					ps.bindString("errorCode", errorCode, null);
				} else {
					ps.bindString("name", name, null);
					ps.bindString("grpCd", grpCd, null);
					ps.bindString("saId", saId, null);
					ps.bindString("saTypeCd", saTypeCd, null);
					// The LOAD value is bound under the name saLoad to match the :saLoad
					// placeholder.
					ps.bindString("saLoad", load, null);
					ps.bindString("spIdNm", spIdNetMeter, null);
					ps.bindString("mtrIdNm", mtrIdNetMeter, null);
					ps.bindString("mtrTypeCdNm", mtrTypeCdNetMeter, null);
					ps.bindString("mtrConfigIdNm", mtrConfigIdNetMeter, null);
					ps.bindString("mtrConfigTyCdNm", mtrConfigTyCdNetMeter, null);
					ps.bindString("mtrStatusFlgNm", mtrStatusFlgNetMeter, null);
					ps.bindString("badgeNbrNm", badgeNbrNetMeter, null);
					ps.bindString("serialNbrNm", serialNbrNetMeter, null);
					ps.bindString("spIdSolar", spIdSolarMeter, null);
					ps.bindString("mtrIdSolar", mtrIdSolarMeter, null);
					ps.bindString("mtrTypeCdSolar", mtrTypeCdSolarMeter, null);
					ps.bindString("mtrConfigIdSolar", mtrConfigIdSolarMeter, null);
					ps.bindString("mtrConfigTyCdSolar", mtrConfigTyCdSolarMeter, null);
					ps.bindString("mtrStatusFlgSolar", mtrStatusFlgSolarMeter, null);
					ps.bindString("badgeNbrSolar", badgeNbrSolarMeter, null);
					ps.bindString("serialNbrSolar", serialNbrSolarMeter, null);
				}
				ps.execute();
				logger.info("Data inserted successfully");

			} catch (Exception e) {
				// A failure in either the select or the insert for this account is logged and sent
				// to addError. No row is inserted if the failure happened before execute.
				logger.error("Exception " + e.getMessage());
				addError(MessageRepository.customMessage(e.getMessage(), "", "", "", ""));
				return true;
			} finally {
				// Closes whichever statement is still open, the select or the insert, depending on
				// where execution stopped.
				if (notNull(ps))
					ps.close();
			}

			return true;
		}

	}

}
