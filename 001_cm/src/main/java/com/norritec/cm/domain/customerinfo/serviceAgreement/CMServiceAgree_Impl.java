/*
 * Acts as an exit-status algorithm for a to-do case: once setCase has handed it the case, invoke
 * creates a service point, a service agreement linked to it and, on request, a second billable
 * agreement for the case's account. setInputs collects the inputs in three stages: the account's
 * most recent order, that order's campaign enrollment fields, and then the case's own
 * characteristics. It stores them in instance fields that later steps read. invoke maps connection
 * type, customer class suffix and ST code to an SA type code from the inherited getters. createSA
 * then builds and saves the entities, using the load band from getSAStartSPType and the
 * operational areas from getOperAreaValue. Methods pass state only through fields, so the call
 * order inside invoke matters.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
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

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * Getters such as getLmv1Meter, getMetSPTypUp2, getBillableSA and getCisDiv come from
 * CMServiceAgree_Gen and supply the configured codes. Every input lives in a field, so any field
 * createSA reads must already have been set by setInputs or invoke in the same run.
 */
public class CMServiceAgree_Impl extends CMServiceAgree_Gen implements ExitStatusAlgorithmSpot {
	private CisDivision cisDivision;
	/**
	 * Connection type from getConTypPermantOrTemp, compared case-insensitively with "Permant",
	 * "Temp", "TatkalTemp" and "TatkalPerm" in invoke and createSA.
	 */
	private String connType;
	private ServiceType servicetype;
	ToDoCase toDoCase;
	CaseStatus caseStatus;
	/**
	 * SA type code chosen in invoke. It starts null, and the Temp and TatkalPerm paths treat a
	 * value that is still null as "no ST code matched".
	 */
	private String saType;
	private String billsaType;
	/**
	 * Trimmed ids of the latest order's campaign and of the order itself; both are bound into the
	 * enrollment-field query in setInputs.
	 */
	private String campaign_cd;
	private String orderId;
	private String ctyp;
	private BigInteger seqnum;
	/**
	 * Per-row values from the enrollment-field query. charVal holds CHAR_TYPE_FLG, the flag that
	 * says which value column applies, not a value.
	 */
	private String charVal;
	private String enrlVal;
	private String enrlId;
	private String enrlCharVal;
	private String enrlAdcVal;
	/**
	 * Trimmed customer class id of the case's account; invoke branches on its suffix.
	 */
	private String custClass;
	/**
	 * Characteristic type codes that setInputs compares with CHAR_TYPE_CD to decide which field a
	 * query row fills.
	 */
	private String connectionType = "TYPCO";      
	private String totalLoad = "TOTLOAD";
	private String metered = "MTRED";
	private String purposeOfSupp = "PUROFSUP";
	private String saTypeCode;
    /**
     * Six more characteristic type codes, all feeding stcd, so when several are present the last
     * row read wins.
     */
    private String stcnd = "STCND";
    private String stcoag = "STCOAG";
    private String stcoid = "STCOID";
    private String stctmp = "STCTMP";
    private String stdom = "STDOM";
    private String stgov = "STGOV";
	private String cval;
	private String loadVal;
	/**
	 * Metered flag, tested against "Y". The Temp path also tests "N"; on the permanent paths any
	 * value other than "Y" selects the unmetered getter.
	 */
	private String mtr;
	private String pops;
	/**
	 * ST code that drives the SA type choice in invoke. It is set from enrollment fields and can
	 * then be replaced by a case characteristic.
	 */
	private String stcd;
	/**
	 * Starts as the literal "AUGMENT" and is replaced by the case's augment characteristic if one
	 * exists. invoke adds the billable SA only when the final value is "Y", so a case without that
	 * characteristic gets none.
	 */
	private String augment = "AUGMENT";
	/**
	 * SP type for the new service point, chosen by load band in getSAStartSPType.
	 */
	private String spType;
	/**
	 * Start option taken from the first row of the start-option query in getSAStartSPType and set
	 * on the new SA.
	 */
	private String sast;
	private String loadunit;
	/**
	 * Day-month-year strings from the DATESUPP and DATEUPTO case characteristics, parsed by
	 * getSADate for temporary connections.
	 */
	private String startDate;
	private String endDate;
	/**
	 * Connected load in kW after the unit conversion at the end of setInputs; getSAStartSPType
	 * picks bands from it.
	 */
	private double load;
	private String premId;
	private String conectionType;
	/**
	 * Premise of the latest order. createSA sets it on the SA after the case's premise, so this is
	 * the value the SA keeps.
	 */
	Premise_Id premiseId;
	/**
	 * Starts as the literal "LOCTYPE" and is replaced by the case's location type characteristic
	 * if present.
	 */
	private String locType = "LOCTYPE";
	/**
	 * Holds the last date getSADate parsed successfully; a later failed parse returns this value
	 * again.
	 */
	Date date;
	/**
	 * Start date of the latest order. It replaces the system date for service points and SAs when
	 * the case type is one of the old-case types.
	 */
	Date oldcaseStartDate = null;
	
	/**
	 * Operational area codes read from the SDO service point's OP-AREA2 and OP-AREA1
	 * characteristics. While a value is null, that area is not added to the new service point.
	 */
	private String op_area_AE = null;
	private String op_area_SDO = null;

	@Override
	public void setCase(ToDoCase todoCase) {
		this.toDoCase = todoCase;

	}

	/**
	 * Stores the next case status supplied through the algorithm spot.
	 */
	@Override
	public void setNextCaseStatus(CaseStatus nextCaseStatus) {

		this.caseStatus = nextCaseStatus;
	}

