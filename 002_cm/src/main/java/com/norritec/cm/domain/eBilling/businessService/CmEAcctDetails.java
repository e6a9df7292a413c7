/*
 * Builds an e-billing details response for one account, first finding the account from an account
 * id or, failing that, a KNO person identifier. It then checks the account against an SDO or a
 * town, chosen by the input flag. read() drives the flow and calls small query helpers for each
 * lookup. The helpers find the bill cycle's initialized binder and any completed bill created
 * since that binder started. If such a bill exists, the response carries the bill and its download
 * id; otherwise it carries the newest pending extract row with meter data and one register row per
 * non-zero read sequence. Validation failures come back as ERR_MSG in the response rather than as
 * thrown errors.
 */
package com.norritec.cm.domain.eBilling.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.List;

/**
 * Service whose read() output is shaped by the STRUCTURE constants and query helpers inherited
 * from CmEAcctDetails_Gen.
 */
public class CmEAcctDetails extends CmEAcctDetails_Gen {
	private final static Logger logger = LoggerFactory.getLogger(CmEAcctDetails.class);
	/**
	 * Response for the current read() call. It is reassigned at the start of each read, and
	 * getBinderType writes BINDER_TYPE into it, so that helper must only run after read has
	 * created it.
	 */
	DataElement rootElement;
	String touID = "";
	String uomID = null;
	String regID = null;
	String readseq = null;
	String regread = null;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		logger.info(" -------start ----------");
		rootElement = new DataElement();
		// The register list is attached to the response up front and only filled in the extract
		// branches, so error and existing-bill responses carry it empty.
		ItemList<DataElement> RegDetails = rootElement.newList(STRUCTURE.list_REGLIST.name);
		Account Act_Id = null;
		PreparedStatement getdwn = null;
		PreparedStatement getAcctInfo = null;
		// Each header value is trimmed before the emptiness checks below, so an input of only
		// spaces counts as not supplied.
		String acctId = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
		String sdoId = getInputHeader().getString(STRUCTURE.HEADER.SDO_ID).trim();
		String townId = getInputHeader().getString(STRUCTURE.HEADER.TOWN).trim();
		String flag = getInputHeader().getString(STRUCTURE.HEADER.FLAG).trim();
		String kno = getInputHeader().getString(STRUCTURE.HEADER.KNO).trim();

		logger.info(" -------Given AcctId---------- " + acctId);
		logger.info(" -------Given kno---------- " + kno);
		logger.info(" -------Given flag---------- " + flag);
		logger.info(" -------Given SdoId---------- " + sdoId);
		logger.info(" -------Given townId---------- " + townId);

		// A supplied account id takes precedence; the KNO is consulted only when the account id is
		// empty, and an unknown account id fails even if a valid KNO was also sent.
		if (!isEmptyOrNull(acctId)) {
			// getEntity yields null when no account exists for the id, which the next check turns
			// into an error response.
			Act_Id = new Account_Id(acctId).getEntity();
			if (isNull(Act_Id)) {
				logger.info("  This is not a valid  account Id ");
				rootElement.put(STRUCTURE.ERR_MSG, "This is not a valid account Id");
				return rootElement;
			}
		}

		else
		{
			// Neither identifier given: there is nothing to resolve, so the request ends here.
			if (isEmptyOrNull(kno)) {
				rootElement.put(STRUCTURE.ERR_MSG, "Please provide Acct ID or Kno ");
				return rootElement;
			}

			else {

				// Returns null both when no MAIN account is linked to the KNO and when the linked
				// account id has no entity.
				Act_Id = getAcctIdUsingKnumber(kno);
				logger.info("*** Act_Id " + Act_Id);
				if (isNull(Act_Id)) {
					logger.info("  This is not a valid  account Id(Kno) ****");
					rootElement.put(STRUCTURE.ERR_MSG, "This Kno is not related to any person /Acct ");
					return rootElement;

				}

			}

		}

