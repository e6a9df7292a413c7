/*
 * Runs a high/low consumption pre-audit for the account behind a download record and reports which
 * meter register should be audited. read resolves the account from the e-bill extract and pulls
 * rows from a database table function, one per audited register. It writes each row into
 * CM_HIGH_LOW_AUDIT through insertPreAuditData and tracks, per register, whether that row was
 * flagged HIGH. When any row is HIGH, it sets the read's remark rows to RNT and adds a CM_RV
 * characteristic to the meter read. It answers with the high flag, the chosen register and that
 * register's base and normative units, all built up in instance fields during the row loop.
 */
package com.norritec.cm.domain.eBilling.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.eBilling.mo.cmEbillExtr.CmEbillExtr_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * Row values and decision results live in fields rather than locals, so each row's columns land on
 * the same fields that insertPreAuditData receives and the final register choice reads.
 */
public class CmCheckHighLowFlag extends CmCheckHighLowFlag_Gen {
	/**
	 * Output element; it gets values only when a meter read id is supplied, otherwise read returns
	 * it with nothing put in it.
	 */
	DataElement root = new DataElement();
	private final static Logger logger = LoggerFactory.getLogger(CmCheckHighLowFlag.class);
	/**
	 * String columns start as a single space and are replaced only by non-empty row values, so a
	 * column that is blank in a later row keeps the value an earlier row set.
	 */
	String expflg = " ";
	String expfmsg = " ";
	String acctid = " ";
	String prechkid = " ";
	String mtrconfg = " ";
	String mrId = " ";
	String hglwflg = " ";
	String lastokmrid = " ";
	/**
	 * Stays null until some row carries LAST_OK_READ_DTTM; it is then bound as a null date in the
	 * insert.
	 */
	Date lastokrddt = null;
	String loc = " ";
	/**
	 * Numeric columns start at zero and, like the strings, keep the previous row's value when a
	 * row returns null for them.
	 */
	BigDecimal normunit = BigDecimal.ZERO;
	BigDecimal billingdays = BigDecimal.ZERO;
	BigDecimal load = BigDecimal.ZERO;
	BigDecimal consmn = BigDecimal.ZERO;
	String custcd = " ";
	String usagetyp = " ";
	BigDecimal baseunit = BigDecimal.ZERO;
	String errcd = " ";
	String readrmkcd = " ";
	String billoprnd = " ";
	String mtrrepflg = " ";
	BigDecimal noofmtrrp = BigDecimal.ZERO;
	String mtrfltyflg = " ";
	BigDecimal mtrrepdays = BigDecimal.ZERO;
	/**
	 * Counts rows whose flag reads HIGH; it is only compared against zero to decide the RNT remark
	 * and characteristic step.
	 */
	int highFlagCount = 0;
	/**
	 * Returned as PRE_AUDIT_HIGH; switches to Y only when at least one row was HIGH.
	 */
	String preAuditHigh = "N";
	/**
	 * Stays a single space, which is trimmed to empty on output, when both registers are low and
	 * the billing operand is neither KWH nor KVAH.
	 */
	String finalAuditReg = " ";
	String auditReg = " ";
	/**
	 * Per-register units, taken from the last row seen for that register whether or not it was
	 * HIGH; they feed finalBaseunit and finalNormUnit once the register is chosen.
	 */
	BigDecimal finalBaseunitKWH = BigDecimal.ZERO;
	BigDecimal finalNormUnitKWH = BigDecimal.ZERO;
	BigDecimal finalBaseunitKVAH = BigDecimal.ZERO;
	BigDecimal finalNormUnitKVAH = BigDecimal.ZERO;
	BigDecimal finalBaseunit = BigDecimal.ZERO;
	BigDecimal finalNormUnit = BigDecimal.ZERO;
	/**
	 * L until a row for that register is HIGH; nothing in the loop sets it back to L, so one HIGH
	 * row fixes it as H.
	 */
	String checkKWH = "L";
	String checkKVAH = "L";
	
