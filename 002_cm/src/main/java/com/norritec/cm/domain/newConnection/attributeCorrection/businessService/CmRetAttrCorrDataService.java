/*
 * Loads the stored values of one account attribute, chosen by the attribute type and name in the
 * input header, into a page data element so they can be shown for correction. read creates the
 * root element and its lists, then calls helper methods that run SQL or entity queries and write
 * their results into the shared rootElement field and its lists instead of returning them. The
 * helpers also pass state through instance fields such as meterId, the meter serial, make and
 * badge, custClassId and errorFlg, so read must set these before the helpers that consume them
 * run. A final step blanks the error code unless a helper cleared errorFlg, then pads the
 * correction list.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Extends the generated base class, which supplies STRUCTURE, getInputHeader,
 * createPreparedStatement, createQuery and the isNull, notNull and isBlankOrNull helpers called
 * unqualified throughout.
 */
public class CmRetAttrCorrDataService extends CmRetAttrCorrDataService_Gen {
	
	private static final Logger logger = LoggerFactory.getLogger(CmRetAttrCorrDataService.class);
	/**
	 * Response object built by read. Every helper writes into this field rather than returning a
	 * value, so read must create it before any helper runs.
	 */
	DataElement rootElement = null;
	static DataElement tempRoot = null;
	/**
	 * Account from the header, set in read. getSecurityDepost and CheckDuesOnAccount read this
	 * field directly rather than a parameter, so it must be set before they are called.
	 */
	private Account_Id acctId = null;
	/**
	 * Header values that select which helpers read calls. getServiPointId also reads
	 * attributeName, so that the GREEN_ENERGY case can go on without an in-service service point.
	 */
	private String attributeType = null;
	private String attributeName = null;
	private static String ATTR_TYP_PERSONAL = "PERSONAL";
	private static String ATTR_TYP_TECH = "TECHNICAL";
	private static String ATTR_TYP_COMM = "COMMERCIAL";
	private static String MTR_SERIAL_NUM = "MSN"; // Meter Serial Number
	private static String MTR_MAKE = "MMM"; // Meter Make (Manufacturer)
	private static String MTR_BADGE_NUM = "MBN"; // Meter Badge Number
	private static String MTR_PROTOCOL = "MPRO"; // Meter Protocol
	private static String MTR_DGTS = "MD"; // Meter Digits
	private static String LD_PHS_VOL_USGTYP_BILOPT = "LPVU"; // Phase, Load, Billing
																// options
	private static String CT_EQUIPMENT = "CTE"; // CT Equipment
	private static String PT_EQUIPMENT = "PTE"; // PT Equipment
	private static String LTCT_EQUIPMENT = "LTCT"; // LTCT Equipment
	private static String INTERPOSING_CTR = "ICTR"; // Interposing Counter
	private static String SUMMATION_CTR = "SCTR"; // Summation Counter
	private static String LINE_CT = "LCT";
	private static String LINE_PT = "LPT";
	private static String DIAL_CT = "DCT";
	private static String DIAL_PT = "DPT";
	private static String MF="MF";
	private static String MTR_CONFIG="MC";
	private static String MTAX="MT";
	private static String MTR_RNT_MTYPE="MRC";
	private static String SOLAR_RBT="SRD";
	private static String SOLAR_RBT_WHCP="SRD";
	private static String CAP_INST="CI";
	private static String GOVT_CON="GC";
	private static String NUM_PLUGS_AP="NPA";
	private static String WOMEN_RBT="WRD";
	private static String BULD_CONO_CONS="BLDC";
	private static String IND_FEED_CONS="INFD";
	private static String HSIIDC_CON="HSIC";
	private static String EX_DATE="EXDT";
	private static String EXTN_EXDT="EXEX";
	private static String OPT_TOU="OPTU";
	private static String COURT_CASE="CORT";
	private static String GREEN_ENERGY="GREN";
	private static String CHQUE_DISHNR="CD";
	private static String PEAK_LD_EXC_CHRG="PLE";
	private static String FORCE_AVG_KWH="FAW";
	private static String FORCE_AVG_KVAH="FAV";
	private static String CONT_DMD="CDD";
	private static String METER_VOLT="MTV";
	private static String MTR_SEC="MS";	
	private static String ADVANCE_CONS_SEC="SD";
	private static String DU="DU";
	
	

	/**
	 * Set by getMeterDetails or getMeterId from the installed meter's configuration. read tests
	 * this field, not a local, to decide whether register details can be loaded.
	 */
	private Meter_Id meterId = null;
	private String meterConfigId = null;
	private String meterStatusFlag = null;

	/**
	 * Lists created in read and attached to rootElement. Each helper appends one element per query
	 * row, so a list stays empty when its helper is not called for the requested attribute.
	 */
	ItemList<DataElement> registerDetails = null;
	ItemList<DataElement> equipmentDetails = null;
	ItemList<DataElement> meterChars = null;
	ItemList<DataElement> spChars = null;
	ItemList<DataElement> phaseBillingOptDetails = null;
	ItemList<DataElement> premiseChars = null;
	ItemList<DataElement> accountChars = null;
	ItemList<DataElement> attCorrList = null;

	/**
	 * Serial number, manufacturer code and badge number captured by getMeterDetails for
	 * ValidateUI. They stay null when no installed meter is found, and ValidateUI then skips the
	 * matching count.
	 */
	String mtrSerialNo = null;
	String mtrMakeDate = null;
	String badgeNbr = null;

	Money duesAmount;
	/**
	 * ICU BigDecimal holding the last security-deposit sum computed by getSecurityDepost. Each
	 * call replaces it rather than adding to the previous value.
	 */
	BigDecimal totalCurrentAmount=new BigDecimal(0) ;
	
	/**
	 * While true, read replaces CM_ERROR_CD with an empty string at the end. A helper sets it to
	 * false when the message it has just written must reach the caller. For example, when no meter
	 * is installed, getMeterDetails writes its message and clears the flag, so the message
	 * survives. A message written while the flag is still true is blanked.
	 */
	boolean errorFlg = true;
	
	/**
	 * Customer class of the account. read sets it before any call to getPremiseChars, which uses
	 * it to choose the capacitor option code.
	 */
	private CustomerClass_Id custClassId = null;
	
	/**
	 * String flags sent to the page. tempacct and todMtr use "true" or "false", while is1yrOldConn
	 * uses "Y" or "N". Each keeps its default unless a check in read changes it.
	 */
	String tempacct="false";
	String todMtr="false";
	String is1yrOldConn="N";
	
