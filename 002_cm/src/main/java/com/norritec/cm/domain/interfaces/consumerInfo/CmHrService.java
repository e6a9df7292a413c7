/*
 * Answers a lookup for one account, named by the ACCT_ID header, by filling one DataElement with
 * customer and network details. read resolves the account and takes the first person flagged as
 * main customer for name, email and legacy id. It then calls getSanctionLoad for the master
 * agreement's loads and voltage. Next it walks a characteristic chain: the mailing premise's SDO
 * value gives a service point, whose DIV value gives another, whose CIR value gives the circle.
 * Each step runs only if the previous one found a point. The helpers write into shared instance
 * fields, so read must set comm and rootElement before it calls them. Problems are reported
 * through addError.
 */
package com.norritec.cm.domain.interfaces.consumerInfo;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.common.InterfaceMessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * read is the only entry point; the other methods are private helpers that read or write the
 * instance fields below.
 */
@SuppressWarnings("ALL")
public class CmHrService extends CmHrService_Gen {

	private static Logger logger = LoggerFactory.getLogger(CmHrService.class);

	/**
	 * These fields hold the state of one request and are shared between read and its helpers.
	 */
	String accountId;
	String billFormatType;
	Account account;
	DataElement rootElement;
	Person p;
	String entityName;
	String billRouteType;
	String emailId = null;
	/**
	 * The sanctioned loads start at zero and keep that value when the master agreement has no
	 * contract term with a matching bill factor.
	 */
	BigDecimal sancbhp = new BigDecimal(0);
	BigDecimal sanckva = new BigDecimal(0);
	BigDecimal sanckw = new BigDecimal(0);

	Premise mailingPremise;

	BillingAddressSourceLookup basLookup;
	/**
	 * These are characteristic type codes. Each is used first to check that the type exists and
	 * then to fetch the effective characteristic value.
	 */
	String SDO_OFFICE = "SDO";
	String DIV = "DIV";

	/**
	 * The helper is created in read; getSanctionLoad dereferences it, so that method depends on
	 * read running first.
	 */
	CmCommonBusinessComp_Impl comm = null;

	ItemList<DataElement> listSAInfo;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// A fresh helper and a fresh response element are made on each read, so values put into
		// the element do not carry over from a previous call.
		comm = new CmCommonBusinessComp_Impl();

		rootElement = new DataElement();
		accountId = getInputHeader().get(CmHrService_Gen.STRUCTURE.HEADER.ACCT_ID);

		account = new Account_Id(accountId).getEntity();
		
		// An unknown account is only logged here; the error itself is added in the else branch of
		// the check below.
		if(account==null)
		{
			logger.info("Invalid AccountId");
		}

		logger.info(
				new StringBuilder().append("customer requested for information for account:<<").append(account).toString());

		ServicePoint sdo = null;
		ServicePoint division = null;
		ServicePoint circle = null;

