/*
 * Enter-status case algorithm that copies the case's geographic characteristics into the CI_SP_GEO
 * rows of one service point of the case's premise. invoke first resolves the service point through
 * getServicePointId, which also stores its id in the spId field. Every later insert or update keys
 * its row on that field, so the lookup must run before the characteristic loop. Each case
 * characteristic whose trimmed type code equals one of eight configured type parameters is mapped
 * to a fixed geographic type code. The row for that service point and geographic type is then
 * updated if it exists, or inserted if it does not.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Copies the geographic characteristics of a case onto the service point of the case's premise.
 */
public class CmUpdateSpGeoChar_Impl extends CmUpdateSpGeoChar_Gen implements EnterStatusAlgorithmSpot {
	public final static Logger logger = LoggerFactory.getLogger(CmUpdateSpGeoChar.class);
	/**
	 * Case handed in by setCase; invoke reads the premise and characteristics from it, so setCase
	 * must be called first.
	 */
	ToDoCase toDoCase = null;
	Account_Id accountId = null;
	Premise premise = null;
	private ServicePoint servicePoint = null;
	private ServicePoint_Id spId = null;
	/**
	 * Last value read for each geographic characteristic type; each is overwritten whenever a
	 * matching characteristic is seen and is used only to build that characteristic's insert or
	 * update.
	 */
	String spGeoBuildId_Value;
	String spGeoDT_Id_Value;
	String spGeoDT_Desc_Id_Value;
	String spGeoFDR_Id_Value;
	String spGeoFloor_Id_Value;
	String spGeoNETWID_Id_Value;
	String spGeoPoleNo_Id_Value;
	String spGeoSS_Id_Value;
	

	CCBUtils ccbUtils = new CCBUtils();
	
