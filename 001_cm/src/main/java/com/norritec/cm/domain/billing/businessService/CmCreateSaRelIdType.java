/*
 * Takes a to-do case, finds its utility service agreement, and makes sure that agreement has a
 * service agreement relationship and the configured sub service agreements, each with a rate
 * schedule. read picks the utility SA either from the case's account (flag NC) or from a case
 * characteristic of the requested type (flag CC). It then looks up a relationship type and service
 * provider in CI_SPR_VALID by the SA type, and either reuses the relationship id found in
 * CI_SA_REL or creates a new one. For each sub SA type listed in CI_VAL_SUB_SATY, it either links
 * and rates the matching sub SA or hands off to createSubSa, which checks the utility SA's
 * characteristics to decide whether to create it. read sets the fields utilitySa, utilitySaStr and
 * saTtype, and the helpers read them afterwards, so read must run first; the DataElement it
 * returns is root, which nothing in the shown code fills.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementRelationshipStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementRelationshipUsageLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * The header field constants used by read come from CmCreateSaRelIdType_Gen.STRUCTURE.
 */
public class CmCreateSaRelIdType extends CmCreateSaRelIdType_Gen {
	private static Logger logger = LoggerFactory.getLogger(CmCreateSaRelIdType.class);
	// Data Element that can contain one or many rows
	DataElement root = new DataElement();
	// Filtering SA status
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('20','40') ";
	/**
	 * Set only in read; it stays null when the flag is neither NC nor CC, or when no SA id is
	 * found. getValidSubSaRateShedule reads this field directly to get the category.
	 */
	ServiceAgreement utilitySa = null;
	/**
	 * In the CC path this holds the foreign key of the last matching characteristic; in both paths
	 * it is also the key used to search CI_SA_REL.
	 */
	String utilitySaStr = "";
	/**
	 * SA type code of the utility SA, trimmed; it selects both the relationship type rows and the
	 * sub SA types.
	 */
	String saTtype = "";
	/**
	 * Shared helper, used for the NC SA lookup and for reading SA characteristic values.
	 */
	CCBUtils ccbUtils = new CCBUtils();

	/**
	 * All work here is done as side effects on entities. The flag and the case id come from header
	 * fields CHAR_FLD3 and CHAR_FLD5, and the characteristic type comes from CHAR_FLD4.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		logger.info("<<<<<<<<<<<<Start of the read method>>>>>>>>>>");
		/*
		 * getting the opt category from header
		 */
		String flag = getInputHeader().getString(CmCreateSaRelIdType_Gen.STRUCTURE.HEADER.CHAR_FLD3).trim();
		logger.info(new StringBuilder("Flag value fetched*****").append(flag).toString());

		/*
		 * CASE id field value
		 */

		String caseId = getInputHeader().getString(CmCreateSaRelIdType_Gen.STRUCTURE.HEADER.CHAR_FLD5).trim();
		logger.info(new StringBuilder("caseId value fetched*****").append(caseId).toString());
		// Both paths need the case entity, because the account for the lookups and for any new sub
		// SA is taken from it.
		ToDoCase toDoCase = new ToDoCase_Id(caseId).getEntity();

		/*
		 * New Connection opt
		 **/
		if (flag.equalsIgnoreCase("NC")) {
			logger.info("New connection opt******");
			// Passes the case's account and the status filter in sqQueryCon to ccbUtils.getSAId.
			// If the result is null or empty, utilitySa stays null.
			utilitySaStr = ccbUtils.getSAId(toDoCase.getAccountId().getEntity(), sqQueryCon);
			logger.info(new StringBuilder("***---Utility Sa Id ---***").append(utilitySaStr).toString());
			if (!StringUtilities.isEmptyOrNull(utilitySaStr)) {
				utilitySa = new ServiceAgreement_Id(utilitySaStr).getEntity();
			}
		}

