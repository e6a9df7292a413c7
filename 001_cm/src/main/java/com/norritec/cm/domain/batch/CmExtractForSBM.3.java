package com.norritec.cm.domain.batch;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.MessageRepository;

import java.io.BufferedWriter;
import java.math.BigInteger;

/**
 * Builds the extract file one account row at a time, using the parameters and error handling it
 * inherits from CmExtractForSBM_Gen.
 */
public class CmExtractForSBM extends CmExtractForSBM_Gen {

	/**
	 * This writer is static, so every instance of the class writes through the same stream. It
	 * starts as null and has to be assigned before the first row is written.
	 */
	private static BufferedWriter bufferedWriter = null;
	
	/**
	 * In this method it identifies the account when a write fails.
	 */
	private Account_Id accountId;
	
	/**
	 * Fields that start as null have no default value for the row. The flag and amount fields
	 * further down start as "N", "Y", "0" or "0.00", so a record that never sets them still shows
	 * that value in its column.
	 */
	private String cISDIV = null, kNO = null, aCCT_ID = null, gROUPCD = null, gROUPID = null, sUBDIV = null, dTCODE = null;
	
	private String rOUTECD = null, rOUTESEQ = null, aDDRESS1 = null, aDDRESS2 = null, aDDRESS3 = null, aDDRESS4 = null;
	
	private String pOSTAL = null, cITY = null, eMPLOYEECLASS = null, mAINTCHG = "N", aCCHG = "N", aCNOS = "0", lIGHTPOINTS = "0";
	
	private String multipleSPs = null;
	
	String pERNAME = null, provBillCancelAmt = "0.00", sERVICEID = null, sPID = null, tOTSLKW = "0.00";
	String sUPPLYDT = null; 
	
	String tARIFFCATEG = null, sTCODE = null; 
	
	String  cAPINST = "Y", tEMPDISFLG = "N", tEMPDISDT = null, tEMPRECDT = null, pREVBILLID = null, pREVBILLDT = null;
	
	String lPCPrevAmt = "0.00", lASTBILLTYPE = "N", prevBillBalance = "0.00", lPCCurAmt = "0.00", lPCAmt = "0.00";
	
	String cRAmt = "0.00", dRAmt = "0.00", nSFAftLastBill = "0.00", lPSCExtDT = null, nOTUsed = "0.00";
	String otherBsegAmt = "0", sDAmt = "0.00", aRREARPrevYr = "0.00", aRREARCurYr = "0.00", aRREARLastBill = "0.00";
	String lPCRate = "0.00", mTRBDGNO = null, firstBill = "Y",  tVMFLG = "N", prevMtrStatus = null, multipleUtility = " ";
	
	String pREVREADDT= null, pREVKWH = "0.00",  pREVKVAH = "0.00", pREVKVA = "0.00", pREVPF = "0.00";
	String ceilLimUnitsKWH = "0.00";
	String  mULTFACTOR = "1", pROVEstUnits = "0.00",  aVGEstUnits = "0.00", rKWH = "N", rKWHSEQ = "0";
	String rKWHDIGITS = "0.00", rKVAH = "N", rKVAHSEQ = "0", rKVAHDIGITS = "0.00", rKVA = "N"; 
	String rKVASEQ = "0", rKVADIGITS = "0.00", rPF = "N", rPFSEQ = "0", rPFDIGITS = "0.00";
	
	String mtrRemDttm = null,  mtrChgTotUnits = "0", ceilByPass = "N", mtrChangeFlg = "N"  ;
	String  locType = null;

	/**
	 * The fields from here to seasonBenViolCnt feed only the extra columns that are written for
	 * version 5.
	 */
	String cEILLINGDefective = "N" ;
	String pREVMrRemark = "OK"; 
	String pWRLoomNos = "0"  ;
	String bILLCycleStartDt = "" ;
	String bILLCycleEndDt =  "";
	String provisionalKWH =  "" ;
	String provisionalKVAH = "";
	String provisionalKVA = "";
	String provisionalPF = "";
	String provisionalReadDt = "";
	String lastMtrChgMRRemark = "";
	String totSLKVA = "0.00";
	String totSLBHP = "0.00";
	String ceilLimUnitsKVAH = "0.00";
	String oFFSeasonFlg = "N";
	String seasonBenAllow = "N";

	String seasonBenViolCnt = "0";	
	
	/**
	 * The add1 to add4 values replace the aDDRESS fields in the row once addLength reaches 40
	 * characters. Because addLength starts empty, the aDDRESS fields are used until addLength is
	 * given a longer value.
	 */
	String  add1 = "" , add2 = "", add3 = "", add4 = "", addLength = "";
	