	/**
	 * Both statements are recreated on every update or insert call; these fields only hold the
	 * most recent one.
	 */
	PreparedStatement updateSpGeoCharQuery = null;
	PreparedStatement insertSpGeoCharQuery = null;

	
	/**
	 * This and the next two overrides return null, so this algorithm supplies no next status,
	 * transition condition or auto-transition flag.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase newCase) {
		this.toDoCase = newCase;

	}

	/**
	 * The original status is ignored; nothing in invoke depends on it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

	}

	@Override
	public void invoke() {
		accountId = toDoCase.getAccountId();
		premise = toDoCase.fetchPremise();
		
		logger.info("################ Permise Entity is : "+premise);
		
		// Resolves the service point and, as a side effect, sets spId, which every insert and
		// update below binds.
		servicePoint = getServicePointId(premise);
		
		// spId is assigned here only when a service point came back; otherwise the
		// missing-service-point message is added through addError.
		if(!isNull(servicePoint) && servicePoint != null) {
			spId = servicePoint.getId();
		}
		else {
			addError(MessageRepository.validServicePointNotFound());
		}
		
		ToDoCaseCharacteristics caseChars = toDoCase.getCharacteristics();
		
		Set<CaseCharacteristic> caseCharsSet = caseChars.asSet();
		
		Iterator<CaseCharacteristic> iterator = caseCharsSet.iterator();
		
		String caseCharType = "";
		CaseCharacteristic caseCharacteristic = null;
		// Each characteristic is tested against the eight configured type codes in turn; only the
		// first match applies, and a characteristic matching none is skipped. If the case holds
		// several values of one type, each is written in iteration order and the last one written
		// stays in the row.
		while(iterator.hasNext()) {
			
			caseCharacteristic = iterator.next();
			
			// Trimmed so that padding in the stored type code does not defeat the exact,
			// case-sensitive equals comparisons below.
			caseCharType= caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			
			logger.info("############ Characteristic Type Code is : "+caseCharType);
			
			// Example: a characteristic whose type equals getBuildingId() with value B12 is mapped
			// to geographic type BUILD_ID; if no location entity exists for (spId, BUILD_ID) a row
			// is inserted, otherwise that row's geo_val becomes B12.
			if(caseCharType.equals(getBuildingId())) {
				spGeoBuildId_Value = caseCharacteristic.getAdhocCharacteristicValue();
				logger.info("############ Characteristic Type Code Value is : "+spGeoBuildId_Value);
				GeographicType_Id geoTypeBuilding_Id = new GeographicType_Id("BUILD_ID");
				// The composite id of service point and geographic type is used only to test
				// whether a location row already exists.
				ServicePointGeographicLocation_Id spGeoBuild_Id = new ServicePointGeographicLocation_Id(spId,geoTypeBuilding_Id);
				
				if(isNull(spGeoBuild_Id.getEntity())) {
					insertSpGeoChars(caseCharType,spGeoBuildId_Value);
				}
				else{
					updateSpGeoChars(geoTypeBuilding_Id.getIdValue(),spGeoBuildId_Value);
				}
			}
			else if(caseCharType.equals(getDistributionTransformer())) {
				spGeoDT_Id_Value = caseCharacteristic.getAdhocCharacteristicValue();
				logger.info("############ Characteristic Type Code Value is : "+spGeoDT_Id_Value);
				GeographicType_Id geoTypeDT_Id = new GeographicType_Id("DT"); 
				ServicePointGeographicLocation_Id spGeoDT_Id = new ServicePointGeographicLocation_Id(spId,geoTypeDT_Id);
				
				if(isNull(spGeoDT_Id.getEntity())) {
					insertSpGeoChars(caseCharType,spGeoDT_Id_Value);
				}
				else {
					updateSpGeoChars(geoTypeDT_Id.getIdValue(),spGeoDT_Id_Value);
				}
			}
			else if(caseCharType.equals(getDT_Desc())) {
				spGeoDT_Desc_Id_Value = caseCharacteristic.getAdhocCharacteristicValue();
				logger.info("############ Characteristic Type Code Value is : "+spGeoDT_Desc_Id_Value);
				GeographicType_Id geoTypeDT_DESC_Id = new GeographicType_Id("DT_DESC"); 
				ServicePointGeographicLocation_Id spGeoDT_Desc_Id = new ServicePointGeographicLocation_Id(spId,geoTypeDT_DESC_Id);
				
				if(isNull(spGeoDT_Desc_Id.getEntity())) {
					insertSpGeoChars(caseCharType,spGeoDT_Desc_Id_Value);
				}
				else{
					updateSpGeoChars(geoTypeDT_DESC_Id.getIdValue(),spGeoDT_Desc_Id_Value);
					
				}
			}
			else if(caseCharType.equals(getFeeder())) {
				spGeoFDR_Id_Value = caseCharacteristic.getAdhocCharacteristicValue();
				logger.info("############ Characteristic Type Code Value is : "+spGeoFDR_Id_Value);
				GeographicType_Id geoTypeFDR_Id = new GeographicType_Id("FDR"); 
				ServicePointGeographicLocation_Id spGeoFDR_Id = new ServicePointGeographicLocation_Id(spId,geoTypeFDR_Id);
				
				if(isNull(spGeoFDR_Id.getEntity())) {
					insertSpGeoChars(caseCharType,spGeoFDR_Id_Value);
				}
				else{
					updateSpGeoChars(geoTypeFDR_Id.getIdValue(),spGeoFDR_Id_Value);
					
				}
			}
			else if(caseCharType.equals(getFloorNo())) {
				spGeoFloor_Id_Value = caseCharacteristic.getAdhocCharacteristicValue();
				logger.info("############ Characteristic Type Code Value is : "+spGeoFloor_Id_Value);
				GeographicType_Id geoTypeFLOOR_No_Id = new GeographicType_Id("FLOOR_NO"); 
				ServicePointGeographicLocation_Id spGeoFloor_Id = new ServicePointGeographicLocation_Id(spId,geoTypeFLOOR_No_Id);
				
				if(isNull(spGeoFloor_Id.getEntity())) {
					insertSpGeoChars(caseCharType,spGeoFloor_Id_Value);
				}
				else{
					updateSpGeoChars(geoTypeFLOOR_No_Id.getIdValue(),spGeoFloor_Id_Value);
				}
			}
			else if(caseCharType.equals(getNETWID())) {
				spGeoNETWID_Id_Value = caseCharacteristic.getAdhocCharacteristicValue();
				logger.info("############ Characteristic Type Code Value is : "+spGeoNETWID_Id_Value);
				GeographicType_Id geoTypeNETWID_Id = new GeographicType_Id("NETWID"); 
				ServicePointGeographicLocation_Id spGeoNETWID_Id = new ServicePointGeographicLocation_Id(spId,geoTypeNETWID_Id);
				
				if(isNull(spGeoNETWID_Id.getEntity())) {
					insertSpGeoChars(caseCharType,spGeoNETWID_Id_Value);
				}
				else{
					updateSpGeoChars(geoTypeNETWID_Id.getIdValue(),spGeoNETWID_Id_Value);
				}
			}
			else if(caseCharType.equals(getPoleNo())) {
				spGeoPoleNo_Id_Value = caseCharacteristic.getAdhocCharacteristicValue();
				logger.info("############ Characteristic Type Code Value is : "+spGeoPoleNo_Id_Value);
				GeographicType_Id geoTypePOLENO_Id = new GeographicType_Id("POLE NO"); 
				ServicePointGeographicLocation_Id spGeoPoleNo_Id = new ServicePointGeographicLocation_Id(spId,geoTypePOLENO_Id);
				
				if(isNull(spGeoPoleNo_Id.getEntity())) {
					insertSpGeoChars(caseCharType,spGeoPoleNo_Id_Value);
				}
				else{
					updateSpGeoChars(geoTypePOLENO_Id.getIdValue(),spGeoPoleNo_Id_Value);
				}
			}
			else if(caseCharType.equals(getSubStation())) {
				spGeoSS_Id_Value = caseCharacteristic.getAdhocCharacteristicValue();
				logger.info("############ Characteristic Type Code Value is : "+spGeoSS_Id_Value);
				GeographicType_Id geoTypeSS_Id = new GeographicType_Id("SS"); 
				ServicePointGeographicLocation_Id spGeoSS_Id = new ServicePointGeographicLocation_Id(spId,geoTypeSS_Id);
				
				if(isNull(spGeoSS_Id.getEntity())) {
					insertSpGeoChars(caseCharType,spGeoSS_Id_Value);
				}
				else {
					updateSpGeoChars(geoTypeSS_Id.getIdValue(),spGeoSS_Id_Value);
				}
				
			}
		}

	}
	
	/**
	 * Returns the first service point of the premise with an installed meter whose
	 * configuration type is neither OA_HT_TOU nor OA_KVAHCFG; also sets spId.
	 */
	private ServicePoint getServicePointId(Premise premiseEntity) {
		// Stays null when no row qualifies, which invoke treats as no service point found.
		ServicePoint sp = null;
		// Joins service point, meter history and meter configuration for the bound premise; the
		// null removal date condition keeps only current history rows.
		final String queryString = "from ServicePointMeterHistory spHist, MeterConfiguration mtrconf, "
				+ "ServicePoint sp where sp.premise =:prem_id and sp.id = spHist.servicePoint and "
				+ "spHist.meterConfiguration = mtrconf.id and spHist.removalDateTime is null ";
		
		ServicePointMeterHistory_Id spHistId = null;
		
			Query<QueryResultRow> query = createQuery(queryString);
		    query.bindId("prem_id", (StringId) premiseEntity.getId());
		    // Only the history id is read back; the removal date is added as a result column so
		    // the rows can be ordered by it.
		    query.addResult("id", "spHist.id");
			query.addResult("removalDtae", "spHist.removalDateTime");
		    query.orderBy("removalDtae", -1);
			// listSize is checked first so that list() is fetched only when rows exist.
			if (query.listSize() > 0l) {
				List<QueryResultRow> sqlrow = query.list();
				Iterator i = sqlrow.iterator();
				while (i.hasNext()) {
					QueryResultRow sqllist1 = (QueryResultRow) i.next();
					spHistId = (ServicePointMeterHistory_Id) sqllist1.get("id");
					// Configuration type codes are trimmed and compared case-insensitively, so a
					// padded lower-case code is skipped too. Example: two current meters, the
					// first OA_KVAHCFG and the second of any other type, give the second meter's
					// service point.
					if (!spHistId.getEntity()
							.getMeterConfiguration().getMeterConfigurationType().getId().getIdValue().trim()
							.equalsIgnoreCase("OA_HT_TOU")
							&& !spHistId.getEntity()
									.getMeterConfiguration().getMeterConfigurationType().getId().getIdValue().trim()
									.equalsIgnoreCase("OA_KVAHCFG")) { 
						String sp_id = spHistId.getEntity().getServicePoint().getId().getIdValue().trim();
						spId = new ServicePoint_Id(sp_id);
						sp = spId.getEntity();
						return sp;
					}
				}
			}
		return sp;
	}
	
