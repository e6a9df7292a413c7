/*
 * Enum mapping constant names to the string codes used in meter-read processing. toString returns
 * the code rather than the name, so concatenation or logging yields the code. Several constants
 * share a code: RESTAURANTS and HOTELS, ESTIMATE_AND_HIGH_LOW and EST_, and PASS with the three
 * validation-pass constants. Comparing by toString therefore cannot tell those apart, while name()
 * and valueOf still can. getRemarksList groups some of the MTR_RD_RMK codes into provisional and
 * average sets.
 */
package com.norritec.cm.domain.newConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * Constants for meter read processing.
 */
public enum CmMeterReadConstants {
	
	SOP_DSKW("SOP-DSKW"),
	SOP_DSKV("SOP-DSKV"),
	URBAN("URBAN"),
	RURAL("RURAL"),
	SOP_ND1("SOP-ND1"),
	FAULTY("F"),
	EST("EST"),
	ESTIMATE_AND_HIGH_LOW("EST&"),
	HIGH_LOW("HILO"),
	ENDREGISTERREADING("endRegisterReading"),
	/**
	 * RESTAURANTS and HOTELS both map to HOTL, so a code of HOTL alone cannot tell which constant
	 * produced it.
	 */
	RESTAURANTS("HOTL"),
	HOTELS("HOTL"),
	PETROL_PUMPS_CINEMAS("CINE"),
	NURSING_HOMES_WITH_INDOOR_NURSING_FACILITIES("NH/C/D"),
	HOSPITALS("HOS"),
	SHOPPING_MALLS("MALLS"),
	SOP_ND2("SOP-ND2"),
	SOP_ND3("SOP-ND3"),
	SOP_ND4("SOP-ND4"),
	SOP_ND5("SOP-ND5"),
	SOP_NDKV("SOP-NDKV"),
	SOP_LT1("SOP-LT1"),
	SOP_LT4("SOP-LT4"),
	SOP_LT2("SOP-LT2"),
	SOP_LTKV("SOP-LTKV"),
	SOP_LT3("SOP-LT3"),
	SOP_AG1("SOP-AG1"),
	SOP_AG2("SOP-AG2"),
	SOP_AG3("SOP-AG3"),
	SOP_AG4("SOP-AG4"),
	SOP_MITC("SOP-MITC"),
	SOP_LI("SOP-LI"),
	SOP_PWW("SOP-PWW"),
	SOP_BS1("SOP-BS1"),
	SOP_BS2("SOP-BS2"),
	SOP_BS3("SOP-BS3"),
	SOP_BS4("SOP-BS4"),
	SOP_BS5("SOP-BS5"),
	SOP_SL("SOP-SL"),
	SOP_ND6("SOP-ND6"),
	SOP_RT1("SOP-RT1"),
	SOP_RT2("SOP-RT2"),
	SOP_RT3("SOP-RT3"),
	SOP_RT4("SOP-RT4"),
	SOP_DM("SOP-DM"),
	SOP_BS6("SOP-BS6"),
	SOP_HT1("SOP-HT1"),
	SOP_HT2("SOP-HT2"),
	SOP_HT3("SOP-HT3"),
	SOP_HT4("SOP-HT4"),
	SOP_HT6("SOP-HT6"),
	SOP_HT5("SOP-HT5"),
	CONTINUS_TYPE("C"),
	GENERAL_TYPE("G"),
	NOT_APLICABLE("NA"),
	YES("Y"),
	NO("N"),
	TESTING_NUMBER("0"),
	EMPTY(""),
	SERVICE_TYPE_E("E"),
	MASTER_SA("MASTERSA"),
	UOM("UOM"),
	USGTYP("USGTYP"),
	KVAH("KVAH"),
	KVA("KVA"),
	KW("KW"),
	KWH("KWH"),
	CD("CD"),
	NINETY("90"),
	AGRICULTURE("AGRICULTURE"),
	BULK_SUPPLY("BULK SUPPLY"),
	BULK_SUPPLY_DS("BULK SUPPLY DS"),
	DMRC("DMRC"),
	DS_LT("DS -(LT)"),
	HT_50KW("HT -(>50KW)"),
	INDEPENDENT("INDEPENDENT"),
	LIFT_IRRIGATION("LIFT IRRIGATION"),
	LT_50KW("LT - (> 50 KW)"),
	MITC("MITC"),
	NDS("NDS"),
	PUBLIC_WATER_WORK("PUBLIC WATER WORK"),
	RAILWAY_TRACTION("RAILWAY TRACTION"),
	STREET_LIGHTING("STREET LIGHTING"),
	HIGHLOW("HIGHLOW"),
    COMMA(","),
	/**
	 * EST_ carries the same EST& code as ESTIMATE_AND_HIGH_LOW.
	 */
	EST_("EST&"),
	_180("180"),
	DS("DS"),
	REG_KWH_ID("RegKwhId"),
	REG_KVAH_ID("RegKvahId"),
	REG_KWHTOU_ID("RegKwhTouId"), 
	REG_KVAHTOU_ID("RegKvahTouId"),
	KWH_READING("KWHReading"),
	KVAH_READING("KVAHReading"),
	KWHTOU_READING("KWHTOUReading"),
	KVAHTOU_READING("KVAHTOUReading"),
	PRE_READ_DTTM("PreviousReadDttm"),
	PRE_MR_REMARK("PreviousMeterReadRemark"),
	MTR_STATUS_ACTIVE("A"),
	FAILED("FAILD"),
	PASS("PASS"),
	HIGH_CONSUMPTION("High Consumption"),
	LOW_CONSUMPTION("Low Consumption"),
	NEGATIV_USAGE("Negative Usage"),
	ZERO_CONSUMPTION("Zero Consumption"),
	/**
	 * These three constants and PASS all return PASS from toString, so a string check cannot tell
	 * which validation passed.
	 */
	READING_VALIDATION_PASS("PASS"),
	REMARK_VALIDATION_PASS("PASS"),
	LASTREADDT_VALIDATION_PASS("PASS"),		
	SA_ID("saID"),
	SP_ID("spID"),
	KWH_READING_FAIL("KwhReadingvalidationFail"),
	KVAH_READING_FAIL("KvahReadingvalidationFail"),
	KWHTOU_READING_FAIL("KwhTouReadingvalidationFail"), 
	KVAHTOU_READING_FAIL("KvaTouhReadingvalidationFail"),
	/**
	 * Of the remark codes, PL, ANT, RNT and MC make up the provisional list, and GB, MB, MDS, MF,
	 * MNF and HOLE make up the average list. The no-read codes, RC, AVG and PROV are in neither
	 * list.
	 */
	MTR_RD_RMK_PREMISE_LOCK("PL"),
	MTR_RD_RMK_ADDRESS_N_TRACEABLE("ANT"),
	MTR_RD_RMK_READING_N_TAKEN("RNT"),
	MTR_RD_RMK_MTR_CHANGE ("MC"),
	MTR_RD_RMK_GLASS_BROKEN ("GB"),
	MTR_RD_RMK_MTR_BURNT ("MB"),
	MTR_RD_RMK_MTR_DEAD_STOP ("MDS"),
	MTR_RD_RMK_MTR_FAULTY ("MF"),
	MTR_RD_RMK_HOL_MTR_BODY ("HOLE"),
	MTR_RD_RMK_MTR_NOT_FOUND ("MNF"),
	MTR_RD_RMK_GLASS_BROKEN_NO_READ("GBNR"),
	MTR_RD_RMK_METER_BURNT_NO_READ("MBNR"),
	MTR_RD_RMK_METERDEADSTOP_NO_READ("MDSN"),
	MTR_RD_RMK_HOL_MTR_BODY_NO_READ("HONR"),
	MTR_RD_RMK_ROUNDCOMPLETE_FAILED("RC"),
	MTR_RD_RMK_AVG_READ("AVG"),
	MTR_RD_RMK_PROV_READ("PROV"),
	T1("22-5:30"),
	T2("5:30-08"),
	T3("08-18"),
	T4("18-18:30"),
	T5("18:30-19"),
	T6("19-21"),
	T7("21-22"),
	OK_METER_READ_ID("OKMETERREAD"),
	LAST_METER_READ_ID("LASTMETERREAD");
	
