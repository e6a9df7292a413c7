/*
 * Answers an inquiry keyed by an account ID taken from the request header. It loads the account,
 * records its CIS division, then scans the account's active service agreements for those whose
 * service type is "E". The premise and service point of the last such agreement feed two helpers.
 * getHierarchy reads the premise's SDOFICE characteristic, and getvalues follows foreign keys from
 * service point to service point to collect sub-division, division, circle and zone labels.
 * getSPGeo copies each geographic location of the service point into the GEOINFO list. Every
 * result is written into the shared root element, which read returns.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmDmsReq extends CmDmsReq_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmDmsReq.class);

	String accountId;
	Account account;

	/**
	 * root is the element read returns. geoList is created under it once, so every GEOINFO row
	 * that getSPGeo adds lands in that same list.
	 */
	DataElement root = new DataElement();
	ItemList<DataElement> geoList = root.newList(STRUCTURE.list_GEOINFO.name);

	/**
	 * These are set while read scans the agreements and stay null when no "E" agreement is found,
	 * which is what the null checks in read test.
	 */
	Premise premise;
	ServicePoint sasp;

	/**
	 * Characteristic type codes compared against trimmed type IDs; SDO_OFFICE is compared ignoring
	 * case, the other three exactly.
	 */
	String SDO_OFFICE = "SDOFICE";
	String DIV = "DIV";
	String CIR = "CIR";
	String ZON = "ZON";

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		// The ACCT_ID header value is the only input; it is wrapped in an Account_Id and resolved
		// to its entity.
		accountId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);

		account = new Account_Id(accountId).getEntity();
		if (account == null) {
			logger.info("Invalid AccountId");
			addError(MessageRepository.xaiRequiredFiledMissing("Account Id Invalid"));
		}
		root.put(STRUCTURE.CIS_DIVISION, account.getDivisionId().getIdValue().trim());
		// Returns only this account's agreements whose status lookup equals ACTIVE; both
		// parameters are bound by name.
		Query<ServiceAgreement> SAQuery = createQuery(
				"from ServiceAgreement sa WHERE sa.account = :accId and sa.status = :stat");
		SAQuery.bindId("accId", (StringId) account.getId());
		SAQuery.bindLookup("stat", ServiceAgreementStatusLookup.constants.ACTIVE);
		List<ServiceAgreement> saList = SAQuery.list();

		for (ServiceAgreement sa : saList) {
			logger.info(account + "  Service agreement:" + sa);
			// Service type IDs are trimmed and compared to "E" ignoring case. When several
			// agreements match, each one overwrites premise and sasp, so the last match in list
			// order wins.
			if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")) {
				premise = sa.getPremiseId().getEntity();
				// sasp is reset for each matching agreement, so an agreement without service
				// points leaves it null even if an earlier match had one.
				sasp = null;
				ServiceAgreementServicePoints saSPs = sa.getServicePoints();
				// Each pass overwrites sasp, so only the last service point of the agreement is
				// kept.
				for (ServiceAgreementServicePoint saSP : saSPs) {
					sasp = saSP.getServicePoint();
				}
			}
		}
		// The hierarchy fields are filled only when an "E" agreement was found, and the geo fields
		// only when that agreement also has a service point. Otherwise root carries just CIS_DIVISION.
		if (!isNull(premise)) {
			getHierarchy(premise);
			if (!isNull(sasp)) {
				getSPGeo(sasp);
			}
		}
		return root;
	}

	private void getSPGeo(ServicePoint sasp) {
		// Each geographic location becomes a new GEOINFO row holding its trimmed type code and its
		// untrimmed value.
		Iterator<ServicePointGeographicLocation> it = sasp.getGeographicLocations().asSet().iterator();
		while (it.hasNext()) {
			ServicePointGeographicLocation spGeo = it.next();

			String geoType = spGeo.fetchIdGeographicType().getId().getIdValue().trim();

			String geoVal = spGeo.getGeographicValue();
			DataElement geo = geoList.newDataElement();
			geo.put(STRUCTURE.list_GEOINFO.GEO_TYPE_CD, geoType);
			geo.put(STRUCTURE.list_GEOINFO.GEO_TYP_VAL_LBL, geoVal);
		}
	}

	private void getHierarchy(Premise premise) {

		String sdofkRef = "";
		// "NA" is what each hierarchy field carries when no SDOFICE foreign key is found.
		String sdo = "NA";
		String division = "NA";
		String circle = "NA";
		System.out.println("");
		String zone = "NA";
		PremiseCharacteristics saPremChars = premise.getCharacteristics();
		for (PremiseCharacteristic saPremChar : saPremChars) {
			// The foreign key of an SDOFICE characteristic names the sub-division service point;
			// once found, sdofkRef keeps that value while later characteristics are read.
			if (saPremChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(SDO_OFFICE)) {
				sdofkRef = saPremChar.getCharacteristicValueForeignKey1();

			}
			// The lookup and the four puts run once per characteristic, and later puts replace
			// earlier ones. A premise with no characteristics leaves all four fields unset.
			if (!sdofkRef.equals("")) {
				String hierarchy[] = getvalues(sdofkRef);
				sdo = hierarchy[0];
				division = hierarchy[1];
				circle = hierarchy[2];
				zone = hierarchy[3];
			}
			root.put(STRUCTURE.SUBDIVISION_CD, sdo);
			root.put(STRUCTURE.DIVISION_CD, division);
			root.put(STRUCTURE.CIRCLE_CD, circle);
			root.put(STRUCTURE.ZONE_CD, zone);
		}

	}

	// Follows the sub-division -> division -> circle -> zone service point chain
	private String[] getvalues(String sdofkRef) {
		// Each slot keeps "NA" unless its level is reached. Example: if the sub-division point has
		// a DIV characteristic but the division point has no CIR one, the result is {sub-division
		// Address1, division Address1, "NA", "NA"}.
		String[] values = { "NA", "NA", "NA", "NA" };
		ServicePoint_Id spId = new ServicePoint_Id(sdofkRef);
		// Each level's label is the Address1 of the premise that owns that level's service point.
		values[0] = spId.getEntity().getPremise().getAddress1();

		String divfkRef = "";
		String cirfkref = "";
		String zonfkref = "";

		Iterator<ServicePointCharacteristic> spCharIterator = spId.getEntity().getCharacteristics()
				.asSet().iterator();
		while (spCharIterator.hasNext()) {
			ServicePointCharacteristic spChar = spCharIterator.next();

			// The first DIV characteristic ends the scan; if there are several, the set's
			// iteration order decides which one is used.
			if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(DIV)) {
				divfkRef = spChar.getCharacteristicValueForeignKey1();
				break;
			}
		}
		if (!divfkRef.equals("")) {
			spId = new ServicePoint_Id(divfkRef.trim());
			values[1] = spId.getEntity().getPremise().getAddress1();

		}
		ServicePoint_Id spId1 = new ServicePoint_Id(divfkRef);

		// The walk moves up a level only when the previous key was found; otherwise the later keys
		// stay empty and their slots stay "NA".
		if (!divfkRef.equals("")) {
			Iterator<ServicePointCharacteristic> spCharIterator1 = spId1.getEntity()
					.getCharacteristics().asSet().iterator();
			while (spCharIterator1.hasNext()) {
				ServicePointCharacteristic spChar = spCharIterator1.next();

				if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(CIR)) {
					cirfkref = spChar.getCharacteristicValueForeignKey1();
					break;
				}
			}
		}

		if (!cirfkref.equals("")) {
			spId1 = new ServicePoint_Id(cirfkref.trim());
			values[2] = spId1.getEntity().getPremise().getAddress1();

		}
		ServicePoint_Id spId2 = new ServicePoint_Id(cirfkref);

		if (!cirfkref.equals("")) {
			Iterator<ServicePointCharacteristic> spCharIterator2 = spId2.getEntity()
					.getCharacteristics().asSet().iterator();
			while (spCharIterator2.hasNext()) {
				ServicePointCharacteristic spChar = spCharIterator2.next();

				if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(ZON)) {
					zonfkref = spChar.getCharacteristicValueForeignKey1();
					break;
				}
			}
		}

		if (!zonfkref.equals("")) {
			spId2 = new ServicePoint_Id(zonfkref.trim());
			values[3] = spId2.getEntity().getPremise().getAddress1();

		}

		return values;
	}

}