		// The flag comparison ignores case, so "s" and "S" both select SDO validation; "t"/"T"
		// select town validation, and any other value, including empty, falls to the final else.
		if ("S".equalsIgnoreCase(flag)) {

			if (!isEmptyOrNull(sdoId)) {

				// True only when the SDO recorded for the account's bill cycle in the binder
				// detail table matches sdoId, ignoring case and surrounding spaces.
				Boolean sdoValid = isSdoValidForAcct(Act_Id, sdoId);
				if (!sdoValid) {
					rootElement.put(STRUCTURE.ERR_MSG, "Providing wrong sdoid for acctId or vice-versa.");
					return rootElement;
				}
			} else {

				logger.info(" Please provide  sdoid ");
				rootElement.put(STRUCTURE.ERR_MSG, "Please provide valid sdoId");
				return rootElement;

			}

			logger.info(" ------- For Act_Id----------" + Act_Id.getId().getIdValue());
			// The account's bill cycle is the key for both the binder type and the binder lookup
			// that follows.
			BillCycle_Id bcyc = Act_Id.getBillCycleId();

			// getting binder type
			getBinderType(bcyc);

			// Null when no binder for this bill cycle is in initialized status with a window
			// covering the process date.
			Cmchkpradt_Id prechkid = getPreChekId(bcyc);
			if (isNull(prechkid)) {
				rootElement.put(STRUCTURE.ERR_MSG, "Binder isn't initialized for this account.");
				return rootElement;
			}
			Date winSDt = prechkid.getEntity().getWindowStartDate();
			Date winEDt = prechkid.getEntity().getWindowEndDate();

			// The binder's initialization date becomes the lower bound on bill creation when
			// searching for a recent bill.
			Date bndInIt = prechkid.getEntity().getBinderInitDttm();
			logger.info("binder Initiate" + bndInIt);
			// Uses the two-argument overload: the newest complete on-cycle bill with a frozen
			// segment created on or after midnight of bndInIt.
			Bill_Id billId = getRecentBill(Act_Id, bndInIt);

			// PRE_CHK_ID is set before branching so both the existing-bill and extract outcomes
			// report which binder was used.
			rootElement.put(STRUCTURE.PRE_CHK_ID, prechkid.getIdValue().trim());

			// A bill already exists for this binder period, so no meter or register details are
			// returned, only the bill reference and, where available, its download id.
			if (!isNull(billId)) {

				String dwnId = null;
				PreparedStatement prep = null;

				// To get Download ID regarding AcctId and BillId
				prep = createPreparedStatement("SELECT DWNLD_ID FROM CM_EBILL_EXTR WHERE ACCT_ID='"
						+ Act_Id.getId().getIdValue().trim() + "' AND BILL_ID='" + billId.getIdValue().trim() + "'");
				// firstRow is null when the extract table holds no row for this account and bill,
				// which selects the "not created via online billing" message.
				SQLResultRow firstRow = prep.firstRow();

				if (notNull(firstRow)) {
					dwnId = firstRow.getString("DWNLD_ID").trim();
					logger.info(" ---DwnldId within if(billid) condition----------" + dwnId);

					rootElement.put(STRUCTURE.ACCT_ID, Act_Id.getId().getIdValue().trim());
					rootElement.put(STRUCTURE.DWNLD_ID, dwnId);
					rootElement.put(STRUCTURE.BILL_ID, billId);
					rootElement.put(STRUCTURE.BILL_MSG, "Bill is existing for this Acct ID");
					logger.info(" --- BillId exist regarding acctId=" + Act_Id.getId().getIdValue() + " and prechkid="
							+ prechkid.getIdValue());

				}

				else
				{
					// Same bill fields as above but without DWNLD_ID, since no extract row links a
					// download to this bill.
					rootElement.put(STRUCTURE.ACCT_ID, Act_Id.getId().getIdValue().trim());
					rootElement.put(STRUCTURE.BILL_ID, billId);
					rootElement.put(STRUCTURE.BILL_MSG, "Bill is existing but not created via online billing process so we cannot print the bill");
					logger.info(" --- Bill is existing but not created via online billing process so we cannot print the bill --");
				}

				return rootElement;
			}

			else {

				// No bill since binder initialization: the newest pending extract row for the
				// account in the given SDO supplies the details.
				StringBuilder queryBuff = new StringBuilder();

				// Only rows with status_flg 'P' for this account and SDO are read, ordered newest
				// CRE_DTTM first, so the first row is the latest pending extract.
				queryBuff.append(
						"select DWNLD_ID,PRE_CHK_ID,ADDRESS1,ENTITY_NAME,REG_READ_KWH,REG_READ_KW,REG_READ_KVAH,REG_READ_KVA,READ_SEQ_KWH,READ_SEQ_KW,READ_SEQ_KVAH,READ_SEQ_KVA,MTR_STATUS_FLG,MTR_CONFIG_TY_CD,READER_REM_CD,READ_DTTM,MTR_CONFIG_ID,MR_ID,SERIAL_NBR,BADGE_NBR, REG_READ_KW_DTL,REG_READ_KWH_DTL,REG_READ_KVA_DTL,REG_READ_KVAH_DTL, PHONE,MFG_CD,AADHAAR_ID,MTR_TYPE_CD,MODEL_CD,OPTICAL_PORT,CM_PANCH,CM_VILL from CM_EBILL_EXTR where ACCT_ID=:actId and sdo=:sdoid and status_flg='P' ORDER BY CRE_DTTM DESC");

				getAcctInfo = createPreparedStatement(queryBuff.toString());

				getAcctInfo.bindString("actId", Act_Id.getId().getIdValue(), "ACCT_ID");
				getAcctInfo.bindString("sdoid", sdoId, "SDO");
				// list() is used here only to count rows for the empty check; the details are then
				// taken from the statement's first row.
				List getAcctInfoList = getAcctInfo.list();
				logger.info(" ------no of records ---------" + getAcctInfoList.size());

				if (!getAcctInfoList.isEmpty()) {
					// if existing - populating them
					SQLResultRow getAcctInfoResult = getAcctInfo.firstRow();
					logger.info(" All details populating start ");

					String downId = getAcctInfoResult.getString("DWNLD_ID");
					String preChkId = getAcctInfoResult.getString("PRE_CHK_ID");
					String address = getAcctInfoResult.getString("ADDRESS1");
					String entityName = getAcctInfoResult.getString("ENTITY_NAME");

					// Numeric register columns are read through get and cast to the ICU BigDecimal
					// type imported here, which the zero checks below compare against.
					BigDecimal RRKwh = (BigDecimal) getAcctInfoResult.get("REG_READ_KWH");
					BigDecimal RRKw = (BigDecimal) getAcctInfoResult.get("REG_READ_KW");
					BigDecimal RRKvah = (BigDecimal) getAcctInfoResult.get("REG_READ_KVAH");
					BigDecimal RRKva = (BigDecimal) getAcctInfoResult.get("REG_READ_KVA");

					BigDecimal RSKwh = (BigDecimal) getAcctInfoResult.get("READ_SEQ_KWH");
					BigDecimal RSKw = (BigDecimal) getAcctInfoResult.get("READ_SEQ_KW");
					BigDecimal RSKvah = (BigDecimal) getAcctInfoResult.get("READ_SEQ_KVAH");
					BigDecimal RSKva = (BigDecimal) getAcctInfoResult.get("READ_SEQ_KVA");

					String NbrKw = getAcctInfoResult.getString("REG_READ_KW_DTL");
					String NbrKwh = getAcctInfoResult.getString("REG_READ_KWH_DTL");
					String NbrKva = getAcctInfoResult.getString("REG_READ_KVA_DTL");
					String NbrKvah = getAcctInfoResult.getString("REG_READ_KVAH_DTL");

					String MtrcFlg = getAcctInfoResult.getString("MTR_STATUS_FLG");

					String mrCfgCd = getAcctInfoResult.getString("MTR_CONFIG_TY_CD");
					String redRemCd = getAcctInfoResult.getString("READER_REM_CD");
					Timestamp readDate = (Timestamp) getAcctInfoResult.get("READ_DTTM");
					String mtrcfgId = getAcctInfoResult.getString("MTR_CONFIG_ID");
					String mrId = getAcctInfoResult.getString("MR_ID");
					String serNo = getAcctInfoResult.getString("SERIAL_NBR");
					String badNo = getAcctInfoResult.getString("BADGE_NBR");
					// Ids are built from the extract's string columns; their entities are loaded
					// further down for the meter status and read date.
					MeterConfiguration_Id mtrcnf = new MeterConfiguration_Id(mtrcfgId);
					MeterRead_Id mrid = new MeterRead_Id(mrId);

					String phone = getAcctInfoResult.getString("PHONE");
					String mfgcd = getAcctInfoResult.getString("MFG_CD");
					String mtrTypeCd = getAcctInfoResult.getString("MTR_TYPE_CD");
					String modelCd = getAcctInfoResult.getString("MODEL_CD");
					String aadhaar = getAcctInfoResult.getString("AADHAAR_ID");
					String optPort = getAcctInfoResult.getString("OPTICAL_PORT");
					String panchayatCode = getAcctInfoResult.getString("CM_PANCH");
					String villageCode = getAcctInfoResult.getString("CM_VILL");

					rootElement.put(STRUCTURE.PHONE, phone);
					rootElement.put(STRUCTURE.MFG_CD, mfgcd);
					rootElement.put(STRUCTURE.AADHAAR_ID, aadhaar);
					rootElement.put(STRUCTURE.MTR_TYPE_CD, mtrTypeCd);
					rootElement.put(STRUCTURE.MODEL_CD, modelCd);
					rootElement.put(STRUCTURE.OPTICAL_PORT, optPort);
					rootElement.put(STRUCTURE.ACCT_ID, Act_Id.getId().getIdValue().trim());
					rootElement.put(STRUCTURE.CM_PANCH, panchayatCode);
					rootElement.put(STRUCTURE.CM_VILL, villageCode);

					logger.info(" @@@@  PHONE = " + phone);
					logger.info(" @@@@  MFG_CD = " + mfgcd);

					logger.info(" @@@@  MTR_TYPE_CD = " + mtrTypeCd);
					logger.info(" @@@@  MODEL_CD = " + modelCd);

					logger.info(" @@@@  AADHAAR_ID = " + aadhaar);
					logger.info(" @@@@  OPTICAL_PORT = " + optPort);

					logger.info(" @@@@  PanchayatCode = " + panchayatCode);
					logger.info(" @@@@  villageCode = " + villageCode);

					rootElement.put(STRUCTURE.DWNLD_ID, downId);

					rootElement.put(STRUCTURE.SERIAL_NBR, serNo);
					rootElement.put(STRUCTURE.ADDRESS1, address);
					rootElement.put(STRUCTURE.ENTITY_NAME, entityName);

					// The reported meter status comes from the meter reached through the meter
					// configuration entity, not from the extract's MTR_STATUS_FLG column.
					rootElement.put(STRUCTURE.MTR_STATUS_FLG,
							mtrcnf.getEntity().getMeter().getMeterStatus());

					rootElement.put(STRUCTURE.MTR_CONFIG_TY_CD, mrCfgCd);
					rootElement.put(STRUCTURE.MTR_CONFIG_ID, mtrcfgId);
					rootElement.put(STRUCTURE.MR_ID, mrId);
					rootElement.put(STRUCTURE.BADGE_NBR, badNo);
					rootElement.put(STRUCTURE.READER_REM_CD, redRemCd);
					// The read date comes from the meter read entity named by MR_ID, not from the
					// extract's READ_DTTM column.
					rootElement.put(STRUCTURE.READ_DTTM, mrid.getEntity().getReadDateTime());

					// One register row per unit of measure is added only when its read sequence is
					// non-zero, in the fixed order KWH, KW, KVAH, KVA. For example, sequences
					// KWH=1, KW=0, KVAH=2, KVA=0 give two rows: KWH with READ_SEQ 1, then KVAH
					// with READ_SEQ 2.
					if (!RSKwh.equals(BigDecimal.ZERO) && !isEmptyOrNull(String.valueOf(RSKwh))) {
						DataElement regDetailsElement = RegDetails.newDataElement();

						regDetailsElement.put(STRUCTURE.list_REGLIST.UOM_CD, "KWH");
						// The sequence and the digit count are converted to BigInteger through
						// their decimal text, so an integral value such as 3 becomes READ_SEQ 3.
						regDetailsElement.put(STRUCTURE.list_REGLIST.READ_SEQ, new BigInteger(String.valueOf(RSKwh)));
						regDetailsElement.put(STRUCTURE.list_REGLIST.REG_READING, RRKwh);
						regDetailsElement.put(STRUCTURE.list_REGLIST.NBR_OF_DGTS_LR, new BigInteger(String.valueOf(NbrKwh)));

					}

					// Same rule for the KW register: skipped when its read sequence is zero.
					if (!RSKw.equals(BigDecimal.ZERO) && !isEmptyOrNull(String.valueOf(RSKw))) {
						DataElement regDetailsElement = RegDetails.newDataElement();

						regDetailsElement.put(STRUCTURE.list_REGLIST.UOM_CD, "KW");
						regDetailsElement.put(STRUCTURE.list_REGLIST.READ_SEQ, new BigInteger(String.valueOf(RSKw)));
						regDetailsElement.put(STRUCTURE.list_REGLIST.REG_READING, RRKw);
						regDetailsElement.put(STRUCTURE.list_REGLIST.NBR_OF_DGTS_LR, new BigInteger(String.valueOf(NbrKw)));

					}

					// Same rule for the KVAH register, using the KVAH reading and digit count.
					if (!RSKvah.equals(BigDecimal.ZERO) && !isEmptyOrNull(String.valueOf(RSKvah))) {
						DataElement regDetailsElement = RegDetails.newDataElement();

						regDetailsElement.put(STRUCTURE.list_REGLIST.UOM_CD, "KVAH");
						regDetailsElement.put(STRUCTURE.list_REGLIST.READ_SEQ, new BigInteger(String.valueOf(RSKvah)));
						regDetailsElement.put(STRUCTURE.list_REGLIST.REG_READING, RRKvah);
						regDetailsElement.put(STRUCTURE.list_REGLIST.NBR_OF_DGTS_LR, new BigInteger(String.valueOf(NbrKvah)));

					}

					// Same rule for the KVA register, the last row that can be added.
					if (!RSKva.equals(BigDecimal.ZERO) && !isEmptyOrNull(String.valueOf(RSKva))) {
						DataElement regDetailsElement = RegDetails.newDataElement();

						regDetailsElement.put(STRUCTURE.list_REGLIST.UOM_CD, "KVA");
						regDetailsElement.put(STRUCTURE.list_REGLIST.READ_SEQ, new BigInteger(String.valueOf(RSKva)));
						regDetailsElement.put(STRUCTURE.list_REGLIST.REG_READING, RRKva);
						regDetailsElement.put(STRUCTURE.list_REGLIST.NBR_OF_DGTS_LR, new BigInteger(String.valueOf(NbrKva)));

					}

					// The statement is closed once every column value and register row has been
					// copied into the response.
					getAcctInfo.close(); // closing statement
					logger.info(" All details populated succesfully ");
				}

				else {
					// No pending extract row matches the account and SDO, so only an error message
					// and the earlier PRE_CHK_ID and BINDER_TYPE are returned.
					logger.info("  There is no record regarding account Id = " + Act_Id.getId().getIdValue()
							+ " and sdoid = " + sdoId.trim());
					rootElement.put(STRUCTURE.ERR_MSG,
							"No record existing against acct Id=" + Act_Id.getId().getIdValue() + " and sdoid=" + sdoId.trim() + " ." + 
							" Possible Reason: Account is not eligible for Billing Or Binder not initialized in which this account is existing.");
				}
			}

		}

