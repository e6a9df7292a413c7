package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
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
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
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

/**
 * Instance fields carry state from invoke to its helpers within one call. sp and utilitySA stay
 * null when nothing matches, and the helpers read them without querying again.
 */
public class CMPostCaseDataToSASPOld_Impl extends CMPostCaseDataToSASPOld_Gen implements ExitStatusAlgorithmSpot {

	
	/**
	 * Holds the last service point that the premise query returned. It is never assigned when the
	 * case has no premise or the premise has no points.
	 */
	ServicePoint sp;
	ServiceAgreement serviceAgreement;
	/**
	 * Holds the first account agreement that passes the filter in invoke. Every agreement
	 * characteristic, contract quantity and rate schedule write below targets it.
	 */
	ServiceAgreement utilitySA;
	Account_Id accountId;
	ToDoCase todoCase;
	Premise_Id premiseID;
	/**
	 * Shared by getCaseCharData and getContractQuantityType. Each call creates a new statement
	 * here before listing.
	 */
	PreparedStatement selectStatement ;
	ServiceAgreementContractQuantity_Id serAgreConQty = null;
	private CMFeatureConfigurationValue_Impl featureConfigValue = null;
	String  rateSch = null;
	
	String stCode = null;
	
	private static final Logger logger = LoggerFactory.getLogger(CMPostCaseDataToSASPOld_Impl.class);
	String cType = null;
	String loadUnittype = null;
	String contQType = null;
	
	/**
	 * Shared holder for each direct delete, update or insert. Every use creates a fresh statement
	 * before binding, so no earlier binding carries over.
	 */
	PreparedStatement updPrepareStatement = null;
	
