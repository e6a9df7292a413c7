/*
 * Sets up supply for a new connection as a case exit-status algorithm, and does so only for
 * accounts in the PUVNL division. invoke first checks that each SA type code supplied by the
 * parent getters exists in that division. setInputs then fills instance fields from the account's
 * latest order and from the case's characteristics: connection type, customer class, tariff code,
 * metered flag, load and dates. invoke uses those fields to choose an SA type and calls createSA,
 * which picks the SP type and start option, then creates a service point with its operation areas,
 * a service agreement and the link between them. A separate billable SA follows when the case's
 * augment value is Y. All of this runs on shared fields, so setCase must come before invoke, and
 * setInputs must come before any createSA.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.HowToUseReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointSourceStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.admin.campaign.entity.Campaign;
import com.norritec.ccb.domain.admin.campaign.entity.Campaign_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.collectionClass.entity.CollectionClass_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeSpType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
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
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * Parent getters such as getLmv1Meter, getBillableSA, getMetSPTypUp2 and getMetred supply the SA
 * type codes, SP types and characteristic types compared against below; each code is trimmed
 * before it is compared or used in an id.
 */
public class CMServiceAgreePU_Impl extends CMServiceAgreePU_Gen implements ExitStatusAlgorithmSpot {

	/**
	 * Filled from getCisDiv in setInputs; the SA type ids built later call getCisDiv again rather
	 * than reading this field.
	 */
	private CisDivision cisDivision;

	/**
	 * Result of getConTypPermantOrTemp; invoke compares it case-insensitively with Permant, Temp,
	 * TatkalTemp and TatkalPerm, and createSA tests it again to pick the Temp date handling.
	 */
	private String connType;

	private ServiceType servicetype;

	/**
	 * Case being processed, stored by setCase; invoke and every helper read its account, premise,
	 * status and characteristics, so it must be set before invoke.
	 */
	ToDoCase toDoCase;

	CaseStatus caseStatus;

	/**
	 * SA type code chosen by a branch in invoke and read by createSA and getSAStartSPType; it is
	 * null until a branch assigns it, and the Temp and TatkalPerm paths report an error in that
	 * state.
	 */
	private String saType;

	private String billsaType;

	/**
	 * Campaign code and order id of the latest order, trimmed, used as bind values in the campaign
	 * field query.
	 */
	private String campaign_cd;

	private String orderId;

	/**
	 * Per-row scratch values for the campaign field query; each row overwrites them.
	 */
	private String ctyp;

	private BigInteger seqnum;

	/**
	 * Holds CHAR_TYPE_FLG, not a value: ADV means the row's ADHOC_CHAR_VAL applies and DFV means
	 * its CHAR_VAL applies.
	 */
	private String charVal;

	private String enrlVal;

	private String enrlId;

	private String enrlCharVal;

	private String enrlAdcVal;

	/**
	 * Customer class id of the case's account; invoke chooses branches by its suffix, such as
	 * -AGR, -DOM, -GOV, -IND or CCOM.
	 */
	private String custClass;

	/**
	 * Characteristic type codes matched against CHAR_TYPE_CD in setInputs to route order values
	 * into cval, loadVal, mtr and pops.
	 */
	private String connectionType = "TYPCO";

	private String totalLoad = "TOTLOAD";

	private String metered = "MTRED";

	private String purposeOfSupp = "PUROFSUP";

	private String saTypeCode;

	/**
	 * Six characteristic type codes that all write into stcd, so when an order carries more than
	 * one of them, the last matching row read wins.
	 */
	private String stcnd = "STCND";

	private String stcoag = "STCOAG";

	private String stcoid = "STCOID";

	private String stctmp = "STCTMP";

	private String stdom = "STDOM";

	private String stgov = "STGOV";

	private String cval;

	/**
	 * Load as text, first from the order and then overridden by the case's load value
	 * characteristic; setInputs parses it into load.
	 */
	private String loadVal;

	/**
	 * Metered flag; Y selects the Meter SA types and the band search over allowed SP types, and
	 * any other value takes the Unmeter path.
	 */
	private String mtr;

	private String pops;

	/**
	 * Tariff code that invoke matches against fixed code lists; a case characteristic overrides
	 * the order value.
	 */
	private String stcd;

	/**
	 * Starts as the literal AUGMENT and changes only through the case characteristic; invoke adds
	 * the billable SA only when the value is Y.
	 */
	private String augment = "AUGMENT";

	/**
	 * SP type code for the new service point, chosen by getSAStartSPType from the load band and
	 * the metered flag.
	 */
	private String spType;

	/**
	 * Start option taken from the first row of the start-option query and passed to the new SA.
	 */
	private String sast;

	/**
	 * Unit of the load value: KVA, HP and BHP are converted to kW, and any other value or none is
	 * read as kW.
	 */
	private String loadunit;

	/**
	 * Ad hoc DATESUPP and DATEUPTO case values, parsed by getSADate only on the Temp and
	 * TatkalTemp paths.
	 */
	private String startDate;

	private String endDate;

	/**
	 * Load in kW that selects the SP type band; written either by the converters or directly by
	 * parseDouble.
	 */
	private double load;