		else if ("T".equalsIgnoreCase(flag)) {

			if (!isEmptyOrNull(townId)) {

				// True only when the TOWN characteristic on the account's mailing premise equals
				// the trimmed town, with case counting.
				Boolean townVal = ValidateTownLinkToAcct(Act_Id.getId(), townId);
				logger.info("*** townVal " + townVal);
				if (!townVal) {
					rootElement.put(STRUCTURE.ERR_MSG, "Town is not related to this acctId or vice-versa.");
					return rootElement;
				}
			} else {

				logger.info(" Please provide valid Town ");
				rootElement.put(STRUCTURE.ERR_MSG, "Please provide valid Town");
				return rootElement;

			}

			logger.info(" ------- For Act_Id----------" + Act_Id.getId().getIdValue());
			BillCycle_Id bcyc = Act_Id.getBillCycleId();

			// getting binder type
			getBinderType(bcyc);

			// Same binder lookup as the SDO branch: the newest initialized binder for the bill
			// cycle whose window covers the process date.
			Cmchkpradt_Id prechkid = getPreChekId(bcyc);

			if (isNull(prechkid)) {
				rootElement.put(STRUCTURE.ERR_MSG, "Binder isn't initialized for this account.");
				return rootElement;
			}

			Date winSDt = prechkid.getEntity().getWindowStartDate();
			Date winEDt = prechkid.getEntity().getWindowEndDate();

			Date bndInIt = prechkid.getEntity().getBinderInitDttm();

			// Same on-cycle recent-bill search as the SDO branch, bounded below by midnight of the
			// binder initialization date.
			Bill_Id billId = getRecentBill(Act_Id, bndInIt);

			rootElement.put(STRUCTURE.PRE_CHK_ID, prechkid.getIdValue().trim());

			// An existing bill short-circuits the extract read exactly as in the SDO branch.
			if (!isNull(billId)) {

				String dwnId = null;
				PreparedStatement prep = null;

				// To get Download ID regarding AcctId and BillId
				prep = createPreparedStatement("SELECT DWNLD_ID FROM CM_EBILL_EXTR WHERE ACCT_ID='"
						+ Act_Id.getId().getIdValue().trim() + "' AND BILL_ID='" + billId.getIdValue().trim() + "'");
				SQLResultRow firstRow = prep.firstRow();

				if (notNull(firstRow)) {
					dwnId = firstRow.getString("DWNLD_ID").trim();
					logger.info(" ---DwnldId within if(billid) condition----------" + dwnId);

					rootElement.put(STRUCTURE.ACCT_ID, Act_Id.getId().getIdValue().trim());
					rootElement.put(STRUCTURE.DWNLD_ID, dwnId);
					rootElement.put(STRUCTURE.BILL_ID, billId);
					rootElement.put(STRUCTURE.BILL_MSG, "Bill is existing for this Acct ID");
					logger.info(" --- BillId exist regarding acctId=" + Act_Id.getId().getIdValue() + " and prechkid="
							+ prechkid.getIdValue());

				}

				else
				{
					rootElement.put(STRUCTURE.ACCT_ID, Act_Id.getId().getIdValue().trim());
					rootElement.put(STRUCTURE.BILL_ID, billId);
					rootElement.put(STRUCTURE.BILL_MSG, "Bill is existing but not created via online billing process so we cannot print the bill");
					logger.info(" --- Bill is existing but not created via online billing process so we cannot print the bill --");
				}

				return rootElement;
			}

			else {

				StringBuilder queryBuff = new StringBuilder();

				logger.info("****INTO else condition****");

				// Filters on TOWN=TRIM(:townid) instead of SDO; the same status 'P' filter and
				// newest-first ordering make the first row the latest pending extract.
				queryBuff.append(
						"select DWNLD_ID,PRE_CHK_ID,ADDRESS1,ENTITY_NAME,REG_READ_KWH,REG_READ_KW,REG_READ_KVAH,REG_READ_KVA,READ_SEQ_KWH,READ_SEQ_KW,READ_SEQ_KVAH,READ_SEQ_KVA,MTR_STATUS_FLG,MTR_CONFIG_TY_CD,READER_REM_CD,READ_DTTM,MTR_CONFIG_ID,MR_ID,SERIAL_NBR,BADGE_NBR, REG_READ_KW_DTL,REG_READ_KWH_DTL,REG_READ_KVA_DTL,REG_READ_KVAH_DTL, PHONE,MFG_CD,AADHAAR_ID,MTR_TYPE_CD,MODEL_CD,OPTICAL_PORT,CM_PANCH,CM_VILL from CM_EBILL_EXTR where ACCT_ID=:actId and TOWN=TRIM(:townid) and status_flg='P' ORDER BY CRE_DTTM DESC");

				logger.info("****Query read****");

				getAcctInfo = createPreparedStatement(queryBuff.toString());

				getAcctInfo.bindString("actId", Act_Id.getId().getIdValue(), "ACCT_ID");
				// The town is trimmed here as well as in SQL, so surrounding spaces in the input
				// cannot stop a match.
				getAcctInfo.bindString("townid", townId.trim(), "TOWN");

				List getAcctInfoList = getAcctInfo.list();
				logger.info(" ------no of records ---------" + getAcctInfoList.size());

				if (!getAcctInfoList.isEmpty()) {

					// if existing - populating them
					SQLResultRow getAcctInfoResult = getAcctInfo.firstRow();
					logger.info(" All details populating start ");

					String downId = getAcctInfoResult.getString("DWNLD_ID");
					String preChkId = getAcctInfoResult.getString("PRE_CHK_ID");
					String address = getAcctInfoResult.getString("ADDRESS1");
					String entityName = getAcctInfoResult.getString("ENTITY_NAME");

					BigDecimal RRKwh = (BigDecimal) getAcctInfoResult.get("REG_READ_KWH");
					BigDecimal RRKw = (BigDecimal) getAcctInfoResult.get("REG_READ_KW");
					BigDecimal RRKvah = (BigDecimal) getAcctInfoResult.get("REG_READ_KVAH");
					BigDecimal RRKva = (BigDecimal) getAcctInfoResult.get("REG_READ_KVA");

					BigDecimal RSKwh = (BigDecimal) getAcctInfoResult.get("READ_SEQ_KWH");
					BigDecimal RSKw = (BigDecimal) getAcctInfoResult.get("READ_SEQ_KW");
					BigDecimal RSKvah = (BigDecimal) getAcctInfoResult.get("READ_SEQ_KVAH");
					BigDecimal RSKva = (BigDecimal) getAcctInfoResult.get("READ_SEQ_KVA");

					String NbrKw = getAcctInfoResult.getString("REG_READ_KW_DTL");
					String NbrKwh = getAcctInfoResult.getString("REG_READ_KWH_DTL");
					String NbrKva = getAcctInfoResult.getString("REG_READ_KVA_DTL");
					String NbrKvah = getAcctInfoResult.getString("REG_READ_KVAH_DTL");

					String MtrcFlg = getAcctInfoResult.getString("MTR_STATUS_FLG");

					String mrCfgCd = getAcctInfoResult.getString("MTR_CONFIG_TY_CD");
					String redRemCd = getAcctInfoResult.getString("READER_REM_CD");
					Timestamp readDate = (Timestamp) getAcctInfoResult.get("READ_DTTM");
					String mtrcfgId = getAcctInfoResult.getString("MTR_CONFIG_ID");
					String mrId = getAcctInfoResult.getString("MR_ID");
					String serNo = getAcctInfoResult.getString("SERIAL_NBR");
					String badNo = getAcctInfoResult.getString("BADGE_NBR");

					MeterConfiguration_Id mtrcnf = new MeterConfiguration_Id(mtrcfgId);
					MeterRead_Id mrid = new MeterRead_Id(mrId);

					String phone = getAcctInfoResult.getString("PHONE");
					String mfgcd = getAcctInfoResult.getString("MFG_CD");
					String mtrTypeCd = getAcctInfoResult.getString("MTR_TYPE_CD");
					String modelCd = getAcctInfoResult.getString("MODEL_CD");
					String aadhaar = getAcctInfoResult.getString("AADHAAR_ID");
					String optPort = getAcctInfoResult.getString("OPTICAL_PORT");
					String panchayatCode = getAcctInfoResult.getString("CM_PANCH");
					String villageCode = getAcctInfoResult.getString("CM_VILL");

					rootElement.put(STRUCTURE.PHONE, phone);
					rootElement.put(STRUCTURE.MFG_CD, mfgcd);
					rootElement.put(STRUCTURE.AADHAAR_ID, aadhaar);
					rootElement.put(STRUCTURE.MTR_TYPE_CD, mtrTypeCd);
					rootElement.put(STRUCTURE.MODEL_CD, modelCd);
					rootElement.put(STRUCTURE.OPTICAL_PORT, optPort);
					rootElement.put(STRUCTURE.ACCT_ID, Act_Id.getId().getIdValue().trim());

					rootElement.put(STRUCTURE.CM_PANCH, panchayatCode);
					rootElement.put(STRUCTURE.CM_VILL, villageCode);

					logger.info(" @@@@  PHONE = " + phone);
					logger.info(" @@@@  MFG_CD = " + mfgcd);

					logger.info(" @@@@  MTR_TYPE_CD = " + mtrTypeCd);
					logger.info(" @@@@  MODEL_CD = " + modelCd);

					logger.info(" @@@@  AADHAAR_ID = " + aadhaar);
					logger.info(" @@@@  OPTICAL_PORT = " + optPort);

					logger.info(" @@@@  PanchayatCode = " + panchayatCode);
					logger.info(" @@@@  villageCode = " + villageCode);

					rootElement.put(STRUCTURE.DWNLD_ID, downId);
					rootElement.put(STRUCTURE.SERIAL_NBR, serNo);
					rootElement.put(STRUCTURE.ADDRESS1, address);
					rootElement.put(STRUCTURE.ENTITY_NAME, entityName);

					// As in the SDO branch, meter status comes from the meter configuration entity
					// rather than the extract column.
					rootElement.put(STRUCTURE.MTR_STATUS_FLG,
							mtrcnf.getEntity().getMeter().getMeterStatus());

					rootElement.put(STRUCTURE.MTR_CONFIG_TY_CD, mrCfgCd);
					rootElement.put(STRUCTURE.MTR_CONFIG_ID, mtrcfgId);
					rootElement.put(STRUCTURE.MR_ID, mrId);
					rootElement.put(STRUCTURE.BADGE_NBR, badNo);
					rootElement.put(STRUCTURE.READER_REM_CD, redRemCd);
					rootElement.put(STRUCTURE.READ_DTTM, mrid.getEntity().getReadDateTime());

					// Register rows follow the same non-zero sequence rule and KWH, KW, KVAH, KVA
					// order as the SDO branch.
					if (!RSKwh.equals(BigDecimal.ZERO) && !isEmptyOrNull(String.valueOf(RSKwh))) {
						DataElement regDetailsElement = RegDetails.newDataElement();

						regDetailsElement.put(STRUCTURE.list_REGLIST.UOM_CD, "KWH");
						regDetailsElement.put(STRUCTURE.list_REGLIST.READ_SEQ, new BigInteger(String.valueOf(RSKwh)));
						regDetailsElement.put(STRUCTURE.list_REGLIST.REG_READING, RRKwh);
						regDetailsElement.put(STRUCTURE.list_REGLIST.NBR_OF_DGTS_LR, new BigInteger(String.valueOf(NbrKwh)));

					}

					if (!RSKw.equals(BigDecimal.ZERO) && !isEmptyOrNull(String.valueOf(RSKw))) {
						DataElement regDetailsElement = RegDetails.newDataElement();

						regDetailsElement.put(STRUCTURE.list_REGLIST.UOM_CD, "KW");
						regDetailsElement.put(STRUCTURE.list_REGLIST.READ_SEQ, new BigInteger(String.valueOf(RSKw)));
						regDetailsElement.put(STRUCTURE.list_REGLIST.REG_READING, RRKw);
						regDetailsElement.put(STRUCTURE.list_REGLIST.NBR_OF_DGTS_LR, new BigInteger(String.valueOf(NbrKw)));

					}

					if (!RSKvah.equals(BigDecimal.ZERO) && !isEmptyOrNull(String.valueOf(RSKvah))) {
						DataElement regDetailsElement = RegDetails.newDataElement();

						regDetailsElement.put(STRUCTURE.list_REGLIST.UOM_CD, "KVAH");
						regDetailsElement.put(STRUCTURE.list_REGLIST.READ_SEQ, new BigInteger(String.valueOf(RSKvah)));
						regDetailsElement.put(STRUCTURE.list_REGLIST.REG_READING, RRKvah);
						regDetailsElement.put(STRUCTURE.list_REGLIST.NBR_OF_DGTS_LR, new BigInteger(String.valueOf(NbrKvah)));

					}

					if (!RSKva.equals(BigDecimal.ZERO) && !isEmptyOrNull(String.valueOf(RSKva))) {
						DataElement regDetailsElement = RegDetails.newDataElement();

						regDetailsElement.put(STRUCTURE.list_REGLIST.UOM_CD, "KVA");
						regDetailsElement.put(STRUCTURE.list_REGLIST.READ_SEQ, new BigInteger(String.valueOf(RSKva)));
						regDetailsElement.put(STRUCTURE.list_REGLIST.REG_READING, RRKva);
						regDetailsElement.put(STRUCTURE.list_REGLIST.NBR_OF_DGTS_LR, new BigInteger(String.valueOf(NbrKva)));

					}

					getAcctInfo.close(); // closing statement
					logger.info(" All details populated succesfully ");
				}

				else {
					// No pending extract row for the account in this town; the error text gives
					// the likely reasons.
					logger.info("  There is no record regarding account Id = " + Act_Id.getId().getIdValue() + " and TOWN = "
							+ townId.trim());
					rootElement.put(STRUCTURE.ERR_MSG,
							"No record existing against acct Id=" + Act_Id.getId().getIdValue() + " and TOWN=" + townId.trim() + " ." + 
									" Possible Reason: Account is not eligible for Billing Or Binder not initialized in which this account is existing.");
				}

			}
		}

