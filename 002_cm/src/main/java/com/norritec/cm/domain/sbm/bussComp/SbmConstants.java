/*
 * Declares string constants in named groups and nothing else: the class has no methods,
 * constructors or instance fields, so every value is read statically as SbmConstants.name. The
 * groups are four date/time patterns, short upper-case codes, reading and register key names,
 * lower-case snake_case keys, and mixed-case keys for reads, adjustments, arrears and meter
 * changes. Some fields are final and some are not, which changes both how callers see later
 * changes and whether a value can serve as a switch label. All values are case-sensitive literals,
 * so equals only matches the exact spelling shown.
 */
package com.norritec.cm.domain.sbm.bussComp;

/**
 * Constants required during SBM project
 */
public class SbmConstants {
	
	//Date Format constants
	public static final String dtFmtYYYYMMDD = "yyyy-MM-dd";

	/**
	 * Same date fields as the pattern above but day first and joined by slashes, so text in one
	 * layout will not parse with the other pattern.
	 */
	public static final String dtFmtDDMMYYYY= "dd/MM/yyyy";

	/**
	 * A single H is the hour of day from 0 to 23 with no padding to two digits, so nine o'clock
	 * prints as "9" while minutes and seconds are always two digits.
	 */
	public static final String dtFmtDDMMYYYYHMMSS="dd/MM/yyyy H:mm:ss";

	/**
	 * Holds the same fields as the ISO-style date pattern, then a hyphen before the time and dots,
	 * not colons, between hour, minutes and seconds.
	 */
	public static final String dtFmtYYYYMMDDHMMSS= "yyyy-MM-dd-H.mm.ss";
	
	/**
	 * These three are final literals, so other classes compile their values in, and changing one
	 * needs every class that uses it to be recompiled.
	 */
	public static final String excepTrue = "Y";
	public static final String excepRaised = "EXCP";
	public static final String excepRaisedMsg = "EXCP_MSG";

	/**
	 * Every value from here through the premise group is an upper-case code of at most eight
	 * characters. Two of them, CM-EX-TC and CM-EXTN, contain hyphens.
	 */
	public static final String meteringVoltageCharTypeSP = "MTRVOLT";
	public static final String SupplyVoltageCharTypeSP = "VOLTAGE";
	/**
	 * This value is also the value of uomKW, and serviceRentBillFactor equals
	 * serviceRentApplicableCharTypePremise, so a bare string cannot show which constant it came
	 * from.
	 */
	public static final String kwBillFactor = "KW";
	public static final String serviceRentBillFactor = "SRVCRNT";
	public static final String meterRentBillFactor = "MTRRNT";
	public static final String spGeoDTRCode = "DTRCODE";
	public static final String spGeoPoleGISId = "POLEGIS";
	public static final String kNoTypeCd = "KNO";
	public static final String legacyAcctNoTypeCd = "LEGACTNO";
	/**
	 * Holds SLWHCP, which is a different string from SOLWHCP in
	 * solarWaterHeatingCapCharTypePremise, so the two cannot be swapped.
	 */
	public static final String solarRebateBfCd = "SLWHCP";
	/**
	 * From here to CurrentMeterConfigId the fields are static but not final. Any assignment
	 * anywhere changes the value seen by every later reader in the same class loader. They are
	 * also not compile-time constants, so they cannot be case labels in a switch.
	 */
	public static String reconnectionDaysCharTypeSA = "RECODAYS";
	public static String reconnectionFlagCharTypeSA = "RECONFLG";
	public static String retroCountCheckFlgCharTypeSA = "CHCOUNT";
	public static String meterReadSequenceNumberCharTypeAccount = "MRSEQN";
	public static String womanRebateCharTypeAccount = "WOMNREBT";
	public static String consumerCategoryCharTypeAccount = "TCON";
	public static String connectionTypeCharTypeAccount = "TYPCON";
	
	public static String lastChequeDishonoredCharTypeAccount = "LASTCHK";
	public static String expiryDateforTemporaryConnectionCharTypeAccount = "CM-EX-TC";
	public static String extensionforTemporaryConnectionCharTypeAccount = "CM-EXTN";


