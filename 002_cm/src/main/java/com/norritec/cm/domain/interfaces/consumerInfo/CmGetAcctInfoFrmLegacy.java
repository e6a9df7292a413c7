package com.norritec.cm.domain.interfaces.consumerInfo;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Query page that finds an account and its person's name from one of three inputs: a legacy person
 * id number, a KNO, or an SDO, group, binder and legacy account code set.
 */
public class CmGetAcctInfoFrmLegacy extends CmGetAcctInfoFrmLegacy_Gen {

	private static final Logger		logger	= LoggerFactory.getLogger(CmGetAcctInfoFrmLegacy.class);

	/************************************************************************************************************
	 *
	 * Method main entry point for getting request data read() returning the data element of the page
	 *
	 ***********************************************************************************************************/

	@Override
	protected DataElement read(PageHeader pg) throws ApplicationError {
		DataElement root = new DataElement();
		String sdoCode = getInputHeader().get(STRUCTURE.HEADER.SP_ID).trim();
		String groupCode = getInputHeader().get(STRUCTURE.HEADER.GRP_CD).trim();
		String binderCode = getInputHeader().get(STRUCTURE.HEADER.BILL_CYC_CD).trim();
		String perIdNum = getInputHeader().get(STRUCTURE.HEADER.PER_ID_NBR).trim();
		String acctIdfrmLegacy = getInputHeader().get(STRUCTURE.HEADER.ACCTID_LG).trim();
		String kno = getInputHeader().get(STRUCTURE.HEADER.KNO).trim();

		// All six header values are trimmed first, so a value of only spaces counts as empty here.
		if (isEmptyOrNull(perIdNum) && isEmptyOrNull(kno) && isEmptyOrNull(binderCode) && isEmptyOrNull(groupCode) && isEmptyOrNull(sdoCode)
				&& isEmptyOrNull(acctIdfrmLegacy)) {
			logger.info("*** All can not be empty, either provide per Id number or Kno or SDO code,BInder code, Group Code and legacy account ***");
			// "N" in both the account and name fields marks a failed lookup; the reason goes in
			// the error message.
			populateValues("N", "N", "Either provide per Id number or Kno or SDO code,BInder code, Group Code and legacy account", root);
			return root;
		} else {

			// Person id number wins over KNO, and either one wins over the four-part code; the
			// four codes are only read when both are empty.
			if (((!isEmptyOrNull(perIdNum) && !isBlankOrNull(perIdNum)) || (!isEmptyOrNull(kno) && !isBlankOrNull(kno)))) {
				if (!isEmptyOrNull(perIdNum) && !isBlankOrNull(perIdNum)) {
					// Get person for the given per id number.
					PersonId personId = getPersonId(perIdNum, "LEGACTNO");
					if (!isNull(personId)) {
						Person_Id perId = personId.getId().getPersonId();
						// Sequence 1 is the person name row whose uppercase form is returned.
						PersonName_Id perNameId = new PersonName_Id(perId, BigInteger.ONE);
						// Get the account linked to the person.
						Account acct = getAccount(perId.getIdValue().toString().trim());
						if (!isNull(acct)) {
							Account_Id acctId = acct.getId();
							populateValues(acctId.getIdValue().trim(), perNameId.getEntity().getUppercaseEntityName(), "", root);
							return root;
						} else {
							logger.info(new StringBuilder("*** No Account is existing in system with perIdNumber ***").append(perId).toString());
							populateValues("N", "N", "No Account in system ", root);
							return root;
						}
					} else {
						logger.info("*** No person is existing in system ***");
						populateValues("N", "N", "No person in system ", root);
						return root;
					}
				} else if (!isEmptyOrNull(kno) && !isBlankOrNull(kno)) {
					PersonId personId = getPersonId(kno, "KNO");
					if (!isNull(personId)) {
						Person_Id perId = personId.getId().getPersonId();
						PersonName_Id perNameId = new PersonName_Id(perId, BigInteger.ONE);
						// Get the account linked to the person.
						Account acct = getAccount(perId.getIdValue().toString().trim());
						if (!isNull(acct)) {
							Account_Id acctId = acct.getId();
							populateValues(acctId.getIdValue().trim(), perNameId.getEntity().getUppercaseEntityName(), "", root);
							return root;
						} else {
							logger.info(new StringBuilder("*** No Account is existing in system with perIdNumber ***").append(perId).toString());
							populateValues("N", "N", "No Account in system ", root);
							return root;
						}
					} else {
						logger.info("*** No person is existing in system ***");
						populateValues("N", "N", "No person in system ", root);
						return root;
					}
				} else {
					logger.info("Invalid inputs");
					logger.info("*** Valid inputs are either PER_ID_NUMBER  or SDO_CODE,GROUP_CODE,BINDER_CODE,LEGACY_ACCOUNT ***");
					populateValues("N", "N", "Invalid inputs", root);
					return root;
				}
			} else if ((!isBlankOrNull(sdoCode) && !isEmptyOrNull(sdoCode)) && (!isBlankOrNull(groupCode) && !isEmptyOrNull(groupCode))
					&& (!isBlankOrNull(binderCode) && !isEmptyOrNull(binderCode)) && (!isBlankOrNull(acctIdfrmLegacy) && !isEmptyOrNull(acctIdfrmLegacy))) {
				// All three checks run before any result is tested, so a missing binder is
				// reported ahead of a missing SDO.
				boolean existingBinder = validateBinderCode(binderCode);
				boolean existingGroupCode = validateGroupCode(groupCode);
				boolean existingSDO = validateSDO(sdoCode);
				if (!existingBinder) {
					populateValues("N", "N", "This Binder code is not existing in system ", root);
					return root;
				} else if (!existingGroupCode) {
					populateValues("N", "N", "This Group code is not existing in system ", root);
					return root;
				} else if (!existingSDO) {
					populateValues("N", "N", "This SDO code is not existing in system ", root);
					return root;
				} else {
					// An SDO code shorter than 5 characters or a binder code shorter than 4 is used
					// whole; the group code and legacy account have no minimum.
					Map<String, String> mapOfExtractedValues = getExtractedValues(sdoCode, groupCode, binderCode, acctIdfrmLegacy);
					String sdo = mapOfExtractedValues.get("SDO");
					String grpCode = mapOfExtractedValues.get("GROUP_CODE");
					String binderCd = mapOfExtractedValues.get("BINDER_CODE");
					String acctIdLegacy = mapOfExtractedValues.get("LEGACY_ACCOUNT");
					// The four pieces form a LEGACTNO person id number; each piece is cut or
					// padded to a fixed width, so the result is 16 characters unless the SDO or
					// binder code is short.
					StringBuffer concatePerIdNum = getConcatenatedPerIdNum(sdo, grpCode, binderCd, acctIdLegacy);
					// Get person id number.
					PersonId personId = getPersonId(concatePerIdNum.toString(), "LEGACTNO");
					if (!isNull(personId)) {
						Person_Id perId = personId.getId().getPersonId();
						PersonName_Id perNameId = new PersonName_Id(perId, BigInteger.ONE);
						// Get the account linked to the person.
						Account acct = getAccount(perId.getIdValue().toString().trim());
						if (!isNull(acct)) {
							Account_Id acctId = acct.getId();
							populateValues(acctId.getIdValue().trim(), perNameId.getEntity().getUppercaseEntityName(), "", root);
							return root;
						} else {
							logger.info(new StringBuilder("*** No Account is existing in system with perIdNumber ***").append(concatePerIdNum.toString()).toString());
							populateValues("N", "N", "No Account in system ", root);
							return root;
						}
					} else {
						logger.info(new StringBuilder("*** No person is existing in system with perIdNumber ***").append(concatePerIdNum.toString()).toString());
						populateValues("N", "N", "No person in system ", root);
						return root;
					}
				}
			} else {
				logger.info("*** SDO code, Group code,Binder code and legacy account Can not be blank or null ***");
				populateValues("N", "N", "If perIdNumber is not given so SDO code, Group code,Binder code and legacy account Can not be blank or null", root);
				return root;
			}
		}
	}

