/*
 * Copies one parsed upload record into five staging entities, all marked PENDING: a bill header,
 * bill detail, payment detail, meter header and one meter-detail row per register. A caller first
 * sets the file-level values and the record's column list through the setters. It may then call
 * CRCImplLogic to compare the record's own checksum column with one recomputed from selected
 * fields, and then calls uploadData. uploadData runs the insert steps in a fixed order; each
 * builds a DTO from fixed column positions and calls newEntity, and the steps after the first one
 * to set the shared error flag are skipped. Each step catches its own failures, reports them with
 * addWarning and appends them to a "$"-separated error text that the caller can read back.
 */
package com.norritec.cm.domain.sbm.bussComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrDtl_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmMtrHdr_Id;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl_DTO;
import com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl_Id;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * startChanges, saveChanges, addWarning, isNull, notNull, getSystemDateTime and
 * createPreparedStatement are not declared here and are called unqualified, so they come from
 * GenericBusinessComponent or its ancestors.
 */
public class SBMDataUploadToCMtables extends GenericBusinessComponent {

	private Logger logger = LoggerFactory.getLogger(SBMDataUploadToCMtables.class);

	/**
	 * File-level values shared by every record of one file; indexes 0, 3, 6, 8, 9 and 10 go into
	 * the header row, and index 6 is also part of the checksum input.
	 */
	private ArrayList allHeaderDataRowsList = new ArrayList();

	/**
	 * Columns of the record being uploaded, read by fixed index. The highest index read is 137, so
	 * in the insert steps a shorter list throws inside the step's try and is flagged as an error.
	 */
	private ArrayList eachRow = new ArrayList();

	private CommonUtils commonUtils = new CommonUtils();

	/**
	 * True means a step failed. insertDataSBMHeader resets it to false, so each uploadData call
	 * starts clean, and every later step sees the outcome of the steps before it.
	 */
	boolean sbmErrorFlg = false;

	/**
	 * Key built from column 7 by the header step and used by every later step, directly or through
	 * getEntity, to tie its row to the header.
	 */
	CmSbmHdr_Id hdrId = null;

	/**
	 * Set only by insertDataSBMMeterHeader. insertDataSBMMeterDetail reads getMtrBdgNo and
	 * getSbmMrID from its id, so that step depends on a successful meter header step earlier in
	 * the same run.
	 */
	CmSbmMtrHdr cmSbmMtrHdr = null;

	/**
	 * Holds one message per failed step, each ending in "$", for example "Error While Uploading
	 * SBM Header table SBM BILL ID-> B1, Log DateTime-> <system time>$". It keeps growing across
	 * calls until the setter replaces it.
	 */
	StringBuilder errorDescBuilder = new StringBuilder("");

	String errorDescrStr = "";

	public StringBuilder getErrorDescBilder() {
		return errorDescBuilder;
	}

	/**
	 * Replacing the builder is the only way the shown code clears earlier messages; the caller's
	 * builder is stored as is.
	 */
	public void setErrorDescBilder(StringBuilder str) {
		this.errorDescBuilder = str;
	}

	/*********************** CMSBM tables data Inset ******************************/
	public boolean uploadData() {

		// Returns true when any step failed and false when all ran. The order is header, bill
		// detail, pay detail, meter header, meter detail, and each later step runs only while
		// sbmErrorFlg is still false, because it depends on hdrId and, for meter detail, on
		// cmSbmMtrHdr. Each step catches its own exceptions, so saveChanges is still reached after
		// a flagged failure. Only an exception that escapes a step, or comes from startChanges or
		// saveChanges, reaches the catch below; that catch sets the flag and skips saveChanges.
		try {

			startChanges();
			insertDataSBMHeader();

			if (!sbmErrorFlg) {

				insertDataSBMBillDetail();
			}

			if (!sbmErrorFlg) {
				insertDataSBMPayDetail();
			}

			if (!sbmErrorFlg) {
				insertDataSBMMeterHeader();
			}

			if (!sbmErrorFlg) {
				insertDataSBMMeterDetail();
			}
			saveChanges();

		} catch (Exception e) {
			sbmErrorFlg = true;
		}

		return sbmErrorFlg;

	}

