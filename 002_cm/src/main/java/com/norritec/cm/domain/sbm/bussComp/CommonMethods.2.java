package com.norritec.cm.domain.sbm.bussComp;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.Register;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.Iterator;
import java.util.WeakHashMap;

// Builds the basic information maps, including the women rebate status of an
// account, and collects the register details of a meter configuration into a map.
public class CommonMethods extends GenericBusinessComponent {

	private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);

	/**
	 * Builds the default information map, setting the women rebate flag from the
	 * latest government subsidy record of the account.
	 */
	public WeakHashMap<String, Object> fetchBasicMapInformationRebate(Account_Id acctId) {
		// This map gets the same defaults as fetchBasicMapInformation, with two differences.
		// "women_rebate" comes from the subsidy status instead of a fixed "N", and "usage_type",
		// "Gaushala_Consumer" and "GSHL_EFFECT_DT" are not set here.
		WeakHashMap<String, Object> basicInformationMap = new WeakHashMap<String, Object>();

		StringBuilder repBrEndDate = new StringBuilder();
		// Rows are sorted newest first by creation time, so the first row is the account's most
		// recent subsidy record.
		repBrEndDate.append("SELECT A.CONSUMER_STAT FROM CM_GOVT_SUBSIDY A WHERE A.ACCT_ID = :acctId ORDER BY A.CRE_DTTM DESC ");
		PreparedStatement preparedStatement = createPreparedStatement(repBrEndDate.toString());
		preparedStatement.bindId("acctId", (StringId) acctId);
		String dt = null;
		// With no subsidy record for the account, dt stays null and the "N" branch below applies.
		if (!isNull(preparedStatement.firstRow())) {
			SQLResultRow row = (SQLResultRow) preparedStatement.firstRow();
			dt = row.getString("CONSUMER_STAT");
		}
		logger.info("***----CONSUMER_STAT Account Id ---***" + acctId.getIdValue());
		logger.info("***----End CONSUMER_STAT ---***" + dt);

		basicInformationMap.put("legacy_account_number", "");
		basicInformationMap.put("RVA", "N");
		basicInformationMap.put("RKVAH", "N");
		basicInformationMap.put("RKWH", "N");
		basicInformationMap.put("RKW", "N");
		basicInformationMap.put("KWH_reg_id", " ");
		basicInformationMap.put("KWH_reg_constant", " ");
		basicInformationMap.put("RKWH_digits", " ");
		basicInformationMap.put("KVAH_reg_id", " ");
		basicInformationMap.put("KVAH_reg_constant", " ");
		basicInformationMap.put("RKVAH_digits", " ");
		basicInformationMap.put("KVA_reg_id", " ");
		basicInformationMap.put("KVA_reg_constant", " ");
		basicInformationMap.put("RVA_digits", " ");
		basicInformationMap.put("KW_reg_id", " ");
		basicInformationMap.put("KW_reg_constant", " ");
		basicInformationMap.put("RKW_digits", " ");
		basicInformationMap.put("average_reg_reading_KWH", " ");
		basicInformationMap.put("average_reg_reading_KVAH", " ");
		basicInformationMap.put("average_read_dttm", " ");
		basicInformationMap.put("average_read_type_flg", " ");
		// Only a status of "G" (any case) gives "Y", and only a missing status or "B" (any case)
		// gives "N". Any other status adds no "women_rebate" entry, so a lookup of that key
		// returns null.
		if (!isNull(dt) && dt.equalsIgnoreCase("G")) {
			logger.info("***---Women rebate Y For account Id---***" + acctId.getIdValue());
			basicInformationMap.put("women_rebate", "Y");
		} else if (isNull(dt) || dt.equalsIgnoreCase("B")) {
			logger.info("***---Women rebate N For account Id---***" + acctId.getIdValue());
			basicInformationMap.put("women_rebate", "N");
		}
		basicInformationMap.put("pay_by_cash", "N");
		basicInformationMap.put("solar_rebate_applicable", "N");
		basicInformationMap.put("no_of_flats_per_dwelling_units", " ");
		basicInformationMap.put("government_flag", "NA");
		basicInformationMap.put("consumer_owned_meter", "N");
		basicInformationMap.put("consumer_owned_capacitor", "N");
		basicInformationMap.put("capacitor_installation_status", "N");
		basicInformationMap.put("np_of_plug_points_irrigation", "0");
		basicInformationMap.put("service_rent_applicable", "N");
		basicInformationMap.put("latest_pay_id", " ");
		basicInformationMap.put("latest_pay_amt", " ");
		basicInformationMap.put("latest_pay_dt", " ");
		basicInformationMap.put("last_frozen_energy_bill_id", " ");
		basicInformationMap.put("last_frozen_energy_bill_amount", " ");
		basicInformationMap.put("last_frozen_energy_bill_type", " ");
		basicInformationMap.put("prov_ref_amt", "0");
		basicInformationMap.put("prov_lps_amt", "0");
		basicInformationMap.put("legacy_binder_name", " ");
		basicInformationMap.put("mr_cyc_cd", " ");
		basicInformationMap.put("mr_rte_cd", " ");
		basicInformationMap.put("dt_code", " ");
		basicInformationMap.put("pole_gisid", " ");
		basicInformationMap.put("metering_voltage", " ");
		basicInformationMap.put("solar_rebate_start_date", " ");
		basicInformationMap.put("solar_rebate_end_date", " ");
		basicInformationMap.put("reconn_days", " ");
		basicInformationMap.put("reconn_flag", " ");
		basicInformationMap.put("no_of_bills_generated_on_tdco", " ");
		basicInformationMap.put("solar_rebate_end_date", " ");
		basicInformationMap.put("EXCP", "N");
		basicInformationMap.put("EXCP_MSG", " ");
		basicInformationMap.put("Hi_KW", " ");
		basicInformationMap.put("Low_KW", " ");
		basicInformationMap.put("High_KVAH", " ");
		basicInformationMap.put("Low_KVAH", " ");
		basicInformationMap.put("Final_Read_Date", " ");
		basicInformationMap.put("Final_Read_Type", " ");
		basicInformationMap.put("Final_Read_Remark", " ");
		basicInformationMap.put("Final_KVA", " ");
		basicInformationMap.put("Final_KVAH", " ");
		basicInformationMap.put("Final_KWH", " ");
		basicInformationMap.put("Final_KW", " ");
		basicInformationMap.put("Prev_Read_Date", " ");
		basicInformationMap.put("Prev_Read_Type", " ");
		basicInformationMap.put("Prev_Read_Remark", " ");
		basicInformationMap.put("Prev_KVA", " ");
		basicInformationMap.put("Prev_KVAH", " ");
		basicInformationMap.put("Prev_KWH", " ");
		basicInformationMap.put("Prev_KW", " ");
		basicInformationMap.put("final_bill", "N");
		basicInformationMap.put("disputed_amt", " ");
		basicInformationMap.put("install_amt", " ");
		basicInformationMap.put("seasonal_flag", " ");
		basicInformationMap.put("seasonal_bill_month", " ");
		basicInformationMap.put("seasonal_avg_cons", " ");
		basicInformationMap.put("toll_free_number", "1800000000");
		basicInformationMap.put("previous_solar_lpd", " ");
		basicInformationMap.put("previous_solar_lpd_effective_days", " ");
		basicInformationMap.put("Chq_DD_Favr_Of", " ");
		basicInformationMap.put("Meter_Changed", "N");
		basicInformationMap.put("Meter_Change_Date", " ");
		basicInformationMap.put("Meter_Chang_IR_KVAH", " ");
		basicInformationMap.put("Meter_Chang_IR_KWH", " ");
		basicInformationMap.put("Meter_Change_Old_Meter_Status", " ");
		basicInformationMap.put("Meter_Change_UnitsKVAH", " ");
		basicInformationMap.put("Meter_Change_UnitsKWH", " ");
		basicInformationMap.put("PR_Meter_Change_UnitsKWH", " ");
		basicInformationMap.put("PR_Meter_Change_UnitsKVAH", " ");
		basicInformationMap.put("Meter_Change_MDIKW", " ");
		basicInformationMap.put("Meter_Change_MDIKVA", " ");
		basicInformationMap.put("KVAHEstimatedUntis", " ");
		basicInformationMap.put("KWHEstimatedUnits", " ");
		basicInformationMap.put("ACD_DEPOSIT", " ");
		basicInformationMap.put("MSD_DEPOSIT", " ");
		basicInformationMap.put("lps_calc", " ");
		basicInformationMap.put("address1", " ");
		basicInformationMap.put("address2", " ");
		basicInformationMap.put("address3", " ");
		basicInformationMap.put("address4", " ");
		basicInformationMap.put("address5", " ");
		basicInformationMap.put("Meter_Changed", "N");
		basicInformationMap.put("Meter_Changed_PR", "N");
		basicInformationMap.put("retroCount_flag", " ");
		basicInformationMap.put("RTFLSOP_AMT", "0.00");
		basicInformationMap.put("RTFLFSA_AMT", "0.00");
		basicInformationMap.put("RTFLED_AMT", "0.00 ");
		basicInformationMap.put("RTFLMT_AMT", "0.00 ");
		basicInformationMap.put("RTSOP_AMT", "0.00 ");
		basicInformationMap.put("RTFSA_AMT", "0.00 ");
		basicInformationMap.put("RTMT_AMT", "0.00 ");
		basicInformationMap.put("RTED_AMT", "0.00 ");

		return basicInformationMap;

	}

	/**
	 * Method to build the basic information map with its default values.
	 */
	public WeakHashMap<String, Object> fetchBasicMapInformation() {
		// A WeakHashMap keeps an entry only while its key is strongly reachable elsewhere. Every
		// key here is a string literal, which the class keeps reachable, so these entries are not
		// dropped while the map is in use.
		WeakHashMap<String, Object> basicInformationMap = new WeakHashMap<String, Object>();

		// "legacy_account_number" defaults to an empty string, while the other blank text fields
		// default to a single space. Code that compares these values sees that difference.
		basicInformationMap.put("legacy_account_number", "");
		basicInformationMap.put("RVA", "N");
		basicInformationMap.put("RKVAH", "N");
		basicInformationMap.put("RKWH", "N");
		basicInformationMap.put("RKW", "N");
		basicInformationMap.put("KWH_reg_id", " ");
		basicInformationMap.put("KWH_reg_constant", " ");
		basicInformationMap.put("RKWH_digits", " ");
		basicInformationMap.put("KVAH_reg_id", " ");
		basicInformationMap.put("KVAH_reg_constant", " ");
		basicInformationMap.put("RKVAH_digits", " ");
		basicInformationMap.put("KVA_reg_id", " ");
		basicInformationMap.put("KVA_reg_constant", " ");
		basicInformationMap.put("RVA_digits", " ");
		basicInformationMap.put("KW_reg_id", " ");
		basicInformationMap.put("KW_reg_constant", " ");
		basicInformationMap.put("RKW_digits", " ");
		basicInformationMap.put("average_reg_reading_KWH", " ");
		basicInformationMap.put("average_reg_reading_KVAH", " ");
		basicInformationMap.put("average_read_dttm", " ");
		basicInformationMap.put("average_read_type_flg", " ");
		basicInformationMap.put("women_rebate", "N");
		basicInformationMap.put("pay_by_cash", "N");
		basicInformationMap.put("solar_rebate_applicable", "N");
		basicInformationMap.put("no_of_flats_per_dwelling_units", " ");
		basicInformationMap.put("government_flag", "NA");
		basicInformationMap.put("consumer_owned_meter", "N");
		basicInformationMap.put("consumer_owned_capacitor", "N");
		basicInformationMap.put("capacitor_installation_status", "N");
		basicInformationMap.put("np_of_plug_points_irrigation", "0");
		basicInformationMap.put("service_rent_applicable", "N");
		basicInformationMap.put("latest_pay_id", " ");
		basicInformationMap.put("latest_pay_amt", " ");
		basicInformationMap.put("latest_pay_dt", " ");
		basicInformationMap.put("last_frozen_energy_bill_id", " ");
		basicInformationMap.put("last_frozen_energy_bill_amount", " ");
		basicInformationMap.put("last_frozen_energy_bill_type", " ");
		basicInformationMap.put("prov_ref_amt", "0");
		basicInformationMap.put("prov_lps_amt", "0");
		basicInformationMap.put("legacy_binder_name", " ");
		basicInformationMap.put("mr_cyc_cd", " ");
		basicInformationMap.put("mr_rte_cd", " ");
		basicInformationMap.put("dt_code", " ");
		basicInformationMap.put("pole_gisid", " ");
		basicInformationMap.put("metering_voltage", " ");
		basicInformationMap.put("solar_rebate_start_date", " ");
		basicInformationMap.put("solar_rebate_end_date", " ");
		basicInformationMap.put("reconn_days", " ");
		basicInformationMap.put("reconn_flag", " ");
		basicInformationMap.put("no_of_bills_generated_on_tdco", " ");
		basicInformationMap.put("solar_rebate_end_date", " ");
		basicInformationMap.put("EXCP", "N");
		basicInformationMap.put("EXCP_MSG", " ");
		basicInformationMap.put("Hi_KW", " ");
		basicInformationMap.put("Low_KW", " ");
		basicInformationMap.put("High_KVAH", " ");
		basicInformationMap.put("Low_KVAH", " ");
		basicInformationMap.put("Final_Read_Date", " ");
		basicInformationMap.put("Final_Read_Type", " ");
		basicInformationMap.put("Final_Read_Remark", " ");
		basicInformationMap.put("Final_KVA", " ");
		basicInformationMap.put("Final_KVAH", " ");
		basicInformationMap.put("Final_KWH", " ");
		basicInformationMap.put("Final_KW", " ");
		basicInformationMap.put("Prev_Read_Date", " ");
		basicInformationMap.put("Prev_Read_Type", " ");
		basicInformationMap.put("Prev_Read_Remark", " ");
		basicInformationMap.put("Prev_KVA", " ");
		basicInformationMap.put("Prev_KVAH", " ");
		basicInformationMap.put("Prev_KWH", " ");
		basicInformationMap.put("Prev_KW", " ");
		basicInformationMap.put("final_bill", "N");
		basicInformationMap.put("disputed_amt", " ");
		basicInformationMap.put("install_amt", " ");
		basicInformationMap.put("seasonal_flag", " ");
		basicInformationMap.put("seasonal_bill_month", " ");
		basicInformationMap.put("seasonal_avg_cons", " ");
		basicInformationMap.put("toll_free_number", "1800000000");
		basicInformationMap.put("previous_solar_lpd", " ");
		basicInformationMap.put("previous_solar_lpd_effective_days", " ");
		basicInformationMap.put("Chq_DD_Favr_Of", " ");
		basicInformationMap.put("Meter_Changed", "N");
		basicInformationMap.put("Meter_Change_Date", " ");
		basicInformationMap.put("Meter_Chang_IR_KVAH", " ");
		basicInformationMap.put("Meter_Chang_IR_KWH", " ");
		basicInformationMap.put("Meter_Change_Old_Meter_Status", " ");
		basicInformationMap.put("Meter_Change_UnitsKVAH", " ");
		basicInformationMap.put("Meter_Change_UnitsKWH", " ");
		basicInformationMap.put("PR_Meter_Change_UnitsKWH", " ");
		basicInformationMap.put("PR_Meter_Change_UnitsKVAH", " ");
		basicInformationMap.put("Meter_Change_MDIKW", " ");
		basicInformationMap.put("Meter_Change_MDIKVA", " ");
		basicInformationMap.put("KVAHEstimatedUntis", " ");
		basicInformationMap.put("KWHEstimatedUnits", " ");
		basicInformationMap.put("ACD_DEPOSIT", " ");
		basicInformationMap.put("MSD_DEPOSIT", " ");
		basicInformationMap.put("lps_calc", " ");
		basicInformationMap.put("address1", " ");
		basicInformationMap.put("address2", " ");
		basicInformationMap.put("address3", " ");
		basicInformationMap.put("address4", " ");
		basicInformationMap.put("address5", " ");
		basicInformationMap.put("Meter_Changed", "N");
		basicInformationMap.put("Meter_Changed_PR", "N");
		basicInformationMap.put("retroCount_flag", " ");
		// Some retro amounts carry a trailing space after "0.00", so an exact comparison with
		// "0.00" matches only the first two of these keys.
		basicInformationMap.put("RTFLSOP_AMT", "0.00");
		basicInformationMap.put("RTFLFSA_AMT", "0.00");
		basicInformationMap.put("RTFLED_AMT", "0.00 ");
		basicInformationMap.put("RTFLMT_AMT", "0.00 ");
		basicInformationMap.put("RTSOP_AMT", "0.00 ");
		basicInformationMap.put("RTFSA_AMT", "0.00 ");
		basicInformationMap.put("RTMT_AMT", "0.00 ");
		basicInformationMap.put("RTED_AMT", "0.00 ");
		basicInformationMap.put("usage_type", "NA");
		basicInformationMap.put("Gaushala_Consumer", "N");
		basicInformationMap.put("GSHL_EFFECT_DT", " ");

		return basicInformationMap;

	}

	/**
	 * Method to fetch the register information of a meter configuration
	 */
	public WeakHashMap<String, Object> fetchRegistersInformation(MeterConfiguration_Id mtrConfigId) {
		logger.info("fetchRegistersInformation(" + mtrConfigId + ")");
		WeakHashMap<String, Object> registersInformationMap = new WeakHashMap<String, Object>();
		// Any exception is logged and not rethrown, including one from a null id or a null
		// register value. The caller then gets whatever entries were put before the failure,
		// possibly none.
		try {
			Boolean registerKVAH = false;
			Boolean registerKWH = false;
			Iterator<Register> registerIterator = ((MeterConfiguration) mtrConfigId.getEntity()).getRegisters()
					.iterator();
			Register meterRegister;
			// A register whose unit matches none of the four constants adds nothing. If two
			// registers share a unit, the later one in iteration order overwrites the earlier
			// one's entries.
			while (registerIterator.hasNext()) {
				meterRegister = registerIterator.next();

				// Unit ids are trimmed before comparing, so padding in the stored id does not
				// prevent a match. The flag keys are only ever set to "Y" here; with no matching
				// register the key is absent rather than "N".
				if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim().equals(SbmConstants.uomKWH)) {
					registersInformationMap.put("RKWH", "Y");
					// This stores the register id object itself, while the constant and digits
					// entries are stored as strings.
					registersInformationMap.put(SbmConstants.KWHRegId, meterRegister.getId());
					registersInformationMap.put("KWH_reg_constant",
							meterRegister.getRegisterConstant().toString());
					// Digits are recorded as the left count, a dot, then the right count. For
					// example, 5 digits left and 2 right gives "5.2".
					registersInformationMap.put("RKWH_digits",
							(meterRegister.getNumberOfDigitsLeft().toString() + "."
									+ meterRegister.getNumberOfDigitsRight().toString()));
					registerKWH = true;
				}
				if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim().equals(SbmConstants.uomKVAH)) {
					registersInformationMap.put("RKVAH", "Y");
					registersInformationMap.put(SbmConstants.KVAHRegId, meterRegister.getId());
					registersInformationMap.put("KVAH_reg_constant",
							meterRegister.getRegisterConstant().toString());
					registersInformationMap.put("RKVAH_digits",
							(meterRegister.getNumberOfDigitsLeft().toString() + "."
									+ meterRegister.getNumberOfDigitsRight().toString()));
					registerKVAH = true;
				}
				// KVA and KW registers set no boolean, so they never decide the final unit of
				// measure.
				if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim().equals(SbmConstants.uomKVA)) {
					registersInformationMap.put("RVA", "Y");
					registersInformationMap.put(SbmConstants.KVARegId, meterRegister.getId());
					registersInformationMap.put("KVA_reg_constant",
							meterRegister.getRegisterConstant().toString());
					registersInformationMap.put("RVA_digits",
							(meterRegister.getNumberOfDigitsLeft().toString() + "."
									+ meterRegister.getNumberOfDigitsRight().toString()));
				}
				if (meterRegister.getUnitOfMeasure().getId().getIdValue().trim().equals(SbmConstants.uomKW)) {
					registersInformationMap.put("RKW", "Y");
					registersInformationMap.put(SbmConstants.KWRegId, meterRegister.getId());
					registersInformationMap.put("KW_reg_constant",
							meterRegister.getRegisterConstant().toString());
					registersInformationMap.put("RKW_digits",
							(meterRegister.getNumberOfDigitsLeft().toString() + "."
									+ meterRegister.getNumberOfDigitsRight().toString()));
				}

			}
			// A KVAH register takes precedence over a KWH register for the final unit of measure
			if (registerKVAH) {
				registersInformationMap.put("unit_of_measure", SbmConstants.uomKVAH);
				// This reuses the KVAH constant string already stored, so it always equals
				// "KVAH_reg_constant".
				registersInformationMap.put("register_constant_final",
						registersInformationMap.get("KVAH_reg_constant"));
				return registersInformationMap;
			} else if (registerKWH) {
				registersInformationMap.put("unit_of_measure", SbmConstants.uomKWH);
				registersInformationMap.put("register_constant_final",
						registersInformationMap.get("KWH_reg_constant"));
			}
		} catch (Exception e) {
			logger.error("Exception from fetchRegistersInformation() Function for mtr_config_id: " + mtrConfigId
					+ " is " + e.getLocalizedMessage());
		}
		// When neither a KVAH nor a KWH register was found, "unit_of_measure" and
		// "register_constant_final" are not set.
		return registersInformationMap;
	}
}