	/**
	 * Builds the response in a fixed order: create the root and lists, put the TCON value and
	 * default flags, compute the temporary-account flags, load the binder data, resolve the
	 * service point, then branch on attribute type and name. It ends with the error-code rule and
	 * the list padding. The helpers rely on this order, because several of them read fields that
	 * earlier steps set.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		logger.info("****Start Read **********");	
		// A fresh root for each call. The lists are created from it here and attached further
		// down, after the TCON values are put.
		rootElement = new DataElement();
		
		accountChars = rootElement.newList(STRUCTURE.list_CM_ACT_CHAR_LIST.name);
		registerDetails = rootElement.newList(STRUCTURE.list_CM_REG_LIST.name);
		equipmentDetails = rootElement.newList(STRUCTURE.list_CM_EQP_LIST.name);
		meterChars = rootElement.newList(STRUCTURE.list_CM_MTR_CHAR_LIST.name);
		premiseChars = rootElement.newList(STRUCTURE.list_CM_PREM_CHAR_LIST.name);
		spChars = rootElement.newList(STRUCTURE.list_CM_SP_CHAR_LIST.name);
		attCorrList = rootElement.newList(STRUCTURE.list_CM_ATT_CORR_LIST.name);
		
		String accountId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		String caseId  =  getInputHeader().get(STRUCTURE.HEADER.CASE_ID);
		
		CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
		// Reads the account's TCON characteristic and writes it to both CM_TCON and CM_CAT_OLD, so
		// both fields start with the same value.
		String tconVal=commomBusinessComp.getAccountCharVal(new CharacteristicType_Id("TCON").getEntity(),new Account_Id(accountId));
		rootElement.put(STRUCTURE.CM_TCON, tconVal);
		rootElement.put(STRUCTURE.CM_CAT_OLD, tconVal);
			
		rootElement.addList(accountChars);
		rootElement.addList(registerDetails);
		rootElement.addList(equipmentDetails);
		rootElement.addList(meterChars);
		rootElement.addList(premiseChars);
		rootElement.addList(spChars);
		rootElement.addList(attCorrList);
		
		// Defaults for the page flags. NPA_FLG later becomes Y for the NPA attribute when a
		// PSOP-AG3 or PSOP-AG4 agreement exists. SM_FLG becomes Y in CheckDuesOnAccount when the
		// balance is below 1.
		rootElement.put(STRUCTURE.MTRL_FLG, "Y");
		rootElement.put(STRUCTURE.ONLOADFLG, "Y");
		rootElement.put(STRUCTURE.NPA_FLG, "N");
		rootElement.put(STRUCTURE.SM_FLG, "N");
		

		acctId = new Account_Id(accountId);
		
		// The temporary-account and age flags are computed only when an SA that qualifies for the
		// temporary-account check exists. Otherwise both flags keep their defaults.
		ServiceAgreement_Id masterSaId = commomBusinessComp.getEligibleSAforTempAcct(acctId);
		if(!isNull(masterSaId)) {
			Bool isTempAcct = Bool.FALSE;
			int connDays = 0;					
			isTempAcct = commomBusinessComp.isTempAcct(masterSaId);
			logger.info("isTempAcct= "+isTempAcct);	
			if(isTempAcct.isTrue()) tempacct = "true";
			// Whole days from the difference between today's system date and the SA start date,
			// cast to int. A value of 400 sets is1yrOldConn to Y. Exactly 365 leaves it N, because
			// the test is strictly greater than 365.
			connDays = (int) getSystemDateTime().getDate().difference(masterSaId.getEntity().getStartDate()).getTotalDays();
			logger.info("difference= "+getSystemDateTime().getDate().difference(masterSaId.getEntity().getStartDate()));
			logger.info("connDays= "+connDays);
			if(connDays > 365) is1yrOldConn = "Y";
		}

		rootElement.put(STRUCTURE.CM_ISTEMPACCT, tempacct);
		rootElement.put(STRUCTURE.CM_1YROLDCONN, is1yrOldConn);
		
		// The binder status and type are loaded for every attribute type, before any
		// attribute-specific branch runs.
		commonValidateUI(acctId);

		custClassId = acctId.getEntity().getCustomerClass().getId();
		if(isNull(acctId)){
			rootElement.put(STRUCTURE.CM_ERROR_CD, "No Account id is defined");
			return rootElement;
		}
		
		// The attribute type and name are compared with equals against the constants below. A
		// value matches only if it is exactly equal, with no trimming or case folding.
		attributeType = getInputHeader().get(STRUCTURE.HEADER.CM_ATTR_TYPE);
		attributeName = getInputHeader().get(STRUCTURE.HEADER.CM_ATTR_NAME);

		Premise_Id mailingPremiseId = null;
		ServicePoint_Id spId = null;
		Meter_Id installedMtrId = null;

		// Resolves the account's in-service service point once, before the branches.
		// getServiPointId returns null only on the GREEN_ENERGY path, and the branches below test
		// spId before they use it.
		if (!isNull(acctId)) {
			mailingPremiseId = acctId.getEntity()
					.getMailingPremiseId();
			if (isNull(mailingPremiseId)) {
				rootElement.put(STRUCTURE.CM_ERROR_CD,
						"No malining premise id is defined");

			}

			spId = getServiPointId(acctId);
		}

		// Personal attributes need only the applicant's name, person characteristics and mailing
		// address.
		if (attributeType.equals(ATTR_TYP_PERSONAL) && !isNull(acctId)) {
			getApplicantNameAndAddress(acctId);
		}

		// Every technical attribute loads the premise characteristics first. The attribute name
		// then selects meter, equipment, meter-characteristic, phase and load, MF or voltage data.
		if (attributeType.equals(ATTR_TYP_TECH)) {
			getPremiseChars(acctId);
			// For the meter-identity attributes, getMeterDetails sets the meterId field as a side
			// effect. That is why the register lookup that follows tests meterId rather than a
			// value returned here.
			if (attributeName.equals(MTR_SERIAL_NUM)
					|| attributeName.equals(MTR_BADGE_NUM)
					|| attributeName.equals(MTR_MAKE)
					|| attributeName.equals(MTR_PROTOCOL)
					|| attributeName.equals(MTR_DGTS)
					|| attributeName.equals(MTR_CONFIG)) {
				if (!isNull(spId)) {
					getMeterDetails(spId);
				}

				if (!isNull(meterId)) {
					getRegisterDetails(meterId);
				}
			}

			if (attributeName.equals(CT_EQUIPMENT)
					|| attributeName.equals(PT_EQUIPMENT)
					|| attributeName.equals(LTCT_EQUIPMENT)) {
				getEquipmentDetails(acctId);
			}

			// These counter attributes read characteristics of the meter currently installed on
			// the service point.
			if (attributeName.equals(INTERPOSING_CTR)
					|| attributeName.equals(SUMMATION_CTR)
					|| attributeName.equals(LINE_CT)
					|| attributeName.equals(LINE_PT)
					|| attributeName.equals(DIAL_CT)
					|| attributeName.equals(DIAL_PT)) {
				if (!isBlankOrNull(caseId)) {
					errorFlg = true;
				} 
				// When no meter is installed, nothing is loaded here. getMeterId has already
				// written the removal message and cleared errorFlg in that case.
				if (!isNull(spId)) {
					installedMtrId = getMeterId(spId);
					if(!isNull(installedMtrId)) {
						getMeterChars(installedMtrId);
					}
				}
			}

			// Phase, load and billing-option data come from three places: voltage characteristics
			// and meter details by service point, premise characteristics for phase, KVAH option
			// and usage type, and the master SA load by account.
			if (attributeName.equals(LD_PHS_VOL_USGTYP_BILOPT)) {
				
				if (!isNull(spId)) {
					getSpChars(spId);
					getMeterDetails(spId);
				}
				if (!isNull(acctId)) {
					getPhaseAndBillingOption(acctId);
					getLoad(acctId);
				}
			}
			// For MF, errorFlg is always cleared and the material-replacement message written
			// after getMf. The caller therefore gets this message whether or not a service point
			// was found.
			if (attributeName.equals(MF)) {
				if (!isNull(spId)) {
			getMf(spId);
				}
			errorFlg = false;
			rootElement.put(STRUCTURE.CM_ERROR_CD,	"It is going to create Material Replament case");
			}			
			
			// Meter voltage needs only the service-point characteristics, which getSpChars writes
			// to the meter voltage fields.
			if (attributeName.equals(METER_VOLT)) {
				getSpChars(spId);
			}
		}

		// For every commercial attribute except SD, the installed meter id is looked up first. The
		// OPT_TOU check further down depends on the value stored in installedMtrId here.
		if (attributeType.equals(ATTR_TYP_COMM)) {
			if(!attributeName.equals(ADVANCE_CONS_SEC)) {
				if(!isNull(spId)) {
					installedMtrId = getMeterId(spId);
				}
			}
			// Premise-level commercial attributes. They load the premise characteristics plus the
			// MTRRNT bill-factor value of the master SA.
			if (attributeName.equals(MTAX) 
					|| attributeName.equals(MTR_RNT_MTYPE)
					|| attributeName.equals(SOLAR_RBT) 
					|| attributeName.equals(SOLAR_RBT_WHCP) 
					|| attributeName.equals(CAP_INST) 
					|| attributeName.equals(GOVT_CON)
					|| attributeName.equals(IND_FEED_CONS)
					|| attributeName.equals(OPT_TOU)
					|| attributeName.equals(NUM_PLUGS_AP)
					|| attributeName.equals(DU)) {
				if (!isNull(acctId)) {
					getPremiseChars(acctId);
					getBillFactorValue(acctId, "MTRRNT");
						}
				// For the NPA attribute, NPA_FLG becomes Y and errorFlg false when the account has
				// an agreement found with PSOP-AG3, or with PSOP-AG4 if the first lookup returns
				// null.
				if(attributeName.equals(NUM_PLUGS_AP)) {
				ServiceAgreement_Id masterSAAG = commomBusinessComp.getServiceAgreementId("PSOP-AG3", acctId);
                if (masterSAAG == null) {
                	masterSAAG = commomBusinessComp.getServiceAgreementId("PSOP-AG4", acctId);
                	}
                if (masterSAAG != null) {
				errorFlg = false;
				rootElement.put(STRUCTURE.NPA_FLG, "Y");
				   }
				}
				// todMtr becomes "true" only for OPT_TOU with an installed meter that has a
				// register carrying a TOU code. CM_ISTODMTR is written for every attribute in this
				// group, as "false" whenever that test does not pass.
				if(attributeName.equals(OPT_TOU) && installedMtrId != null) {					
		 			Bool isTodMtr = Bool.FALSE;
		 			isTodMtr = isMtrWithTODs(installedMtrId);
		 			logger.info("isTodMtr= "+isTodMtr);
		 				if(isTodMtr.isTrue()) todMtr = "true";
				}
				rootElement.put(STRUCTURE.CM_ISTODMTR, todMtr);
		 				} 
			// Account-level commercial attributes load the account characteristics together with
			// the CD contract value. The acctId check is part of the same condition.
			if ((attributeName.equals(WOMEN_RBT) 
					|| attributeName.equals(CHQUE_DISHNR)
					|| attributeName.equals(BULD_CONO_CONS) 
					|| attributeName.equals(HSIIDC_CON) 
					|| attributeName.equals(EX_DATE) 
					|| attributeName.equals(EXTN_EXDT) 
					|| attributeName.equals(COURT_CASE) 
					|| attributeName.equals(GREEN_ENERGY)
					|| attributeName.equals(PEAK_LD_EXC_CHRG)
					|| attributeName.equals(FORCE_AVG_KWH)
					|| attributeName.equals(FORCE_AVG_KVAH)
					|| attributeName.equals(CONT_DMD))&& !isNull(acctId)) {
				getAccountChars(acctId);
			}
									
			// Both security attributes follow the same three steps with different SA type pairs:
			// account characteristics, the deposit sum, then the balance check that may set
			// SM_FLG.
			if (attributeName.equals(MTR_SEC)) {
				if (!isNull(acctId)) {
					getAccountChars(acctId);
				}
				getSecurityDepost(MTR_SEC);
					CheckDuesOnAccount(acctId);  
			}
			if (attributeName.equals(ADVANCE_CONS_SEC)) {
				if (!isNull(acctId)) {
					getAccountChars(acctId);
				}
				getSecurityDepost(ADVANCE_CONS_SEC);
					CheckDuesOnAccount(acctId);  
			}		
			// GREEN_ENERGY has already loaded the account characteristics in the group above. Here
			// it adds the end date of the latest qualifying bill segment.
			if (attributeName.equals(GREEN_ENERGY) && !isNull(acctId)) {
				getLastOKAVGBillDate(acctId);
			}
		}
		// SP_ID is written even when spId is null, which can happen on the GREEN_ENERGY path.
		rootElement.put(STRUCTURE.SP_ID, (StringId) spId);
		// With errorFlg still true, any message written during this call is replaced by an empty
		// string. Only messages written together with clearing the flag reach the page.
		if (errorFlg)
			rootElement.put(STRUCTURE.CM_ERROR_CD, "");
		// Padding runs only on this path. The early return above, taken when the account id is
		// null, leaves the correction list empty.
		resizeList();
		logger.info("****End Read ****");
		return rootElement;
	}

	/**
	 * Writes the applicant's primary name, two person characteristics and the mailing-premise
	 * address into rootElement, and returns that same root element.
	 */
	private DataElement getApplicantNameAndAddress(Account_Id actId) {
		logger.info("****Start getApplicantNameAndAddress ****");
		PreparedStatement getNameAndAddressStmt = null;
		String perId = null;
		// Joins the account's MAIN relationship, with the main-customer switch set, to the person
		// and to the person's primary name of type PRIM. Only the first matching row is used.
		getNameAndAddressStmt = createPreparedStatement("select perName.per_id, perName.entity_name, per.address1, per.address2,per.address3,per.address4, per.city, per.state from ci_per_name perName, ci_per per, ci_acct_per actPer where actPer.acct_id=:acctId and actPer.acct_rel_type_cd='MAIN' and actPer.main_cust_sw='Y' and actPer.per_id=perName.per_id and actPer.per_id=per.per_id and pername.name_type_flg='PRIM' and pername.prim_name_sw ='Y' ");


		getNameAndAddressStmt.bindId("acctId", (StringId) actId);
		// The emptiness check and the read below each call firstRow. The message written here is
		// blanked at the end of read unless errorFlg has been cleared by then.
		if (isNull(getNameAndAddressStmt.firstRow())) {
			rootElement.put(STRUCTURE.CM_ERROR_CD, "No Name or Addredd is defined");
		}
			
			SQLResultRow nameAndAddressResult = getNameAndAddressStmt.firstRow();
			
			if(nameAndAddressResult!=null){
					perId = nameAndAddressResult.getString("PER_ID").trim();
					rootElement.put(STRUCTURE.ENTITY_NAME, nameAndAddressResult.getString("ENTITY_NAME").trim());
			}
					Person_Id per = new Person_Id(perId);
					
					CmCommonBusinessComp_Impl cmCommonBusinessComp =new CmCommonBusinessComp_Impl();
	
					
					// The father name and property id come from the FATHERNM and PROPRTID
					// characteristics of the person found above, read through the common business
					// component.
					rootElement.put(STRUCTURE.FATHERNM, cmCommonBusinessComp.getPersonCharVal(new CharacteristicType_Id("FATHERNM").getEntity(),per));
					rootElement.put(STRUCTURE.PROPERTY_ID, cmCommonBusinessComp.getPersonCharVal(new CharacteristicType_Id("PROPRTID").getEntity(),per));
		
			getNameAndAddressStmt.close();
			
			  // The address lines and city written below come from the account's mailing premise
			  // entity, not from the person columns selected by the query above.
			  Premise_Id premId= acctId.getEntity().getMailingPremiseId();
			  if (isNull(premId)) {
					rootElement.put(STRUCTURE.CM_ERROR_CD, "No Premise id is defined");
				}
			  rootElement.put(STRUCTURE.ADDRESS1, premId.getEntity().getAddress1());
			  rootElement.put(STRUCTURE.ADDRESS2, premId.getEntity().getAddress2());
			  rootElement.put(STRUCTURE.ADDRESS3, premId.getEntity().getAddress3());
			  rootElement.put(STRUCTURE.ADDRESS4, premId.getEntity().getAddress4());
			  rootElement.put(STRUCTURE.CITY, premId.getEntity().getCity());
		logger.info("****End getApplicantNameAndAddress ****");
		return rootElement;
	}

