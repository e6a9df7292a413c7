/*
 * Turns a new-connection to-do case into a service point, a service agreement and, when metered,
 * the link between them. getSAType maps the customer class suffix, a code and the metered flag to
 * an SA type code prefixed by the division's first two characters, then calls createSA. createSA
 * first calls getSAStartSPType to choose the SP type and start option, and then builds the
 * entities. The object's fields carry results between these steps, so the SA type must be set
 * before the SP type and start option, and those before any entity is built. getSADate separately
 * parses the start date text.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.HowToUseReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointSourceStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.collectionClass.entity.CollectionClass_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeSpType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

public class CreateSASP_Impl extends GenericBusinessComponent implements CreateSASP {

    /**
     * SA type code chosen by getSAType; createSA and getSAStartSPType rebuild the SA type id from
     * it and the division.
     */
    private String saType = null;
    /**
     * Start option that getSAStartSPType reads from the SA type's start options; createSA uses it
     * as the new agreement's start option.
     */
    private String sast = null;
    /**
     * Service point type set by getSAStartSPType from the load; it is assigned only in the
     * matching cases, otherwise it keeps what the instance held before.
     */
    private String spType = null;
    /**
     * Operation area values that getOperAreaValue reads from characteristics OP-AREA2 (this field)
     * and OP-AREA1 (the next); createSA attaches each one that is not null.
     */
    private String op_area_AE = null;
    private String op_area_SDO = null;

    private static final Logger logger = LoggerFactory
	    .getLogger(CreateSASP_Impl.class);

    /**
     * The blocks are tested one after another without else, so a later match overwrites an earlier
     * result, and a class ending in -GOV goes through both the -DOM/-RES/-GOV block and the
     * -GOV-only block. Example: division AB01, class X-DOM, code 12, metered Y gives AB-MLV1.
     */
    @Override
    public String getSAType(String isMetered, String custClass, String stcd, String cisDivision, ToDoCase toDoCase, String premiseId, String sdoOffice, String loadStr, Date date) {

	logger.info(" Division Id >>>>>>>>>>>>>" + cisDivision);
	// Cleared first so that a result left from an earlier call is not returned when no block
	// matches.
	saType = null;

	// Non-numeric text throws NumberFormatException before any classification; the load is used
	// only later, to choose the SP type.
	double load = Double.parseDouble(loadStr);

	// For agricultural classes only codes 50 to 52 depend on the metered flag; 61/63 and H41 give
	// the same type either way.
	if (custClass.endsWith("-AGR") && (stcd.equalsIgnoreCase("50") || stcd.equalsIgnoreCase("51")
		|| stcd.equalsIgnoreCase("52") || stcd.equalsIgnoreCase("H41") || stcd.equalsIgnoreCase("61")
		|| stcd.equalsIgnoreCase("63"))) {
	    if ((stcd.equalsIgnoreCase("50") || stcd.equalsIgnoreCase("51") || stcd.equalsIgnoreCase("52"))) {
		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-MLV5");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-UMLV5");
		}
	    }
	    if ((stcd.equalsIgnoreCase("61") || stcd.equalsIgnoreCase("63"))) {
		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-LV6");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-LV6");
		}
	    }
	    if ((stcd.equalsIgnoreCase("H41"))) {
		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-HV1");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-HV1");
		}
	    }
	}

	// The division must have at least two characters, or substring throws.
	if (custClass.endsWith("-DOM") || (custClass.endsWith("-RES")) || (custClass.endsWith("-GOV"))) {

	    if (stcd.equalsIgnoreCase("11") || stcd.equalsIgnoreCase("12") || stcd.equalsIgnoreCase("13")
		    || stcd.equalsIgnoreCase("14") || stcd.equalsIgnoreCase("15") || stcd.equalsIgnoreCase("17")
		    || stcd.equalsIgnoreCase("18") || stcd.equalsIgnoreCase("10") || stcd.equalsIgnoreCase("10G")) {

		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-MLV1");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-UMLV1");
		}

	    }
	    // Metered gives -MLV10; unmetered gives the prefix followed by UMLV10 with no hyphen, and
	    // createSA compares against both of these forms.
	    if (stcd.equalsIgnoreCase("101") || stcd.equalsIgnoreCase("102") || stcd.equalsIgnoreCase("103")
		    || stcd.equalsIgnoreCase("104") || stcd.equalsIgnoreCase("105") || stcd.equalsIgnoreCase("106")
		    || stcd.equalsIgnoreCase("107") || stcd.equalsIgnoreCase("CIII") || stcd.equalsIgnoreCase("CIV")) {

		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-MLV10");

		} else {
		    saType = cisDivision.substring(0, 2).concat("UMLV10");
		}

	    }
	}

	// Government-only bands; of these, only codes 30 to 38 depend on the metered flag.
	if (custClass.endsWith("-GOV")) {
	    if (stcd.equalsIgnoreCase("30") || stcd.equalsIgnoreCase("31") || stcd.equalsIgnoreCase("32")
		    || stcd.equalsIgnoreCase("33") || stcd.equalsIgnoreCase("34") || stcd.equalsIgnoreCase("35")
		    || stcd.equalsIgnoreCase("36") || stcd.equalsIgnoreCase("37") || stcd.equalsIgnoreCase("38")) {

		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-MLV3");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-UMLV3");
		}

	    }
	    if (stcd.equalsIgnoreCase("40") || stcd.equalsIgnoreCase("40A") || stcd.equalsIgnoreCase("41")
		    || stcd.equalsIgnoreCase("41A") || stcd.equalsIgnoreCase("42") || stcd.equalsIgnoreCase("42A")
		    || stcd.equalsIgnoreCase("43") || stcd.equalsIgnoreCase("44") || stcd.equalsIgnoreCase("43")
		    || stcd.equalsIgnoreCase("45") || stcd.equalsIgnoreCase("48")) {

		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-LV4");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-LV4");
		}

	    }
	    if (stcd.equalsIgnoreCase("72") || stcd.equalsIgnoreCase("73") || stcd.equalsIgnoreCase("74")) {

		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-LV7");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-LV7");
		}
	    }
	    if (stcd.equalsIgnoreCase("80") || stcd.equalsIgnoreCase("80B") || stcd.equalsIgnoreCase("81")
		    || stcd.equalsIgnoreCase("82")) {

		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-MLV8");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-MLV8");
		}
	    }
	    if (stcd.equalsIgnoreCase("H41") || stcd.equalsIgnoreCase("H42") || stcd.equalsIgnoreCase("H43")) {
		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-HV4");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-HV4");
		}
	    }
	    if (stcd.equalsIgnoreCase("H13") || stcd.equalsIgnoreCase("H14")) {
		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-HV1");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-HV1");
		}
	    }
	    if (stcd.equalsIgnoreCase("H31") || stcd.equalsIgnoreCase("H32")) {
		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-HV3");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-HV3");
		}
	    }

	}

	// Industrial codes; every branch here gives the same type whether metered or not.
	if (custClass.endsWith("-IND")) {
	    if (stcd.equalsIgnoreCase("60") || stcd.equalsIgnoreCase("61") || stcd.equalsIgnoreCase("62")
		    || stcd.equalsIgnoreCase("62T") || stcd.equalsIgnoreCase("63") || stcd.equalsIgnoreCase("64")
		    || stcd.equalsIgnoreCase("67") || stcd.equalsIgnoreCase("68") || stcd.equalsIgnoreCase("69")) {

		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-LV6");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-LV6");
		}

	    }
	    if (stcd.equalsIgnoreCase("H21") || stcd.equalsIgnoreCase("H21T") || stcd.equalsIgnoreCase("H22")
		    || stcd.equalsIgnoreCase("H22T") || stcd.equalsIgnoreCase("H25") || stcd.equalsIgnoreCase("H25T")) {

		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-HV2");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-HV2");
		}
	    }
	    if (stcd.equalsIgnoreCase("H31") || stcd.equalsIgnoreCase("H32")) {
		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-HV3");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-HV3");
		}

	    }
	}

	// The suffix here is CCOM without a hyphen, so any class ending in those four letters matches;
	// the metered flag changes no result in this block.
	if (custClass.endsWith("CCOM")) {

	    if (stcd.equalsIgnoreCase("20") || stcd.equalsIgnoreCase("22") || stcd.equalsIgnoreCase("23")
		    || stcd.equalsIgnoreCase("24") || stcd.equalsIgnoreCase("24B") || stcd.equalsIgnoreCase("25")
		    || stcd.equalsIgnoreCase("26") || stcd.equalsIgnoreCase("27")) {

		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-MLV2");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-MLV2");
		}

	    }
	    if (stcd.equalsIgnoreCase("40") || stcd.equalsIgnoreCase("40A") || stcd.equalsIgnoreCase("41")
		    || stcd.equalsIgnoreCase("41A") || stcd.equalsIgnoreCase("42") || stcd.equalsIgnoreCase("42A")
		    || stcd.equalsIgnoreCase("43") || stcd.equalsIgnoreCase("44") || stcd.equalsIgnoreCase("45")
		    || stcd.equalsIgnoreCase("46") || stcd.equalsIgnoreCase("47")) {

		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-LV4");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-LV4");
		}

	    }
	    if (stcd.equalsIgnoreCase("H11") || stcd.equalsIgnoreCase("H12") || stcd.equalsIgnoreCase("H13")
		    || stcd.equalsIgnoreCase("H14") || stcd.equalsIgnoreCase("H15") || stcd.equalsIgnoreCase("H16")) {

		if (isMetered.equalsIgnoreCase("Y")) {

		    saType = cisDivision.substring(0, 2).concat("-HV1");

		} else {
		    saType = cisDivision.substring(0, 2).concat("-HV1");
		}

	    }
	}

	logger.info("SAType >>>>>>>>>>>>>" + saType);

	// createSA reads saType through getSAStartSPType, so it must run after the classification
	// above. When no branch matched, saType is null and nothing is created.
	if (saType == null)
	    return saType;
	createSA(toDoCase, isMetered, premiseId, cisDivision, sdoOffice, load, date);

	return saType;
    }

    /**
     * Must begin with getSAStartSPType, which fills spType and sast for the DTOs below. The
     * service point is created whether or not the supply is metered; it is linked to the agreement
     * only when metered.
     */
    private void createSA(ToDoCase toDoCase, String isMetered, String premiseId, String cisDivision, String sdoOffice,
	    double load, Date date) {
	ServicePoint sp = null;
	getSAStartSPType(cisDivision, isMetered, load);
	ServicePoint_DTO spdto = (ServicePoint_DTO) createDTO(ServicePoint.class);
	spdto.setPremiseId(toDoCase.getPremiseId());
	spdto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.CONNECTED);
	spdto.setInstallationDate(date);
	spdto.setServicePointStatus(ServicePointStatusLookup.constants.IN_SERVICE);
	spdto.setSpTypeId(new ServicePointType_Id(spType));
	// The new service point's id is needed below for the operation area keys and for the SA-SP
	// link.
	sp = (ServicePoint) spdto.newEntity();

	if (notNull(sp)) {

	    // Reads the characteristics of the service point whose id is sdoOffice and fills the two
	    // operation area fields.
	    getOperAreaValue(sdoOffice);

	    if (op_area_SDO != null) {
		// Field service class METER pairs with the OP-AREA1 value and MTAEM with the OP-AREA2
		// value.
		ServicePointOperationArea_Id spOperAreaId = new ServicePointOperationArea_Id(sp.getId(),
			new FieldServiceClass_Id("METER"));
		setOpArea(spOperAreaId, op_area_SDO);
	    }

	    if (op_area_AE != null) {
		ServicePointOperationArea_Id spOperAreaId = new ServicePointOperationArea_Id(sp.getId(),
			new FieldServiceClass_Id("MTAEM"));
		setOpArea(spOperAreaId, op_area_AE);
	    }
	}

	ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
	sadto.setAccountId(toDoCase.getAccountId());
	sadto.setAreEstimatesAllowed(Bool.TRUE);
	sadto.setBusinessActivityDescription("TEST");
	sadto.setCiacReviewDate(date);
	// The currency is taken from the to-do case's account entity.
	sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
	sadto.setCustomerRead(CustomerReadLookup.constants.YES);
	sadto.setStartDate(date);
	sadto.setStartOption(sast);
	sadto.setPremiseId(toDoCase.getPremiseId());
	sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
	// The agreement type key is the full division id plus the derived code, matching the key
	// getSAStartSPType used.
	sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(new CisDivision_Id(cisDivision), saType));
	ServiceAgreement sa = (ServiceAgreement) sadto.newEntity();

	// Only metered agreements get a service point link; it applies reads as ADD at 100 percent and
	// starts at the given date with the current system time of day.
	if (isMetered.equalsIgnoreCase("Y")) {
	    ServiceAgreementServicePoint_DTO saspdto = (ServiceAgreementServicePoint_DTO) createDTO(
		    ServiceAgreementServicePoint.class);
	    saspdto.setServiceAgreementId(sa.getId());
	    saspdto.setServicePointId(sp.getId());
	    saspdto.setHowToUseRead(HowToUseReadLookup.constants.ADD);
	    sadto.setStartDate(date);
	    saspdto.setStartDateTime(new DateTime(date, getSystemDateTime().getTime()));
	    saspdto.setUsePercent(BigInteger.valueOf(100));
	    saspdto.newEntity();

	}

	// Either -MLV10 form moves the account to collection class DEP: the account DTO is read,
	// changed and set back on the account entity.
	if (saType.trim().equalsIgnoreCase(cisDivision.substring(0, 2).concat("-MLV10"))
		|| saType.trim().equalsIgnoreCase(cisDivision.substring(0, 2).concat("UMLV10"))) {

	    Account_DTO acc_Dto = null;
	    acc_Dto = toDoCase.getAccountId().getEntity().getDTO();
	    acc_Dto.setCollectionClassId(new CollectionClass_Id("DEP"));
	    toDoCase.getAccountId().getEntity().setDTO(acc_Dto);

	}

    }

    /**
     * Reads saType, so getSAType must have set it first. For metered supply it walks the SP types
     * allowed on the SA type and takes the first one that is the type for the load's band.
     * Example: a load of 6 is above 4 and at most 8, so METLTU5 is chosen if the SA type lists it;
     * if it does not, an error is added.
     */
    private void getSAStartSPType(String cisDivision, String isMetered, double load) {

	boolean found = false;

	ServiceAgreementType_Id sat = new ServiceAgreementType_Id(new CisDivision_Id(cisDivision), saType);

	if (isMetered.equalsIgnoreCase("Y")) {
	    Iterator itr = sat.getEntity().getSpTypes().iterator();
	    // An SA type with no SP types adds an error.
	    if (sat.getEntity().getSpTypes().asSet().size() == 0) {
		addError(MessageRepository.noSASPOption());
	    }
	    // The ids of the five load-band SP types are read from their entities and trimmed, so they
	    // compare cleanly with the trimmed ids from the SA type.
	    String loadUpto2 = new ServicePointType_Id("METLTU2").getEntity().getId().getIdValue()
		    .trim();
	    String loadUpto5 = new ServicePointType_Id("METLTU5").getEntity().getId().getIdValue()
		    .trim();
	    String loadUpto25 = new ServicePointType_Id("METLTU25").getEntity().getId()
		    .getIdValue().trim();
	    String loadUpto50 = new ServicePointType_Id("MET-LT50").getEntity().getId()
		    .getIdValue().trim();
	    String loadGT50 = new ServicePointType_Id("MET-HT").getEntity().getId().getIdValue()
		    .trim();
	    // pick the SP type of the SA type whose load band contains the given load
	    while (itr.hasNext()) {
		ServiceAgreementTypeSpType saspType = (ServiceAgreementTypeSpType) itr.next();
		spType = saspType.fetchIdSpType().getId().getIdValue().toString().trim();
		// Bands: above 0 up to 4, above 4 up to 8, above 8 up to 25, above 25 up to 50, and above
		// 50. Each band accepts only its own type, so a listed type for another band is skipped.
		if (load > 0 && load <= 4 && spType.equalsIgnoreCase(loadUpto2)) {
		    spType = loadUpto2;
		    found = true;

		    break;
		}
		if (load > 4 && load <= 8 && spType.equalsIgnoreCase(loadUpto5)) {
		    spType = loadUpto5;
		    found = true;
		    break;
		}
		if (load > 8 && load <= 25 && spType.equalsIgnoreCase(loadUpto25)) {
		    spType = loadUpto25;
		    found = true;
		    break;
		}
		if (load > 25 && load <= 50 && spType.equalsIgnoreCase(loadUpto50)) {
		    spType = loadUpto50;
		    found = true;
		    break;
		}
		if (load > 50 && (spType.equalsIgnoreCase(loadGT50))) {
		    spType = loadGT50;
		    found = true;
		    break;
		}

	    }
	    logger.info("SP TYPE>>>>>>>>>>>>>>>>>>>> " + spType);
	    // An error is added when the SA type offers no SP type for the load's band; spType then
	    // holds the last type iterated.
	    if (!found)
		addError(MessageRepository.spTypeInvalidOnSA());
	} else {
	    // Unmetered loads use fixed codes: above 0 up to 4 gives UNMETRED and above 4 gives UNM4;
	    // a load of 0 or less assigns nothing.
	    if (load > 0 && load <= 4)
		spType = "UNMETRED";
	    if (load > 4)
		spType = "UNM4";
	}

	// Start options are matched by the SA type code only, not by division, and the first row
	// becomes sast.
	String saStart = "from ServiceAgreementTypeStartOption saopt where saopt.id.serviceAgreementType.id.saType = :sa ";

	Query qry = createQuery(saStart);

	qry.bindStringProperty("sa", ServiceAgreementType.properties.saType,
		new ServiceAgreementType_Id(new CisDivision_Id(cisDivision), saType).getEntity().fetchIdSaType());

	qry.addResult("spstart", "saopt.id.startOption");

	// An SA type with no start option adds an error.
	if (qry.listSize() == 0)
	    addError(MessageRepository.noSAStartOption());

	sast = (String) qry.firstRow();

    }

    /**
     * A null sdoOffice, or one that names no service point, leaves both fields unchanged. When a
     * characteristic type occurs more than once, the last value read wins.
     */
    @Override
    public void getOperAreaValue(String sdoOffice) {

	if (sdoOffice != null) {
	    ServicePoint_Id spId = new ServicePoint_Id(sdoOffice);

	    if (notNull(spId.getEntity())) {
		for (ServicePointCharacteristic spChar : spId.getEntity().getCharacteristics()) {
		    if (spChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("OP-AREA1")) {
			op_area_SDO = spChar.getCharacteristicValue().trim();
		    }
		    if (spChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("OP-AREA2")) {
			op_area_AE = spChar.getCharacteristicValue().trim();
		    }
		}
	    }
	}
    }

    /**
     * Creates one operation area for the service point and field service class in the id, pointing
     * at the operational area named by opValue.
     */
    @Override
    public void setOpArea(ServicePointOperationArea_Id spOperAreaId, String opValue) {

	ServicePointOperationArea_DTO spOperAreaDto = new ServicePointOperationArea_DTO();
	spOperAreaDto.setId(spOperAreaId);
	spOperAreaDto.setOperationsAreaId(new OperationalArea_Id(opValue));
	spOperAreaDto.newEntity();

    }

    // expects the date as day-month-year separated by '-'
    @Override
    public Date getSADate(String stDate) {

	Date date = null;
	try {
	    // The parts are taken by position: index 2 is the year, 1 the month and 0 the day, each
	    // parsed as an integer. Null input, fewer than three parts or a non-numeric part is caught
	    // and logged, and null is returned, so callers must check for it.
	    date = new Date(new BigInteger(stDate.split("-")[2]).intValue(),
		    new BigInteger(stDate.split("-")[1]).intValue(), new BigInteger(stDate.split("-")[0]).intValue());
	} catch (Exception e) {
	    logger.info("Exception Date formater " + e.getMessage());
	}
	return date;
    }
}
