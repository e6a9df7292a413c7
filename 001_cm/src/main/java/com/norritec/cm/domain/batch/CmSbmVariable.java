/*
 * Integer positions for the fields of SBM upload records, plus a batch control code. One group,
 * from SBMBillId to PrePF, covers the bill upload record. A second group, from CisDiv to TotRecs,
 * restarts at zero for another record of nine fields. Because both groups reuse 0 to 8, a number
 * alone does not say which field it means, so callers must use the constant from the right group.
 */
package com.norritec.cm.domain.batch;

public interface CmSbmVariable {
	// Bill upload
	public static final int SBMBillId = 0;
	/**
	 * Values rise by one from 0 at SBMBillId to 67 at PrePF, giving 68 positions in a bill record.
	 */
	public static final int SBMBillDTTM = 1;
	public static final int Import_DTTm = 2;
	public static final int SBMUserId = 3;
	public static final int SBMBillStartDT = 4;
	public static final int SBMBillEndDT = 5;
	public static final int MRID = 6;
	public static final int KWH = 7;
	public static final int KVA = 8;
	public static final int KVAH = 9;
	public static final int PF = 10;
	public static final int SBMMTR_STATUS = 11;
	public static final int ReadDttm = 12;
	public static final int PaymentDTTM = 13;
	public static final int PaymentAmt = 14;
	public static final int ChqNo = 15;
	public static final int ChqDate = 16;
	public static final int BilledUnits = 17;
	public static final int Billed_UOM = 18;
	public static final int FixedChgAmt = 19;
	public static final int EnergyChgAmt = 20;
	public static final int DemandChgAmt = 21;
	public static final int MinChgAmt = 22;
	public static final int MinTaxAmt = 23;
	public static final int CeilLimitAmt = 24;
	public static final int MaintAmt = 25;
	public static final int TaxAmt = 26;
	public static final int PenaltyMDAmt = 27;
	public static final int PenaltyPFAmt = 28;
	public static final int RebatePWLAmt = 29;
	public static final int RebateRURAmt = 30;
	public static final int RebateEMPAmt = 31;
	public static final int RebateLFAmt = 32;
	public static final int LPCCurrAmt = 33;
	public static final int LPCArrAmt = 34;
	public static final int ProvEstAmt = 35;
	public static final int AvgEstAmt = 36;
	public static final int SBMBillArrearAmt = 37;
	public static final int SBMBillCurrAmt = 38;
	public static final int SBMTotBillAmt = 39;
	public static final int LPC_ADJ_AMT = 40;
	public static final int BillRndUp = 41;
	public static final int BillRndDwn = 42;
	public static final int KNo = 43;
	public static final int ACCTID = 44;
	public static final int GroupCd = 45;
	public static final int GroupId = 46;
	public static final int ServiceId = 47;
	public static final int SPId = 48;
	public static final int TotSLKW = 49;
	public static final int TariffCateg = 50;
	public static final int STCode = 51;
	public static final int Div = 52;
	public static final int SubDiv = 53;
	public static final int DTCode = 54;
	public static final int RouteCd = 55;
	public static final int RouteSeq = 56;
	public static final int MtrBdgNo = 57;
	public static final int PrevMtrStatus = 58;
	/**
	 * RKWHSeq to RPFSeq, at 59 to 62, follow the same order as KWH, KVA, KVAH and PF at 7 to 10.
	 */
	public static final int RKWHSeq = 59;
	public static final int RKVAHSeq = 60;
	public static final int RKVASeq = 61;
	public static final int RPFSeq = 62;
	public static final int ccbPrevBillId = 63;
	/**
	 * The previous readings at 64 to 67 keep that same order as well.
	 */
	public static final int PreKWH = 64;
	public static final int PreKVA = 65;
	public static final int PreKVAH = 66;
	public static final int PrePF = 67;

	/**
	 * CisDiv shares the value 0 with SBMBillId, and TotRecs at 8 is the last of the nine positions
	 * in this group.
	 */
	public static final int CisDiv = 0;
	public static final int BatchCd = 1;
	public static final int BatchId = 2;
	public static final int BatchDTTM = 3;
	public static final int BatchUId = 4;
	public static final int BatchMId = 5;
	public static final int BookNo = 6;
	public static final int SBMMachineId = 7;
	public static final int TotRecs = 8;

	/**
	 * The only String member. Interface fields are implicitly public, static and final, so the
	 * modifiers here change nothing.
	 */
	public static final String batchControl = "CMSBMUL";

}
