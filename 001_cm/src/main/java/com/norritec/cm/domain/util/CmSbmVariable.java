/*
 * Fixed indexes and settings for the SBM upload files, shared by any class that implements or
 * references this interface. The first block gives the position of each value in a main data row.
 * The second block restarts at 0 for the batch header row. The error-code strings and the expected
 * field counts follow. Every field is implicitly public, static and final, including those
 * declared without final.
 */
package com.norritec.cm.domain.util;

public interface CmSbmVariable {
	/**
	 * These indexes apply to one main row as split by ReadSBMInboundFile. They run from 0 to 126
	 * without gaps, so a new field takes the next free number.
	 */
	static final int SBMBillId = 0;
	static final int SBMBillDTTM = 1;
	static final int Import_DTTm = 2;
	static final int SBMUserId = 3;
	static final int SBMBillStartDT = 4;
	static final int SBMBillEndDT = 5;
	static final int MRID = 6;
	static final int KWH = 7;
	static final int KVA = 8;
	static final int KVAH = 9;
	static final int PF = 10;
	static final int SBMMTR_STATUS = 11;
	static final int ReadDttm = 12;
	static final int PaymentDTTM = 13;
	static final int PaymentAmt = 14;
	static final int ChqNo = 15;
	static final int ChqDate = 16;
	static final int BilledUnits = 17;
	static final int Billed_UOM = 18;
	static final int FixedChgAmt = 19;
	static final int EnergyChgAmt = 20;
	static final int DemandChgAmt = 21;
	static final int MinChgAmt = 22;
	static final int CeilLimitAmt = 23;
	static final int MaintAmt = 24;
	static final int TaxAmt = 25;
	static final int PenaltyMDAmt = 26;
	static final int PenaltyPFAmt = 27;
	static final int RebatePWLAmt = 28;
	static final int RebateRURAmt = 29;
	static final int RebateEMPAmt = 30;
	static final int RebateLFAmt = 31;
	static final int TotProvEstAmt = 32;
	static final int TotAvgEstAmt = 33;
	static final int SBMBillArrearAmt = 34;
	static final int SBMBillCurrAmt = 35;
	static final int SBMTotBillAmt = 36;
	static final int BillRndUp = 37;
	static final int BillRndDwn = 38;
	static final int KNo = 39;
	static final int SCNO = 40;
	static final int ACCTID = 41;
	static final int GroupCd = 42;
	static final int GroupId = 43;
	static final int ServiceId = 44;
	static final int SPId = 45;
	static final int TotSLKW = 46;
	static final int TariffCateg = 47;
	static final int STCode = 48;
	static final int Div = 49;
	static final int SubDiv = 50;
	static final int DTCode = 51;
	static final int RouteCd = 52;
	static final int RouteSeq = 53;
	static final int MtrBdgNo = 54;
	static final int MtrSrlNo = 55;
	
	
	/**
	 * The numbering continues unbroken from MtrSrlNo at 55.
	 */
	static final int PrevMtrStatus = 56;
	static final int RKWHSeq = 57;
	static final int RKVAHSeq = 58;
	static final int RKVASeq = 59;
	static final int RPFSeq = 60;
	static final int ccbPrevBillId = 61;
	static final int PreKWH = 62;
	static final int PreKVA = 63;
	static final int PreKVAH = 64;
	static final int PrePF = 65;
	static final int MtrRemovalDTTM = 66;
	static final int MtrChangeFlg = 67;
	static final int LocType = 68;
	static final int FirstBill = 69;
	static final int SBMLPCPrevAmt = 70;
	static final int SBMLPCCurAmt = 71;
	static final int SBMLPCAmt = 72;
	static final int LPCPrevAmt = 73;
	static final int LPCCurAmt = 74;
	static final int LPCAmt = 75;
	static final int AdjAftLastBill = 76;
	static final int CorrAftLastBill = 77;
	static final int ProvBillCancelAmt = 78;
	static final int NSFAftLastBill = 79;
	static final int PayAftLastBill = 80;
	static final int OtherBsegAmt = 81;
	static final int ArrearPrevYr = 82;
	static final int ArrearCurYr = 83;
	static final int ArrearLastBill = 84;
	static final int LPCRate = 85;
	static final int MultipleUtility = 86;
	static final int MultipleSPs = 87;
	static final int MtrChgTotUnits = 88;
	static final int ChqBank = 89;
	static final int ChqMICRId = 90;
	static final int BillBasis = 91;
	static final int TempDisFlg = 92;
	static final int TempDisDT = 93;
	static final int TempRecDT = 94;
	static final int PrevReadDt = 95;
	static final int CeilingDefective = 96;
	static final int PrevMRRemark = 97;
	static final int PwrLoomNos = 98;
	static final int BillCycleStartDt = 99;
	static final int BillCycleEndDt = 100;
	static final int LastMtrChgMRRemark = 101;
	static final int BillingDemand = 102;
	static final int ContractDemand = 103;
	static final int NoofMonths = 104;
	static final int PwrLoomChgAmt = 105;
	static final int totSLKVA = 106;
	static final int totSLBHP = 107;
	static final int ceilLimUnitsKVAH = 108;
	static final int ceilLimUnitsKWH = 109;
	static final int offSeasonFlg = 110;
	static final int seasonBenAllow = 111;
	static final int seasonBenViolCnt = 112;
	static final int ProvEstUnitsKvah = 113;
	static final int AvgEstUnitsKvah = 114;
	static final int MtrChgTotUnitsKvah = 115;
	static final int MtrChgAvgMd = 116;
	static final int PayByCash = 117;
	static final int OffSeasonDecMd = 118;
	static final int TotProvEstUnitsKvah = 119;
	static final int TotAvgEstUnitsKvah = 120;
	static final int BookNo = 121;
	/**
	 * edValue is at index 122, just past NoOfFldInMainRow (122). A row of exactly 122 fields
	 * therefore ends at index 121 and has no edValue, while a row of 123 fields includes it.
	 */
	static final int edValue = 122;
	static final int newMeterSerialNumber =123;
	static final int gisPoleId =124;
	static final int exception =125;
    /**
     * Index 126 is the highest main-row index. ReadSBMInboundFile splits main rows with a limit of
     * 140, so all of these positions fit within one split row.
     */
    static final int mobileNumber=126;

