/*
 * Copies a to-do case's characteristics onto the account's active electric service agreement, the
 * premise's service point and the premise itself, as an exit-status algorithm. setCase must run
 * before invoke. invoke picks the utility SA and the service point into fields, rebuilds the
 * point's CM_WAMFA characteristic from the account division, and then hands each case
 * characteristic row to a writer chosen by its type code. The row's CHAR_TYPE_FLG (ADV or DFV)
 * decides whether the adhoc value or the predefined value is written. The total-load row is
 * handled differently: it drives contract quantities and, when the load-enhancement option reads
 * YES, the service point type in CI_SP.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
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
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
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
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CMPostCaseDataToSASPForLoadEnhancement_Impl
		extends CMPostCaseDataToSASPForLoadEnhancement_Gen implements ExitStatusAlgorithmSpot {
	/**
	 * Holds the last service point that the premise query returned. invoke never resets it, so it
	 * keeps its previous value when the query returns no rows.
	 */
	ServicePoint sp;

	ServiceAgreement serviceAgreement;

	/**
	 * Holds the first service agreement, in query order, that passes the electric-SA test in
	 * invoke. It is null when none passes, and setCaseDataToSASP then reports
	 * serviceAgreementRequired through addError.
	 */
	ServiceAgreement utilitySA;
	Account_Id accountId;

	ToDoCase todoCase;

	Premise_Id premiseID;

	/**
	 * getContractQuantityType reassigns this while getCaseCharData is still looping. The outer
	 * loop walks its local rows list, not this field.
	 */
	PreparedStatement selectStatement;

	/**
	 * Holds the id of the contract quantity that setServiceAgreementConQtyType created most
	 * recently; each call overwrites it.
	 */
	ServiceAgreementContractQuantity_Id serAgreConQty = null;

	private CMFeatureConfigurationValue_Impl featureConfigValue = null;
	String rateSch = null;
	String stCode = null;

	private static final Logger logger = LoggerFactory.getLogger(CMPostCaseDataToSASPForLoadEnhancement_Impl.class);

	/**
	 * Works as a scratch holder. Each comparison in getCaseCharData assigns the next configured
	 * code here before testing it, so after every row it holds the subdivision code, the last one
	 * assigned.
	 */
	String cType = null;
	/**
	 * Holds the unit read from the case's load-unit characteristic; when several such rows exist,
	 * the last one read wins.
	 */
	String loadUnittype = null;
	String contQType = null;
	/**
	 * Reused for every ad hoc SQL statement; each use creates a new statement before executing it.
	 */
	PreparedStatement updPrepareStatement = null;

	/**
	 * Must be called before invoke, which reads the account, the premise and the case id from this
	 * case.
	 */
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.todoCase = paramToDoCase;

	}

	@Override
	public void setNextCaseStatus(CaseStatus paramCaseStatus) {

	}

	/**
	 * Sets accountId and premiseID from the case, then fills utilitySA and sp. getCaseCharData
	 * comes last because the writers it calls read both fields.
	 */
	@Override
	public void invoke() {
		this.accountId = this.todoCase.getAccountId();
		this.premiseID = this.todoCase.getPremiseId();
		String CharValue = null;

		// Loads every service agreement of the case's account. The loop below stops at the first
		// one that qualifies, so query order decides between several active electric SAs.
		Query saQuery = this.createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) this.todoCase.fetchAccount().getId().getEntity());

		Iterator saIterator = saQuery.list().iterator();

		while (saIterator.hasNext()) {
			this.serviceAgreement = (ServiceAgreement) saIterator.next();

			// Pick the active electric utility SA that receives the case characteristics.
			if ((this.serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E"))
					&& (this.serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue())
					&& (!this.serviceAgreement.getStatus().isStopped())
					&& (!this.serviceAgreement.getStatus().isClosed())
					&& (!this.serviceAgreement.getStatus().isPendingStop())) {
				this.utilitySA = this.serviceAgreement;
				break;
			}
		}

		// Without a premise, no service point is chosen and CM_WAMFA is left untouched; the else
		// branch records premiseRequired instead.
		if (this.premiseID != null) {
			Query spQuery = this.createQuery("from ServicePoint sp where sp.premise=:PremiseID");
			spQuery.bindEntity("PremiseID", (SimpleKeyedBusinessEntity) this.todoCase.fetchPremise().getId().getEntity());

			Iterator spIterator = spQuery.list().iterator();

			// Walks the whole list but keeps only the last point. With several points on one
			// premise, query order decides which point is used; an empty list leaves sp unchanged.
			while (spIterator.hasNext()) {
				this.sp = (ServicePoint) spIterator.next();
			}
			
		if (notNull(sp)) {	
		  // Removes every CM_WAMFA row of the point, whatever its effective date, so the new row
		  // dated today is the only row of that type afterwards.
		  updPrepareStatement = createPreparedStatement(" delete from CI_SP_CHAR  where SP_ID= "+ "'"+ this.sp.getId().getIdValue()+"'" +" and " +" CHAR_TYPE_CD= 'CM_WAMFA' " );
		  updPrepareStatement.executeUpdate();
		  
		// Re-create CM_WAMFA with a code derived from the account's division.
		String division =  this.todoCase.fetchAccount().getDivisionId().getIdValue().trim();
		ServicePointCharacteristic_DTO sp_Dto = new ServicePointCharacteristic_DTO();
		ServicePointCharacteristic_Id servicePointCharId = new ServicePointCharacteristic_Id(this.sp.getId(), new CharacteristicType_Id("CM_WAMFA") , this.getSystemDateTime().getDate());
		sp_Dto.setId(servicePointCharId);
		
		// The comparison is exact and case-sensitive after trimming: DVVNL gives 02, while dvvnl
		// or any unlisted division falls through to 04.
		if(division.equals("PVVNL"))
		{
			sp_Dto.setCharacteristicValue("01");
		} else if(division.equals("DVVNL")) {
			sp_Dto.setCharacteristicValue("02");
		} else if(division.equals("MVVNL")) {
			sp_Dto.setCharacteristicValue("03");
		} else {
			sp_Dto.setCharacteristicValue("04");
		}
		sp_Dto.setVersion(1L);
		sp_Dto.newEntity();
	}
}else {
    addError(MessageRepository.premiseRequired());
}

		getCaseCharData();
	}

	/**
	 * Reads every characteristic of the case together with its type flag and routes each row by
	 * type code. Configured codes from the getX accessors and a few fixed codes go to
	 * setCaseDataToSASP; zone, circle, division and subdivision go to setCaseDataToEntity. The
	 * checks are independent ifs, so a row reaches every writer whose code it matches. Rows are
	 * handled in query order.
	 */
	private void getCaseCharData() {
		this.selectStatement = createPreparedStatement(
				"select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL ,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD and case.CASE_ID =:caseId ");
		this.selectStatement.bindId("caseId", (StringId) this.todoCase.getId());

		List<SQLResultRow> rows = this.selectStatement.list();
		for (SQLResultRow seqrow1 : rows) {
			String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();
			String preValue = seqrow1.getString("CHAR_VAL").toString().trim();
			String adhocValue = seqrow1.getString("ADHOC_CHAR_VAL").toString().trim();

			// Each condition assigns the compared code to cType before testing it. The writer
			// therefore receives that trimmed configured code, not the row's raw CHAR_TYPE_CD.
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getTotalLoad().getId().getIdValue().trim()))
				setCaseDataToSASP(charFlg, this.cType, preValue, adhocValue);
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getCapacity().getId().getIdValue().trim()))
				setCaseDataToSASP(charFlg, this.cType, preValue, adhocValue);
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getStartProduction().getId().getIdValue().trim()))
				setCaseDataToSASP(charFlg, this.cType, preValue, adhocValue);
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getTypePhase().getId().getIdValue().trim()))
				setCaseDataToSASP(charFlg, this.cType, preValue, adhocValue);
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getRatio().getId().getIdValue().trim()))
				setCaseDataToSASP(charFlg, this.cType, preValue, adhocValue);
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getEmerencyService().getId().getIdValue().trim()))
				setCaseDataToSASP(charFlg, this.cType, preValue, adhocValue);
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getPostTFRDTNO().getId().getIdValue().trim()))
				setCaseDataToSASP(charFlg, this.cType, preValue, adhocValue);

			// The ST code is also kept in stCode as the predefined value, even when the row's flag
			// is ADV.
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getStCode().getId().getIdValue().trim())) {
				setCaseDataToSASP(charFlg, this.cType, preValue, adhocValue);
				stCode = preValue;
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getLoadUnit().getId().getIdValue().trim()))
				setCaseDataToSASP(charFlg, this.cType, preValue, adhocValue);
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getPurphaseSupply().getId().getIdValue().trim()))
				setCaseDataToSASP(charFlg, this.cType, preValue, adhocValue);
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getStartDateSupply().getId().getIdValue().trim()))
				setCaseDataToSASP(charFlg, this.cType, preValue, adhocValue);
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getEndDateSupply().getId().getIdValue().trim()))
				setCaseDataToSASP(charFlg, this.cType, preValue, adhocValue);

			// The location codes update premise characteristics, not the SA or the service point.
			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getZone().getId().getIdValue().trim()))
				setCaseDataToEntity(charFlg, this.cType, preValue, adhocValue);

			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getCircle().getId().getIdValue().trim()))
				setCaseDataToEntity(charFlg, this.cType, preValue, adhocValue);

			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getDivision().getId().getIdValue().trim()))
				setCaseDataToEntity(charFlg, this.cType, preValue, adhocValue);

			if (seqrow1.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase(this.cType = getSubDivision().getId().getIdValue().trim()))
				setCaseDataToEntity(charFlg, this.cType, preValue, adhocValue);

			// Fixed codes are matched directly. setCaseDataToSASP decides per flag what each one
			// writes, and some combinations write nothing, such as NPLM under DFV or TAXRATES
			// under ADV.
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("VOLTAGE")) {
				setCaseDataToSASP(charFlg, "VOLTAGE", preValue, adhocValue);
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TAXRATES")) {
				setCaseDataToSASP(charFlg, "TAXRATES", preValue, adhocValue);
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("NPLM<=60")) {
				setCaseDataToSASP(charFlg, "NPLM<=60", preValue, adhocValue);
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("NPLM>60")) {
				setCaseDataToSASP(charFlg, "NPLM>60", preValue, adhocValue);
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("NPLM")) {
				setCaseDataToSASP(charFlg, "NPLM", preValue, adhocValue);
			}
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("MTRVOLT")) {
				setCaseDataToSASP(charFlg, "MTRVOLT", preValue, adhocValue);
			}

			// EDEXMFLG is skipped for case types listed in the EDCHAR_CASE feature configuration.
			if (seqrow1.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("EDEXMFLG")
					&& !(isCaseTypeExistsinFC(this.todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue()))) {
				setCaseDataToSASP(charFlg, "EDEXMFLG", preValue, adhocValue);
			}

		}

	}

	/**
	 * Writes one case characteristic to the utility SA or the service point, depending on flag and
	 * type. ADV rows write adhocValue and DFV rows write preValue, except that SP characteristics
	 * under ADV get both columns. SA characteristics are new rows keyed by utilitySA, type and
	 * today's date. Purpose of supply, ST code and, under DFV, TAXRATES and both NPLM bands are
	 * skipped when the load-enhancement option reads YES.
	 */
	private void setCaseDataToSASP(String charFlg, String cType, String preValue, String adhocValue) {

		ServiceAgreementCharacteristic_Id serAgreCharID = null;
		if (sp == null) {
			addError(MessageRepository.servicePointRequired());
		}
		// The characteristic id is built only when utilitySA is set; otherwise it stays null and
		// serviceAgreementRequired is added.
		if (utilitySA != null) {
			serAgreCharID = new ServiceAgreementCharacteristic_Id(
					new ServiceAgreement_Id(utilitySA.getId().getIdValue()),
					new CharacteristicType_Id(cType), getSystemDateTime().getDate());
		} else {
			addError(MessageRepository.serviceAgreementRequired("utilitySA"));
		}

		ServiceAgreementCharacteristic_DTO serAgreCharDto1 = new ServiceAgreementCharacteristic_DTO();

		ServiceAgreement_Id serAgreID = new ServiceAgreement_Id(utilitySA.getId().getIdValue());
		ServiceAgreement serAgre = serAgreID.getEntity();
		serAgre.getDTO();

		if ((cType.equalsIgnoreCase(getStartDateSupply().getId().getIdValue().trim()))
				|| 
				(cType.equalsIgnoreCase(getEndDateSupply().getId().getIdValue().trim())))
		{
		}

			// Total load never becomes a characteristic; it is turned into contract quantities.
			// The load-unit row only feeds that conversion, so it writes nothing here.
			if (cType.equalsIgnoreCase(getTotalLoad().getId().getIdValue().trim())) 
			{
				getContractQuantityType(adhocValue);

			} else if (cType.equalsIgnoreCase(getLoadUnit().getId().getIdValue().trim())) {
				// do nothing

			} 
			else 
			{
			// Flags other than ADV and DFV write nothing. Under ADV, start production and NPLM
			// each become a new SA characteristic holding the adhoc value.
			if (charFlg.equalsIgnoreCase("ADV")) {
				if ((cType.trim().equalsIgnoreCase(getStartProduction().getId().getIdValue().trim()))
						|| (cType.trim().equalsIgnoreCase("NPLM"))) {
					serAgreCharDto1.setId(serAgreCharID);
					serAgreCharDto1.setAdhocCharacteristicValue(adhocValue);
					serAgreCharDto1.newEntity();
				}
				else if ((cType.trim().equalsIgnoreCase(getPurphaseSupply().getId().getIdValue().trim()))
						|| (cType.trim().equalsIgnoreCase(getStCode().getId().getIdValue().trim()))) 
				{
					// The option value is compared to YES case-insensitively after trimming. Any
					// other value, such as NO, lets the characteristic be created.
					if (!(getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES"))) 
					{
						serAgreCharDto1.setId(serAgreCharID);
						serAgreCharDto1.setAdhocCharacteristicValue(adhocValue);
						serAgreCharDto1.newEntity();
					}
				} 
				else if (cType.trim().equalsIgnoreCase(getPostTFRDTNO().getId().getIdValue().trim())) 
				{
					// Under ADV the DT location is created as a new row; under DFV the existing
					// row is read and updated, or created when the point has none.
					GeographicType_Id geoTypeId = new GeographicType_Id("DT".trim());
					ServicePointGeographicLocation_Id serPointGeoLoc = new ServicePointGeographicLocation_Id(sp.getId(),
							geoTypeId);

					ServicePointGeographicLocation_DTO serPointGeoLocDto = new ServicePointGeographicLocation_DTO();
					serPointGeoLocDto.setId(serPointGeoLoc);
					serPointGeoLocDto.setGeographicValue(adhocValue);
					serPointGeoLocDto.newEntity();

				} 
				else if ((cType.trim().equalsIgnoreCase(getCapacity().getId().getIdValue().trim()))
						|| (cType.trim().equalsIgnoreCase(getTypePhase().getId().getIdValue().trim()))
						|| (cType.trim().equalsIgnoreCase(getRatio().getId().getIdValue().trim()))
						|| (cType.trim().equalsIgnoreCase(getEmerencyService().getId().getIdValue().trim()))
						|| (cType.trim().equalsIgnoreCase(getPostTFRDTNO().getId().getIdValue().trim()))
						|| (cType.trim().equalsIgnoreCase("VOLTAGE"))
						|| (cType.trim().equalsIgnoreCase("MTRVOLT"))) 
				{
					// Update the existing SP characteristic instead of adding a duplicate.
					ServicePointCharacteristics spChars = sp.getId().getEntity().getCharacteristics();
					// Kept only as an existence test for the SQL below. When the point has several
					// rows of this type, the last one iterated is kept.
					ServicePointCharacteristic cTypeSPChar = null;

					for (ServicePointCharacteristic spChar : spChars) {
						if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(cType)) {
							cTypeSPChar = spChar;
						}
					}
					// The update sets the values on every row of this type for the point, whatever
					// its effective date, and resets VERSION to 1. The insert adds a row dated
					// today.
					if (cTypeSPChar != null) {
						updPrepareStatement=null;
						updPrepareStatement = createPreparedStatement(
								"update CI_SP_CHAR SET CHAR_VAL = :charVal , ADHOC_CHAR_VAL = :adhocVal , VERSION = '1'"
										+ " where SP_ID= :spId and  CHAR_TYPE_CD= :charType");
						updPrepareStatement.bindString("charVal", preValue, "CHAR_VAL");
						updPrepareStatement.bindString("adhocVal", adhocValue, "ADHOC_CHAR_VAL");
						updPrepareStatement.bindId("spId", sp.getId());
						updPrepareStatement.bindString("charType", cType, "CHAR_TYPE_CD");
						updPrepareStatement.executeUpdate();	
					} else {
						updPrepareStatement=null;
						updPrepareStatement = createPreparedStatement(" insert into CI_SP_CHAR(SP_ID,CHAR_TYPE_CD,CHAR_VAL,ADHOC_CHAR_VAL,EFFDT,VERSION) VALUES("
								+ ":spId, :charType, :charVal, :adhocVal, :effDt,'1')");
						updPrepareStatement.bindId("spId", sp.getId());
						updPrepareStatement.bindString("charType", cType, "CHAR_TYPE_CD");
						updPrepareStatement.bindString("charVal", preValue, "CHAR_VAL");
						updPrepareStatement.bindString("adhocVal", adhocValue, "ADHOC_CHAR_VAL");
						updPrepareStatement.bindDate("effDt", this.getSystemDateTime().getDate());
						updPrepareStatement.executeUpdate();
					}
				}
			} else if (charFlg.equalsIgnoreCase("DFV")) {
				// Under DFV, start production becomes a new SA characteristic holding the
				// predefined value.
				if (cType.trim().equalsIgnoreCase(getStartProduction().getId().getIdValue().trim())) {
					serAgreCharDto1.setId(serAgreCharID);
					serAgreCharDto1.setCharacteristicValue(preValue);
					serAgreCharDto1.newEntity();
				}
				else if ((!(isCaseTypeExistsinFC(this.todoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue())))
						&& (cType.trim().equalsIgnoreCase(getEDEXMFLG().getId().getIdValue().trim()))) {
					serAgreCharDto1.setId(serAgreCharID);
					serAgreCharDto1.setCharacteristicValue(preValue);
					serAgreCharDto1.newEntity();
				}
				else if ((cType.trim().equalsIgnoreCase(getPurphaseSupply().getId().getIdValue().trim())
						|| (cType.trim().equalsIgnoreCase(getStCode().getId().getIdValue().trim()))
						|| (cType.trim().equalsIgnoreCase("TAXRATES"))
						|| (cType.trim().equalsIgnoreCase("NPLM<=60"))
						|| (cType.trim().equalsIgnoreCase("NPLM>60"))))
				{
					// Applies the same load-enhancement check as under ADV, here also covering
					// TAXRATES and both NPLM bands.
					if (!(getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES"))) 
					{
						serAgreCharDto1.setId(serAgreCharID);
						serAgreCharDto1.setCharacteristicValue(preValue);
						serAgreCharDto1.newEntity();
					}
				} else if (cType.trim().equalsIgnoreCase(getPostTFRDTNO().getId().getIdValue().trim())) 
				{
					GeographicType_Id geoTypeId = new GeographicType_Id("DT");
					ServicePointGeographicLocation_Id serPointGeoLoc = new ServicePointGeographicLocation_Id(sp.getId(),
							geoTypeId);

					if (serPointGeoLoc.getEntity() == null) {
						ServicePointGeographicLocation_DTO newGeoLocDto = new ServicePointGeographicLocation_DTO();
						newGeoLocDto.setId(serPointGeoLoc);
						newGeoLocDto.setGeographicValue(preValue);
						newGeoLocDto.newEntity();
					} else {
					ServicePointGeographicLocation_DTO serPointGeoLocDto = (serPointGeoLoc
							.getEntity()).getDTO();
					serPointGeoLocDto.setGeographicValue(preValue);
					serPointGeoLocDto.getEntity().setDTO(serPointGeoLocDto);
					}

				} 
				else if ((cType.trim().equalsIgnoreCase(getCapacity().getId().getIdValue().trim()))
						|| (cType.trim().equalsIgnoreCase(getTypePhase().getId().getIdValue().trim()))
						|| (cType.trim().equalsIgnoreCase(getRatio().getId().getIdValue().trim()))
						|| (cType.trim().equalsIgnoreCase(getEmerencyService().getId().getIdValue().trim()))
						|| (cType.trim().equalsIgnoreCase(getPostTFRDTNO().getId().getIdValue().trim()))
						|| (cType.trim().equalsIgnoreCase("VOLTAGE"))
						|| (cType.trim().equalsIgnoreCase("MTRVOLT"))) 
				{
					// Update the existing SP characteristic instead of adding a duplicate.
					ServicePointCharacteristics spChars = sp.getId().getEntity().getCharacteristics();
					ServicePointCharacteristic cTypeSPChar = null;

					for (ServicePointCharacteristic spChar : spChars) {
						if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(cType)) {
							cTypeSPChar = spChar;
						}
					}
					// Unlike ADV, the DFV update and insert leave ADHOC_CHAR_VAL untouched. The
					// update still sets CHAR_VAL and VERSION on every row of this type for the
					// point.
					if (cTypeSPChar != null) {
						updPrepareStatement=null;
						updPrepareStatement = createPreparedStatement(
								"update CI_SP_CHAR SET CHAR_VAL = :charVal , VERSION = '1'"
										+ " where SP_ID= :spId and  CHAR_TYPE_CD= :charType");
						updPrepareStatement.bindString("charVal", preValue, "CHAR_VAL");
						updPrepareStatement.bindId("spId", sp.getId());
						updPrepareStatement.bindString("charType", cType, "CHAR_TYPE_CD");
								updPrepareStatement.executeUpdate();
					} else {		
						updPrepareStatement=null;
						updPrepareStatement = createPreparedStatement(" insert into CI_SP_CHAR(SP_ID,CHAR_TYPE_CD,CHAR_VAL,EFFDT,VERSION) VALUES("
								+ ":spId, :charType, :charVal, :effDt,'1')");
						updPrepareStatement.bindId("spId", sp.getId());
						updPrepareStatement.bindString("charType", cType, "CHAR_TYPE_CD");
						updPrepareStatement.bindString("charVal", preValue, "CHAR_VAL");
						updPrepareStatement.bindDate("effDt", this.getSystemDateTime().getDate());
						updPrepareStatement.executeUpdate();
					}
				}
			}
		}
	}

	/**
	 * Tells whether a case type is listed in the EDE option of feature configuration EDCHAR_CASE.
	 * Only the first option row is read, and its value is split on commas without trimming. So
	 * CT1,CT2 matches ct2, but CT1, CT2 does not match CT2 because of the leading space. No row,
	 * or a value that isNull rejects, gives false; the rejected value is also logged.
	 */
	private boolean isCaseTypeExistsinFC(String caseType) {
		FeatureConfiguration_Id featconid = new FeatureConfiguration_Id("EDCHAR_CASE");

		Query<FeatureConfigurationOption_Id> optValueQuery = this
				.createQuery(" FROM FeatureConfigurationOption as featOpt, "
						+ " FeatureConfiguration as featConfig " + " WHERE featConfig.id = :featName "
						+ "AND  featOpt.id.workforceManagementSystem = featConfig "
						+ "AND  featOpt.id.optionType = :featOptType ");
		optValueQuery.bindId("featName", featconid);
		optValueQuery.bindStringProperty("featOptType", FeatureConfigurationOption.properties.optionType,
				"EDE"); 

		optValueQuery.addResult("optValResult", "featOpt.id");
		if (optValueQuery != null && optValueQuery.firstRow() != null) {
			String FeaturconFigValue = optValueQuery.firstRow().getEntity().getValue();
			if (!isNull(FeaturconFigValue)) {
				String arr[] = FeaturconFigValue.split(",");
				for (String s : arr) {
					if (s.equalsIgnoreCase(caseType)) {
						return true;
					}
				}

			} else {
				logger.info("Values does not exist in FC");

			}
		}
		return false;
	}

	/**
	 * Replaces one premise characteristic of a location type (zone, circle, division or
	 * subdivision) with the predefined value, dated today. Only DFV rows change anything. The
	 * lookup uses premiseID from invoke, so invoke must have run with a premise.
	 */
	private void setCaseDataToEntity(String charFlg, String cType, String preValue, String adhocValue) {
		PremiseCharacteristic_Id premiseCharId = null;
		PremiseCharacteristic_DTO premiseCharDto = new PremiseCharacteristic_DTO();
		premiseCharId = new PremiseCharacteristic_Id(this.todoCase.getPremiseId(),
				new CharacteristicType_Id(cType), this.getSystemDateTime().getDate());

		if (charFlg.equalsIgnoreCase("DFV")) {
			if ((cType.trim().equalsIgnoreCase(getZone().getId().getIdValue().trim()))
					|| (cType.trim().equalsIgnoreCase(getDivision().getId().getIdValue().trim()))
					|| (cType.trim().equalsIgnoreCase(getSubDivision().getId().getIdValue().trim()))
					|| (cType.trim().equalsIgnoreCase(getCircle().getId().getIdValue().trim()))) {

				// Delete Premise Char 
				PremiseCharacteristics premChars = premiseID.getEntity().getCharacteristics();
				PremiseCharacteristic pChar = null;

				// Keeps the last matching characteristic and compares the stored type code without
				// trimming it. When several dated rows of the type exist, only that one row is
				// removed.
				for (PremiseCharacteristic premChar : premChars) {
					if (premChar.fetchIdCharacteristicType().getId().getIdValue().equalsIgnoreCase(cType)) {
						pChar = premChar;
					}
				}
				if (pChar != null) {
					premChars.remove(pChar);
				}

				premiseCharDto.setId(premiseCharId);
				premiseCharDto.setCharacteristicValue(preValue);
				premiseCharDto.newEntity();
			}
		}
	}

	/**
	 * Turns the total-load value into sanctioned contract quantities for kW, kVA and BHP,
	 * according to the case's load-unit characteristic. The quantity for the case's unit gets the
	 * parsed value and the other two get zero; for example, unit KW with value 12 gives SANCKW 12,
	 * SANCKVA 0 and SANCBHP 0. A unit other than KW, KVA or BHP leaves all three at zero. With the
	 * option at YES, existing quantities are changed and the point type is reset; otherwise new
	 * quantities are created.
	 */
	void getContractQuantityType(String adhocVale) {

		double load = 0;
		BigDecimal loadKW = new BigDecimal(0);
		BigDecimal loadKVA = new BigDecimal(0);
		BigDecimal loadBHP = new BigDecimal(0);
		String contQTypeKW = "SANCKW";
		String contQTypeKVA = "SANCKVA";
		String contQTypeBHP = "SANCBHP";

		// Reads only this case's load-unit characteristic. The join to the type table means a row
		// is returned only when that type is defined.
		selectStatement = createPreparedStatement(
				"select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL  from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where (case.CHAR_TYPE_CD=:cType and case.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and case.CASE_ID =:caseId ");
		selectStatement.bindId("caseId", (StringId) this.todoCase.getId());
		selectStatement.bindString("cType", getLoadUnit().getId().getIdValue().trim(), "CHAR_TYPE_CD");

		List<SQLResultRow> rows = selectStatement.list();
		System.out.println("rows" + rows.size());
		// With no load-unit row, loadUnitRequired is recorded and loadUnittype keeps whatever
		// value it held before.
		if (rows.size() > 0) {
			for (SQLResultRow seqrow1 : rows) {
				this.loadUnittype = seqrow1.getString("CHAR_VAL");

			}
		} else {
			addError(MessageRepository.loadUnitRequired());
		}

		// The unit is matched case-insensitively after trimming, and adhocVale must be numeric
		// text for the BigDecimal parse.
		if (this.loadUnittype.trim().equalsIgnoreCase("KW")) {
			loadKW = new BigDecimal(adhocVale);

		} else if (this.loadUnittype.trim().equalsIgnoreCase("KVA")) {
			loadKVA = new BigDecimal(adhocVale);
		} else if (this.loadUnittype.trim().equalsIgnoreCase("BHP")) {
			loadBHP = new BigDecimal(adhocVale);
		}

		if (getLoadEnhanceYesNO().toString().trim().equalsIgnoreCase("YES")) 

		{
			updateServiceAgreementConQtyType(contQTypeKW, loadKW); 
			updateServiceAgreementConQtyType(contQTypeKVA, loadKVA);
			updateServiceAgreementConQtyType(contQTypeBHP, loadBHP);

			// The load is converted to kW before the type is chosen: 10 KVA gives 9.0 and 6 BHP
			// gives 4.476.
			if (this.loadUnittype.trim().equalsIgnoreCase("KW")) {
				load = (new BigDecimal(adhocVale)).doubleValue();
			} else if (this.loadUnittype.trim().equalsIgnoreCase("KVA")) {
				load = convertKVABHPtoKW("KVA", adhocVale);
			} else if (this.loadUnittype.trim().equalsIgnoreCase("BHP")) {
				load = convertKVABHPtoKW("BHP", adhocVale);
			}

			String spType = null;

			// The bands are upper-inclusive in kW: 4 gives METLTU2, 4.476 gives METLTU5, 25 gives
			// METLTU25 and 50 gives MET-LT50. Zero, which an unknown unit produces, and anything
			// above 50 give MET-HT.
			if ((load > 0) && (load <= 4)) {
				spType = "METLTU2";
			} else if ((load > 4) && (load <= 8)) {
				spType = "METLTU5";
			} else if ((load > 8) && (load <= 25)) {
				spType = "METLTU25";
			} else if ((load > 25) && (load <= 50)) {
				spType = "MET-LT50";
			} else {
				spType = "MET-HT";
			}
			// Update SP 

			if ((notNull(spType)) && (notNull(sp))) {
				// Writes the new type directly to the chosen point's row in CI_SP, selected by its
				// id.
				updPrepareStatement = createPreparedStatement(" update CI_SP set SP_TYPE_CD='" + spType.trim() + "'  where SP_ID='"
						+ sp.getId().getIdValue() + "'");
				updPrepareStatement.executeUpdate();
			}
		} else {
			setServiceAgreementConQtyType(contQTypeKW, loadKW);
			setServiceAgreementConQtyType(contQTypeKVA, loadKVA);
			setServiceAgreementConQtyType(contQTypeBHP, loadBHP);
		}

	}

	/**
	 * Creates a new contract quantity on utilitySA, dated today with version 1, even when the
	 * quantity is zero, and keeps its id in serAgreConQty.
	 */
	private void setServiceAgreementConQtyType(String contQType, BigDecimal load) {
		ServiceAgreementContractQuantity_DTO serAgreConDto = new ServiceAgreementContractQuantity_DTO();

		this.serAgreConQty = new ServiceAgreementContractQuantity_Id(
				new ServiceAgreement_Id(utilitySA.getId().getIdValue()),
				new ContractQuantityType_Id(contQType), this.getSystemDateTime().getDate());
		serAgreConDto.setId(this.serAgreConQty);
		serAgreConDto.setContractQuantity(load);
		serAgreConDto.setVersion(1L);
		serAgreConDto.newEntity();

	}

	/**
	 * Sets the quantity on every existing contract quantity of the given type, whatever its
	 * effective date. Each id is rebuilt from that row's effective date to reach the entity. When
	 * the SA has no quantity of that type, nothing is created and the value is not recorded.
	 */
	private void updateServiceAgreementConQtyType(String contQType, BigDecimal load) {

		Iterator saCont = utilitySA.getContractQuantities().asSet().iterator();

		while (saCont.hasNext()) {
			ServiceAgreementContractQuantity saContQuant = (ServiceAgreementContractQuantity) saCont.next();

			// Matches the trimmed type codes exactly, with case-sensitive comparison.
			if ((saContQuant.getId().getContractQuantityTypeId().getEntity().getId().getIdValue().toString()
					.trim())
					.equals((contQType.toString().trim()))) {
				ServiceAgreementContractQuantity_Id saCon = new ServiceAgreementContractQuantity_Id(
						new ServiceAgreement_Id(utilitySA.getId().getIdValue()),
						new ContractQuantityType_Id(contQType), saContQuant.fetchIdEffectiveDate());

				ServiceAgreementContractQuantity_DTO saDto = saCon.getEntity().getDTO();
				saDto.setContractQuantity(load);
				saCon.getEntity().setDTO(saDto);
			}
		}

	}

	/**
	 * Converts a load to kW: kVA times 0.9 and BHP times 0.746, so 20 KVA gives 18.0. Any other
	 * unit returns 0.
	 */
	private double convertKVABHPtoKW(String UType, String load) {
		double tLoad = (new BigDecimal(load)).doubleValue();
		double totLoadKW = 0;
		if (UType.trim().equalsIgnoreCase("KVA")) {
			totLoadKW = tLoad * .9;
		}
		if (UType.trim().equalsIgnoreCase("BHP")) {
			totLoadKW = tLoad * .746;
		}
		return totLoadKW;
	}

}