	/**
	 * Reads the header ids, audits every row returned for the account, then picks the register to
	 * report. The audit inserts and the remark and characteristic updates happen before the output
	 * is built, so they persist even though read only returns values.
	 */
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		// Ids come from the input header and are trimmed before use. FACT_ID is only logged.
		String mrid = getInputHeader().getString(CmCheckHighLowFlag_Gen.STRUCTURE.HEADER.MR_ID).trim();
		logger.info(new StringBuilder("***---Mr Id fetched ---***").append(mrid).toString());
		String factId = getInputHeader().getString(CmCheckHighLowFlag_Gen.STRUCTURE.HEADER.FACT_ID).trim();
		logger.info(new StringBuilder("***---Fact Id fetched ---***").append(factId).toString());
		String dwnid = getInputHeader().getString(CmCheckHighLowFlag_Gen.STRUCTURE.HEADER.DWNLD_ID).trim();
		logger.info(new StringBuilder("***---Dwnld Id fetched ---***").append(dwnid).toString());
		// The account comes from the e-bill extract record keyed by the download id, not from the
		// meter read. The table function is queried by this account.
		CmEbillExtr_Id ebillextr = new CmEbillExtr_Id(dwnid);
		String acctId = ebillextr.getEntity().getAccountId().trim();
	
