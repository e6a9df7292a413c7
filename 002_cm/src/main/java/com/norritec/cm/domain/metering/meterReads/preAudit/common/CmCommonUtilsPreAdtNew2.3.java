package com.norritec.cm.domain.metering.meterReads.preAudit.common;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.MeterRead_Id;
import com.norritec.ccb.domain.meterread.meterRead.RegisterRead_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmChkPradtRd_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_DTO;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.Iterator;
import java.util.List;

/**
 * Pre-audit helpers that write register reads, criteria and status onto the pre-audit maintenance
 * objects and resolve previous meter reads and accounts.
 */
public class CmCommonUtilsPreAdtNew2 extends GenericBusinessObject {
	
	private static final Logger logger = LoggerFactory.getLogger(CmCommonUtilsPreAdtNew2.class);

	// The time-of-day slot selects which register read and criteria columns are filled.
	public void updatePreAdtReadWithUomAndTod(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus, String preAdtCriteria,
			String uom, RegisterRead_Id readId, String tod) {

		CmChkPradtRd pradtRd = (CmChkPradtRd) id.getEntity();
		CmChkPradtRd_DTO pradtRd_DTO = pradtRd.getDTO();
		
		// The unit of measure matches case-insensitively but the time-of-day label must match
		// exactly. An unknown unit or label fills no slot, yet the status below is still set.
		if ("KWH".equalsIgnoreCase(uom)) {

			if ("22-5:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod1(preAdtCriteria);
			} else if ("5:30-08".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod2(preAdtCriteria);
			} else if ("08-18".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod3(preAdtCriteria);
			} else if ("18-18:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod4(preAdtCriteria);
			} else if ("18:30-19".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod5(preAdtCriteria);
			} else if ("19-21".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod6(preAdtCriteria);
			} else if ("21-22".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod7(preAdtCriteria);
			}
		} else if ("KVAH".equalsIgnoreCase(uom)) {
			if ("22-5:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod1(preAdtCriteria);
			} else if ("5:30-08".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod2(preAdtCriteria);
			} else if ("08-18".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod3(preAdtCriteria);
			} else if ("18-18:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod4(preAdtCriteria);
			} else if ("18:30-19".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod5(preAdtCriteria);
			} else if ("19-21".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod6(preAdtCriteria);
			} else if ("21-22".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod7(preAdtCriteria);
			}
		}
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		pradtRd.setDTO(pradtRd_DTO);
	}
	
	/**
	 * Eight-slot layout: the 08-18 band is split into 08-17:30 and 17:30-18. Every later band
	 * therefore moves one slot up, so 18-18:30 goes to slot 5 here but slot 4 in the seven-slot
	 * method.
	 */
	public void updatePreAdtReadWithUomAndEightTod(CmChkPradtRd_Id id, PreAuditStatusLookup preAdtStatus, String preAdtCriteria,
			String uom, RegisterRead_Id readId, String tod) {
		
		CmChkPradtRd pradtRd = (CmChkPradtRd) id.getEntity();
		CmChkPradtRd_DTO pradtRd_DTO = pradtRd.getDTO();

		if ("KWH".equalsIgnoreCase(uom)) {
			if ("22-5:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod1(preAdtCriteria);
			} else if ("5:30-08".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod2(preAdtCriteria);
			} else if ("08-17:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod3(preAdtCriteria);
			}  else if ("17:30-18".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod4(preAdtCriteria);
			} else if ("18-18:30".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod5(preAdtCriteria);
			} else if ("18:30-19".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod6(preAdtCriteria);
			} else if ("19-21".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod7(preAdtCriteria);
			} else if ("21-22".equals(tod)) {
				pradtRd_DTO.setRegReadKwhTod8Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKwhTod8(preAdtCriteria);
			}
		} else if ("KVAH".equalsIgnoreCase(uom)) {
			if ("22-5:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod1Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod1(preAdtCriteria);
			} else if ("5:30-08".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod2Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod2(preAdtCriteria);
			} else if ("08-17:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod3Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod3(preAdtCriteria);
			} else if ("17:30-18".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod4Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod4(preAdtCriteria);
			} else if ("18-18:30".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod5Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod5(preAdtCriteria);
			} else if ("18:30-19".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod6Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod6(preAdtCriteria);
			} else if ("19-21".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod7Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod7(preAdtCriteria);
			} else if ("21-22".equals(tod)) {
				pradtRd_DTO.setRegReadKvahTod8Id(readId.getIdValue());
				pradtRd_DTO.setPreAdtCritKvahTod8(preAdtCriteria);
			}
		}
		// Status is set for every call, whether or not a slot matched.
		pradtRd_DTO.setPreAuditStatus(preAdtStatus);
		pradtRd.setDTO(pradtRd_DTO);
	}

