package com.norritec.cm.domain.batch;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.cm.api.lookup.SbmExtractFlagLookup;
import com.norritec.cm.api.lookup.SortFlgLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.spotBillingMachine.extract.CmSbmExtr;
import com.norritec.cm.domain.spotBillingMachine.extract.CmSbmExtr_DTO;
import com.norritec.cm.domain.spotBillingMachine.extract.CmSbmExtr_Id;
import com.norritec.cm.domain.util.CommonUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.math.BigInteger;

public class CmCCBExtractforSBM extends CmCCBExtractforSBM_Gen {

	private static Logger logger = LoggerFactory.getLogger(CmCCBExtractforSBM.class);

	/**
	 * Per-account worker that holds the column values for one extract row and writes them to the
	 * staging record.
	 */
	public static class Worker extends CmCCBExtractforSBM_Gen.CmCCBExtractforSBMWorker_Gen {
		
		private Account_Id accountId;
				
		/**
		 * Each field below is written to one column of the extract row. Its initial value, such as
		 * "N", "0" or "0.00", is what that column holds when the field is never set.
		 */
		private String kNO = null;
		private String sCNo = null;
		private String bookNo = null;
		private String aCCT_ID = null;
		private String gROUPCD = null;
		private String gROUPID = null;
		private String sdiv = null;
		private String sUBDIV = null;
		private String dTCODE = null;
		private String rOUTECD = null;
		private String rOUTESEQ = null;
		private String aDDRESS1 = null;
		private String aDDRESS2 = null;
		private String aDDRESS3 = null;
		private String aDDRESS4 = null;
		private String pOSTAL = null;
		private String cITY = null;
		private String eMPLOYEECLASS = null;
		private String mAINTCHG = "N";
		String aCCHG = "N";
		String aCNOS = "0";
		String lIGHTPOINTS = "0";
		String multipleSPs = null;
		String pERNAME = null;
		String provBillCancelAmt = "0.00";
		String sERVICEID = null;
		String sPID = null;
		String tOTSLKW = "0.00";
		String sUPPLYDT = null;
		String tARIFFCATEG = null;
		String sTCODE = null;
		String cAPINST = "Y";
		String tEMPDISFLG = "N";
		String tEMPDISDT = null;
		String tEMPRECDT = null;
		String pREVBILLID = null;
		String pREVBILLDT = null;
		String lPCPrevAmt = "0.00";
		String lASTBILLTYPE = "N";
		String currentBalance = "0.00";
		String lPCCurAmt = "0.00";
		String lPCAmt = "0.00";
		String cRAmt = "0.00";
		String dRAmt = "0.00";
		String nSFAftLastBill = "0.00";
		String lPSCExtDT = null;
		String rule80120 = "1";
		String otherBsegAmt = "0";
		String sDAmt = "0.00";
		String aRREARPrevYr = "0.00";
		String aRREARCurYr = "0.00";
		String aRREARLastBill = "0.00";
		String lPCRate = "0.00";
		String mTRBDGNO = null;
		String mtrSrlNo = null;
		String firstBill = "Y";
		String tVMFLG = "N";
		String prevMtrStatus = null;
		String multipleUtility = " ";
		String pREVREADDT = null;
		String pREVKWH = "0.00";
		String pREVKVAH = "0.00";
		String pREVKVA = "0.00";
		String pREVPF = "0.00";
		String ceilLimUnitsKWH = "0.00";
		String mULTFACTOR = "1";
		String pROVEstUnitsKWH = "0.00";
		String aVGEstUnitsKWH = "0.00";
		String rKWH = "N";
		String rKWHSEQ = "0";
		String rKWHDIGITS = "0.00";
		String rKVAH = "N";
		String rKVAHSEQ = "0";
		String rKVAHDIGITS = "0.00";
		String rKVA = "N";
		String rKVASEQ = "0";
		String rKVADIGITS = "0.00";
		String rPF = "N";
		String rPFSEQ = "0";
		String rPFDIGITS = "0.00";
		String mtrRemDttm = null;
		String mtrChgTotUnitsKWH = "0";
		String ceilByPass = "N";
		String mtrChangeFlg = "N";
		String locType = null;
		// Ceiling defective, previous MR remark, power loom count, bill cycle dates and provisional readings