	public static String usageTypeCharTypePremise = "USGTYP";
	public static String locationTypeCharTypePremise = "LOCTYPE";
	public static String solarRebateCharTypePremise = "SOLRBTE";
	public static String consumerOwnedMeterCharTypePremise = "COM";
	public static String governmentFlagCharTypePremise = "GVTFLG";
	public static String consumerOwnedCapacitorCharTypePremise = "COC";
	public static String serviceRentApplicableCharTypePremise = "SRVCRNT";
	public static String numberOfFlatsPerDwellingUnitsCharTypePremise = "DU";
	public static String capacitorInstallationStatusCharTypePremise = "CAPINST";
	public static String solarWaterHeatingCapCharTypePremise = "SOLWHCP";
	public static String noOfPlugPointsIrrigationCharTypePremise = "NOPPPIT";

	// UOM constants 
	public static String uomKWH = "KWH";
	public static String uomKVAH = "KVAH";
	public static String uomKW = "KW";
	public static String uomKVA = "KVA";
	
	/**
	 * In each constant of this group the value spells the field's own name, for example KWHREADING
	 * holds "KWHREADING". Renaming a field therefore leaves its value, and any data written with
	 * it, unchanged.
	 */
	public static String READINGDATE  = "READINGDATE";
	public static String READINGREMARKS = "READINGREMARKS";
	public static String READINGTYPEFINAL = "READINGTYPEFINAL";
	public static String KWHREADTYPE= "KWHREADTYPE";
	public static String KWHREADING = "KWHREADING";
	public static String FULLSCALEKWH = "FULLSCALEKWH";
	
	public static String KVAHREADTYPE = "KVAHREADTYPE";
	public static String KVAHREADING = "KVAHREADING";
	public static String FULLSCALEKVAH = "FULLSCALEKVAH";
	
	public static String KWREADTYPE= "KWREADTYPE";
	public static String KWREADING= "KWREADING";
	
	public static String KVAREADTYPE= "KVAREADTYPE";
	public static String KVAREADING= "KVAREADING";
	public static String UOMCODE = "UOMCODE";
	
	/**
	 * Lower-case snake_case keys, unlike the upper-case codes above. numberOfMeterChanges and
	 * spMtrHistDetailsMeterChange are upper-case instead.
	 */
	public static String lastFrozenMasterEnergyBillSeg = "last_frozen_energy_bseg_id";
	public static String numberOfMeterChanges = "MTR_CHNG_NMBR";
	public static String spMtrHistDetailsMeterChange = "SP_MTR_HIST_DETAILS_MTR_CHG";
	
	/**
	 * These two values are camelCase, and an equals comparison against "FirstRead" or "firstread"
	 * does not match.
	 */
	public static String readTypeFirstRead = "firstRead";
	public static String readTypeLastRead= "lastRead";
	
	/**
	 * Each value is the unit of measure in capitals followed by "_reg_id" in lower case, for
	 * example KWH gives "KWH_reg_id".
	 */
	public static String KVAHRegId = "KVAH_reg_id";
	public static String KVARegId = "KVA_reg_id";
	public static String KWHRegId = "KWH_reg_id";
	public static String KWRegId = "KW_reg_id";
	
	public static String MasterServiceAgreementId = "master_sa_id";
	
	public static String CurrentMeterConfigId = "current_mtr_config_id";
	
	/**
	 * From here on every field is final again, and each value is a literal. These can serve as
	 * switch labels, and their values are inlined into the classes that use them.
	 */
	public static final String dAcctId = "acct_id";
	public static final String dBillCycCd = "bill_cyc_cd";
	public static final String dPremId = "prem_id";
	public static final String dCisDivision = "cis_division";
	public static final String dConnStartDt = "connection_start_date";
	public static final String dConsumerCategory = "consumer_category";
	public static final String dConnectionType = "connection_type";
	public static final String dWomenRebate = "women_rebate";
	public static final String dMeterReadSequenceNo = "meter_read_seq_no";
	public static final String dPayByCash = "pay_by_cash";
	public static final String dExpiryDateTc = "expiry_date_tc"; 
	public static final String dExtDateTc = "ext_date_tc"; 
	public static final String dLPS = "lps_calc";
	public static final String dLoad = "load";
	public static final String dPreviousLoad = "previous_load";
	public static final String dPreviousEffecLoadDays ="previous_eff_load_days";
	public static final String dMeterRent = "meter_rent";
	public static final String dPreviousMeterRent = "previous_meter_rent";
	public static final String dPreviousEffecMeterRentDays = "previous_eff_meter_rent_days";
	public static final String dServiceRent = "service_rent";
	public static final String dPreviousServiceRent = "previous_service_rent";
	public static final String dPreviousEffecServiceRentDays = "previous_eff_service_rent_days";
	public static final String dmasterSAStartDate = "master_start_dt";
	public static final String dmasterSubCategory = "master_sub_category";
	public static final String dSolarRebateStartDate = "solar_rebate_start_date";
	public static final String dSolarRebateEndDate = "solar_rebate_end_date";
	public static final String dReconnectionDays = "reconn_days";
	public static final String dReconnectionFlag = "reconn_flag"; 
	public static final String dretroCountCheckFlag = "retroCount_flag"; 

