/*
 * Copies an industry type from the case to the account and derives an industry code to go with it.
 * invoke reads the case's value for the type characteristic, looks up that value's description in
 * the INDT_OPT_TYP_FLG lookup to get an option type, and reads that option's value from the
 * configured feature configuration as the code. It then writes the type and the code as account
 * characteristics. Both are updated when the account already has non-blank values for both
 * characteristic types; otherwise both are added, dated at account setup. setCase must be called
 * before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This algorithm Get industry and industry type and post to the
 * account char.
 * 
 */

public class CmPostCharFromCaseToAcctAlgoComp_Impl extends CmPostCharFromCaseToAcctAlgoComp_Gen implements EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory.getLogger(CmPostCharFromCaseToAcctAlgoComp_Impl.class);

	private ToDoCase toDoCase = null;
	private Account_Id acctId;
	private String featureConfigName;
	private CharacteristicType industryTypeCode;
	private CharacteristicType industryType;
	private CMFeatureConfigurationValue_Impl featureConfigValue;
	private CCBUtils ccbUtils = null;
	/**
	 * Instance field that invoke does not reset, so it keeps any earlier value whenever the lookup
	 * below finds nothing.
	 */
	private String indusCodeVal = null;
	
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
		this.toDoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

	}

	@Override
	public void invoke() {
		
		ccbUtils = new CCBUtils();
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		String indusTypeCharValDesc = "";

		// industryTypeCode holds the code characteristic type (parameter 2), and industryType
		// holds the type characteristic type (parameter 0).
		industryTypeCode =getIndustryCodeCharType();
		industryType = getIndustryTypeCharType();
		acctId = toDoCase.getAccountId();
		Date acctSetupDate = acctId.getEntity().getSetUpDate();
		String fetureConfigOptType = "";

		logger.info("Acount Id value is:" + acctId);
		logger.info("Case Id value is:" + this.toDoCase.getId());
		
		featureConfigName = getIndustryTypeandCodeVal().getId().getIdValue().trim();
		logger.info("featureConfigName is:" + featureConfigName);

		String industryTypeCharVal = ccbUtils.getCaseCharVal(industryType, this.toDoCase);

		logger.info(industryTypeCharVal);

		CharacteristicValue_Id characteristicValue_Id = new CharacteristicValue_Id(industryType, industryTypeCharVal);
		// The code is looked up only when the case value is a defined value of the industry type
		// characteristic and its description is in the lookup. Otherwise indusCodeVal keeps its
		// earlier value, which is null on first use.
		if (notNull(characteristicValue_Id.getEntity())) {
			indusTypeCharValDesc = (characteristicValue_Id.getEntity().fetchLanguageEntity().getDescription());

			// Turns the value's description into an option type. The result is null when no lookup
			// value has exactly that description.
			fetureConfigOptType = getLookupFieldValue(indusTypeCharValDesc);

			if (notNull(fetureConfigOptType)) {
				indusCodeVal = featureConfigValue.getOptionValue(featureConfigName, fetureConfigOptType);
			}

		}
		logger.info("industry code value is:" + indusCodeVal);

		// indusTypeCharVal is the account's value for the code characteristic type, and
		// indusCodeCharVal is its value for the type characteristic type. Only whether they are
		// present is tested below.
		String indusTypeCharVal = ccbUtils.retrieveAccountCharacteristicValues(this.acctId.getEntity(), this.industryTypeCode);
		String indusCodeCharVal = ccbUtils.retrieveAccountCharacteristicValues(this.acctId.getEntity(), this.industryType);
		
		logger.info("Industry type char value" + indusTypeCharVal);
		logger.info("Industry code char value" + indusCodeCharVal);

		// Both values must be non-blank for the update path. If only one of them is present, the
		// else branch still adds both characteristics.
		if (StringUtilities.notEmptyOrBlank(indusTypeCharVal) && StringUtilities.notEmptyOrBlank(indusCodeCharVal)) {
			logger.info("inside the block if both the char type exist");
			ccbUtils.updateAccontCharVal(this.acctId.getEntity(), this.industryTypeCode, indusCodeVal);
			ccbUtils.updateAccontCharVal(this.acctId.getEntity(), this.industryType, industryTypeCharVal);
		} else {
			logger.info("inside the block posting the new chars");
			// New characteristics are dated with the account's setup date.
			ccbUtils.addAccountChar(this.acctId.getEntity(), this.industryTypeCode, acctSetupDate, indusCodeVal);
			ccbUtils.addAccountChar(this.acctId.getEntity(), this.industryType, acctSetupDate, industryTypeCharVal);
		}
	}

	@Override
	public String getLookupFieldValue(String valueName) {

		String fieldValue = null;

		logger.info("into the  method getLookupFieldValue start >>>>>>>>>>>>>>> ");
		// Matches the description exactly. With no ORDER BY, when several values share a
		// description, the row that firstRow returns decides the result. When nothing matches, the
		// method returns null.
		PreparedStatement preparedStatement = createPreparedStatement(
				" select field_value  from CI_LOOKUP_VAL_L where field_name='INDT_OPT_TYP_FLG'  and DESCR = :descr ");
		preparedStatement.bindString("descr", valueName, "DESCR");

		SQLResultRow accountingRow = preparedStatement.firstRow();
		if (notNull(accountingRow)) {
			fieldValue = accountingRow.getString("FIELD_VALUE");
		}
		logger.info("into the  method getLookupFieldValue end and value of the field is>>>>>>>>>>>>>>>>>>  " + fieldValue);
		return fieldValue;

	}

}
