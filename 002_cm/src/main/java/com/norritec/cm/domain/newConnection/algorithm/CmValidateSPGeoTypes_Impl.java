/*
 * Validates, as an exit-status algorithm, that a service point of the case's account carries every
 * geographic type named in a comma-separated soft parameter. invoke queries the account's service
 * agreements and keeps those whose service type id is E and whose type has no special role. From
 * these it stores a non-abolished service point in the servicePoint_Id field. It then collects
 * that point's geographic type codes and adds an error when any configured code is missing.
 * setCase must be called before invoke, since the case supplies the account.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmValidateSPGeoTypes_Impl extends CmValidateSPGeoTypes_Gen implements
		ExitStatusValidationAlgorithmSpot {

	/**
	 * Set through setCase; invoke reads the account id from it.
	 */
	ToDoCase					toDoCase;
	Account_Id					account_Id;
	ServiceAgreementServicePoint		sasp;
	ServicePoint					servicePoint;
	ServicePoint_Id					servicePoint_Id;
	ServiceAgreement				serviceAgreement;
	ServiceAgreement_Id			serviceAgreement_Id;
	Set<ServicePointGeographicLocation>	geographicLocationsSet;
	private static final Logger		logger	= LoggerFactory
														.getLogger(CmValidateSPGeoTypes_Impl.class);

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	/**
	 * Left empty because the previous status plays no part in the check.
	 */
	@Override
	public void setPreviousCaseStatus(CaseStatus previousCaseStatus) {
	}

	@Override
	public void invoke() {

		// Only the whole parameter string is trimmed. "GIS,ZONE" splits into GIS and ZONE, but
		// "GIS, ZONE" keeps a leading space on the second code, which then cannot equal any
		// trimmed service point code.
		String[] geoTypes = getGeoTypes().trim().split(",");

		account_Id = toDoCase.getAccountId();

		List<String> softParamGeos = new ArrayList<String>();
		List<String> spGeos = new ArrayList<String>();
		// The named parameter is bound to the account entity, so only that account's agreements
		// are returned.
		Query query = createQuery("from ServiceAgreement sa where " + "sa.account=:accountId");
		query.bindEntity("accountId", account_Id.getEntity());
		for (Iterator saIterator = query.list().iterator(); saIterator.hasNext();) {

			serviceAgreement = (ServiceAgreement) saIterator.next();

			// Only agreements with service type id E (compared ignoring case and surrounding
			// spaces) and a blank special role are searched.
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue()
					.toString().trim().equalsIgnoreCase("E")
					&& serviceAgreement.getServiceAgreementType().getSpecialRole()
							.isBlankLookupValue()) {
				serviceAgreement_Id = serviceAgreement.getId();
				logger.info("serviceAgreement_Id is :" + serviceAgreement_Id);
				Set sps = serviceAgreement.getServicePoints().asSet();
				Iterator iterator = sps.iterator();
				while (iterator.hasNext()) {
					sasp = (ServiceAgreementServicePoint) iterator.next();

					servicePoint = sasp.getServicePoint();
					// Abolished service points are skipped, and every other one overwrites
					// servicePoint_Id. The field therefore ends with the last non-abolished point
					// the loops reach across all matching agreements, in set iteration order.
					if (notNull(servicePoint.getAbolishedDate()))
						continue;
					else {

						servicePoint_Id = servicePoint.getId();
					}
				}
			}
		}
		for (String geoCd : geoTypes) {
			softParamGeos.add(geoCd);
		}
		logger.info(" ---------- SoftParam GeoGraphicsLocation Contains : " + softParamGeos);
		logger.info(" ---------- ServicePointId : " + servicePoint_Id);

		// No matching service point was found on any qualifying agreement.
		if (isNull(servicePoint_Id)) {

			addError(MessageRepository.requiredValues("Service Point"));

		}

		geographicLocationsSet = servicePoint_Id.getEntity()
				.getGeographicLocations().asSet();
		for (ServicePointGeographicLocation s : geographicLocationsSet) {
			// Locations without a geographic type, or with a blank type code, are ignored; the
			// codes that are kept are trimmed.
			if (notNull(s.getId().getGeographicType())
					&& !isBlankOrNull(s.getId().getGeographicType().getId().getIdValue()))
				spGeos.add(s.getId().getGeographicType().getId().getIdValue().trim());
		}
		logger.info(" ---------- ServicePoint GeoGraphicsLocation Contains : " + spGeos);
		// containsAll makes this a subset test. With GIS and ZONE configured, a point holding GIS,
		// ZONE and more passes, while one holding only GIS gets the clkGISLinkWithReqVal error.
		if (notNull(spGeos) && !spGeos.containsAll(softParamGeos)) {
			addError(MessageRepository.clkGISLinkWithReqVal());

		}
	}

}