		else {
			// Reached only after the account has resolved, so flag errors are reported only for
			// valid accounts.
			logger.info(" Please provide flag as S or T only ");
			rootElement.put(STRUCTURE.ERR_MSG, "Please provide flag as S or T only, S-->SDO , T--> Town ");
		}
		// Reached after a filled extract response, either no-record error, or an invalid flag.
		return rootElement;

	}

	/**
	 * Finds the account whose MAIN person relationship belongs to a person holding a KNO
	 * identifier equal to perIdNo, ignoring case on both sides. Only the first matching row is
	 * used if several exist; it returns null when there is no row or the account entity does not
	 * exist.
	 */
	private Account getAcctIdUsingKnumber(String perIdNo) {

		String acctID = null;
		Account acct = null;
		Account_Id acctId = null;
		PreparedStatement preparedStatement = null;
		SQLResultRow row = null;
		List<SQLResultRow> rowList = null;

		StringBuffer query = new StringBuffer();

		// Joins person identifiers of type 'KNO' to account-person links of type 'MAIN', so KNOs
		// on non-main relationships never resolve an account.
		query.append(
				"SELECT actPr.ACCT_ID FROM CI_PER_ID  perId, CI_ACCT_PER  actPr WHERE perId.PER_ID=actPr.PER_ID and perId.ID_TYPE_CD='KNO' and actPr.ACCT_REL_TYPE_CD = 'MAIN' and UPPER(perid.PER_ID_NBR)=UPPER(:perIdNo) ");

		logger.info("Query: " + query.toString());

		preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("perIdNo", perIdNo, "PER_ID_NBR");

		preparedStatement.execute();

		row = preparedStatement.firstRow();
		if (notNull(row)) {
			acctID = row.getString("ACCT_ID");
			acctId = new Account_Id(acctID);
			// getEntity is checked before assignment, so an id with no account entity leaves acct
			// null rather than returning a missing account.
			if (!isNull(acctId.getEntity()))
				acct = acctId.getEntity();
		}

		return acct;

	}

	/**
	 * Reads the TOWN characteristic of the account's mailing premise and compares it with the
	 * given town. The characteristic type is matched ignoring case and spaces, but the value
	 * comparison is exact after trimming. For example, a stored "ABC " matches the input " ABC"
	 * but not "abc".
	 */
	public Boolean ValidateTownLinkToAcct(Account_Id id, String Town) {
		String charValue = null;
		Premise_Id premId = id.getEntity().getMailingPremiseId();

		// The loop stops at the first TOWN characteristic met while iterating the set; if none
		// exists charValue stays null and the equals check below returns false.
		for (PremiseCharacteristic premChar : premId.getEntity().getCharacteristics().asSet()) {

			if (premChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("TOWN")) {
				charValue = premChar.getCharacteristicValue().trim();
				break;
			}

		}

		if (Town.trim().equals(charValue)) {
			return true;
		}
		return false;
	}

	/**
	 * Looks up the SDO linked to the account's bill cycle in the binder detail table and compares
	 * it with the given SDO, ignoring case and surrounding spaces. It returns false when the bill
	 * cycle has no binder detail row; with several rows only the first is compared.
	 */
	public Boolean isSdoValidForAcct(Account acctid, String sdoId) {
		BillCycle_Id bcd = acctid.getBillCycleId();
		String sdo = null;
		Boolean isValid = true;

		PreparedStatement sdoid = createPreparedStatement(
				"select sdo_id from cm_binder_detail where bill_cyc_cd=:BCD ");
		sdoid.bindId("BCD", bcd);
		// The row count is taken first so that a missing binder detail produces false instead of
		// reading a missing row.
		if (sdoid.list().size() > 0) {
			sdo = sdoid.firstRow().getString("SDO_ID");
			logger.info(" Correct sdo via bindetl tbl = " + sdo);

			// Both sides are trimmed before comparing, so stored "SD01 " matches input "sd01".
			if (sdoId.trim().equalsIgnoreCase(sdo.trim())) {
				isValid = true; // if sdo provide by user is matches with associate sdo of account it will set
								// flag =true;
				logger.info(" Flag for sdo matchs " + isValid);
			} else {
				isValid = false; // if sdo provide by user does not match with associate sdo of account it will set
									// flag =false;
				logger.info(" Wrong sdoid provides for given acctId =" + acctid.getId().getIdValue());
			}

		} else {
			isValid = false;
			logger.info(" SDO not found regarding acctId=" + acctid.getId().getIdValue());
		}
		return isValid;
	}

	/**
	 * Finds the newest complete bill for the account that has a frozen segment and a bill date
	 * within the inclusive range winStartDt to winEndDt. Creation time breaks the order, newest
	 * first, and null is returned when no bill qualifies. read() calls the two-argument overload
	 * instead.
	 */
	public Bill_Id getRecentBill(Account acct, Date winStartDt, Date winEndDt) {

		logger.info("***----Inside getRecentBill Function ---***");
		Bill_Id latestBill = null;
		BillSegment_Id latestBsegId = null;

		Query<QueryResultRow> getLatestBillId = createQuery("FROM Bill bill, BillSegment bseg where bill.account= :acct"
				+ " AND bill.billStatus = :status" + " AND bseg.billId = bill.id" + " AND bill.billDate >=:startDate"
				+ " AND bill.billDate <=:endDate" + " AND bseg.billSegmentStatus = :bsegStatus ");
		getLatestBillId.bindEntity("acct", acct);
		getLatestBillId.bindDate("startDate", winStartDt);
		getLatestBillId.bindDate("endDate", winEndDt);
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		// orderBy with -1 sorts descending, so the first row is the most recently created bill.
		getLatestBillId.orderBy("creationDateTime", -1);

		// firstRow runs the query once for the null check and again to read the row.
		if (!isNull(getLatestBillId.firstRow())) {
			QueryResultRow row = getLatestBillId.firstRow();
			latestBill = (Bill_Id) row.get("billid");
		}

		logger.info("***----latestBillOkId fetched ---***" + latestBill);
		return latestBill;
	}

	/**
	 * Returns the id of the binder pre-audit record for the bill cycle that is in initialized
	 * status and whose window contains the process date. If several qualify, the one with the
	 * latest binderInitDttm wins; it returns null when none do, and read() treats that as an
	 * uninitialized binder.
	 */
	private Cmchkpradt_Id getPreChekId(BillCycle_Id billCycleId) {

		Cmchkpradt_Id preChkId = null;
		StringBuffer binderPreAuditDetailsMapQuery = new StringBuffer();
		binderPreAuditDetailsMapQuery.append("From Cmchkpradt  chk");
		binderPreAuditDetailsMapQuery.append(" where chk.billCycle = :billCycleCode");
		binderPreAuditDetailsMapQuery.append(" and chk.binderStatus = :binderStatus");
		// Both window bounds are inclusive, so a binder whose window starts or ends on the process
		// date still counts.
		binderPreAuditDetailsMapQuery.append(" and chk.windowStartDate <= :currentDate");
		binderPreAuditDetailsMapQuery.append(" and chk.windowEndDate >= :currentDate");

		Query<QueryResultRow> extractBinderPreAuditDetails = createQuery(binderPreAuditDetailsMapQuery.toString());
		extractBinderPreAuditDetails.bindId("billCycleCode", billCycleId);
		extractBinderPreAuditDetails.bindLookup("binderStatus", BinderStatusLookup.constants.INIT_BINDER);
		// The process date, not the system clock, decides which binder window is current.
		extractBinderPreAuditDetails.bindDate("currentDate", getProcessDateTime().getDate());
		extractBinderPreAuditDetails.addResult("binderInitDttm", "chk.binderInitDttm");
		extractBinderPreAuditDetails.addResult("id", "chk.id");
		extractBinderPreAuditDetails.orderBy("binderInitDttm", -1);
		QueryResultRow queryResult = extractBinderPreAuditDetails.firstRow();

		if (notNull(queryResult)) {
			preChkId = (Cmchkpradt_Id) queryResult.get("id");
			logger.info("Prechkid from getPreChekId() :" + preChkId);
		} else {
			logger.info("There is no initialized binder for this Bill CYCLE CD : " + billCycleId.getIdValue().trim());
		}

		return preChkId;
	}

	/**
	 * Finds the newest complete on-cycle bill for the account with a frozen segment, created at or
	 * after midnight of bindrInitDt. Bills made by an off-cycle bill generator are excluded, and
	 * null is returned when no bill qualifies.
	 */
	public Bill_Id getRecentBill(Account acct, Date bindrInitDt) {
		logger.info("***----Inside getRecentBill Function via binder init dttm ---***");
		Bill_Id latestBill = null;

		Query<QueryResultRow> getLatestBillId = createQuery(
				"FROM Bill bill, BillSegment bseg where bill.account= :acct" + " AND bill.billStatus = :status"
						+ " AND bill.offCycleBillGeneratorId=:blankOffCycleGenId" + " AND bseg.billId = bill.id"
						+ " AND bill.creationDateTime >=:initDate" + " AND bseg.billSegmentStatus = :bsegStatus ");
						
		getLatestBillId.bindEntity("acct", acct);
		// The bound starts at 00:00:00 of the binder init date, so a bill created at any time on
		// that day is included.
		getLatestBillId.bindDateTime("initDate", new DateTime(bindrInitDt, new Time(0, 0, 0)));
		getLatestBillId.bindLookup("status", BillStatusLookup.constants.COMPLETE);
		getLatestBillId.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		getLatestBillId.addResult("billid", "bill.id");
		getLatestBillId.addResult("creationDateTime", "bill.creationDateTime");
		// Binding the NULL generator id limits matches to bills with no off-cycle bill generator,
		// that is, regular cycle bills.
		getLatestBillId.bindId("blankOffCycleGenId",OffCycleBillGenerator_Id.NULL);

		// Descending creation time makes the first row the latest qualifying bill.
		getLatestBillId.orderBy("creationDateTime", -1);
		if (!isNull(getLatestBillId.firstRow())) {
			QueryResultRow row = getLatestBillId.firstRow();
			latestBill = (Bill_Id) row.get("billid");
		}
		logger.info("***----OffCycleBillGenerator_Id fetched ---***" + OffCycleBillGenerator_Id.NULL);
		logger.info("***----latestBillOkId fetched ---***" + latestBill);
		return latestBill;
	}

	/**
	 * Writes the BINDER_TYPE of the first binder detail row for the bill cycle into rootElement,
	 * trimmed. It does nothing when the bill cycle has no binder detail, and since it writes to
	 * the shared field it is only meaningful during read().
	 */
	public void getBinderType(BillCycle_Id bcyc)
	{
		StringBuilder sbQuery = new StringBuilder() ;
		logger.info("****BillCycle_Id** "+bcyc);
		String binderType =null;
		sbQuery.append(" SELECT BINDER_TYPE FROM CM_BINDER_DETAIL ");
		sbQuery.append("WHERE BILL_CYC_CD=:bcyc  ");

		PreparedStatement preparestatement = null;
		preparestatement = createPreparedStatement(sbQuery.toString());

		preparestatement.bindId("bcyc", bcyc);

		SQLResultRow firstRow1 = preparestatement.firstRow();

		if (notNull(firstRow1)) {
			// The value is trimmed before it goes into the response.
			binderType = firstRow1.getString("BINDER_TYPE").trim() ;
			rootElement.put(STRUCTURE.BINDER_TYPE, binderType);
			logger.info("****BINDER_TYPE** " + binderType );

		}

	}

}