	public void populateBinderStatus(Cmchkpradt_Id cmchkpradt_Id, BinderStatusLookup lookup) {

		Cmchkpradt cmchkpradt = (Cmchkpradt) cmchkpradt_Id.getEntity();
		Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
		cmchkpradt_DTO.setBinderStatus(lookup);
		cmchkpradt.setDTO(cmchkpradt_DTO);

	}

	/**
	 * Same as the two-argument overload, but the issue date is also set from the given start date.
	 */
	public void populateBinderStatus(Cmchkpradt_Id cmchkpradt_Id, BinderStatusLookup lookup, Date rspStartDate) {

		Cmchkpradt cmchkpradt = (Cmchkpradt) cmchkpradt_Id.getEntity();
		Cmchkpradt_DTO cmchkpradt_DTO = cmchkpradt.getDTO();
		cmchkpradt_DTO.setBinderStatus(lookup);
		cmchkpradt_DTO.setIssueDate(rspStartDate);
		cmchkpradt.setDTO(cmchkpradt_DTO);

	}
	
	/**
	 * The previous read depends on the first-bill row count. Zero means the SA's starting read.
	 * Above zero, it is the last bill's previous read when last-bill details exist, otherwise a
	 * read found through the SP meter events. A negative count leaves the result null.
	 */
	public MeterRead_Id getPreviousMeterReadId(Account_Id acctId, String binderId, MeterConfiguration_Id mtrConfigId) {

		ServiceAgreement_Id saId = getEligibleSA(acctId);

		MeterReadingInfo meterReadingInfoForLastBill = getLastMeterReadDetails(mtrConfigId);

		// Both lookups run before branching, even though each branch uses at most one of them.
		int rowCountForFirstBill = checkFirstBill(saId);

		MeterRead_Id previousMrId = null;

		if (rowCountForFirstBill == 0) {

			previousMrId = getStartingMeterReadId(saId);

		} else if (rowCountForFirstBill > 0 && isNull(meterReadingInfoForLastBill)) {

			previousMrId = getPrevMeterReadfromSpMtrEvt(mtrConfigId);

		} else if (rowCountForFirstBill > 0 && !isNull(meterReadingInfoForLastBill)) {

			previousMrId = meterReadingInfoForLastBill.getPrevMrId();

		}

		return previousMrId;

	}

	/**
	 * Same branching as getPreviousMeterReadId. Here the caller supplies the last-bill details and
	 * first-bill row count instead of having them looked up.
	 */
	public MeterRead_Id getPreviousMeterReadIdForPreAudit(Account_Id acctId, String binderId,
			MeterConfiguration_Id mtrConfigId, Date[] rspDateRange, MeterReadingInfo meterReadingInfoForLastBill,
			int rowCountForFirstBill) {

		ServiceAgreement_Id saId = getEligibleSA(acctId);

		MeterConfiguration mtrConfig = (MeterConfiguration) mtrConfigId.getEntity();
		mtrConfig.getMeter();

		MeterRead_Id previousMrId = null;

		if (rowCountForFirstBill == 0) {

			previousMrId = getStartingMeterReadId(saId);

		} else if (rowCountForFirstBill > 0 && isNull(meterReadingInfoForLastBill)) {

			previousMrId = getPrevMeterReadfromSpMtrEvt(mtrConfigId);

		} else if (rowCountForFirstBill > 0 && !isNull(meterReadingInfoForLastBill)) {

			previousMrId = meterReadingInfoForLastBill.prevMrId;

		}

		return previousMrId;

	}

