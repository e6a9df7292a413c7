/*
 * Runs as a case exit-status algorithm. For accounts in the PVVNL CIS division, it opens a new
 * service point and a pending-start service agreement for the account's order with the latest
 * start date, and links the two at 100 percent. invoke first checks that every configured SA type
 * exists in the division. setInputs then collects the connection type, customer class, supply type
 * code, metering flag, load and dates from the order's enrollment fields and the case
 * characteristics into instance fields. invoke maps that data to an SA type and calls createSA,
 * which picks the SP type and start option through getSAStartSPType, copies operation areas
 * through getOperAreaValue and setOpArea, and saves the records. When the case's augment value is
 * Y, createBillableSA adds a second SA with no service point; the methods pass data through
 * mutable instance fields, so setCase must run before invoke.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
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
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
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
 * Plugs into the case exit-status spot: the case and the next status arrive through the two
 * setters, and invoke uses them. Configuration getters such as getLmv1Meter, getBillableSA and
 * getMetSPTypUp2 come from the generated superclass. They supply the SA type codes, SP types and
 * characteristic types that the branches compare against.
 */
public class CMServiceAgreePV_Impl extends CMServiceAgreePV_Gen implements ExitStatusAlgorithmSpot {
	private CisDivision cisDivision;
	/**
	 * Connection type from getConTypPermantOrTemp; invoke branches on the values Permant, Temp,
	 * TatkalTemp and TatkalPerm, compared without regard to case.
	 */
	private String connType;
	private ServiceType servicetype;
	/**
	 * Case being processed; it is set by setCase and read throughout, so it has to be set before
	 * invoke.
	 */
	ToDoCase toDoCase;
	CaseStatus caseStatus;
	/**
	 * SA type code chosen by invoke's branches; createSA, getSAStartSPType and the estimates rule
	 * all read it. The temporary and TatkalPerm branches treat a value that is still null as "no
	 * code list matched".
	 */
	private String saType;
	private String billsaType;
	private String campaign_cd;
	private String orderId;
	private String ctyp;
	private BigInteger seqnum;
	private String charVal;
	private String enrlVal;
	private String enrlId;
	private String enrlCharVal;
	private String enrlAdcVal;
	private String custClass;
	/**
	 * Characteristic type codes matched against CHAR_TYPE_CD of the enrollment rows in setInputs;
	 * connectionType, totalLoad, metered and purposeOfSupp fill cval, loadVal, mtr and pops.
	 */
	private String connectionType = "TYPCO";
	private String totalLoad = "TOTLOAD";
	private String metered = "MTRED";
	private String purposeOfSupp = "PUROFSUP";
	private String saTypeCode;
	/**
	 * All six codes from here to stgov write the same stcd field, so whichever matching row comes
	 * last in the query result sets it.
	 */
	private String stcnd = "STCND";
	private String stcoag = "STCOAG";
	private String stcoid = "STCOID";
	private String stctmp = "STCTMP";
	private String stdom = "STDOM";
	private String stgov = "STGOV";
	private String cval;
	private String loadVal;
	private String mtr;
	private String pops;
	/**
	 * Supply type code that drives invoke's branch choice; it is filled from enrollment fields,
	 * then replaced by the case's ST type code characteristic when one is present.
	 */
	private String stcd;
	/**
	 * Starts as the literal AUGMENT and changes only if the case has the augment characteristic.
	 * invoke creates the billable SA only when the value ends up as Y, so a case without that
	 * characteristic gets no billable SA.
	 */
	private String augment = "AUGMENT";
	/**
	 * SP type for the new service point; getSAStartSPType sets it from the load band and metering
	 * flag, and createSA reads it.
	 */
	private String spType;
	/**
	 * SA start option, taken from the first row of the start-option query in getSAStartSPType.
	 */
	private String sast;
	private String loadunit;
	/**
	 * startDate and endDate are raw dash-separated strings from the DATESUPP and DATEUPTO case
	 * characteristics, parsed into Dates by getSADate.
	 */
	private String startDate;
	private String endDate;
	/**
	 * Connected load: parsed from loadVal and converted to kW for KVA, HP and BHP units.
	 * getSAStartSPType picks the SP type band from it.
	 */
	private double load;
	private String premId;
	private String conectionType;
	/**
	 * Premise of the latest order; createSA sets it on the SA after the case premise, so this is
	 * the premise the SA keeps.
	 */
	Premise_Id premiseId;
	/**
	 * Starts as LOCTYPE and is replaced by the case's location-type characteristic value if there
	 * is one.
	 */
	private String locType = "LOCTYPE";
	/**
	 * Last date built by getSADate; a failed parse returns whatever this already holds.
	 */
	Date date;
	/**
	 * Start date of the latest order, used as the SP installation date and the SA start date for
	 * the old-case case types.
	 */
	Date oldcaseStartDate = null;
	/**
	 * Operation area codes read from the SDO office service point by getOperAreaValue. They are
	 * not reset, so a later createSA on the same instance keeps earlier values when the new lookup
	 * finds none.
	 */
	private String op_area_AE = null;
	private String op_area_SDO = null;

