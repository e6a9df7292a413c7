/*
 * Runs as a case enter-status algorithm that moves an account's electric service agreement to a
 * new category. invoke picks the account's SA whose service type is E and whose SA type has no
 * special role, reads its ST type code and purpose-of-supply characteristics, and compares them
 * with the existing and proposed values stored as case characteristics. When every comparison
 * matches, CheckSTCode validates the proposed code against customer class, purpose of supply,
 * sanction load and the account's consumer type. The newest ST type code characteristic is then
 * rewritten with the proposed code, and upDateRateSchedule maps that code to a rate schedule on
 * the SA's newest rate history row. Problems are reported through addError, not through return
 * values.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;

import java.util.Iterator;
import java.util.List;

public class CmUpdateSACharForCategoryChange_Impl extends CmUpdateSACharForCategoryChange_Gen implements
EnterStatusAlgorithmSpot {

	ToDoCase todoCase;
	/**
	 * Reassigned on every getCaseCharData call, so it only ever holds the most recent case
	 * characteristic query.
	 */
	private PreparedStatement preparedStatement;
	Account_Id accountId;
	ServiceAgreement serviceAgreement;
	/**
	 * Stays null when no SA of the account qualifies; when several qualify, the last one the query
	 * returns is kept.
	 */
	ServiceAgreement utilitySA;
	String chartype;

	/**
	 * Reset to null right before the scan in invoke, so a value left from an earlier run cannot
	 * win the date comparison.
	 */
	Date effDt = null;
	String rateSch = null;
	String stCode = null;
	Date effDate;
	/**
	 * Created fresh on each upDateRateSchedule call.
	 */
	private CMFeatureConfigurationValue_Impl featureConfigValue = null;
	

	/**
	 * All three answers are null, so this algorithm never names a next status, transition
	 * condition or auto-transition flag itself.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
	}

	/**
	 * The original status is accepted and ignored.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

	@Override
	public void invoke() {

		accountId = todoCase.getAccountId();
		System.out.println("");
		// Loads every SA of the case's account; the loop below filters them in Java.
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", todoCase.fetchAccount().getId().getEntity());
		Iterator<ServiceAgreement> saIterator = saQuery.list().iterator();
		// The utility SA is the electric SA without a special role
		while (saIterator.hasNext()) {
			serviceAgreement = saIterator.next();
			// The service type test trims and ignores case, so a stored value of " e " also counts
			// as electric.
			if ((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E"))
					&& (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())) {
				utilitySA = serviceAgreement;
			}
		}

		if (utilitySA != null) {		
			ServiceAgreementCharacteristic stCodeChar = null;
			String ps = null;
			String stTypeCode = null;
			ServiceAgreementCharacteristics saChars = utilitySA.getCharacteristics();
			// When a characteristic type appears on several rows, the last row iterated supplies
			// the value, which need not be the row with the newest effective date.
			for (ServiceAgreementCharacteristic saChar : saChars) {

				if ((saChar.fetchIdCharacteristicType().getId().getIdValue().trim())
						.equalsIgnoreCase(getSTTypeCode().getId().getIdValue().trim())) {
					stCodeChar = saChar;
					stTypeCode = saChar.getCharacteristicValue();
				}

				if ((saChar.fetchIdCharacteristicType().getId().getIdValue().trim())
						.equalsIgnoreCase(getPurphaseSupplyCode().getId().getIdValue().trim())) {
					ps = saChar.getCharacteristicValue();
				}

			}

				// Checks run in order: both SA values present, then the case's existing purpose of
				// supply equals the SA's, then the case's existing ST type code equals the SA's,
				// then the proposed purpose of supply must equal the current one, since a
				// different proposed purpose is rejected with the create-new-SA message. Only when
				// all pass is the proposed code validated.
				if (isNull(ps) || isNull(stTypeCode)) {
					addError(MessageRepository.isBlankField(isNull(ps) ? "Purpose Of Supply" : "ST Type Code"));
				} else if (getCaseCharData(getExistingPurphaseSupplyCode().getId().getIdValue())
						.equalsIgnoreCase(ps.trim())) {
					
					if (getCaseCharData(getExistingSTTypeCode().getId().getIdValue())
							.equalsIgnoreCase(stTypeCode.trim())) {
						
						if (getCaseCharData(getProposedPurphaseSupplyCode().getId().getIdValue())
								.equalsIgnoreCase(ps.trim())){
							
							// Validation receives the SA's current purpose of supply together with
							// the proposed ST type code read from the case.
							CheckSTCode(ps, getCaseCharData(getProposedSTTypeCode().getId().getIdValue().trim()));
						}
						else{
							addError(MessageRepository.inValidSupply("Invalid Category;Create New SA"));
						}
						
					} else {
						
						addError(MessageRepository.inValidSupply("Wrong existing SA Type Code"));
					}
				}

				else {
					
					addError(MessageRepository.inValidSupply("Wrong existing SA Category"));
				}
			
			// Runs only when the SA carries an ST type code characteristic; the value written is
			// the proposed code, read from the case again.
			if (stCodeChar != null) {

				// effDt ends up as the latest effective date among the configured ST type code rows.
				// That row is the one updated below.
				effDt = null;
				Iterator<ServiceAgreementCharacteristic> saChar = utilitySA.getCharacteristics().asSet().iterator();
				while (saChar.hasNext()) {
					ServiceAgreementCharacteristic sachar = saChar.next();

					chartype = "CMSTCD";
					if(sachar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getSTTypeCode().getId().getIdValue().trim())){

						// The first matching row is always taken because effDt starts null; after
						// that a row replaces it only when strictly later. Example: rows dated D1
						// and then a later D2 leave effDt at D2.
						if (effDt == null || sachar.fetchIdEffectiveDate().isAfter(effDt))
							effDt=sachar.fetchIdEffectiveDate();
					}
				}
				
				// The key pairs the configured ST type code characteristic type with the effective
				// date found on those rows above.
				ServiceAgreementCharacteristic_Id serAgreCharID = new ServiceAgreementCharacteristic_Id(
			    		new ServiceAgreement_Id(utilitySA.getId().getIdValue()), new CharacteristicType_Id(getSTTypeCode().getId().getIdValue().trim()), effDt);
			    // The row for the built key is looked up and its value changed through a copy of
			    // its DTO, which setDTO then stores back.
			    ServiceAgreementCharacteristic sa = serAgreCharID.getEntity();

				ServiceAgreementCharacteristic_DTO servAgreeCharDto = sa.getDTO();
				servAgreeCharDto.setCharacteristicValue(getCaseCharData(getProposedSTTypeCode().getId().getIdValue().trim()));
				sa.setDTO(servAgreeCharDto);
			
			
				
			} 
		
		}
		else {
			// Raised when no SA of the account is electric with a blank special role.
			addError(MessageRepository.serviceAgreementRequired("utilitySA"));
		}
		// Called on both branches, after the characteristic update when one happened.
		upDateRateSchedule();
	}

	/**
	 * Returns the trimmed value of one case characteristic type for this case. The query joins the
	 * case characteristic to its type to read the type flag: ADV takes the adhoc value, DFV the
	 * predefined value, and any other flag leaves the value unset. With several rows the last row
	 * with a recognised flag wins. No rows, or no recognised flag, raise a blank-field error
	 * naming the type code.
	 */
	private String getCaseCharData(String charType) {

		String cValue = null;
		preparedStatement = createPreparedStatement(
				"select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL ,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where (case.CHAR_TYPE_CD=:charTypeCd AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and case.CASE_ID =:caseId ");
		preparedStatement.bindId("caseId", (StringId) todoCase.getId());
		preparedStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");
		List<SQLResultRow> rows = preparedStatement.list();

		if (rows.size() > 0) {
			for (SQLResultRow seqrow1 : rows) {
				String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
				if (charFlg.equalsIgnoreCase("ADV")){
					cValue =  seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")){
					cValue = seqrow1.getString("CHAR_VAL");
				}

			}

		}
		if (cValue == null)
			addError(MessageRepository.isBlankField(charType));
		return (cValue.trim());

	}

	/**
	 * Validates the proposed ST type code for the account's customer class, chosen by the class
	 * code's suffix, and the purpose of supply. Within a class, an unlisted purpose sets pos, a
	 * code outside the purpose's allowed set sets msg or raises a specific error at once, and the
	 * collected messages are raised at the end. The suffixes cannot overlap, so at most one class
	 * block runs; a class with none of them gets no class check.
	 */
	private void CheckSTCode(String pSupply, String stTypeCode) {
		String msg = null;
		String load = null;
		String typeOfConnServc = null;
		String pos = null;
		String typeOfCustCl = null;

		String purposeOfSupply = pSupply.trim();
		String custClass = todoCase.fetchAccount().getCustomerClass().getId().getIdValue().trim();
		// The load is read before the blank checks, so any sanction-load error is raised ahead of
		// them.
		int toatlLoad = getSanctionLoad().intValue();
		// The consumer type is only consulted for residential LMV10.
		String consumerType = getPersConsumerType();
		if (isNull(purposeOfSupply))
			addError(MessageRepository.isBlankField("Purpose Of Supply"));
		else if (isNull(stTypeCode))

			addError(MessageRepository.isBlankField("ST Type Code"));
		else if (isNull(toatlLoad))

			addError(MessageRepository.isBlankField("Total Load"));

		// Always Permanent here; it is passed only into the residential LMV1 error.
		typeOfConnServc = "Permanent";

		// Example: a class ending in -RES with purpose LMV1 and code 16 fails the list 10 to 15,
		// 17, 18 and raises the LMV1 error immediately.
		if (custClass.endsWith("-RES")) {

			typeOfCustCl = "Residential";

			if (purposeOfSupply.equalsIgnoreCase("LMV1")) {
				if (!(stTypeCode.equalsIgnoreCase("10")) && !(stTypeCode.equalsIgnoreCase("11"))
						&& !(stTypeCode.equalsIgnoreCase("12")) && !(stTypeCode.equalsIgnoreCase("13"))
						&& !(stTypeCode.equalsIgnoreCase("14")) && !(stTypeCode.equalsIgnoreCase("15"))
						&& !(stTypeCode.equalsIgnoreCase("17")) && !(stTypeCode.equalsIgnoreCase("18")))
					addError(MessageRepository.nonValidStTypeCodeLMV1(typeOfConnServc));

			} else if (purposeOfSupply.equalsIgnoreCase("LMV10")) {
				// LMV10 also requires the account consumer type DEPARTMENTAL, compared after
				// trimming and ignoring case.
				if (!(consumerType.trim().equalsIgnoreCase("DEPARTMENTAL")))
					addError(MessageRepository.invalidConsumer());
				if (!(stTypeCode.equalsIgnoreCase("101")) && !(stTypeCode.equalsIgnoreCase("102"))
						&& !(stTypeCode.equalsIgnoreCase("103")) && !(stTypeCode.equalsIgnoreCase("104"))
						&& !(stTypeCode.equalsIgnoreCase("105")) && !(stTypeCode.equalsIgnoreCase("106"))
						&& !(stTypeCode.equalsIgnoreCase("107"))
						&& !(stTypeCode.equalsIgnoreCase("CIII")) && !(stTypeCode.equalsIgnoreCase("CIV")))
					addError(MessageRepository.nonValidStTypeCodeLMV10());
			} else
				pos = "LMV1,LMV10";
		}

		// Industrial errors are only collected in msg or pos and raised after all class blocks.
		if (custClass.endsWith("-IND")) {
			typeOfCustCl = "Industrial";
			if (purposeOfSupply.equalsIgnoreCase("LMV6")) {
				if (!(stTypeCode.equalsIgnoreCase("60")) && !(stTypeCode.equalsIgnoreCase("61"))
						&& !(stTypeCode.equalsIgnoreCase("62")) && !(stTypeCode.equalsIgnoreCase("63"))
						&& !(stTypeCode.equalsIgnoreCase("67")))
					msg = "LMV6:60,61,62,63,67";
			} else if (purposeOfSupply.equalsIgnoreCase("HV2")) {
				if (!(stTypeCode.equalsIgnoreCase("H21")) && !(stTypeCode.equalsIgnoreCase("H22")))
					msg = "HV2:H21,H22";
			} else if (purposeOfSupply.equalsIgnoreCase("HV3")) {
				if (!(stTypeCode.equalsIgnoreCase("H31")) && !(stTypeCode.equalsIgnoreCase("H32")))
					msg = "HV3:H31,H32";
			} else
				pos = "LMV6,HV2,HV3";
		}

		// Unlike the other classes, an unlisted government purpose raises nonValidPOS at once
		// instead of setting pos.
		if (custClass.endsWith("-GOV")) {
			typeOfCustCl = "Government";
			if (purposeOfSupply.equalsIgnoreCase("LMV3")) {
				if (!(stTypeCode.equalsIgnoreCase("30")) && !(stTypeCode.equalsIgnoreCase("31"))
						&& !(stTypeCode.equalsIgnoreCase("32")) && !(stTypeCode.equalsIgnoreCase("33"))
						&& !(stTypeCode.equalsIgnoreCase("34")) && !(stTypeCode.equalsIgnoreCase("35")))
					msg = "LMV3:30,31,32,33,34,35";
			} else if (purposeOfSupply.equalsIgnoreCase("LMV4")) {
				// Government LMV4 allows 40 to 45 and 48, and its error passes 48 with the class
				// name.
				if (!(stTypeCode.equalsIgnoreCase("40")) && !(stTypeCode.equalsIgnoreCase("41"))
						&& !(stTypeCode.equalsIgnoreCase("42")) && !(stTypeCode.equalsIgnoreCase("43"))
						&& !(stTypeCode.equalsIgnoreCase("44")) && !(stTypeCode.equalsIgnoreCase("45"))
						&& !(stTypeCode.equalsIgnoreCase("48")))
					addError(MessageRepository.nonValidStTypeCodeLMV4("48", typeOfCustCl));

			} else if (purposeOfSupply.equalsIgnoreCase("LMV7")) {
				if ((!(stTypeCode.equalsIgnoreCase("72")) && !(stTypeCode.equalsIgnoreCase("73"))
						&& !(stTypeCode.equalsIgnoreCase("74"))))
					msg = "LMV7:72,73,74";
			} else if (purposeOfSupply.equalsIgnoreCase("LMV8")) {
				if ((!(stTypeCode.equalsIgnoreCase("80")) && !(stTypeCode.equalsIgnoreCase("81"))
						&& !(stTypeCode.equalsIgnoreCase("82"))))
					msg = "LMV8:80,81,82";
			}

			else if (purposeOfSupply.equalsIgnoreCase("HV1")) {
				if ((!(stTypeCode.equalsIgnoreCase("H11")) && !(stTypeCode.equalsIgnoreCase("H12"))
						&& !(stTypeCode.equalsIgnoreCase("H13")) && !(stTypeCode.equalsIgnoreCase("H14"))))
					msg = "HV1:H11,H12,H13,H14";
			}

			else if (purposeOfSupply.equalsIgnoreCase("HV3")) {
				if ((!(stTypeCode.equalsIgnoreCase("H31"))) && !(stTypeCode.equalsIgnoreCase("H32")))
					msg = "HV3:H31,H32";
			}

			else if (purposeOfSupply.equalsIgnoreCase("HV4")) {
				// HV4 requires a load above 75
				if (toatlLoad <= 75)
					load = "more than 75 for HV4.";
				else if ((!(stTypeCode.equalsIgnoreCase("H41")) && !(stTypeCode.equalsIgnoreCase("H42"))
						&& !(stTypeCode.equalsIgnoreCase("H43"))))
					msg = "HV4:H41,H42,H43";
			} else
				addError(MessageRepository.nonValidPOS());
		}

		// This suffix test has no leading hyphen, so any class code ending in CCOM matches.
		if (custClass.endsWith("CCOM")) {
			typeOfCustCl = "Non Domestic";
			if (purposeOfSupply.equalsIgnoreCase("LMV2")) {
				if (!(stTypeCode.equalsIgnoreCase("20")) && !(stTypeCode.equalsIgnoreCase("22"))
						&& !(stTypeCode.equalsIgnoreCase("23")) && !(stTypeCode.equalsIgnoreCase("24"))
						&& !(stTypeCode.equalsIgnoreCase("25")) && !(stTypeCode.equalsIgnoreCase("26"))
						&& !(stTypeCode.equalsIgnoreCase("27")))
					msg = "LMV2:20,22,23,24,25,26,27";
			} else if (purposeOfSupply.equalsIgnoreCase("LMV4")) {
				// Non-domestic LMV4 additionally allows 46 and 47, and its error passes 47.
				if (!(stTypeCode.equalsIgnoreCase("40")) && !(stTypeCode.equalsIgnoreCase("41"))
						&& !(stTypeCode.equalsIgnoreCase("43")) && !(stTypeCode.equalsIgnoreCase("42"))
						&& !(stTypeCode.equalsIgnoreCase("44")) && !(stTypeCode.equalsIgnoreCase("45"))
						&& !(stTypeCode.equalsIgnoreCase("46")) && !(stTypeCode.equalsIgnoreCase("47"))
						&& !(stTypeCode.equalsIgnoreCase("48")))
					addError(MessageRepository.nonValidStTypeCodeLMV4("47", typeOfCustCl));

			} else if (purposeOfSupply.equalsIgnoreCase("HV1")) {
				if (!(stTypeCode.equalsIgnoreCase("H13")) && !(stTypeCode.equalsIgnoreCase("H11"))
						&& !(stTypeCode.equalsIgnoreCase("H12")) && !(stTypeCode.equalsIgnoreCase("H14")))
					msg = "HV1:H11,H12,H13,H14";
			} else
				pos = "LMV2,LMV4,HV1";
		}

		// Agricultural LMV6 allows only 61 and 63, a narrower set than industrial LMV6.
		if (custClass.endsWith("-AGR")) {
			typeOfCustCl = "Agricultural";
			if (purposeOfSupply.equalsIgnoreCase("LMV5")) {
				if (!(stTypeCode.equalsIgnoreCase("50")) && !(stTypeCode.equalsIgnoreCase("51"))
						&& !(stTypeCode.equalsIgnoreCase("52")))
					msg = "LMV5:50,51,52";
			} else if (purposeOfSupply.equalsIgnoreCase("LMV6")) {
				if (!(stTypeCode.equalsIgnoreCase("61")) && !(stTypeCode.equalsIgnoreCase("63")))
					msg = "LMV6:61,63";
			} else
				pos = "LMV5,LMV6";
		}

		// Collected messages are raised last in a fixed order: purpose of supply, then ST type
		// code, then load.
		if (notNull(pos)) {
			addError(MessageRepository.nonValidPurposeOfSupply(purposeOfSupply, typeOfCustCl));
		}
		if (notNull(msg))
			addError(MessageRepository.nonValidStTypeCode(msg));
		if (notNull(load))
			addError(MessageRepository.nonValidLoad(load));
	}

	/**
	 * Finds utilitySA's sanction load as a whole number. Every contract quantity row is queried
	 * and filtered to utilitySA in Java; among SANCKW, SANCKVA and SANCBHP rows the last one
	 * iterated decides, SANCKW taken as is and the others converted. Example: a SANCKVA quantity
	 * of 100 becomes 90.0 and then 90. If the query returns no rows at all a sanction-load error
	 * is raised and 0 returned; rows only for other SAs also give 0, without an error.
	 */
	private BigDecimal getSanctionLoad() {

		BigDecimal sanctionLoad = new BigDecimal(0);

		int oldLoad = 0;

		Query<ServiceAgreementContractQuantity> saQuery = createQuery("from ServiceAgreementContractQuantity saq ");
		Iterator<ServiceAgreementContractQuantity> saIterator = saQuery.list().iterator();

		if (saQuery.list().size() > 0) {
			while (saIterator.hasNext()) {
				ServiceAgreementContractQuantity serAgreeContQty = saIterator.next();
				if (serAgreeContQty.fetchIdServiceAgreement().getId().getIdValue().trim()
						.equalsIgnoreCase(utilitySA.getId().getIdValue().trim())) {
					if ((serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue()).trim()
							.equalsIgnoreCase("SANCKW")) {
						sanctionLoad = serAgreeContQty.getContractQuantity();
						continue;
					}
					if ((serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue()).trim()
							.equalsIgnoreCase("SANCKVA")) {
						BigDecimal sanctionLoadKVA = serAgreeContQty.getContractQuantity();
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("KVA", sanctionLoadKVA.toString()));
						continue;
					}
					if ((serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue()).trim()
							.equalsIgnoreCase("SANCBHP".trim())) {
						BigDecimal sanctionLoadBHP = serAgreeContQty.getContractQuantity();
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("BHP", sanctionLoadBHP.toString()));
					}
				}
			}
		} else {
			addError(MessageRepository.sanctionLoadRequired());
		}
		// Subtracting oldLoad, which is 0, leaves the amount unchanged; intValue drops the
		// fraction, so 67.5 becomes 67.
		sanctionLoad = new BigDecimal(sanctionLoad.intValue() - oldLoad);
		System.out.println(" Total Load " + sanctionLoad);
		return sanctionLoad;
	}

	/**
	 * Parses the text into a number and scales it: KVA by 0.9, BHP by 0.74, any other unit gives
	 * 0. Example: 10 BHP gives 7.4.
	 */
	private double convertKVABHPtoKW(String UType, String load) {

		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0;

		if (UType.trim().equalsIgnoreCase("KVA"))
			totLoadKW = tLoad * 0.9;
		if (UType.trim().equalsIgnoreCase("BHP"))
			totLoadKW = tLoad * 0.74;
		return totLoadKW;

	}

	/**
	 * Reads the account characteristic of type CONST for the case's account, picking the adhoc or
	 * predefined value by the type flag as getCaseCharData does. No rows raise an error and return
	 * null.
	 */
	private String getPersConsumerType() {
		PreparedStatement selectStatement = null;
		String charFlg;
		String perType = null;
		selectStatement = createPreparedStatement(
				"select charType.CHAR_TYPE_FLG,acct.CHAR_VAL,acct.ADHOC_CHAR_VAL ,acct.CHAR_TYPE_CD from CI_ACCT_CHAR acct ,CI_CHAR_TYPE charType where (acct.CHAR_TYPE_CD=:charTypeCd AND acct.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and acct.ACCT_ID =:acctId ");
		selectStatement.bindId("acctId", (StringId) todoCase.getAccountId());
		selectStatement.bindString("charTypeCd", "CONST", "CHAR_TYPE_CD");
		List<SQLResultRow> rows = selectStatement.list();

		if (rows.size() > 0) {
			for (SQLResultRow seqrow1 : rows) {
				charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();

				if (charFlg.equalsIgnoreCase("ADV")) {
					perType = seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					perType = seqrow1.getString("CHAR_VAL");
				}
			}

		}

		else {
			addError(MessageRepository.personConsumerTypeRequired());
		}
		return perType;
	}
	
	/**
	 * Reads the proposed ST type code from the case again and looks up the RATEMAPPING option
	 * keyed by it. When a mapping exists, it becomes the rate schedule on utilitySA's rate history
	 * row with the newest effective date; with no mapping nothing changes and no error is raised.
	 */
	private void upDateRateSchedule() {
		
		stCode=getCaseCharData(getProposedSTTypeCode().getId().getIdValue().trim());
	
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		rateSch = featureConfigValue.getOptionValue("RATEMAPPING", stCode);
		if(rateSch!=null)
		{
			
			RateSchedule_Id rateSchedule = new RateSchedule_Id(rateSch);
			effDate = null;
			 Iterator<ServiceAgreementRateScheduleHistory> rate = utilitySA.getRateScheduleHistories().asSet().iterator();
				while (rate.hasNext()) {
					
					ServiceAgreementRateScheduleHistory rateHist = rate.next();
					 // effDate ends up as the latest effective date among the rate history rows, and
					 // only that row gets the new rate schedule.
					 if (effDate == null || rateHist.fetchIdEffectiveDate().isAfter(effDate))
						 effDate = rateHist.fetchIdEffectiveDate();
					rateHist.getVersion();
				}
				
				// The key pairs utilitySA with the newest effective date found above; with no
				// history rows effDate stays null.
				ServiceAgreementRateScheduleHistory_Id saRateId =new ServiceAgreementRateScheduleHistory_Id(utilitySA, effDate);
				ServiceAgreementRateScheduleHistory_DTO saDto=saRateId.getEntity().getDTO();
				saDto.setRateScheduleId(rateSchedule);
				// The entity is fetched again by the same key to store the changed DTO.
				saRateId.getEntity().setDTO(saDto);
		}
	}
}