	@Override
	public void invoke() {
		
		logger.info(">>>>>>>>>>>>>>>>> Inside Invoke function of CMPostCaseDataToSASPOld_Impl >>>>>>>>>>>>>>>>>>>>>");
		accountId = todoCase.getAccountId();
		logger.info(">>>>>>>>>>>>>>>>>AccountId is >>>>>>>>>>>>>>>>>>>>>"+accountId.getIdValue().trim());
		premiseID = todoCase.getPremiseId();
		logger.info(">>>>>>>>>>>>>>>>>PremiseId is >>>>>>>>>>>>>>>>>>>>>"+(premiseID != null ? premiseID.getIdValue().trim() : null));
		
		String CharValue = null;
		// Walks every agreement on the case's account and keeps the first one whose service type
		// id is E, whose agreement type has a blank special role, and which is not stopped, closed
		// or pending stop. The break means later qualifying agreements are ignored.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", todoCase.fetchAccount().getId().getEntity());
		Iterator saIterator = saQuery.list().iterator();
		while(saIterator.hasNext())
		{
			serviceAgreement = (ServiceAgreement)saIterator.next();
			 
             if ((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")) && 
             		serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()
             		&& !serviceAgreement.getStatus().isStopped() && !serviceAgreement.getStatus().isClosed() && !serviceAgreement.getStatus().isPendingStop()) {
                 utilitySA=serviceAgreement;
                 logger.info(">>>>>>>>>>>>>>>>> utilitySA is >>>>>>>>>>>>>>>>>>>>>"+utilitySA.getId().getIdValue().trim());
                 break;
             }
		
		}
		// Without a premise no service point is looked up and the premise-required error is added
		// instead.
		if(premiseID  !=null ) {
			Query spQuery = createQuery("from ServicePoint sp where sp.premise=:PremiseID");
			spQuery.bindEntity("PremiseID", todoCase.fetchPremise().getId().getEntity());
			// The loop only logs. Afterwards sp is the last point returned, so when a premise has
			// several points only that last one is changed.
			Iterator spIterator = spQuery.list().iterator();
			while(spIterator.hasNext())
			{
				sp = (ServicePoint)spIterator.next();
				logger.info(">>>>>>>>>>>>>>>>> ServicePoint is >>>>>>>>>>>>>>>>>>>>>"+sp.getId().getIdValue().trim());
			}
			if (notNull(sp)){
				// Removes every CM_WAMFA row of the point, whatever its effective date, before a
				// new one dated today is created. This leaves the new row as the only one of that
				// type.
				updPrepareStatement = createPreparedStatement(" delete from CI_SP_CHAR  where SP_ID= '"+sp.getId().getIdValue()+"' and  CHAR_TYPE_CD= 'CM_WAMFA' ");
				updPrepareStatement.executeUpdate();
				
				// The account's trimmed division id picks the value case-sensitively: PVVNL gives
				// 01, DVVNL gives 02, MVVNL gives 03 and every other division gives 04.
				String division = todoCase.fetchAccount().getDivisionId().getIdValue().trim();
				
				ServicePointCharacteristic_DTO sp_Dto = new ServicePointCharacteristic_DTO();
				// The new characteristic is keyed by point, CM_WAMFA and the system date.
				ServicePointCharacteristic_Id servicePointCharId = new ServicePointCharacteristic_Id(sp.getId(), new CharacteristicType_Id("CM_WAMFA"), getSystemDateTime().getDate());;
				sp_Dto.setId(servicePointCharId);
				if(division.equals("PVVNL")) {
					sp_Dto.setCharacteristicValue("01");
				}
				else if(division.equals("DVVNL")) {
					sp_Dto.setCharacteristicValue("02");
				}
				else if(division.equals("MVVNL")) {
					sp_Dto.setCharacteristicValue("03");
				}
				else {
					sp_Dto.setCharacteristicValue("04");
				}
				
				sp_Dto.setVersion(1);
				sp_Dto.newEntity();
				logger.info(">>>>>>>>>>>>>>>>> sp_Dto newEntity created>>>>>>>>>>>>>>>>>>>>>");
			}
		}
		else {
			addError(MessageRepository.premiseRequired());
		}
		// Runs whether or not a premise was found, after any CM_WAMFA reset.
		getCaseCharData();
		logger.info(">>>>>>>>>>>>>>>>> Exiting invoke >>>>>>>>>>>>>>>>>>>>>");
	}

	
	/**
	 * Reads every characteristic on the case, joined to its characteristic type, to get the type
	 * flag, predefined value, adhoc value and type code. Each row is then tested against a fixed
	 * list of types. The tests are separate ifs, not an else chain, so a row matching two
	 * configured types is dispatched once per match.
	 */
	private void getCaseCharData() {
		
		logger.info(">>>>>>>>>>>>>>>>> Inside getCaseCharData >>>>>>>>>>>>>>>>>>>>>");
		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL ,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD and case.CASE_ID =:caseId ");
		selectStatement.bindId("caseId", todoCase.getId());
		List<SQLResultRow> rows  = selectStatement.list();
		logger.info(">>>>>>>>>>>>>>>>> Inside getCaseCharData selectStatement.list() Size is >>>>>>>>>>>>>>>>>>>>>"+rows.size());
		for(SQLResultRow seqrow1: rows){
			// All three values are trimmed before use, so surrounding spaces never reach the
			// written characteristics.
			String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim(); 
			logger.info(">>>>>>>>>>>>>>>>> charFlg is >>>>>>>>>>>>>>>>>>>>>"+charFlg);
			String preValue = seqrow1.getString("CHAR_VAL").toString().trim(); 
			logger.info(">>>>>>>>>>>>>>>>> PreDefined Value is >>>>>>>>>>>>>>>>>>>>>"+preValue);
			String adhocValue = seqrow1.getString("ADHOC_CHAR_VAL").toString().trim(); 
			logger.info(">>>>>>>>>>>>>>>>> Adhoc Value is >>>>>>>>>>>>>>>>>>>>>"+adhocValue);
				// Codes are trimmed and compared ignoring case with the type each getter returns.
				// The assignment inside the condition sets cType to the type being tested, and
				// that is the value the helper receives.
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType = (getTotalLoad().getId().getIdValue().trim()))) {
					setCaseDataToSASP(charFlg,cType,preValue,adhocValue);
					
				}
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType = (getCapacity().getId().getIdValue().trim()))) {
				
					setCaseDataToSASP(charFlg,cType,preValue,adhocValue);
				} 
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType =(getStartProduction().getId().getIdValue().trim()))) {
					
					setCaseDataToSASP(charFlg,cType,preValue,adhocValue);
				} 
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType =(getTypePhase().getId().getIdValue().trim()))) {
					
					setCaseDataToSASP(charFlg,cType,preValue,adhocValue);
				} 
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType =(getRatio().getId().getIdValue().trim()))) {
					
					setCaseDataToSASP(charFlg,cType,preValue,adhocValue);
				} 
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType = (getEmerencyService().getId().getIdValue().trim()))) {
					
					setCaseDataToSASP(charFlg,cType,preValue,adhocValue);
				}  
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType = (getPostTFRDTNO().getId().getIdValue().trim()))) {
		
					setCaseDataToSASP(charFlg,cType,preValue,adhocValue);
				} 
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType = (getStCode().getId().getIdValue().trim()))) {
					
					setCaseDataToSASP(charFlg,cType,preValue,adhocValue);
					// stCode has to hold this row's predefined value before setRateSchedule runs,
					// because it is the lookup key there.
					stCode = preValue;
					setRateSchedule();
				} 
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType = (getLoadUnit().getId().getIdValue().trim()))) {
					setCaseDataToSASP(charFlg,cType,preValue,adhocValue);
					
				}if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType = (getPurphaseSupply().getId().getIdValue().trim()))) {
					
					setCaseDataToSASP(charFlg,cType,preValue,adhocValue);
					
				}if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType = (getStartDateSupply().getId().getIdValue().trim()))) {
					setCaseDataToSASP(charFlg,cType,preValue,adhocValue);
				}if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType = (getEndDateSupply().getId().getIdValue().trim()))) {
					setCaseDataToSASP(charFlg,cType,preValue,adhocValue);
				}if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType = (getZone().getId().getIdValue().trim()))) {
					// Zone, circle, division and subdivision rows go to the premise instead of the
					// agreement or point.
					setCaseDataToEntity(charFlg,cType,preValue,adhocValue);
				}if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType = (getCircle().getId().getIdValue().trim()))) {
					setCaseDataToEntity(charFlg,cType,preValue,adhocValue);
				}if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType = (getDivision().getId().getIdValue().trim()))) {
					setCaseDataToEntity(charFlg,cType,preValue,adhocValue);
				} 
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase(cType = (getSubDivision().getId().getIdValue().trim()))) {
				
					setCaseDataToEntity(charFlg,cType,preValue,adhocValue);
				}if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("VOLTAGE")) {
					setCaseDataToSASP(charFlg,"VOLTAGE",preValue,adhocValue);
				}if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TAXRATES")) {
					setCaseDataToSASP(charFlg,"TAXRATES",preValue,adhocValue);
				}if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("NPLM<=60")) {
					setCaseDataToSASP(charFlg,"NPLM<=60",preValue,adhocValue);
				}if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("NPLM>60")) {
					setCaseDataToSASP(charFlg,"NPLM>60",preValue,adhocValue);
				}if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("NPLM")) {
					setCaseDataToSASP(charFlg,"NPLM",preValue,adhocValue);
				}if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("MTRVOLT")) {
					setCaseDataToSASP(charFlg,"MTRVOLT",preValue,adhocValue);
				} 
				if(seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("EDEXMFLG")) {
					// EDEXMFLG is only dispatched when the case's case type is absent from the
					// EDCHAR_CASE option list. The DFV path in setCaseDataToSASP repeats that
					// test.
					if(!isCaseTypeExistsinFC(todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue())) {
						setCaseDataToSASP(charFlg,"EDEXMFLG",preValue,adhocValue);
					}
				}
			 
		}
		logger.info(">>>>>>>>>>>>>>>>> Exting getCaseCharData >>>>>>>>>>>>>>>>>>>>>");
		
	}

	/**
	 * Writes one case characteristic to the utility agreement or service point. ADV types use the
	 * adhoc value.
	 * DFV types use the predefined value.
	 */
	private void setCaseDataToSASP(String charFlg, String cType, String preValue, String adhocValue) {
		// Builds one agreement characteristic key from the agreement id, cType and today's date,
		// then picks a target. Start and end supply dates go to the agreement as adhoc values, and
		// total load becomes contract quantities. The load unit is skipped because
		// getContractQuantityType reads it itself. Every other type splits by flag, for example an
		// ADV row of the getPostTFRDTNO type becomes a DT geographic location on the point holding
		// the adhoc value.
		logger.info(">>>>>>>>>>>>>>>>> Inside setCaseDataToSASP >>>>>>>>>>>>>>>>>>>>>");
		 ServiceAgreementCharacteristic_Id serAgreCharID =null;
		if (sp == null) {
			addError(MessageRepository.servicePointRequired());
			
        }
			if (utilitySA != null) {
			 serAgreCharID = new ServiceAgreementCharacteristic_Id(new ServiceAgreement_Id(utilitySA.getId().getIdValue()), new CharacteristicType_Id(cType), getSystemDateTime().getDate());
			 logger.info(">>>>>>>>>>>>>>>>> serAgreCharID is >>>>>>>>>>>>>>>>>>>>>"+serAgreCharID);
				
			}else {
				addError(MessageRepository.serviceAgreementRequired("utilitySA"));
			}
			
			// One DTO is shared by every agreement branch below; each branch that uses it sets the
			// key before calling newEntity.
			ServiceAgreementCharacteristic_DTO serAgreCharDto1 = new ServiceAgreementCharacteristic_DTO(); 
			new ServiceAgreement_Id(utilitySA.getId().getIdValue()).getEntity().getDTO();
			
			// Date types are written as adhoc values whatever their flag, and then still pass
			// through the checks below.
			if(cType.equalsIgnoreCase(getStartDateSupply().getId().getIdValue().trim()) || cType.equalsIgnoreCase(getEndDateSupply().getId().getIdValue().trim())) {
				logger.info(">>>>>>>>>>>>>>>>> serAgreCharID for Date of Supply / Date Upto updating >>>>>>>>>>>>>>>>>>>>>");
				serAgreCharDto1.setId(serAgreCharID);
				serAgreCharDto1.setAdhocCharacteristicValue(adhocValue);
				serAgreCharDto1.newEntity();
				logger.info(">>>>>>>>>>>>>>>>> serAgreCharID for Date of Supply / Date Upto Updated >>>>>>>>>>>>>>>>>>>>>");
			} 
			// Total load is not stored as a characteristic; its adhoc value is turned into
			// contract quantities instead.
			if(cType.equalsIgnoreCase(getTotalLoad().getId().getIdValue().trim())) {
				getContractQuantityType(adhocValue);
			} 
			else if(!cType.equalsIgnoreCase(getLoadUnit().getId().getIdValue().trim())) {
				if(charFlg.equalsIgnoreCase("ADV")) {
					
					// Start production and NPLM store the adhoc value on the agreement with no
					// further condition.
					if(cType.trim().equalsIgnoreCase(getStartProduction().getId().getIdValue().trim()) || cType.trim().equalsIgnoreCase("NPLM")) {
						
						serAgreCharDto1.setId(serAgreCharID);
						serAgreCharDto1.setAdhocCharacteristicValue(adhocValue);
						serAgreCharDto1.newEntity();
						
				    				
					}else if(cType.trim().equalsIgnoreCase(getPurphaseSupply().getId().getIdValue().trim()) || cType.trim().equalsIgnoreCase(getStCode().getId().getIdValue().trim())) {
						
						// When getLoadEnhanceYesNO reads YES, these two types are not written to
						// the agreement.
						if(!getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES")) {
							serAgreCharDto1.setId(serAgreCharID);
							serAgreCharDto1.setAdhocCharacteristicValue(adhocValue);
							serAgreCharDto1.newEntity();
						}
					}else if(cType.trim().equalsIgnoreCase(getPostTFRDTNO().getId().getIdValue().trim())) {
					
						// The point id and the DT geographic type form the location key, and a new
						// location holding the adhoc value is created.
						GeographicType_Id geoTypeId = new GeographicType_Id("DT".trim());
						ServicePointGeographicLocation_Id serPointGeoLoc = new ServicePointGeographicLocation_Id(sp.getId(),geoTypeId);
					 
						ServicePointGeographicLocation_DTO serPointGeoLocDto = new ServicePointGeographicLocation_DTO();

						serPointGeoLocDto.setId(serPointGeoLoc);
						serPointGeoLocDto.setGeographicValue(adhocValue);
						serPointGeoLocDto.newEntity();
					
					}else if (cType.trim().equalsIgnoreCase(getCapacity().getId().getIdValue().trim()) || cType.trim().equalsIgnoreCase(getTypePhase().getId().getIdValue().trim()) ||
							cType.trim().equalsIgnoreCase(getRatio().getId().getIdValue().trim()) ||
							cType.trim().equalsIgnoreCase(getEmerencyService().getId().getIdValue().trim()) ||
							cType.trim().equalsIgnoreCase(getPostTFRDTNO().getId().getIdValue().trim())
							|| cType.trim().equalsIgnoreCase("VOLTAGE")
							|| cType.trim().equalsIgnoreCase("MTRVOLT")) {
				
						// Scans the point's characteristics only to learn whether one of this type
						// exists. With several effective dates, the last one iterated is kept,
						// which is enough for that test.
						ServicePointCharacteristics spChars = sp.getId().getEntity().getCharacteristics();
						ServicePointCharacteristic cTypeSPChar = null;
						for(ServicePointCharacteristic spChar: spChars){
							if(spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(cType)){
								cTypeSPChar = spChar;
							}
						}
						// The update matches on point and type alone, so every row of that type on
						// the point, whatever its effective date, gets both values. When none
						// exists, a row dated today is inserted instead.
						if(cTypeSPChar != null ){//existChar
							updPrepareStatement = null;
							updPrepareStatement = createPreparedStatement("update CI_SP_CHAR SET SP_ID = :spId , CHAR_TYPE_CD = :charType"
																		+ " , CHAR_VAL = :charVal , ADHOC_CHAR_VAL = :adhocVal , VERSION = '1'" + " where SP_ID= :whereSpId "
																		+ "and  CHAR_TYPE_CD= :whereCharType");
							updPrepareStatement.bindId("spId", sp.getId());
							updPrepareStatement.bindString("charType", cType, "CHAR_TYPE_CD");
							updPrepareStatement.bindString("charVal", preValue, "CHAR_VAL");
							updPrepareStatement.bindString("adhocVal", adhocValue, "ADHOC_CHAR_VAL");
							updPrepareStatement.bindId("whereSpId", sp.getId());
							updPrepareStatement.bindString("whereCharType", cType, "CHAR_TYPE_CD");
				
							updPrepareStatement.executeUpdate();
			       
				
				
						}else{
							updPrepareStatement = null;
				
							updPrepareStatement = createPreparedStatement(" insert into CI_SP_CHAR(SP_ID,CHAR_TYPE_CD,CHAR_VAL,ADHOC_CHAR_VAL,EFFDT,VERSION) "
																			+ "VALUES(:spId, :charType, :charVal, :adhocVal, :effDt,'1')");
							updPrepareStatement.bindId("spId", sp.getId());
							updPrepareStatement.bindString("charType", cType, "CHAR_TYPE_CD");
							updPrepareStatement.bindString("charVal", preValue, "CHAR_VAL");
							updPrepareStatement.bindString("adhocVal", adhocValue, "ADHOC_CHAR_VAL");
							updPrepareStatement.bindDate("effDt", getSystemDateTime().getDate());
				
							updPrepareStatement.executeUpdate();
						}
					}
				}
				// DFV rows take the predefined value. The EDEXMFLG case-type test below matches
				// the filter already applied in getCaseCharData.
				if(charFlg.equalsIgnoreCase("DFV")) {
					if(cType.trim().equalsIgnoreCase(getStartProduction().getId().getIdValue().trim())) {
						 
						serAgreCharDto1.setId(serAgreCharID);
						serAgreCharDto1.setCharacteristicValue(preValue);
						serAgreCharDto1.newEntity();
				    	}
					else if((!isCaseTypeExistsinFC(todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue())) && cType.trim().equalsIgnoreCase(getEDEXMFLG().getId().getIdValue().trim())) {
						 
						serAgreCharDto1.setId(serAgreCharID);
						serAgreCharDto1.setCharacteristicValue(preValue);
						serAgreCharDto1.newEntity();
				    	}
					
				else	if(!cType.trim().equalsIgnoreCase(getPurphaseSupply().getId().getIdValue().trim()) && !cType.trim().equalsIgnoreCase(getStCode().getId().getIdValue().trim()) && 
							!cType.trim().equalsIgnoreCase("TAXRATES") && !cType.trim().equalsIgnoreCase("NPLM<=60") && !cType.trim().equalsIgnoreCase("NPLM>60") ) {
						if(cType.trim().equalsIgnoreCase(getPostTFRDTNO().getId().getIdValue().trim())) {
							
							GeographicType_Id geoTypeId = new GeographicType_Id("DT");
							ServicePointGeographicLocation_Id serPointGeoLoc = new ServicePointGeographicLocation_Id(sp.getId(),geoTypeId);
						 
							// Updates the existing "DT" location of the point in place, or
							// creates one when the point has none, as the ADV branch does.
							ServicePointGeographicLocation serPointGeoLocEntity = serPointGeoLoc.getEntity();
							if (serPointGeoLocEntity == null) {
								ServicePointGeographicLocation_DTO newGeoLocDto = new ServicePointGeographicLocation_DTO();
								newGeoLocDto.setId(serPointGeoLoc);
								newGeoLocDto.setGeographicValue(preValue);
								newGeoLocDto.newEntity();
							} else {
							ServicePointGeographicLocation_DTO serPointGeoLocDto = serPointGeoLocEntity.getDTO();
							serPointGeoLocDto.setGeographicValue(preValue);
							serPointGeoLocDto.getEntity().setDTO(serPointGeoLocDto);
							}

						}else if (cType.trim().equalsIgnoreCase(getCapacity().getId().getIdValue().trim()) || cType.trim().equalsIgnoreCase(getTypePhase().getId().getIdValue().trim()) ||
								cType.trim().equalsIgnoreCase(getRatio().getId().getIdValue().trim()) ||
								cType.trim().equalsIgnoreCase(getEmerencyService().getId().getIdValue().trim()) ||
								cType.trim().equalsIgnoreCase(getPostTFRDTNO().getId().getIdValue().trim())
								|| cType.trim().equalsIgnoreCase("VOLTAGE")
								|| cType.trim().equalsIgnoreCase("MTRVOLT")) {
							
							ServicePointCharacteristics spChars = sp.getId().getEntity().getCharacteristics();
							ServicePointCharacteristic cTypeSPChar = null;
							for(ServicePointCharacteristic spChar: spChars){
								if(spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(cType)){
									cTypeSPChar = spChar;
								}
							}
							// Unlike the ADV path, this update and insert set only CHAR_VAL, so
							// ADHOC_CHAR_VAL on existing rows stays as it was.
							if(cTypeSPChar != null ){//existChar
								updPrepareStatement = null;
								updPrepareStatement = createPreparedStatement("update CI_SP_CHAR SET SP_ID = :spId , CHAR_TYPE_CD = :charType"
																			+ " , CHAR_VAL = :charVal , VERSION = '1'" + " where SP_ID= :whereSpId "
																			+ "and  CHAR_TYPE_CD= :whereCharType");
								updPrepareStatement.bindId("spId", sp.getId());
								updPrepareStatement.bindString("charType", cType, "CHAR_TYPE_CD");
								updPrepareStatement.bindString("charVal", preValue, "CHAR_VAL");
								updPrepareStatement.bindId("whereSpId", sp.getId());
								updPrepareStatement.bindString("whereCharType", cType, "CHAR_TYPE_CD");
					
								updPrepareStatement.executeUpdate();
				       
					
					
							}else{
								updPrepareStatement = null;
					
								updPrepareStatement = createPreparedStatement(" insert into CI_SP_CHAR(SP_ID,CHAR_TYPE_CD,CHAR_VAL,EFFDT,VERSION) "
																				+ "VALUES(:spId, :charType, :charVal, :effDt,'1')");
								updPrepareStatement.bindId("spId", sp.getId());
								updPrepareStatement.bindString("charType", cType, "CHAR_TYPE_CD");
								updPrepareStatement.bindString("charVal", preValue, "CHAR_VAL");
								updPrepareStatement.bindDate("effDt", getSystemDateTime().getDate());
					
								updPrepareStatement.executeUpdate();
							}
						}
					}else {
						// Same load-enhancement rule as the ADV path: with YES the agreement keeps
						// its current value for these types.
						if(!getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES")) {
							
							serAgreCharDto1.setId(serAgreCharID);
							serAgreCharDto1.setCharacteristicValue(preValue);
							serAgreCharDto1.newEntity();
						}
					}
				}
		}
		logger.info(">>>>>>>>>>>>>>>>> Exiting setCaseDataToSASP >>>>>>>>>>>>>>>>>>>>>");
	}

	/**
	 * Reads the EDE option of feature configuration EDCHAR_CASE and treats its value as a
	 * comma-separated list of case types. It returns true when an item equals caseType ignoring
	 * case, so a value of A,B with case type b gives true. Items are not trimmed, so in A, B the
	 * item " B" does not match B. A missing option or a null value gives false.
	 */
	private boolean isCaseTypeExistsinFC(String caseType) {
		logger.info(">>>>>>>>>>>>>>>>> Inside isCaseTypeExistsinFC >>>>>>>>>>>>>>>>>>>>>");
		FeatureConfiguration_Id featconid = new FeatureConfiguration_Id("EDCHAR_CASE");
		Query<FeatureConfigurationOption_Id> optValueQuery = createQuery( " FROM FeatureConfigurationOption as featOpt, "
                + " FeatureConfiguration as featConfig " + " WHERE featConfig.id = :featName" + " AND featOpt.id.workforceManagementSystem = featConfig" + " AND " + " featOpt.id.optionType = :featOptType "
        );
        optValueQuery.bindId("featName", featconid);
        optValueQuery.bindStringProperty("featOptType", FeatureConfigurationOption.properties.optionType, "EDE");
        // The query yields the option id, so the value is read from the first row through
        // getEntity.
        optValueQuery.addResult("optValResult", "featOpt.id");
        if(optValueQuery != null && optValueQuery.firstRow() != null) {
        	String FeaturconFigValue = optValueQuery.firstRow().getEntity().getValue();
        if(!isNull(FeaturconFigValue)) {
        String[] arr = FeaturconFigValue.split(",");
        for (String s : arr) {
            if (s.equalsIgnoreCase(caseType)) {
                return true;
            }
        }
        return false;
        } 
        else
        	logger.info("Values does not exist in FC");
        
        }
        logger.info(">>>>>>>>>>>>>>>>> Exiting isCaseTypeExistsinFC >>>>>>>>>>>>>>>>>>>>>");
        return false;
	}


	/**
	 * Writes a premise characteristic only for DFV rows of the zone, division, subdivision or
	 * circle types; ADV rows of those types change nothing. First one existing characteristic of
	 * the same type is removed, the last one iterated if there are several. Then a new one dated
	 * today is created with the predefined value.
	 */
	private void setCaseDataToEntity(String charFlg, String cType, String preValue, String adhocValue) {
		logger.info(">>>>>>>>>>>>>>>>> Inside setCaseDataToEntity >>>>>>>>>>>>>>>>>>>>>");
		PremiseCharacteristic_Id premiseCharId = null;
		PremiseCharacteristic_DTO premiseCharDto = new PremiseCharacteristic_DTO(); 
		premiseCharId = new PremiseCharacteristic_Id(todoCase.getPremiseId(), new CharacteristicType_Id(cType), getSystemDateTime().getDate());
		if(charFlg.equalsIgnoreCase("DFV") && (cType.trim().equalsIgnoreCase(getZone().getId().getIdValue().trim()) || cType.trim().equalsIgnoreCase(getDivision().getId().getIdValue().trim()) ||
				cType.trim().equalsIgnoreCase(getSubDivision().getId().getIdValue().trim()) ||
				cType.trim().equalsIgnoreCase(getCircle().getId().getIdValue().trim()))) {
			//remove from premise char
			PremiseCharacteristics premChars = premiseID.getEntity().getCharacteristics();
			PremiseCharacteristic pChar = null;
	    for(PremiseCharacteristic premChar: premChars){
		    if(premChar.fetchIdCharacteristicType().getId().getIdValue().equalsIgnoreCase(cType)) {
		    	    pChar = premChar;
		    }
	    }
	    if(pChar != null) {
	    	premChars.remove(pChar);
	    }
	    
			premiseCharDto.setId(premiseCharId); 
			premiseCharDto.setCharacteristicValue(preValue);
			premiseCharDto.newEntity();
		} 
		logger.info(">>>>>>>>>>>>>>>>> Exiting setCaseDataToEntity >>>>>>>>>>>>>>>>>>>>>");
	}
	
	/**
	 * Turns the total load adhoc value into contract quantities. The unit comes from the case's
	 * characteristic of the getLoadUnit type, and with several rows the last CHAR_VAL wins. Only
	 * the quantity for that unit gets the value, so unit KVA with load 10 sets SANCKVA to 10 while
	 * SANCKW and SANCBHP stay 0. Units are compared ignoring case, and an unlisted unit leaves all
	 * three at zero.
	 */
	void getContractQuantityType(String adhocVale){
		logger.info(">>>>>>>>>>>>>>>>> Inside getContractQuantityType >>>>>>>>>>>>>>>>>>>>>");
		double load=0;
		// BigDecimal here is com.ibm.icu.math.BigDecimal, built from the adhoc string and later
		// read through doubleValue for the band test.
		BigDecimal loadKW =new BigDecimal(0);
		BigDecimal loadKVA =new BigDecimal(0);
		BigDecimal loadBHP =new BigDecimal(0);
		String contQTypeKW = "SANCKW";
		String contQTypeKVA = "SANCKVA";
		String contQTypeBHP = "SANCBHP";
		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL  from CI_CASE_CHAR case ,CI_CHAR_TYPE charType "
				+"where (case.CHAR_TYPE_CD=:cType and case.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and case.CASE_ID =:caseId ");
		selectStatement.bindId("caseId", todoCase.getId());
		selectStatement.bindString("cType", getLoadUnit().getId().getIdValue().trim(), "CHAR_TYPE_CD");
	
		List<SQLResultRow> rows  = selectStatement.list();
		System.out.println("rows"+rows.size());
		if(rows.size() >0) {
		for(SQLResultRow seqrow1: rows){
			 loadUnittype = seqrow1.getString("CHAR_VAL");  
		}
		}
		else {
			addError(MessageRepository.loadUnitRequired());
		}
		
		if(loadUnittype.trim().equalsIgnoreCase("KW")) {
			loadKW = new BigDecimal(adhocVale);
		}else if(loadUnittype.trim().equalsIgnoreCase("KVA")) {
			loadKVA = new BigDecimal(adhocVale);
		}else if(loadUnittype.trim().equalsIgnoreCase("BHP")) {
			loadBHP = new BigDecimal(adhocVale);
		}
		
		// With load enhancement YES, existing quantities are updated in place rather than new ones
		// created, and the point type is recomputed from the load in kW.
		if(getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES")) {
			//Set contractQdy with zero for every CQT and update if you get value
			
			updateServiceAgreementConQtyType(contQTypeKW,loadKW);
			updateServiceAgreementConQtyType(contQTypeKVA,loadKVA);
			updateServiceAgreementConQtyType(contQTypeBHP,loadBHP);
			
			//Calculate total load based on loadUnittypes 
			if(loadUnittype.trim().equalsIgnoreCase("KW")) {
				load=new BigDecimal(adhocVale).doubleValue();
			}else if(loadUnittype.trim().equalsIgnoreCase("KVA")){
				load= convertKVABHPtoKW("KVA",adhocVale);
			}else if(loadUnittype.trim().equalsIgnoreCase("BHP") ){
				load= convertKVABHPtoKW("BHP",adhocVale);
			}
			//Removes the existing spType and make relevant our spType 
			String spType = null;
			// The bands are in kW with exclusive lower bounds: above 0 up to 4 gives METLTU2, up
			// to 8 gives METLTU5, up to 25 gives METLTU25 and up to 50 gives MET-LT50. Every other
			// load, such as 60, gives MET-HT. For example, 10 KVA converts to 9.0 kW and lands in
			// METLTU25.
			if((load >0) && (load <= 4))
				spType = "METLTU2";
			else if((load >4) && (load <= 8))
				spType = "METLTU5";
			else if(load >8 && load <= 25 )
				spType = "METLTU25";
			else if(load >25 && load <= 50)
				spType ="MET-LT50";
			else
				spType ="MET-HT";
			
			if(notNull(spType)) {
				// The point type goes straight to CI_SP for the current point, and nothing is
				// written when no point was found.
				if(notNull(sp)) {
					updPrepareStatement = createPreparedStatement(" update CI_SP set SP_TYPE_CD='"+spType.trim()+"'  where SP_ID='"+sp.getId().getIdValue()+"'");
					updPrepareStatement.executeUpdate();
				}
			}
		}else{
			//Normal flow
			setServiceAgreementConQtyType(contQTypeKW,loadKW);
			setServiceAgreementConQtyType(contQTypeKVA,loadKVA);
			setServiceAgreementConQtyType(contQTypeBHP,loadBHP);
		}
		
		logger.info(">>>>>>>>>>>>>>>>> Exiting getContractQuantityType >>>>>>>>>>>>>>>>>>>>>");
		
	}
	
	/**
	 * Creates a contract quantity of the given type on the utility agreement, effective on the
	 * system date. serAgreConQty keeps the last key built.
	 */
	private void setServiceAgreementConQtyType(String contQType,BigDecimal load){

		ServiceAgreementContractQuantity_DTO  serAgreConDto = new ServiceAgreementContractQuantity_DTO();
		serAgreConQty = new ServiceAgreementContractQuantity_Id(new ServiceAgreement_Id(utilitySA.getId().getIdValue()), new ContractQuantityType_Id(contQType), getSystemDateTime().getDate());
		serAgreConDto.setId(serAgreConQty);
		serAgreConDto.setContractQuantity(load);
		serAgreConDto.setVersion(1);
		serAgreConDto.newEntity();
	}
	
