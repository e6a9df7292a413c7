/*
 * Reads a person-update request from the input header. It applies any supplied values to the
 * account's main customer, the person's email, a characteristic and up to three phones, then
 * echoes the resulting values back in the response element. read runs setPersonDet, which fills
 * the instance fields from the header, checks identifiers by looking up their entities, and
 * reports problems through addError. Several values left out of the request are filled from stored
 * data, so the response shows what is current. setPhoneNum writes one phone of a given type, and
 * getPhoneval then reloads the phone fields from the person's stored phones, so it must run after
 * all phone writes.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.domain.admin.billRouteType.entity.BillRouteType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

public class CmPersonUpdt extends
		com.norritec.cm.domain.interfaces.CmPersonUpdt_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmPersonUpdt.class);

	/**
	 * Request values copied from the input header by setPersonDet; several are later overwritten
	 * with stored data, and all are written into root at the end.
	 */
	String perId;
	String email;
	String chartype;
	String charval;
	String phonetype;
	String phoneval;
	String ext;
	String phonetype1;
	String phoneval1;
	String phonetype2;
	String phoneval2;
	String ext1;
	String acctid;
	String billroute;

	Person_Id pid = null;
	Person p = null;

	/**
	 * Response element that setPersonDet fills at its end and read returns.
	 */
	DataElement root = new DataElement();

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("Person Personal Details Update");
		setPersonDet(header);
		return root;
	}

	/**
	 * Validate Input Parameters and assign value for the one(s) not provided
	 * @param header
	 */
	private void setPersonDet(PageHeader header) {

		perId = getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.PER_ID);
		email = getInputHeader().get(CmPersonUpdt_Gen.STRUCTURE.HEADER.EMAILID);
		chartype = getInputHeader().get(
				CmPersonUpdt_Gen.STRUCTURE.HEADER.CHAR_TYPE_CD);
		charval = getInputHeader().get(
				CmPersonUpdt_Gen.STRUCTURE.HEADER.ADHOC_CHAR_VAL);
		phonetype = getInputHeader().get(
				CmPersonUpdt_Gen.STRUCTURE.HEADER.PHONE_TYPE_CD);
		phoneval = getInputHeader()
				.get(CmPersonUpdt_Gen.STRUCTURE.HEADER.PHONE);
		ext = getInputHeader().get(
				CmPersonUpdt_Gen.STRUCTURE.HEADER.EXTENSION);
		phonetype1 = getInputHeader().get(
				CmPersonUpdt_Gen.STRUCTURE.HEADER.PHONE_TYPE_CD1);
		phoneval1 = getInputHeader().get(
				CmPersonUpdt_Gen.STRUCTURE.HEADER.PHONE_WRK);
		ext1 = getInputHeader().get(
				CmPersonUpdt_Gen.STRUCTURE.HEADER.EXTENSION_WRK);
		phonetype2 = getInputHeader().get(
				CmPersonUpdt_Gen.STRUCTURE.HEADER.PHONE_TYPE_CD2);
		phoneval2 = getInputHeader().get(
				CmPersonUpdt_Gen.STRUCTURE.HEADER.PHONE_FAX);
		acctid = getInputHeader()
				.get(CmPersonUpdt_Gen.STRUCTURE.HEADER.ACCT_ID);
		billroute = getInputHeader().get(
				CmPersonUpdt_Gen.STRUCTURE.HEADER.BILL_RTE_TYPE_CD);
		// A value counts as absent when it is null, empty or "?", and this same three-way test
		// recurs for every header value below; here an error is recorded only when both the
		// account id and the person id are absent.
		if (((acctid == null) || (acctid.equalsIgnoreCase("?"))
				|| (acctid.equals("")))
				&& ((perId == null) || (perId.equalsIgnoreCase("?"))
						|| (perId.equals("")))) {
			logger.info("Required field AccountId/PersonId not found in request");
			addError(MessageRepository
					.xaiRequiredFiledMissing("-PersonId/AccountId"));
		}

		if ((acctid != null) && (!acctid.equalsIgnoreCase("?"))
				&& (!acctid.equals(""))) {
			// An account id that resolves to no entity records an error, and the account branch
			// then does nothing more.
			Account_Id acId = new Account_Id(acctid.trim());
			if (acId.getEntity() == null) {
				logger.info("Required field AccountId-" + acctid
						+ "Inavlid");
				addError(MessageRepository
						.xaiRequiredFiledMissing("AccountId-" + acctid));
			} else {
				// Walks every person on the account and acts only on those flagged as main
				// customer, so a bill route is read or set for each main customer found.
				Iterator i = acId.getEntity().getPersons()
						.asSet().iterator();

				while (i.hasNext()) {
					AccountPerson ap = (AccountPerson) i.next();
					if (ap.getIsMainCustomer() == Bool.TRUE) {
						// With no bill route in the request, the response reports the main
						// customer's current bill route as its language description rather than as
						// a code.
						if ((billroute == null) || (billroute.equalsIgnoreCase("?"))
								|| (billroute.equals(""))) {
							billroute = ap.fetchBillRouteType()
									.fetchLanguageDescription();
						} else {
							BillRouteType_Id brid = new BillRouteType_Id(
									billroute.trim());
							if (brid.getEntity() == null) {
								logger.info("Required field BillRouteId-"
										+ billroute + "Inavlid");
								addError(MessageRepository
										.xaiRequiredFiledMissing("BillRoute-"
												+ billroute));
							}

							// The DTO is fetched, changed and set back so the account-person
							// entity takes the new bill route type id.
							AccountPerson_DTO apdto = ap.getDTO();
							apdto.setBillRouteTypeId(brid);
							ap.setDTO(apdto);
						}
					}
				}
			}
		} else if ((billroute != null) && (!(billroute.equalsIgnoreCase("?")))
				&& (!(billroute.equals("")))) {
			// A bill route sent without an account id cannot be applied, so it is reported as a
			// missing account id.
			addError(MessageRepository.xaiRequiredFiledMissing("AccountId-"));
		}

		if ((perId != null) && (!perId.equalsIgnoreCase("?"))
				&& (!perId.equals(""))) {
			// These locals shadow the pid and p fields, and everything below uses the locals.
			Person_Id pid = new Person_Id(perId.trim());
			Person p = pid.getEntity();
			if (p == null) {
				logger.info("Required field PersonId-" + perId + "Inavlid");
				addError(MessageRepository
						.xaiRequiredFiledMissing("PersonId-" + perId));
			}

			// A supplied email replaces the stored one through a DTO round trip; otherwise the
			// stored email is echoed back.
			if ((email != null) && (!email.equalsIgnoreCase("?"))
					&& (!email.equals(""))) {
				logger.info(perId
						+ "'s EmailId before Change:"
						+ pid.getEntity().getEmailAddress());
				Person_DTO pdto = p.getDTO();
				pdto.setEmailAddress(email);
				p.setDTO(pdto);
			} else {
				email = p.getEmailAddress();
			}

			if ((charval == null) || (charval.equalsIgnoreCase("?"))
					|| (charval.equals(""))) {
				// A characteristic type sent without a value records an error.
				if (((chartype != null) && (!(chartype.equalsIgnoreCase("?")))
						&& (!(chartype.equals(""))))) {
					addError(MessageRepository.xaiRequiredFiledMissing("BirthDate-"));
				}
				// effDt holds the latest effective date seen, so charval ends with the newest
				// BIRTHDAT value; for example, rows dated A and then a later B, in either order,
				// leave charval at B's value.
				Date effDt = null;
				Iterator piter = p.getCharacteristics().asSet().iterator();
				while (piter.hasNext()) {
					PersonCharacteristic pchar = (PersonCharacteristic) piter
							.next();
					// Set on each pass, so a person with any characteristic reports BIRTHDAT as
					// the type whatever type the request held.
					chartype = "BIRTHDAT";
					if (pchar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("BIRTHDAT")) {
						if (effDt == null) {
							effDt = pchar.fetchIdEffectiveDate();
							charval = pchar.getAdhocCharacteristicValue();
						}
						else {
							if (pchar.fetchIdEffectiveDate().isAfter(effDt)) {
								effDt = pchar.fetchIdEffectiveDate();
								charval = pchar.getAdhocCharacteristicValue();
							}
						}
					}
				}
			} else {
				// With a value, a new characteristic row is added, keyed by person, the requested
				// type and the current system date; the type is looked up first, and an unknown
				// type records an error.
				PersonCharacteristic_DTO newpchardto = p
						.getCharacteristics().newChildDTO();
				CharacteristicType_Id charTypeId = new CharacteristicType_Id(chartype);
				if (charTypeId.getEntity() == null) {
					logger.info("Required field DOBCharType-" + chartype + "Inavlid");
					addError(MessageRepository.xaiRequiredFiledMissing("DOB CharType-" + chartype));
				}
				PersonCharacteristic_Id pcid = new PersonCharacteristic_Id(
						pid, charTypeId, 
						getSystemDateTime().getDate());
				newpchardto.setId(pcid);
				newpchardto.setAdhocCharacteristicValue(charval);
				newpchardto.newEntity();
			}

			// Phone No
			if ((phoneval != null) && (phonetype != null)
					&& (!phoneval.equalsIgnoreCase("?")) && (!phoneval.equals(""))) {
				PhoneType_Id pht = new PhoneType_Id(phonetype.trim());
				if (pht.getEntity() == null) {
					logger.info("Required field PhoneType---" + pht.getIdValue()
							+ "Inavlid");
					addError(MessageRepository.xaiRequiredFiledMissing(
							"PhoneType-" + pht.getIdValue()));
				}
				setPhoneNum(phoneval, p, pht, ext);
			}

			if ((phoneval1 != null) && (!phoneval1.equalsIgnoreCase("?"))
					&& (!phoneval1.equals(""))) {
				PhoneType_Id pht = new PhoneType_Id(phonetype1.trim());
				if (pht.getEntity() == null) {
					logger.info("Required field PhoneType-" + pht.getIdValue()
							+ "Inavlid");
					addError(MessageRepository.xaiRequiredFiledMissing(
							"PhoneType-" + pht.getIdValue()));
				}
				setPhoneNum(phoneval1, p, pht, ext1);
			}

			if ((phoneval2 != null) && (!phoneval2.equalsIgnoreCase("?"))
					&& (!phoneval2.equals(""))
					) {
				PhoneType_Id pht = new PhoneType_Id(phonetype2.trim());
				if (pht.getEntity() == null) {
					logger.info("Required field PhoneType-" + pht.getIdValue()
							+ "Inavlid");
					addError(MessageRepository.xaiRequiredFiledMissing(
							"PhoneType-" + pht.getIdValue()));
				}
				// The third phone is always written with an empty extension.
				setPhoneNum(phoneval2, p, pht, "");
			}
			// Clearing these before getPhoneval makes each phone field blank in the response
			// unless a stored phone of its type is found; the phonetype fields are kept because
			// getPhoneval matches on them.
			phoneval = "";
			ext = "";
			phoneval1 = "";
			phoneval2 = "";
			getPhoneval(p);
		}
		// The response echoes the final field values, which by now mix request input with values
		// read back from storage.
		root.put(CmPersonUpdt_Gen.STRUCTURE.PER_ID, perId);
		root.put(CmPersonUpdt_Gen.STRUCTURE.EMAILID, email);
		root.put(CmPersonUpdt_Gen.STRUCTURE.CHAR_TYPE_CD, chartype);
		root.put(CmPersonUpdt_Gen.STRUCTURE.ADHOC_CHAR_VAL, charval);
		root.put(CmPersonUpdt_Gen.STRUCTURE.PHONE_TYPE_CD, phonetype);
		root.put(CmPersonUpdt_Gen.STRUCTURE.PHONE, phoneval);
		root.put(CmPersonUpdt_Gen.STRUCTURE.EXTENSION, ext);
		root.put(CmPersonUpdt_Gen.STRUCTURE.PHONE_TYPE_CD1, phonetype1);
		root.put(CmPersonUpdt_Gen.STRUCTURE.PHONE_WRK, phoneval1);
		root.put(CmPersonUpdt_Gen.STRUCTURE.PHONE_TYPE_CD2, phonetype2);
		root.put(CmPersonUpdt_Gen.STRUCTURE.PHONE_FAX, phoneval2);
		root.put(CmPersonUpdt_Gen.STRUCTURE.ACCT_ID, acctid);
		root.put(CmPersonUpdt_Gen.STRUCTURE.BILL_RTE_TYPE_CD, billroute);
	}

	/**
	 * Update the person's phone of the passed Phone Type with the lowest
	 * sequence, or add a new one if none exists
	 * @param phoneval
	 * @param p
	 * @param pht
	 * @param ext
	 */
	private void setPhoneNum(String phoneval, Person p,
			PhoneType_Id pht, String ext) {
		PersonPhone_Id pphid = null;
		boolean isForUpd = true;
		int seq = 0;
		int seqOld = 0;
		int count = 0;
		int seqMax = 0;
		PersonPhone ph = null;

		// A null or "?" extension is stored as empty.
		if (ext == null || ext.equals("?"))
			ext = "";
		// these placeholder numbers leave the phones unchanged
		if (phoneval.equals("99999999999")
				|| phoneval.equals("9999999999999")) {
			isForUpd = false;
		}

		// One pass finds the highest sequence across all of the person's phones and, among phones
		// of the requested type, the one with the lowest sequence.
		Set phoneSet = p.getPhones().asSet();

		Iterator i = phoneSet.iterator();

		while (i.hasNext()) {
			ph = (PersonPhone) i.next();
			seq = ((BigInteger) ph.fetchIdSequence()).intValue();
			if (seq > seqMax)
				seqMax = seq;
			// Example: sequences 1 (home), 3 (work), 2 (work) with a work type requested, so the
			// first work match takes sequence 3, the next is lower and replaces it, leaving pphid
			// at 2 and seqMax at 3.
			if ((ph.getPhoneType().getId()).equals(pht)) {
				count++;
				if (count == 1) {
					seqOld = seq;
					pphid = ph.getId();
					seq = ((BigInteger) pphid.getSequence()).intValue();
				}

				if (seqOld > seq) {
					seqOld = seq;
					pphid = ph.getId();
					seq = ((BigInteger) pphid.getSequence()).intValue();
				}
			}
		}
		if (isForUpd)
			if (pphid == null) {
				// When no phone of this type exists, a new row is added at seqMax + 1; for
				// example, 4 when the highest existing sequence is 3.
				pphid = new PersonPhone_Id(p.getId(), BigInteger.valueOf(seqMax + 1));
				PersonPhone_DTO pdto = new PersonPhone_DTO();
				pdto.setId(pphid);
				pdto.setPhoneTypeId(pht);
				pdto.setPhone(phoneval);
				pdto.setExtension(ext);
				pdto.newEntity();
			} else {
				// An existing phone has its type, number and extension overwritten through the
				// entity's DTO.
				ph = pphid.getEntity();
				PersonPhone_DTO pdto = ph.getDTO();
				pdto.setId(pphid);
				pdto.setPhoneTypeId(pht);
				pdto.setPhone(phoneval);
				pdto.setExtension(ext);
				ph.setDTO(pdto);
			}
	}

	/**
	 * Get Phone No for Mobile/Landline/FAX
	 * @param p
	 */
	private void getPhoneval(Person p) {
		// The first match of each type always sets its slot because the counters start at 0; a
		// later match replaces it only when its sequence is lower.
		int seqOldMob = 1;
		int seqOldLndL = 1;
		int seqOldpp = 1;
		int countMob = 0;
		int countLndL = 0;
		int countpp = 0;
		int seq = 0;
		PersonPhone pPh;
		String phoneTypeCode = null;

		PersonPhones perPhones = p.getPhones();
		Iterator<PersonPhone> phIter = perPhones.iterator();
		while (phIter.hasNext()) {
			pPh = phIter.next();
			seq = ((BigInteger) pPh.fetchIdSequence()).intValue();
			phoneTypeCode = pPh.getPhoneType().getId().getIdValue().trim();
			// Matching ignores case and uses the trimmed stored code, and a phone whose type
			// equals several requested types fills each of those slots.
			if (phonetype != null
					&& phonetype.equalsIgnoreCase(phoneTypeCode)) {
				countMob++;
				if (countMob == 1) {
					seqOldMob = seq;
					phoneval = pPh.getPhone();
					phonetype = pPh.getPhoneType().getId().getIdValue()
							.trim();
				}

				if (seqOldMob > seq) {
					seqOldMob = seq;
					phoneval = pPh.getPhone();
					phonetype = pPh.getPhoneType().getId().getIdValue()
							.trim();
				}
			}
			if (phonetype1 != null
					&& phonetype1.equalsIgnoreCase(phoneTypeCode)) {
				if ((countLndL += 1) == 1) {
					seqOldLndL = seq;
					phoneval1 = pPh.getPhone();
					phonetype1 = pPh.getPhoneType().getId().getIdValue()
							.trim();
					// ext is shared by this slot and the next, so when both match, whichever phone
					// the loop assigns last decides the reported extension.
					ext = pPh.getExtension();
				}

				if (seqOldLndL > seq) {
					seqOldLndL = seq;
					phoneval1 = pPh.getPhone();
					phonetype1 = pPh.getPhoneType().getId().getIdValue()
							.trim();
					ext = pPh.getExtension();
				}
			}

			if (phonetype2 != null
					&& phonetype2.equalsIgnoreCase(phoneTypeCode)) {
				if ((countpp += 1) == 1) {
					seqOldpp = seq;
					phoneval2 = pPh.getPhone();
					phonetype2 = pPh.getPhoneType().getId().getIdValue()
							.trim();
					ext = pPh.getExtension();
				}

				if (seqOldpp > seq) {
					seqOldpp = seq;
					phoneval2 = pPh.getPhone();
					phonetype2 = pPh.getPhoneType().getId().getIdValue()
							.trim();
					ext = pPh.getExtension();
				}
			}
		}
	}
}