	private final static Logger logger = LoggerFactory.getLogger(CMServiceAgreePV_Impl.class);

	/**
	 * Receives the case; this must happen before invoke, which dereferences it on its first line.
	 */
	public void setCase(ToDoCase arg0) {
		toDoCase = arg0;
	}

	/**
	 * Stores the next status handed over with the case.
	 */
	public void setNextCaseStatus(CaseStatus arg0) {

		caseStatus = arg0;

	}

	/**
	 * Chooses the SA type from connType, the suffix of the customer class, the supply type code
	 * stcd and the metering flag mtr, then calls createSA with it. For example, class X-IND with
	 * stcd 62T and mtr Y gives getLmv6Meter. Codes outside every list create nothing, and under
	 * Permant they report no error. Divisions other than PVVNL are only logged.
	 */
	public void invoke() {
		// Division is reached through the case's account and is trimmed before the
		// case-insensitive comparison below.
		String div = toDoCase.fetchAccount().fetchDivision().getId().getIdValue().trim();
		logger.info(new StringBuilder("**************** CIS DIVISION IS ***************").append(div).toString());
		if (div.equalsIgnoreCase("PVVNL")) {
			logger.info(
					new StringBuilder("**************** CIS DIVISION IS PVVNL RUN THIS CODE ***************").append(div)
							.toString());

			// The SA type check comes before setInputs, so missing configuration is reported
			// before any order data is read.
			validateSATypes();
			// Set all inputs
			setInputs();
			// Compared with equalsIgnoreCase on the literal Permant, so connType must carry
			// exactly that spelling for this branch.
			if (connType.equalsIgnoreCase("Permant")) {
				// Only the suffix of the customer class matters here; for example, ABC-AGR
				// qualifies and ABC-AG does not.
				if (custClass.endsWith("-AGR")) {
					if (stcd.equalsIgnoreCase("50") || stcd.equalsIgnoreCase("51") || stcd.equalsIgnoreCase("52")
							|| stcd.equalsIgnoreCase("H41") || stcd.equalsIgnoreCase("61")
							|| stcd.equalsIgnoreCase("63")) {
						// H41 under -AGR uses the same HV4 types as the H41 case in the -GOV block
						// below.
						if (stcd.equalsIgnoreCase("50") || stcd.equalsIgnoreCase("51") || stcd.equalsIgnoreCase("52")) 
						{
							if (mtr.equalsIgnoreCase("Y")) 
							{
								saType = getLmv5Meter().toString().trim();

								createSA();
							} 
							else 
							{
								saType = 
										getLmv5Unmeter().toString().trim();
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
				}
				// A class ending in -GOV enters both this block and the -GOV block below. Their
				// stcd lists are disjoint, so at most one createSA runs for it under Permant.
				if (custClass.endsWith("-DOM") || custClass.endsWith("-RES") || custClass.endsWith("-GOV")) {
					if (stcd.equalsIgnoreCase("11") || stcd.equalsIgnoreCase("12") || stcd.equalsIgnoreCase("13")
							|| stcd.equalsIgnoreCase("14") || stcd.equalsIgnoreCase("15")
							|| stcd.equalsIgnoreCase("17") || stcd.equalsIgnoreCase("18")
							|| stcd.equalsIgnoreCase("10") || stcd.equalsIgnoreCase("10G")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv1Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv1Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("101") || stcd.equalsIgnoreCase("102") || stcd.equalsIgnoreCase("103")
							|| stcd.equalsIgnoreCase("104") || stcd.equalsIgnoreCase("105")
							|| stcd.equalsIgnoreCase("106") || stcd.equalsIgnoreCase("107")
							|| stcd.equalsIgnoreCase("CIII") || stcd.equalsIgnoreCase("CIV")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv10nmeter().toString().trim();
							createSA();
						} else {
							saType = getLmv10Unmeter().toString().trim();
							createSA();
						}
					}
				}

				if (custClass.endsWith("-GOV")) {
					if (stcd.equalsIgnoreCase("30") || stcd.equalsIgnoreCase("31") || stcd.equalsIgnoreCase("32")
							|| stcd.equalsIgnoreCase("33") || stcd.equalsIgnoreCase("34") || stcd.equalsIgnoreCase("35")
							|| stcd.equalsIgnoreCase("36") || stcd.equalsIgnoreCase("37")
							|| stcd.equalsIgnoreCase("38")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv3Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv3Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("40") || stcd.equalsIgnoreCase("40A") || stcd.equalsIgnoreCase("41")
							|| stcd.equalsIgnoreCase("41A") || stcd.equalsIgnoreCase("42")
							|| stcd.equalsIgnoreCase("42A") || stcd.equalsIgnoreCase("43")
							|| stcd.equalsIgnoreCase("44") || stcd.equalsIgnoreCase("43")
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
				if (custClass.endsWith("-IND")) {
					if (stcd.equalsIgnoreCase("60") || stcd.equalsIgnoreCase("61") || stcd.equalsIgnoreCase("62")
							|| stcd.equalsIgnoreCase("62T") || stcd.equalsIgnoreCase("63")
							|| stcd.equalsIgnoreCase("64") || stcd.equalsIgnoreCase("67")
							|| stcd.equalsIgnoreCase("68") || stcd.equalsIgnoreCase("69")) {
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv6Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv6Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("H21") || stcd.equalsIgnoreCase("H21T") || stcd.equalsIgnoreCase("H22")
							|| stcd.equalsIgnoreCase("H22T") || stcd.equalsIgnoreCase("H25")
							|| stcd.equalsIgnoreCase("H25T")) {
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
				// The suffix checked here is CCOM without a dash, unlike the other classes.
				if (custClass.endsWith("CCOM")) {
					if (stcd.equalsIgnoreCase("20") || stcd.equalsIgnoreCase("22") || stcd.equalsIgnoreCase("23")
							|| stcd.equalsIgnoreCase("24") || stcd.equalsIgnoreCase("24B")
							|| stcd.equalsIgnoreCase("25") || stcd.equalsIgnoreCase("26")
							|| stcd.equalsIgnoreCase("27"))
					{
						if (mtr.equalsIgnoreCase("Y")) 
						{
							saType = getLmv2Meter().toString().trim();
							createSA();
						} 
						else
						{
							saType = getLmv2Unmeter().toString().trim();
							createSA();
						}
					}
					if (stcd.equalsIgnoreCase("40") || stcd.equalsIgnoreCase("40A") || stcd.equalsIgnoreCase("41")
							|| stcd.equalsIgnoreCase("41A") || stcd.equalsIgnoreCase("42")
							|| stcd.equalsIgnoreCase("42A") || stcd.equalsIgnoreCase("43")
							|| stcd.equalsIgnoreCase("44") || stcd.equalsIgnoreCase("45")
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
							|| stcd.equalsIgnoreCase("H14") || stcd.equalsIgnoreCase("H15")
							|| stcd.equalsIgnoreCase("H16")) {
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
						} else {
							saType = getLmv11Unmeter().toString().trim();
							createSA();
						}
					}
				}
			}
			// Temporary connections ignore customer class, and stcd and mtr must agree: codes 92
			// to 95 need Y, and codes 90 and 91 need N.
			if (connType.equalsIgnoreCase("Temp") || connType.equalsIgnoreCase("TatkalTemp")) {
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
					// saType is still null only when neither pairing matched, for example stcd 92
					// with mtr N; a code outside 90 to 95 skips this check entirely.
					if (isNull(saType)) {
						addError(MessageRepository.noSTCodentValidforTemp());
					}
				}
			}
			// Perm and Tatkal case
			if (connType.equalsIgnoreCase("TatkalPerm")) {
				// Tatkal permanent connections also ignore customer class and choose between the
				// LMV2 and LMV1 types.
				if (stcd.equalsIgnoreCase("20") || stcd.equalsIgnoreCase("24B") || stcd.equalsIgnoreCase("22")
						|| stcd.equalsIgnoreCase("23") || stcd.equalsIgnoreCase("24") || stcd.equalsIgnoreCase("25")
						|| stcd.equalsIgnoreCase("26") || stcd.equalsIgnoreCase("27")) {
					if (mtr.equalsIgnoreCase("Y")) {
						saType = getLmv2Meter().toString().trim();
						createSA();
					} else {
						saType = getLmv2Unmeter().toString().trim();
						createSA();
					}
				}
				if (stcd.equalsIgnoreCase("10A") || stcd.equalsIgnoreCase("10B") || stcd.equalsIgnoreCase("11")
						|| stcd.equalsIgnoreCase("12") || stcd.equalsIgnoreCase("13") || stcd.equalsIgnoreCase("14")
						|| stcd.equalsIgnoreCase("15") || stcd.equalsIgnoreCase("17") || stcd.equalsIgnoreCase("18")
						|| stcd.equalsIgnoreCase("10")) {
					if (mtr.equalsIgnoreCase("Y")) {
						saType = getLmv1Meter().toString().trim();
						createSA();
					} else {
						saType = getLmv1Unmeter().toString().trim();
						createSA();
					}
				}
				// Reports the same error as the temporary branch when neither code list matched.
				if (isNull(saType)) {
					addError(MessageRepository.noSTCodentValidforTemp());
				}
			}
			// Billable SA
			if (augment.equalsIgnoreCase("Y")) {
				createBillableSA();
			}
		}
		else {
				logger.info("**************** CIS DIVISION IS NOT PVVNL SKIP THIS CODE ***************");
		}
	}

	/**
	 * Creates a service point at the case premise, a pending-start SA of type saType on the case
	 * account, and the link between them, saving after the link is built. It needs setInputs to
	 * have filled mtr, load, connType and the dates, and it relies on getSAStartSPType for spType
	 * and sast. Installation, SA start and link start dates depend on whether the case type is one
	 * of the OLD_CASE types or the connection is temporary; otherwise they use the current system
	 * date.
	 */
	private void createSA()

	{
		ServicePoint sp = null;
		// Set SPTYPE
		getSAStartSPType();
		// .........................Creating SP
		startChanges();
		ServicePoint_DTO spdto = (ServicePoint_DTO) createDTO(ServicePoint.class);
		spdto.setPremiseId(this.toDoCase.getPremiseId());
		spdto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.CONNECTED);
		// Old-case types reuse the order start date. This list includes CM_OLD_TEMP, which the SA
		// start-date check and the link check further down do not.
		if (toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("MV_OLD_CASE")
				|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("DV_OLD_CASE")
				|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PV_OLD_CASE")
				|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PU_OLD_CASE")
				|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
						.equalsIgnoreCase("CM_OLD_TEMP")) {
			spdto.setInstallationDate(this.oldcaseStartDate);
		} else {
			// Temporary connections are installed on the DATESUPP date parsed by getSADate.
			if (connType.trim().equalsIgnoreCase("Temp") || connType.trim().equalsIgnoreCase("TatkalTemp")) {
				spdto.setInstallationDate(this.getSADate(startDate));
			} else {
				spdto.setInstallationDate(getSystemDateTime().getDate());
			}
		}
		spdto.setServicePointStatus(ServicePointStatusLookup.constants.IN_SERVICE);
		spdto.setSpTypeId(new ServicePointType_Id(spType));
		// newEntity creates the SP, whose id keys the operation area rows below.
		sp = spdto.newEntity();
		if (notNull(sp)) {
			// Fills op_area_SDO and op_area_AE from the SDO office SP named on the case. Each
			// non-null value becomes an operation area for field service class METER or MTAEM,
			// respectively.
			getOperAreaValue();
			if (op_area_SDO != null) {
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
		// .........................Creating SA
		ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
		sadto.setAccountId(this.toDoCase.getAccountId());
		// Estimates are turned off for all eight HV types, metered or not, and allowed for every
		// other SA type.
		if (saType.trim().equalsIgnoreCase(getHv1Meter().trim())
				|| saType.trim().equalsIgnoreCase(getHv1Unmeter().trim())
				|| saType.trim().equalsIgnoreCase(getHv2Meter().trim())
				|| saType.trim().equalsIgnoreCase(getHv2Unmeter().trim())
				|| saType.trim().equalsIgnoreCase(getHv3Meter().trim())
				|| saType.trim().equalsIgnoreCase(getHv3Unmeter().trim())
				|| saType.trim().equalsIgnoreCase(getHv4Meter().trim())
				|| saType.trim().equalsIgnoreCase(getHv4Unmeter().trim()))
		{
			sadto.setAreEstimatesAllowed(Bool.FALSE);

		} else {
			sadto.setAreEstimatesAllowed(Bool.TRUE);

		}
		sadto.setBusinessActivityDescription("TEST");
		sadto.setCiacReviewDate(this.getSystemDateTime().getDate());
		sadto.setCurrencyId(this.toDoCase.getAccountId().getEntity().getCurrency().getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.YES);
		// Temporary SAs run from the DATESUPP date to the DATEUPTO date. Permanent ones start on
		// the order date for old cases, and today otherwise.
		if (connType.trim().equalsIgnoreCase("Temp") || connType.trim().equalsIgnoreCase("TatkalTemp")) {
			sadto.setStartDate(getSADate(startDate));
			sadto.setExpireDate(getSADate(endDate));
		} else {
			if (toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
					.equalsIgnoreCase("MV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
							.equalsIgnoreCase("DV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
							.equalsIgnoreCase("PV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
							.equalsIgnoreCase("PU_OLD_CASE")) {
				sadto.setStartDate(this.oldcaseStartDate);
			} else {
				sadto.setStartDate(getSystemDateTime().getDate());
			}
		}
		// sast is the first start option that the query in getSAStartSPType found for this SA type
		// code.
		sadto.setStartOption(sast);
		sadto.setPremiseId(this.toDoCase.getPremiseId());
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		// The SA type key combines the division from getCisDiv with the chosen code;
		// validateSATypes checked the codes under the account's division.
		sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(getCisDiv(), saType));
		// Second premise call: the SA keeps the order's premise, not the case's.
		sadto.setPremiseId(premiseId);

		ServiceAgreement sa = sadto.newEntity();

		// Update SA and SP
		
			if (mtr.equalsIgnoreCase("Y")) {
				// Both branches link the SA and SP at 100 percent with read use ADD. The metered
				// branch also has a separate link start time for old cases.
				ServiceAgreementServicePoint_DTO saspdto = (ServiceAgreementServicePoint_DTO) createDTO(
						ServiceAgreementServicePoint.class);
				saspdto.setServiceAgreementId(sa.getId());
				saspdto.setServicePointId(sp.getId());
				saspdto.setHowToUseRead(HowToUseReadLookup.constants.ADD);
				sadto.setStartDate(getSADate(startDate));
				// Old cases start the link at the end of the order's start day; this dereferences
				// oldcaseStartDate, which setInputs set from the order.
				if (toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
						.equalsIgnoreCase("MV_OLD_CASE")
						|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
								.equalsIgnoreCase("DV_OLD_CASE")
						|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
								.equalsIgnoreCase("PV_OLD_CASE")
						|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
								.equalsIgnoreCase("PU_OLD_CASE")) {
					saspdto.setStartDateTime(this.oldcaseStartDate.endOfDay());
				} else {
					if (connType.trim().equalsIgnoreCase("Temp") || connType.trim().equalsIgnoreCase("TatkalTemp")) {
						saspdto.setStartDateTime(getSADate(startDate).startOfDay());
					} else {
						saspdto.setStartDateTime(getSystemDateTime());
					}
				}
				saspdto.setUsePercent(BigInteger.valueOf(100));
				saspdto.newEntity();
				// saveChanges follows startChanges at the top of createSA, after the SP, the
				// operation areas, the SA and the link have all been created.
				saveChanges();
			} 
			else 
			{   
				// Unmetered links start on the DATESUPP day for temporary connections and at the
				// current system time otherwise; there is no old-case branch here.
				ServiceAgreementServicePoint_DTO saspdto = (ServiceAgreementServicePoint_DTO) createDTO(ServiceAgreementServicePoint.class);
				saspdto.setServiceAgreementId(sa.getId());
				saspdto.setServicePointId(sp.getId());
				saspdto.setHowToUseRead(HowToUseReadLookup.constants.ADD);
				if (connType.trim().equalsIgnoreCase("Temp") || connType.trim().equalsIgnoreCase("TatkalTemp")) {
					saspdto.setStartDateTime(getSADate(startDate).startOfDay());
				} else {
					saspdto.setStartDateTime(getSystemDateTime());
				}
				saspdto.setUsePercent(BigInteger.valueOf(100));
				saspdto.newEntity();
				saveChanges();
			}
			// Updating Account Collection Class to DEP if SA type is LMV10
			if (saType.trim().equalsIgnoreCase(getLmv10Unmeter().trim())
					|| saType.trim().equalsIgnoreCase(getLmv10nmeter().trim())) {
				// The account change goes through a fetched DTO, which is modified and written
				// back with setDTO.
				Account_DTO acc_Dto = null;
				acc_Dto = toDoCase.getAccountId().getEntity().getDTO();
				acc_Dto.setCollectionClassId(new CollectionClass_Id("DEP"));
				toDoCase.getAccountId().getEntity().setDTO(acc_Dto);

			}
		
	}

	/**
	 * Adds a second pending-start SA of the billable type on the case account, with no service
	 * point, customer reads off, a start date of today and a zero total amount to bill, then
	 * saves. Its type key comes from getBillableSA under getCisDiv, a code that validateSATypes
	 * checked for the account's division.
	 */
	private void createBillableSA() {

		billsaType = getBillableSA().trim();
		ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
		sadto.setAccountId(this.toDoCase.getAccountId());
		sadto.setBusinessActivityDescription("TEST");
		sadto.setCiacReviewDate(this.getSystemDateTime().getDate());
		sadto.setCurrencyId(this.toDoCase.getAccountId().getEntity().getCurrency().getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.NO);
		sadto.setStartDate(getSystemDateTime().getDate());
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		sadto.setTotalAmountToBill(Money.ZERO);
		sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(getCisDiv(), getBillableSA().toString().trim()));
		sadto.newEntity();
		saveChanges();
	}

	/**
	 * Collects every value that invoke and createSA need into fields, in three layers: account and
	 * configuration data, the enrollment fields of the account's latest order, and the case
	 * characteristics. Case characteristics are read last, so for mtr, loadVal and stcd they
	 * override the order values. It ends by checking the required values and converting the load
	 * to kW.
	 */
	private void setInputs() {
		// set local variable
		custClass = this.toDoCase.getAccountId().getEntity().getCustomerClass().getId().getIdValue()
				.toString().trim();
		// cisDivision, connType and servicetype come from getters of the generated superclass.
		cisDivision = getCisDiv();
		connType = getConTypPermantOrTemp();
		servicetype = getServiceType();
		if(connType.equalsIgnoreCase("Tatkal")){
		}
		else if(connType.equalsIgnoreCase("NonTatkal")){
		}
		// HQL over the orders of the case account; sorting by start date descending makes firstRow
		// the newest order.
		String str = "from Order as ord where ord.accountId = :acctId ";

		Query ordr = createQuery(str);
		ordr.bindId("acctId", this.toDoCase.getAccountId());
		ordr.addResult("orderId", "ord.id");
		ordr.addResult("campId", "ord.campaign.id");
		ordr.addResult("startDate", "ord.startDate");
		ordr.addResult("premId", "ord.premiseId");
		ordr.orderBy("startDate", -1);

		// An account without orders reports an error here.
		if (ordr.listSize() == 0) {
			addError(MessageRepository.noOrderForAccoutn());
		}
		QueryResultRow queryResult = (QueryResultRow) ordr.firstRow();
		Order_Id ordId = queryResult.getId("orderId", Order.class);
		Campaign_Id campId = queryResult.getId("campId", Campaign.class);

		premiseId = queryResult.getId("premId", Premise.class);

		// Campaign, order and premise ids become trimmed strings for the SQL binds below.
		campaign_cd = campId.getIdValue().toString().trim();
		orderId = ordId.getIdValue().toString().trim();
		premId = premiseId.getIdValue().toString().trim();

		// The order start date is kept for the old-case types in createSA.
		oldcaseStartDate = ordId.getEntity().getStartDate();

		// Joins the campaign's field definitions to this order's enrollment fields on sequence
		// number, adding each field's characteristic type flag; the result has one row per
		// answered field.
		PreparedStatement campstr = createPreparedStatement(
				"SELECT cmp.CHAR_TYPE_CD,ctyp.CHAR_TYPE_FLG,cfld.CHAR_VAL,cfld.ADHOC_CHAR_VAL FROM CI_CAMP_FLD_TYPE cmp ,ci_char_type ctyp , ci_enrl_fld cfld WHERE ctyp.char_type_cd = cmp.char_type_cd and cfld.enrl_id = :orderId and cmp.CAMPAIGN_CD=:campaign_cd and cmp.SEQ_NUM = cfld.SEQ_NUM ");
		campstr.bindString("campaign_cd", campaign_cd, "CAMPAIGN_CD");
		campstr.bindString("orderId", orderId, "ENRL_ID");

		List<SQLResultRow> lst = campstr.list();
		// An empty result reports missing fields; stcd, loadVal and mtr may still come from the
		// case characteristics further down.
		if (lst.size() == 0) {
			addError(MessageRepository.noRequiredFieldOnOrder());
		}
		// Each row's flag decides which column holds the answer: ADV takes the ad hoc value and
		// DFV takes the predefined value, while other flags leave the fields as they were. A null
		// column value throws NullPointerException at toString.
		for (SQLResultRow seqrow1 : lst) {
			// Get Order Details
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
					this.loadVal = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.loadVal = enrlCharVal;
				}
			}
			if (ctyp.equalsIgnoreCase(metered)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.mtr = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.mtr = enrlCharVal;
				}
			}
			if (ctyp.equalsIgnoreCase(purposeOfSupp)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.pops = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.pops = enrlCharVal;
				}
			}
			if (ctyp.equalsIgnoreCase(stcnd)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.stcd = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.stcd = enrlCharVal;
				}
			}
			if (ctyp.equalsIgnoreCase(stcoag)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.stcd = enrlAdcVal.toString();
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.stcd = enrlCharVal.toString();
				}
			}
			if (ctyp.equalsIgnoreCase(stcoid)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.stcd = enrlAdcVal.toString();
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.stcd = enrlCharVal.toString();
				}
			}
			if (ctyp.equalsIgnoreCase(stctmp)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.stcd = enrlAdcVal.toString();
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.stcd = enrlCharVal.toString();
				}
			}
			if (ctyp.equalsIgnoreCase(stdom)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.stcd = enrlAdcVal.toString();
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.stcd = enrlCharVal.toString();
				}
			}
			if (ctyp.equalsIgnoreCase(stgov)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.stcd = enrlAdcVal.toString();
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.stcd = enrlCharVal.toString();
				}
			}
		}
		// Use case to get required fild
		Iterator caseItr = this.toDoCase.getCharacteristics().asSet().iterator();
		// Case characteristics are read second and replace order values when present. Matching
		// compares the characteristic type code with type ids from the generated getters, or with
		// the literal codes DATESUPP, DATEUPTO and TYPCONSR.
		while (caseItr.hasNext()) {
			CaseCharacteristic caseChar = (CaseCharacteristic) caseItr.next();
			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue()
					.toString().trim().equalsIgnoreCase(getMetred().getId().getIdValue().toString().trim())) {
				mtr = caseChar.getCharacteristicValue().toString().trim();
			}
			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue()
					.toString().trim().equalsIgnoreCase(getAugment().getId().getIdValue().toString().trim())) {
				augment = caseChar.getCharacteristicValue().toString().trim();
			}
			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue()
					.toString().trim().equalsIgnoreCase(getLoadunit().getId().getIdValue().toString().trim())) {
				loadunit = caseChar.getCharacteristicValue().toString().trim();
			}
			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue()
					.toString().trim().equalsIgnoreCase(getLoadvalue().getId().getIdValue().toString().trim())

			) {
				// Load, both dates and TYPCONSR are read from the ad hoc value; the other
				// characteristics use the predefined value.
				loadVal = caseChar.getAdhocCharacteristicValue().toString().trim();
			}
			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue()
					.toString().trim().equalsIgnoreCase(getSTTypecode().getId().getIdValue().toString().trim())) {
				stcd = caseChar.getCharacteristicValue().toString().trim();
			}
			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue()
					.toString().trim().equalsIgnoreCase(getLoctype().getId().getIdValue().toString().trim())

			) {
				locType = caseChar.getCharacteristicValue().toString().trim();
			}

			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue()
					.toString().trim().equalsIgnoreCase("DATESUPP")) {
				startDate = caseChar.getAdhocCharacteristicValue().toString().trim();
			}
			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue()
					.toString().trim().equalsIgnoreCase("DATEUPTO")) {
				endDate = caseChar.getAdhocCharacteristicValue().toString().trim();
			}

			if (caseChar.getId().getEntity().fetchIdCharacteristicType().getId().getIdValue()
					.toString().trim().equalsIgnoreCase("TYPCONSR")) {
				conectionType = caseChar.getAdhocCharacteristicValue().toString().trim();
			}

		}
		// Each missing required value gets its own error.
		if (isNull(stcd)) {
			addError(MessageRepository.noSTCodeType());
		}
		if (isNull(loadVal)) {
			addError(MessageRepository.noTotalLoad());
		}
		if (isNull(mtr)) {
			addError(MessageRepository.noMeterType());
		}
		if (isNull(augment)) {
			addError(MessageRepository.noAugmentType());
		}

		// loadVal must parse as a double: a non-numeric value throws NumberFormatException and a
		// null one throws NullPointerException. Units other than KVA, HP and BHP keep the parsed
		// value, so 6.5 stays 6.5.
		load = Double.parseDouble(loadVal);
		// The unit comparisons put the literal first, so a missing loadunit simply skips
		// conversion.
		if ("KVA".equalsIgnoreCase(this.loadunit)) {
			convertLoadKVATOKW(loadVal);
		}
		if ("HP".equalsIgnoreCase(this.loadunit) || "BHP".equalsIgnoreCase(this.loadunit)) {
			convertLoadBHPHPTOKW(loadVal);
		}

	}

	/**
	 * For example, 10 kVA gives 9.0 kW.
	 */
	private double convertLoadKVATOKW(String loadVal) {
		// Writes the shared load field as well as returning it; setInputs relies on the field, not
		// on the return value.
		load = Double.parseDouble(loadVal) * 0.9;
		return load;
	}

	/**
	 * For example, 10 HP gives 7.46 kW.
	 */
	private double convertLoadBHPHPTOKW(String loadVal) {
		// Also overwrites the load field that getSAStartSPType reads.
		load = Double.parseDouble(loadVal) * 0.746;
		return load;
	}

	private void validateInput() {

	}

	/**
	 * Splits a dash-separated string into three parts and passes them to the Date constructor in
	 * reverse order, so a-b-c becomes Date(c, b, a). A null string, fewer than three parts or a
	 * non-numeric part is caught and printed to standard output. The method then returns the date
	 * field unchanged, which may be null or a value from an earlier call.
	 */
	private Date getSADate(String stDate) {
		try {
			date = new Date(new BigInteger(stDate.split("-")[2]).intValue(),
					new BigInteger(stDate.split("-")[1]).intValue(), new BigInteger(stDate.split("-")[0]).intValue());
		} catch (Exception o) {
			System.out.println("date is wrongg");
		}
		return date;
	}

	/**
	 * Sets spType and sast for the current saType. A metered SA must take the SP type for its load
	 * band from the SP types allowed on the SA type; the bands are up to 4, over 4 to 8, over 8 to
	 * 25, over 25 to 50, and over 50. For example, a load of 9.0 needs the getMetSPTypUp25 type
	 * among those allowed. An unmetered SA takes getUnmetLoadUp2 up to 4 and getUnmetEPump above
	 * 4, without checking the SA type.
	 */
	private void getSAStartSPType() {
		boolean found = false;
		ServiceAgreementType_Id sat = new ServiceAgreementType_Id(getCisDiv(), this.saType);
		// Set SPTYPE as per LoadValue
		if (this.mtr.equalsIgnoreCase("Y")) {
			Iterator itr = sat.getEntity().getSpTypes().iterator();
			// An SA type with no allowed SP types reports an error, and the loop below then finds
			// nothing.
			if (sat.getEntity().getSpTypes().asSet().size() == 0) {
				addError(MessageRepository.noSASPOption());
			}
			while (itr.hasNext()) {
				ServiceAgreementTypeSpType saspType = (ServiceAgreementTypeSpType) itr.next();
				// spType is overwritten with each candidate, so when no band matches it keeps the
				// last allowed SP type checked.
				this.spType = saspType.fetchIdSpType().getId().getIdValue().toString().trim();
				// The first allowed SP type that matches the load's band wins and stops the loop.
				// Upper limits are inclusive, so a load of exactly 4.0 falls in the first band.
				if ((load > 0.00000) && (load <= 4.0000) && spType
						.equalsIgnoreCase(getMetSPTypUp2().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp2().getId().getIdValue().toString().trim();
					found = true;
					break;
				} else if ((load > 4.0000) && (load <= 8.0000) && spType
						.equalsIgnoreCase(getMetSPTypUp5().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp5().getId().getIdValue().toString().trim();
					found = true;
					break;
				} else if ((load > 8.0000) && (load <= 25.0000) && spType
						.equalsIgnoreCase(getMetSPTypUp25().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp25().getId().getIdValue().toString().trim();
					found = true;
					break;
				} else if ((load > 25.0000) && (load <= 50.0000) && spType
						.equalsIgnoreCase(getMetSPTypUp50().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp50().getId().getIdValue().toString().trim();
					found = true;
					break;
				} else if ((load > 50) && spType
						.equalsIgnoreCase(getMetSPTypAb50().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypAb50().getId().getIdValue().toString().trim();
					found = true;
					break;
				}
			}
			// Reports an error when no allowed SP type fits the band; a load of zero or below
			// matches no band at all.
			if (!found) {
				addError(MessageRepository.spTypeInvalidOnSA());
			}
		} else {
			// A load of zero or below matches neither test and leaves spType as it was.
			if ((load > 0.00000) && (load <= 4.0000)) {
				spType = getUnmetLoadUp2().getId().getIdValue().toString().trim();
			}
			if (load > 4.0000) {
				spType = getUnmetEPump().getId().getIdValue().toString().trim();
			}
		}
		// Start options are looked up by SA type code only, not by division.
		String saStart = "from ServiceAgreementTypeStartOption saopt where saopt.id.serviceAgreementType.id.saType = :sa ";
		Query qry = createQuery(saStart);
		qry.bindStringProperty("sa", ServiceAgreementType.properties.saType,
				new ServiceAgreementType_Id(getCisDiv(), saType).getEntity().fetchIdSaType());
		qry.addResult("spstart", "saopt.id.startOption");
		// An SA type with no start options reports an error.
		if (qry.listSize() == 0) {
			addError(MessageRepository.noSAStartOption());
		}
		sast = (String) qry.firstRow();
	}

	/**
	 * Reads the service point id stored as foreign key value 1 of the first SDOFICE case
	 * characteristic. It then copies that SP's OP-AREA1 and OP-AREA2 characteristic values into
	 * op_area_SDO and op_area_AE. With no SDOFICE characteristic, or no such SP, the fields keep
	 * their previous values.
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
					
					// If the SP has several characteristics of the same type, the last one
					// iterated sets the field.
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
	 * Creates one operation area row that links the new SP, under the field service class carried
	 * in the given id, to operational area opValue; createSA calls it once for each non-null area
	 * field.
	 */
	void setOpArea(ServicePointOperationArea_Id spOperAreaId, String opValue) {
		
	ServicePointOperationArea_DTO spOperAreaDto = new ServicePointOperationArea_DTO();
	spOperAreaDto.setId(spOperAreaId);
	spOperAreaDto.setOperationsAreaId(new OperationalArea_Id(opValue));
	
	spOperAreaDto.newEntity();
	
	}

	/**
	 * Checks that each SA type code from the generated getters resolves to an SA type under the
	 * account's division; these are all the LMV and HV metered and unmetered codes plus the
	 * billable one. A single missing type is enough for the one softParmSATypeInvalid error, which
	 * does not say which code failed.
	 */
	private void validateSATypes() {

		System.out.println();
		CisDivision division = toDoCase.fetchAccount().fetchDivision();
		// The || chain stops at the first code that does not resolve.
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
				|| isNull(new ServiceAgreementType_Id(division, getLmv11Unmeter().trim()).getEntity())) {
			addError(MessageRepository.softParmSATypeInvalid());
		}
	}

}
