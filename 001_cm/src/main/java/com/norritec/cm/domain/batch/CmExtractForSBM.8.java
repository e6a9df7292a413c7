package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantities;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CmExtractForSBM extends CmExtractForSBM_Gen {

	private static Logger logger = LoggerFactory.getLogger(CmExtractForSBM.class);

	/**
	 * These static fields are shared by every instance and thread in the JVM.
	 */
	private static FileWriter fstream = null;
	private static BufferedWriter bufferedWriter = null;
	private static DateTime readDateTime = null;
	private static FeatureConfiguration lMVOneTenFeatureConfig = null;

	private Register register;
	private BigDecimal totalAllowedConsumptionInKW = BigDecimal.ZERO;
	private SQLResultRow latestBSegData;

	/*
	 * This query finds out read required for estimation
	 */
	private String hierQuery = "  select hier.bseg_id, hier.start_reg_read_id, hier.start_read_dttm, bsegread.start_reg_reading, hier.end_reg_read_id, hier.end_read_dttm, bsegread.end_reg_reading, hier.hier_level, hier.seqno, hier.register_id  from ci_bseg bseg, ci_bseg_read bsegread,     ci_reg_read regread, ci_mr_rem mrrem,     ( select distinct a.bseg_id,         a.start_reg_read_id,         a.start_read_dttm,         a.end_reg_read_id,         a.end_read_dttm,         connect_by_root a.end_reg_read_id,         level hier_level,         a.seqno,         (select MAX(reg_id) from ci_reg_read x           where x.reg_read_id=a.end_reg_read_id) as register_id from ci_bseg_read a       where a.sp_id =:spId       connect by a.end_reg_read_id=prior a.start_reg_read_id and level<=10 start with a.end_reg_read_id=       (select end_reg_read_id from ci_bseg_read x         where x.sp_id =:spId and x.seqno=(select reg.read_seq from ci_reg reg where reg_id=:regId)         and end_read_dttm = (select MAX(end_read_dttm) FROM         ci_bseg_read y where y.sp_id = x.sp_id)         AND EXISTS (SELECT 1 FROM CI_BSEG z         where z.bseg_id = x.bseg_id))         order by level asc) hier   where bsegread.sp_id=:spId  and bsegread.end_reg_read_id=regread.reg_read_id and regread.reg_read_id = hier.end_reg_read_id  and regread.read_type_flg=:readTypeFlg  and regread.mr_id= mrrem.mr_id(+)  and mrrem.reader_rem_cd(+)<>:remId\t and bseg.sa_id=:saId\t and bseg.bseg_id=bsegread.bseg_id  and bseg.bseg_stat_flg IN ('50', '70')";

	/*
	 * This function build and processes the above query to get required read rows resolving estimation
	 */
	private List<SQLResultRow> retriveRowsForEstimation(ServiceAgreement sa, MeterReaderRemark rem,
			ReadTypeLookup readType, ServicePoint sp, BigInteger rowCnt) {
		List<SQLResultRow> returnEstimationRows = new ArrayList<SQLResultRow>();
		PreparedStatement stmt = createPreparedStatement(hierQuery);
		stmt.bindId("saId", (StringId) sa.getId());
		stmt.bindId("remId", (StringId) rem.getId());
		stmt.bindLookup("readTypeFlg", readType);
		stmt.bindId("spId", (StringId) sp.getId());
		stmt.bindId("regId", (StringId) register.getId());
		List<SQLResultRow> estimateRows = new ArrayList<SQLResultRow>();
		try {
			estimateRows = stmt.list();
		} catch (Exception e) {
			return returnEstimationRows;
		}
		if (stmt.list().size() == 0) {
			return returnEstimationRows;
		}
		// latestBSegData is an instance field and is only overwritten when the query returns rows.
		latestBSegData = stmt.firstRow();
		// The first window starts at the level of the first row returned.
		BigInteger startLevel = latestBSegData.getBigDecimal("HIER_LEVEL").toBigInteger();
		BigInteger endLevel = getLastLevel(startLevel, rowCnt);
		BigInteger compareLevel = startLevel;
		// Rows are kept only in a window of rowCnt consecutive levels. compareLevel advances on
		// every row, so a row is kept only when its level equals its position from the window
		// start. A level outside the window restarts it there. For example, with rowCnt 3 and
		// levels 1,2,3,4,5, rows 1-3 are kept, then 4 resets the window to 4-6, and the result is
		// the rows for 4 and 5.
		for (SQLResultRow row : estimateRows) {
			BigInteger level = row.getBigDecimal("HIER_LEVEL").toBigInteger();
			if (level.compareTo(startLevel) >= 0 && level.compareTo(endLevel) <= 0) {
				if (level.compareTo(compareLevel) == 0) {
					returnEstimationRows.add(row);
				}
			} else {
				startLevel = level;
				endLevel = getLastLevel(startLevel, rowCnt);
				compareLevel = startLevel;
				returnEstimationRows.clear();
				returnEstimationRows.add(row);
			}
			compareLevel = compareLevel.add(BigInteger.ONE);
		}
		return returnEstimationRows;
	}

	private BigInteger getLastLevel(BigInteger startLevel, BigInteger rowCnt) {
		// The window end is inclusive, so it spans rowCnt levels; startLevel 2 with rowCnt 3 gives
		// 4.
		return startLevel.add(rowCnt).subtract(BigInteger.ONE);
	}

	/*
	 * New Average consumption algorithm
	 */
	private BigDecimal getNewAverageConsLmvOneten(ServiceAgreement sa, ServicePoint sp) {
		System.out.println();
		BigDecimal newAvgConsumption = BigDecimal.ZERO;
		Date existingBillDate = getSystemDateTime().getDate();
		BigDecimal allowedConsumption = getAllowedConsumption(sa);
		logger.info(sa + " allowed consumption@LMV1/LMV10-empty estimateBSEG " + allowedConsumption);
		String supplyType = "";
		ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
		for (ServiceAgreementCharacteristic saChar : saChars) {
			// If several CMSTCD characteristics exist, the last one iterated wins.
			if (saChar.getId().getCharacteristicType().getId().getIdValue().trim().equals("CMSTCD")) {
				supplyType = saChar.getCharacteristicValue().trim();
			}
		}
		if (supplyType.isEmpty()) {
			addError(MessageRepository.billError());
		} else if (totalAllowedConsumptionInKW.compareTo(BigDecimal.ONE) <= 0
				&& supplyType.trim().equals("10")) {
			supplyType = "10A";
		} else if (totalAllowedConsumptionInKW.compareTo(BigDecimal.ONE) > 0
				&& supplyType.trim().equals("10")) {
			supplyType = "10B";
		}
		// The static lMVOneTenFeatureConfig must be set before this runs. The option is looked up
		// by config, supply type and sequence 1.
		FeatureConfiguration lmvOneTenFc = lMVOneTenFeatureConfig;
		FeatureConfigurationOption_Id lmvOneTenOption = new FeatureConfigurationOption_Id(lmvOneTenFc.getId(),
				supplyType, BigInteger.ONE);
		Query<FeatureConfigurationOption> qryLmvOneTenWfm = createQuery(" from FeatureConfigurationOption wfm "
				+ " where wfm.id=:optionType ");
		qryLmvOneTenWfm.bindId("optionType", (EntityId) lmvOneTenOption);
		if (qryLmvOneTenWfm.listSize() != 1L) {
			logger.info(sa + "SupplyType Invalid");
			addError(MessageRepository.billError());
		}
		FeatureConfigurationOption lmvOneTenWfmOpt = qryLmvOneTenWfm.firstRow();
		BigDecimal lmvOneTenConstOne = BigDecimal.ZERO;
		BigDecimal lmvOneTenConstTwo = BigDecimal.ZERO;
		String lmvOneTenFcValue = lmvOneTenWfmOpt.getValue();
		// The option value holds two comma-separated numbers. The first multiplies the consumption
		// and the second divides it.
		String[] lmvOneTenValues = lmvOneTenFcValue.split(",");
		if (lmvOneTenValues.length != 2) {
			logger.info("raise error ");
		}
		lmvOneTenConstOne = new BigDecimal(lmvOneTenValues[0]);
		lmvOneTenConstTwo = new BigDecimal(lmvOneTenValues[1]);
		// The period starts at the end date of the latest frozen bill segment. Without one, it
		// falls back to the meter installation read date.
		PreparedStatement qry3 = createPreparedStatement("select bseg.end_dt from ci_bseg bseg "
				+ " where bseg.sa_id=:saId "
				+ " and bseg.bseg_stat_flg=:bsegStatus "
				+ " order by bseg.end_dt desc");
		qry3.bindId("saId", (StringId) sa.getId());
		qry3.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		SQLResultRow bseg = qry3.firstRow();
		if (isNull(bseg)) {
			SQLResultRow installDataRow = getReadDateByMtrInstalation(sp, register);
			if (isNull(installDataRow)) {
				addError(MessageRepository.billError());
			}
			existingBillDate = installDataRow.getDate("READ_DTTM");
		} else {
			existingBillDate = bseg.getDate("END_DT");
		}
		// Days are counted from the previous period end to the static readDateTime.
		DateInterval dateDiff = readDateTime.difference(existingBillDate);
		// The result is constOne * allowed * days / 30 / constTwo. For example, constants 2 and 4
		// with allowed 5 over 60 days give 2 * 5 * 2 / 4 = 5.
		newAvgConsumption = lmvOneTenConstOne.multiply(allowedConsumption)
				.multiply((new BigDecimal(dateDiff.getTotalDays())).divide(new BigDecimal(30)));
		newAvgConsumption = newAvgConsumption.divide(lmvOneTenConstTwo);
		return newAvgConsumption;
	}

	/*
	* This function finds allowed consumption value based on contractual qty
	*/
	private BigDecimal getAllowedConsumption(ServiceAgreement sa) {

		ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
		BigDecimal allowedConsumption = BigDecimal.ZERO;
		// All matching contract quantities are summed, each type scaled by its own factor. Other
		// types are ignored, and with none the result is zero.
		for (ServiceAgreementContractQuantity sacq : sacqs) {
			if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP")) {
				allowedConsumption = allowedConsumption
						.add(sacq.getContractQuantity().multiply((new BigDecimal(0.746))));
			}
			if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW")) {
				allowedConsumption = allowedConsumption.add(sacq.getContractQuantity());
			}
			if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA")) {
				allowedConsumption = allowedConsumption.add((sacq.getContractQuantity()).divide(new BigDecimal(0.9)));
			}
		}
		return allowedConsumption;

	}

	/*
	* This function finds read date based on meter installation
	*/
	private SQLResultRow getReadDateByMtrInstalation(ServicePoint sp, Register rs) {
		// Each nested subquery is compared with "=", so it must yield at most one row for this
		// service point and the register's meter configuration.
		PreparedStatement installStmt = createPreparedStatement(" SELECT READ_DTTM FROM CI_MR WHERE MR_ID =(" + "   SELECT MR_ID FROM CI_SP_MTR_EVT WHERE SP_MTR_EVT_FLG='I' AND  "
				+ " SP_MTR_HIST_ID =(SELECT SP_MTR_HIST_ID FROM CI_SP_MTR_HIST   WHERE  SP_ID=:spId  "
				+ " AND MTR_CONFIG_ID=:mtrConfigId))");
		installStmt.bindId("spId", (StringId) sp.getId());
		installStmt.bindId("mtrConfigId", (StringId) rs.getMeterConfiguration().getId());
		SQLResultRow row = installStmt.firstRow();
		return row;
	}

	/*
	 * This function find latest bill segemnt read for current service point
	 */
	private SQLResultRow getLatestBillSegmentRead(ServicePoint sp) {
		// Ordered newest first, so the first row is the read with the latest end_read_dttm.
		PreparedStatement bsegReadStmt = createPreparedStatement(" select * from ci_bseg_read "
				+ " where sp_id=:spId order by end_read_dttm desc");
		bsegReadStmt.bindId("spId", (StringId) sp.getId());
		SQLResultRow row = bsegReadStmt.firstRow();
		return row;
	}

	/*
	 * This function concatenates the address lines and splits the words into
	 * segments of at most 40 characters, separated by ';'
	 */
	private String displayAddress(String adresses1, String adresses2, String adresses3, String adresses4) {
		// Address lines are joined with no separator, so words at line boundaries run together
		// unless the lines carry their own spaces.
		String addConcat = adresses1.concat(adresses2).concat(adresses3).concat(adresses4);
		String finalString = "";

		StringBuffer stBuffer = new StringBuffer();
		StringBuffer stBuffer1 = new StringBuffer();
		String[] arr = addConcat.split(" ");

		for (int i = 0; i < arr.length; i++) {
			// A word that would push the segment past 40 starts a new one and closes the previous
			// one with ';'. A single word longer than 40 is never split.
			if ((stBuffer.length() + arr[i].length()) > 40) {
				stBuffer1.append(stBuffer);
				stBuffer1.append(";");
				finalString = stBuffer1.toString();
				stBuffer = new StringBuffer();
				stBuffer.append(arr[i]);
			} else {
				if (stBuffer.length() != 0) {
					stBuffer.append(" ");
				}
				stBuffer.append(arr[i]);
			}
		}
		// The last segment is appended without a trailing ';'.
		if (stBuffer.length() != 0) {
			stBuffer1.append(stBuffer);
		}
		finalString = stBuffer1.toString();
		return finalString;
	}

	@Override
	public ThreadWorkUnit createWorkUnit(QueryResultRow queryResultRow) {

		return super.createWorkUnit(queryResultRow);
	}

	@Override
	public void validateSoftParameters(boolean validate) {
		super.validateSoftParameters(validate);
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	public static class Worker extends CmExtractForSBM_Gen.CmExtractForSBMWorker_Gen {
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new StandardCommitStrategy(this);
		}

		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException
		{
			// Every work unit is reported as successful without doing any work.
			return true;
		}

		@Override
		public void cleanupAfterFailure() {
			super.cleanupAfterFailure();
		}

		@Override
		public void finalizeThreadWork() throws ThreadAbortedException, RunAbortedException{
			logger.info("*********************************#####################************************************************");
			try {
				// The writer is closed before the stream it wraps. Both are then nulled so a later
				// call skips them.
				if (bufferedWriter != null) {
					bufferedWriter.close();
					bufferedWriter = null;
				}
				if (fstream != null) {
					fstream.close();
					fstream = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.finalizeThreadWork();
		}

		@Override
		public boolean handleApplicationError(ApplicationError error, ThreadWorkUnit unit) {
			return super.handleApplicationError(error, unit);
		}

		@Override
		public void prepareForCommit() {
			super.prepareForCommit();
		}
	}

}