	/**
	 * Every value here ends in _AMT. The four arrear keys start with RTFL and the four installment
	 * keys start with RT, followed by the same four middle parts: SOP, FSA, ED, MT.
	 */
	public static final String dRetroArrearSOPAmt = "RTFLSOP_AMT";
	public static final String dRetroArrearFSAAmt = "RTFLFSA_AMT";
	public static final String dRetroArrearEDAmt = "RTFLED_AMT";
	public static final String dRetroArrearMTAmt = "RTFLMT_AMT";
	public static final String dRetroInstSOPAmt = "RTSOP_AMT";
	public static final String dRetroInstFSAAmt = "RTFSA_AMT";
	public static final String dRetroInstEDAmt = "RTED_AMT";
	public static final String dRetroInstMTAmt = "RTMT_AMT";

	public static final String dLegacyAccountNumber = "legacy_account_number";
	public static final String dKNo = "k_no";
	public static final String dPhoneNo = "phone_no";
	public static final String dEmailId = "email_id";
	public static final String dPerId = "per_id";
	public static final String dPersonName = "person_name";
	/**
	 * Five address keys numbered address1 to address5, with city and postal beside them. The value
	 * of dPincode is "postal", not a name containing "pincode".
	 */
	public static final String dMailAddress1 = "address1";
	public static final String dMailAddress2 = "address2";
	public static final String dMailAddress3 = "address3";
	public static final String dMailAddress4 = "address4";
	public static final String dMailAddress5 = "address5";
	public static final String dCity = "city";
	public static final String dPincode = "postal";
	
	public static final String dUsageType = "usage_type";
	public static final String dLocationType = "location_type";
	public static final String dSolarRebateApplicable = "solar_rebate_applicable";
	public static final String dConsumerOwnedMeter = "consumer_owned_meter";
	public static final String dGovernmentFlag = "government_flag";
	public static final String dConsumerOwnedCapacitor = "consumer_owned_capacitor";
	public static final String dServiceRentApplicable = "service_rent_applicable";
	public static final String dNoOfFlatsPerDwellingUnits = "no_of_flats_per_dwelling_units";
	public static final String dCapacitorInstallationStatus = "capacitor_installation_status";
	public static final String dSolarWaterHeatingCapacity = "solar_water_heating_capacity";
	public static final String dSolarLPD = "solar_lpd";
	public static final String dNumberofPlugPointsIrrigation = "np_of_plug_points_irrigation";
	/**
	 * Mixed-case value, unlike the snake_case keys around it.
	 */
	public static final String CCBEstUnits = "EstimatedUnits";
	
	public static final String dPreCheckId = "pre_chk_id";
	public static final String dBinderIntitDttm = "binder_init_dttm";
	public static final String dLPSRate = "lps_rate";
	public static final String dGroupCd = "group_cd"; 
	public static final String dSDOId = "sdo_id";
	public static final String dLegacyBinderName = "legacy_binder_name"; 

	
	/**
	 * The value here is upper-case "DIV", among lower-case keys.
	 */
	public static final String dDivision = "DIV";
	public static final String dMeterId = "mtr_id"; 
	public static final String dMeterTypeCd = "mtr_type_cd"; 
	public static final String dMeterBadgeNumber = "badge_nbr"; 
	public static final String dMeterSerialNumber = "serial_nbr"; 
	public static final String dMeterStatusFlg = "mtr_status_flg"; 
	public static final String dMeterMF = "MF";
	public static final String dUnitOfMeasure = "unit_of_measure";
	/**
	 * Each _digits key is its register key's value plus the suffix "_digits": "RKWH" gives
	 * "RKWH_digits", and "RVA" gives "RVA_digits".
	 */
	public static final String dRKVA = "RVA";
	public static final String dRKVAH = "RKVAH";
	public static final String dRKWH = "RKWH";
	public static final String dRKW = "RKW";
	public static final String dRKVADigits = "RVA_digits";
	public static final String dRKVAHDigits = "RKVAH_digits";;
	public static final String dRKWHDigits = "RKWH_digits";
	public static final String dRKWDigits = "RKW_digits";
	/**
	 * The two reading keys end in upper-case KVAH and KWH, while their prefix is lower-case.
	 */
	public static final String dLastAverageRegReadingKVAH = "average_reg_reading_KVAH";
	public static final String dLastAverageRegReadingKWH = "average_reg_reading_KWH";
	public static final String dLastAverageReadDttm = "average_read_dttm";
	public static final String dLastAverageReadTypeFlg = "average_read_type_flg";
	public static final String dInstallConstantSpMtrHist = "install_const";
	
