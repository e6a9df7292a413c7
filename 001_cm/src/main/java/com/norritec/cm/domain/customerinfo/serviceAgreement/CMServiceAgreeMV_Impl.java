/*
 * When a to-do case belonging to one division reaches this exit-status spot, it creates a service
 * point and a service agreement for the case's account and links them, and it can add a second,
 * billable agreement that has no service point. invoke first checks that every configured
 * agreement type exists. setInputs then gathers inputs into instance fields from the account's
 * latest order, that order's campaign enrollment fields and the case characteristics. invoke maps
 * connection type, customer class suffix, the code in stcd and the metered flag to one configured
 * agreement type and calls createSA, which reads the chosen code from the shared saType field.
 * getSAStartSPType picks the service point type from the computed load and finds the agreement's
 * start option, and getOperAreaValue supplies operational areas for the new service point.
 * Problems are reported through addError.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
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

public class CMServiceAgreeMV_Impl extends CMServiceAgreeMV_Gen implements ExitStatusAlgorithmSpot {
      
	private  CisDivision cisDivision;
	/**
	 * Connection type from getConTypPermantOrTemp. invoke compares it, ignoring case, against
	 * "Permant", "Temp", "TatkalTemp" and "TatkalPerm", and createSA uses it to choose
	 * installation and start dates.
	 */
	private  String connType;
	private  ServiceType  servicetype;

	ToDoCase toDoCase;
	CaseStatus caseStatus;
	/**
	 * Agreement type code chosen in invoke and read by createSA and getSAStartSPType. Because it
	 * is a field, it has to be assigned before each createSA call, and the null checks in invoke
	 * depend on it still being null when no branch matched.
	 */
	private String saType;
	private String billsaType;
	private String campaign_cd;
	private String orderId;
	private String ctyp;
	private  BigInteger seqnum;
	private String charVal;
	private String enrlVal;
	private String enrlId;
	private String enrlCharVal;
	private String enrlAdcVal;
	/**
	 * Trimmed id of the account's customer class. invoke looks only at its suffix, such as "-AGR",
	 * "-GOV", "-IND" or "CCOM".
	 */
	private  String CustClass;	
	/**
	 * Characteristic type codes compared with CHAR_TYPE_CD on each enrollment row in setInputs.
	 * The code that matches decides which field receives the row's value.
	 */
	private String ConnType = "TYPCO";
	private String TotalLoad = "TOTLOAD";
	private String Metered = "MTRED";
	private String PurposeOfSupp = "PUROFSUP";
	private String STTypecode;
	/**
	 * These six codes all write the single field stcd, so when an order carries more than one of
	 * them, the row read last wins.
	 */
	private String STCND = "STCND";
	private String STCOAG = "STCOAG";
	private String STCOID = "STCOID";
	private String STCTMP = "STCTMP";
	private String STDOM = "STDOM";
	private String STGOV = "STGOV";
	private String cval;
	private String loadVal;
	private String mtr;
	private String pops;
	private String stcd;
	/**
	 * Default value that never equals "Y". Unless the case carries the augment characteristic with
	 * value "Y", no billable agreement is created.
	 */
	private String augment = "AUGMENT";
	private String spType;
	private String sast;
	private String loadunit;
	private String startDate;
	private String endDate;
	/**
	 * Load after unit conversion. It is set only at the end of setInputs and read by
	 * getSAStartSPType to choose a service point type band.
	 */
	private double load;
	private String premId;
	private String conectionType;
	/**
	 * Premise of the account's latest order. createSA puts it on the new agreement in place of the
	 * case premise.
	 */
	Premise_Id premiseId;
	private String locType = "LOCTYPE";
	/**
	 * Holds the last result of getSADate between calls, so a failed parse returns whatever this
	 * already held.
	 */
	Date date;
	/**
	 * Start date of the account's latest order. It is used instead of today's date when the case
	 * type is one of the old-case types.
	 */
	Date oldcaseStartDate = null;
	
	/**
	 * Values of the OP-AREA2 and OP-AREA1 characteristics read from the SDO service point. While
	 * one stays null, createSA creates no operational area row for its field service class.
	 */
	private String op_area_AE = null;
	private String op_area_SDO = null;
	
	
	private static final Logger logger = LoggerFactory.getLogger(CMServiceAgreeMV_Impl.class);

	 /**
	  * Stores the case that invoke and every helper work on. It has to be called before invoke.
	  */
	 public void setCase(ToDoCase toDoCase1) {
		 	this.toDoCase = toDoCase1;
		   }

	 public void setNextCaseStatus(CaseStatus toDoCaseStatus) {
		 this.caseStatus = toDoCaseStatus;
	   }
	 
	 
	/**
	 * The division id is trimmed and compared with "MVVNL" ignoring case, and any other division
	 * is only logged. The order of steps matters: setInputs fills connType, CustClass, stcd and
	 * mtr, which every branch reads; the branches then choose saType and call createSA; the
	 * billable agreement is handled last.
	 */
	public void invoke() {
		String div = this.toDoCase.fetchAccount().fetchDivision().getId().getIdValue().trim();
		logger.info("**************** CIS DIVISION IS ***************"+ div);
		
		
		 if (div.equalsIgnoreCase("MVVNL")) {
			 
			 logger.info ("**************** CIS DIVISION IS MVVNL RUN THIS CODE ***************"+ div);
			 // Runs before setInputs and uses the account's division directly, so a missing
			 // agreement type is reported before any order data is read.
			 validateSATypes();
			 setInputs();
			 
			 // Each permanent block tests the class suffix, then the code in stcd, then mtr; "Y"
			 // picks the metered type and any other value picks the unmetered one. For example, a
			 // class ending "-AGR" with stcd "51" and mtr "Y" sets saType from getLmv5Meter and
			 // calls createSA.
			 if (connType.equalsIgnoreCase("Permant")) {
				 
				 
				 // Classes ending "-AGR" pass this gate only with one of the six listed codes. The
				 // three inner tests then split those codes into three pairs of agreement types.
				 if ((CustClass.endsWith("-AGR"))
						&& (((stcd.equalsIgnoreCase("50")) || (stcd.equalsIgnoreCase("51")) || (stcd.equalsIgnoreCase("52")) || (stcd.equalsIgnoreCase("H41")) || (stcd.equalsIgnoreCase("61")) || (stcd.equalsIgnoreCase("63")))))

				{
					if ((stcd.equalsIgnoreCase("50")) || (stcd.equalsIgnoreCase("51")) || (stcd.equalsIgnoreCase("52"))) {
						
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv5Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv5Unmeter().toString().trim();
							createSA();
						}
					}
					if ((stcd.equalsIgnoreCase("61")) || (stcd.equalsIgnoreCase("63"))) {
						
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
					
				 
					// A class ending "-GOV" enters both this block and the next one, but their
					// code lists do not overlap. For example, "12" is handled here and "31" is
					// handled below.
					if ((CustClass.endsWith("-DOM")) || (CustClass.endsWith("-RES")) || (CustClass.endsWith("-GOV"))) {
						
						// Any of these nine codes maps to the getLmv1 pair.
						if ((stcd.equalsIgnoreCase("11")) || (stcd.equalsIgnoreCase("12")) || (stcd.equalsIgnoreCase("13"))
								|| (stcd.equalsIgnoreCase("14")) || (stcd.equalsIgnoreCase("15")) || (stcd.equalsIgnoreCase("17"))
								|| (stcd.equalsIgnoreCase("18")) || (stcd.equalsIgnoreCase("10")) || (stcd.equalsIgnoreCase("10G"))) {
							
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getLmv1Meter().toString().trim();
								createSA();
							} else {
								saType = getLmv1Unmeter().toString().trim();
								createSA();

							}
						}

						// These nine codes, including the letter codes "CIII" and "CIV", map to
						// the getLmv10 pair, which also triggers the collection class change at
						// the end of createSA.
						if ((stcd.equalsIgnoreCase("101")) || (stcd.equalsIgnoreCase("102")) || (stcd.equalsIgnoreCase("103"))
								|| (stcd.equalsIgnoreCase("104")) || (stcd.equalsIgnoreCase("105")) || (stcd.equalsIgnoreCase("106"))
								|| (stcd.equalsIgnoreCase("107")) || (stcd.equalsIgnoreCase("CIII")) || (stcd.equalsIgnoreCase("CIV"))) {
							
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getLmv10nmeter().toString().trim();
								createSA();
							} else {
								saType = getLmv10Unmeter().toString().trim();
								createSA();

							}

						}

					}
					// Only classes ending "-GOV" reach these nine code groups. A code that appears
					// in none of them leaves saType unset, and no agreement is created.
					if ((CustClass.endsWith("-GOV"))) {
						
						if ((stcd.equalsIgnoreCase("30")) || (stcd.equalsIgnoreCase("31")) || (stcd.equalsIgnoreCase("32"))
								|| (stcd.equalsIgnoreCase("33")) || (stcd.equalsIgnoreCase("34")) || (stcd.equalsIgnoreCase("35"))
								|| (stcd.equalsIgnoreCase("36")) || (stcd.equalsIgnoreCase("37")) || (stcd.equalsIgnoreCase("38"))) {
							
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getLmv3Meter().toString().trim();
								createSA();
							} else {
								saType = getLmv3Unmeter().toString().trim();
								createSA();

							}
						}
						if ((stcd.equalsIgnoreCase("40")) || (stcd.equalsIgnoreCase("40A"))
								|| (stcd.equalsIgnoreCase("41")) || (stcd.equalsIgnoreCase("41A")) || (stcd.equalsIgnoreCase("42"))
								|| (stcd.equalsIgnoreCase("42A")) || (stcd.equalsIgnoreCase("43")) || (stcd.equalsIgnoreCase("44"))
								|| (stcd.equalsIgnoreCase("43")) || (stcd.equalsIgnoreCase("45")) || (stcd.equalsIgnoreCase("48"))) {
							
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getLmv4Meter().toString().trim();
								createSA();
							} else {
								saType = getLmv4Unmeter().toString().trim();
								createSA();

							}
						}
						if ((stcd.equalsIgnoreCase("72")) || (stcd.equalsIgnoreCase("73")) || (stcd.equalsIgnoreCase("74"))) {
							
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getLmv7Meter().toString().trim();
								createSA();
							} else {
								saType = getLmv7Unmeter().toString().trim();
								createSA();

							}

						}

						if ((stcd.equalsIgnoreCase("80")) || (stcd.equalsIgnoreCase("80B"))
								|| (stcd.equalsIgnoreCase("81")) || (stcd.equalsIgnoreCase("82"))) {
							
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getLmv8Meter().toString().trim();
								createSA();
							} else {
								saType = getLmv8Unmeter().toString().trim();
								createSA();

							}
						}

						if ((stcd.equalsIgnoreCase("H41")) || (stcd.equalsIgnoreCase("H42")) || (stcd.equalsIgnoreCase("H43"))) {
							
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getHv4Meter().toString().trim();
								createSA();

							} else {
								saType = getHv4Unmeter().toString().trim();
								createSA();

							}
						}
						if ((stcd.equalsIgnoreCase("H13")) || (stcd.equalsIgnoreCase("H14"))) {
							
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getHv1Meter().toString().trim();
								createSA();

							} else {
								saType = getHv1Unmeter().toString().trim();
								createSA();

							}
						}
						if ((stcd.equalsIgnoreCase("H31")) || (stcd.equalsIgnoreCase("H32"))) {
							
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getHv3Meter().toString().trim();
								createSA();

							} else {
								saType = getHv3Unmeter().toString().trim();
								createSA();

							}
						}

					}

					// Classes ending "-IND" use three groups. Here "61" and "63" map to the same
					// getLmv6 pair as in the "-AGR" block.
					if ((CustClass.endsWith("-IND"))) {
						
						if ((stcd.equalsIgnoreCase("60")) || (stcd.equalsIgnoreCase("61")) || (stcd.equalsIgnoreCase("62"))
								|| (stcd.equalsIgnoreCase("62T")) || (stcd.equalsIgnoreCase("63")) || (stcd.equalsIgnoreCase("64"))
								|| (stcd.equalsIgnoreCase("67")) || (stcd.equalsIgnoreCase("68")) || (stcd.equalsIgnoreCase("69"))) {
							
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getLmv6Meter().toString().trim();
								createSA();
							} else {
								saType = getLmv6Unmeter().toString().trim();
								createSA();

							}

						}
						if ((stcd.equalsIgnoreCase("H21")) || (stcd.equalsIgnoreCase("H21T")) || (stcd.equalsIgnoreCase("H22"))
								|| (stcd.equalsIgnoreCase("H22T")) || (stcd.equalsIgnoreCase("H25")) || (stcd.equalsIgnoreCase("H25T"))) {
							
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getHv2Meter().toString().trim();
								createSA();
							} else {
								saType = getHv2Unmeter().toString().trim();
								createSA();

							}

						}
						if ((stcd.equalsIgnoreCase("H31")) || (stcd.equalsIgnoreCase("H32"))) {
						
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getHv3Meter().toString().trim();
								createSA();

							} else {
								saType = getHv3Unmeter().toString().trim();
								createSA();
							}
						}

					}

					// This suffix has no leading dash, so any class id ending in "CCOM" matches.
					if ((CustClass.endsWith("CCOM"))) {
						
						if ((stcd.equalsIgnoreCase("20")) || (stcd.equalsIgnoreCase("22")) || (stcd.equalsIgnoreCase("23")) || (stcd.equalsIgnoreCase("24")) || (stcd.equalsIgnoreCase("24B")) || (stcd.equalsIgnoreCase("25"))
								|| (stcd.equalsIgnoreCase("26")) || (stcd.equalsIgnoreCase("27"))) {
							
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getLmv2Meter().toString().trim();
								createSA();

							} else {
								saType = getLmv2Unmeter().toString().trim();
								createSA();

							}
						}
						if ((stcd.equalsIgnoreCase("40")) || (stcd.equalsIgnoreCase("40A"))
								|| (stcd.equalsIgnoreCase("41")) || (stcd.equalsIgnoreCase("41A")) || (stcd.equalsIgnoreCase("42"))
								|| (stcd.equalsIgnoreCase("42A")) || (stcd.equalsIgnoreCase("43")) || (stcd.equalsIgnoreCase("44"))
								|| (stcd.equalsIgnoreCase("45")) || (stcd.equalsIgnoreCase("46")) || (stcd.equalsIgnoreCase("47"))) {
							
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getLmv4Meter().toString().trim();
								createSA();

							} else {
								saType = getLmv4Unmeter().toString().trim();
								createSA();

							}
						}
						if ((stcd.equalsIgnoreCase("H11")) || (stcd.equalsIgnoreCase("H12")) || (stcd.equalsIgnoreCase("H13")) || (stcd.equalsIgnoreCase("H14")) || (stcd.equalsIgnoreCase("H15")) || (stcd.equalsIgnoreCase("H16"))) {
							
							if (mtr.equalsIgnoreCase("Y")) {
								saType = getHv1Meter().toString().trim();
								createSA();

							} else {
								saType = getHv1Unmeter().toString().trim();
								createSA();
							}
						}

						if ((stcd.equalsIgnoreCase("11G")) || (stcd.equalsIgnoreCase("11F"))|| (stcd.equalsIgnoreCase("11H"))) {
							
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
			
			
			 
			 // Temporary connections accept six codes, but the inner tests tie the meter flag to
			 // the code: 92 to 95 create an agreement only when mtr is "Y", and 90 and 91 only
			 // when it is "N". For example, "92" with "N" matches neither test, so saType stays
			 // null and the error below is raised.
			 if ((connType.equalsIgnoreCase("Temp") || connType.equalsIgnoreCase("TatkalTemp")) && ((stcd.equalsIgnoreCase("92")) || (stcd.equalsIgnoreCase("93"))|| (stcd.equalsIgnoreCase("90"))
					|| (stcd.equalsIgnoreCase("91")) || (stcd.equalsIgnoreCase("94")) || (stcd.equalsIgnoreCase("95")))) {

				 
				
				 
				if ((stcd.equalsIgnoreCase("92")) || (stcd.equalsIgnoreCase("93")) || (stcd.equalsIgnoreCase("94")) || (stcd.equalsIgnoreCase("95"))) {
					
					
					if (mtr.equalsIgnoreCase("Y")) {
						saType = getLmv9Meter().toString().trim();
						createSA();
					}

				}
				 if ((stcd.equalsIgnoreCase("90")) || (stcd.equalsIgnoreCase("91"))) {
					
					
					if (mtr.equalsIgnoreCase("N")) {
						saType = getLmv9Unmeter().toString().trim();
						createSA();
					}

				}
				
				// saType is only set by a successful match, so a null here means the code and
				// meter flag pair mapped to no type.
				if (isNull(saType))
					addError(MessageRepository.noSTCodentValidforTemp());

			}

			// This branch ignores the customer class. It uses the same codes as the "CCOM" getLmv2
			// group, plus a getLmv1 group that adds "10A" and "10B" but has no "10G".
			if (connType.equalsIgnoreCase("TatkalPerm")) {
	
				 
				if ((stcd.equalsIgnoreCase("20")) || (stcd.equalsIgnoreCase("24B"))||(stcd.equalsIgnoreCase("22")) || (stcd.equalsIgnoreCase("23")) || (stcd.equalsIgnoreCase("24")) || (stcd.equalsIgnoreCase("25")) || (stcd.equalsIgnoreCase("26"))
						|| (stcd.equalsIgnoreCase("27"))) {
					
					
					
					if (mtr.equalsIgnoreCase("Y")) {
						saType = getLmv2Meter().toString().trim();
						createSA();

					} else {
						saType = getLmv2Unmeter().toString().trim();
						createSA();

					}
				}
				if ((stcd.equalsIgnoreCase("10A")) || (stcd.equalsIgnoreCase("10B"))|| (stcd.equalsIgnoreCase("11"))|| (stcd.equalsIgnoreCase("12"))|| (stcd.equalsIgnoreCase("13"))|| (stcd.equalsIgnoreCase("14")) || (stcd.equalsIgnoreCase("15"))|| (stcd.equalsIgnoreCase("17"))|| (stcd.equalsIgnoreCase("18"))|| (stcd.equalsIgnoreCase("10"))) {
				
					
					if (mtr.equalsIgnoreCase("Y")) {
						saType = getLmv1Meter().toString().trim();
						createSA();

					} else {
						saType = getLmv1Unmeter().toString().trim();
						createSA();

					}
				}

				if (isNull(saType))
					addError(MessageRepository.noSTCodentValidforTemp());
			}
			 /*
			  * If user has selected Augment as yes we need to create Billable SA type also along with LMV SA type
			  */
			 if (augment.equalsIgnoreCase("Y")) {
				 // Reads only the billable type code, not saType, and creates its agreement after
				 // the main one has been saved.
				 createBillableSA();
				 
			 }
			 
			
		 }
		 
		 else {
			 logger.info ("**************** CIS DIVISION IS NOT MVVNL SKIP THIS CODE ***************");
		 }
	}

	/**
	 * Builds a service point, an agreement of type saType, and a link between them inside one
	 * startChanges/saveChanges pair. getSAStartSPType must run first because it sets spType and
	 * sast, which the DTOs below use.
	 */
	private void createSA() {

		/*
		 * Create Service point and use the same created Service Point for new SA Type
		 */
		ServicePoint sp = null;
		getSAStartSPType();

		startChanges();

		// The service point sits on the case premise and is created connected and in service.
		ServicePoint_DTO spdto = (ServicePoint_DTO) createDTO(ServicePoint.class);

		spdto.setPremiseId(toDoCase.getPremiseId());
		spdto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.CONNECTED);
		// For old-case types, the installation date is the latest order's start date. This list
		// has five ids, one more than the agreement start-date test below, so "CM_OLD_TEMP" gets
		// the order date here but the temp date or today's date on the agreement.
		if (toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("MV_OLD_CASE")
				|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("DV_OLD_CASE")
				|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PV_OLD_CASE")
				|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("PU_OLD_CASE")
				|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
						.equalsIgnoreCase("CM_OLD_TEMP")) {
			spdto.setInstallationDate(oldcaseStartDate);
		} else {
			// Temporary connections use the DATESUPP case date, parsed by getSADate. Every other
			// connection uses today's date.
			if (connType.trim().equalsIgnoreCase("Temp") || connType.trim().equalsIgnoreCase("TatkalTemp"))
				spdto.setInstallationDate(getSADate(startDate));
			else
				spdto.setInstallationDate(getSystemDateTime().getDate());
		}

		spdto.setServicePointStatus(ServicePointStatusLookup.constants.IN_SERVICE);

		spdto.setSpTypeId(new ServicePointType_Id(spType));

		sp = spdto.newEntity();

		/* set Operational Area for Service Point */

		if (notNull(sp)) {

			getOperAreaValue();

			if (op_area_SDO != null) {

				// The id pairs the new service point with a field service class: "METER" carries
				// the OP-AREA1 value and "MTAEM" carries the OP-AREA2 value.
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

		/*
		 * Create Service Agreement
		 */

		sadto.setAccountId(toDoCase.getAccountId());
		// Estimates are allowed for every agreement type except the eight Hv meter and unmeter
		// types.
		if (!((saType.trim().equalsIgnoreCase(getHv1Meter().trim()))
				|| (saType.trim().equalsIgnoreCase(getHv1Unmeter().trim()))
				|| (saType.trim().equalsIgnoreCase(getHv2Meter().trim()))
				|| (saType.trim().equalsIgnoreCase(getHv2Unmeter().trim()))
				|| (saType.trim().equalsIgnoreCase(getHv3Meter().trim()))
				|| (saType.trim().equalsIgnoreCase(getHv3Unmeter().trim()))
				|| (saType.trim().equalsIgnoreCase(getHv4Meter().trim()))
				|| (saType.trim().equalsIgnoreCase(getHv4Unmeter().trim())))) {
			sadto.setAreEstimatesAllowed(Bool.TRUE);
		} else {
			sadto.setAreEstimatesAllowed(Bool.FALSE);
		}

		sadto.setBusinessActivityDescription("TEST");
		sadto.setCiacReviewDate(getSystemDateTime().getDate());
		// The currency is taken from the case account, so both agreements share the account's
		// currency.
		sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());

		sadto.setCustomerRead(CustomerReadLookup.constants.YES);
		/*
		 * Based on connection type select Start date for SA
		 */
		if (connType.trim().equalsIgnoreCase("Temp") || connType.trim().equalsIgnoreCase("TatkalTemp")) {
			sadto.setStartDate(getSADate(startDate));

			sadto.setExpireDate(getSADate(endDate));
		} else {
			if (toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("MV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
							.equalsIgnoreCase("DV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
							.equalsIgnoreCase("PV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
							.equalsIgnoreCase("PU_OLD_CASE")) {
				sadto.setStartDate(oldcaseStartDate);

			} else {
				sadto.setStartDate(getSystemDateTime().getDate());
			}
		}
		sadto.setStartOption(sast);
		sadto.setPremiseId(toDoCase.getPremiseId());
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		// The type id pairs the division from getCisDiv with the code chosen in invoke.
		sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(getCisDiv(), saType));
		// premiseId comes from the latest order in setInputs and replaces the case premise set
		// just above.
		sadto.setPremiseId(premiseId);
		ServiceAgreement sa = sadto.newEntity();

		// The metered and unmetered links differ only in their start time. Only the metered link
		// uses the end of day of the order start date for old-case types.
		if (mtr.equalsIgnoreCase("Y")) {
			ServiceAgreementServicePoint_DTO saspdto = (ServiceAgreementServicePoint_DTO) createDTO(ServiceAgreementServicePoint.class);

			saspdto.setServiceAgreementId(sa.getId());
			saspdto.setServicePointId(sp.getId());
			saspdto.setHowToUseRead(HowToUseReadLookup.constants.ADD);
			sadto.setStartDate(getSADate(startDate));

			if (toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim().equalsIgnoreCase("MV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
							.equalsIgnoreCase("DV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
							.equalsIgnoreCase("PV_OLD_CASE")
					|| toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
							.equalsIgnoreCase("PU_OLD_CASE")) {
				saspdto.setStartDateTime(oldcaseStartDate.endOfDay());
			} else {
				if (connType.trim().equalsIgnoreCase("Temp") || connType.trim().equalsIgnoreCase("TatkalTemp"))
					saspdto.setStartDateTime(getSADate(startDate).startOfDay());
				else
					saspdto.setStartDateTime(getSystemDateTime());
			}
			// The single service point carries all of the agreement's usage.
			saspdto.setUsePercent(BigInteger.valueOf(100));
			saspdto.newEntity();

			saveChanges();

		} else {
			ServiceAgreementServicePoint_DTO saspdto = (ServiceAgreementServicePoint_DTO) createDTO(ServiceAgreementServicePoint.class);

			saspdto.setServiceAgreementId(sa.getId());
			saspdto.setServicePointId(sp.getId());
			saspdto.setHowToUseRead(HowToUseReadLookup.constants.ADD);
			if (connType.trim().equalsIgnoreCase("Temp") || connType.trim().equalsIgnoreCase("TatkalTemp"))
				saspdto.setStartDateTime(getSADate(startDate).startOfDay());
			else
				saspdto.setStartDateTime(getSystemDateTime());
			saspdto.setUsePercent(BigInteger.valueOf(100));
			saspdto.newEntity();
			saveChanges();
		}
		
		// For the two getLmv10 types, the account's collection class is changed by reading the
		// account DTO, changing it and writing it back. This step comes after saveChanges.
		if 	((saType.trim().equalsIgnoreCase(getLmv10Unmeter().trim())) || (saType.trim().equalsIgnoreCase(getLmv10nmeter().trim()))) {
		  /* ACCOUNT COLLECTION CLASS CHANGE TO DEPOSIT */
		   Account_DTO acc_Dto = null;
		   
		   acc_Dto = toDoCase.getAccountId().getEntity().getDTO();
		   
		   acc_Dto.setCollectionClassId(new CollectionClass_Id("DEP"));
		   toDoCase.getAccountId().getEntity().setDTO(acc_Dto);
		}
       
	}

	/**
	 * Creates a second agreement of the billable type on the same account, with no service point
	 * and no premise. It starts today, has customer read set to NO and a total to bill of zero,
	 * and is saved on its own.
	 */
	private void createBillableSA() {

		billsaType = getBillableSA().trim();

		ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);

		/*
		 * Create Service Agreement for Billable SA Type, with no service point
		 */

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
	 * Reads inputs in a fixed order: account fields, then the latest order, then its enrollment
	 * values, then the case characteristics. Because of that order, a case characteristic
	 * overrides an enrollment value for mtr, loadVal and stcd. The method ends with null checks
	 * and the load conversion.
	 */
	private void setInputs() 
	{
		this.CustClass = toDoCase.getAccountId().getEntity().getCustomerClass().getId().getIdValue().toString().trim();
		this.cisDivision = getCisDiv();
		this.connType = getConTypPermantOrTemp();
		this.servicetype = getServiceType();
		if (connType.equalsIgnoreCase("Tatkal")) {

		} else if (connType.equalsIgnoreCase("NonTatkal")) {

		}

		// Selects every order on the case account, returning its id, campaign, start date and
		// premise.
		String hql = "from Order as ord where ord.accountId = :acctId ";

		Query ordr = createQuery(hql);

		ordr.bindId("acctId", (StringId) toDoCase.getAccountId());
		ordr.addResult("orderId", "ord.id");
		ordr.addResult("campId", "ord.campaign.id");
		ordr.addResult("startDate", "ord.startDate");
		ordr.addResult("premId", "ord.premiseId");
		// latest order first
		ordr.orderBy("startDate", -1);
		if (ordr.listSize() == 0) {
			addError(MessageRepository.noOrderForAccoutn());

		}
		// Only the first row, the newest by start date, supplies the order, campaign and premise
		// ids.
		QueryResultRow queryResult = (QueryResultRow) ordr.firstRow();
		Order_Id ordId = (Order_Id) queryResult.getId("orderId", Order.class);
		Campaign_Id campId = (Campaign_Id) queryResult.getId("campId", Campaign.class);
		this.premiseId = (Premise_Id) queryResult.getId("premId", Premise.class);
		this.campaign_cd = campId.getIdValue().toString().trim();
		this.orderId = ordId.getIdValue().toString().trim();
		this.premId = premiseId.getIdValue().toString().trim();

		oldcaseStartDate = ordId.getEntity().getStartDate();

		// Joins the campaign's field types to the characteristic type table to get the value flag,
		// and to the order's enrollment fields on a matching sequence number. This gives one row
		// for each field filled on the order.
		PreparedStatement campstr = createPreparedStatement(
				"SELECT cmp.CHAR_TYPE_CD,ctyp.CHAR_TYPE_FLG,cfld.CHAR_VAL,cfld.ADHOC_CHAR_VAL FROM CI_CAMP_FLD_TYPE cmp ,ci_char_type ctyp , ci_enrl_fld cfld WHERE ctyp.char_type_cd = cmp.char_type_cd and cfld.enrl_id = :orderId and cmp.CAMPAIGN_CD=:campaign_cd and cmp.SEQ_NUM = cfld.SEQ_NUM ");
		campstr.bindString("campaign_cd", this.campaign_cd, "CAMPAIGN_CD");
		campstr.bindString("orderId", this.orderId, "ENRL_ID");
		List<SQLResultRow> lst = campstr.list();

		if (lst.size() == 0)
			addError(MessageRepository.noRequiredFieldOnOrder());

		// For each row, flag "ADV" takes the ad hoc value and "DFV" the predefined value; any
		// other flag leaves the target field unchanged. For example, a row with STCND, flag DFV
		// and CHAR_VAL "12" sets stcd to "12".
		for (SQLResultRow seqrow1 : lst) {

			this.ctyp = seqrow1.getString("CHAR_TYPE_CD").toString().trim();
			this.enrlCharVal = seqrow1.getString("CHAR_VAL").toString().trim();
			this.enrlAdcVal = seqrow1.getString("ADHOC_CHAR_VAL").toString().trim();
			this.charVal = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();

			if (ctyp.equalsIgnoreCase(ConnType)) {
				if (charVal.equalsIgnoreCase("ADV")) {

					this.cval = enrlAdcVal;

				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.cval = enrlCharVal;
				}

			}
			if (ctyp.equalsIgnoreCase(TotalLoad)) {
				if (charVal.equalsIgnoreCase("ADV")) {

					this.loadVal = enrlAdcVal;

				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.loadVal = enrlCharVal;
				}

			}
			if (ctyp.equalsIgnoreCase(Metered)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.mtr = enrlAdcVal;

				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.mtr = enrlCharVal;
				}

			}
			if (ctyp.equalsIgnoreCase(PurposeOfSupp)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.pops = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.pops = enrlCharVal;
				}
			}
			if (ctyp.equalsIgnoreCase(STCND)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.stcd = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.stcd = enrlCharVal;
				}
			}
			if (ctyp.equalsIgnoreCase(STCOAG)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.stcd = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.stcd = enrlCharVal;
				}
			}

			if (ctyp.equalsIgnoreCase(STCOID)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.stcd = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.stcd = enrlCharVal;
				}
			}

			if (ctyp.equalsIgnoreCase(STCTMP)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.stcd = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.stcd = enrlCharVal;
				}
			}
			if (ctyp.equalsIgnoreCase(STDOM)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.stcd = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.stcd = enrlCharVal;
				}
			}
			if (ctyp.equalsIgnoreCase(STGOV)) {
				if (charVal.equalsIgnoreCase("ADV")) {
					this.stcd = enrlAdcVal;
				}
				if (charVal.equalsIgnoreCase("DFV")) {
					this.stcd = enrlCharVal;
				}
			}

		}
		// Case characteristic types are compared by trimmed id with the configured types from
		// getMetred, getAugment and the others, and with three fixed codes. Because this loop runs
		// after the enrollment rows, its values replace theirs.
		Iterator caseItr = toDoCase.getCharacteristics().asSet().iterator();

		while (caseItr.hasNext()) {
			CaseCharacteristic caseChar = (CaseCharacteristic) caseItr.next();

			if (caseChar.getId().getEntity()
					.fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase(getMetred().getId().getIdValue().toString().trim())) {
				this.mtr = caseChar.getCharacteristicValue().toString().trim();
			}

			if (caseChar.getId().getEntity()
					.fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase(getAugment().getId().getIdValue().toString().trim())) {
				this.augment = caseChar.getCharacteristicValue().toString().trim();
			}

			if (caseChar.getId().getEntity()
					.fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase(getLoadunit().getId().getIdValue().toString().trim())) {
				this.loadunit = caseChar.getCharacteristicValue().toString().trim();
			}

			if (caseChar.getId().getEntity()
					.fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase(getLoadvalue().getId().getIdValue().toString().trim())) {
				// The load value and the three fixed-code values are read from the ad hoc value;
				// the other characteristics use the predefined characteristic value.
				this.loadVal = caseChar.getAdhocCharacteristicValue().toString().trim();
			}
			if (caseChar.getId().getEntity()
					.fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase(getSTTypecode().getId().getIdValue().toString().trim())) {
				this.stcd = caseChar.getCharacteristicValue().toString().trim();
			}

			if (caseChar.getId().getEntity()
					.fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase(getLoctype().getId().getIdValue().toString().trim())) {
				this.locType = caseChar.getCharacteristicValue().toString().trim();
			}

			// DATESUPP and DATEUPTO hold dates as text, which getSADate later splits on "-".
			if (caseChar.getId().getEntity()
					.fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("DATESUPP")) {
				this.startDate = caseChar.getAdhocCharacteristicValue().toString().trim();
			}

			if (caseChar.getId().getEntity()
					.fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("DATEUPTO")) {
				this.endDate = caseChar.getAdhocCharacteristicValue().toString().trim();

			}
			if (caseChar.getId().getEntity()
					.fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("TYPCONSR")) {
				this.conectionType = caseChar.getAdhocCharacteristicValue().toString().trim();

			}
		}

		// Each missing input adds its own error. A null here means neither the order nor the case
		// supplied the value.
		if (isNull(stcd))
			addError(MessageRepository.noSTCodeType());

		if (isNull(loadVal))
			addError(MessageRepository.noTotalLoad());

		if (isNull(mtr))
			addError(MessageRepository.noMeterType());

		if (isNull(augment))
			addError(MessageRepository.noAugmentType());

		// loadunit is only set from the case characteristic. The load is converted to kW: 10 KVA
		// gives 9.0, 10 HP or BHP gives 7.46, and any other unit, or none, is parsed as it stands.
		if ("KVA".equalsIgnoreCase(loadunit)) {
			convertLoadKVATOKW(loadVal);
		} else if ("HP".equalsIgnoreCase(loadunit) || "BHP".equalsIgnoreCase(loadunit)) {
			convertLoadBHPHPTOKW(loadVal);
		} else {
			load = Double.parseDouble(loadVal);
		}

	}

	/**
	 * Stores the product in load as well as returning it. setInputs ignores the return value and
	 * relies on the field.
	 */
	private double convertLoadKVATOKW(String loadVal2) {
		load = Double.parseDouble(loadVal2) * 0.9;
		return load;
	}

	/**
	 * Same pattern as the KVA conversion, with factor 0.746, writing the result into load.
	 */
	private double convertLoadBHPHPTOKW(String loadVal2) {
		load = Double.parseDouble(loadVal2) * 0.746;
		return load;
	}

	private void validateInput() {

	}

	/**
	 * Splits text such as "a-b-c" on "-" and builds Date(c, b, a), so the third part is the year
	 * and the first is the day. If any step throws (null text, fewer than three parts, a
	 * non-numeric part, or an exception from the Date constructor), it prints a message and
	 * returns the previous value of date, which is null if no parse has succeeded yet.
	 */
	private Date getSADate(String stDate) {
		try {
			date = new Date((new BigInteger(stDate.split("-")[2])).intValue(),
					(new BigInteger(stDate.split("-")[1])).intValue(),
					(new BigInteger(stDate.split("-")[0])).intValue());

		} catch (Exception e) {
			System.out.println("date is wrongg");
		}
		return date;
	}

	/**
	 * Chooses spType for saType from mtr and load, then looks up the start option into sast. It
	 * depends on setInputs having run, since load and mtr come from there.
	 */
	private void getSAStartSPType() {

		boolean found = false;

		ServiceAgreementType_Id sat = new ServiceAgreementType_Id(getCisDiv(), saType);

		if (mtr.equalsIgnoreCase("Y")) {

			Iterator itr = sat.getEntity().getSpTypes().iterator();
			// When the agreement type lists no service point types, this error is added; the loop
			// below then does not run, found stays false, and spTypeInvalidOnSA is added too.
			if (sat.getEntity().getSpTypes().asSet().size() == 0) {
				addError(MessageRepository.noSASPOption());
			}
			while (itr.hasNext()) {
				ServiceAgreementTypeSpType saspType = (ServiceAgreementTypeSpType) itr.next();

				// spType is overwritten with each listed type, so if no band matches it still
				// holds the last type listed when the error below is added.
				spType = saspType.fetchIdSpType().getId().getIdValue().toString().trim();

				// The load bands include their upper bound: (0,4], (4,8], (8,25], (25,50] and
				// above 50. For example, 10 KVA becomes 9.0 and takes the Up25 type, but only if
				// that type is listed on the SA type. A load of zero or below never matches and
				// ends in the error below.
				if (load > 0.0 && load <= 4.0
						&& spType.equalsIgnoreCase(getMetSPTypUp2().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp2().getId().getIdValue().toString().trim();
					found = true;
					break;
				}

				else if (load > 4.0 && load <= 8.0
						&& spType.equalsIgnoreCase(getMetSPTypUp5().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp5().getId().getIdValue().toString().trim();
					found = true;
					break;
				} else if (load > 8.0 && load <= 25.0
						&& spType.equalsIgnoreCase(getMetSPTypUp25().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp25().getId().getIdValue().toString().trim();
					found = true;
					break;
				} else if (load > 25.0 && load <= 50.0
						&& spType.equalsIgnoreCase(getMetSPTypUp50().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypUp50().getId().getIdValue().toString().trim();
					found = true;
					break;
				} else if (load > 50.0
						&& spType.equalsIgnoreCase(getMetSPTypAb50().getId().getIdValue().toString().trim())) {
					spType = getMetSPTypAb50().getId().getIdValue().toString().trim();
					found = true;
					break;
				}
			}
			if (!(found)) {

				addError(MessageRepository.spTypeInvalidOnSA());
			}
		} else {
			// Unmetered agreements are not checked against the agreement type's list. A load in
			// (0,4] gives the getUnmetLoadUp2 type and anything above 4 gives getUnmetEPump, so
			// 9.0 takes getUnmetEPump. A load of zero or below leaves spType as it was.
			if (load > 0.0 && load <= 4.0) {
				spType = getUnmetLoadUp2().getId().getIdValue().toString().trim();
			}
			if (load > 4.0) {
				spType = getUnmetEPump().getId().getIdValue().toString().trim();
			}
		}

		/*
		 * Identify and select Start Option based on SA Type selected above.
		 */

		String saStart = "from ServiceAgreementTypeStartOption saopt where saopt.id.serviceAgreementType.id.saType = :sa ";
		// Matches start options by agreement type code only. The bound value is the saType code
		// read from this division's agreement type entity.
		Query qry = createQuery(saStart);
		qry.bindStringProperty("sa", ServiceAgreementType.properties.saType,
				new ServiceAgreementType_Id(getCisDiv(), saType).getEntity().fetchIdSaType());

		qry.addResult("spstart", "saopt.id.startOption");

		if (qry.listSize() == 0) {
			addError(MessageRepository.noSAStartOption());
		}
		// The first start option in query order becomes sast, which createSA passes to
		// setStartOption.
		sast = (String) qry.firstRow();

	}

	/**
	 * Finds the service point id in foreign key 1 of the case characteristic "SDOFICE". From that
	 * service point's characteristics it copies OP-AREA1 into op_area_SDO and OP-AREA2 into
	 * op_area_AE. When there is no such characteristic or no such service point, both fields keep
	 * their earlier values.
	 */
	private void getOperAreaValue() 
	{
		String sdoSPId = null;

		for (CaseCharacteristic  todoCaseChar : toDoCase.getCharacteristics()) 
		{
			if(todoCaseChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("SDOFICE"))
			{
				sdoSPId = todoCaseChar.getCharacteristicValueForeignKey1().trim();
				// Only the first "SDOFICE" characteristic is used.
				break;
			}
		}
		
		if (sdoSPId != null) 
		{
			ServicePoint_Id spId = new ServicePoint_Id(sdoSPId);
			
			if (notNull(spId.getEntity())) {
				
			
						// If a characteristic type appears more than once, the last one iterated
						// wins.
						for (ServicePointCharacteristic spChar : spId.getEntity().getCharacteristics()) 
						{
							if(spChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("OP-AREA1"))
							{
								op_area_SDO = spChar.getCharacteristicValue().trim();
							}
							if( spChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("OP-AREA2") )
							{
								op_area_AE = spChar.getCharacteristicValue().trim();
							}
						}
						return;
				}
		}
		else {
			return;
		}
	}

	/**
	 * Creates the row linking a service point and field service class to an operational area. In
	 * this class it is called only from createSA, between startChanges and saveChanges.
	 */
	void setOpArea(ServicePointOperationArea_Id spOperAreaId, String opValue)
	{
		
		ServicePointOperationArea_DTO spOperAreaDto = new ServicePointOperationArea_DTO();
		spOperAreaDto.setId(spOperAreaId);
		spOperAreaDto.setOperationsAreaId(new OperationalArea_Id (opValue)); 
		spOperAreaDto.newEntity();
	}
	
	/**
	 * Checks that each of the 31 configured agreement type codes exists for the case account's
	 * division. A single missing type raises one softParmSATypeInvalid error that does not say
	 * which type it was, and the || chain stops checking at the first missing one.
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
				|| isNull(new ServiceAgreementType_Id(division, getLmv11Unmeter().trim()).getEntity())) {
			addError(MessageRepository.softParmSATypeInvalid());
		}

	}
	 
}
