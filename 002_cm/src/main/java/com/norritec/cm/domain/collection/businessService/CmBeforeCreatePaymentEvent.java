/*
 * Reads an account ID from the input header and, if the account search finds it, gathers the payor
 * name, e-mail address, mobile phone, customer details and current balance into one returned data
 * element. Person rows come back as person, name and account-person triples, and the person ID
 * from the last row drives the phone lookup. The balance is rounded to whole units and floored at
 * zero. Instance fields carry values from the person loop through to the phone query and the
 * output.
 */
package com.norritec.cm.domain.collection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.cm.domain.collection.businessComp.CmAccountIdSearch;
import com.norritec.cm.domain.collection.businessComp.CmAccountIdSearch_Impl;
import com.norritec.cm.domain.collection.businessComp.CmDispAmtForPaymentHr_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Looks up the payor name, due amount, phone number and e-mail address of an
 * account before a payment event is created.
 */

public class CmBeforeCreatePaymentEvent extends
		CmBeforeCreatePaymentEvent_Gen {
	public static Logger logger = LoggerFactory
			.getLogger(CmBeforeCreatePaymentEvent.class);

	/**
	 * Instance state filled in by read and shared between its steps, not passed as parameters.
	 */
	PersonName perName = null;
	Person per = null;
	AccountPerson acctPer = null;
	String acctId = null;
	String address1;
	String address2;
	String address3;
	String address4;
	String pername;
	String detail;
	String email = null;
	String phone = null;
	PreparedStatement preparedStatement = null;
	String perId = null;

	/**
	 * Determines the single result returned by this query business service.
	 *
	 * @param pageHeader
	 *            pageHeader
	 * @return the result of the query as a DataElement
	 * @throws ApplicationError
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		BigDecimal dueAmt = null;
		DataElement dataElement = new DataElement();

		final String acctId = getInputHeader().get(
				CmBeforeCreatePaymentEvent_Gen.STRUCTURE.HEADER.ACCT_ID);

		final CmAccountIdSearch_Impl acctSearch = new CmAccountIdSearch_Impl();
		// An empty result means the account was not found, so the lookups are skipped and an error
		// is added instead.
		final List listElement = acctSearch.checkAccountId(acctId);

		if (listElement.size() != 0) {
			// getting Name of the person
			final Account_Id account_Id = new Account_Id(acctId);

			final Query extractPersonDetails = CmAccountIdSearch.Factory
					.newInstance().getPerson(account_Id);

			final List<Object[]> personDetails = extractPersonDetails.list();

			// Each row overwrites the shared fields, so the values from the final row are the ones
			// used afterwards.
			for (final Object[] personDetail : personDetails) {

				per = (Person) personDetail[0];
				perName = (PersonName) personDetail[1];
				acctPer = (AccountPerson) personDetail[2];
				address1 = per.getAddress1().replace(",", " ");
				address2 = per.getAddress2().replace(",", " ");
				address3 = per.getAddress3().replace(",", " ");
				address4 = per.getAddress4().replace(",", " ");
				// Commas are replaced because the name is later joined to other values with commas
				// in PAYOR_ACCT_NAME.
				pername = perName.getUppercaseEntityName().replace(",", " ");

				per = (Person) personDetail[0];
				email = per.getEmailAddress();
				perId = per.getId().getIdValue().toString();

				logger.info(new StringBuilder("Person Id ....").append(perId)
						.toString());
				logger.info(new StringBuilder("Email Address....")
						.append(email).toString());

			}

			// getting phone number
			preparedStatement = createPreparedStatement(
					"select PHONE from ci_per_phone where phone_type_cd='MOB' and per_id = :perId order by version desc");
			preparedStatement.bindString("perId", perId, "PER_ID");

			// A null first row means the person has no mobile phone entry, and phone keeps its
			// earlier value (initially null); ordering by version descending makes the first row
			// the highest version.
			if (preparedStatement.firstRow() != null) {
				phone = preparedStatement.firstRow().getString("PHONE");
				logger.info(new StringBuilder("Phone Number....").append(phone)
						.toString());
			}

			// getting customer details
			detail = CmAccountIdSearch.Factory.newInstance().customerSetails(
					account_Id);

			final CmDispAmtForPaymentHr_Impl impl = new CmDispAmtForPaymentHr_Impl();

			final BigDecimal displayAmt = impl
					.getAccountCurrentBalance(new Account_Id(acctId));

			// Rounds half up to zero decimals, so a balance of 123.5 becomes 124 and 123.4 becomes
			// 123.
			dueAmt = displayAmt.setScale(0, BigDecimal.ROUND_HALF_UP);

			// A negative balance, such as a credit of -10, is reported as a due amount of 0.
			if (dueAmt.compareTo(BigDecimal.ZERO) == -1)
				dueAmt = BigDecimal.ZERO;

		}

		else {
			addError(MessageRepository.dataNotAvailable());
		}

		// Produces "NAME,detail,acctId"; String.valueOf turns an unset name into the text "null".
		dataElement
				.put(CmBeforeCreatePaymentEvent_Gen.STRUCTURE.PAYOR_ACCT_NAME,
						new StringBuilder(String.valueOf(pername))
								.append(",").append(detail).append(",")
								.append(acctId).toString());
		// The scaled amount has no decimal part, so 124 is written as "124".
		dataElement.put(CmBeforeCreatePaymentEvent_Gen.STRUCTURE.PAYMENT_AMT,
				dueAmt.toString().trim());
		dataElement
				.put(CmBeforeCreatePaymentEvent_Gen.STRUCTURE.ACCT_ID, acctId);
		dataElement.put(CmBeforeCreatePaymentEvent_Gen.STRUCTURE.PHONE, phone);
		dataElement.put(CmBeforeCreatePaymentEvent_Gen.STRUCTURE.EMAILID,
				email);

		return dataElement;

	}

}