	/*********************** CMSBM_HDR ******************************/
	private boolean insertDataSBMHeader() {

		// Builds the header row from the record and the file-level list and creates it with
		// newEntity. The boolean it returns mirrors sbmErrorFlg, and uploadData reads the field
		// rather than this value.
		CmSbmHdr cmSbmHdr = null;

		// Both shared fields are cleared here, so this step has to run first in every upload.
		// Otherwise a previous record's key or failure would leak into this one.
		sbmErrorFlg = false;
		hdrId = null;

		try {

			logger.info("***********************Start Seting SBM Header table values**************");

			CmSbmHdr_DTO CmSbmHdrDTO = new CmSbmHdr_DTO();

			// Column 7 becomes the header key. Later steps reach it through hdrId, and the catch
			// below reports it as the bill id.
			hdrId = new CmSbmHdr_Id(commonUtils.CheckNull((String) eachRow.get(7)).trim());

			CmSbmHdrDTO.setId(hdrId);

			// Fix line in the beggning of file fill the above table columns data
			CmSbmHdrDTO.setDivision(commonUtils.CheckNull((String) allHeaderDataRowsList.get(0)).trim());
			CmSbmHdrDTO.setBatchID(commonUtils.CheckNull((String) allHeaderDataRowsList.get(3)).trim());
			CmSbmHdrDTO.setBillCycle(commonUtils.CheckNull((String) eachRow.get(1)).trim());
			CmSbmHdrDTO.setMachineID(commonUtils.CheckNull((String) allHeaderDataRowsList.get(6)).trim());
			CmSbmHdrDTO.setPreChkID(commonUtils.CheckNull((String) eachRow.get(6)).trim());
			CmSbmHdrDTO.setSdo(commonUtils.CheckNull((String) allHeaderDataRowsList.get(8)).trim());

			// Each block Line 1
			CmSbmHdrDTO.setAccountId(commonUtils.CheckNull((String) eachRow.get(3)).trim());

			// Setting pending status to tell this record is new for us to process
			// futher
			CmSbmHdrDTO.setStatusSbmFlg(StatusSbmFlgLookup.constants.PENDING);

			// Capturing import date time to SBMHeader
			String importDtTime = String.valueOf(eachRow.get(5));
			// Converted only when the text is non-blank, so a blank column leaves ImportDttm unset
			// instead of failing the parse. formatBusinessDate gets the slash pattern as source
			// and the dash pattern as target, and DateTime.fromString then reads the result with
			// the matching dash DateFormat.
			if (!(importDtTime == null) && !(importDtTime.trim().equals(""))) {
				importDtTime = commonUtils.formatBusinessDate(commonUtils.CheckNull(importDtTime).trim(),
						"dd/MM/yyyy HH:mm:ss", "dd-MM-yyyy HH:mm:ss");
				DateTime Import_DTTm_Dt = DateTime.fromString(importDtTime, new DateFormat("dd-MM-yyyy HH:mm:ss"));
				CmSbmHdrDTO.setImportDttm(Import_DTTm_Dt);
			}

			// setting system date to convert selected files to our system as CM
			CmSbmHdrDTO.setUploadDttm(getSystemDateTime());

			// Getting and converting SBM billdatetime format to our format
			String SBMBillDtTime = String.valueOf(eachRow.get(8));
			// Same blank check and reformat as the import time, applied here to the bill time in
			// column 8.
			if (!(SBMBillDtTime == null) && !(SBMBillDtTime.trim().equals(""))) {

				SBMBillDtTime = commonUtils.formatBusinessDate(commonUtils.CheckNull(SBMBillDtTime).trim(),
						"dd/MM/yyyy HH:mm:ss", "dd-MM-yyyy HH:mm:ss");

				DateTime SBMBill_DTTm_Dt = DateTime.fromString(SBMBillDtTime, new DateFormat("dd-MM-yyyy HH:mm:ss"));
				CmSbmHdrDTO.setSbmBillDttm(SBMBill_DTTm_Dt);

			}

			CmSbmHdrDTO.setSbmUserID(commonUtils.CheckNull((String) eachRow.get(9)).trim());

			String sbbBillFromDt = String.valueOf(eachRow.get(10));
			// Date-only columns 10 and 11 use the same scheme with dd/MM/yyyy and dd-MM-yyyy,
			// producing a Date rather than a DateTime.
			if (!(sbbBillFromDt == null) && !(sbbBillFromDt.trim().equals(""))) {

				sbbBillFromDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(sbbBillFromDt).trim(),
						"dd/MM/yyyy", "dd-MM-yyyy");
				CmSbmHdrDTO.setSbmBillFrDt(Date.fromString(sbbBillFromDt, new DateFormat("dd-MM-yyyy")));
			}

			String sbbBillToDt = String.valueOf(eachRow.get(11));
			if (!(sbbBillToDt == null) && !(sbbBillToDt.trim().equals(""))) {

				sbbBillToDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(sbbBillToDt).trim(), "dd/MM/yyyy",
						"dd-MM-yyyy");

				CmSbmHdrDTO.setSbmBillToDt(Date.fromString(sbbBillToDt, new DateFormat("dd-MM-yyyy")));
			}