		String cEILLINGDefective = "N";
		String pREVMrRemark = "OK";
		String pWRLoomNos = "0";
		String bILLCycleStartDt = "";
		String bILLCycleEndDt = "";
		String provisionalKWH = "0.0";
		String provisionalKVAH = "0.0";
		String provisionalKVA = "0.0";
		String provisionalPF ="0.0";
		String provisionalReadDt ="";
		
		String lastMtrChgMRRemark = "";
		
		String totSLKVA = "0.00";
		String totSLBHP = "0.00";
		String ceilLimUnitsKVAH = "0.00";
		String oFFSeasonFlg = "N";
		String seasonBenAllow = "N";
		String seasonBenViolCnt = "0";
		String provEstUnitsKVAH = "0.00";
		String avgEstUnitsKVAH = "0.00";
		String mtrChgTotUnitsKVAH = "0.00";
		String mdiPenalty = "0.00";
		String mtrChgAvgMD = "0.00";
		String payByCash = "N";
		String offSeasonDecMD = "0.00";
		String tdDisturb = "N";
		String arrLpscLastPY = "0.00";
		String arrLpscLastCY = "0.00";
		String arrLpscLastBill = "0.00";
		String add1 = "";
		String add2 = "";
		String add3 = "";
		String add4 = "";
		String addLength = "";
		String edValue = "0";

		String dtCodeId = "";
		Person personIdGlobal;

		// Internal Variables
		SortFlgLookup persistSortFlg = null;
		String persistSortValue = "";

		/**
		 * Builds one comma-separated row for the account, in a fixed column order, then stores it
		 * on the account's CmSbmExtr record. Each separator is written before the next field, so
		 * the row never ends with a comma. Returns TRUE on every path.
		 */
		private Bool writeToTable(CommonUtils Common) {
			StringBuffer sb = new StringBuffer("");
			
			sb.append(Common.CheckNull(kNO).trim());
			sb.append(',');
			// The version parameter sets the row layout. At 12 or above, sCNo is inserted as the
			// second column, after kNO, so every later column moves right by one. If the version
			// is null, none of the versioned columns are written.
			if ( notNull(getParameters().getVersion()) && getParameters().getVersion().compareTo(new BigInteger("12"))>=0 )
			{
				sb.append(Common.CheckNull(sCNo).trim());
				sb.append(',');
			}
			
			sb.append(Common.CheckNull(aCCT_ID).trim());
			sb.append(',');
			sb.append(Common.CheckNull(gROUPCD).trim());
			sb.append(',');
			sb.append(Common.CheckNull(gROUPID).trim());
			sb.append(',');
			sb.append(Common.CheckNull(sdiv).trim());
			sb.append(',');
			sb.append(Common.CheckNull(sUBDIV).trim());
			sb.append(',');
			
			// Commas in the DT code would break the row
			if(notNull(dTCODE)){
			// This changes the field itself, not just the output, so dTCODE stays comma-free after
			// this call.
			dTCODE = dTCODE.replaceAll(",", "");
			}
			sb.append(Common.CheckNull(dTCODE).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rOUTECD).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rOUTESEQ).trim());
			sb.append(',');
			sb.append(Common.CheckNull(sERVICEID).trim());
			sb.append(',');
			sb.append(Common.CheckNull(sPID).trim());
			sb.append(',');
			
			sb.append(Common.CheckNull(pERNAME).trim());
			sb.append(',');
			