	/**
	 * Finds the master SA through the MASTERSA characteristic type, writes its status flag and
	 * start date, and returns the id of an in-service service point linked to it.
	 */
	private ServicePoint_Id getServiPointId(Account_Id actId) {
		PreparedStatement getSpIdStmt = null;
		ServicePoint_Id spId = null;
		
		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();

		ServiceAgreement_Id masterSA = commonBussComp.getMasterSA(actId,
				new CharacteristicType_Id("MASTERSA")
						.getEntity());
				// Flag whether the master SA is active (status 20)
				logger.info("*** masterSA = " + masterSA);
				if (!isNull(masterSA) 
					&& notNull(masterSA.getEntity())){
					String masSAstatus = masterSA.getEntity().getStatus()
							.getLookupValue().fetchIdFieldValue().trim();
					String masSAstatusFlg = null;
					if ("20".equalsIgnoreCase(masSAstatus)) {
						masSAstatusFlg = "Y";
					} else {
						masSAstatusFlg = "N";
					}
					logger.info("*** masSAstatus/masSAstatusFlg = " + masSAstatus + " / "
							+ masSAstatusFlg);
						rootElement.put(STRUCTURE.STATUS_FLAG, masSAstatusFlg);
						rootElement.put(STRUCTURE.START_DT, masterSA.getEntity().getStartDate());


				}
				
		// Walks the master SA's service-point links and stops at the first in-service point the
		// set iterator yields. With several in-service points, which one is chosen depends on that
		// iteration order.
		Set set = masterSA.getEntity()
				.getServicePoints().asSet();
		Iterator iterator = set.iterator();
		ServicePoint servicePoint = null;
		ServicePoint utilitySP = null;
		ServiceAgreementServicePoint sasp = null;
		FieldActivityType_Id faType_Id = null;

		while (iterator.hasNext()) {
			sasp = (ServiceAgreementServicePoint) iterator.next();
			servicePoint = sasp.getServicePoint();

			if (servicePoint.getServicePointStatus().isInService()) {
				utilitySP = servicePoint;
				break;
			}
		}		
		
		// With no in-service point, GREEN_ENERGY returns null so its path can continue without a
		// meter. Any other attribute reports a required-value error through addError.
		if (utilitySP == null) {
			if (attributeName.equals(GREEN_ENERGY)) {
				logger.info("*** For GREEN_ENERGY utilitySP == null.");
				return spId;
			}
			addError(MessageRepository.requiredValues("SP id in service"));
		}
		return utilitySP.getId();
	
	}

	
	/**
	 * Reads INSTALL_CONST for the service point from the configuration view into CM_MF. With no
	 * row, CM_MF is left unset.
	 */
	private void getMf(ServicePoint_Id spId) {
		logger.info("**** Start getMf ****");
		PreparedStatement getMfStmt = null;

		getMfStmt = createPreparedStatement("select install_const from ci_cfg_spmr_vw where sp_id = :spId");
		getMfStmt.bindId("spId", (StringId) spId);
		
		SQLResultRow getMfStmtResult = getMfStmt
				.firstRow();
		if (getMfStmtResult != null) {
			rootElement.put(STRUCTURE.CM_MF, getMfStmtResult.getString(
					"INSTALL_CONST").trim());
		}
		getMfStmt.close();
		logger.info("**** End getMf ****");
	}


	/**
	 * Loads the meter installed on the service point: its ids, type, serial, badge, manufacturer
	 * and configuration type go into rootElement and the instance fields. It then runs ValidateUI
	 * on the values it has just captured.
	 */
	private void getMeterDetails(ServicePoint_Id spId) {
		logger.info("**** Start getMeterDetails ******");
		PreparedStatement getMeterDetailsStmt = null;
		
		// Selects meter configurations that are still installed on the service point, marked by a
		// blank removal read id, and effective on or before today, joined to their meter. Only the
		// first row is used, so when several configurations qualify the database's row order
		// decides.
		getMeterDetailsStmt = createPreparedStatement(" SELECT MC.MTR_ID, MTR.SERIAL_NBR, MTR.MTR_STATUS_FLG, MTR.MTR_TYPE_CD,MTR.BADGE_NBR,MTR.MFG_CD,MC.MTR_CONFIG_ID, MC.MTR_CONFIG_TY_CD "+
                "FROM CI_SP_MTR_HIST SPMH, CI_MTR_CONFIG MC, CI_MTR MTR "+
                "WHERE SPMH.SP_ID = :spId AND SPMH.REMOVAL_MR_ID = ' ' "+
						"AND SPMH.MTR_CONFIG_ID = MC.MTR_CONFIG_ID "+
                "AND MC.EFF_DTTM <= :currDate "+ 
                "AND MC.MTR_ID=MTR.MTR_ID ");

		getMeterDetailsStmt.bindId("spId", (StringId) spId);
		getMeterDetailsStmt.bindDate("currDate", getSystemDateTime().getDate());
		
		// No row means no installed meter. errorFlg is cleared so the removal message reaches the
		// caller.
		if (isNull(getMeterDetailsStmt.firstRow())) {
			errorFlg = false;
			rootElement.put(STRUCTURE.CM_ERROR_CD, "Meter has already been removed");
		}
		SQLResultRow getMeterDetailsResult = getMeterDetailsStmt.firstRow();

		if(getMeterDetailsResult!=null){

		
		meterId = new Meter_Id(getMeterDetailsResult.getString("MTR_ID").trim());
		meterStatusFlag  = getMeterDetailsResult.getString("MTR_STATUS_FLG").trim();
		meterConfigId  = getMeterDetailsResult.getString("MTR_CONFIG_ID").trim();
		rootElement.put(STRUCTURE.MTR_CONFIG_ID, meterConfigId);
		rootElement.put(STRUCTURE.MTR_ID, (StringId) meterId);
		rootElement.put(STRUCTURE.MTR_TYPE_CD, getMeterDetailsResult.getString("MTR_TYPE_CD").trim());
		rootElement.put(STRUCTURE.SERIAL_NBR, getMeterDetailsResult.getString("SERIAL_NBR").trim());
		rootElement.put(STRUCTURE.BADGE_NBR, getMeterDetailsResult.getString("BADGE_NBR").trim());
		rootElement.put(STRUCTURE.MFG_CD, getMeterDetailsResult.getString("MFG_CD").trim());
		rootElement.put(STRUCTURE.MTR_CONFIG_TY_CD, getMeterDetailsResult.getString("MTR_CONFIG_TY_CD").trim());
		
		// These three fields feed ValidateUI, so they must be set before the call below.
		mtrSerialNo = getMeterDetailsResult.getString("SERIAL_NBR").trim();
		mtrMakeDate = getMeterDetailsResult.getString("MFG_CD").trim();
		badgeNbr = getMeterDetailsResult.getString("BADGE_NBR").trim();
		ValidateUI();
		
		}
		
		getMeterDetailsStmt.close();
		logger.info("**** End getMeterDetails ****");
	}
	
	/**
	 * Runs the same installed-meter query as getMeterDetails but keeps only the meter id, storing
	 * it in the meterId field and in MTR_ID. With no row, it writes the removal message, clears
	 * errorFlg and returns the meterId field unchanged, which is null unless an earlier step set
	 * it.
	 */
	private Meter_Id getMeterId(ServicePoint_Id spId) {
		logger.info("getMeterId("+spId+")");
		PreparedStatement getMeterIdStmt = null;

		getMeterIdStmt=createPreparedStatement("SELECT MC.MTR_ID "+
                "FROM CI_SP_MTR_HIST SPMH, CI_MTR_CONFIG MC, CI_MTR MTR "+
                "WHERE SPMH.SP_ID = :spId AND SPMH.REMOVAL_MR_ID = ' ' "+
						"AND SPMH.MTR_CONFIG_ID = MC.MTR_CONFIG_ID "+
                "AND MC.EFF_DTTM <= :currDate "+ 
                "AND MC.MTR_ID=MTR.MTR_ID ");
		getMeterIdStmt.bindId("spId", (StringId) spId);
		getMeterIdStmt.bindDate("currDate", getSystemDateTime().getDate());
		if (isNull(getMeterIdStmt.firstRow())) {
			rootElement.put(STRUCTURE.CM_ERROR_CD, "Meter has already been removed");
			errorFlg = false; 
		}
		
		SQLResultRow getMeterIdStmtResult = getMeterIdStmt
				.firstRow();
		if (getMeterIdStmtResult != null) {
			meterId = new Meter_Id(getMeterIdStmtResult.getString("MTR_ID").trim());
			rootElement.put(STRUCTURE.MTR_ID, (StringId) meterId);
		}
		
		logger.info("MeterId = " + meterId);
		return meterId;
	}

	/**
	 * Adds one CM_REG_LIST element per register of the meter, with its unit, left and right digit
	 * counts, full scale and protocol. A meter without registers leaves the list empty.
	 */
	private void getRegisterDetails(Meter_Id meterId) {
		logger.info("**** Start getRegisterDetails ****");
		PreparedStatement getRegisterDetailsStmt = null;

		getRegisterDetailsStmt = createPreparedStatement("select reg_id, uom_cd, nbr_of_dgts_lft, nbr_of_dgts_rgt, full_scale, protocol_cd, consum_sub_flg from ci_reg where mtr_id = :meterId");
		getRegisterDetailsStmt.bindId("meterId", (StringId) meterId);

		List getRegisterDetailsList = getRegisterDetailsStmt.list();
		getRegisterDetailsStmt.close();
		if (!getRegisterDetailsList.isEmpty()) {
			Iterator it = getRegisterDetailsList.iterator();

			while (it.hasNext()) {

				SQLResultRow getRegisterDetailsResult = (SQLResultRow) it.next();

				DataElement registerDetailsElement = registerDetails
						.newDataElement();
				registerDetailsElement.put(
						STRUCTURE.list_CM_REG_LIST.REG_ID,
						getRegisterDetailsResult.getString("REG_ID"));
				registerDetailsElement.put(
						STRUCTURE.list_CM_REG_LIST.UOM_CD,
						getRegisterDetailsResult.getString("UOM_CD"));
				registerDetailsElement.put(
						STRUCTURE.list_CM_REG_LIST.NBR_OF_DGTS_LFT,
						getRegisterDetailsResult
								.getInteger("NBR_OF_DGTS_LFT"));
				registerDetailsElement.put(
						STRUCTURE.list_CM_REG_LIST.NBR_OF_DGTS_RGT,
						getRegisterDetailsResult
								.getInteger("NBR_OF_DGTS_RGT"));
				registerDetailsElement.put(
						STRUCTURE.list_CM_REG_LIST.FULL_SCALE,
						getRegisterDetailsResult.getBigDecimal("FULL_SCALE"));
				registerDetailsElement
						.put(STRUCTURE.list_CM_REG_LIST.PROTOCOL_CD,
								getRegisterDetailsResult
										.getString("PROTOCOL_CD"));

			}
		}

		logger.info("**** End getRegisterDetails ****");
	}