			// Amount columns pass through CheckNullForDecimal into the ICU BigDecimal imported
			// above, not java.math. Text that this constructor cannot parse throws, and the catch
			// turns that into a flagged header error.
			CmSbmHdrDTO.setSbmBillAprAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(31)).trim()));

			CmSbmHdrDTO.setSbmBillCurrAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(32)).trim()));

			CmSbmHdrDTO.setSbmBillTotAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(37)).trim()));

			CmSbmHdrDTO.setBillrndup(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(134)).trim()));

			CmSbmHdrDTO.setBillrnddwn(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(135)).trim()));

			// Column 20 is read here as the meter rent and again by the bill detail step.
			CmSbmHdrDTO.setMtrRentAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(20)).trim()));

			CmSbmHdrDTO.setFinalBill(commonUtils.CheckNull((String) eachRow.get(122)).trim());

			CmSbmHdrDTO.setBillingDemand(
					new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(133)).trim()));

			// Division and group codes come from file-level indexes 9 and 10, so every record of
			// one file gets the same values.
			CmSbmHdrDTO.setDivisionCode(commonUtils.CheckNull((String) allHeaderDataRowsList.get(9)).trim());
			CmSbmHdrDTO.setGroupCode(commonUtils.CheckNull((String) allHeaderDataRowsList.get(10)).trim());

			// The row is created here. Any failure is caught below, and the flag it sets stops all
			// later steps in uploadData.
			cmSbmHdr = CmSbmHdrDTO.newEntity();

			logger.info("***--- cmSbmHdr ID ---***" + cmSbmHdr.getId().getIdValue());

		} catch (Exception e) {

			sbmErrorFlg = true;
			// Falls back to an empty bill id when the key was never built, for example when
			// reading column 7 threw before hdrId was assigned.
			String sbmBillId = isNull(hdrId) ? "" : hdrId.getIdValue();
			logger.info(
					"Exception found at the time of persisting entity: {cmSbmHdr} Please check in file: " + hdrId + e);

			addWarning(MessageRepository
					.fileUploadMessageForException(sbmBillId + "'s CmSbmHdr" + " " + "Error"));

			errorDescBuilder.append("Error While Uploading SBM Header table" + " " + "SBM BILL ID-> " + sbmBillId
					+ ", " + "Log DateTime-> " + getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")));

			errorDescBuilder.append("$");
		}

		return sbmErrorFlg;

	}

	/*********************** CMSBM_BILL_DTL ******************************/
	private boolean insertDataSBMBillDetail() {

		// Creates the bill-detail row under a key built from hdrId, so it relies on the header
		// step having set that field.
		logger.info("*******Start Seting SBM Bill Deatil table values**************");

		CmSbmBillDtl cmSbmBillDtl = null;

		try {

			CmSbmBillDtl_DTO CmSbmBillDtlDTO = new CmSbmBillDtl_DTO();
			CmSbmBillDtl_Id billId = new CmSbmBillDtl_Id(hdrId);

			// The DTO is filled only when no entity exists yet under this key; newEntity below is
			// called in either case.
			if (isNull(billId.getEntity())) {

				CmSbmBillDtlDTO.setId(billId);
				CmSbmBillDtlDTO.setStatusSbmFlg(StatusSbmFlgLookup.constants.PENDING);

				// Fixed, energy and demand charges come from columns 16, 17 and 18, although the
				// setters below are called in the order 16, 18, 17. The index, not the position of
				// the call, decides which value each setter gets.
				CmSbmBillDtlDTO
						.setFixedChgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(16)).trim()));

				CmSbmBillDtlDTO
						.setDemandChgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(18)).trim()));

				CmSbmBillDtlDTO
						.setEnergyChgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(17)).trim()));

				CmSbmBillDtlDTO.setMinChgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(19)).trim()));

				CmSbmBillDtlDTO.setMtrRntAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(20)).trim()));

				CmSbmBillDtlDTO.setSvcRntAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(114)).trim()));

				CmSbmBillDtlDTO.setFsaAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(22)).trim()));

				CmSbmBillDtlDTO.setEdAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(23)).trim()));

				CmSbmBillDtlDTO.setMtaxAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(24)).trim()));

				CmSbmBillDtlDTO
						.setRebateWmnAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(25)).trim()));

				CmSbmBillDtlDTO
						.setRebateSolrAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(26)).trim()));

				CmSbmBillDtlDTO.setAcmRbtAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(27)).trim()));

				CmSbmBillDtlDTO.setCapRntAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(28)).trim()));

				CmSbmBillDtlDTO
						.setCapSchgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(29)).trim()));

				CmSbmBillDtlDTO
						.setExcLdSchgAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(30)).trim()));

				CmSbmBillDtlDTO.setSbmlpcAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(33)).trim()));

				CmSbmBillDtlDTO
						.setAdjAftLastBill(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(34)).trim()));

				CmSbmBillDtlDTO.setProvBillCancelAmt(
						new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(35)).trim()));

				// Column 15 is kept as text. Every other value in this block is parsed as a
				// decimal, so one unparseable amount fails the whole row.
				CmSbmBillDtlDTO.setBillBasis(commonUtils.CheckNull((String) eachRow.get(15)).trim());

				CmSbmBillDtlDTO
						.setGovtSubAmt(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(137)).trim()));
			}

			cmSbmBillDtl = CmSbmBillDtlDTO.newEntity();

		} catch (Exception e) {

			logger.info(
					"Exception found at the time of persisting entity: {CmSbmBillDtl} Please check in file: " + hdrId + e);

			addWarning(MessageRepository
					.fileUploadMessageForException(hdrId.getIdValue() + " " + "cmSbmBillDtl" + " " + "Error"));

			errorDescBuilder
					.append("Error While Uploading SBM Bill Details table" + " " + "SBM BILL ID-> " + eachRow.get(7)
							+ ", " + "Log DateTime-> "
							+ getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")));

			errorDescBuilder.append("$");

			// The flag is set after the messages are written, and the log below checks it, so a
			// failed row logs no created id.
			sbmErrorFlg = true;
		}

		// This runs after the catch as well, but logs only when no error was flagged.
		if (!sbmErrorFlg) {
			logger.info("CmSbmBillDtl entity created Id is: " + cmSbmBillDtl.getId());
		}

		return sbmErrorFlg;

	}

	/*********************** CMSBM_MTR_HDR ******************************/
	private boolean insertDataSBMMeterHeader() {

		// Creates the meter-header row and keeps it in the cmSbmMtrHdr field for the meter-detail
		// step.
		logger.info("*******Start Seting SBM METER HEADER table values****************");

		CmSbmBillDtl cmSbmBillDtl = null;

		try {

			CmSbmMtrHdr_DTO CmSbmMtrHdrDTO = new CmSbmMtrHdr_DTO();
			// The key joins the header entity's id, the column-38 text and BigInteger.TEN. It goes
			// through hdrId.getEntity(), so an exception here is flagged as a meter header error.
			CmSbmMtrHdr_Id id = new CmSbmMtrHdr_Id(hdrId.getEntity().getId(),
					commonUtils.CheckNull((String) eachRow.get(38)).trim(), BigInteger.TEN);

			// As in the bill detail step, values are set only when no entity exists under this
			// key, while newEntity runs either way.
			if (isNull(id.getEntity())) {
				CmSbmMtrHdrDTO.setId(id);
				CmSbmMtrHdrDTO.setMtrsrlno(commonUtils.CheckNull((String) eachRow.get(39)).trim());

				// By default making MeterData status as intial value Pending
				CmSbmMtrHdrDTO.setStatusSbmFlg(StatusSbmFlgLookup.constants.PENDING);

				// METER HEADER DATA
				CmSbmMtrHdrDTO.setBilledUnits(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(12)).trim()));

				// Reading dates use the header's blank check and reformat scheme. Date-only
				// columns 41, 87, 90 and 123 use dd/MM/yyyy, while column 50 also carries a time.
				String prevReadDt = String.valueOf(eachRow.get(41));
				if (!(prevReadDt == null) && !(prevReadDt.trim().equals(""))) {

					prevReadDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(prevReadDt).trim(), "dd/MM/yyyy",
							"dd-MM-yyyy");
					CmSbmMtrHdrDTO.setPrevReadDate(Date.fromString(prevReadDt, new DateFormat("dd-MM-yyyy")));
				}

				CmSbmMtrHdrDTO
						.setMtrchgTotunitsKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(83)).trim()));

				CmSbmMtrHdrDTO.setSbmmtrStatus(commonUtils.CheckNull((String) eachRow.get(48)).trim());

				CmSbmMtrHdrDTO.setCurrMrRemark(commonUtils.CheckNull((String) eachRow.get(49)).trim());

				String mtrReadDateTm = String.valueOf(eachRow.get(50));
				if (!(mtrReadDateTm == null) && !(mtrReadDateTm.trim().equals(""))) {

					mtrReadDateTm = commonUtils.formatBusinessDate(commonUtils.CheckNull(mtrReadDateTm).trim(),
							"dd/MM/yyyy HH:mm:ss", "dd-MM-yyyy HH:mm:ss");

					CmSbmMtrHdrDTO.setMtrReadDttm(
							DateTime.fromString(mtrReadDateTm, new DateFormat("dd-MM-yyyy HH:mm:ss")));
				}

				String mtrChangedDt = String.valueOf(eachRow.get(87));
				if (!(mtrChangedDt == null) && !(mtrChangedDt.trim().equals(""))) {

					mtrChangedDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(mtrChangedDt).trim(),
							"dd/MM/yyyy", "dd-MM-yyyy");

					CmSbmMtrHdrDTO.setMtrChgDate(Date.fromString(mtrChangedDt, new DateFormat("dd-MM-yyyy")));
				}

				CmSbmMtrHdrDTO.setCcbEstunitsKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(94)).trim()));

				CmSbmMtrHdrDTO.setCcbEstunitsKwh(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(95)).trim()));

				CmSbmMtrHdrDTO.setMtrChgIrKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(88)).trim()));

				CmSbmMtrHdrDTO.setMtrChngIrKwh(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(89)).trim()));

				String lastOkAvgReadDt = String.valueOf(eachRow.get(90));
				if (!(lastOkAvgReadDt == null) && !(lastOkAvgReadDt.trim().equals(""))) {

					lastOkAvgReadDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(lastOkAvgReadDt).trim(),
							"dd/MM/yyyy", "dd-MM-yyyy");
					CmSbmMtrHdrDTO.setLastokAvgRddt(Date.fromString(lastOkAvgReadDt, new DateFormat("dd-MM-yyyy")));
				}

				CmSbmMtrHdrDTO.setLastOkAvgRdKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(91)).trim()));

				CmSbmMtrHdrDTO.setLastOkAvgRdKwh(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(92)).trim()));

				// Integer columns 93, 124 and 130 go through CheckNullForInteger into BigInteger,
				// which throws on a fractional value such as "1.0" and flags the whole step.
				CmSbmMtrHdrDTO.setLastOkAvgRdType(
						new BigInteger(commonUtils.CheckNullForInteger((String) eachRow.get(93)).trim()));

				String finalReadDt = String.valueOf(eachRow.get(123));
				if (!(finalReadDt == null) && !(finalReadDt.trim().equals(""))) {
					finalReadDt = commonUtils.formatBusinessDate(commonUtils.CheckNull(finalReadDt).trim(), "dd/MM/yyyy",
							"dd-MM-yyyy");
					CmSbmMtrHdrDTO.setFinalRddt(Date.fromString(finalReadDt, new DateFormat("dd-MM-yyyy")));
				}

				CmSbmMtrHdrDTO.setFinalRdType(new BigInteger(commonUtils.CheckNullForInteger((String) eachRow.get(124)).trim()));

				CmSbmMtrHdrDTO.setFinalRdrmrk(commonUtils.CheckNull((String) eachRow.get(125)).trim());

				CmSbmMtrHdrDTO.setFinalKva(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(126)).trim()));

				CmSbmMtrHdrDTO.setFinalKvah(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(127)).trim()));

				CmSbmMtrHdrDTO.setFinalKwh(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(128)).trim()));

				CmSbmMtrHdrDTO.setFinalKw(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(129)).trim()));

				CmSbmMtrHdrDTO.setFinalMrid(new BigInteger(commonUtils.CheckNullForInteger((String) eachRow.get(130)).trim()));

			}

			// Stored in the field rather than a local because insertDataSBMMeterDetail reads its
			// id.
			cmSbmMtrHdr = CmSbmMtrHdrDTO.newEntity();

		} catch (Exception e) {

			logger.info(
					"Exception found at the time of persisting entity: {CmSbmMtrHdr} Please check in file: " + hdrId + e);

			addWarning(MessageRepository
					.fileUploadMessageForException(hdrId.getIdValue() + "'s CmSbmMtrHdr" + " " + "Error"));
			sbmErrorFlg = true;

			errorDescBuilder
					.append("Error While Uploading SBM Meter Header table" + " " + "SBM BILL ID-> " + eachRow.get(7)
							+ ", " + "Log DateTime-> "
							+ getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")));
			errorDescBuilder.append("$");

		}

		if (!sbmErrorFlg) {
			logger.info("entity created cmSbmMtrHdr: " + cmSbmMtrHdr.getId());
		}

		return sbmErrorFlg;

	}

	/*********************** CMSBM_MTR_DTL ******************************/
	private boolean insertDataSBMMeterDetail() {

		// Creates up to four meter-detail rows, one each for KWH, KW, KVA and KVAH. A row is
		// created only when the meter matching the header's getMtrBdgNo has a register of that
		// unit with a positive read sequence.
		logger.info("************Start Seting SBM METER DETAIL table values****************");

		CmSbmMtrDtl cmSbmMtrDtl = null;

		try {

			CmSbmMtrDtl_Id cmSbmMtrDtlId = null;
			CmSbmMtrDtl_DTO CmSbmMtrDtlDTO = null;

			// Get REgister sequence and unit of measure details
			// Getting KWH Values
			BigInteger rkwhSeq = getRegisterSequence(cmSbmMtrHdr.getId().getMtrBdgNo(), "KWH");

			// For example, a meter whose registers are KWH with sequence 1 and KVAH with sequence
			// 2 gets two rows, keyed by 1 and 2, while the KW and KVA blocks are skipped.
			if (rkwhSeq.intValue() > 0) {

				String uom = commonUtils.CheckNull(String.valueOf(eachRow.get(62))).trim();

				// Each key combines hdrId, the meter header's two key values and the register's
				// read sequence, so two units that share one sequence would build the same key.
				cmSbmMtrDtlId = new CmSbmMtrDtl_Id(hdrId, cmSbmMtrHdr.getId().getMtrBdgNo(),
						cmSbmMtrHdr.getId().getSbmMrID(), rkwhSeq);

				CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
				CmSbmMtrDtlDTO.setId(cmSbmMtrDtlId);

				// Current and previous readings by unit are: KWH 44 and 53, KW 47 and 52, KVA 45
				// and 54, KVAH 46 and 51. The same current-reading columns feed the checksum in
				// CRCImplLogic.
				CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(44)).trim()));

				CmSbmMtrDtlDTO.setPrevMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(53)).trim()));

				CmSbmMtrDtlDTO.setUom("KWH");

				CmSbmMtrDtlDTO.setMtrChgUnits(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(84)).trim()));

				// Trying to catch if meter data has error to continue in future
				// and
				// not to stop there
				try {
					// Only the KWH creation has its own handler, so a failure there is logged and
					// the other units still run. A failure creating KW, KVA or KVAH goes to the
					// outer catch, which flags the step and skips the units after it.
					cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();
				} catch (Exception e) {
					logger.info("Error:CmSbmMtrDtl:KWH:" + cmSbmMtrDtlId + e);
				}

			}
			/// KW
			BigInteger regSeqKW = getRegisterSequence(cmSbmMtrHdr.getId().getMtrBdgNo(), "KW");

			if (regSeqKW.intValue() > 0) {

				cmSbmMtrDtlId = new CmSbmMtrDtl_Id(hdrId, cmSbmMtrHdr.getId().getMtrBdgNo(),
						cmSbmMtrHdr.getId().getSbmMrID(), regSeqKW);

				CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
				CmSbmMtrDtlDTO.setId(cmSbmMtrDtlId);

				CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(47)).trim()));

				CmSbmMtrDtlDTO.setPrevMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(52)).trim()));

				CmSbmMtrDtlDTO.setUom("KW");

				CmSbmMtrDtlDTO.setMtrChgUnits(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(85)).trim()));

				cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();

				logger.info("CmSbmMtrDtl entity created Id is :" + cmSbmMtrDtl.getId());

			}
			// Setting KVA data
			BigInteger regSeqKVA = getRegisterSequence(cmSbmMtrHdr.getId().getMtrBdgNo(), "KVA");

			if (regSeqKVA.intValue() > 0) {

				cmSbmMtrDtlId = new CmSbmMtrDtl_Id(hdrId, cmSbmMtrHdr.getId().getMtrBdgNo(),
						cmSbmMtrHdr.getId().getSbmMrID(), regSeqKVA);

				CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
				CmSbmMtrDtlDTO.setId(cmSbmMtrDtlId);

				CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(45)).trim()));

				CmSbmMtrDtlDTO.setPrevMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(54)).trim()));

				CmSbmMtrDtlDTO.setUom("KVA");

				CmSbmMtrDtlDTO.setMtrChgUnits(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(86)).trim()));

				cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();

				logger.info("CmSbmMtrDtl entity created Id is :" + cmSbmMtrDtl.getId());

			}
			// Setting KVAH data
			BigInteger regSeqKVAH = getRegisterSequence(cmSbmMtrHdr.getId().getMtrBdgNo(), "KVAH");

			if (regSeqKVAH.intValue() > 0) {

				cmSbmMtrDtlId = new CmSbmMtrDtl_Id(hdrId, cmSbmMtrHdr.getId().getMtrBdgNo(),
						cmSbmMtrHdr.getId().getSbmMrID(), regSeqKVAH);

				CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
				CmSbmMtrDtlDTO.setId(cmSbmMtrDtlId);

				CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(46)).trim()));

				CmSbmMtrDtlDTO.setPrevMr(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(51)).trim()));

				CmSbmMtrDtlDTO.setUom("KVAH");

				// KVAH change units come from column 83, the same column the meter header stores
				// as MtrchgTotunitsKvah.
				CmSbmMtrDtlDTO.setMtrChgUnits(new BigDecimal(commonUtils.CheckNullForDecimal((String) eachRow.get(83)).trim()));

				cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();

			}

		} catch (Exception e) {

			logger.info("Exception found at the time of persisting entity: {CmSbmMtrDtl} Please check in file: " + hdrId
					+ e);

			addWarning(MessageRepository
					.fileUploadMessageForException(hdrId.getIdValue() + "'s CmSbmMtrDtl" + " " + "Error"));

			errorDescBuilder
					.append("Error While Uploading SBM Meter Detail table" + " " + "SBM BILL ID-> " + eachRow.get(7)
							+ ", " + "Log DateTime-> "
							+ getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")));

			errorDescBuilder.append("$");
			sbmErrorFlg = true;
		}

		// Logged whether or not the step failed.
		logger.info("*******End Seting SBM METER DETAIL table values************");
		return sbmErrorFlg;

	}

	/*********************** CMSBM_PAY_DTL ******************************/
	private boolean insertDataSBMPayDetail() {

		// Creates the payment-detail row only when the payment amount in column 57 is nonzero and
		// no row exists yet under the key taken from the header entity.
		logger.info("*************Start Seting SBM Pay Deatil table values***************");

		// This read happens outside the try, so an exception from get here escapes to uploadData's
		// outer catch rather than this step's handler.
		String PaymentAmt = String.valueOf(eachRow.get(57));

		CmSbmPayDtl cmSbmPayDtl = null;

		try {

			CmSbmPayDtl_DTO CmSbmPayDtlDTO = null;

			CmSbmPayDtl_Id paydetaillId = new CmSbmPayDtl_Id(hdrId.getEntity().getId());

			if (isNull(paydetaillId.getEntity())) {

				// The amount is parsed as INR Money and compared with Money.ZERO. An amount equal
				// to zero skips the row without any error, a nonzero one such as "150.50" creates
				// it, and text that Money cannot parse throws and flags the step.
				if (!(new Money(PaymentAmt.trim(), new Currency_Id("INR")).isEqualTo(Money.ZERO))) {
					CmSbmPayDtlDTO = new CmSbmPayDtl_DTO();

					CmSbmPayDtlDTO.setId(paydetaillId);

					// The payment id is the header's own id value, so the payment row and the
					// header share one identifier.
					CmSbmPayDtlDTO.setSbmPayID(hdrId.getEntity().getId().getIdValue());

					CmSbmPayDtlDTO.setSbmUserID(commonUtils.CheckNull((String) eachRow.get(9)).trim());

					CmSbmPayDtlDTO.setStatusSbmFlg(StatusSbmFlgLookup.constants.PENDING);

					cmSbmPayDtl = CmSbmPayDtlDTO.newEntity();
				}
			}

		} catch (Exception e) {

			logger.info(
					"Exception found at the time of persisting entity: {CmSbmPayDtl} Please check in file: " + hdrId + e);

			addWarning(MessageRepository
					.fileUploadMessageForException(hdrId.getIdValue() + "'s cmSbmPayDtl" + " " + "Error"));

			errorDescBuilder.append("Error While Uploading SBM Pay Details table" + " " + "SBM BILL ID-> "
					+ eachRow.get(7) + ", " + "Log DateTime-> "
					+ getSystemDateTime().toString(new DateFormat("dd-MM-yyyy HH:mm:ss")));

			errorDescBuilder.append("$");

			sbmErrorFlg = true;

		}

		return sbmErrorFlg;
	}

	// FOR Getting REgister sequence and unit of measure
	private BigInteger getRegisterSequence(String mtrBdgeNum, String uom) {

		// Returns the READ_SEQ of the register with the given UOM_CD on the meter whose BADGE_NBR
		// matches, or zero when the query returns no row. Both arguments are trimmed before
		// binding, so a null argument throws.
		BigInteger regSeq = BigInteger.ZERO;

		PreparedStatement prep = createPreparedStatement(
				"select reg.READ_SEQ from ci_reg reg where  reg.mtr_id=(select mtr.mtr_id from ci_mtr mtr where mtr.BADGE_NBR=:mtrBdgeNum) and reg.UOM_CD=:uom");

		prep.bindString("uom", uom.trim(), "UOM_CD");
		prep.bindString("mtrBdgeNum", mtrBdgeNum.trim(), "BADGE_NBR");

		// Only the first row is used. The READ_SEQ text is trimmed and must be an integer,
		// otherwise BigInteger throws into the calling step's catch.
		if (notNull(prep.firstRow())) {
			regSeq = new BigInteger(prep.firstRow().getString("READ_SEQ").trim());
		}

		return regSeq;
	}

	/*************************** Getter/Setter Methods *******************************/
	public ArrayList getAllFixedDataRowsList() {
		return allHeaderDataRowsList;
	}

	/**
	 * Must be set before uploadData or CRCImplLogic; the list reference is stored, not copied.
	 */
	public void setAllHeaderDataRowsList(ArrayList allFixedDataRowsList) {
		this.allHeaderDataRowsList = allFixedDataRowsList;
	}

	public ArrayList getEachRow() {
		return eachRow;
	}

	/**
	 * Like the header list, this reference is stored, so the caller can switch records by passing
	 * a new list before each upload.
	 */
	public void setEachRow(ArrayList eachRow) {
		this.eachRow = eachRow;
	}

	/**
	 * Rebuilds the checksum input from thirteen fields of the record and the file-level list,
	 * joined by commas in a fixed order. It passes that text to SBMFileValidation.checkSumVal and
	 * compares the result with the text in column 136. Returns true on a match; otherwise it logs,
	 * adds a warning naming the bill id and returns false. Unlike the insert steps it catches
	 * nothing, so a short row throws to the caller.
	 */
	public boolean CRCImplLogic() {

		// Important Data - We need to convert and verify with other sources Hence
		// calculating CHECKSUM from the datas that are we got in from file with
		// converted datas

		String mtrReadDateTm = commonUtils.CheckNull((String) eachRow.get(50));
		// A blank read time becomes ",," and so adds two extra commas to the joined text. For a
		// blank time and remark "R", the input starts ",,,R,".
		mtrReadDateTm = mtrReadDateTm.equals("") ? ",," : mtrReadDateTm;

		String mtrReadRem = commonUtils.CheckNull((String) eachRow.get(49)).trim();

		// Meter values are read in the order kw, kva, kvah, kwh but joined as kvah, kwh, kva, kw.
		// The join order below, not this order, fixes the checksum input.
		String kw = commonUtils.CheckNullForDecimal((String) eachRow.get(47)).trim();

		String kva = commonUtils.CheckNullForDecimal((String) eachRow.get(45)).trim();

		String kvah = commonUtils.CheckNullForDecimal((String) eachRow.get(46)).trim();

		String kwh = commonUtils.CheckNullForDecimal((String) eachRow.get(44)).trim();

		// Columns 50, 56, 57, 7 and 8 and file-level index 6 are not trimmed, so any surrounding
		// spaces in them become part of the checksum input.
		String PayDtTime = commonUtils.CheckNull(String.valueOf(eachRow.get(56)));

		String PaymentAmt = commonUtils.CheckNull(String.valueOf(eachRow.get(57)));

		String sbmBillId = commonUtils.CheckNull((String) eachRow.get(7));

		String sbmMachineId = commonUtils.CheckNull((String) allHeaderDataRowsList.get(6));

		String sbmUserId = commonUtils.CheckNull((String) eachRow.get(9)).trim();

		String sbmBillDataTime = commonUtils.CheckNull(String.valueOf(eachRow.get(8)));

		String sbmMtrStatus = commonUtils.CheckNull((String) eachRow.get(48)).trim();

		// The separators and field order must match the way the checksum in column 136 was
		// produced; changing either one changes every computed value.
		String fieldApendData = mtrReadDateTm + "," + mtrReadRem + "," + kvah + "," + kwh + "," + kva + "," + kw + ","
				+ PayDtTime + "," + PaymentAmt + "," + sbmBillId + "," + sbmMachineId + "," + sbmUserId + ","
				+ sbmBillDataTime + "," + sbmMtrStatus;

		String checkSum = (new SBMFileValidation()).checkSumVal(fieldApendData);

		String fileDataCheckSum = commonUtils.CheckNull((String) eachRow.get(136)).trim();

		// The stored value is trimmed and compared case-sensitively with the trimmed computed
		// value.
		if (fileDataCheckSum.equals(checkSum.trim())) {
			return true;
		}

		logger.info("******************Check sum validation Error for the SBMBILLID:" + sbmBillId);
		addWarning(MessageRepository.fileUploadMessageForException("Check sum error:" + sbmBillId));

		return false;
	}
}
