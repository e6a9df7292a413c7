/*
 * Looks up accounts in the CM_MAST_ACCT_MOB table by KNO, service connection number or meter
 * serial number, optionally filtered by division. Each match is returned with its name, address,
 * main customer's email and mobile number. read validates the header, then picks one of two SQL
 * builders. getAcctIdList binds the same parameters, runs the query, drops accounts whose division
 * appears in the CMDISCOMBLK lookup, and adds one list element per remaining account. The helpers
 * read header values that read stores in instance fields, so read must set those fields before
 * calling them, and failures come back as status "F" with an error description.
 */
package com.norritec.cm.domain.billing.mobileBilling;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Search for account details like account id, name, address, mobile number and email of a customer
 * by KNO, service connection number or meter serial number, optionally restricted to a division.
 */
public class CmSearchAcctDtlBySerialNbr extends CmSearchAcctDtlBySerialNbr_Gen {
	private Logger logger = LoggerFactory.getLogger(CmSearchAcctDtlBySerialNbr.class);
	DataElement root = null;
	CCBUtils ccbUtils = null;
	/**
	 * Trimmed header inputs set by read; the query builders and getAcctIdList use them to decide
	 * which single filter column to add and bind.
	 */
	String knoNbr = null;
	String serviceConNbr = null;
	String meterSerialNbr = null;
	List<String> accountIdList = null;
	ItemList<DataElement> accountListItem = null;
	String errorMsg = null;
	String divisionCode = null;
	String isDivReq = null;
	/**
	 * Hold the main customer and account of the row being handled in getAcctIdList; as fields,
	 * values set for one row are still present when the next row is handled.
	 */
	Person_Id pid = null;
	Account_Id acct_Id = null;
	String emailAddress = "";
	String mobPhoneNumber = "";

	/**
	 * Division codes taken from the CMDISCOMBLK lookup descriptions; an account whose division
	 * equals an entry is left out of the results.
	 */
	List<String> discomList = new ArrayList<String>();
	private String sqQueryCon = "and CSA.SA_STATUS_FLG in ('20','30','40','50','60') ";