			// Both branches write exactly four address columns, so the column count does not
			// depend on which set is chosen. With addLength at its default "", the length is 0 and
			// aDDRESS1 to aDDRESS4 are used. A value of 40 or more characters switches the row to
			// add1 to add4.
			if(addLength.length()<40)
			{
				sb.append(Common.CheckNull(removeNonASCIIChar(aDDRESS1)).trim());
				sb.append(',');
				sb.append(Common.CheckNull(removeNonASCIIChar(aDDRESS2)).trim());
				sb.append(',');
				sb.append(Common.CheckNull(removeNonASCIIChar(aDDRESS3)).trim());
				sb.append(',');
				sb.append(Common.CheckNull(removeNonASCIIChar(aDDRESS4)).trim());
				sb.append(',');
			}
			else
			{
				sb.append(Common.CheckNull(removeNonASCIIChar(add1)).trim());
				sb.append(',');
				sb.append(Common.CheckNull(removeNonASCIIChar(add2)).trim());
				sb.append(',');
				sb.append(Common.CheckNull(removeNonASCIIChar(add3)).trim());
				sb.append(',');
				sb.append(Common.CheckNull(removeNonASCIIChar(add4)).trim());
				sb.append(',');

			}
			
			sb.append(Common.CheckNull(removeNonASCIIChar(cITY)).trim());
			sb.append(',');			
			sb.append(Common.CheckNull(removeNonASCIIChar(pOSTAL)).trim());
			sb.append(',');
			sb.append(Common.CheckNull(tARIFFCATEG).trim());
			sb.append(',');
			sb.append(Common.CheckNull(sTCODE).trim());
			sb.append(',');
			sb.append(Common.CheckNull(tOTSLKW).trim());
			sb.append(',');
			sb.append(Common.CheckNull(sUPPLYDT).trim());
			sb.append(',');
			
			sb.append(Common.CheckNull(eMPLOYEECLASS).trim());
			sb.append(',');
			