    /**
     * Writes one comma-separated row from the current field values. The order of the writes fixes
     * the column order of the extract, which differs from the order the fields are declared in.
     * Moving or removing a write shifts every later column for whatever reads the file. The base
     * layout has 82 columns: 12 identity columns, 4 address columns, 42 billing columns, 12
     * register columns and 12 meter-status columns.
     */
    private void writetoBuffer(com.norritec.cm.domain.util.CommonUtils util) {
        try{
            bufferedWriter.write(util.CheckNull(kNO).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aCCT_ID).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(gROUPCD).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(gROUPID).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(cISDIV).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(sUBDIV).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(dTCODE).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rOUTECD).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rOUTESEQ).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(sERVICEID).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(sPID).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pERNAME).trim());
            bufferedWriter.write(',');
            
            // The row takes aDDRESS1 to aDDRESS4 while addLength is shorter than 40 characters,
            // and add1 to add4 from 40 characters on. Both branches write exactly four columns, so
            // the positions of the columns after them never shift.
            if (addLength.length() < 40) {
            bufferedWriter.write(util.CheckNull(aDDRESS1).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aDDRESS2).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aDDRESS3).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aDDRESS4).trim());
            bufferedWriter.write(',');
            } else {
            bufferedWriter.write(util.CheckNull(add1).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(add2).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(add3).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(add4).trim());
            bufferedWriter.write(',');
            }
            bufferedWriter.write(util.CheckNull(cITY).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pOSTAL).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(tARIFFCATEG).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(sTCODE).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(tOTSLKW).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(sUPPLYDT).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(eMPLOYEECLASS).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(mTRBDGNO).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(cAPINST).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(tVMFLG).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(mULTFACTOR).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pROVEstUnits).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aVGEstUnits).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(ceilLimUnitsKWH).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pREVREADDT).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(firstBill).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pREVKWH).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pREVKVAH).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pREVKVA).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pREVPF).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pREVBILLID).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(lPCPrevAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(lASTBILLTYPE).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(prevBillBalance).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(lPCCurAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(lPCAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(cRAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(dRAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(provBillCancelAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(nSFAftLastBill).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(lPSCExtDT).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(nOTUsed).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(otherBsegAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(sDAmt).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aRREARPrevYr).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aRREARCurYr).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aRREARLastBill).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(lPCRate).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(tEMPDISFLG).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(tEMPDISDT).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(tEMPRECDT).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(multipleUtility).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKWH).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKWHSEQ ).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKWHDIGITS).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKVAH ).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKVAHSEQ ).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKVAHDIGITS ).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKVA).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKVASEQ).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rKVADIGITS).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rPF).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rPFSEQ).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(rPFDIGITS).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(mAINTCHG).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(lIGHTPOINTS).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aCCHG).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(aCNOS).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(multipleSPs).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(pREVBILLDT).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(prevMtrStatus).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(mtrChgTotUnits).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(ceilByPass).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(mtrRemDttm).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(mtrChangeFlg).trim());
            bufferedWriter.write(',');
            bufferedWriter.write(util.CheckNull(locType).trim());
            // Without version 5 this is the last column, so the line ends with a trailing comma
            // and a comma split sees an empty 83rd field. In the version 5 block the final value
            // has no comma after it.
            bufferedWriter.write(',');
 
            
            // The 17 columns below are added only when the version parameter equals 5, so a
            // version 5 record has 99 values (82 + 17). Any other version, or no version, keeps
            // the 82-column layout. The notNull test comes first because equals is called on the
            // parameter value itself.
            if (notNull(getParameters().getVersion()) && getParameters().getVersion().equals(new BigInteger("5"))) {
           
	            bufferedWriter.write(util.CheckNull(cEILLINGDefective).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(pREVMrRemark).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(pWRLoomNos).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(bILLCycleStartDt).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(bILLCycleEndDt).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(provisionalKWH).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(provisionalKVAH).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(provisionalKVA).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(provisionalPF).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(provisionalReadDt).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(lastMtrChgMRRemark).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(totSLKVA).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(totSLBHP).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(ceilLimUnitsKVAH).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(oFFSeasonFlg).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(seasonBenAllow).trim());
	            bufferedWriter.write(',');
	            bufferedWriter.write(util.CheckNull(seasonBenViolCnt).trim());
        				
				}   	
            
            // Closes the row with the platform line separator, which comes from
            // BufferedWriter.newLine, rather than a fixed character.
            bufferedWriter.newLine();
            
        }catch(Exception e) {          
            // Any failure during the write, including a null writer, is caught here and logged as
            // an error against the account instead of stopping the run. accountId must be set
            // before this method is called, since it is read in this handler.
            addError(MessageRepository.acRequiredFields(accountId.getIdValue()));
            e.printStackTrace();
        }
    }
}
