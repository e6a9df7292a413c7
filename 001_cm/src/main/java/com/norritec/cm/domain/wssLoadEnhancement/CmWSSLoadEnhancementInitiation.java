/*
 * Prices a requested load enhancement for one account as a query page. read takes the account id
 * and requested load unit from the header, gets the current load of the account's service
 * agreement and a comma-separated set of charges from CmGetWssDetails_Impl, and fills the result
 * element. getGstAmount adds GST to the processing fee, using option values and bill factors
 * fetched by getOptionValues and calculateBillfactor. existingSecuritySA gives the deposit already
 * held, so only the shortfall against the new security charge is returned.
 */
package com.norritec.cm.domain.wssLoadEnhancement;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

public class CmWSSLoadEnhancementInitiation extends CmWSSLoadEnhancementInitiation_Gen {
	Logger logger = LoggerFactory.getLogger(CmWSSLoadEnhancementInitiation.class);
	private String accountNo = null;
	private String loadUnit = null;
	private String errorMsg = null;

	String boName = "CM-CASEINIT";

	private ServiceAgreement_Id securityDepositId = null;
	/**
	 * Holds the person id of the first account person flagged as main customer, or stays empty
	 * when none is flagged.
	 */
	String PersonID = "";
	/**
	 * Results gather in this field, so a read with no load unit returns whatever it already holds,
	 * which is empty for a fresh instance.
	 */
	DataElement dataElement = new DataElement();

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		// Passed on to getSAId so that only service agreements with one of these two status codes
		// are picked.
		String saQueryCondition = " and CSA.SA_STATUS_FLG in ('20', '50')";
		CCBUtils utils = new CCBUtils();
		CmGetWssDetails_Impl wssDetails_Impl = new CmGetWssDetails_Impl();

		accountNo = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		logger.info("accountNo************" + accountNo);
		Account_Id accountId = new Account_Id(accountNo);
		Account account = accountId.getEntity();
		AccountPersons person = account.getPersons();
		// Stops at the first main customer, so if several are flagged, the one the iterator yields
		// first wins.
		for (Iterator<AccountPerson> iterator = person.iterator(); iterator.hasNext();) {
			AccountPerson node = iterator.next();
			if (node.getIsMainCustomer() == Bool.TRUE) {
				PersonID = node.getId().getPerson().getId().getIdValue();
				logger.info("real person Id " + PersonID);
				break;
			}
		}