	private String premId;

	private String conectionType;

	/**
	 * Premise of the latest order; createSA puts it on the SA in place of the case premise.
	 */
	Premise_Id premiseId;

	private String locType = "LOCTYPE";

	/**
	 * Last date parsed by getSADate, which returns this field even when parsing fails.
	 */
	Date date;

	/**
	 * Start date of the latest order, used as the installation and start date for the old-case
	 * case types.
	 */
	Date oldcaseStartDate = null;

	/**
	 * Operation area codes read from the SDO service point; a null value leaves that area off the
	 * new service point. Neither is cleared between createSA calls.
	 */
	private String op_area_AE = null;

	private String op_area_SDO = null;

	private final static Logger logger = LoggerFactory.getLogger(CMServiceAgreePU_Impl.class);

	@Override
	public void setCase(ToDoCase newCase) {
		this.toDoCase = newCase;
	}

	@Override
	public void setNextCaseStatus(CaseStatus newCaseStatus) {
		this.caseStatus = newCaseStatus;
	}

	@Override
	public void invoke() {
		// Division id of the case's account, trimmed; only PUVNL, in any case, runs the logic
		// below, and every other division is logged and skipped.
		String div = toDoCase.fetchAccount().fetchDivision().getId().getIdValue().trim();
		logger.info("**************** CIS DIVISION IS ***************" + div);
		if (div.equalsIgnoreCase("PUVNL")) {
			logger.info("**************** CIS DIVISION IS PUVNL RUN THIS CODE ***************" + div);
			// SA type codes are validated before any inputs are gathered or entities built.
			validateSATypes();
			// Fills connType, custClass, stcd, mtr, load, dates and premiseId, which every branch
			// below reads.
			setInputs();
			
			// Permanent connections choose the SA type by customer class suffix and tariff code;
			// within each code group, mtr Y picks the Meter getter and any other value picks the
			// Unmeter one.
			if (connType.equalsIgnoreCase("Permant")) {
				// For example, a class ending -AGR with code 51 and mtr Y assigns getLmv5Meter,
				// code 63 assigns an LMV6 type, and H41 assigns an HV4 type.
				if (custClass.endsWith("-AGR")
						&& (stcd.equalsIgnoreCase("50") || stcd.equalsIgnoreCase("51") || stcd.equalsIgnoreCase("52")
						|| stcd.equalsIgnoreCase("H41") || stcd.equalsIgnoreCase("61") || stcd.equalsIgnoreCase("63"))) {
					if (stcd.equalsIgnoreCase("50") || stcd.equalsIgnoreCase("51") || stcd.equalsIgnoreCase("52")) {

						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv5Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv5Unmeter().toString().trim();
							createSA();
						}
					}

					if (stcd.equalsIgnoreCase("61") || stcd.equalsIgnoreCase("63")) {

						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv6Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv6Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("H41")) {

						if (mtr.equalsIgnoreCase("Y")) {
							saType = getHv4Meter().toString().trim();
							createSA();
						} else {
							saType = getHv4Unmeter().toString().trim();
							createSA();
						}

					}

				}
				// A class ending -GOV enters both this block and the next one; their code lists
				// share no codes, so one tariff code yields at most one SA type across the two.
				if (custClass.endsWith("-DOM") || custClass.endsWith("-RES") || custClass.endsWith("-GOV")) {
					if (stcd.equalsIgnoreCase("11") || stcd.equalsIgnoreCase("12") || stcd.equalsIgnoreCase("13")
							|| stcd.equalsIgnoreCase("14") || stcd.equalsIgnoreCase("15") || stcd.equalsIgnoreCase("17")
							|| stcd.equalsIgnoreCase("18") || stcd.equalsIgnoreCase("10") || stcd.equalsIgnoreCase("10G")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv1Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv1Unmeter().toString().trim();
							createSA();
						}
					}
					// Codes 101 to 107, CIII and CIV map to the LMV10 types, which createSA later
					// ties to collection class DEP.
					if (stcd.equalsIgnoreCase("101") || stcd.equalsIgnoreCase("102") || stcd.equalsIgnoreCase("103")
							|| stcd.equalsIgnoreCase("104") || stcd.equalsIgnoreCase("105") || stcd.equalsIgnoreCase("106")
							|| stcd.equalsIgnoreCase("107") || stcd.equalsIgnoreCase("CIII") || stcd.equalsIgnoreCase("CIV")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv10nmeter().toString().trim();
							createSA();
						} else {
							saType = getLmv10Unmeter().toString().trim();
							createSA();
						}
					}
				}
				// For example, a class ending -GOV with code 40A and mtr N assigns getLmv4Unmeter,
				// while H42 with mtr Y assigns getHv4Meter.
				if (custClass.endsWith("-GOV")) {
					if (stcd.equalsIgnoreCase("30") || stcd.equalsIgnoreCase("31") || stcd.equalsIgnoreCase("32")
							|| stcd.equalsIgnoreCase("33") || stcd.equalsIgnoreCase("34") || stcd.equalsIgnoreCase("35")
							|| stcd.equalsIgnoreCase("36") || stcd.equalsIgnoreCase("37") || stcd.equalsIgnoreCase("38")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv3Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv3Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("40") || stcd.equalsIgnoreCase("40A") || stcd.equalsIgnoreCase("41")
							|| stcd.equalsIgnoreCase("41A") || stcd.equalsIgnoreCase("42") || stcd.equalsIgnoreCase("42A")
							|| stcd.equalsIgnoreCase("43") || stcd.equalsIgnoreCase("44") || stcd.equalsIgnoreCase("43")
							|| stcd.equalsIgnoreCase("45") || stcd.equalsIgnoreCase("48")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv4Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv4Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("72") || stcd.equalsIgnoreCase("73") || stcd.equalsIgnoreCase("74")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv7Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv7Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("80") || stcd.equalsIgnoreCase("80B") || stcd.equalsIgnoreCase("81")
							|| stcd.equalsIgnoreCase("82")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv8Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv8Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("H41") || stcd.equalsIgnoreCase("H42") || stcd.equalsIgnoreCase("H43")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getHv4Meter().toString().trim();
							createSA();
						} else {
							saType = getHv4Unmeter().toString().trim();
							createSA();
						}
					}