		/*
		 * Category change opt
		 **/
		if (flag.equalsIgnoreCase("CC")) {

			logger.info("Category change opt******");
			String CharType = getInputHeader().getString(CmCreateSaRelIdType_Gen.STRUCTURE.HEADER.CHAR_FLD4).trim();
			logger.info(new StringBuilder("CharType value fetched*****").append(CharType).toString());
			// Checks every characteristic on the case against the type from CHAR_FLD4, ignoring
			// case. If more than one matches, the last one wins, because each match overwrites
			// utilitySaStr.
			for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {

				if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(CharType)) {

					utilitySaStr = caseChar.getCharacteristicValueForeignKey1().trim();

				}

			}

			logger.info(new StringBuilder("***---Utility Sa Id ---***").append(utilitySaStr).toString());
			if (!StringUtilities.isEmptyOrNull(utilitySaStr)) {
				utilitySa = new ServiceAgreement_Id(utilitySaStr).getEntity();
			}

		}

		logger.info(new StringBuilder("Final value of utility sa ***********").append(utilitySa).toString());
		logger.info("");
		// If utilitySa is still null here, nothing is created or changed and read returns root
		// unchanged.
		if (notNull(utilitySa)) {
			// fetch sa type
			saTtype = utilitySa.getServiceAgreementType().getId().getSaType().trim();
			logger.info(new StringBuilder("sa type is >>>>").append(saTtype).toString());

			// The division comes from the SA type id and is used only to pick the sub SA types.
			String cisDivStr = utilitySa.getServiceAgreementType().getId().getDivisionId().getIdValue();
			logger.info(new StringBuilder("Cis Division >>>>").append(cisDivStr).toString());
			// fetch sa rel type
			// fetch service provider
			List<SQLResultRow> saRelSerProvList = fetchSaRelTypeAndServiceProvider(saTtype);
			logger.info(new StringBuilder("total number of sa reltype and service provider fetched")
					.append(saRelSerProvList.size()).toString());
			String saRelType = "", srvcPrd = "";
			// Only the last row survives the loop. For example, rows (R1, P1) then (R2, P2) leave
			// saRelType R2 and srvcPrd P2.
			if (saRelSerProvList.size() > 0) {
				for (SQLResultRow row : saRelSerProvList) {

					saRelType = row.getString("SA_REL_TYPE_CD").trim();
					srvcPrd = row.getString("SPR_CD").trim();

				}
				logger.info(new StringBuilder("Fetched sa relation ship type").append(saRelType).toString());
				logger.info(new StringBuilder("Fetched sservice Provider").append(srvcPrd).toString());
				// An empty result means CI_SA_REL has no relationship for the utility SA, so a new
				// one is created. Otherwise the else branch runs the same query again to get the
				// existing id.
				if (StringUtilities.isEmptyOrNull(fetchExistingSaRelId(utilitySaStr))) {

					// The case's account id goes in as the account number, and the utility SA
					// becomes the relationship's main SA.
					String sarelId = createSRelTypForMasterSa(toDoCase.getAccountId().getIdValue().trim(), saRelType,
							srvcPrd, utilitySa);
					logger.info(new StringBuilder("created sa Relationship Id Is>>>>").append(sarelId).toString());
					// fetch list of sub sa
					List<SQLResultRow> totalsubsaList = fetchSubSaTypeList(cisDivStr, saRelType, saTtype);
					String subSa = null, createdsubsaid = null, createdSubSaType = null;
					ServiceAgreement subSaentity = null;
					ServiceAgreement_DTO subSaDto = null;
					for (SQLResultRow row1 : totalsubsaList) {
						subSa = row1.getString("SUBSATYPE").trim();
						logger.info(new StringBuilder("fetched sub sa from base table is >>>").append(subSa).toString());

						// An empty id means no SA of this sub type on the account carries this
						// relationship id yet, so one may be created. createSubSa can still skip
						// creation based on the utility SA's characteristics.
						if (StringUtilities.isEmptyOrNull(fetchSaIdList(subSa, toDoCase.getAccountId().getIdValue().trim(), sarelId).trim())) {

							logger.info("sub sa is not present, creating subsa and adding sa rel Id");
							createSubSa(toDoCase.getAccountId(), subSa, sarelId, utilitySa, saTtype);
						}

						else {
							// Runs the same query a second time to get the id that the check above
							// found.
							createdsubsaid = fetchSaIdList(subSa, toDoCase.getAccountId().getIdValue().trim(), sarelId).trim();
							subSaentity = new ServiceAgreement_Id(createdsubsaid).getEntity();
							createdSubSaType = subSaentity.getServiceAgreementType().getId().getSaType().trim();
							logger.info(new StringBuilder("created sub satype is >>>").append(createdSubSaType).toString());
							if (createdSubSaType.equalsIgnoreCase(subSa)) {
								logger.info("sub sa is alraedy present");
								// link the created sub sa with sarel Id
								if (isNull(subSaentity.getSaRelationshipId())) {
									logger.info(new StringBuilder("created sub sa id ").append(createdsubsaid).append("  doesnt have sa relation id linked").toString());
									// The relationship id is set on a copy of the DTO and then
									// written back with setDTO; changing the DTO alone would not
									// update the entity.
									subSaDto = subSaentity.getDTO();
									subSaDto.setSaRelationshipId(new ServiceAgreementRelationship_Id(sarelId));
									subSaentity.setDTO(subSaDto);
									logger.info("sa relation ship id is linked");
								}

								// addRateSchedule creates a rate schedule row only when the sub SA
								// has none at the utility SA's start date, so running this again
								// on an existing sub SA adds nothing.
								addRateSchedule(subSa, subSaentity, utilitySa);

							} else {
								logger.info("sub sa is not present, creating subsa and adding sa rel Id");
								createSubSa(toDoCase.getAccountId(), subSa, sarelId, utilitySa, saTtype);
							}
						}

					}

				}
				/* sa relation ship id is present */
				else {

					logger.info("Sa Relation ship id already exist no dont create new>>>>>>");
					// Same flow as the branch above, except the relationship id is read from
					// CI_SA_REL instead of being created, and srvcPrd is not used.
					String sarelid = fetchExistingSaRelId(utilitySaStr);

					// fetch list of sub sa
					List<SQLResultRow> totalsubsaList = fetchSubSaTypeList(cisDivStr, saRelType, saTtype);
					String subSa = null, createdsubsaid = null, createdSubSaType = null;
					ServiceAgreement subSaentity = null;
					ServiceAgreement_DTO subSaDto = null;
					for (SQLResultRow row1 : totalsubsaList) {
						subSa = row1.getString("SUBSATYPE").trim();
						logger.info(new StringBuilder("fetched sub sa from base table is >>>").append(subSa).toString());

						if (StringUtilities.isEmptyOrNull(fetchSaIdList(subSa, toDoCase.getAccountId().getIdValue().trim(), sarelid).trim())) {

							logger.info("sub sa is not present, creating subsa and adding sa rel Id");
							createSubSa(toDoCase.getAccountId(), subSa, sarelid, utilitySa, saTtype);
						}

						else {
							createdsubsaid = fetchSaIdList(subSa, toDoCase.getAccountId().getIdValue().trim(), sarelid).trim();
							subSaentity = new ServiceAgreement_Id(createdsubsaid).getEntity();
							createdSubSaType = subSaentity.getServiceAgreementType().getId().getSaType().trim();
							logger.info(new StringBuilder("created sub satype is >>>").append(createdSubSaType).toString());
							if (createdSubSaType.equalsIgnoreCase(subSa)) {
								logger.info("sub sa is alraedy present");
								// link the created sub sa with sarel Id
								if (isNull(subSaentity.getSaRelationshipId())) {
									logger.info(new StringBuilder("created sub sa id ").append(createdsubsaid).append("  doesnt have sa relation id linked").toString());
									subSaDto = subSaentity.getDTO();
									subSaDto.setSaRelationshipId(new ServiceAgreementRelationship_Id(sarelid));
									subSaentity.setDTO(subSaDto);
									logger.info("sa relation ship id is linked");
								}

								addRateSchedule(subSa, subSaentity, utilitySa);

							} else {
								logger.info("sub sa is not present, creating subsa and adding sa rel Id");
								createSubSa(toDoCase.getAccountId(), subSa, sarelid, utilitySa, saTtype);
							}
						}

					}

				}
			}

			else {
				// With no CI_SPR_VALID row for the SA type, no relationship or sub SA is created.
				logger.info("no sa Rel type and service provider fetched  hence not eligible>>>>>>");
			}

		}

		return root;

	}

	/**
	 * Returns the trimmed SA_ID of the first row matching sub SA type, account and relationship
	 * id, or an empty string when there is no row.
	 */
	private String fetchSaIdList(String saTypeCd, String accountId, String sarelId) {
		String subSaId = "";
		PreparedStatement preparedStatement = createPreparedStatement(
				" Select SA_ID from ci_sa where sa_type_cd =:satypeCD and acct_id=:acctId and sa_rel_id =:saRelId");
		preparedStatement.bindString("acctId", accountId, "ACCT_ID");
		preparedStatement.bindString("satypeCD", saTypeCd, "SA_TYPE_CD");
		preparedStatement.bindString("saRelId", sarelId, "SA_REL_ID");

		// firstRow is called once for the check and again for the value.
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow fr = preparedStatement.firstRow();
			subSaId = fr.getString("SA_ID").trim();
		}

		// return sub sa
		logger.info(new StringBuilder("sub sa id is ").append(subSaId).toString());
		return subSaId;

	}

	/**
	 * Joins the valid sub SA types with CI_SPR_VALID on division, SA type, relationship type and
	 * provider. DISTINCT keeps each sub SA type once even when several provider rows match.
	 */
	private List<SQLResultRow> fetchSubSaTypeList(String cisDivsion, String saRelType, String saType) {

		PreparedStatement preparedStatement = createPreparedStatement(
				" SELECT DISTINCT SAT.SUBSA_SA_TYPE_CD SUBSATYPE  FROM CI_VAL_SUB_SATY SAT, CI_SPR_VALID SPR " + " WHERE SAT.CIS_DIVISION =:cisDivision AND  SAT.SA_TYPE_CD =:saTypeCd " + " and  SAT.SA_REL_TYPE_CD =:saRelType AND  SAT.CIS_DIVISION = SPR.CIS_DIVISION AND " + " SAT.SA_TYPE_CD=SPR.SA_TYPE_CD AND   SAT.SA_REL_TYPE_CD = SPR.SA_REL_TYPE_CD AND " + " SAT.SPR_CD=SPR.SPR_CD AND  SPR.DFLT_SPR_SW='Y' ");
		preparedStatement.bindString("cisDivision", cisDivsion, "CIS_DIVISION");
		preparedStatement.bindString("saRelType", saRelType, "SA_REL_TYPE_CD");
		preparedStatement.bindString("saTypeCd", saType, "SA_TYPE_CD");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		logger.info(new StringBuilder("no of subSaFetched ").append(sqlRowList.size()).toString());
		return sqlRowList;

	}

	/**
	 * Unlike fetchSubSaTypeList, this is filtered only by SA type, not by division or the default
	 * switch.
	 */
	private List<SQLResultRow> fetchSaRelTypeAndServiceProvider(String saType) {
		PreparedStatement preparedStatement = createPreparedStatement(" Select sa_rel_type_cd, spr_cd from CI_SPR_VALID where sa_type_cd=:saTypeCd ");
		preparedStatement.bindString("saTypeCd", saType, "SA_TYPE_CD");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		logger.info(new StringBuilder("no of subSaFetched ").append(sqlRowList.size()).toString());
		return sqlRowList;

	}

	/**
	 * Builds an active relationship that uses a service provider, effective from the utility SA's
	 * start date, and returns the new entity's id trimmed.
	 */
	private String createSRelTypForMasterSa(String acctStr, String saReltype, String serviceProvider, ServiceAgreement utilitySaEntity) {

		ServiceAgreementRelationship saRel = null;
		ServiceAgreementRelationship_DTO saReldto = createDTO(ServiceAgreementRelationship.class);
		saReldto.setAccountNumberInProviderCIS(acctStr);
		saReldto.setEffectiveDate(utilitySaEntity.getStartDate());
		saReldto.setSaRelationshipStatus(ServiceAgreementRelationshipStatusLookup.constants.ACTIVE);
		saReldto.setSaRelationshipTypeId(new ServiceAgreementRelationshipType_Id(saReltype));
		saReldto.setServiceAgreementId(utilitySaEntity.getId());
		saReldto.setUsage(ServiceAgreementRelationshipUsageLookup.constants.RELATIONSHIP_WITH_SPR);
		saReldto.setServiceProviderId(new ServiceProvider_Id(serviceProvider));
		try {
			saRel = saReldto.newEntity();
		} catch (Exception e) {
			e.printStackTrace();
		}

		String saRelId = saRel.getId().getIdValue().trim();
		logger.info(new StringBuilder("Created Sa Relation shIp Id Is >>>>>>>>>>").append(saRelId).toString());
		return saRelId;
	}

	/**
	 * Returns the trimmed SA_REL_ID of the first CI_SA_REL row for the SA, or an empty string when
	 * there is none; stsFlg holds that id.
	 */
	private String fetchExistingSaRelId(String saIdVal) {
		String stsFlg = "";
		PreparedStatement preparedStatement = createPreparedStatement(" Select sa_rel_id from CI_SA_REL where sa_id=:saIdVal ");
		preparedStatement.bindString("saIdVal", saIdVal, "SA_ID");
		if (notNull(preparedStatement.firstRow())) {
			SQLResultRow sd = preparedStatement.firstRow();
			stsFlg = sd.getString("SA_REL_ID").trim();
		}
		logger.info(new StringBuilder("fetched sa rel Id ").append(stsFlg).toString());
		return stsFlg;

	}

	/**
	 * flg starts as T, meaning create, and the rules below can only switch it to F. utilSubSA is
	 * not read in this method.
	 */
	private void createSubSa(Account_Id accIdVal, String subSatype, String saRelId, ServiceAgreement utiltysa, String utilSubSA) {

		String flg = "T", crossFlg = "F";

		// Splits on hyphens, so "DV-C-SUB" gives DV, C and SUB, and regid[1] is C. A type with no
		// hyphen has no regid[1], and the log line below throws ArrayIndexOutOfBoundsException.
		String[] regid = subSatype.split("\\-");

		logger.info(new StringBuilder("subsa type >>>>").append(regid[1]).toString());

		// Both values are utility SA characteristics, and only their trimmed text is compared
		// below, without regard to case.
		String supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(utiltysa, new CharacteristicType_Id("CMSTCD").getEntity()).trim();
		String purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utiltysa, new CharacteristicType_Id("PUROFSUP").getEntity()).trim();
		logger.info(new StringBuilder("existing supply type is >>>").append(supplyTypeCode).toString());
		logger.info(new StringBuilder("existing purpose of supply is >>>").append(purposeOfSupply).toString());

		// For purposes LMV2 and LMV6, a sub type whose second part is GSUB is skipped unless the
		// supply code is 26, 25, 67 or 68. The four C-SUB types are skipped unless the code is 26,
		// 24C, 24D, 27 or 28. For example, purpose LMV2 with supply code 30 and type DV-C-SUB sets
		// flg to F.
		if (purposeOfSupply.equalsIgnoreCase("LMV2") || purposeOfSupply.equalsIgnoreCase("LMV6")) {

			if (!supplyTypeCode.equalsIgnoreCase("26") && !supplyTypeCode.equalsIgnoreCase("25") && !supplyTypeCode.equalsIgnoreCase("67") && !supplyTypeCode.equalsIgnoreCase("68")
					&& regid[1].trim().equalsIgnoreCase("GSUB")) {
				flg = "F";
			}
			if (!supplyTypeCode.equalsIgnoreCase("26") && !supplyTypeCode.equalsIgnoreCase("24C") && !supplyTypeCode.equalsIgnoreCase("24D") && !supplyTypeCode.equalsIgnoreCase("27")
					&& !supplyTypeCode.equalsIgnoreCase("28")
					&& (subSatype.equalsIgnoreCase("DV-C-SUB") || subSatype.trim().equalsIgnoreCase("PV-C-SUB") || subSatype.trim().equalsIgnoreCase("MV-C-SUB") || subSatype.trim().equalsIgnoreCase("PU-C-SUB"))) {

				flg = "F";
			}

		}

		/* CROSS SUBSIDY */
		else if (purposeOfSupply.equalsIgnoreCase("LMV1")) {
			logger.info(new StringBuilder("subsidy sa for cross susbsidy").append(subSatype).toString());
			logger.info(new StringBuilder("category is lmv1 for cross susbsidy").append(purposeOfSupply).toString());
			// For purpose LMV1, the four C-SUB types are skipped unless the supply code is 10, 11,
			// 10G, 17 or 19.
			if (!supplyTypeCode.equalsIgnoreCase("10") && !supplyTypeCode.equalsIgnoreCase("11") && !supplyTypeCode.equalsIgnoreCase("10G") && !supplyTypeCode.equalsIgnoreCase("17")
					&& !supplyTypeCode.equalsIgnoreCase("19")) {
				logger.info(new StringBuilder("supply type is lmv1 for cross susbsidy").append(supplyTypeCode).toString());
				if (subSatype.trim().equalsIgnoreCase("DV-C-SUB") || subSatype.trim().equalsIgnoreCase("PV-C-SUB") || subSatype.trim().equalsIgnoreCase("MV-C-SUB") || subSatype.trim().equalsIgnoreCase("PU-C-SUB"))
					flg = "F";
			}
			/* GOVT TARIFF VALUES */
			if (!supplyTypeCode.equalsIgnoreCase("10") && !supplyTypeCode.equalsIgnoreCase("10G") && !supplyTypeCode.equalsIgnoreCase("17") && !supplyTypeCode.equalsIgnoreCase("19")
					&& !supplyTypeCode.equalsIgnoreCase("13")) {
				logger.info(new StringBuilder("supply type is lmv1 for GOVT TARIFF susbsidy").append(supplyTypeCode).toString());
				if (subSatype.trim().equalsIgnoreCase("DV-T-SUB") || subSatype.trim().equalsIgnoreCase("PV-T-SUB") || subSatype.trim().equalsIgnoreCase("MV-T-SUB") || subSatype.trim().equalsIgnoreCase("PU-T-SUB"))
					flg = "F";
			}
		}

		/* supply types 52 and 54 never get a govt tariff sub sa */
		if ((supplyTypeCode.equalsIgnoreCase("52") || supplyTypeCode.equalsIgnoreCase("54")) && (subSatype.trim().equalsIgnoreCase("DV-T-SUB") || subSatype.trim().equalsIgnoreCase("PV-T-SUB") || subSatype.trim().equalsIgnoreCase("MV-T-SUB") || subSatype.trim().equalsIgnoreCase("PU-T-SUB"))) {
			// This check runs whatever the purpose of supply is, so a T-SUB type is skipped for
			// codes 52 and 54 even when the earlier checks left flg as T.
			flg = "F";
		}
		logger.info(new StringBuilder("final flag value ").append(flg).toString());
		if (flg.equalsIgnoreCase("T")) {
			// The new sub SA takes the account's currency and division and the utility SA's start
			// date, with a zero amount to bill and active status.
			ServiceAgreement_DTO saSd_DTO = new ServiceAgreement_DTO();
			saSd_DTO.setAccountId(accIdVal);
			saSd_DTO.setCurrencyId(accIdVal.getEntity().getCurrency().getId());
			saSd_DTO.setCustomerRead(CustomerReadLookup.constants.NO);
			saSd_DTO.setServiceAgreementTypeId(new ServiceAgreementType_Id(accIdVal.getEntity().getDivisionId(), subSatype));
			saSd_DTO.setStartDate(utiltysa.getStartDate());
			saSd_DTO.setTotalAmountToBill(new Money("0", accIdVal.getEntity().getCurrency().getId()));
			saSd_DTO.setSaRelationshipId(new ServiceAgreementRelationship_Id(saRelId));
			saSd_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
			// The premise comes from the account's SAs with service type E, not from the utility
			// SA; it is null when there are none.
			saSd_DTO.setPremiseId(retrievePremise_Id(accIdVal));
			saSd_DTO.newEntity();
			logger.info(new StringBuilder("sa type is created for ").append(subSatype).append(" created sub sa id is ").append(saSd_DTO.getId().getIdValue().trim()).toString());

			// add rateShedule
			addRateSchedule(subSatype, saSd_DTO.getId().getEntity(), utiltysa);
		}

	}

	private Premise_Id retrievePremise_Id(Account_Id account_Id) {

		// premise of the account's last SA with service type E
		Premise_Id premise_Id = null;
		ServiceAgreement sa = null;
		// The query has no ordering, so which qualifying SA counts as last depends on the order
		// the list comes back in.
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", account_Id.getEntity());
		List<ServiceAgreement> saList = saQry.list();
		for (ServiceAgreement agreement : saList) {
			if (agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")) {

				sa = agreement;
				premise_Id = sa.getPremiseId();

			}

		}
		return premise_Id;
	}

	/*
	 * Method to associate a rate schedule with a sub sa
	 */

	public void addRateSchedule(String saType, ServiceAgreement subSA, ServiceAgreement utiltysa) {
		logger.info("***---Sa Rate Schedule Add ---***");
		String rateshd = getValidSubSaRateShedule(saType, utiltysa);

		logger.info(new StringBuilder("fetched rate shedule is ").append(rateshd).toString());
		ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(subSA, utiltysa.getStartDate());
		ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();
		saRsHistory_DTO.setId(saRsHistory_Id);
		saRsHistory_DTO.setRateScheduleId(new RateSchedule_Id(rateshd));
		if (isNull(saRsHistory_Id.getEntity()))
			saRsHistory_DTO.newEntity();
		logger.info("rate shedule added>>>>>>");
	}

	/**
	 * The rate schedule is looked up by three keys: the category, the sub SA type, and the utility
	 * SA's own rate schedule. The category is read from the field utilitySa, while the rate
	 * schedule comes from the argument utiltysa.
	 */
	public String getValidSubSaRateShedule(String suBsaType, ServiceAgreement utiltysa) {
		logger.info("***---Sa Rate Schedule Add ---***");
		String rateshd = "";

		String category = ccbUtils.getServiceAgreementCharacteristicValue(utilitySa, new CharacteristicType_Id("PUROFSUP").getEntity());
		logger.info(new StringBuilder("fetched category is ").append(category).toString());
		ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(utiltysa, utiltysa.getStartDate());
		// Expects a rate schedule history row on the utility SA at exactly its start date.
		String mainSaRateShd = saRsHistory_Id.getEntity().getRateSchedule().getId().getIdValue().trim();
		logger.info(new StringBuilder("fetched utilty sa rate shedule >>>>").append(mainSaRateShd).toString());
		StringBuilder queryString = new StringBuilder();
		queryString.append(" SELECT SUBSA_RS_CD from CM_MASTER_SUB_SA where category = :category and SUBSA_TYPE_CD = :subSaTypeCd ");
		queryString.append(" and RS_CD = :rsCd ");
		logger.info(new StringBuilder("Query >>>>>>>").append(queryString).toString());
		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
		preparedStatement.bindString("category", category, "CHAR_VAL");
		preparedStatement.bindString("subSaTypeCd", suBsaType, "SA_TYPE_CD");
		preparedStatement.bindString("rsCd", mainSaRateShd, "RS_CD");
		SQLResultRow sd = preparedStatement.firstRow();
		// Uses the first row only; several rows for the same category, sub type and rate schedule
		// would return whichever comes first.
		rateshd = sd.getString("SUBSA_RS_CD").trim();
		logger.info(new StringBuilder("fetched rate shedule is ").append(rateshd).toString());
		return rateshd;
	}
}
