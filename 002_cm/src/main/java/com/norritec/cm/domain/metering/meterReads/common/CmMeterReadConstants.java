/*
 * Maps each constant to a fixed string code used across meter-read processing: tariff categories,
 * yes/no and type flags, units of measure, register and reading names, validation outcomes,
 * meter-read remark codes and hour-range labels. The code is held in one field and returned by
 * toString, so printing or concatenating a constant yields its code rather than its name.
 * getRemarksList groups remark constants into two fixed sets, picked by a type string, and builds
 * new lists on each call.
 */
package com.norritec.cm.domain.metering.meterReads.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Several constants share a code. RESTAURANTS and HOTELS both give HOTL, and ESTIMATE_AND_HIGH_LOW
 * and EST_ both give EST&. PASS, READING_VALIDATION_PASS, REMARK_VALIDATION_PASS and
 * LASTREADDT_VALIDATION_PASS all give PASS. They remain distinct enum values, so == and equals
 * tell them apart even though their toString results match.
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
	SOP_LTK1("SOP-LTK1"),
	SOP_LTK4("SOP-LTK4"),
	SOP_NDK3("SOP-NDK3"),
	SOP_NDK4("SOP-NDK4"),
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
	SOP_SL( "SOP-SL"),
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
	KWHI("KWHI"),
	KWHE("KWHE"),
	KVHI("KVHI"),
	KVHE("KVHE"),
	KWHS("KWHS"),
	KVHS("KVHS"),
	CD("CD"),
	NINETY("90"),

	//consumer classification related
	AGRICULTURE ("AGRICULTURE"),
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
	EST_("EST&"),
	_180("180"),
	DS("DS"),
	
	/**
	 * Register id names come in pairs for each unit, a plain form and a TOU form, and the reading
	 * names below follow the same pairing.
	 */
	REG_KWH_ID("RegKwhId"),
	REG_KVAH_ID("RegKvahId"),
	REG_KWHTOU_ID("RegKwhTouId"),
	REG_KVAHTOU_ID("RegKvahTouId"),
	REG_KWHI_ID("RegKwhiId"),
	REG_KWHE_ID("RegKwheId"),
	REG_KVHI_ID("RegKvhiId"),
	REG_KVHE_ID("RegKvheId"),
	
	
	REG_KWHS_ID("RegKwhsId"),
	REG_KVHS_ID("RegKvhsId"),
	REG_KWHITOU_ID("RegKwhiTouId"),
	REG_KWHETOU_ID("RegKwheTouId"),
	REG_KVHITOU_ID("RegKvhiTouId"),
	REG_KVHETOU_ID("RegKvheTouId"),
	REG_KWHSTOU_ID("RegKwhsTouId"),
	REG_KVHSTOU_ID("RegKvhsTouId"),

	
	KWH_READING("KWHReading"),
	KVAH_READING("KVAHReading"),
	KWHTOU_READING("KWHTOUReading"),
	KVAHTOU_READING("KVAHTOUReading"),
	
	KWHI_READING("KWHIReading"),
	KWHE_READING("KWHEReading"),
	KVHI_READING("KVHIReading"),
	KVHE_READING("KVHEReading"),
	
	KWHITOU_READING("KWHITOUReading"),
	KWHETOU_READING("KWHETOUReading"),
	KVHITOU_READING("KVHITOUReading"),
	KVHETOU_READING("KVHETOUReading"),
	
	KWHS_READING("KWHSReading"),
	KVHS_READING("KVHSReading"),
	
	KWHSTOU_READING("KWHSTOUReading"),
	KVHSTOU_READING("KVHSTOUReading"),
	
	PRE_READ_DTTM("PreviousReadDttm"),
	PRE_MR_REMARK("PreviousMeterReadRemark"),
	MTR_STATUS_ACTIVE("A"),
	FAILED("FAILD"),
	PASS("PASS"),
	
	HIGH_CONSUMPTION("High Consumption"),
	LOW_CONSUMPTION("Low Consumption"),
	NEGATIV_USAGE("Negative Usage"),
	ZERO_CONSUMPTION("Zero Consumption"),
	
	READING_VALIDATION_PASS("PASS"),
	REMARK_VALIDATION_PASS("PASS"),
	LASTREADDT_VALIDATION_PASS("PASS"),
	SA_ID("saID"),
	SP_ID("spID"),
	KWH_READING_FAIL("KwhReadingvalidationFail"),
	KVAH_READING_FAIL("KvahReadingvalidationFail"),
	KWHTOU_READING_FAIL("KwhTouReadingvalidationFail"),
	KVAHTOU_READING_FAIL("KvaTouhReadingvalidationFail"),
	
	//meter read remarks
	MTR_RD_RMK_PREMISE_LOCK("PL"),
	MTR_RD_RMK_ADDRESS_N_TRACEABLE("ANT"),
	MTR_RD_RMK_READING_N_TAKEN("RNT"),
	MTR_RD_RMK_MTR_CHANGE("MC"),
	MTR_RD_RMK_GLASS_BROKEN("GB"),
	MTR_RD_RMK_MTR_BURNT("MB"),
	MTR_RD_RMK_MTR_DEAD_STOP("MDS"),
	MTR_RD_RMK_MTR_FAULTY("MF"),
	MTR_RD_RMK_HOL_MTR_BODY("HOLE"),
	MTR_RD_RMK_MTR_NOT_FOUND("MNF"),
	MTR_RD_RMK_GLASS_BROKEN_NO_READ("GBNR"),
	MTR_RD_RMK_METER_BURNT_NO_READ("MBNR"),
	MTR_RD_RMK_METERDEADSTOP_NO_READ("MDSN"),
	MTR_RD_RMK_HOL_MTR_BODY_NO_READ("HONR"),

	/**
	 * RC, AVG and PROV, and the four no-read remarks just above, are in neither set that
	 * getRemarksList returns.
	 */
	MTR_RD_RMK_ROUNDCOMPLETE_FAILED("RC"),	
	MTR_RD_RMK_AVG_READ("AVG"),
	MTR_RD_RMK_PROV_READ("PROV"),
	

	/**
	 * Hour-range labels are kept as text, and T33 and T34 together span the hours that T3's label
	 * covers.
	 */
	T1("22-5:30"),
	T2("5:30-08"),
	T3("08-18"),
	T4("18-18:30"),
	T5("18:30-19"),
	T6("19-21"),
	T7("21-22"),
	T33("08:00-17:30"),
	T34("17:30-18:00"),
	OK_METER_READ_ID("OKMETERREAD"),
	LAST_METER_READ_ID("LASTMETERREAD");

	/**
	 * Only the private constructor assigns this field. Enum.name and valueOf still use the
	 * constant name, so valueOf("SOP-DSKW") throws IllegalArgumentException. Finding a constant
	 * from its code needs a loop over values() that compares toString.
	 */
	private String constantValue;
	
	private CmMeterReadConstants(String value) {
		
		constantValue = value;
	}
	
	/**
	 * Overrides Enum.toString, so logging or concatenation shows the code; for example, SOP_DSKW
	 * prints as SOP-DSKW.
	 */
	public String toString() {
		
		return constantValue;
		
	}

	/**
	 * Trims the type and returns a raw List. "provisional" gives PL, ANT, RNT and MC in that
	 * order, and "average" gives GB, MB, MDS, MF, MNF and HOLE. Matching is exact and
	 * case-sensitive, so "Average" or any other value returns null. A null argument throws
	 * NullPointerException at trim.
	 */
	public static final List getRemarksList(String remarkType){
		
		// Both lists are allocated on every call with capacities equal to their final sizes, but
		// only one is filled and returned.
		List<CmMeterReadConstants> provisionalRemarks = new ArrayList<CmMeterReadConstants>(4);
		List<CmMeterReadConstants> averageRemarks = new ArrayList<CmMeterReadConstants>(6);
		List remarksList = null;
		if(remarkType.trim().equals("provisional")){
			
			provisionalRemarks.add(MTR_RD_RMK_PREMISE_LOCK);
			provisionalRemarks.add(MTR_RD_RMK_ADDRESS_N_TRACEABLE);
			provisionalRemarks.add(MTR_RD_RMK_READING_N_TAKEN);
			provisionalRemarks.add(MTR_RD_RMK_MTR_CHANGE);
			
			remarksList =  provisionalRemarks;
			
			
		}else if(remarkType.trim().equals("average")){
			
			averageRemarks.add(MTR_RD_RMK_GLASS_BROKEN);
			averageRemarks.add(MTR_RD_RMK_MTR_BURNT);
			averageRemarks.add(MTR_RD_RMK_MTR_DEAD_STOP);
			averageRemarks.add(MTR_RD_RMK_MTR_FAULTY);
			averageRemarks.add(MTR_RD_RMK_MTR_NOT_FOUND);
			averageRemarks.add(MTR_RD_RMK_HOL_MTR_BODY);
			
			remarksList =  averageRemarks;
		}
		
		// Null here means the type matched neither branch, so callers must check before iterating.
		return remarksList;
	
	}
	
}