	/**
	 * Returns the read behind the most recent KWH end register read on a bill for this account.
	 * Only frozen-status ('50') segments with a blank master segment and a BILBASIS characteristic
	 * of 'OK' count.
	 */
	public MeterRead_Id lastOKMeterRead(
			Account_Id acct) {

		MeterRead_Id previousMrId = null;

		StringBuilder meterReadQuery = new StringBuilder();
		meterReadQuery.append(
				"select reg.MR_ID MRID from ci_bill bill,CI_BSEG bseg,CI_BILL_CHAR billChar,CI_BSEG_READ bsr,CI_REG_READ reg ");
		meterReadQuery.append(" where bill.BILL_ID=bseg.BILL_ID and bill.BILL_ID=billChar.BILL_ID and reg.REG_READ_ID=bsr.END_REG_READ_ID ");
		meterReadQuery.append(" and bseg.BSEG_ID=bsr.BSEG_ID and bill.ACCT_ID=:acctId and bseg.BSEG_STAT_FLG='50' and ");
		meterReadQuery.append(
				" bseg.MASTER_BSEG_ID=' ' and billChar.CHAR_TYPE_CD='BILBASIS' and billChar.CHAR_VAL='OK'  ");
		// Descending end-read time makes the first row the latest such read; later rows are
		// ignored.
		meterReadQuery.append(" and bsr.UOM_CD='KWH' order by bsr.END_READ_DTTM desc  ");

		PreparedStatement prevReadOK = createPreparedStatement(meterReadQuery.toString());

		prevReadOK.bindId("acctId", acct);
		SQLResultRow prevReadRow = prevReadOK.firstRow();

		String mrRead = prevReadRow.getString("MRID");
		previousMrId = new MeterRead_Id(mrRead);

		return previousMrId;

	}

	// Takes the first two SA/SP links of the meter configuration and returns the account of the earlier one.
	public Account_Id getAccountIdfromMrId(MeterRead_Id mrId) {

		// If the query returns no rows, acct1 stays null and null is returned.
		Account account = null;
		int count = 0;
		Account_Id acct1 = null;
		Account_Id acct2 = null;

		DateTime dt1 = null;
		DateTime dt2 = null;

		StringBuffer qryBuff = new StringBuffer("");
		MeterRead meterRead = mrId.getEntity();
		MeterConfiguration_Id configurationId = meterRead.getMeterConfiguration().getId();

		qryBuff.append(" from ServicePointMeterHistory spmtrhist,MeterConfiguration mtrconfig, ");
		qryBuff.append(" ServiceAgreementServicePoint sasp,ServiceAgreement sa ");
		qryBuff.append(" where mtrconfig.id=:mtrConfigId ");
		qryBuff.append(" and spmtrhist.meterConfiguration=mtrconfig.id ");
		qryBuff.append(" and spmtrhist.servicePoint = sasp.servicePoint ");
		qryBuff.append(" and  sasp.serviceAgreement = sa.id ");

		// The query has no ORDER BY, so which two links count as first and second depends on the
		// database's row order.
		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("mtrConfigId", configurationId);
		qry.addResult("acctId", "sa.account");
		qry.addResult("startDttm", "sasp.startDateTime");

		List<QueryResultRow> acctList = qry.list();
		for (Iterator<QueryResultRow> listItr = acctList.iterator(); listItr.hasNext();) {
			count++;
			QueryResultRow rows = listItr.next();
			account = (Account) rows.get("acctId");
			DateTime strtDateTime = (DateTime) rows.get("startDttm");
			// Only the first two rows are kept; any further rows only advance the counter.
			if (count == 1) {
				acct1 = account.getId();
				dt1 = strtDateTime;
			} else if (count == 2) {
				acct2 = account.getId();
				dt2 = strtDateTime;
			}

		}
		logger.info("values of the account IDs---startDateTime" + acct1 + "---" + dt1);
		logger.info("values of the account IDs---startDateTime" + acct2 + "---" + dt2);

		// With a single row there is nothing to compare, so the first account is returned.
		if (isNull(dt2)) {

			return acct1;

		}

		// The earlier start date wins. If both start dates are equal, the second account is
		// returned.
		if (dt1.compareTo(dt2) < 0) {
			return acct1;
		} else {
			return acct2;
		}

	}

}