	public static final String dSPId = "sp_id";
	public static final String dServiceRoute = "mr_cyc_cd";
	public static final String dServiceRouteSequence = "mr_rte_cd";
	public static final String dMeteringVoltage = "metering_voltage";
	public static final String dSupplyVoltage = "supply_voltage";
	public static final String dDtCode = "dt_code";
	public static final String dPoleGISId = "pole_gisid";
	
	/**
	 * Keys for the latest payment and the last frozen bill. The values are lower-case, but
	 * dlastFrozenBsegEndDt and dlastFrozenBsegMrId keep camelCase parts ("endDt", "mrId").
	 */
	public static final String dLatestPayId = "latest_pay_id";
	public static final String dLatestPayAmount = "latest_pay_amt";
	public static final String dLatestPayDate = "latest_pay_dt";
	public static final String dLastFrozenBillId = "last_frozen_energy_bill_id";
	public static final String dLastFrozenBillAmount = "last_frozen_energy_bill_amount";
	public static final String dLastFrozenBillType = "last_frozen_energy_bill_type";
	public static final String dFirstBill = "first_bill";
	public static final String dNumberofBillGeneratedOnTDCO= "no_of_bills_generated_on_tdco";
	public static final String dlastFrozenBsegEndDt = "last_frozen_bseg_endDt";
	public static final String dlastFrozenBsegMrId = "last_frozen_bseg_mrId";
	public static final String dProvRefAmt = "prov_ref_amt";
	public static final String dProvLpsAmt = "prov_lps_amt";

	/**
	 * Each adjustment value ends in _ADJUSTMENT, each arrear value in _ARREAR and each deposit
	 * value in _DEPOSIT, always in capitals.
	 */
	public static final String dSopAdjustments = "SOP_ADJUSTMENT";
	public static final String dFSAAdjustments = "FSA_ADJUSTMENT";
	public static final String dLpsAdjustments = "LPS_ADJUSTMENT";
	public static final String dFCAdjustements = "FC_ADJUSTMENT";
	public static final String dEDAdjustments = "ED_ADJUSTMENT";
	public static final String dMTAXAdjustments = "MTAX_ADJUSTMENT";
	public static final String dESTAdjustments = "EST_ADJUSTMENT";
	public static final String dACDAdjustments = "ACD_ADJUSTMENT";
	public static final String dMeterSecurityAdjustments = "MTRSEC_ADJUSTMENT";
	public static final String dSopArrear = "SOP_ARREAR";
	public static final String dFSAArrear = "FSA_ARREAR";
	public static final String dLpsArrear = "LPS_ARREAR";
	public static final String dFCArrear = "FC_ARREAR";
	public static final String dEDArrear = "ED_ARREAR";
	public static final String dMTAXArrear = "MTAX_ARREAR";
	public static final String dACDEArrear = "ACDE_ARREAR";
	public static final String dESTEArrear = "ESTE_ARREAR";
	public static final String dMTSEArrear = "MTSE_ARREAR";
	public static final String dACDDeposit = "ACD_DEPOSIT";
	public static final String dMSDDeposit = "MSD_DEPOSIT";
	
