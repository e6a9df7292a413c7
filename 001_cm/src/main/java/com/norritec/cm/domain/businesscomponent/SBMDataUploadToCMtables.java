/*
 * Copies one spot billing record into the CmSbm tables. The record arrives as positional cells in
 * eachRow, alongside file-level cells in allFixedDataRowsList. UploadData keys everything on the
 * upper-cased bill id, and if a CmSbmHdr with that id already exists it only adds a warning.
 * Otherwise it creates the header and moves the service point to the record's route. It then
 * creates a meter header, up to four meter register rows, a bill detail row and, for a non-zero
 * payment, a payment row. Each child row is created only when its own key is free and the rows it
 * hangs on were created in this call, and the caller must fill both lists through the setters
 * before calling UploadData.
 */
package com.norritec.cm.domain.businesscomponent;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadRoute;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.cm.api.lookup.CeilingDefectiveFlgLookup;
import com.norritec.cm.api.lookup.LocTypeLookup;
import com.norritec.cm.api.lookup.MeterChangeFlagLookup;
import com.norritec.cm.api.lookup.OffSeasonFlagLookup;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.spotBillingMachine.CmSbmBillDtl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmBillDtl_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmBillDtl_Id;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmHdr_Id;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrDtl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrDtl_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrDtl_Id;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmMtrHdr_Id;
import com.norritec.cm.domain.spotBillingMachine.CmSbmPayDtl;
import com.norritec.cm.domain.spotBillingMachine.CmSbmPayDtl_DTO;
import com.norritec.cm.domain.spotBillingMachine.CmSbmPayDtl_Id;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the record to load in two lists, so one instance can load a new record by replacing
 * eachRow through setEachRow and calling UploadData again.
 */
public class SBMDataUploadToCMtables extends GenericBusinessComponent {
	private Logger logger = LoggerFactory.getLogger(SBMDataUploadToCMtables.class);

	/**
	 * UploadData reads positions 0 to 7 from this list, so it needs at least eight entries; the
	 * default empty list makes get(0) throw IndexOutOfBoundsException before the try block, so
	 * that error reaches the caller with no warning added.
	 */
	private ArrayList allFixedDataRowsList = new ArrayList();

	/**
	 * UploadData reads positions 0 through 121 of the current record, so fewer than 122 entries
	 * throws IndexOutOfBoundsException at the first missing index, again outside the try block.
	 */
	private ArrayList eachRow = new ArrayList();

	/**
	 * Supplies CheckNull, which wraps nearly every cell before trim, and formatBusinessDate, which
	 * every date cell passes through before parsing.
	 */
	private CommonUtils commonUtils = new CommonUtils();

