package com.norritec.cm.domain.sbm.bussComp;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.account.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.Premise;
import com.norritec.ccb.domain.customerinfo.premise.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.ServicePoint_Id;
import com.norritec.cm.api.lookup.SbmExtrFlgLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtr;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtr_DTO;
import com.norritec.cm.domain.sbm.download.maintObj.CmSbmExtr_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.math.BigInteger;
import java.util.Map;
import java.util.WeakHashMap;

public class CommonMethods extends GenericBusinessComponent {
	private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);

	/**
	 * Builds one comma-separated extract row for the account and writes it to CmSbmExtr. Any
	 * exception is only logged, so on failure no row is written or updated and the caller is not
	 * told. acctId drives the characteristic and agreement lookups, while the stored account and
	 * the existing-row lookup use the acct_id entry in the map.
	 */
	public void insertData(WeakHashMap<String, Object> dataMap, Account_Id acctId) {
		try {
			// final_bill must be present. Retro adjustments are folded in only for rows whose
			// final_bill is "N".
			if(((String)dataMap.get("final_bill")).equals("N")) {
				FeatureConfiguration_Id featureConfiguration_Id = new FeatureConfiguration_Id("SBM_ENT_MAP");
				
				// Read feature configuration option that enables retro adjustments
				String checkEnableRetroFlg = ((FeatureConfigurationOption)new FeatureConfigurationOption_Id(featureConfiguration_Id, "RTRO", BigInteger.valueOf(65l)).getEntity()).getValue().trim();
				if(checkEnableRetroFlg.equals("Y")) {
					WeakHashMap<String, Object> retroDataMap = new WeakHashMap<>();
					retroDataMap.putAll(fetchRetroAdjusments(new Account_Id((String) dataMap.get("acct_id")), (String) dataMap.get("retroCount_flag")));
					// All three values must be numeric strings, or parsing throws and the catch
					// below drops the row. For example, RTFLSOP_AMT "10.5", SOP_ADJUSTMENT "-2"
					// and RTSOP_AMT "1" give 9.5, stored as "9.5". Sums of 10^7 or more are
					// written in exponent form, such as "1.2E7".
					Double calculatedSOPAmt = Double.parseDouble((String) retroDataMap.get("RTFLSOP_AMT"))+Double.parseDouble((String) dataMap.get("SOP_ADJUSTMENT"))+Double.parseDouble((String) retroDataMap.get("RTSOP_AMT"));
					logger.info("He");
					dataMap.put("SOP_ADJUSTMENT", String.valueOf(calculatedSOPAmt));
					logger.info("Calculated SOP Amount: "+calculatedSOPAmt);
					
					Double calculatedFSAAmt = Double.parseDouble((String) retroDataMap.get("RTFLFSA_AMT"))+Double.parseDouble((String) dataMap.get("FSA_ADJUSTMENT"))+Double.parseDouble((String) retroDataMap.get("RTFSA_AMT"));
					dataMap.put("FSA_ADJUSTMENT", String.valueOf(calculatedFSAAmt));
					logger.info("Calculated FSA Amount: "+calculatedFSAAmt);
					
					Double calculatedEDAmt = Double.parseDouble((String) retroDataMap.get("RTFLED_AMT"))+Double.parseDouble((String) dataMap.get("ED_ADJUSTMENT"))+Double.parseDouble((String) retroDataMap.get("RTED_AMT"));
					dataMap.put("ED_ADJUSTMENT", String.valueOf(calculatedEDAmt));
					logger.info("Calculated ED Amount: "+calculatedEDAmt);
					
					Double calculatedMTAmt = Double.parseDouble((String) retroDataMap.get("RTFLMT_AMT"))+Double.parseDouble((String) dataMap.get("MTAX_ADJUSTMENT"))+Double.parseDouble((String) retroDataMap.get("RTMT_AMT"));
					dataMap.put("MTAX_ADJUSTMENT", String.valueOf(calculatedMTAmt));
					logger.info("Calculated MT Amount: "+calculatedMTAmt);
					
				}
			}
			
			// Replacing the value of an existing key is not a structural change, so putting while
			// iterating here does not throw ConcurrentModificationException. This runs after the
			// retro step, so the recalculated amounts also pass through CheckNullInsert. Keys put
			// later in this method do not.
			for (Map.Entry<String, Object> entity : dataMap.entrySet()) {

				dataMap.put(entity.getKey(), CheckNullInsert(entity.getValue()));

			}

			// Column order is the extract layout, so inserting or removing an append shifts every
			// later column.
			StringBuffer data = new StringBuffer();

			SbmExtrFlgLookup sbmExtrFlgLookup = SbmExtrFlgLookup.constants.STAGED;
			// EXCP must be present in the map, or this throws and nothing is written.
			if (dataMap.get("EXCP").equals("Y")) {
				sbmExtrFlgLookup = SbmExtrFlgLookup.constants.EXCEPTION;
				addWarning(MessageRepository.customMessage("Record in error ", (String) dataMap.get("EXCP_MSG"), " ", " ", " "));
			}

			data.append(dataMap.get("acct_id") + ",");
			data.append(dataMap.get("k_no") + ",");
			data.append(dataMap.get("bill_cyc_cd") + ",");
			data.append(dataMap.get("legacy_binder_name") + ",");
			data.append(dataMap.get("legacy_account_number") + ",");
			data.append(dataMap.get("binder_init_dttm") + ",");
			data.append(dataMap.get("pre_chk_id") + ",");
			data.append(dataMap.get("person_name") + ",");
			data.append(dataMap.get("address1") + ",");
			data.append(dataMap.get("address2") + ",");
			data.append(dataMap.get("address3") + ",");
			data.append(dataMap.get("address4") + ",");
			data.append(dataMap.get("address5") + ",");
			data.append(dataMap.get("city") + ",");
			data.append(dataMap.get("postal") + ",");
			// sp_id is held as a ServicePoint_Id, not a string, and the cast fails for any other
			// type.
			data.append(((ServicePoint_Id) dataMap.get("sp_id")).getIdValue() + ",");
			data.append(dataMap.get("dt_code") + ",");
			data.append(dataMap.get("mr_rte_cd") + ",");
			data.append(dataMap.get("mr_cyc_cd") + ",");
			data.append(dataMap.get("meter_read_seq_no") + ",");
			data.append(dataMap.get("usage_type") + ",");
			data.append(dataMap.get("location_type") + ",");
			data.append(dataMap.get("phone_no") + ",");
			data.append(dataMap.get("email_id") + ",");
			data.append(dataMap.get("pole_gisid") + ",");
			data.append(dataMap.get("connection_start_date") + ",");
			data.append(dataMap.get("consumer_category") + ",");
			data.append(dataMap.get("master_sub_category") + ",");
			data.append(dataMap.get("load") + ",");
			data.append(dataMap.get("previous_load") + ",");
			data.append(dataMap.get("previous_eff_load_days") + ",");
			data.append(dataMap.get("unit_of_measure") + ",");
			data.append(dataMap.get("government_flag") + ",");
			data.append(dataMap.get("connection_type") + ",");
			data.append(dataMap.get("badge_nbr") + ",");
			data.append(dataMap.get("serial_nbr") + ",");
			data.append(dataMap.get("MF") + ",");
			data.append(dataMap.get("mtr_type_cd") + ",");
			data.append(dataMap.get("mtr_id") + ",");
			data.append(dataMap.get("mtr_status_flg") + ",");
			data.append(dataMap.get("RVA") + ",");
			data.append(dataMap.get("RKVAH") + ",");
			data.append(dataMap.get("RKWH") + ",");
			data.append(dataMap.get("RKW") + ",");
			data.append(dataMap.get("RVA_digits") + ",");
			data.append(dataMap.get("RKVAH_digits") + ",");
			data.append(dataMap.get("RKWH_digits") + ",");
			data.append(dataMap.get("RKW_digits") + ",");
			data.append(dataMap.get("Prev_Read_Date") + ",");
			data.append(dataMap.get("Prev_Read_Type") + ",");
			data.append(dataMap.get("Prev_Read_Remark") + ",");
			data.append(dataMap.get("Prev_KVA") + ",");
			data.append(dataMap.get("Prev_KVAH") + ",");
			data.append(dataMap.get("Prev_KWH") + ",");
			data.append(dataMap.get("Prev_KW") + ",");
			data.append(dataMap.get("Meter_Changed") + ",");
			data.append(dataMap.get("Meter_Change_Old_Meter_Status") + ",");
			data.append(dataMap.get("Meter_Change_UnitsKVAH") + ",");
			data.append(dataMap.get("Meter_Change_UnitsKWH") + ",");
			data.append(dataMap.get("Meter_Change_MDIKW") + ",");
			data.append(dataMap.get("Meter_Change_MDIKVA") + ",");

			// Meter_Change_Date must be non-null, since toString is called on it.
			data.append(convertDate("yyyy-MM-dd", "dd/MM/yyyy", dataMap.get("Meter_Change_Date").toString().trim()) + ",");
			data.append(dataMap.get("Meter_Chang_IR_KVAH") + ",");
			data.append(dataMap.get("Meter_Chang_IR_KWH") + ",");
			// A null or blank value passes an empty string to convertDate instead.
			data.append(convertDate("yyyy-MM-dd", "dd/MM/yyyy", notNull(dataMap.get("average_read_dttm")) && notBlank((String) dataMap.get("average_read_dttm")) ? ((String) dataMap.get("average_read_dttm")).trim() : "") + ",");

			data.append(dataMap.get("average_reg_reading_KVAH") + ",");
			data.append(dataMap.get("average_reg_reading_KWH") + ",");
			data.append(dataMap.get("average_read_type_flg") + ",");
			data.append(dataMap.get("KVAHEstimatedUntis") + ",");
			data.append(dataMap.get("KWHEstimatedUnits") + ",");
			data.append(dataMap.get("High_KVAH") + ",");
			data.append(dataMap.get("Low_KVAH") + ",");
			data.append(dataMap.get("Hi_KW") + ",");
			data.append(dataMap.get("Low_KW") + ",");
			data.append(dataMap.get("last_frozen_energy_bill_amount") + ",");
			data.append(dataMap.get("last_frozen_energy_bill_id") + ",");
			data.append(dataMap.get("last_frozen_energy_bill_type") + ",");
			data.append(dataMap.get("SOP_ARREAR") + ",");
			data.append(dataMap.get("FSA_ARREAR") + ",");
			data.append(dataMap.get("LPS_ARREAR") + ",");
			data.append(dataMap.get("FC_ARREAR") + ",");
			data.append(dataMap.get("ED_ARREAR") + ",");
			data.append(dataMap.get("MTAX_ARREAR") + ",");
			data.append(dataMap.get("SOP_ADJUSTMENT") + ",");
			data.append(dataMap.get("FSA_ADJUSTMENT") + ",");
			data.append(dataMap.get("LPS_ADJUSTMENT") + ",");
			data.append(dataMap.get("FC_ADJUSTMENT") + ",");
			data.append(dataMap.get("ED_ADJUSTMENT") + ",");
			data.append(dataMap.get("MTAX_ADJUSTMENT") + ",");
			data.append(dataMap.get("ACD_ADJUSTMENT") + ",");
			data.append(dataMap.get("EST_ADJUSTMENT") + ",");
			data.append(dataMap.get("MTRSEC_ADJUSTMENT") + ",");
			data.append(dataMap.get("prov_ref_amt") + ",");
			data.append(dataMap.get("prov_lps_amt") + ",");
			data.append(dataMap.get("lps_calc") + ",");
			data.append(dataMap.get("lps_rate") + ",");
			data.append(dataMap.get("ACD_DEPOSIT") + ",");
			data.append(dataMap.get("MSD_DEPOSIT") + ",");
			data.append(dataMap.get("disputed_amt") + ",");

			data.append(convertDate("yyyy-MM-dd", "dd/MM/yyyy", (String) dataMap.get("latest_pay_dt")) + ",");

			data.append(dataMap.get("latest_pay_amt") + ",");
			data.append(dataMap.get("latest_pay_id") + ",");
			data.append(dataMap.get("pay_by_cash") + ",");
			data.append(dataMap.get("install_amt") + ",");
			data.append(dataMap.get("first_bill") + ",");
			data.append(dataMap.get("np_of_plug_points_irrigation") + ",");
			data.append(dataMap.get("meter_rent") + ",");
			data.append(dataMap.get("previous_meter_rent") + ",");
			data.append(dataMap.get("previous_eff_meter_rent_days") + ",");
			data.append(dataMap.get("metering_voltage") + ",");
			data.append(dataMap.get("supply_voltage") + ",");
			data.append(dataMap.get("capacitor_installation_status") + ",");
			data.append(dataMap.get("solar_rebate_applicable") + ",");
			data.append(dataMap.get("solar_lpd") + ",");
			data.append(dataMap.get("previous_solar_lpd") + ",");
			data.append(dataMap.get("previous_solar_lpd_effective_days") + ",");
			data.append(dataMap.get("solar_rebate_start_date") + ",");
			data.append(dataMap.get("solar_rebate_end_date") + ",");
			data.append(dataMap.get("consumer_owned_capacitor") + ",");
			data.append(dataMap.get("consumer_owned_meter") + ",");
			data.append(dataMap.get("reconn_days") + ",");
			data.append(dataMap.get("reconn_flag") + ",");
			data.append(dataMap.get("service_rent_applicable") + ",");
			data.append(dataMap.get("service_rent") + ",");
			data.append(dataMap.get("previous_service_rent") + ",");
			data.append(dataMap.get("previous_eff_service_rent_days") + ",");
			data.append(dataMap.get("women_rebate") + ",");
			data.append(dataMap.get("no_of_flats_per_dwelling_units") + ",");
			data.append(dataMap.get("seasonal_flag") + ",");
			data.append(dataMap.get("seasonal_bill_month") + ",");
			data.append(dataMap.get("seasonal_avg_cons") + ",");
			data.append(dataMap.get("no_of_bills_generated_on_tdco") + ",");
			data.append(dataMap.get("final_bill") + ",");
			data.append(dataMap.get("Final_Read_Date") + ",");
			data.append(dataMap.get("Final_Read_Type") + ",");
			data.append(dataMap.get("Final_Read_Remark") + ",");
			data.append(dataMap.get("Final_KVA") + ",");
			data.append(dataMap.get("Final_KVAH") + ",");
			data.append(dataMap.get("Final_KWH") + ",");
			data.append(dataMap.get("Final_KW") + ",");
			data.append(dataMap.get("toll_free_number") + ",");
			data.append(dataMap.get("Chq_DD_Favr_Of") + ",");
			data.append(dataMap.get("PR_Meter_Change_UnitsKWH") + ",");
			data.append(dataMap.get("PR_Meter_Change_UnitsKVAH") + ",");
			data.append(dataMap.get("Meter_Changed_PR") + ",");;
			
//			Columns Govt_Subsidy, Conterm_Start_Date, Conterm_End_Date
			
			String catg = dataMap.get("consumer_category").toString().trim();
			// consumer_category must be non-null. LT rows take the subsidy only from the account
			// characteristic, with an empty end date.
			if ("LT".equalsIgnoreCase(catg)){
				if(notNull(dataMap.get("usage_type"))){
					String usageTyp= dataMap.get("usage_type").toString().trim();
					logger.info("usageTyp= "+ usageTyp);
					// Gaushala_Consumer and GSHL_EFFECT_DT are set only for GSHL usage. Other rows
					// print whatever the caller put under those keys, and Gaushala_Consumer prints
					// as "null" if absent.
					if("GSHL".equalsIgnoreCase(usageTyp.trim())){
						String effectDt=null;
						Account_Id accId=acctId;
						// The account needs a mailing premise. Without one the next lookups throw
						// and the row is not written.
						Premise_Id	premise_Id = ((Account) accId.getEntity()).getMailingPremiseId();
						CharacteristicType_Id charTypeId = new CharacteristicType_Id("USGTYP");
						CharacteristicType chrTypEnt=(CharacteristicType)charTypeId.getEntity();
						
						// Latest usage type characteristic of the mailing premise
						ListFilter<PremiseCharacteristic> premCharFilter =
								 ((Premise)premise_Id.getEntity()).getCharacteristics()
								.createFilter(" where this.id.characteristicType=:charTypeCd order by this.id.effectiveDate desc");
						premCharFilter.bindEntity("charTypeCd", (SimpleKeyedBusinessEntity) chrTypEnt);
						// The filter orders by effective date descending, so the first row is the
						// latest. effectDt stays null when the premise has no such characteristic.
						if(!isNull(premCharFilter.firstRow())) {
							effectDt= premCharFilter.firstRow().fetchIdEffectiveDate().toString();
						}
						logger.info("effectDt= "+ effectDt);
						dataMap.put("Gaushala_Consumer","Y" );							
						dataMap.put("GSHL_EFFECT_DT",effectDt );					
					}
				}
				
				logger.info("Gov subsidy for LT acct");
				final AccountCharacteristic acchar=getCharTypeCd(acctId.getIdValue().toString());
					if(!isNull(acchar) && acchar.getCharacteristicValue().trim().equalsIgnoreCase("Y")) {
						dataMap.put("Govt_Subsidy","Y" );							
						dataMap.put("Conterm_Start_Date",acchar.getId().getEffectiveDate().toString());					
						dataMap.put("Conterm_End_Date","");
						logger.info("dGovtSubsidy = Y /// "+acchar.getId().getEffectiveDate().toString());
					}
					else {
						dataMap.put("Govt_Subsidy","N" );
						dataMap.put("Conterm_Start_Date","");
						dataMap.put("Conterm_End_Date","");
						logger.info("dGovtSubsidy = N");
					}
			}
			else {
				// Non-LT rows compare the two contract term date pairs of the master electric
				// agreement before falling back to the account characteristic.
				final ServiceAgreement_Id saId=getMasterElectricSaNew(acctId);
				logger.info("***--- MasterServiceAgreement Id fetched---***"+saId);
						final WeakHashMap<String, Date> basicInformationMap=fetchContermDetails(saId); 
						// flag: 1 = contract term dates match, 0 = dates differ, 2 = a date is missing
						int flag=-1;
						// The two conditions are complementary, so flag always ends as 0, 1 or 2,
						// never -1.
						if (!isNull(basicInformationMap.get("STARTBFG200")) && !isNull(basicInformationMap.get("EndBFG200")) &&
								!isNull(basicInformationMap.get("STARTBFG50")) && !isNull(basicInformationMap.get("EndBFG50")))
						
						{
						logger.info("***--- map is Not Null STARTBFG200---***"+basicInformationMap.get("STARTBFG200"));
						logger.info("***--- map is Not Null EndBFG200---***"+basicInformationMap.get("EndBFG200"));
						logger.info("***--- map is Not Null STARTBFG50---***"+basicInformationMap.get("STARTBFG50"));
						logger.info("***--- map is Not Null EndBFG50---***"+basicInformationMap.get("EndBFG50"));
	
							
							// Both starts and both ends must be equal for flag 1. The
							// STARTBFG200/EndBFG200 pair is then used as the term.
							if((basicInformationMap.get("STARTBFG200").compareTo(basicInformationMap.get("STARTBFG50")) == 0) && (basicInformationMap.get("EndBFG200").compareTo(basicInformationMap.get("EndBFG50")) == 0)) {
									flag=1;
									logger.info("***--- Returnng True ---***"+flag);
								}
							 else {
								flag=0;
								logger.info("***--- Dates not Matched ---***");
								dataMap.put("Govt_Subsidy","" );
								dataMap.put("Conterm_Start_Date","");
								dataMap.put("Conterm_End_Date","");
								String expMsg = (String) dataMap.get("EXCP_MSG");
								// EXCP_MSG must be non-null here, since the StringBuffer
								// constructor throws on null. The text is appended to any earlier
								// message with no separator.
								StringBuffer strBuff=new StringBuffer(expMsg);
								strBuff.append("Govt Subsidy Dates Not Matched");
								dataMap.put("EXCP_MSG", strBuff.toString());
								dataMap.put("EXCP", "Y");
							
								
								}

						}
						else if(isNull(basicInformationMap.get("STARTBFG200")) || isNull(basicInformationMap.get("EndBFG200")) || isNull(basicInformationMap.get("STARTBFG50")) || isNull(basicInformationMap.get("EndBFG50")))
						{
							flag=2;
							logger.info("***--- Map is Null ---***"+flag);
							
						}
					final	AccountCharacteristic acchar=getCharTypeCd(acctId.getIdValue().toString());
					logger.info("***--- FLAG VALUE FETCHED AFTER ALL THIS ---***"+flag);
					
						// Matching contract dates take precedence. Otherwise a Y characteristic
						// gives a term from its effective date to 25 years later.
						if(flag ==1 || (!isNull(acchar) && acchar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))){
							logger.info("***--- INSERTING Y ---***"+flag);
							if(flag ==1)
							{
								dataMap.put("Govt_Subsidy","Y" );							
								dataMap.put("Conterm_Start_Date",basicInformationMap.get("STARTBFG200").toString());					
								dataMap.put("Conterm_End_Date",basicInformationMap.get("EndBFG200").toString());
							}
							else if(acchar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))
							{
								dataMap.put("Govt_Subsidy","Y" );							
								dataMap.put("Conterm_Start_Date",acchar.getId().getEffectiveDate().toString());					
								dataMap.put("Conterm_End_Date",acchar.getId().getEffectiveDate().addYears(25).toString());//Added +25 Years
							}
						}
						// Because && binds tighter than ||, this reads as (flag 2 and no
						// characteristic) or (a characteristic whose value is not Y). It runs
						// after the Y block, so a non-Y characteristic sets Govt_Subsidy to N even
						// when the contract dates matched. Flag 0 with no characteristic keeps the
						// blanks set on mismatch.
						if(flag ==2 && isNull(acchar) || (!isNull(acchar) && !acchar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))){
							logger.info("***--- INSERTING N ---***"+flag);
							dataMap.put("Govt_Subsidy","N" );
							dataMap.put("Conterm_Start_Date","");
							dataMap.put("Conterm_End_Date","");
						}
					logger.info("***--- FINAL VALUES ---***"+flag);
			}
				logger.info("***--- dGovtSubsidy Matched ---***"+dataMap.get("Govt_Subsidy"));	
				logger.info("***--- dcontermStartDate Matched ---***"+dataMap.get("Conterm_Start_Date"));	
				logger.info("***--- dcontermEndDate Matched ---***"+dataMap.get("Conterm_End_Date"));
				// These four columns are appended after the branch, so they always sit between
				// Meter_Changed_PR and ACDE_ARREAR.
				data.append(dataMap.get("Govt_Subsidy") + ",");
				data.append(convertDate("yyyy-MM-dd", "dd/MM/yyyy", (String) dataMap.get("Conterm_Start_Date")) + ",");
				data.append(convertDate("yyyy-MM-dd", "dd/MM/yyyy", (String) dataMap.get("Conterm_End_Date")) + ",");
				// Pre_Audit_Flg is always written empty, overriding any value in the map.
				dataMap.put("Pre_Audit_Flg","" );
				data.append(dataMap.get("Pre_Audit_Flg")+",");
				logger.info("dPreAuditFlg Matched="+dataMap.get("Pre_Audit_Flg"));	

			data.append(dataMap.get("ACDE_ARREAR") + ",");
			data.append(dataMap.get("ESTE_ARREAR") + ",");
			data.append(dataMap.get("MTSE_ARREAR") + ",");
			data.append(dataMap.get("Per_Day_Consmp") + ",");
			data.append(dataMap.get("ACD_E_Charged") + ",");
			data.append(dataMap.get("Security_Deposit_Interest") + ",");
			data.append(dataMap.get("TDS_on_Security") + ",");
			
			data.append(dataMap.get("Gaushala_Consumer") + ",");
			data.append(convertDate("yyyy-MM-dd", "dd/MM/yyyy", (String) dataMap.get("GSHL_EFFECT_DT")) + ",");
		
			logger.info("dExpiryDateTc= "+ (String) dataMap.get("expiry_date_tc"));
			logger.info("dExtDateTc= "+ (String) dataMap.get("ext_date_tc"));							
				
			data.append((String) dataMap.get("expiry_date_tc") + ",");					
			// This is the last column, so it has no trailing comma.
			data.append((String) dataMap.get("ext_date_tc"));		
		

			// EXCP is checked again because a date mismatch in the non-LT branch can set it to Y
			// after the first check. The warning above is raised only for exceptions known before
			// that branch ran.
			if (dataMap.get("EXCP").equals("Y")) {
				sbmExtrFlgLookup = SbmExtrFlgLookup.constants.EXCEPTION;
			}

			CmSbmExtr_DTO cmSbmExtr_dto = (CmSbmExtr_DTO) createDTO(CmSbmExtr.class);
			CmSbmExtr_Id cmSbmExtr_Id = null;
			cmSbmExtr_dto.setAccountId((String) dataMap.get("acct_id"));
			cmSbmExtr_dto.setExtrRow(data.toString());
			cmSbmExtr_dto.setExtrDt(getProcessDateTime());
			cmSbmExtr_dto.setSbmExtrFlg(sbmExtrFlgLookup);
			cmSbmExtr_dto.setExcpMsg((String) dataMap.get("EXCP_MSG"));
			cmSbmExtr_dto.setBillCycle((String) dataMap.get("bill_cyc_cd"));
			cmSbmExtr_dto.setGroupCd((String) dataMap.get("group_cd"));
			cmSbmExtr_dto.setSdoID((String) dataMap.get("sdo_id"));
			cmSbmExtr_dto.setPreChkID((String) dataMap.get("pre_chk_id"));
			cmSbmExtr_dto.setOptVal1((String) checkNullReturn(dataMap.get("legacy_account_number")));
			// When a row for the account already exists, its id is put on the DTO so setDTO
			// updates that row. Otherwise a new entity is created.
			cmSbmExtr_Id = checkDataSbmExtrTab(new Account_Id((String) dataMap.get("acct_id")));

			CmSbmExtr cmSbmExtr;
			if (notNull(cmSbmExtr_Id)) {
				cmSbmExtr = (CmSbmExtr) cmSbmExtr_Id.getEntity();
				cmSbmExtr_dto.setId(cmSbmExtr_Id);
			} else {
				cmSbmExtr = cmSbmExtr_dto.newEntity();
			}

			cmSbmExtr.setDTO(cmSbmExtr_dto);
			logger.info("Acct_id is " + dataMap.get("acct_id") + " Id of table is " + cmSbmExtr.getId().getIdValue());
		} catch (Exception e) {
			logger.error("Exception from insertData() Function: " + e.getLocalizedMessage() + " for acct_id: " + dataMap.get("acct_id"));
		}
	}
}