					if (stcd.equalsIgnoreCase("H13") || stcd.equalsIgnoreCase("H14")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getHv1Meter().toString().trim();
							createSA();
						} else {
							saType = getHv1Unmeter().toString().trim();
							createSA();
						}
					}

					if (stcd.equalsIgnoreCase("H31") || stcd.equalsIgnoreCase("H32")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getHv3Meter().toString().trim();
							createSA();
						} else {
							saType = getHv3Unmeter().toString().trim();
							createSA();
						}
					}
				}
				// Industrial classes: codes 60 to 69 map to LMV6, the H21, H22 and H25 codes with
				// or without T map to HV2, and H31 and H32 map to HV3.
				if (custClass.endsWith("-IND")) {
					if (stcd.equalsIgnoreCase("60") || stcd.equalsIgnoreCase("61") || stcd.equalsIgnoreCase("62")
							|| stcd.equalsIgnoreCase("62T") || stcd.equalsIgnoreCase("63") || stcd.equalsIgnoreCase("64")
							|| stcd.equalsIgnoreCase("67") || stcd.equalsIgnoreCase("68") || stcd.equalsIgnoreCase("69")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv6Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv6Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("H21") || stcd.equalsIgnoreCase("H21T") || stcd.equalsIgnoreCase("H22")
							|| stcd.equalsIgnoreCase("H22T") || stcd.equalsIgnoreCase("H25") || stcd.equalsIgnoreCase("H25T")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getHv2Meter().toString().trim();
							createSA();
						} else {
							saType = getHv2Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("H31") || stcd.equalsIgnoreCase("H32")) {

						if (mtr.equalsIgnoreCase("Y")) {
							saType = getHv3Meter().toString().trim();
							createSA();
						} else {
							saType = getHv3Unmeter().toString().trim();
							createSA();
						}
					}
				}

				// Suffix is tested as CCOM without a hyphen, so any class name ending in those
				// four letters matches.
				if (custClass.endsWith("CCOM")) {
					if (stcd.equalsIgnoreCase("20") || stcd.equalsIgnoreCase("22") || stcd.equalsIgnoreCase("23")
							|| stcd.equalsIgnoreCase("24") || stcd.equalsIgnoreCase("24B") || stcd.equalsIgnoreCase("25")
							|| stcd.equalsIgnoreCase("26") || stcd.equalsIgnoreCase("27")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv2Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv2Unmeter().toString().trim();
							createSA();
						}

					}
					if (stcd.equalsIgnoreCase("40") || stcd.equalsIgnoreCase("40A") || stcd.equalsIgnoreCase("41")
							|| stcd.equalsIgnoreCase("41A") || stcd.equalsIgnoreCase("42") || stcd.equalsIgnoreCase("42A")
							|| stcd.equalsIgnoreCase("43") || stcd.equalsIgnoreCase("44") || stcd.equalsIgnoreCase("45")
							|| stcd.equalsIgnoreCase("46") || stcd.equalsIgnoreCase("47")) {

						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv4Meter().toString().trim();
							createSA();

						} else {
							saType = getLmv4Unmeter().toString().trim();
							createSA();

						}

					}

					if (stcd.equalsIgnoreCase("H11") || stcd.equalsIgnoreCase("H12") || stcd.equalsIgnoreCase("H13")
							|| stcd.equalsIgnoreCase("H14") || stcd.equalsIgnoreCase("H15") || stcd.equalsIgnoreCase("H16")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getHv1Meter().toString().trim();
							createSA();
						} else {
							saType = getHv1Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("11G") || stcd.equalsIgnoreCase("11F") || stcd.equalsIgnoreCase("11H")) {

						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv11Meter().toString().trim();
							createSA();
						}

						else {
							saType = getLmv11Unmeter().toString().trim();
							createSA();
						}
					}
				}
			}
			// Temporary connections accept only codes 90 to 95; 92 to 95 create an SA only when
			// metered, and 90 and 91 only when unmetered. For example, code 93 with mtr N assigns
			// nothing.
			if (connType.equalsIgnoreCase("Temp") || (connType.equalsIgnoreCase("TatkalTemp"))) {
				if (stcd.equalsIgnoreCase("92") || stcd.equalsIgnoreCase("93") || stcd.equalsIgnoreCase("90")
						|| stcd.equalsIgnoreCase("91") || stcd.equalsIgnoreCase("94") || stcd.equalsIgnoreCase("95")) {
					if (stcd.equalsIgnoreCase("92") || stcd.equalsIgnoreCase("93") || stcd.equalsIgnoreCase("94")
							|| stcd.equalsIgnoreCase("95")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv9Meter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("90") || stcd.equalsIgnoreCase("91")) {
						if (mtr.equalsIgnoreCase("N")) {
							saType = getLmv9Unmeter().toString().trim();
							createSA();
						}
					}
					// Reports an error only when no branch has assigned saType.
					if(isNull(saType)){							
							addError(MessageRepository.noSTCodentValidforTemp());
							}
				}
			} if  (connType.equalsIgnoreCase("TatkalPerm")) {
				// TatkalPerm ignores the customer class: commercial codes 20 to 27 and 24B map to
				// LMV2, and domestic codes 10 to 18, 10A and 10B map to LMV1.
				if (stcd.equalsIgnoreCase("20") || stcd.equalsIgnoreCase("24B") || stcd.equalsIgnoreCase("22") || stcd.equalsIgnoreCase("23")
						|| stcd.equalsIgnoreCase("24") || stcd.equalsIgnoreCase("25") || stcd.equalsIgnoreCase("26") || stcd.equalsIgnoreCase("27")) {
					if (mtr.equalsIgnoreCase("Y")) {
						saType = getLmv2Meter().toString().trim();
						createSA();
					} else {
						saType = getLmv2Unmeter().toString().trim();
						createSA();
					}

				}
				if (stcd.equalsIgnoreCase("10A") || stcd.equalsIgnoreCase("10B") || stcd.equalsIgnoreCase("11") || stcd.equalsIgnoreCase("12") 
						|| stcd.equalsIgnoreCase("13") || stcd.equalsIgnoreCase("14")|| stcd.equalsIgnoreCase("15") || stcd.equalsIgnoreCase("17")
						|| stcd.equalsIgnoreCase("18") || stcd.equalsIgnoreCase("10")) {
						if (mtr.equalsIgnoreCase("Y")) {
						saType = getLmv1Meter().toString().trim();
						createSA();
					} else  {
						saType = getLmv1Unmeter().toString().trim();
						createSA();
					}
				}
				
				if (isNull(saType)) {							
					addError(MessageRepository.noSTCodentValidforTemp());
				}

			}
			
			// The billable SA is added after the main SA, and only when the case's augment value
			// is Y.
			if (augment.equalsIgnoreCase("Y")) {
				createBillableSA();

			}

		}else{
			logger.info("**************** CIS DIVISION IS NOT PUVNL SKIP THIS CODE ***************" );

		}
	}

	/**
	 * Creates a service point, an SA and the SA-SP link for the current saType, using the fields
	 * that setInputs filled.
	 */
	private void createSA() {

		ServicePoint sp = null;
		// Must run before the DTOs are built, because it sets spType and sast from saType, mtr and
		// load.
		getSAStartSPType();
		// Opens the change set that saveChanges closes once the SA-SP link is built in either
		// branch below.
		startChanges();
		ServicePoint_DTO spdto = createDTO(ServicePoint.class);
		spdto.setPremiseId(toDoCase.getPremiseId());
		spdto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.CONNECTED);
		// Old-case case types take the installation date from the latest order's start date, Temp
		// and TatkalTemp take DATESUPP, and all others take today.
		if (toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("MV_OLD_CASE")
				|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("DV_OLD_CASE")
				|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PV_OLD_CASE")
				|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PU_OLD_CASE")
				|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("CM_OLD_TEMP")) {
			spdto.setInstallationDate(oldcaseStartDate);
		} else {
			if ((connType.trim().equalsIgnoreCase("Temp")) || (connType.trim().equalsIgnoreCase("TatkalTemp"))) {
				spdto.setInstallationDate(getSADate(startDate));
			} else {
				spdto.setInstallationDate(getSystemDateTime().getDate());
			}
		}
		spdto.setServicePointStatus(ServicePointStatusLookup.constants.IN_SERVICE);
		spdto.setSpTypeId(new ServicePointType_Id(spType));
		sp = spdto.newEntity();

		// Operation areas are added only once the service point exists, since each area id
		// combines the SP id with a field service class.
		if (notNull(sp)) {
			ServicePointOperationArea_Id spOperAreaId = null;
			getOperAreaValue();
			// The SDO area is filed under field service class METER and the AE area under MTAEM.
			if (op_area_SDO != null) {
				spOperAreaId = new ServicePointOperationArea_Id(sp.getId(), new FieldServiceClass_Id("METER"));
				setOpArea(spOperAreaId, op_area_SDO);
			}
			if (op_area_AE != null) {
				spOperAreaId = new ServicePointOperationArea_Id(sp.getId(), new FieldServiceClass_Id("MTAEM"));
				setOpArea(spOperAreaId, op_area_AE);

			}
		}

		ServiceAgreement_DTO sadto = createDTO(ServiceAgreement.class);
		sadto.setAccountId(toDoCase.getAccountId());

		// Estimates are switched off for the eight HV SA types and allowed for every other type.
		if (saType.trim().equalsIgnoreCase(getHv1Meter().trim())
				|| saType.trim().equalsIgnoreCase(getHv1Unmeter().trim())
				|| saType.trim().equalsIgnoreCase(getHv2Meter().trim())
				|| saType.trim().equalsIgnoreCase(getHv2Unmeter().trim())
				|| saType.trim().equalsIgnoreCase(getHv3Meter().trim())
				|| saType.trim().equalsIgnoreCase(getHv3Unmeter().trim())
				|| saType.trim().equalsIgnoreCase(getHv4Meter().trim())
				|| saType.trim().equalsIgnoreCase(getHv4Unmeter().trim()))
			sadto.setAreEstimatesAllowed(Bool.FALSE);
		else
			sadto.setAreEstimatesAllowed(Bool.TRUE);
		sadto.setBusinessActivityDescription("TEST");
		sadto.setCiacReviewDate(getSystemDateTime().getDate());
		sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.YES);
		// A temporary SA runs from DATESUPP to DATEUPTO; other SAs get no expire date here.
		if ((connType.trim().equalsIgnoreCase("Temp")) || (connType.trim().equalsIgnoreCase("TatkalTemp"))) {
			sadto.setStartDate(getSADate(startDate));
			sadto.setExpireDate(getSADate(endDate));
		} else {
			// CM_OLD_TEMP, which the installation date check above includes, is absent from this
			// list, so such a case, unless it is Temp, starts today.
			if (toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("MV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("DV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PU_OLD_CASE")) {
				sadto.setStartDate(oldcaseStartDate);
			} else {
				sadto.setStartDate(getSystemDateTime().getDate());
			}
		}
		sadto.setStartOption(sast);

		sadto.setPremiseId(toDoCase.getPremiseId());
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		// The SA type id pairs the chosen code with the division from getCisDiv; validateSATypes
		// has already checked that it exists.
		sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(getCisDiv(), saType));
		// Replaces the case premise set above with the premise of the latest order, so the order's
		// premise is the one kept.
		sadto.setPremiseId(premiseId);
		ServiceAgreement sa = sadto.newEntity();

		// Each SA gets exactly one link to the new service point at 100 percent; metered old cases
		// start the link at the end of the order start day.
		if (mtr.equalsIgnoreCase("Y")) {
			ServiceAgreementServicePoint_DTO saspdto = createDTO(ServiceAgreementServicePoint.class);
			saspdto.setServiceAgreementId(sa.getId());
			saspdto.setServicePointId(sp.getId());
			saspdto.setHowToUseRead(HowToUseReadLookup.constants.ADD);
			sadto.setStartDate(getSADate(startDate));
			if (toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("MV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("DV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PU_OLD_CASE")) {
				saspdto.setStartDateTime(oldcaseStartDate.endOfDay());
			} else {
				if ((connType.trim().equalsIgnoreCase("Temp")) || (connType.trim().equalsIgnoreCase("TatkalTemp"))) {
					saspdto.setStartDateTime(getSADate(startDate).startOfDay());
				} else {
					saspdto.setStartDateTime(getSystemDateTime());
				}
			}
			saspdto.setUsePercent(BigInteger.valueOf(100));
			saspdto.newEntity();
			saveChanges();
		} else {
			ServiceAgreementServicePoint_DTO saspdto = createDTO(ServiceAgreementServicePoint.class);
			saspdto.setServiceAgreementId(sa.getId());
			saspdto.setServicePointId(sp.getId());
			saspdto.setHowToUseRead(HowToUseReadLookup.constants.ADD);
			if ((connType.trim().equalsIgnoreCase("Temp")) || (connType.trim().equalsIgnoreCase("TatkalTemp"))) {
				saspdto.setStartDateTime(getSADate(startDate).startOfDay());
			} else {
				saspdto.setStartDateTime(getSystemDateTime());
			}
			saspdto.setUsePercent(BigInteger.valueOf(100));
			saspdto.newEntity();
			saveChanges();
		}

		// For the LMV10 SA types, the account's collection class is moved to DEP by writing its
		// changed DTO back.
		if (saType.trim().equalsIgnoreCase(getLmv10Unmeter().trim())
				|| saType.trim().equalsIgnoreCase(getLmv10nmeter().trim())) {
			Account_DTO acc_Dto = null;
			acc_Dto = toDoCase.getAccountId().getEntity().getDTO();
			acc_Dto.setCollectionClassId(new CollectionClass_Id("DEP"));

			toDoCase.getAccountId().getEntity().setDTO(acc_Dto);
		}

	}

	/**
	 * Creates an extra SA of the billable type with no service point link, zero total to bill and
	 * customer read NO, starting today and pending start.
	 */
	private void createBillableSA() {
		ServiceAgreement_DTO sadto;
		billsaType = getBillableSA().trim();
		sadto = createDTO(ServiceAgreement.class);
		sadto.setAccountId(toDoCase.getAccountId());

		sadto.setBusinessActivityDescription("TEST");
		sadto.setCiacReviewDate(getSystemDateTime().getDate());
		sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.NO);
		sadto.setStartDate(getSystemDateTime().getDate());
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		sadto.setTotalAmountToBill(Money.ZERO);
		sadto.setServiceAgreementTypeId(
				new ServiceAgreementType_Id(getCisDiv(), getBillableSA().toString().trim()));
		sadto.newEntity();
		saveChanges();
	}

	/**
	 * Collects the inputs in two passes, the order first and then the case characteristics, so
	 * case values override order values; it then checks that the required values are present and
	 * converts the load to kW.
	 */
	private void setInputs() {
			custClass = toDoCase.getAccountId().getEntity().getCustomerClass().getId().getIdValue().toString()
				.trim();
		cisDivision = getCisDiv();
		connType = getConTypPermantOrTemp();
		servicetype = getServiceType();
		if (connType.equalsIgnoreCase("Tatkal")) {

		} else if (connType.equalsIgnoreCase("NonTatkal")) {

		}
		// Queries all orders of the account, newest start date first, so firstRow returns the most
		// recent order.
		String ordQuery = "from Order as ord where ord.accountId = :acctId ";
		Query<QueryResultRow> ordr = createQuery(ordQuery);
		ordr.bindId("acctId", toDoCase.getAccountId());
		ordr.addResult("orderId", "ord.id");
		ordr.addResult("campId", "ord.campaign.id");
		ordr.addResult("startDate", "ord.startDate");
		ordr.addResult("premId", "ord.premiseId");
		ordr.orderBy("startDate", -1);
		if (ordr.listSize() == 0)
			addError(MessageRepository.noOrderForAccoutn());

		QueryResultRow queryResult = ordr.firstRow();
		Order_Id ordId = queryResult.getId("orderId", Order.class);
		Campaign_Id campId = queryResult.getId("campId", Campaign.class);
		premiseId = queryResult.getId("premId", Premise.class);
		campaign_cd = campId.getIdValue().toString().trim();
		orderId = ordId.getIdValue().toString().trim();
		premId = premiseId.getIdValue().toString().trim();
		oldcaseStartDate = ordId.getEntity().getStartDate();
		// Joins the campaign's field types, their characteristic types and the order's enrolment
		// fields on sequence number, giving one row per campaign field filled on this order.
		PreparedStatement campstr = createPreparedStatement(
				"SELECT cmp.CHAR_TYPE_CD,ctyp.CHAR_TYPE_FLG,cfld.CHAR_VAL,cfld.ADHOC_CHAR_VAL FROM CI_CAMP_FLD_TYPE cmp ,ci_char_type ctyp , ci_enrl_fld cfld WHERE ctyp.char_type_cd = cmp.char_type_cd and cfld.enrl_id = :orderId and cmp.CAMPAIGN_CD=:campaign_cd and cmp.SEQ_NUM = cfld.SEQ_NUM ");
		campstr.bindString("campaign_cd", campaign_cd, "CAMPAIGN_CD");
		campstr.bindString("orderId", orderId, "ENRL_ID");
		List<SQLResultRow> lst = campstr.list();
		if (lst.size() == 0)
			addError(MessageRepository.noRequiredFieldOnOrder());
		// For each row whose type matches one of the known codes, the flag chooses the value: ADV
		// takes ADHOC_CHAR_VAL and DFV takes CHAR_VAL; later rows overwrite earlier ones.
		for (SQLResultRow seqrow1 : lst) {
			ctyp = seqrow1.getString("CHAR_TYPE_CD").toString().trim();
			enrlCharVal = seqrow1.getString("CHAR_VAL").toString().trim();
			enrlAdcVal = seqrow1.getString("ADHOC_CHAR_VAL").toString().trim();
			charVal = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
			
			if (ctyp.equalsIgnoreCase(connectionType)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					cval = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					cval = enrlCharVal;
				}

			}

			if (ctyp.equalsIgnoreCase(totalLoad)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					loadVal = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					loadVal = enrlCharVal;
				}

			}

			if (ctyp.equalsIgnoreCase(metered)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					mtr = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					mtr = enrlCharVal;
				}

			}

			if (ctyp.equalsIgnoreCase(purposeOfSupp)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					pops = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					pops = enrlCharVal;
				}

			}

			if (ctyp.equalsIgnoreCase(stcnd)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					stcd = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					stcd = enrlCharVal;
				}

			}
			if (ctyp.equalsIgnoreCase(stcoag)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					stcd = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					stcd = enrlCharVal;
				}

			}

			if (ctyp.equalsIgnoreCase(stcoid)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					stcd = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					stcd = enrlCharVal;
				}

			}
			if (ctyp.equalsIgnoreCase(stctmp)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					stcd = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					stcd = enrlCharVal;
				}

			}
			if (ctyp.equalsIgnoreCase(stdom)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					stcd = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					stcd = enrlCharVal;
				}

			}
			if (ctyp.equalsIgnoreCase(stgov)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					stcd = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					stcd = enrlCharVal;
				}

			}

		}

		// Case characteristics are read after the order rows, so they override mtr, loadVal and
		// stcd; they are also the only source of augment, loadunit, locType, the dates and
		// conectionType.
		Iterator caseItr = toDoCase.getCharacteristics().asSet().iterator();

		while (caseItr.hasNext()) {
			CaseCharacteristic caseChar = (CaseCharacteristic) caseItr.next();
			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase(getMetred().getId().getIdValue().toString().trim())) {
				mtr = caseChar.getCharacteristicValue().toString().trim();
			}
			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase(getAugment().getId().getIdValue().toString().trim())) {
				augment = caseChar.getCharacteristicValue().toString().trim();
			}
			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase(getLoadunit().getId().getIdValue().toString().trim())) {
				loadunit = caseChar.getCharacteristicValue().toString().trim();

			}
			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase(getLoadvalue().getId().getIdValue().toString().trim())) {
				// Load comes from the ad hoc value, while the meter flag, augment and tariff code
				// come from the predefined value.
				loadVal = caseChar.getAdhocCharacteristicValue().toString().trim();
			}

			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase(getSTTypecode().getId().getIdValue().toString().trim())) {
				stcd = caseChar.getCharacteristicValue().toString().trim();
			}
			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase(getLoctype().getId().getIdValue().toString().trim())) {
				locType = caseChar.getCharacteristicValue().toString().trim();
			}
			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("DATESUPP")) {
				startDate = caseChar.getAdhocCharacteristicValue().toString().trim();
			}

			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("DATEUPTO")) {
				endDate = caseChar.getAdhocCharacteristicValue().toString().trim();
			}
			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("TYPCONSR")) {
				conectionType = caseChar.getAdhocCharacteristicValue().toString().trim();
			}
		}

		// Checked only after both sources are merged, so a value present on either the order or
		// the case passes.
		if (isNull(stcd)) {
			addError(MessageRepository.noSTCodeType());
		}
		if (isNull(loadVal))
			addError(MessageRepository.noTotalLoad());
		if (isNull(mtr))
			addError(MessageRepository.noMeterType());		
		if (isNull(augment))
			addError(MessageRepository.noAugmentType());		
		// Load is kept in KW; other units are converted
		if ("KVA".equalsIgnoreCase(loadunit)) {
			// The converters write the result into load themselves; their return value is not used
			// here.
			convertLoadKVATOKW(loadVal);
		} else if ("HP".equalsIgnoreCase(loadunit) || "BHP".equalsIgnoreCase(loadunit)) {
			convertLoadBHPHPTOKW(loadVal);
		} else {
			// Load with no unit or an unknown unit is taken as kW as it stands; parseDouble throws
			// on text that is not a number.
			load = Double.parseDouble(loadVal);
		}
	}

	/**
	 * KVA to kW at a fixed factor of 0.9; for example, 10 KVA gives 9 kW.
	 */
	private double convertLoadKVATOKW(String loadVal) {
		load = (Double.parseDouble(loadVal) * 0.9);
		return load;
	}

	/**
	 * HP and BHP to kW at a fixed factor of 0.746; for example, 30 HP gives 22.38 kW.
	 */
	private double convertLoadBHPHPTOKW(String loadVal) {
		load = (Double.parseDouble(loadVal) * 0.746);
		return load;

	}

	private void validateInput() {        
		
		
	}

	// Parses a day-month-year string separated by '-'
	private Date getSADate(String stDate) {
		try {
			// The third part is the year, the second the month and the first the day, each read as
			// an integer, so a leading zero in any part is dropped.
			date = new Date(new BigInteger(stDate.split("-")[2]).intValue(),
					new BigInteger(stDate.split("-")[1]).intValue(), new BigInteger(stDate.split("-")[0]).intValue());
		} catch (Exception e) {
			System.out.println("date is wrongg");
		}
		return date;
	}

	/**
	 * Chooses spType from the metered flag and load band, then looks up the SA type's start option
	 * into sast.
	 */
	private void getSAStartSPType() {
		boolean found = false;
		ServiceAgreementType_Id sat = new ServiceAgreementType_Id(getCisDiv(), saType);
		if (mtr.equalsIgnoreCase("Y")) {
			Iterator itr = sat.getEntity().getSpTypes().iterator();
			// An SA type that allows no SP types at all raises an error before the band search.
			if (sat.getEntity().getSpTypes().asSet().size() == 0)
				addError(MessageRepository.noSASPOption());
			while (itr.hasNext()) {
				ServiceAgreementTypeSpType saspType = (ServiceAgreementTypeSpType) itr.next();
				// Each pass puts the next allowed SP type into spType; a matching band breaks out
				// of the loop and leaves that type set.
				spType = saspType.fetchIdSpType().getId().getIdValue().toString().trim();
				// Load bands in kW select the SP type: (0,4] Up2, (4,8] Up5, (8,25] Up25, (25,50]
				// Up50, above 50 Ab50. A band counts only if its SP type is among those allowed on
				// the SA type. For example, 30 HP becomes 22.38 kW and needs the Up25 type on the SA
				// type. A load of zero or less matches no band and raises the error below.
				if ((load > 0 && load <= 4) && (spType
						.equalsIgnoreCase(getMetSPTypUp2().getId().getIdValue().toString().trim()))) {
					spType = getMetSPTypUp2().getId().getIdValue().toString().trim();
					found = true;
					break;
				}

				else if (load > 4 && load <= 8
						&& spType.equalsIgnoreCase(getMetSPTypUp5().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp5().getId().getIdValue().toString().trim();
					found = true;
					break;
				} else if (load > 8 && load <= 25
						&& spType.equalsIgnoreCase(getMetSPTypUp25().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp25().getId().getIdValue().toString().trim();
					found = true;
					break;

				} else if (load > 25 && load <= 50
						&& spType.equalsIgnoreCase(getMetSPTypUp50().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp50().getId().getIdValue().toString().trim();
					found = true;
					break;

				} else if (load > 50
						&& spType.equalsIgnoreCase(getMetSPTypAb50().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypAb50().getId().getIdValue().toString().trim();
					found = true;
					break;
				}
			}
			if (!found)
				addError(MessageRepository.spTypeInvalidOnSA());
		} else {
			// Unmetered loads in (0,4] kW take the Up2 type and anything above 4 kW takes the
			// EPump type; a zero or negative load leaves spType as it was.
			if (load > 0 && load <= 4) {
				spType = getUnmetLoadUp2().getId().getIdValue().toString().trim();
			}
			if (load > 4) {
				spType = getUnmetEPump().getId().getIdValue().toString().trim();
			}
		}

		// Start options are looked up by the SA type code alone, through the SA type entity in
		// this division.
		String saStart = "from ServiceAgreementTypeStartOption saopt where saopt.id.serviceAgreementType.id.saType = :sa ";
		Query qry = createQuery(saStart);
		qry.bindStringProperty("sa", ServiceAgreementType.properties.saType,
				new ServiceAgreementType_Id(getCisDiv(), saType).getEntity().fetchIdSaType());
		qry.addResult("spstart", "saopt.id.startOption");

		if (qry.listSize() == 0) {

			addError(MessageRepository.noSAStartOption());
		}
		// The first start-option row is used; when several exist, the query order decides which
		// one is taken.
		sast = (String) qry.firstRow();
	}

	/**
	 * The first SDOFICE characteristic's foreign key names a service point, whose OP-AREA1 value
	 * gives the SDO area and OP-AREA2 the AE area; without SDOFICE or that service point, both
	 * fields stay as they were.
	 */
	private void getOperAreaValue() {
		String sdoSPId = null;
		for (CaseCharacteristic todoCaseChar : toDoCase.getCharacteristics()) {
			if (todoCaseChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("SDOFICE")) {
				sdoSPId = todoCaseChar.getCharacteristicValueForeignKey1().trim();

				break;
			}
		}
		if (sdoSPId != null) {
			ServicePoint_Id spId = new ServicePoint_Id(sdoSPId);
			if (notNull(spId.getEntity())) {
				for (ServicePointCharacteristic spChar : spId.getEntity().getCharacteristics()) {

					if (spChar.getId().getCharacteristicType().getId().getIdValue().trim()
							.equalsIgnoreCase("OP-AREA1")) {
						op_area_SDO = spChar.getCharacteristicValue().trim();
					}
					if (spChar.getId().getCharacteristicType().getId().getIdValue().trim()
							.equalsIgnoreCase("OP-AREA2")) {
						op_area_AE = spChar.getCharacteristicValue().trim();
					}
				}

			}
		}
	}

	/**
	 * Creates one operation area row for the service point and field service class in the given
	 * id, pointing at the named operational area.
	 */
	void setOpArea(ServicePointOperationArea_Id spOperAreaId, String opValue) {
		ServicePointOperationArea_DTO spOperAreaDto = new ServicePointOperationArea_DTO();
		spOperAreaDto.setId(spOperAreaId);
		spOperAreaDto.setOperationsAreaId(new OperationalArea_Id(opValue));
		spOperAreaDto.newEntity();
	}

	/**
	 * Each SA type code from the parent getters must exist as an SA type in the account's
	 * division; if any one is missing, a single softParmSATypeInvalid error is raised.
	 */
	private void validateSATypes() {
		System.out.println("");
		CisDivision division = toDoCase.fetchAccount().fetchDivision();

		if (isNull(new ServiceAgreementType_Id(division, getLmv1Meter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv2Meter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv3Meter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv4Meter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv5Meter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv6Meter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv7Meter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv8Meter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv9Meter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv10nmeter().trim()).getEntity())

				|| isNull(new ServiceAgreementType_Id(division, getHv1Meter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getHv2Meter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getHv3Meter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getHv4Meter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv1Unmeter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv2Unmeter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv3Unmeter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv4Unmeter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv5Unmeter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv6Unmeter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv7Unmeter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv8Unmeter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv9Unmeter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv10Unmeter().trim()).getEntity())

				|| isNull(new ServiceAgreementType_Id(division, getHv1Unmeter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getHv2Unmeter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getHv3Unmeter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getHv4Unmeter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getBillableSA().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv11Meter().trim()).getEntity())
				|| isNull(new ServiceAgreementType_Id(division, getLmv11Unmeter().trim()).getEntity())

		)

			addError(MessageRepository.softParmSATypeInvalid());
	}

}