		// The requested load unit arrives in header field CHAR_FLD1 and must parse as a number, or
		// parseDouble throws.
		loadUnit = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD1);
		logger.info("loadUnit************" + loadUnit);
		if (notNull(loadUnit)) {
			double requestedLoad = Double.parseDouble(loadUnit);
			logger.info("request Load unit>>>>>>>" + requestedLoad);
			String saId = utils.getSAId(accountId.getEntity(), saQueryCondition);
			logger.info("utility sa id is >>>>>>>>" + saId);
			ServiceAgreement sa = new ServiceAgreement_Id(saId).getEntity();

			// The current load of the chosen service agreement is passed with the requested load
			// so the charges reflect the change between them.
			double currentLoadUnit = wssDetails_Impl.validateLoadUnit(sa);
			logger.info("current Load Unit is >>>>>>>>" + currentLoadUnit);
			String adjustmentAmounts = wssDetails_Impl.callDetailAmount(accountNo, requestedLoad,
					currentLoadUnit);

			// By position: [0] processing fee, [1] system loading charges, [2] new security
			// charge; [0] must be whole-number text because GST is worked out from
			// Integer.parseInt of it.
			String[] adjestmentArray = adjustmentAmounts.split(",");
			logger.info("adjestmentArray*****************" + adjestmentArray);

			/**** Calculate GST value *********/
			String totalGSTAmount = getGstAmount(accountId, Integer.parseInt(adjestmentArray[0].trim()));
			String[] finalAmt = totalGSTAmount.split(",");
			logger.info("all amounts are >>>>>>" + finalAmt);
			// "I" gives tag, IGST, total; "S" gives tag, CGST, SGST, total. The total goes to
			// CHAR_FLD5 either way. An empty result has no [1], so the log line below is skipped.
			if (finalAmt[0].trim().equalsIgnoreCase("I")) {
				dataElement.put(STRUCTURE.CHAR_FLD3, finalAmt[1]);// IGST
				dataElement.put(STRUCTURE.CHAR_FLD5, finalAmt[2]);
			}

			if (finalAmt[0].trim().equalsIgnoreCase("S")) {
				dataElement.put(STRUCTURE.CHAR_FLD4, finalAmt[1]);// CGST
				dataElement.put(STRUCTURE.CHAR_FLD6, finalAmt[2]);// SGST
				dataElement.put(STRUCTURE.CHAR_FLD5, finalAmt[3]);
			}
			logger.info("gst amount in arry" + finalAmt[0]);
			if (finalAmt.length > 1) {
				logger.info("final amount in arry" + finalAmt[1]);
			}

			// Only the amount above the deposit already held is charged, e.g. new 1500 and
			// existing 1000 give 500, while existing 2000 gives -500 and so "0.00".
			BigDecimal existingAmt = new BigDecimal(existingSecuritySA(accountNo));
			BigDecimal newSecuChr = new BigDecimal(adjestmentArray[2]);

			BigDecimal diffrentialAmt = newSecuChr.subtract(existingAmt);

			dataElement.put(STRUCTURE.PROCESSING_FEE, adjestmentArray[0].trim());
			dataElement.put(STRUCTURE.SYSTEM_LOADING_CHARGES, adjestmentArray[1].trim());

			if (diffrentialAmt.compareTo(BigDecimal.ZERO) >= 0) {
				dataElement.put(STRUCTURE.SECURITY_FEE, diffrentialAmt.toString());

			} else {
				dataElement.put(STRUCTURE.SECURITY_FEE, "0.00");

			}

			// Reaching this point means every step passed; any failure above throws before
			// ERROR_DESCR is set.
			errorMsg = "success";
			dataElement.put(STRUCTURE.ERROR_DESCR, errorMsg);

			return dataElement;
		} else {
				return dataElement;

		}
	}

	// Returns "S,cgst,sgst,total" for intra-state accounts or "I,igst,total" for inter-state accounts
	private String getGstAmount(Account_Id account, int OptionValue) {
		// The account's CM_STATE characteristic picks the tax split: "STATE" or an empty value
		// gives CGST plus SGST, "INTERSTATE" gives IGST, and any other value returns an empty
		// string.
		String acctChar = "";
		CCBUtils ccbutil = new CCBUtils();
		BigDecimal billFactorValue = null;
		String amount = "";
		logger.info("****inside gst amount methode*****");
		if (!StringUtilities.isEmptyOrNull(ccbutil
				.retrieveAccountCharacteristicValues(account.getEntity(),
						new CharacteristicType_Id("CM_STATE").getEntity()).trim())) {
			acctChar = ccbutil
					.retrieveAccountCharacteristicValues(account.getEntity(),
							new CharacteristicType_Id("CM_STATE").getEntity())
					.trim();

			logger.info("acct char CM_STATE value is >>>>>>>>>>>>>> " + acctChar);
		}
		logger.info("acct char CM_STATE value is >>>>>>>>>>>>>> " + acctChar);
		// The option sequence number picks the bill factor: 1 for CGST, 2 for SGST, 3 for IGST.
		if (((acctChar.equalsIgnoreCase("STATE")) || (StringUtilities.isEmptyOrNull(acctChar)))) {
			logger.info("******Calculating CGST*******");
			String getFCvalue = getOptionValues("GSVC", BigInteger.valueOf(1)).toString().trim();
			billFactorValue = calculateBillfactor(getFCvalue);
			// The bill factor is read as a percentage, e.g. fee 100 at factor 9 gives 100 × 9 ×
			// 0.01 = 9.00.
			BigDecimal cgstAmount = BigDecimal.valueOf(OptionValue).multiply(billFactorValue).multiply(new BigDecimal(0.01));
			// Rounding mode 4 is half-up, so each tax is kept to two decimals.
			BigDecimal cgstAmt = cgstAmount.setScale(2, 4);
			logger.info("******Calculated CGST amount*******" + cgstAmt);

			logger.info("******Calculating SGST*******");
			getFCvalue = getOptionValues("GSVC", BigInteger.valueOf(2)).toString().trim();
			billFactorValue = calculateBillfactor(getFCvalue);
			BigDecimal sgstAmount = BigDecimal.valueOf(OptionValue).multiply(billFactorValue).multiply(new BigDecimal(0.01));
			BigDecimal sgstAmt = sgstAmount.setScale(2, 4);
			logger.info("******Calculated SGST amount*******" + sgstAmt);

			// The unrounded CGST and rounded SGST are summed and rounded, then added to the fee,
			// e.g. 9.00 + 9.00 on 100 gives "S,9.00,9.00,118.00".
			BigDecimal totalgstamt = cgstAmount.add(sgstAmt);
			BigDecimal totalroundAmt = totalgstamt.setScale(2, 4);
			logger.info("total gst amount in STATE " + totalroundAmt);
			BigDecimal toalamt = BigDecimal.valueOf(OptionValue).add(totalroundAmt)
					.setScale(2, 4);
			logger.info("total amount (gst + process fee) in STATE " + toalamt);
			amount = "S," + cgstAmt.toString() + "," + sgstAmt.toString() + "," + toalamt.toString();
		} else if (((acctChar.equalsIgnoreCase("INTERSTATE")))) {
			String getFCvalue = getOptionValues("GSVC", BigInteger.valueOf(3)).toString().trim();
			billFactorValue = calculateBillfactor(getFCvalue);
			BigDecimal igstAmount = BigDecimal.valueOf(OptionValue).multiply(billFactorValue).multiply(new BigDecimal(0.01));
			BigDecimal igstAmt = igstAmount.setScale(2, 4);
			logger.info("******Calculating IGST amount*******" + igstAmt);
			// Example: fee 100 at factor 18 gives IGST 18.00 and "I,18.00,118.00".
			BigDecimal toalamt = BigDecimal.valueOf(OptionValue).add(igstAmt).setScale(2, 4);
			logger.info("total amount (gst + process fee) in INTERSTATE " + toalamt);
			amount = "I," + igstAmt.toString() + "," + toalamt.toString();
		}

		return amount;
	}

	/**
	 * Looks up the PCF option value for a feature name and sequence number, returning an empty
	 * string when no row matches.
	 */
	private String getOptionValues(String inputFeatureName, BigInteger sequenceNo) {
		logger.info("****inside feature congiguration*****");
		logger.info("***inputFeatureName**" + inputFeatureName);
		logger.info("***inputFeatureName**" + sequenceNo);
		String featValue = "";
		StringBuilder queryString = new StringBuilder();
		queryString.append(
				" SELECT WFM_OPT_VAL FROM ci_wfm_opt WHERE EXT_OPT_TYPE= 'PCF' and WFM_NAME= '"
						+ inputFeatureName.trim() + "' and SEQ_NUM= '" + sequenceNo + "'");

		logger.info("SQL Query to get value >>>>>>>>>>>" + queryString.toString());
		PreparedStatement preparedStatement = createPreparedStatement(
				queryString.toString());
		// Only the first matching row is used; any further rows for the same name and sequence are
		// ignored.
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			featValue = sqlResultRow.getString("WFM_OPT_VAL");
			logger.info("VAL is >>>>>>>>>>>>>>>" + featValue);
		}
		return featValue;
	}

	/**
	 * Returns the value of a bill factor code, or zero when the code has no rows, which makes the
	 * tax zero.
	 */
	private BigDecimal calculateBillfactor(String billFactor) {

		BigDecimal bfvalue = new BigDecimal("0");
		StringBuilder queryString = new StringBuilder();
		// Sorting by effective date descending makes the first row the latest value of the factor.
		queryString.append(" SELECT VAL FROM CI_BF_VAL WHERE BF_CD= '" + billFactor + "'"
				+ " ORDER BY EFFDT DESC ");

		logger.info("SQL Query to get ROI >>>>>>>>>>>" + queryString.toString());
		PreparedStatement preparedStatement = createPreparedStatement(
				queryString.toString());
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow sqlResultRow = preparedStatement.firstRow();
			bfvalue = sqlResultRow.getBigDecimal("VAL");
			logger.info("VAL is >>>>>>>>>>>>>>>" + bfvalue);
		}
		return bfvalue;
	}

	/**
	 * Returns, as text, the negated payoff balance of the account's active or reactivated
	 * cash-deposit agreement of service type "M", or "0" when there is none.
	 */
	public String existingSecuritySA(String account) {
		Query<ServiceAgreement> query = createQuery("from ServiceAgreement sa where sa.account=:account");
		query.bindEntity("account", new Account_Id(account).getEntity());

		ServiceAgreement depositSA = null;
		String amtdepSa = "0";
		// depositSA carries over between iterations, so the last matching active or reactivated
		// agreement sets the amount, e.g. a payoff balance of -500 gives "500".
		for (ServiceAgreement serviceAgreement : query.list()) {
			if ((serviceAgreement.getServiceAgreementType().getServiceType().getId()
					.getIdValue().toString().trim()).equalsIgnoreCase("M")
					&& serviceAgreement.getServiceAgreementType().getSpecialRole()
							.isCashDeposit()) {
				if ((serviceAgreement.getStatus().isActive())
						|| (serviceAgreement.getStatus().isReactivated())) {
					depositSA = serviceAgreement;
				}
				if (depositSA != null) {
					amtdepSa = depositSA.getPayoffBalance().getAmount().negate().toString();
				}
			}
		}
		logger.info("created deposite id is " + amtdepSa);

		return amtdepSa;
	}
}