		// The lookup needs both a non-null id and an existing entity; otherwise nothing is filled
		// in and accountIdInvalid is added.
		if (!isNull(accountId) && !isNull(new Account_Id(accountId).getEntity())) {

			account = new Account_Id(accountId).getEntity();
			Iterator i = account.getPersons().iterator();
			AccountPerson person;
			
			// Persons are scanned in iterator order, and the break stops at the first main
			// customer, so a later main-customer flag is ignored.
			while (i.hasNext()) {
				PersonName_Id perId;
				PersonId piditr;
				person = (AccountPerson) i.next();

				if (person.getIsMainCustomer().isTrue()) {
					// This uses the name row with sequence 1 of the main customer for ENTITY_NAME.
					perId = new PersonName_Id(person.fetchIdPerson(), BigInteger.ONE);
					rootElement.put(
							CmHrService_Gen.STRUCTURE.ENTITY_NAME,
							perId.getEntity().getEntityName());

					p = person.fetchIdPerson();
					emailId = p.getEmailAddress();

					// When there is no email address, EMAILID is left out of the response rather
					// than set empty.
					if (notNull(emailId)) {
						rootElement.put(
								CmHrService_Gen.STRUCTURE.EMAILID,
								emailId);

					}

					Iterator<PersonId> pid = p.getIds().asSet().iterator();
					String valComp;
					while (pid.hasNext()) {
						piditr = pid.next();
						// The id type code is trimmed before it is compared, so padded codes still
						// match "LEGACTNO".
						valComp = piditr.fetchIdIdType().getId().getIdValue().trim();
						if (valComp.equals("LEGACTNO"))
							rootElement.put(
									CmHrService_Gen.STRUCTURE.ACCTID_LG,
									piditr.getPersonIdNumber());
					}
					break;

				}
			}

			getSanctionLoad(account.getId());
			Premise prem = notNull(account.getMailingPremiseId()) ? account.getMailingPremiseId().getEntity() : null;
			// validateChararcteristic adds an error when the type is missing, so a missing SDO
			// type both skips this step and reports it.
			if (notNull(prem) && validateChararcteristic(SDO_OFFICE).isTrue()) {
				PremiseCharacteristic premChar = prem
						.getEffectiveCharacteristic(new CharacteristicType_Id(this.SDO_OFFICE)
								.getEntity());

				if (notNull(premChar)) {
					rootElement.put(
							STRUCTURE.SUBDIVISION_CD,
							premChar.getCharacteristicValueForeignKey1());
					// The foreign key is trimmed only for the service point lookup; the raw value
					// is what goes into SUBDIVISION_CD and into the validation message.
					sdo = new ServicePoint_Id(premChar.getCharacteristicValueForeignKey1().trim()).getEntity();

					// The Bool result is not used. A missing point leaves sdo null, which adds an
					// error and also stops the division step below.
					validateDivSdoDiscomCircle(sdo, premChar.getCharacteristicValueForeignKey1());
				}
			}

			// The division step runs only when an SDO point was found and the DIV type exists,
			// keeping the chain in order: SDO, then DIV, then CIR.
			if (notNull(sdo) && validateChararcteristic(DIV).isTrue()) {
				ServicePointCharacteristic spChar = sdo
						.getEffectiveCharacteristic(new CharacteristicType_Id(this.DIV).getEntity());

				
				 rootElement.put(
				 STRUCTURE.DIVISIONCD, 
				 spChar.getCharacteristicValueForeignKey1());
				 

				division = new ServicePoint_Id(spChar.getCharacteristicValueForeignKey1()).getEntity();

				validateDivSdoDiscomCircle(division, spChar.getCharacteristicValueForeignKey1());

			}

			// The circle level repeats the same pattern with the literal type "CIR" against the
			// division point.
			if (notNull(division) && validateChararcteristic("CIR").isTrue()) {
				ServicePointCharacteristic spChar = division
						.getEffectiveCharacteristic(new CharacteristicType_Id("CIR").getEntity());

				 rootElement.put(
				 STRUCTURE.CIRCLE_CD, 
				 spChar.getCharacteristicValueForeignKey1());

				circle = new ServicePoint_Id(spChar.getCharacteristicValueForeignKey1()).getEntity();

				validateDivSdoDiscomCircle(circle, spChar.getCharacteristicValueForeignKey1());
			}

		} else {
			addError(InterfaceMessageRepository.accountIdInvalid());
		}