	/**
	 * Assigned only in the constructor, so each constant's code stays fixed.
	 */
	private String constantValue;
	
	CmMeterReadConstants(String value){
		this.constantValue = value;
	}

	@Override
	public String toString(){
		// Only the string form changes: SOP_DSKW.toString() gives SOP-DSKW, while name() still
		// gives SOP_DSKW.
		return constantValue;
	}
	
	/**
	 * Builds a new, raw-typed list on each call, so callers may modify it without affecting other
	 * callers. A null remarkType throws on trim.
	 */
	public static final List getRemarksList(String remarkType) {
		List<CmMeterReadConstants> provisionalRemarks = new ArrayList<CmMeterReadConstants>(4);
		List<CmMeterReadConstants> averageRemarks = new ArrayList<CmMeterReadConstants>(6);
		List remarksList = null;
		// Matching is case-sensitive after trimming, so " provisional " matches but "Provisional"
		// does not.
		if (remarkType.trim().equals("provisional")) {
			provisionalRemarks.add(MTR_RD_RMK_PREMISE_LOCK);
			provisionalRemarks.add(MTR_RD_RMK_ADDRESS_N_TRACEABLE);
			provisionalRemarks.add(MTR_RD_RMK_READING_N_TAKEN);
			provisionalRemarks.add(MTR_RD_RMK_MTR_CHANGE);
			 remarksList = provisionalRemarks;
		}
		else if (remarkType.trim().equals("average")) {
			averageRemarks.add(MTR_RD_RMK_GLASS_BROKEN);
			averageRemarks.add(MTR_RD_RMK_MTR_BURNT);
			averageRemarks.add(MTR_RD_RMK_MTR_DEAD_STOP);
			averageRemarks.add(MTR_RD_RMK_MTR_FAULTY);
			averageRemarks.add(MTR_RD_RMK_MTR_NOT_FOUND);
			averageRemarks.add(MTR_RD_RMK_HOL_MTR_BODY);
			 remarksList = averageRemarks;
		}
		// Any remarkType other than provisional or average leaves remarksList null, so callers get
		// null rather than an empty list.
		return remarksList;
	}
}