	/**
	 * Reads four characteristics of the account's mailing premise: TPHSE, CT-EQP, PT-EQP and LTCT.
	 * Each type goes to its own root fields, and every row is added to CM_EQP_LIST.
	 */
	private void getEquipmentDetails(Account_Id acctId) {
		logger.info("**** Start getEquipmentDetails ****");
		PreparedStatement getEquipmentDetailsStmt = null;

		getEquipmentDetailsStmt = createPreparedStatement(" select acct.mailing_prem_id, premChar.char_type_cd, premChar.char_val, premChar.adhoc_char_val, premChar.effdt, charTypeLang.descr "
				+ " from ci_acct acct, ci_prem_char premChar, ci_char_type_l charTypeLang "
				+ " where acct_id = :acctId "
				+ " and acct.mailing_prem_id = premChar.prem_id "
				+ " and premChar.char_type_cd = charTypeLang.char_type_cd "
				+ " and premChar.char_type_cd in ('TPHSE','CT-EQP','PT-EQP','LTCT')");

		getEquipmentDetailsStmt.bindId("acctId", (StringId) acctId);

		List getEquipmentDetailsList = getEquipmentDetailsStmt.list();
		getEquipmentDetailsStmt.close();
		if (!getEquipmentDetailsList.isEmpty()) {
			Iterator it = getEquipmentDetailsList.iterator();

			while (it.hasNext()) {

				SQLResultRow getEquipmentDetailsResult = (SQLResultRow) it.next();
				// For each type the predefined CHAR_VAL is written first, and a non-blank
				// ADHOC_CHAR_VAL then overwrites it, so an ad hoc value wins when both are
				// present. With several rows of one type, the last row processed wins.
				if (getEquipmentDetailsResult.getString("CHAR_TYPE_CD").trim().equals("TPHSE")) {
				    if(!isBlankOrNull(getEquipmentDetailsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_TPHSE,
							getEquipmentDetailsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getEquipmentDetailsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_TPHSE,
							getEquipmentDetailsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getEquipmentDetailsResult.getString("DESCR")))
				    {
					rootElement.put(STRUCTURE.CM_TPHSE_DESCR,
							getEquipmentDetailsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				}
				if (getEquipmentDetailsResult.getString("CHAR_TYPE_CD").trim().equals("CT-EQP")) {
				    if(!isBlankOrNull(getEquipmentDetailsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_CT_EQUIPMNT,
							getEquipmentDetailsResult.getString("CHAR_VAL").trim());
				    }
				    
				    if(!isBlankOrNull(getEquipmentDetailsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_CT_EQUIPMNT,
							getEquipmentDetailsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getEquipmentDetailsResult.getString("DESCR")))
				    {
					rootElement.put(STRUCTURE.CM_CT_EQP_DESCR,
							getEquipmentDetailsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				}
				if(getEquipmentDetailsResult.getString("CHAR_TYPE_CD").trim().equals("PT-EQP"))
				{
				    if(!isBlankOrNull(getEquipmentDetailsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_PT_EQUIPMNT,
							getEquipmentDetailsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getEquipmentDetailsResult.getString("ADHOC_CHAR_VAL")))
				    {
				    	rootElement.put(STRUCTURE.CM_PT_EQUIPMNT,
				    			getEquipmentDetailsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getEquipmentDetailsResult.getString("DESCR")))
				    {
				    	rootElement.put(STRUCTURE.CM_PT_EQP_DESCR,
				    			getEquipmentDetailsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				}
				if(getEquipmentDetailsResult.getString("CHAR_TYPE_CD").trim().equals("LTCT"))
				{
				    if(!isBlankOrNull(getEquipmentDetailsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_LTCT_EQUIPMNT,
							getEquipmentDetailsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getEquipmentDetailsResult.getString("ADHOC_CHAR_VAL")))
				    {
				    	rootElement.put(STRUCTURE.CM_LTCT_EQUIPMNT,
				    			getEquipmentDetailsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getEquipmentDetailsResult.getString("DESCR")))
				    {
				    	rootElement.put(STRUCTURE.CM_PT_EQP_DESCR,
				    			getEquipmentDetailsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				}

				// Every row is also copied into the equipment list without trimming, including its
				// effective date.
				DataElement getEquipmentDetailsElement = equipmentDetails
						.newDataElement();
				getEquipmentDetailsElement.put(
						STRUCTURE.list_CM_EQP_LIST.CHAR_TYPE_CD,
						getEquipmentDetailsResult.getString("CHAR_TYPE_CD"));
				getEquipmentDetailsElement.put(
						STRUCTURE.list_CM_EQP_LIST.CHAR_VAL,
						getEquipmentDetailsResult.getString("CHAR_VAL"));
				getEquipmentDetailsElement.put(
						STRUCTURE.list_CM_EQP_LIST.ADHOC_CHAR_VAL,
						getEquipmentDetailsResult.getString("ADHOC_CHAR_VAL"));
				getEquipmentDetailsElement.put(
						STRUCTURE.list_CM_EQP_LIST.DESCR,
						getEquipmentDetailsResult.getString("DESCR"));
				getEquipmentDetailsElement.put(
						STRUCTURE.list_CM_EQP_LIST.EFFDT, 
						getEquipmentDetailsResult.getDate("EFFDT"));
				
				logger.info("**** End getEquipmentDetails ****");
			}
		}
	}

	/**
	 * Reads the TPHSE, KVAHOPT and USGTYP characteristics of the account's mailing premise. Any
	 * exception is printed and swallowed, so read goes on with whatever values have been written
	 * so far.
	 */
	private void getPhaseAndBillingOption(Account_Id acctId) {
		try{
		logger.info("**** Start getPhaseAndBillingOption ****");
		
		PreparedStatement getPhaseAndBillingOptionStmt = null;

		getPhaseAndBillingOptionStmt = createPreparedStatement("select acct.mailing_prem_id, premChar.char_type_cd, premChar.char_val, premChar.adhoc_char_val, premChar.effdt, charTypeLang.descr "
						+ " from ci_acct acct, ci_prem_char premChar, ci_char_type_l charTypeLang "
						+ " where acct_id = :acctId "
						+ " and acct.mailing_prem_id = premChar.prem_id "
						+ " and premChar.char_type_cd = charTypeLang.char_type_cd "
						+ " and premChar.char_type_cd in ('TPHSE','KVAHOPT','USGTYP')");

				getPhaseAndBillingOptionStmt.bindId("acctId", (StringId) acctId);

				List getPhaseAndBillingOptionList = getPhaseAndBillingOptionStmt.list();
				getPhaseAndBillingOptionStmt.close();
				if (!getPhaseAndBillingOptionList.isEmpty()) {
					Iterator it = getPhaseAndBillingOptionList.iterator();
					while (it.hasNext()) {
						SQLResultRow getPhaseAndBillingOptionResult = (SQLResultRow) it.next();

						// PREM_ID is rewritten for every row. All rows come from the account's
						// mailing premise, so the value is the same each time.
						rootElement.put(STRUCTURE.PREM_ID,
								getPhaseAndBillingOptionResult.getString("MAILING_PREM_ID").trim());
						
						if(getPhaseAndBillingOptionResult.getString("CHAR_TYPE_CD").trim().equals("TPHSE")){ 
							if(!isBlankOrNull(getPhaseAndBillingOptionResult.getString("CHAR_VAL")))
							{
							rootElement.put(STRUCTURE.CM_TPHSE, 
									getPhaseAndBillingOptionResult.getString("CHAR_VAL").trim());
							}
							if(!isBlankOrNull(getPhaseAndBillingOptionResult.getString("ADHOC_CHAR_VAL")))
							{
							rootElement.put(STRUCTURE.CM_TPHSE, 
									getPhaseAndBillingOptionResult.getString("ADHOC_CHAR_VAL").trim());
							}
							if(!isBlankOrNull(getPhaseAndBillingOptionResult.getString("DESCR")))
							{
							rootElement.put(STRUCTURE.CM_TPHSE_DESCR, 
									getPhaseAndBillingOptionResult.getString("ADHOC_CHAR_VAL").trim());
							}
						}
						// On the LPVU path, getPremiseChars has already written CM_KVAH_BILL_OPT
						// from the same premise at the start of the technical branch. The value
						// written here overwrites it.
						if(getPhaseAndBillingOptionResult.getString("CHAR_TYPE_CD").trim().equals("KVAHOPT")) {
							if(!isBlankOrNull(getPhaseAndBillingOptionResult.getString("CHAR_VAL")))
							{
							rootElement.put(STRUCTURE.CM_KVAH_BILL_OPT,
									getPhaseAndBillingOptionResult.getString("CHAR_VAL").trim());
							}
							if(!isBlankOrNull(getPhaseAndBillingOptionResult.getString("ADHOC_CHAR_VAL")))
							{
							rootElement.put(STRUCTURE.CM_KVAH_BILL_OPT,
									getPhaseAndBillingOptionResult.getString("ADHOC_CHAR_VAL").trim());
							}
							if(!isBlankOrNull(getPhaseAndBillingOptionResult.getString("DESCR")))
							{
							rootElement.put(STRUCTURE.CM_KVAH_BILL_OPT_DESCR,
									getPhaseAndBillingOptionResult.getString("ADHOC_CHAR_VAL").trim());
							}
						}
						// USGTYP has no description field. Only the value, overwritten by a
						// non-blank ad hoc value, is copied.
						if(getPhaseAndBillingOptionResult.getString("CHAR_TYPE_CD").trim().equals("USGTYP")) {
							if(!isBlankOrNull(getPhaseAndBillingOptionResult.getString("CHAR_VAL")))
							{
							rootElement.put(STRUCTURE.USGTYP, 
									getPhaseAndBillingOptionResult.getString("CHAR_VAL").trim());
							}
							if(!isBlankOrNull(getPhaseAndBillingOptionResult.getString("ADHOC_CHAR_VAL")))
							{
							rootElement.put(STRUCTURE.USGTYP, 
									getPhaseAndBillingOptionResult.getString("ADHOC_CHAR_VAL").trim());
							}
						}
					
					}
					logger.info("**** End getPhaseAndBillingOption ****");
				}
		}
		catch(Exception e){
			e.printStackTrace();
		}
			}

	/**
	 * Writes the master SA's latest contract load and its unit. If there is no master SA, or the
	 * SA has no LOADUNIT characteristic, it writes a message, clears errorFlg and returns false.
	 * Otherwise it returns true.
	 */
	private boolean getLoad(Account_Id acctId)  {
		logger.info("**** Start getLoad ******");
		ServiceAgreement_Id masterSA = null;
		BigDecimal loadValue = new BigDecimal(0);
		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();

		masterSA = commonBussComp.getMasterSA(acctId,
				new CharacteristicType_Id("MASTERSA")
						.getEntity());

		if (isNull(masterSA)) {
			rootElement.put(STRUCTURE.CM_ERROR_CD, "No Master SA found");
			errorFlg = false; 
			return false;
		}
		CharacteristicType_Id loadUnitcharTypeId = new CharacteristicType_Id(
				"LOADUNIT");
		// The LOADUNIT characteristic value is itself used as the bill factor code in the
		// contract-term query below.
		String loadUnitCharValue = getSACharValue(masterSA,
				loadUnitcharTypeId.getEntity());

		if (isBlankOrNull(loadUnitCharValue)) {
			rootElement.put(STRUCTURE.CM_ERROR_CD, "No bill factor found on SA Charateristic");
			errorFlg = false; 
			return false;
		}

		// Selects the master SA's contract terms for that bill factor with the contract-value term
		// type, newest start date first. firstRow is therefore the most recent term. For example,
		// with values 10 (older) and 15 (newer) the load is 15. If no term is found, the load
		// stays 0.
		Query<QueryResultRow> bfQuery = createQuery("from ServiceAgreementContractTerm sac where "
				+ " sac.id.serviceAgreement=:saId"
				+ " and sac.id.billFactor=:billFactor "
				+ " and sac.id.contractTermType=:contFlag");
		bfQuery.bindId("saId", (StringId) masterSA);

		bfQuery.bindId("billFactor",
				(StringId) new BillFactor_Id(loadUnitCharValue));
		bfQuery.bindLookup("contFlag",
				ContractTermTypeLookup.constants.CONTRACT_VALUE);
		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");
		bfQuery.orderBy("start_date", -1);
		if (bfQuery.firstRow() != null) {
			QueryResultRow resultRow = bfQuery.firstRow();
			loadValue = (BigDecimal) resultRow.get("val");

		}
		
		// The load is written as a string, so with no contract term it reads "0".
		rootElement.put(STRUCTURE.CM_LOAD, loadValue.toString());
		rootElement.put(STRUCTURE.LOAD_UNIT, loadUnitCharValue);
			logger.info("**** End getLoad ****");
		return true;
	}

	/**
	 * Reads six meter characteristic types: MCT, MPT, LCT, LPT, DIAL_CTR and DIAL_PTR. Each is
	 * mapped to its own value and description fields, and every row is added to CM_MTR_CHAR_LIST.
	 */
	private void getMeterChars(Meter_Id mtrId) {
		logger.info("**** Start getMeterChars ****");
		PreparedStatement getMeterCharsStmt = null;

		getMeterCharsStmt = createPreparedStatement(" select mtrChar.char_type_cd, mtrChar.char_val, mtrChar.adhoc_char_val, mtrChar.effdt, charTypeLang.descr "
				+ " from ci_mtr_char mtrChar, ci_char_type_l charTypeLang "
				+ " where mtr_id = :mtrId "
				+ " and mtrChar.char_type_cd = charTypeLang.char_type_cd "
				+ " and mtrChar.char_type_cd in ('MCT','MPT','LCT','LPT','DIAL_CTR','DIAL_PTR')");

		getMeterCharsStmt.bindId("mtrId", (StringId) mtrId);
		List getMeterCharsList = getMeterCharsStmt.list();
		getMeterCharsStmt.close();
		if (!getMeterCharsList.isEmpty()) {
			Iterator it = getMeterCharsList.iterator();
			while (it.hasNext()) {
				SQLResultRow getMeterCharsResult = (SQLResultRow) it.next();
				if(getMeterCharsResult.getString("CHAR_TYPE_CD").trim().equals("MCT"))
				{
				    
				    
					// A non-blank ad hoc value overwrites the predefined value, as in the premise
					// helpers. The description comes from the characteristic type's language row.
					if(!isBlankOrNull(getMeterCharsResult.getString("CHAR_VAL")))
					{
				    		rootElement.put(STRUCTURE.CM_MTR_CT,
				    			getMeterCharsResult.getString("CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getMeterCharsResult.getString("ADHOC_CHAR_VAL")))
					{
				    	rootElement.put(STRUCTURE.CM_MTR_CT,
				    			getMeterCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getMeterCharsResult.getString("DESCR")))
					{
				    	rootElement.put(STRUCTURE.CM_MTR_CT_DESCR,
				    			getMeterCharsResult.getString("DESCR").trim());
					}
				}
				if(getMeterCharsResult.getString("CHAR_TYPE_CD").trim().equals("MPT"))
				{
				    
				    
					if(!isBlankOrNull(getMeterCharsResult.getString("CHAR_VAL")))
					{
				    	rootElement.put(STRUCTURE.CM_MTR_PT,
				    			getMeterCharsResult.getString("CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getMeterCharsResult.getString("ADHOC_CHAR_VAL")))
					{
				    	rootElement.put(STRUCTURE.CM_MTR_PT,
				    			getMeterCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getMeterCharsResult.getString("DESCR")))
					{
				    	rootElement.put(STRUCTURE.CM_MTR_PT_DESCR,
				    			getMeterCharsResult.getString("DESCR").trim());
					}
				}
				if(getMeterCharsResult.getString("CHAR_TYPE_CD").trim().equals("LCT"))
				{
					if(!isBlankOrNull(getMeterCharsResult.getString("CHAR_VAL")))
					{
				    	rootElement.put(STRUCTURE.CM_LINE_CT,
				    			getMeterCharsResult.getString("CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getMeterCharsResult.getString("ADHOC_CHAR_VAL")))
					{
				    	rootElement.put(STRUCTURE.CM_LINE_CT,
				    			getMeterCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getMeterCharsResult.getString("DESCR")))
					{
				    	rootElement.put(STRUCTURE.CM_LINE_CT_DESCR,
				    			getMeterCharsResult.getString("DESCR").trim());
					}
				}
				if(getMeterCharsResult.getString("CHAR_TYPE_CD").trim().equals("LPT"))
				{
					if(!isBlankOrNull(getMeterCharsResult.getString("CHAR_VAL")))
					{
				    	rootElement.put(STRUCTURE.CM_LINE_PT,
				    			getMeterCharsResult.getString("CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getMeterCharsResult.getString("ADHOC_CHAR_VAL")))
					{
				    	rootElement.put(STRUCTURE.CM_LINE_PT,
				    			getMeterCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getMeterCharsResult.getString("DESCR")))
					{
				    	rootElement.put(STRUCTURE.CM_LINE_PT_DESCR,
				    			getMeterCharsResult.getString("DESCR").trim());
					}
				}
				if(getMeterCharsResult.getString("CHAR_TYPE_CD").trim().equals("DIAL_CTR"))
				{
					if(!isBlankOrNull(getMeterCharsResult.getString("CHAR_VAL")))
					{
				    	rootElement.put(STRUCTURE.CM_DIAL_CT,
				    			getMeterCharsResult.getString("CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getMeterCharsResult.getString("ADHOC_CHAR_VAL")))
					{
				    	rootElement.put(STRUCTURE.CM_DIAL_CT,
				    			getMeterCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getMeterCharsResult.getString("DESCR")))
					{
				    	rootElement.put(STRUCTURE.CM_DIAL_CT_DESCR,
				    			getMeterCharsResult.getString("DESCR").trim());
					}
				}
				if(getMeterCharsResult.getString("CHAR_TYPE_CD").trim().equals("DIAL_PTR"))
				{
					if(!isBlankOrNull(getMeterCharsResult.getString("CHAR_VAL")))
					{
				    	rootElement.put(STRUCTURE.CM_DIAL_PT,
				    			getMeterCharsResult.getString("CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getMeterCharsResult.getString("ADHOC_CHAR_VAL")))
					{
				    	rootElement.put(STRUCTURE.CM_DIAL_PT,
				    			getMeterCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getMeterCharsResult.getString("DESCR")))
					{
				    	rootElement.put(STRUCTURE.CM_DIAL_PT_DESCR,
				    			getMeterCharsResult.getString("DESCR").trim());
					}
				}

				// The list values are trimmed here, unlike in the equipment list, so every
				// selected column must hold a value for this block to run.
				DataElement getmeterCharsElement = meterChars.newDataElement();
				getmeterCharsElement.put(
						STRUCTURE.list_CM_MTR_CHAR_LIST.CHAR_TYPE_CD,
						getMeterCharsResult.getString("CHAR_TYPE_CD") .trim());
				getmeterCharsElement.put(
						STRUCTURE.list_CM_MTR_CHAR_LIST.CHAR_VAL,
						getMeterCharsResult.getString("CHAR_VAL").trim());
				getmeterCharsElement.put(
						STRUCTURE.list_CM_MTR_CHAR_LIST.ADHOC_CHAR_VAL,
						getMeterCharsResult.getString("ADHOC_CHAR_VAL") .trim());
				getmeterCharsElement.put(
						STRUCTURE.list_CM_MTR_CHAR_LIST.DESCR,
						getMeterCharsResult.getString("DESCR").trim());
				getmeterCharsElement.put(
						STRUCTURE.list_CM_MTR_CHAR_LIST.EFFDT,
						getMeterCharsResult.getDate("EFFDT"));
			}
		}
		logger.info("**** End getMeterChars ****");
	}

	/**
	 * Reads the VOLTAGE and MTRVOLT characteristics of the service point. The join to
	 * ci_char_val_l drops any row whose CHAR_VAL has no value description there, and VOLTDESC is
	 * that description.
	 */
	private void getSpChars(ServicePoint_Id spId) {
		PreparedStatement getSpCharsStmt = null;

		getSpCharsStmt = createPreparedStatement("select spChar.char_type_cd,spChar.adhoc_char_val , spChar.char_val,charVal.descr voltdesc, spChar.effdt, charTypeLang.descr "
				+ " from ci_sp_char spChar, ci_char_type_l charTypeLang,ci_char_val_l charVal"
				+ " where sp_id = :spId"
				+ " and spChar.char_val=charVal.char_val"
				+ " and spChar.char_type_cd=charVal.char_type_cd "
				+ " and spChar.char_type_cd = charTypeLang.char_type_cd "
				+ " and spChar.char_type_cd in ('VOLTAGE','MTRVOLT')"
				);

		getSpCharsStmt.bindId("spId", (StringId) spId);

		List getSpCharsList = getSpCharsStmt.list();
		getSpCharsStmt.close();

		if (!getSpCharsList.isEmpty()) {

			Iterator itor = getSpCharsList.iterator();

			while (itor.hasNext()) {
				SQLResultRow getSpCharsResult = (SQLResultRow) itor.next();
				// For VOLTAGE only the value description is shown. For MTRVOLT the description is
				// shown unless a non-blank ad hoc value overwrites it.
				if((getSpCharsResult.getString("CHAR_TYPE_CD").trim()).equals("VOLTAGE"))
				{
					if(!isBlankOrNull(getSpCharsResult.getString("CHAR_VAL")))
					{
				    	rootElement.put(STRUCTURE.CM_VOLTAGE_SUPPLY,
					    		getSpCharsResult.getString("VOLTDESC").trim());
					}
				}
				if((getSpCharsResult.getString("CHAR_TYPE_CD").trim()).equals("MTRVOLT"))
				{
					if(!isBlankOrNull(getSpCharsResult.getString("CHAR_VAL")))
					{
			    		rootElement.put(STRUCTURE.CM_MTR_VOLTAGE,
				    			getSpCharsResult.getString("VOLTDESC").trim());
					}
					if(!isBlankOrNull(getSpCharsResult.getString("ADHOC_CHAR_VAL")))
					{
				    	rootElement.put(STRUCTURE.CM_MTR_VOLTAGE,
				    			getSpCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getSpCharsResult.getString("DESCR")))
					{
				    	rootElement.put(STRUCTURE.CM_MTR_VOLTAGE_DESCR,
				    			getSpCharsResult.getString("DESCR").trim());
					}
				}
				DataElement getSpCharsElement = spChars
						.newDataElement();
				getSpCharsElement
						.put(STRUCTURE.list_CM_SP_CHAR_LIST.CHAR_TYPE_CD,
								getSpCharsResult.getString("CHAR_TYPE_CD").trim());
				// The list's CHAR_VAL holds the value description, not the stored code.
				getSpCharsElement.put(
						STRUCTURE.list_CM_SP_CHAR_LIST.CHAR_VAL,
						getSpCharsResult.getString("VOLTDESC"). trim());
				getSpCharsElement.put(
						STRUCTURE.list_CM_SP_CHAR_LIST.ADHOC_CHAR_VAL,
						getSpCharsResult.getString("ADHOC_CHAR_VAL") . trim());
				getSpCharsElement.put(
						STRUCTURE.list_CM_SP_CHAR_LIST.DESCR,
						getSpCharsResult.getString("DESCR") .trim());
				getSpCharsElement
						.put(STRUCTURE.list_CM_SP_CHAR_LIST.EFFDT, 
								getSpCharsResult.getDate("EFFDT"));
				
			}
		}

	}

	/**
	 * Reads fifteen characteristic types of the account's mailing premise into their root fields
	 * and the premise list, and derives the capacitor option code from the customer class.
	 */
	private void getPremiseChars(Account_Id acctId) {
		PreparedStatement getPremiseCharsStmt = null;
		// Capacitor option code. It starts empty on each call and, once a CAPINST row sets it, is
		// carried into every later row's list element.
		String capInstOpt="";

		getPremiseCharsStmt = createPreparedStatement(
			      " select acct.mailing_prem_id, premChar.char_type_cd, premChar.char_val, premChar.adhoc_char_val, premChar.effdt, charTypeLang.descr "
				+ " from ci_acct acct, ci_prem_char premChar, ci_char_type_l charTypeLang "
				+ " where acct_id = :acctId "
				+ " and acct.mailing_prem_id = premChar.prem_id "
				+ " and premChar.char_type_cd = charTypeLang.char_type_cd "
				+ " and premChar.char_type_cd in ('LOCTYPE','MTYPE','COM','SOLRBTE','SOLWHCP','CAPINST','CAPRTAG','CAPRTIND','KVAHOPT','GVTFLG','NOPPPIT','COC','DU','INDFDR','OPTOUBIL')");
		getPremiseCharsStmt.bindId("acctId", (StringId) acctId);
		List getPremiseCharsList = getPremiseCharsStmt.list();
		getPremiseCharsStmt.close();
		if (!getPremiseCharsList.isEmpty()) {
			Iterator it = getPremiseCharsList.iterator();
			while (it.hasNext()) {
				
				SQLResultRow getPremiseCharsResult = (SQLResultRow) it.next();
				
				// LOCTYPE fills CM_M_TAX and its description. These are the fields read uses for
				// the MT attribute.
				if(getPremiseCharsResult.getString("CHAR_TYPE_CD").trim().equals("LOCTYPE"))
				{
				    if(!isBlankOrNull(getPremiseCharsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_M_TAX,
							getPremiseCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getPremiseCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_M_TAX,
							getPremiseCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getPremiseCharsResult.getString("DESCR")))
				    {
					rootElement.put(STRUCTURE.CM_M_TAX_DESCR,
							getPremiseCharsResult.getString("DESCR").trim());
				    }
				}

				// COC has no description field. Only the value, overwritten by a non-blank ad hoc
				// value, is copied.
				if(getPremiseCharsResult.getString("CHAR_TYPE_CD").trim().equals("COC"))
				{
				    if(!isBlankOrNull(getPremiseCharsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_COC,
							getPremiseCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getPremiseCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_COC,
							getPremiseCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				}
			
				// MTYPE and COM fill the CM_MTR_RNT fields, which read loads together with the
				// MTRRNT bill-factor value.
				if(getPremiseCharsResult.getString("CHAR_TYPE_CD").trim().equals("MTYPE"))
				{
					if(!isBlankOrNull(getPremiseCharsResult.getString("CHAR_VAL")))
					{
						rootElement.put(STRUCTURE.CM_MTR_RNT_MTYPE,
									getPremiseCharsResult.getString("CHAR_VAL").trim());
					}    
					if(!isBlankOrNull(getPremiseCharsResult.getString("ADHOC_CHAR_VAL")))
					{
						rootElement.put(STRUCTURE.CM_MTR_RNT_MTYPE,
									getPremiseCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("DESCR")))
					{
						rootElement.put(STRUCTURE.CM_MTR_RNT_MTYPE_DESCR,
									getPremiseCharsResult.getString("DESCR").trim());
					}
                }
				
				if(getPremiseCharsResult.getString("CHAR_TYPE_CD").trim().equals("COM"))
				{
					if(!isBlankOrNull(getPremiseCharsResult.getString("CHAR_VAL")))
					{
						rootElement.put(STRUCTURE.CM_MTR_RNT_COM,
									getPremiseCharsResult.getString("CHAR_VAL").trim());
					}    
					if(!isBlankOrNull(getPremiseCharsResult.getString("ADHOC_CHAR_VAL")))
					{
						rootElement.put(STRUCTURE.CM_MTR_RNT_COM,
									getPremiseCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("DESCR")))
					{
						rootElement.put(STRUCTURE.CM_MTR_RNT_COM_DESCR,
									getPremiseCharsResult.getString("DESCR").trim());
					}
                }
				
				
				if(getPremiseCharsResult.getString("CHAR_TYPE_CD").trim().equals("SOLRBTE"))
				{
					if(!isBlankOrNull(getPremiseCharsResult.getString("CHAR_VAL")))
					{
						rootElement.put(STRUCTURE.CM_SOLAR_RBT,
									getPremiseCharsResult.getString("CHAR_VAL").trim()
						);
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("ADHOC_CHAR_VAL")))
					{
						rootElement.put(STRUCTURE.CM_SOLAR_RBT,
									getPremiseCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("DESCR")))
					{
						rootElement.put(STRUCTURE.CM_SOLAR_RBT_DESCR,
									getPremiseCharsResult.getString("DESCR").trim());
					}
				}
				
				
				if(getPremiseCharsResult.getString("CHAR_TYPE_CD").trim().equals("SOLWHCP"))
				{
					if(!isBlankOrNull(getPremiseCharsResult.getString("CHAR_VAL")))
					{
						rootElement.put(STRUCTURE.CM_SOLAR_WHCP,
									getPremiseCharsResult.getString("CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("ADHOC_CHAR_VAL")))
					{
						rootElement.put(STRUCTURE.CM_SOLAR_WHCP,
									getPremiseCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("DESCR")))
					{
						rootElement.put(STRUCTURE.CM_SOLAR_WHCP_DESCR,
									getPremiseCharsResult.getString("DESCR").trim());
					}
				}	
				// DU has no description field. Only the value and the ad hoc value are copied.
				if(getPremiseCharsResult.getString("CHAR_TYPE_CD").trim().equals("DU"))
				{
					if(!isBlankOrNull(getPremiseCharsResult.getString("CHAR_VAL")))
					{
						rootElement.put(STRUCTURE.CM_DU,
									getPremiseCharsResult.getString("CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("ADHOC_CHAR_VAL")))
					{
						rootElement.put(STRUCTURE.CM_DU,
									getPremiseCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
				}	
				
				
				
				
				// Only a CAPINST row with a non-blank predefined value sets the option. Classes
				// AGRI, LIIR and MITC give CAPRTAG, PWW and LT give CAPRTIND, and any other class
				// leaves it empty. The CM_CAP_INST values written here are not trimmed.
				if(getPremiseCharsResult.getString("CHAR_TYPE_CD").trim().equals("CAPINST")
						&& !isBlankOrNull(getPremiseCharsResult.getString("CHAR_VAL")))
				{
					if(custClassId.getIdValue().trim().equals("AGRI") || custClassId.getIdValue().trim().equals("LIIR") || custClassId.getIdValue().trim().equals("MITC")) {
					 capInstOpt = "CAPRTAG";
					}
					if(custClassId.getIdValue().trim().equals("PWW") || custClassId.getIdValue().trim().equals("LT")) {
						 capInstOpt = "CAPRTIND";
						}
		    		rootElement.put(STRUCTURE.CM_CAP_INST,
		    			getPremiseCharsResult.getString("CHAR_VAL"));
					if(!isBlankOrNull(getPremiseCharsResult.getString("ADHOC_CHAR_VAL")))
					{
					rootElement.put(STRUCTURE.CM_CAP_INST,
									getPremiseCharsResult.getString("ADHOC_CHAR_VAL"));
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("DESCR")))
					{
					rootElement.put(STRUCTURE.CM_CAP_INST_DESCR,
									getPremiseCharsResult.getString("DESCR"));
				    }
				}	
				
				if(getPremiseCharsResult.getString("CHAR_TYPE_CD").trim().equals("KVAHOPT"))
				{
					if(!isBlankOrNull(getPremiseCharsResult.getString("CHAR_VAL")))
					{
		    		rootElement.put(STRUCTURE.CM_KVAH_BILL_OPT,
		    			getPremiseCharsResult.getString("CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("ADHOC_CHAR_VAL")))
					{
					rootElement.put(STRUCTURE.CM_KVAH_BILL_OPT,
									getPremiseCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("DESCR")))
					{
					rootElement.put(STRUCTURE.CM_KVAH_BILL_OPT_DESCR,
								    getPremiseCharsResult.getString("DESCR").trim());
					}
				}
				
				
				if(getPremiseCharsResult.getString("CHAR_TYPE_CD").trim().equals("GVTFLG"))
				{
					if(!isBlankOrNull(getPremiseCharsResult.getString("CHAR_VAL")))
					{
		    		rootElement.put(STRUCTURE.CM_GOVT_CON,
		    			getPremiseCharsResult.getString("CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("ADHOC_CHAR_VAL").trim()))
					{
					rootElement.put(STRUCTURE.CM_GOVT_CON,
									getPremiseCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("DESCR")))
					{
					rootElement.put(STRUCTURE.CM_GOVT_CON_DESCR,
								    getPremiseCharsResult.getString("DESCR").trim());
					}
				}
				
				if(getPremiseCharsResult.getString("CHAR_TYPE_CD").trim().equals("NOPPPIT"))
				{
					if(!isBlankOrNull(getPremiseCharsResult.getString("CHAR_VAL")))
					{
		    		rootElement.put(STRUCTURE.CM_NUM_PLUGS_AP,
		    			getPremiseCharsResult.getString("CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("ADHOC_CHAR_VAL")))
					{
					rootElement.put(STRUCTURE.CM_NUM_PLUGS_AP,
									getPremiseCharsResult.getString("ADHOC_CHAR_VAL").trim());
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("DESCR")))
					{
					rootElement.put(STRUCTURE.CM_NUM_PLUGS_AP_DESCR,
								    getPremiseCharsResult.getString("DESCR").trim());
					}
				}
					
				if(getPremiseCharsResult.getString("CHAR_TYPE_CD").trim().equals("INDFDR"))
				{
					if(!isBlankOrNull(getPremiseCharsResult.getString("CHAR_VAL")))
					{
						rootElement.put(STRUCTURE.CM_INDFDR_CON,getPremiseCharsResult.getString("CHAR_VAL").trim());
						
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("ADHOC_CHAR_VAL")))
					{
						rootElement.put(STRUCTURE.CM_INDFDR_CON,getPremiseCharsResult.getString("ADHOC_CHAR_VAL").trim());
							 		
					}
					if(!isBlankOrNull(getPremiseCharsResult.getString("DESCR")))
					   {
							rootElement.put(STRUCTURE.CM_INDFDR_CON_DESCR,getPremiseCharsResult.getString("DESCR").trim());
					}
				}
					
					
					if(getPremiseCharsResult.getString("CHAR_TYPE_CD").trim().equals("OPTOUBIL"))
					{
						if(!isBlankOrNull(getPremiseCharsResult.getString("CHAR_VAL")))
						{
							rootElement.put(STRUCTURE.CM_OPT_TOU,getPremiseCharsResult.getString("CHAR_VAL").trim());
							
						}
						if(!isBlankOrNull(getPremiseCharsResult.getString("ADHOC_CHAR_VAL")))
						{
							rootElement.put(STRUCTURE.CM_OPT_TOU,getPremiseCharsResult.getString("ADHOC_CHAR_VAL").trim());
								 		
						}
						if(!isBlankOrNull(getPremiseCharsResult.getString("DESCR")))
						{
							rootElement.put(STRUCTURE.CM_OPT_TOU_DESCR,getPremiseCharsResult.getString("DESCR").trim());
						}
					}
					
			
				
					// CM_CAP_INST_OPT is rewritten on every row with the current option. Example:
					// class AGRI with rows LOCTYPE, CAPINST and MTYPE in that order gives list
					// options "", "CAPRTAG" and "CAPRTAG", and CM_CAP_INST_OPT ends as CAPRTAG.
					rootElement.put(STRUCTURE.CM_CAP_INST_OPT, capInstOpt);
					
					DataElement getPremiseCharsElement = premiseChars
						.newDataElement();
					
					getPremiseCharsElement.put(STRUCTURE.list_CM_PREM_CHAR_LIST.CM_CAP_INST_OPT,capInstOpt);
					
				getPremiseCharsElement.put(
						STRUCTURE.list_CM_PREM_CHAR_LIST.CHAR_TYPE_CD,
						getPremiseCharsResult.getString("CHAR_TYPE_CD") .trim());
				getPremiseCharsElement.put(
				STRUCTURE.list_CM_PREM_CHAR_LIST.CHAR_VAL,
				getPremiseCharsResult.getString("CHAR_VAL").trim());				
				getPremiseCharsElement.put(
						STRUCTURE.list_CM_PREM_CHAR_LIST.ADHOC_CHAR_VAL,
						getPremiseCharsResult.getString("ADHOC_CHAR_VAL") .trim());
				getPremiseCharsElement.put(
						STRUCTURE.list_CM_PREM_CHAR_LIST.DESCR,
						 getPremiseCharsResult.getString("DESCR"));
				getPremiseCharsElement.put(
						STRUCTURE.list_CM_PREM_CHAR_LIST.EFFDT,
						getPremiseCharsResult.getDate("EFFDT"));
				
			}
		}

	}

	/**
	 * Writes the master SA's contract demand, then reads fourteen account characteristic types
	 * into their root fields and the account characteristic list.
	 */
	private void getAccountChars(Account_Id acctId) {
		PreparedStatement getAccountCharsStmt = null;
		ServiceAgreement_Id masterSA = null;
		BigDecimal loadValue = new BigDecimal(0);
		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();

		masterSA = commonBussComp.getMasterSA(acctId,
				new CharacteristicType_Id("MASTERSA")
						.getEntity());
		// Contract demand is the most recent CD bill-factor contract value of the master SA,
		// newest start date first, or 0 when there is none. It is written before the
		// characteristics are read.
		Query<QueryResultRow> bfQuery = createQuery("from ServiceAgreementContractTerm sac where "
				+ " sac.id.serviceAgreement=:saId"
				+ " and sac.id.billFactor=:billFactor "
				+ " and sac.id.contractTermType=:contFlag");
		bfQuery.bindId("saId", (StringId) masterSA);

		bfQuery.bindId("billFactor",
				(StringId) new BillFactor_Id("CD"));
		bfQuery.bindLookup("contFlag",
				ContractTermTypeLookup.constants.CONTRACT_VALUE);
		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");
		bfQuery.orderBy("start_date", -1);
		if (bfQuery.firstRow() != null) {
			QueryResultRow resultRow = bfQuery.firstRow();
			loadValue = (BigDecimal) resultRow.get("val");

		}
		rootElement.put(STRUCTURE.CM_CONTRACT_DMND, loadValue.toString());
		
		// CONTDMD has no root field of its own in the loop below. It appears only in the account
		// characteristic list.
		getAccountCharsStmt = createPreparedStatement(" select actChar.char_type_cd, actChar.char_val, actChar.adhoc_char_val, actChar.effdt, charTypeLang.descr "
				+ " from ci_acct_char actChar, ci_char_type_l charTypeLang "
				+ " where actChar.acct_id = :acctId "
				+ " and actChar.char_type_cd = charTypeLang.char_type_cd "
				+ " and actChar.char_type_cd in ('WOMNREBT','KVAHOPT','LASTCHK','PLAHPERC','FORAVG','KVAH','CONTDMD','BDDEVCON','HSIIDC','CM-EX-TC','CM-EXTN','CORTCASE','CMISGREN','GRENTYPE')");

		getAccountCharsStmt.bindId("acctId", (StringId) acctId);
		List getAccountCharsList = getAccountCharsStmt.list();
		getAccountCharsStmt.close();
		if (!getAccountCharsList.isEmpty()) {
			Iterator it = getAccountCharsList.iterator();
			while (it.hasNext()) {
				SQLResultRow getAccountCharsResult = (SQLResultRow) it.next();
				// Each type follows the same rule: the predefined value first, then a non-blank ad
				// hoc value overwriting it, then the description.
				if(getAccountCharsResult.getString("CHAR_TYPE_CD").trim().equals("WOMNREBT"))
				{
				    
				    
				    if(!isBlankOrNull(getAccountCharsResult.getString("CHAR_VAL")))
				    {
						rootElement.put(STRUCTURE.CM_WOMEN_RBT,
								getAccountCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
						rootElement.put(STRUCTURE.CM_WOMEN_RBT,
								getAccountCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("DESCR")))
				    {
						rootElement.put(STRUCTURE.CM_WOMEN_RBT_DESCR,
								getAccountCharsResult.getString("DESCR").trim());
				    }
				}
				
				if(getAccountCharsResult.getString("CHAR_TYPE_CD").trim().equals("KVAHOPT"))
				{
				    if(!isBlankOrNull(getAccountCharsResult.getString("CHAR_VAL")))
				    {
						rootElement.put(STRUCTURE.CM_KVAH_BILL_OPT,
								getAccountCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
						rootElement.put(STRUCTURE.CM_KVAH_BILL_OPT,
								getAccountCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("DESCR")))
				    {
						rootElement.put(STRUCTURE.CM_KVAH_BILL_OPT_DESCR,
								getAccountCharsResult.getString("DESCR").trim());
				    }
				}
					
				if(getAccountCharsResult.getString("CHAR_TYPE_CD").trim().equals("LASTCHK"))
				{
				    if(!isBlankOrNull(getAccountCharsResult.getString("CHAR_VAL")))
				    {
						rootElement.put(STRUCTURE.CM_CHQ_DISHNR,
								getAccountCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_CHQ_DISHNR,
							getAccountCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("DESCR")))
				    {
					rootElement.put(STRUCTURE.CM_CHQ_DISHNR_DESCR,
							getAccountCharsResult.getString("DESCR").trim());
				    }
				}
				
				if(getAccountCharsResult.getString("CHAR_TYPE_CD").trim().equals("PLAHPERC"))
				{
				    if(!isBlankOrNull(getAccountCharsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_PEAK_LD_CHRG,
							getAccountCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_PEAK_LD_CHRG,
							getAccountCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("DESCR")))
				    {
					rootElement.put(STRUCTURE.CM_PEAK_LD_CHRG_DESCR,
							getAccountCharsResult.getString("DESCR").trim());
				    }
				}
				
				if(getAccountCharsResult.getString("CHAR_TYPE_CD").trim().equals("FORAVG"))
				{
				    if(!isBlankOrNull(getAccountCharsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_FORCE_AVG_KWH,
							getAccountCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_FORCE_AVG_KWH,
							getAccountCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("DESCR")))
				    {
					rootElement.put(STRUCTURE.CM_FORCE_AVG_KWH_DESCR,
							getAccountCharsResult.getString("DESCR").trim());
				    }
				}
				
				if(getAccountCharsResult.getString("CHAR_TYPE_CD").trim().equals("KVAH"))
				{
				    if(!isBlankOrNull(getAccountCharsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_FORCE_AVG_KVAH,
							getAccountCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_FORCE_AVG_KVAH,
							getAccountCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("DESCR")))
				    {
					rootElement.put(STRUCTURE.CM_FORCE_AVG_KVAH_DESCR,
							getAccountCharsResult.getString("DESCR").trim());
				    }
				}
				
				
				if(getAccountCharsResult.getString("CHAR_TYPE_CD").trim().equals("BDDEVCON"))
				{
				    if(!isBlankOrNull(getAccountCharsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_BUC_CON,
							getAccountCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_BUC_CON,
							getAccountCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("DESCR")))
				    {
					rootElement.put(STRUCTURE.CM_BUC_CON_DESCR,
							getAccountCharsResult.getString("DESCR").trim());
				    }
				}
				
				
				if(getAccountCharsResult.getString("CHAR_TYPE_CD").trim().equals("HSIIDC"))
				{
				    if(!isBlankOrNull(getAccountCharsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_HSIIDC_CON,
							getAccountCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_HSIIDC_CON,
							getAccountCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("DESCR")))
				    {
					rootElement.put(STRUCTURE.CM_HSIIDC_CON_DESCR,
							getAccountCharsResult.getString("DESCR").trim());
				    }
				}
				
				if(getAccountCharsResult.getString("CHAR_TYPE_CD").trim().equals("CM-EX-TC"))
				{
				    if(!isBlankOrNull(getAccountCharsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_EX_DATE,
							getAccountCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_EX_DATE,
							getAccountCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("DESCR")))
				    {
					rootElement.put(STRUCTURE.CM_EX_DATE_DESCR,
							getAccountCharsResult.getString("DESCR").trim());
				    }
				}
				
				if(getAccountCharsResult.getString("CHAR_TYPE_CD").trim().equals("CM-EXTN"))
				{
				    if(!isBlankOrNull(getAccountCharsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_EXTN_EXDT,
							getAccountCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_EXTN_EXDT,
							getAccountCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("DESCR")))
				    {
					rootElement.put(STRUCTURE.CM_EXTN_EXDT_DESCR,
							getAccountCharsResult.getString("DESCR").trim());
				    }
				}
				
				if(getAccountCharsResult.getString("CHAR_TYPE_CD").trim().equals("CORTCASE"))
				{
				    if(!isBlankOrNull(getAccountCharsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_CORTCASE,
							getAccountCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_CORTCASE,
							getAccountCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("DESCR")))
				    {
					rootElement.put(STRUCTURE.CM_CORTCASE_DESCR,
							getAccountCharsResult.getString("DESCR").trim());
				    }
				}
				
				if(getAccountCharsResult.getString("CHAR_TYPE_CD").trim().equals("CMISGREN"))
				{
				    if(!isBlankOrNull(getAccountCharsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_ISGREN,
							getAccountCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_ISGREN,
							getAccountCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("DESCR")))
				    {
					rootElement.put(STRUCTURE.CM_ISGREN_DESCR,
							getAccountCharsResult.getString("DESCR").trim());
				    }
				}
				
				if(getAccountCharsResult.getString("CHAR_TYPE_CD").trim().equals("GRENTYPE"))
				{
				    if(!isBlankOrNull(getAccountCharsResult.getString("CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_GRENTYPE,
							getAccountCharsResult.getString("CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("ADHOC_CHAR_VAL")))
				    {
					rootElement.put(STRUCTURE.CM_GRENTYPE,
							getAccountCharsResult.getString("ADHOC_CHAR_VAL").trim());
				    }
				    if(!isBlankOrNull(getAccountCharsResult.getString("DESCR")))
				    {
					rootElement.put(STRUCTURE.CM_GRENTYPE_DESCR,
							getAccountCharsResult.getString("DESCR").trim());
				    }
				}			
				
				// Every row is added to the account list with trimmed values and its effective
				// date.
				DataElement getAccountCharsElement = accountChars
						.newDataElement();
				getAccountCharsElement.put(
						STRUCTURE.list_CM_ACT_CHAR_LIST.CHAR_TYPE_CD,
						getAccountCharsResult.getString("CHAR_TYPE_CD") .trim());
				getAccountCharsElement.put(
						STRUCTURE.list_CM_ACT_CHAR_LIST.CHAR_VAL,
						getAccountCharsResult.getString("CHAR_VAL").trim());
				getAccountCharsElement.put(
						STRUCTURE.list_CM_ACT_CHAR_LIST.ADHOC_CHAR_VAL,
						getAccountCharsResult.getString("ADHOC_CHAR_VAL") .trim());
				getAccountCharsElement.put(
						STRUCTURE.list_CM_ACT_CHAR_LIST.DESCR,
						getAccountCharsResult.getString("DESCR").trim());
				getAccountCharsElement.put(
						STRUCTURE.list_CM_ACT_CHAR_LIST.EFFDT,
						getAccountCharsResult.getDate("EFFDT"));		
				
			}
		}
	}

	/**
	 * Returns the effective value of one SA characteristic. The column read depends on the
	 * characteristic type's kind: the first foreign-key value, the predefined value, or the ad hoc
	 * value for file-location and ad hoc types. It returns null when the SA has no effective
	 * characteristic of that type or the type is of none of these kinds, and getLoad treats that
	 * as blank.
	 */
	private String getSACharValue(ServiceAgreement_Id serviceAgreementId,
			CharacteristicType characteristicType) {
		String charVal = null;
		ServiceAgreementCharacteristic saChar = (serviceAgreementId
				.getEntity()).getEffectiveCharacteristic(characteristicType);
		if (saChar != null) {
			if (saChar.fetchIdCharacteristicType().getCharacteristicType()
					.isForeignKeyValue()) {
				charVal = saChar.getCharacteristicValueForeignKey1().trim();
			} else if (saChar.fetchIdCharacteristicType()
					.getCharacteristicType().isPredefinedValue()) {
				charVal = saChar.getCharacteristicValue().trim();
			} else if (saChar.fetchIdCharacteristicType()
					.getCharacteristicType().isFileLocationValue()
					|| saChar.fetchIdCharacteristicType()
							.getCharacteristicType().isAdhocValue()) {
				charVal = saChar.getAdhocCharacteristicValue().trim();
			}
		}
		return charVal;
	}
	
	/**
	 * Sums the payoff balances of two agreements chosen by the security type and writes the total
	 * as a string. MS uses MT-S-E and MT-S-NE into CM_MTR_SECRTY, and SD uses ACD-E and ACD-NE
	 * into CM_SECRTY_DEPOSIT.
	 */
	private void getSecurityDepost(String secType) {
		if(secType.equalsIgnoreCase(MTR_SEC)) {
			CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
			ServiceAgreement_Id mtsSAEnergy = commomBusinessComp.getServiceAgreementId("MT-S-E", acctId);
			ServiceAgreement_Id mtsSANonEnergy = commomBusinessComp.getServiceAgreementId("MT-S-NE", acctId);
			
			// Absolute values are added, so the sign of each balance does not matter. Balances of
			// -500 and -200 give 500 + 200 = 700.
			totalCurrentAmount=mtsSAEnergy.getEntity().getPayoffBalance().getAmount().abs();
			totalCurrentAmount=totalCurrentAmount.add(mtsSANonEnergy.getEntity().getPayoffBalance().getAmount().abs());
			rootElement.put(STRUCTURE.CM_MTR_SECRTY, totalCurrentAmount.toString());
		}
		if(secType.equalsIgnoreCase(ADVANCE_CONS_SEC)) {
			CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
			ServiceAgreement_Id acdSAEnergy = commomBusinessComp.getServiceAgreementId("ACD-E", acctId);
			ServiceAgreement_Id acdSANonEnergy = commomBusinessComp.getServiceAgreementId("ACD-NE", acctId);
			
			totalCurrentAmount=acdSAEnergy.getEntity().getPayoffBalance().getAmount().abs();
			totalCurrentAmount=totalCurrentAmount.add(acdSANonEnergy.getEntity().getPayoffBalance().getAmount().abs());
			rootElement.put(STRUCTURE.CM_SECRTY_DEPOSIT, totalCurrentAmount.toString());
		}
		
	}

	
	/**
	 * Appends 60 elements whose attribute type is empty to the correction list. That list is
	 * filled nowhere else in this class.
	 */
	private void resizeList() {
		for (int i = 0; i < 60; i++) {
			DataElement attCorrListElem = attCorrList.newDataElement();
			attCorrListElem.put(STRUCTURE.list_CM_ATT_CORR_LIST.CM_ATTR_TYPE, "");
		}
	}
	
	
	// Binder status and binder type of the account's bill cycle for the UI
	private void commonValidateUI(Account_Id acctId) {

	     // Reads the binder status and the binder type of the account's bill cycle into
	     // rootElement. Each query runs only for a non-null account.
	     PreparedStatement getBinderStatus = null;
	     PreparedStatement getBinderType = null;
	     String binderStatus=null;
	     String binderType=null;
	     String billCycCD =null;

	     if (!isNull(acctId)) {
	         // Rows come back with the newest window start first, and the loop keeps overwriting.
	         // BINDER_STATUSUI therefore ends with the status of the row with the earliest window
	         // start. With no rows, nothing is written.
	         getBinderStatus = createPreparedStatement("select bndr.binder_status, bndr.win_start_dt from cm_chk_pradt bndr, ci_acct acct where acct.acct_id = :acctId and acct.bill_cyc_cd = bndr.bill_cyc_cd order by bndr.win_start_dt DESC");
	         getBinderStatus.bindId("acctId", (StringId) acctId);
	         getBinderStatus.execute();
	         List<SQLResultRow> row = getBinderStatus.list();
	         if(row.size()>0) {
	             for (SQLResultRow binderRow : row) {
	                 binderStatus = binderRow.getString("BINDER_STATUS").trim();
	             }
	             rootElement.put(STRUCTURE.BINDER_STATUSUI, binderStatus);
	         }
	     }

	     if (!isNull(acctId)) {
	         // With several binder detail rows for the cycle, the last row returned wins. With
	         // none, BINDER_TYPE and BILL_CYC_CD are written as null.
	         getBinderType = createPreparedStatement("Select bndr.binder_type, bndr.bill_cyc_cd from ci_acct acct, cm_binder_detail bndr where acct.acct_id = :acctId and acct.bill_cyc_cd=bndr.bill_cyc_cd");
	         getBinderType.bindId("acctId", (StringId) acctId);
	         getBinderType.execute();
	         List<SQLResultRow> row = getBinderType.list();
	         if(row.size()>0) {
	             for (SQLResultRow binderRow : row) {
	                 binderType = binderRow.getString("BINDER_TYPE").trim();
	                 billCycCD = binderRow.getString("BILL_CYC_CD").trim();
	                 
	             }
	         }
	         rootElement.put(STRUCTURE.BINDER_TYPE, binderType);
	         rootElement.put(STRUCTURE.BILL_CYC_CD, billCycCD);
	     }
	  }



	
	// Counts meters sharing the serial number/make and the badge number, for UI validation
	private void ValidateUI() {

	     PreparedStatement getMtrSerialNo = null;
	     String rowCountForSerialNo =null;
	     String rowCountSrlNbr =null;
	     String rowCountForBadge =null;
	     // The serial count needs both the serial number and the manufacturer code. It counts
	     // every meter with that pair, including the installed meter itself, so 1 means no other
	     // meter shares the pair and 2 means one other does.
	     if (!isNull(mtrSerialNo)&&!isNull(mtrMakeDate) ) {
	                getMtrSerialNo = createPreparedStatement("select count(*) as ROWCOUNT from ci_mtr where serial_nbr = :serialNbr and mfg_cd = :mfgCd ");
	                getMtrSerialNo.bindString("serialNbr", mtrSerialNo.trim(), "SERIAL_NBR");
	                getMtrSerialNo.bindString("mfgCd", mtrMakeDate.trim(), "MFG_CD");
	                List getBInderType = getMtrSerialNo.list();
	                if (!getBInderType.isEmpty()) {
	                                Iterator it = getBInderType.iterator();
	                                while (it.hasNext()) {
	                                               SQLResultRow getAccountCharsResult = (SQLResultRow) it.next();
	                                               rowCountSrlNbr = getAccountCharsResult.getString("ROWCOUNT").trim();
	                                              
	                                }
	                }
	                rootElement.put(STRUCTURE.ROW_COUNT_SRL_NBR, rowCountSrlNbr); 
	     }
	     // The badge count is computed the same way. A value above 1 means other meters carry the
	     // same badge number.
	     if(!isNull(badgeNbr)) {
		     getMtrSerialNo = createPreparedStatement("select count(*) as ROWCOUNT from ci_mtr where badge_nbr = :badgeNbr");
		     getMtrSerialNo.bindString("badgeNbr", badgeNbr.trim(), "BADGE_NBR");
                    List getBInderType = getMtrSerialNo.list();
                    if (!getBInderType.isEmpty()) {
                                    Iterator it = getBInderType.iterator();
                                    while (it.hasNext()) {
                                                   SQLResultRow getAccountCharsResult = (SQLResultRow) it.next();
                                                   rowCountForBadge = getAccountCharsResult.getString("ROWCOUNT").trim();
                                                   
                                    }
                    }
                    rootElement.put(STRUCTURE.ROW_COUNT_FOR_BADGE, rowCountForBadge); 
	     }
	}


	/**
	 * Reads the current balance of the account in the acctId field as of the process date and
	 * converts it to Double through its string form. SM_FLG becomes Y when the balance is below
	 * 1.0: 0.50 or a credit of -20 gives Y, while 1.00 leaves the N set in read.
	 */
	private void CheckDuesOnAccount(Account_Id account_Id) {
		
		Money accountCurrentBalance = acctId.getEntity().getFinancialBalances(getProcessDateTime().getDate(), getProcessDateTime().getDate()).getCurrentAmount();
			String balanceText=accountCurrentBalance.getAmount().toString();
			
			Double balanceAmount=Double.valueOf(balanceText);
		if(balanceAmount < 1.0) {
			rootElement.put(STRUCTURE.SM_FLG, "Y");
		}
		
	}
	
	/**
	 * Runs the same contract-value query as getLoad for the bill factor passed in, newest start
	 * date first, and writes the result, or 0, to CM_MTRRNT. read passes MTRRNT.
	 */
	private void getBillFactorValue(Account_Id acctId, String billFactor) {
		PreparedStatement getAccountCharsStmt = null;
		ServiceAgreement_Id masterSA = null;
		BigDecimal loadValue = new BigDecimal(0);
		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();

		masterSA = commonBussComp.getMasterSA(acctId,
				new CharacteristicType_Id("MASTERSA")
						.getEntity());
		Query<QueryResultRow> bfQuery = createQuery("from ServiceAgreementContractTerm sac where "
				+ " sac.id.serviceAgreement=:saId"
				+ " and sac.id.billFactor=:billFactor "
				+ " and sac.id.contractTermType=:contFlag");
		bfQuery.bindId("saId", (StringId) masterSA);

		bfQuery.bindId("billFactor",
				(StringId) new BillFactor_Id(billFactor));
		bfQuery.bindLookup("contFlag",
				ContractTermTypeLookup.constants.CONTRACT_VALUE);
		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");
		bfQuery.orderBy("start_date", -1);
		if (bfQuery.firstRow() != null) {
			QueryResultRow resultRow = bfQuery.firstRow();
			loadValue = (BigDecimal) resultRow.get("val");
		}
		rootElement.put(STRUCTURE.CM_MTRRNT, loadValue.toString());
	}
	
	/**
	 * Returns TRUE when at least one register of the meter has a non-blank TOU code. Only the
	 * first row is fetched.
	 */
	public Bool isMtrWithTODs(Meter_Id mtrId) {
		PreparedStatement selectPrepStatement = null;
		selectPrepStatement = createPreparedStatement("SELECT TOU_CD FROM CI_REG WHERE MTR_ID = :mtrId and TOU_CD !=' '");
		selectPrepStatement.bindId("mtrId", (StringId) mtrId);
		SQLResultRow row = selectPrepStatement.firstRow();
		if (notNull(row)) {
			return Bool.TRUE;
		}
		return Bool.FALSE;
	}
	
	/*** Green energy ***/
	
	private void getLastOKAVGBillDate(Account_Id account_Id) {
		String billId = null;
		Date endDt = null;
		PreparedStatement getBillIds = null;
		// Finds completed bills (status C) of the account whose BILBASIS characteristic is OK or
		// AV, that have a segment with status 50 and a non-blank master segment, excluding bills
		// marked DUMMYBIL = Y. Rows are ordered by segment start, newest first.
		getBillIds = createPreparedStatement("select distinct bill.bill_id, bchar.char_val, bseg.start_dt, bseg.end_dt "
				+ "	from ci_bill bill, ci_bill_char bchar, ci_bseg bseg "
				+ "	where bill.acct_id = :acctId "
				+ "   and bchar.bill_id = bill.bill_id "
				+ "   and bchar.char_type_cd = 'BILBASIS' "
				+ "   and bchar.char_val in ('OK', 'AV') "
				+ "   and bseg.bill_id = bill.bill_id "
				+ "   and bill.bill_stat_flg = 'C' "
				+ "   and bseg.bseg_stat_flg = '50' "
				+ "   and bseg.master_bseg_id <> ' ' " + "   and not exists "
				+ "   (select * from ci_bill b, ci_bill_char bc "
				+ "   where bc.bill_id = b.bill_id "
				+ "   and bc.char_type_cd = 'DUMMYBIL' "
				+ "   and bc.char_val ='Y' "
				+ "   and b.bill_id= bill.bill_id ) "
				+ "   order by bseg.start_dt desc ");
		// The account id is bound as a trimmed string under ACCT_ID rather than as an id.
		getBillIds.bindString("acctId", account_Id.getIdValue().trim(),
				"ACCT_ID");
		SQLResultRow row = getBillIds.firstRow();
		if (notNull(row)) {			
			billId = row.getString("BILL_ID");
			endDt = row.getDate("END_DT");
		}
		logger.info("*** getLastOKAVGBill/Date = " + billId + "/" + endDt); 
		// BS_END_DT gets the localized end date of the segment with the latest start, or null when
		// the account has no qualifying bill.
		rootElement.put(STRUCTURE.BS_END_DT,
				(endDt == null) ? null : endDt.toLocalizedString());
	}

}