		// Without a meter read id nothing is queried or written, and root is returned empty.
		if (!isEmptyOrNull(mrid)) {
		List<SQLResultRow> highlowlist = getNewHighLowFuncData(acctId);
		// A null or empty list skips the loop and register choice, yet the defaults (N, zero
		// units, blank register) are still put into root below.
		if (!isNull(highlowlist) && !highlowlist.isEmpty()) {
			Iterator iter = highlowlist.iterator();
			while (iter.hasNext()) {
				QueryResultRow row = (QueryResultRow) iter.next();
				// Each column is copied only when present. For example, if row two has no
				// AUDIT_REGISTER, it is treated as the same register as row one and its units
				// overwrite that register's finals.
				if (!isEmptyOrNull(row.getString("EXCP_FLG")))
					expflg = row.getString("EXCP_FLG").trim();
				if (!isEmptyOrNull(row.getString("EXCP_MSG")))
					expfmsg = row.getString("EXCP_MSG").trim();
				if (!isEmptyOrNull(row.getString("ACCT_ID")))
					acctid = row.getString("ACCT_ID").trim();
				if (!isEmptyOrNull(row.getString("PRE_CHK_ID")))
					prechkid = row.getString("PRE_CHK_ID").trim();
				if (!isEmptyOrNull(row.getString("MTR_CONFIG_ID")))
					mtrconfg = row.getString("MTR_CONFIG_ID").trim();
				if (!isEmptyOrNull(row.getString("MR_ID")))
					mrId = row.getString("MR_ID").trim();
				if (!isEmptyOrNull(row.getString("HIGH_LOW_FLG")))
					hglwflg = row.getString("HIGH_LOW_FLG").trim();
				if (!isEmptyOrNull(row.getString("LAST_OK_MR_ID")))
					lastokmrid = row.getString("LAST_OK_MR_ID").trim();
				logger.info(new StringBuilder("LAST_OK_READ_DTTM = ").append(row.getDateTime("LAST_OK_READ_DTTM")).toString());
				// Only the date part of the timestamp is kept, matching the bindDate used on
				// insert.
				if (notNull(row.getDateTime("LAST_OK_READ_DTTM"))) {
					lastokrddt = row.getDateTime("LAST_OK_READ_DTTM").getDate();
				}
				if (!isEmptyOrNull(row.getString("LOCATION_TYPE")))
					loc = row.getString("LOCATION_TYPE").trim();
				if (notNull(row.get("NORMATIVE_UNITS")))
					normunit = row.getBigDecimal("NORMATIVE_UNITS");
				if (notNull(row.get("NO_OF_BILLING_DAYS")))
					billingdays = row.getBigDecimal("NO_OF_BILLING_DAYS");
				if (notNull(row.get("LOAD")))
					load = row.getBigDecimal("LOAD");
				if (notNull(row.get("CONSUMPTION")))
					consmn = row.getBigDecimal("CONSUMPTION");
				if (!isEmptyOrNull(row.getString("CUST_CL_CD")))
					custcd = row.getString("CUST_CL_CD").trim();
				if (!isEmptyOrNull(row.getString("USAGE_TYPE")))
					usagetyp = row.getString("USAGE_TYPE").trim();
				if (notNull(row.get("BASE_UNITS")))
					baseunit = row.getBigDecimal("BASE_UNITS");
				if (!isEmptyOrNull(row.getString("ERROR_CODE")))
					errcd = row.getString("ERROR_CODE").trim();
				if (!isEmptyOrNull(row.getString("READER_REM_CD")))
					readrmkcd = row.getString("READER_REM_CD").trim();
				if (!isEmptyOrNull(row.getString("BILL_OPERAND")))
					billoprnd = row.getString("BILL_OPERAND").trim();
				if (!isEmptyOrNull(row.getString("METER_REPLACEMENT_FLG")))
					mtrrepflg = row.getString("METER_REPLACEMENT_FLG").trim();
				if (notNull(row.get("NO_OF_MTR_REP")))
					noofmtrrp = row.getBigDecimal("NO_OF_MTR_REP");
				if (!isEmptyOrNull(row.getString("METER_FAULTY_FLG")))
					mtrfltyflg = row.getString("METER_FAULTY_FLG").trim();
				if (notNull(row.get("METER_REP_DAYS")))
					mtrrepdays = row.getBigDecimal("METER_REP_DAYS");
				if (!isEmptyOrNull(row.getString("AUDIT_REGISTER")))
					auditReg = row.getString("AUDIT_REGISTER").trim();
				// Uses the current hglwflg, which may have been carried from an earlier row when
				// this row's HIGH_LOW_FLG is blank.
				if("HIGH".equalsIgnoreCase(hglwflg.trim()))
					highFlagCount += 1;
				
				// The row is inserted before the register bookkeeping, so every row reaches the
				// audit table, including rows whose register is neither KWH nor KVAH.
				logger.info(new StringBuilder("auditReg = ").append(auditReg.trim()).append("/ hglwflg= ").append(hglwflg.trim()).toString());
				
				/***Inserting Data Audit Register wise**/
				insertPreAuditData(expflg,expfmsg,acctid,prechkid,mtrconfg,mrId,hglwflg,lastokmrid,lastokrddt, loc,normunit,billingdays,load,consmn,custcd,
						usagetyp,baseunit,errcd,readrmkcd,billoprnd,mtrrepflg,noofmtrrp,mtrfltyflg,mtrrepdays,auditReg);
				
				// Only the flag assignment depends on HIGH. The two unit assignments run for every
				// KWH row, so the last KWH row's units win; KVAH below works the same way, and any
				// other register leaves all finals untouched.
				if("KWH".equalsIgnoreCase(auditReg.trim())) {
					if("HIGH".equalsIgnoreCase(hglwflg.trim()))
						checkKWH = "H";
						
						finalBaseunitKWH = baseunit;
						finalNormUnitKWH = normunit;
				}else if("KVAH".equalsIgnoreCase(auditReg.trim())) {
					if("HIGH".equalsIgnoreCase(hglwflg.trim()))
						checkKVAH = "H";
						
						finalBaseunitKVAH = baseunit;
						finalNormUnitKVAH = normunit;
						
				}
			}
			
			// Any HIGH row marks the meter read from the header: its remark rows become RNT and it
			// gets a CM_RV characteristic whose value is the download id.
			if(highFlagCount > 0){
				CharacteristicType_Id charTypeId = new CharacteristicType_Id("CM_RV"); 
                updateMeterRemark(mrid);
				// Sequence number is fixed at 1; the read entity is resolved from the header id,
				// not from the row's MR_ID.
				addUpdateMeterReadCharacteristic(new MeterRead_Id(mrid).getEntity(), charTypeId.getEntity(),dwnid,BigInteger.ONE);
				preAuditHigh = "Y";
			}
			
			/**Choose the audit register from the KWH and KVAH high flags, falling back to the billing operand **/
			if("H".equalsIgnoreCase(checkKWH.trim()) && "L".equalsIgnoreCase(checkKVAH.trim())) {
				// KWH high, KVAH low: for example, a KWH row HIGH with base 120 and normative 100
				// plus a KVAH row LOW yields KWH, 120 and 100.
				finalAuditReg = "KWH";
				finalBaseunit = finalBaseunitKWH;
				finalNormUnit = finalNormUnitKWH;
				logger.info(new StringBuilder("finalAuditReg = ").append(finalAuditReg.trim()).toString());
			}else if("H".equalsIgnoreCase(checkKWH.trim()) && "H".equalsIgnoreCase(checkKVAH.trim())) {
				// When both registers are high, KVAH takes precedence over KWH.
				finalAuditReg = "KVAH";
				finalBaseunit = finalBaseunitKVAH;
				finalNormUnit = finalNormUnitKVAH;
				logger.info(new StringBuilder("finalAuditReg = ").append(finalAuditReg.trim()).append(" with HIGH checkKWH").toString());
			}
			else if("L".equalsIgnoreCase(checkKWH.trim()) && "L".equalsIgnoreCase(checkKVAH.trim())) {
				// Both low: the billing operand, as carried from the last row that had one,
				// decides. If it is neither KWH nor KVAH, the register stays blank and the units
				// stay zero.
				if("KWH".equalsIgnoreCase(billoprnd.trim())) {
					finalAuditReg = "KWH";
					finalBaseunit = finalBaseunitKWH;
					finalNormUnit = finalNormUnitKWH;
				}else if("KVAH".equalsIgnoreCase(billoprnd.trim())) {
					finalAuditReg = "KVAH";
					finalBaseunit = finalBaseunitKVAH;
					finalNormUnit = finalNormUnitKVAH;
				}
				logger.info(new StringBuilder("finalAuditReg = ").append(finalAuditReg.trim()).append(" via billoprnd= ").append(billoprnd.trim()).toString());
			}else if("L".equalsIgnoreCase(checkKWH.trim()) && "H".equalsIgnoreCase(checkKVAH.trim())) {
				// Only KVAH high, so KVAH is reported with its units regardless of the billing
				// operand.
				finalAuditReg = "KVAH";
				finalBaseunit = finalBaseunitKVAH;
				finalNormUnit = finalNormUnitKVAH;
				logger.info(new StringBuilder("finalAuditReg = ").append(finalAuditReg.trim()).append(" with LOW checkKWH").toString());
			}
		}
			
			logger.info(new StringBuilder("PRE_AUDIT_HIGH = ").append(preAuditHigh.trim()).toString());
			
			// Outputs are written only inside the meter-read branch; PRE_AUDIT_HIGH and
			// AUDIT_REGISTER are trimmed, and the units go out as chosen above.
			root.put(STRUCTURE.PRE_AUDIT_HIGH, preAuditHigh.trim());
			root.put(STRUCTURE.BASE_UNITS, finalBaseunit);
			root.put(STRUCTURE.NORMATIVE_UNITS, finalNormUnit);
			root.put(STRUCTURE.AUDIT_REGISTER, finalAuditReg.trim());
		}
		