	/**
	 * Sets geo_val on the CI_SP_GEO row keyed by the given geographic type code and the current
	 * spId; the value is trimmed before binding, so a null value throws inside the try.
	 */
	private void updateSpGeoChars(String charTypeCode ,String geoCharValue) {
		try {
			String updateQuery =" Update ci_sp_geo set geo_val=:geoVal where geo_type_cd=:geoTypeCd and sp_id=:sp_Id ";
		
		updateSpGeoCharQuery = createPreparedStatement(updateQuery);
		
		updateSpGeoCharQuery.bindStringProperty("geoVal", ServicePointGeographicLocation.properties.geographicValue , geoCharValue.trim());
		updateSpGeoCharQuery.bindString("geoTypeCd", charTypeCode, "GEO_TYPE_CD");
		updateSpGeoCharQuery.bindId("sp_Id", (StringId) spId);
		updateSpGeoCharQuery.executeUpdate();
		logger.info("####################### Service Point Geo char successfully updated in CI_SP_GEO table and the Char Value is : "+geoCharValue);
		
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Adds a CI_SP_GEO row for spId with the given type code, the value as given, and version 1.
	 * spId is read before the try, so a null spId throws here rather than being caught.
	 */
	private void insertSpGeoChars(String charTypeCode ,String geoCharValue) {
		String servicepointId = spId.getIdValue().trim();
		
	try {
			
			String insertQuery = " insert into ci_sp_geo  (sp_id,geo_type_cd,geo_val,version) "
					+ " values(:spId,:geoTypeCd,:geoVal,'1') ";
			
			insertSpGeoCharQuery =createPreparedStatement(insertQuery);
			insertSpGeoCharQuery.bindString("spId", servicepointId, "SP_ID");
			insertSpGeoCharQuery.bindString("geoTypeCd", charTypeCode, "GEO_TYPE_CD");
			insertSpGeoCharQuery.bindString("geoVal", geoCharValue, "GEO_VAL");
			insertSpGeoCharQuery.executeUpdate();
			logger.info("####################### Service Point Geo char successfully Inserted in CI_SP_GEO table and the Char value is : "+geoCharValue);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
}