		// Phone and customer class are filled in only when a main customer was found, and they use
		// the account resolved above.
		if (notNull(p))
			getPersonDetails(p);
		return rootElement;

	}

	/**
	 * This finds the master agreement through comm.getMasterSA with the MASTERSA characteristic
	 * type. It sets FURNACE, the sanctioned loads and VOLTAGE on rootElement.
	 */
	private void getSanctionLoad(Account_Id acctId) {
		logger.info(
				new StringBuilder()
						.append("Start **************************************************Method:getSanctionLoad")
						.toString());

		BigDecimal supVoltVal;

		ServicePoint_Id spId = null;
		ServiceAgreement_Id masterSA = comm.getMasterSA(acctId,
				new CharacteristicType_Id("MASTERSA").getEntity());
		String saTypeCd = masterSA.getEntity().getServiceAgreementType()
				.fetchIdSaType().trim();
		// The check ignores case and works on the trimmed type code, so "sop-ht5" also gives "Y".
		// Every other type gives "N".
		if (saTypeCd.equalsIgnoreCase("SOP-HT5"))
			rootElement.put(
					CmHrService_Gen.STRUCTURE.FURNACE,
					"Y");
		else
			rootElement.put(
					CmHrService_Gen.STRUCTURE.FURNACE,
					"N");

		Query bfQuery = createQuery(
				"from ServiceAgreementContractTerm sac where sac.id.serviceAgreement=:saId");
		bfQuery.bindId("saId", (StringId) masterSA);
		List<ServiceAgreementContractTerm> serviceOBJ = bfQuery.list();
		// KW sets sanckw, while KVA and CD both set sanckva, and BHP sets sancbhp, which is never
		// output. Both output fields are rewritten on each term, so with KVA=50 followed by CD=60
		// the response carries 60. If there are no terms, neither field is put.
		for (ServiceAgreementContractTerm sacq : serviceOBJ) {
			if (sacq.getId().getBillFactor().getId().getIdValue().trim().equalsIgnoreCase("KW"))
				sanckw = sacq.getValue();
			if (sacq.getId().getBillFactor().getId().getIdValue().trim().equalsIgnoreCase("KVA"))
				sanckva = sacq.getValue();
			if (sacq.getId().getBillFactor().getId().getIdValue().trim().equalsIgnoreCase("BHP"))
				sancbhp = sacq.getValue();
			if (sacq.getId().getBillFactor().getId().getIdValue().trim().equalsIgnoreCase("CD"))
				sanckva = sacq.getValue();

			rootElement.put(
					CmHrService_Gen.STRUCTURE.SANCLDKVA,
					sanckva);
			rootElement.put(
					CmHrService_Gen.STRUCTURE.SANCLDKW,
					sanckw);
		}

		// When there are several service points, which one comes first depends on the set's
		// iteration order.
		Set<ServiceAgreementServicePoint> saSp = masterSA.getEntity()
				.getServicePoints().asSet();
		Iterator iterator = saSp.iterator();

		// only the first service point of the master SA is used
		if (iterator.hasNext()) {
			ServiceAgreementServicePoint sp = (ServiceAgreementServicePoint) iterator.next();
			spId = sp.getServicePoint().getId();
		}
		CharacteristicType_Id volChar = new CharacteristicType_Id("VOLTAGE");
		// VOLTAGE is put only when a service point exists and it has an effective VOLTAGE
		// characteristic.
		supVoltVal = notNull(spId) ? getSpCharVal(spId, volChar.getEntity()) : null;
		if (notNull(supVoltVal))
			rootElement.put(
					CmHrService_Gen.STRUCTURE.VOLTAGE,
					supVoltVal.toString());
		logger.info(
				new StringBuilder().append("End *************************sanckva*************************Method:getSanctionLoad")
						.append(sanckva).toString());
		logger.info(
				new StringBuilder().append("End *************************sanckw*************************Method:getSanctionLoad")
						.append(sanckw).toString());
	}

	/**
	 * The result is TRUE when the characteristic type exists. Otherwise a charNotFound error is
	 * added, with a message such as "SDO char not found ", and FALSE is returned.
	 */
	private Bool validateChararcteristic(String charVal) {
		logger.info(
				new StringBuilder().append("*** Start TimeStamp- validateChararcteristic() ***")
						.append(getSystemDateTime().getTime()).toString());
		Bool retVal = Bool.FALSE;

		if (notNull(new CharacteristicType_Id(charVal).getEntity())) {
			retVal = Bool.TRUE;
		} else {

			addError(InterfaceMessageRepository.charNotFound(
					new StringBuilder().append(charVal).append(" char not found ").toString()));
		}
		logger.info(
				new StringBuilder().append("*** End TimeStamp- validateChararcteristic() ***")
						.append(getSystemDateTime().getTime()).toString());
		return retVal;
	}

	/**
	 * The result is TRUE only when the point was found and the key is not blank. Otherwise an
	 * error naming the key is added.
	 */
	private Bool validateDivSdoDiscomCircle(ServicePoint sp, String charVal) {
		logger.info(
				new StringBuilder().append("*** Start TimeStamp- validateDivSdoDiscomCircle() ***")
						.append(getSystemDateTime().getTime()).toString());
		Bool retVal = Bool.FALSE;
		if (notNull(sp) && notBlank(charVal)) {
			retVal = Bool.TRUE;
		} else {

			addError(InterfaceMessageRepository.xaiServicePointNotFound(charVal));
		}
		logger.info(new StringBuilder().append("*** End TimeStamp- validateDivSdoDiscomCircle() ***")
				.append(getSystemDateTime().getTime()).toString());
		return retVal;
	}

	/**
	 * This fills PHONE, CUST_CL_CD and CATEGORY. The phone is chosen by sequence number, using the
	 * person's highest mobile-phone sequence from ci_per_phone.
	 */
	private void getPersonDetails(Person p) {
		logger.info(
				new StringBuilder().append("*** Start TimeStamp- getPersonDetails() ***")
						.append(getSystemDateTime().getTime()).toString());
		logger.info(new StringBuilder().append("Person Id:").append(p).toString());

		String fathersName = "NA";
		String dnd = "NA";
		PreparedStatement prep = null;
		BigDecimal seqNo = null;

		// latest mobile phone sequence of the person
		prep = createPreparedStatement("select max(SEQ_NUM) SEQ from ci_per_phone where PHONE_TYPE_CD='MOB' and per_id=:pId");
		prep.bindId("pId", (StringId) p.getId());
		if (notNull(prep.firstRow().getBigDecimal("SEQ"))) {

			seqNo = prep.firstRow().getBigDecimal("SEQ");
		}
		PersonPhones perPhones = p.getPhones();

		// With mobile sequences 2 and 4, seqNo is 4 and that phone is used. With no mobile rows,
		// the phone with sequence 1 is used, whatever its type.
		for (PersonPhone pPh : perPhones) {
			if (notNull(seqNo)) {
				
				// The decimal sequence is turned into a BigInteger through its trimmed string so
				// that it can be compared with the phone's BigInteger sequence.
				if (pPh.getId().getSequence().equals(new BigInteger(seqNo.toString().trim()))) {
					
					rootElement.put(
							STRUCTURE.PHONE,
							pPh.getPhone());

				}
			} else {
				
				if (BigInteger.ONE.equals(pPh.getId().getSequence())) {
					
					rootElement.put(
							STRUCTURE.PHONE,
							pPh.getPhone());
				}
			}
		}

		// Both fields come from the account's customer class: the language description and the raw
		// code.
		rootElement.put(
				STRUCTURE.CUST_CL_CD,
				account.getCustomerClass().fetchLanguageDescription());

		rootElement.put(
				STRUCTURE.CATEGORY,
				account.getCustomerClass().getId().getIdValue());

		logger.info(new StringBuilder().append("*** End TimeStamp- getPersonDetails() ***")
				.append(getSystemDateTime().getTime()).toString());
	}

	/**
	 * This returns the effective characteristic value, trimmed and parsed as a decimal, or null
	 * when there is none. A non-numeric value makes the BigDecimal constructor throw
	 * NumberFormatException.
	 */
	private BigDecimal getSpCharVal(ServicePoint_Id spId, CharacteristicType charType) {
		BigDecimal charValue = null;
		ServicePointCharacteristic spChar = spId.getEntity()
				.getEffectiveCharacteristic(charType);

		if (notNull(spChar))
			charValue = new BigDecimal(spChar.getCharacteristicValue().trim());
		return charValue;
	}

}