	/**
	 * The division check runs before the input check, so a missing division is reported even when
	 * no number was given. On success the list is filled and no status field is set; only failures
	 * put STATUS_LBL "F" and ERROR_DESCR.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		root = new DataElement();
		ccbUtils = new CCBUtils();
		boolean isInputExi = false;
		String queryForAccountIds = null;
		accountListItem = root.newList(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.list_Account_Dtls.name);
		knoNbr = getInputHeader().get(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.HEADER.KNO).trim();
		logger.info(new StringBuilder(" knoNbr >>>>>>>>>> ").append(knoNbr).toString());
		serviceConNbr = getInputHeader().get(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.HEADER.SCNO).trim();
		logger.info(new StringBuilder(" serviceConNbr >>>>>>>>>> ").append(serviceConNbr).toString());
		meterSerialNbr = getInputHeader().get(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.HEADER.MTRSRLNO).trim();
		logger.info(new StringBuilder(" meterSerialNbr >>>>>>>>>> ").append(meterSerialNbr).toString());
		divisionCode = getInputHeader().get(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.HEADER.DIVCODE);
		if(notNull(divisionCode)) divisionCode = divisionCode.trim();
		logger.info(new StringBuilder(" divisionCode >>>>>>>>>> ").append(divisionCode).toString());
		isDivReq = getInputHeader().get(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.HEADER.DIVISION_LBL).trim();
		logger.info(new StringBuilder(" divisionCode >>>>>>>>>> ").append(isDivReq).toString());

		// Each lookup value's trimmed description becomes a blocked division; if the lookup entity
		// does not exist nothing is added.
		LookupField_Id lookupField_Id = new LookupField_Id("CMDISCOMBLK");
		if (notNull(lookupField_Id.getEntity())) {
			for (LookupValue lookupValue : lookupField_Id.getEntity().getLookups().asSet()) {
				discomList.add(lookupValue.fetchLanguageDescription().trim());
				logger.info(new StringBuilder("discom in lookup - CMDISCOMBLK").append(discomList).toString());
			}
		}
		// Only the value "T", in any case, turns on division filtering, and it then needs a
		// non-blank division code.
		if (isDivReq.equalsIgnoreCase("T") && isBlankOrNull(divisionCode)) {
			errorMsg = "Division is required ";
			logger.info(errorMsg);
			root.put(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.STATUS_LBL, "F");
			root.put(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}
		// check whether user provides either the service connection number or the meter serial number
		if (!isNullOrBlank(serviceConNbr) || !isNullOrBlank(meterSerialNbr)) {
			isInputExi = true;
		}
		// return an error status if neither of them is provided
		if (!isInputExi) {
			errorMsg = "Please provide either MeterSerial Number or Serice Connection Number ";
			logger.info(errorMsg);
			root.put(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.STATUS_LBL, "F");
			root.put(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}
		if (isDivReq.equalsIgnoreCase("T")) {
			queryForAccountIds = queryIncludeDiv();
		} else {
			queryForAccountIds = queryExcludeDiv();
		}
		// fill the account list with the matching accounts outside the blocked discoms
		int accountCount = getAcctIdList(queryForAccountIds);
		logger.info(new StringBuilder("accountCount >>>> ").append(accountCount).toString());
		// Zero means either no row matched or every matched account is in a blocked division; both
		// give the same message.
		if (accountCount == 0) {
			errorMsg = "Provide valid Input, No Match found ";
			logger.info(errorMsg);
			root.put(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.STATUS_LBL, "F");
			root.put(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.ERROR_DESCR, errorMsg);
			return root;
		}
		return root;
	}

	/**
	 * This method returns the mobile number with the lowest sequence of a customer
	 * 
	 * @param person
	 * @return String
	 */
	private String getUserPhoneNumber(Person person) {
		String mobileNum = "";
		PersonPhones perPhones = person.getId().getEntity().getPhones();
		int seq = 0;
		int countMob = 0;
		int seqOldMob = 1;
		for (PersonPhone pPh : perPhones) {
			seq = pPh.fetchIdSequence().intValue();
			String phoneTypeCode = pPh.getPhoneType().getId().getIdValue().trim();
			// Type codes are trimmed and compared ignoring case, so "mob " also counts as a
			// mobile.
			if ("MOB".equalsIgnoreCase(phoneTypeCode)) {
				++countMob;
				// The first MOB phone seeds the minimum, so the start value 1 of seqOldMob never
				// decides the result. For MOB phones at sequences 3, 1, 2 the number at sequence 1
				// is returned; on equal sequences the first seen stays, and with no MOB phone the
				// result is the empty string.
				if (countMob == 1) {
					seqOldMob = seq;
					mobileNum = pPh.getPhone();
				}
				if (seqOldMob > seq) {
					seqOldMob = seq;
					mobileNum = pPh.getPhone();
				}
			}
		}
		return mobileNum;
	}


	/**
	 * This method generate the Query String to Fetch Account ids from Custom Table
	 * 
	 * @return String
	 */
	private String queryIncludeDiv() {
		// Only the first non-blank of KNO, SCNO and meter serial, in that order, becomes a filter;
		// isInputExist stops later ones. With KNO "K1" and SCNO "S1" the query ends "DIV_CODE =
		// :divCode AND  KNO = :kno" and SCNO is not used.
		boolean isInputExist = false;
		StringBuilder getAcctIdSB = new StringBuilder(
				"SELECT ACCT_ID , NAME , ADDRESS  FROM CM_MAST_ACCT_MOB WHERE ");
		getAcctIdSB.append(" DIV_CODE = :divCode ");
		if (!isNullOrBlank(knoNbr) && !isInputExist) {
			getAcctIdSB.append("AND  KNO = :kno ");
			isInputExist = true;
		}
		if (!isNullOrBlank(serviceConNbr) && !isInputExist) {
			getAcctIdSB.append("AND  SCNO = :scno ");
			isInputExist = true;
		}
		if (!isNullOrBlank(meterSerialNbr) && !isInputExist) {
			getAcctIdSB.append("AND  SERIAL_NBR = :serialNbr ");
			isInputExist = true;
		}
		logger.info(new StringBuilder("query  >>>>>>>>> ").append(getAcctIdSB.toString()).toString());
		return getAcctIdSB.toString();
	}