/**
 * Sets every existing quantity of the given type on the utility agreement to the new amount,
 * across all effective dates. When the agreement has none of that type, nothing is created. Each
 * key is rebuilt from the agreement, the type and the row's own effective date, so each row is
 * changed where it stands.
 */
private void updateServiceAgreementConQtyType(String contQType,BigDecimal load){
	logger.info(">>>>>>>>>>>>>>>>> Inside updateServiceAgreementConQtyType >>>>>>>>>>>>>>>>>>>>>");
	Iterator saCont = utilitySA.getContractQuantities().asSet().iterator();
	while(saCont.hasNext()) {
		ServiceAgreementContractQuantity saContQuant =(ServiceAgreementContractQuantity) saCont.next();
		if(saContQuant.getId().getContractQuantityTypeId().getEntity().getId().getIdValue().toString().trim().equals(contQType.toString().trim())){
			ServiceAgreementContractQuantity_Id saCon = new ServiceAgreementContractQuantity_Id(new ServiceAgreement_Id(utilitySA.getId().getIdValue()), new ContractQuantityType_Id(contQType), saContQuant.fetchIdEffectiveDate());
			ServiceAgreementContractQuantity_DTO saDto = saCon.getEntity().getDTO();
			saDto.setContractQuantity(load);
			saCon.getEntity().setDTO(saDto);
		}
		
	}
	logger.info(">>>>>>>>>>>>>>>>> Exiting updateServiceAgreementConQtyType >>>>>>>>>>>>>>>>>>>>>");
	
	}
