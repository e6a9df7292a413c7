/*
 * Takes an old and a new service agreement ID from the header and returns one service point for
 * each. For the old agreement it picks the abolished service point with the latest abolished date;
 * for the new agreement it picks an in-service one. Each helper loads the agreement entity from
 * its ID and walks its service point links. Blank results are left out of the output.
 */
package com.norritec.cm.domain.cac.businessService;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmRetrieveSetOfSP extends CmRetrieveSetOfSP_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmRetrieveSetOfSP.class);

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		logger.info("********Start method read******************************");
		String oldSPId = null;
		String newSPId = null;
		DataElement dataElement = new DataElement();
		String newSAId = getInputHeader().get(STRUCTURE.HEADER.NEWSAID);

		String oldSaId = getInputHeader().get(STRUCTURE.HEADER.OLDSAID);

		oldSPId = getOldSPId(oldSaId);

		newSPId = getNewSPId(newSAId);

		// Only non-blank IDs are put, so a missing service point leaves that key absent.
		if (!isBlankOrNull(oldSPId)) {
			dataElement.put(STRUCTURE.OLDSPID, oldSPId.trim());
		}
		if (!isBlankOrNull(newSPId)) {
			dataElement.put(STRUCTURE.NEWSPID, newSPId.trim());
		}
		logger.info("********End method read******************************");

		return dataElement;
	}

	String getOldSPId(String oldSaId) {
		logger.info("********Start method getOldSPId******************************");

		// The old agreement ID must resolve to an entity, because its service points are read
		// straight from the loaded entity.
		Set set = new ServiceAgreement_Id(oldSaId).getEntity().getServicePoints().asSet();
		Iterator iterator = set.iterator();

		boolean abolishDateFlag = false;

		Date abolishDate = null;

		String spId = null;
		ServicePoint servicePoint = null;
		ServiceAgreementServicePoint sasp = null;

		// Pick the abolished service point with the latest abolished date
		while (iterator.hasNext()) {
			sasp = (ServiceAgreementServicePoint) iterator.next();
			servicePoint = sasp.getServicePoint();

			if (servicePoint.getServicePointStatus().isAbolished()) {

				// The first abolished point sets the baseline. The isAfter check below then
				// compares it with itself, which is false, so nothing changes.
				if (!abolishDateFlag) {
					abolishDateFlag = true;
					abolishDate = servicePoint.getAbolishedDate();

					spId = servicePoint.getId().getIdValue();
				}

				// Only a strictly later date replaces the current pick, so among equal dates the
				// one seen first wins. For abolished dates on days 5, 9 and 9, the first day-9
				// point is kept.
				if (abolishDateFlag && servicePoint.getAbolishedDate().isAfter(abolishDate)) {
					abolishDate = servicePoint.getAbolishedDate();
					spId = servicePoint.getId().getIdValue();
				}

			}

		}
		logger.info("********End method getOldSPId******************************");

		return spId;

	}

	String getNewSPId(String newSAId) {
		logger.info("********Start method getNewSPId******************************");

		Set set = new ServiceAgreement_Id(newSAId).getEntity().getServicePoints().asSet();
		String spId = null;
		ServicePoint servicePoint = null;
		ServiceAgreementServicePoint sasp = null;

		Iterator iterator = set.iterator();

		while (iterator.hasNext()) {
			sasp = (ServiceAgreementServicePoint) iterator.next();
			servicePoint = sasp.getServicePoint();

			// There is no break, so when several points are in service, the last one in the set's
			// iteration order is returned.
			if (servicePoint.getServicePointStatus().isInService()) {
				spId = servicePoint.getId().getIdValue();
			}

		}
		logger.info("********End method getNewSPId******************************");

		return spId;
	}

}
