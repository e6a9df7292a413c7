/*
 * Implements an exit-status algorithm for a to-do case that sets up supply for the case's account,
 * but only when the account's division id matches one fixed value. The framework calls setCase and
 * setNextCaseStatus before invoke. invoke checks that the soft-parameter SA types exist, then
 * setInputs gathers the inputs into instance fields: connection type, tariff code stcd, metered
 * flag mtr, load in kW and dates. These come from the newest order's enrollment fields and from
 * the case characteristics. invoke then maps connection type, customer class suffix, stcd and mtr
 * to one SA type and calls createSA. createSA builds a service point, a service agreement and
 * their link, and an optional billable SA follows when augment is Y.
 */
package com.norritec.cm.domain.customerinfo.serviceAgreement;

import com.norritec.base.api.DataTransferObject;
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

/**
 * All inputs and intermediate results live in instance fields rather than being passed between
 * methods. The call order matters: setInputs fills the fields, invoke picks saType,
 * getSAStartSPType derives spType and sast from saType and load, and createSA consumes them.
 */
public  class CMServiceAgreeDV_Impl extends CMServiceAgreeDV_Gen implements ExitStatusAlgorithmSpot {

	/**
	 * Assigned in setInputs from getCisDiv(); the SA type ids in createSA and createBillableSA
	 * call getCisDiv() again instead of reading this field.
	 */
	private CisDivision cisDivision;
		
	// Connection Type
	private String connType;

	private ServiceType servicetype;
	/**
	 * Set by setCase before invoke; every account, premise, characteristic and case-type lookup in
	 * this class goes through it.
	 */
	ToDoCase toDoCase;
	/**
	 * Receives the case status passed through setNextCaseStatus.
	 */
	CaseStatus caseStatus;

	/**
	 * SA type code chosen in invoke just before each createSA call. It starts as null, so a null
	 * value at the checks after the temp and tatkal-permanent blocks means no tariff rule in that
	 * block matched.
	 */
	private String saType;
	private String billsaType;
	
	/**
	 * Campaign code and order id of the newest order for the account; they bind the enrollment
	 * field query in setInputs.
	 */
	private String campaign_cd;

	private String orderId;

	/**
	 * Per-row scratch values of the enrollment loop. charVal holds the characteristic type flag
	 * (ADV or DFV), not a characteristic value.
	 */
	private String ctyp;

	private java.math.BigInteger seqnum;

	private String charVal;

	private String enrlVal;

	private String enrlId;

	// Char Val for enrollment fields
	private String enrlCharVal;
	/**
	 * Adhoc value of the current enrollment row, used when the row's flag is ADV; enrlCharVal is
	 * used when the flag is DFV.
	 */
	private String enrlAdcVal;
	
	/**
	 * Customer class id of the case's account, trimmed. Routing in invoke looks only at its
	 * suffix, such as "-AGR" or "CCOM".
	 */
	private String custClass;
	
	/**
	 * Characteristic type codes compared against CHAR_TYPE_CD of each enrollment row; each one
	 * selects the field that the row's value is copied into.
	 */
	private String connectionType = "TYPCO";
	private String totalLoad = "TOTLOAD";
	private String metered = "MTRED";
	private String purposeOfSupp = "PUROFSUP";
	private String saTypeCode;
	/**
	 * Six characteristic types whose rows all write to stcd. When more than one is present on an
	 * order, the last such row returned by the query wins.
	 */
	private String stcnd = "STCND";
	private String stcoag = "STCOAG";
	private String stcoid = "STCOID";
	private String stctmp = "STCTMP";
	private String stdom = "STDOM";
	private String stgov = "STGOV";

	/**
	 * Connection type from the TYPCO enrollment row. The routing in invoke reads connType, not
	 * this field.
	 */
	private String cval;
	/**
	 * Load as entered, before unit conversion. The enrollment TOTLOAD row sets it first, and a
	 * case characteristic of the getLoadvalue() type overrides it.
	 */
	private String loadVal;
	/**
	 * Metered flag. Only "Y", in any case, takes the metered path; any other non-null value is
	 * treated as unmetered, except in the temporary block, which expects "N".
	 */
	private String mtr;
	private String pops;
	/**
	 * Tariff code that drives SA type selection. Enrollment rows set it first, and a case
	 * characteristic of the getSTTypecode() type overrides it.
	 */
	private String stcd;
	/**
	 * Defaults to "AUGMENT", which is not "Y", so the billable SA is created only when a case
	 * characteristic sets this value to "Y".
	 */
	private String augment = "AUGMENT";
	/**
	 * Service point type code chosen in getSAStartSPType and written onto the new service point.
	 */
	private String spType;
	/**
	 * Start option code read by getSAStartSPType and set on the service agreement.
	 */
	private String sast;
	/**
	 * Unit of the entered load (KVA, HP, BHP or other), taken from a case characteristic. It
	 * decides the conversion done at the end of setInputs.
	 */
	private String loadunit;
	/**
	 * Raw adhoc values of the DATESUPP and DATEUPTO case characteristics. getSADate parses them
	 * from dash-separated parts.
	 */
	private String startDate;
	private String endDate;
	/**
	 * Load in kW after the conversion in setInputs. The bands in getSAStartSPType compare against
	 * this value.
	 */
	private double load;
	private String premId;
	private String conectionType; 
	/**
	 * Premise of the newest order. It ends up on the service agreement, while the service point
	 * uses the case's own premise.
	 */
	Premise_Id premiseId;
	/**
	 * Starts as the code "LOCTYPE" and is overwritten by the value of a getLoctype() case
	 * characteristic.
	 */
	private String locType = "LOCTYPE";
	/**
	 * Last date produced by getSADate. It is returned unchanged when parsing fails, so a bad
	 * string yields the previously parsed date, or null if none was parsed.
	 */
	Date date;
	/**
	 * Start date of the newest order. It becomes the installation and start date for old-case case
	 * types.
	 */
	Date oldcaseStartDate = null;
	/**
	 * Operation area codes read from the SDO service point's OP-AREA2 and OP-AREA1
	 * characteristics; a null value means no operation area row is written for that class.
	 */
	private String op_area_AE = null;
	private String op_area_SDO = null;	