	/**
	 * Validates the configured SA types, loads inputs, then picks an SA type from connection type,
	 * class suffix and ST code. No suffix tested here ends another one, and the code lists a
	 * single class can reach do not overlap, so one run creates at most one service point and main
	 * SA. For example, "Permant", class "X-IND", stcd "62T" and mtr "Y" give getLmv6Meter. On the
	 * permanent path an unlisted code creates nothing and adds no error.
	 */
	@Override
	public void invoke() {

		// Runs first so that missing SA type configuration is reported before any case data is
		// read.
		validateSATypes();
		// Fills connType, custClass, stcd, mtr, load, premiseId and the dates that every later
		// step reads.
		setInputs();

		
			// Permanent connections: the class suffix picks the branch, the ST code picks the
			// getter pair, and mtr picks the metered or unmetered member of the pair.
			if (connType.equalsIgnoreCase("Permant")) {
				// For classes ending "-AGR" the outer list admits exactly the codes that the three
				// inner checks handle.
				if (custClass.endsWith("-AGR")
						&& (stcd.equalsIgnoreCase("50")
								|| stcd.equalsIgnoreCase("51")
								|| stcd.equalsIgnoreCase("52")
								|| stcd.equalsIgnoreCase("52A")
								|| stcd.equalsIgnoreCase("53")
								|| stcd.equalsIgnoreCase("54")
								|| stcd.equalsIgnoreCase("55")
								|| stcd.equalsIgnoreCase("56")
								|| stcd.equalsIgnoreCase("57")
								|| stcd.equalsIgnoreCase("57A")
								|| stcd.equalsIgnoreCase("58")
								|| stcd.equalsIgnoreCase("H41")
								|| stcd.equalsIgnoreCase("61")
								|| stcd.equalsIgnoreCase("63"))) {

					if (stcd.equalsIgnoreCase("50")
							|| stcd.equalsIgnoreCase("51")
							|| stcd.equalsIgnoreCase("52")
							|| stcd.equalsIgnoreCase("52A")
							|| stcd.equalsIgnoreCase("53")
							|| stcd.equalsIgnoreCase("54")
							|| stcd.equalsIgnoreCase("55")
							|| stcd.equalsIgnoreCase("56")
							|| stcd.equalsIgnoreCase("57")
							|| stcd.equalsIgnoreCase("57A")
							|| stcd.equalsIgnoreCase("58")) {
						// Each getter value is trimmed and stored in saType before createSA runs,
						// because getSAStartSPType and createSA read the type from that field.
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv5Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv5Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("61")
							|| stcd.equalsIgnoreCase("63")) {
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
				// Classes ending "-DOM", "-RES" or "-GOV" share these two lists. A "-GOV" class
				// also reaches the lists below, which use different codes.
				if (custClass.endsWith("-DOM")
						|| custClass.endsWith("-RES")
						|| custClass.endsWith("-GOV")) {
					if (stcd.equalsIgnoreCase("11")
							|| stcd.equalsIgnoreCase("12")
							|| stcd.equalsIgnoreCase("13")
							|| stcd.equalsIgnoreCase("14")
							|| stcd.equalsIgnoreCase("15")
							|| stcd.equalsIgnoreCase("17")
							|| stcd.equalsIgnoreCase("18")
							|| stcd.equalsIgnoreCase("10")
							|| stcd.equalsIgnoreCase("10G")
							|| stcd.equalsIgnoreCase("19")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv1Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv1Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("101")
							|| stcd.equalsIgnoreCase("102")
							|| stcd.equalsIgnoreCase("103")
							|| stcd.equalsIgnoreCase("104")
							|| stcd.equalsIgnoreCase("105")
							|| stcd.equalsIgnoreCase("106")
							|| stcd.equalsIgnoreCase("107")
							|| stcd.equalsIgnoreCase("CIII")
							|| stcd.equalsIgnoreCase("CIV")
							|| stcd.equalsIgnoreCase("100")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv10nmeter().toString().trim();
							createSA();
						} else {
							saType = getLmv10Unmeter().toString().trim();
							createSA();
						}
					}
				}

				// Only "-GOV" classes reach these lists. "H41" here maps to the same getHv4
				// getters as in the "-AGR" branch.
				if (custClass.endsWith("-GOV")) {
					if (stcd.equalsIgnoreCase("30")
							|| stcd.equalsIgnoreCase("31")
							|| stcd.equalsIgnoreCase("32")
							|| stcd.equalsIgnoreCase("33")
							|| stcd.equalsIgnoreCase("34")
							|| stcd.equalsIgnoreCase("35")
							|| stcd.equalsIgnoreCase("36")
							|| stcd.equalsIgnoreCase("37")
							|| stcd.equalsIgnoreCase("38")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv3Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv3Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("46")
							|| stcd.equalsIgnoreCase("47")
							|| stcd.equalsIgnoreCase("40")
							|| stcd.equalsIgnoreCase("40A")
							|| stcd.equalsIgnoreCase("41")
							|| stcd.equalsIgnoreCase("41A")
							|| stcd.equalsIgnoreCase("42")
							|| stcd.equalsIgnoreCase("42A")
							|| stcd.equalsIgnoreCase("43")
							|| stcd.equalsIgnoreCase("44")
							|| stcd.equalsIgnoreCase("43")
							|| stcd.equalsIgnoreCase("45")
							|| stcd.equalsIgnoreCase("48")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv4Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv4Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("72")
							|| stcd.equalsIgnoreCase("73")
							|| stcd.equalsIgnoreCase("74")
							|| stcd.equalsIgnoreCase("75")
							|| stcd.equalsIgnoreCase("76U")
							|| stcd.equalsIgnoreCase("76R")
							|| stcd.equalsIgnoreCase("77U")
							|| stcd.equalsIgnoreCase("77R")
							|| stcd.equalsIgnoreCase("78U")
							|| stcd.equalsIgnoreCase("78R")
							|| stcd.equalsIgnoreCase("79U")
							|| stcd.equalsIgnoreCase("79R")
							|| stcd.equalsIgnoreCase("70U")
							|| stcd.equalsIgnoreCase("70R")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv7Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv7Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("80")
							|| stcd.equalsIgnoreCase("80B")
							|| stcd.equalsIgnoreCase("81")
							|| stcd.equalsIgnoreCase("82")
							|| stcd.equalsIgnoreCase("83")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv8Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv8Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("H41")
							|| stcd.equalsIgnoreCase("H42")
							|| stcd.equalsIgnoreCase("H43")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getHv4Meter().toString().trim();
							createSA();
						} else {
							saType = getHv4Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("H13")
							|| stcd.equalsIgnoreCase("H14")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getHv1Meter().toString().trim();
							createSA();
						} else {
							saType = getHv1Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("H31")
							|| stcd.equalsIgnoreCase("H32")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getHv3Meter().toString().trim();
							createSA();
						} else {
							saType = getHv3Unmeter().toString().trim();
							createSA();
						}
					}
				}
				// For "-IND" classes, codes 61 and 63 map to the getLmv6 getters, as in the "-AGR"
				// branch, together with the rest of the 60s.
				if (custClass.endsWith("-IND")) {
					if (stcd.equalsIgnoreCase("60")
							|| stcd.equalsIgnoreCase("61")
							|| stcd.equalsIgnoreCase("62")
							|| stcd.equalsIgnoreCase("62T")
							|| stcd.equalsIgnoreCase("63")
							|| stcd.equalsIgnoreCase("64")
							|| stcd.equalsIgnoreCase("65")
							|| stcd.equalsIgnoreCase("66")
							|| stcd.equalsIgnoreCase("67")
							|| stcd.equalsIgnoreCase("68")
							|| stcd.equalsIgnoreCase("69")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv6Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv6Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("H21")
							|| stcd.equalsIgnoreCase("H21T")
							|| stcd.equalsIgnoreCase("H22")
							|| stcd.equalsIgnoreCase("H22T")
							|| stcd.equalsIgnoreCase("H25")
							|| stcd.equalsIgnoreCase("H25T")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getHv2Meter().toString().trim();
							createSA();
						} else {
							saType = getHv2Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("H31")
							|| stcd.equalsIgnoreCase("H32")
							|| stcd.equalsIgnoreCase("H33")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getHv3Meter().toString().trim();
							createSA();
						} else {
							saType = getHv3Unmeter().toString().trim();
							createSA();
						}
					}
				}
				// Classes ending in "CCOM" share the 40s codes and the getLmv4 getters with
				// "-GOV", but also have their own 20s, H1x and 11x lists.
				if (custClass.endsWith("CCOM")) {
					if (stcd.equalsIgnoreCase("20")
							|| stcd.equalsIgnoreCase("22")
							|| stcd.equalsIgnoreCase("23")
							|| stcd.equalsIgnoreCase("24")
							|| stcd.equalsIgnoreCase("24D")
							|| stcd.equalsIgnoreCase("24B")
							|| stcd.equalsIgnoreCase("25")
							|| stcd.equalsIgnoreCase("26")
							|| stcd.equalsIgnoreCase("27")
							|| stcd.equalsIgnoreCase("24C")
							|| stcd.equalsIgnoreCase("28")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv2Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv2Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("40")
							|| stcd.equalsIgnoreCase("40A")
							|| stcd.equalsIgnoreCase("41")
							|| stcd.equalsIgnoreCase("41A")
							|| stcd.equalsIgnoreCase("42")
							|| stcd.equalsIgnoreCase("42A")
							|| stcd.equalsIgnoreCase("43")
							|| stcd.equalsIgnoreCase("44")
							|| stcd.equalsIgnoreCase("45")
							|| stcd.equalsIgnoreCase("46")
							|| stcd.equalsIgnoreCase("47")
							|| stcd.equalsIgnoreCase("48")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv4Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv4Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("H11")
							|| stcd.equalsIgnoreCase("H12")
							|| stcd.equalsIgnoreCase("H13")
							|| stcd.equalsIgnoreCase("H14")
							|| stcd.equalsIgnoreCase("H15")
							|| stcd.equalsIgnoreCase("H16")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getHv1Meter().toString().trim();
							createSA();
						} else {
							saType = getHv1Unmeter().toString().trim();
							createSA();
						}
					}

					if (stcd.equalsIgnoreCase("11G")
							|| stcd.equalsIgnoreCase("11F")
							|| stcd.equalsIgnoreCase("11H")
							|| stcd.equalsIgnoreCase("11A")
							|| stcd.equalsIgnoreCase("11B")
							|| stcd.equalsIgnoreCase("11C")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv11Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv11Unmeter().toString().trim();
							createSA();
						}
					}
				}
			}
			// Temporary connections: only codes 90 to 96 enter. Codes 92 to 95 give a type only
			// when mtr is "Y", and 90, 91 and 96 only when mtr is "N". Any other pairing leaves
			// saType null and reaches the error below.
			if ((connType.equalsIgnoreCase("Temp") ||  connType.equalsIgnoreCase("TatkalTemp"))
						&& (stcd.equalsIgnoreCase("92")
								|| stcd.equalsIgnoreCase("93")
								|| stcd.equalsIgnoreCase("90")
								|| stcd.equalsIgnoreCase("91")
								|| stcd.equalsIgnoreCase("94")
								|| stcd.equalsIgnoreCase("95") || stcd
									.equalsIgnoreCase("96"))) {
					if (stcd.equalsIgnoreCase("92")
							|| stcd.equalsIgnoreCase("93")
							|| stcd.equalsIgnoreCase("94")
							|| stcd.equalsIgnoreCase("95")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv9Meter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("96")
							|| stcd.equalsIgnoreCase("90")
							|| stcd.equalsIgnoreCase("91")) {
						if (mtr.equalsIgnoreCase("N")) {
							saType = getLmv9Unmeter().toString().trim();
							createSA();
						}
					}
					if (isNull(saType)) {
						addError(MessageRepository.noSTCodentValidforTemp());
					}
				}

				// TatkalPerm uses its own code lists for the getLmv2 and getLmv1 getters. Like the
				// temporary path, it reports an error when no code matched.
				if (connType.equalsIgnoreCase("TatkalPerm")) {
					if (stcd.equalsIgnoreCase("20")
							|| stcd.equalsIgnoreCase("24B")
							|| stcd.equalsIgnoreCase("22")
							|| stcd.equalsIgnoreCase("23")
							|| stcd.equalsIgnoreCase("24")
							|| stcd.equalsIgnoreCase("25")
							|| stcd.equalsIgnoreCase("26")
							|| stcd.equalsIgnoreCase("27")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv2Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv2Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("10A")
							|| stcd.equalsIgnoreCase("10B")
							|| stcd.equalsIgnoreCase("11")
							|| stcd.equalsIgnoreCase("12")
							|| stcd.equalsIgnoreCase("13")
							|| stcd.equalsIgnoreCase("14")
							|| stcd.equalsIgnoreCase("15")
							|| stcd.equalsIgnoreCase("17")
							|| stcd.equalsIgnoreCase("18")
							|| stcd.equalsIgnoreCase("10")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv1Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv1Unmeter().toString().trim();
							createSA();
						}
					}
					if (isNull(saType)) {
						addError(MessageRepository.noSTCodentValidforTemp());
					}
				}

		
		// With "Y" a separate billable SA is added after the main flow.
		if (augment.equalsIgnoreCase("Y")) {
			createBillableSA();
		}
				
	}

	/**
	 * Builds the service point, the SA and the link between them after startChanges, then calls
	 * saveChanges. Old-case types take the latest order's start date. Temp and TatkalTemp take the
	 * parsed DATESUPP value. All other cases take the system date. Requires saType, mtr, load,
	 * connType and, for temporary connections, startDate.
	 */
	private void createSA() {
		// This method creates SPs and SAs.
		ServicePoint sp = null;
		// Sets spType and sast from saType and load. It must run before the DTOs below use them.
		getSAStartSPType();
		startChanges();

        ServicePoint_DTO spdto = (ServicePoint_DTO) createDTO(ServicePoint.class);
        // The service point goes on the case's premise, while the SA below ends up on the order's
        // premise.
        spdto.setPremiseId(toDoCase.getPremiseId());
        spdto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.CONNECTED);
        
        // The case type of the case's current status decides whether the old-case date applies.
        // CM_OLD_TEMP is in this list for the installation date but not in the list used for the
        // SA start date below.
        if (!(toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("MV_OLD_CASE")
    			|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("DV_OLD_CASE")
    			|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PV_OLD_CASE")
    			|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PU_OLD_CASE") 
    			|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("CM_OLD_TEMP"))){
        if (connType.trim().equalsIgnoreCase("Temp") || connType.trim().equalsIgnoreCase("TatkalTemp") ) {
        	
        	spdto.setInstallationDate(getSADate(startDate));
        } else {
        	
        	spdto.setInstallationDate(getSystemDateTime().getDate());
        }} else{spdto.setInstallationDate(oldcaseStartDate);}
        spdto.setServicePointStatus(ServicePointStatusLookup.constants.IN_SERVICE);
        spdto.setSpTypeId(new ServicePointType_Id(spType));
        // newEntity creates the service point; the operational areas below need its id.
        sp = spdto.newEntity();
        
        if (notNull(sp)) {
       	 
        	 // Reads the SDO service point named on the case. Each area found is attached under
        	 // its own field service class: METER for the OP-AREA1 value and MTAEM for the
        	 // OP-AREA2 value.
        	 getOperAreaValue();
        	 
        if(op_area_SDO!=null)
	     {
     	 ServicePointOperationArea_Id spOperAreaId = new ServicePointOperationArea_Id(sp.getId(), new FieldServiceClass_Id("METER"));
     	 setOpArea(spOperAreaId, this.op_area_SDO);
	     }
     
        if(op_area_AE != null ){
        ServicePointOperationArea_Id spOperAreaId = new ServicePointOperationArea_Id(sp.getId(), new FieldServiceClass_Id("MTAEM"));
  	    setOpArea(spOperAreaId, this.op_area_AE);
        }
        }
        ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
        sadto.setAccountId(toDoCase.getAccountId());
        // Estimates are turned off for the eight getHv SA types and allowed for every other type.
        // Each comparison trims both sides and ignores case.
        if (!(this.saType.trim().equalsIgnoreCase(getHv1Meter().trim()) || this.saType.trim().equalsIgnoreCase(getHv1Unmeter().trim()) 
        		||this.saType.trim().equalsIgnoreCase(getHv2Meter().trim()) || this.saType.trim().equalsIgnoreCase(getHv2Unmeter().trim())
        		|| this.saType.trim().equalsIgnoreCase(getHv3Meter().trim())  || this.saType.trim().equalsIgnoreCase(getHv3Unmeter().trim())
        		|| this.saType.trim().equalsIgnoreCase(getHv4Meter().trim()) || this.saType.trim().equalsIgnoreCase(getHv4Unmeter().trim())
        		)){
            sadto.setAreEstimatesAllowed(Bool.TRUE);
        }
        else {
        	sadto.setAreEstimatesAllowed(Bool.FALSE);
        }
        sadto.setBusinessActivityDescription("TEST");
        sadto.setCiacReviewDate(getSystemDateTime().getDate());
        // The SA takes the account's currency.
        sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
        sadto.setCustomerRead(CustomerReadLookup.constants.YES);
        

        // Temporary connections take start and expiry from DATESUPP and DATEUPTO. Permanent ones
        // get no expiry date here.
        if (connType.trim().equalsIgnoreCase("Temp") || connType.trim().equalsIgnoreCase("TatkalTemp")) {

            sadto.setStartDate(getSADate(startDate));     // temp connection
            sadto.setExpireDate(getSADate(endDate));
        } else {
        	if (!(toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("MV_OLD_CASE")
        			|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("DV_OLD_CASE")
        			|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PV_OLD_CASE")
        			|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PU_OLD_CASE")))
        	{sadto.setStartDate(getSystemDateTime().getDate());}
        	else{sadto.setStartDate(oldcaseStartDate);}
        }

        
        // sast comes from getSAStartSPType, which has already run at the top of this method.
        sadto.setStartOption(sast);    
        sadto.setPremiseId(toDoCase.getPremiseId());
        sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
        sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(getCisDiv(), this.saType));
        // Replaces the premise set two lines above with the latest order's premise.
        sadto.setPremiseId(premiseId);
        ServiceAgreement sa = sadto.newEntity();
        
       
        // Both branches link the SA to the new service point with ADD read handling and 100
        // percent use, then save. Only the metered branch checks the case type: for old-case types
        // its link starts at the end of the order's start day.
        if (mtr.equalsIgnoreCase("Y")) {
        ServiceAgreementServicePoint_DTO saspdto = (ServiceAgreementServicePoint_DTO) createDTO(ServiceAgreementServicePoint.class);
        saspdto.setServiceAgreementId(sa.getId());
        saspdto.setServicePointId(sp.getId());
        saspdto.setHowToUseRead(HowToUseReadLookup.constants.ADD);
        
        sadto.setStartDate(getSADate(startDate));
     
         if (!(toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("MV_OLD_CASE")
        			|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("DV_OLD_CASE")
        			|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PV_OLD_CASE")
        			|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PU_OLD_CASE")))
        
          {
        	if (connType.trim().equalsIgnoreCase("Temp") || connType.trim().equalsIgnoreCase("TatkalTemp")) {
        		// Temporary connections start the link at the beginning of the DATESUPP day;
        		// others start at the current system date and time.
        		saspdto.setStartDateTime(getSADate(startDate).startOfDay());
        	} else {
        	saspdto.setStartDateTime(getSystemDateTime());
          
          }}
         else{saspdto.setStartDateTime(oldcaseStartDate.endOfDay());}
        saspdto.setUsePercent(BigInteger.valueOf(100));
        saspdto.newEntity();
        
        saveChanges();
        } else {
        	ServiceAgreementServicePoint_DTO saspdto = (ServiceAgreementServicePoint_DTO) createDTO(ServiceAgreementServicePoint.class);
            saspdto.setServiceAgreementId(sa.getId());
            saspdto.setServicePointId(sp.getId());
            saspdto.setHowToUseRead(HowToUseReadLookup.constants.ADD);
            if (connType.trim().equalsIgnoreCase("Temp") || connType.trim().equalsIgnoreCase("TatkalTemp")) {
        		saspdto.setStartDateTime(getSADate(startDate).startOfDay());  // start date time is at start of day
        	} else {
            saspdto.setStartDateTime(getSystemDateTime());
        	}
            saspdto.setUsePercent(BigInteger.valueOf(100));
            saspdto.newEntity();
            saveChanges(); 
           
        }
        // For either getLmv10 SA type, the account's collection class is changed to DEP by reading
        // the account DTO, editing it and writing it back.
        if(saType.trim().equalsIgnoreCase(this.getLmv10Unmeter().trim()) || saType.trim().equalsIgnoreCase(this.getLmv10nmeter().trim()))
        {
        	Account_DTO acc_Dto = null ;
        	acc_Dto  = toDoCase.getAccountId().getEntity().getDTO();
        	acc_Dto.setCollectionClassId(new CollectionClass_Id("DEP"));
        	toDoCase.getAccountId().getEntity().setDTO(acc_Dto);
        		
        }	 
	}
	

	/**
	 * Adds a second SA of the getBillableSA type to the case's account, with customer read NO,
	 * zero total to bill, today's start date and pending-start status. It has no premise or
	 * service point link and is saved with its own saveChanges.
	 */
	private void createBillableSA() {
        // Add Billable SA.
		 billsaType = getBillableSA().trim();  
		ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
        sadto.setAccountId(toDoCase.getAccountId());
        sadto.setBusinessActivityDescription("TEST");
        sadto.setCiacReviewDate(getSystemDateTime().getDate());
        sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
        sadto.setCustomerRead(CustomerReadLookup.constants.NO);
        sadto.setStartDate(getSystemDateTime().getDate());
        sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
        sadto.setTotalAmountToBill(Money.ZERO);
        sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(getCisDiv(), getBillableSA().toString().trim()));
        sadto.newEntity();
        saveChanges();
	}

	/**
	 * Reads three sources in an order that sets precedence. First the latest order gives ids and
	 * the old-case start date. Then the order's campaign enrollment fields fill cval, loadVal,
	 * mtr, pops and stcd. Finally case characteristics overwrite mtr, loadVal and stcd and add
	 * augment, load unit, location type and dates. Missing values go through addError, and the
	 * load is converted to kW last.
	 */
	private void setInputs() {
		this.custClass = toDoCase.getAccountId().getEntity()
				.getCustomerClass().getId().getIdValue().toString().trim();
		this.cisDivision = getCisDiv();
		this.connType = getConTypPermantOrTemp();
		this.servicetype = getServiceType();
		

		if (this.connType.equalsIgnoreCase("Tatkal")) {
		}
		if (this.connType.equalsIgnoreCase("NonTatkal")) {
		}
		 // Ordering by startDate with -1 puts the newest order first, so firstRow below is the
		 // account's latest order.
		 String queryText = "from Order as ord where ord.accountId = :acctId ";
		Query ordr = createQuery(queryText);

		ordr.bindId("acctId", toDoCase.getAccountId());
		ordr.addResult("orderId", "ord.id");
		ordr.addResult("campId", "ord.campaign.id");
		ordr.addResult("startDate", "ord.startDate");
		ordr.addResult("premId", "ord.premiseId");
		ordr.orderBy("startDate", -1);

		if (ordr.listSize() == 0) {
			addError(MessageRepository.noOrderForAccoutn());
		}
		
		QueryResultRow queryResult = (QueryResultRow) ordr.firstRow();
		// The order must carry a campaign and a premise, because both ids are dereferenced right
		// away.
		Order_Id ordId = (Order_Id) queryResult.getId("orderId", Order.class);
		Campaign_Id campId = (Campaign_Id) queryResult.getId("campId", Campaign.class);
		this.premiseId = (Premise_Id) queryResult.getId("premId", Premise.class);
		this.campaign_cd = campId.getIdValue().toString().trim();
		this.orderId = ordId.getIdValue().toString().trim();
		this.premId = premiseId.getIdValue().toString().trim();
		// This order's start date is kept for the old-case branches in createSA.
		this.oldcaseStartDate = ordId.getEntity().getStartDate();
		// Joins the campaign's field types to their characteristic types and to this order's
		// enrollment fields on SEQ_NUM. The result is one row per campaign field, with its type
		// code, value flag and both value columns.
		PreparedStatement campstr = createPreparedStatement(
				"SELECT cmp.CHAR_TYPE_CD,ctyp.CHAR_TYPE_FLG," +
				"cfld.CHAR_VAL,cfld.ADHOC_CHAR_VAL " +
				"FROM CI_CAMP_FLD_TYPE cmp ," +
				"ci_char_type ctyp , ci_enrl_fld cfld " +
				"WHERE ctyp.char_type_cd = cmp.char_type_cd " +
				"and cfld.enrl_id = :orderId and " +
				"cmp.CAMPAIGN_CD=:campaign_cd " +
				"and cmp.SEQ_NUM = cfld.SEQ_NUM ");

		campstr.bindString("campaign_cd", campaign_cd, "CAMPAIGN_CD");
		campstr.bindString("orderId", orderId, "ENRL_ID");
		
		
		List<SQLResultRow> lst = campstr.list();
		
		
		if (lst.size() == 0) {
			addError(MessageRepository.noRequiredFieldOnOrder());
		}

		// For each row, flag "ADV" takes the ad hoc value and "DFV" takes CHAR_VAL. A row with any
		// other flag leaves its target field unchanged. Rows are read in the order the query
		// returns them, so when several types feed one field the last matching row wins.
		for (SQLResultRow seqrow1 : lst) {

			this.ctyp = seqrow1.getString("CHAR_TYPE_CD").toString().trim();
		
					
			this.enrlCharVal = seqrow1.getString("CHAR_VAL").toString().trim();
			this.enrlAdcVal = seqrow1.getString("ADHOC_CHAR_VAL").toString()
					.trim();
			this.charVal = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();

			if (this.ctyp.equalsIgnoreCase(this.connectionType)) {
				if (this.charVal.equalsIgnoreCase("ADV"))
					this.cval = this.enrlAdcVal;
				if (this.charVal.equalsIgnoreCase("DFV"))
					this.cval = this.enrlCharVal;
			}
			if (this.ctyp.equalsIgnoreCase(this.totalLoad)) {
				if (this.charVal.equalsIgnoreCase("ADV"))
					this.loadVal = this.enrlAdcVal;
				if (this.charVal.equalsIgnoreCase("DFV"))
					this.loadVal = this.enrlCharVal;
			}
			if (this.ctyp.equalsIgnoreCase(this.metered)) {
				if (this.charVal.equalsIgnoreCase("ADV"))
					this.mtr = this.enrlAdcVal;
				if (this.charVal.equalsIgnoreCase("DFV"))
					this.mtr = this.enrlCharVal;
			}

			if (this.ctyp.equalsIgnoreCase(this.purposeOfSupp)) {
				if (this.charVal.equalsIgnoreCase("ADV"))
					this.pops = this.enrlAdcVal;
				if (this.charVal.equalsIgnoreCase("DFV"))
					this.pops = this.enrlCharVal;
			}
			
			          if (this.ctyp.equalsIgnoreCase(this.stcnd)) {
				        if (this.charVal.equalsIgnoreCase("ADV"))
					    this.stcd = this.enrlAdcVal;
				        if (this.charVal.equalsIgnoreCase("DFV"))
					    this.stcd = this.enrlCharVal;
			                  }
			
			          if (this.ctyp.equalsIgnoreCase(this.stcoag)) {
					        if (this.charVal.equalsIgnoreCase("ADV"))
						    this.stcd = this.enrlAdcVal;
					        if (this.charVal.equalsIgnoreCase("DFV"))
						    this.stcd = this.enrlCharVal;
				                  }
			          if (this.ctyp.equalsIgnoreCase(this.stcoid)) {
					        if (this.charVal.equalsIgnoreCase("ADV"))
						    this.stcd = this.enrlAdcVal;
					        if (this.charVal.equalsIgnoreCase("DFV"))
						    this.stcd = this.enrlCharVal;
				                  }
			          if (this.ctyp.equalsIgnoreCase(this.stctmp)) {
					        if (this.charVal.equalsIgnoreCase("ADV"))
						    this.stcd = this.enrlAdcVal;
					        if (this.charVal.equalsIgnoreCase("DFV"))
						    this.stcd = this.enrlCharVal;
				                  }
			          if (this.ctyp.equalsIgnoreCase(this.stdom)) {
					        if (this.charVal.equalsIgnoreCase("ADV"))
						    this.stcd = this.enrlAdcVal;
					        if (this.charVal.equalsIgnoreCase("DFV"))
						    this.stcd = this.enrlCharVal;
				                  }
			          if (this.ctyp.equalsIgnoreCase(this.stgov)) {
					        if (this.charVal.equalsIgnoreCase("ADV"))
						    this.stcd = this.enrlAdcVal;
					        if (this.charVal.equalsIgnoreCase("DFV"))
						    this.stcd = this.enrlCharVal;
				                  }

		}
		        
		// Case characteristics are read after the order fields, so their values take precedence
		// for mtr, loadVal and stcd. Types are matched against the ids of the characteristic types
		// from the inherited getters and against the literal codes DATESUPP, DATEUPTO and
		// TYPCONSR.
		Iterator caseItr = toDoCase.getCharacteristics().asSet().iterator();
		while(caseItr.hasNext()){
		CaseCharacteristic caseChar = (CaseCharacteristic) caseItr.next();
			if(caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim().equalsIgnoreCase(getMetred().getId().getIdValue().toString().trim())){
				this.mtr = caseChar.getCharacteristicValue().toString().trim();
			}
			if(caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim().equalsIgnoreCase(getAugment().getId().getIdValue().toString().trim())){
				this.augment = caseChar.getCharacteristicValue().toString().trim();
			}
			if(caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim().equalsIgnoreCase(getLoadunit().getId().getIdValue().toString().trim())){
				this.loadunit = caseChar.getCharacteristicValue().toString().trim();
			}
			if(caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim().equalsIgnoreCase(getLoadvalue().getId().getIdValue().toString().trim())){
				// The load value and the dates come from the ad hoc value column; the other
				// characteristics come from the characteristic value column.
				this.loadVal = caseChar.getAdhocCharacteristicValue().toString().trim();
			}
			if(caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim().equalsIgnoreCase(getSTTypecode().getId().getIdValue().toString().trim())){
				this.stcd = caseChar.getCharacteristicValue().toString().trim();
			}
			if(caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim().equalsIgnoreCase(getLoctype().getId().getIdValue().toString().trim())){
				this.locType = caseChar.getCharacteristicValue().toString().trim();
			}
			if(caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim().equalsIgnoreCase("DATESUPP")){
				this.startDate = caseChar.getAdhocCharacteristicValue().toString().trim();
			}
			if(caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim().equalsIgnoreCase("DATEUPTO")){
				this.endDate = caseChar.getAdhocCharacteristicValue().toString().trim();
			}
			if(caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue().toString().trim().equalsIgnoreCase("TYPCONSR")){
				this.conectionType = caseChar.getAdhocCharacteristicValue().toString().trim();
			}
		}
		
		
		// These checks run after both sources have been read, so a value from either source
		// satisfies them.
		if (isNull(this.stcd)) {
			addError(MessageRepository.noSTCodeType());
		}
		if (isNull(this.loadVal)) {
			addError(MessageRepository.noTotalLoad());
		}
		if (isNull(this.mtr)) {
			addError(MessageRepository.noMeterType());
		}

		if (isNull(this.augment)) {
			addError(MessageRepository.noAugmentType());
		}

		// The load is converted to kW before the SP type is chosen. KVA is multiplied by 0.9 and
		// HP or BHP by 0.746; any other unit is taken as kW already. For example, 10 KVA gives 9.0
		// and 10 HP gives 7.46.
		if ("KVA".equalsIgnoreCase(this.loadunit)) {
			// Each conversion helper writes its result into load itself.
			convertLoadKVATOKW(loadVal);
		} else if ("HP".equalsIgnoreCase(this.loadunit)|| "BHP".equalsIgnoreCase(this.loadunit)) {
			convertLoadBHPHPTOKW(loadVal);
		} else {
			// A loadVal that is not a number makes Double.parseDouble throw NumberFormatException.
			this.load = Double.parseDouble(loadVal);
		}
	
	}
	
	/**
	 * Stores the product in load as well as returning it, so the caller need not assign it.
	 */
	private double convertLoadKVATOKW(String loadVal) {
		this.load = Double.parseDouble(loadVal)* 0.9;
		return this.load;
	}
	/**
	 * Same pattern as the KVA helper, using the HP and BHP factor.
	 */
	private double convertLoadBHPHPTOKW(String loadVal) {
		this.load = Double.parseDouble(loadVal)* 0.746;
		return this.load;
	}
	private void validateInput() {

	}

	// Parses a date given as day-month-year separated by '-'.
	private Date getSADate(String stDate) {
		// The third part is the year, the second the month and the first the day, passed in that
		// order to the Date constructor. If parsing fails for any reason (fewer than three parts,
		// a non-numeric part, or an exception from the constructor), the exception is caught. The
		// method then returns the date kept from an earlier successful call, or null if there was
		// none.
		try {
		Date date = new Date(new BigInteger(stDate
				.split("-")[2]).intValue(), new BigInteger(stDate
				.split("-")[1]).intValue(), new BigInteger(stDate
				.split("-")[0]).intValue());
		
		
		this.date = date;
		} catch (Exception e) {
			System.out.println("date is wrongg");
		}
		return this.date;
	}

	/**
	 * Chooses spType and sast for saType. On the metered path it walks the SP types configured on
	 * the SA type and stops at the first one equal to the getter for the load band: (0,4] Up2,
	 * (4,8] Up5, (8,25] Up25, (25,50] Up50, above 50 Ab50. A 9.0 kW load, for example, needs
	 * getMetSPTypUp25 among those SP types. On the unmetered path, (0,4] gives getUnmetLoadUp2 and
	 * anything above 4 gives getUnmetEPump.
	 */
	private void getSAStartSPType() {
		boolean found = false;
		ServiceAgreementType_Id sat = new ServiceAgreementType_Id(getCisDiv(), saType);
		if (mtr.equalsIgnoreCase("Y")) {
			Iterator itr = sat.getEntity().getSpTypes().iterator();
			
			// If the SA type has no SP types, the loop has nothing to match, so found stays false
			// and the invalid-SP-type error follows as well.
			if (sat.getEntity().getSpTypes().asSet().size() == 0){
				addError(MessageRepository.noSASPOption());
			}
			
			while (itr.hasNext()) {
				
			ServiceAgreementTypeSpType saspType = (ServiceAgreementTypeSpType) itr.next();
			// spType is overwritten on every pass, so when no band matches it keeps the last SP
			// type visited.
			spType = saspType.fetchIdSpType().getId().getIdValue().toString().trim();
			
			if (load > 0 && load <= 4) {
				if (spType.equalsIgnoreCase(getMetSPTypUp2().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp2().getId().getIdValue().toString().trim();					
					found = true;
					break;
				}
			}
			if (load > 4 && load <= 8) {
				if (spType.equalsIgnoreCase(getMetSPTypUp5().getId().getIdValue().toString().trim())) {
				spType = getMetSPTypUp5().getId().getIdValue().toString().trim();		
				found = true;
				break;
				}
			}
			if (load > 8 && load <= 25) {
				if (spType.equalsIgnoreCase(getMetSPTypUp25().getId().getIdValue().toString().trim())) {
				spType = getMetSPTypUp25().getId().getIdValue().toString().trim();
				found = true;
				break;
				}
			}
			if (load > 25 && load <= 50) {
				if (spType.equalsIgnoreCase(getMetSPTypUp50().getId().getIdValue().toString().trim())) {
				spType = getMetSPTypUp50().getId().getIdValue().toString().trim();
				found = true;
				break;
				}
			}
			if (load > 50) {
				if (spType.equalsIgnoreCase(getMetSPTypAb50().getId().getIdValue().toString().trim())) {
				spType = getMetSPTypAb50().getId().getIdValue().toString().trim();
				found = true;
				break;
				}
			}
			}	
			// A load of zero or less never falls in a band, so on the metered path it always
			// reaches this error.
			if (!found) {
				addError(MessageRepository.spTypeInvalidOnSA());
			}
		} else {
			// On the unmetered path, a load of zero or less sets no spType.
			if (load > 0 && load <= 4) {
				spType = getUnmetLoadUp2().getId().getIdValue().toString().trim();	
			}
			if (load > 4) {
				spType = getUnmetEPump().getId()
						.getIdValue().toString().trim();	
			}	
		}
			// Looks up the start options of the SA type and keeps the first one.
			String saStart = "from ServiceAgreementTypeStartOption saopt where saopt.id.serviceAgreementType.id.saType = :sa ";
			Query qry = createQuery(saStart);
			qry.bindStringProperty(
					"sa",
					ServiceAgreementType.properties.saType,
					new ServiceAgreementType_Id(getCisDiv(), saType).getEntity().fetchIdSaType());
			qry.addResult("spstart", "saopt.id.startOption");

			if (qry.listSize() == 0) {
				addError(MessageRepository.noSAStartOption());
			}

			// firstRow returns the single added result, the start option string.
			sast = (String) qry.firstRow();
	}

	/**
	 * Finds the first SDOFICE characteristic on the case and treats its first foreign-key value as
	 * a service point id. It copies that point's OP-AREA1 value into op_area_SDO and its OP-AREA2
	 * value into op_area_AE. If the case has no such characteristic or the point does not exist,
	 * both fields keep their earlier values, which are null on a fresh instance. When a type
	 * repeats on the point, the last value read is kept.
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
						if (spChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("OP-AREA1")) {
							this.op_area_SDO = spChar.getCharacteristicValue().trim();
						}
						if (spChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("OP-AREA2")) {
							this.op_area_AE = spChar.getCharacteristicValue().trim();
						}	
					}
				}
				
			}

	}


	/**
	 * Creates one operation-area row for the service point and field service class named in the
	 * id, pointing at the operational area whose code is opValue.
	 */
	void setOpArea(ServicePointOperationArea_Id spOperAreaId, String opValue) {
		  ServicePointOperationArea_DTO spOperAreaDto = new ServicePointOperationArea_DTO();
		  spOperAreaDto.setId((EntityId)spOperAreaId);
		  spOperAreaDto.setOperationsAreaId(new OperationalArea_Id(opValue));
		  spOperAreaDto.newEntity();
		 }

	/**
	 * Checks that every SA type code returned by the inherited getters, including the billable and
	 * getLmv11 types, exists for the division, and adds one error if any is missing. The division
	 * here comes from the case's account, while createSA builds its type ids with getCisDiv.
	 */
	private void validateSATypes() {
		
		System.out.println("");
		
		CisDivision division = toDoCase.fetchAccount().fetchDivision();
		
		if (isNull(new ServiceAgreementType_Id(division, getLmv1Meter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv2Meter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv3Meter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv4Meter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv5Meter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv6Meter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv7Meter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv8Meter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv9Meter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv10nmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getHv1Meter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getHv2Meter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getHv3Meter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getHv4Meter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv1Unmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv2Unmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv3Unmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv4Unmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv5Unmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv6Unmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv7Unmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv8Unmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv9Unmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv10Unmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getHv1Unmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getHv2Unmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getHv3Unmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getHv4Unmeter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getBillableSA().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv11Meter().trim() ).getEntity())
		|| isNull(new ServiceAgreementType_Id(division, getLmv11Unmeter().trim() ).getEntity())
		
		) 
		{
			addError(MessageRepository.softParmSATypeInvalid());
		}
	 }
}