	/**
	 * This method validates the SDO code.
	 *
	 * @param spId
	 * @return
	 */
	boolean validateSDO(String spId) {
		// The SDO code is checked as a service point id.
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append("from ServicePoint sp where sp.id=:spId ");
		Query<ServicePoint> qry = createQuery(qryBuff.toString());
		qry.bindId("spId", new ServicePoint_Id(spId));
		ServicePoint sp = qry.firstRow();
		if (!isNull(sp)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This method validates the Binder code.
	 *
	 * @param bindeId
	 * @return
	 */
	boolean validateBinderCode(String bindeId) {
		// The binder code is checked as a bill cycle code.
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append("from BillCycle billcy where billcy.id=:bindeId ");
		Query<BillCycle> qry = createQuery(qryBuff.toString());
		qry.bindId("bindeId", new BillCycle_Id(bindeId));
		BillCycle billCycCd = qry.firstRow();
		if (!isNull(billCycCd)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This method validates the Group code.
	 *
	 * @param groupCd
	 * @return
	 *         No validation of Group code done.
	 */
	boolean validateGroupCode(String groupCd) {
		// Always true, so the group code is never rejected.
		return true;

	}

	/**
	 * This method populates the output data structure for details needed.
	 *
	 * @param acctId
	 * @param personName
	 * @param errorMessage
	 * @param root
	 */
	public void populateValues(String acctId, String personName, String errorMessage, DataElement root) {
		// On success the error message is an empty string; on failure both value fields hold "N".
		root.put(STRUCTURE.ACCT_ID, acctId);
		root.put(STRUCTURE.ENTITY_NAME, personName);
		root.put(STRUCTURE.ERR_MSG, errorMessage);

	}

	/**
	 * This method concatenates the sdo, group code, binder code and legacy account for the per id number.
	 *
	 * @param sdo
	 * @param grouoCd
	 * @param binderCd
	 * @param acctIdfrmLegacy
	 * @return
	 */
	public StringBuffer getConcatenatedPerIdNum(String sdo, String grouoCd, String binderCd, String acctIdfrmLegacy) {
		// Concatenate the sdo,group code,binder code and account id.
		StringBuffer concatPerIdNumber = new StringBuffer("");

		// Example: "ABCDE", "007", "B123" and "0042" give "ABCDE007B1230042".
		concatPerIdNumber.append(sdo).append(grouoCd).append(binderCd).append(acctIdfrmLegacy);
		logger.info(new StringBuilder("*** Concatenated PerId number ***").append(concatPerIdNumber).toString());
		return concatPerIdNumber;
	}

	/**
	 * This method extracts the values to be added to the perid which are needed.
	 *
	 * @param sdoCode
	 * @param groupCode
	 * @param binderCode
	 * @param legacyAcct
	 * @return
	 */
	public Map<String, String> getExtractedValues(String sdoCode, String groupCode, String binderCode, String legacyAcct) {
		// Take the first 5 characters of the SDO code.
		// Take the first 3 characters of the group code, left padded with zeros if shorter.
		// Take the first 4 characters of the binder code.
		// Take the first 4 characters of the legacy account, left padded with zeros if shorter.
		Map<String, String> mapOfExtractedValues = new HashMap<String, String>();
		// Example: "ABCDE99" gives "ABCDE", "7" gives "007", "B12345" gives "B123", "42" gives
		// "0042", "123456" gives "1234".
		String sdo = StringUtils.left(sdoCode, 5);
		String grpCode;
		// Only longer codes are cut; a 3-character code is kept as is.
		if (groupCode.length() > 3)
			grpCode = groupCode.substring(0, 3);
		else
			grpCode = StringUtils.leftPad(groupCode, 3, "0");
		String binderCd = StringUtils.left(binderCode, 4);
		String acctIdLegacy;
		// Only longer accounts are cut; a 4-character account is kept as is.
		if (legacyAcct.length() > 4)
			acctIdLegacy = legacyAcct.substring(0, 4);
		else
			acctIdLegacy = StringUtils.leftPad(legacyAcct, 4, "0");
		mapOfExtractedValues.put("SDO", sdo);
		mapOfExtractedValues.put("GROUP_CODE", grpCode);
		mapOfExtractedValues.put("BINDER_CODE", binderCd);
		mapOfExtractedValues.put("LEGACY_ACCOUNT", acctIdLegacy);
		return mapOfExtractedValues;
	}

	/**
	 * This method returns the person id from Person_Id_Number_String based on the id type.
	 *
	 * @param perIdNumber
	 * @param IdType
	 * @return
	 */
	PersonId getPersonId(String perIdNumber, String IdType) {
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from PersonId perId");
		qryBuff.append(" where perId.personIdNumber= :perIdNum ");
		qryBuff.append(" and perId.id.idType=:idTypeValue ");
		Query<PersonId> qry = createQuery(qryBuff.toString());
		// The id number must match exactly; callers pass the trimmed header value or the
		// built value.
		qry.bindStringProperty("perIdNum", PersonId.properties.personIdNumber, perIdNumber);
		qry.bindId("idTypeValue", new IdType_Id(IdType));
		// Returns null when no id of this type has this number; with several matches only the
		// first row is used.
		PersonId perId = qry.firstRow();
		logger.info(new StringBuilder("*** PersonId in legacy***").append(perId).toString());
		return perId;
	}

	/**
	 * This method returns the account based on the given person id.
	 *
	 * @param personId
	 * @return
	 */
	Account getAccount(String personId) {
		Account acct = null;
		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from AccountPerson acctPer ");
		qryBuff.append(" where acctPer.id.person.id =:perId");
		Query<AccountPerson> qry = createQuery(qryBuff.toString());
		qry.bindId("perId", new Person_Id(personId));
		// The query sets no order, so with several linked accounts only the first row returned is
		// used.
		AccountPerson acctPer = qry.firstRow();

		if (isNull(acctPer)) {
			logger.info(new StringBuilder("*** No account is linked with this personId ***").append(personId).toString());
		} else {
			acct = acctPer.fetchIdAccount();
		}
		return acct;
	}
}
