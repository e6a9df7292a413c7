package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.cm.domain.spotBillingMachine.log.CmSbmBatchLog_Id;
import com.norritec.cm.domain.util.FileUtility;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

/*
 * Declares the logger, file-writing handles, static configuration values,
 * and the per-record working state used while building the SBM extract.
 */
public class CmExtractForSBM extends CmExtractForSBM_Gen {

	private static Logger logger = LoggerFactory.getLogger(CmExtractForSBM.class);

	/**
	 * These fields are static, so one writer, path and set of configuration values is shared by
	 * every instance in the JVM; a value set by one instance is seen by all others.
	 */
	private static FileWriter fstream = null;
    private static BufferedWriter bufferedWriter = null;
    private static String filepath = null;
    private static String filename = null;    
    private static String subDivOff = null;
    private static BigDecimal moreThan90DaysInterest = null;
    private static BigDecimal lessThan91DaysInterest = null;
    private static DateTime readDateTime = null;
    
    private static FeatureConfiguration provisionalPriorityFeatureConfigurationName = null;
    private static FeatureConfiguration averagePriorityFeatureConfigurationName = null;
    private static String supplyTypeLMV9 = null;
    private static FeatureConfiguration lMVOneTenFeatureConfig = null;
    
    /**
     * Being static, this flag is set to FALSE only once, at class load, and is not reset when a
     * new instance is created.
     */
    private static Bool dataFlg = Bool.FALSE;
    private static CmSbmBatchLog_Id sbmBatchLog_Id = null;

    /**
     * Evaluated once when the class loads; if the JVM reports no "os.name" property, "SOLARIS" is
     * used in its place.
     */
    private static final String OPERATING_SYSTEM = System.getProperty("os.name")==null ? "SOLARIS" : System.getProperty("os.name");
    static FileUtility fileUtil;
    /**
     * Boxed Boolean with no initializer: it is null until assigned, and unboxing it before then
     * throws a NullPointerException.
     */
    Boolean bool1;
    private ServiceAgreement serviceAgreement;
    private ServicePoint servicePoint;
    private Register register;
    private Account_Id accountId;
    private MeterReaderRemark_Id readRm;
    private MeterReaderRemark_Id readRmMtrChng;
    private ReadTypeLookup regRdTypLookup ;
    /**
     * BigDecimal here is the ICU class from the import, not java.math.BigDecimal, so values from
     * code using the JDK type need converting before they are combined.
     */
    private BigDecimal totalAllowedConsumptionInKW = BigDecimal.ZERO;

    private String cISDIV = null;
    private String kNO = null;
    private String aCCT_ID = null;
    private String gROUPCD = null;
    private String gROUPID = null;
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
    private String aCCHG = "N";
    private String aCNOS = "0";
    private String lIGHTPOINTS = "0";
    private String multipleSPs = null;
    String pERNAME = null;
    /**
     * Amounts are held as text that starts at "0.00" rather than null, so a record with no value
     * still has a two-decimal amount.
     */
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
    String prevBillBalance = "0.00";
    String lPCCurAmt = "0.00";
    String lPCAmt = "0.00";
    String cRAmt = "0.00";
    String dRAmt = "0.00";
    String nSFAftLastBill = "0.00";
    String lPSCExtDT = null;
    String nOTUsed = "0.00";
    String otherBsegAmt = "0";
    String sDAmt = "0.00";
    String aRREARPrevYr = "0.00";
    String aRREARCurYr = "0.00";
    String aRREARLastBill = "0.00";
    String lPCRate = "0.00";
    String mTRBDGNO = null;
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
    /**
     * The multiplier defaults to "1" so an unset factor leaves a reading unchanged, e.g. 250 × 1 =
     * 250.
     */
    String mULTFACTOR = "1";
    String pROVEstUnits = "0.00";
    String aVGEstUnits = "0.00";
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
    String mtrChgTotUnits = "0";
    String ceilByPass = "N";
    String mtrChangeFlg = "N";
    String locType = null;
    Date prevBillDate = null;
    RegisterRead registerRead = null;
    /**
     * Sums start at zero, so a record with nothing to add ends with a zero total rather than null.
     */
    BigDecimal regReadSum = BigDecimal.ZERO;
    Money sumOfAmount = Money.ZERO;
    Money securityAmt = Money.ZERO;
    Money sumOfCurAmt = Money.ZERO;
    Money sumOfAdjAftLastBill = Money.ZERO;
    Money sumOfCorrAftLastBill = Money.ZERO;
    Money sumOfNsfAftLastBill = Money.ZERO;
    Money sumOfPayAftLastBill = Money.ZERO;
    DateTime mrDateTime = null;
    DateTime regDateTime = null;
    int countutSa = 0; 
    /**
     * Bool is an object type with no initializer, so this stays null until assigned.
     */
    Bool writetoFile ;    
    File fromFile ;
    String cEILLINGDefective = "N";
    String pREVMrRemark = "OK";
    String pWRLoomNos = "0";
    String bILLCycleStartDt = "";
    String bILLCycleEndDt = "";
    String provisionalKWH = "";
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
     * Null until assigned; no array is allocated here.
     */
    String add[];
    
    String add1 = "";
    String add2 = "";
    String add3 = "";
    String add4 = "";
    
    String fnlString = "";
    String addLength = "";
    
    
}
