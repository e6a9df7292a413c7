package com.norritec.cm.domain.sbm.bussComp;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.billCycle.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.BillCycle_Id;
import com.norritec.ccb.domain.customerinfo.account.Account;
import com.norritec.ccb.domain.customerinfo.account.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.Premise;
import com.norritec.ccb.domain.customerinfo.premise.Premise_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess;
import com.norritec.cm.domain.cmInitialBindersProcess.mo.CmInitialBindersProcess_Id;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shared lookups for SBM extraction. Each returns a map, a value or null, and logs failures
 * instead of throwing.
 */
public class CommonMethods extends GenericBusinessComponent {
	private static Logger logger = LoggerFactory.getLogger(CommonMethods.class);
	private static String charTypePredefinedValue = "PredefinedValue";

	/** To fetch latest characteristic value from a characteristic table
	 * tableName = (ci_acct_char or ci_prem_char), 
	 * charTypeCd = characteristic type code, 
	 * columnName = (acct_id or prem_id), 
	 * Id = (Account Id or Premise Id), 
	 * charType (PredefinedValue reads char_val, anything else adhoc_char_val)
	 * @param tableName
	 * @param charTypeCd
	 * @param columnName
	 * @param Id
	 * @param charType
	 * @return
	 */
	public String fetchLatestCharType(String tableName, String charTypeCd, String columnName, String Id,
			String charType) {
		logger.info("fetchLatestCharType(" + tableName + "," + charTypeCd + "," + columnName + "," + Id + "," + charType
				+ ")");
		StringBuffer fetchLatestCharTypeQuery = new StringBuffer();
		// charType is compared before the try, so a null charType throws to the caller instead of
		// returning null.
		if (charType.equals(charTypePredefinedValue)) {
			fetchLatestCharTypeQuery.append("Select CHAR_VAL from (Select ch.char_val CHAR_VAL from ");
		} else {
			fetchLatestCharTypeQuery.append("Select CHAR_VAL from (Select ch.adhoc_char_val CHAR_VAL from ");
		}
		fetchLatestCharTypeQuery.append(tableName + " ");
		fetchLatestCharTypeQuery.append(" ch where ch.char_type_cd=:charTypeCd ");
		fetchLatestCharTypeQuery.append(" and ch." + columnName + " = :id ");
		// The ordering sits inside a subquery because Oracle assigns rownum before ORDER BY.
		// Filtering rownum=1 on the outer query keeps the row with the latest effdt, not an
		// arbitrary one.
		fetchLatestCharTypeQuery.append(" order by ch.effdt desc) where rownum=1 ");
		PreparedStatement preparedStatement = createPreparedStatement(fetchLatestCharTypeQuery.toString());
		try {
			// Only ci_acct_char and ci_prem_char bind :id. With any other table name it stays
			// unbound, the statement fails, and the catch returns null.
			if (tableName.equals("ci_acct_char")) {
				preparedStatement.bindId("id", new Account_Id(Id));
			}
			if (tableName.equals("ci_prem_char")) {
				preparedStatement.bindId("id", new Premise_Id(Id));
			}
			preparedStatement.bindId("charTypeCd", new CharacteristicType_Id(charTypeCd));
			SQLResultRow row = preparedStatement.firstRow();
			if (!notNull(row)) {
				logger.error("No Result found from fetchLatestCharTypeQuery  for  " + columnName + " = " + Id
						+ " For charTypeCd = " + charTypeCd);
				return null;
			}
			// A row whose CHAR_VAL is null throws here and ends in the catch, so the caller sees
			// null both for no row and for an empty value.
			return row.get("CHAR_VAL").toString();

		} catch (Exception e) {
			logger.error("Exception from fetchLatestCharType() Function: " + e.getLocalizedMessage() + "++++ for  "
					+ columnName + " = " + Id + " For charTypeCd = " + charTypeCd);
			return null;
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
	}

	/**
	 * Characteristic values are read first. If a later entity lookup throws, the caller still gets
	 * those values plus whatever keys were added before the failure.
	 */
	public WeakHashMap<String, Object> fetchAccountDetails(Account_Id accountId) {
		WeakHashMap<String, Object> fetchAccountDetailsMap = new WeakHashMap<String, Object>();
		try {
			WeakHashMap<String, String> charToBeFetchedMap = new WeakHashMap<String, String>();
			charToBeFetchedMap.put(SbmConstants.connectionTypeCharTypeAccount, "connection_type");
			charToBeFetchedMap.put(SbmConstants.womanRebateCharTypeAccount, "women_rebate");
			charToBeFetchedMap.put(SbmConstants.meterReadSequenceNumberCharTypeAccount, "meter_read_seq_no");
			charToBeFetchedMap.put(SbmConstants.lastChequeDishonoredCharTypeAccount, "pay_by_cash");
			charToBeFetchedMap.put(SbmConstants.expiryDateforTemporaryConnectionCharTypeAccount, "expiry_date_tc");
			charToBeFetchedMap.put(SbmConstants.extensionforTemporaryConnectionCharTypeAccount, "ext_date_tc");
			fetchAccountDetailsMap.putAll(fetchDataFromAcctChar(accountId, charToBeFetchedMap));
			fetchAccountDetailsMap.put("acct_id", ((Account) accountId.getEntity()).getId().getIdValue());
			fetchAccountDetailsMap.put("bill_cyc_cd",
					((Account) accountId.getEntity()).getBillCycleId().getIdValue());
			fetchAccountDetailsMap.put("prem_id", ((Account) accountId.getEntity()).getMailingPremiseId().getIdValue());
			fetchAccountDetailsMap.put("cis_division", ((Account) accountId.getEntity()).getDivisionId().getIdValue());
			fetchAccountDetailsMap.put("consumer_category",
					((Account) accountId.getEntity()).getCustomerClass().getId().getIdValue());
			fetchAccountDetailsMap.put("connection_start_date",
					convertDate("yyyy-MM-dd", "dd/MM/yyyy", ((Account) accountId.getEntity()).getSetUpDate().toString()));
			// Drops every "NC_" from the stored connection type, so "NC_ABC" becomes "ABC". Values
			// without the prefix are unchanged.
			if (notNull(fetchAccountDetailsMap.get("connection_type"))) {
				fetchAccountDetailsMap.put("connection_type",
						fetchAccountDetailsMap.get("connection_type").toString().replace("NC_", ""));
			}
			/*
			 * * Fetching Per Day Consumption
			 */
			Map<String, String> map = getPerDayConsump(accountId);
			// Per-day consumption is added only when excFlg is N. A missing excFlg or perDayConsmp
			// throws, and the catch leaves the map partly filled.
			if ("N".equalsIgnoreCase(map.get("excFlg").trim())) {
				fetchAccountDetailsMap.put("Per_Day_Consmp", map.get("perDayConsmp").trim());
				logger.info(" Account's Per day Consumption Added Successfully with value = "
						+ map.get("perDayConsmp").trim());
			}
			/*
			 * * GET ACDE to be Charged/ Refunded
			 */
			Map<String, String> tobeChargedAmnt = getACDEtobeCharged(accountId);
			// The charge amount wins. The refund is looked up only when the charge is the exact
			// text "0", because this compares strings, not numbers.
			if (!tobeChargedAmnt.get("adjAmnt").trim().equalsIgnoreCase("0")) {
				fetchAccountDetailsMap.put("ACD_E_Charged", tobeChargedAmnt.get("adjAmnt").trim());
				logger.info("ACDEtobeCharged = " + tobeChargedAmnt.get("adjAmnt").trim());
			} else {
				Map<String, String> tobeRefundAmnt = getACDEtobeRefund(accountId);
				if (!tobeRefundAmnt.get("adjAmnt").trim().equalsIgnoreCase("0")) {
					fetchAccountDetailsMap.put("ACD_E_Charged", tobeRefundAmnt.get("adjAmnt").trim());
					logger.info("ACDEtobeRefund = " + tobeRefundAmnt.get("adjAmnt").trim());
				} else {
					// When both amounts are "0", the key is still written, so a completed run
					// always has ACD_E_Charged.
					fetchAccountDetailsMap.put("ACD_E_Charged", "0");
					logger.info("ACDEtobeCharged/Refund = " + "0");
				}
			}
		} catch (Exception e) {
			logger.error("Error from fetchAccountDetails for accountId " + accountId + " exception is "
					+ e.getLocalizedMessage());
		}
		return fetchAccountDetailsMap;
	}

	/**
	 * Nothing here catches an exception from fetchDataFromPremiseChar. Address failures are
	 * handled inside fetchAddressDetails.
	 */
	public WeakHashMap<String, String> fetchPremiseDetails(Premise_Id premiseId) {
		logger.info("fetchPremiseDetails(" + premiseId + ")");
		WeakHashMap<String, String> fetchPremiseDetailsMap = new WeakHashMap<String, String>();
		WeakHashMap<String, String> charToBeFetchedMap = new WeakHashMap<String, String>();
		charToBeFetchedMap.put(SbmConstants.usageTypeCharTypePremise, "usage_type");
		charToBeFetchedMap.put(SbmConstants.locationTypeCharTypePremise, "location_type");
		charToBeFetchedMap.put(SbmConstants.solarRebateCharTypePremise, "solar_rebate_applicable");
		charToBeFetchedMap.put(SbmConstants.consumerOwnedMeterCharTypePremise, "consumer_owned_meter");
		charToBeFetchedMap.put(SbmConstants.governmentFlagCharTypePremise, "government_flag");
		charToBeFetchedMap.put(SbmConstants.consumerOwnedCapacitorCharTypePremise, "consumer_owned_capacitor");
		charToBeFetchedMap.put(SbmConstants.serviceRentApplicableCharTypePremise, "service_rent_applicable");
		charToBeFetchedMap.put(SbmConstants.numberOfFlatsPerDwellingUnitsCharTypePremise,
				"no_of_flats_per_dwelling_units");
		charToBeFetchedMap.put(SbmConstants.capacitorInstallationStatusCharTypePremise,
				"capacitor_installation_status");
		charToBeFetchedMap.put(SbmConstants.solarWaterHeatingCapCharTypePremise, "solar_water_heating_capacity");
		charToBeFetchedMap.put(SbmConstants.noOfPlugPointsIrrigationCharTypePremise,
				"np_of_plug_points_irrigation");
		fetchPremiseDetailsMap.putAll(fetchDataFromPremiseChar(premiseId, charToBeFetchedMap));
		// Must follow the putAll above, because solar_lpd is derived from the
		// solar_water_heating_capacity just read.
		fetchPremiseDetailsMap.put("solar_lpd",
				fetchSolarWaterRebate(fetchPremiseDetailsMap.get("solar_water_heating_capacity")));
		fetchPremiseDetailsMap.putAll(fetchAddressDetails(premiseId));
		return fetchPremiseDetailsMap;
	}

	/** To fetch Solar Water Rebate
	 * 
	 * @param solarWaterHeatingCapacity
	 * @return
	 */
	public String fetchSolarWaterRebate(String solarWaterHeatingCapacity) {
		logger.info("fetchSolarWaterRebate(" + solarWaterHeatingCapacity + ")");
		// Null, blank or non-integer input gives "", never null. Otherwise the trimmed integer is
		// multiplied by 100, so " 5" gives "500".
		if (notNull(solarWaterHeatingCapacity) && notBlank(solarWaterHeatingCapacity)) {
			try {
				return String.valueOf(Integer.valueOf(solarWaterHeatingCapacity.trim()).intValue() * 100);
			} catch (Exception e) {
				logger.error("Error from fetchSolarWaterRebate Function Input is:  " + solarWaterHeatingCapacity
						+ " Error is: " + e.getLocalizedMessage());
				return "";
			}
		}
		return "";
	}

	/**
	 * To fetch Address Details
	 * 
	 * @param premiseId
	 * 
	 * @return
	 */
	public WeakHashMap<String, String> fetchAddressDetails(Premise_Id premiseId) {
		WeakHashMap<String, String> fetchAddressDetailsMap = new WeakHashMap<String, String>();
		try {
			Premise premise = (Premise) premiseId.getEntity();
			StringBuffer address = new StringBuffer();
			// Commas are replaced in every address part, and removed from city and postal below,
			// so no stored field contains a comma.
			address.append(CheckNullInsert(premise.getAddress1().toString().replace(",", " ")));
			address.append(" " + CheckNullInsert(premise.getAddress2().toString().replace(",", " ")));
			address.append(" " + CheckNullInsert(premise.getAddress3().toString().replace(",", " ")));
			address.append(" " + CheckNullInsert(premise.getAddress4().toString().replace(",", " ")));
			// The joined address is split across up to five keys in length bands of 36 characters.
			// Text past the fifth band is not stored.
			if (address.length() > 0) {
				if (address.length() <= 36) {
					fetchAddressDetailsMap.put("address1", address.toString());
				}
				if (address.length() > 36 && address.length() <= 72) {
					fetchAddressDetailsMap.put("address1", address.toString().substring(0, 35));
					fetchAddressDetailsMap.put("address2", address.toString().substring(35, address.length() - 1));
				}
				if (address.length() > 72 && address.length() <= 108) {
					fetchAddressDetailsMap.put("address1", address.toString().substring(0, 35));
					fetchAddressDetailsMap.put("address2", address.toString().substring(35, 71));
					fetchAddressDetailsMap.put("address3", address.toString().substring(71, address.length() - 1));
				}
				if (address.length() > 108 && address.length() <= 144) {
					fetchAddressDetailsMap.put("address1", address.toString().substring(0, 35));
					fetchAddressDetailsMap.put("address2", address.toString().substring(35, 71));
					fetchAddressDetailsMap.put("address3", address.toString().substring(71, 107));
					fetchAddressDetailsMap.put("address4", address.toString().substring(107, address.length() - 1));
				}
				if (address.length() > 144) {
					fetchAddressDetailsMap.put("address1", address.toString().substring(0, 35));
					fetchAddressDetailsMap.put("address2", address.toString().substring(35, 71));
					fetchAddressDetailsMap.put("address3", address.toString().substring(71, 107));
					fetchAddressDetailsMap.put("address4", address.toString().substring(107, 143));
					if (address.length() <= 180) {
						fetchAddressDetailsMap.put("address5", address.toString().substring(143, address.length() - 1));
					} else {
						fetchAddressDetailsMap.put("address5", address.toString().substring(143, 179));
					}
				}
			}
			// City and postal are set only after all four address lines are read. An exception in
			// any of them leaves these keys out as well.
			fetchAddressDetailsMap.put("city", premise.getCity().toString().replace(",", ""));
			fetchAddressDetailsMap.put("postal", premise.getPostal().toString().replace(",", ""));
		} catch (Exception e1) {
			logger.error("Error from fetchAddressDetails Functions  for prem_id = " + premiseId.getIdValue());
		}
		return fetchAddressDetailsMap;
	}

	/** To fetch the latest Init Binder Process with the given status
	 * 
	 * @param billCycleCode
	 * @param status
	 * @return
	 */
	public CmInitialBindersProcess fetchLatInitBinderProcess(BillCycle_Id billCycleCode, String status) {
		logger.info("fetchLatInitBinderProcess(" + billCycleCode + "," + status + ")");
		StringBuffer query = new StringBuffer();
		try {
			query.append("From CmInitialBindersProcess  p");
			query.append(" where p.binderID = :billCycleCode");
			query.append(" and p.aliasStatusDescr = :status");
			Query<QueryResultRow> extractRows = createQuery(query.toString());
			// The bill cycle entity is loaded before binding. If it cannot be loaded, the catch
			// returns null.
			extractRows.bindId("billCycleCode", ((BillCycle) billCycleCode.getEntity()).getId());
			extractRows.bindStringProperty("status", CmInitialBindersProcess.properties.aliasStatusDescr, status);
			extractRows.addResult("creationDateTime", "p.creationDateTime");
			extractRows.addResult("id", "p.id");
			// Descending creation time makes firstRow the newest matching process. No match fails
			// in the cast chain and returns null.
			extractRows.orderBy("creationDateTime", -1);
			return ((CmInitialBindersProcess_Id) ((QueryResultRow) extractRows.firstRow()).get("id")).getEntity();
		} catch (Exception e) {
			logger.error("Error from fetchInitBinderProcess  : " + e.getLocalizedMessage() + " for bill_cyc_cd = "
					+ billCycleCode + " and Status: " + status);
			return null;
		}
	}

	/** To fetch Total Records Extracted
	 * @param billCycleCode
	 * @param maxRecords
	 * @param extractionType
	 * @param grpCd
	 * @param sdoId
	 * @param reExtractionSwitch
	 * @return
	 */
	public Integer getTotalRecords(BillCycle_Id billCycleCode, Integer maxRecords, String extractionType,
			String grpCd, String sdoId, String reExtractionSwitch) {
		logger.info("getTotalRecords(" + billCycleCode + "," + maxRecords + "," + extractionType + "," + grpCd + ","
				+ sdoId + "," + reExtractionSwitch + ")");
		StringBuffer query = new StringBuffer();
		Integer countExtractedRecords = 0;
		// Any extractionType other than "BINDER" counts by group code instead of bill cycle. A
		// null extractionType or reExtractionSwitch throws before the try.
		if (extractionType.equals("BINDER")) {
			query.append(" Select count(1) COUNT from cm_sbm_extr extr where  ");
			// Re-extraction counts rows flagged C. Every other switch value counts rows flagged S.
			if (reExtractionSwitch.equals("Y")) {
				query.append(" extr.sbm_extr_flg='C' ");
			} else {
				query.append(" extr.sbm_extr_flg='S' ");
			}
			query.append(" and bill_cyc_cd = ");
			query.append(" :billCycleCode ");
			query.append(" and extr.sdo_id = ");
			query.append(" :sdoId ");
		} else {
			query.append(" Select count(1) COUNT  from cm_sbm_extr extr where ");
			if (reExtractionSwitch.equals("Y")) {
				query.append(" extr.sbm_extr_flg='C' ");
			} else {
				query.append(" extr.sbm_extr_flg='S' ");
			}
			query.append(" and grp_cd = ");
			query.append(" :grpCd ");
			query.append(" and extr.sdo_id = ");
			query.append(" :sdoId ");
		}
		PreparedStatement preparedStatement = createPreparedStatement(query.toString());
		try {
			if (extractionType.equals("BINDER")) {
				preparedStatement.bindId("billCycleCode", billCycleCode);
			} else {
				preparedStatement.bindString("grpCd", grpCd, null);
			}
			preparedStatement.bindString("sdoId", sdoId, null);
			SQLResultRow row = preparedStatement.firstRow();
			countExtractedRecords = Integer.parseInt(row.get("COUNT").toString().trim());
			// The count is capped at maxRecords. A count of 1200 with maxRecords 1000 returns
			// 1000. A null maxRecords fails unboxing and returns null.
			if (maxRecords < countExtractedRecords) {
				return maxRecords;
			} else {
				return countExtractedRecords;
			}
		} catch (Exception e) {
			logger.error(
					"Exception from getTotalRecords() Function: " + e.getLocalizedMessage() + "++++ for  sdo_id" + sdoId);
			return null;
		} finally {
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
	}

	/** To fetch Binder Details
	 * 
	 * @param billCycleCode
	 * @return
	 */
	public WeakHashMap<String, Object> fetchBinderDetails(BillCycle_Id billCycleCode) {
		WeakHashMap<String, Object> fetchBinderDetailsMap = new WeakHashMap<String, Object>();
		StringBuffer fetchBinderDetailsQuery = new StringBuffer();
		try {
			fetchBinderDetailsQuery.append("From CmBinderDetail  bd");
			fetchBinderDetailsQuery.append(" where bd.id.billCycle = :billCycleCode");
			Query<QueryResultRow> extractBinderDetails = createQuery(fetchBinderDetailsQuery.toString());
			extractBinderDetails.bindId("billCycleCode", ((BillCycle) billCycleCode.getEntity()).getId());
			extractBinderDetails.addResult("groupCd", "bd.groupCd");
			extractBinderDetails.addResult("sdoId", "bd.sdoID");
			extractBinderDetails.addResult("legacyBinderName", "bd.binderDesc2");
			extractBinderDetails.addResult("binderMonth", "bd.bindermonth");
			// With no matching binder detail, queryResult is null. The next line throws and an
			// empty map is returned.
			QueryResultRow queryResult = extractBinderDetails.firstRow();
			fetchBinderDetailsMap.put("group_cd", (String) queryResult.get("groupCd"));
			fetchBinderDetailsMap.put("sdo_id", (String) queryResult.get("sdoId"));
			fetchBinderDetailsMap.put("legacy_binder_name", (String) queryResult.get("legacyBinderName"));
			fetchBinderDetailsMap.put("binder_month",
					((BinderMonthLookup) queryResult.get("binderMonth")).getLookupValue().getId().getFieldValue());
			// lps_rate is computed from the binder_month just stored, so this put must stay after
			// it.
			fetchBinderDetailsMap
					.put("lps_rate", fetchLpsRate((String) fetchBinderDetailsMap.get("binder_month")));
		} catch (Exception e) {
			logger.error("Error from fetchBinderDetailsQuery  : " + e.getLocalizedMessage() + " for bill_cyc_cd = "
					+ billCycleCode);
		}
		return fetchBinderDetailsMap;
	}

	/** To fetch binder pre audit Details
	 * 
	 * @param billCycleCode
	 * @return
	 */
	public WeakHashMap<String, String> fetchBinderPreAuditDetails(BillCycle_Id billCycleCode) {
		WeakHashMap<String, String> binderPreAuditDetailsMap = new WeakHashMap<String, String>();
		StringBuffer binderPreAuditDetailsMapQuery = new StringBuffer();
		try {
			binderPreAuditDetailsMapQuery.append("From Cmchkpradt  chk");
			binderPreAuditDetailsMapQuery.append(" where chk.billCycle = :billCycleCode");
			binderPreAuditDetailsMapQuery.append(" and chk.binderStatus = :binderStatus");
			Query<QueryResultRow> extractBinderPreAuditDetails = createQuery(binderPreAuditDetailsMapQuery.toString());
			extractBinderPreAuditDetails.bindId("billCycleCode", ((BillCycle) billCycleCode.getEntity()).getId());
			extractBinderPreAuditDetails.bindLookup("binderStatus", BinderStatusLookup.constants.INIT_BINDER);
			extractBinderPreAuditDetails.addResult("binderInitDttm", "chk.binderInitDttm");
			extractBinderPreAuditDetails.addResult("id", "chk.id");
			// Newest binderInitDttm first, so only the latest INIT_BINDER pre-audit row is used.
			extractBinderPreAuditDetails.orderBy("binderInitDttm", -1);
			QueryResultRow queryResult = extractBinderPreAuditDetails.firstRow();
			if (notNull(queryResult)) {
				binderPreAuditDetailsMap.put("pre_chk_id", ((Cmchkpradt_Id) queryResult.get("id")).getIdValue().toString());
				binderPreAuditDetailsMap.put("binder_init_dttm",
						convertDate("yyyy-MM-dd", "dd/MM/yyyy", (queryResult.get("binderInitDttm").toString())));
			} else {
				logger.error("Fetched Null from binderPreAuditDetailsMapQuery for bill_cyc_cd: " + billCycleCode);
			}
		} catch (Exception e) {
			logger.error("Error from fetchBinderPreAuditDetails Function  : " + e.getLocalizedMessage()
					+ " for bill_cyc_cd = " + billCycleCode);
		}
		return binderPreAuditDetailsMap;
	}

}