	/**
	 * This method generate the Query String to Fetch Account ids from Custom Table
	 * 
	 * @return String
	 */
	private String queryExcludeDiv() {
		// Same precedence as queryIncludeDiv but with no division clause, so the single filter
		// follows WHERE directly without AND.
		boolean isInputExist = false;
		StringBuilder getAcctIdsSB = new StringBuilder(
				"SELECT ACCT_ID , NAME , ADDRESS  FROM CM_MAST_ACCT_MOB WHERE ");
		if (!isNullOrBlank(knoNbr) && !isInputExist) {
			getAcctIdsSB.append(" KNO = :kno ");
			isInputExist = true;
		}
		if (!isNullOrBlank(serviceConNbr) && !isInputExist) {
			getAcctIdsSB.append(" SCNO = :scno ");
			isInputExist = true;
		}
		if (!isNullOrBlank(meterSerialNbr) && !isInputExist) {
			getAcctIdsSB.append(" SERIAL_NBR = :serialNbr ");
			isInputExist = true;
		}
		logger.info(new StringBuilder("query  >>>>>>>>> ").append(getAcctIdsSB.toString()).toString());
		return getAcctIdsSB.toString();
	}

	/**
	 * This method is used to fetch account details like account id, name , address and user mobile number etc from admin
	 * and custom entities
	 * @param queryParam
	 * @return int
	 */
	private int getAcctIdList(String queryParam) {
		int accountCount = 0;
		String discom = "";
		PreparedStatement pstmt = createPreparedStatement(queryParam);
		// Bindings mirror the builders: divCode only when the division query was chosen, and the
		// else-if chain binds exactly the one placeholder the builder added, in the same KNO,
		// SCNO, serial order.
		if (isDivReq.equalsIgnoreCase("T")) {
			pstmt.bindString("divCode", divisionCode, null);
		}
		if (!isNullOrBlank(knoNbr)) {
			pstmt.bindString("kno", knoNbr, null);
		} else if (!isNullOrBlank(serviceConNbr)) {
			pstmt.bindString("scno", serviceConNbr, null);
		} else if (!isNullOrBlank(meterSerialNbr)) {
			pstmt.bindString("serialNbr", meterSerialNbr, null);
		}
		List<SQLResultRow> resultRowList = pstmt.list();
		Iterator<SQLResultRow> sqlResultItr = resultRowList.iterator();
		while (sqlResultItr.hasNext()) {
			SQLResultRow sqlResult = sqlResultItr.next();
			String acctId = sqlResult.getString("ACCT_ID");
			// The division comes from the Account entity rather than the query row, and is
			// compared trimmed against the blocked list.
			discom = new Account_Id(acctId).getEntity().getDivisionId().getIdValue().trim();
			logger.info(new StringBuilder("account id ").append(acctId).append(" and discom is >>>").append(discom)
					.toString());
			if (!discomList.contains(discom)) {
				accountCount++;
				String name = sqlResult.getString("NAME");
				String address = sqlResult.getString("ADDRESS");
				acct_Id = new Account_Id(acctId);
				if (notNull(acct_Id.getEntity())) {
					// The main customer's person id is kept; if several persons are main
					// customers, the last one iterated wins. Only a null entry reaches the log
					// line below.
					for (AccountPerson acctPer : acct_Id.getEntity().getPersons()) {
						if (notNull(acctPer)) {
							if (acctPer.getIsMainCustomer().isTrue()) {
								this.pid = acctPer.getId().getPersonId();
							}
							continue;
						}
						logger.info("Not account person details");
					}
					// Email is read from the main customer found above, passed through
					// CommonUtils.CheckNull and then trimmed.
					this.emailAddress = CommonUtils.CheckNull(this.pid.getEntity().getEmailAddress()).trim();
					logger.info(new StringBuilder("####email of user####").append(this.emailAddress).toString());
				}
				// A second pass over the same persons finds the main customer again to get the
				// lowest-sequence mobile number.
				for (AccountPerson acctPer : acct_Id.getEntity().getPersons().asSet()) {
					if (acctPer.getIsMainCustomer().isTrue()) {
						Person person = acctPer.fetchIdPerson();
						mobPhoneNumber = getUserPhoneNumber(person);
					}
				}
				// One output element per non-blocked account; name and address come straight from
				// the query row.
				DataElement pAltLineElement = accountListItem.newDataElement();
				pAltLineElement.put(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.list_Account_Dtls.ACCT_ID, acctId);
				pAltLineElement.put(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.list_Account_Dtls.PER_NAME, name);
				pAltLineElement.put(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.list_Account_Dtls.ADDRESS, address);
				pAltLineElement.put(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.list_Account_Dtls.MOB_NUM, mobPhoneNumber);
				pAltLineElement.put(CmSearchAcctDtlBySerialNbr_Gen.STRUCTURE.list_Account_Dtls.EMAILID, emailAddress);	
			}
		}
		return accountCount;
	}
}