		logger.info("***---Records populated successfully  ---***");
		return root;
	}

	/**
	 * Sets READER_REM_CD to RNT on every CI_MR_REM row of the given read. When the read has no
	 * remark rows, the update matches nothing and no row is added.
	 */
	private void updateMeterRemark(String mrId) {
		logger.info("Start update Meter  Remark (RNT) method............");
		StringBuilder strQuery = new StringBuilder();
		strQuery.append(" UPDATE CI_MR_REM SET READER_REM_CD=:remark");
		strQuery.append(" WHERE MR_ID=:mrId");
		
		
		PreparedStatement updateMRemark = null;
		
		updateMRemark = createPreparedStatement(strQuery.toString());
		
		updateMRemark.bindString("remark", "RNT" , "READER_REM_CD");
		updateMRemark.bindString("mrId", mrId, "MR_ID");
		updateMRemark.executeUpdate();
		
		// The statement is closed after the update has executed.
		if(updateMRemark != null)
			updateMRemark.close();
			
		logger.info("End update Meter  Remark method............");
		
		
	}
	
	/**
	 * Builds the characteristic key from the read, the type and the sequence number. It places the
	 * value in the slot matching the type's value kind: ad hoc, predefined or foreign key.
	 * newEntity then creates the row. A type of none of these three kinds gets a characteristic
	 * with no value set.
	 */
	public void addUpdateMeterReadCharacteristic(MeterRead mr, CharacteristicType characteristicType, String charTypeValue, BigInteger SeqNo) {
        logger.info(new StringBuilder("---------addUpdateMeterReadCharacteristic@Start ---> ").append(getSystemDateTime().getTime()).toString());
        MeterReadCharacteristic_DTO mrCharacteristic_DTO = null;
        MeterReadCharacteristic_Id mrCharacteristic_Id = null;
        mrCharacteristic_Id = new MeterReadCharacteristic_Id(mr.getId(), characteristicType.getId(), SeqNo);
        mrCharacteristic_DTO = new MeterReadCharacteristic_DTO();
        mrCharacteristic_DTO.setId(mrCharacteristic_Id);
        if (characteristicType.getCharacteristicType().isAdhocValue()) {
            mrCharacteristic_DTO.setAdhocCharacteristicValue(charTypeValue);
        } else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
            mrCharacteristic_DTO.setCharacteristicValue(charTypeValue);
        } else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
            mrCharacteristic_DTO.setCharacteristicValueForeignKey1(charTypeValue);
        }
        mrCharacteristic_DTO.newEntity();
        logger.info(new StringBuilder("---------addUpdateMeterReadCharacteristic@END ---> ").append(getSystemDateTime().getTime()).toString());
    }
	
	

	/**
	 * Queries the two-argument form of the high/low table function with an empty second argument.
	 * It fetches the full list only after firstRow finds a row.
	 */
	private List<SQLResultRow> getHighLowFuncData(String acctId) {
		logger.info("*** Start getHighLowFuncData ***");
		PreparedStatement getdetails = null;
		List<SQLResultRow> sqlRowList = null;
		getdetails = createPreparedStatement(" SELECT * FROM TABLE(CISADM.CM_HIGH_AUDIT.CM_CALC_HIGH_LOW_FUNC(:acctId,'')) ");
		getdetails.bindString("acctId", acctId.trim(), "ACCT_ID");
		SQLResultRow getdetailsResult = getdetails.firstRow();
		if (getdetailsResult != null)
			sqlRowList = getdetails.list();
		 logger.info(new StringBuilder("Size :***").append(sqlRowList.size()).toString());
		return sqlRowList;
	}

	/**
	 * Writes one audit row like insertPreAuditData but without AUDIT_REGISTER. CRE_DTTM receives
	 * an empty string literal, and THREAD_NUM and RUN_NUM receive '0'.
	 */
	private void insertData(String expflg, String expmsg, String acctid, String prechkid, String mtrconfg, String mrId,
			String hglwflg, String lastokmrid, Date lastokrddt, String loc, BigDecimal normunit, BigDecimal billingdays, BigDecimal load,
			BigDecimal consmn, String custcd, String usagetyp, BigDecimal baseunit, String errcd, String readrmkcd, String billoprnd, String mtrrepflg,
			BigDecimal noofmtrrp, String mtrfltyflg, BigDecimal mtrrepdays) {
		
		// The bill cycle of the account gives the binder code stored as BILL_CYC_CD, and the
		// binder detail keyed by that cycle supplies binder type and SDO id.
		BillCycle_Id billCycle = new Account_Id(acctid).getEntity().fetchBillCycle().getId();
		String binder = billCycle.getIdValue().trim();
		String bindertype = new CmBinderDetail_Id(billCycle).getEntity().getBinderType().trim();
		String sdoid = new CmBinderDetail_Id(billCycle).getEntity().getSdoID().trim();
		
		logger.info("*** insert CM_HIGH_LOW_AUDIT start ***");
		String sqlQuery = "Insert into CISADM.CM_HIGH_LOW_AUDIT (EXCP_FLG,EXCP_MSG,ACCT_ID,PRE_CHK_ID,MTR_CONFIG_ID,MR_ID, HIGH_LOW_FLG,LAST_OK_MR_ID,LAST_OK_READ_DTTM,LOCATION_TYPE,NORMATIVE_UNITS,NO_OF_BILLING_DAYS, LOAD,CONSUMPTION,CUST_CL_CD,USAGE_TYPE,CALCULATED_BASE_UNITS,ERROR_CODE,READER_REM_CD, CRE_DTTM,THREAD_NUM,RUN_NUM,BILL_OPERAND,METER_REPLACEMENT_FLG,NO_OF_MTR_REP,METER_FAULTY_FLG, METER_REP_DAYS,BINDER_TYPE,BILL_CYC_CD,SDO_ID)"
				+ " values (:expflg,:expmsg,:acctid,:prechkid,:mtrconfg,:mrId,:hglwflg,:lastokmrid,"
				+ ":lastokrddt,:loc,:normunit,:billingdays,:load,:consmn,:custcd,:usagetyp,:baseunit,"
				+ ":errcd,:readrmkcd,'','0','0',:billoprnd,:mtrrepflg,:noofmtrrp,:mtrfltyflg,:mtrrepdays,:bindertype,:binder,:sdoid)";
		
		PreparedStatement preStatement = createPreparedStatement(sqlQuery);
		preStatement.bindString("expflg", expflg.trim(), "EXCP_FLG");
		preStatement.bindString("expmsg", expmsg.trim(), "EXCP_MSG");
		preStatement.bindString("acctid", acctid.trim(), "ACCT_ID");
		preStatement.bindString("prechkid", prechkid.trim(), "PRE_CHK_ID");
		preStatement.bindString("mtrconfg", mtrconfg.trim(), "MTR_CONFIG_ID");
		preStatement.bindString("mrId", mrId.trim(), "MR_ID");
		preStatement.bindString("hglwflg", hglwflg.trim(), "HIGH_LOW_FLG");
		preStatement.bindString("lastokmrid", lastokmrid.trim(), "LAST_OK_MR_ID");
		preStatement.bindDate("lastokrddt", lastokrddt);
		preStatement.bindString("loc", loc.trim(), "LOCATION_TYPE");
		preStatement.bindBigDecimal("normunit", normunit);
		preStatement.bindBigDecimal("billingdays", billingdays);
		preStatement.bindBigDecimal("load", load);
		preStatement.bindBigDecimal("consmn", consmn);
		preStatement.bindString("custcd", custcd.trim(), "CUST_CL_CD");
		preStatement.bindString("usagetyp", usagetyp.trim(), "USAGE_TYPE");
		preStatement.bindBigDecimal("baseunit", baseunit);
		preStatement.bindString("errcd", errcd.trim(), "ERROR_CODE");
		preStatement.bindString("readrmkcd", readrmkcd.trim(), "READER_REM_CD");
		preStatement.bindString("billoprnd", billoprnd.trim(), "BILL_OPERAND");
		preStatement.bindString("mtrrepflg", mtrrepflg.trim(), "METER_REPLACEMENT_FLG");
		preStatement.bindBigDecimal("noofmtrrp", noofmtrrp);
		preStatement.bindString("mtrfltyflg", mtrfltyflg.trim(), "METER_FAULTY_FLG");
		preStatement.bindBigDecimal("mtrrepdays", mtrrepdays);
		preStatement.bindString("bindertype", bindertype.trim(), "BINDER_TYPE");
		preStatement.bindString("binder", binder.trim(), "BILL_CYC_CD");
		preStatement.bindString("sdoid", sdoid.trim(), "SDO_ID");
		preStatement.execute();

		logger.info("CM_HIGH_LOW_AUDIT Table updated");
	}
	
	/**
	 * Queries the single-argument table function for the account and returns every row from
	 * list(), which read iterates in order.
	 */
	private List<SQLResultRow> getNewHighLowFuncData(String acctId) {
		logger.info("*** Start getNewHighLowFuncData ***");
		PreparedStatement getdetails = null;
		List<SQLResultRow> sqlRowList = null;
		getdetails = createPreparedStatement(" SELECT * FROM TABLE(CISADM.CM_HIGH_AUDIT.CM_CALC_HIGH_LOW_FUNC_EXE(:acctId)) ");
		getdetails.bindString("acctId", acctId.trim(), "ACCT_ID");
		sqlRowList = getdetails.list();
		 logger.info(new StringBuilder("getNewHighLowFuncData Size= ").append(sqlRowList.size()).toString());
		return sqlRowList;
	}

	/**
	 * Inserts one audit row per table-function row, adding the audit register and a creation
	 * timestamp. It is called once per loop iteration, so the account, bill cycle and binder
	 * lookups repeat for each row.
	 */
	private void insertPreAuditData(String expflg, String expmsg, String acctid, String prechkid, String mtrconfg,
			String mrId, String hglwflg, String lastokmrid, Date lastokrddt, String loc, BigDecimal normunit,
			BigDecimal billingdays, BigDecimal load, BigDecimal consmn, String custcd, String usagetyp,
			BigDecimal baseunit, String errcd, String readrmkcd, String billoprnd, String mtrrepflg,
			BigDecimal noofmtrrp, String mtrfltyflg, BigDecimal mtrrepdays, String auditReg) {
		
		// Binder values are derived from the account passed in, that is the row's ACCT_ID as
		// carried through the loop, not the account resolved from the download id.
		BillCycle_Id billCycle = new Account_Id(acctid).getEntity().fetchBillCycle().getId();
		String binder = billCycle.getIdValue().trim();
		String bindertype = new CmBinderDetail_Id(billCycle).getEntity().getBinderType().trim();
		String sdoid = new CmBinderDetail_Id(billCycle).getEntity().getSdoID().trim();
		
		logger.info(new StringBuilder("*** insertPreAuditData start for auditReg= ").append(auditReg).toString());
		// Here the column list ends with BILL_CYC_CD, SDO_ID, BINDER_TYPE, AUDIT_REGISTER, and the
		// values list follows the same order. Binds are by name, so the bind calls below need not
		// follow it.
		String sqlQuery = "Insert into CISADM.CM_HIGH_LOW_AUDIT (EXCP_FLG,EXCP_MSG,ACCT_ID,PRE_CHK_ID,MTR_CONFIG_ID,MR_ID, HIGH_LOW_FLG,LAST_OK_MR_ID,LAST_OK_READ_DTTM,LOCATION_TYPE,NORMATIVE_UNITS,NO_OF_BILLING_DAYS, LOAD,CONSUMPTION,CUST_CL_CD,USAGE_TYPE,CALCULATED_BASE_UNITS,ERROR_CODE,READER_REM_CD, CRE_DTTM,THREAD_NUM,RUN_NUM,BILL_OPERAND,METER_REPLACEMENT_FLG,NO_OF_MTR_REP,METER_FAULTY_FLG, METER_REP_DAYS,BILL_CYC_CD,SDO_ID,BINDER_TYPE,AUDIT_REGISTER)"
				+ " values (:expflg,:expmsg,:acctid,:prechkid,:mtrconfg,:mrId,:hglwflg,:lastokmrid,"
				+ ":lastokrddt,:loc,:normunit,:billingdays,:load,:consmn,:custcd,:usagetyp,:baseunit,"
				+ ":errcd,:readrmkcd,:creDttm,'0','0',:billoprnd,:mtrrepflg,:noofmtrrp,:mtrfltyflg,:mtrrepdays,:binder,:sdoid,:bindertype,:auditReg)";
		
		PreparedStatement preStatement = createPreparedStatement(sqlQuery);
		preStatement.bindString("expflg", expflg.trim(), "EXCP_FLG");
		preStatement.bindString("expmsg", expmsg.trim(), "EXCP_MSG");
		preStatement.bindString("acctid", acctid.trim(), "ACCT_ID");
		preStatement.bindString("prechkid", prechkid.trim(), "PRE_CHK_ID");
		preStatement.bindString("mtrconfg", mtrconfg.trim(), "MTR_CONFIG_ID");
		preStatement.bindString("mrId", mrId.trim(), "MR_ID");
		preStatement.bindString("hglwflg", hglwflg.trim(), "HIGH_LOW_FLG");
		preStatement.bindString("lastokmrid", lastokmrid.trim(), "LAST_OK_MR_ID");
		preStatement.bindDate("lastokrddt", lastokrddt);
		preStatement.bindString("loc", loc.trim(), "LOCATION_TYPE");
		preStatement.bindBigDecimal("normunit", normunit);
		preStatement.bindBigDecimal("billingdays", billingdays);
		preStatement.bindBigDecimal("load", load);
		preStatement.bindBigDecimal("consmn", consmn);
		preStatement.bindString("custcd", custcd.trim(), "CUST_CL_CD");
		preStatement.bindString("usagetyp", usagetyp.trim(), "USAGE_TYPE");
		preStatement.bindBigDecimal("baseunit", baseunit);
		preStatement.bindString("errcd", errcd.trim(), "ERROR_CODE");
		preStatement.bindString("readrmkcd", readrmkcd.trim(), "READER_REM_CD");
		// CRE_DTTM is stamped with the system date-time at insert, unlike insertData, which passes
		// an empty literal.
		preStatement.bindDateTime("creDttm", getSystemDateTime());
		preStatement.bindString("billoprnd", billoprnd.trim(), "BILL_OPERAND");
		preStatement.bindString("mtrrepflg", mtrrepflg.trim(), "METER_REPLACEMENT_FLG");
		preStatement.bindBigDecimal("noofmtrrp", noofmtrrp);
		preStatement.bindString("mtrfltyflg", mtrfltyflg.trim(), "METER_FAULTY_FLG");
		preStatement.bindBigDecimal("mtrrepdays", mtrrepdays);
		preStatement.bindString("bindertype", bindertype.trim(), "BINDER_TYPE");
		preStatement.bindString("binder", binder.trim(), "BILL_CYC_CD");
		preStatement.bindString("sdoid", sdoid.trim(), "SDO_ID");
		// The register is trimmed, so a row with no AUDIT_REGISTER, before any row supplied one,
		// stores an empty value.
		preStatement.bindString("auditReg", auditReg.trim(), "AUDIT_REGISTER");
		preStatement.execute();

		logger.info("CM_HIGH_LOW_AUDIT Table updated");
	}
}