			sb.append(Common.CheckNull(mTRBDGNO).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mtrSrlNo).trim());
			sb.append(',');
			sb.append(Common.CheckNull(cAPINST).trim());
			sb.append(',');
			sb.append(Common.CheckNull(tVMFLG).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mULTFACTOR).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pROVEstUnitsKWH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(aVGEstUnitsKWH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(ceilLimUnitsKWH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pREVREADDT).trim());
			sb.append(',');
			sb.append(Common.CheckNull(firstBill).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pREVKWH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pREVKVAH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pREVKVA).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pREVPF).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pREVBILLID).trim());
			sb.append(',');
			sb.append(Common.CheckNull(lPCPrevAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(lASTBILLTYPE).trim());
			sb.append(',');
			sb.append(Common.CheckNull(currentBalance).trim()); 
			sb.append(',');
			sb.append(Common.CheckNull(lPCCurAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(lPCAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(cRAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(dRAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(provBillCancelAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(nSFAftLastBill).trim());
			sb.append(',');
			sb.append(Common.CheckNull(lPSCExtDT).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rule80120).trim());
			sb.append(',');
			sb.append(Common.CheckNull(otherBsegAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(sDAmt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(aRREARPrevYr).trim());
			sb.append(',');
			sb.append(Common.CheckNull(aRREARCurYr).trim());
			sb.append(',');
			sb.append(Common.CheckNull(aRREARLastBill).trim());
			sb.append(',');
			sb.append(Common.CheckNull(lPCRate).trim());
			sb.append(',');
			sb.append(Common.CheckNull(tEMPDISFLG).trim());
			sb.append(',');
			sb.append(Common.CheckNull(tEMPDISDT).trim());
			sb.append(',');
			sb.append(Common.CheckNull(tEMPRECDT).trim());
			sb.append(',');
			sb.append(Common.CheckNull(multipleUtility).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKWH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKWHSEQ).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKWHDIGITS).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKVAH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKVAHSEQ).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKVAHDIGITS).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKVA).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKVASEQ).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rKVADIGITS).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rPF).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rPFSEQ).trim());
			sb.append(',');
			sb.append(Common.CheckNull(rPFDIGITS).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mAINTCHG).trim());
			sb.append(',');
			sb.append(Common.CheckNull(lIGHTPOINTS).trim());
			sb.append(',');
			sb.append(Common.CheckNull(aCCHG).trim());
			sb.append(',');
			// From here on, each comma is written before its field instead of after, which keeps
			// the last column free of a trailing separator.
			sb.append(Common.CheckNull(aCNOS).trim());
			
			sb.append(',');
			sb.append(Common.CheckNull(multipleSPs).trim());
			
			sb.append(',');
			sb.append(Common.CheckNull(pREVBILLDT).trim());
			sb.append(',');
			sb.append(Common.CheckNull(prevMtrStatus).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mtrChgTotUnitsKWH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(ceilByPass).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mtrRemDttm).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mtrChangeFlg).trim());
			sb.append(',');
			sb.append(Common.CheckNull(locType).trim());
			sb.append(',');
			
			sb.append(Common.CheckNull(cEILLINGDefective).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pREVMrRemark).trim());
			sb.append(',');
			sb.append(Common.CheckNull(pWRLoomNos).trim());
			sb.append(',');
			sb.append(Common.CheckNull(bILLCycleStartDt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(bILLCycleEndDt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(provisionalKWH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(provisionalKVAH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(provisionalKVA).trim());
			sb.append(',');
			sb.append(Common.CheckNull(provisionalPF).trim());
			sb.append(',');
			sb.append(Common.CheckNull(provisionalReadDt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(lastMtrChgMRRemark).trim());
			
			sb.append(',');
			sb.append(Common.CheckNull(totSLKVA).trim());
			sb.append(',');
			sb.append(Common.CheckNull(totSLBHP).trim());
			sb.append(',');
			sb.append(Common.CheckNull(ceilLimUnitsKVAH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(oFFSeasonFlg).trim());
			sb.append(',');
			sb.append(Common.CheckNull(seasonBenAllow).trim());
			sb.append(',');
			sb.append(Common.CheckNull(seasonBenViolCnt).trim());
			sb.append(',');
			sb.append(Common.CheckNull(provEstUnitsKVAH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(avgEstUnitsKVAH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mtrChgTotUnitsKVAH).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mtrChgAvgMD).trim());
			sb.append(',');
			sb.append(Common.CheckNull(payByCash).trim());
			sb.append(',');
			sb.append(Common.CheckNull(offSeasonDecMD).trim());
			sb.append(',');
			sb.append(Common.CheckNull(tdDisturb).trim());
			sb.append(',');
			sb.append(Common.CheckNull(arrLpscLastPY).trim());
			sb.append(',');
			sb.append(Common.CheckNull(arrLpscLastCY).trim());
			sb.append(',');
			sb.append(Common.CheckNull(arrLpscLastBill).trim());
			sb.append(',');
			sb.append(Common.CheckNull(mdiPenalty).trim());
			
			// The versioned columns are appended in a fixed order after mdiPenalty: bookNo from
			// 12, edValue from 13, then dtCodeId and the phone number from 15. A reader of version
			// 15 expects exactly this order.
			if ( (notNull(getParameters().getVersion())) && (getParameters().getVersion().compareTo(new BigInteger("12"))>=0) )
			{
				sb.append(',');
				sb.append(Common.CheckNull(bookNo).trim());
			}
			if ( (notNull(getParameters().getVersion())) && (getParameters().getVersion().compareTo(new BigInteger("13"))>=0) )
			{
				sb.append(',');
				sb.append(Common.CheckNull(edValue).trim());
			}
						if ( (notNull(getParameters().getVersion())) && (getParameters().getVersion().compareTo(new BigInteger("15"))>=0) )
						{
							sb.append(',');
							sb.append(Common.CheckNull(dtCodeId).trim());
						}
						// This uses the same version 15 test as the block above, so the phone
						// number always follows dtCodeId.
						if ( (notNull(getParameters().getVersion())) && (getParameters().getVersion().compareTo(new BigInteger("15"))>=0) )
						{
							sb.append(',');
							// The phone number is looked up from personIdGlobal only when the
							// version is 15 or above, so older layouts skip the lookup.
							String phoneNumber = getUserPhoneNumber(personIdGlobal);
							sb.append(Common.CheckNull(phoneNumber).trim());
						}
					
			/* Write / Update or Ignore Sbm Extract Entity */
			CmSbmExtr_Id cmSbmExtrId = new CmSbmExtr_Id(accountId);
			// No extract record exists yet for this account, so a new one is created as STAGED
			// with today's date, the built row and the sort flag and value.
			if (isNull(cmSbmExtrId.getEntity())) {
				CmSbmExtr_DTO cmSbmExtrDto = new CmSbmExtr_DTO();
				cmSbmExtrDto.setId(cmSbmExtrId);
				// The extract date is the system date, which the same-month test below later
				// compares against.
				cmSbmExtrDto.setExtrDate(getSystemDateTime().getDate());
				cmSbmExtrDto.setSbmExtractFlag(SbmExtractFlagLookup.constants.STAGED);
				cmSbmExtrDto.setExtrRow(sb.toString());
				cmSbmExtrDto.setSortFlg(persistSortFlg);
				cmSbmExtrDto.setSortVal(persistSortValue);
				// A failed create is only logged. The method still returns TRUE, so the caller
				// cannot tell the row was not stored.
				try {
					CmSbmExtr cmSbmExtr = cmSbmExtrDto.newEntity();
					logger.info(new StringBuilder().append("Created Sbm Extract Entity: ").append(cmSbmExtr.getId()).toString());
				} catch (Exception e) {
					logger.info(e.getMessage());
					e.printStackTrace();
				}
			} else {
				// Only the month number is compared, not the year, so a record extracted in the
				// same month of an earlier year also counts as this month. This branch is taken
				// only when that month matches and the record is COMPLETED.
				if (cmSbmExtrId.getEntity().getExtrDate().getMonthValue()
						.equals(getSystemDateTime().getDate().getMonthValue())
						&& cmSbmExtrId.getEntity().getSbmExtractFlag()
								.equals(SbmExtractFlagLookup.constants.COMPLETED)) {
					// ReExtractRequired is trimmed and compared ignoring case. Only "N" keeps the
					// completed row untouched. Any other value overwrites it and sets it back to
					// STAGED.
					if(getParameters().getReExtractRequired().trim().equalsIgnoreCase("N")){
					// Already extracted this month: only warn
					addWarning(MessageRepository.accountAlreadyExtractedinCurrentMonth(accountId.getIdValue()));
					} else {
						/* If same month then Update Sbm Extract Entity Row Column */
					CmSbmExtr_DTO cmSbmExtrDto = cmSbmExtrId.getEntity().getDTO();
					cmSbmExtrDto.setExtrRow(sb.toString());
					cmSbmExtrDto.setExtrDate(getSystemDateTime().getDate());
					cmSbmExtrDto.setSbmExtractFlag(SbmExtractFlagLookup.constants.STAGED);
					cmSbmExtrDto.setSortFlg(persistSortFlg);
					cmSbmExtrDto.setSortVal(persistSortValue);
					// As with the create above, a failed update is only logged and does not change
					// the return value.
					try {
						cmSbmExtrId.getEntity().setDTO(cmSbmExtrDto);
						logger.info(new StringBuilder().append("Updated Sbm Extract Entity: ").append(cmSbmExtrId).toString());
					} catch (Exception e) {
						logger.info(e.getMessage());
						e.printStackTrace();
					}
					}
				} else {
					/* If Not same month then Update Sbm Extract Entity Row Column */
					CmSbmExtr_DTO cmSbmExtrDto = cmSbmExtrId.getEntity().getDTO();
					cmSbmExtrDto.setExtrRow(sb.toString());
					cmSbmExtrDto.setExtrDate(getSystemDateTime().getDate());
					cmSbmExtrDto.setSbmExtractFlag(SbmExtractFlagLookup.constants.STAGED);
					cmSbmExtrDto.setSortFlg(persistSortFlg);
					cmSbmExtrDto.setSortVal(persistSortValue);
					try {
						cmSbmExtrId.getEntity().setDTO(cmSbmExtrDto);
						logger.info(new StringBuilder().append("Updated Sbm Extract Entity: ").append(cmSbmExtrId).toString());
					} catch (Exception e) {
						logger.info(e.getMessage());
						e.printStackTrace();
					}

				}
			}
			return Bool.TRUE;
		}			
	}

}