	/**
	 * The values are mixed case and some do not match their field names: dHiKWH holds "Hi_KW" and
	 * dLowKWH holds "Low_KW".
	 */
	public static final String dHighKVAH = "High_KVAH";
	public static final String dLowKVAH = "Low_KVAH";
	public static final String dHiKWH = "Hi_KW";
	public static final String dLowKWH = "Low_KW";
	/**
	 * Every Prev_ key has a Final_ counterpart with the same suffix, for example Prev_KWH and
	 * Final_KWH. Code that builds one key from the other by swapping the prefix relies on this
	 * symmetry.
	 */
	public static final String dPreviousReadDate= "Prev_Read_Date";
	public static final String dPreviousReadType= "Prev_Read_Type";
	public static final String dPreviousReadRemark ="Prev_Read_Remark";
	public static final String dPreviousKVA ="Prev_KVA";
	public static final String dPreviousKVAH ="Prev_KVAH";
	public static final String dPreviousKWH ="Prev_KWH";
	public static final String dPreviousKW ="Prev_KW";
	public static final String dFinalReadDate= "Final_Read_Date";
	public static final String dFinalReadType= "Final_Read_Type";
	public static final String dFinalReadRemark ="Final_Read_Remark";
	public static final String dFinalKVA ="Final_KVA";
	public static final String dFinalKVAH ="Final_KVAH";
	public static final String dFinalKWH ="Final_KWH";
	public static final String dFinalKW ="Final_KW";
	/**
	 * Lower-case "final_bill", not in the capitalised Final_ style just above.
	 */
	public static final String dFinalBill = "final_bill";
	
	/**
	 * The keys for the meter changed in the current period start with "Meter_Change". The PR
	 * variants either start with "PR_" or, for dMeterChangedPR, end with "_PR".
	 */
	public static final String dMeterChanged ="Meter_Changed";
	public static final String dMeterChangeDate ="Meter_Change_Date";
	public static final String dMeterChangeInitialKVAHRead ="Meter_Chang_IR_KVAH";
	public static final String dMeterChangeInitialKWHRead ="Meter_Chang_IR_KWH";
	public static final String dOldMtrStts = "Meter_Change_Old_Meter_Status";
	public static final String dMtrChngUnitsKVAH ="Meter_Change_UnitsKVAH";
	public static final String dMtrChngUnitsKWH ="Meter_Change_UnitsKWH";
	public static final String dMtrChngMdiKW ="Meter_Change_MDIKW";
	public static final String dMtrChngMdiKVA ="Meter_Change_MDIKVA";
	/**
	 * dCCBEstUnitsKVAH holds "KVAHEstimatedUntis", spelled differently from "KWHEstimatedUnits"
	 * beside it. Exact-match comparisons need each spelling exactly as written.
	 */
	public static final String dCCBEstUnitsKVAH = "KVAHEstimatedUntis";
	public static final String dCCBEstUnitsKWH = "KWHEstimatedUnits";
	public static final String dPRMtrChngUnitsKWH = "PR_Meter_Change_UnitsKWH";
	public static final String dPRMtrChngUnitsKVAH = "PR_Meter_Change_UnitsKVAH";
	public static final String dMeterChangedPR ="Meter_Changed_PR";
	public static final String dGovtSubsidy = "Govt_Subsidy";
	public static final String dcontermStartDate = "Conterm_Start_Date";
	public static final String dcontermEndDate ="Conterm_End_Date";
	
	/**
	 * Mixed naming styles: the seasonal and amount keys are lower-case, while dPreAuditFlg is
	 * capitalised.
	 */
	public static final String dPreAuditFlg="Pre_Audit_Flg";
	public static final String dDisputedAmount="disputed_amt";
	public static final String dInstallmentAmount="install_amt";
	public static final String dSeasnlFlg ="seasonal_flag";
	public static final String dSesnlBillMnth ="seasonal_bill_month";
	public static final String dSesnlAvgCon ="seasonal_avg_cons";
	public static final String dTollFreeNumber="toll_free_number";
	
	public static final String dPreviousSolarLPD = "previous_solar_lpd";
	public static final String dPreviousSolarLPDEffectiveDays = "previous_solar_lpd_effective_days";
	public static final String dChqDDFavrOf = "Chq_DD_Favr_Of";
	public static final String dPerDayConsumption = "Per_Day_Consmp";
	public static final String dACDEcharged = "ACD_E_Charged";
	
	/**
	 * The values here do not repeat their field names, for example dTDSINTAdjustments holds
	 * "TDS_on_Security".
	 */
	public static final String dDEPOSINTAdjustments = "Security_Deposit_Interest";
	public static final String dTDSINTAdjustments = "TDS_on_Security";
	public static final String dGaushala = "Gaushala_Consumer";
	public static final String dGSHLEffectDt = "GSHL_EFFECT_DT";

}
