/*
 * Checks a meter badge number against division codes read from the CMDISCOMBLK lookup and returns
 * a one-field answer. read finds the Meter by its trimmed badge number, then calls getDiscom.
 * getDiscom fills the shared discomList from the lookup descriptions and resolves the meter's
 * division through the CM-CILMMTRP business service, the service point and the account of the
 * first electric service agreement. read compares only after getDiscom returns, since that call is
 * what fills discomList. CHAR_FLD1 gets "T" when no meter matches, "T,<division>" when the
 * division is in the list, and "F" otherwise.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmValidateBadgeNumberForJhatPat extends
		CmValidateBadgeNumberForJhatPat_Gen {

	Logger logger = LoggerFactory
			.getLogger(CmValidateBadgeNumberForJhatPat.class);

	DataElement root = new DataElement();

	/**
	 * Filled by getDiscom on every call and never cleared, so it can hold repeated entries;
	 * duplicates do not change the contains check in read.
	 */
	List<String> discomList = new ArrayList<String>();

	// To fetch Badge No from Meter.
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		String badgeNumber = getInputHeader().get(
				CmValidateBadgeNumberForJhatPat_Gen.STRUCTURE.HEADER.BADGE_NBR)
				.trim();
		logger.info("***---Badge Number ---***" + badgeNumber);

		Query<Meter> mtrQuery = createQuery("FROM Meter mtr where mtr.badgeNumber=:badgeNo");

		mtrQuery.bindStringProperty("badgeNo", Meter.properties.badgeNumber,
				badgeNumber);
		if (!(isNull(mtrQuery.firstRow()))) {

			Meter mtr = mtrQuery.firstRow();
			logger.info("The value is " + mtr);

			// getDiscom() - Sending the Meter in and fetching Discom back.
			String disCom = getDiscom(mtr);

			String fnlString = "";

			// A found division that is not in the lookup list gives "F", and so does an empty
			// division, which means no service point or no electric agreement.
			if (!StringUtilities.isEmptyOrNull(disCom)
					&& !discomList.contains(disCom)) {

				fnlString = "F";
			}

			else if (StringUtilities.isEmptyOrNull(disCom)) {
				fnlString = "F";
			} else {

				// Reached only for a division that is in the list: division D1 with lookup
				// descriptions {D1, D2} yields "T,D1".
				fnlString = "T".concat(",").concat(disCom);

			}
			root.put(STRUCTURE.CHAR_FLD1, fnlString);

		} else {

			logger.info("The value is vacant ");
			// A badge number with no matching meter is answered with "T" and carries no division.
			root.put(STRUCTURE.CHAR_FLD1,
					"T");
		}

		return root;

	}

	public String getDiscom(Meter meterId) {

		String spid = "";
		Account_Id account_Id = null;
		String discom = "";
		LookupField_Id lookupField_Id = new LookupField_Id(
				"CMDISCOMBLK");
		if (notNull(lookupField_Id.getEntity())) {

			for (LookupValue lookupValue : lookupField_Id.getEntity()
					.getLookups().asSet()) {

				// Descriptions are trimmed so they match the trimmed division id that getDiscom
				// returns.
				discomList
						.add(lookupValue.fetchLanguageDescription().trim());
				logger.info("discom in lookup - CMDISCOMBLK" + discomList);
			}
		}

		BusinessServiceInstance bsInstance = BusinessServiceInstance
				.create("CM-CILMMTRP");
		bsInstance.getFieldAndMD("meter").setXMLValue(
				meterId.getId().getIdValue());
		bsInstance = (BusinessServiceInstance) BusinessServiceDispatcher
				.execute(bsInstance);
		// Without a service point id the method returns the empty string, which read turns into
		// "F".
		if (!StringUtilities.isEmptyOrNull(bsInstance.getFieldAndMDForPath(
				"servicePointId").getXMLValue())) {

			logger.info("service point id fetched>>>>>");
			spid = bsInstance.getFieldAndMDForPath("servicePointId")
					.getXMLValue().trim();

			Query<ServiceAgreementServicePoint> saspQuery = createQuery("from ServiceAgreementServicePoint sasp where sasp.servicePoint=:sp");
			saspQuery
					.bindEntity("sp", new ServicePoint_Id(spid).getEntity());
			List<ServiceAgreementServicePoint> saspList = saspQuery.list();
			// The first electric service agreement decides the discom
			for (ServiceAgreementServicePoint sasp : saspList) {

				// Only the first agreement whose service type id trims to "E", in any case, sets
				// the division; the break skips any later electric agreements.
				if (sasp.getServiceAgreement().getServiceAgreementType()
						.getServiceType().getId().getIdValue().toString()
						.trim().equalsIgnoreCase("E")) {
					account_Id = sasp.getServiceAgreement().getAccount()
							.getId();
					discom = account_Id.getEntity()
							.getDivisionId().getIdValue().trim();

					logger.info("account_Id>>>>>>>" + account_Id);
					logger.info("discom>>>>>>>>>" + discom);
					break;
				}
			}

		}

		logger.info("service point id >>>>>" + spid);
		return discom;

	}

}
