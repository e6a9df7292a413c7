/*
 * For the account id in the header, read finds one open case of the listed case types and returns
 * its id in CHAR_FLD4. It then posts the trimmed header values CHAR_FLD1, CHAR_FLD2 and CHAR_FLD3
 * as the CM_DIV, FDR and SS characteristics of that case. The last two values are also written
 * into ci_sp_geo for the service point that getServicePointId picks from the case premise. For
 * each geo type, read checks whether the ServicePointGeographicLocation exists and calls
 * insertSpGeoChars or updateSpGeoChars. With no open case, read returns early and posts nothing.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class CmFetchCaseIdAndPostChar extends CmFetchCaseIdAndPostChar_Gen {
	Logger logger = LoggerFactory.getLogger(CmFetchCaseIdAndPostChar.class);
	/**
	 * The output element that read fills and returns; CHAR_FLD4 is the only field ever put into
	 * it.
	 */
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Each call to updateSpGeoChars or insertSpGeoChars replaces its field with a freshly created
	 * statement, so nothing carries over between calls.
	 */
	PreparedStatement updateSpGeoCharQuery = null;
	PreparedStatement insertSpGeoCharQuery = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("Start of the read method>>>>>>>>>");
		// The trimmed value is the one bound to ACCT_ID, so padding in the input does not stop the
		// match.
		String accounttId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info(new StringBuilder().append(" account Id is >>>>>>>>>> ").append(accounttId).toString());
		String caseId = null;
		// QUERY TO FETCH ONE CASE ASSOCIATED WITH THE GIVEN ACCOUNT
		StringBuilder caseStatusSb = new StringBuilder();
		// Case type codes are compared after trim(Case_type_cd), so padded codes in the table
		// still match the listed ones; only cases whose CASE_COND_FLG is 'OPEN' count.
		caseStatusSb.append(
				"SELECT CASE_ID from ci_case  where trim(Case_type_cd) in('CMNCPORTAL','DV_OLD_CASE','MV_OLD_CASE','PU_OLD_CASE','PV_OLD_CASE','CM_OLD_TEMP','DV-NCTEM','MV-NCTEM','PU-NCTEM','PV-NCTEM','DV-NC-TEM-TA','MV-NC-TEM-TA','PV-NC-TEM-TA','PU-NC-TEM-TA','CM_UPDGEOCH') AND ");
		caseStatusSb.append(" CASE_COND_FLG ='OPEN' AND ");
		caseStatusSb.append(" ACCT_ID = :acctId");
		logger.info(new StringBuilder().append("Case Query >>>>>>>>>>>> ").append(caseStatusSb).toString());
		PreparedStatement preparedStatement;
		preparedStatement = createPreparedStatement(caseStatusSb.toString());
		preparedStatement.bindString("acctId", accounttId, "ACCT_ID");

		// Only one row is taken even when the account has several matching open cases; with no
		// ORDER BY, the database decides which one comes back.
		SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow();
		if (notNull(serviceQueryFirstRow)) {
			caseId = serviceQueryFirstRow.getString("CASE_ID");
			logger.info(new StringBuilder().append("caseIdCheck >>>>>>> ").append(caseId).toString());
			root.put(STRUCTURE.CHAR_FLD4, caseId);
		}

		// Without a case there is nothing to attach characteristics to, so the method returns
		// before reading the other three header fields.
		if (isNull(caseId)) {
			logger.info("No open case found for the account, nothing posted>>>>>");
			return root;
		}

		ToDoCase_Id todoCase = new ToDoCase_Id(caseId);

		String divisionNm = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD1).trim();
		logger.info(new StringBuilder().append(" divisionName is >>>>>>>>>> ").append(divisionNm).toString());

		String feederCode = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD2).trim();
		logger.info(new StringBuilder().append(" feederCode is >>>>>>>>>> ").append(feederCode).toString());

		String subStationName = getInputHeader().get(STRUCTURE.HEADER.CHAR_FLD3).trim();
		logger.info(new StringBuilder().append(" subStationName is >>>>>>>>>> ").append(subStationName).toString());

		// ADDING THE CHAR VALUES TO CASE AS THE CHARACTERISTIC TYPE VALUES
		ccbUtils.addCaseChars(todoCase.getEntity(), "CM_DIV", divisionNm, BigInteger.ONE, "ADV");
		logger.info("divisionNm posted on case char>>>>>");

		ccbUtils.addCaseChars(todoCase.getEntity(), "FDR", feederCode, BigInteger.ONE, "ADV");
		logger.info("feederCode posted on case char>>>>>");

		ccbUtils.addCaseChars(todoCase.getEntity(), "SS", subStationName, BigInteger.ONE, "ADV");
		logger.info("subStationName posted on case char>>>>>");

		// ADDING THE CHAR VALUES TO PREMISE-SERVICEPOINT AS THE GEOGRAPHICAL TYPES
		Premise premise = todoCase.getEntity().getPremiseId().getEntity();
		logger.info(new StringBuilder().append("################ Permise Entity is : ").append(premise).toString());

		ServicePoint servicePoint = getServicePointId(premise);
		// This exception stops read after the three case characteristics have already been added.
		if (isNull(servicePoint)) {
			throw new RuntimeException("No service point with status I, R, T or C found for premise " + premise);
		}
		ServicePoint_Id servicePointId = servicePoint.getId();
		logger.info(
				new StringBuilder().append("################ servicePointId " + " is : ").append(servicePointId).toString());

		// ADDING Or UPDATING 'FDR'
		GeographicType_Id geoTypeFDR_Id = new GeographicType_Id("FDR");
		ServicePointGeographicLocation_Id spGeoFDR_Id = new ServicePointGeographicLocation_Id(servicePointId,
				geoTypeFDR_Id);
		CharacteristicType_Id fdrIdCharType_Id = new CharacteristicType_Id("FDR");
		if (isNull(spGeoFDR_Id.getEntity())) {
			insertSpGeoChars(fdrIdCharType_Id.getIdValue(), feederCode, servicePointId);
			logger.info("inserted row in ci_sp_geo for FDR>>>>>");
		} else {
			updateSpGeoChars(fdrIdCharType_Id.getIdValue(), feederCode, servicePointId);
			logger.info("UPDATED row in ci_sp_geo for FDR>>>>>");
		}

		// ADDING Or UPDATING 'SS'
		GeographicType_Id geoTypeSS_Id = new GeographicType_Id("SS");
		ServicePointGeographicLocation_Id spGeoSS_Id = new ServicePointGeographicLocation_Id(servicePointId,
				geoTypeSS_Id);
		CharacteristicType_Id ssIdCharType_Id = new CharacteristicType_Id("SS");
		if (isNull(spGeoSS_Id.getEntity())) {
			insertSpGeoChars(ssIdCharType_Id.getIdValue(), subStationName, servicePointId);
			logger.info("inserted row in ci_sp_geo for SS>>>>>");
		} else {
			updateSpGeoChars(ssIdCharType_Id.getIdValue(), subStationName, servicePointId);
			logger.info("UPDATED row in ci_sp_geo for SS>>>>>");
		}
		logger.info(new StringBuilder().append("End OF the Code>>>>>>>>>>>>>>>>>>>>>>>>>>").toString());
		return root;
	}

	// DESIGNING THE ROUTINE TO FETCH SERVICE POINT
	public ServicePoint getServicePointId(Premise premiseEntity) {
		ServicePoint sp = null;
		Query<ServicePoint> spointQuery = createQuery("From ServicePoint sp where sp.premise=:prem");
		spointQuery.bindEntity("prem", (SimpleKeyedBusinessEntity) premiseEntity);
		List<ServicePoint> spList = spointQuery.list();
		String servicePointStatus = "";
		for (ServicePoint servicePointVal : spList) {
			// The trim lets a padded lookup value such as "I " still pass the equals checks below.
			servicePointStatus = servicePointVal.getId().getEntity().getServicePointStatus().getLookupValue()
					.fetchIdFieldValue().trim();
			if (servicePointStatus.equals("I") || servicePointStatus.equals("R") || servicePointStatus.equals("T")
					|| servicePointStatus.equals("C")) {
				sp = servicePointVal.getId().getEntity();
				logger.info(new StringBuilder().append("#################### Service Point Entity is : ").append(sp)
						.append("  and Service Point Status is: ").append(sp.getServicePointStatus()).toString());
				// Breaking here keeps the first match, so later qualifying service points are
				// ignored.
				break;
			}
		}
		return sp;
	}

	/**
	 * Adds a ci_sp_geo row with version 1. Any exception is printed and rethrown, so read()
	 * stops instead of logging the insert.
	 */
	private void insertSpGeoChars(String charTypeCode, String geoCharValue, ServicePoint_Id spId) {
		// The insert binds the trimmed string id, while the update binds the ServicePoint_Id
		// itself.
		String servicepointId = spId.getIdValue().trim();
		try {
			String insertQuery = new StringBuilder().append(" insert into ci_sp_geo ").append( " (sp_id,geo_type_cd,geo_val,version) ")
					.append(" values(:spId,:geoTypeCd,:geoVal,'1') ").toString();
			insertSpGeoCharQuery = createPreparedStatement(insertQuery);
			insertSpGeoCharQuery.bindString("spId", servicepointId, "SP_ID");
			insertSpGeoCharQuery.bindString("geoTypeCd", charTypeCode, "GEO_TYPE_CD");
			// geo_val is bound through the geographicValue property exactly as passed, with no
			// trim; the update trims its value first.
			insertSpGeoCharQuery.bindStringProperty("geoVal", ServicePointGeographicLocation.properties.geographicValue,
					geoCharValue);
			insertSpGeoCharQuery.executeUpdate();
			logger.info(new StringBuilder().append("####################### Service Point Geo char successfully Inserted in ")
					.append("CI_SP_GEO table and the Char value is : ")
					.append(geoCharValue).toString());
		} catch (Exception e) {
			e.printStackTrace();
			// Unchecked exceptions are rethrown unchanged and checked ones are wrapped, so callers
			// only ever see unchecked exceptions.
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}
	}

	/**
	 * Overwrites geo_val of the row for this service point and type. As with the insert, an
	 * exception is printed and rethrown.
	 */
	private void updateSpGeoChars(String charTypeCode, String geoCharValue, ServicePoint_Id spId) {
		try {
			String updateQuery = new StringBuilder().append(" Update ci_sp_geo " )
					.append( "set geo_val=:geoVal where geo_type_cd=:geoTypeCd and sp_id=:sp_Id ").toString();
			updateSpGeoCharQuery = createPreparedStatement(updateQuery);
			updateSpGeoCharQuery.bindStringProperty("geoVal", ServicePointGeographicLocation.properties.geographicValue,
					geoCharValue.trim());
			updateSpGeoCharQuery.bindString("geoTypeCd", charTypeCode, "GEO_TYPE_CD");
			// The cast to StringId lets bindId bind the service point key for the sp_id match.
			updateSpGeoCharQuery.bindId("sp_Id", (StringId) spId);
			// If no row matches sp_id and geo_type_cd, nothing changes; read only calls this after
			// the entity lookup has found the row.
			updateSpGeoCharQuery.executeUpdate();
			logger.info(new StringBuilder().append("####################### Service Point Geo char successfully updated in ")
					.append("CI_SP_GEO table and the Char Value is : ").append(geoCharValue).toString());
		} catch (Exception e) {
			e.printStackTrace();
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}
	}
}