	/**
	 * Reads every cell first, then writes the entity tree for the record inside one try block;
	 * each inner newEntity failure returns at once, so the tables after the failing one get
	 * nothing for this record.
	 */
	public void UploadData() {
		/* Header details */

		String CisDiv = String.valueOf(allFixedDataRowsList.get(0));
		// String.valueOf never yields null: a cell stored as null becomes the text null, so the !=
		// null tests on date strings below always pass and only the empty-string test can skip a
		// date.
		String BatchId = String.valueOf(allFixedDataRowsList.get(2));
		String BatchNo = String.valueOf(allFixedDataRowsList.get(5));
		String BatchDTTM = String.valueOf(allFixedDataRowsList.get(3));
		String FileType = String.valueOf(allFixedDataRowsList.get(1));
		String TotRecd = String.valueOf(allFixedDataRowsList.get(4));
		String SBMMachineId = String.valueOf(allFixedDataRowsList.get(6)).toUpperCase();
		String SBMUserIdFile = String.valueOf(allFixedDataRowsList.get(7));

		/* CmSbmHdr details */
		String SBMBillId = String.valueOf(eachRow.get(0)).toUpperCase(); // this
		// will
		// be
		// a
		// unique
		// value
		String SBMBillDTTM = String.valueOf(eachRow.get(1));
		String Import_DTTm = String.valueOf(eachRow.get(2));
		String SBMUserId = String.valueOf(eachRow.get(3));
		String SBMBillStartDT = String.valueOf(eachRow.get(4));
		String SBMBillEndDT = String.valueOf(eachRow.get(5));
		String MRID = String.valueOf(eachRow.get(6));
		String KWH = String.valueOf(eachRow.get(7));
		String KVA = String.valueOf(eachRow.get(8));
		String KVAH = String.valueOf(eachRow.get(9));
		String PF = String.valueOf(eachRow.get(10));
		String SBMMTR_STATUS = String.valueOf(eachRow.get(11));
		String ReadDttm = String.valueOf(eachRow.get(12));
		String PaymentDTTM = String.valueOf(eachRow.get(13));
		String PaymentAmt = String.valueOf(eachRow.get(14));
		String ChqNo = String.valueOf(eachRow.get(15));
		String ChqDate = String.valueOf(eachRow.get(16));
		String BilledUnits = String.valueOf(eachRow.get(17));
		String FixedChgAmt = String.valueOf(eachRow.get(19));
		String EnergyChgAmt = String.valueOf(eachRow.get(20));
		String DemandChgAmt = String.valueOf(eachRow.get(21));
		String MinChgAmt = String.valueOf(eachRow.get(22));
		String CeilLimitAmt = String.valueOf(eachRow.get(23));
		String MaintAmt = String.valueOf(eachRow.get(24));
		String TaxAmt = String.valueOf(eachRow.get(25));
		String PenaltyMDAmt = String.valueOf(eachRow.get(26));
		String PenaltyPFAmt = String.valueOf(eachRow.get(27));
		String RebatePWLAmt = String.valueOf(eachRow.get(28));
		String RebateRURAmt = String.valueOf(eachRow.get(29));
		String RebateEMPAmt = String.valueOf(eachRow.get(30));
		String RebateLFAmt = String.valueOf(eachRow.get(31));

		String ProvEstAmt = String.valueOf(eachRow.get(32));
		String AvgEstAmt = String.valueOf(eachRow.get(33));

		String SBMBillArrearAmt = String.valueOf(eachRow.get(34));
		String SBMBillCurrAmt = String.valueOf(eachRow.get(35));
		String SBMTotBillAmt = String.valueOf(eachRow.get(36));

		String BillRndUp = String.valueOf(eachRow.get(37));
		String BillRndDwn = String.valueOf(eachRow.get(38));

		String KNo = String.valueOf(eachRow.get(39));
		String SCNO = String.valueOf(eachRow.get(40));
		String ACCTID = String.valueOf(eachRow.get(41));
		String GroupCd = String.valueOf(eachRow.get(42));
		String GroupId = String.valueOf(eachRow.get(43));
		String ServiceId = String.valueOf(eachRow.get(44));
		String SPId = String.valueOf(eachRow.get(45));
		String TotSLKW = String.valueOf(eachRow.get(46));
		String TariffCateg = String.valueOf(eachRow.get(47));
		String STCode = String.valueOf(eachRow.get(48));
		String Div = String.valueOf(eachRow.get(49));
		String SubDiv = String.valueOf(eachRow.get(50));
		String DTCode = String.valueOf(eachRow.get(51));
		String RouteCd = String.valueOf(eachRow.get(52));
		String RouteSeq = String.valueOf(eachRow.get(53));
		// Badge and serial numbers are trimmed as they are read, so the badge used in the meter
		// header key and passed to getRegisterSequence has no surrounding spaces.
		String MtrBdgNo = commonUtils.CheckNull(String.valueOf(eachRow.get(54))).trim();
		String MtrSrlNo = commonUtils.CheckNull(String.valueOf(eachRow.get(55))).trim();

		String PrevMtrStatus = String.valueOf(eachRow.get(56)); // meterstatus

		// These four register sequence cells decide which register rows are written: each is later
		// parsed with Integer.parseInt and only a value above zero creates a row, so 0 skips that
		// register while a non-numeric cell throws and ends the record in the outer catch.
		String RKWHSeq = commonUtils.CheckNull(String.valueOf(eachRow.get(57))).trim();
		String RKVAHSeq = commonUtils.CheckNull(String.valueOf(eachRow.get(58))).trim();
		String RKVASeq = commonUtils.CheckNull(String.valueOf(eachRow.get(59))).trim();
		String RPFSeq = commonUtils.CheckNull(String.valueOf(eachRow.get(60))).trim();
		// Position 18 sits between billed units (17) and fixed charge (19) and becomes the meter
		// header's billed unit of measure.
		String Billed_UOM = String.valueOf(eachRow.get(18)); // uom taken from
		// billed
		// units.
		String ccbPrevBillId = String.valueOf(eachRow.get(61));;

		// Meterreading previous details

		String PreKWH = String.valueOf(eachRow.get(62));
		String PreKVA = String.valueOf(eachRow.get(63));
		String PreKVAH = String.valueOf(eachRow.get(64));
		String PrePF = String.valueOf(eachRow.get(65));

		String MtrRemovalDTTM = String.valueOf(eachRow.get(66));
		String MtrChangeFlg = String.valueOf(eachRow.get(67));// meterchange
		// flag
		String LocType = String.valueOf(eachRow.get(68));
		String FirstBill = String.valueOf(eachRow.get(69));

		String SBMLPCPrevAmt = String.valueOf(eachRow.get(70));
		String SBMLPCCurAmt = String.valueOf(eachRow.get(71));
		String SBMLPCAmt = String.valueOf(eachRow.get(72));
		String LPCPrevAmt = String.valueOf(eachRow.get(73));
		String LPCCurAmt = String.valueOf(eachRow.get(74));
		String LPCAmt = String.valueOf(eachRow.get(75));
		String AdjAftLastBill = String.valueOf(eachRow.get(76));
		String CorrAftLastBill = String.valueOf(eachRow.get(77));
		String ProvBillCancelAmt = String.valueOf(eachRow.get(78));
		String NSFAftLastBill = String.valueOf(eachRow.get(79));
		String PayAftLastBill = String.valueOf(eachRow.get(80));
		String OtherBsegAmt = String.valueOf(eachRow.get(81));
		String ArrearPrevYr = String.valueOf(eachRow.get(82));
		String ArrearCurYr = String.valueOf(eachRow.get(83));
		String ArrearLastBill = String.valueOf(eachRow.get(84));
		String LPCRate = String.valueOf(eachRow.get(85));

		String MultipleUtility = String.valueOf(eachRow.get(86));
		String MultipleSPs = String.valueOf(eachRow.get(87));
		String MtrChgTotUnits = String.valueOf(eachRow.get(88));
		String ChqBank = String.valueOf(eachRow.get(89));
		String ChqMICRId = String.valueOf(eachRow.get(90));
		String BillBasis = String.valueOf(eachRow.get(91));
		String TempDisFlg = String.valueOf(eachRow.get(92));
		String TempDisDT = String.valueOf(eachRow.get(93));
		String TempRecDT = String.valueOf(eachRow.get(94));
		String PrevReadDt = String.valueOf(eachRow.get(95));
		String CeilingDefective = String.valueOf(eachRow.get(96));
		String PrevMRRemark = String.valueOf(eachRow.get(97));// lastmeterReadRemark
		String PwrLoomNos = String.valueOf(eachRow.get(98));
		String BillCycleStartDt = String.valueOf(eachRow.get(99));
		String BillCycleEndDt = String.valueOf(eachRow.get(100));
		String LastMtrChgMRRemark = String.valueOf(eachRow.get(101));// lastMeterChangeMeterRemarkCode
		String BillingDemand = String.valueOf(eachRow
				.get(102));
		String ContractDemand = String.valueOf(eachRow
				.get(103));
		String NoofMonths = String.valueOf(eachRow.get(104));
		String PwrLoomChgAmt = String.valueOf(eachRow
				.get(105));

		String totSLKVA = String.valueOf(eachRow.get(106));
		String totSLBHP = String.valueOf(eachRow.get(107));
		String ceilLimUnitsKVAH = String.valueOf(eachRow
				.get(108));
		String ceilLimUnitsKWH = String.valueOf(eachRow
				.get(109));
		String offSeasonFlg = String.valueOf(eachRow.get(110));
		String seasonBenAllow = String.valueOf(eachRow
				.get(111));
		String seasonBenViolCnt = String.valueOf(eachRow
				.get(112));

		String ProvEstUnitsKvah = String.valueOf(eachRow
				.get(113));
		String AvgEstUnitsKvah = String.valueOf(eachRow
				.get(114));
		String MtrChgTotUnitsKvah = String.valueOf(eachRow
				.get(115));
		String MtrChgAvgMd = String.valueOf(eachRow.get(116));

		
		String PayByCash = String.valueOf(eachRow.get(117));
		String OffSeasonDecMd = String.valueOf(eachRow.get(118));
		String TotProvEstUnitsKvah = String.valueOf(eachRow.get(119));
		String TotAvgEstUnitsKvah = String.valueOf(eachRow.get(120));
		String BookNo = String.valueOf(eachRow.get(121));
		
		// Any exception not handled by an inner catch lands in the outer catch at the end, which
		// turns it into a warning naming the bill id.
		try {
			startChanges();
			/* Check with the hdr id */
			CmSbmHdr_DTO CmSbmHdrDTO = new CmSbmHdr_DTO();
			// The header key is the bill id, upper-cased at read time and trimmed here, so cells
			// ab12 and AB12 map to the same header and the second is reported as already uploaded.
			CmSbmHdr_Id hdrId = new CmSbmHdr_Id(commonUtils.CheckNull(
					SBMBillId).trim());
			// Only a bill id with no existing header is loaded; this check keeps a re-sent file
			// from creating a second set of rows for the same bill.
			if (isNull(hdrId.getEntity())) {
				
				CmSbmHdrDTO.setId(hdrId);
				CmSbmHdrDTO.setAccountId(commonUtils.CheckNull(ACCTID).trim());
				CmSbmHdrDTO.setBookNumber(commonUtils.CheckNull(BookNo).trim());
				CmSbmHdrDTO.setCcbExtractBatchId(commonUtils
						.CheckNull(BatchId));
				CmSbmHdrDTO.setDivision(commonUtils.CheckNull(CisDiv).trim());
				CmSbmHdrDTO.setDivisionOfficeId(commonUtils.CheckNull(Div)
						.trim());
				// Upload time is the system date-time when the record is processed, not any value
				// from the file.
				CmSbmHdrDTO.setUploadDateTime(getSystemDateTime());
				// Each date cell passes through formatBusinessDate with the same pattern as input
				// and output, then is parsed with that pattern; a blank cell leaves the field
				// unset, and if parsing throws, the outer catch reports the record.
				if (SBMBillDTTM != null && !(SBMBillDTTM.trim().equals(""))) {
					String dtFormat = "dd-MM-yyyy HH:mm:ss";
					SBMBillDTTM = commonUtils.formatBusinessDate(
							commonUtils.CheckNull(SBMBillDTTM).trim(),
							"dd-MM-yyyy HH:mm:ss", dtFormat);
					DateTime SBMBillDTTM_Dt = DateTime.fromString(SBMBillDTTM,
							new DateFormat(dtFormat));
					CmSbmHdrDTO.setBillDateTime(SBMBillDTTM_Dt);
				}
				if (BatchDTTM != null && !(BatchDTTM.trim().equals(""))) {
					String dtFormat = "dd-MM-yyyy HH:mm:ss";
					BatchDTTM = commonUtils.formatBusinessDate(
							commonUtils.CheckNull(BatchDTTM).trim(),
							dtFormat, dtFormat);
					DateTime BatchDTTM_Dt = DateTime.fromString(BatchDTTM,
							new DateFormat(dtFormat));
					CmSbmHdrDTO.setFileExtractDateTime(BatchDTTM_Dt);
				}

				if (Import_DTTm != null && !(Import_DTTm.trim().equals(""))) {
					String dtFormat = "dd-MM-yyyy HH:mm:ss";
					Import_DTTm = commonUtils.formatBusinessDate(
							commonUtils.CheckNull(Import_DTTm).trim(),
							dtFormat, dtFormat);
					DateTime Import_DTTm_Dt = DateTime.fromString(Import_DTTm,
							new DateFormat(dtFormat));
					CmSbmHdrDTO.setImportDateTime(Import_DTTm_Dt);
				}
				// Bill period start and end use the date-only day-month-year pattern and are
				// stored as Date, not DateTime.
				if (SBMBillStartDT != null && !(SBMBillStartDT.trim().equals(""))) {
					String dtFormat = "dd-MM-yyyy";
					SBMBillStartDT = commonUtils.formatBusinessDate(
							commonUtils.CheckNull(SBMBillStartDT).trim(),  dtFormat, dtFormat);
					Date  SBMBillStartDT_Dt = Date.fromString(SBMBillStartDT,
							new DateFormat(dtFormat));
					CmSbmHdrDTO.setBillPeriodStartDate(SBMBillStartDT_Dt);
					
				}
				if (SBMBillEndDT != null && !(SBMBillEndDT.trim().equals(""))) {
					String dtFormat = "dd-MM-yyyy";
					SBMBillEndDT = commonUtils.formatBusinessDate(
							commonUtils.CheckNull(SBMBillEndDT).trim(),  dtFormat, dtFormat);
					Date  SBMBillEndDT_Dt = Date.fromString(SBMBillEndDT,
							new DateFormat(dtFormat));
					CmSbmHdrDTO.setBillPeriodEndDate(SBMBillEndDT_Dt);
				}			
				CmSbmHdrDTO.setKno(commonUtils.CheckNull(KNo).trim());
				CmSbmHdrDTO.setMachineId(commonUtils.CheckNull(SBMMachineId)
						.trim());
				CmSbmHdrDTO.setPreviousCcbBillId(commonUtils.CheckNull(
						ccbPrevBillId).trim());
				// Every money field is built from the trimmed cell text with the fixed currency
				// INR; arrear, current and total are stored as sent, with no check that they add
				// up.
				CmSbmHdrDTO.setSbmBillArrearAmount(new Money(commonUtils
						.CheckNull(SBMBillArrearAmt).trim(), new Currency_Id(
						"INR")));
				CmSbmHdrDTO.setSbmBillCurrentAmount(new Money(commonUtils
						.CheckNull(SBMBillCurrAmt).trim(), new Currency_Id(
						"INR")));
				CmSbmHdrDTO.setSbmTotalBillAmount(new Money(commonUtils
						.CheckNull(SBMTotBillAmt).trim(), new Currency_Id("INR")));
				CmSbmHdrDTO.setSbmUserId(commonUtils.CheckNull(SBMUserId)
						.trim());
				CmSbmHdrDTO.setServiceAgreement(commonUtils.CheckNull(
						ServiceId).trim());
				CmSbmHdrDTO.setSubDivisionOfficeId(commonUtils.CheckNull(
						SubDiv).trim());
				CmSbmHdrDTO.setGroupCode(commonUtils.CheckNull(GroupCd).trim());
				CmSbmHdrDTO.setGroupId(commonUtils.CheckNull(GroupId).trim());
				CmSbmHdrDTO.setServicePointId(commonUtils.CheckNull(SPId)
						.trim());
				// This BigDecimal is the ICU class imported above, not java.math.BigDecimal. A
				// cell that is not a number throws NumberFormatException. Up to the header insert,
				// that lands in the outer catch, so nothing is written for the record and a
				// warning naming the bill id is added.
				CmSbmHdrDTO.setTotalSanctionedLoadKW(new BigDecimal(commonUtils
						.CheckNull(TotSLKW).trim()));
				CmSbmHdrDTO.setTariffCategory(commonUtils.CheckNull(
						TariffCateg).trim());
				CmSbmHdrDTO.setSupplyTypeCode(commonUtils.CheckNull(STCode)
						.trim());
				CmSbmHdrDTO.setDistrictTransformerCode(commonUtils.CheckNull(
						DTCode).trim());
				CmSbmHdrDTO.setRouteCode(commonUtils.CheckNull(RouteCd).trim());
				CmSbmHdrDTO.setSbMBillRoundUpAmount(new BigDecimal(commonUtils
						.CheckNull(BillRndUp).trim()));
				CmSbmHdrDTO.setSbMBillRoundDownAmount(new BigDecimal(
						commonUtils.CheckNull(BillRndDwn).trim()));
				
				
				// Y or y sets YES, N or n sets NO, and any other value, blank included, leaves the
				// meter change flag unset.
				if (commonUtils.CheckNull(MtrChangeFlg).trim().equalsIgnoreCase(
						"Y")) {
					CmSbmHdrDTO
							.setMeterChangeFlag(MeterChangeFlagLookup.constants.YES);
				} else if (commonUtils.CheckNull(MtrChangeFlg).trim()
						.equalsIgnoreCase("N")) {
					CmSbmHdrDTO
							.setMeterChangeFlag(MeterChangeFlagLookup.constants.NO);
				}
				
				

				// Location type follows the same pattern: U gives URBAN, R gives RURAL, and
				// anything else leaves it unset.
				if (commonUtils.CheckNull(LocType).trim().equalsIgnoreCase(
						"U")) {
					CmSbmHdrDTO.setLocType(LocTypeLookup.constants.URBAN);
				} else if (commonUtils.CheckNull(LocType).trim()
						.equalsIgnoreCase("R")) {
					CmSbmHdrDTO.setLocType(LocTypeLookup.constants.RURAL);
				}
				CmSbmHdrDTO.setFirstBill(commonUtils.CheckNull(FirstBill)
						.trim());
				CmSbmHdrDTO.setMultipleUtility(commonUtils
						.CheckNull(MultipleUtility).trim());
				CmSbmHdrDTO.setMultipleSPs(commonUtils.CheckNull(MultipleSPs)
						.trim());

				// 88
				CmSbmHdrDTO.setMtrChgTotUnits(new BigDecimal(commonUtils
						.CheckNull(MtrChgTotUnits).trim()));
				CmSbmHdrDTO.setTempDisFlg(commonUtils.CheckNull(TempDisFlg)
						.trim());

				if (TempDisDT != null && !(TempDisDT.trim().equals(""))) {
					String dtFormat = "dd-MM-yyyy";
					TempDisDT = commonUtils.formatBusinessDate(
							commonUtils.CheckNull(TempDisDT).trim(), dtFormat,
							dtFormat);
					Date TempDisDT_Dt = Date.fromString(TempDisDT,
							new DateFormat(dtFormat));
					CmSbmHdrDTO.setTempDisDT(TempDisDT_Dt);
				}
				if (TempRecDT != null && !(TempRecDT.trim().equals(""))) {
					String dtFormat = "dd-MM-yyyy";
					TempRecDT = commonUtils.formatBusinessDate(
							commonUtils.CheckNull(TempRecDT).trim(), dtFormat,
							dtFormat);
					Date TempRecDT_Dt = Date.fromString(TempRecDT,
							new DateFormat(dtFormat));
					CmSbmHdrDTO.setTempRecDT(TempRecDT_Dt);
				}
				// Unlike the two flags above, the ceiling-defective flag always gets a value: only
				// Y (any case) marks it applied, and every other cell, blank included, marks it
				// not applied.
				if (commonUtils.CheckNull(CeilingDefective).trim()
						.equalsIgnoreCase("Y")) {
					CmSbmHdrDTO
							.setCeilDefectiveFlg(CeilingDefectiveFlgLookup.constants.CEILING_DEFECTIVE_APPLIED);
				} else {
					CmSbmHdrDTO
							.setCeilDefectiveFlg(CeilingDefectiveFlgLookup.constants.CEILING_DEFECTIVE_NOT_APPLIED);
				}
				if (BillCycleStartDt != null
						&& !(BillCycleStartDt.trim().equals(""))) {
					String dtFormat = "dd-MM-yyyy";
					BillCycleStartDt = commonUtils.formatBusinessDate(
							commonUtils.CheckNull(BillCycleStartDt).trim(),
							dtFormat, dtFormat);
					Date BillCycleStartDt_Dt = Date.fromString(
							BillCycleStartDt, new DateFormat(dtFormat));
					CmSbmHdrDTO.setBillCycleStartDate(BillCycleStartDt_Dt);
				}
				if (BillCycleEndDt != null
						&& !(BillCycleEndDt.trim().equals(""))) {
					String dtFormat = "dd-MM-yyyy";
					BillCycleEndDt = commonUtils.formatBusinessDate(
							commonUtils.CheckNull(BillCycleEndDt).trim(),
							dtFormat, dtFormat);
					Date BillCycleEndDt_Dt = Date.fromString(BillCycleEndDt,
							new DateFormat(dtFormat));
					CmSbmHdrDTO.setBillCycleEndDate(BillCycleEndDt_Dt);
				}
				// Counts use java.math.BigInteger, so a value such as 2.0 in the power loom,
				// billing month or violation count cells throws NumberFormatException and the
				// outer catch reports the record.
				CmSbmHdrDTO.setNumberOfPowerLooms(new BigInteger(commonUtils
						.CheckNull(PwrLoomNos).trim()));

				CmSbmHdrDTO.setSbmBillingDemand(new BigDecimal(commonUtils
						.CheckNull(BillingDemand).trim()));

				CmSbmHdrDTO.setSbmContractDemand(new BigDecimal(commonUtils
						.CheckNull(ContractDemand).trim()));

				CmSbmHdrDTO.setNumberOfBillingMonths(new BigInteger(
						commonUtils.CheckNull(NoofMonths).trim()));
				CmSbmHdrDTO.setTotalSanctionedLoadKva(new BigDecimal(
						commonUtils.CheckNull(totSLKVA).trim()));
				CmSbmHdrDTO.setTotalSanctionpedLoadBhp(new BigDecimal(
						commonUtils.CheckNull(totSLBHP).trim()));

				CmSbmHdrDTO.setCeilinglimitUnitsKvah(new BigDecimal(
						commonUtils.CheckNull(ceilLimUnitsKVAH).trim()));
				CmSbmHdrDTO.setCeilinglimitUnitsKwh(new BigDecimal(
						commonUtils.CheckNull(ceilLimUnitsKWH).trim()));
				// Off-season is two-valued like the ceiling flag: Y (any case) gives YES, and
				// anything else gives NO.
				if (commonUtils.CheckNull(offSeasonFlg).trim()
						.equalsIgnoreCase("Y")) {
					CmSbmHdrDTO
							.setOffSeasonFlg(OffSeasonFlagLookup.constants.YES);
				} else {
					CmSbmHdrDTO
							.setOffSeasonFlg(OffSeasonFlagLookup.constants.NO);
				}
				CmSbmHdrDTO.setSeasonBenefitAllowed(commonUtils.CheckNull(
						seasonBenAllow).trim());
				CmSbmHdrDTO.setSeasonBenefitViolationCount(new BigInteger(
						commonUtils.CheckNull(seasonBenViolCnt).trim()));
				// These two are set from the raw cell text without CheckNull or trim, so any
				// spaces in the cell are stored as they arrive.
				CmSbmHdrDTO.setServiceConnNo(SCNO);
				CmSbmHdrDTO.setPayByCash(PayByCash);
				CmSbmHdrDTO.setOffSesnDecMd(new BigDecimal(commonUtils
						.CheckNull(OffSeasonDecMd).trim()));
				CmSbmHdr cmSbmHdr = null;
				try {
					// If creating the header throws, the error is logged and warned here and
					// UploadData returns, so no meter, bill or payment rows are attempted.
					cmSbmHdr = CmSbmHdrDTO.newEntity();
				} catch (Exception e) {
					logger.error("Exception found at the time of persisting entity: {CmSbmHdr} Please check in file: "
							+ hdrId);
					addWarning(MessageRepository
							.fileUploadMessageForException(hdrId.getIdValue()
									+ "'s CmSbmHdr Error"));
					e.printStackTrace();
					return;
				}
				logger.info("Entity created CmSbmHdr id is : "
						+ cmSbmHdr.getId());

				// Runs once the header exists and before the meter rows; it catches its own
				// runtime failures and only adds a warning, so a bad route code or sequence does
				// not stop the rest of the record.
				updateSPRouteCd(SPId, RouteCd, RouteSeq);

				CmSbmMtrHdr_DTO CmSbmMtrHdrDTO = new CmSbmMtrHdr_DTO();
				CmSbmMtrHdr cmSbmMtrHdr = null;

				// The meter header key is the stored header's id, the trimmed badge number and a
				// fixed sequence of 10, so a bill has at most one meter header for a given badge.
				CmSbmMtrHdr_Id id = new CmSbmMtrHdr_Id(
						hdrId.getEntity().getId(),
						commonUtils.CheckNull(MtrBdgNo).trim(),
						new BigInteger("10"));
				// If a meter header with this key already exists, cmSbmMtrHdr stays null, every
				// register row below then fails its notNull(cmSbmMtrHdr) test, and no register
				// rows are written.
				if (isNull(id.getEntity()) && notNull(cmSbmHdr)) {
					CmSbmMtrHdrDTO.setId(id);
					CmSbmMtrHdrDTO.setBilledUnits(new BigDecimal(commonUtils
							.CheckNull(BilledUnits).trim()));
					CmSbmMtrHdrDTO.setBilledUom(commonUtils.CheckNull(
							Billed_UOM).trim());
					// The read date-time is parsed with the date-only pattern, unlike the bill,
					// removal and payment date-times, so this cell is read as day-month-year.
					if (ReadDttm != null && !(ReadDttm.trim().equals(""))) {
						String dtFormat = "dd-MM-yyyy";
						ReadDttm = commonUtils.formatBusinessDate(
								commonUtils.CheckNull(ReadDttm).trim(),
								dtFormat, dtFormat);
						DateTime ReadDttm_dt = DateTime.fromString(ReadDttm,
								new DateFormat(dtFormat));
						CmSbmMtrHdrDTO.setSbmMeterReadDateTime(ReadDttm_dt);
					}
					CmSbmMtrHdrDTO.setSbmMeterStatus(commonUtils.CheckNull(
							SBMMTR_STATUS).trim());
					// New meter headers start in status PENDING, as do the bill detail and payment
					// rows below.
					CmSbmMtrHdrDTO
							.setStatusSbmFlag(StatusOfSbmBillLookup.constants.PENDING);
					CmSbmMtrHdrDTO.setUploadedCCBMeterReadId(commonUtils
							.CheckNull(MRID).trim());
					
					CmSbmMtrHdrDTO.setPreviousMeterReadStatus(commonUtils
							.CheckNull(PrevMtrStatus).trim());

					
					if (MtrRemovalDTTM != null
							&& !(MtrRemovalDTTM.trim().equals(""))) {
						String dtFormat = "dd-MM-yyyy HH:mm:ss";
						MtrRemovalDTTM = commonUtils.formatBusinessDate(
								commonUtils.CheckNull(MtrRemovalDTTM).trim(),
								dtFormat, dtFormat);
						DateTime MtrRemovalDTTM_Dt = DateTime.fromString(
								MtrRemovalDTTM, new DateFormat(dtFormat));
						CmSbmMtrHdrDTO.setMeterRemovalDttm(MtrRemovalDTTM_Dt);
					}
					if (PrevReadDt != null && !(PrevReadDt.trim().equals(""))) {
						String dtFormat = "dd-MM-yyyy";
						PrevReadDt = commonUtils.formatBusinessDate(
								commonUtils.CheckNull(PrevReadDt).trim(),
								dtFormat, dtFormat);
						Date PrevReadDt_dt = Date.fromString(PrevReadDt,
								new DateFormat(dtFormat));
						CmSbmMtrHdrDTO.setPrevReadDt(PrevReadDt_dt);
					}

					CmSbmMtrHdrDTO.setLastMeterChangeMeterRemarkCode(commonUtils.CheckNull(
							LastMtrChgMRRemark).trim());
					CmSbmMtrHdrDTO.setLastMeterReadRemark(commonUtils.CheckNull(
							PrevMRRemark).trim());
					CmSbmMtrHdrDTO.setMtrSrlNo(commonUtils.CheckNull(MtrSrlNo).trim());

					CmSbmMtrHdrDTO.setMtrChgAvgMd(new BigDecimal(commonUtils
							.CheckNull(MtrChgAvgMd).trim()));
					CmSbmMtrHdrDTO.setMtrChgTotUnitsKVAH(new BigDecimal(
							commonUtils.CheckNull(MtrChgTotUnitsKvah).trim()));
					CmSbmMtrHdrDTO.setTotAvgEstUnitsKVAH(new BigDecimal(commonUtils
							.CheckNull(TotAvgEstUnitsKvah).trim()));
					CmSbmMtrHdrDTO.setTotProvEstUnitsKVAH(new BigDecimal(commonUtils
							.CheckNull(TotProvEstUnitsKvah).trim()));
					// A failed meter header insert warns and returns here; the header created
					// above is not touched by this catch.
					try {
						cmSbmMtrHdr = CmSbmMtrHdrDTO.newEntity();

					} catch (Exception e) {
						logger.error("Exception found at the time of persisting entity: {CmSbmMtrHdr} Please check in file: "
								+ hdrId);
						addWarning(MessageRepository
								.fileUploadMessageForException(hdrId
										.getIdValue() + "'s CmSbmMtrHdr Error"));
						e.printStackTrace();
						return;
					}
					logger.info("entity created cmSbmMtrHdr: "
							+ cmSbmMtrHdr.getId());

				}

				/*
				 * CmSbmMtrDtl details.
				 */
				if (RKWHSeq != null && Integer.parseInt(RKWHSeq) > 0) {
					CmSbmMtrDtl_DTO CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
					// getRegisterSequence returns zero when the badge has no configuration or no
					// KWH register, and that zero is then used as this row's sequence.
					CmSbmMtrDtl_Id idd = new CmSbmMtrDtl_Id(
							id.getEntity(),
							getRegisterSequence(MtrBdgNo, "KWH"));
					if (isNull(idd.getEntity()) && notNull(cmSbmHdr)
							&& notNull(cmSbmMtrHdr)) {
						CmSbmMtrDtlDTO.setId(idd);
						CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils
								.CheckNull(KWH).trim()));
						CmSbmMtrDtlDTO.setPreMr(new BigDecimal(commonUtils
								.CheckNull(PreKWH).trim()));
						CmSbmMtrDtlDTO.setUom("KWH");
						// The two KVAH estimate cells are parsed without CheckNull or trim, and
						// the same values go on every register row written for this record.
						CmSbmMtrDtlDTO
								.setAvgEstUnitsKVAH(new BigDecimal(AvgEstUnitsKvah));
						CmSbmMtrDtlDTO
								.setProvEstUnitsKVAH(new BigDecimal(ProvEstUnitsKvah));
						CmSbmMtrDtl cmSbmMtrDtl = null;
						try {
							cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();
						} catch (Exception e) {
							logger.error("Exception found at the time of persisting entity: {CmSbmMtrDtl} Please check in file: "
									+ hdrId);
							addWarning(MessageRepository
									.fileUploadMessageForException(hdrId
											.getIdValue()
											+ "'s CmSbmMtrDtl Error"));
							e.printStackTrace();
							return;
						}
						logger.info("CmSbmMtrDtl entity created Id is :"
								+ cmSbmMtrDtl.getId());
					}
				}
				// The demand row is built from positions 8 and 63 and looks for a KVA register
				// first.
				if (RKVASeq != null && Integer.parseInt(RKVASeq) > 0) {
					CmSbmMtrDtl_DTO CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
					BigInteger seqNo = getRegisterSequence(MtrBdgNo, "KVA");
					String isKvaOrKw = "KVA";
					// fall back to a KW register when the meter has no KVA register
					if (seqNo.equals(BigInteger.ZERO)) {
						// Example: a meter with KWH at sequence 1 and KW at 3 and no KVA gives 0
						// from the first lookup, then 3 here, and the row is stored with unit KW;
						// if neither register exists the sequence stays 0 and the unit is still
						// KW.
						seqNo = getRegisterSequence(MtrBdgNo, "KW");
						isKvaOrKw = "KW";
					}

					CmSbmMtrDtl_Id idd = new CmSbmMtrDtl_Id(
							id.getEntity(), seqNo);
					if (isNull(idd.getEntity()) && notNull(cmSbmHdr)
							&& notNull(cmSbmMtrHdr)) {
						CmSbmMtrDtlDTO.setId(idd);
						CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils
								.CheckNull(KVA).trim()));
						CmSbmMtrDtlDTO.setPreMr(new BigDecimal(commonUtils
								.CheckNull(PreKVA).trim()));
						CmSbmMtrDtlDTO.setUom(isKvaOrKw);
						CmSbmMtrDtlDTO
								.setAvgEstUnitsKVAH(new BigDecimal(AvgEstUnitsKvah));
						CmSbmMtrDtlDTO
								.setProvEstUnitsKVAH(new BigDecimal(ProvEstUnitsKvah));
						CmSbmMtrDtl cmSbmMtrDtl = null;
						try {
							cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();
						} catch (Exception e) {
							logger.error("Exception found at the time of persisting entity: {CmSbmMtrDtl} Please check in file: "
									+ hdrId);
							addWarning(MessageRepository
									.fileUploadMessageForException(hdrId
											.getIdValue()
											+ "'s CmSbmMtrDtl Error"));
							e.printStackTrace();
							return;
						}
						logger.info("CmSbmMtrDtl entity created Id is :"
								+ cmSbmMtrDtl.getId());
					}
				}
				// The KVAH row takes its current reading from position 9 and its previous reading
				// from position 64.
				if (RKVAHSeq != null && Integer.parseInt(RKVAHSeq) > 0) {
					CmSbmMtrDtl_DTO CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
					CmSbmMtrDtl_Id idd = new CmSbmMtrDtl_Id(
							id.getEntity(),
							getRegisterSequence(MtrBdgNo, "KVAH"));
					if (idd.getEntity() == null && notNull(cmSbmHdr)
							&& notNull(cmSbmMtrHdr)) {
						CmSbmMtrDtlDTO.setId(idd);
						CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils
								.CheckNull(KVAH).trim()));
						CmSbmMtrDtlDTO.setPreMr(new BigDecimal(commonUtils
								.CheckNull(PreKVAH).trim()));// PreKVAH
						CmSbmMtrDtlDTO.setUom("KVAH");
						CmSbmMtrDtlDTO
								.setAvgEstUnitsKVAH(new BigDecimal(AvgEstUnitsKvah));
						CmSbmMtrDtlDTO
								.setProvEstUnitsKVAH(new BigDecimal(ProvEstUnitsKvah));
						CmSbmMtrDtl cmSbmMtrDtl = null;
						try {
							cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();
						} catch (Exception e) {
							logger.error("Exception found at the time of persisting entity: {CmSbmMtrDtl} Please check in file: "
									+ hdrId);
							addWarning(MessageRepository
									.fileUploadMessageForException(hdrId
											.getIdValue()
											+ "'s CmSbmMtrDtl Error"));
							e.printStackTrace();
							return;
						}
						logger.info("CmSbmMtrDtl entity created Id is :"
								+ cmSbmMtrDtl.getId());
					}
				}

				// The power factor readings from positions 10 and 65 are stored through the same
				// current and previous reading fields as the energy registers.
				if (RPFSeq != null && Integer.parseInt(RPFSeq) > 0) {
					CmSbmMtrDtl_DTO CmSbmMtrDtlDTO = new CmSbmMtrDtl_DTO();
					CmSbmMtrDtl_Id idd = new CmSbmMtrDtl_Id(
							id.getEntity(),
							getRegisterSequence(MtrBdgNo, "PF"));
					if (idd.getEntity() == null && notNull(cmSbmHdr)
							&& notNull(cmSbmMtrHdr)) {
						CmSbmMtrDtlDTO.setId(idd);
						CmSbmMtrDtlDTO.setCurMr(new BigDecimal(commonUtils
								.CheckNull(PF).trim()));
						CmSbmMtrDtlDTO.setPreMr(new BigDecimal(commonUtils
								.CheckNull(PrePF).trim()));
						CmSbmMtrDtlDTO.setUom("PF");
						CmSbmMtrDtlDTO
								.setAvgEstUnitsKVAH(new BigDecimal(AvgEstUnitsKvah));
						CmSbmMtrDtlDTO
								.setProvEstUnitsKVAH(new BigDecimal(ProvEstUnitsKvah));
						CmSbmMtrDtl cmSbmMtrDtl = null;
						try {
							cmSbmMtrDtl = CmSbmMtrDtlDTO.newEntity();
						} catch (Exception e) {
							logger.error("Exception found at the time of persisting entity: {CmSbmMtrDtl} Please check in file: "
									+ hdrId);
							addWarning(MessageRepository
									.fileUploadMessageForException(hdrId
											.getIdValue()
											+ "'s CmSbmMtrDtl Error"));
							e.printStackTrace();
							return;
						}
						logger.info("CmSbmMtrDtl entity created Id is :"
								+ cmSbmMtrDtl.getId());
					}
				}

				/*
				 * CMSBMbilldetl and its child tables start here
				 */

				CmSbmBillDtl_DTO CmSbmBillDtlDTO = new CmSbmBillDtl_DTO();

				// The bill detail uses the header's id as its whole key, giving one per header; it
				// depends only on the header, so it is still written when the meter rows were
				// skipped because they already existed.
				CmSbmBillDtl_Id BillId = new CmSbmBillDtl_Id(
						hdrId.getEntity().getId());
				if (isNull(BillId.getEntity()) && notNull(cmSbmHdr)) {
					CmSbmBillDtlDTO.setId(BillId);

					CmSbmBillDtlDTO.setFixedChgAmt(new Money(commonUtils
							.CheckNull(FixedChgAmt).trim(), new Currency_Id(
							"INR")));
					CmSbmBillDtlDTO.setDemandChgAmt(new Money(commonUtils
							.CheckNull(DemandChgAmt).trim(), new Currency_Id(
							"INR")));
					CmSbmBillDtlDTO.setEnergyChgAmt(new Money(commonUtils
							.CheckNull(EnergyChgAmt).trim(), new Currency_Id(
							"INR")));
					CmSbmBillDtlDTO.setMinChgAmt(new Money(commonUtils
							.CheckNull(MinChgAmt).trim(), new Currency_Id("INR")));

					CmSbmBillDtlDTO.setMaintChgAmt(new Money(commonUtils
							.CheckNull(MaintAmt).trim(), new Currency_Id("INR")));
					CmSbmBillDtlDTO.setTaxAmount(new Money(commonUtils
							.CheckNull(TaxAmt).trim(), new Currency_Id("INR")));
					CmSbmBillDtlDTO.setPenaltyMdAmt(new Money(commonUtils
							.CheckNull(PenaltyMDAmt).trim(), new Currency_Id(
							"INR")));

					CmSbmBillDtlDTO.setPenaltyPfAmt(new Money(commonUtils
							.CheckNull(PenaltyPFAmt).trim(), new Currency_Id(
							"INR")));
					CmSbmBillDtlDTO.setPenaltyPlAmt(new Money(commonUtils
							.CheckNull(PenaltyPFAmt).trim(), new Currency_Id(
							"INR")));
					CmSbmBillDtlDTO.setRebateEmpAmt(new Money(commonUtils
							.CheckNull(RebateEMPAmt).trim(), new Currency_Id(
							"INR")));
					CmSbmBillDtlDTO.setRebateLfAmt(new Money(commonUtils
							.CheckNull(RebateLFAmt).trim(), new Currency_Id(
							"INR")));
					CmSbmBillDtlDTO.setRebatePwlAmt(new Money(commonUtils
							.CheckNull(RebatePWLAmt).trim(), new Currency_Id(
							"INR")));
					CmSbmBillDtlDTO.setRebateRurAmt(new Money(commonUtils
							.CheckNull(RebateRURAmt).trim(), new Currency_Id(
							"INR")));
					CmSbmBillDtlDTO.setTotProvEstUnits(new BigDecimal(commonUtils
							.CheckNull(ProvEstAmt).trim()));
					CmSbmBillDtlDTO.setTotAvgEstUnits(new BigDecimal(commonUtils
							.CheckNull(AvgEstAmt).trim()));

					CmSbmBillDtlDTO.setCeilingLimitAmt(new Money(commonUtils
							.CheckNull(CeilLimitAmt).trim(), new Currency_Id(
							"INR")));

					CmSbmBillDtlDTO
							.setStatusSbmFlag(StatusOfSbmBillLookup.constants.PENDING);
					
					
					
					
					CmSbmBillDtlDTO.setSBMLPCPrevAmt(new 
							Money(commonUtils.CheckNull(SBMLPCPrevAmt).trim(),new Currency_Id("INR")));
					CmSbmBillDtlDTO.setSBMLPCCurAmt(new Money(commonUtils.CheckNull(SBMLPCCurAmt)
							.trim(),new Currency_Id("INR")));
					CmSbmBillDtlDTO.setSBMLPCAmt(new Money(commonUtils.CheckNull(SBMLPCAmt).trim(),new Currency_Id("INR")));
					CmSbmBillDtlDTO.setLPCPrevAmt(new Money(commonUtils.CheckNull(LPCPrevAmt).trim(),new Currency_Id("INR")));
					CmSbmBillDtlDTO.setLPCCurAmt(new Money(commonUtils.CheckNull(LPCCurAmt).trim(),new Currency_Id("INR")));
					CmSbmBillDtlDTO.setLPCAmt(new Money(commonUtils.CheckNull(LPCAmt).trim(),new Currency_Id("INR")));
					CmSbmBillDtlDTO.setAdjAftLastBill(new Money(commonUtils.CheckNull(AdjAftLastBill).trim(),new Currency_Id("INR")));
					CmSbmBillDtlDTO.setCorrAftLastBill(new Money(commonUtils.CheckNull(CorrAftLastBill).trim(),new Currency_Id("INR")));
					CmSbmBillDtlDTO.setProvBillCancelAmt(new Money(commonUtils.CheckNull(ProvBillCancelAmt).trim(),new Currency_Id("INR")));
					CmSbmBillDtlDTO.setNSFAftLastBill(new Money(commonUtils.CheckNull(NSFAftLastBill).trim(),new Currency_Id("INR")));
					CmSbmBillDtlDTO.setPayAftLastBill(new Money(commonUtils.CheckNull(PayAftLastBill).trim(),new Currency_Id("INR")));
					CmSbmBillDtlDTO.setOtherBsegAmt(new Money(commonUtils.CheckNull(OtherBsegAmt).trim(),new Currency_Id("INR")));
					CmSbmBillDtlDTO.setArrearPrevYr(new Money(commonUtils.CheckNull(ArrearPrevYr).trim(),new Currency_Id("INR")));
					
					CmSbmBillDtlDTO.setArrearCurYr(new Money(commonUtils.CheckNull(ArrearCurYr).trim(),new Currency_Id("INR")));
					CmSbmBillDtlDTO.setArrearLastBill(new Money(commonUtils.CheckNull(ArrearLastBill).trim(),new Currency_Id("INR")));
					// LPC rate and power loom charge are plain decimals, not Money, so they carry
					// no currency.
					CmSbmBillDtlDTO.setLPCRate(new BigDecimal(commonUtils.CheckNull(LPCRate).trim()));
					CmSbmBillDtlDTO.setPowerLoomChargeAmount(new BigDecimal(commonUtils.CheckNull(PwrLoomChgAmt).trim()));
					
					
				
					CmSbmBillDtl cmSbmBillDtl = null;
					try {
						cmSbmBillDtl = CmSbmBillDtlDTO.newEntity();
					} catch (Exception e) {
						logger.error("Exception found at the time of persisting entity: {CmSbmBillDtl} Please check in file: "
								+ hdrId);
						addWarning(MessageRepository
								.fileUploadMessageForException(hdrId
										.getIdValue() + " cmSbmBillDtl Error"));
						e.printStackTrace();
						return;
					}
					logger.info("CmSbmBillDtl entity created Id is: "
							+ cmSbmBillDtl.getId());
				}

				/* CmSbmPayDtl details */

				CmSbmPayDtl_DTO CmSbmPayDtlDTO = new CmSbmPayDtl_DTO();
				// The payment detail is also keyed by the header id alone, so a bill carries at
				// most one payment row.
				CmSbmPayDtl_Id paydetaillId = new CmSbmPayDtl_Id(
						hdrId.getEntity().getId());
				// a payment detail is only stored for a non-zero payment amount
				if (isNull(paydetaillId.getEntity()) && notNull(cmSbmHdr)
						&& !(new Money(PaymentAmt, new Currency_Id("INR"))
								.isEqualTo(Money.ZERO)))

				{
					// The receipt id reuses the bill id as upper-cased at read time, without the
					// trim applied to the header key.
					CmSbmPayDtlDTO.setSbmPaymentReceiptId(SBMBillId);
					CmSbmPayDtlDTO.setId(paydetaillId);
					if (PaymentDTTM != null && !(PaymentDTTM.trim().equals(""))) {
						String dtFormat = "dd-MM-yyyy HH:mm:ss";
						PaymentDTTM = commonUtils.formatBusinessDate(
								commonUtils.CheckNull(PaymentDTTM).trim(),
								dtFormat, dtFormat);
						DateTime PaymentDTTM_Dt = DateTime.fromString(
								PaymentDTTM, new DateFormat(dtFormat));
						CmSbmPayDtlDTO.setPaymentDateTime(PaymentDTTM_Dt);
					}
					CmSbmPayDtlDTO.setSbmUserId(commonUtils.CheckNull(SBMUserId)
							.trim());

					// The amount comes from the raw cell, the same text already tested against
					// zero in the condition above.
					CmSbmPayDtlDTO.setPaymentAmount(new Money(PaymentAmt,
							new Currency_Id("INR")));
					CmSbmPayDtlDTO
							.setStatusSbmFlag(StatusOfSbmBillLookup.constants.PENDING);
					CmSbmPayDtlDTO.setCheckNo(commonUtils.CheckNull(ChqNo)
							.trim());

					if (ChqDate != null && !(ChqDate.trim().equals(""))) {
						String dtFormat = "dd-MM-yyyy";
						ChqDate = commonUtils.formatBusinessDate(
								commonUtils.CheckNull(ChqDate).trim(),
								dtFormat, dtFormat);
						Date ChqDate_Dt = Date.fromString(ChqDate,
								new DateFormat(dtFormat));
						CmSbmPayDtlDTO.setCheckDate(ChqDate_Dt);
					}
					CmSbmPayDtlDTO
							.setChqBank(commonUtils.CheckNull(ChqBank).trim());

					CmSbmPayDtlDTO.setChqMICRId(commonUtils.CheckNull(
							ChqMICRId).trim());

					CmSbmPayDtlDTO.setBillBasis(commonUtils.CheckNull(
							BillBasis).trim());

					CmSbmPayDtl cmSbmPayDtl = null;

					try {
						cmSbmPayDtl = CmSbmPayDtlDTO.newEntity();
					} catch (Exception e) {
						logger.error("Exception found at the time of persisting entity: {CmSbmPayDtl} Please check in file: "
								+ hdrId);
						addWarning(MessageRepository
								.fileUploadMessageForException(hdrId
										.getIdValue() + "'s cmSbmPayDtl Error"));
						e.printStackTrace();
						return;
					}
					logger.info("CmSbmPayDtl entity created Id is: "
							+ cmSbmPayDtl.getId());
				}
				
			} else {
				// Reached when the bill id already has a header: nothing is written for the record
				// and a warning carrying the id is added.
				addWarning(MessageRepository
						.fileUploadMessageForException("SBM ID already uploaded Please check: "
								+ hdrId));
				return;
			}

		} catch (Exception ex) {
			// Catches what the inner catches do not, such as NumberFormatException from any
			// numeric cell, and reports it by bill id; rows created before the failure are not
			// removed here.
			logger.error("Exception found at the time of uploading SBM record: "
					+ SBMBillId);
			addWarning(MessageRepository
					.fileUploadMessageForException(SBMBillId
							+ "'s upload Error"));
			ex.printStackTrace();
		}
	}

	/**
	 * Finds the register sequence for a unit of measure on the meter with the given badge, or zero
	 * when none is found; UploadData tests for that zero to fall back from KVA to KW.
	 */
	private BigInteger getRegisterSequence(String mtrBdgeNum, String uom) {
		BigInteger regSeq = BigInteger.ZERO;
		// Selects the configurations of meters carrying this badge number; the query sets no
		// order, so with several configurations the shown code does not fix which one firstRow
		// returns.
		Query meterQuery = createQuery("from MeterConfiguration mconf where "
				+ " mconf.meter.id in ( select meter.id from Meter meter where meter.badgeNumber=:mtrBdgNumber)");
		meterQuery.bindStringProperty("mtrBdgNumber", Meter.properties.badgeNumber,
				mtrBdgeNum);
		// list() only confirms there is at least one row before firstRow is read.
		if (meterQuery.list().size() > 0) {
			MeterConfiguration meterConfig = (MeterConfiguration) meterQuery
					.firstRow();
			for (Iterator iterator = meterConfig.getRegisters().iterator(); iterator
					.hasNext();) {

				Register reg = (Register) iterator.next();
				// The register's unit id is trimmed but compared case-sensitively with the exact
				// code passed in (KWH, KVA, KW, KVAH or PF), and the first match ends the search.
				if (reg.getUnitOfMeasure().getId().getIdValue().trim()
						.equals(uom)) {
					regSeq = reg.getSeq();
					break;
				}
			}
		}
		return regSeq;
	}

	public ArrayList getAllFixedDataRowsList() {
		return allFixedDataRowsList;
	}

	/**
	 * Stores the list it is given; UploadData reads positions 0 to 7 from it.
	 */
	public void setAllFixedDataRowsList(ArrayList allFixedDataRowsList) {
		this.allFixedDataRowsList = allFixedDataRowsList;
	}

	public ArrayList getEachRow() {
		return eachRow;
	}

	/**
	 * Stores the caller's list itself, so any change the caller later makes to it is seen by the
	 * next UploadData call.
	 */
	public void setEachRow(ArrayList eachRow) {
		this.eachRow = eachRow;
	}

	/**
	 * Moves the service point to the record's route and route sequence when either differs from
	 * what the service point holds.
	 */
	private void updateSPRouteCd(String sp, String routeCd, String routeSeq) {
		try {
			ServicePoint_Id servicePoint_Id = new ServicePoint_Id(
					commonUtils.CheckNull(sp).trim());
			// An unknown service point id is passed over with no warning.
			if (!isNull(servicePoint_Id.getEntity())) {
				ServicePoint servicePoint = servicePoint_Id
						.getEntity();
				// The route sequence cell must be a whole number; otherwise the
				// NumberFormatException, a RuntimeException, lands in the catch below.
				BigInteger routeSequence = new BigInteger(commonUtils
						.CheckNull(routeSeq).trim());
				// Nothing changes when the stored route, null-checked and trimmed, equals routeCd
				// and the stored sequence equals the parsed one; for example, stored R01 with 5
				// against record R01 with 6 runs the update.
				if (!(commonUtils.CheckNull(servicePoint.getMeterReadRoute())
						.trim().equals(routeCd) && servicePoint
						.getMeterReadCycleRouteSequence().equals(routeSequence))) {
					// The route code must match exactly one MeterReadRoute, whose meter read cycle
					// supplies the cycle id written to the service point.
					Query query = createQuery(" from MeterReadRoute mrr where  mrr.id.meterReadRoute=:routecd");
					query.bindStringProperty("routecd",
							MeterReadRoute.properties.meterReadRoute, routeCd);

					if (query.list().size() == 1) {
						MeterReadRoute route = (MeterReadRoute) query
								.firstRow();
						// The service point is updated through its DTO, with the id set again
						// before setDTO writes it back.
						ServicePoint_DTO spDto = servicePoint.getDTO();
						spDto.setMeterReadCycleRouteSequence(routeSequence);
						spDto.setMeterReadRoute(routeCd);
						spDto.setMeterReadCycleId(route.fetchIdMeterReadCycle()
								.getId());
						spDto.setId(servicePoint_Id);
						servicePoint.setDTO(spDto);
					} else {
						// Zero or several matching routes leave the service point unchanged and
						// add a field-invalid warning.
						addWarning(com.norritec.base.api.batch.file.MessageRepository.fieldInvalid(routeCd
								+ " Service cycle comb not found"));
					}
				}
			}
		} catch (RuntimeException e1) {
			// Any RuntimeException in this method, including the sequence parse above, becomes one
			// field-missing warning, and UploadData carries on with the meter rows.
			addWarning(com.norritec.base.api.batch.file.MessageRepository
					.fieldMissing("RouteCD ,ServiceCycle comb not found"));
		}
	}

}