	@Override
	public void setCase(ToDoCase aToDoCase) {
		toDoCase = aToDoCase;
	}

	/**
	 * Framework callback that stores the status the case is moving to.
	 */
	@Override
	public void setNextCaseStatus(CaseStatus aCaseStatus) {
		caseStatus = aCaseStatus;
	}
	private static final Logger logger = LoggerFactory.getLogger(CMServiceAgreeDV_Impl.class);

	@Override
	public void invoke() {

		// Trimmed division id of the case's account. The comparison below ignores case; for any
		// other division invoke only logs and creates nothing.
		String div = toDoCase.fetchAccount().fetchDivision().getId().getIdValue().trim();
		logger.info("**************** CIS DIVISION IS ***************" + div);
		if (div.equalsIgnoreCase("DVVNL")) {
			logger.info("**************** CIS DIVISION IS DVVNL RUN THIS CODE ***************" + div);

			// validateSATypes runs before setInputs so that a missing soft-parameter SA type is
			// reported before any order or characteristic data is read.
			validateSATypes();
			setInputs();
			// Create SA Chk
			if (connType.equalsIgnoreCase("Permant")){
			// Agricultural classes accept only six codes here. For example, class "X-AGR" with
			// stcd "61" and mtr "Y" takes getLmv6Meter(), and the same with mtr "N" takes
			// getLmv6Unmeter().
			if (custClass.endsWith("-AGR") && 
					(stcd.equalsIgnoreCase("50") || stcd.equalsIgnoreCase("51")
						|| stcd.equalsIgnoreCase("52") 
						|| stcd.equalsIgnoreCase("H41") 
						|| stcd.equalsIgnoreCase("61")
						|| stcd.equalsIgnoreCase("63"))) {

					if (stcd.equalsIgnoreCase("50") || stcd.equalsIgnoreCase("51") || stcd.equalsIgnoreCase("52")) {
						if (mtr.equalsIgnoreCase("Y")) {
							// The getters return the configured SA type code for each
							// meter/unmeter pair. saType must be set before createSA, which reads
							// it through getSAStartSPType and when building the SA type id.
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
			
			// The "-DOM", "-RES" and "-GOV" classes share these two code lists. A "-GOV" class
			// continues into the next block as well, where its other codes are handled.
			if (custClass.endsWith("-DOM") || custClass.endsWith("-RES") || custClass.endsWith("-GOV")) {
					if (stcd.equalsIgnoreCase("11")
						|| stcd.equalsIgnoreCase("12") 
						|| stcd.equalsIgnoreCase("13") 
						|| stcd.equalsIgnoreCase("14")
						|| stcd.equalsIgnoreCase("15")
						|| stcd.equalsIgnoreCase("17") 
						|| stcd.equalsIgnoreCase("18")
						|| stcd.equalsIgnoreCase("10")
						|| stcd.equalsIgnoreCase("10G")) {
	
						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv1Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv1Unmeter().toString().trim();
							createSA();
						}
					}
					

					// The three-digit codes and CIII/CIV map to the getLmv10 pair. For those types
					// createSA also sets the account's collection class to DEP.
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
				// Only "-GOV" classes reach this block. Codes 30 to 38, the 40s, 72 to 74, the 80s
				// and the H-codes each select a different SA type pair.
				if (custClass.endsWith("-GOV")){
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
					if (stcd.equalsIgnoreCase("40")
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
							|| stcd.equalsIgnoreCase("74")) {
							
							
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
							|| stcd.equalsIgnoreCase("82")) {

						if (mtr.equalsIgnoreCase("Y")) {
							saType = getLmv8Meter().toString().trim();
							createSA();
						} else {
							saType = getLmv8Unmeter().toString().trim();
							createSA();
						}
					}

					// H41, H42 and H43 all map to the Hv4 pair, the same pair the agricultural
					// block uses for H41.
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
			
				// Industrial classes: the 60s map to the Lmv6 pair, the H2x codes to Hv2 and
				// H31/H32 to Hv3.
				if (custClass.endsWith("-IND")) {
					if (stcd.equalsIgnoreCase("60")
							|| stcd.equalsIgnoreCase("61")
							|| stcd.equalsIgnoreCase("62") 
							|| stcd.equalsIgnoreCase("62T")
							|| stcd.equalsIgnoreCase("63")
							|| stcd.equalsIgnoreCase("64")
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
						
					
					// The suffix check has no leading hyphen, so any class id ending in those four
					// letters matches this block.
					if (custClass.endsWith("CCOM")) {
						
					if (stcd.equalsIgnoreCase("20")
								|| stcd.equalsIgnoreCase("22")
								|| stcd.equalsIgnoreCase("23") 
								|| stcd.equalsIgnoreCase("24")
								|| stcd.equalsIgnoreCase("24B")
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
								|| stcd.equalsIgnoreCase("47")) {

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
								|| stcd.equalsIgnoreCase("H16")
								) {

							if (mtr.equalsIgnoreCase("Y")) {
								saType = getHv1Meter().toString().trim();
								createSA();
							} else {
								saType = getHv1Unmeter().toString().trim();
								createSA();
							}
						}
					
					
					// These three codes select the Lmv11 pair, whose types validateSATypes also
					// requires.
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


			// Temporary connections are accepted only for stcd 90 to 95, and metering must agree
			// with the code. Codes 92 to 95 need mtr "Y" and codes 90 and 91 need mtr "N". For
			// example, stcd "92" with mtr "N" matches neither inner test, so saType stays null and
			// the error is added.
			if ((connType.equalsIgnoreCase("Temp") || connType.equalsIgnoreCase("TatkalTemp"))
					&& (stcd.equalsIgnoreCase("92") || stcd.equalsIgnoreCase("93") || stcd.equalsIgnoreCase("90")
							|| stcd.equalsIgnoreCase("91") || stcd.equalsIgnoreCase("94")
							|| stcd.equalsIgnoreCase("95"))) {
				if ((stcd.equalsIgnoreCase("92") || stcd.equalsIgnoreCase("93") 
						|| stcd.equalsIgnoreCase("94") || stcd.equalsIgnoreCase("95"))
						&& mtr.equalsIgnoreCase("Y")) {
					saType = getLmv9Meter().toString().trim();
					createSA();
				}
				if ((stcd.equalsIgnoreCase("90") || stcd.equalsIgnoreCase("91")) && mtr.equalsIgnoreCase("N")) {
					saType = getLmv9Unmeter().toString().trim();
					createSA();
				}
				// saType is null here only when neither inner condition created an SA. A temporary
				// connection whose stcd is outside the list skips this whole block and gets no
				// error here.
				if(isNull(saType)){
					addError(MessageRepository.noSTCodentValidforTemp());
				}
			}
			

			// Tatkal permanent connections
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
				
				// Same error as the temporary case when no listed stcd matched for a tatkal
				// permanent connection.
				if (isNull(saType)) {
					addError(MessageRepository.noSTCodentValidforTemp());
				}
			}
			
			
		   // The comparison ignores case, so "y" from the case characteristic also triggers it.
		   // The billable SA is created after any main SA from the blocks above.
		   if (augment.equalsIgnoreCase("Y")) {
				createBillableSA();
			}
			
		} else {
			logger.info("**************** CIS DIVISION IS NOT DVVNL SKIP THIS CODE ***************");
		}
	}
	
	/**
	 * Creates, in order, a service point, a service agreement and the SA/SP link between them,
	 * because the link needs both new ids. Before that, getSAStartSPType derives spType and sast
	 * from saType, mtr and load. startChanges here is matched by the saveChanges call at the end
	 * of each link branch.
	 */
	private void createSA() {

		ServicePoint sp =null;
		
		// Service Point

		getSAStartSPType();
		startChanges();
		ServicePoint_DTO spdto = (ServicePoint_DTO) createDTO(ServicePoint.class);
		// The service point is placed on the case's premise and starts in CONNECTED source status.
		spdto.setPremiseId(toDoCase.getPremiseId());
		spdto.setServicePointSourceStatus(ServicePointSourceStatusLookup.constants.CONNECTED);

		// The installation date depends on the case type. For the five listed old-case types it is
		// the order's start date. For other cases it is the parsed DATESUPP date on temporary
		// connections and today's system date otherwise.
		if (!toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
				.equalsIgnoreCase("MV_OLD_CASE")
				&& !toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
				.equalsIgnoreCase("DV_OLD_CASE")
				&& !toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
				.equalsIgnoreCase("PV_OLD_CASE")
				&& !toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
				.equalsIgnoreCase("PU_OLD_CASE")
				&& !toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
				.equalsIgnoreCase("CM_OLD_TEMP")){
			// NEW CASES

			if (connType.trim().equalsIgnoreCase("Temp") ||
					connType.trim().equalsIgnoreCase("TatkalTemp")) 
			{ 
						//case temporory
						spdto.setInstallationDate(getSADate(startDate)); 
	
			} 
			else 
			{ 
				spdto.setInstallationDate(this.getSystemDateTime().getDate());	
			}
		}
		else {
			// OLD CASES
			spdto.setInstallationDate(oldcaseStartDate);
		}
		
		spdto.setServicePointStatus(ServicePointStatusLookup.constants.IN_SERVICE);
		spdto.setSpTypeId(new ServicePointType_Id(spType));
		// newEntity persists the service point; its id is needed for the operation areas and for
		// the SA/SP link below.
		sp = (ServicePoint) spdto.newEntity();
		if(notNull(sp)) {
			// getOperAreaValue refreshes op_area_SDO and op_area_AE from the SDO service point
			// named on the case. One operation area row is written per non-null value: OP-AREA1
			// under field service class METER and OP-AREA2 under MTAEM.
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


		// Service Agreement

		ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
		// The SA belongs to the case's account; the account's currency is copied onto it below.
		sadto.setAccountId(toDoCase.getAccountId());
		
		// Estimates are allowed for every SA type except the eight Hv meter and unmeter types,
		// which get FALSE.
		if (!(saType.trim().equalsIgnoreCase(getHv1Meter().trim()) || saType.trim().equalsIgnoreCase(getHv1Unmeter().trim()) || saType.trim().equalsIgnoreCase(getHv2Meter().trim())
				|| saType.trim().equalsIgnoreCase(getHv2Unmeter().trim()) || saType.trim().equalsIgnoreCase(getHv3Meter().trim()) || saType.trim().equalsIgnoreCase(getHv3Unmeter().trim())
				|| saType.trim().equalsIgnoreCase(getHv4Meter().trim()) || saType.trim().equalsIgnoreCase(getHv4Unmeter().trim())))
			sadto.setAreEstimatesAllowed(Bool.TRUE);
		else
			sadto.setAreEstimatesAllowed(Bool.FALSE);
	
		sadto.setBusinessActivityDescription("TEST");
		sadto.setCiacReviewDate(this.getSystemDateTime().getDate());
		sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.YES);
		
		// Temporary connections take their start and expire dates from the DATESUPP and DATEUPTO
		// strings. Other connections start on today's system date, or on the order's start date
		// for the four old-case types listed.
		if (connType.trim().equalsIgnoreCase("Temp")||
				connType.trim().equalsIgnoreCase("TatkalTemp")) {
			sadto.setStartDate(getSADate(startDate));
			sadto.setExpireDate(getSADate(endDate));
		}
		else {

			if (!toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
					.equalsIgnoreCase("MV_OLD_CASE")
					&& !toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
					.equalsIgnoreCase("DV_OLD_CASE")
					&& !toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
					.equalsIgnoreCase("PV_OLD_CASE")
					&& !toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
					.equalsIgnoreCase("PU_OLD_CASE"))
				sadto.setStartDate(this.getSystemDateTime().getDate());
			else
				sadto.setStartDate(oldcaseStartDate);
		}
		
		// sast comes from the start option query in getSAStartSPType.
		sadto.setStartOption(sast);
		sadto.setPremiseId(toDoCase.getPremiseId());
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		// The SA type id combines the configured division with the chosen saType code;
		// getSAStartSPType builds the same id.
		sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(getCisDiv(), saType));
		// This second premise call replaces the case premise set just above, so the SA uses the
		// premise of the newest order.
		sadto.setPremiseId(premiseId);
		// The SA is created in PENDING_START status, and its id links it to the service point
		// next.
		ServiceAgreement sa = (ServiceAgreement) sadto.newEntity();

		// SA SP
		
		if(mtr.equalsIgnoreCase("Y")) {
			//create SASP with meter
			ServiceAgreementServicePoint_DTO saspdto = (ServiceAgreementServicePoint_DTO) createDTO(ServiceAgreementServicePoint.class);
			// Metered link: the read handling is ADD and the link covers 100 percent of use.
			saspdto.setServiceAgreementId(sa.getId());
			saspdto.setServicePointId(sp.getId());
			saspdto.setHowToUseRead(HowToUseReadLookup.constants.ADD);
			sadto.setStartDate(getSADate(startDate));
		
		// The link start time follows the same case-type split as the SA. New temporary cases
		// start at the start of the DATESUPP day, other new cases start at the current system
		// time, and old cases start at the end of the order's start day.
		if (!toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
				.equalsIgnoreCase("MV_OLD_CASE")
				&& !toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
				.equalsIgnoreCase("DV_OLD_CASE")
				&& !toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
				.equalsIgnoreCase("PV_OLD_CASE")
				&& !toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim()
				.equalsIgnoreCase("PU_OLD_CASE")){


			if (connType.trim().equalsIgnoreCase("Temp")||
					connType.trim().equalsIgnoreCase("TatkalTemp")) { 
				saspdto.setStartDateTime(getSADate(startDate).startOfDay());
			} else {
				saspdto.setStartDateTime(this.getSystemDateTime());
			}
		}
		else {
			saspdto.setStartDateTime(oldcaseStartDate.endOfDay());
		}
		
			saspdto.setUsePercent(BigInteger.valueOf(100));
			saspdto.newEntity();
			// Commits the service point, SA, operation areas and link together, with the changes
			// begun at startChanges.
			saveChanges();
		}
		
		else // create sa with  unmeter
		{
			// Unmetered link: the start time depends only on the connection type, either the start
			// of the DATESUPP day for temporary connections or the current system time, whatever
			// the case type.
			ServiceAgreementServicePoint_DTO saspdto = (ServiceAgreementServicePoint_DTO) createDTO(ServiceAgreementServicePoint.class);
			saspdto.setServiceAgreementId(sa.getId());
			saspdto.setServicePointId(sp.getId());
			saspdto.setHowToUseRead(HowToUseReadLookup.constants.ADD);
			if (connType.trim().equalsIgnoreCase("Temp")||
					connType.trim().equalsIgnoreCase("TatkalTemp")) {
				saspdto.setStartDateTime(getSADate(startDate).startOfDay());
			}
			else {
				saspdto.setStartDateTime(this.getSystemDateTime());
			}
			saspdto.setUsePercent(BigInteger.valueOf(100));
			saspdto.newEntity();
			saveChanges();
			
		}
		
		// Setting collection class DEP on the account for LMV10 SAs
		if (saType.trim().equalsIgnoreCase(getLmv10Unmeter().trim()) ||
				saType.trim().equalsIgnoreCase(getLmv10nmeter().trim())) {
			Account_DTO acc_Dto = null;
			// The account is changed by reading its DTO, setting collection class DEP and writing
			// the DTO back through setDTO.
			acc_Dto = toDoCase.getAccountId().getEntity().getDTO();
			acc_Dto.setCollectionClassId(new CollectionClass_Id("DEP"));
			toDoCase.getAccountId().getEntity().setDTO(acc_Dto);
		}
		
	}
	
	/**
	 * Adds a second SA of the getBillableSA() type to the same account, with CustomerRead NO, a
	 * zero total amount to bill and today's start date. No service point or link is created, and
	 * saveChanges commits it on its own.
	 */
	private void createBillableSA() {
		
		billsaType = getBillableSA().trim();
		ServiceAgreement_DTO sadto = (ServiceAgreement_DTO) createDTO(ServiceAgreement.class);
		sadto.setAccountId(toDoCase.getAccountId());
		sadto.setBusinessActivityDescription("TEST");
		sadto.setCiacReviewDate(this.getSystemDateTime().getDate());
		sadto.setCurrencyId(toDoCase.getAccountId().getEntity().getCurrency().getId());
		sadto.setCustomerRead(CustomerReadLookup.constants.NO);
		sadto.setStartDate(this.getSystemDateTime().getDate());
		sadto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_START);
		sadto.setTotalAmountToBill(Money.ZERO);
		sadto.setServiceAgreementTypeId(new ServiceAgreementType_Id(getCisDiv(), getBillableSA().toString().trim()));
		sadto.newEntity();
		saveChanges();
		
	}
	
	
	//Charachteristic			
	//DFV - Default 				
	//ADV- Adhoc 
	//VEL- Value List
	
	private void setInputs() {

		// Customer class id of the case's account; the routing in invoke uses only its suffix.
		custClass = toDoCase.getAccountId().getEntity().getCustomerClass().getId().getIdValue().toString().trim();

		cisDivision = getCisDiv();
		// Connection Type (Permant/Temp/Tatkal)
		connType = getConTypPermantOrTemp();

		// Connection type and service type come from the generated base class getters, which read
		// the algorithm's parameters.
		servicetype = getServiceType();

		if (connType.equalsIgnoreCase("Tatkal")) {
			
		} else if (connType.equalsIgnoreCase("NonTatkal")) {
			
		}		
		
		// Query over the account's orders, sorted by start date in descending order (-1), so
		// firstRow gives the newest order. Its id, campaign and premise feed everything that
		// follows.
		String str = "from Order as ord where ord.accountId = :acctId ";
		Query<QueryResultRow> ordr = createQuery(str);
		ordr.bindId("acctId", (StringId) toDoCase.getAccountId());
		ordr.addResult("orderId", "ord.id");
		ordr.addResult("campId", "ord.campaign.id");
		ordr.addResult("startDate", "ord.startDate");
		ordr.addResult("premId", "ord.premiseId");
		ordr.orderBy("startDate", -1);
		
		// No orders for the account means there is no campaign or order id to bind, so an error is
		// added.
		if (ordr.listSize() == 0L) {
			addError(MessageRepository.noOrderForAccoutn());
		}

		QueryResultRow queryResult = ordr.firstRow();

		Order_Id ordId = queryResult.getId("orderId", Order.class);
		Campaign_Id campId = queryResult.getId("campId", Campaign.class);
		// The newest order's premise is kept in premiseId for the SA and also as a string in
		// premId.
		premiseId = queryResult.getId("premId", Premise.class);
		campaign_cd = campId.getIdValue().toString().trim();
		orderId = ordId.getIdValue().toString().trim();
		premId = premiseId.getIdValue().toString().trim();
		
		//  OLD CASES 
		oldcaseStartDate = ordId.getEntity().getStartDate();
		
		// Joins the campaign's field types to their characteristic types and to this order's
		// enrollment fields by sequence number. Each row gives one field's characteristic type,
		// its flag, its default value and its adhoc value.
		PreparedStatement campstr = createPreparedStatement(
				"SELECT cmp.CHAR_TYPE_CD,ctyp.CHAR_TYPE_FLG,cfld.CHAR_VAL,cfld.ADHOC_CHAR_VAL FROM CI_CAMP_FLD_TYPE cmp ,ci_char_type ctyp , ci_enrl_fld cfld WHERE ctyp.char_type_cd = cmp.char_type_cd and cfld.enrl_id = :orderId and cmp.CAMPAIGN_CD=:campaign_cd and cmp.SEQ_NUM = cfld.SEQ_NUM ");

		campstr.bindString("campaign_cd", campaign_cd, "CAMPAIGN_CD");
		campstr.bindString("orderId", orderId, "ENRL_ID");

		List<SQLResultRow> lst = campstr.list();

		// An order with no enrollment fields for its campaign gets an error, and the loop below
		// then sets nothing.
		if (lst.size() == 0) {
			addError(MessageRepository.noRequiredFieldOnOrder());
		}

		// For each row, the flag decides which value is copied: ADV takes ADHOC_CHAR_VAL and DFV
		// takes CHAR_VAL, and any other flag copies nothing. A later row with the same
		// characteristic type overwrites an earlier one.
		for (SQLResultRow seqrow1 : lst) {

			ctyp = seqrow1.getString("CHAR_TYPE_CD").toString().trim();
			enrlCharVal = seqrow1.getString("CHAR_VAL").toString().trim();
			enrlAdcVal = seqrow1.getString("ADHOC_CHAR_VAL").toString().trim();
			charVal = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();

			// Connection Type
			if (ctyp.equalsIgnoreCase(connectionType)) {
				if (charVal.equalsIgnoreCase("ADV"))
					cval = enrlAdcVal;

				if (charVal.equalsIgnoreCase("DFV"))
					cval = enrlCharVal;
			}

			// Total Load
			if (ctyp.equalsIgnoreCase(totalLoad)) {
				if (charVal.equalsIgnoreCase("ADV"))
					loadVal = enrlAdcVal;

				if (charVal.equalsIgnoreCase("DFV"))
					loadVal = enrlCharVal;
			}

			// Metered
			if (ctyp.equalsIgnoreCase(metered)) {
				if (charVal.equalsIgnoreCase("ADV"))
					mtr = enrlAdcVal;

				if (charVal.equalsIgnoreCase("DFV"))
					mtr = enrlCharVal;
			}

			// Purpose of Supply
			if (ctyp.equalsIgnoreCase(purposeOfSupp)) {
				if (charVal.equalsIgnoreCase("ADV"))
					pops = enrlAdcVal;

				if (charVal.equalsIgnoreCase("DFV"))
					pops = enrlCharVal;
			}
			
			// STCND
			if (ctyp.equalsIgnoreCase(stcnd)) {
				if (charVal.equalsIgnoreCase("ADV"))
					stcd = enrlAdcVal;

				if (charVal.equalsIgnoreCase("DFV"))
					stcd = enrlCharVal;
			}

			// STCOAG
			if (ctyp.equalsIgnoreCase(stcoag)) {
				if (charVal.equalsIgnoreCase("ADV"))
					stcd = enrlAdcVal;

				if (charVal.equalsIgnoreCase("DFV"))
					stcd = enrlCharVal;
			}

			// STCOID
			if (ctyp.equalsIgnoreCase(stcoid)) {
				if (charVal.equalsIgnoreCase("ADV"))
					stcd = enrlAdcVal;

				if (charVal.equalsIgnoreCase("DFV"))
					stcd = enrlCharVal;
			}

			// STCTMP
			if (ctyp.equalsIgnoreCase(stctmp)) {
				if (charVal.equalsIgnoreCase("ADV"))
					stcd = enrlAdcVal;

				if (charVal.equalsIgnoreCase("DFV"))
					stcd = enrlCharVal;
			}

			// STDOM
			if (ctyp.equalsIgnoreCase(stdom)) {
				if (charVal.equalsIgnoreCase("ADV"))
					stcd = enrlAdcVal;

				if (charVal.equalsIgnoreCase("DFV"))
					stcd = enrlCharVal;
			}

			// STGOV
			if (ctyp.equalsIgnoreCase(stgov)) {
				if (charVal.equalsIgnoreCase("ADV"))
					stcd = enrlAdcVal;

				if (charVal.equalsIgnoreCase("DFV"))
					stcd = enrlCharVal;
			}

		}

		// Case characteristics are read after the enrollment rows, so for mtr, loadVal and stcd a
		// matching case characteristic overrides the order's value. Types are matched against the
		// soft-parameter characteristic types, except DATESUPP, DATEUPTO and TYPCONSR, which are
		// compared as literal codes.
		for (Iterator caseItr = toDoCase.getCharacteristics().asSet().iterator(); caseItr.hasNext();) {
			CaseCharacteristic caseChar = (CaseCharacteristic) caseItr.next();
			if ((caseChar.getId().getEntity().fetchIdCharacteristicType().getId()
					.getIdValue().toString().trim())
							.equalsIgnoreCase(getMetred().getId().getIdValue().toString().trim())) {
				mtr = caseChar.getCharacteristicValue().toString().trim();
			}
			if ((caseChar.getId().getEntity().fetchIdCharacteristicType().getId()
					.getIdValue().toString().trim())
							.equalsIgnoreCase(getAugment().getId().getIdValue().toString().trim())) {
				augment = caseChar.getCharacteristicValue().toString().trim();
			}

			if ((caseChar.getId().getEntity().fetchIdCharacteristicType().getId()
					.getIdValue().toString().trim())
							.equalsIgnoreCase(getLoadunit().getId().getIdValue().toString().trim())) {
				loadunit = caseChar.getCharacteristicValue().toString().trim();
			}

			if ((caseChar.getId().getEntity().fetchIdCharacteristicType().getId()
					.getIdValue().toString().trim())
							.equalsIgnoreCase(getLoadvalue().getId().getIdValue().toString().trim())) {
				// The load value is read from the adhoc value, while mtr, stcd, augment, loadunit
				// and locType are read from the characteristic value.
				loadVal = caseChar.getAdhocCharacteristicValue().toString().trim();

			}

			if ((caseChar.getId().getEntity().fetchIdCharacteristicType().getId()
					.getIdValue().toString().trim())
							.equalsIgnoreCase(getSTTypecode().getId().getIdValue().toString().trim())) {
				stcd = caseChar.getCharacteristicValue().toString().trim();
			}
			if ((caseChar.getId().getEntity().fetchIdCharacteristicType().getId()
					.getIdValue().toString().trim())
							.equalsIgnoreCase(getLoctype().getId().getIdValue().toString().trim())) {
				locType = caseChar.getCharacteristicValue().toString().trim();
			}
			
			if ((caseChar.getId().getEntity().fetchIdCharacteristicType().getId()
					.getIdValue().toString().trim())
							.equalsIgnoreCase("DATESUPP")) {
				startDate  = caseChar.getAdhocCharacteristicValue().toString().trim();
			}
			
			if ((caseChar.getId().getEntity().fetchIdCharacteristicType().getId()
					.getIdValue().toString().trim())
							.equalsIgnoreCase("DATEUPTO")) {
				endDate  = caseChar.getAdhocCharacteristicValue().toString().trim();
			}
			
			if ((caseChar.getId().getEntity().fetchIdCharacteristicType().getId()
					.getIdValue().toString().trim())
							.equalsIgnoreCase("TYPCONSR")) {
				conectionType  = caseChar.getAdhocCharacteristicValue().toString().trim();
			}
		}
			
		// These checks run after both sources have been read, so a value missing from the order
		// but present on the case passes.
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
		
			
		// Converted loads are stored in kW. For example, 10 KVA times 0.9 gives 9.0, and 5 HP or
		// BHP times 0.746 gives 3.73. Any other unit, or none, is parsed as kW as entered.
		if ("KVA".equalsIgnoreCase(loadunit))
			convertLoadKVATOKW(loadVal);

		// The converted result is stored in load by the conversion methods; their return values
		// are not used here.
		if ("HP".equalsIgnoreCase(loadunit) || "BHP".equalsIgnoreCase(loadunit)) 
			convertLoadBHPHPTOKW(loadVal);
		
		// Loads in KW are taken as entered; converted loads keep their converted value
		if (!"KVA".equalsIgnoreCase(loadunit) && !"HP".equalsIgnoreCase(loadunit) && !"BHP".equalsIgnoreCase(loadunit))
			load = Double.parseDouble(loadVal);
	}
	
	/**
	 * Sets load to the given value times 0.9 and returns it; for example, "10" gives 9.0.
	 */
	private double convertLoadKVATOKW(String loadVal) {
		load = Double.parseDouble(loadVal) * 0.9;
		return load;	
	}

	/**
	 * Sets load to the given value times 0.746 and returns it; for example, "5" gives 3.73.
	 */
	private double convertLoadBHPHPTOKW(String loadVal) {
		
		load  = Double.parseDouble(loadVal) * 0.746;
		return load;
	}
	
	private void validateInput() {
	}

	/**
	 * Splits the string on "-" and passes the parts to Date in reverse order, so "a-b-c" becomes
	 * Date(c, b, a). Any exception, such as a missing part, a non-numeric part or a null string,
	 * is caught, and the last successfully parsed date is returned.
	 */
	private Date getSADate(String stDate) {

		try {
			date = new Date(new BigInteger(stDate.split("-")[2]).intValue(),
					new BigInteger(stDate.split("-")[1]).intValue(),
					new BigInteger(stDate.split("-")[0]).intValue());
		} catch (Exception e) {
			System.out.println("date is wrongg");
		};
		
		return date;
	}
	
	/**
	 * Chooses spType from the load band and reads the SA start option for saType. For metered
	 * supply it walks the SP types allowed on the SA type and takes the first one equal to the
	 * soft parameter for the band that contains load.
	 */
	private void getSAStartSPType() {
		boolean found = false;
		ServiceAgreementType_Id sat = new ServiceAgreementType_Id(getCisDiv(), saType);
		if (mtr.equalsIgnoreCase("Y")) {
			Iterator itr   = sat.getEntity().getSpTypes().iterator();
			if(sat.getEntity().getSpTypes().asSet().size()==0) {
				addError(MessageRepository.noSASPOption());
			}
					while (itr.hasNext()) {
						ServiceAgreementTypeSpType saspType = (ServiceAgreementTypeSpType) itr.next();
						spType = saspType.fetchIdSpType().getId().getIdValue().toString().trim();
						// The bands are (0,4], (4,8], (8,25], (25,50] and above 50 kW. For
						// example, 10 KVA becomes 9.0 kW and falls in (8,25], so getMetSPTypUp25()
						// must be among the SA type's SP types, otherwise the error below is
						// added.
						if (load > 0 && load <= 4 && spType.equalsIgnoreCase(getMetSPTypUp2().getId().getIdValue().toString().trim())) {
							spType = getMetSPTypUp2().getId().getIdValue().toString().trim();
							found = true;
							break;
						} else if (load > 4 && load <= 8 && spType.equalsIgnoreCase(getMetSPTypUp5().getId().getIdValue().toString().trim())) {
							spType = getMetSPTypUp5().getId().getIdValue().toString().trim();
							found = true;
							break;
						} else if (load > 8 && load <= 25 && spType.equalsIgnoreCase(getMetSPTypUp25().getId().getIdValue().toString().trim())) {
							spType = getMetSPTypUp25().getId().getIdValue().toString().trim();
							found = true;
							break;
						} else if (load > 25 && load <= 50 && spType.equalsIgnoreCase(getMetSPTypUp50().getId().getIdValue().toString().trim())) {
							spType = getMetSPTypUp50().getId().getIdValue().toString().trim();
							found = true;
							break;
						} else if (load > 50 && spType.equalsIgnoreCase(getMetSPTypAb50().getId().getIdValue().toString().trim())) {
							spType = getMetSPTypAb50().getId().getIdValue().toString().trim();
							found = true;
							break;
						}
					}
					// When nothing matched, spType keeps the last SP type iterated, or its
					// previous value if the list was empty.
					if (!found) {
						addError(MessageRepository.spTypeInvalidOnSA());
					}
		} else {
			// Unmetered supply uses getUnmetLoadUp2() up to 4 kW and getUnmetEPump() above it. A
			// load of zero or less leaves spType unchanged.
			if (load > 0 && load <= 4)
				spType = getUnmetLoadUp2().getId().getIdValue().toString().trim();
			if (load > 4)
				spType = getUnmetEPump().getId().getIdValue().toString().trim();
		}


		// Service Agreement start option
		String saStart = "from ServiceAgreementTypeStartOption saopt where saopt.id.serviceAgreementType.id.saType = :sa ";
		// Start options are matched by SA type code only, without the division. The first row's
		// single result column is taken as the start option string.
		Query qry = createQuery(saStart);
		qry.bindStringProperty("sa", ServiceAgreementType.properties.saType,
				new ServiceAgreementType_Id(getCisDiv(), saType).getEntity().fetchIdSaType());
		qry.addResult("spstart", "saopt.id.startOption");
		if (qry.listSize() == 0L) {
			addError(MessageRepository.noSAStartOption());
		}
		sast = (String) qry.firstRow();
	}
	
	/**
	 * Finds the first case characteristic of type SDOFICE and treats its first foreign-key value
	 * as a service point id. It then copies that service point's OP-AREA1 and OP-AREA2 values, and
	 * returns early when the characteristic or the service point is missing.
	 */
	private void getOperAreaValue() {
		String sdoSPId = null;
		for (CaseCharacteristic todoCaseChar : toDoCase.getCharacteristics()) {

			// SDO/OFFICE CD
			if (todoCaseChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("SDOFICE")) {
				sdoSPId = todoCaseChar.getCharacteristicValueForeignKey1().trim();
				break;
			}
		}
		
		if(sdoSPId!=null) {
			ServicePoint_Id spId = new ServicePoint_Id(sdoSPId);
			if(notNull(spId.getEntity())) {
				for (ServicePointCharacteristic spChar : 
					spId.getEntity().getCharacteristics()) {
					
					// The fields are only overwritten, never cleared, so values found on an
					// earlier createSA call in the same instance remain when a later lookup finds
					// nothing.
					if(spChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("OP-AREA1")) {
						op_area_SDO  = spChar.getCharacteristicValue().trim();
					}
					
					if(spChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("OP-AREA2")) {
						op_area_AE  = spChar.getCharacteristicValue().trim();
					}
				}
			}else return;			
		}else return; 
		
	}
	
	 /**
	  * Creates one operation area row for the given service point and field service class,
	  * pointing at the operational area code.
	  */
	 void setOpArea(ServicePointOperationArea_Id spOperAreaId, String opValue) {
	
		ServicePointOperationArea_DTO spOperAreaDto = new ServicePointOperationArea_DTO();
		spOperAreaDto.setId(spOperAreaId);
		spOperAreaDto.setOperationsAreaId(new OperationalArea_Id(opValue));
		spOperAreaDto.newEntity();
		
	}
	
	/**
	 * Checks that every SA type code configured in the soft parameters exists for the account's
	 * division. This covers the meter and unmeter types of every pair plus the billable type. Any
	 * single missing type adds one shared error.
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