	/**
	 * The header-row indexes restart at 0 and overlap the main-row indexes; CisDiv and SBMBillId
	 * are both 0. Use these only on the header row, whose eight fields (0 to 7) match
	 * NoOfFldInHeaderRow.
	 */
	static final int CisDiv = 0;
	static final int BatchCd = 1;
	static final int BatchId = 2;
	static final int BatchDTTM = 3;
	static final int BatchUId = 4;
	static final int BatchMId = 5;
	static final int SBMMachineId = 6;
	static final int TotRecs = 7;
	
	public static String batchControl = "CMSBMUL";
	
		//Error Message Values for CM_SBM Upload
	  public static String LENGTH_ERROR = "95000";
	  /**
	   * The error codes are held as strings and numbered upward from 95000, one for each kind of
	   * check.
	   */
	  public static String NUMBER_FORMAT_ERROR = "95001";
	  public static String DATE_FORMATE_ERROR = "95002";
	  public static String REQD_FLD_ERROR = "95003";
	  public static String REQDNO_FILEHDRFLD_ERROR= "95004";
	  public static String REQDNO_HDRDATAFLD_ERROR= "95005";
	  public static String REQDNO_MAINFLDHDR_ERROR= "95006";
	  public static String REQDNO_MAINFLDDATA_ERROR= "95007";
	  
	   	  
	  /**
	   * Expected field counts used to check row widths: 8 header fields, 122 main fields, or 123
	   * when the edValue is present.
	   */
	  public static int NoOfFldInHeaderRow = 8;
	  public static int NoOfFldInMainRow = 122;
	  public static int NoOfIdInMainRowContainingEDvalue = 123;
}
