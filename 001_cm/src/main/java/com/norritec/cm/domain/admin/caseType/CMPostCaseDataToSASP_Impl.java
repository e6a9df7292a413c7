/*
 * Posts a to-do case's characteristics onto the customer's electric service agreement, service
 * point and premise when the case reaches an exit status. invoke first sets the shared fields:
 * utilitySA (the account's first active electric agreement) and sp (a service point of the case's
 * premise). It then resets one service point characteristic from the account's division and hands
 * off to getCaseCharData. getCaseCharData reads every case characteristic and routes each row by
 * type and by CHAR_TYPE_FLG ("ADV" adhoc or "DFV" predefined). The routes lead to agreement
 * characteristics, service point characteristics and geographic locations, premise
 * characteristics, contract quantities or the rate schedule history. setCase must run before
 * invoke, since every later step reads the case, and getLoadEnhanceYesNO decides whether loads
 * update existing records or create new ones.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristics;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CMPostCaseDataToSASP_Impl extends
		CMPostCaseDataToSASP_Gen implements ExitStatusAlgorithmSpot {
	/**
	 * The last service point returned for the case's premise in invoke; every service point write
	 * below goes to this point.
	 */
	ServicePoint sp;
	ServiceAgreement serviceAgreement;
	/**
	 * The first agreement of the account found in invoke with service type "E", a blank special
	 * role and a status that is not stopped, closed or pending stop; it stays null if none
	 * qualifies.
	 */
	ServiceAgreement utilitySA;
	Account_Id accountId;
	ToDoCase todoCase;
	Premise_Id premiseID;
	PreparedStatement selectStatement; 
	/**
	 * Id of the contract quantity most recently created by setServiceAgreementConQtyType.
	 */
	ServiceAgreementContractQuantity_Id serAgreConQty = null;
	 private CMFeatureConfigurationValue_Impl featureConfigValue =null;
	 /**
	  * Rate schedule code that the RATEMAPPING feature option returns for stCode.
	  */
	 String rateSch=null;
	/**
	 * CHAR_VAL of the ST code case characteristic, stored just before setRateSchedule reads it.
	 */
	String stCode=null;
	 private static final Logger logger = LoggerFactory.getLogger(CMPostCaseDataToSASP_Impl.class);

	/**
	 * Reassigned inside each comparison in getCaseCharData, so it holds whichever configured type
	 * was compared last.
	 */
	String cType=null;
	/**
	 * CHAR_VAL of the load unit characteristic, read in getContractQuantityType; it is a field, so
	 * it keeps its earlier value when a later read returns no rows.
	 */
	String loadUnittype = null;
	String contQType = null;
	PreparedStatement updPrepareStatement=null;

	/**
	 * Stores the case that invoke and every helper read; it has to be called before invoke.
	 */
	public void setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase toDoCase) {
		this.todoCase = toDoCase;
	}
	
	/**
	 * The given status is not kept, so this algorithm does not pick the next status.
	 */
	public void setNextCaseStatus(CaseStatus caseStatus) {
	}

	public void invoke() {

		accountId = todoCase.getAccountId();
		premiseID=todoCase.getPremiseId();
		String CharValue = null;
		// Lists the account's agreements and keeps the first electric one that is still active;
		// the break means any later match is ignored, so the query's order decides which agreement
		// receives the data.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID",(SimpleKeyedBusinessEntity) todoCase.fetchAccount().getId().getEntity());
		Iterator saIterator = saQuery.list().iterator();
		while (saIterator.hasNext()) {
			serviceAgreement = (ServiceAgreement) saIterator.next();
			if(	serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue() ){
				if(!(serviceAgreement.getStatus().isStopped()) && !(serviceAgreement.getStatus().isClosed()) && !(serviceAgreement.getStatus().isPendingStop())){
					utilitySA=serviceAgreement;
					break;
				}
			}
		}
		// With no premise on the case only a premiseRequired error is added, yet getCaseCharData
		// still runs afterwards.
		if(premiseID != null){
			Query spQuery=createQuery("from ServicePoint sp where sp.premise=:PremiseID");
			spQuery.bindEntity("PremiseID",(SimpleKeyedBusinessEntity)todoCase.fetchPremise().getId().getEntity());
			Iterator spIterator = spQuery.list().iterator();
			// The loop overwrites sp on each row, so sp ends as the last point in query order; an
			// empty result leaves the field as it was, which is null on a fresh instance.
			while (spIterator.hasNext()) {
				sp = (ServicePoint) spIterator.next();
		  	}
			if(notNull(sp)){
			// Every CM_WAMFA row of the point is deleted, whatever its effective date, so the
			// point keeps only the one created below with today's date.
			updPrepareStatement = createPreparedStatement(" delete from CI_SP_CHAR  where SP_ID= '"+
						sp.getId().getIdValue()+ "' and  CHAR_TYPE_CD= "+"'CM_WAMFA'"+" ");
			
						updPrepareStatement.executeUpdate();
						// Division mapping, compared exactly after trim: PVVNL gives "01", DVVNL
						// gives "02", MVVNL gives "03", and any other division, in any case, gives
						// "04".
						String division = todoCase.fetchAccount().getDivisionId().getIdValue().trim();
						ServicePointCharacteristic_DTO sp_Dto = new ServicePointCharacteristic_DTO();
						// The characteristic id joins the point, type CM_WAMFA and the system
						// date, which matches the single row left by the delete above.
						ServicePointCharacteristic_Id servicePointCharId = new ServicePointCharacteristic_Id(sp.getId(),new CharacteristicType_Id("CM_WAMFA"),getSystemDateTime().getDate());
						sp_Dto.setId(servicePointCharId);
						if(division.equals("PVVNL")){
							sp_Dto.setCharacteristicValue("01");
						}else if (division.equals("DVVNL")){
							sp_Dto.setCharacteristicValue("02");
						}else if (division.equals("MVVNL")){
							sp_Dto.setCharacteristicValue("03");
						}else{
							sp_Dto.setCharacteristicValue("04");
						}
							sp_Dto.setVersion(1l);
						
							sp_Dto.newEntity();
			}}else{
				addError(MessageRepository.premiseRequired());
			}
		
		// Runs whether or not a premise was found.
		getCaseCharData();
	}
	/**
	 * Reads each case characteristic together with its type's CHAR_TYPE_FLG and tests the row's
	 * code against every configured type in turn. The tests are separate ifs, not else-ifs, so a
	 * code equal to two configured types is posted once per match. Date, zone, circle, division,
	 * subdivision and EDEXMFLG types are checked for null before use; the other parameters are
	 * read directly.
	 */
	private void getCaseCharData(){

		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL ,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD and case.CASE_ID =:caseId ");
		selectStatement.bindId("caseId", todoCase.getId());
		List<SQLResultRow> rows = selectStatement.list();

		for (SQLResultRow seqrow1 : rows) {
			String charFlg=seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
			String preValue=seqrow1.getString("CHAR_VAL").toString().trim();
			String adhocValue=seqrow1.getString("ADHOC_CHAR_VAL").toString().trim();

			//Server Agreement SA

			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getTotalLoad().getId().getIdValue().trim())){
				// Total load rows go to setCaseDataToSASP, which hands them on to
				// getContractQuantityType together with the load unit.
				setCaseDataToSASP(charFlg,cType,preValue,adhocValue);
			}

			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getCapacity().getId().getIdValue().trim())){
				setCaseDataToSASP(charFlg,cType,preValue,adhocValue);} 

			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getStartProduction().getId().getIdValue().trim())){
				setCaseDataToSASP(charFlg,cType,preValue,adhocValue);}

			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getTypePhase().getId().getIdValue().trim())){
				setCaseDataToSASP(charFlg,cType,preValue,adhocValue);} 

			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getRatio().getId().getIdValue().trim())){
				setCaseDataToSASP(charFlg,cType,preValue,adhocValue);} 

			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getEmerencyService().getId().getIdValue().trim())){
				setCaseDataToSASP(charFlg,cType,preValue,adhocValue);} 

			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getPostTFRDTNO().getId().getIdValue().trim())){
				setCaseDataToSASP(charFlg,cType,preValue,adhocValue);} 
			//map rate schedule 
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getStCode().getId().getIdValue().trim())){
				// The ST code is posted first, then its predefined value is saved in stCode;
				// setRateSchedule depends on that value, so the two steps must stay in this order.
				setCaseDataToSASP(charFlg,cType,preValue,adhocValue);
				stCode=preValue;
				setRateSchedule();
				}

			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getLoadUnit().getId().getIdValue().trim())){
				// Load unit rows reach setCaseDataToSASP, which writes nothing for this type; the
				// unit is only read back in getContractQuantityType.
				setCaseDataToSASP(charFlg,cType,preValue,adhocValue);} 

			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getPurphaseSupply().getId().getIdValue().trim())){
				setCaseDataToSASP(charFlg,cType,preValue,adhocValue);}

			if(notNull(getStartDateSupply()) && seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getStartDateSupply().getId().getIdValue().trim())){
				setCaseDataToSASP(charFlg,cType,preValue,adhocValue);}

			if(notNull(getEndDateSupply()) && seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getEndDateSupply().getId().getIdValue().trim())){
				setCaseDataToSASP(charFlg,cType,preValue,adhocValue);}

			if(notNull(getZone()) && seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getZone().getId().getIdValue().trim())){
				// Zone, circle, division and subdivision go to the premise, not to the agreement
				// or point.
				setCaseDataToEntity(charFlg,cType,preValue,adhocValue);}

			if(notNull(getCircle()) && seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getCircle().getId().getIdValue().trim())){
				setCaseDataToEntity(charFlg,cType,preValue,adhocValue);}

			if(notNull(getDivision()) && seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getDivision().getId().getIdValue().trim())){
				setCaseDataToEntity(charFlg,cType,preValue,adhocValue);} 

			if(notNull(getSubDivision()) && seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType=getSubDivision().getId().getIdValue().trim())){
				setCaseDataToEntity(charFlg,cType,preValue,adhocValue);} 

			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("VOLTAGE")){
				// These codes are matched as fixed literals instead of configured parameters.
				setCaseDataToSASP(charFlg,"VOLTAGE",preValue,adhocValue);} 

			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TAXRATES")){
				setCaseDataToSASP(charFlg,"TAXRATES",preValue,adhocValue);} 
			
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("NPLM<=60")){
				setCaseDataToSASP(charFlg,"NPLM<=60",preValue,adhocValue);} 
			
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("NPLM>60")){
				setCaseDataToSASP(charFlg,"NPLM>60",preValue,adhocValue);} 
			
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("NPLM")){
				setCaseDataToSASP(charFlg,"NPLM",preValue,adhocValue);} 
			
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("MTRVOLT")){
				setCaseDataToSASP(charFlg,"MTRVOLT",preValue,adhocValue);} 
			//set EDEXMFLG unless the case type is listed in the feature configuration
			if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("EDEXMFLG") && !isCaseTypeExistsinFC(todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue())){
				// setCaseDataToSASP checks the feature configuration again for EDEXMFLG in its DFV
				// branch.
				setCaseDataToSASP(charFlg,"EDEXMFLG",preValue,adhocValue);} 
		}

	}

	/**
	 * Writes one case characteristic by type and flag. Total load goes to contract quantities, and
	 * the load unit type is skipped. ADV rows write adhoc values and DFV rows write predefined
	 * values. The target is an agreement characteristic, a service point characteristic row or the
	 * point's DT geographic location. Agreement characteristic ids are dated with the system date.
	 */
	private void setCaseDataToSASP(String charFlg,String cType,String preValue,String adhocValue){

		ServiceAgreementCharacteristic_Id serAgreCharID=null;

		// A missing service point or agreement is reported through addError.
		if(sp == null){
			addError(MessageRepository.servicePointRequired());
		}

		if(utilitySA!=null){
			serAgreCharID = new ServiceAgreementCharacteristic_Id(new ServiceAgreement_Id(utilitySA.getId().getIdValue()),new CharacteristicType_Id(cType), getSystemDateTime().getDate());
		}else{
			addError(MessageRepository.serviceAgreementRequired("utilitySA"));
		}

		ServiceAgreementCharacteristic_DTO serAgreCharDto1 = new ServiceAgreementCharacteristic_DTO();
		new ServiceAgreement_Id(utilitySA.getId().getIdValue()).getEntity().getDTO();
		if(notNull(getStartDateSupply()) && cType.equalsIgnoreCase(getStartDateSupply().getId().getIdValue().trim())){

		}else if(notNull(getEndDateSupply()) && cType.equalsIgnoreCase(getEndDateSupply().getId().getIdValue().trim())){
			
		}
		// Total load uses the adhoc value as the numeric load; the load unit itself is read from
		// the case inside getContractQuantityType.
		if(cType.equalsIgnoreCase(getTotalLoad().getId().getIdValue().trim())){
			getContractQuantityType(adhocValue);
		}
		else  if(!cType.equalsIgnoreCase(getLoadUnit().getId().getIdValue().trim())){
			// ADV branch. Start production and NPLM become new agreement characteristics holding
			// the adhoc value. Purpose of supply and ST code are added only when load enhancement
			// is not YES. Post TFR DT NO creates a DT geographic location on the service point.
			// The listed service point types write the adhoc value.
			if(charFlg.equalsIgnoreCase("ADV")){
				if(cType.trim().equalsIgnoreCase(getStartProduction().getId().getIdValue().trim()) || cType.trim().equalsIgnoreCase("NPLM")){
					serAgreCharDto1.setId(serAgreCharID);
					serAgreCharDto1.setAdhocCharacteristicValue(adhocValue);		
					serAgreCharDto1.newEntity();}
				else if(cType.trim().equalsIgnoreCase(getPurphaseSupply().getId().getIdValue().trim()) || cType.trim().equalsIgnoreCase(getStCode().getId().getIdValue().trim())){
					// Any value other than "YES" after trim, ignoring case, such as "NO" or blank,
					// lets the characteristic be created.
					if(!getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES")){
						serAgreCharDto1.setId(serAgreCharID);
						serAgreCharDto1.setAdhocCharacteristicValue(adhocValue);		
						serAgreCharDto1.newEntity();}
				}else if(cType.trim().equalsIgnoreCase(getPostTFRDTNO().getId().getIdValue().trim())){
					// Creates a DT location for the point with the adhoc value; no existing
					// location is read first.
					GeographicType_Id geoTypeId = new GeographicType_Id("DT".trim());
					ServicePointGeographicLocation_Id serPointGeoLoc = new ServicePointGeographicLocation_Id(sp.getId(),geoTypeId);
					ServicePointGeographicLocation_DTO serPointGeoLocDto = new ServicePointGeographicLocation_DTO();
					serPointGeoLocDto.setId(serPointGeoLoc);
					serPointGeoLocDto.setGeographicValue(adhocValue);
						serPointGeoLocDto.newEntity();}
				else if(cType.trim().equalsIgnoreCase(getCapacity().getId().getIdValue().trim()) ||  
						cType.trim().equalsIgnoreCase(getTypePhase().getId().getIdValue().trim())
						|| cType.trim().equalsIgnoreCase(getRatio().getId().getIdValue().trim()) || cType.trim().equalsIgnoreCase(getEmerencyService().getId().getIdValue().trim())
						|| cType.trim().equalsIgnoreCase(getPostTFRDTNO().getId().getIdValue().trim()) || cType.trim().equalsIgnoreCase("VOLTAGE") || cType.trim().equalsIgnoreCase("MTRVOLT") ){
					// Looks for an existing characteristic of this type on the point, the last
					// match winning, to choose between an update and an insert.
					ServicePointCharacteristics spChars=sp.getId().getEntity().getCharacteristics();
					ServicePointCharacteristic cTypeSPChar=null;
					for(ServicePointCharacteristic spChar : spChars){
						if(spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(cType)){
							cTypeSPChar=spChar;
						}
					}
					if(cTypeSPChar != null){
						updPrepareStatement = null;
						// The update sets both values and VERSION to '1' on every row of this
						// point and type, whatever the effective date; the insert instead adds a
						// row dated today.
						updPrepareStatement =createPreparedStatement("update CI_SP_CHAR SET SP_ID = '"
								+sp.getId().getIdValue()+"' , CHAR_TYPE_CD = '"
									+cType+"' , CHAR_VAL = :charVal , ADHOC_CHAR_VAL = :adhocVal , VERSION = '1'"+
											" where SP_ID= '"+
											sp.getId().getIdValue()+ "' and  CHAR_TYPE_CD= '"+
											cType+"'");
						updPrepareStatement.bindString("charVal", preValue, "CHAR_VAL");
						updPrepareStatement.bindString("adhocVal", adhocValue, "ADHOC_CHAR_VAL");
									updPrepareStatement.executeUpdate();
						
					}else {
						updPrepareStatement = null;
						updPrepareStatement =createPreparedStatement(" insert into CI_SP_CHAR(SP_ID,CHAR_TYPE_CD,CHAR_VAL,ADHOC_CHAR_VAL,EFFDT,VERSION) VALUES('"+sp.getId().getIdValue()+"', '"+
								cType+"', :charVal, :adhocVal,'"
								+ getSystemDateTime().getDate() + "','1')");
						updPrepareStatement.bindString("charVal", preValue, "CHAR_VAL");
						updPrepareStatement.bindString("adhocVal", adhocValue, "ADHOC_CHAR_VAL");
						updPrepareStatement.executeUpdate();
						
						}
				}
			}
			// DFV rows write the predefined CHAR_VAL. Start production, and EDEXMFLG for case
			// types not listed in EDCHAR_CASE, become agreement characteristics. Purpose of
			// supply, ST code, TAXRATES, NPLM<=60 and NPLM>60 fall to the last branch and become
			// agreement characteristics only when load enhancement is not YES; for example,
			// TAXRATES with load enhancement "NO" creates one. Any remaining type goes to the
			// service point.
			if(charFlg.equalsIgnoreCase("DFV")){
				if(cType.trim().equalsIgnoreCase(getStartProduction().getId().getIdValue().trim())){
					serAgreCharDto1.setId(serAgreCharID); 
					serAgreCharDto1.setCharacteristicValue(preValue);
					serAgreCharDto1.newEntity();
				}
				else if(!isCaseTypeExistsinFC(todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue()) && notNull(getEDEXMFLG()) && cType.trim().equalsIgnoreCase(getEDEXMFLG().getId().getIdValue().trim())){
					serAgreCharDto1.setId(serAgreCharID);  
					serAgreCharDto1.setCharacteristicValue(preValue);
					serAgreCharDto1.newEntity();}
				else if(!cType.trim().equalsIgnoreCase(getPurphaseSupply().getId().getIdValue().trim()) && !cType.trim().equalsIgnoreCase(getStCode().getId().getIdValue().trim())
						&& !cType.trim().equalsIgnoreCase("TAXRATES")
						&& !cType.trim().equalsIgnoreCase("NPLM<=60")
			      		&& !cType.trim().equalsIgnoreCase("NPLM>60")){
					// Post TFR DT NO updates the DT location in place through its DTO, or creates
					// it when the point has none.
					if(cType.trim().equalsIgnoreCase(getPostTFRDTNO().getId().getIdValue().trim())){
						GeographicType_Id geoTypeId = new GeographicType_Id("DT");
						ServicePointGeographicLocation_Id serPointGeoLoc = new ServicePointGeographicLocation_Id(sp.getId(),geoTypeId);
						// Here the existing DT location is read and changed, or created when the
						// point has none, as the ADV branch does.
						if(serPointGeoLoc.getEntity() == null){
							ServicePointGeographicLocation_DTO newGeoLocDto = new ServicePointGeographicLocation_DTO();
							newGeoLocDto.setId(serPointGeoLoc);
							newGeoLocDto.setGeographicValue(preValue);
							newGeoLocDto.newEntity();
						}else{
						ServicePointGeographicLocation_DTO serPointGeoLocDto = serPointGeoLoc.getEntity().getDTO();
						serPointGeoLocDto.setGeographicValue(preValue);
						serPointGeoLocDto.getEntity().setDTO(serPointGeoLocDto);
						}
					}
					else if(cType.trim().equalsIgnoreCase(getCapacity().getId().getIdValue().trim()) || cType.trim().equalsIgnoreCase(getTypePhase().getId().getIdValue().trim())
							|| cType.trim().equalsIgnoreCase(getRatio().getId().getIdValue().trim()) || cType.trim().equalsIgnoreCase(getEmerencyService().getId().getIdValue().trim())
							|| cType.trim().equalsIgnoreCase(getPostTFRDTNO().getId().getIdValue().trim())  || cType.trim().equalsIgnoreCase("VOLTAGE") || cType.trim().equalsIgnoreCase("MTRVOLT") ){
						// Same lookup as the ADV branch, but this update changes only CHAR_VAL and
						// leaves ADHOC_CHAR_VAL as stored; codes outside the listed types, NPLM
						// for example, write nothing here.
						ServicePointCharacteristics spChars=sp.getId().getEntity().getCharacteristics();
						ServicePointCharacteristic cTypeSPChar=null;
						for(ServicePointCharacteristic spChar : spChars){
							if(spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(cType)){
								cTypeSPChar=spChar;
							}
						}
						if(cTypeSPChar != null){
							updPrepareStatement = null;
							updPrepareStatement =createPreparedStatement("update CI_SP_CHAR SET SP_ID = '"
									+sp.getId().getIdValue()+"' , CHAR_TYPE_CD = '"
										+cType+"' , CHAR_VAL = :charVal , VERSION = '1'"+
												" where SP_ID= '"+
												sp.getId().getIdValue()+ "' and  CHAR_TYPE_CD= '"+
												cType+"'");
							updPrepareStatement.bindString("charVal", preValue, "CHAR_VAL");
										updPrepareStatement.executeUpdate();
							
						}else {
							updPrepareStatement = null;
							updPrepareStatement =createPreparedStatement(" insert into CI_SP_CHAR(SP_ID,CHAR_TYPE_CD,CHAR_VAL,EFFDT,VERSION) VALUES('"+sp.getId().getIdValue()+"', '"+
									cType+"', :charVal,'"
									+ getSystemDateTime().getDate() + "','1')");
							updPrepareStatement.bindString("charVal", preValue, "CHAR_VAL");
							updPrepareStatement.executeUpdate();
							
							}
					}
				}else if(!getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES")){
					// Reached only by the five types excluded above.
					serAgreCharDto1.setId(serAgreCharID);  
					serAgreCharDto1.setCharacteristicValue(preValue);
					serAgreCharDto1.newEntity();
				}
			}
		}
	}
	
	/**
	 * Reads the first option of type "EDE" under feature configuration EDCHAR_CASE, splits its
	 * value on commas and compares each entry to the case type, ignoring case. For example,
	 * "CT1,CT2" matches "ct2". Entries are not trimmed, so "CT1, CT2" gives " CT2", which does not
	 * match "CT2". No option row, or a blank value, returns false, and the blank case is logged.
	 */
	private boolean isCaseTypeExistsinFC(String caseType){
		
		FeatureConfiguration_Id featconid = new FeatureConfiguration_Id("EDCHAR_CASE");
		
		//query to read CaseTypes from feature configuration option
	    Query<FeatureConfigurationOption_Id> optValueQuery = createQuery
			     (" FROM FeatureConfigurationOption as featOpt, "+
	             " FeatureConfiguration as featConfig "+
	             " WHERE featConfig.id = :featName"+
	             " AND  featOpt.id.workforceManagementSystem = featConfig "+
	             " AND  featOpt.id.optionType = :featOptType "
	    );
	  	
	  optValueQuery.bindId("featName", featconid);
	  optValueQuery.bindStringProperty("featOptType", FeatureConfigurationOption.properties.optionType, "EDE");
	  // The result is the option id, so firstRow yields an id whose entity supplies the comma
	  // list.
	  optValueQuery.addResult("optValResult", "featOpt.id");
	  
	  if(optValueQuery != null && optValueQuery.firstRow() != null){
		  String FeaturconFigValue = optValueQuery.firstRow().getEntity().getValue() ;
		  //split the FC value and look for the case type
		  if(!isNull(FeaturconFigValue)){
			  String[] arr = FeaturconFigValue.split(",");
		  for(String s:arr){
			  if(s.equalsIgnoreCase(caseType)){
				  return true;
			  }
		  }
		  }else{
			  logger.info("Values does not exist in FC");
		  }
		  
	  }
	  
	return false;
		
	}
	private void setCaseDataToEntity(String charFlg,String cType,String preValue,String adhocValue){

		PremiseCharacteristic_Id premiseCharId = null;
		PremiseCharacteristic_DTO premiseCharDto = new PremiseCharacteristic_DTO();
		premiseCharId = new PremiseCharacteristic_Id(todoCase.getPremiseId(),new CharacteristicType_Id(cType), getSystemDateTime().getDate());
		if(charFlg.equalsIgnoreCase("DFV")){
			if((notNull(getZone()) && cType.trim().equalsIgnoreCase(getZone().getId().getIdValue().trim()))||(notNull(getDivision()) && cType.trim().equalsIgnoreCase(getDivision().getId().getIdValue().trim()))
					||(notNull(getSubDivision()) && cType.trim().equalsIgnoreCase(getSubDivision().getId().getIdValue().trim()))||(notNull(getCircle()) && cType.trim().equalsIgnoreCase(getCircle().getId().getIdValue().trim()))){
				PremiseCharacteristics premChars=premiseID.getEntity().getCharacteristics();
				PremiseCharacteristic pChar=null;
				for(PremiseCharacteristic premChar : premChars){
					if(premChar.fetchIdCharacteristicType().getId().getIdValue().equalsIgnoreCase(cType)){
						pChar=premChar;
					}
				}
				if(pChar != null){
					premChars.remove(pChar);
				}
				premiseCharDto.setId(premiseCharId);
				premiseCharDto.setCharacteristicValue(preValue);
				premiseCharDto.newEntity();}
		}
	}

	/**
	 * Turns the total load (adhoc value) into the sanctioned quantities SANCKW, SANCKVA and
	 * SANCBHP. Only the one matching the case's load unit gets the value; the others stay zero.
	 * When load enhancement is YES, existing quantities are updated and the service point type is
	 * recalculated from the load in kW. Otherwise three new quantities dated today are created.
	 */
	void getContractQuantityType(String adhocVale){
		
		double load = 0.0;
		BigDecimal loadKW = new BigDecimal(0);	
		BigDecimal loadKVA = new BigDecimal(0);
		BigDecimal loadBHP = new BigDecimal(0);

		String contQTypeKW="SANCKW";
		String contQTypeKVA="SANCKVA";
		String contQTypeBHP="SANCBHP";

		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL  from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where (case.CHAR_TYPE_CD=:cType"+" and case.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD"+") and case.CASE_ID =:caseId ");
		selectStatement.bindId("caseId", todoCase.getId());
		selectStatement.bindString("cType",getLoadUnit().getId().getIdValue().trim(),"CHAR_TYPE_CD");
		List<SQLResultRow> rows = selectStatement.list();
		System.out.println("rows"+rows.size());
		if(rows.size()>0){
			for (SQLResultRow seqrow1 : rows) { 
				// With several load unit rows, the last one read wins.
				loadUnittype = seqrow1.getString("CHAR_VAL");

			}}else{
				addError(MessageRepository.loadUnitRequired());
			}

		// The unit is matched ignoring case. For example, unit "KVA" with load "20" sets loadKVA
		// to 20 and leaves KW and BHP at 0; any other unit leaves all three at 0.
		if(loadUnittype.trim().equalsIgnoreCase("KW")){
			loadKW=new BigDecimal(adhocVale);}
		else if(loadUnittype.trim().equalsIgnoreCase("KVA")){
			loadKVA=new BigDecimal(adhocVale);}
		else if(loadUnittype.trim().equalsIgnoreCase("BHP")){
			loadBHP=new BigDecimal(adhocVale);}

		if(getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES")){
			updateServiceAgreementConQtyType(contQTypeKW,loadKW);
			updateServiceAgreementConQtyType(contQTypeKVA,loadKVA);
			updateServiceAgreementConQtyType(contQTypeBHP,loadBHP);

			// The load is taken as kW directly, or converted through convertKVABHPtoKW; an unknown
			// unit leaves load at 0.0.
			if(loadUnittype.trim().equalsIgnoreCase("KW")){
				load =(new BigDecimal(adhocVale)).doubleValue();}
			else if(loadUnittype.trim().equalsIgnoreCase("KVA")){
				load= convertKVABHPtoKW("KVA",adhocVale);}
			else if(loadUnittype.trim().equalsIgnoreCase("BHP")){
				load= convertKVABHPtoKW("BHP",adhocVale);}
			String spType = null;

			// Bands in kW: (0,4] METLTU2, (4,8] METLTU5, (8,25] METLTU25, (25,50] MET-LT50, and
			// everything else, zero or negative included, MET-HT. For example, 10 BHP gives 7.46
			// kW and so METLTU5, and 30 KVA gives 27.0 kW and so MET-LT50.
			if(load > 0.0 && load <=4.0){
				spType= "METLTU2";}
			else if(load > 4.0 &&  load <=8.0){
				spType= "METLTU5";}
			else if(load > 8.0 && load <=25.0){
				spType= "METLTU25";}
			else if(load > 25.0 && load <=50.0){
				spType= "MET-LT50";}
			else{
				spType="MET-HT";}
			

			if(notNull(spType) && notNull(sp) ){
				// Writes the new type straight into CI_SP for the point chosen in invoke.
				updPrepareStatement = createPreparedStatement(" update CI_SP set SP_TYPE_CD='"+spType.trim()+"' "
						+" where SP_ID='"+sp.getId().getIdValue()+"'");
				updPrepareStatement.executeUpdate();
			}

		}
		else{
			// All three quantities are created even when zero; for example, 12 KW gives SANCKW 12,
			// SANCKVA 0 and SANCBHP 0.
			setServiceAgreementConQtyType(contQTypeKW,loadKW);
			setServiceAgreementConQtyType(contQTypeKVA,loadKVA);
			setServiceAgreementConQtyType(contQTypeBHP,loadBHP);
		}
	}

	/**
	 * Creates one contract quantity on utilitySA, effective on the system date with version 1, and
	 * keeps its id in serAgreConQty.
	 */
	private void setServiceAgreementConQtyType(String contQType, BigDecimal load) {
		ServiceAgreementContractQuantity_DTO serAgreConDto = new ServiceAgreementContractQuantity_DTO();
		serAgreConQty = new ServiceAgreementContractQuantity_Id(new ServiceAgreement_Id(utilitySA.getId().getIdValue()), new ContractQuantityType_Id(contQType), getSystemDateTime().getDate());
		serAgreConDto.setId(serAgreConQty);
		serAgreConDto.setContractQuantity(load);
		serAgreConDto.setVersion(1l);
		serAgreConDto.newEntity();
	}

	/**
	 * Changes the quantity on every existing row of the given type on utilitySA, whatever its
	 * effective date; when the agreement has none of that type, nothing is written.
	 */
	private void updateServiceAgreementConQtyType(String contQType, BigDecimal load) {
		Iterator saCont = utilitySA.getContractQuantities().asSet().iterator();
		while(saCont.hasNext()){

			ServiceAgreementContractQuantity saContQuant = (ServiceAgreementContractQuantity)saCont.next();
			String conType = (saContQuant.getId().getContractQuantityTypeId()).getEntity().getId().getIdValue().toString().trim();
			if(conType.equals(contQType.toString().trim())){	
				ServiceAgreementContractQuantity_Id saCon = new ServiceAgreementContractQuantity_Id(new ServiceAgreement_Id(utilitySA.getId().getIdValue()), new ContractQuantityType_Id(contQType), saContQuant.fetchIdEffectiveDate());
				ServiceAgreementContractQuantity_DTO saDto = saCon.getEntity().getDTO();
				saDto.setContractQuantity(load);
				saCon.getEntity().setDTO(saDto);
			}
		}
	}
	
	/**
	 * Maps stCode to a rate schedule through the RATEMAPPING feature option; a blank or missing
	 * mapping adds requriedRateScheduleConfig. With a mapping, every existing rate schedule
	 * history of utilitySA is removed and one new entry is added, effective on the agreement's
	 * start date. The agreement is then left with a single schedule, the mapped one.
	 */
	private void setRateSchedule(){
		 featureConfigValue = new CMFeatureConfigurationValue_Impl();
		 rateSch=featureConfigValue.getOptionValue("RATEMAPPING", stCode);
		 if(!isBlankOrNull(rateSch)){
		 RateSchedule_Id rateSchedule= new RateSchedule_Id(rateSch);
		 
		 if(!utilitySA.getRateScheduleHistories().isEmpty()){
			 utilitySA.getRateScheduleHistories().removeAll();}
			 
		 ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(utilitySA, utilitySA.getStartDate());
		 
		 ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();
		 saRsHistory_DTO.setId(saRsHistory_Id);
		 saRsHistory_DTO.setRateScheduleId(rateSchedule);
		 
					 saRsHistory_DTO.newEntity();
		 
			 }else{
				addError(MessageRepository.requriedRateScheduleConfig());
		}
	}
	
	/**
	 * Converts a load string to kW: KVA times 0.9 and BHP times 0.746, so 10 KVA gives 9.0 and 10
	 * BHP gives 7.46; any other unit returns 0.0.
	 */
	private double convertKVABHPtoKW(String UType,String load){

		double tLoad =(new BigDecimal(load)).doubleValue();
		double totLoadKW = 0.0;

		if(UType.trim().equalsIgnoreCase("KVA")){
			totLoadKW = tLoad * 0.9;
		}
		if(UType.trim().equalsIgnoreCase("BHP")){
			totLoadKW = tLoad * 0.746;
		}
		return totLoadKW;

	}
}