/**
 * Looks up the rate schedule that getOptionValue returns for RATEMAPPING keyed by stCode. A
 * non-blank result replaces all rate schedule history of the utility agreement with one entry
 * pointing at that schedule. A blank or null result adds the configuration error and changes
 * nothing.
 */
private void setRateSchedule(){
	logger.info(">>>>>>>>>>>>>>>>> Inside setRateSchedule >>>>>>>>>>>>>>>>>>>>>");
	featureConfigValue = new CMFeatureConfigurationValue_Impl();
	rateSch = featureConfigValue.getOptionValue("RATEMAPPING", stCode);
	 
	if(!isBlankOrNull(rateSch)){
		
		RateSchedule_Id rateSchedule = new RateSchedule_Id(rateSch);
		if(!utilitySA.getRateScheduleHistories().isEmpty()){
			utilitySA.getRateScheduleHistories().removeAll();
		}
		// This entry takes the process date, unlike the characteristic and quantity writes, which
		// use the system date.
		ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(utilitySA, getProcessDateTime().getDate());
		ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();
		saRsHistory_DTO.setId(saRsHistory_Id);
		saRsHistory_DTO.setRateScheduleId(rateSchedule);
		saRsHistory_DTO.newEntity();
		
	}else{
		/*if the rateSch is null throwing a common message*/
		addError(MessageRepository.requriedRateScheduleConfig());
	}
	logger.info(">>>>>>>>>>>>>>>>> Exiting setRateSchedule >>>>>>>>>>>>>>>>>>>>>");
}

	/*method to convert the KVA and BHP to KW. 
	 *parameters are input type and LoadUnit
	*/

	private double convertKVABHPtoKW(String UType, String load) {
	
		// Multiplies by 0.9 for KVA and by 0.746 for BHP, so 10 KVA gives 9.0 and 10 BHP gives
		// 7.46. Any other unit returns 0.0. The string is parsed through BigDecimal before it
		// becomes a double.
		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0.0d; 
		if(UType.trim().equalsIgnoreCase("KVA")){
	  
			totLoadKW = tLoad * 0.9d;
		}
		if(UType.trim().equalsIgnoreCase("BHP")){
			totLoadKW = tLoad * 0.746d;
		}
		return totLoadKW;
	}

	/**
	 * Stores the case that invoke and every helper read; it has to run before invoke.
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		todoCase=toDoCase;
	}

	/**
	 * Leaves the next status untouched, because this algorithm never chooses a status.
	 */
	@Override
	public void setNextCaseStatus(CaseStatus caseStatus) {
	}
}
